/*
 * Binds the views of the rep_ant layout, one of which is a Material RangeSlider. Each inflate
 * method builds the tree from that resource and passes its root to bind. bind looks up six
 * required child views by ID and stores them, with the root, in an immutable holder. The public
 * fields then give callers typed access, and the private constructor is called only from bind.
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

public final class RepAntBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView blz;

  @NonNull
  public final TextView descritivo;

  @NonNull
  public final TextView limpa;

  @NonNull
  public final RelativeLayout pickerrel;

  @NonNull
  public final TextView poptitulo;

  @NonNull
  public final RangeSlider slider;

  private RepAntBinding(@NonNull RelativeLayout rootView, @NonNull TextView blz,
      @NonNull TextView descritivo, @NonNull TextView limpa, @NonNull RelativeLayout pickerrel,
      @NonNull TextView poptitulo, @NonNull RangeSlider slider) {
    this.rootView = rootView;
    this.blz = blz;
    this.descritivo = descritivo;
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
  public static RepAntBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container; the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepAntBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so bind gets the rep_ant root itself; adding it to parent
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rep_ant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepAntBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is rewritten before every lookup, so on a break it holds the ID whose view was absent.
    // Later lookups are skipped, so only the first missing view is reported.
    missingId: {
      id = R.id.blz;
      TextView blz = ViewBindings.findChildViewById(rootView, id);
      if (blz == null) {
        break missingId;
      }

      id = R.id.descritivo;
      TextView descritivo = ViewBindings.findChildViewById(rootView, id);
      if (descritivo == null) {
        break missingId;
      }

      id = R.id.limpa;
      TextView limpa = ViewBindings.findChildViewById(rootView, id);
      if (limpa == null) {
        break missingId;
      }

      // pickerrel is found as a descendant RelativeLayout, separate from the root, which bind also
      // treats as a RelativeLayout.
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

      // The cast assumes the layout root is a RelativeLayout; any other root type throws a
      // ClassCastException here, and it only comes up after all six lookups succeed.
      return new RepAntBinding((RelativeLayout) rootView, blz, descritivo, limpa, pickerrel,
          poptitulo, slider);
    }
    // Reached only through a break, so id here is always the ID of a view that was not found; the
    // exception carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
