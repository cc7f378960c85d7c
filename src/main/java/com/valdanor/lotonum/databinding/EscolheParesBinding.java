/*
 * Binds the escolhe_pares layout: a RelativeLayout root plus six required children, which are
 * three TextViews and a title TextView, a nested RelativeLayout pickerrel, and a Material
 * RangeSlider. Both inflate overloads inflate the layout and hand it to bind. bind looks up each
 * child in a fixed order and uses the private constructor only once every lookup has returned a
 * view. Otherwise it throws a NullPointerException carrying the resource name of the first absent
 * ID.
 */
package com.valdanor.lotonum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanor.lotonum.R;
import com.google.android.material.slider.RangeSlider;

public final class EscolheParesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView blz;

  @NonNull
  public final TextView limpa;

  @NonNull
  public final RelativeLayout pickerrel;

  @NonNull
  public final TextView poptitulo;

  @NonNull
  public final RangeSlider slider;

  @NonNull
  public final TextView textoPares;

  /**
   * Private, so bind is the only path that creates instances, and it passes only non-null views.
   */
  private EscolheParesBinding(@NonNull RelativeLayout rootView, @NonNull TextView blz,
      @NonNull TextView limpa, @NonNull RelativeLayout pickerrel, @NonNull TextView poptitulo,
      @NonNull RangeSlider slider, @NonNull TextView textoPares) {
    this.rootView = rootView;
    this.blz = blz;
    this.limpa = limpa;
    this.pickerrel = pickerrel;
    this.poptitulo = poptitulo;
    this.slider = slider;
    this.textoPares = textoPares;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EscolheParesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EscolheParesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that attachment happens only through the addView below.
    // Calling this overload with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.escolhe_pares, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EscolheParesBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Each lookup records its ID in id before searching, so a break leaves id naming the view that
    // was not found. If blz, limpa and pickerrel exist but poptitulo does not, the throw reports
    // R.id.poptitulo and slider is never searched.
    missingId: {
      id = R.id.blz;
      TextView blz = ViewBindings.findChildViewById(rootView, id);
      if (blz == null) {
        break missingId;
      }

      id = R.id.limpa;
      TextView limpa = ViewBindings.findChildViewById(rootView, id);
      if (limpa == null) {
        break missingId;
      }

      id = R.id.pickerrel;
      RelativeLayout pickerrel = ViewBindings.findChildViewById(rootView, id);
      if (pickerrel == null) {
        break missingId;
      }

      id = R.id.poptitulo;
      TextView poptitulo = ViewBindings.findChildViewById(rootView, id);
      if (poptitulo == null) {
        break missingId;
      }

      id = R.id.slider;
      RangeSlider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.textoPares;
      TextView textoPares = ViewBindings.findChildViewById(rootView, id);
      if (textoPares == null) {
        break missingId;
      }

      // Only reached after all six checks pass. A root that is not a RelativeLayout raises
      // ClassCastException here.
      return new EscolheParesBinding((RelativeLayout) rootView, blz, limpa, pickerrel, poptitulo,
          slider, textoPares);
    }
    // Converts the failing ID into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
