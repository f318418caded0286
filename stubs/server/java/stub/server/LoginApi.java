package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Logging in: the phone and password must match a user of seed/users.json; the user's device
 * (phoneId) is bound to the user until log out (unbind).
 */
class LoginApi {
    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("userLogin", LoginApi::userLogin);
    }

    private static Object userLogin(JsonObject body, StubServer server) {
        for (JsonElement element : server.data("users").getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("phone").getAsString().equals(StubServer.string(body, "phone"))
                    && user.get("password").getAsString().equals(StubServer.string(body, "password"))) {
                user.addProperty("phoneId", StubServer.string(body, "phoneId"));
                JsonObject reply = new JsonObject();
                reply.add("userId", user.get("userId"));
                reply.add("img", user.get("img"));
                reply.add("permissions", user.get("permissions"));
                return reply;
            }
        }
        throw new StubServer.Refused("手机号或密码错误");
    }
}
