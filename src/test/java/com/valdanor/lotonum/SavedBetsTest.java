/*
 * Checks the number screen's saved-bet features under Robolectric: history and winners listings,
 * saving, removing, sharing, sending selected bets to the betting site in a WebView, and the delay
 * and trend statistics screens. Each test queues a reply per backend script in the Backend rule
 * and opens the screen through the Screen helpers. It then triggers a menu item or a tap and reads
 * what came out: the captured request, the adapter items, TelaGeraNumeros' static fields, toasts
 * or started intents. The screen keeps its selection and share text in static fields, so each
 * assertion reads them right after the action that set them.
 */
package com.valdanor.lotonum;

import static com.valdanor.lotonum.Backend.waitFor;
import static com.valdanor.lotonum.Screen.menu;
import static com.valdanor.lotonum.Screen.open;
import static com.valdanor.lotonum.Screen.popup;
import static com.valdanor.lotonum.Screen.tapItem;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SavedBetsTest {

    /**
     * User part of every request URL, with %s taking the game name. userid and token match
     * MainActivity.v_user and v_token10 as set by Screen.open, so the ten-character token is the
     * one sent, not the full one.
     */
    private static final String USER = "jogo=%s&userid=42&token=abcdefghij";
    @Rule
    public final Backend backend = new Backend();

    /**
     * Both the history and the winners listings fill this one list view, so every test reads its
     * items through this adapter.
     */
    private static ListAdapter list(TelaGeraNumeros screen) {
        return ((ListView) screen.findViewById(R.id.list_View)).getAdapter();
    }

    /** Opens the game's screen, lists what the backend answers to the menu item and waits for it. */
    private TelaGeraNumeros listed(String game, int item, String script, String reply) throws Exception {
        // The reply is queued before the menu tap so the request the menu item fires finds an
        // answer waiting.
        backend.replies.put(script, reply);
        TelaGeraNumeros screen = open(game);
        menu(screen, item);
        // Waits for the script's request first, then polls until trava_busca is false, which the
        // tests treat as the end of the fetch and listing.
        backend.request(script);
        waitFor(() -> !TelaGeraNumeros.trava_busca);
        return screen;
    }

    /**
     * Takes the next activity the screen started and checks that it targets the expected class. It
     * then builds that activity from the same intent so its extras reach it.
     */
    private <T extends android.app.Activity> T follow(TelaGeraNumeros screen, Class<T> type) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Resetting the shadow after reading makes the next call wait for a new toast instead of
     * returning this one again.
     */
    private String toast() throws Exception {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    @Test
    public void historyListsTheSavedBets() throws Exception {
        // TIMEMANIA goes through the _comp script, and each reply bet carries numbers:team. The
        // team shows on a second line as "Time 3", and the share text numbers the bets from 1°.
        TelaGeraNumeros screen = listed("TIMEMANIA", R.id.historico, "historico_comp.php", "01-02-03-04-05-06-07-08-09-10:3");
        // subscribed=N comes from isSubscribedText, which Screen.open sets to "N".
        assertEquals("historico_comp.php?" + String.format(USER, "TIMEMANIA") + "&subscribed=N", backend.request("historico_comp.php"));
        assertEquals("01-02-03-04-05-06-07-08-09-10\nTime 3", list(screen).getItem(0));
        assertTrue(TelaGeraNumeros.s_compart.endsWith("1°: 01-02-03-04-05-06-07-08-09-10 - Time 3"));
    }

    @Test
    public void selectsSavesAndRemovesBets() throws Exception {
        // Two bets separated by |. Tapping position 1 selects only the second one, which then is
        // the whole of numsPreenche_aux.
        TelaGeraNumeros screen = listed("MEGASENA", R.id.historico, "historico.php", "01-02-03-04-05-06|07-08-09-10-11-12");
        tapItem(screen.getWindow().getDecorView(), R.id.list_View, 1);
        assertArrayEquals(new String[]{"07-08-09-10-11-12"}, TelaGeraNumeros.numsPreenche_aux);
        // A reply of "1" counts as success and gives the salva_sucesso toast.
        backend.replies.put("salva.php", "1");
        menu(screen, R.id.salvar);
        // quant is the number of selected bets, and each one follows as jogo0, jogo1 and so on.
        assertEquals("salva.php?" + String.format(USER, "MEGASENA") + "&quant=1&jogo0=07-08-09-10-11-12", backend.request("salva.php"));
        assertEquals(screen.getString(R.string.salva_sucesso), toast());

        // Selecting all puts both listed bets into numsPreenche_aux, so the removal request
        // carries quant=2 with jogo0 and jogo1.
        menu(screen, R.id.seleciona_todos);
        assertEquals(2, TelaGeraNumeros.numsPreenche_aux.length);
        backend.replies.put("remove.php", "1");
        menu(screen, R.id.lixeira);
        assertTrue(backend.request("remove.php").endsWith("&quant=2&jogo0=01-02-03-04-05-06&jogo1=07-08-09-10-11-12"));
        assertEquals(screen.getString(R.string.remove_sucesso), toast());

        // Tapping both rows again deselects them. With nothing selected, numsPreenche_aux goes
        // back to null rather than an empty array.
        tapItem(screen.getWindow().getDecorView(), R.id.list_View, 0, 1);
        assertNull(TelaGeraNumeros.numsPreenche_aux);
    }

    @Test
    public void winnersCheckCountsTheHits() throws Exception {
        // Item 0 of the winners reply is the draw header with the drawn numbers, and each later
        // item is a saved bet checked against it.
        TelaGeraNumeros screen = listed("MEGASENA", R.id.vencedores, "vencedores.php",
                "Concurso 2801 - 07/12/2026|01-02-03-04-05-06|01-02-03-10-20-30|04-40-41-42-43-44");
        assertEquals("vencedores.php?" + String.format(USER, "MEGASENA"), backend.request("vencedores.php"));
        assertEquals("Concurso 2801 - 07/12/2026\n01-02-03-04-05-06", list(screen).getItem(0));
        // 01, 02 and 03 are in the draw, so this bet has 3 hits. The next bet shares only 04 and
        // gets the singular "1 acerto".
        assertEquals("3 acertos\n01-02-03-10-20-30", list(screen).getItem(1));
        assertEquals("1 acerto\n04-40-41-42-43-44", list(screen).getItem(2));
        assertTrue(TelaGeraNumeros.verVencedores);
    }

    @Test
    public void shareSendsTheBetsAsText() throws Exception {
        // The share text's header uses the game's title and the concurso extra 2801 passed by
        // Screen.open.
        TelaGeraNumeros screen = listed("QUINA", R.id.historico, "historico.php", "01-02-03-04-05");
        screen.findViewById(R.id.ButCompartilha).performClick();
        // ButCompartilha starts a chooser that wraps a plain-text send intent carrying s_compart.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals(TelaGeraNumeros.s_compart, send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(TelaGeraNumeros.s_compart.endsWith("Quina Concurso: 2801\n1°: 01-02-03-04-05"));
    }

    @Test
    public void bettingSiteGetsTheSelectedBets() throws Exception {
        TelaGeraNumeros screen = listed("MEGASENA", R.id.historico, "historico.php", "01-02-03-04-05-06-07");
        // Selects the only bet, which has seven numbers.
        tapItem(screen.getWindow().getDecorView(), R.id.list_View, 0);
        menu(screen, R.id.faz_caixa);
        WebViewActivity site = follow(screen, WebViewActivity.class);
        WebView web = site.findViewById(R.id.webview);
        // The shadow WebView loads nothing, so onPageFinished is called by hand to make the client
        // evaluate its script. The script clicks aumentarnumero before n01, then each number up to
        // n07, then adds the bet to the cart and opens the cart.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        String script = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("silce-web/#/mega-sena';document.getElementById('aumentarnumero').click();"
                + "document.getElementById('n01').click();"));
        assertTrue(script.endsWith("document.getElementById('n07').click();document.getElementById('colocarnocarrinho').click();"
                + "document.getElementById('carrinho').click();"));

        // Tapping row 1 selects the saved bet under the draw header. For a bet taken from the
        // winners listing, the site script ends on the bets page with no number clicks.
        screen = listed("MEGASENA", R.id.vencedores, "vencedores.php", "Concurso 2801|01-02-03-04-05-06|01-02-03-04-05-06-07");
        tapItem(screen.getWindow().getDecorView(), R.id.list_View, 1);
        menu(screen, R.id.faz_caixa);
        site = follow(screen, WebViewActivity.class);
        web = site.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, "");
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().endsWith("silce-web/#/apostas';"));
    }

    @Test
    public void statisticsOpenDelaysAndTrends() throws Exception {
        // The delays reply is number:delay pairs. The trends reply is two series separated by |.
        backend.replies.put("leAtraso.php", "1:4|2:0|3:9");
        backend.replies.put("leGrafico.php", "5-7-9|10-12-14");
        TelaGeraNumeros screen = open("MEGASENA");
        menu(screen, R.id.stats);
        // The stats menu item opens a popup with one choice for delays and one for trends.
        popup().findViewById(R.id.atrasadas).performClick();
        atrasos delays = follow(screen, atrasos.class);
        // The delays request carries only the game, with no user fields.
        assertEquals("leAtraso.php?jogo=MEGASENA", backend.request("leAtraso.php"));
        GridLayout grid = delays.findViewById(R.id.gridLayout);
        // There is one TextView per pair, first ordered by delay from largest, with the number
        // zero-padded: 3:9 shows as "03:9" at the top.
        waitFor(() -> grid.getChildCount() == 3);
        assertEquals("03:9", ((TextView) grid.getChildAt(0)).getText().toString());
        // After ordena the grid is ordered by number, so "01:4" comes first.
        delays.findViewById(R.id.ordena).performClick();
        assertEquals("01:4", ((TextView) grid.getChildAt(0)).getText().toString());

        popup().findViewById(R.id.grafico).performClick();
        lineGraph trends = follow(screen, lineGraph.class);
        LineChart chart = trends.findViewById(R.id.chart);
        waitFor(() -> chart.getData() != null);
        LineData data = chart.getData();
        // Each |-separated series becomes one dataset, and the second is labelled P2.
        assertEquals(2, data.getDataSets().size());
        assertEquals("P2", data.getDataSets().get(1).getLabel());
        // The first point's x is 2798. The second series' third point takes its last value, 14, as
        // y.
        assertEquals(2798f, data.getDataSets().get(0).getEntryForIndex(0).getX(), 0);
        assertEquals(14f, data.getDataSets().get(1).getEntryForIndex(2).getY(), 0);
    }

    /** BuscaVencedores: the better of DUPLA's two draws, trevos, the month, and LOTOMANIA's 100 not counted as 10. */
    @Test
    public void winnersRules() throws Exception {
        // DUPLA has two draws. This bet shares only 01 with the first draw and 10 to 13 with the
        // second, so the better result is reported with "2° jogo".
        TelaGeraNumeros screen = listed("DUPLA", R.id.vencedores, "vencedores.php",
                "Concurso 2771|01-02-03-04-05-06|10-11-12-13-14-15|10-11-12-13-01-30");
        assertEquals("2° jogo: 4 acertos\n10-11-12-13-01-30", list(screen).getItem(1));

        // +Milionária bets carry trevos after the colon. Here 01 and 02 match and trevo 4 matches,
        // and the trevos show on a third line.
        screen = listed("MILIO", R.id.vencedores, "vencedores.php", "Concurso 311|01-02-03-04-05-06:1-4|01-02-20-21-22-23:2-4");
        assertEquals("2 acertos e 1 trevo\n01-02-20-21-22-23\n2-4", list(screen).getItem(1));

        // The complement is a month index: 5 shows as Maio. A bet whose month equals the drawn one
        // gets "e Mês da Sorte", while month 6 shows Junho without it.
        screen = listed("DIASORTE", R.id.vencedores, "vencedores.php", "Concurso 1021|01-02-03-04-05-06-07:5|01-02-20-21-22-23-24:5|01-02-20-21-22-23-24:6");
        assertEquals("Concurso 1021\n01-02-03-04-05-06-07\nMaio", list(screen).getItem(0));
        assertEquals("2 acertos e Mês da Sorte\n01-02-20-21-22-23-24\nMaio", list(screen).getItem(1));
        assertEquals("2 acertos\n01-02-20-21-22-23-24\nJunho", list(screen).getItem(2));

        // Builds 50 numbers, 01 to 49 without 10, plus 99 and 100. The draw holds 10 and 51 to 69,
        // so the result is 0 hits only if 100 is not read as 10.
        StringBuilder bet = new StringBuilder("01");
        for (int n = 2; n <= 49; n++)
            if (n != 10)
                bet.append(String.format("-%02d", n));
        bet.append("-99-100");
        screen = listed("LOTOMANIA", R.id.vencedores, "vencedores.php", "Concurso 2721|10-51-52-53-54-55-56-57-58-59-60-61-62-63-64-65-66-67-68-69|" + bet);
        assertTrue(list(screen).getItem(1).toString().startsWith("0 acertos\n"));

        // A message in a bet's place is listed as it came.
        screen = listed("MEGASENA", R.id.vencedores, "vencedores.php", "Concurso 2801|01-02-03-04-05-06|Você não tem jogos salvos.");
        assertEquals("Você não tem jogos salvos.", list(screen).getItem(1));

        // A reply with no | is a single message, shown as the only item.
        screen = listed("DUPLA", R.id.vencedores, "vencedores.php", "Usuário não identificado.");
        assertEquals("Usuário não identificado.", list(screen).getItem(0));
    }

    /** RemoveSalvaJogos: the _comp scripts, and what a failed save or removal shows, with no bets selected too. */
    @Test
    public void saveAndRemoveRules() throws Exception {
        // DIASORTE uses the _comp scripts, and the saved bet keeps its ":5" month in jogo0.
        TelaGeraNumeros screen = listed("DIASORTE", R.id.historico, "historico_comp.php", "01-02-03-04-05-06-07:5");
        tapItem(screen.getWindow().getDecorView(), R.id.list_View, 0);
        // A save reply other than "1" is shown word for word as the toast.
        backend.replies.put("salva_comp.php", "Limite de jogos salvos atingido.");
        menu(screen, R.id.salvar);
        assertEquals("salva_comp.php?" + String.format(USER, "DIASORTE") + "&quant=1&jogo0=01-02-03-04-05-06-07:5", backend.request("salva_comp.php"));
        assertEquals("Limite de jogos salvos atingido.", toast());

        backend.replies.put("remove_comp.php", "Nenhum desses jogos estava salvo.");
        // A failed removal shows remove_erro, not the server's text.
        menu(screen, R.id.lixeira);
        assertEquals(screen.getString(R.string.remove_erro), toast());

        // With no reply queued for the script, the save ends in the falha_internet toast.
        backend.replies.remove("salva_comp.php");
        menu(screen, R.id.salvar);
        assertEquals(screen.getString(R.string.falha_internet), toast());

        // Running RemoveSalvaJogos directly with numsPreenche_aux null also ends in remove_erro.
        TelaGeraNumeros.numsPreenche_aux = null;
        new RemoveSalvaJogos(screen, true).execute();
        assertEquals(screen.getString(R.string.remove_erro), toast());
    }

    /** atrasos keeps an empty grid and warns on a reply that is not a list of delays. */
    @Test
    public void delaysBadReply() throws Exception {
        backend.replies.put("leAtraso.php", "Pedido inválido.");
        // atrasos reads the game from MainActivity.vg_jogo, which is set here because Screen.open
        // is not used.
        MainActivity.vg_jogo = "QUINA";
        atrasos delays = Robolectric.buildActivity(atrasos.class).setup().get();
        // Waits for the request before the toast is read.
        backend.request("leAtraso.php");
        assertEquals("Erro ao buscar dados.", toast());
        assertEquals(0, ((GridLayout) delays.findViewById(R.id.gridLayout)).getChildCount());
    }
}
