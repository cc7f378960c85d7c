/*
 * Runs the lottery site's pages in a WebView and drives them with a script built from the
 * generated bets. onCreate reads the contest and special-contest numbers from the intent, prepares
 * the WebView and loads the terms page. On each finished page the WebViewClient builds one script
 * from static state of the main and generator screens. Per-game flags chosen in a switch decide
 * how each bet string is split and which page controls get clicked.
 */
package com.valdanor.lotonum;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Objects;

public class WebViewActivity extends BaseActivity {

    private WebView wv1;

    private ProgressDialog progDialog = null;
    /**
     * Holds only concurso and especial from the intent; equal values mean the special contest,
     * which changes the page path.
     */
    private final gameData dadosJogo = new gameData();

    String url;
    Context activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        View mainLayout = findViewById(R.id.telaWebview);
        handleSystemBarInsets(mainLayout);

        activity = this;

        Intent intent = getIntent();
        dadosJogo.concurso = intent.getStringExtra("concurso");
        dadosJogo.especial = intent.getStringExtra("especial");

        wv1 = findViewById(R.id.webview);

        // Lets pages in this WebView set and read third-party cookies.
        CookieManager.getInstance().setAcceptThirdPartyCookies(wv1, true);

        // The dialog cannot be cancelled by the user and stays up until onPageFinished dismisses
        // it.
        progDialog = ProgressDialog.show(activity, "Carregando", "Aguarde...", true);
        progDialog.setCancelable(false);

        // Cache and history are cleared so each visit starts the site from a fresh load.
        wv1.clearCache(true);
        wv1.clearHistory();

        wv1.getSettings().setDomStorageEnabled(true);
        url = "https://www.loteriasonline.caixa.gov.br/silce-web/#/termos-de-uso";

        // JavaScript must be on for evaluateJavascript below to run the injected script.
        wv1.getSettings().setJavaScriptEnabled(true);

        wv1.setWebViewClient(new WebViewClient() {
            // Accepts the terms page, opens the game page and fills in the bets by script
            @Override
            public void onPageFinished(WebView view, String url) {
                // The script's first two steps are a click on botaosim and an assignment to
                // location.href whose path the switch completes, followed by the closing quote.
                StringBuilder script = new StringBuilder(
                        "document.getElementById('botaosim').click();"
                                + "location.href = 'https://www.loteriasonline.caixa.gov.br/silce-web/#/"
                );
                String numeros;

                // temDoisPontos means each bet is "numbers:extra"; incrementa allows
                // aumentarnumero clicks when a bet has more numbers than qCartela; milionaria
                // selects that game's element ids; espelho adds a click on apostaEspelho.
                boolean temDoisPontos = false;

                boolean incrementa = false;
                boolean milionaria = false;
                String dezena;
                boolean espelho = false;
                String idNum;
                String[] trevos;

                String[] partes = null;
                String[] jogos;

                // With verVencedores set the page goes to 'apostas' and no bet is filled; the
                // final carrinho click is skipped too.
                if (TelaGeraNumeros.verVencedores)
                    script.append("apostas';");
                else {

                    switch (MainActivity.vg_jogo) {
                        case "DIASORTE":
                            script.append("dia-de-sorte");
                            temDoisPontos = true;
                            incrementa = true;
                            break;
                        case "DUPLA":
                            script.append("dupla-sena");
                            // When concurso equals especial the path gets /especial, e.g.
                            // mega-sena/especial.
                            if (dadosJogo.concurso.compareTo(dadosJogo.especial) == 0)
                                script.append("/especial");
                            incrementa = true;
                            break;
                        case "LOTOFACIL":
                            script.append("lotofacil");
                            if (dadosJogo.concurso.compareTo(dadosJogo.especial) == 0)
                                script.append("/especial");
                            incrementa = true;
                            break;
                        case "LOTOMANIA":
                            script.append("lotomania");
                            if (TelaGeraNumeros.espelho != null)
                                espelho = TelaGeraNumeros.espelho.isChecked();
                            break;
                        case "MEGASENA":
                            script.append("mega-sena");
                            if (dadosJogo.concurso.compareTo(dadosJogo.especial) == 0)
                                script.append("/especial");
                            incrementa = true;
                            break;
                        case "MILIO":
                            script.append("mais-milionaria");
                            incrementa = true;
                            milionaria = true;
                            temDoisPontos = true;
                            break;
                        case "QUINA":
                            script.append("quina");
                            if (dadosJogo.concurso.compareTo(dadosJogo.especial) == 0)
                                script.append("/especial");
                            incrementa = true;
                            break;
                        case "TIMEMANIA":
                            script.append("timemania");
                            temDoisPontos = true;
                            break;
                    }
                    script.append("';");

                    // For this game the script clicks the first element with those classes if one
                    // exists, then the first element of class 'btn btnPularApresentacao'.
                    if (milionaria) {
                        script.append("var isChecked = document.getElementsByClassName('ng-pristine ng-valid ng-empty ng-touched');");
                        script.append("if (isChecked.length > 0) {");
                        script.append("document.getElementsByClassName('ng-pristine ng-valid ng-empty ng-touched')[0].click();");
                        script.append("}");
                        script.append("document.getElementsByClassName('btn btnPularApresentacao')[0].click();");
                    } else {
                        // triggerMouseEvent is declared before any bet so the extra-choice step
                        // further down can dispatch mousedown, mouseup and click events.
                        if (Objects.equals(MainActivity.vg_jogo, "TIMEMANIA")) {
                            script.append("function triggerMouseEvent(node, eventType) {");
                            script.append("var clickEvent = document.createEvent('MouseEvents');");
                            script.append("clickEvent.initEvent(eventType, true, true);");
                            script.append("node.dispatchEvent(clickEvent);");
                            script.append("}");
                        }
                    }

                    if (TelaGeraNumeros.numsPreenche_aux != null) {
                        for (int i = 0; i < TelaGeraNumeros.numsPreenche_aux.length; ++i) {
                            if (temDoisPontos) {
                                // Only the part before ':' holds the numbers; partes keeps the
                                // rest for the extra choice after the number clicks.
                                partes = TelaGeraNumeros.numsPreenche_aux[i].split(":");
                                numeros = partes[0];
                            } else
                                numeros = TelaGeraNumeros.numsPreenche_aux[i];

                            jogos = numeros.split("-");
                            int quantos = jogos.length;

                            int qCart;

                            // Bets longer than qCartela get one aumentarnumero click per extra
                            // number: with qCartela 6 and an 8-number bet, it is clicked twice.
                            if (incrementa) {
                                if (quantos > TelaGeraNumeros.qCartela) {
                                    qCart = TelaGeraNumeros.qCartela;
                                    while (qCart < quantos) {
                                        script.append("document.getElementById('aumentarnumero').click();");
                                        qCart++;
                                    }
                                }
                            }

                            for (int j = 0; j < quantos; ++j) {
                                dezena = jogos[j];
                                // Element ids are "n" plus the number: in this game a leading zero
                                // is dropped, so "05" becomes "n5"; elsewhere the text is used as
                                // is except "100", which maps to "n00".
                                if (milionaria) {
                                    if (dezena.charAt(0) == '0') {
                                        dezena = String.valueOf(dezena.charAt(1));
                                    }
                                    idNum = "n" + dezena;
                                } else {
                                    idNum = "n" + (dezena.compareTo("100") == 0 ? "00" : dezena);
                                }
                                script.append("document.getElementById('").append(idNum).append("').click();");
                            }

                            if (temDoisPontos) {
                                // partes is set only when temDoisPontos is true, so only those
                                // games get here. A bet with no ':' skips the extra choice.
                                if (partes.length > 1) {
                                    if (milionaria) {
                                        trevos = partes[1].split("-");
                                        int quantTrevos = trevos.length;
                                        // Same raise pattern for the extra list, using the second
                                        // element of that button class: with qCartelaAux 2 and
                                        // three values, one click.
                                        if (quantTrevos > TelaGeraNumeros.qCartelaAux) {
                                            qCart = TelaGeraNumeros.qCartelaAux;
                                            while (qCart < quantTrevos) {
                                                script.append("document.getElementsByClassName('botao data-aumentar-qtd-numeros-aposta-mais-milionaria')[1].click();");
                                                qCart++;
                                            }
                                        }

                                        for (int j = 0; j < quantTrevos; ++j) {
                                            script.append("document.getElementById('trevo").append(trevos[j]).append("').click();");
                                        }
                                    } else {
                                        // When vQuantNums is 31 the extra value picks a carousel
                                        // child at odd index mes*2-1, so 3 clicks childNodes[5];
                                        // otherwise the nth list image gets the three mouse
                                        // events.
                                        if (TelaGeraNumeros.vQuantNums == 31) {
                                            int mes = Integer.parseInt(partes[1]);
                                            script.append("document.querySelector(\"#carrossel_diadesorte\").childNodes[0].childNodes[").append(mes * 2 - 1).append("].click();");
                                        } else {
                                            String cmd = "var targetNode = document.querySelector('li:nth-of-type(" + Integer.parseInt(partes[1]) + ") > img');";
                                            cmd += "triggerMouseEvent(targetNode, \"mousedown\");";
                                            cmd += "triggerMouseEvent(targetNode, \"mouseup\");";
                                            cmd += "triggerMouseEvent(targetNode, \"click\");";
                                            script.append(cmd);
                                        }
                                    }
                                }
                            }

                            if (espelho)
                                script.append("document.getElementById('apostaEspelho').click();");

                            // Each bet ends with its own colocarnocarrinho click before the next
                            // bet's clicks start; after the loop, carrinho is clicked once.
                            script.append("document.getElementById('colocarnocarrinho').click();");
                        }
                    }
                    script.append("document.getElementById('carrinho').click();");
                }
                // The whole script runs in one evaluateJavascript call with no result callback,
                // and the dialog is dismissed on every finished page.
                wv1.evaluateJavascript(script.toString(), null);
                progDialog.dismiss();
            }
        });
        wv1.loadUrl(url);
    }
}
