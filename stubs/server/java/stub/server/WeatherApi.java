package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.time.LocalDate;

/**
 * STAND-IN for the weather service (HeWeather v5) that the guide tab and the forecast screen ask
 * with GET /v5/weather?city=..&key=..: today and the next two days for the city asked, computed
 * from its climate in seed/weather.json (lows and highs of mid-January and mid-July, the
 * conditions it cycles through day by day); a city it doesn't know gets status "unknown city".
 */
class WeatherApi {
    static void weather(HttpExchange exchange, StubServer server) throws IOException {
        JsonObject weather = server.data("weather");
        // Only the city parameter is read; the key is never checked, so any key gets a forecast,
        // unlike HeWeather, which answers status "invalid key" for a bad one.
        String city = query(exchange.getRequestURI().getRawQuery(), "city");
        JsonObject answer = new JsonObject();
        if (!weather.getAsJsonObject("cities").has(city)) {
            answer.addProperty("status", "unknown city");
        } else {
            JsonObject climate = weather.getAsJsonObject("cities").getAsJsonObject(city);
            JsonArray days = new JsonArray();
            for (int i = 0; i < 3; i++) {
                days.add(day(climate, weather.getAsJsonObject("conds"), LocalDate.now().plusDays(i)));
            }
            JsonObject today = days.get(0).getAsJsonObject();
            JsonObject now = new JsonObject();
            now.add("cond", cond(today.getAsJsonObject("cond").get("code_d").getAsString(), weather.getAsJsonObject("conds"), "code", "txt"));
            JsonObject tmp = today.getAsJsonObject("tmp");
            // The current temperature here is today's forecast midpoint rounded down by integer
            // division (max 10 and min 3 give "6"), whereas HeWeather reports a measured reading.
            now.addProperty("tmp", String.valueOf((tmp.get("max").getAsInt() + tmp.get("min").getAsInt()) / 2));
            JsonObject basic = new JsonObject();
            basic.addProperty("city", city);
            answer.addProperty("status", "ok");
            answer.add("basic", basic);
            answer.add("now", now);
            answer.add("daily_forecast", days);
        }
        JsonArray list = new JsonArray();
        list.add(answer);
        JsonObject reply = new JsonObject();
        reply.add("HeWeather5", list);
        StubServer.send(exchange, "application/json; charset=utf-8", reply.toString());
    }

    /** A day between the January and the July figures, by how far the season has turned. */
    private static JsonObject day(JsonObject climate, JsonObject conds, LocalDate date) {
        double summer = (1 - Math.cos(2 * Math.PI * (date.getDayOfYear() - 15) / 365.0)) / 2;
        JsonObject tmp = new JsonObject();
        int max = between(climate, 1, summer);
        tmp.addProperty("max", String.valueOf(max));
        tmp.addProperty("min", String.valueOf(between(climate, 0, summer)));
        JsonArray cycle = climate.getAsJsonArray("conds");
        String code = cycle.get((int) (date.toEpochDay() % cycle.size())).getAsString();
        JsonObject day = new JsonObject();
        day.addProperty("date", date.toString());
        day.add("tmp", tmp);
        // rain on a day below freezing falls as snow
        day.add("cond", cond(code.startsWith("3") && max <= 0 ? "400" : code, conds, "code_d", "txt_d"));
        return day;
    }

    private static int between(JsonObject climate, int index, double summer) {
        int january = climate.getAsJsonArray("jan").get(index).getAsInt();
        return (int) Math.round(january + summer * (climate.getAsJsonArray("jul").get(index).getAsInt() - january));
    }

    private static JsonObject cond(String code, JsonObject conds, String codeKey, String textKey) {
        JsonObject cond = new JsonObject();
        cond.addProperty(codeKey, code);
        cond.addProperty(textKey, conds.get(code).getAsString());
        return cond;
    }

    private static String query(String query, String key) throws UnsupportedEncodingException {
        for (String pair : (query == null ? "" : query).split("&")) {
            if (pair.startsWith(key + "=")) {
                return URLDecoder.decode(pair.substring(key.length() + 1), "UTF-8");
            }
        }
        return "";
    }
}
