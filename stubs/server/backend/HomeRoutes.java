// Part of the back-end stand-in (BackEnd): what the home screen loads beside the feed (badges of
// support answers and notifications), stories, notifications and support. Tables: stories
// {author, type, content, views {code: reactions}}, notifications {user, message, type, read,
// comment_id, post_id | montant, accepte}, contacts {user, question, reponse, repondu 0/1, image,
// lu} (an admin's answer is set by a test), supportModules {id, name}, supportExplains {question,
// answer, module_id}, specialPublications {id, image}.
package backend;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.FeedRoutes.*;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static final String NO_USER = AccountRoutes.NO_USER;
    static final DateTimeFormatter STORY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'.000000Z'");

    static void register(BackEnd b) {
        home(b);
        stories(b);
        support(b);
    }

    static void on(BackEnd b, String path, BackEnd.Handler handler) {
        b.on(path, r -> {
            seed(b);
            return handler.handle(r);
        });
    }

    /** Support modules and answers no app call creates, if a test left them empty. */
    static void seed(BackEnd b) {
        CommerceRoutes.seedRows(b, "supportModules", map("id", 1, "name", "الحساب"), map("id", 2, "name", "النقاط"));
        CommerceRoutes.seedRows(b, "supportExplains",
                map("id", 1, "module_id", 1, "question", "كيف أغير كلمة السر؟", "answer", "من الملف الشخصي ثم تغيير كلمة السر."),
                map("id", 2, "module_id", 2, "question", "كيف أحول النقاط؟", "answer", "من المحفظة اختر تحويل."));
    }

    // ---- home ----

    static void home(BackEnd b) {
        // Unread support answers, details given, frame, missions on, VIP price, special publication.
        on(b, "/api/197A2CA08D14EAAC13DF2050/{id}", r -> {
            Map<String, Object> u = user(b, r.params.get(0));
            if (u == null) return BackEnd.Reply.message(NO_USER);
            if (r.field("CBDJJKFIEJDO") != null) u.put("pushToken", r.field("CBDJJKFIEJDO"));
            Map<String, Object> data = map("nbrcontact", contacts(b, u).stream()
                            .filter(c -> num(c.get("repondu")) == 1 && !"true".equals(str(c.get("lu")))).count(),
                    "hasInfo", u.get("info") == null ? "false" : "true", "border", str(u.get("border")),
                    "active", b.settings.getOrDefault("missionActive", "true"), "vip", num(b.settings.getOrDefault("vipPrice", "1000")));
            all(b, "specialPublications").stream().findFirst()
                    .ifPresent(p -> data.put("publication", map("id", num(p.get("id")), "image", str(p.get("image")))));
            return BackEnd.Reply.data(data);
        });
        on(b, "/BVRFHDBDUZKQSJIJSIRKCSDRGV/{id}", r -> ok("nbrnotif", notifications(b, user(b, r.params.get(0))).stream()
                .filter(n -> !"true".equals(str(n.get("read")))).count()));
        // Twenty notifications from the cursor (read from then on); cursor 0 when none are left.
        on(b, "/HFVBJKDSNKUHEDUKHNFVSXZDNR/{id}", r -> {
            List<Map<String, Object>> rows = notifications(b, user(b, r.params.get(0)));
            int from = (int) Math.min(rows.size(), Math.max(0, num(r.field("cursor"))));
            int to = Math.min(rows.size(), from + 20);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> n : rows.subList(from, to)) {
                n.put("read", "true");
                out.add(n.containsKey("accepte")
                        ? map("message", str(n.get("message")), "type", str(n.get("type")), "montant", str(n.get("montant")),
                        "accepte", Boolean.valueOf(str(n.get("accepte"))))
                        : map("message", str(n.get("message")), "type", str(n.get("type")), "comment_id", str(n.get("comment_id")),
                        "post_id", str(n.get("post_id"))));
            }
            return ok("notifications", out, "cursor", to < rows.size() ? to : 0);
        });
        on(b, "/api/874E830E8F58CEC4765C0870/{id}", r -> {
            Map<String, Object> u = user(b, r.params.get(0));
            return u == null ? BackEnd.Reply.message(NO_USER) : BackEnd.Reply.data(CommerceRoutes.balances(u));
        });
    }

    /** Adds a notification for the user (extra: comment_id, post_id or montant, accepte). */
    static void notify(BackEnd b, Map<String, Object> to, String message, String type, Object... extra) {
        Map<String, Object> n = map("user", id(to), "message", message, "type", type, "read", "false");
        n.putAll(map(extra));
        insert(b, "notifications", n);
    }

    /** The user's notifications (kept under the id or the code), newest first. */
    static List<Map<String, Object>> notifications(BackEnd b, Map<String, Object> u) {
        if (u == null) return List.of();
        return all(b, "notifications").stream().filter(n -> str(n.get("user")).equals(id(u))
                || str(n.get("user")).equals(str(u.get("codeparrainage")))).collect(Collectors.toList());
    }

    // ---- stories ----

    static void stories(BackEnd b) {
        // The user's live stories; with none, no list (home then rings the avatar for "no story").
        on(b, "/api/653A8BB591E5C1EDC4CB9261", r -> {
            Map<String, Object> u = user(b, r.field("HNBCXDHSCKEJHZCDR"));
            List<Object> mine = live(b).stream().filter(s -> u != null && id(u).equals(s.get("author")))
                    .map(s -> story(b, s, true)).collect(Collectors.toList());
            return mine.isEmpty() ? ok() : ok("myStories", mine);
        });
        // Other users' stories grouped by user, ten users from the cursor; "fin" after the last.
        on(b, "/api/C69722158B2842BE0A92C2F1", r -> {
            Map<String, Object> me = user(b, r.field("CFDSJCNKEJDIKJRF"));
            Map<String, List<Object>> groups = new LinkedHashMap<>();
            for (Map<String, Object> s : live(b)) {
                if (me != null && id(me).equals(s.get("author"))) continue;
                groups.computeIfAbsent(str(s.get("author")), k -> new ArrayList<>()).add(story(b, s, false));
            }
            List<Object> out = new ArrayList<>();
            groups.values().forEach(g -> out.add(map("stories", g)));
            String cursor = r.field("cursor");
            int from = cursor != null && cursor.matches("\\d+") ? Math.min(out.size(), Integer.parseInt(cursor)) : 0;
            int to = Math.min(out.size(), from + 10);
            return ok("usersStories", out.subList(from, to), "cursor", to < out.size() ? String.valueOf(to) : "fin");
        });
        on(b, "/api/8E48F57A0A7238BC4D89371A", r -> addStory(b, r, "WKSLKXJKENF"));
        for (String path : new String[]{"E7F1CDD92BA740058062B32B", "6634CD2AE202A86AA703E35F", "44C24666C3DD8E1C52C7CE11"}) {
            on(b, "/api/" + path, r -> addStory(b, r, "DHBHJCBHGFVHT"));
        }
        // Views (with the reactions typed while watching) of the viewer XDF215H454HYUNJ.
        on(b, "/api/B60DD994A0BBCFF37A7108C1", r -> {
            Map<String, Object> viewer = user(b, str(r.json.get("XDF215H454HYUNJ")));
            Object list = r.json.get("GBDSCQ2EF47");
            if (viewer == null || !(list instanceof List)) return BackEnd.Reply.message(NO_USER);
            for (Object o : (List<?>) list) {
                Map<?, ?> seen = (Map<?, ?>) o;
                Map<String, Object> s = b.table("stories").get(str(seen.get("id")));
                if (s == null || id(viewer).equals(s.get("author"))) continue;
                List<Object> reacts = views(s).computeIfAbsent(id(viewer), k -> new ArrayList<>());
                if (seen.get("GVXJHEBVJFRR") instanceof List) reacts.addAll((List<?>) seen.get("GVXJHEBVJFRR"));
            }
            return done();
        });
        on(b, "/api/43B3CAB79AC41540C6469A94", r -> {
            Map<String, Object> s = rowOf(b, r, "stories");
            List<Object> out = new ArrayList<>();
            if (s != null) views(s).forEach((who, reacts) -> {
                Map<String, Object> v = person(b.table("users").getOrDefault(who, map()));
                v.put("reacts", reacts);
                out.add(v);
            });
            return ok("views", out);
        });
        on(b, "/api/C74BBC6570946B8383E5A246", r -> {
            Map<String, Object> s = rowOf(b, r, "stories");
            if (s == null) return BackEnd.Reply.message("الحالة غير موجودة");
            b.table("stories").remove(id(s));
            return done();
        });
    }

    /** Stories of the last 24 hours, newest first. */
    static List<Map<String, Object>> live(BackEnd b) {
        long since = System.currentTimeMillis() - 86_400_000L;
        return all(b, "stories").stream().filter(s -> num(s.get("ms")) >= since).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    static Map<String, List<Object>> views(Map<String, Object> s) {
        return (Map<String, List<Object>>) s.computeIfAbsent("views", k -> new LinkedHashMap<String, List<Object>>());
    }

    static Map<String, Object> story(BackEnd b, Map<String, Object> s, boolean mine) {
        Map<String, Object> u = b.table("users").getOrDefault(str(s.get("author")), map());
        Map<String, Object> v = map("_id", id(s), "codeparrainage", str(u.get("codeparrainage")), "image", str(u.get("image")),
                "badge", str(u.get("badge")), "name", str(u.get("nomprenom")), "border", str(u.get("border")), "type", str(s.get("type")),
                "content", List.of(s.get("content")), "created_at", str(s.get("created_at")));
        if (mine) v.put("countViews", views(s).size());
        return v;
    }

    /**
     * A story from its author's code (RFVSGDRTBHGV), type, text, colour (colorKey), size, position
     * and files (a part named video, audio or music, else the picture).
     */
    static BackEnd.Reply addStory(BackEnd b, BackEnd.Request r, String colorKey) {
        Map<String, Object> u = user(b, r.field("RFVSGDRTBHGV"));
        if (u == null) u = actor(b, r);
        if (u == null) return BackEnd.Reply.message(NO_USER);
        String color = str(r.field(colorKey));
        Map<String, Object> content = map("text", str(r.field("HBCXHJBSKHJUD")), "size", str(r.field("TJHNCDSJKNHKJ")), "color", color,
                "backgroundColor", color, "position", str(r.field("OLIKQDSFC5RR")), "duration", str(r.field("JKSNWQJKZNXED")),
                "image", "", "video", "", "music", "");
        r.files.forEach((part, bytes) -> {
            Map<String, Object> f = insert(b, "files", map("part", part, "size", bytes.length));
            f.put("url", b.url() + "files/" + id(f));
            content.put(part.contains("video") ? "video" : part.contains("audio") || part.contains("music") ? "music" : "image", f.get("url"));
        });
        content.put("frame", content.get("image"));
        String type = r.field("ertvhhfuhpmp");
        if (type == null) {
            type = !str(content.get("video")).isEmpty() ? "video" : !str(content.get("music")).isEmpty() ? "imageMusic" : "image";
        }
        Map<String, Object> s = insert(b, "stories", map("author", id(u), "type", type, "content", content, "ms", System.currentTimeMillis()));
        s.put("created_at", ZonedDateTime.now(ZoneOffset.UTC).format(STORY_TIME));
        return done();
    }

    // ---- support ----

    static void support(BackEnd b) {
        on(b, "/api/51C76961DF2FE2A7652EEF26", r -> ok("modules", all(b, "supportModules").stream()
                .map(m -> map("id", num(m.get("id")), "name", str(m.get("name")))).collect(Collectors.toList())));
        // A module's questions and answers, paged (the pager posts the same module to the page links).
        on(b, "/api/84FF5740E79FC669BE6BD31C", r -> ok("explains", page(b, r, all(b, "supportExplains").stream()
                .filter(x -> str(x.get("module_id")).equals(str(r.field("SXBHJBXDBDE"))))
                .map(x -> map("question", str(x.get("question")), "answer", str(x.get("answer")), "module_id", num(x.get("module_id"))))
                .collect(Collectors.toList()))));
        // Messages to the admins: text or picture, from a signed-in user (id) or a blocked one (code).
        BackEnd.Handler send = r -> {
            Map<String, Object> u = writer(b, r);
            List<String> urls = files(b, r);
            if (u == null) return BackEnd.Reply.message(NO_USER);
            insert(b, "contacts", map("user", id(u), "question", str(r.field("DQD5E486E05T4G")), "reponse", "", "repondu", 0,
                    "image", urls.isEmpty() ? "" : urls.get(0)));
            return done();
        };
        on(b, "/api/9F5CF3E196C0D7726BBB298A", send);
        on(b, "/api/C13E0FB3765FF618F7356F08", send);
        on(b, "/api/28EEDEB38DC8D9BB7A58651C/{id}", r -> thread(b, user(b, r.params.get(0))));
        on(b, "/api/BDDF957C09E558893E8822EE", r -> thread(b, writer(b, r)));
    }

    /** Who writes to the admins: YH5SD4CF68R0's user; a blocked one (HBVHJVBVDCSXX) with the token its block gave. */
    static Map<String, Object> writer(BackEnd b, BackEnd.Request r) {
        Map<String, Object> u = user(b, r.field("YH5SD4CF68R0"));
        String token = r.field("HBVHJVBVDCSXX");
        return u == null || token != null && !token.equals(str(u.get("tokenContact"))) ? null : u;
    }

    static List<Map<String, Object>> contacts(BackEnd b, Map<String, Object> u) {
        List<Map<String, Object>> rows = new ArrayList<>(where(b, "contacts", "user", id(u)));
        java.util.Collections.reverse(rows);
        return rows;
    }

    /** The user's messages, oldest first; answered ones count as read from then on. */
    static BackEnd.Reply thread(BackEnd b, Map<String, Object> u) {
        if (u == null) return BackEnd.Reply.message(NO_USER);
        return ok("contacts", contacts(b, u).stream().map(c -> {
            if (num(c.get("repondu")) == 1) c.put("lu", "true");
            return map("question", str(c.get("question")), "reponse", str(c.get("reponse")), "repondu", num(c.get("repondu")),
                    "image", str(c.get("image")));
        }).collect(Collectors.toList()));
    }
}
