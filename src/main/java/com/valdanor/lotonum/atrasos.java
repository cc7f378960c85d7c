/*
 * Fetches, for the current game, a list of numbers with their delay counts and shows them as
 * "number:delay" cells in a grid that the user can re-sort. onCreate posts the fetch to a
 * short-lived background thread, and OkHttp delivers the body asynchronously. formatString is then
 * posted to the main thread; it parses the body into matriz once and calls trocaOrdenacao, which
 * sorts, flips the order flag and redraws via fazGrid. Taps on the two header views close the
 * screen or toggle the sort.
 */
package com.valdanor.lotonum;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class atrasos extends AppCompatActivity {

    private String TEXT_URL;
    private Context context;
    RelativeLayout layout;

    /**
     * One row per number, {number, delay}, stored at row index number - 1 when parsed.
     */
    private int[][] matriz;
    private Handler mainHandler;
    private String fetchedText = "";
    /**
     * carregaMatriz makes parsing happen once; ordenaDezena says which sort the next toggle
     * applies, true meaning by delay.
     */
    private boolean carregaMatriz = true;
    private boolean ordenaDezena = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atrasos);

        context = getApplicationContext();
        layout = findViewById(R.id.mainatrasos);

        TEXT_URL = context.getString(R.string.URLPath) + "leAtraso.php?jogo=";
        // Create a HandlerThread to run network task
        HandlerThread handlerThread = new HandlerThread("BackgroundThread");
        // quitSafely right after posting still lets the already-queued fetch run, then ends the
        // thread; the OkHttp callback runs on OkHttp's own threads, not this one.
        handlerThread.start();
        Handler backgroundHandler = new Handler(handlerThread.getLooper());
        // Main thread handler for UI updates
        mainHandler = new Handler(Looper.getMainLooper());
        // Fetch text from website on background thread
        backgroundHandler.post(this::fetchTextFromWebsite);
        handlerThread.quitSafely();

        TextView head = findViewById(R.id.blz);

        head.setOnClickListener(view -> finish());

        head = findViewById(R.id.ordena);
        head.setOnClickListener(view -> trocaOrdenacao());
    }

    private boolean isMatrizValid() {
        if (matriz == null || matriz.length == 0)
            return false;

        // Every row must be present and non-empty
        for (int[] innermatriz : matriz) {
            if (innermatriz == null || innermatriz.length == 0) {
                return false;
            }
        }

        return true;
    }

    private void trocaOrdenacao() {

        // Also called from formatString for the first display, so with ordenaDezena initially true
        // the first grid is sorted by delay.
        if (isMatrizValid()) {

            TextView head = findViewById(R.id.ordena);

            if (ordenaDezena) {
                // The label names the other order, the one the next tap will apply.
                head.setText(" Ordena por Dezena ");

                // Example: rows {5,3},{2,7},{9,7} become {2,7},{9,7},{5,3}.
                Arrays.sort(matriz, (a, b) -> {
                    // Sort by delay (a[1]), descending
                    int retardoComparison = Integer.compare(b[1], a[1]);
                    if (retardoComparison != 0) {
                        return retardoComparison;
                    }
                    // then by dezena if delays are equal
                    return Integer.compare(a[0], b[0]);
                });
            } else {
                head.setText(" Ordena por Atraso ");

                // Sort in ascending order by dezena (a[0]), then by delay (a[1])
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Arrays.sort(matriz,
                            Comparator.comparingInt((int[] a) -> a[0])
                                    .thenComparingInt(a -> a[1]));
                } else {
                    Arrays.sort(matriz, (a, b) -> {
                        int dezenaComparison = Integer.compare(a[0], b[0]);
                        if (dezenaComparison != 0) {
                            return dezenaComparison;
                        }
                        // then by delay if dezenas are equal
                        return Integer.compare(a[1], b[1]);
                    });
                }
            }
            ordenaDezena = !ordenaDezena;
            fazGrid();
        } else {
            mainHandler.post(() -> Toast.makeText(context, "Erro ao buscar dados.", Toast.LENGTH_SHORT).show());
        }
    }

    private void fetchTextFromWebsite() {
        OkHttpClient client = new OkHttpClient();
        String url = TEXT_URL + MainActivity.vg_jogo;
        Request request = new Request.Builder()
                .url(url)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Handle failure
                mainHandler.post(() -> Toast.makeText(context, "Erro ao buscar dados.", Toast.LENGTH_LONG).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // On a code outside 200 to 299 the error toast is posted, the response closed and
                // an IOException thrown out of the callback.
                if (!response.isSuccessful()) {
                    mainHandler.post(() -> Toast.makeText(context, "Erro ao buscar dados.", Toast.LENGTH_LONG).show());
                    response.close();
                    throw new IOException("Unexpected code " + response);
                }

                if (response.body() != null) {
                    // The body is read here on the OkHttp thread; only formatString is posted to
                    // the main thread, since it touches views.
                    fetchedText = response.body().string();

                    // Update UI on main thread
                    mainHandler.post(() -> formatString(fetchedText));
                }
            }
        });
    }

    private void fazGrid() {

        String v;
        TextView head;

        GridLayout gridLayout = findViewById(R.id.gridLayout);
        // Cells are rebuilt from scratch on each sort so the grid follows matriz order.
        gridLayout.removeAllViews();

        for (int[] num : matriz) {

            // Numbers below 10 get a leading zero and 100 is shown as 00, so 7 with delay 12 reads
            // "07:12".
            if (num[0] < 10)
                v = "0" + num[0];
            else if (num[0] == 100)
                v = "00";
            else
                v = String.valueOf(num[0]);

            v += ":" + num[1];

            head = new TextView(this);
            head.setText(v);
            // The ssp dimension comes back in pixels; dividing by density yields the value passed
            // to setTextSize, which reads it as sp.
            float tam = context.getResources().getDimension(com.intuit.ssp.R.dimen._12ssp) / getResources().getDisplayMetrics().density;
            head.setTextSize(tam);
            head.setTextColor(Color.BLACK);

            // Weight 1 on the row and column specs with width 0 shares each row's width equally
            // among the columns.
            GridLayout.LayoutParams gridLayoutParams = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            gridLayoutParams.width = 0;
            head.setLayoutParams(gridLayoutParams);
            head.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);

            gridLayout.addView(head);
        }
    }

    private void formatString(String fetchedText) {

        int linha = 0;
        int coluna;

        // Input is "number:delay" pairs separated by '|', e.g. "01:4|02:10" gives matriz[0] =
        // {1,4} and matriz[1] = {2,10}.
        String[] partes = fetchedText.split("\\|");

        // A reply with no '|' is treated as an error, so at least two pairs are needed.
        if (partes.length > 1) {
            if (carregaMatriz) {
                matriz = new int[partes.length][2];

                for (String parte : partes) {
                    String[] campos = parte.split(":");
                    // Pairs whose first field is not all digits are skipped, and any row no pair
                    // fills stays {0,0}; a non-numeric delay stays 0.
                    if (campos[0].matches("\\d+")) {
                        linha = Integer.parseInt(campos[0]) - 1;
                        coluna = 0;
                        matriz[linha][coluna++] = Integer.parseInt(campos[0]);
                        if (campos[1].matches("\\d+"))
                            matriz[linha][coluna] = Integer.parseInt(campos[1]);
                    }
                }
                carregaMatriz = false;
            }
            trocaOrdenacao();
        } else {
            mainHandler.post(() -> Toast.makeText(context, "Erro ao buscar dados.", Toast.LENGTH_SHORT).show());
        }
    }
}
