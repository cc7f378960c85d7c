/*
 * Wraps the view tree of the activity_assinatura layout and exposes the root and its child views
 * as typed final fields. Both inflate methods build the tree and pass it to bind. bind is the only
 * caller of the constructor, so every instance has passed the same ID checks. telaAssinatura is
 * the root itself, cast to ConstraintLayout, so it and getRoot() return the same object.
 */
package com.valdanor.lotonum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valdanor.lotonum.R;

public final class ActivityAssinaturaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blz;

  @NonNull
  public final TextView limpa;

  @NonNull
  public final ConstraintLayout telaAssinatura;

  @NonNull
  public final TextView titulo;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityAssinaturaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView blz,
      @NonNull TextView limpa, @NonNull ConstraintLayout telaAssinatura,
      @NonNull TextView titulo, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.blz = blz;
    this.limpa = limpa;
    this.telaAssinatura = telaAssinatura;
    this.titulo = titulo;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssinaturaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssinaturaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The layout is always inflated detached and then added by hand, so when attachToRoot is true
    // the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_assinatura, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssinaturaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching. When a view is absent, the break leaves id
    // pointing at that view, and the code after the block puts its resource name in the
    // NullPointerException.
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

      // No lookup is needed here because this view is the root that was passed in; a root that is
      // not a ConstraintLayout makes this cast throw ClassCastException.
      ConstraintLayout telaAssinatura = (ConstraintLayout) rootView;

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityAssinaturaBinding((ConstraintLayout) rootView, blz, limpa, telaAssinatura,
          titulo, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
