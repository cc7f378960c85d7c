/*
 * Sets up the bet screen for the game in MainActivity.vg_jogo. configuraJogo fixes the number
 * count, bet sizes and look, and onCreate resets the shared filter statics before any request
 * reads them. The menu and popups edit those filters: included and excluded numbers, the even,
 * repeat, prime and Fibonacci ranges, and the month, team or trevo marks. Generate, history and
 * winners each lock the screen through preparaBusca and start a task that fills listaJogos through
 * adapter. numsPreenche holds the bets behind the list's last rows, and selected rows build
 * numsPreenche_aux, which switches the menu to the selected-bets actions.
 */
package com.valdanor.lotonum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.slider.RangeSlider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/**
 * Number screen of the game in MainActivity.vg_jogo: generates bets under the filters, lists the
 * history and the winners check, and hands the selected bets on. Its static members are read by
 * ConnectDB, BuscaVencedores, RemoveSalvaJogos, WebViewActivity and lineGraph.
 */
public class TelaGeraNumeros extends BaseActivity {

    public static ImageButton bCompart;
    public static CheckBox espelho;
    // Included numbers by slot, sized to the largest bet; excluded numbers by slot, vQuantExclui
    // slots in use.
    public static int[] inclui_nums, exclui_nums;
    public static int vQuantExclui;
    // Ranges as {lowest, highest}; the *_ini arrays hold the full range.
    public static float[] quant_pares, quant_pares_ini, rep_Ant, rep_Ant_ini;
    public static float[] quant_primos, quant_fibo;
    // Month, team or trevo marks: quant_unico marked, primeira_unico 1 when they are included.
    public static int quant_unico, primeira_unico, maxUnico;
    public static ArrayList<ArrayList<View>> meses;
    public static ArrayList<View> trevos;
    public static int qMarcadosTrevo;
    public static String[] unicoDesc;
    public static int vQuantNums, qCartela, qCartelaAux;
    /**
     * The seek bar runs up to v_maxJogos - 1, so one request asks for at most 10 bets.
     */
    public static final int v_maxJogos = 11;
    public static String v_num_concurso, jogoDescricao, s_compart = "";
    public static String[] numsPreenche, numsPreenche_aux;
    public static String[] t_vencedores, t_vencedores_aux;
    public static String vencedorComplemento;
    public static boolean verVencedores, trava_busca, purchase_token_saved;

    /**
     * These are the full ranges for the prime and Fibonacci counts. They are cloned wherever a
     * changeable copy is needed, so they themselves never change.
     */
    private static final float[] FAIXA_PRIMOS = {0, 9}, FAIXA_FIBO = {0, 7};
    private static final String[] MESES = {"Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho",
            "Julho", "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro"};

    /**
     * Filled from the intent extras; concurso and especial are passed on to WebViewActivity.
     */
    private final gameData dadosJogo = new gameData();
    private final ArrayList<String> listaJogos = new ArrayList<>();
    /**
     * Holds the list positions of the selected rows. It is kept ordered so numsPreenche_aux
     * follows list order, and the adapter shares it to paint those rows.
     */
    private final TreeSet<Integer> selecionados = new TreeSet<>();
    private CustomListAdapter adapter;
    /**
     * qMarcados is the chosen bet size, maxCartela the largest bet, and sorteados the cap on the
     * repeat range.
     */
    private int qMarcados, maxCartela, sorteados, itemNormal, itemUnico, menuJogo;
    /**
     * unicoExclui decides whether a first mark includes or excludes.
     */
    private boolean ehMilio, unicoExclui;
    private ArrayList<View> marcasUnico;
    private PopupWindow popupUnico;
    private TextView textoUnico;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tela_gera_numeros);
        handleSystemBarInsets(findViewById(R.id.fundo));

        Intent intent = getIntent();
        dadosJogo.concurso = intent.getStringExtra("concurso");
        dadosJogo.especial = intent.getStringExtra("especial");
        dadosJogo.estimatedValue = intent.getStringExtra("estimativa");
        dadosJogo.status = intent.getStringExtra("status");
        dadosJogo.dia = intent.getStringExtra("dia");
        // Kept in a static for the tasks that read the contest number.
        v_num_concurso = dadosJogo.concurso;

        int cor = configuraJogo(MainActivity.vg_jogo);
        TextView titulo = findViewById(R.id.textView);
        titulo.setText(jogoDescricao);
        titulo.setTextColor(ContextCompat.getColor(this, cor));
        findViewById(R.id.divider).setBackgroundColor(ContextCompat.getColor(this, cor));
        ((TextView) findViewById(R.id.acumulado)).setText("Concurso " + dadosJogo.concurso + " - " + dadosJogo.dia
                + " - " + dadosJogo.status + "\n" + getString(R.string.estimativa) + " " + dadosJogo.estimatedValue);

        // Both arrays are sized after configuraJogo has run. A 0 slot means empty, so number 0 is
        // never stored.
        inclui_nums = new int[maxCartela];
        exclui_nums = new int[vQuantNums];
        vQuantExclui = 0;
        // Null lets the first reiniciaFaixas, run through escolheTamanho below, start both ranges
        // at the full range.
        quant_pares = null;
        rep_Ant = null;
        quant_primos = FAIXA_PRIMOS.clone();
        quant_fibo = FAIXA_FIBO.clone();
        quant_unico = 0;
        primeira_unico = 0;
        numsPreenche = null;
        numsPreenche_aux = null;
        s_compart = "";
        verVencedores = false;
        trava_busca = false;
        // This call depends on unicoDesc, itemUnico and ehMilio from configuraJogo, so it must
        // come after it.
        criaMarcasUnico();

        SeekBar seekBar = findViewById(R.id.idseekBar);
        TextView quantos = findViewById(R.id.idtextView);
        // The bar offers 1 to v_maxJogos - 1, that is 1 to 10 bets.
        seekBar.setMin(1);
        seekBar.setMax(v_maxJogos - 1);
        seekBar.setProgress(1);
        quantos.setText("1");
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                quantos.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        // The spinner offers bet sizes from the normal bet up to the largest, such as 6 to 20 for
        // Mega-Sena. Each choice refits the even and repeat ranges.
        escolheTamanho(R.id.numeros_cartela, qCartela, maxCartela, tamanho -> {
            qMarcados = tamanho;
            reiniciaFaixas();
        });
        qMarcadosTrevo = qCartelaAux;
        // The trevo spinner offers 2 to 6 and starts at 2. It is hidden outside +Milionária, where
        // qMarcadosTrevo stays at 2.
        escolheTamanho(R.id.trevos_cartela, qCartelaAux, 6, tamanho -> qMarcadosTrevo = tamanho);
        mostraSe(ehMilio, R.id.trevos_cartela, R.id.numeros_trevo_texto);
        espelho = findViewById(R.id.espelho);
        // The mirror checkbox appears only for Lotomania.
        mostraSe(MainActivity.vg_jogo.equals("LOTOMANIA"), R.id.espelho, R.id.texto_espelho);

        adapter = new CustomListAdapter(this, listaJogos, selecionados);
        ListView lista = findViewById(R.id.list_View);
        lista.setAdapter(adapter);
        lista.setOnItemClickListener((parent, view, position, id) -> selecionaJogo(position));

        bCompart = findViewById(R.id.ButCompartilha);
        // The button is hidden at start, and preparaBusca hides it again before each request.
        bCompart.setVisibility(View.GONE);
        bCompart.setOnClickListener(v -> {
            Intent envia = new Intent(Intent.ACTION_SEND);
            envia.setType("text/plain");
            envia.putExtra(Intent.EXTRA_TEXT, s_compart);
            startActivity(Intent.createChooser(envia, jogoDescricao));
        });

        // Generate asks ConnectDB for the seek bar's count of bets. A tap while a request is
        // running is refused by preparaBusca.
        findViewById(R.id.idGerar).setOnClickListener(v -> {
            if (preparaBusca())
                new ConnectDB(this, seekBar.getProgress(), qMarcados, qMarcadosTrevo, listaJogos, adapter).execute();
        });
        findViewById(R.id.menu).setOnClickListener(this::abreMenu);
        findViewById(R.id.verRegras).setOnClickListener(v -> {
            View popup = abrePopup(R.layout.notif_popup).getContentView();
            ((TextView) popup.findViewById(R.id.poptitulo)).setText(R.string.regras);
            ((TextView) popup.findViewById(R.id.poptexto)).setText(regras());
        });
    }

    /**
     * Sets the game's numbers, bet sizes, picture, looks and menu; returns its colour.
     */
    private int configuraJogo(String jogo) {
        // qCartelaAux, the smallest trevo count, and unicoDesc are reset first, so a game without
        // marks gets an empty list.
        qCartelaAux = 2;
        ehMilio = jogo.equals("MILIO");
        unicoDesc = new String[0];
        // The arguments are name, count of numbers, normal bet, largest bet, repeat cap, picture,
        // grid cell, menu and colour. Lotomania, for example, has 100 numbers and a fixed bet of
        // 50, so its size spinner has a single choice. Any code not listed, MEGASENA among them,
        // falls to Mega-Sena.
        switch (jogo) {
            case "LOTOFACIL":
                return defineJogo("Lotofácil", 25, 15, 20, 15, R.drawable.lotofacil, R.drawable.gview_item_facil, R.menu.menu, R.color.facil);
            case "LOTOMANIA":
                return defineJogo("Lotomania", 100, 50, 50, 20, R.drawable.lotomania, R.drawable.gview_item_mania, R.menu.menu_mega, R.color.lotomania);
            case "QUINA":
                return defineJogo("Quina", 80, 5, 15, 5, R.drawable.quina, R.drawable.gview_item_quina, R.menu.menu_mega, R.color.quina);
            case "DUPLA":
                return defineJogo("Dupla Sena", 50, 6, 15, 6, R.drawable.duplasena, R.drawable.gview_item_dupla, R.menu.menu_mega, R.color.dupla);
            case "TIMEMANIA":
                unicoDesc = numerados("Time", 80);
                itemUnico = R.drawable.gview_item_unico_time;
                return defineJogo("Timemania", 80, 10, 10, 7, R.drawable.timemania, R.drawable.gview_item_mega, R.menu.menu_timemania, R.color.time);
            case "DIASORTE":
                unicoDesc = MESES.clone();
                itemUnico = R.drawable.gview_item_unico_sorte;
                return defineJogo("Dia de Sorte", 31, 7, 15, 7, R.drawable.diasorte, R.drawable.gview_item_sorte, R.menu.menu_diasorte, R.color.sorte);
            case "MILIO":
                unicoDesc = numerados("Trevo", 6);
                itemUnico = R.drawable.gview_item_unico_milio;
                return defineJogo("+Milionária", 50, 6, 12, 6, R.drawable.milionaria, R.drawable.gview_item_milio, R.menu.menu_milio, R.color.milio);
            default:
                return defineJogo("Mega-Sena", 60, 6, 20, 6, R.drawable.megasena, R.drawable.gview_item_mega, R.menu.menu_mega, R.color.megasena);
        }
    }

    private int defineJogo(String descricao, int numeros, int cartela, int maximo, int quantSorteados, int figura, int item, int menu, int cor) {
        jogoDescricao = descricao;
        vQuantNums = numeros;
        qCartela = cartela;
        // qMarcados starts at the normal bet, and escolheTamanho then reports that same value.
        qMarcados = cartela;
        maxCartela = maximo;
        sorteados = quantSorteados;
        itemNormal = item;
        menuJogo = menu;
        ((ImageView) findViewById(R.id.imageView)).setImageResource(figura);
        return cor;
    }

    /**
     * numerados("Trevo", 6) gives "Trevo 1" through "Trevo 6".
     */
    private static String[] numerados(String nome, int quantos) {
        String[] nomes = new String[quantos];
        for (int i = 0; i < quantos; i++)
            nomes[i] = nome + " " + (i + 1);
        return nomes;
    }

    private void mostraSe(boolean mostra, int... ids) {
        for (int id : ids)
            findViewById(id).setVisibility(mostra ? View.VISIBLE : View.GONE);
    }

    private interface Tamanho {
        void escolhido(int tamanho);
    }

    /**
     * Fills a spinner with the sizes from minimo to maximo and reports the chosen one.
     */
    private void escolheTamanho(int id, int minimo, int maximo, Tamanho escolha) {
        // With minimo above maximo the list is empty, and escolha still receives minimo.
        List<Integer> tamanhos = new ArrayList<>();
        for (int t = minimo; t <= maximo; t++)
            tamanhos.add(t);
        ArrayAdapter<Integer> opcoes = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, tamanhos);
        opcoes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner spinner = findViewById(id);
        spinner.setAdapter(opcoes);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long idItem) {
                escolha.escolhido(tamanhos.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Reports minimo at once, so the state is set before any selection event from the spinner.
        escolha.escolhido(minimo);
    }

    /**
     * The even and repeat ranges follow the bet size: a chosen bound is kept within the new range,
     * a bound at the full range moves with it.
     */
    private void reiniciaFaixas() {
        // For example, when a Mega-Sena bet goes from 6 to 8, the even range goes from {0,6} to
        // {0,8}. A chosen {1,6} that sat at the top becomes {1,8}, while {1,4} stays {1,4}.
        // Repeats are capped by sorteados, so Lotomania's repeat range is {0,20}.
        float[] pares = {0, qMarcados}, repetidos = {0, Math.min(qMarcados, sorteados)};
        quant_pares = ajustaFaixa(quant_pares, quant_pares_ini, pares);
        quant_pares_ini = pares;
        rep_Ant = ajustaFaixa(rep_Ant, rep_Ant_ini, repetidos);
        rep_Ant_ini = repetidos;
    }

    /**
     * With no range yet, the result is a copy of the new full range. Otherwise the low bound is
     * cut to the new top, and the top follows the new top if it sat at the old one. Going from 8
     * down to 6 with {7,8} gives min(7,6)=6 and top 6, so {6,6}.
     */
    private static float[] ajustaFaixa(float[] atual, float[] antiga, float[] nova) {
        if (atual == null)
            return nova.clone();
        return new float[]{Math.min(atual[0], nova[1]), atual[1] == antiga[1] ? nova[1] : Math.min(atual[1], nova[1])};
    }

    /**
     * Locks the screen for one request and clears the list's selection; false when a request runs.
     */
    private boolean preparaBusca() {
        // Apart from onCreate, nothing here clears trava_busca, so the started task is what allows
        // the next request.
        if (trava_busca)
            return false;
        trava_busca = true;
        verVencedores = false;
        // Old positions would point at rows of the new list, so the selection is dropped.
        selecionados.clear();
        numsPreenche = null;
        numsPreenche_aux = null;
        bCompart.setVisibility(View.GONE);
        return true;
    }

    private void abreMenu(View ancora) {
        PopupMenu menu = new PopupMenu(this, ancora);
        // With a selection, the menu offers actions on the selected bets instead of the game's
        // filters.
        menu.inflate(numsPreenche_aux != null ? R.menu.menu_faz_selecionados : menuJogo);
        menu.setOnMenuItemClickListener(this::itemMenu);
        menu.show();
    }

    private boolean itemMenu(MenuItem item) {
        int id = item.getItemId();
        // escolheFaixa returns a copy at once, and that copy is only filled when blz is tapped.
        // The static therefore holds the copy and takes on the values at blz; limpa alone changes
        // nothing until blz.
        if (id == R.id.inclui || id == R.id.exclui)
            escolheNumeros(id == R.id.exclui);
        else if (id == R.id.pares)
            quant_pares = escolheFaixa(R.layout.escolhe_pares, quant_pares, quant_pares_ini);
        else if (id == R.id.rep_ant)
            rep_Ant = escolheFaixa(R.layout.rep_ant, rep_Ant, rep_Ant_ini);
        else if (id == R.id.primos)
            quant_primos = escolheFaixa(R.layout.escolhe_primos, quant_primos, FAIXA_PRIMOS);
        else if (id == R.id.fibo)
            quant_fibo = escolheFaixa(R.layout.escolhe_fibo, quant_fibo, FAIXA_FIBO);
        else if (id == R.id.unico || id == R.id.unicoTrevo) {
            // The marks popup is built once and shown again afterwards, so the marks and the mode
            // survive closing it.
            if (popupUnico == null)
                popupUnico = criaPopupUnico();
            else
                mostraPopup(popupUnico);
        } else if (id == R.id.historico) {
            // History runs ConnectDB with 0 bets requested.
            if (preparaBusca())
                new ConnectDB(this, 0, qMarcados, qMarcadosTrevo, listaJogos, adapter).execute();
        } else if (id == R.id.vencedores) {
            if (preparaBusca())
                new BuscaVencedores(this, listaJogos, adapter).execute();
        } else if (id == R.id.stats) {
            View popup = abrePopup(R.layout.notif_estatisticas).getContentView();
            popup.findViewById(R.id.atrasadas).setOnClickListener(v -> startActivity(new Intent(this, atrasos.class)));
            popup.findViewById(R.id.grafico).setOnClickListener(v -> startActivity(new Intent(this, lineGraph.class)));
        } else if (id == R.id.salvar || id == R.id.lixeira)
            new RemoveSalvaJogos(this, id == R.id.lixeira).execute();
        else if (id == R.id.faz_caixa)
            startActivity(new Intent(this, WebViewActivity.class)
                    .putExtra("concurso", dadosJogo.concurso).putExtra("especial", dadosJogo.especial));
        else if (id == R.id.seleciona_todos) {
            // Selects every row that holds a bet, skipping message rows and the draw row.
            for (int posicao = 0; posicao < listaJogos.size(); posicao++)
                if (indiceJogo(posicao) >= 0)
                    selecionados.add(posicao);
            atualizaSelecao();
        }
        return true;
    }

    /**
     * Index in numsPreenche of the bet shown at this list position, or -1 when it is no bet (a
     * message, or the draw at the top of a winners check).
     */
    private int indiceJogo(int posicao) {
        if (numsPreenche == null || (verVencedores && posicao == 0))
            return -1;
        // Bets fill the list's last rows. With 12 rows and 10 bets, position 2 maps to index 0,
        // and positions 0 and 1 give negative indices, so -1. A row with no digit is treated as
        // text rather than a bet.
        int indice = posicao + numsPreenche.length - listaJogos.size();
        return indice >= 0 && indice < numsPreenche.length && numsPreenche[indice].matches(".*\\d.*") ? indice : -1;
    }

    private void selecionaJogo(int posicao) {
        if (indiceJogo(posicao) < 0)
            return;
        // remove returns false when the row was not selected, so one tap toggles it.
        if (!selecionados.remove(posicao))
            selecionados.add(posicao);
        atualizaSelecao();
    }

    private void atualizaSelecao() {
        List<String> jogos = new ArrayList<>();
        for (int posicao : selecionados)
            jogos.add(numsPreenche[indiceJogo(posicao)]);
        // An empty selection sets numsPreenche_aux to null, which brings back the game's own menu.
        numsPreenche_aux = jogos.isEmpty() ? null : jogos.toArray(new String[0]);
        adapter.notifyDataSetChanged();
    }

    /**
     * Popup of the game's numbers: a tap includes (or, with exclui, excludes) a number or takes
     * it back. A number can't be both, nor more than a bet's worth included.
     */
    private void escolheNumeros(boolean exclui) {
        View popup = abrePopup(R.layout.inclui_numeros).getContentView();
        ((TextView) popup.findViewById(R.id.poptitulo)).setText(exclui ? "Excluir números" : "Incluir números");
        TextView contador = popup.findViewById(R.id.contador);
        // marcados is the static array itself, so taps change the filter directly.
        int[] marcados = exclui ? exclui_nums : inclui_nums;
        // Exclusion stops where fewer than a bet's worth of numbers would remain: Mega-Sena with a
        // bet of 6 allows 54 excluded. Each limit is no larger than its array, so a free 0 slot
        // always exists while the count is below it.
        int limite = exclui ? vQuantNums - qMarcados : qMarcados;
        List<Integer> numeros = new ArrayList<>();
        for (int n = 1; n <= vQuantNums; n++)
            numeros.add(n);
        ArrayAdapter<Integer> grade = new ArrayAdapter<Integer>(this, R.layout.gview_item, numeros) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                TextView item = (TextView) super.getView(position, convertView, parent);
                int n = position + 1;
                // Lotomania's number 100 shows as 00; other numbers use two digits, so 7 shows as
                // 07.
                item.setText(n == 100 ? "00" : String.format("%02d", n));
                // Both arrays colour the grid, so the other list's numbers show as well.
                item.setBackgroundResource(posicao(inclui_nums, n) >= 0 ? R.drawable.gview_item_selecionado
                        : posicao(exclui_nums, n) >= 0 ? R.drawable.gview_item_removido : itemNormal);
                return item;
            }
        };
        GridView gView = popup.findViewById(R.id.gView);
        gView.setAdapter(grade);
        Runnable atualiza = () -> {
            // vQuantExclui becomes one past the last used slot, so gaps left by removals are
            // counted through: slots {3,0,9} give 3.
            vQuantExclui = posicaoFinal(exclui_nums);
            contador.setText(getString(R.string.QuantSelect) + " " + conta(marcados));
            grade.notifyDataSetChanged();
        };
        atualiza.run();
        gView.setOnItemClickListener((parent, view, position, id) -> {
            // A marked number is cleared in its slot, and the 0 gap it leaves is the first one a
            // later pick fills. A number already in the other list is refused.
            int n = position + 1, slot = posicao(marcados, n);
            if (slot >= 0)
                marcados[slot] = 0;
            else if (posicao(exclui ? inclui_nums : exclui_nums, n) < 0 && conta(marcados) < limite)
                marcados[posicao(marcados, 0)] = n;
            atualiza.run();
        });
        popup.findViewById(R.id.limpa).setOnClickListener(v -> {
            Arrays.fill(marcados, 0);
            atualiza.run();
        });
    }

    /**
     * Returns the first slot holding valor, or -1. Called with 0, it finds a free slot.
     */
    private static int posicao(int[] lista, int valor) {
        for (int i = 0; i < lista.length; i++)
            if (lista[i] == valor)
                return i;
        return -1;
    }

    private static int conta(int[] lista) {
        int quantos = 0;
        for (int valor : lista)
            if (valor > 0)
                quantos++;
        return quantos;
    }

    private static int posicaoFinal(int[] lista) {
        int fim = 0;
        for (int i = 0; i < lista.length; i++)
            if (lista[i] > 0)
                fim = i + 1;
        return fim;
    }

    /**
     * Popup with a range slider over the full range; blz keeps the chosen range in the returned
     * array, limpa goes back to the full range.
     */
    private float[] escolheFaixa(int layout, float[] atual, float[] inicial) {
        // ajustaFaixa keeps quant_pares and rep_Ant inside their full ranges, so the current
        // values fit the slider's ends.
        float[] escolha = atual.clone();
        PopupWindow popup = abrePopup(layout);
        View conteudo = popup.getContentView();
        RangeSlider slider = conteudo.findViewById(R.id.slider);
        slider.setValueFrom(inicial[0]);
        slider.setValueTo(inicial[1]);
        // A step of 1 keeps the float values on whole counts.
        slider.setStepSize(1);
        slider.setValues(atual[0], atual[1]);
        conteudo.findViewById(R.id.limpa).setOnClickListener(v -> slider.setValues(inicial[0], inicial[1]));
        conteudo.findViewById(R.id.blz).setOnClickListener(v -> {
            escolha[0] = slider.getValues().get(0);
            escolha[1] = slider.getValues().get(1);
            popup.dismiss();
        });
        return escolha;
    }

    /**
     * The month, team or trevo entries live as views from the start, so ConnectDB reads their
     * marks from the selected state whether or not the popup was opened.
     */
    private void criaMarcasUnico() {
        // For +Milionária the marks are the trevos and meses holds an empty list. For other games
        // meses holds the marks and trevos is null. A game with no unicoDesc gets no marks.
        marcasUnico = new ArrayList<>();
        maxUnico = unicoDesc.length;
        for (String descricao : unicoDesc) {
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.gview_item_mes, null);
            item.setText(descricao);
            item.setBackgroundResource(itemUnico);
            marcasUnico.add(item);
        }
        trevos = ehMilio ? marcasUnico : null;
        meses = new ArrayList<>();
        meses.add(ehMilio ? new ArrayList<>() : marcasUnico);
    }

    private PopupWindow criaPopupUnico() {
        PopupWindow popup = abrePopup(R.layout.escolhe_meses);
        View conteudo = popup.getContentView();
        ((TextView) conteudo.findViewById(R.id.poptitulo)).setText(jogoDescricao);
        textoUnico = conteudo.findViewById(R.id.textoDesc);
        // The mode flips only while nothing is marked, because primeira_unico fixes the mode of
        // any marks in place.
        textoUnico.setOnClickListener(v -> {
            if (quant_unico == 0) {
                unicoExclui = !unicoExclui;
                pintaUnico();
            }
        });
        GridView grade = conteudo.findViewById(R.id.gViewMeses);
        // The adapter returns the stored views themselves, so their selected state carries over
        // between openings and is what ConnectDB reads.
        grade.setAdapter(new ArrayAdapter<View>(this, R.layout.gview_item_mes, marcasUnico) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                return marcasUnico.get(position);
            }
        });
        grade.setOnItemClickListener((parent, view, position, id) -> marcaUnico(marcasUnico.get(position)));
        // Clears every mark and returns to the state with no mode.
        conteudo.findViewById(R.id.limpa).setOnClickListener(v -> {
            for (View marca : marcasUnico)
                marca.setSelected(false);
            quant_unico = 0;
            primeira_unico = 0;
            pintaUnico();
        });
        pintaUnico();
        return popup;
    }

    /**
     * The first mark fixes whether the marks include or exclude (primeira_unico 1 or 2). Of the
     * trevos no more than a bet's worth are included, and a bet's worth always stays allowed.
     */
    private void marcaUnico(View marca) {
        if (marca.isSelected()) {
            marca.setSelected(false);
            quant_unico--;
        } else {
            // unicoExclui is read only when a mark is added; once a mark exists, the popup blocks
            // changing the mode.
            int inclui = unicoExclui ? 0 : 1;
            // Dia de Sorte allows up to 12 months included, or 11 excluded so one remains.
            // +Milionária with 2 trevos allows 2 included or 4 excluded.
            int limite = inclui == 1 ? (ehMilio ? qMarcadosTrevo : maxUnico) : maxUnico - (ehMilio ? qMarcadosTrevo : 1);
            if (quant_unico >= limite)
                return;
            if (quant_unico == 0)
                primeira_unico = inclui == 1 ? 1 : 2;
            marca.setSelected(true);
            quant_unico++;
        }
        // Removing the last mark clears the mode, so the next first mark sets it again.
        if (quant_unico == 0)
            primeira_unico = 0;
        pintaUnico();
    }

    private void pintaUnico() {
        for (View marca : marcasUnico)
            marca.setBackgroundResource(!marca.isSelected() ? itemUnico
                    : primeira_unico == 1 ? R.drawable.gview_item_unico_selecionado : R.drawable.gview_item_unico_excluido);
        String modo = unicoExclui ? "Excluir" : "Incluir";
        textoUnico.setText(quant_unico == 0 ? modo + " (toque para trocar)" : modo + ": " + quant_unico);
    }

    /**
     * The filters in force, one a line, or the no-restriction text.
     */
    private String regras() {
        StringBuilder regras = new StringBuilder();
        listaRegra(regras, "Números incluídos", inclui_nums);
        listaRegra(regras, "Números excluídos", exclui_nums);
        faixaRegra(regras, "Números pares", quant_pares, quant_pares_ini);
        faixaRegra(regras, "Repetidos do último sorteio", rep_Ant, rep_Ant_ini);
        faixaRegra(regras, "Números primos", quant_primos, FAIXA_PRIMOS);
        faixaRegra(regras, "Números de Fibonacci", quant_fibo, FAIXA_FIBO);
        // Marks are listed in unicoDesc order, and the word depends on primeira_unico.
        if (quant_unico > 0) {
            regras.append(primeira_unico == 1 ? "Incluídos:" : "Excluídos:");
            for (int i = 0; i < maxUnico; i++)
                if (marcasUnico.get(i).isSelected())
                    regras.append(" ").append(unicoDesc[i]);
            regras.append("\n");
        }
        // trim drops the final newline; with no rules, the no-restriction text is shown.
        return regras.length() == 0 ? getString(R.string.sem_restricao) : regras.toString().trim();
    }

    private static void listaRegra(StringBuilder regras, String titulo, int[] numeros) {
        if (conta(numeros) == 0)
            return;
        regras.append(titulo).append(":");
        for (int n : numeros)
            if (n > 0)
                regras.append(" ").append(n);
        regras.append("\n");
    }

    private static void faixaRegra(StringBuilder regras, String titulo, float[] faixa, float[] inicial) {
        // A range counts as a rule only when it is narrower than the full one: primes at {0,9} add
        // nothing, while {2,9} adds "de 2 a 9".
        if (faixa[0] > inicial[0] || faixa[1] < inicial[1])
            regras.append(titulo).append(String.format(": de %.0f a %.0f\n", faixa[0], faixa[1]));
    }

    /**
     * The list of bets (jogos_listview); a selected bet shows on another background.
     */
    public static class CustomListAdapter extends ArrayAdapter<String> {
        /**
         * This is the activity's own set, so a selection change shows after notifyDataSetChanged.
         */
        private final TreeSet<Integer> selecionados;

        public CustomListAdapter(Context context, ArrayList<String> jogos, TreeSet<Integer> selecionados) {
            super(context, R.layout.jogos_listview, jogos);
            this.selecionados = selecionados;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            View item = super.getView(position, convertView, parent);
            // The background is set on every view because recycled rows keep their old background.
            item.setBackgroundResource(selecionados.contains(position) ? R.color.facil_light : R.color.white);
            return item;
        }
    }
}
