package stub.server;

import static stub.server.StubServer.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/**
 * News and notices (seed/news.json). The news, newest first, in pages; a news item is collected
 * while it is in the user's "collected". Notices go from a user whose "publish" is "0" to everyone
 * in the groups (type "1") or to the ids in personId (type "0"); the groups hold users and the
 * seed's people. A received notice stays unread until the user opens the received list.
 */
class NewsApi {
    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("index", (body, server) -> {
            JsonObject reply = reply("newsList", page(server, 0, 5));
            reply.add("adInfoList", news(server).get("ads"));
            return reply;
        });
        routes.put("more", (body, server) -> reply("newsList", page(server,
                Integer.parseInt(StubServer.string(body, "total")), Integer.parseInt(StubServer.string(body, "count")))));
        routes.put("newsInfo", NewsApi::newsInfo);
        routes.put("myCollect", NewsApi::myCollect);
        routes.put("my", NewsApi::my);
        routes.put("selectReceivePerson", NewsApi::selectReceivePerson);
        routes.put("pushReceiveInfomation", NewsApi::pushReceiveInfomation);
        routes.put("myInfomation", NewsApi::myInfomation);
    }

    /** count news rows from the offset on. */
    private static JsonArray page(StubServer server, int offset, int count) {
        JsonArray all = news(server).getAsJsonArray("news");
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(offset + count, all.size()); i++) {
            JsonObject row = all.get(i).getAsJsonObject().deepCopy();
            row.remove("detail");
            page.add(row);
        }
        return page;
    }

    /** The item with its time as createDate; status "0" when the user collected it. */
    private static Object newsInfo(JsonObject body, StubServer server) {
        JsonObject info = item(server, body).deepCopy();
        info.add("createDate", info.remove("time"));
        info.addProperty("status", server.user(body).getAsJsonArray("collected").contains(info.get("id")) ? "0" : "1");
        return reply("newsInfo", info);
    }

    /** Collects the item, or uncollects it: status "0" collected, "1" not. */
    private static Object myCollect(JsonObject body, StubServer server) {
        JsonArray collected = server.user(body).getAsJsonArray("collected");
        JsonElement id = item(server, body).get("id");
        boolean removed = collected.remove(id);
        if (!removed) {
            collected.add(id);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", removed ? "1" : "0");
        return reply;
    }

    /** The user's rights, and status "0" while a received notice is unread. */
    private static Object my(JsonObject body, StubServer server) {
        JsonObject user = server.user(body);
        String status = "1";
        for (JsonElement notice : notices(server)) {
            if (notice.getAsJsonObject().getAsJsonArray("unread").contains(user.get("userId"))) {
                status = "0";
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("permissions", user.get("permissions"));
        reply.add("publish", user.get("publish"));
        reply.addProperty("status", status);
        return reply;
    }

    /** Everyone who may receive a notice, by group, nobody chosen and every group folded. */
    private static Object selectReceivePerson(JsonObject body, StubServer server) {
        server.user(body);
        JsonArray resultLists = new JsonArray();
        for (JsonElement element : news(server).getAsJsonArray("groups")) {
            JsonArray list = new JsonArray();
            for (JsonElement id : element.getAsJsonObject().getAsJsonArray("members")) {
                JsonObject person = person(server, id.getAsString());
                person.addProperty("isCheck", "0");
                list.add(person);
            }
            JsonObject group = reply("list", list);
            group.add("groupName", element.getAsJsonObject().get("groupName"));
            group.addProperty("isCheck", "0");
            group.addProperty("state", "0");
            resultLists.add(group);
        }
        JsonObject reply = reply("resultLists", resultLists);
        reply.addProperty("isCheck", "0");
        return reply;
    }

    private static Object pushReceiveInfomation(JsonObject body, StubServer server) {
        JsonObject user = server.user(body);
        if (!"0".equals(user.get("publish").getAsString())) {
            throw new StubServer.Refused("您没有发布通知的权限");
        }
        String type = StubServer.string(body, "type");
        JsonArray receivers = new JsonArray();
        if ("1".equals(type)) {
            for (JsonElement group : news(server).getAsJsonArray("groups")) {
                for (JsonElement id : group.getAsJsonObject().getAsJsonArray("members")) {
                    if (!receivers.contains(id) && !id.equals(user.get("userId"))) {
                        receivers.add(id);
                    }
                }
            }
        } else {
            for (String id : StubServer.string(body, "personId").split(",")) {
                receivers.add(person(server, id).get("id"));
            }
        }
        JsonObject notice = new JsonObject();
        notice.add("senderId", user.get("userId"));
        notice.addProperty("type", type);
        notice.add("receivers", receivers);
        notice.add("unread", receivers.deepCopy());
        notice.addProperty("content", StubServer.string(body, "content"));
        notice.addProperty("createDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        notices(server).add(notice);
        JsonObject reply = new JsonObject();
        reply.addProperty("returnMsg", "发布成功");
        return reply;
    }

    /** type "1" the notices received (now read), named by sender; "0" those sent, named by receivers. Oldest first. */
    private static Object myInfomation(JsonObject body, StubServer server) {
        JsonElement userId = server.user(body).get("userId");
        boolean received = "1".equals(StubServer.string(body, "type"));
        JsonArray contentlist = new JsonArray();
        for (JsonElement element : notices(server)) {
            JsonObject notice = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            if (received && notice.getAsJsonArray("receivers").contains(userId)) {
                notice.getAsJsonArray("unread").remove(userId);
                row.add("name", person(server, notice.get("senderId").getAsString()).get("name"));
            } else if (!received && notice.get("senderId").equals(userId)) {
                StringBuilder names = new StringBuilder();
                for (JsonElement id : notice.getAsJsonArray("receivers")) {
                    names.append(names.length() == 0 ? "" : "、").append(person(server, id.getAsString()).get("name").getAsString());
                }
                row.addProperty("name", "1".equals(notice.get("type").getAsString()) ? "所有人" : names.toString());
            } else {
                continue;
            }
            row.add("content", notice.get("content"));
            row.add("createDate", notice.get("createDate"));
            contentlist.add(row);
        }
        return reply("contentlist", contentlist);
    }

    /** A user (by userId) or a seed person, as {id, name, phone}. */
    private static JsonObject person(StubServer server, String id) {
        for (JsonElement user : server.data("users").getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("userId").getAsString().equals(id)) {
                JsonObject person = new JsonObject();
                person.add("id", user.getAsJsonObject().get("userId"));
                person.add("name", user.getAsJsonObject().get("name"));
                person.add("phone", user.getAsJsonObject().get("phone"));
                return person;
            }
        }
        for (JsonElement person : news(server).getAsJsonArray("people")) {
            if (person.getAsJsonObject().get("id").getAsString().equals(id)) {
                return person.getAsJsonObject().deepCopy();
            }
        }
        throw new StubServer.Refused("接收人不存在");
    }

    private static JsonObject item(StubServer server, JsonObject body) {
        for (JsonElement item : news(server).getAsJsonArray("news")) {
            if (item.getAsJsonObject().get("id").getAsString().equals(StubServer.string(body, "id"))) {
                return item.getAsJsonObject();
            }
        }
        throw new StubServer.Refused("该新闻不存在");
    }

    private static JsonObject news(StubServer server) {
        return server.data("news");
    }

    private static JsonArray notices(StubServer server) {
        return news(server).getAsJsonArray("notices");
    }
}
