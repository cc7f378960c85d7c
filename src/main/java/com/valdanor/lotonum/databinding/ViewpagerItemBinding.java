/*
 * Binds the views of the viewpager_item layout, whose root is a ConstraintLayout, to typed fields.
 * inflate creates the tree and passes its root to bind, which requires three child views by ID and
 * builds the holder from them. Callers then use the fields and getRoot.
 */
package com.valdanor.lotonum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanor.lotonum.R;

public final class ViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivimage;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeading;

  private ViewpagerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivimage,
      @NonNull TextView tvDesc, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.ivimage = ivimage;
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the caller must pass a non-null parent. The root is added after
    // inflation so bind gets the item root, not the parent.
    View root = inflater.inflate(R.layout.viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run as ivimage, tvDesc, then tvHeading. The first null ends the block with id still
    // set to that view's ID, so only that one is reported.
    missingId: {
      id = R.id.ivimage;
      ImageView ivimage = ViewBindings.findChildViewById(rootView, id);
      if (ivimage == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ViewpagerItemBinding((ConstraintLayout) rootView, ivimage, tvDesc, tvHeading);
    }
    // Reached only through a break, so id always names a missing view when the exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
