package com.valdanor.lotonum;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the user's draw choice to the server as "S" or "N". Any reply other than "1" puts the
 * previous choice back.
 */
public class saveSorteio extends AsyncTask<String, Void, String> {

    private String sorteio, anterior;
    private Context context;

    public saveSorteio(Context vcontext, boolean participa) {
        context = vcontext;
        if (participa)
            sorteio = "S";
        else
            sorteio = "N";
        // The local choice is set as soon as the task is built, before the request runs, and
        // onPostExecute restores the previous one if the server call fails.
        anterior = MainActivity.participaSorteio;
        MainActivity.participaSorteio = sorteio;
    }

    @Override
    protected String doInBackground(String... strings) {

        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(context.getString(R.string.URLPath) + "salvaSorteio.php" + "?userid=" + MainActivity.v_user + "&sorteio=" + sorteio);

            urlConnection = (HttpURLConnection) url.openConnection();

            int responseCode = urlConnection.getResponseCode();

            // Verifica o código de resposta HTTP
            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                StringBuffer response = new StringBuffer();

                // Only the first line of the reply is read.
                String inputLine = in.readLine();
                if (inputLine != null) {
                    response.append(inputLine);
                }
                in.close();

                return response.toString(); // Retorna a resposta do servidor

            } else {
                // Lidar com resposta HTTP de erro aqui
                throw new IOException("Invalid response from server: " + responseCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Errors are turned into a string rather than thrown, so the task always finishes
            // normally.
            return "Exception: " + e.getMessage();
        } finally {

            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (!"1".equals(result)) {
            MainActivity.participaSorteio = anterior;
            context.getSharedPreferences(MainActivity.PREFS, Context.MODE_PRIVATE).edit()
                    .putString(MainActivity.PREF_SORTEIO, anterior).apply();
            Toast.makeText(context, R.string.falha_internet, Toast.LENGTH_SHORT).show();
        }
    }
}
