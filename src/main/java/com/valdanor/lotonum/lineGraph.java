/*
 * Shows number series for the current game as a line chart. onCreate builds the request URL and
 * posts fetchTextFromWebsite to a background thread. That method queues an OkHttp call, and the
 * call's callback parses the reply with getData and posts plotData to the main thread, where the
 * chart is changed. context, TEXT_URL and mainHandler are set in onCreate before the post, so the
 * callback can rely on them. A failed request ends in a toast instead of a chart.
 */
package com.valdanor.lotonum;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class lineGraph extends AppCompatActivity {

    private String TEXT_URL;
    private LineChart lineChart;
    private Handler mainHandler;
    private String fetchedText = "";
    /**
     * Line colors are handed out by series index modulo seven, so the eighth series, P8, is drawn
     * in RED again.
     */
    int[] colors = {
            Color.RED,
            Color.GREEN,
            Color.BLUE,
            Color.CYAN,
            Color.BLACK,
            Color.MAGENTA,
            Color.GRAY
    };
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_graph);
        context = this.getApplicationContext();
        // The URL ends in "jogo=", so fetchTextFromWebsite only has to append the game value.
        TEXT_URL = context.getString(R.string.URLPath) + "leGrafico.php" + "?jogo=";

        lineChart = findViewById(R.id.chart);

        HandlerThread handlerThread = new HandlerThread("BackgroundThread");
        handlerThread.start();
        Handler backgroundHandler = new Handler(handlerThread.getLooper());

        mainHandler = new Handler(Looper.getMainLooper());

        backgroundHandler.post(this::fetchTextFromWebsite);
        // quitSafely lets the already posted fetch run before the looper stops. The fetch only
        // queues the OkHttp call, so this thread has nothing more to do after that.
        handlerThread.quitSafely();
    }

    private void fetchTextFromWebsite() {
        OkHttpClient client = new OkHttpClient();

        String url = TEXT_URL + MainActivity.vg_jogo;
        Request request = new Request.Builder().url(url).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mainHandler.post(() -> Toast.makeText(context, "Erro ao buscar dados.", Toast.LENGTH_LONG).show());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // A non-success status shows the same toast as a network failure, then closes the
                // response and throws, so nothing is parsed or plotted.
                if (!response.isSuccessful()) {
                    mainHandler.post(() -> Toast.makeText(context, "Erro ao buscar dados.", Toast.LENGTH_LONG).show());
                    response.close();
                    throw new IOException("Unexpected code " + response);
                }

                if (response.body() != null) {
                    // The body is read and parsed here on the OkHttp callback thread; only
                    // plotData, which touches the chart, is posted to the main thread.
                    fetchedText = response.body().string();
                    List<List<Entry>> data = getData(fetchedText);
                    mainHandler.post(() -> plotData(data));
                }
            }
        });
    }

    /**
     * Splits the reply on "|" into series and each series on "-" into values, giving one entry
     * list per series. The x offset comes from the first series: with v_num_concurso "100" and
     * "3-5-x|7-2-1", that series has 3 parts, so inicioX is 97, giving (97,3) and (98,5). "x" is
     * skipped but still uses x 99. The second series keeps 97 and gives (97,7), (98,2) and (99,1).
     * With v_num_concurso null, x starts at 0.
     */
    private List<List<Entry>> getData(String texto) {

        List<List<Entry>> dataList = new ArrayList<>();

        String[] series = texto.split("\\|");
        int inicioX = 0;
        for (String s : series) {
            String[] numeros = s.split("-");

            if(inicioX==0) {
                 if (TelaGeraNumeros.v_num_concurso != null)
                    inicioX = Integer.parseInt(TelaGeraNumeros.v_num_concurso) - numeros.length;
            }
            List<Entry> values = new ArrayList<>();
            for (int i = 0; i < numeros.length; i++) {
                if (numeros[i].matches("\\d+")) {
                    values.add(new Entry(inicioX + i, Integer.parseInt(numeros[i])));
                }
            }
            dataList.add(values);

        }
        return dataList;
    }

    private void plotData(List<List<Entry>> dataList) {
        List<ILineDataSet> dataSets = new ArrayList<>();

        for (int i = 0; i < dataList.size(); i++) {
            // Each series is labelled P1, P2 and so on in list order, and all series share the
            // same width, dot size and hidden value labels.
            LineDataSet dataSet = new LineDataSet(dataList.get(i), "P" + (i + 1));
            dataSet.setLineWidth(2.5f);
            dataSet.setCircleRadius(4.5f);
            dataSet.setDrawValues(false);
            dataSet.setColor(colors[i % colors.length]);
            dataSets.add(dataSet);
        }

        LineData lineData = new LineData(dataSets);
        lineChart.setData(lineData);
        lineChart.getDescription().setEnabled(false);

        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(11f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);

        // invalidate makes the chart redraw with the data set just assigned.
        lineChart.invalidate();
    }
}
