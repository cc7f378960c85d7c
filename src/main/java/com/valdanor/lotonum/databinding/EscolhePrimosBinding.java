/*
 * Binds the escolhe_primos layout: a RelativeLayout root with blz, limpa, pickerrel, poptitulo and
 * a Material RangeSlider named slider. The inflate overloads produce the view and always finish in
 * bind. bind searches for the five IDs in order and builds the object through the private
 * constructor only when all five are present. The first absent ID ends the search with a
 * NullPointerException that carries its resource name.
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

public final class EscolhePrimosBinding implements ViewBinding {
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

  /**
   * Private constructor. Its only caller is bind, after every view has been checked for null.
   */
  private EscolhePrimosBinding(@NonNull RelativeLayout rootView, @NonNull TextView blz,
      @NonNull TextView limpa, @NonNull RelativeLayout pickerrel, @NonNull TextView poptitulo,
      @NonNull RangeSlider slider) {
    this.rootView = rootView;
    this.blz = blz;
    this.limpa = limpa;
    this.pickerrel = pickerrel;
    this.poptitulo = poptitulo;
    this.slider = slider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EscolhePrimosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root lacks container-derived layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EscolhePrimosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps a single path into bind. If
    // attachToParent is true, parent cannot be null.
    View root = inflater.inflate(R.layout.escolhe_primos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EscolhePrimosBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // The labelled block turns every failed lookup into a jump to the throw with id set to the
    // failing ID. For example, a layout missing only slider passes four checks, then breaks with
    // id equal to R.id.slider.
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

      // Runs only after all five views are found. The cast throws ClassCastException when the root
      // is not a RelativeLayout.
      return new EscolhePrimosBinding((RelativeLayout) rootView, blz, limpa, pickerrel, poptitulo,
          slider);
    }
    // getResourceName gives the textual name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
