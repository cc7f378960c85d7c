/*
 * Binds the gview_item_mes layout, whose root is a lone TextView. bind performs no ID lookup. It
 * casts the root and stores that one object as both rootView and textMes, so text changes through
 * textMes act on the view returned by getRoot. The two inflate overloads both finish in bind.
 */
package com.valdanor.lotonum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdanor.lotonum.R;

public final class GviewItemMesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textMes;

  /**
   * bind passes the same TextView for both parameters.
   */
  private GviewItemMesBinding(@NonNull TextView rootView, @NonNull TextView textMes) {
    this.rootView = rootView;
    this.textMes = textMes;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GviewItemMesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GviewItemMesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches only by the addView below. A true attachToParent with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.gview_item_mes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GviewItemMesBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at runtime, so this check fails fast with a named exception
    // instead of a later cast or call failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is this TextView. The cast throws ClassCastException if the root has
    // another type.
    TextView textMes = (TextView) rootView;

    return new GviewItemMesBinding((TextView) rootView, textMes);
  }
}
