package stub.server;

import static stub.server.StubServer.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * Matches, bookings, results and medal tables (seed/matches.json). A match's "day" counts from the
 * server's today (-1 yesterday, 0 today, 1 tomorrow) and its times are of that day. Live (2) and
 * ended (3) come from the match; a bookable one (0) is booked (1) while it is in the user's "booked".
 * A medal record is worked out from the ended matches' rankings 1-3 of that delegation, school or
 * club (an athlete's groupLeaderName or unitName).
 */
class MatchesApi {
    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("nowActionList", MatchesApi::nowActionList);
        routes.put("tomorrowActionList", MatchesApi::tomorrowActionList);
        routes.put("myAppoint", MatchesApi::myAppoint);
        routes.put("nowActionInfo", MatchesApi::nowActionInfo);
        routes.put("markList", MatchesApi::markList);
        routes.put("medalList", (body, server) -> server.data("matches").get("medals"));
        routes.put("medalInfoList", MatchesApi::medalInfoList);
        routes.put("searchMedalInfoList", MatchesApi::searchMedalInfoList);
    }

    private static Object nowActionList(JsonObject body, StubServer server) {
        JsonObject user = server.user(body);
        List<JsonObject> today = on(server, 0);
        JsonArray gameList = new JsonArray();
        for (JsonObject match : today) {
            gameList.add(game(match, user));
        }
        JsonObject group = new JsonObject();
        group.addProperty("gameDate", gameDate(0, today, "startDate"));
        group.add("gameList", gameList);
        JsonArray gameLists = new JsonArray();
        gameLists.add(group);
        return reply("gameLists", gameLists);
    }

    /** The matches that pass, by day, earliest first: each day's gameDate and its gameList. */
    static JsonArray byDay(StubServer server, JsonObject user, Predicate<JsonObject> which) {
        Map<Integer, List<JsonObject>> days = new TreeMap<>();
        for (JsonElement element : matches(server)) {
            JsonObject match = element.getAsJsonObject();
            if (which.test(match)) {
                days.computeIfAbsent(match.get("day").getAsInt(), day -> new ArrayList<>()).add(match);
            }
        }
        JsonArray gameLists = new JsonArray();
        for (Map.Entry<Integer, List<JsonObject>> day : days.entrySet()) {
            JsonArray gameList = new JsonArray();
            for (JsonObject match : day.getValue()) {
                gameList.add(game(match, user));
            }
            JsonObject group = new JsonObject();
            group.addProperty("gameDate", gameDate(day.getKey(), day.getValue(), "startDate"));
            group.add("gameList", gameList);
            gameLists.add(group);
        }
        return gameLists;
    }

    /** A match as a row of a day's list, with this user's booking state. */
    private static JsonObject game(JsonObject match, JsonObject user) {
        JsonObject game = new JsonObject();
        game.add("gameManageId", match.get("gameManageId"));
        game.add("content", match.get("projectName"));
        game.addProperty("startDate", at(match, "startDate"));
        game.add("venueName", match.get("venueName"));
        game.addProperty("appointStatus", status(match, user));
        return game;
    }

    private static Object tomorrowActionList(JsonObject body, StubServer server) {
        JsonObject user = server.user(body);
        List<JsonObject> tomorrow = on(server, 1);
        JsonArray gameGroupLists = new JsonArray();
        for (JsonObject match : tomorrow) {
            JsonObject game = new JsonObject();
            game.add("gameManageId", match.get("gameManageId"));
            game.addProperty("startDate", at(match, "startDate"));
            game.add("address", match.get("venueName"));
            game.add("projectName", match.get("projectName"));
            game.add("personName", match.get("personName"));
            game.addProperty("appiontStatus", status(match, user));
            gameGroupLists.add(game);
        }
        JsonObject reply = reply("gameGroupLists", gameGroupLists);
        reply.addProperty("gameDate", gameDate(1, tomorrow, "startDate"));
        return reply;
    }

    /** Books the match, or cancels its booking: status "1" booked, "0" cancelled. */
    private static Object myAppoint(JsonObject body, StubServer server) {
        return StubServer.toggle(server.user(body).getAsJsonArray("booked"), match(server, StubServer.string(body, "id")).get("gameManageId"));
    }

    private static Object nowActionInfo(JsonObject body, StubServer server) {
        JsonObject user = server.user(body);
        JsonObject match = match(server, StubServer.string(body, "gameManageId"));
        JsonObject title = new JsonObject();
        title.add("projectName", match.get("projectName"));
        title.addProperty("gameDate", at(match, "startDate"));
        title.addProperty("appointStatus", status(match, user));
        JsonArray titlInfoList = new JsonArray();
        titlInfoList.add(title);
        JsonArray markInfoList = new JsonArray();
        for (JsonElement athlete : match.getAsJsonArray("markInfoList")) {
            JsonObject mark = athlete.getAsJsonObject().deepCopy();
            mark.remove("unitName");
            mark.addProperty("gameDate", at(match, "startDate"));
            mark.add("address", match.get("venueName"));
            markInfoList.add(mark);
        }
        JsonObject reply = reply("titlInfoList", titlInfoList);
        reply.add("markInfoList", markInfoList);
        return reply;
    }

    /** The ended matches, latest day first. */
    private static Object markList(JsonObject body, StubServer server) {
        Map<Integer, List<JsonObject>> days = new TreeMap<>(Collections.reverseOrder());
        for (JsonElement element : matches(server)) {
            JsonObject match = element.getAsJsonObject();
            if ("3".equals(match.get("appointStatus").getAsString())) {
                days.computeIfAbsent(match.get("day").getAsInt(), day -> new ArrayList<>()).add(match);
            }
        }
        JsonArray markLists = new JsonArray();
        for (Map.Entry<Integer, List<JsonObject>> day : days.entrySet()) {
            JsonArray markList = new JsonArray();
            for (JsonObject match : day.getValue()) {
                JsonObject mark = new JsonObject();
                mark.add("gameManageId", match.get("gameManageId"));
                mark.add("projectName", match.get("projectName"));
                mark.addProperty("endDate", at(match, "endDate"));
                markList.add(mark);
            }
            JsonObject group = new JsonObject();
            group.addProperty("gameDate", gameDate(day.getKey(), day.getValue(), "endDate"));
            group.add("markList", markList);
            markLists.add(group);
        }
        return reply("markLists", markLists);
    }

    /** The record: gold (medal 1), silver (2) and bronze (3), each with its count and winners. */
    private static Object medalInfoList(JsonObject body, StubServer server) {
        JsonArray[] medals = medals(server, StubServer.string(body, "gameManageId"));
        JsonArray medalInfoList = new JsonArray();
        for (int i = 0; i < medals.length; i++) {
            JsonObject group = new JsonObject();
            group.addProperty("medal", i + 1);
            group.addProperty("num", medals[i].size());
            group.add("medalInfoList", medals[i]);
            medalInfoList.add(group);
        }
        return reply("medalInfoList", medalInfoList);
    }

    /** The record's winners whose name holds selectField. */
    private static Object searchMedalInfoList(JsonObject body, StubServer server) {
        String key = StubServer.string(body, "selectField");
        JsonArray found = new JsonArray();
        for (JsonArray medal : medals(server, StubServer.string(body, "gameManageId"))) {
            for (JsonElement winner : medal) {
                if (winner.getAsJsonObject().get("name").getAsString().contains(key)) {
                    found.add(winner);
                }
            }
        }
        return reply("medalInfoList", found);
    }

    /** The winners of the medal table entry with this id: gold, silver, bronze. */
    private static JsonArray[] medals(StubServer server, String id) {
        String name = null;
        for (Map.Entry<String, JsonElement> table : server.data("matches").getAsJsonObject("medals").entrySet()) {
            for (JsonElement entry : table.getValue().getAsJsonArray()) {
                if (entry.getAsJsonObject().get("gameManageId").getAsString().equals(id)) {
                    name = entry.getAsJsonObject().get("groupName").getAsString();
                }
            }
        }
        if (name == null) {
            throw new StubServer.Refused("没有该代表团的获奖记录");
        }
        JsonArray[] medals = {new JsonArray(), new JsonArray(), new JsonArray()};
        for (JsonElement element : matches(server)) {
            JsonObject match = element.getAsJsonObject();
            for (JsonElement athlete : match.getAsJsonArray("markInfoList")) {
                JsonObject mark = athlete.getAsJsonObject();
                int ranking = mark.has("ranking") ? mark.get("ranking").getAsInt() : 0;
                if (ranking >= 1 && ranking <= 3
                        && (name.equals(mark.get("groupLeaderName").getAsString()) || name.equals(StubServer.string(mark, "unitName")))) {
                    JsonObject winner = new JsonObject();
                    winner.add("gameManageId", match.get("gameManageId"));
                    winner.add("projectName", match.get("projectName"));
                    winner.add("name", mark.get("name"));
                    winner.add("score", mark.get("score"));
                    medals[ranking - 1].add(winner);
                }
            }
        }
        return medals;
    }

    static JsonArray matches(StubServer server) {
        return server.data("matches").getAsJsonArray("matches");
    }

    private static JsonObject match(StubServer server, String id) {
        for (JsonElement match : matches(server)) {
            if (match.getAsJsonObject().get("gameManageId").getAsString().equals(id)) {
                return match.getAsJsonObject();
            }
        }
        throw new StubServer.Refused("赛事不存在");
    }

    private static List<JsonObject> on(StubServer server, int day) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement match : matches(server)) {
            if (match.getAsJsonObject().get("day").getAsInt() == day) {
                list.add(match.getAsJsonObject());
            }
        }
        return list;
    }

    /** "yyyy-MM-dd HH:mm:ss": the match's day and its time of that name. */
    private static String at(JsonObject match, String time) {
        return LocalDate.now().plusDays(match.get("day").getAsInt()) + " " + match.get(time).getAsString();
    }

    /** A day's heading: its date and the time of its first match. */
    private static String gameDate(int day, List<JsonObject> matches, String time) {
        return LocalDate.now().plusDays(day) + " " + (matches.isEmpty() ? "00:00:00" : matches.get(0).get(time).getAsString());
    }

    /** 2 live and 3 ended as the match says; otherwise 1 when this user booked it, else 0. */
    private static String status(JsonObject match, JsonObject user) {
        String status = match.get("appointStatus").getAsString();
        return "0".equals(status) && user.getAsJsonArray("booked").contains(match.get("gameManageId")) ? "1" : status;
    }
}
