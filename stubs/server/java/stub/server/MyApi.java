package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The user's own page: log out ends the binding of the device the user logged in on; the password
 * change needs the old password and the next log in needs the new one; the user's bookings by day,
 * followed sports and collected news.
 */
class MyApi {
    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("unbind", (body, server) -> {
            server.user(body).remove("phoneId");
            return new JsonObject();
        });
        routes.put("editPassword", MyApi::editPassword);
        routes.put("myAppointList", (body, server) -> {
            JsonObject user = server.user(body);
            return StubServer.reply("gameLists", MatchesApi.byDay(server, user, match -> user.getAsJsonArray("booked").contains(match.get("gameManageId"))));
        });
        routes.put("myAttentionList", MyApi::myAttentionList);
        routes.put("myCollectList", MyApi::myCollectList);
    }

    /** result "0": the old password was right and the new one is stored; "1": the old one was wrong. */
    private static Object editPassword(JsonObject body, StubServer server) {
        JsonObject user = server.user(body);
        boolean right = user.get("password").getAsString().equals(StubServer.string(body, "oldPassword"));
        if (right) {
            user.addProperty("password", StubServer.string(body, "password"));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("result", right ? "0" : "1");
        return reply;
    }

    /** The sports the user follows, as the sports list shows them. */
    private static Object myAttentionList(JsonObject body, StubServer server) {
        JsonArray list = new JsonArray();
        for (JsonElement sport : SportsApi.selectProjectSort(body, server).getAsJsonArray("list")) {
            if ("1".equals(sport.getAsJsonObject().get("attentStatus").getAsString())) {
                list.add(sport);
            }
        }
        return StubServer.reply("list", list);
    }

    /** The news the user collected, newest first, without their text. */
    private static Object myCollectList(JsonObject body, StubServer server) {
        JsonArray collected = server.user(body).getAsJsonArray("collected");
        JsonArray collectList = new JsonArray();
        for (JsonElement item : server.data("news").getAsJsonArray("news")) {
            if (collected.contains(item.getAsJsonObject().get("id"))) {
                JsonObject row = item.getAsJsonObject().deepCopy();
                row.remove("detail");
                collectList.add(row);
            }
        }
        return StubServer.reply("collectList", collectList);
    }
}
