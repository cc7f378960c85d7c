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
    private ArrayList v_texto;
    private TelaGeraNumeros.CustomListAdapter v_Adapter;
    public String URL_string;
    private int counter = 0;

    public BuscaVencedores(Context context, ArrayList v_texto, TelaGeraNumeros.CustomListAdapter v_Adapter) {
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
        String variavel = null;
        try {
            URL url = new URL(URL_string);
            urlConnection = (HttpURLConnection) url.openConnection();
            try {
                urlConnection.setConnectTimeout(5000);
                urlConnection.setReadTimeout(5000);
                int status = urlConnection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    throw new IOException("Invalid response from server: " + status);
                }
                BufferedReader rd = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                String line;
                StringBuilder response = new StringBuilder();
                if ((line = rd.readLine()) != null) {
                    response.append(line);
                }
                rd.close();
                variavel = response.toString();
            } catch (Exception e) {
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
        return variavel;
    }

    protected void onPostExecute(String result) {
        v_texto.clear();

        if (counter < TelaGeraNumeros.v_maxJogos) {
            String[] myArray = result.split("\\|");

            TelaGeraNumeros.numsPreenche = myArray;

            StringBuilder s1 = new StringBuilder();

            int a_vencedores = 3;
            int t_jogos = 2;
            String t_escolhaText = "";
            boolean d_pressionado = false; // jogo com trevos
            boolean sem_temores = false;   // jogo sem complemento após ":"

            switch (MainActivity.vg_jogo) {
                case "TIMEMANIA":
                case "DIASORTE":
                    if (MainActivity.vg_jogo.equals("DIASORTE"))
                        t_escolhaText = " e Mês da Sorte";
                    else
                        t_escolhaText = " e Time do Coração";
                    break;
                case "DUPLA":
                    a_vencedores = 4;
                    t_jogos = 3;
                    sem_temores = true;
                    break;
                case "MILIO":
                    d_pressionado = true;
                    if (MainActivity.vg_jogo.equals("DIASORTE"))
                        t_escolhaText = " e Mês da Sorte";
                    else
                        t_escolhaText = " e Time do Coração";
                    break;
                default:
                    sem_temores = true;
                    break;
            }

            // A reply without the draw (a server message) is listed as it came.
            if (myArray.length < a_vencedores) {
                v_texto.add(result);
                v_Adapter.notifyDataSetChanged();
                TelaGeraNumeros.trava_busca = false;
                return;
            }

            TelaGeraNumeros.s_compart = "";
            int v_comparar = 0;

            if (myArray[0].matches(".*\\d.*")) {
                TelaGeraNumeros.s_compart = "Instale o Loto App https://play.google.com/store/apps/details?id=com.valdanor.lotonum" + "\n";
                TelaGeraNumeros.s_compart += "Números - " + myArray[0] + "\n";
            }

            StringBuilder s_desc = new StringBuilder();
            s_desc.append(myArray[0]).append("\n");

            for (int i = 1; i < t_jogos; i++) {
                String s1aux;

                if (i == 1) {  // sorteio
                    TelaGeraNumeros.t_vencedores_aux = null;
                    if (sem_temores)
                        s1aux = myArray[i];
                    else {
                        String[] subArray = myArray[i].split(":");
                        s1aux = subArray[0];
                        if (subArray.length > 1) {
                            if (d_pressionado) {
                                TelaGeraNumeros.t_vencedores_aux = subArray[1].split("-");
                                TelaGeraNumeros.vencedorComplemento = subArray[1];
                            } else {
                                v_comparar = Integer.parseInt(subArray[1]);
                                TelaGeraNumeros.vencedorComplemento = TelaGeraNumeros.unicoDesc[v_comparar - 1].replace("\n", "/");
                            }
                        }
                    }

                    TelaGeraNumeros.t_vencedores = s1aux.split("-");

                } else {  // segundo sorteio da dupla
                    TelaGeraNumeros.t_vencedores_aux = myArray[i].split("-");
                    s1aux = myArray[i];
                }

                StringBuilder s_aux = new StringBuilder();

                if (a_vencedores == 4) {
                    if (i == 1)
                        s_aux.append("1°: ");
                    else
                        s_aux.append("2°: ");
                    s_aux.append(s1aux);
                } else {
                    s_aux.append(ConnectDB.formataJogo(s1aux));
                    if (!sem_temores) {
                        s_aux.append("\n");
                        if (d_pressionado)
                            s_aux.append(TelaGeraNumeros.vencedorComplemento);
                        else if (v_comparar > 0)
                            s_aux.append(TelaGeraNumeros.unicoDesc[v_comparar - 1].replace("\n", "/"));
                    }
                }

                if (s1.length() != 0) s1.append("\n");

                s1.append(s_aux);
            }

            s1.insert(0, s_desc);
            v_texto.add(s1.toString());

            int v_aux = v_comparar;
            v_comparar = 0;
            String t_escolhaUsuario = "";
            int contador = 0;

            for (int i = t_jogos; i < myArray.length; i++) {
                int vencedores = 0;

                if (!TelaGeraNumeros.s_compart.isEmpty()) {
                    if (TelaGeraNumeros.t_vencedores != null) vencedores = TelaGeraNumeros.t_vencedores.length;

                    String antesFormata;
                    String t_acertos;
                    if (i <= a_vencedores && !myArray[i].matches(".*\\d.*")) {
                        // linha de texto, sem contagem de acertos
                        antesFormata = myArray[i];
                        t_acertos = "";
                    } else {
                        if (!sem_temores) {
                            String[] subArray = myArray[i].split(":");
                            if (d_pressionado) {
                                if (subArray.length > 1)
                                    t_escolhaUsuario = subArray[1];
                            } else {
                                if (subArray.length > 1)
                                    v_comparar = Integer.parseInt(subArray[1]);
                                else
                                    v_comparar = -1;
                            }
                            antesFormata = subArray[0];
                        } else
                            antesFormata = myArray[i];

                        int a_tempo = 0;
                        for (int j = 0; j < vencedores; j++) {
                            int a_acerto = antesFormata.indexOf(TelaGeraNumeros.t_vencedores[j]);
                            if (a_acerto >= 0) {
                                if (Objects.equals(TelaGeraNumeros.t_vencedores[j], "10") && Objects.equals(MainActivity.vg_jogo, "LOTOMANIA") && a_acerto > 100)
                                    a_tempo--; // dezena que caiu em dois lugares
                                a_tempo++;
                            }
                        }

                        int vencedores_aux = 0;
                        int acertoExtra = 0;

                        if (d_pressionado) {
                            int n_trevos = 0;
                            if (TelaGeraNumeros.t_vencedores_aux != null) n_trevos = TelaGeraNumeros.t_vencedores_aux.length;

                            for (int j = 0; j < n_trevos; j++) {
                                if (t_escolhaUsuario.indexOf(TelaGeraNumeros.t_vencedores_aux[j]) >= 0)
                                    vencedores_aux++;
                            }
                        } else if (Objects.equals(MainActivity.vg_jogo, "DUPLA"))  // verifica se o segundo sorteio da dupla acertou mais
                        {
                            int b_tempo = 0;
                            for (int j = 0; j < vencedores; j++) {
                                if (myArray[i].indexOf(TelaGeraNumeros.t_vencedores_aux[j]) >= 0) b_tempo++;
                            }
                            if (b_tempo > a_tempo) {
                                a_tempo = b_tempo;
                                acertoExtra = 2;
                            } else
                                acertoExtra = 1;
                        }

                        if (a_tempo == 1)
                            t_acertos = a_tempo + " acerto";
                        else
                            t_acertos = a_tempo + " acertos";
                        if (!sem_temores) {
                            if (d_pressionado) {
                                if (vencedores_aux == 1)
                                    t_acertos += " e " + vencedores_aux + " trevo";
                                else
                                    t_acertos += " e " + vencedores_aux + " trevos";
                            } else if (v_comparar == v_aux) {
                                t_acertos += t_escolhaText;
                            }
                        }
                        t_acertos += "\n";
                        if (acertoExtra > 0 && a_tempo > 0)
                            t_acertos = acertoExtra + "° jogo: " + t_acertos;
                    }

                    s_desc = new StringBuilder(t_acertos);
                    s_desc.append(ConnectDB.formataJogo(antesFormata));

                    if (!sem_temores) {
                        if (d_pressionado) {
                            if (!Objects.equals(t_escolhaUsuario, ""))
                                s_desc.append("\n").append(t_escolhaUsuario);
                        } else if (v_comparar > 0)
                            s_desc.append("\n").append(TelaGeraNumeros.unicoDesc[v_comparar - 1].replace("\n", "/"));
                    }
                    v_texto.add(s_desc.toString());
                    contador++;
                    TelaGeraNumeros.s_compart += contador + "°: " + antesFormata;

                    if (i < myArray.length - 1) TelaGeraNumeros.s_compart += "\n";
                } else
                    v_texto.add(myArray[i]);
            }

            if (!TelaGeraNumeros.s_compart.isEmpty()) TelaGeraNumeros.bCompart.setVisibility(View.VISIBLE);

        } else
            v_texto.add(context.getString(R.string.falha_internet));

        TelaGeraNumeros.verVencedores = true;
        v_Adapter.notifyDataSetChanged();
        TelaGeraNumeros.trava_busca = false;
    }
}
