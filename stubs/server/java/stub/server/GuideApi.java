package stub.server;

import static stub.server.StubServer.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The guide's books (seed/guide.json): official information by role, the work calendar by date,
 * the contacts by type, the judges by sport, the media, the searches over their names, each
 * entry's details, the traffic guide, and the venues (all, or those whose name holds selectField)
 * with each venue's page and position.
 */
class GuideApi {
    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("officeInformation", (body, server) -> reply("resultLists", guide(server).get("official")));
        routes.put("workCalendar", (body, server) -> reply("resultLists", group(list(server, "groupWorks"), "goDate", "resultList",
                "groupWorkId", "content", "groupName", "leaderName", "contactName")));
        routes.put("workCalendarById", GuideApi::workCalendarById);
        routes.put("addressBook", GuideApi::addressBook);
        routes.put("addressBookById", (body, server) -> reply("groupPerson", find(server, "contacts", "groupPersonId", body)));
        routes.put("addressBookBySelectField", GuideApi::addressBookBySelectField);
        routes.put("judgeBook", (body, server) -> reply("resultLists", group(list(server, "judges"), "projectName", "list",
                "judgeId", "name", "phone")));
        routes.put("judgeBookBySelectField", GuideApi::judgeBookBySelectField);
        routes.put("judgeBookById", (body, server) -> reply("judge", find(server, "judges", "judgeId", body)));
        routes.put("mediaBook", GuideApi::mediaBook);
        routes.put("mediaBookById", GuideApi::mediaBookById);
        routes.put("traffic", (body, server) -> reply("traffic", guide(server).get("traffic")));
        routes.put("gameVenues", (body, server) -> reply("list", named(list(server, "venues"), "name", StubServer.string(body, "selectField"),
                "venuesId", "name")));
        routes.put("gameVenuesById", (body, server) -> reply("venues", find(server, "venues", "venuesId", body)));
    }

    /** The entry with its day alone as goDate; the list groups by the whole "yyyy-MM-dd HH:mm:ss". */
    private static Object workCalendarById(JsonObject body, StubServer server) {
        JsonObject work = find(server, "groupWorks", "groupWorkId", body).deepCopy();
        work.addProperty("goDate", work.get("goDate").getAsString().split(" ")[0]);
        return reply("groupWork", work);
    }

    private static Object addressBook(JsonObject body, StubServer server) {
        JsonArray contacts = new JsonArray();
        for (JsonElement contact : list(server, "contacts")) {
            if (contact.getAsJsonObject().get("type").getAsString().equals(StubServer.string(body, "type"))) {
                contacts.add(pick(contact.getAsJsonObject(), "groupPersonId", "name", "phone"));
            }
        }
        return reply("list", contacts);
    }

    /** Contacts (type "1"), judges ("2") and media ("3") whose name holds the text, each with its own id as groupPersonId. */
    private static Object addressBookBySelectField(JsonObject body, StubServer server) {
        String text = StubServer.string(body, "selectField");
        JsonArray hits = new JsonArray();
        String[][] books = {{"contacts", "1", "groupPersonId", "name", "phone"}, {"judges", "2", "judgeId", "name", "phone"},
                {"media", "3", "mediaId", "mediaName", "mediaPhone"}};
        for (String[] book : books) {
            for (JsonElement element : list(server, book[0])) {
                JsonObject entry = element.getAsJsonObject();
                if (entry.get(book[3]).getAsString().contains(text)) {
                    JsonObject hit = new JsonObject();
                    hit.addProperty("type", book[1]);
                    hit.add("groupPersonId", entry.get(book[2]));
                    hit.add("name", entry.get(book[3]));
                    hit.add("phone", entry.get(book[4]));
                    hits.add(hit);
                }
            }
        }
        return reply("list", hits);
    }

    private static Object judgeBookBySelectField(JsonObject body, StubServer server) {
        return reply("list", named(list(server, "judges"), "name", StubServer.string(body, "selectField"), "judgeId", "name", "phone"));
    }

    /** All the media, or with selectField those whose name holds it. */
    private static Object mediaBook(JsonObject body, StubServer server) {
        return reply("list", named(list(server, "media"), "mediaName", StubServer.string(body, "selectField"),
                "mediaId", "mediaName", "mediaPhone"));
    }

    private static Object mediaBookById(JsonObject body, StubServer server) {
        JsonObject media = find(server, "media", "mediaId", body);
        JsonObject detail = pick(media, "img", "mediaName", "name", "remarks");
        detail.add("phone", media.get("mediaPhone"));
        return reply("media", detail);
    }

    private static JsonObject guide(StubServer server) {
        return server.data("guide");
    }

    private static JsonArray list(StubServer server, String name) {
        return guide(server).getAsJsonArray(name);
    }

    /** The entry of the list whose key is the body's value of that key. */
    private static JsonObject find(StubServer server, String name, String key, JsonObject body) {
        for (JsonElement entry : list(server, name)) {
            if (entry.getAsJsonObject().get(key).getAsString().equals(StubServer.string(body, key))) {
                return entry.getAsJsonObject();
            }
        }
        throw new StubServer.Refused("该条目不存在");
    }

    /** The entries whose key holds the text ("" holds everywhere), with the given keys. */
    private static JsonArray named(JsonArray entries, String key, String text, String... keys) {
        JsonArray found = new JsonArray();
        for (JsonElement entry : entries) {
            if (entry.getAsJsonObject().get(key).getAsString().contains(text)) {
                found.add(pick(entry.getAsJsonObject(), keys));
            }
        }
        return found;
    }

    /** The entries in groups of equal value under key, in order of first appearance. */
    private static JsonArray group(JsonArray entries, String key, String listKey, String... keys) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement entry : entries) {
            String value = entry.getAsJsonObject().get(key).getAsString();
            groups.computeIfAbsent(value, v -> new JsonArray()).add(pick(entry.getAsJsonObject(), keys));
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty(key, group.getKey());
            item.add(listKey, group.getValue());
            result.add(item);
        }
        return result;
    }

    private static JsonObject pick(JsonObject entry, String... keys) {
        JsonObject picked = new JsonObject();
        for (String key : keys) {
            picked.add(key, entry.get(key));
        }
        return picked;
    }
}
