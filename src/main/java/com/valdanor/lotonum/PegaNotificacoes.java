/*
 * Fetches a user's notification text from a server on a background thread and, when it has any
 * body text, shows it in a full-screen popup with certain words colored, playing a sound if sound
 * is on. doInBackground builds the request from a base URL string resource plus the user id and
 * returns either the response or an error text. onPostExecute splits that text on pipes into a
 * title and body lines, then calls CreateNotification on the UI thread. The activity is held only
 * weakly and must still exist and not be finishing for the popup to appear. Whatever the outcome,
 * finishing the task sets MainActivity.usuario_valido to true.
 */
package com.valdanor.lotonum;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Input parameters are ignored; the result is the response text or an error message beginning with
 * "Exception: ".
 */
public class PegaNotificacoes extends AsyncTask<String, Void, String> {

    /**
     * Weak, so the pending task does not keep a closed activity alive; it is read again in each
     * phase because it may be cleared in between.
     */
    private final WeakReference<MainActivity> activityReference;

    String s_texto, s_titulo;
    RelativeLayout layout;
    /**
     * Static, so each new task overwrites the one user id shared by all instances and any other
     * reader of this field.
     */
    public static String v_user;

    /**
     * The layout is kept to anchor the popup and to post its display later.
     */
    public PegaNotificacoes(MainActivity activity, String v_user_ent, RelativeLayout layout_ent) {
        v_user = v_user_ent;
        layout = layout_ent;
        activityReference = new WeakReference<>(activity);
    }

    @Override
    protected String doInBackground(String... params) {
        // Starts null so the finally block skips disconnect when the URL or connection could not
        // be created.
        HttpURLConnection urlConnection = null;
        try {
            MainActivity activity = activityReference.get();
            // URL da API que retorna as notificacoes
            URL url = new URL(activity.getString(R.string.URLPath)+ "notificacao.php?userid=" + v_user);
            urlConnection = (HttpURLConnection) url.openConnection();
            // Waits for the server's answer; any status other than 200 takes the else branch.
            int statusCode = urlConnection.getResponseCode();

            // se a requisição HTTP for bem-sucedida (codigo 200),
            // lê o conteudo retornado pela API
            if (statusCode == HttpURLConnection.HTTP_OK) {
                BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                StringBuilder sb = new StringBuilder();
                // Only the first line of the body is read and later lines are dropped, so a
                // notification has to fit on one line, with pipes separating its parts.
                String linha = br.readLine();
                if (linha != null) {
                    sb.append(linha);
                }
                br.close();

                return sb.toString();
            } else {
                // Caught just below and turned into the returned error text.
                throw new IOException("Invalid response from server: " + statusCode);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Errors are returned instead of thrown, so onPostExecute always receives a non-null
            // string, even when the message itself is null.
            return "Exception: " + e.getMessage();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // Split on a literal pipe; Java drops trailing empty parts, so "T|a|b|" gives [T, a, b],
        // and a text made only of pipes gives an empty array.
        String[] parts = result.split("\\|");

        int len = parts.length;
        StringBuilder stringBuilder = new StringBuilder();

        // An empty split skips all parsing and display, leaving the title and text fields
        // unchanged.
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                if (i == 0) {
                    s_titulo = parts[0];
                } else {
                    // Parts after the title are joined with newlines, with none after the last:
                    // "T|a|b" gives title T and text "a\nb".
                    if (i < len - 1) {
                        stringBuilder.append(parts[i]).append("\n");
                    } else {
                        stringBuilder.append(parts[i]);
                    }
                }
            }
            s_texto = stringBuilder.toString();

            // A response with only a title, or with only blank lines after it, shows no popup.
            if (!s_texto.trim().isEmpty()) {
                MainActivity activity = activityReference.get();
                if (activity != null && !activity.isFinishing()) {
                    CreateNotification(activity);
                }
            }
        }
        // Set after every result, including an error text or an empty notification.
        MainActivity.usuario_valido = true;
    }

    /**
     * Must run on the UI thread because it inflates views and shows a window; it reads the
     * s_titulo and s_texto values set by onPostExecute.
     */
    private void CreateNotification(MainActivity activity) {
        LayoutInflater inflaterMenu = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupViewMenu = inflaterMenu.inflate(R.layout.notif_popup, null);

        TextView tituloPopup = popupViewMenu.findViewById(R.id.poptitulo);
        tituloPopup.setText(s_titulo);

        TextView textoPopup = popupViewMenu.findViewById(R.id.poptexto);
        Spannable spannable = new SpannableString(s_texto);

        // Only the first two occurrences of this 8-character phrase are colored; the second search
        // starts 10 characters past the first match.
        int start = s_texto.indexOf("Loto App");
        if (start >= 0) {
            int lotoColor = ContextCompat.getColor(activity, R.color.facil);
            spannable.setSpan(new ForegroundColorSpan(lotoColor), start, start + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            start = s_texto.indexOf("Loto App", start + 10);
            if (start >= 0) {
                spannable.setSpan(new ForegroundColorSpan(lotoColor), start, start + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // indexOf finds only the first match, so each of the following words is highlighted at
        // most once.
        start = s_texto.indexOf("Lotof");
        if (start >= 0) {
            int lotofColor = ContextCompat.getColor(activity, R.color.facil);
            // The span end is capped at the text length; a match at index 20 in a 26-character
            // text gives a span from 20 to 26 instead of 29.
            int fim = Math.min(start + 9, s_texto.length());
            spannable.setSpan(new BackgroundColorSpan(lotofColor), start, fim, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.WHITE), start, fim, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        start = s_texto.indexOf("Lotom");
        if (start >= 0) {
            int lotomColor = ContextCompat.getColor(activity, R.color.lotomania);
            int fim = Math.min(start + 9, s_texto.length());
            spannable.setSpan(new BackgroundColorSpan(lotomColor), start, fim, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.WHITE), start, fim, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        start = s_texto.indexOf("Mega-Sena");
        if (start >= 0) {
            int megaColor = ContextCompat.getColor(activity, R.color.megasena);
            // No cap is needed here because the span is exactly the 9-character search text, which
            // always fits.
            spannable.setSpan(new BackgroundColorSpan(megaColor), start, start + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.WHITE), start, start + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        start = s_texto.indexOf("Dupla");
        if (start >= 0) {
            int duplaColor = ContextCompat.getColor(activity, R.color.dupla);
            int fim = Math.min(start + 10, s_texto.length());
            spannable.setSpan(new BackgroundColorSpan(duplaColor), start, fim, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.WHITE), start, fim, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        start = s_texto.indexOf("+Milion");
        if (start >= 0) {
            int milioColor = ContextCompat.getColor(activity, R.color.milio);
            int fim = Math.min(start + 11, s_texto.length());
            spannable.setSpan(new BackgroundColorSpan(milioColor), start, fim, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.WHITE), start, fim, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        start = s_texto.indexOf("Quina Conc");
        if (start >= 0) {
            int quinaColor = ContextCompat.getColor(activity, R.color.quina);
            // Only the first 5 of the 10 matched characters are highlighted.
            spannable.setSpan(new BackgroundColorSpan(quinaColor), start, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.WHITE), start, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The span is 12 characters from the start of "Dia de", longer than the searched text, and
        // is cut at the end of the text.
        start = s_texto.indexOf("Dia de");
        if (start >= 0) {
            int sorteColor = ContextCompat.getColor(activity, R.color.sorte);
            int fim = Math.min(start + 12, s_texto.length());
            spannable.setSpan(new BackgroundColorSpan(sorteColor), start, fim, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.WHITE), start, fim, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        start = s_texto.indexOf("Timem");
        if (start >= 0) {
            int timeColor = ContextCompat.getColor(activity, R.color.time);
            int fim = Math.min(start + 9, s_texto.length());
            spannable.setSpan(new BackgroundColorSpan(timeColor), start, fim, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Unlike the other matches, the text color here comes from a color resource instead of
            // white.
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.megasena)), start, fim, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textoPopup.setText(spannable);

        // The player is created even when sound is off, and it is released when the popup closes,
        // by the close button, the back key or a touch outside.
        MediaPlayer caixa_sound = MediaPlayer.create(activity, R.raw.caixaregistradora);
        if (MainActivity.somLigado) {
            caixa_sound.start();
        }
        PopupWindow popupView = new PopupWindow(
                popupViewMenu,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true
        );

        // Posted to the layout's queue, so the popup is shown on a later turn of the UI thread
        // rather than during this call.
        layout.post(() -> popupView.showAtLocation(layout, Gravity.BOTTOM, 0, 0));

        // Releases the player whichever way the popup closes, so each popup frees its own player.
        popupView.setOnDismissListener(caixa_sound::release);
        TextView btnFechar = popupViewMenu.findViewById(R.id.blz);
        btnFechar.setOnClickListener(view -> popupView.dismiss());
    }
}
