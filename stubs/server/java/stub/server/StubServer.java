package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN for the app's JSON server (see README, "Stand-ins"). Every API call is a POST of a JSON
 * body to the Service method's name under /app/; the reply is {"state", "msg", "data"}, with state
 * "success" or "fail" (msg then says why). It listens on loopback only and keeps its state (users,
 * bookings, follows, collections, notices) in memory, starting from the seed files in seed/.
 * It also answers the weather service's GET /v5/weather (WeatherApi).
 * Run: java stub.server.StubServer [port] [seed dir]
 */
public class StubServer {
    /** One API method: the request body in, the reply's data out. */
    public interface Handler {
        Object handle(JsonObject body, StubServer server);
    }

    /** A refused request, answered with state "fail" and this message. */
    public static class Refused extends RuntimeException {
        public Refused(String msg) {
            super(msg);
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, JsonObject> data = new HashMap<>();
    private final File seedDir;
    private HttpServer http;

    public StubServer(File seedDir) {
        this.seedDir = seedDir;
        LoginApi.register(routes);
        GuideApi.register(routes);
        MatchesApi.register(routes);
        NewsApi.register(routes);
        SportsApi.register(routes);
        MyApi.register(routes);
        reset();
    }

    /** Forgets every change: the data is the seed's again. */
    public synchronized void reset() {
        data.clear();
        File[] files = seedDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IllegalStateException("no seed in " + seedDir.getAbsolutePath());
        }
        for (File file : files) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                data.put(file.getName().replace(".json", ""), new JsonParser().parse(reader).getAsJsonObject());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The live copy of a seed file (seed/name.json); handlers change it in place. */
    public JsonObject data(String name) {
        return data.get(name);
    }

    /** The user the body's userId names; an unknown one is refused. */
    public JsonObject user(JsonObject body) {
        String userId = string(body, "userId");
        for (JsonElement user : data("users").getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                return user.getAsJsonObject();
            }
        }
        throw new Refused("用户不存在，请重新登录");
    }

    /** A reply's data that holds one key. */
    static JsonObject reply(String key, JsonElement value) {
        JsonObject reply = new JsonObject();
        reply.add(key, value);
        return reply;
    }

    public static String string(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    /** Takes the id out of the user's list, or puts it in: the reply's status "0" out, "1" in. */
    static Object toggle(JsonArray list, JsonElement id) {
        boolean out = list.remove(id);
        if (!out) {
            list.add(id);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", out ? "0" : "1");
        return reply;
    }

    /** Starts listening on 127.0.0.1 (port 0: any free one) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/app/", this::api);
        http.createContext("/v5/weather", exchange -> WeatherApi.weather(exchange, this));
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void api(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/app/".length());
        JsonObject reply = new JsonObject();
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = new JsonParser().parse(reader);
            Handler handler = routes.get(name);
            if (handler == null) {
                throw new Refused("未知接口: " + name);
            }
            JsonElement result;
            synchronized (this) {
                result = gson.toJsonTree(handler.handle(body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(), this));
            }
            reply.addProperty("state", "success");
            reply.add("data", result);
        } catch (Refused refused) {
            reply.addProperty("state", "fail");
            reply.addProperty("msg", refused.getMessage());
        }
        send(exchange, "application/json; charset=utf-8", gson.toJson(reply));
    }

    static void send(HttpExchange exchange, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = new StubServer(new File(args.length > 1 ? args[1] : "stubs/server/seed"));
        port = server.start(port);
        System.out.println("stub server: http://127.0.0.1:" + port + "/app/");
        System.out.println("weather: http://127.0.0.1:" + port + "/v5/weather");
    }
}
