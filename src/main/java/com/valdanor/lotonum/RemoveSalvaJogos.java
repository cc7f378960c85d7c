/*
 * Sends the generated bets to a server script that either saves or removes them, off the main
 * thread, and shows the outcome as a toast. The constructor builds the whole request URL from
 * static state of the main and generator screens. doInBackground performs a GET and returns the
 * first response line or a failure message, and onPostExecute maps that text to a string resource.
 * The same instance carries the chosen action from construction to the result.
 */
package com.valdanor.lotonum;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

public class RemoveSalvaJogos extends AsyncTask<String, Void, String> {
    private final Context context;
    public String URL_string;
    /**
     * Base name of the server script and prefix of the result resource names: "salva" or "remove".
     */
    private String arquivo;
    private final boolean remove;

    /**
     * remove picks the action: true removes, false saves. Without both the token and the bets no
     * URL is built, and the request fails as a lost connection.
     */
    public RemoveSalvaJogos (Context c, boolean remove) {
        context = c;
        this.remove = remove;

        int quantos;

        if (remove)
            arquivo = "remove";
        else
            arquivo = "salva";

        if ((MainActivity.v_token10 != null)&&(TelaGeraNumeros.numsPreenche_aux != null)) {
            quantos = TelaGeraNumeros.numsPreenche_aux.length;

            // These three games go to the script with the "_comp" suffix, e.g. remove_comp.php;
            // all others use the plain script name such as salva.php.
            switch (MainActivity.vg_jogo) {
                case "TIMEMANIA":
                case "MILIO":
                case "DIASORTE":
                    URL_string = c.getString(R.string.URLPath) + arquivo + "_comp.php?jogo=";
                    break;
                default:
                    URL_string = c.getString(R.string.URLPath) + arquivo + ".php?jogo=";
                    break;
            }

            URL_string += MainActivity.vg_jogo + "&userid=" + MainActivity.v_user + "&token=" + MainActivity.v_token10 + "&quant=" + quantos;

            // Each bet becomes its own numbered parameter; with two bets the URL ends in
            // &quant=2&jogo0=...&jogo1=...
            for (int i = 0; i < quantos; i++) {
                URL_string += "&jogo" + i + "=" + TelaGeraNumeros.numsPreenche_aux[i];
            }
        }
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... params) {
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(URL_string);
            urlConnection = (HttpURLConnection) url.openConnection();

            int responseCode = 0;
            boolean respondeu = false;

            urlConnection.setConnectTimeout(5000); //set timeout to 5 seconds
            try {
                responseCode = urlConnection.getResponseCode();
                respondeu = true;
            } catch (Exception ex) {
                respondeu = false;
            }

            // A failed getResponseCode and any thrown exception, including the IOException for a
            // non-200 code, all return the same no-connection message, so the caller sees one text
            // for all three.
            if (respondeu) {
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    StringBuilder response = new StringBuilder();
                    // Only the first line of the body is kept, so any further lines are dropped.
                    String linha = in.readLine();
                    if (linha != null)
                        response.append(linha);
                    in.close();

                    return response.toString();
                } else {
                    throw new IOException("Invalid response from server: " + responseCode);
                }
            }
            else
                return context.getString(R.string.falha_internet);
        } catch (Exception e) {
            return context.getString(R.string.falha_internet);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        String resourceName = null;

        // A reply of "1" shows salva_sucesso or remove_sucesso, looked up by name at run time; any
        // other reply shows remove_erro when removing, while a failed save shows the raw reply
        // text itself.
        if (Objects.equals(result, "1")) {
            resourceName = arquivo + "_sucesso";
        }
        else {
            if (remove) {
                resourceName = arquivo + "_erro";
            }
        }
        if (resourceName != null) {
            int resId = context.getResources().getIdentifier(resourceName, "string", context.getPackageName());

            result = MainActivity.context.getString(resId);
        }
        Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
    }
}
