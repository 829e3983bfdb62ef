// Part of the back-end stand-in (BackEnd): the paths the app calls, each answered from what was
// posted and stored and from the back end's settings.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

final class Routes {
    private Routes() {
    }

    static void register(BackEnd backEnd) {
        backEnd.settings.put("versions", "8.4");
        backEnd.settings.put("updateMessage", "يرجى تحديث التطبيق");
        // Server flags the splash hands to Utils: Facebook and Google sign-in shown, no notice text.
        backEnd.settings.put("FTVGZJSZJUZ", "true");
        backEnd.settings.put("LSJSJSLQXSQV", "true");
        backEnd.settings.put("TSDDVGSDSD", "false");
        backEnd.settings.put("chatAppId", "chat-" + Integer.toHexString(System.identityHashCode(backEnd)));
        launcher(backEnd);
        FeedRoutes.register(backEnd);
        FriendRoutes.register(backEnd);
        RoomRoutes.register(backEnd);
        GameRoutes.register(backEnd);
        CommerceRoutes.register(backEnd);
        AccountRoutes.register(backEnd);
        HomeRoutes.register(backEnd);
    }

    /** The splash: device registration (Volley) and the version check. */
    private static void launcher(BackEnd backEnd) {
        backEnd.on("/api/device", request -> {
            Map<String, Object> device = new LinkedHashMap<>(request.json);
            backEnd.table("devices").put(request.field("E254GT2SXZ0Z"), device);
            return BackEnd.Reply.data(device);
        });
        backEnd.on("/api/sntat/testmaj1", request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            boolean accepted = ("," + backEnd.settings.get("versions") + ",").contains("," + request.field("version") + ",");
            data.put("success", String.valueOf(accepted));
            if (!accepted) data.put("message", backEnd.settings.get("updateMessage"));
            for (String flag : new String[] {"TSDDVGSDSD", "UVSQXGNHZD", "FTVGZJSZJUZ", "FUQSZSDSFESF", "FHDGZHGEDGJD", "LSJSJSLQXSQV"}) {
                data.put(flag, backEnd.settings.get(flag));
            }
            data.put("KAJQBHDKJEZBKJCECMT", backEnd.settings.get("chatAppId"));
            data.put("conversion", backEnd.settings.get("conversion"));
            return BackEnd.Reply.data(data);
        });
    }
}
