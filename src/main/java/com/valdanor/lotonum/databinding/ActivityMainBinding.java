/*
 * Holds direct, typed references to the views of the activity_main layout, so callers reach them
 * as fields instead of looking each one up by id. Callers get an instance from one of the inflate
 * methods, which build the view tree from the layout and hand its root to bind, or they call bind
 * on a tree they inflated themselves. bind finds each child by id in a fixed order and either
 * returns a fully filled binding or throws an exception naming the first id it could not find.
 * Once built, the binding does not change: every field is final and getRoot returns the root the
 * binding was made from.
 */
package com.valdanor.lotonum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanor.lotonum.R;

/**
 * A non-null instance exists only after bind has found every referenced view, so no public field
 * needs a null check; relative is the root itself rather than a child.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot; bind passes the cast root both here and to
     * the public relative field, so the two are the same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout ContainerAdView;

    @NonNull
    public final ImageButton assinar;

    @NonNull
    public final LinearLayout btnJogos;

    @NonNull
    public final LinearLayout clnFarois;

    @NonNull
    public final ConstraintLayout constr1;

    @NonNull
    public final ConstraintLayout constr2;

    @NonNull
    public final ImageButton help;

    @NonNull
    public final ImageButton imageButtonDiaSorte;

    @NonNull
    public final ImageButton imageButtonDupla;

    @NonNull
    public final ImageButton imageButtonLotoMania;

    @NonNull
    public final ImageButton imageButtonLotofacil;

    @NonNull
    public final ImageButton imageButtonMegasena;

    @NonNull
    public final ImageButton imageButtonMilionaria;

    @NonNull
    public final ImageButton imageButtonQuina;

    @NonNull
    public final ImageButton imageButtonTime;

    @NonNull
    public final ImageView imgDiasorte;

    @NonNull
    public final ImageView imgDupla;

    @NonNull
    public final ImageView imgLotofacil;

    @NonNull
    public final ImageView imgLotomania;

    @NonNull
    public final ImageView imgMegasena;

    @NonNull
    public final ImageView imgMilio;

    @NonNull
    public final ImageView imgQuina;

    @NonNull
    public final ImageView imgTimemania;

    @NonNull
    public final ImageButton insta;

    @NonNull
    public final ImageButton leiaMe;

    @NonNull
    public final ConstraintLayout pickerrel;

    /**
     * Not looked up by id: bind casts the root view into this field, so it refers to the same
     * object as rootView and getRoot().
     */
    @NonNull
    public final RelativeLayout relative;

    @NonNull
    public final TextView textView3;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null;
     * the constructor itself validates nothing and just stores the references.
     */
    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout ContainerAdView,
            @NonNull ImageButton assinar, @NonNull LinearLayout btnJogos, @NonNull LinearLayout clnFarois,
            @NonNull ConstraintLayout constr1, @NonNull ConstraintLayout constr2, @NonNull ImageButton help,
            @NonNull ImageButton imageButtonDiaSorte, @NonNull ImageButton imageButtonDupla,
            @NonNull ImageButton imageButtonLotoMania, @NonNull ImageButton imageButtonLotofacil,
            @NonNull ImageButton imageButtonMegasena, @NonNull ImageButton imageButtonMilionaria,
            @NonNull ImageButton imageButtonQuina, @NonNull ImageButton imageButtonTime,
            @NonNull ImageView imgDiasorte, @NonNull ImageView imgDupla, @NonNull ImageView imgLotofacil,
            @NonNull ImageView imgLotomania, @NonNull ImageView imgMegasena, @NonNull ImageView imgMilio,
            @NonNull ImageView imgQuina, @NonNull ImageView imgTimemania, @NonNull ImageButton insta,
            @NonNull ImageButton leiaMe, @NonNull ConstraintLayout pickerrel, @NonNull RelativeLayout relative,
            @NonNull TextView textView3) {
        this.rootView = rootView;
        this.ContainerAdView = ContainerAdView;
        this.assinar = assinar;
        this.btnJogos = btnJogos;
        this.clnFarois = clnFarois;
        this.constr1 = constr1;
        this.constr2 = constr2;
        this.help = help;
        this.imageButtonDiaSorte = imageButtonDiaSorte;
        this.imageButtonDupla = imageButtonDupla;
        this.imageButtonLotoMania = imageButtonLotoMania;
        this.imageButtonLotofacil = imageButtonLotofacil;
        this.imageButtonMegasena = imageButtonMegasena;
        this.imageButtonMilionaria = imageButtonMilionaria;
        this.imageButtonQuina = imageButtonQuina;
        this.imageButtonTime = imageButtonTime;
        this.imgDiasorte = imgDiasorte;
        this.imgDupla = imgDupla;
        this.imgLotofacil = imgLotofacil;
        this.imgLotomania = imgLotomania;
        this.imgMegasena = imgMegasena;
        this.imgMilio = imgMilio;
        this.imgQuina = imgQuina;
        this.imgTimemania = imgTimemania;
        this.insta = insta;
        this.leiaMe = leiaMe;
        this.pickerrel = pickerrel;
        this.relative = relative;
        this.textView3 = textView3;
    }

    /**
     * The RelativeLayout this binding was bound to; every child field lives somewhere inside it,
     * so this is the view to attach to a window or parent.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no parent to build LayoutParams for the root, so layout
     * attributes on the layout's root element that need a parent are not applied.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is called on it. A
     * parent passed with attachToParent false is not changed, but the inflater still uses it to
     * build LayoutParams for the root.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's own root and not parent;
        // with true the inflater would return parent, and bind's cast to RelativeLayout would then
        // fail.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a layout missing a view throws only after the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Works on any tree inflated from activity_main. Lookups search below rootView through
     * ViewBindings.findChildViewById in the order of the fields; if both help and insta were
     * missing, only help would be named, because its lookup comes first.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported after the block.
        int id;
        // Every successful path returns from inside this block; reaching the statement after it
        // means a lookup broke out, with id still holding that lookup's resource id.
        missingId: {
            id = R.id.ContainerAdView;
            RelativeLayout ContainerAdView = ViewBindings.findChildViewById(rootView, id);
            // findChildViewById gives null when no view below the root has this id; the break
            // skips every later lookup.
            if (ContainerAdView == null) {
                break missingId;
            }

            id = R.id.assinar;
            ImageButton assinar = ViewBindings.findChildViewById(rootView, id);
            if (assinar == null) {
                break missingId;
            }

            id = R.id.btnJogos;
            LinearLayout btnJogos = ViewBindings.findChildViewById(rootView, id);
            if (btnJogos == null) {
                break missingId;
            }

            id = R.id.clnFarois;
            LinearLayout clnFarois = ViewBindings.findChildViewById(rootView, id);
            if (clnFarois == null) {
                break missingId;
            }

            id = R.id.constr1;
            ConstraintLayout constr1 = ViewBindings.findChildViewById(rootView, id);
            if (constr1 == null) {
                break missingId;
            }

            id = R.id.constr2;
            ConstraintLayout constr2 = ViewBindings.findChildViewById(rootView, id);
            if (constr2 == null) {
                break missingId;
            }

            id = R.id.help;
            ImageButton help = ViewBindings.findChildViewById(rootView, id);
            if (help == null) {
                break missingId;
            }

            id = R.id.imageButtonDiaSorte;
            ImageButton imageButtonDiaSorte = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonDiaSorte == null) {
                break missingId;
            }

            id = R.id.imageButtonDupla;
            ImageButton imageButtonDupla = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonDupla == null) {
                break missingId;
            }

            id = R.id.imageButtonLotoMania;
            ImageButton imageButtonLotoMania = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonLotoMania == null) {
                break missingId;
            }

            id = R.id.imageButtonLotofacil;
            ImageButton imageButtonLotofacil = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonLotofacil == null) {
                break missingId;
            }

            id = R.id.imageButtonMegasena;
            ImageButton imageButtonMegasena = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonMegasena == null) {
                break missingId;
            }

            id = R.id.imageButtonMilionaria;
            ImageButton imageButtonMilionaria = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonMilionaria == null) {
                break missingId;
            }

            id = R.id.imageButtonQuina;
            ImageButton imageButtonQuina = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonQuina == null) {
                break missingId;
            }

            id = R.id.imageButtonTime;
            ImageButton imageButtonTime = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonTime == null) {
                break missingId;
            }

            id = R.id.img_diasorte;
            ImageView imgDiasorte = ViewBindings.findChildViewById(rootView, id);
            if (imgDiasorte == null) {
                break missingId;
            }

            id = R.id.img_dupla;
            ImageView imgDupla = ViewBindings.findChildViewById(rootView, id);
            if (imgDupla == null) {
                break missingId;
            }

            id = R.id.img_lotofacil;
            ImageView imgLotofacil = ViewBindings.findChildViewById(rootView, id);
            if (imgLotofacil == null) {
                break missingId;
            }

            id = R.id.img_lotomania;
            ImageView imgLotomania = ViewBindings.findChildViewById(rootView, id);
            if (imgLotomania == null) {
                break missingId;
            }

            id = R.id.img_megasena;
            ImageView imgMegasena = ViewBindings.findChildViewById(rootView, id);
            if (imgMegasena == null) {
                break missingId;
            }

            id = R.id.img_milio;
            ImageView imgMilio = ViewBindings.findChildViewById(rootView, id);
            if (imgMilio == null) {
                break missingId;
            }

            id = R.id.img_quina;
            ImageView imgQuina = ViewBindings.findChildViewById(rootView, id);
            if (imgQuina == null) {
                break missingId;
            }

            id = R.id.img_timemania;
            ImageView imgTimemania = ViewBindings.findChildViewById(rootView, id);
            if (imgTimemania == null) {
                break missingId;
            }

            id = R.id.insta;
            ImageButton insta = ViewBindings.findChildViewById(rootView, id);
            if (insta == null) {
                break missingId;
            }

            id = R.id.leia_me;
            ImageButton leiaMe = ViewBindings.findChildViewById(rootView, id);
            if (leiaMe == null) {
                break missingId;
            }

            id = R.id.pickerrel;
            ConstraintLayout pickerrel = ViewBindings.findChildViewById(rootView, id);
            if (pickerrel == null) {
                break missingId;
            }

            // The root itself serves as relative, so no lookup or null check is needed; a root
            // that is not a RelativeLayout fails here with ClassCastException instead of the
            // missing-view message.
            RelativeLayout relative = (RelativeLayout) rootView;

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // Reached only when all lookups found their views; the root is cast again for the
            // rootView parameter, giving the same object as relative.
            return new ActivityMainBinding((RelativeLayout) rootView, ContainerAdView, assinar, btnJogos, clnFarois,
                    constr1, constr2, help, imageButtonDiaSorte, imageButtonDupla, imageButtonLotoMania,
                    imageButtonLotofacil, imageButtonMegasena, imageButtonMilionaria, imageButtonQuina,
                    imageButtonTime, imgDiasorte, imgDupla, imgLotofacil, imgLotomania, imgMegasena, imgMilio,
                    imgQuina, imgTimemania, insta, leiaMe, pickerrel, relative, textView3);
        }
        // getResourceName turns the integer id into its full package:type/entry name, so the
        // message names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a plain NullPointerException, carrying that name, when the layout lacks a
        // required view; only the first missing id is reported, so fixing it may expose the next
        // one on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
