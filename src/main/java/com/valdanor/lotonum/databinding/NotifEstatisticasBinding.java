/*
 * Binds the notif_estatisticas layout: a RelativeLayout root with four required TextViews,
 * atrasadas, blz, grafico and poptitulo. The inflate overloads produce the view and pass it to
 * bind. bind checks the four IDs in that order and builds the instance through the private
 * constructor only when all are present. Otherwise it throws a NullPointerException with the
 * resource name of the first ID not found.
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

public final class NotifEstatisticasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView atrasadas;

  @NonNull
  public final TextView blz;

  @NonNull
  public final TextView grafico;

  @NonNull
  public final TextView poptitulo;

  /**
   * Private, so every instance comes from bind with all four views non-null.
   */
  private NotifEstatisticasBinding(@NonNull RelativeLayout rootView, @NonNull TextView atrasadas,
      @NonNull TextView blz, @NonNull TextView grafico, @NonNull TextView poptitulo) {
    this.rootView = rootView;
    this.atrasadas = atrasadas;
    this.blz = blz;
    this.grafico = grafico;
    this.poptitulo = poptitulo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifEstatisticasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifEstatisticasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that attachment happens only through addView. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.notif_estatisticas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifEstatisticasBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // A failed lookup breaks with id holding that lookup's ID. If atrasadas is found but blz is
    // not, id is R.id.blz and grafico and poptitulo are skipped.
    missingId: {
      id = R.id.atrasadas;
      TextView atrasadas = ViewBindings.findChildViewById(rootView, id);
      if (atrasadas == null) {
        break missingId;
      }

      id = R.id.blz;
      TextView blz = ViewBindings.findChildViewById(rootView, id);
      if (blz == null) {
        break missingId;
      }

      id = R.id.grafico;
      TextView grafico = ViewBindings.findChildViewById(rootView, id);
      if (grafico == null) {
        break missingId;
      }

      id = R.id.poptitulo;
      TextView poptitulo = ViewBindings.findChildViewById(rootView, id);
      if (poptitulo == null) {
        break missingId;
      }

      // Only reached when all four views exist. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new NotifEstatisticasBinding((RelativeLayout) rootView, atrasadas, blz, grafico,
          poptitulo);
    }
    // getResourceName makes the failing ID readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
