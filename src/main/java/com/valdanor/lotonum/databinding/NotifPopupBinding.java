/*
 * Binds the notif_popup layout: a RelativeLayout root with three TextViews (blz, poptexto and
 * poptitulo), an ImageButton saveRegras and a ScrollView. The inflate overloads inflate and then
 * call bind. bind looks up the five IDs in order and builds the instance through the private
 * constructor once all are found. Otherwise it throws a NullPointerException naming the first
 * absent ID.
 */
package com.valdanor.lotonum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanor.lotonum.R;

public final class NotifPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is obtained by casting in bind, so the layout root must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView blz;

  @NonNull
  public final TextView poptexto;

  @NonNull
  public final TextView poptitulo;

  /**
   * Found by R.id.save_regras, so the field name and the layout ID differ.
   */
  @NonNull
  public final ImageButton saveRegras;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private. Only bind calls it, and only with views that passed the null checks.
   */
  private NotifPopupBinding(@NonNull RelativeLayout rootView, @NonNull TextView blz,
      @NonNull TextView poptexto, @NonNull TextView poptitulo, @NonNull ImageButton saveRegras,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.blz = blz;
    this.poptexto = poptexto;
    this.poptitulo = poptitulo;
    this.saveRegras = saveRegras;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the caller must attach getRoot() and its layout params come from
    // wherever it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the only attachment is the addView below. parent must not be null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.notif_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifPopupBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Each failed search jumps past the return to the throw with id unchanged. For example, with
    // save_regras absent, the three TextViews are found, id becomes R.id.save_regras, and
    // scrollView is never searched.
    missingId: {
      id = R.id.blz;
      TextView blz = ViewBindings.findChildViewById(rootView, id);
      if (blz == null) {
        break missingId;
      }

      id = R.id.poptexto;
      TextView poptexto = ViewBindings.findChildViewById(rootView, id);
      if (poptexto == null) {
        break missingId;
      }

      id = R.id.poptitulo;
      TextView poptitulo = ViewBindings.findChildViewById(rootView, id);
      if (poptitulo == null) {
        break missingId;
      }

      id = R.id.save_regras;
      ImageButton saveRegras = ViewBindings.findChildViewById(rootView, id);
      if (saveRegras == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Executed only after all five lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new NotifPopupBinding((RelativeLayout) rootView, blz, poptexto, poptitulo, saveRegras,
          scrollView);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
