package stub.server;

import static stub.server.StubServer.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;

/**
 * The sports (seed/sports.json): the list with the user's follows and the follow toggle, every
 * match by day, a sport's page (its head and agenda, its people by role, its key events), a
 * person's profile and a key event's analysis. A sport's matches are those of matches.json with
 * its sortId; its medals are the delegation's rankings 1-3 in them once ended. Key events are only
 * for a user with permissions 0 (the same right that shows the full medal tables).
 */
class SportsApi {
    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("selectProjectSort", SportsApi::selectProjectSort);
        routes.put("attentProjectSort", SportsApi::attentProjectSort);
        routes.put("selectGameTime", (body, server) -> reply("gameLists", MatchesApi.byDay(server, server.user(body), match -> true)));
        routes.put("selectSortDetail", SportsApi::selectSortDetail);
        routes.put("selectSortPersonDetail", (body, server) -> reply("groupPerson",
                find(server, "people", "groupPersonId", StubServer.string(body, "groupPersonId"))));
        routes.put("selectProjectKeyDetail", (body, server) -> find(server, "events", "id", StubServer.string(body, "id")));
    }

    /** Every sport, attentStatus "1" where the user follows it. */
    static JsonObject selectProjectSort(JsonObject body, StubServer server) {
        JsonArray follows = server.user(body).getAsJsonArray("follows");
        JsonArray list = new JsonArray();
        for (JsonElement element : list(server, "sports")) {
            JsonObject sport = element.getAsJsonObject().deepCopy();
            sport.addProperty("attentStatus", follows.contains(sport.get("id")) ? "1" : "0");
            list.add(sport);
        }
        return reply("list", list);
    }

    /** Follows the sport, or stops following it: status "1" followed, "0" not. */
    private static Object attentProjectSort(JsonObject body, StubServer server) {
        return StubServer.toggle(server.user(body).getAsJsonArray("follows"), find(server, "sports", "id", StubServer.string(body, "projectSortId")).get("id"));
    }

    /** Type "1" the head and the agenda, "2" the people by role, "3" the key events (result "0" when allowed). */
    private static Object selectSortDetail(JsonObject body, StubServer server) {
        JsonObject user = server.user(body);
        JsonObject sport = find(server, "sports", "id", StubServer.string(body, "projectSortId"));
        JsonElement id = sport.get("id");
        JsonObject reply = new JsonObject();
        switch (StubServer.string(body, "type")) {
            case "1":
                reply.add("head", head(server, sport, user));
                reply.add("gameListOne", MatchesApi.byDay(server, user, match -> id.equals(match.get("sortId"))));
                return reply;
            case "2":
                reply.add("gameListTwo", roles(server, id));
                return reply;
            case "3":
                boolean allowed = user.get("permissions").getAsInt() == 0;
                reply.addProperty("result", allowed ? "0" : "1");
                if (allowed) {
                    reply.add("gameListThree", events(server, id));
                }
                return reply;
            default:
                throw new StubServer.Refused("未知的查询类型");
        }
    }

    /** The sport's name and picture, the delegation's medals in its ended matches, the user's follow. */
    private static JsonObject head(StubServer server, JsonObject sport, JsonObject user) {
        String delegation = server.data("sports").get("delegation").getAsString();
        int[] medals = new int[4];
        for (JsonElement element : MatchesApi.matches(server)) {
            JsonObject match = element.getAsJsonObject();
            if (sport.get("id").equals(match.get("sortId")) && "3".equals(match.get("appointStatus").getAsString())) {
                for (JsonElement mark : match.getAsJsonArray("markInfoList")) {
                    String ranking = StubServer.string(mark.getAsJsonObject(), "ranking");
                    if (delegation.equals(StubServer.string(mark.getAsJsonObject(), "groupLeaderName")) && ranking.matches("[123]")) {
                        medals[Integer.parseInt(ranking) - 1]++;
                        medals[3]++;
                    }
                }
            }
        }
        JsonObject head = new JsonObject();
        head.add("groupName", sport.get("name"));
        head.add("img", sport.get("img"));
        String[] keys = {"gold", "silver", "bronze", "allMedal"};
        for (int i = 0; i < keys.length; i++) {
            head.addProperty(keys[i], String.valueOf(medals[i]));
        }
        head.addProperty("attentStatus", user.getAsJsonArray("follows").contains(sport.get("id")) ? "1" : "0");
        return head;
    }

    /** The sport's people in groups of one role, in the order of the role codes. */
    private static JsonArray roles(StubServer server, JsonElement sortId) {
        Map<Integer, JsonArray> roles = new TreeMap<>();
        for (JsonElement element : list(server, "people")) {
            JsonObject person = element.getAsJsonObject();
            if (sortId.equals(person.get("sortId"))) {
                JsonObject entry = new JsonObject();
                entry.add("groupPersonId", person.get("groupPersonId"));
                entry.add("name", person.get("name"));
                entry.add("img", person.get("img"));
                roles.computeIfAbsent(person.get("type").getAsInt(), type -> new JsonArray()).add(entry);
            }
        }
        JsonArray gameListTwo = new JsonArray();
        for (Map.Entry<Integer, JsonArray> role : roles.entrySet()) {
            JsonObject group = new JsonObject();
            group.add("roleName", list(server, "roles").get(role.getKey()));
            group.addProperty("role", String.valueOf(role.getKey()));
            group.add("gameList", role.getValue());
            gameListTwo.add(group);
        }
        return gameListTwo;
    }

    /** The sport's key events, each with its players under the event's coach and grade (rank). */
    private static JsonArray events(StubServer server, JsonElement sortId) {
        JsonArray gameListThree = new JsonArray();
        for (JsonElement element : list(server, "events")) {
            JsonObject event = element.getAsJsonObject();
            if (sortId.equals(event.get("sortId"))) {
                JsonArray personList = new JsonArray();
                for (JsonElement player : event.getAsJsonArray("personList")) {
                    JsonObject person = new JsonObject();
                    person.add("coach", event.get("coach"));
                    person.add("rank", event.get("rank"));
                    person.add("groupPersonName", player.getAsJsonObject().get("name"));
                    personList.add(person);
                }
                JsonObject entry = new JsonObject();
                entry.add("id", event.get("id"));
                entry.add("name", event.get("name"));
                entry.add("personList", personList);
                gameListThree.add(entry);
            }
        }
        return gameListThree;
    }

    private static JsonArray list(StubServer server, String name) {
        return server.data("sports").getAsJsonArray(name);
    }

    /** The entry of the list whose key has this value. */
    private static JsonObject find(StubServer server, String name, String key, String value) {
        for (JsonElement entry : list(server, name)) {
            if (entry.getAsJsonObject().get(key).getAsString().equals(value)) {
                return entry.getAsJsonObject();
            }
        }
        throw new StubServer.Refused("该条目不存在");
    }
}
