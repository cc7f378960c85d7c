/*
 * Fetches the user's saved bets for the current game from the server together with the latest
 * draw, and rewrites the list on TelaGeraNumeros with how many numbers each bet matched. The
 * constructor builds the request URL and doInBackground reads one line over HTTP. onPostExecute
 * then parses that line on the main thread, filling v_texto and the shared static fields of
 * TelaGeraNumeros (drawn numbers, complement and share text) before refreshing the adapter. The
 * counter field carries a failure from the background step to onPostExecute, and trava_busca is
 * cleared at both exits of onPostExecute.
 */
package com.valdanor.lotonum;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

public class BuscaVencedores extends AsyncTask<String, Void, String> {
    private Context context;
    private ArrayList<String> v_texto;
    private TelaGeraNumeros.CustomListAdapter v_Adapter;
    /**
     * Stays null when MainActivity.v_token10 is null; new URL(null) then throws in doInBackground,
     * which returns the internet-failure text.
     */
    public String URL_string;
    /**
     * Used as a flag: doInBackground sets it to TelaGeraNumeros.v_maxJogos on any failure, and
     * onPostExecute parses the reply only while it stays below that value.
     */
    private int counter = 0;

    public BuscaVencedores(Context context, ArrayList<String> v_texto, TelaGeraNumeros.CustomListAdapter v_Adapter) {
        this.v_texto = v_texto;
        this.v_Adapter = v_Adapter;
        this.context = context;

        if (MainActivity.v_token10 != null){
            URL_string = context.getString(R.string.URLPath) + "vencedores.php?";
            URL_string += "jogo=" + MainActivity.vg_jogo + "&userid=" + MainActivity.v_user + "&token=" + MainActivity.v_token10;
        }
    }

    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... strings) {
        HttpURLConnection urlConnection = null;
        String retorno = null;
        try {
            URL url = new URL(URL_string);
            urlConnection = (HttpURLConnection) url.openConnection();
            try {
                // Both timeouts are five seconds and are set before getResponseCode opens the
                // connection, so a slow server ends in the catch below with the failure text
                // rather than a hang.
                urlConnection.setConnectTimeout(5000);
                urlConnection.setReadTimeout(5000);
                int status = urlConnection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    throw new IOException("Invalid response from server: " + status);
                }
                BufferedReader rd = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                String line;
                StringBuilder response = new StringBuilder();
                // Only the first line of the body is read, because the whole reply is expected as
                // a single "|"-separated line.
                if ((line = rd.readLine()) != null) {
                    response.append(line);
                }
                rd.close();
                retorno = response.toString();
            } catch (Exception e) {
                // Setting counter here, not only returning the text, is what makes onPostExecute
                // show the failure message instead of parsing it as a draw.
                counter = TelaGeraNumeros.v_maxJogos;
                return context.getString(R.string.falha_internet);
            }
        } catch (Exception e) {
            counter = TelaGeraNumeros.v_maxJogos;
            return context.getString(R.string.falha_internet);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return retorno;
    }

    protected void onPostExecute(String result) {
        v_texto.clear();

        if (counter < TelaGeraNumeros.v_maxJogos) {
            // The reply splits on "|" into a description at [0], the draw at [1], for DUPLA also a
            // second draw at [2], then one part per bet. A TIMEMANIA example is "Concurso
            // 100|01-05-10:3|01-02-03:3".
            String[] myArray = result.split("\\|");

            TelaGeraNumeros.numsPreenche = myArray;

            StringBuilder s_sorteio = new StringBuilder();

            // minPartes is the fewest parts a reply with a draw has, and inicioApostas is the
            // index of the first bet; DUPLA shifts both by one for its second draw.
            int minPartes = 3;
            int inicioApostas = 2;
            String t_escolhaText = "";
            boolean temTrevos = false; // jogo com trevos
            boolean semComplemento = false;   // jogo sem complemento após ":"

            // TIMEMANIA and DIASORTE carry a numbered complement after ":" that indexes unicoDesc.
            // MILIO carries dash-separated trevos after ":". DUPLA and every other game have no
            // complement.
            switch (MainActivity.vg_jogo) {
                case "TIMEMANIA":
                case "DIASORTE":
                    if (MainActivity.vg_jogo.equals("DIASORTE"))
                        t_escolhaText = " e Mês da Sorte";
                    else
                        t_escolhaText = " e Time do Coração";
                    break;
                case "DUPLA":
                    minPartes = 4;
                    inicioApostas = 3;
                    semComplemento = true;
                    break;
                case "MILIO":
                    temTrevos = true;
                    if (MainActivity.vg_jogo.equals("DIASORTE"))
                        t_escolhaText = " e Mês da Sorte";
                    else
                        t_escolhaText = " e Time do Coração";
                    break;
                default:
                    semComplemento = true;
                    break;
            }

            // A reply without the draw (a server message) is listed as it came.
            if (myArray.length < minPartes) {
                v_texto.add(result);
                v_Adapter.notifyDataSetChanged();
                TelaGeraNumeros.trava_busca = false;
                return;
            }

            TelaGeraNumeros.s_compart = "";
            int v_comparar = 0;

            // The share text starts only when the description contains a digit. While it stays
            // empty, the bets below are listed as sent, without counting matches.
            if (myArray[0].matches(".*\\d.*")) {
                TelaGeraNumeros.s_compart = "Instale o Loto App https://play.google.com/store/apps/details?id=com.valdanor.lotonum" + "\n";
                TelaGeraNumeros.s_compart += "Números - " + myArray[0] + "\n";
            }

            StringBuilder s_desc = new StringBuilder();
            s_desc.append(myArray[0]).append("\n");

            // Runs once for most games (i = 1, the draw) and twice for DUPLA, whose i = 2 holds
            // the second draw kept in t_vencedores_aux.
            for (int i = 1; i < inicioApostas; i++) {
                String sorteio;

                if (i == 1) {  // sorteio
                    TelaGeraNumeros.t_vencedores_aux = null;
                    if (semComplemento)
                        sorteio = myArray[i];
                    else {
                        String[] subArray = myArray[i].split(":");
                        sorteio = subArray[0];
                        if (subArray.length > 1) {
                            if (temTrevos) {
                                TelaGeraNumeros.t_vencedores_aux = subArray[1].split("-");
                                TelaGeraNumeros.vencedorComplemento = subArray[1];
                            } else {
                                // In the TIMEMANIA example, "01-05-10:3" gives the draw "01-05-10"
                                // and complement 3, which is shown as unicoDesc[2] with its line
                                // breaks turned into "/".
                                v_comparar = Integer.parseInt(subArray[1]);
                                TelaGeraNumeros.vencedorComplemento = TelaGeraNumeros.unicoDesc[v_comparar - 1].replace("\n", "/");
                            }
                        }
                    }

                    TelaGeraNumeros.t_vencedores = sorteio.split("-");

                } else {  // segundo sorteio da dupla
                    TelaGeraNumeros.t_vencedores_aux = myArray[i].split("-");
                    sorteio = myArray[i];
                }

                StringBuilder s_aux = new StringBuilder();

                if (minPartes == 4) {
                    if (i == 1)
                        s_aux.append("1°: ");
                    else
                        s_aux.append("2°: ");
                    s_aux.append(sorteio);
                } else {
                    s_aux.append(ConnectDB.formataJogo(sorteio));
                    if (!semComplemento) {
                        s_aux.append("\n");
                        if (temTrevos)
                            s_aux.append(TelaGeraNumeros.vencedorComplemento);
                        else if (v_comparar > 0)
                            s_aux.append(TelaGeraNumeros.unicoDesc[v_comparar - 1].replace("\n", "/"));
                    }
                }

                if (s_sorteio.length() != 0) s_sorteio.append("\n");

                s_sorteio.append(s_aux);
            }

            // The description goes above the draw lines, so the first list row reads description,
            // then draw, then complement.
            s_sorteio.insert(0, s_desc);
            v_texto.add(s_sorteio.toString());

            // The draw's complement is saved here because v_comparar is then reused for each bet's
            // own complement.
            int complementoSorteio = v_comparar;
            v_comparar = 0;
            String t_escolhaUsuario = "";
            int contador = 0;

            for (int i = inicioApostas; i < myArray.length; i++) {
                int vencedores = 0;

                if (!TelaGeraNumeros.s_compart.isEmpty()) {
                    if (TelaGeraNumeros.t_vencedores != null) vencedores = TelaGeraNumeros.t_vencedores.length;

                    String antesFormata;
                    String t_acertos;
                    // Within the first parts, a part with no digit is treated as a text line and
                    // shown without a match count.
                    if (i <= minPartes && !myArray[i].matches(".*\\d.*")) {
                        // linha de texto, sem contagem de acertos
                        antesFormata = myArray[i];
                        t_acertos = "";
                    } else {
                        if (!semComplemento) {
                            String[] subArray = myArray[i].split(":");
                            if (temTrevos) {
                                if (subArray.length > 1)
                                    t_escolhaUsuario = subArray[1];
                            } else {
                                // A bet without a complement gets -1 and prints no complement
                                // line, since only values above 0 do.
                                if (subArray.length > 1)
                                    v_comparar = Integer.parseInt(subArray[1]);
                                else
                                    v_comparar = -1;
                            }
                            antesFormata = subArray[0];
                        } else
                            antesFormata = myArray[i];

                        int acertos = 0;
                        // Counts matches by substring search: each drawn number found anywhere in
                        // the bet text adds one. In the example, "01" is in "01-02-03" but "05"
                        // and "10" are not, which gives 1.
                        for (int j = 0; j < vencedores; j++) {
                            int posicao = antesFormata.indexOf(TelaGeraNumeros.t_vencedores[j]);
                            if (posicao >= 0) {
                                // For LOTOMANIA, a "10" found past position 100 is offset by this
                                // decrement, so the increment below leaves the count as it was.
                                if (Objects.equals(TelaGeraNumeros.t_vencedores[j], "10") && Objects.equals(MainActivity.vg_jogo, "LOTOMANIA") && posicao > 100)
                                    acertos--; // dezena que caiu em dois lugares
                                acertos++;
                            }
                        }

                        int vencedores_aux = 0;
                        int acertoExtra = 0;

                        if (temTrevos) {
                            int n_trevos = 0;
                            if (TelaGeraNumeros.t_vencedores_aux != null) n_trevos = TelaGeraNumeros.t_vencedores_aux.length;

                            // Each drawn trevo found in the bet's trevo text adds one to the trevo
                            // total.
                            for (int j = 0; j < n_trevos; j++) {
                                if (t_escolhaUsuario.indexOf(TelaGeraNumeros.t_vencedores_aux[j]) >= 0)
                                    vencedores_aux++;
                            }
                        } else if (Objects.equals(MainActivity.vg_jogo, "DUPLA"))  // verifica se o segundo sorteio da dupla acertou mais
                        {
                            // For DUPLA the bet is also checked against the second draw. The
                            // larger count is kept, and acertoExtra records which draw, 1 or 2, it
                            // came from.
                            int acertosSegundo = 0;
                            for (int j = 0; j < vencedores; j++) {
                                if (myArray[i].indexOf(TelaGeraNumeros.t_vencedores_aux[j]) >= 0) acertosSegundo++;
                            }
                            if (acertosSegundo > acertos) {
                                acertos = acertosSegundo;
                                acertoExtra = 2;
                            } else
                                acertoExtra = 1;
                        }

                        if (acertos == 1)
                            t_acertos = acertos + " acerto";
                        else
                            t_acertos = acertos + " acertos";
                        if (!semComplemento) {
                            if (temTrevos) {
                                if (vencedores_aux == 1)
                                    t_acertos += " e " + vencedores_aux + " trevo";
                                else
                                    t_acertos += " e " + vencedores_aux + " trevos";
                            } else if (v_comparar == complementoSorteio) {
                                // In the example, the bet's complement 3 equals the draw's 3, so
                                // the row starts "1 acerto e Time do Coração".
                                t_acertos += t_escolhaText;
                            }
                        }
                        t_acertos += "\n";
                        // Only DUPLA sets acertoExtra, so only its rows with at least one match
                        // get the "1° jogo: " or "2° jogo: " prefix.
                        if (acertoExtra > 0 && acertos > 0)
                            t_acertos = acertoExtra + "° jogo: " + t_acertos;
                    }

                    s_desc = new StringBuilder(t_acertos);
                    s_desc.append(ConnectDB.formataJogo(antesFormata));

                    if (!semComplemento) {
                        if (temTrevos) {
                            if (!Objects.equals(t_escolhaUsuario, ""))
                                s_desc.append("\n").append(t_escolhaUsuario);
                        } else if (v_comparar > 0)
                            s_desc.append("\n").append(TelaGeraNumeros.unicoDesc[v_comparar - 1].replace("\n", "/"));
                    }
                    v_texto.add(s_desc.toString());
                    contador++;
                    // Each counted bet adds a numbered line such as "1°: 01-02-03" to the share
                    // text, using the bet without its complement.
                    TelaGeraNumeros.s_compart += contador + "°: " + antesFormata;

                    if (i < myArray.length - 1) TelaGeraNumeros.s_compart += "\n";
                } else
                    v_texto.add(myArray[i]);
            }

            // The share button is shown only when share text was built.
            if (!TelaGeraNumeros.s_compart.isEmpty()) TelaGeraNumeros.bCompart.setVisibility(View.VISIBLE);

        } else
            v_texto.add(context.getString(R.string.falha_internet));

        // verVencedores is set and the list refreshed on both the success and the failure path;
        // the early return above skips this flag.
        TelaGeraNumeros.verVencedores = true;
        v_Adapter.notifyDataSetChanged();
        TelaGeraNumeros.trava_busca = false;
    }
}
