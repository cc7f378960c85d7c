// Stand-in for the app's backend (the string resource URLPath): a small HTTP server with the
// requests of ../shared/PROTOCOL.md, run with the JDK alone:
//     java stubs/server/LotoBackend.java 8787 [folder of its data files, stubs/server by default]
// It keeps users, tokens and saved bets in memory, reads made-up past draws from sorteios.txt and
// the notice from notificacao.txt beside this file, and generates bets for real under every filter
// the app sends.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class LotoBackend {

    /** A game's rules: numbers 1..total, bet sizes, numbers drawn, complements (teams, months, trevos). */
    record Game(int total, int minBet, int maxBet, int drawn, int complements, double prize) {
    }

    /** One made-up past contest: its numbers (two draws for DUPLA) and complement. */
    record Draw(int contest, String date, List<TreeSet<Integer>> numbers, String complement, int winners) {
    }

    static final Map<String, Game> GAMES = Map.of(
            "MEGASENA", new Game(60, 6, 20, 6, 0, 3_000_000),
            "LOTOFACIL", new Game(25, 15, 20, 15, 0, 1_700_000),
            "QUINA", new Game(80, 5, 15, 5, 0, 700_000),
            "LOTOMANIA", new Game(100, 50, 50, 20, 0, 500_000),
            "DUPLA", new Game(50, 6, 15, 6, 0, 1_000_000),
            "TIMEMANIA", new Game(80, 10, 10, 7, 80, 800_000),
            "DIASORTE", new Game(31, 7, 15, 7, 12, 400_000),
            "MILIO", new Game(50, 6, 12, 6, 6, 10_000_000));
    static final Set<Integer> PRIMES = Set.of(2, 3, 5, 7, 11, 13, 17, 19, 23);
    static final Set<Integer> FIBONACCI = Set.of(1, 2, 3, 5, 8, 13, 21);
    static final int TRIES = 20000, MAX_BETS = 50;
    static final String NO_BET = "Nenhum jogo atende aos filtros escolhidos.";
    static final String NO_USER = "Usuário não identificado.";
    static final String BAD_REQUEST = "Pedido inválido.";
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    final Map<String, List<Draw>> draws = new HashMap<>();
    final Map<String, Integer> especial = new HashMap<>();
    final Map<String, String> userOfToken = new ConcurrentHashMap<>();
    final Map<String, String> tokenOfUser = new ConcurrentHashMap<>();
    final Map<String, String> sorteio = new ConcurrentHashMap<>();
    final Map<String, String> purchaseTokens = new ConcurrentHashMap<>();
    final Map<String, Set<String>> saved = new ConcurrentHashMap<>();
    final Set<String> noticed = ConcurrentHashMap.newKeySet();
    final Path notices;
    final Random random = new SecureRandom();

    LotoBackend(Path dir) throws IOException {
        notices = dir.resolve("notificacao.txt");
        for (String line : Files.readAllLines(dir.resolve("sorteios.txt"))) {
            String[] f = line.trim().split("\\s+");
            if (line.isBlank() || line.startsWith("#"))
                continue;
            if (f[0].equals("especial")) {
                especial.put(f[1], Integer.parseInt(f[2]));
                continue;
            }
            String[] parts = f[3].split(":");
            List<TreeSet<Integer>> numbers = new ArrayList<>();
            for (String d : parts[0].split("\\|"))
                numbers.add(numbers(d));
            draws.computeIfAbsent(f[0], k -> new ArrayList<>()).add(
                    new Draw(Integer.parseInt(f[1]), f[2], numbers, parts.length > 1 ? parts[1] : "", Integer.parseInt(f[4])));
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        LotoBackend backend = new LotoBackend(Path.of(args.length > 1 ? args[1] : "stubs/server"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", backend::handle);
        server.start();
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/");
    }

    void handle(HttpExchange exchange) throws IOException {
        String script = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String reply;
        int status = 200;
        try {
            reply = answer(script, q);
        } catch (RuntimeException e) {
            reply = BAD_REQUEST;
        }
        if (reply == null) {
            status = 404;
            reply = "";
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                (script.equals("concursos.php") ? "application/json" : "text/plain") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    String answer(String script, Map<String, String> q) throws IOException {
        String game = q.getOrDefault("jogo", "");
        switch (script) {
            case "user.php":
                return userOfToken.computeIfAbsent(q.get("token"), token -> {
                    String user = String.valueOf(1000 + tokenOfUser.size() + 1);
                    tokenOfUser.put(user, token);
                    return user;
                });
            case "notificacao.php":
                return noticed.add(q.getOrDefault("userid", "")) ? notice() : "";
            case "salvaSorteio.php":
                if (!tokenOfUser.containsKey(q.getOrDefault("userid", "")) || !q.getOrDefault("sorteio", "").matches("[SN]"))
                    return "0";
                sorteio.put(q.get("userid"), q.get("sorteio"));
                return "1";
            case "savePurchaseToken.php":
                if (!known(q) || q.getOrDefault("ptoken", "").isEmpty())
                    return "0";
                purchaseTokens.put(q.get("userid"), q.get("ptoken"));
                return "1";
            case "concursos.php":
                return contestData();
            case "gerapadrao.php":
            case "loto.php":
            case "lotomania.php":
            case "geracomplementar.php":
            case "geramilio.php":
                return known(q) ? generate(game, q) : NO_USER;
            case "historico.php":
            case "historico_comp.php":
                if (!known(q))
                    return NO_USER;
                return orText(bets(q), "Nenhum jogo salvo.");
            case "salva.php":
            case "salva_comp.php":
            case "remove.php":
            case "remove_comp.php":
                return keep(script.startsWith("salva"), game, q);
            case "vencedores.php":
                return known(q) ? winners(game, q) : NO_USER;
            case "leAtraso.php":
                return delays(game);
            case "leGrafico.php":
                return trends(game);
            default:
                return null;
        }
    }

    /** The user code is known and the token is the start of the one it was given for. */
    boolean known(Map<String, String> q) {
        String token = tokenOfUser.get(q.getOrDefault("userid", ""));
        String sent = q.getOrDefault("token", "");
        return token != null && !sent.isEmpty() && token.startsWith(sent);
    }

    String notice() throws IOException {
        if (!Files.exists(notices))
            return "";
        return Files.readAllLines(notices).stream().filter(l -> !l.isBlank() && !l.startsWith("#"))
                .collect(Collectors.joining("|"));
    }

    /**
     * The contest data: each game's contest open for bets, the one after its last draw, drawn a
     * week later; its prize, status and winners are built from the past draws.
     */
    String contestData() {
        StringBuilder json = new StringBuilder("{\"GAMEINFO\":{\"versao\":\"1\"}");
        for (String game : GAMES.keySet()) {
            List<Draw> past = draws.getOrDefault(game, List.of());
            if (past.isEmpty())
                continue;
            Draw last = lastDraw(game);
            int accumulated = 0;
            for (int i = past.size() - 1; i >= 0 && past.get(i).winners() == 0; i--)
                accumulated++;
            double estimate = GAMES.get(game).prize() * (1 + accumulated);
            json.append(String.format(Locale.forLanguageTag("pt-BR"), ",\"%s\":{\"concurso\":\"%d\",\"especial\":\"%d\",\"estimativa\":\"R$ %,.2f\","
                            + "\"status\":\"%s\",\"dia\":\"%s\",\"venc\":\"%d\"}", game, last.contest() + 1,
                    especial.getOrDefault(game, 0), estimate, last.winners() == 0 ? "Acumulou!" : "Saiu!",
                    LocalDate.parse(last.date(), DATE).plusWeeks(1).format(DATE), last.winners()));
        }
        return json.append("}").toString();
    }

    /**
     * quant bets of the game that each meet every filter in q, or one text line when the
     * filters allow none.
     */
    String generate(String game, Map<String, String> q) {
        Game g = GAMES.get(game);
        boolean mania = game.equals("LOTOMANIA");
        int quant = Integer.parseInt(q.getOrDefault(mania ? "num_sequences" : "quant", "0"));
        int size = mania ? 50 : Integer.parseInt(q.getOrDefault("marcados", String.valueOf(g.minBet())));
        if (quant < 1 || quant > MAX_BETS || size < g.minBet() || size > g.maxBet())
            return BAD_REQUEST;
        Set<Integer> inc = listed(q, "inc"), exc = listed(q, "exc");
        if (inc.size() > size || !inRange(inc, g.total()) || !inRange(exc, g.total()))
            return BAD_REQUEST;
        TreeSet<Integer> last = lastDraw(game).numbers().get(0);
        List<Predicate<Set<Integer>>> rules = new ArrayList<>();
        rules.add(bet -> bet.containsAll(inc) && bet.stream().noneMatch(exc::contains));
        rules.add(bounded(q, "par_menor", "par_maior", bet -> bet.stream().filter(n -> n % 2 == 0).count()));
        rules.add(bounded(q, "min_repete_antes", "max_repete_antes", bet -> bet.stream().filter(last::contains).count()));
        rules.add(bounded(q, "primo_menor", "primo_maior", bet -> bet.stream().filter(PRIMES::contains).count()));
        rules.add(bounded(q, "fibo_menor", "fibo_maior", bet -> bet.stream().filter(FIBONACCI::contains).count()));
        Predicate<Set<Integer>> meets = rules.stream().reduce(Predicate::and).get();
        if (mania && "S".equals(q.get("espelho")))
            meets = meets.and(bet -> meetsMirror(bet, g, rules));

        Set<Integer> incUnico = listed(q, "incunico"), excUnico = listed(q, "excunico");
        int trevos = game.equals("MILIO") ? Integer.parseInt(q.getOrDefault("marcadosaux", "2")) : 0;
        if (!inRange(incUnico, g.complements()) || !inRange(excUnico, g.complements()) || trevos > g.complements()
                || (trevos > 0 && (trevos < 2 || incUnico.size() > trevos || g.complements() - excUnico.size() < trevos)))
            return BAD_REQUEST;
        List<Integer> complements = new ArrayList<>();
        for (int k = 1; k <= g.complements(); k++)
            if ((trevos > 0 || incUnico.isEmpty() || incUnico.contains(k)) && !excUnico.contains(k))
                complements.add(k);
        if (g.complements() > 0 && complements.isEmpty())
            return NO_BET;

        List<String> bets = new ArrayList<>();
        while (bets.size() < quant) {
            Set<Integer> bet = null;
            for (int t = 0; t < TRIES && bet == null; t++) {
                Set<Integer> candidate = pick(inc, exc, size, g.total());
                if (candidate != null && meets.test(candidate))
                    bet = candidate;
            }
            if (bet == null)
                return NO_BET;
            String text = join(bet);
            if (trevos > 0)
                text += ":" + pick(incUnico, excUnico, trevos, g.complements()).stream().map(String::valueOf)
                        .collect(Collectors.joining("-"));
            else if (g.complements() > 0)
                text += ":" + complements.get(random.nextInt(complements.size()));
            bets.add(text);
        }
        return String.join("|", bets);
    }

    /** The mirror of a LOTOMANIA bet (the 50 numbers it leaves out) meets the range rules too. */
    static boolean meetsMirror(Set<Integer> bet, Game g, List<Predicate<Set<Integer>>> rules) {
        Set<Integer> mirror = new TreeSet<>();
        for (int n = 1; n <= g.total(); n++)
            if (!bet.contains(n))
                mirror.add(n);
        return rules.subList(1, rules.size()).stream().allMatch(r -> r.test(mirror));
    }

    /** The bet holds inc, avoids exc and is filled up to size at random, or null if it can't be. */
    Set<Integer> pick(Set<Integer> inc, Set<Integer> exc, int size, int total) {
        List<Integer> free = new ArrayList<>();
        for (int n = 1; n <= total; n++)
            if (!inc.contains(n) && !exc.contains(n))
                free.add(n);
        if (inc.size() + free.size() < size)
            return null;
        Set<Integer> bet = new TreeSet<>(inc);
        while (bet.size() < size)
            bet.add(free.remove(random.nextInt(free.size())));
        return bet;
    }

    static Predicate<Set<Integer>> bounded(Map<String, String> q, String min, String max, Function<Set<Integer>, Long> count) {
        long low = Long.parseLong(q.getOrDefault(min, "0")), high = Long.parseLong(q.getOrDefault(max, "100"));
        return bet -> {
            long c = count.apply(bet);
            return c >= low && c <= high;
        };
    }

    /** The values of parameters name0, name1, ... (slots may have gaps). */
    static Set<Integer> listed(Map<String, String> q, String name) {
        Set<Integer> values = new TreeSet<>();
        q.forEach((k, v) -> {
            if (k.matches(name + "\\d+"))
                values.add(Integer.parseInt(v));
        });
        return values;
    }

    static boolean inRange(Set<Integer> values, int total) {
        return values.stream().allMatch(n -> n >= 1 && n <= total);
    }

    static String join(Set<Integer> numbers) {
        return numbers.stream().map(n -> String.format("%02d", n)).collect(Collectors.joining("-"));
    }

    static TreeSet<Integer> numbers(String text) {
        TreeSet<Integer> set = new TreeSet<>();
        for (String n : text.split("-"))
            set.add(Integer.parseInt(n));
        return set;
    }

    static String orText(String reply, String text) {
        return reply.isEmpty() ? text : reply;
    }

    Draw lastDraw(String game) {
        List<Draw> past = draws.get(game);
        return past.get(past.size() - 1);
    }

    String bets(Map<String, String> q) {
        return String.join("|", saved.getOrDefault(q.get("userid") + "/" + q.get("jogo"), Set.of()));
    }

    /** Saves or removes the bets jogo0.. of the user and game. */
    String keep(boolean save, String game, Map<String, String> q) {
        if (!known(q))
            return NO_USER;
        int quant = Integer.parseInt(q.getOrDefault("quant", "0"));
        Set<String> bets = saved.computeIfAbsent(q.get("userid") + "/" + game, k -> new LinkedHashSet<>());
        boolean changed = false;
        synchronized (bets) {
            for (int i = 0; i < quant; i++) {
                String bet = q.get("jogo" + i);
                if (bet == null || !GAMES.containsKey(game) || !bet.matches("\\d+(-\\d+)*(:\\d+(-\\d+)*)?"))
                    return BAD_REQUEST;
                changed |= save ? bets.add(bet) : bets.remove(bet);
            }
        }
        return save || changed ? "1" : "Nenhum desses jogos estava salvo.";
    }

    /** The last draw and the user's saved bets of the game, as vencedores.php answers. */
    String winners(String game, Map<String, String> q) {
        Draw last = lastDraw(game);
        StringBuilder reply = new StringBuilder("Concurso " + last.contest() + " - " + last.date());
        for (TreeSet<Integer> d : last.numbers())
            reply.append("|").append(join(d));
        if (!last.complement().isEmpty())
            reply.append(":").append(last.complement());
        return reply.append("|").append(orText(bets(q), "Você não tem jogos salvos.")).toString();
    }

    /** n:contests since n was last drawn, for every number of the game. */
    String delays(String game) {
        Game g = GAMES.get(game);
        List<Draw> past = draws.get(game);
        List<String> reply = new ArrayList<>();
        for (int n = 1; n <= g.total(); n++) {
            int delay = past.size();
            for (int i = past.size() - 1; i >= 0; i--) {
                int number = n;
                if (past.get(i).numbers().stream().anyMatch(d -> d.contains(number))) {
                    delay = past.size() - 1 - i;
                    break;
                }
            }
            reply.add(n + ":" + delay);
        }
        return String.join("|", reply);
    }

    /** Series k: the k-th smallest number of each past draw, oldest first. */
    String trends(String game) {
        List<Draw> past = draws.get(game);
        List<String> series = new ArrayList<>();
        for (int k = 0; k < GAMES.get(game).drawn(); k++) {
            List<String> values = new ArrayList<>();
            for (Draw d : past)
                values.add(String.valueOf(new ArrayList<>(d.numbers().get(0)).get(k)));
            series.add(String.join("-", values));
        }
        return String.join("|", series);
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null)
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        return q;
    }
}
