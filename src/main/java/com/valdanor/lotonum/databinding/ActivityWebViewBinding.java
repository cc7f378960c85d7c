/*
 * Binds the activity_web_view layout, whose root ConstraintLayout must contain one WebView.
 * inflate builds the tree and passes its root to bind, which casts the root and looks for the
 * WebView, throwing with the id's full name if it is absent.
 */
package com.valdanor.lotonum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanor.lotonum.R;

public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout telaWebview;

    @NonNull
    public final WebView webview;

    private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout telaWebview, @NonNull WebView webview) {
        this.rootView = rootView;
        this.telaWebview = telaWebview;
        this.webview = webview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        // The root serves as telaWebview, so telaWebview, rootView and getRoot() are one object; a
        // root of another type fails here with ClassCastException.
        ConstraintLayout telaWebview = (ConstraintLayout) rootView;

        // With a single lookup there is no labeled block; a missing WebView throws at once.
        int id = R.id.webview;
        WebView webview = ViewBindings.findChildViewById(rootView, id);
        if (webview == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ActivityWebViewBinding((ConstraintLayout) rootView, telaWebview, webview);
    }
}
