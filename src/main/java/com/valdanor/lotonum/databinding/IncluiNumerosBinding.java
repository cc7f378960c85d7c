/*
 * Binds the inclui_numeros layout: a RelativeLayout root with six required children, namely the
 * TextViews blz, contador, limpa and poptitulo, the GridView gView, and a nested RelativeLayout
 * gviewExclui. The inflate overloads inflate the layout and delegate to bind. bind resolves each
 * ID in turn and creates the instance through the private constructor only once all six are found,
 * so no field is ever null. The first absent ID stops the process with a NullPointerException that
 * carries its resource name.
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

public final class IncluiNumerosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView blz;

  @NonNull
  public final TextView contador;

  @NonNull
  public final GridView gView;

  /**
   * Looked up by R.id.gview_exclui. It is a RelativeLayout inside the root, not the GridView
   * itself.
   */
  @NonNull
  public final RelativeLayout gviewExclui;

  @NonNull
  public final TextView limpa;

  @NonNull
  public final TextView poptitulo;

  /**
   * Private, so bind is the sole creator and supplies only views it has already checked.
   */
  private IncluiNumerosBinding(@NonNull RelativeLayout rootView, @NonNull TextView blz,
      @NonNull TextView contador, @NonNull GridView gView, @NonNull RelativeLayout gviewExclui,
      @NonNull TextView limpa, @NonNull TextView poptitulo) {
    this.rootView = rootView;
    this.blz = blz;
    this.contador = contador;
    this.gView = gView;
    this.gviewExclui = gviewExclui;
    this.limpa = limpa;
    this.poptitulo = poptitulo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncluiNumerosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncluiNumerosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attachment happens solely through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.inclui_numeros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncluiNumerosBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // id is updated before each search, so any break leaves it naming the absent view. If blz,
    // contador and gView are present but gview_exclui is not, the exception reports
    // R.id.gview_exclui and limpa and poptitulo are not searched.
    missingId: {
      id = R.id.blz;
      TextView blz = ViewBindings.findChildViewById(rootView, id);
      if (blz == null) {
        break missingId;
      }

      id = R.id.contador;
      TextView contador = ViewBindings.findChildViewById(rootView, id);
      if (contador == null) {
        break missingId;
      }

      id = R.id.gView;
      GridView gView = ViewBindings.findChildViewById(rootView, id);
      if (gView == null) {
        break missingId;
      }

      id = R.id.gview_exclui;
      RelativeLayout gviewExclui = ViewBindings.findChildViewById(rootView, id);
      if (gviewExclui == null) {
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

      // Reached only after all six lookups succeed. The cast throws ClassCastException for a
      // non-RelativeLayout root.
      return new IncluiNumerosBinding((RelativeLayout) rootView, blz, contador, gView, gviewExclui,
          limpa, poptitulo);
    }
    // The numeric ID becomes its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
