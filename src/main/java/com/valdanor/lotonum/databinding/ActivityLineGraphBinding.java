/*
 * Binds the activity_line_graph layout, exposing its RelativeLayout root, a LineChart and a title
 * TextView. bind checks that chart and titulo exist under the given root; otherwise it throws a
 * NullPointerException naming the missing ID. main is the root itself, so it equals getRoot().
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
import com.github.mikephil.charting.charts.LineChart;

public final class ActivityLineGraphBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView titulo;

  private ActivityLineGraphBinding(@NonNull RelativeLayout rootView, @NonNull LineChart chart,
      @NonNull RelativeLayout main, @NonNull TextView titulo) {
    this.rootView = rootView;
    this.chart = chart;
    this.main = main;
    this.titulo = titulo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLineGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLineGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The view is inflated detached so that the returned view is the layout root and not the
    // parent; addView attaches it afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_line_graph, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLineGraphBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If chart is missing, the break happens with id equal to R.id.chart, and the same holds for
    // titulo, so the resource name looked up after the block is always that of the missing view.
    missingId: {
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      return new ActivityLineGraphBinding((RelativeLayout) rootView, chart, main, titulo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
