/*
 * Stand-in for the app's remote database server (a jRDC-style command server that main._rdclink
 * points at): a small JVM HTTP server. POST /rdc takes a named command as JSON, runs its SQL from
 * db/commands.properties as a PreparedStatement on MariaDB and answers the rows as JSON:
 *   query {"command": name, "parameters": [...], "limit": n} -> {"columns": [...], "rows": [[...], ...]}
 *   batch {"commands": [{"command": name, "parameters": [...]}, ...]} -> one transaction,
 *         {"columns": ["AffectedRows"], "rows": [[n], ...]} (one row per command)
 * An unknown command or an SQL error answers HTTP 500 with the message (a batch is rolled back).
 * GET /WorldView/<file> serves the app-update files from a folder.
 * Settings (system properties): worldview.port (16188), worldview.commands (db/commands.properties),
 * worldview.db.url / .user / .password, worldview.updatesdir (stubs/updates/WorldView).
 */
package rdc;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts an HTTP server bound to the loopback address only, running its handlers on a cached
 * thread pool until stop. handleRdc parses each request body with JsonReader and runs each command
 * through run on its own JDBC connection. It writes the result back with toJson. handleFile serves
 * files from updatesDir. Unlike jRDC2, which exchanges B4XSerializator-encoded bodies and chooses
 * query or batch by a method URL parameter, this stub speaks JSON and treats a body as a batch
 * only when it has a non-null "commands" key.
 */
public class CommandServer {
    private final HttpServer server;
    private final ExecutorService executor;
    private final Properties commands = new Properties();
    private final Path updatesDir;

    private CommandServer(int port) throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty("worldview.commands", "db/commands.properties")), StandardCharsets.UTF_8)) {
            commands.load(r);
        }
        updatesDir = Paths.get(System.getProperty("worldview.updatesdir", "stubs/updates/WorldView")).toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/rdc", this::handleRdc);
        server.createContext("/WorldView/", this::handleFile);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
    }

    public static CommandServer start(int port) throws IOException {
        return new CommandServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        CommandServer s = start(Integer.parseInt(System.getProperty("worldview.port", "16188")));
        System.out.println("Command server on http://127.0.0.1:" + s.getPort() + "/rdc");
    }

    /**
     * Each request opens and closes its own DriverManager connection, whereas jRDC2 takes its
     * connections from a pool.
     */
    private static Connection connect() throws SQLException {
        return DriverManager.getConnection(System.getProperty("worldview.db.url", "jdbc:mariadb://127.0.0.1:3306/worldview"),
                System.getProperty("worldview.db.user", "worldview"), System.getProperty("worldview.db.password", "worldview"));
    }

    private void handleRdc(HttpExchange ex) throws IOException {
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", "POST only");
                return;
            }
            Map<?, ?> req = (Map<?, ?>) new JsonReader(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).value();
            Map<String, Object> res;
            try (Connection c = connect()) {
                if (req.get("commands") != null) {
                    c.setAutoCommit(false);
                    try {
                        List<Object> rows = new ArrayList<>();
                        for (Object cmd : (List<?>) req.get("commands")) {
                            rows.add(List.of(run(c, (Map<?, ?>) cmd, 0).getOrDefault("count", 0)));
                        }
                        c.commit();
                        res = new LinkedHashMap<>();
                        res.put("columns", List.of("AffectedRows"));
                        res.put("rows", rows);
                    } catch (Exception e) {
                        c.rollback();
                        throw e;
                    }
                } else {
                    Number limit = (Number) req.get("limit");
                    res = run(c, req, limit == null ? 0 : limit.intValue());
                    if (res.containsKey("count")) {
                        res.put("columns", List.of("AffectedRows"));
                        res.put("rows", List.of(List.of(res.remove("count"))));
                    }
                }
            }
            send(ex, 200, "application/json; charset=utf-8", toJson(res));
        } catch (Exception e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e.getMessage() == null ? e : e.getMessage()));
        }
    }

    /** Runs one command; a query gives columns and rows, any other statement its update count. */
    private Map<String, Object> run(Connection c, Map<?, ?> cmd, int limit) throws SQLException {
        String name = String.valueOf(cmd.get("command"));
        String sql = commands.getProperty(name);
        if (sql == null) throw new SQLException("Unknown command: " + name);
        Map<String, Object> res = new LinkedHashMap<>();
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            List<?> params = cmd.get("parameters") instanceof List ? (List<?>) cmd.get("parameters") : List.of();
            for (int i = 0; i < params.size(); i++) ps.setObject(i + 1, params.get(i));
            if (limit > 0) ps.setMaxRows(limit);
            if (!ps.execute()) {
                res.put("count", ps.getUpdateCount());
                return res;
            }
            try (ResultSet rs = ps.getResultSet()) {
                ResultSetMetaData md = rs.getMetaData();
                List<Object> columns = new ArrayList<>();
                for (int i = 1; i <= md.getColumnCount(); i++) columns.add(md.getColumnLabel(i));
                List<Object> rows = new ArrayList<>();
                while (rs.next()) {
                    List<Object> row = new ArrayList<>();
                    for (int i = 1; i <= md.getColumnCount(); i++) {
                        Object v = rs.getObject(i);
                        row.add(v == null || v instanceof Number || v instanceof Boolean ? v : rs.getString(i));
                    }
                    rows.add(row);
                }
                res.put("columns", columns);
                res.put("rows", rows);
            }
        }
        return res;
    }

    private void handleFile(HttpExchange ex) throws IOException {
        Path f = updatesDir.resolve(ex.getRequestURI().getPath().substring("/WorldView/".length())).normalize();
        if (!f.startsWith(updatesDir) || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", "Not found");
            return;
        }
        ex.sendResponseHeaders(200, Files.size(f));
        try (OutputStream out = ex.getResponseBody()) {
            Files.copy(f, out);
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    /** Minimal JSON reader: objects to LinkedHashMap, arrays to ArrayList, numbers to Long or BigDecimal. */
    static final class JsonReader {
        private final String s;
        private int p;

        JsonReader(String s) {
            this.s = s;
        }

        Object value() {
            ws();
            if (p >= s.length()) throw error();
            char ch = s.charAt(p);
            if (ch == '{' || ch == '[') {
                p++;
                Map<String, Object> m = new LinkedHashMap<>();
                List<Object> l = new ArrayList<>();
                char close = ch == '{' ? '}' : ']';
                if (!next(close)) {
                    do {
                        if (ch == '[') l.add(value());
                        else {
                            ws();
                            String k = string();
                            if (!next(':')) throw error();
                            m.put(k, value());
                        }
                    } while (next(','));
                    if (!next(close)) throw error();
                }
                return ch == '{' ? m : l;
            }
            if (ch == '"') return string();
            for (String w : new String[] {"true", "false", "null"}) {
                if (s.startsWith(w, p)) {
                    p += w.length();
                    return w.equals("null") ? null : Boolean.valueOf(w);
                }
            }
            int start = p;
            while (p < s.length() && "+-0123456789.eE".indexOf(s.charAt(p)) >= 0) p++;
            if (start == p) throw error();
            String num = s.substring(start, p);
            return num.matches("-?\\d{1,18}") ? (Object) Long.valueOf(num) : new BigDecimal(num);
        }

        private String string() {
            if (!next('"')) throw error();
            StringBuilder b = new StringBuilder();
            for (char ch = s.charAt(p++); ch != '"'; ch = s.charAt(p++)) {
                if (ch != '\\') b.append(ch);
                else if ((ch = s.charAt(p++)) == 'u') {
                    b.append((char) Integer.parseInt(s.substring(p, p + 4), 16));
                    p += 4;
                } else b.append(ch == 'n' ? '\n' : ch == 't' ? '\t' : ch == 'r' ? '\r' : ch == 'b' ? '\b' : ch == 'f' ? '\f' : ch);
            }
            return b.toString();
        }

        private boolean next(char ch) {
            ws();
            if (p < s.length() && s.charAt(p) == ch) {
                p++;
                return true;
            }
            return false;
        }

        private void ws() {
            while (p < s.length() && Character.isWhitespace(s.charAt(p))) p++;
        }

        private IllegalArgumentException error() {
            return new IllegalArgumentException("Bad JSON at " + p);
        }
    }

    /** Minimal JSON writer for maps, lists, strings, numbers, booleans and null. */
    static String toJson(Object v) {
        if (v == null || v instanceof Boolean) return String.valueOf(v);
        if (v instanceof BigDecimal) return ((BigDecimal) v).toPlainString();
        if (v instanceof Number) return v.toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) b.append(b.length() == 0 ? "{" : ",").append(toJson(String.valueOf(e.getKey()))).append(':').append(toJson(e.getValue()));
            return b.length() == 0 ? "{}" : b.append('}').toString();
        }
        if (v instanceof List) {
            for (Object o : (List<?>) v) b.append(b.length() == 0 ? "[" : ",").append(toJson(o));
            return b.length() == 0 ? "[]" : b.append(']').toString();
        }
        b.append('"');
        for (char ch : v.toString().toCharArray()) {
            if (ch == '"' || ch == '\\') b.append('\\').append(ch);
            else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
            else b.append(ch);
        }
        return b.append('"').toString();
    }
}
