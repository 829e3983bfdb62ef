// Part of the back-end stand-in (BackEnd): chat rooms. The hub lists, creating and joining a room,
// its twelve mic seats, gifts, favourites, top users, seat offers, music, and the admin screens
// (background, admins, members, blocks, password, welcome message, name and picture). A room row
// (table rooms) keeps its members (user ids), admins / superAdmins / blocked (codes), favorites
// (user ids) and seats ("_" free, "a" locked, else the code of the user on it). Seat changes and
// the chat's opening and closing are told to the room through the chat service.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.FeedRoutes.*;

final class RoomRoutes {
    private RoomRoutes() {
    }

    static final String ROOM_MISSING = "الغرفة غير موجودة";

    static void register(BackEnd b) {
        // Hub: all rooms (paged by cursor), favourites, my own room, search.
        // The hub replaces its whole list with each reply and sends the cursor back on the next
        // load: ten rooms from the cursor, then the cursor of the next ten, back to 0 at the end.
        on(b, "/api/B9A1B613A352FCA7BA89DA02", r -> {
            List<Map<String, Object>> rooms = all(b, "rooms");
            String from = num(r.field("A6FRDEFDS54ERF")) < rooms.size() ? r.field("A6FRDEFDS54ERF") : "0";
            BackEnd.Reply reply = slice(rooms, from, "data", x -> view(b, x, actor(b, r)));
            int next = (int) num(from) + 10;
            ((Map<String, Object>) reply.data).put("cursor", String.valueOf(next < rooms.size() ? next : 0));
            return reply;
        });
        on(b, "/api/C2022316AE1B037EB9A011D9", r -> {
            Map<String, Object> u = actor(b, r);
            return ok("data", all(b, "rooms").stream().filter(x -> u != null && list(x, "favorites").contains(id(u)))
                    .map(x -> view(b, x, u)).collect(Collectors.toList()));
        });
        on(b, "/api/A7F45B03431701B41C5F3C11", r -> {
            Map<String, Object> u = actor(b, r);
            Map<String, Object> mine = u == null ? null : b.table("rooms").values().stream()
                    .filter(x -> str(u.get("codeparrainage")).equals(x.get("owner"))).findFirst().orElse(null);
            if (mine == null) return ok("success", "false");
            Map<String, Object> texts = new LinkedHashMap<>();
            view(b, mine, u).forEach((k, v) -> texts.put(k, str(v)));
            texts.put("admins", String.join(",", strings(list(mine, "admins"))));
            texts.put("password", str(mine.get("password")));
            return ok("myRoom", texts);
        });
        on(b, "/api/14D0827EBFBD4C412FA0D323", r -> {
            Map<String, Object> x = room(b, r);
            return x == null ? ok("existe", "false") : BackEnd.Reply.data(view(b, x, actor(b, r)));
        });
        // Creation: the picture first, then the room (paid in points, settings roomPrice).
        on(b, "/api/04A8826F05C3D037EE6938D5", r -> {
            List<String> urls = files(b, r);
            return urls.isEmpty() ? BackEnd.Reply.message("يرجى إختيار صورة") : ok("image", urls.get(0));
        });
        on(b, "/api/7C959986E4EABFC2FF859CAC", r -> {
            Map<String, Object> u = user(b, r.field("UYJ1DF1C52ER45"));
            if (u == null) u = actor(b, r);
            if (u == null) return BackEnd.Reply.message("المستخدم غير موجود");
            String code = str(u.get("codeparrainage"));
            if (b.table("rooms").values().stream().anyMatch(x -> code.equals(x.get("owner")))) return BackEnd.Reply.message("لديك غرفة بالفعل");
            if (!pay(u, "pointAmount", num(b.settings.getOrDefault("roomPrice", "100")))) return ok("soldeInsuffisant", "true");
            List<Object> seats = new ArrayList<>();
            for (int i = 0; i < 12; i++) seats.add("_");
            insert(b, "rooms", map("name", r.field("T0QDSDCE5ZVFR"), "image", r.field("Y2FD5RE4584AQZ"), "owner", code, "ownerId", id(u),
                    "background", "default", "password", "", "maxAffiliations", 50, "seats", seats, "offer", "12", "message", "false",
                    "statusMessage", "true", "statusGame", "closed", "gamePrice", "1000", "game", "roulette"));
            return ok("diamondAmount", str(u.get("diamondAmount")), "pointAmount", str(u.get("pointAmount")));
        });
        // Joining: the first call answers the room's state (and joins it when it has no password),
        // the second checks the password.
        on(b, "/api/54277906254D975466EDBCAC", r -> {
            Map<String, Object> x = room(b, r);
            Map<String, Object> u = actor(b, r);
            if (x == null || u == null) return BackEnd.Reply.message(ROOM_MISSING);
            Map<String, Object> data = joinInfo(b, x, u);
            if (str(x.get("password")).isEmpty() && "false".equals(data.get("block"))) data = join(b, x, u);
            return BackEnd.Reply.data(data);
        });
        for (String path : new String[]{"2E5FEB59BAB30D1634444F68", "BDED6DFA6DFB164B279500CB", "7F1DC1B6A8B342F161FD8199"}) {
            on(b, "/api/" + path, r -> {
                Map<String, Object> x = room(b, r);
                Map<String, Object> u = actor(b, r);
                if (x == null || u == null) return BackEnd.Reply.message(ROOM_MISSING);
                if (list(x, "blocked").contains(str(u.get("codeparrainage")))) return BackEnd.Reply.message("تم حظرك من هذه الغرفة");
                String pwd = str(x.get("password"));
                if (!pwd.isEmpty() && !values(r).contains(pwd)) return ok("password", "false");
                return BackEnd.Reply.data(join(b, x, u));
            });
        }
        on(b, "/api/8D494F8EF59625FB8457E119", r -> {
            Map<String, Object> u = actor(b, r);
            Map<String, Object> in = u == null ? null : b.table("rooms").values().stream().filter(x -> list(x, "members").contains(id(u))).findFirst().orElse(null);
            return in == null ? ok("success", "false") : ok("success", "true", "room", id(in));
        });
        // Details of a room: members list and seat attributes (the two calls share this path).
        on(b, "/api/659D0F950B5B3F6E012E9805", r -> {
            Map<String, Object> x = room(b, r);
            if (x == null) return ok("success", "false", "data", List.of());
            Map<String, Object> data = attributes(b, x);
            data.put("data", members(b, x));
            return BackEnd.Reply.data(data);
        });
        on(b, "/api/A55A12112156AF868879BF3B", r -> {
            Map<String, Object> x = room(b, r);
            return x == null ? BackEnd.Reply.message(ROOM_MISSING) : BackEnd.Reply.data(attributes(b, x));
        });
        // Seats 1..12: take (the user's code) or leave ("_").
        String[] seatPaths = {"2004A7F08808D28E1F08FC3D", "75A08E08DC07C181D9AFD1EE", "4A552927A0AD517C27AA884A", "A20E20FD9CBE1E4C61322A0F",
                "8D8AC30651C2C2CFCBF0F3F3", "ED1D344FB0B401E17986D732", "9F4734328DF40C1EC0CBAEDC", "254BAE5825E9D4F33CF0F240",
                "0DD30A671DD8BDECA0B53E2D", "263AA029F729C2C91292E796", "B1AE15C5D2A7E94AAEE0D0B0", "4B2DB4474DB72A21B9ED0009"};
        for (int i = 0; i < 12; i++) {
            int seat = i;
            on(b, "/api/" + seatPaths[i], r -> seat(b, r, seat, r.field("OIUJTYHGDVF")));
        }
        on(b, "/api/D4B5C76E9B94D7479BB1A9EC", r -> {
            Map<String, Object> x = room(b, r);
            int n = (int) num(r.field("CSDVFGHYJUNB")) - 1;
            if (x == null || n < 0 || n > 11) return ok("success", "false");
            List<Object> seats = list(x, "seats");
            String holder = str(seats.get(n));
            if (!holder.equals("_") && !holder.equals("a")) {
                Map<String, Object> p = person(user(b, holder) == null ? map() : user(b, holder));
                p.put("codeparrainageInMicro", holder);
                return BackEnd.Reply.data(p);
            }
            seats.set(n, holder.equals("_") ? "a" : "_");
            seatsChanged(b, x);
            return ok("roomAttribute", attributes(b, x));
        });
        // Off the seat (declineMicroUpdateUI): the room card posts the room, the acting code and,
        // under UJYHTGFCDSA, the code of the user whose seat is freed.
        on(b, "/api/D6182466F5116FDD6F5C0308", r -> {
            Map<String, Object> x = room(b, r);
            Map<String, Object> u = user(b, r.field("UJYHTGFCDSA"));
            if (x == null || u == null) return ok("success", "false");
            List<Object> seats = list(x, "seats");
            for (int i = 0; i < 12; i++) if (str(u.get("codeparrainage")).equals(seats.get(i))) seats.set(i, "_");
            seatsChanged(b, x);
            return done();
        });
        // Gifts in a room to one member, to every member (ids in the JSON body) or special (a text
        // for the room, no receiver): paid in points by the sender, price × count for each receiver,
        // credited to the receivers and counted for their top rank.
        on(b, "/api/HY7GT8FDC4ED46Z84ED478RG/{id}", r -> roomGift(b, r, List.of(r.field("id_friend")), r.field("multi_gift")));
        on(b, "/api/E6C4A5BE5A42A6833E7FA719/{id}", r -> roomGift(b, r, List.of(), "1"));
        on(b, "/api/FHJCKDSEIRFJJF4254DC5EFE/{id}", r -> roomGift(b, r,
                ((List<?>) r.json.getOrDefault("id_friend", List.of())).stream().map(FeedRoutes::str).collect(Collectors.toList()), r.field("multi_gift")));
        // Favourites and top users.
        on(b, "/api/553985FAED26FABB70CB17BC", r -> favorite(b, r, true));
        on(b, "/api/885AB2B96CFFF7B8A72B545E", r -> favorite(b, r, false));
        on(b, "/api/F4340BAF3A2F1C35DF0D0AE6", r -> {
            List<Map<String, Object>> top = b.table("users").values().stream().filter(u -> num(u.get("topCount")) > 0)
                    .sorted((p, q) -> Double.compare(num(q.get("topCount")), num(p.get("topCount")))).map(u -> {
                        Map<String, Object> v = person(u);
                        v.put("topCount", num(u.get("topCount")));
                        return v;
                    }).collect(Collectors.toList());
            return ok("topUsers", top, "topWeek", top.isEmpty() ? "null" : top.get(0));
        });
        // Seat offers: 4, 8 or 12 seats, bought in points.
        on(b, "/api/B47368400C1C89E0ACCB3CD3", r -> {
            Map<String, Object> x = room(b, r);
            return ok("priceOfferFor", num(b.settings.getOrDefault("priceOfferFor", "100")), "priceOfferEight", num(b.settings.getOrDefault("priceOfferEight", "200")),
                    "priceOfferTwelve", num(b.settings.getOrDefault("priceOfferTwelve", "300")), "micro", x == null ? "12" : str(x.get("offer")));
        });
        on(b, "/api/58DD0CAD04917DDF78E3BC61", r -> {
            Map<String, Object> x = room(b, r);
            Map<String, Object> u = actor(b, r);
            String offer = values(r).stream().filter(v -> v.equals("4") || v.equals("8") || v.equals("12")).findFirst().orElse(null);
            if (x == null || u == null || offer == null) return BackEnd.Reply.message("العرض غير موجود");
            String key = offer.equals("4") ? "priceOfferFor" : offer.equals("8") ? "priceOfferEight" : "priceOfferTwelve";
            if (!pay(u, "pointAmount", num(b.settings.getOrDefault(key, offer.equals("4") ? "100" : offer.equals("8") ? "200" : "300")))) return BackEnd.Reply.message(NO_BALANCE);
            x.put("offer", offer);
            return ok("diamondAmount", str(u.get("diamondAmount")), "pointAmount", str(u.get("pointAmount")));
        });
        music(b);
        admin(b);
    }

    /** Admin screens: background, admins, members, blocks, password, welcome message, chat state. */
    static void admin(BackEnd b) {
        on(b, "/api/4460813CC548D5BC77C11BB1", r -> {
            List<Map<String, Object>> themes = all(b, "themes");
            themes.sort((p, q) -> Double.compare(num(p.get("id")), num(q.get("id"))));
            return ok("backgroundPrice", num(b.settings.getOrDefault("backgroundPrice", "500")),
                    "themesPaye", themes.stream().filter(t -> num(t.get("prix")) > 0).collect(Collectors.toList()),
                    "themesNonPaye", themes.stream().filter(t -> num(t.get("prix")) <= 0).collect(Collectors.toList()));
        });
        on(b, "/api/CADA2B2EDDD2F352B0B39531", r -> {
            Map<String, Object> x = room(b, r);
            if (x == null) return BackEnd.Reply.message(ROOM_MISSING);
            x.put("background", "default");
            return done();
        });
        on(b, "/api/DHGHEFC54F8R8FZ5SDEZ8SZD", r -> {
            Map<String, Object> x = room(b, r);
            Map<String, Object> theme = b.table("themes").get(str(r.field("RUI0XD52EZZD")));
            if (theme == null) theme = b.table("themes").get(str(r.field("UTIOGJVCJEDGT")));
            Map<String, Object> u = actor(b, r);
            if (x == null || theme == null || u == null) return BackEnd.Reply.message("الخلفية غير موجودة");
            if (!pay(u, "pointAmount", num(theme.get("prix")))) return BackEnd.Reply.message(NO_BALANCE);
            x.put("background", str(theme.get("image")));
            return ok("diamondAmount", str(u.get("diamondAmount")), "pointAmount", str(u.get("pointAmount")), "theme", str(theme.get("image")));
        });
        on(b, "/api/83A8BEBFB535FB15AC19A726", r -> {
            Map<String, Object> x = room(b, r);
            Map<String, Object> u = actor(b, r);
            List<String> urls = files(b, r);
            if (x == null || u == null || urls.isEmpty()) return BackEnd.Reply.message(ROOM_MISSING);
            if (!pay(u, "pointAmount", num(b.settings.getOrDefault("backgroundPrice", "500")))) return BackEnd.Reply.message(NO_BALANCE);
            x.put("background", urls.get(0));
            return BackEnd.Reply.message("تم تغيير الخلفية");
        });
        // Admin list (paged), members, blocked list (paged).
        on(b, "/api/6754D1A9E4DB731C58435B69", r -> {
            Map<String, Object> x = room(b, r);
            List<Map<String, Object>> rows = x == null ? List.of() : strings(list(x, "admins")).stream().map(c -> {
                Map<String, Object> v = person(user(b, c) == null ? map() : user(b, c));
                v.put("member", c);
                v.put("superAdmin", String.valueOf(list(x, "superAdmins").contains(c)));
                return v;
            }).collect(Collectors.toList());
            return BackEnd.Reply.data(page(b, r, rows));
        });
        on(b, "/api/2D056C488D4E1A86F8AA042F", r -> {
            Map<String, Object> x = room(b, r);
            List<Map<String, Object>> rows = x == null ? List.of() : strings(list(x, "blocked")).stream().map(c -> {
                Map<String, Object> v = person(user(b, c) == null ? map() : user(b, c));
                v.put("member", c);
                return v;
            }).collect(Collectors.toList());
            return BackEnd.Reply.data(page(b, r, rows));
        });
        on(b, "/api/79083C726DF2EFA7E9AD9AD5", r -> role(b, r, "admins", true, "تم إضافة المسؤول"));
        on(b, "/api/F698A81CDCA1FFA79F9FC92F", r -> role(b, r, "admins", false, null));
        on(b, "/api/BD2F9044088794E594F4871C", r -> {
            Map<String, Object> x = room(b, r);
            if (x != null && list(x, "superAdmins").size() >= (int) num(b.settings.getOrDefault("maxSuperAdmins", "3"))) return ok("success", "false");
            return role(b, r, "superAdmins", true, null);
        });
        on(b, "/api/36688C76DB48D193E05BB361", r -> role(b, r, "superAdmins", false, null));
        on(b, "/api/A21B4826B3CA4FD5E94B5D0D", r -> {
            BackEnd.Reply reply = role(b, r, "blocked", true, null);
            kick(b, r);
            return reply;
        });
        on(b, "/api/D97006F94A899B89BCDC5D9B", r -> role(b, r, "blocked", false, null));
        on(b, "/api/92C1C7FCD43A394EAA061F0B", r -> kick(b, r));
        on(b, "/api/C324F50BB1707767506F60A4", r -> block(b, r));
        // A user blocks themself from the app (a repeated touch on a gift send control): blocked for blockDays.
        on(b, "/api/0A05896E9F09DAAB64C5BD10", r -> {
            Map<String, Object> u = user(b, r.field("JHEBCDJKEBFUKBFR"));
            if (u == null) return BackEnd.Reply.message("المستخدم غير موجود");
            u.put("block", b.settings.getOrDefault("blockDays", "30"));
            return ok("success", "true", "isBlock", num(u.get("block")));
        });
        // Password: 200 when one is set, 304 (not modified) when the room has none.
        on(b, "/api/78342828DE713483B42BBCB0", r -> {
            Map<String, Object> x = room(b, r);
            if (x == null) return BackEnd.Reply.message(ROOM_MISSING);
            BackEnd.Reply reply = ok("password", String.valueOf(!str(x.get("password")).isEmpty()));
            if (str(x.get("password")).isEmpty()) reply.code = 304;
            return reply;
        });
        on(b, "/api/4197500CC90D1E053E4FCF80", r -> password(b, r, r.field("CDHFDEFETPZO"), null));
        on(b, "/api/EEE7F6232DD50393639FD62C", r -> password(b, r, r.field("CDHFDEFETPZO"), r.field("PHGVDGCDEGF")));
        on(b, "/api/765A53742219F51764A030E4", r -> password(b, r, "", null));
        // Welcome message: check / add / update / delete.
        on(b, "/api/4D8B08CEE584E6A7ADAA6FF0", r -> {
            Map<String, Object> x = room(b, r);
            return x == null || "false".equals(str(x.get("message"))) ? ok("success", "false") : ok("message", str(x.get("message")));
        });
        for (String path : new String[]{"86B901CBEE6EF5C973697FF2", "29B21EF9B2EEB3025F65990A"}) {
            on(b, "/api/" + path, r -> set(b, r, "message", r.field("CDHFDEFETPZO")));
        }
        on(b, "/api/82D04DEB4683D7AD129D8303", r -> set(b, r, "message", "false"));
        on(b, "/api/97BA314B300696AD84884581", r -> chat(b, r, true));
        on(b, "/api/8B8B920A229FF18481156BC1", r -> chat(b, r, false));
        // Name and picture.
        on(b, "/api/A9363D0066BA7A03B0149CAB", r -> set(b, r, "name", r.field("KINHYBDDQASZE")));
        on(b, "/api/125FC34DCE115259911123A6", r -> {
            Map<String, Object> x = room(b, r);
            if (x == null) return BackEnd.Reply.message(ROOM_MISSING);
            if (r.field("QWLFRGBGVTT") != null && !r.field("QWLFRGBGVTT").isEmpty()) x.put("name", r.field("QWLFRGBGVTT"));
            if (r.field("CVBDGHQTH452") != null) x.put("image", r.field("CVBDGHQTH452"));
            return done();
        });
        on(b, "/api/323A50A046F0124ABE7842A0", r -> {
            Map<String, Object> x = room(b, r);
            if (x == null) return BackEnd.Reply.message(ROOM_MISSING);
            String image = values(r).stream().filter(v -> v.startsWith("http")).findFirst().orElse(null);
            if (image != null) x.put("image", image);
            return done();
        });
    }

    /** Room music: the playlist (table music {room, name, id}), play, stop, delete. */
    static void music(BackEnd b) {
        on(b, "/api/D3083A029F59A89D4F5AF363", r -> {
            Map<String, Object> x = room(b, r);
            List<Map<String, Object>> songs = x == null ? List.of() : where(b, "music", "room", id(x));
            List<Object> playList = new ArrayList<>();
            for (Map<String, Object> s : songs) {
                Map<String, Object> item = map("name", str(s.get("name")), "id", id(s));
                if (id(s).equals(str(x.get("currentMusic")))) item.put("current", "true");
                playList.add(item);
            }
            return ok("playList", playList, "played", x != null && x.get("currentMusic") != null ? "true" : "false");
        });
        on(b, "/api/D2A32FDD5648EAD6E9F00106", r -> {
            Map<String, Object> x = room(b, r);
            List<String> urls = files(b, r);
            if (x == null || urls.isEmpty()) return BackEnd.Reply.message(ROOM_MISSING);
            insert(b, "music", map("room", id(x), "name", urls.get(0)));
            return done();
        });
        for (String path : new String[]{"76E4E27283559A1FEDAD189A", "1981F764C7600796EF39F6AB", "F2EAF5710C19944EF8266EA3"}) {
            on(b, "/api/" + path, r -> {
                Map<String, Object> x = room(b, r);
                if (x == null) return BackEnd.Reply.message(ROOM_MISSING);
                Map<String, Object> song = rowOf(b, r, "music");
                List<Map<String, Object>> songs = where(b, "music", "room", id(x));
                if (song == null && !songs.isEmpty()) song = songs.get(songs.size() - 1);
                if (song == null) return BackEnd.Reply.message("لا توجد موسيقى");
                x.put("currentMusic", id(song));
                return done();
            });
        }
        for (String path : new String[]{"1C53C5F62281335BB62931DE", "5C5CBE7798B69D55DD054FA3"}) {
            on(b, "/api/" + path, r -> {
                Map<String, Object> x = room(b, r);
                if (x == null) return BackEnd.Reply.message(ROOM_MISSING);
                x.remove("currentMusic");
                return done();
            });
        }
        on(b, "/api/4CFA3CEA993423611AA56E33", r -> {
            Map<String, Object> x = room(b, r);
            if (x == null) return BackEnd.Reply.message(ROOM_MISSING);
            Map<String, Object> song = rowOf(b, r, "music");
            if (song == null) {
                // Else the song by its number in the playlist as the list above gives it (1 = first).
                int n = (int) num(r.field("HDBXDJBHEJE")) - 1;
                List<Map<String, Object>> songs = where(b, "music", "room", id(x));
                if (n >= 0 && n < songs.size()) song = songs.get(n);
            }
            if (song == null) return BackEnd.Reply.message("لا توجد موسيقى");
            b.table("music").remove(id(song));
            return done();
        });
        on(b, "/api/F0A5F1B7159DCD68BB286978", r -> {
            Map<String, Object> x = room(b, r);
            return ok("streamPath", x == null || x.get("currentMusic") == null ? "false" : str(b.table("music").getOrDefault(str(x.get("currentMusic")), map()).get("name")));
        });
    }

    /** Adds the route; the tables seed() fills are filled again first when a test emptied them. */
    static void on(BackEnd b, String path, BackEnd.Handler handler) {
        b.on(path, r -> {
            seed(b);
            return handler.handle(r);
        });
    }

    /** Themes no app call creates: two free, two paid, unless a test filled the table. */
    static void seed(BackEnd b) {
        if (!b.table("themes").isEmpty()) return;
        for (int i = 1; i <= 4; i++) {
            b.table("themes").put(String.valueOf(i), map("id", i, "image", b.url() + "files/theme" + i + ".png", "prix", i <= 2 ? 0 : i * 100));
        }
    }

    // ---- helpers ----

    @SuppressWarnings("unchecked")
    static List<Object> list(Map<String, Object> row, String key) {
        return (List<Object>) row.computeIfAbsent(key, k -> new ArrayList<>());
    }

    static List<String> strings(List<Object> values) {
        return values.stream().map(FeedRoutes::str).collect(Collectors.toList());
    }

    /** The room a posted value names by id (or, failing that, by name). */
    static Map<String, Object> room(BackEnd b, BackEnd.Request r) {
        Map<String, Object> x = rowOf(b, r, "rooms");
        if (x != null) return x;
        List<String> values = values(r);
        return b.table("rooms").values().stream().filter(m -> values.contains(str(m.get("name")))).findFirst().orElse(null);
    }

    /** A room as the hub lists read it. */
    static Map<String, Object> view(BackEnd b, Map<String, Object> x, Map<String, Object> viewer) {
        String code = viewer == null ? "" : str(viewer.get("codeparrainage"));
        boolean onMic = strings(list(x, "seats")).stream().anyMatch(s -> !s.equals("_") && !s.equals("a"));
        return map("id", id(x), "name", str(x.get("name")), "image", str(x.get("image")), "affiliations_count", list(x, "members").size(),
                "owner", str(x.get("owner")), "fav", String.valueOf(viewer != null && list(x, "favorites").contains(id(viewer))),
                "background", str(x.get("background")), "admin", String.valueOf(list(x, "admins").contains(code) || code.equals(x.get("owner"))),
                "maxAffiliations", num(x.get("maxAffiliations")), "micro", String.valueOf(onMic), "top", "false",
                "created_at", str(x.get("created_at")));
    }

    static Map<String, Object> joinInfo(BackEnd b, Map<String, Object> x, Map<String, Object> u) {
        String code = str(u.get("codeparrainage"));
        Map<String, Object> auction = b.table("auctions").values().stream()
                .filter(a -> id(x).equals(str(a.get("room"))) && "open".equals(a.get("status"))).findFirst().orElse(null);
        List<String> admins = new ArrayList<>(strings(list(x, "admins")));
        admins.add(str(x.get("owner")));
        return map("block", String.valueOf(list(x, "blocked").contains(code)), "isPassword", String.valueOf(!str(x.get("password")).isEmpty()),
                "affiliation_count", String.valueOf(list(x, "members").size()), "maxAffiliations", num(x.get("maxAffiliations")),
                "background", str(x.get("background")), "image", str(x.get("image")), "name", str(x.get("name")), "owner", str(x.get("owner")),
                "listAdmin", admins, "superAdmin", String.valueOf(list(x, "superAdmins").contains(code)),
                "message", str(x.get("message")), "statusMessage", str(x.get("statusMessage")), "statusGame", str(x.get("statusGame")),
                "numberFavorites", list(x, "favorites").size(), "statusAuction", auction == null ? "false" : "started",
                "auction_id", auction == null ? "" : id(auction));
    }

    /** Adds the user to the room's members (if there is room) and gives the voice tokens. */
    static Map<String, Object> join(BackEnd b, Map<String, Object> x, Map<String, Object> u) {
        List<Object> members = list(x, "members");
        if (!members.contains(id(u)) && members.size() < num(x.get("maxAffiliations"))) members.add(id(u));
        Map<String, Object> data = joinInfo(b, x, u);
        data.put("affiliation_count", String.valueOf(Math.max(0, members.size() - (members.contains(id(u)) ? 1 : 0))));
        data.put("token_uid", "uid-" + newId());
        data.put("token_room", "room-" + newId());
        return data;
    }

    /** meet_id, offer and, per seat N, microN (code, "_" or "a") with the holder's name, image, border, badge. */
    static Map<String, Object> attributes(BackEnd b, Map<String, Object> x) {
        Map<String, Object> m = map("meet_id", "meet-" + id(x), "offer", str(x.get("offer")));
        List<Object> seats = list(x, "seats");
        while (seats.size() < 12) seats.add("_");
        for (int i = 0; i < 12; i++) {
            String code = str(seats.get(i));
            Map<String, Object> u = user(b, code);
            Map<String, Object> p = person(u == null ? map() : u);
            int n = i + 1;
            m.put("micro" + n, code);
            m.put("micro" + n + "Nom", u == null ? String.valueOf(n) : str(p.get("nomprenom")));
            m.put("micro" + n + "Image", str(p.get("image")));
            m.put("micro" + n + "Border", u == null ? "false" : str(p.get("border")));
            m.put("micro" + n + "Badge", u == null ? "false" : str(p.get("badge")));
        }
        return m;
    }

    static List<Map<String, Object>> members(BackEnd b, Map<String, Object> x) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object who : list(x, "members")) {
            Map<String, Object> u = b.table("users").get(str(who));
            if (u == null) continue;
            String code = str(u.get("codeparrainage"));
            Map<String, Object> v = person(u);
            boolean owner = code.equals(x.get("owner"));
            v.put(owner ? "owner" : "member", code);
            v.put("ext", owner ? "owner" : list(x, "admins").contains(code) ? "admin" : "member");
            out.add(v);
        }
        return out;
    }

    static BackEnd.Reply seat(BackEnd b, BackEnd.Request r, int n, String code) {
        Map<String, Object> x = room(b, r);
        if (x == null || code == null) return ok("success", "false");
        List<Object> seats = list(x, "seats");
        while (seats.size() < 12) seats.add("_");
        String holder = str(seats.get(n));
        if (code.equals("_")) {
            seats.set(n, "_");
        } else {
            if (!holder.equals("_") && !holder.equals(code)) return ok("microOccupe", holder);
            for (int i = 0; i < 12; i++) if (code.equals(seats.get(i))) seats.set(i, "_");
            seats.set(n, code);
        }
        seatsChanged(b, x);
        return ok("roomAttribute", attributes(b, x));
    }

    static BackEnd.Reply roomGift(BackEnd b, BackEnd.Request r, List<String> to, String count) {
        Map<String, Object> u = user(b, r.params.get(0));
        Map<String, Object> gift = b.table("gifts").get(str(r.field("id_cadeaux")));
        if (u == null || gift == null) return BackEnd.Reply.message("لم يتم إرسال الهدية");
        double cost = num(gift.get("price")) * Math.max(1, num(count));
        if (!pay(u, "pointAmount", cost * Math.max(1, to.size()))) return BackEnd.Reply.message(NO_BALANCE);
        for (String who : to) {
            Map<String, Object> receiver = user(b, who);
            if (receiver == null) continue;
            add(receiver, "pointAmount", cost);
            add(receiver, "topCount", cost);
        }
        insert(b, "roomGifts", map("from", id(u), "to", String.join(",", to), "gift", str(gift.get("id")), "count", count,
                "text", str(r.field("DVGRGTGHJ"))));
        return ok("success", "true", "diamondAmount", str(u.get("diamondAmount")), "pointAmount", str(u.get("pointAmount")));
    }

    static BackEnd.Reply favorite(BackEnd b, BackEnd.Request r, boolean add) {
        Map<String, Object> x = room(b, r);
        Map<String, Object> u = actor(b, r);
        if (x == null || u == null) return BackEnd.Reply.message(ROOM_MISSING);
        List<Object> favorites = list(x, "favorites");
        favorites.remove(id(u));
        if (add) favorites.add(id(u));
        return done();
    }

    /** [acting user, target user] among the users the request names: the owner or an admin acts. */
    static List<Map<String, Object>> two(BackEnd b, BackEnd.Request r, Map<String, Object> x) {
        List<Map<String, Object>> named = new ArrayList<>();
        for (String v : values(r)) {
            Map<String, Object> u = user(b, v);
            if (u != null && !named.contains(u)) named.add(u);
        }
        Map<String, Object> actor = named.stream().filter(u -> str(u.get("codeparrainage")).equals(x.get("owner"))).findFirst()
                .orElse(named.stream().filter(u -> list(x, "admins").contains(str(u.get("codeparrainage")))).findFirst().orElse(named.isEmpty() ? null : named.get(0)));
        Map<String, Object> target = named.size() == 1 ? named.get(0) : named.stream().filter(u -> u != actor).findFirst().orElse(null);
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(actor);
        out.add(target);
        return out;
    }

    /** Adds or removes the target's code in one of the room's code lists. */
    static BackEnd.Reply role(BackEnd b, BackEnd.Request r, String key, boolean add, String message) {
        Map<String, Object> x = room(b, r);
        if (x == null) return BackEnd.Reply.message(ROOM_MISSING);
        Map<String, Object> target = two(b, r, x).get(1);
        if (target == null) return BackEnd.Reply.message("المستخدم غير موجود");
        String code = str(target.get("codeparrainage"));
        List<Object> codes = list(x, key);
        codes.remove(code);
        if (add) codes.add(code);
        return message == null ? done() : BackEnd.Reply.message(message);
    }

    /** Takes the target off the room (members and seats). */
    static BackEnd.Reply kick(BackEnd b, BackEnd.Request r) {
        Map<String, Object> x = room(b, r);
        if (x == null) return BackEnd.Reply.message(ROOM_MISSING);
        Map<String, Object> target = two(b, r, x).get(1);
        if (target == null) return ok("success", "false");
        list(x, "members").remove(id(target));
        List<Object> seats = list(x, "seats");
        for (int i = 0; i < seats.size(); i++) if (str(target.get("codeparrainage")).equals(seats.get(i))) seats.set(i, "_");
        seatsChanged(b, x);
        return done();
    }

    /** The server tells the room that its seats changed (its screens load them again). */
    static void seatsChanged(BackEnd b, Map<String, Object> x) {
        send(b, 0, () -> List.of(event(id(x), "group", map("msgType", "micro", "room_id", id(x), "action", "microUpdated"))));
    }

    /** The room chat opened or closed: its state stored, and told to the room (messageEnabled / messageDisabled). */
    static BackEnd.Reply chat(BackEnd b, BackEnd.Request r, boolean open) {
        BackEnd.Reply reply = set(b, r, "statusMessage", String.valueOf(open));
        Map<String, Object> x = room(b, r);
        if (x != null) send(b, 0, () -> List.of(event(id(x), "group", map("msgType", "stateMessage", "room_id", id(x),
                "action", open ? "messageEnabled" : "messageDisabled"))));
        return reply;
    }

    /** A super admin blocks a user from the whole app (the user record's blocked flag). */
    static BackEnd.Reply block(BackEnd b, BackEnd.Request r) {
        Map<String, Object> target = null;
        for (String v : values(r)) {
            Map<String, Object> u = user(b, v);
            if (u != null) target = u;
        }
        if (target == null) return BackEnd.Reply.message("المستخدم غير موجود");
        target.put("blocked", "true");
        return BackEnd.Reply.message("تم حظر المستخدم");
    }

    static BackEnd.Reply password(BackEnd b, BackEnd.Request r, String password, String old) {
        Map<String, Object> x = room(b, r);
        if (x == null) return BackEnd.Reply.message(ROOM_MISSING);
        if (old != null && !old.equals(str(x.get("password")))) return ok("success", "false");
        x.put("password", password == null ? "" : password);
        return done();
    }

    static BackEnd.Reply set(BackEnd b, BackEnd.Request r, String key, String value) {
        Map<String, Object> x = room(b, r);
        if (x == null || value == null) return BackEnd.Reply.message(ROOM_MISSING);
        x.put(key, value);
        return done();
    }
}
