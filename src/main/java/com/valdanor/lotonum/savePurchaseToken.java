/*
 * Sends MainActivity's purchase token to the server along with the user id and v_token10 as query
 * parameters. doInBackground returns the first line of the reply. For any failure, including a
 * non-200 status that is thrown and caught in the same method, it returns a string starting
 * "Exception: ". onPostExecute sets TelaGeraNumeros.purchase_token_saved only when the result is
 * exactly "1", so every failure leaves the flag as it was.
 */
package com.valdanor.lotonum;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

public class savePurchaseToken extends AsyncTask<String, Void, String> {

    private final Context context;

    public savePurchaseToken(Context context) {
        this.context = context;
    }
    @Override
    protected String doInBackground(String... strings) {

        HttpURLConnection urlConnection = null;
        try {
            // The static MainActivity fields are read when the task runs, not when it is
            // constructed.
            URL url = new URL(context.getString(R.string.URLPath) + "savePurchaseToken.php" + "?userid=" + MainActivity.v_user + "&ptoken=" + MainActivity.purchaseToken + "&token=" + MainActivity.v_token10);

            urlConnection = (HttpURLConnection) url.openConnection();

            int responseCode = urlConnection.getResponseCode();

            // Verifica o código de resposta HTTP
            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                StringBuffer response = new StringBuffer();

                // Only the first line is kept and any later lines are ignored; an empty body
                // yields an empty result string.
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
            return "Exception: " + e.getMessage();
        } finally {

            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String resultado) {
        if (Objects.equals(resultado, "1"))
            TelaGeraNumeros.purchase_token_saved = true;
    }

}
