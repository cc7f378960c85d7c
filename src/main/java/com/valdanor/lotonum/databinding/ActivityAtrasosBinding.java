/*
 * Binds the activity_atrasos layout, holding the RelativeLayout root plus a grid and text views as
 * final fields. inflate always passes its freshly inflated tree to bind, and bind alone builds the
 * object after finding every required child. mainatrasos holds the root itself, so it is the same
 * view that getRoot() returns.
 */
package com.valdanor.lotonum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanor.lotonum.R;

public final class ActivityAtrasosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView blz;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final RelativeLayout mainatrasos;

  @NonNull
  public final TextView ordena;

  @NonNull
  public final TextView poptitulo;

  private ActivityAtrasosBinding(@NonNull RelativeLayout rootView, @NonNull TextView blz,
      @NonNull GridLayout gridLayout, @NonNull RelativeLayout mainatrasos,
      @NonNull TextView ordena, @NonNull TextView poptitulo) {
    this.rootView = rootView;
    this.blz = blz;
    this.gridLayout = gridLayout;
    this.mainatrasos = mainatrasos;
    this.ordena = ordena;
    this.poptitulo = poptitulo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtrasosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtrasosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false means the returned view is the layout's own root rather than the parent, which
    // is what bind expects; addView then attaches it, so parent must be non-null whenever
    // attachToRoot is true.
    View root = inflater.inflate(R.layout.activity_atrasos, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtrasosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in order blz, gridLayout, ordena, poptitulo. The first one not found breaks
    // out with id still set to it, so only that first missing ID is named in the exception.
    missingId: {
      id = R.id.blz;
      TextView blz = ViewBindings.findChildViewById(rootView, id);
      if (blz == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      // The root doubles as mainatrasos, so it is cast rather than searched for; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout mainatrasos = (RelativeLayout) rootView;

      id = R.id.ordena;
      TextView ordena = ViewBindings.findChildViewById(rootView, id);
      if (ordena == null) {
        break missingId;
      }

      id = R.id.poptitulo;
      TextView poptitulo = ViewBindings.findChildViewById(rootView, id);
      if (poptitulo == null) {
        break missingId;
      }

      return new ActivityAtrasosBinding((RelativeLayout) rootView, blz, gridLayout, mainatrasos,
          ordena, poptitulo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
