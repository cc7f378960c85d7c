/*
 * Starts the app: it restores or creates the install's token and loads the sound and draw settings
 * from shared preferences. It then finds the user, either from preferences or through GetUser.
 * Only after the latch shows the user is known does it connect billing and fetch notices. A game
 * button needs a valid user; it downloads concursos.php, picks the entry for that game and opens
 * TelaGeraNumeros with its fields as extras. Billing results pass through leCompras to
 * onSubscriptionSuccess, and the public statics hold the state that other screens and tasks read.
 */
package com.valdanor.lotonum;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Main screen: the eight game buttons, the user line and the read-me, about, social and
 * subscription buttons. Its static members are shared with the app's tasks and screens.
 */
public class MainActivity extends BaseActivity {

    public static String v_user, v_token, v_token10;
    public static String versionName = BuildConfig.VERSION_NAME;
    public static TextView txtInfoUser;
    // SetUserData counts the latch down once the user is known; the notice waits on it.
    public static CountDownLatch latch;
    public static int LatchCounter;
    public static boolean usuario_valido;
    public static String vg_jogo;
    public static boolean somLigado = true;
    public static String participaSorteio = "N";
    public static BillingClient billingClient;
    public static String purchaseToken;
    public static boolean isSubscribed;
    public static String isSubscribedText = "N";
    public static final boolean test_assinatura = false;
    public static Context context;

    /**
     * One preference file holds all keys; GetUser receives PREF_USER and PREF_SOM along with the
     * preferences object.
     */
    static final String PREFS = "lotonum", PREF_USER = "v_user", PREF_SOM = "somLigado",
            PREF_TOKEN = "v_token", PREF_SORTEIO = "participaSorteio";

    private static final int[] botoesJogo = {R.id.imageButtonMegasena, R.id.imageButtonLotofacil,
            R.id.imageButtonLotoMania, R.id.imageButtonQuina, R.id.imageButtonDupla, R.id.imageButtonTime,
            R.id.imageButtonDiaSorte, R.id.imageButtonMilionaria};
    private static final String[] codigosJogo = {"MEGASENA", "LOTOFACIL", "LOTOMANIA", "QUINA", "DUPLA",
            "TIMEMANIA", "DIASORTE", "MILIO"};

    private SharedPreferences preferencias;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RelativeLayout layout = findViewById(R.id.relative);
        handleSystemBarInsets(layout);

        // The application context is kept in a static so the static billing callbacks and the
        // toasts posted from OkHttp callbacks have a context to use.
        context = getApplicationContext();
        txtInfoUser = findViewById(R.id.textView3);
        // This is reset on each creation and turns true below only for a stored user.
        usuario_valido = false;

        preferencias = getSharedPreferences(PREFS, MODE_PRIVATE);
        v_token = preferencias.getString(PREF_TOKEN, null);
        if (v_token == null) {
            // A missing token becomes a random UUID with its dashes removed, which is 32 hex
            // characters. It is saved at once so later starts reuse it.
            v_token = UUID.randomUUID().toString().replace("-", "");
            preferencias.edit().putString(PREF_TOKEN, v_token).apply();
        }
        somLigado = preferencias.getBoolean(PREF_SOM, true);
        participaSorteio = preferencias.getString(PREF_SORTEIO, "N");

        // Each creation makes a new latch with a count of one.
        latch = new CountDownLatch(1);
        LatchCounter = 1;
        // The thread waits on this local copy, so it keeps its own latch even if a later onCreate
        // replaces the static one.
        CountDownLatch espera = latch;
        // The wait happens on a separate thread so the UI thread is never blocked. Once the latch
        // reaches zero, billing and notices start on the UI thread, and v_user is read only at
        // that moment. An interrupt ends the thread without starting either.
        new Thread(() -> {
            try {
                espera.await();
                runOnUiThread(() -> {
                    leAssinatura();
                    new PegaNotificacoes(this, v_user, layout).execute();
                });
            } catch (InterruptedException ignored) {
            }
        }).start();

        // A stored user skips the server lookup: it counts as valid at once and SetUserData runs.
        // Without one, GetUser is started with the preferences and keys.
        v_user = preferencias.getString(PREF_USER, null);
        if (v_user == null)
            new GetUser(this, preferencias, PREF_USER, PREF_SOM).execute();
        else {
            usuario_valido = true;
            new SetUserData();
        }

        findViewById(R.id.leia_me).setOnClickListener(v -> abrePopup(R.layout.notif_popup_leiame));
        findViewById(R.id.help).setOnClickListener(v -> mostraSobre());
        findViewById(R.id.insta).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.instagram)))));
        findViewById(R.id.assinar).setOnClickListener(v -> startActivity(new Intent(this, Assinatura.class)));
        // botoesJogo and codigosJogo are paired by index, so both arrays must keep the same order
        // and length. The code is copied to a local so each listener captures its own game.
        for (int i = 0; i < botoesJogo.length; i++) {
            String jogo = codigosJogo[i];
            findViewById(botoesJogo[i]).setOnClickListener(v -> abreJogo(jogo));
        }
    }

    private void mostraSobre() {
        View popup = abrePopup(R.layout.notif_popup_sobre).getContentView();
        ((TextView) popup.findViewById(R.id.codUser)).setText(v_user == null ? "" : "Código de usuário: " + v_user);

        ImageView volume = popup.findViewById(R.id.volume);
        TextView volumeTexto = popup.findViewById(R.id.volume_texto);
        mostraSom(volume, volumeTexto);
        // The icon and the text share one listener, so a tap on either flips the setting, saves it
        // and repaints both.
        View.OnClickListener trocaSom = v -> {
            somLigado = !somLigado;
            preferencias.edit().putBoolean(PREF_SOM, somLigado).apply();
            mostraSom(volume, volumeTexto);
        };
        volume.setOnClickListener(trocaSom);
        volumeTexto.setOnClickListener(trocaSom);

        CheckBox sorteio = popup.findViewById(R.id.checkBox);
        sorteio.setChecked("S".equals(participaSorteio));
        // The preference stores participaSorteio as it stands right after saveSorteio is started,
        // not the checkbox's own value.
        sorteio.setOnCheckedChangeListener((botao, marcado) -> {
            new saveSorteio(this, marcado).execute();
            preferencias.edit().putString(PREF_SORTEIO, participaSorteio).apply();
        });
    }

    private void mostraSom(ImageView volume, TextView volumeTexto) {
        volume.setImageResource(somLigado ? R.drawable.icon_sound_on : R.drawable.icon_sound_off);
        volumeTexto.setText(somLigado ? R.string.som_ativo : R.string.som_desativo);
    }

    /**
     * Fetches the contest data and opens the number screen with the chosen game's entry.
     */
    private void abreJogo(String jogo) {
        // Games need a known user; until then a tap only shows a toast.
        if (!usuario_valido) {
            Toast.makeText(this, R.string.falha_usuario, Toast.LENGTH_LONG).show();
            return;
        }
        // vg_jogo is set before the request because TelaGeraNumeros reads the chosen game from it.
        vg_jogo = jogo;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(getString(R.string.URLPath) + "concursos.php").build();
        // OkHttp runs these callbacks off the UI thread, so every toast and the start of the next
        // screen go through mainHandler.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mainHandler.post(() -> Toast.makeText(context, R.string.falha_internet, Toast.LENGTH_LONG).show());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // An empty body makes the JSONObject constructor throw, which leaves dados null.
                String texto = response.body() != null ? response.body().string() : "";
                gameData dados = null;
                try {
                    // When several entries share the game's name, the last one wins.
                    for (gameData d : gameData.parseJsonData(new JSONObject(texto)))
                        if (d.gameName.equals(jogo))
                            dados = d;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The value is copied to a final local so the posted lambda can capture it.
                gameData escolhido = dados;
                mainHandler.post(() -> {
                    // No match and bad JSON show the same toast as a network failure.
                    if (escolhido == null)
                        Toast.makeText(context, R.string.falha_internet, Toast.LENGTH_LONG).show();
                    else
                        startActivity(new Intent(MainActivity.this, TelaGeraNumeros.class)
                                .putExtra("concurso", escolhido.concurso).putExtra("especial", escolhido.especial)
                                .putExtra("estimativa", escolhido.estimatedValue).putExtra("status", escolhido.status)
                                .putExtra("dia", escolhido.dia).putExtra("venc", escolhido.venc));
                });
            }
        });
    }

    /**
     * Connects to the billing client and reads the subscription state; also gets its updates.
     */
    private void leAssinatura() {
        // leCompras serves both as the listener for purchase updates and as the callback of the
        // first subscription query.
        billingClient = BillingClient.newBuilder(this).setListener(MainActivity::leCompras).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only a successful setup queries subscriptions; any other code or a disconnect
                // leaves the stored state as it was.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                    billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.SUBS).build(), MainActivity::leCompras);
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * The method returns unchanged on an error code or a null list. Each purchase in the PURCHASED
     * state sets isSubscribed; with several, the last one's token is kept. isSubscribed is only
     * ever set to true here, so a list with no purchased entry reports the value already held.
     */
    private static void leCompras(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null)
            return;
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                purchaseToken = purchase.getPurchaseToken();
                isSubscribed = true;
            }
        }
        onSubscriptionSuccess(isSubscribed);
    }

    /**
     * Marks the requests as from a subscriber or not and, for a subscriber, sends the purchase
     * token once.
     */
    public static void onSubscriptionSuccess(boolean assinante) {
        isSubscribedText = assinante ? "S" : "N";
        // purchase_token_saved lives in TelaGeraNumeros. savePurchaseToken receives the
        // application context stored in onCreate, since this method is static.
        if (assinante && !TelaGeraNumeros.purchase_token_saved)
            new savePurchaseToken(context).execute();
    }
}
