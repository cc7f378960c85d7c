package com.valdanor.lotonum;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int rangeSliderValuesLotofacil = 2130903040;
        public static final int rangeSliderValuesLotofacilFibo = 2130903041;
        public static final int rangeSliderValuesLotofacilPrimos = 2130903042;
        public static final int rangeSliderValuesLotofacilrepAnt = 2130903043;

        private array() {
        }
    }

    public static final class color {
        public static final int background = 2131099677;
        public static final int black = 2131099682;
        public static final int dupla = 2131099754;
        public static final int facil = 2131099757;
        public static final int facil_light = 2131099758;
        public static final int lotomania = 2131099763;
        public static final int megasena = 2131100363;
        public static final int milio = 2131100364;
        public static final int purple_200 = 2131100431;
        public static final int purple_500 = 2131100432;
        public static final int purple_700 = 2131100433;
        public static final int quina = 2131100434;
        public static final int sorte = 2131100441;
        public static final int teal_200 = 2131100448;
        public static final int teal_700 = 2131100449;
        public static final int time = 2131100450;
        public static final int white = 2131100453;

        private color() {
        }
    }

    public static final class dimen {
        public static final int ball_size_percent = 2131166026;
        public static final int lotomania_ball_width = 2131166108;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int a = 2131230761;
        public static final int b = 2131230846;
        public static final int baseline_menu_24 = 2131230847;
        public static final int baseline_save_24 = 2131230848;
        public static final int bg_list_item = 2131230849;
        public static final int btnclean = 2131230859;
        public static final int btnpopup = 2131230860;
        public static final int c = 2131230861;
        public static final int confirmacaixa = 2131230882;
        public static final int d = 2131230883;
        public static final int diasorte = 2131230889;
        public static final int duplasena = 2131230890;
        public static final int e = 2131230891;
        public static final int f = 2131230892;
        public static final int gview_item_dupla = 2131230895;
        public static final int gview_item_facil = 2131230896;
        public static final int gview_item_impossivel = 2131230897;
        public static final int gview_item_mania = 2131230898;
        public static final int gview_item_mega = 2131230899;
        public static final int gview_item_milio = 2131230900;
        public static final int gview_item_quina = 2131230901;
        public static final int gview_item_removido = 2131230902;
        public static final int gview_item_selecionado = 2131230903;
        public static final int gview_item_selecionado_mega = 2131230904;
        public static final int gview_item_sorte = 2131230905;
        public static final int gview_item_unico_excluido = 2131230906;
        public static final int gview_item_unico_milio = 2131230907;
        public static final int gview_item_unico_selecionado = 2131230908;
        public static final int gview_item_unico_selecionado_azul = 2131230909;
        public static final int gview_item_unico_sorte = 2131230910;
        public static final int gview_item_unico_time = 2131230911;
        public static final int ic_launcher_background = 2131230922;
        public static final int ic_launcher_foreground = 2131230923;
        public static final int icon_aviso = 2131230932;
        public static final int icon_heart = 2131230933;
        public static final int icon_lixeira = 2131230934;
        public static final int icon_menu_fibo = 2131230935;
        public static final int icon_menu_historico = 2131230936;
        public static final int icon_menu_par = 2131230937;
        public static final int icon_menu_primo = 2131230938;
        public static final int icon_menu_repete = 2131230939;
        public static final int icon_menu_trofeu = 2131230940;
        public static final int icon_mes = 2131230941;
        public static final int icon_remove = 2131230942;
        public static final int icon_save = 2131230943;
        public static final int icon_select_all = 2131230944;
        public static final int icon_sound_off = 2131230945;
        public static final int icon_sound_on = 2131230946;
        public static final int icon_stats = 2131230947;
        public static final int icon_trevo_milio = 2131230948;
        public static final int inclui_num = 2131230950;
        public static final int logo_caixa = 2131230952;
        public static final int lotofacil = 2131230953;
        public static final int lotomania = 2131230954;
        public static final int megasena = 2131230976;
        public static final int milionaria = 2131230977;
        public static final int popupbckgrnd = 2131231031;
        public static final int quina = 2131231032;
        public static final int save_icon = 2131231034;
        public static final int supersete = 2131231035;
        public static final int timemania = 2131231037;
        public static final int today_flag = 2131231038;
        public static final int trevo_texto = 2131231041;

        private drawable() {
        }
    }

    public static final class font {
        public static final int montserrat = 2131296256;
        public static final int montserratbold = 2131296257;

        private font() {
        }
    }

    public static final class id {
        public static final int ButCompartilha = 2131361795;
        public static final int ContainerAdView = 2131361797;
        public static final int acumulado = 2131361866;
        public static final int adViewGera = 2131361867;
        public static final int assinar = 2131361882;
        public static final int atrasadas = 2131361884;
        public static final int bigball = 2131361901;
        public static final int blz = 2131361903;
        public static final int btnJogos = 2131361915;
        public static final int chart = 2131361933;
        public static final int checkBox = 2131361934;
        public static final int clnFarois = 2131361942;
        public static final int codUser = 2131361945;
        public static final int constr1 = 2131361950;
        public static final int constr2 = 2131361951;
        public static final int contador = 2131361953;
        public static final int descritivo = 2131361975;
        public static final int divider = 2131361989;
        public static final int espelho = 2131362014;
        public static final int exclui = 2131362015;
        public static final int faz_caixa = 2131362020;
        public static final int fibo = 2131362021;
        public static final int fundo = 2131362038;
        public static final int gView = 2131362039;
        public static final int gViewMeses = 2131362040;
        public static final int grafico = 2131362049;
        public static final int gridLayout = 2131362052;
        public static final int gview_exclui = 2131362056;
        public static final int help = 2131362058;
        public static final int historico = 2131362061;
        public static final int idGerar = 2131362070;
        public static final int idseekBar = 2131362071;
        public static final int idtextView = 2131362072;
        public static final int imageButtonDiaSorte = 2131362077;
        public static final int imageButtonDupla = 2131362078;
        public static final int imageButtonLotoMania = 2131362079;
        public static final int imageButtonLotofacil = 2131362080;
        public static final int imageButtonMegasena = 2131362081;
        public static final int imageButtonMilionaria = 2131362082;
        public static final int imageButtonQuina = 2131362083;
        public static final int imageButtonTime = 2131362084;
        public static final int imageView = 2131362085;
        public static final int img_diasorte = 2131362089;
        public static final int img_dupla = 2131362090;
        public static final int img_lotofacil = 2131362091;
        public static final int img_lotomania = 2131362092;
        public static final int img_megasena = 2131362093;
        public static final int img_milio = 2131362094;
        public static final int img_quina = 2131362095;
        public static final int img_timemania = 2131362096;
        public static final int inclui = 2131362099;
        public static final int insta = 2131362102;
        public static final int ivimage = 2131362107;
        public static final int label = 2131362110;
        public static final int leia_me = 2131362116;
        public static final int limpa = 2131362118;
        public static final int list_View = 2131362123;
        public static final int lixeira = 2131362125;
        public static final int main = 2131362127;
        public static final int mainatrasos = 2131362128;
        public static final int menu = 2131362155;
        public static final int numeros_cartela = 2131362212;
        public static final int numeros_cartela_texto = 2131362213;
        public static final int numeros_trevo_texto = 2131362214;
        public static final int ordena = 2131362235;
        public static final int pares = 2131362245;
        public static final int pickerrel = 2131362251;
        public static final int poptexto = 2131362253;
        public static final int poptitulo = 2131362254;
        public static final int primos = 2131362259;
        public static final int regras = 2131362265;
        public static final int relative = 2131362266;
        public static final int rep_ant = 2131362267;
        public static final int salvar = 2131362276;
        public static final int save_regras = 2131362279;
        public static final int scrollView = 2131362286;
        public static final int seleciona_todos = 2131362299;
        public static final int slider = 2131362313;
        public static final int stats = 2131362337;
        public static final int telaAssinatura = 2131362358;
        public static final int telaWebview = 2131362359;
        public static final int text1 = 2131362361;
        public static final int textMes = 2131362364;
        public static final int textView = 2131362369;
        public static final int textView3 = 2131362370;
        public static final int textoDesc = 2131362380;
        public static final int textoPares = 2131362381;
        public static final int texto_espelho = 2131362382;
        public static final int titulo = 2131362387;
        public static final int trevos_cartela = 2131362402;
        public static final int tvDesc = 2131362404;
        public static final int tvHeading = 2131362405;
        public static final int unico = 2131362407;
        public static final int unicoTrevo = 2131362408;
        public static final int vencedores = 2131362413;
        public static final int verRegras = 2131362414;
        public static final int ver_historico = 2131362415;
        public static final int viewpager = 2131362425;
        public static final int volume = 2131362428;
        public static final int volume_texto = 2131362429;
        public static final int webview = 2131362430;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_assinatura = 2131558428;
        public static final int activity_atrasos = 2131558429;
        public static final int activity_line_graph = 2131558430;
        public static final int activity_main = 2131558431;
        public static final int activity_tela_gera_numeros = 2131558432;
        public static final int activity_web_view = 2131558433;
        public static final int escolhe_fibo = 2131558458;
        public static final int escolhe_meses = 2131558459;
        public static final int escolhe_pares = 2131558460;
        public static final int escolhe_primos = 2131558461;
        public static final int gview_item = 2131558462;
        public static final int gview_item_mes = 2131558463;
        public static final int inclui_numeros = 2131558467;
        public static final int jogos_listview = 2131558468;
        public static final int notif_estatisticas = 2131558522;
        public static final int notif_popup = 2131558523;
        public static final int notif_popup_leiame = 2131558524;
        public static final int notif_popup_sobre = 2131558525;
        public static final int rep_ant = 2131558542;
        public static final int viewpager_item = 2131558550;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu = 2131689472;
        public static final int menu_diasorte = 2131689473;
        public static final int menu_faz_selecionados = 2131689474;
        public static final int menu_mega = 2131689475;
        public static final int menu_milio = 2131689476;
        public static final int menu_timemania = 2131689477;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_foreground = 2131755009;
        public static final int ic_launcher_round = 2131755010;
        public static final int img_insta = 2131755011;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int caixaregistradora = 2131886080;
        public static final int keep = 2131886085;

        private raw() {
        }
    }

    public static final class string {
        public static final int CorFacil = 2131951616;
        public static final int CorMega = 2131951617;
        public static final int FacilDesc = 2131951618;
        public static final int ManiaDesc = 2131951619;
        public static final int MegaDesc = 2131951620;
        public static final int Processando = 2131951621;
        public static final int QuantSelect = 2131951622;
        public static final int URLPath = 2131951623;
        public static final int a_desc = 2131951624;
        public static final int a_title = 2131951625;
        public static final int access_assinar = 2131951653;
        public static final int access_bolao = 2131951654;
        public static final int access_compat = 2131951655;
        public static final int access_menu = 2131951656;
        public static final int access_regras = 2131951657;
        public static final int access_seekbar = 2131951658;
        public static final int access_vantages = 2131951659;
        public static final int app_name = 2131951661;
        public static final int assinantes = 2131951663;
        public static final int aviso_caixa = 2131951664;
        public static final int b_desc = 2131951665;
        public static final int b_title = 2131951666;
        public static final int bckgrndColor = 2131951667;
        public static final int btn_fechar = 2131951674;
        public static final int btn_limpar = 2131951675;
        public static final int btn_ok = 2131951676;
        public static final int c_desc = 2131951677;
        public static final int c_title = 2131951678;
        public static final int carregando_dados = 2131951687;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951692;
        public static final int d_desc = 2131951712;
        public static final int d_title = 2131951713;
        public static final int default_notification_channel_id = 2131951714;
        public static final int default_web_client_id = 2131951715;
        public static final int disclaimer = 2131951716;
        public static final int dupla = 2131951717;
        public static final int duplaDesc = 2131951718;
        public static final int e_desc = 2131951719;
        public static final int e_title = 2131951720;
        public static final int estimativa = 2131951723;
        public static final int f_desc = 2131951725;
        public static final int f_title = 2131951726;
        public static final int facil = 2131951729;
        public static final int falha_conexao = 2131951730;
        public static final int falha_conexao_descricao = 2131951731;
        public static final int falha_descricao = 2131951732;
        public static final int falha_internet = 2131951733;
        public static final int falha_usuario = 2131951734;
        public static final int falha_usuario_descricao = 2131951735;
        public static final int gcm_defaultSenderId = 2131951740;
        public static final int google_api_key = 2131951741;
        public static final int google_app_id = 2131951742;
        public static final int google_crash_reporting_api_key = 2131951743;
        public static final int google_storage_bucket = 2131951744;
        public static final int imagemcompra = 2131951747;
        public static final int instagram = 2131951748;
        public static final int leia_me = 2131951750;
        public static final int leia_meTexto = 2131951751;
        public static final int leiame = 2131951752;
        public static final int ler_termos = 2131951753;
        public static final int mania = 2131951770;
        public static final int mega = 2131951793;
        public static final int milioDesc = 2131951794;
        public static final int msg_jogo_completo = 2131951797;
        public static final int notifGroupJogo = 2131951863;
        public static final int notifGroupOutro = 2131951864;
        public static final int participar = 2131951876;
        public static final int project_id = 2131951882;
        public static final int quina = 2131951883;
        public static final int quinaDesc = 2131951884;
        public static final int regras = 2131951885;
        public static final int remove_erro = 2131951886;
        public static final int remove_sucesso = 2131951887;
        public static final int salva_sucesso = 2131951895;
        public static final int sem_restricao = 2131951900;
        public static final int sobre = 2131951903;
        public static final int sobreTexto = 2131951904;
        public static final int sobreTitulo = 2131951905;
        public static final int som_ativo = 2131951906;
        public static final int som_desativo = 2131951907;
        public static final int sorteDesc = 2131951908;
        public static final int supasterisk = 2131951910;
        public static final int tab = 2131951911;
        public static final int textoPares = 2131951912;
        public static final int timeDesc = 2131951913;
        public static final int tituloPares = 2131951914;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme_NoActionBar = 2132017163;
        public static final int AppTheme_PopupOverlay = 2132017164;
        public static final int AppTheme_lineGraph = 2132017165;
        public static final int AppTheme_seekBar = 2132017166;
        public static final int Theme_Lotonum = 2132017728;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148226;

        private xml() {
        }
    }
}
