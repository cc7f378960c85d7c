/*
 * Checks how the number-generation screen turns its controls, menu popups and filter sliders into
 * the query of a generation script, and how replies show in the list and share text. Most tests
 * tap through the Screen helpers and read the captured request via generate. The ConnectDB tests
 * set TelaGeraNumeros' static filters by hand and build ConnectDB, whose constructor leaves the
 * URL in ConnectDB.URL_string. formataJogo's line breaking is checked on plain strings.
 */
package com.valdanor.lotonum;

import static com.valdanor.lotonum.Backend.waitFor;
import static com.valdanor.lotonum.Screen.menu;
import static com.valdanor.lotonum.Screen.open;
import static com.valdanor.lotonum.Screen.popup;
import static com.valdanor.lotonum.Screen.tapItem;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.slider.RangeSlider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TelaGeraNumerosTest {

    /**
     * Unlike the saved-bets template, subscribed=N is always part of the user fragment here.
     */
    private static final String USER = "jogo=%s&userid=42&token=abcdefghij&subscribed=N";
    @Rule
    public final Backend backend = new Backend();

    /** Taps idGerar and waits for the list; returns the request sent. */
    private String generate(TelaGeraNumeros screen, String script) throws Exception {
        // Taps generate, waits for the script's request, then polls trava_busca until the listing
        // is done.
        screen.findViewById(R.id.idGerar).performClick();
        String request = backend.request(script);
        waitFor(() -> !TelaGeraNumeros.trava_busca);
        return request;
    }

    private static ListView list(TelaGeraNumeros screen) {
        return screen.findViewById(R.id.list_View);
    }

    /**
     * Opens the filter's popup from the menu, sets the RangeSlider to from..to and confirms with
     * blz.
     */
    private static void slide(int item, TelaGeraNumeros screen, float from, float to) {
        menu(screen, item);
        ((RangeSlider) popup().findViewById(R.id.slider)).setValues(from, to);
        popup().findViewById(R.id.blz).performClick();
    }

    @Test
    public void generatesTheChosenBets() throws Exception {
        backend.replies.put("gerapadrao.php", "01-02-03-04-05-06-07|10-20-30-40-50-55-60|02-12-22-32-42-52-58");
        TelaGeraNumeros screen = open("MEGASENA");
        ((SeekBar) screen.findViewById(R.id.idseekBar)).setProgress(3);
        ((Spinner) screen.findViewById(R.id.numeros_cartela)).setSelection(1);
        // The share button stays hidden until bets are listed.
        assertEquals(View.GONE, screen.findViewById(R.id.ButCompartilha).getVisibility());
        String request = generate(screen, "gerapadrao.php");
        assertEquals("gerapadrao.php?quant=3&marcados=7&" + String.format(USER, "MEGASENA"), request);
        assertEquals(3, list(screen).getAdapter().getCount());
        assertEquals("10-20-30-40-50-55-60", list(screen).getAdapter().getItem(1));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ButCompartilha).getVisibility());
        assertTrue(TelaGeraNumeros.s_compart.contains("Mega-Sena Concurso: 2801\n1°: 01-02-03-04-05-06-07"));
        // The seek bar's maximum is v_maxJogos - 1.
        assertEquals(TelaGeraNumeros.v_maxJogos - 1, ((SeekBar) screen.findViewById(R.id.idseekBar)).getMax());
    }

    /** The mirror (LOTOMANIA) and trevos (MILIO) choices reach their requests; other games hide them. */
    @Test
    public void mirrorAndTrevoChoices() throws Exception {
        // A message with no bets is listed, and the share button stays hidden.
        backend.replies.put("lotomania.php", "Nenhum jogo atende aos filtros escolhidos.");
        TelaGeraNumeros screen = open("LOTOMANIA");
        assertEquals(View.GONE, screen.findViewById(R.id.trevos_cartela).getVisibility());
        ((CheckBox) screen.findViewById(R.id.espelho)).setChecked(true);
        // lotomania.php takes num_sequences instead of quant, and the checked mirror box adds
        // espelho=S.
        assertEquals("lotomania.php?num_sequences=1&espelho=S&" + String.format(USER, "LOTOMANIA"), generate(screen, "lotomania.php"));
        assertEquals("Nenhum jogo atende aos filtros escolhidos.", list(screen).getAdapter().getItem(0));
        assertEquals(View.GONE, screen.findViewById(R.id.ButCompartilha).getVisibility());

        backend.replies.put("geramilio.php", "01-02-03-04-05-06:1-2-3");
        screen = open("MILIO");
        assertEquals(View.GONE, screen.findViewById(R.id.espelho).getVisibility());
        ((Spinner) screen.findViewById(R.id.trevos_cartela)).setSelection(1);
        // Trevos spinner position 1 gives marcadosaux=3.
        assertEquals("geramilio.php?quant=1&marcadosaux=3&marcados=6&" + String.format(USER, "MILIO"), generate(screen, "geramilio.php"));
        // Trevos after the colon go on a second line.
        assertEquals("01-02-03-04-05-06\n1-2-3", list(screen).getAdapter().getItem(0));
    }

    @Test
    public void includesAndExcludesNumbers() throws Exception {
        backend.replies.put("gerapadrao.php", "05-13-20-30-40-50");
        TelaGeraNumeros screen = open("QUINA");
        menu(screen, R.id.inclui);
        // Grid positions are numbers minus one. Tapping 4, 12 and 20 selects 5, 13 and 21, and
        // tapping 12 again drops 13, leaving a count of 2.
        tapItem(popup(), R.id.gView, 4, 12, 20);
        tapItem(popup(), R.id.gView, 12);
        assertEquals(screen.getString(R.string.QuantSelect) + " 2", ((TextView) popup().findViewById(R.id.contador)).getText());
        popup().findViewById(R.id.blz).performClick();
        menu(screen, R.id.exclui);
        // Positions 0, 4 and 79 mean 1, 5 and 80. 5 is already included, so only two are excluded
        // and vQuantExclui is 2.
        tapItem(popup(), R.id.gView, 0, 4, 79);
        popup().findViewById(R.id.blz).performClick();
        // inclui_nums keeps slots: 13's slot 1 goes back to 0, so the request sends inc0 and inc2
        // with no inc1.
        assertArrayEquals(new int[]{5, 0, 21, 0, 0, 0, 0, 0, 0, 0, 0}, java.util.Arrays.copyOf(TelaGeraNumeros.inclui_nums, 11));
        assertEquals(2, TelaGeraNumeros.vQuantExclui);
        assertEquals("gerapadrao.php?quant=1&marcados=5&inc0=5&inc2=21&exc0=1&exc1=80&" + String.format(USER, "QUINA"),
                generate(screen, "gerapadrao.php"));

        menu(screen, R.id.inclui);
        // Clearing the inclusions leaves the exclusions, and only clearing the exclusions zeroes
        // their count.
        popup().findViewById(R.id.limpa).performClick();
        assertEquals(2, TelaGeraNumeros.vQuantExclui);
        menu(screen, R.id.exclui);
        popup().findViewById(R.id.limpa).performClick();
        assertEquals(0, TelaGeraNumeros.vQuantExclui);
    }

    @Test
    public void evenAndRepeatRanges() throws Exception {
        backend.replies.put("gerapadrao.php", "01-02-03-04-05-06");
        TelaGeraNumeros screen = open("DUPLA");
        // With six numbers on DUPLA, the even range starts at 0 to 6.
        assertArrayEquals(new float[]{0, 6}, TelaGeraNumeros.quant_pares_ini, 0);
        slide(R.id.pares, screen, 2, 4);
        slide(R.id.rep_ant, screen, 1, 6);
        assertArrayEquals(new float[]{2, 4}, TelaGeraNumeros.quant_pares, 0);
        // Both even bounds differ from 0 to 6 and are sent. Of the repeat range 1 to 6, only
        // min_repete_antes appears.
        assertEquals("gerapadrao.php?quant=1&marcados=6&par_menor=2&par_maior=4&min_repete_antes=1&" + String.format(USER, "DUPLA"),
                generate(screen, "gerapadrao.php"));
        ((Spinner) screen.findViewById(R.id.numeros_cartela)).setSelection(2);
        // Runs pending main-looper work so the spinner's selection is handled before the asserts.
        Backend.idle();
        // Choosing eight numbers widens the initial even range to 0 to 8, while the chosen 2 to 4
        // stays.
        assertArrayEquals(new float[]{0, 8}, TelaGeraNumeros.quant_pares_ini, 0);
        assertArrayEquals(new float[]{2, 4}, TelaGeraNumeros.quant_pares, 0);

        menu(screen, R.id.pares);
        // limpa then blz resets quant_pares to the initial range.
        popup().findViewById(R.id.limpa).performClick();
        popup().findViewById(R.id.blz).performClick();
        assertArrayEquals(TelaGeraNumeros.quant_pares_ini, TelaGeraNumeros.quant_pares, 0);
    }

    @Test
    public void primeAndFibonacciRanges() throws Exception {
        backend.replies.put("loto.php", "01-02-03-04-05-06-07-08-09-10-11-12-13-14-15");
        TelaGeraNumeros screen = open("LOTOFACIL");
        slide(R.id.primos, screen, 3, 6);
        slide(R.id.fibo, screen, 0, 5);
        // Primes 3 to 6 send both bounds. Fibonacci 0 to 5 sends only fibo_maior.
        assertEquals("loto.php?quant=1&marcados=15&primo_menor=3&primo_maior=6&fibo_maior=5&" + String.format(USER, "LOTOFACIL"),
                generate(screen, "loto.php"));
    }

    @Test
    public void monthTeamAndTrevoChoices() throws Exception {
        backend.replies.put("geracomplementar.php", "01-02-03-04-05-06-07:5");
        TelaGeraNumeros screen = open("DIASORTE");
        menu(screen, R.id.unico);
        // Positions 1 and 4 are months 2 and 5, sent as incunico0 and incunico1. The first choice
        // sets primeira_unico to 1.
        tapItem(popup(), R.id.gViewMeses, 1, 4);
        assertEquals(1, TelaGeraNumeros.primeira_unico);
        assertEquals(2, TelaGeraNumeros.quant_unico);
        popup().findViewById(R.id.blz).performClick();
        assertEquals("geracomplementar.php?quant=1&marcados=7&incunico0=2&incunico1=5&" + String.format(USER, "DIASORTE"),
                generate(screen, "geracomplementar.php"));
        assertEquals("01-02-03-04-05-06-07\nMaio", list(screen).getAdapter().getItem(0));

        screen = open("TIMEMANIA");
        // TIMEMANIA's choice grid allows up to 80.
        assertEquals(80, TelaGeraNumeros.maxUnico);
        menu(screen, R.id.unico);
        // After textoDesc, the first selection sets primeira_unico to 2 instead of 1. Tapping the
        // same item again clears both the count and primeira_unico.
        popup().findViewById(R.id.textoDesc).performClick();
        tapItem(popup(), R.id.gViewMeses, 9);
        assertEquals(2, TelaGeraNumeros.primeira_unico);
        assertTrue(TelaGeraNumeros.meses.get(0).get(9).isSelected());
        tapItem(popup(), R.id.gViewMeses, 9);
        assertEquals(0, TelaGeraNumeros.quant_unico);
        assertEquals(0, TelaGeraNumeros.primeira_unico);

        screen = open("MILIO");
        menu(screen, R.id.unicoTrevo);
        // Three taps leave only two trevos chosen, with the third unselected.
        tapItem(popup(), R.id.gViewMeses, 0, 1, 2);
        assertEquals(2, TelaGeraNumeros.quant_unico);
        assertFalse(TelaGeraNumeros.trevos.get(2).isSelected());
    }

    @Test
    public void rulesPopupShowsTheFilters() {
        TelaGeraNumeros screen = open("MEGASENA");
        screen.findViewById(R.id.verRegras).performClick();
        // With no filters set, the rules popup shows sem_restricao. After including 10 and
        // choosing evens 1 to 6, it lists both.
        assertEquals(screen.getString(R.string.sem_restricao), ((TextView) popup().findViewById(R.id.poptexto)).getText());
        popup().findViewById(R.id.blz).performClick();
        menu(screen, R.id.inclui);
        tapItem(popup(), R.id.gView, 9);
        popup().findViewById(R.id.blz).performClick();
        slide(R.id.pares, screen, 1, 6);
        screen.findViewById(R.id.verRegras).performClick();
        assertEquals("Números incluídos: 10\nNúmeros pares: de 1 a 6", ((TextView) popup().findViewById(R.id.poptexto)).getText());
    }

    /** Each game's menu holds its own filters. */
    @Test
    public void menusPerGame() {
        // Pairs a game with the name of a menu id that must exist on its screen. getIdentifier
        // turns the name into the id, and only LOTOFACIL offers fibo.
        String[][] games = {{"LOTOFACIL", "primos"}, {"MEGASENA", "pares"}, {"DIASORTE", "unico"}, {"TIMEMANIA", "unico"}, {"MILIO", "unicoTrevo"}};
        for (String[] game : games) {
            TelaGeraNumeros screen = open(game[0]);
            screen.findViewById(R.id.menu).performClick();
            android.view.Menu items = ShadowPopupMenu.getLatestPopupMenu().getMenu();
            int id = screen.getResources().getIdentifier(game[1], "id", screen.getPackageName());
            assertTrue(game[0], items.findItem(id) != null);
            assertEquals(game[0], game[0].equals("LOTOFACIL"), items.findItem(R.id.fibo) != null);
            assertTrue(items.findItem(R.id.historico) != null && items.findItem(R.id.stats) != null);
        }
    }

    /** ConnectDB keeps slot indexes and drops the other filters once every number is included. */
    @Test
    public void connectDbSlotsAndFullInclusion() {
        // The statics are set after open so they override what the screen set.
        open("LOTOFACIL");
        TelaGeraNumeros.inclui_nums = new int[]{7, 0, 13, 0, 0, 0};
        TelaGeraNumeros.exclui_nums = new int[]{0, 22, 0};
        TelaGeraNumeros.vQuantExclui = 3;
        TelaGeraNumeros.quant_primos = new float[]{2, 9};
        TelaGeraNumeros.quant_pares = new float[]{1, 6};
        TelaGeraNumeros.quant_pares_ini = new float[]{0, 6};
        new ConnectDB(RuntimeEnvironment.getApplication(), 2, 6, 0, new ArrayList<>(), null);
        // quant 2 and marcados 6 with no trevos. Inclusions and exclusions keep their slot
        // numbers, and primes 2 to 9 send only primo_menor. Evens 1 to 6 against an initial 0 to 6
        // send only par_menor.
        assertTrue(ConnectDB.URL_string, ConnectDB.URL_string.contains("loto.php?quant=2&marcados=6&primo_menor=2&inc0=7&inc2=13&exc1=22&par_menor=1&jogo="));

        TelaGeraNumeros.inclui_nums = new int[]{1, 2, 3, 4, 5, 6};
        // Once six of six numbers are included, only the inc parameters come before jogo=, and
        // primes, evens and exclusions are dropped.
        new ConnectDB(RuntimeEnvironment.getApplication(), 2, 6, 0, new ArrayList<>(), null);
        assertTrue(ConnectDB.URL_string, ConnectDB.URL_string.contains("&inc5=6&jogo=LOTOFACIL"));
    }

    /** On +Milionária the filters stay unless every number and every trevo is included. */
    @Test
    public void connectDbMilionariaCondition() {
        open("MILIO");
        TelaGeraNumeros.inclui_nums = new int[]{1, 2, 3, 4, 5, 6};
        TelaGeraNumeros.exclui_nums = new int[]{9};
        TelaGeraNumeros.vQuantExclui = 1;
        TelaGeraNumeros.trevos.get(0).setSelected(true);
        TelaGeraNumeros.trevos.get(3).setSelected(true);
        TelaGeraNumeros.quant_unico = 2;
        TelaGeraNumeros.primeira_unico = 1;
        TelaGeraNumeros.qMarcadosTrevo = 2;
        new ConnectDB(RuntimeEnvironment.getApplication(), 1, 6, 2, new ArrayList<>(), null);
        // Trevos 0 and 3 are sent as 1 and 4. With qMarcadosTrevo 2, every trevo is included too,
        // so the exclusion is dropped.
        assertTrue(ConnectDB.URL_string, ConnectDB.URL_string.contains("&incunico0=1&incunico1=4&inc0=1"));
        assertFalse(ConnectDB.URL_string.contains("exc0"));

        TelaGeraNumeros.qMarcadosTrevo = 3;
        // With three trevos marked and two included, not everything is fixed, so exc0=9 stays.
        new ConnectDB(RuntimeEnvironment.getApplication(), 1, 6, 3, new ArrayList<>(), null);
        assertTrue(ConnectDB.URL_string.contains("&exc0=9"));

        TelaGeraNumeros.primeira_unico = 2;
        new ConnectDB(RuntimeEnvironment.getApplication(), 1, 6, 3, new ArrayList<>(), null);
        // primeira_unico 2 turns the trevos into excunico, and the number exclusion stays.
        assertTrue(ConnectDB.URL_string.contains("&excunico0=1&excunico1=4") && ConnectDB.URL_string.contains("&exc0=9"));
    }

    /** A complement index outside unicoDesc shows the numbers alone. */
    @Test
    public void complementOutOfRange() throws Exception {
        // Index 12 shows Dezembro, while 13 and 0 fall outside unicoDesc and show the numbers
        // alone.
        backend.replies.put("geracomplementar.php", "01-02-03-04-05-06-07:13|01-02-03-04-05-06-08:12|01-02-03-04-05-06-09:0");
        TelaGeraNumeros screen = open("DIASORTE");
        generate(screen, "geracomplementar.php");
        assertEquals("01-02-03-04-05-06-07", list(screen).getAdapter().getItem(0));
        assertEquals("01-02-03-04-05-06-08\nDezembro", list(screen).getAdapter().getItem(1));
        assertEquals("01-02-03-04-05-06-09", list(screen).getAdapter().getItem(2));
    }

    @Test
    public void formataJogoLineBreaks() {
        // Six numbers stay on one line. Eleven break after the sixth, and twenty break after the
        // tenth, with 100 shown as 00.
        assertEquals("01-02-03-04-05-06", ConnectDB.formataJogo("01-02-03-04-05-06"));
        assertEquals("01-02-03-04-05-06\n07-08-09-10-11", ConnectDB.formataJogo("01-02-03-04-05-06-07-08-09-10-11"));
        StringBuilder twenty = new StringBuilder("01");
        for (int n = 2; n <= 19; n++)
            twenty.append(String.format("-%02d", n));
        twenty.append("-100");
        assertEquals("01-02-03-04-05-06-07-08-09-10\n11-12-13-14-15-16-17-18-19-00", ConnectDB.formataJogo(twenty.toString()));
    }
}
