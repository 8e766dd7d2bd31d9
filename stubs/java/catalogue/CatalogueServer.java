/*
 * Stand-in for the app catalogue's REST server, which can't be had here. It answers the paths of
 * data/api/AppService from a catalogue file (catalogue/catalogue.json on the class path unless one
 * is given), in the JSON shapes that data/model reads, and serves the placeholder images beside it.
 * It listens on loopback only. Run: CatalogueServer [port] [catalogue file].
 */
package catalogue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the catalogue through one handler that picks a route from the request method and path.
 * Every app list goes through apps(), which filters the catalogue's apps, optionally sorts them,
 * cuts the list to a limit, and returns copies without the group, category, popularity and added
 * fields, with image names prefixed by an /images/ URL built from the request's Host header. JSON
 * replies are wrapped in a one-key object, failures as {"error": message}, and a RuntimeException
 * while handling becomes a 500 reply.
 */
public class CatalogueServer {
    /** The port of the app's base_url setting (res/values/strings.xml). */
    public static final int PORT = 8089;

    private static final Pattern LIST = Pattern.compile("/(app-groups|top-apps|recent-apps)/(\\d+)");
    private static final Pattern APP = Pattern.compile("/apps/(\\d+)");
    private static final Pattern CATEGORY_APPS = Pattern.compile("/categories/(\\d+)/apps");
    private static final Pattern IMAGE = Pattern.compile("/images/([\\w-]+\\.png)");

    private final JsonObject catalogue;
    private final HttpServer server;

    public CatalogueServer(int port, JsonObject catalogue) throws IOException {
        this.catalogue = catalogue;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** The catalogue file that ships with the stand-in. */
    public static JsonObject defaultCatalogue() {
        InputStream in = CatalogueServer.class.getResourceAsStream("catalogue.json");
        return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public CatalogueServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        JsonObject catalogue = defaultCatalogue();
        if (args.length > 1) {
            try (Reader reader = Files.newBufferedReader(Paths.get(args[1]))) {
                catalogue = new JsonParser().parse(reader).getAsJsonObject();
            }
        }
        new CatalogueServer(port, catalogue).start();
        System.out.println("Catalogue server on http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            Matcher m;
            if (method.equals("POST") && path.equals("/search")) {
                String query = formField(exchange, "query").toLowerCase(Locale.ROOT);
                send(exchange, 200, "apps", apps(exchange, app -> matches(app, query), null, Integer.MAX_VALUE));
            } else if (!method.equals("GET")) {
                error(exchange, 405, "Method not allowed");
            } else if ((m = LIST.matcher(path)).matches()) {
                int n = Integer.parseInt(m.group(2));
                switch (m.group(1)) {
                    case "app-groups":
                        send(exchange, 200, "apps", apps(exchange, app -> number(app, "group") == n, null, Integer.MAX_VALUE));
                        break;
                    case "top-apps":
                        send(exchange, 200, "apps", apps(exchange, app -> true,
                                Comparator.comparingInt((JsonObject app) -> number(app, "popularity")).reversed(), n));
                        break;
                    default:
                        send(exchange, 200, "apps", apps(exchange, app -> true,
                                Comparator.comparing((JsonObject app) -> app.get("added").getAsString()).reversed(), n));
                }
            } else if ((m = APP.matcher(path)).matches()) {
                int id = Integer.parseInt(m.group(1));
                JsonArray found = apps(exchange, app -> number(app, "id") == id, null, 1);
                if (found.size() == 0) {
                    error(exchange, 404, "No app with id " + id);
                } else {
                    send(exchange, 200, "app", found.get(0));
                }
            } else if (path.equals("/categories")) {
                send(exchange, 200, "categories", required("categories"));
            } else if ((m = CATEGORY_APPS.matcher(path)).matches()) {
                int id = Integer.parseInt(m.group(1));
                if (!hasCategory(id)) {
                    error(exchange, 404, "No category with id " + id);
                } else {
                    send(exchange, 200, "apps", apps(exchange, app -> number(app, "category") == id, null, Integer.MAX_VALUE));
                }
            } else if (path.equals("/version-updates/info")) {
                send(exchange, 200, "dates", required("version"));
            } else if ((m = IMAGE.matcher(path)).matches() && image(m.group(1)) != null) {
                byte[] png = image(m.group(1));
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, png.length);
                exchange.getResponseBody().write(png);
            } else {
                error(exchange, 404, "Not found: " + path);
            }
        } catch (RuntimeException e) {
            // The catalogue lacks what the path needs: the request fails as a server error.
            error(exchange, 500, "Server error: " + e);
        } finally {
            exchange.close();
        }
    }

    /** The apps that pass the filter, in the given order, at most limit of them, as the app sees them. */
    private JsonArray apps(HttpExchange exchange, Predicate<JsonObject> filter, Comparator<JsonObject> order, int limit) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : catalogue.getAsJsonArray("apps")) {
            if (filter.test(element.getAsJsonObject())) {
                list.add(element.getAsJsonObject());
            }
        }
        if (order != null) {
            list.sort(order);
        }
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/";
        JsonArray result = new JsonArray();
        for (JsonObject app : list.subList(0, Math.min(limit, list.size()))) {
            JsonObject out = new JsonParser().parse(app.toString()).getAsJsonObject();
            for (String internal : new String[]{"group", "category", "popularity", "added"}) {
                out.remove(internal);
            }
            JsonObject images = out.getAsJsonObject("images");
            images.addProperty("header", base + images.get("header").getAsString());
            images.addProperty("icon", base + images.get("icon").getAsString());
            JsonArray screenshots = new JsonArray();
            for (JsonElement name : images.getAsJsonArray("screenshots")) {
                screenshots.add(base + name.getAsString());
            }
            images.add("screenshots", screenshots);
            result.add(out);
        }
        return result;
    }

    /** A part of the catalogue that a path needs: without it the request fails as a server error. */
    private JsonElement required(String key) {
        if (!catalogue.has(key)) {
            throw new IllegalStateException("The catalogue has no " + key);
        }
        return catalogue.get(key);
    }

    private static boolean matches(JsonObject app, String query) {
        for (String field : new String[]{"app_name", "short_description", "package_name"}) {
            if (app.get(field).getAsString().toLowerCase(Locale.ROOT).contains(query)) {
                return true;
            }
        }
        return false;
    }

    private boolean hasCategory(int id) {
        for (JsonElement category : catalogue.getAsJsonArray("categories")) {
            if (number(category.getAsJsonObject(), "id") == id) {
                return true;
            }
        }
        return false;
    }

    private static int number(JsonObject object, String field) {
        return object.get(field).getAsInt();
    }

    private static String formField(HttpExchange exchange, String name) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (URLDecoder.decode(kv[0], "UTF-8").equals(name)) {
                return kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
            }
        }
        return "";
    }

    private static byte[] image(String name) throws IOException {
        try (InputStream in = CatalogueServer.class.getResourceAsStream("images/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        write(exchange, status, body);
    }

    private static void send(HttpExchange exchange, int status, String key, JsonElement value) throws IOException {
        JsonObject body = new JsonObject();
        body.add(key, value);
        write(exchange, status, body);
    }

    private static void write(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
