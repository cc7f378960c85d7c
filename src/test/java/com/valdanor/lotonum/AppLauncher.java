/*
 * Drives the app step by step and prints each screen as text. run starts the launcher activity and
 * then calls tap, settle and show, in that order, for each entry of the taps property. screens is
 * a stack whose top is the screen that taps and prints act on. settle pushes a screen when an
 * activity starts another and pops it once it finishes. opened collects intents meant for other
 * apps until show prints and empties it. Only Backend's looper helper is used, so no local server
 * is started here.
 */
package com.valdanor.lotonum;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.slider.RangeSlider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts the app as Android does (the application, then the launcher activity) against the
 * backend at string URLPath, lets it run and prints what the screen shows. Not a test: run it with
 * {@code mvn -q test -Dtest=AppLauncher}, and play with {@code -Dtaps=...}: a comma-separated list
 * of view or menu item ids to tap, {@code id#n} to tap item n of a list or grid, and
 * {@code id=value} to set a seek bar, spinner position, check box or range slider ({@code 2:5}),
 * and {@code back} to leave the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /**
     * The top of the stack is the current screen; the first screen, at the bottom, is never
     * popped.
     */
    private final Deque<Activity> screens = new ArrayDeque<>();
    private final StringBuilder opened = new StringBuilder();

    @Test
    public void run() throws Exception {
        // Robolectric plays no sound: it is told the notice's sound lasts half a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // setup() carries the activity through create, start and resume, so its views exist and
        // its startup work is already posted when settle runs.
        screens.push(Robolectric.buildActivity(MainActivity.class).setup().get());
        settle();
        show("start");
        String taps = System.getProperty("taps", "");
        // A missing or empty taps property yields no steps, so only "start" is printed; entries
        // are trimmed, so "help, volume" works as well as "help,volume".
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            tap(tap.trim());
            settle();
            show(tap);
        }
    }

    private void tap(String tap) {
        if (tap.equals("back")) {
            // This only finishes the top screen; settle pops it afterwards unless it is the last
            // one left.
            screens.peek().finish();
            return;
        }
        // Example: "list_View#3" gives item {"list_View", "3"} and a set of length one, while
        // "x=5" gives set {"x", "5"} and item {"x"}; the limit of 2 keeps any further '=' or '#'
        // inside the value.
        String[] set = tap.split("=", 2), item = set[0].split("#", 2);
        // Names are looked up as id resources of the app package, and a name that is not found
        // gives 0.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(item[0], "id", "com.valdanor.lotonum");
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // A showing popup menu takes the tap only when it is a plain tap whose id is one of the
        // menu's items; its listener is called directly and the menu is dismissed, as a real tap
        // on an item would close it.
        if (menu != null && shadowOf(menu).isShowing() && menu.getMenu().findItem(id) != null && set.length == 1) {
            Menu items = menu.getMenu();
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(items.findItem(id));
            menu.dismiss();
            return;
        }
        // A popup that belongs to the current screen is searched first, so a control in the popup
        // wins over a screen view with the same id.
        View view = popupContent() != null ? popupContent().findViewById(id) : null;
        if (view == null)
            view = screens.peek().findViewById(id);
        if (view == null)
            throw new IllegalArgumentException("nothing to tap: " + tap);
        if (item.length > 1) {
            AdapterView<?> list = (AdapterView<?>) view;
            int position = Integer.parseInt(item[1]);
            // The click gets an item view freshly made by the adapter, and the position also
            // serves as the row id.
            list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        } else if (set.length > 1) {
            // A seek bar takes a progress value, a spinner a position and a check box true or
            // false; a range slider takes low:high, so "2:5" sets 2.0 and 5.0.
            if (view instanceof SeekBar)
                ((SeekBar) view).setProgress(Integer.parseInt(set[1]));
            else if (view instanceof Spinner)
                ((Spinner) view).setSelection(Integer.parseInt(set[1]));
            else if (view instanceof CheckBox)
                ((CheckBox) view).setChecked(Boolean.parseBoolean(set[1]));
            else if (view instanceof RangeSlider)
                ((RangeSlider) view).setValues(Float.parseFloat(set[1].split(":")[0]), Float.parseFloat(set[1].split(":")[1]));
        } else
            view.performClick();
    }

    /**
     * Uses the latest popup window only while it is showing and was made with the current screen
     * as its context, so a popup left open by a screen below is ignored.
     */
    private View popupContent() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && popup.getContentView().getContext() == screens.peek()
                ? popup.getContentView() : null;
    }

    /** Runs the app for a while, following the screens it opens and closes. */
    private void settle() throws Exception {
        // Forty rounds of 50 ms give background work about two seconds; each round runs the posted
        // main-thread tasks and then handles at most one started activity.
        for (int i = 0; i < 40; i++) {
            Backend.idle();
            Intent next = shadowOf(screens.peek()).getNextStartedActivity();
            // An intent that names a class opens that activity in-process with the same intent, so
            // its extras reach it.
            if (next != null && next.getComponent() != null) {
                screens.push(Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName(), true, getClass().getClassLoader()).asSubclass(Activity.class),
                        next).setup().get());
            } else if (next != null) {
                // An intent with no component is meant for another app, such as a link viewer; it
                // is logged so the next print can show it.
                opened.append("  opens ").append(next).append(" ").append(next.getExtras()).append(" ").append(next.getDataString()).append("\n");
                // When the intent wraps another one in EXTRA_INTENT, as a chooser does, the
                // wrapped text is printed on one line with " / " in place of each line break.
                Intent sent = next.getParcelableExtra(Intent.EXTRA_INTENT);
                if (sent != null)
                    opened.append("  text: ").append(sent.getStringExtra(Intent.EXTRA_TEXT).replace("\n", " / ")).append("\n");
            }
            // Pops every finished screen above the first, so later taps and prints reach the
            // screen that is now shown.
            while (screens.size() > 1 && screens.peek().isFinishing())
                screens.pop();
            Thread.sleep(50);
        }
    }

    /**
     * Prints the step and the current screen, then the intents logged since the last print, the
     * view tree, any popup of this screen, a showing popup menu's items by id name and title, and
     * the latest toast.
     */
    private void show(String step) {
        System.out.println("== after " + step + ": " + screens.peek().getClass().getSimpleName());
        System.out.print(opened);
        opened.setLength(0);
        print(screens.peek().getWindow().getDecorView(), "  ");
        View popup = popupContent();
        if (popup != null) {
            System.out.println("  -- popup:");
            print(popup, "    ");
        }
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        if (menu != null && shadowOf(menu).isShowing())
            for (int i = 0; i < menu.getMenu().size(); i++)
                System.out.println("  menu " + RuntimeEnvironment.getApplication().getResources()
                        .getResourceEntryName(menu.getMenu().getItem(i).getItemId()) + ": " + menu.getMenu().getItem(i).getTitle());
        if (ShadowToast.getTextOfLatestToast() != null)
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        // Clearing the toasts stops one step's toast from printing again at the next step.
        ShadowToast.reset();
    }

    /**
     * Walks the view tree depth first and prints one line per shown value. The order of the checks
     * matters: Spinner is an AdapterView, CheckBox is a TextView, and lists and other specific
     * types are caught before the generic ViewGroup case that recurses into children. An empty
     * text view falls through, so it prints only as a clickable [name].
     */
    private static void print(View view, String indent) {
        // Hidden and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Only ids of the app's own resources (top byte 0x7f) are looked up; framework ids and ids
        // made at run time print with no name instead of failing the lookup.
        String name = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof Spinner)
            System.out.println(indent + name + ": " + ((Spinner) view).getSelectedItem());
        else if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            System.out.println(indent + name + " (" + list.getAdapter().getCount() + " items)");
            // At most the first 12 items are printed, each from a newly made item view that is
            // marked [x] when it reports itself as selected.
            for (int i = 0; i < list.getAdapter().getCount() && i < 12; i++) {
                View item = list.getAdapter().getView(i, null, list);
                String text = item instanceof TextView ? ((TextView) item).getText().toString() : String.valueOf(list.getAdapter().getItem(i));
                System.out.println(indent + "  #" + i + (item.isSelected() ? " [x] " : " ") + text.replace("\n", " / "));
            }
            if (name.equals("list_View") && TelaGeraNumeros.numsPreenche_aux != null) {
                System.out.println(indent + "selected: " + String.join(" ; ", TelaGeraNumeros.numsPreenche_aux));
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(indent + name + ": " + ((TextView) view).getText().toString().replace("\n", " / ")
                    + (view instanceof CheckBox ? (((CheckBox) view).isChecked() ? " [x]" : " [ ]") : ""));
        else if (view instanceof LineChart && ((LineChart) view).getData() != null)
            for (ILineDataSet set : ((LineChart) view).getData().getDataSets()) {
                StringBuilder points = new StringBuilder();
                // Each point prints as x:y with both values cut to int, so x 3.7 and y 12.2 print
                // as 3:12.
                for (int i = 0; i < set.getEntryCount(); i++)
                    points.append(" ").append((int) set.getEntryForIndex(i).getX()).append(":").append((int) set.getEntryForIndex(i).getY());
                System.out.println(indent + name + " " + set.getLabel() + ":" + points);
            }
        else if (view instanceof WebView) {
            // No page loads here: the page's end is played once, and the script it runs is printed.
            ShadowWebView web = shadowOf((WebView) view);
            if (web.getLastEvaluatedJavascript() == null)
                web.getWebViewClient().onPageFinished((WebView) view, web.getLastLoadedUrl());
            // Prints null when the page end evaluated no script.
            System.out.println(indent + name + ": " + web.getLastEvaluatedJavascript());
        } else if (view instanceof RangeSlider)
            System.out.println(indent + name + ": " + ((RangeSlider) view).getValues());
        else if (view instanceof SeekBar)
            System.out.println(indent + name + ": " + ((SeekBar) view).getProgress());
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent);
        else if (!name.isEmpty() && view.isClickable())
            System.out.println(indent + "[" + name + "]");
    }
}
