/*
 * Binds the notif_popup_leiame layout: a RelativeLayout root with the TextViews blz, poptexto and
 * poptitulo plus a ScrollView. Both inflate overloads inflate the view and delegate to bind. bind
 * checks the four IDs in order and uses the private constructor only when all are present, so
 * every field is non-null. The first absent ID produces a NullPointerException with its resource
 * name.
 */
package com.valdanor.lotonum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanor.lotonum.R;

public final class NotifPopupLeiameBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to this type, so the layout root must be a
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

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private. bind is its only caller, after each view has been found.
   */
  private NotifPopupLeiameBinding(@NonNull RelativeLayout rootView, @NonNull TextView blz,
      @NonNull TextView poptexto, @NonNull TextView poptitulo, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.blz = blz;
    this.poptexto = poptexto;
    this.poptitulo = poptitulo;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifPopupLeiameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifPopupLeiameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. Attachment comes from addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notif_popup_leiame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifPopupLeiameBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // id names the lookup in progress, and a break carries it to the throw. If poptexto is absent
    // after blz is found, the message reports R.id.poptexto.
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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Only reached when all four views exist. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new NotifPopupLeiameBinding((RelativeLayout) rootView, blz, poptexto, poptitulo,
          scrollView);
    }
    // The resource name replaces the numeric ID in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
