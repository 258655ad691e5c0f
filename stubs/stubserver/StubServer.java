package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the company's server, which can't be had here. It serves the 8 endpoints that the
 * app's repository/*WebService interfaces call, from the data in data.json beside it, each answer
 * wrapped as {"result": ...}. An unknown code or barcode answers HTTP 404 with a message.
 * liberaPreOp records the release in memory and moves the released volumes to the destination.
 *
 * Start: mvn -q test-compile exec:java -Dexec.mainClass=stubserver.StubServer -Dexec.classpathScope=test -Dexec.arguments=8080
 */
public class StubServer {

    public static final Path DATA = Paths.get("stubs/stubserver/data.json");

    private final JsonObject data;

    private final HttpServer server;

    private StubServer(int port, Path dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port, Path dataFile) throws IOException {
        return new StubServer(port, dataFile);
    }

    public static void main(String[] args) throws IOException {
        StubServer stubServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, DATA);
        System.out.println("Stub server on " + stubServer.getBaseUrl());
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public JsonObject getData() {
        return data;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/", 3);
        String route = path.length > 1 ? path[0] + "/" + path[1] : path[0];
        String arg = path.length > 2 ? path[2] : null;
        JsonObject body = null;
        if ("POST".equals(exchange.getRequestMethod())) {
            try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                body = JsonParser.parseReader(reader).getAsJsonObject();
            }
        }
        try {
            JsonObject answer = new JsonObject();
            answer.add("result", answer(route, arg, body));
            send(exchange, 200, new Gson().toJson(answer));
        } catch (NotFound e) {
            send(exchange, 404, e.getMessage());
        }
    }

    private JsonElement answer(String route, String arg, JsonObject body) throws NotFound {
        switch (route) {
            case "ordemProducao/findOpById":
                return first(filter("ordens", "barcode", arg), "Ordem de produção " + arg + " não encontrada");
            case "ordemProducao/findClassificador":
                return first(filter("classificadores", "cdPessoa", arg), "Classificador " + arg + " não encontrado");
            case "ordemProducao/findOpsByNr":
                return wrap("ordensProducoes", filter("ordens", "cdEmpresa", text(body, "cdEmpresa"),
                        "nrOrdemProducao", text(body, "nrOrdemProducao")));
            case "sugestaoOperacaoEstoque/listWithEntryOut":
                return wrap("sugestoesList", filter("sugestoes", "tipoOp", text(body, "cdTipoOrdemProducao")));
            case "materiaPrima/findOperacaoEstoque":
            case "materiaPrima/findOperacaoEstoqueDestino":
                return first(filter("operacoes", "idOperacaoEstoque", arg), "Operação de estoque " + arg + " não encontrada");
            case "materiaPrima/saldoVolume":
                return first(filter("volumes", "barcode", text(body, "barcodeVolume"),
                        "idLocalizacaoEstoque", text(body, "idLocalizacaoEstoque")),
                        "Volume " + text(body, "barcodeVolume") + " não encontrado nesta localização");
            case "aberturaOp/liberaPreOp":
                return liberaPreOp(body);
            default:
                throw new NotFound("Caminho " + route + " desconhecido");
        }
    }

    private static class NotFound extends Exception {
        NotFound(String message) {
            super(message);
        }
    }

    private static JsonElement first(JsonArray rows, String notFound) throws NotFound {
        if (rows.size() == 0) {
            throw new NotFound(notFound);
        }
        return rows.get(0);
    }

    /** Rows of the table whose fields equal the values, given as field, value pairs. */
    private JsonArray filter(String table, String... fieldsAndValues) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : data.getAsJsonArray(table)) {
            boolean matches = true;
            for (int i = 0; i < fieldsAndValues.length; i += 2) {
                String value = text(row.getAsJsonObject(), fieldsAndValues[i]);
                matches &= value != null && value.equals(fieldsAndValues[i + 1]);
            }
            if (matches) {
                rows.add(row);
            }
        }
        return rows;
    }

    private JsonElement liberaPreOp(JsonObject release) {
        data.getAsJsonArray("liberacoes").add(release);
        for (JsonElement selected : release.getAsJsonArray("volumesSelecionados")) {
            for (JsonElement volume : filter("volumes", "idVolume", text(selected.getAsJsonObject(), "idVolume"))) {
                volume.getAsJsonObject().add("idLocalizacaoEstoque", release.get("idLocalizacaoEstoqueDestino"));
            }
        }
        return new JsonPrimitive(true);
    }

    private static JsonObject wrap(String field, JsonArray rows) {
        JsonObject object = new JsonObject();
        object.add(field, rows);
        return object;
    }

    private static String text(JsonObject object, String field) {
        JsonElement element = object == null ? null : object.get(field);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
