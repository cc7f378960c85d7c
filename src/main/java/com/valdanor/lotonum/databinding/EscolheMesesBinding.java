/*
 * Inflates or wraps the escolhe_meses layout and keeps typed references to its RelativeLayout root
 * and five required children: four TextViews and the GridView gViewMeses. Both inflate overloads
 * end in bind, the only place that looks the children up and calls the private constructor, so
 * each instance holds non-null views. A layout lacking any of these IDs makes bind throw a
 * NullPointerException naming that ID instead of returning a partial binding.
 */
package com.valdanor.lotonum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanor.lotonum.R;

public final class EscolheMesesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView blz;

  @NonNull
  public final GridView gViewMeses;

  @NonNull
  public final TextView limpa;

  @NonNull
  public final TextView poptitulo;

  @NonNull
  public final TextView textoDesc;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private EscolheMesesBinding(@NonNull RelativeLayout rootView, @NonNull TextView blz,
      @NonNull GridView gViewMeses, @NonNull TextView limpa, @NonNull TextView poptitulo,
      @NonNull TextView textoDesc) {
    this.rootView = rootView;
    this.blz = blz;
    this.gViewMeses = gViewMeses;
    this.limpa = limpa;
    this.poptitulo = poptitulo;
    this.textoDesc = textoDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EscolheMesesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent-derived layout params and is attached nowhere.
    // The caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EscolheMesesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while attachment waits for the explicit addView below. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.escolhe_meses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EscolheMesesBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // id always holds the ID being searched. A failed check breaks out of this labelled block with
    // id still set, skipping the return. For example, if blz and gViewMeses are found but limpa is
    // not, id is R.id.limpa when control reaches the throw.
    missingId: {
      id = R.id.blz;
      TextView blz = ViewBindings.findChildViewById(rootView, id);
      if (blz == null) {
        break missingId;
      }

      id = R.id.gViewMeses;
      GridView gViewMeses = ViewBindings.findChildViewById(rootView, id);
      if (gViewMeses == null) {
        break missingId;
      }

      id = R.id.limpa;
      TextView limpa = ViewBindings.findChildViewById(rootView, id);
      if (limpa == null) {
        break missingId;
      }

      id = R.id.poptitulo;
      TextView poptitulo = ViewBindings.findChildViewById(rootView, id);
      if (poptitulo == null) {
        break missingId;
      }

      id = R.id.textoDesc;
      TextView textoDesc = ViewBindings.findChildViewById(rootView, id);
      if (textoDesc == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new EscolheMesesBinding((RelativeLayout) rootView, blz, gViewMeses, limpa, poptitulo,
          textoDesc);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
