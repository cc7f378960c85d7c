/*
 * Binds the jogos_listview layout, whose root is a single TextView. bind does no child lookup: it
 * casts the root and stores that same object as both rootView and label, so label and getRoot()
 * are one view. Both inflate overloads delegate to bind.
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

public final class JogosListviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  /**
   * bind supplies the one TextView for both arguments.
   */
  private JogosListviewBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static JogosListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JogosListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the explicit addView. attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.jogos_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JogosListviewBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation. This runtime check turns a null into an immediate
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // label is the root itself. A root of any other type throws ClassCastException here.
    TextView label = (TextView) rootView;

    return new JogosListviewBinding((TextView) rootView, label);
  }
}
