// Part of the back-end stand-in (BackEnd): friend invitations, the friend list and search, the
// relation shown in user popups, user reports, and the server side of private chat (paid images,
// posted as messages of the sender; read marks, which clear the reader's unread count; deleted
// conversations). Tables: invitations {from, to}, friends {a, b},
// userReports {from, about}, userBlocks {from, to} (set by tests), chatImages.
package backend;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.FeedRoutes.*;

final class FriendRoutes {
    private FriendRoutes() {
    }

    static void register(BackEnd b) {
        // Invitations received by {id}: person fields of the sender (nom_userSend), paged under meta.
        b.on("/api/258D9E9D8F9F13EB84EDD212/{id}", r -> BackEnd.Reply.data(page(b, r, where(b, "invitations", "to", uid(b, r.params.get(0)))
                .stream().map(i -> {
                    Map<String, Object> v = person(b.table("users").getOrDefault(str(i.get("from")), map()));
                    v.put("nom_userSend", v.get("nomprenom"));
                    v.put("id", id(i));
                    return v;
                }).collect(Collectors.toList()))));
        b.on("/api/DB22B216BC5569BEC867E089/{id}", r -> {
            Map<String, Object> u = user(b, r.params.get(0));
            if (u == null) return BackEnd.Reply.message("المستخدم غير موجود");
            return ok("countInv", where(b, "invitations", "to", id(u)).size(), "badge", str(u.get("badge")),
                    "codeparrainageSpecial", str(u.get("codeparrainageSpecial")));
        });
        b.on("/api/8D6BAEB92F5E4AB0FA32BAB0", r -> {
            Map<String, Object> me = user(b, r.field("C5FDE4RG5T"));
            Map<String, Object> other = user(b, r.field("WXSCE5FTHGT"));
            if (me == null || other == null || me == other) return BackEnd.Reply.message("المستخدم غير موجود");
            if (friends(b, me, other)) return BackEnd.Reply.message("أنتما صديقان بالفعل");
            if (invitation(b, me, other) == null) insert(b, "invitations", map("from", id(me), "to", id(other)));
            return BackEnd.Reply.message("تم إرسال طلب الصداقة");
        });
        b.on("/api/1F066D8E73883AF8748D1676/{id}", r -> {
            Map<String, Object> me = user(b, r.params.get(0));
            Map<String, Object> from = user(b, r.field("SQASG1B5YHJUCF"));
            Map<String, Object> inv = me == null || from == null ? null : invitation(b, from, me);
            if (inv == null) return BackEnd.Reply.message("طلب الصداقة غير موجود");
            b.table("invitations").remove(id(inv));
            insert(b, "friends", map("a", id(from), "b", id(me)));
            return done();
        });
        b.on("/api/02F9731E2165F842C717D542/{id}", r -> {
            Map<String, Object> me = user(b, r.params.get(0));
            Map<String, Object> from = user(b, r.field("WXS241S56ZD4"));
            Map<String, Object> inv = me == null || from == null ? null : invitation(b, from, me);
            if (inv == null) return BackEnd.Reply.message("طلب الصداقة غير موجود");
            b.table("invitations").remove(id(inv));
            return done();
        });
        // Friends of {id}, paged under meta; search among them or among every user by code.
        b.on("/api/D7B936C2A53CF25EFD1A54DC/{id}", r -> BackEnd.Reply.data(page(b, r, friendsOf(b, user(b, r.params.get(0)))
                .stream().map(FeedRoutes::person).collect(Collectors.toList()))));
        b.on("/api/480A10C6E526B0EDF9FE45BA/{id}", r -> {
            Map<String, Object> u = user(b, r.field("Y0RFR0R52ZR"));
            return u != null && friendsOf(b, user(b, r.params.get(0))).contains(u) ? BackEnd.Reply.data(person(u)) : ok("success", "false");
        });
        b.on("/api/F6953CFC12A00B50321CDC88", r -> {
            Map<String, Object> u = user(b, r.field("SXZ54DE35FRFGVT"));
            return u != null ? BackEnd.Reply.data(person(u)) : ok("success", "false");
        });
        b.on("/api/094BD54CD9B6D2C5AB708142", r -> ok("data", all(b, "users").stream().map(FeedRoutes::person).collect(Collectors.toList())));
        b.on("/api/AA5C95EF394C181BA8AEC5F3", r -> {
            Map<String, Object> one = user(b, r.field("CDX4SDFRGVRTG"));
            Map<String, Object> two = user(b, r.field("SXD5SE4FRGTH"));
            if (one == null || two == null || !friends(b, one, two)) return BackEnd.Reply.message("المستخدم ليس صديقك");
            b.table("friends").values().removeIf(f -> pair(f, one, two));
            return done();
        });
        // The relation of the asking user to another: ami true / false / "En cours", block, signal.
        BackEnd.Handler relation = r -> {
            Map<String, Object> me = user(b, r.field("KIJHG5F4DS5QC"));
            Map<String, Object> other = user(b, r.field("SGH51K42G0RD"));
            if (me == null || other == null) return BackEnd.Reply.message("المستخدم غير موجود");
            String ami = friends(b, me, other) ? "true" : invitation(b, me, other) != null || invitation(b, other, me) != null ? "En cours" : "false";
            boolean blocked = b.table("userBlocks").values().stream().anyMatch(x -> pair(map("a", x.get("from"), "b", x.get("to")), me, other));
            boolean reported = b.table("userReports").values().stream().anyMatch(x -> id(me).equals(x.get("from")) && id(other).equals(x.get("about")));
            return ok("ami", ami, "block", String.valueOf(blocked), "signal", String.valueOf(reported),
                    "codeparrainageSpecial", str(other.get("codeparrainageSpecial")), "nomprenom", str(other.get("nomprenom")),
                    "image", str(other.get("image")), "topCount", num(other.get("topCount")));
        };
        b.on("/api/4C76CCC477B350A237B387F0", relation);
        b.on("/api/FB8DBFE0BA532D10FBA82A0B", relation);
        b.on("/api/sntat/signaleruser", r -> {
            Map<String, Object> me = user(b, r.field("userId"));
            Map<String, Object> other = user(b, r.field("reportedId"));
            if (me == null || other == null) return BackEnd.Reply.message("المستخدم غير موجود");
            insert(b, "userReports", map("from", id(me), "about", id(other)));
            return done();
        });
        // Private chat: the other user's card, paid images, balances, read marks, deletion.
        b.on("/api/38C801DCDA7ECE960966D645", r -> {
            Map<String, Object> u = user(b, r.field("ZDSCDES21FGTB"));
            return u == null ? BackEnd.Reply.message("المستخدم غير موجود") : BackEnd.Reply.data(person(u));
        });
        b.on("/api/F0437AA3B0E8DA6F3512B0A7", r -> {
            Map<String, Object> u = user(b, r.field("UYJ1DF1C52ER45"));
            if (u == null) u = actor(b, r);
            if (u == null) return BackEnd.Reply.message("المستخدم غير موجود");
            boolean paid = pay(u, "pointAmount", num(b.settings.getOrDefault("imagePrice", "10")));
            if (paid) {
                List<String> urls = files(b, r);
                insert(b, "chatImages", map("from", id(u), "to", r.field("ELXLV5FRLGKTVG"), "image", urls));
                // The picture goes to the receiver as a private message of the sender.
                String from = r.field("HSBXHSDGCBEC") == null ? str(u.get("codeparrainage")) : r.field("HSBXHSDGCBEC");
                send(b, 0, () -> urls.stream().map(url -> message(from, r.field("ELXLV5FRLGKTVG"), "user", "message", "image",
                        map("attachments", List.of(map("url", url)), "metadata", map("type", "msgPV")))).collect(Collectors.toList()));
            }
            BackEnd.Reply reply = paid ? BackEnd.Reply.data(map()) : BackEnd.Reply.message(NO_BALANCE);
            reply.data = map("diamondAmount", str(u.get("diamondAmount")), "pointAmount", num(u.get("pointAmount")));
            return reply;
        });
        b.on("/api/A0703D849E196373D1C4C9F0", r -> {
            Map<String, Object> u = user(b, r.field("UYJ1DF1C52ER45"));
            if (u == null) u = actor(b, r);
            return u == null ? BackEnd.Reply.message("المستخدم غير موجود")
                    : ok("diamondAmount", str(u.get("diamondAmount")), "pointAmount", str(u.get("pointAmount")));
        });
        b.on("/api/2D96754A5B0FC3CD6079BB3F", r -> {
            insert(b, "chatReads", map("room", r.field("ERJKCNXSKLJIFR"), "messages", r.field("JNHBGVFCQ6S5R")));
            // The reader (JNHBGVFCQ6S5R) has read the conversation with the other user.
            if (r.field("ERJKCNXSKLJIFR") != null && r.field("JNHBGVFCQ6S5R") != null)
                b.chat("markConversationReadOnBehalfOf", r.field("JNHBGVFCQ6S5R"), r.field("ERJKCNXSKLJIFR"));
            return done();
        });
        b.on("/api/11147B4C450E970E383B678E", r -> {
            insert(b, "chatDeletions", map("by", r.field("JEHBCJDSNCKJVGT"), "with", r.field("CDX4SDFRGVRTG")));
            return done();
        });
    }

    static String uid(BackEnd b, String key) {
        Map<String, Object> u = user(b, key);
        return u == null ? key : id(u);
    }

    static boolean pair(Map<String, Object> f, Map<String, Object> one, Map<String, Object> two) {
        String a = str(f.get("a")), c = str(f.get("b"));
        return a.equals(id(one)) && c.equals(id(two)) || a.equals(id(two)) && c.equals(id(one));
    }

    static boolean friends(BackEnd b, Map<String, Object> one, Map<String, Object> two) {
        return b.table("friends").values().stream().anyMatch(f -> pair(f, one, two));
    }

    static Map<String, Object> invitation(BackEnd b, Map<String, Object> from, Map<String, Object> to) {
        return b.table("invitations").values().stream()
                .filter(i -> id(from).equals(i.get("from")) && id(to).equals(i.get("to"))).findFirst().orElse(null);
    }

    static List<Map<String, Object>> friendsOf(BackEnd b, Map<String, Object> u) {
        if (u == null) return List.of();
        return all(b, "friends").stream().map(f -> id(u).equals(f.get("a")) ? f.get("b") : id(u).equals(f.get("b")) ? f.get("a") : null)
                .filter(x -> x != null).map(x -> b.table("users").get(str(x))).filter(x -> x != null).collect(Collectors.toList());
    }
}
