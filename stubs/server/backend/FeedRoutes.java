// Part of the back-end stand-in (BackEnd): the home feed, publications, comments, replies,
// reactions, reports and gifts on them. Also the small helpers the other *Routes files share:
// rows, users, paging, balances. The app's argument order differs between call sites, so rows and
// users are found by the posted values (any field naming a stored id or a user's code).
package backend;

import com.google.gson.Gson;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.stream.Collectors;

final class FeedRoutes {
    private FeedRoutes() {
    }

    static final List<String> REACTIONS = Arrays.asList("like", "angry", "smile", "heart", "sad");
    static final String NO_BALANCE = "رصيدك غير كافي";

    static void register(BackEnd b) {
        // Home: the signing certificate is checked against settings appSignature when one is set.
        on(b, "/api/sntat/checkSignatureFrombackend", r -> {
            String expected = b.settings.get("appSignature");
            boolean good = expected == null || expected.equalsIgnoreCase(str(r.field("signature")));
            return good ? done() : ok("success", "false", "isBlock", num(b.settings.getOrDefault("blockDays", "30")));
        });
        // Lists: data {posts, cursor}; the cursor is the offset of the next page.
        on(b, "/api/0F2A4CA010AF43EEE3275EC0", r -> posts(b, r, all(b, "publications"), r.field("item")));
        on(b, "/api/308B1A30D7AE4106047DA158", r -> posts(b, r, trends(b), r.field("item")));
        on(b, "/api/BF1321A4FFC48265F6FD4F1B", r -> posts(b, r, videos(b, all(b, "publications")), r.field("item")));
        on(b, "/api/366A0B1A5D8F27E01BF94DFA", r -> posts(b, r, byAuthor(b, all(b, "publications"), r.field("UK56BGF4DF5R4")), r.field("QLXDVMPDFFR")));
        on(b, "/api/41CA6DA6775BA6589C06B311", r -> posts(b, r, byAuthor(b, all(b, "publications"), r.field("zdjndnfjrcsz")), r.field("item")));
        on(b, "/api/4DE519A28B6EB080B901B483", r -> posts(b, r, videos(b, all(b, "publications")), r.field("item")));
        on(b, "/api/097229F40A4D647E06EF2911", r -> posts(b, r, videos(b, trends(b)), r.field("item")));
        on(b, "/api/64F1388F1416C083A89AE60E", r -> posts(b, r, videos(b, byAuthor(b, all(b, "publications"), r.field("dzqjknxkejzhnk"))), r.field("item")));
        on(b, "/api/0704AB77ABF9DFC2BA39AC54", r -> posts(b, r, videos(b, byAuthor(b, all(b, "publications"), r.field("zdjndnfjrcsz"))), r.field("item")));
        on(b, "/api/F2FAB0094DF5A7A9BCDCEC11", r -> {
            Map<String, Object> p = rowOf(b, r, "publications");
            return p == null ? BackEnd.Reply.message("المنشور غير موجود") : ok("post", post(b, p, actor(b, r)));
        });
        // Publishing (multipart): text, images, video; the type follows what was sent.
        on(b, "/api/49C062568F610C26C1B69043", r -> publish(b, r, r.field("NBVCED45252ED"), null));
        on(b, "/api/F8F4FF7C64984A74613A45D2", r -> publish(b, r, r.field("AEZRFSDFRERFG"), "video"));
        on(b, "/api/59642089E8E5BA228699CD6B", r -> {
            Map<String, Object> p = rowOf(b, r, "publications");
            if (p == null) return BackEnd.Reply.message("المنشور غير موجود");
            if (r.field("A8ZDC57EZ1SDFC4") != null) p.put("text", r.field("A8ZDC57EZ1SDFC4"));
            if (!r.files.isEmpty()) p.put("images", files(b, r));
            p.put("type", kind(p));
            return done();
        });
        on(b, "/api/1BE0A594A4607797415CCAC3", r -> {
            Map<String, Object> p = rowOf(b, r, "publications");
            if (p == null) return BackEnd.Reply.message("المنشور غير موجود");
            p.put("text", r.field("YH53D4SR05RT"));
            p.put("type", kind(p));
            return done();
        });
        on(b, "/api/4C92077542683B334D95818B", r -> {
            Map<String, Object> p = rowOf(b, r, "publications");
            if (p == null) return BackEnd.Reply.message("المنشور غير موجود");
            b.table("publications").remove(id(p));
            return done();
        });
        // Reactions: one per user and row; the feedback is one of REACTIONS.
        // A comment's or reply's call also names its publication, so each path looks in its own table first.
        String[] post = {"publications", "comments", "replies"}, comment = {"comments", "replies", "publications"},
                reply = {"replies", "comments", "publications"};
        on(b, "/api/C63AAFB4C8F350887D7BE2BE", r -> react(b, r, reaction(r), post));
        on(b, "/api/A5E2877500CE960B14058AFE", r -> react(b, r, reaction(r), comment));
        on(b, "/api/0FDCC47C07FC97085BF56F45", r -> react(b, r, reaction(r), reply));
        on(b, "/api/B223095C71E718A18C924647", r -> react(b, r, null, post));
        on(b, "/api/8C0560DFA5D506A0777A2F99", r -> react(b, r, null, comment));
        on(b, "/api/0C7D6EDC3A80BF39450B54F2", r -> react(b, r, null, reply));
        // Reports: the reporter is kept on the row ("signal" true for them).
        String[][] reported = {{"963D11958DDECAAC8D3EE9BD", "publications"}, {"22610FB9E86DBFCABAB17DE8", "comments"}, {"BC8893EFA524025DE989F112", "replies"}};
        for (String[] path : reported) {
            on(b, "/api/" + path[0], r -> {
                Map<String, Object> row = rowOf(b, r, path[1].equals("publications") ? post : path[1].equals("comments") ? comment : reply);
                Map<String, Object> u = actor(b, r);
                if (row == null || u == null) return BackEnd.Reply.message("غير موجود");
                set(row, "reports").add(id(u));
                return done();
            });
        }
        // Reaction lists: by reaction name, or all five under reactionDetails.
        reactLists(b);
        // Comments and replies.
        on(b, "/api/2C97A062C12C3AA1D09138D0", r -> {
            Map<String, Object> p = rowOf(b, r, "publications");
            List<Map<String, Object>> rows = p == null ? List.of() : where(b, "comments", "publication", id(p));
            return slice(rows, cursor(r, "SDF895SEF8SF558D", "PM6ZE5623SD85", "VF54282S852ZSD"), "comments", c -> comment(b, c, actor(b, r)), "false");
        });
        on(b, "/api/3049A348EEB1547691166417", r -> {
            Map<String, Object> c = rowOf(b, r, "comments");
            List<Map<String, Object>> rows = c == null ? List.of() : where(b, "replies", "comment", id(c));
            return slice(rows, cursor(r, "item"), "replies", x -> comment(b, x, actor(b, r)), "false");
        });
        on(b, "/api/529829156FA2A6C9CEC1E0D1", r -> {
            Map<String, Object> c = rowOf(b, r, "comments");
            return c == null ? BackEnd.Reply.message("التعليق غير موجود") : ok("comment", comment(b, c, actor(b, r)));
        });
        on(b, "/api/F25A9C319598922B8732C0B0", r -> {
            Map<String, Object> c = rowOf(b, r, "replies");
            return c == null ? BackEnd.Reply.message("الرد غير موجود") : ok("reply", comment(b, c, actor(b, r)));
        });
        on(b, "/api/0189C17F6999B7BC3F86974B", r -> comment(b, r, "comments", r.field("ECRF52DCF52ERD")));
        on(b, "/api/60E457E8FB334AF38EE32D79", r -> comment(b, r, "replies", r.field("MBTRGGD4SDFSSSDF")));
        on(b, "/api/B28507976262B6FE9A8CEF6E", r -> edit(b, r, "comments", r.field("EZF52SDF52SFD5")));
        on(b, "/api/0A7133CE68CB137450E70F9A", r -> edit(b, r, "replies", r.field("DGV5R5F52DR5DRF")));
        on(b, "/api/5C3351037698E93D37211876", r -> drop(b, r, "comments"));
        on(b, "/api/B362C18037DC37C0A9154538", r -> drop(b, r, "replies"));
        // Gifts: catalogue by tier, the balance check that pays, then the gift comment or reply.
        String[][] tiers = {{"displayFaibleGifts", "351EE5C1858B93EE45AC8F7B", "faible"},
                {"displayMoyenGifts", "145F04F47578F3CA7E7304E7", "moyen"}, {"displayCherGifts", "B320007F0323A21111137613", "cher"}};
        for (String[] t : tiers) {
            BackEnd.Handler gifts = r -> ok("gifts", where(b, "gifts", "tier", t[2]).stream().map(g -> {
                Map<String, Object> v = new LinkedHashMap<>(g);
                v.put("id", num(g.get("id")));
                v.put("price", num(g.get("price")));
                v.put("prix", num(g.get("price")));
                return v;
            }).sorted(Comparator.comparingDouble(g -> num(g.get("id")))).collect(Collectors.toList()));
            on(b, "/api/sntat/" + t[0], gifts);
            on(b, "/api/" + t[1], gifts);
        }
        on(b, "/api/sntat/checkUserAmountOfGiftComment", r -> {
            Map<String, Object> u = user(b, r.field("userId"));
            Map<String, Object> gift = b.table("gifts").get(r.field("giftId"));
            if (u == null || gift == null) return BackEnd.Reply.message("لم يتم إرسال الهدية");
            double cost = num(gift.get("price")) * Math.max(1, num(r.field("amount")));
            if (!pay(u, "pointAmount", cost)) return BackEnd.Reply.message(NO_BALANCE);
            Map<String, Object> to = user(b, r.field("receiverId"));
            if (to != null) add(to, "pointAmount", cost);
            return ok("diamondAmount", str(u.get("diamondAmount")), "pointAmount", str(u.get("pointAmount")));
        });
        // The app sends (id, its code, count, gift picture) in that order for both.
        on(b, "/api/C792EC0D6576CC03BABA2FB8", r -> gift(b, r, "comments", r.field("EGGF658SDF89SDF5"), r.field("RG8932QSF68Q53F")));
        on(b, "/api/20186402F96E5021FDE8D9F8", r -> gift(b, r, "replies", r.field("EQX21S54S5FRY"), r.field("Z0SQS54D5EF")));
    }

    /** Adds the route; the tables seed() fills are filled again first when a test emptied them. */
    static void on(BackEnd b, String path, BackEnd.Handler handler) {
        b.on(path, r -> {
            seed(b);
            return handler.handle(r);
        });
    }

    /** Gifts no app call creates: a few per tier, unless a test filled the table. */
    static void seed(BackEnd b) {
        if (!b.table("gifts").isEmpty()) return;
        String[] tiers = {"faible", "moyen", "cher"};
        for (int i = 1; i <= 9; i++) {
            b.table("gifts").put(String.valueOf(i), map("id", i, "tier", tiers[(i - 1) / 3], "price", i * 10,
                    "image", b.url() + "files/gift" + i + ".png", "name", "gift" + i));
        }
    }

    // ---- publications ----

    static BackEnd.Reply publish(BackEnd b, BackEnd.Request r, String text, String media) {
        Map<String, Object> u = actor(b, r);
        if (u == null) return BackEnd.Reply.message("المستخدم غير موجود");
        Map<String, Object> p = insert(b, "publications", map("author", id(u), "text", text));
        List<String> urls = files(b, r);
        if ("video".equals(media)) p.put("video", urls.isEmpty() ? "" : urls.get(0));
        else p.put("images", urls);
        p.put("type", kind(p));
        return done();
    }

    static String kind(Map<String, Object> p) {
        boolean text = p.get("text") != null && !str(p.get("text")).isEmpty();
        if (p.get("video") != null) return text ? "videoText" : "video";
        boolean images = p.get("images") != null && !((List<?>) p.get("images")).isEmpty();
        return images ? (text ? "imageText" : "image") : "text";
    }

    static List<Map<String, Object>> trends(BackEnd b) {
        return all(b, "publications").stream().filter(p -> set(p, "reactions").size() > 0)
                .sorted(Comparator.comparingInt((Map<String, Object> p) -> -set(p, "reactions").size())).collect(Collectors.toList());
    }

    static List<Map<String, Object>> videos(BackEnd b, List<Map<String, Object>> rows) {
        return rows.stream().filter(p -> p.get("video") != null).collect(Collectors.toList());
    }

    static List<Map<String, Object>> byAuthor(BackEnd b, List<Map<String, Object>> rows, String who) {
        Map<String, Object> u = user(b, who);
        return rows.stream().filter(p -> u != null && id(u).equals(p.get("author"))).collect(Collectors.toList());
    }

    static BackEnd.Reply posts(BackEnd b, BackEnd.Request r, List<Map<String, Object>> rows, String cursor) {
        Map<String, Object> viewer = actor(b, r);
        return slice(rows, cursor, "posts", p -> post(b, p, viewer), "fin");
    }

    /** A publication as the feed lists read it (every value present, counts as numbers). */
    static Map<String, Object> post(BackEnd b, Map<String, Object> p, Map<String, Object> viewer) {
        Map<String, Object> v = author(b, p, viewer);
        v.put("type", p.get("type"));
        v.put("commentCount", where(b, "comments", "publication", id(p)).size());
        v.put("trend", set(p, "reactions").isEmpty() ? "false" : "true");
        v.put("deleteTrend", "false");
        String images = new Gson().toJson(p.get("images") == null ? List.of() : p.get("images"));
        v.put("content", List.of(map("text", str(p.get("text")), "images", images, "video", str(p.get("video")))));
        return v;
    }

    // ---- comments and replies ----

    static BackEnd.Reply comment(BackEnd b, BackEnd.Request r, String table, String text) {
        Map<String, Object> u = actor(b, r);
        Map<String, Object> p = rowOf(b, r, "publications");
        Map<String, Object> c = "replies".equals(table) ? rowOf(b, r, "comments") : null;
        if (p == null && c != null) p = b.table("publications").get(str(c.get("publication")));
        if (u == null || p == null || ("replies".equals(table) && c == null)) return BackEnd.Reply.message("غير موجود");
        if ("true".equals(str(u.get("blockComment")))) return ok("success", "false");
        Map<String, Object> row = insert(b, table, map("author", id(u), "publication", id(p), "text", text));
        if (c != null) {
            row.put("comment", id(c));
            Map<String, Object> answered = rowOf(b, r, "replies");
            row.put("refReply", answered == null ? "" : id(answered));
        }
        List<String> urls = files(b, r);
        if (!urls.isEmpty()) row.put("image", urls.get(0));
        return done();
    }

    static BackEnd.Reply edit(BackEnd b, BackEnd.Request r, String table, String text) {
        Map<String, Object> row = rowOf(b, r, table);
        if (row == null) return BackEnd.Reply.message("غير موجود");
        if (text != null) row.put("text", text);
        List<String> urls = files(b, r);
        if (!urls.isEmpty()) row.put("image", urls.get(0));
        return done();
    }

    static BackEnd.Reply drop(BackEnd b, BackEnd.Request r, String table) {
        Map<String, Object> row = rowOf(b, r, table);
        if (row == null) return BackEnd.Reply.message("غير موجود");
        b.table(table).remove(id(row));
        if ("comments".equals(table)) b.table("replies").values().removeIf(x -> id(row).equals(x.get("comment")));
        return done();
    }

    static BackEnd.Reply gift(BackEnd b, BackEnd.Request r, String table, String image, String count) {
        Map<String, Object> target = rowOf(b, r, "comments", "publications");
        Map<String, Object> u = actor(b, r);
        if (image == null || target == null || u == null) return BackEnd.Reply.message("لم يتم إرسال الهدية");
        Map<String, Object> row = map("author", id(u), "gift", map("text", str(u.get("nomprenom")),
                "giftCount", count == null ? "1" : count, "image", image));
        if (target.containsKey("publication")) {
            row.put("publication", target.get("publication"));
            if ("replies".equals(table)) row.put("comment", id(target));
        } else {
            row.put("publication", id(target));
        }
        insert(b, row.containsKey("comment") ? "replies" : "comments", row);
        return done();
    }

    /** A comment or reply as the comment lists read it. */
    static Map<String, Object> comment(BackEnd b, Map<String, Object> c, Map<String, Object> viewer) {
        Map<String, Object> v = author(b, c, viewer);
        v.put("commentCount", where(b, "replies", "comment", id(c)).size());
        Map<String, Object> type = new LinkedHashMap<>();
        if (c.get("gift") != null) type.put("gift", c.get("gift"));
        if (c.get("text") != null && !str(c.get("text")).isEmpty()) type.put("text", c.get("text"));
        if (c.get("image") != null) type.put("image", c.get("image"));
        if (type.isEmpty()) type.put("text", "");
        v.put("type", type);
        v.put("refComment", str(c.get("comment")));
        v.put("refReply", str(c.get("refReply")));
        Map<String, Object> answered = b.table("replies").get(str(c.get("refReply")));
        Map<String, Object> to = answered == null ? null : b.table("users").get(str(answered.get("author")));
        v.put("userReply", to == null ? "" : str(to.get("nomprenom")));
        return v;
    }

    // ---- reactions ----

    static String reaction(BackEnd.Request r) {
        for (String value : values(r)) if (REACTIONS.contains(value)) return value;
        return "like";
    }

    static BackEnd.Reply react(BackEnd b, BackEnd.Request r, String feedback, String... tables) {
        Map<String, Object> row = rowOf(b, r, tables);
        Map<String, Object> u = actor(b, r);
        if (row == null || u == null) return BackEnd.Reply.message("غير موجود");
        Map<String, Object> reactions = reactions(row);
        if (feedback == null) reactions.remove(id(u));
        else reactions.put(id(u), feedback);
        return done();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> reactions(Map<String, Object> row) {
        return (Map<String, Object>) row.computeIfAbsent("reactionsByUser", k -> new LinkedHashMap<String, Object>());
    }

    static void reactLists(BackEnd b) {
        String[][] named = {{"Coeur", "heart"}, {"Like", "like"}, {"Eye", "smile"}, {"Eyes", "smile"}, {"Muscle", "angry"}, {"Cry", "sad"}};
        for (String kind : new String[]{"Publication", "Comment", "reponde"}) {
            for (String[] n : named) {
                on(b, "/api/actuality/getListReact" + kind + n[0], r -> reactList(b, r, n[1]));
            }
        }
        for (String path : new String[]{"5E2FE9E8469706E798E9EFE7", "1ACBBD17498C5BB3628D9EF8", "145CC272DE0F5D1065C1DE1C",
                "B69ACBF5E4E172E919BF1F3D", "FAE7709D988B7A76A19BBDE8", "D98A09E8F83196CEFAB3A3DE"}) {
            on(b, "/api/" + path, r -> reactList(b, r, null));
        }
    }

    /** Users who reacted: one reaction under its name, or all under reactionDetails (and top level). */
    static BackEnd.Reply reactList(BackEnd b, BackEnd.Request r, String only) {
        Map<String, Object> row = rowOf(b, r, "replies", "comments", "publications");
        Map<String, Object> details = new LinkedHashMap<>();
        for (String name : REACTIONS) {
            if (only != null && !only.equals(name)) continue;
            List<Object> users = new ArrayList<>();
            if (row != null) reactions(row).forEach((who, what) -> {
                Map<String, Object> u = b.table("users").get(who);
                if (name.equals(what) && u != null) users.add(person(u));
            });
            details.put(name, users);
            details.put("cursor" + Character.toUpperCase(name.charAt(0)) + name.substring(1), "end");
        }
        Map<String, Object> data = new LinkedHashMap<>(details);
        if (only == null) data.put("reactionDetails", details);
        return BackEnd.Reply.data(data);
    }

    // ---- shared helpers (used by the other *Routes files too) ----

    private static final AtomicLong SEQ = new AtomicLong(System.nanoTime() & 0xffffffL);

    /** A new id, unique over every table (24 hex digits). */
    static String newId() {
        return String.format("%024x", SEQ.incrementAndGet());
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }

    static BackEnd.Reply ok(Object... kv) {
        return BackEnd.Reply.data(map(kv));
    }

    /** An action that went through: data.success "true" (what the action callbacks check). */
    static BackEnd.Reply done() {
        return ok("success", "true");
    }

    static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o == null ? "" : String.valueOf(o);
    }

    static double num(Object o) {
        try {
            return Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A whole amount as the user records keep it ("150"), else the decimal. */
    static String amount(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** The time as the app reads it: UTC with six fraction digits ("2024-05-01T10:00:00.123456Z"). */
    static String now() {
        return DateTimeFormatter.ofPattern("uuuu-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now());
    }

    static String id(Map<String, Object> row) {
        Object id = row.get("_id") != null ? row.get("_id") : row.get("id");
        return str(id);
    }

    /** Stores a row under a new id (kept as "_id" and "id") with its creation time. */
    static Map<String, Object> insert(BackEnd b, String table, Map<String, Object> row) {
        String id = newId();
        Map<String, Object> stored = new LinkedHashMap<>(row);
        stored.put("_id", id);
        stored.putIfAbsent("id", id);
        stored.putIfAbsent("created_at", now());
        b.table(table).put(id, stored);
        return stored;
    }

    /** Rows newest first. */
    static List<Map<String, Object>> all(BackEnd b, String table) {
        List<Map<String, Object>> rows = new ArrayList<>(b.table(table).values());
        rows.sort(Comparator.comparing((Map<String, Object> m) -> str(m.get("created_at"))).reversed());
        return rows;
    }

    static List<Map<String, Object>> where(BackEnd b, String table, String key, Object value) {
        return all(b, table).stream().filter(m -> value != null && str(value).equals(str(m.get(key)))).collect(Collectors.toList());
    }

    /** Every posted value: form, query and multipart text, and JSON members. */
    static List<String> values(BackEnd.Request r) {
        List<String> out = new ArrayList<>(r.fields.values());
        for (Object o : r.json.values()) if (o != null) out.add(str(o));
        out.addAll(r.params);
        return out;
    }

    /** The user with that id or referral code. */
    static Map<String, Object> user(BackEnd b, String key) {
        if (key == null || key.isEmpty()) return null;
        for (Map.Entry<String, Map<String, Object>> e : b.table("users").entrySet()) {
            Map<String, Object> x = e.getValue();
            if (key.equals(e.getKey()) || key.equals(str(x.get("codeparrainage"))) || key.equals(str(x.get("id")))) {
                x.putIfAbsent("id", e.getKey());
                return x;
            }
        }
        return null;
    }

    /** The first user any posted value names (path ids first). */
    static Map<String, Object> actor(BackEnd b, BackEnd.Request r) {
        for (String p : r.params) if (user(b, p) != null) return user(b, p);
        for (String v : values(r)) if (user(b, v) != null) return user(b, v);
        return null;
    }

    /** The first row of the tables (in order) whose id a posted value names. */
    static Map<String, Object> rowOf(BackEnd b, BackEnd.Request r, String... tables) {
        for (String t : tables) for (String v : values(r)) if (b.table(t).get(v) != null) return b.table(t).get(v);
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<Object> set(Map<String, Object> row, String key) {
        if ("reactions".equals(key)) return new ArrayList<>(reactions(row).keySet());
        return (List<Object>) row.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** Name, picture, code, badge and frame of a user, under the names the lists read. */
    static Map<String, Object> person(Map<String, Object> u) {
        return map("id", str(u.get("id")), "name", str(u.get("nomprenom")), "nomprenom", str(u.get("nomprenom")),
                "image", str(u.get("image")), "codeparrainage", str(u.get("codeparrainage")), "badge", orFalse(u.get("badge")),
                "border", orFalse(u.get("border")), "codeparrainageSpecial", str(u.get("codeparrainageSpecial")));
    }

    /** The text, or "false" (what the screens compare frames and badges with) when there is none. */
    static String orFalse(Object o) {
        return str(o).isEmpty() ? "false" : str(o);
    }

    /** The author's person fields plus the row's id, time, reactions and reports for the viewer. */
    static Map<String, Object> author(BackEnd b, Map<String, Object> row, Map<String, Object> viewer) {
        Map<String, Object> u = b.table("users").get(str(row.get("author")));
        Map<String, Object> v = person(u == null ? map() : u);
        v.put("_id", id(row));
        v.put("created_at", str(row.get("created_at")));
        v.put("reactCount", reactions(row).size());
        Object mine = viewer == null ? null : reactions(row).get(id(viewer));
        v.put("reaction", mine == null ? "false" : mine);
        v.put("signal", viewer != null && set(row, "reports").contains(id(viewer)) ? "true" : "false");
        return v;
    }

    /** The first of the keys holding a cursor ("false", "true" or an offset). */
    static String cursor(BackEnd.Request r, String... keys) {
        for (String k : keys) {
            String v = r.field(k);
            if (v != null && (v.equals("false") || v.equals("true") || v.matches("\\d+"))) return v;
        }
        return "false";
    }

    /** One page of ten from the cursor offset: data {key: views, cursor: next offset}. */
    static BackEnd.Reply slice(List<Map<String, Object>> rows, String cursor, String key, Function<Map<String, Object>, Object> view) {
        int from = cursor != null && cursor.matches("\\d+") ? Integer.parseInt(cursor) : 0;
        int to = Math.min(rows.size(), from + 10);
        List<Object> out = new ArrayList<>();
        for (int i = from; i < to; i++) out.add(view.apply(rows.get(i)));
        return ok(key, out, "cursor", String.valueOf(Math.max(to, from)));
    }

    /** The same page, with the cursor the list reads as its last page ("false", "fin") once no row is left. */
    static BackEnd.Reply slice(List<Map<String, Object>> rows, String cursor, String key, Function<Map<String, Object>, Object> view, String end) {
        BackEnd.Reply reply = slice(rows, cursor, key, view);
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) reply.data;
        if (Integer.parseInt((String) data.get("cursor")) >= rows.size()) data.put("cursor", end);
        return reply;
    }

    /** Laravel-style page of ten: data, current_page, last_page, links (and the same under meta). */
    static Map<String, Object> page(BackEnd b, BackEnd.Request r, List<?> rows) {
        int last = Math.max(1, (rows.size() + 9) / 10);
        int cur = (int) Math.min(last, Math.max(1, num(r.field("page"))));
        String base = b.url() + r.path.substring(1) + "?page=";
        List<Object> links = new ArrayList<>();
        links.add(map("url", cur > 1 ? base + (cur - 1) : "", "label", "&laquo; Previous", "active", false));
        for (int i = 1; i <= last; i++) links.add(map("url", base + i, "label", String.valueOf(i), "active", i == cur));
        links.add(map("url", cur < last ? base + (cur + 1) : "", "label", "Next &raquo;", "active", false));
        Map<String, Object> meta = map("current_page", cur, "last_page", last, "per_page", 10, "total", rows.size(), "links", links,
                "next_page_url", cur < last ? base + (cur + 1) : "", "prev_page_url", cur > 1 ? base + (cur - 1) : "");
        Map<String, Object> out = new LinkedHashMap<>(meta);
        out.put("data", new ArrayList<>(rows.subList((cur - 1) * 10, Math.min(rows.size(), cur * 10))));
        out.put("meta", meta);
        return out;
    }

    /** Takes amount from the user's balance key if it is there; false (and no change) if not. */
    static boolean pay(Map<String, Object> u, String key, double amount) {
        double have = num(u.get(key));
        if (amount < 0 || have < amount) return false;
        u.put(key, amount(have - amount));
        return true;
    }

    static void add(Map<String, Object> u, String key, double amount) {
        u.put(key, amount(num(u.get(key)) + amount));
    }

    /** Keeps each uploaded file (size and name) and gives the URLs the app shows. */
    static List<String> files(BackEnd b, BackEnd.Request r) {
        List<String> urls = new ArrayList<>();
        r.files.forEach((name, bytes) -> {
            Map<String, Object> f = insert(b, "files", map("part", name, "size", bytes.length));
            String url = b.url() + "files/" + id(f);
            f.put("url", url);
            urls.add(url);
        });
        return urls;
    }
}
