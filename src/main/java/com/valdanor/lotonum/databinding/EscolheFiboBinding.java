/*
 * Holds typed references to the views of the escolhe_fibo layout: a RelativeLayout root containing
 * three TextViews, a nested RelativeLayout and a Material RangeSlider. inflate builds the tree and
 * passes the root to bind, which looks up each child in order and returns a binding only when all
 * five are present. Otherwise it throws with the name of the first absent id.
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

public final class EscolheFiboBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView blz;

    @NonNull
    public final TextView limpa;

    /**
     * A child found by id, unlike the root; the root has no public field of its own and is reached
     * only through getRoot.
     */
    @NonNull
    public final RelativeLayout pickerrel;

    @NonNull
    public final TextView poptitulo;

    /**
     * The lookup result is assigned to this RangeSlider type, so a layout whose slider id names a
     * different view class fails in bind with ClassCastException rather than the missing-view
     * message.
     */
    @NonNull
    public final RangeSlider slider;

    private EscolheFiboBinding(@NonNull RelativeLayout rootView, @NonNull TextView blz,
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
    public static EscolheFiboBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false, since addView is called on it
     * otherwise; attachToRoot stays false so bind always receives the layout's own root.
     */
    @NonNull
    public static EscolheFiboBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.escolhe_fibo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EscolheFiboBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported after the block.
        int id;
        // Each failed lookup breaks out of this block with id still set to its resource id; when
        // two views are missing, the one looked up first is the one reported.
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

            return new EscolheFiboBinding((RelativeLayout) rootView, blz, limpa, pickerrel, poptitulo,
                    slider);
        }
        // Reached only after a break; getResourceName turns the id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
