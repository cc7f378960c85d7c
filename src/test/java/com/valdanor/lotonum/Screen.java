/*
 * Opens TelaGeraNumeros with the static user, token, subscription and game fields on MainActivity
 * already set, plus the draw extras. It then drives the screen's popup menu, latest popup window
 * and lists through Robolectric shadows. open must run before the other helpers, since the screen
 * reads those statics when it is built.
 */
package com.valdanor.lotonum;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Test helper: opens the number screen as MainActivity does once the user is known, and taps
 * through its menu, popups and lists.
 */
final class Screen {

    static TelaGeraNumeros open(String game) {
        // These statics are set before the activity is built, because the screen and its requests
        // read them.
        MainActivity.v_user = "42";
        MainActivity.v_token = "abcdefghijklmnop";
        MainActivity.v_token10 = "abcdefghij";
        MainActivity.isSubscribedText = "N";
        MainActivity.context = RuntimeEnvironment.getApplication();
        MainActivity.vg_jogo = game;
        // The concurso extra 2801 is the one that appears in share texts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TelaGeraNumeros.class)
                .putExtra("concurso", "2801").putExtra("especial", "2802").putExtra("estimativa", "R$ 9.000.000,00")
                .putExtra("status", "Acumulou!").putExtra("dia", "07/12/2026").putExtra("venc", "0");
        return Robolectric.buildActivity(TelaGeraNumeros.class, intent).setup().get();
    }

    /** Opens the screen's menu and taps the item. */
    static void menu(TelaGeraNumeros screen, int item) {
        screen.findViewById(R.id.menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu's click listener directly with the item looked up by id.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns null when no popup has been shown or the latest one is dismissed.
        return popup != null && popup.isShowing() ? popup.getContentView() : null;
    }

    /**
     * Each row view is built fresh from the adapter, and its position is also passed as the id.
     * Taps follow the given order, so a position listed twice is tapped twice.
     */
    static void tapItem(View root, int id, int... positions) {
        AdapterView<?> list = root.findViewById(id);
        for (int position : positions)
            list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }
}
