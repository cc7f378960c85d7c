/*
 * Exercises MainActivity and the screens it starts against a Backend rule. setUp gives each script
 * a default reply and clears static state. start launches the main screen and waits until the user
 * code is known and the notice request has been sent. Each test then taps views and checks popups,
 * stored preferences, started intents and the requests the server received. Popups are read as the
 * latest showing popup window, and sounds are checked through the shadows of the media players the
 * code creates.
 */
package com.valdanor.lotonum;

import static com.valdanor.lotonum.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final Backend backend = new Backend();
    /**
     * Filled by the create listener set in setUp, so the first entry is the first player created
     * in this test.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The user code "42" is what later assertions compare against; tests override single
        // entries before calling start.
        backend.replies.put("user.php", "42");
        backend.replies.put("notificacao.php", "");
        backend.replies.put("salvaSorteio.php", "1");
        backend.replies.put("savePurchaseToken.php", "1");
        // A new activity does not reset these static fields, so they are cleared here to give a
        // first launch with no subscription and no saved token.
        MainActivity.v_user = null;
        MainActivity.isSubscribed = false;
        MainActivity.purchaseToken = null;
        TelaGeraNumeros.purchase_token_saved = false;
        BillingClient.clearPurchases();
        // Every data source reports 500 ms and no preparation delay, so players can be prepared
        // and started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private MainActivity start() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returns only after the user is valid and the notice request was sent, so the main
        // screen's startup has finished when the test goes on.
        waitFor(() -> MainActivity.usuario_valido && backend.requests.stream().anyMatch(r -> r.startsWith("notificacao.php")));
        return main;
    }

    private static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup.getContentView() : null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void firstStartGetsTheUserCodeAndKeepsIt() throws Exception {
        start();
        String request = backend.request("user.php");
        // The token must have at least ten word characters, because v_token10 is its first ten.
        assertTrue(request, request.matches("user.php\\?token=\\w{10,}&versao=2.0147"));
        assertEquals("Loto App versão 2.0147\nCódigo de usuário: 42", MainActivity.txtInfoUser.getText().toString());
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFS, 0);
        assertEquals("42", prefs.getString(MainActivity.PREF_USER, null));
        assertEquals(MainActivity.v_token.substring(0, 10), MainActivity.v_token10);

        // a later start reads the stored code and token and asks for none
        String token = MainActivity.v_token;
        // Cleared so that the check below sees only the requests of the second start.
        backend.requests.clear();
        start();
        assertEquals(token, MainActivity.v_token);
        assertTrue(backend.requests.stream().noneMatch(r -> r.startsWith("user.php")));
        assertTrue(MainActivity.txtInfoUser.getText().toString().endsWith("42"));
    }

    @Test
    public void noticeShowsWithColoursAndSoundOnceTheUserIsKnown() throws Exception {
        // The first '|' part is the title and each further part becomes one line of text.
        backend.replies.put("notificacao.php", "Aviso|Mega-Sena acumulou|Jogue na Lotofácil");
        start();
        assertEquals("notificacao.php?userid=42", backend.request("notificacao.php"));
        waitFor(() -> popup() != null);
        View popup = popup();
        assertEquals("Aviso", text(popup, R.id.poptitulo));
        Spanned texto = (Spanned) ((TextView) popup.findViewById(R.id.poptexto)).getText();
        assertEquals("Mega-Sena acumulou\nJogue na Lotofácil", texto.toString());
        // Two colour spans are expected for these two lines.
        assertEquals(2, texto.getSpans(0, texto.length(), BackgroundColorSpan.class).length);
        // The notice's sound has started playing.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        popup.findViewById(R.id.blz).performClick();
        assertNull(popup());
    }

    @Test
    public void readMePopupShowsTheText() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.leia_me).performClick();
        assertEquals(main.getString(R.string.leia_meTexto), text(popup(), R.id.poptexto));
    }

    @Test
    public void aboutPopupShowsTheUserAndKeepsSoundAndDrawChoices() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.help).performClick();
        View popup = popup();
        assertEquals("Código de usuário: 42", text(popup, R.id.codUser));
        assertEquals(main.getString(R.string.som_ativo), text(popup, R.id.volume_texto));
        // Tapping volume turns the sound off, and the label changes with it.
        popup.findViewById(R.id.volume).performClick();
        assertFalse(MainActivity.somLigado);
        assertEquals(main.getString(R.string.som_desativo), text(popup, R.id.volume_texto));

        ((CheckBox) popup.findViewById(R.id.checkBox)).setChecked(true);
        // Checking the box sends the choice to the server at once.
        assertEquals("salvaSorteio.php?userid=42&sorteio=S", backend.request("salvaSorteio.php"));
        SharedPreferences prefs = main.getSharedPreferences(MainActivity.PREFS, 0);
        assertEquals("S", prefs.getString(MainActivity.PREF_SORTEIO, null));
        // The default is true, so a missing key fails as well: the sound choice must be stored as
        // false.
        assertFalse(prefs.getBoolean(MainActivity.PREF_SOM, true));
    }

    @Test
    public void socialButtonOpensTheLink() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.insta).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(main.getString(R.string.instagram), intent.getDataString());
    }

    @Test
    public void subscriptionShowsSixPagesAndStaysUnpaid() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.assinar).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        Assinatura assinatura = Robolectric.buildActivity(Assinatura.class, intent).setup().get();
        RecyclerView.Adapter<?> pages = ((ViewPager2) assinatura.findViewById(R.id.viewpager)).getAdapter();
        // The pager's adapter holds six pages.
        assertEquals(6, pages.getItemCount());

        // Tapping limpa and then blz leaves the subscription screen without a purchase.
        assinatura.findViewById(R.id.limpa).performClick();
        assinatura.findViewById(R.id.blz).performClick();
        assertFalse(MainActivity.isSubscribed);
        assertEquals("N", MainActivity.isSubscribedText);
        assertTrue(assinatura.isFinishing());
        // A request that never comes cannot be waited for, so a fixed pause gives any background
        // send time to happen before checking that none did.
        Thread.sleep(200);
        assertTrue(backend.requests.stream().noneMatch(r -> r.startsWith("savePurchaseToken.php")));
    }

    @Test
    public void recordedPurchaseMakesASubscriberAndSendsItsToken() throws Exception {
        // Recorded before start so the purchase already exists when the main screen looks for one.
        BillingClient.recordPurchase("ptk1");
        start();
        String request = backend.request("savePurchaseToken.php");
        // The request carries the user code, the purchase token and the first ten characters of
        // the token.
        assertEquals("savePurchaseToken.php?userid=42&ptoken=ptk1&token=" + MainActivity.v_token10, request);
        assertEquals("S", MainActivity.isSubscribedText);
        // Waits up to ten seconds for the token to count as saved.
        waitFor(() -> TelaGeraNumeros.purchase_token_saved);
    }

    @Test
    public void gameButtonOpensTheNumberScreenWithItsContest() throws Exception {
        // Only the QUINA entry matters here; its contest and special numbers must reach the
        // started intent.
        backend.replies.put("concursos.php", "{\"GAMEINFO\":{},\"QUINA\":{\"concurso\":\"6611\",\"especial\":\"6612\","
                + "\"estimativa\":\"R$ 1,00\",\"status\":\"Acumulou!\",\"dia\":\"07/12/2026\",\"venc\":\"0\"}}");
        MainActivity main = start();
        main.findViewById(R.id.imageButtonQuina).performClick();
        // The screen may start only after background work, so it is waited for rather than checked
        // at once.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TelaGeraNumeros.class.getName(), intent.getComponent().getClassName());
        assertEquals("QUINA", MainActivity.vg_jogo);
        assertEquals("6611", intent.getStringExtra("concurso"));
        assertEquals("6612", intent.getStringExtra("especial"));
    }

    @Test
    public void gameButtonBeforeTheUserIsKnownOnlyWarns() {
        // Without a reply, user.php gets a 404 and no user code is set; the tap comes right after
        // setup, with no waiting.
        backend.replies.remove("user.php");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.imageButtonMegasena).performClick();
        assertEquals(main.getString(R.string.falha_usuario), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** GetUser keeps only a plain number without leading zeros. */
    @Test
    public void userCodeCheck() throws Exception {
        // The three replies are a number with a leading zero, an error text and an empty body;
        // each must leave the user unknown with nothing stored.
        for (String reply : new String[]{"042", "Exception: refused", ""}) {
            MainActivity.v_user = null;
            backend.replies.put("user.php", reply);
            backend.requests.clear();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Waits for the request, then a pause and a looper run let the reply be handled before
            // the checks; the reply is the failure message.
            backend.request("user.php");
            Thread.sleep(200);
            Backend.idle();
            assertNull(reply, MainActivity.v_user);
            assertFalse(MainActivity.usuario_valido);
            assertNull(main.getSharedPreferences(MainActivity.PREFS, 0).getString(MainActivity.PREF_USER, null));
        }
    }

    /** PegaNotificacoes opens a popup only when text follows the title, with a game's colour cut at the text's end; the user counts as known after any reply. */
    @Test
    public void noticeSplit() throws Exception {
        // The three replies are a title with nothing after the bar, a title with no bar, and a
        // title with only a space after the bar; none of them may open a popup.
        for (String reply : new String[]{"Aviso|", "Aviso", "Aviso| "}) {
            backend.replies.put("notificacao.php", reply);
            backend.requests.clear();
            // Reset so that start waits for this run's reply instead of passing on the previous
            // one's flag.
            MainActivity.usuario_valido = false;
            start();
            Thread.sleep(100);
            Backend.idle();
            assertNull(reply, popup());
            assertTrue(MainActivity.usuario_valido);
        }
        backend.replies.put("notificacao.php", "Aviso|a|b|Dia de");
        start();
        waitFor(() -> popup() != null);
        Spanned texto = (Spanned) ((TextView) popup().findViewById(R.id.poptexto)).getText();
        // Example: "Aviso|a|b|Dia de" gives the title Aviso and the ten-character text "a\nb\nDia
        // de", so the first colour span must end at 10.
        assertEquals("a\nb\nDia de", texto.toString());
        assertEquals(texto.length(), texto.getSpanEnd(texto.getSpans(0, texto.length(), BackgroundColorSpan.class)[0]));
    }

    /** NotifChannels keeps existing channels and drops an older set only when none of the current one exists. */
    @Test
    public void channelRules() {
        NotifChannels app = (NotifChannels) RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // A channel with a current id but a name set elsewhere, plus a channel with an unknown id.
        NotificationChannel renamed = new NotificationChannel(NotifChannels.CHANNEL_QUINA_ID, "Minha Quina", NotificationManager.IMPORTANCE_LOW);
        manager.createNotificationChannel(renamed);
        manager.createNotificationChannel(new NotificationChannel("VELHO", "Velho", NotificationManager.IMPORTANCE_LOW));
        // Calling onCreate again reruns the channel setup on the same manager.
        app.onCreate();
        assertEquals("Minha Quina", manager.getNotificationChannel(NotifChannels.CHANNEL_QUINA_ID).getName().toString());
        assertTrue(manager.getNotificationChannel("VELHO") != null);

        // VELHO is left alone so that the next onCreate finds none of the current channels.
        for (NotificationChannel channel : manager.getNotificationChannels())
            if (!channel.getId().equals("VELHO"))
                manager.deleteNotificationChannel(channel.getId());
        app.onCreate();
        assertNull(manager.getNotificationChannel("VELHO"));
        // All nine current channels are created again.
        assertEquals(9, manager.getNotificationChannels().size());
    }
}
