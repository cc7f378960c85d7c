/*
 * Binds the views of the notif_popup_sobre layout. Both inflate methods build the view tree from
 * that layout resource and hand its root to bind. bind looks up eight required child views by ID
 * and stores them, with the root, in one immutable holder. Callers then reach the views through
 * the public final fields and the root through getRoot. The private constructor is called only
 * from bind, so every instance has all fields set.
 */
package com.valdanor.lotonum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanor.lotonum.R;

public final class NotifPopupSobreBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to RelativeLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView blz;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView codUser;

  @NonNull
  public final TextView poptexto;

  @NonNull
  public final TextView poptitulo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView volume;

  @NonNull
  public final TextView volumeTexto;

  private NotifPopupSobreBinding(@NonNull RelativeLayout rootView, @NonNull TextView blz,
      @NonNull CheckBox checkBox, @NonNull TextView codUser, @NonNull TextView poptexto,
      @NonNull TextView poptitulo, @NonNull ScrollView scrollView, @NonNull ImageView volume,
      @NonNull TextView volumeTexto) {
    this.rootView = rootView;
    this.blz = blz;
    this.checkBox = checkBox;
    this.codUser = codUser;
    this.poptexto = poptexto;
    this.poptitulo = poptitulo;
    this.scrollView = scrollView;
    this.volume = volume;
    this.volumeTexto = volumeTexto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifPopupSobreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the returned root gets no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifPopupSobreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent is used only to build the root's layout params. Attaching is done
    // by hand below so that bind always receives the layout's own root; inflating with attach set
    // to true would return the parent instead.
    View root = inflater.inflate(R.layout.notif_popup_sobre, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifPopupSobreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break out of this block leaves id holding the first view
    // not found. The checks run in field order: with both blz and volume absent, the error names
    // blz.
    missingId: {
      id = R.id.blz;
      TextView blz = ViewBindings.findChildViewById(rootView, id);
      if (blz == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.codUser;
      TextView codUser = ViewBindings.findChildViewById(rootView, id);
      if (codUser == null) {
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

      id = R.id.volume;
      ImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.volume_texto;
      TextView volumeTexto = ViewBindings.findChildViewById(rootView, id);
      if (volumeTexto == null) {
        break missingId;
      }

      return new NotifPopupSobreBinding((RelativeLayout) rootView, blz, checkBox, codUser, poptexto,
          poptitulo, scrollView, volume, volumeTexto);
    }
    // getResourceName turns the numeric ID into its resource name for the message, so binding ends
    // with an exception rather than a holder with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
