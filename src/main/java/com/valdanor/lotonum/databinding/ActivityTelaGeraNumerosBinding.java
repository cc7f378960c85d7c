/*
 * Gives typed, final references to the views of the activity_tela_gera_numeros layout, whose root
 * is a ConstraintLayout. The inflate methods build the tree from that layout and pass its root to
 * bind, and bind can also be used directly on a tree inflated elsewhere. bind finds each child by
 * id in declaration order and either returns a complete binding or throws an exception naming the
 * first id not found.
 */
package com.valdanor.lotonum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanor.lotonum.R;

public final class ActivityTelaGeraNumerosBinding implements ViewBinding {
    /**
     * The same object as fundo: bind casts the root into both fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton ButCompartilha;

    @NonNull
    public final TextView acumulado;

    @NonNull
    public final RelativeLayout adViewGera;

    @NonNull
    public final ImageButton bigball;

    /**
     * Held as a plain View, so only View methods are available on it without a cast; bind still
     * requires it to be present.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final CheckBox espelho;

    /**
     * Filled from the root itself rather than a child lookup, so it refers to the same object as
     * rootView and getRoot().
     */
    @NonNull
    public final ConstraintLayout fundo;

    @NonNull
    public final Button idGerar;

    @NonNull
    public final SeekBar idseekBar;

    @NonNull
    public final TextView idtextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ListView listView;

    @NonNull
    public final ImageButton menu;

    @NonNull
    public final Spinner numerosCartela;

    @NonNull
    public final TextView numerosCartelaTexto;

    @NonNull
    public final TextView numerosTrevoTexto;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textoEspelho;

    @NonNull
    public final Spinner trevosCartela;

    @NonNull
    public final ImageButton verRegras;

    /**
     * Only bind calls this, after every reference has been checked for null; nothing is validated
     * here.
     */
    private ActivityTelaGeraNumerosBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ButCompartilha,
            @NonNull TextView acumulado, @NonNull RelativeLayout adViewGera, @NonNull ImageButton bigball,
            @NonNull View divider, @NonNull CheckBox espelho, @NonNull ConstraintLayout fundo,
            @NonNull Button idGerar, @NonNull SeekBar idseekBar, @NonNull TextView idtextView,
            @NonNull ImageView imageView, @NonNull ListView listView, @NonNull ImageButton menu,
            @NonNull Spinner numerosCartela, @NonNull TextView numerosCartelaTexto,
            @NonNull TextView numerosTrevoTexto, @NonNull TextView textView, @NonNull TextView textoEspelho,
            @NonNull Spinner trevosCartela, @NonNull ImageButton verRegras) {
        this.rootView = rootView;
        this.ButCompartilha = ButCompartilha;
        this.acumulado = acumulado;
        this.adViewGera = adViewGera;
        this.bigball = bigball;
        this.divider = divider;
        this.espelho = espelho;
        this.fundo = fundo;
        this.idGerar = idGerar;
        this.idseekBar = idseekBar;
        this.idtextView = idtextView;
        this.imageView = imageView;
        this.listView = listView;
        this.menu = menu;
        this.numerosCartela = numerosCartela;
        this.numerosCartelaTexto = numerosCartelaTexto;
        this.numerosTrevoTexto = numerosTrevoTexto;
        this.textView = textView;
        this.textoEspelho = textoEspelho;
        this.trevosCartela = trevosCartela;
        this.verRegras = verRegras;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTelaGeraNumerosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at addView; a non-null parent with false only
     * lets the inflater build LayoutParams for the root.
     */
    @NonNull
    public static ActivityTelaGeraNumerosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so root is the layout's own ConstraintLayout; with true the
        // inflater would return parent, and bind would then cast and search the wrong view.
        View root = inflater.inflate(R.layout.activity_tela_gera_numeros, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each failed lookup breaks out of the labeled block with id set to that lookup's id. The
     * ListView is found under R.id.list_View while its field is listView, so searches for that id
     * must use the underscored spelling.
     */
    @NonNull
    public static ActivityTelaGeraNumerosBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported after the block.
        int id;
        missingId: {
            id = R.id.ButCompartilha;
            ImageButton ButCompartilha = ViewBindings.findChildViewById(rootView, id);
            if (ButCompartilha == null) {
                break missingId;
            }

            id = R.id.acumulado;
            TextView acumulado = ViewBindings.findChildViewById(rootView, id);
            if (acumulado == null) {
                break missingId;
            }

            id = R.id.adViewGera;
            RelativeLayout adViewGera = ViewBindings.findChildViewById(rootView, id);
            if (adViewGera == null) {
                break missingId;
            }

            id = R.id.bigball;
            ImageButton bigball = ViewBindings.findChildViewById(rootView, id);
            if (bigball == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.espelho;
            CheckBox espelho = ViewBindings.findChildViewById(rootView, id);
            if (espelho == null) {
                break missingId;
            }

            // The root is taken as fundo here, between lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException at this point even if later views are
            // missing.
            ConstraintLayout fundo = (ConstraintLayout) rootView;

            id = R.id.idGerar;
            Button idGerar = ViewBindings.findChildViewById(rootView, id);
            if (idGerar == null) {
                break missingId;
            }

            id = R.id.idseekBar;
            SeekBar idseekBar = ViewBindings.findChildViewById(rootView, id);
            if (idseekBar == null) {
                break missingId;
            }

            id = R.id.idtextView;
            TextView idtextView = ViewBindings.findChildViewById(rootView, id);
            if (idtextView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.list_View;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.menu;
            ImageButton menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.numeros_cartela;
            Spinner numerosCartela = ViewBindings.findChildViewById(rootView, id);
            if (numerosCartela == null) {
                break missingId;
            }

            id = R.id.numeros_cartela_texto;
            TextView numerosCartelaTexto = ViewBindings.findChildViewById(rootView, id);
            if (numerosCartelaTexto == null) {
                break missingId;
            }

            id = R.id.numeros_trevo_texto;
            TextView numerosTrevoTexto = ViewBindings.findChildViewById(rootView, id);
            if (numerosTrevoTexto == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.texto_espelho;
            TextView textoEspelho = ViewBindings.findChildViewById(rootView, id);
            if (textoEspelho == null) {
                break missingId;
            }

            id = R.id.trevos_cartela;
            Spinner trevosCartela = ViewBindings.findChildViewById(rootView, id);
            if (trevosCartela == null) {
                break missingId;
            }

            id = R.id.verRegras;
            ImageButton verRegras = ViewBindings.findChildViewById(rootView, id);
            if (verRegras == null) {
                break missingId;
            }

            // Reached only when all 19 lookups found their views; fundo and the cast rootView are
            // the same object.
            return new ActivityTelaGeraNumerosBinding((ConstraintLayout) rootView, ButCompartilha, acumulado,
                    adViewGera, bigball, divider, espelho, fundo, idGerar, idseekBar, idtextView, imageView,
                    listView, menu, numerosCartela, numerosCartelaTexto, numerosTrevoTexto, textView,
                    textoEspelho, trevosCartela, verRegras);
        }
        // getResourceName gives the full package:type/entry name of the id the failed lookup left
        // in id, so the message names the view; only that first missing id is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
