/*
 * Builds a request URL from the chosen game and the static filter state in TelaGeraNumeros and
 * MainActivity, fetches one response line off the main thread, and lists its games through the
 * caller's adapter. The constructor writes the URL into the static URL_string and doInBackground
 * reads it, so each task should run before another instance is constructed. A positive counter
 * asks for new games; zero or less asks for history. A failure raises counter to v_maxJogos, which
 * onPostExecute reads to show the failure text instead of games.
 */
package com.valdanor.lotonum;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;

// Chamada para conexão ao banco de dados

public class ConnectDB extends AsyncTask<String, Void, String> {
    /**
     * Caller's list of display lines; onPostExecute clears and refills this same list in place, so
     * the caller sees the new games through it.
     */
    private ArrayList<String> v_texto;
    private TelaGeraNumeros.CustomListAdapter v_Adapter;
    private Context context;
    /**
     * counter is the number of games asked for, with zero or less meaning history; marcados is how
     * many numbers a game has and bounds the inclui_nums loop; marcadosTrevo is sent only for
     * MILIO.
     */
    private int counter, marcados, marcadosTrevo;
    /**
     * temComplement makes onPostExecute split each game on a colon; ehMilio picks the MILIO script
     * and keeps its complement as raw text.
     */
    private boolean temComplement = false, ehMilio = false;
    /**
     * Static, so all instances share it: the constructor writes it and doInBackground reads it,
     * and a later constructor call replaces the URL an earlier task would fetch.
     */
    public static String URL_string;

    /**
     * Builds the whole request URL into URL_string; when MainActivity.v_token10 is null it only
     * stores the arguments and leaves URL_string as it was.
     */
    public ConnectDB(Context context, int vCounter, int vMarcados, int vMarcadosTrevo, ArrayList<String> vTexto, TelaGeraNumeros.CustomListAdapter vAdapt) {
        v_texto = vTexto;
        v_Adapter = vAdapt;
        counter = vCounter;
        this.context = context;
        marcados = vMarcados;
        marcadosTrevo = vMarcadosTrevo;

        if (MainActivity.v_token10 != null) {
            // Verifica se indicado o número de jogos antes de montar a URL
            if (counter > 0) {

                // The game label picks the server script; any label not listed goes to the default
                // branch and loto.php.
                switch (MainActivity.vg_jogo) {
                    case "MEGASENA":
                    case "QUINA":
                    case "DUPLA":
                        // With counter 3 and marcados 6 this gives
                        // gerapadrao.php?quant=3&marcados=6, and later steps append to it.
                        URL_string = context.getString(R.string.URLPath) + "gerapadrao.php?quant=" + counter + "&marcados=" + marcados;
                        break;
                    case "LOTOMANIA":
                        // This script takes only the count, as num_sequences; a checked espelho
                        // box adds espelho=S.
                        URL_string = context.getString(R.string.URLPath) + "lotomania.php?num_sequences=" + counter;
                        if (TelaGeraNumeros.espelho.isChecked())
                            URL_string += "&espelho=S";
                        break;
                    case "MILIO":
                        // No break here: MILIO sets ehMilio and falls through into the
                        // complementary block it shares with TIMEMANIA and DIASORTE.
                        ehMilio = true;
                    case "TIMEMANIA":
                    case "DIASORTE":
                        // Concursos com complementar
                        if (ehMilio) {
                            URL_string = context.getString(R.string.URLPath) + "geramilio.php?quant=" + counter;
                            URL_string += "&marcadosaux=" + marcadosTrevo;
                        } else
                            URL_string = context.getString(R.string.URLPath) + "geracomplementar.php?quant=" + counter;
                        // TIMEMANIA's query keeps only quant, while MILIO and DIASORTE also send
                        // marcados.
                        if (MainActivity.vg_jogo.compareTo("TIMEMANIA") != 0)
                            URL_string += "&marcados=" + marcados;
                        temComplement = true;
                        // Verifica se existem números únicos
                        if (TelaGeraNumeros.quant_unico > 0) {
                            String vLabel;
                            // primeira_unico equal to 1 sends the selected items as inclusions;
                            // any other value sends them as exclusions.
                            if (TelaGeraNumeros.primeira_unico == 1) vLabel = "&incunico";
                            else vLabel = "&excunico";
                            String vParams = "";
                            // qLabel counts only selected items, so names stay consecutive across
                            // gaps: with items 1 and 4 selected the result is
                            // &incunico0=2&incunico1=5, the values being one-based.
                            int qLabel = 0;
                            for (int idx = 0; idx < TelaGeraNumeros.maxUnico; idx++) {
                                if (ehMilio) {
                                    // MILIO reads its selection from trevos; the other two games
                                    // read the first row of meses.
                                    if (TelaGeraNumeros.trevos.get(idx).isSelected()) {
                                        vParams += vLabel + qLabel + "=" + (idx + 1);
                                        qLabel++;
                                    }
                                } else {
                                    if (TelaGeraNumeros.meses.get(0).get(idx).isSelected()) {
                                        vParams += vLabel + qLabel + "=" + (idx + 1);
                                        qLabel++;
                                    }
                                }
                            }
                            URL_string += vParams;
                        }
                        break;
                    default:
                        // Demais concursos
                        URL_string = context.getString(R.string.URLPath) + "loto.php?quant=" + counter + "&marcados=" + marcados;
                        // Verificação da propriedade dos números primos e de Fibonacci
                        if (TelaGeraNumeros.inclui_nums[marcados - 1] == 0) {
                            String resString;
                            // A bound is sent only when moved off its open end: primes above 0 and
                            // below 9, Fibonacci above 0 and below 7.
                            if (TelaGeraNumeros.quant_primos[0] > 0) {
                                // "%.0f" rounds the stored decimal to a whole number, so 2.0
                                // becomes "2" and 2.6 becomes "3".
                                resString = String.format("%.0f", TelaGeraNumeros.quant_primos[0]);
                                URL_string += "&primo_menor=" + resString;
                            }
                            if (TelaGeraNumeros.quant_primos[1] < 9) {
                                resString = String.format("%.0f", TelaGeraNumeros.quant_primos[1]);
                                URL_string += "&primo_maior=" + resString;
                            }
                            if (TelaGeraNumeros.quant_fibo[0] > 0) {
                                resString = String.format("%.0f", TelaGeraNumeros.quant_fibo[0]);
                                URL_string += "&fibo_menor=" + resString;
                            }
                            if (TelaGeraNumeros.quant_fibo[1] < 7) {
                                resString = String.format("%.0f", TelaGeraNumeros.quant_fibo[1]);
                                URL_string += "&fibo_maior=" + resString;
                            }
                        }
                        break;
                }
                // Verificação dos números obrigatórios (incluídos)
                for (int idx = 0; idx < marcados; idx++) {
                    // Slots holding 0 are empty and skipped, but the index still names the
                    // parameter: {5, 0, 12} gives &inc0=5&inc2=12.
                    if (TelaGeraNumeros.inclui_nums[idx] > 0) {
                        URL_string += "&inc" + idx + "=" + TelaGeraNumeros.inclui_nums[idx];
                    }
                }
                // Os demais filtros só entram quando nem todos os números são obrigatórios
                // (na "milionária", quando também nem todos os trevos estão incluídos)
                if ((!ehMilio && TelaGeraNumeros.inclui_nums[marcados - 1] == 0) ||
                        (ehMilio && (TelaGeraNumeros.inclui_nums[marcados - 1] <= 0 ||
                                TelaGeraNumeros.quant_unico != TelaGeraNumeros.qMarcadosTrevo ||
                                TelaGeraNumeros.primeira_unico != 1))) {
                    // Verifica os números excluídos
                    for (int idx = 0; idx < TelaGeraNumeros.vQuantExclui; idx++) {
                        // Exclusions work the same way over vQuantExclui slots, keeping the slot
                        // index in the name.
                        if (TelaGeraNumeros.exclui_nums[idx] > 0) {
                            URL_string += "&exc" + idx + "=" + TelaGeraNumeros.exclui_nums[idx];
                        }
                    }
                    // Verifica a quantidade de números pares
                    String resString;
                    // Each bound is sent only when narrowed from its starting value in
                    // quant_pares_ini: starting at 0 to 6 and set to 2 to 6 adds only
                    // &par_menor=2.
                    if (TelaGeraNumeros.quant_pares[0] > TelaGeraNumeros.quant_pares_ini[0]) {
                        resString = String.format("%.0f", TelaGeraNumeros.quant_pares[0]);
                        URL_string += "&par_menor=" + resString;
                    }
                    if (TelaGeraNumeros.quant_pares[1] < TelaGeraNumeros.quant_pares_ini[1]) {
                        resString = String.format("%.0f", TelaGeraNumeros.quant_pares[1]);
                        URL_string += "&par_maior=" + resString;
                    }
                    // Verificação da quantidade mínima de números que repetiram no último sorteio
                    if (TelaGeraNumeros.rep_Ant[0] > TelaGeraNumeros.rep_Ant_ini[0]) {
                        // Repetition bounds follow the same rule against rep_Ant_ini.
                        resString = String.format("%.0f", TelaGeraNumeros.rep_Ant[0]);
                        URL_string += "&min_repete_antes=" + resString;
                    }
                    // Verificação da quantidade máxima de números que repetiram no último sorteio
                    if (TelaGeraNumeros.rep_Ant[1] < TelaGeraNumeros.rep_Ant_ini[1]) {
                        resString = String.format("%.0f", TelaGeraNumeros.rep_Ant[1]);
                        URL_string += "&max_repete_antes=" + resString;
                    }
                }
                // The trailing & lets the shared tail below be appended directly; the history URL
                // ends in ? for the same reason.
                URL_string += "&";
            } else { // Chama Histórico
                String vLocal;
                // MILIO, TIMEMANIA and DIASORTE set temComplement, and MILIO also ehMilio, so
                // onPostExecute parses complements; only TIMEMANIA and DIASORTE use
                // historico_comp.php.
                switch (MainActivity.vg_jogo) {
                    case "MILIO":
                        temComplement = true;
                        ehMilio = true;
                        vLocal = "historico.php";
                        break;
                    case "TIMEMANIA":
                        temComplement = true;
                        vLocal = "historico_comp.php";
                        break;
                    case "DIASORTE":
                        temComplement = true;
                        vLocal = "historico_comp.php";
                        break;
                    default:
                        vLocal = "historico.php";
                        break;
                }
                URL_string = context.getString(R.string.URLPath) + vLocal + "?";
            }
            URL_string += "jogo=" + MainActivity.vg_jogo + "&userid=" + MainActivity.v_user + "&token=" + MainActivity.v_token10 + "&subscribed=" + MainActivity.isSubscribedText;
            // O token não vai para o log
            Log.d("LOTOAPPDEBUG", URL_string.replace("&token=" + MainActivity.v_token10, "&token=***"));
        }
    }

    @Override
    protected void onPreExecute() {
    }

    /**
     * Ignores params and fetches URL_string; returns the first line of a 200 response, or an empty
     * string for an empty body, while any other status is thrown and handled like every other
     * failure.
     */
    @Override
    protected String doInBackground(String... params) {

        HttpURLConnection urlConnection = null;
        BufferedReader reader;

        try {
            URL url = new URL(URL_string);
            urlConnection = (HttpURLConnection) url.openConnection();
            // The connect step and each read are limited to 5 seconds.
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(5000);
            int responseCode = urlConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                StringBuilder vRetorno = new StringBuilder();
                // Only this first line is kept; anything after it is dropped.
                String line = reader.readLine();
                if (line != null) {
                    vRetorno.append(line);
                }
                reader.close();
                return vRetorno.toString();
            } else {
                throw new IOException("Invalid response from server: " + responseCode);
            }
        } catch (SocketTimeoutException e) {
            // Raising counter to v_maxJogos is the failure signal read by onPostExecute, which
            // then shows the returned text instead of parsing it.
            counter = TelaGeraNumeros.v_maxJogos;
            return context.getString(R.string.falha_internet);
        } catch (Exception ex) {
            // Every other exception, including the IOException for a non-200 status, takes the
            // same path.
            counter = TelaGeraNumeros.v_maxJogos;
            return context.getString(R.string.falha_internet);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Adds line breaks to a dash-separated game so long games wrap: under 30 characters it is
     * returned unchanged, under 60 it is cut into two lines after the first half rounded up, and
     * from 60 on it breaks after every tenth number. Eleven two-digit numbers make 32 characters,
     * ceil(11 / 2) - 1 is 5, so the output is 01-02-03-04-05-06, a newline, then 07-08-09-10-11.
     */
    public static String formataJogo(String vJogo) {

        // Rotina para formatar o jogo com mais números ou mais de um wrap de texto - adaptativo
        if (vJogo.length() < 30)
            return vJogo;

        String[] vDezenas = vJogo.split("-");
        StringBuilder vFormata = new StringBuilder();
        int qNumeros = vDezenas.length;
        if (vJogo.length() < 60) {
            for (int i = 0; i < qNumeros; i++) {
                if (i == (int) Math.ceil((double) qNumeros / 2) - 1) {
                    vFormata.append(vDezenas[i]);
                    vFormata.append("\n");
                } else {
                    if (i == qNumeros - 1)
                        vFormata.append(vDezenas[i]);
                    else {
                        vFormata.append(vDezenas[i]);
                        vFormata.append("-");
                    }
                }
            }
        } else {
            for (int i = 0; i < qNumeros; i++) {
                if (i == qNumeros - 1) {
                    // Only the last number is checked: a final "100" is written as "00".
                    if (vDezenas[i].compareTo("100") == 0)
                        vFormata.append("00");
                    else
                        vFormata.append(vDezenas[i]);
                } else if (i % 10 == 9) {
                    // Indexes 9, 19, 29 and so on end a line, giving rows of ten; the last number
                    // takes the branch above, so no newline trails.
                    vFormata.append(vDezenas[i]);
                    vFormata.append("\n");
                } else {
                    vFormata.append(vDezenas[i]);
                    vFormata.append("-");
                }
            }
        }
        return vFormata.toString();
    }

    /**
     * Runs on the main thread after doInBackground: refills v_texto, rebuilds the share text in
     * TelaGeraNumeros.s_compart, shows bCompart when that text is not empty, notifies the adapter
     * and clears trava_busca.
     */
    @Override
    protected void onPostExecute(String retornoCall) {

        //Remove o texto
        v_texto.clear();

        // False after a caught failure, and also when the requested count was already at or above
        // v_maxJogos.
        if (counter < TelaGeraNumeros.v_maxJogos) {

            if (temComplement) {
                TelaGeraNumeros.s_compart = "";
                // Games arrive separated by |; the raw split is kept in numsPreenche.
                String[] vComplementar, vJogos = retornoCall.split("\\|");
                TelaGeraNumeros.numsPreenche = vJogos;
                String vDezenas, vUnico;
                int vIdx = 0, qJogos = vJogos.length;
                // Share text starts only when the first game contains a digit; otherwise s_compart
                // stays empty and every item, such as a server message, is listed unformatted.
                if (vJogos[0].matches(".*\\d.*")) {
                    TelaGeraNumeros.s_compart = "Loto App, seu aplicativo de loterias!\nLink na bio: https://social.example/perfil\n\n" +
                            "Números " + TelaGeraNumeros.jogoDescricao + " Concurso: " + TelaGeraNumeros.v_num_concurso + "\n";
                }
                for (String vJogo : vJogos) {
                    if (!TelaGeraNumeros.s_compart.isEmpty()) {
                        // Each game reads numbers:complement; a game without a colon yields one
                        // part and no complement.
                        vComplementar = vJogo.split(":");
                        int v_qComple = vComplementar.length;
                        vDezenas = formataJogo(vComplementar[0]);
                        // The share line gets the raw numbers while the list gets the formataJogo
                        // version, numbered from 1 as 1°:, 2°: and so on.
                        TelaGeraNumeros.s_compart += (vIdx + 1) + "\u00B0: " + vComplementar[0];
                        if (v_qComple > 1) {
                            // MILIO keeps the complement as raw text; other games need an integer
                            // from 1 to unicoDesc.length, so 3 picks unicoDesc[2] and anything
                            // else adds no complement.
                            if (ehMilio) {
                                vDezenas += "\n" + vComplementar[1];
                                TelaGeraNumeros.s_compart += " / " + vComplementar[1];
                            } else if (vComplementar[1].matches("\\d+") && Integer.parseInt(vComplementar[1]) > 0 &&
                                    (Integer.parseInt(vComplementar[1]) <= TelaGeraNumeros.unicoDesc.length)) {
                                vUnico = TelaGeraNumeros.unicoDesc[Integer.parseInt(vComplementar[1]) - 1];
                                // Newlines in the description become / so it stays on one line.
                                vDezenas += "\n" + vUnico.replace("\n", "/");
                                TelaGeraNumeros.s_compart += " - " + vUnico.replace("\n", "/");
                            }
                        }
                        v_texto.add(vDezenas);
                        vIdx++;
                        if (vIdx < qJogos) TelaGeraNumeros.s_compart += "\n";
                    } else v_texto.add(vJogo);
                }
                if (!TelaGeraNumeros.s_compart.isEmpty())
                    TelaGeraNumeros.bCompart.setVisibility(View.VISIBLE);
            } else {
                // Same flow without complements: each game is formatted for the list and copied
                // raw into the share text.
                String[] vJogos = retornoCall.split("\\|");
                TelaGeraNumeros.numsPreenche = vJogos;
                int qJogos = vJogos.length;
                int vIdx = 0;
                String vDezenas;
                TelaGeraNumeros.s_compart = "";
                if (vJogos[0].matches(".*\\d.*")) {
                    TelaGeraNumeros.s_compart = "Loto App, seu aplicativo de loterias!\nLink na bio: https://social.example/perfil\n\n" +
                            "Números " + TelaGeraNumeros.jogoDescricao + " Concurso: " + TelaGeraNumeros.v_num_concurso + "\n";
                }
                for (String vJogo : vJogos) {
                    if (!TelaGeraNumeros.s_compart.isEmpty()) {
                        vDezenas = formataJogo(vJogo);
                        v_texto.add(vDezenas);
                        TelaGeraNumeros.s_compart += (vIdx + 1) + "\u00B0: " + vJogo;
                        vIdx++;
                        if (vIdx < qJogos) TelaGeraNumeros.s_compart += "\n";
                    } else v_texto.add(vJogo);
                }
                if (!TelaGeraNumeros.s_compart.isEmpty())
                    TelaGeraNumeros.bCompart.setVisibility(View.VISIBLE);
            }
        } else
            v_texto.add(context.getString(R.string.falha_internet));
        // Atualiza o Adapter
        v_Adapter.notifyDataSetChanged();
        TelaGeraNumeros.trava_busca = false;
    }
}
