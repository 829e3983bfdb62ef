// Part of the back-end stand-in (BackEnd): games. The game hub's state and super users, the paid
// question game (table questions, one session per user in questionGames), the four-player game
// with others (gameRequests), the room roulette (price, open / close, requests, players), the room
// auction (table auctions {room, status "open", startPrice, permittedAuction, endHour (GMT)}, bids)
// and the timed games. The game events go to the players, the room or the auction's group through
// the chat service, as app_system: the roulettes' rounds on the phone's clock (rounds()).
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import static backend.FeedRoutes.*;

final class GameRoutes {
    private GameRoutes() {
    }

    static void register(BackEnd b) {
        // Hub: the user's game-with-others state; super users and the packages that block.
        on(b, "/api/82F77C3F1B436D993EA92241", r -> {
            Map<String, Object> u = actor(b, r);
            if (u == null) return BackEnd.Reply.message("المستخدم غير موجود");
            List<Map<String, Object>> requests = all(b, "gameRequests");
            java.util.Collections.reverse(requests);
            if (requests.stream().noneMatch(x -> id(u).equals(x.get("user")))) return ok("game", "false");
            int players = players(b);
            if (requests.size() < players) return ok("game", "inProgress");
            return ok("game", map("games", requests.subList(0, players).stream()
                    .map(x -> gamer(b, str(x.get("user")), str(x.get("state")))).collect(Collectors.toList())));
        });
        on(b, "/api/115E64A3118EF68794CAA8A9", r -> ok("superUsers", csv(b, "superUsers"), "packages", csv(b, "blockedPackages")));
        on(b, "/api/sntat/sendBlockFromCheck", r -> {
            insert(b, "blockChecks", map("user", r.field("userId"), "packages", r.field("packages"), "found", r.field("found")));
            return done();
        });
        // Roulette outside rooms: its price (settings roulettePrice) and paying it.
        on(b, "/api/4ACDC833A651ED3EA6B6E5A9", r -> ok("price", num(b.settings.getOrDefault("roulettePrice", "100"))));
        on(b, "/api/01461514BF7A99CF3798F08D/{id}", r -> {
            Map<String, Object> u = user(b, r.params.get(0));
            if (u == null) return BackEnd.Reply.message("المستخدم غير موجود");
            if (!pay(u, "pointAmount", num(b.settings.getOrDefault("roulettePrice", "100")))) return BackEnd.Reply.message(NO_BALANCE);
            return ok("diamondAmount", str(u.get("diamondAmount")), "pointAmount", str(u.get("pointAmount")));
        });
        // Game with others: paid request (settings gamePrice, points). The request that makes the
        // players starts the game; one that waits longer than gameWaitSeconds is cancelled.
        on(b, "/api/A10DC20A1822F1CA29DDB6DC", r -> {
            Map<String, Object> u = actor(b, r);
            if (u == null) return BackEnd.Reply.message("المستخدم غير موجود");
            if (b.table("gameRequests").values().stream().anyMatch(x -> id(u).equals(x.get("user")))) return done();
            double price = num(b.settings.getOrDefault("gamePrice", "100"));
            if (!pay(u, "pointAmount", price)) return ok("success", "false");
            Map<String, Object> asked = insert(b, "gameRequests", map("user", id(u), "state", "playing", "price", price));
            List<Map<String, Object>> requests = all(b, "gameRequests");
            java.util.Collections.reverse(requests);
            if (requests.size() == players(b)) withOthers(b, requests);
            else send(b, millis(b, "gameWaitSeconds", "300"), () -> cancel(b, asked));
            return done();
        });
        // Question game: pay to enter (daily limit), questions, answers, help.
        on(b, "/api/YJHGKDV45E54D54E87RD47RG/{id}", r -> {
            Map<String, Object> u = user(b, r.params.get(0));
            if (u == null) return BackEnd.Reply.message("المستخدم غير موجود");
            String today = LocalDate.now().toString();
            Map<String, Object> last = b.table("questionGames").get(id(u));
            long played = last != null && today.equals(last.get("day")) ? (long) num(last.get("played")) : 0;
            if (played >= num(b.settings.getOrDefault("questionDailyLimit", "5"))) return ok("success", "false");
            if (!pay(u, "pointAmount", num(b.settings.getOrDefault("questionPrice", "50")))) return BackEnd.Reply.message(NO_BALANCE);
            List<Object> ids = all(b, "questions").stream().map(q -> (Object) str(q.get("id"))).collect(Collectors.toList());
            java.util.Collections.shuffle(ids);
            b.table("questionGames").put(id(u), map("id", id(u), "user", id(u), "day", today, "questions", new ArrayList<>(ids.subList(0, Math.min(10, ids.size()))), "answered", 0, "played", played + 1));
            return ok("diamondAmount", str(u.get("diamondAmount")), "pointAmount", str(u.get("pointAmount")), "currency", CommerceRoutes.rates(b));
        });
        on(b, "/api/D2C998190C39B1B4D68E2C4A/{id}", r -> {
            Map<String, Object> game = game(b, r);
            if (game == null) return BackEnd.Reply.message("يرجى الدفع أولا");
            return ok("questions", RoomRoutes.list(game, "questions").stream().map(q -> question(b, str(q))).collect(Collectors.toList()));
        });
        on(b, "/api/BAFE5CFB76E97EBBC4D6CE3A/{id}", r -> {
            Map<String, Object> game = game(b, r);
            Map<String, Object> q = b.table("questions").get(str(r.field("MP5QSD35S5D154S")));
            if (game == null || q == null) return BackEnd.Reply.message("السؤال غير موجود");
            if (!str(q.get("answer")).equals(r.field("FMP85EUYBNV741"))) {
                game.put("answered", -1);
                return ok("success", "false");
            }
            int n = (int) num(game.get("answered"));
            game.put("answered", n + 1);
            if (n < 9) return ok("numQ", n);
            Map<String, Object> u = user(b, r.params.get(0));
            add(u, "pointAmount", num(b.settings.getOrDefault("questionReward", "500")));
            return ok("numQ", n, "diamondAmount", str(u.get("diamondAmount")), "pointAmount", str(u.get("pointAmount")));
        });
        on(b, "/api/E3BA61AB40229BA75CFF451E/{id}", r -> {
            Map<String, Object> game = game(b, r);
            if (game == null) return BackEnd.Reply.message("يرجى الدفع أولا");
            List<Object> ids = RoomRoutes.list(game, "questions");
            int n = (int) num(r.field("numQ"));
            Map<String, Object> other = all(b, "questions").stream().filter(q -> !ids.contains(str(q.get("id")))).findFirst().orElse(null);
            if (other == null || n < 0 || n >= ids.size()) return BackEnd.Reply.message("لا يوجد سؤال آخر");
            ids.set(n, str(other.get("id")));
            return BackEnd.Reply.data(question(b, str(other.get("id"))));
        });
        // Room roulette (the room row keeps statusGame, gamePrice, game and the requests).
        on(b, "/api/01A6BA19A158F29D03548BA7", r -> {
            Map<String, Object> x = RoomRoutes.room(b, r);
            return x == null ? BackEnd.Reply.message(RoomRoutes.ROOM_MISSING) : ok("gamePrice", str(x.get("gamePrice")), "game", str(x.get("game")));
        });
        on(b, "/api/C25A9E6AD1F39A588C86B33A", r -> RoomRoutes.set(b, r, "gamePrice", r.field("CDHFDEFETPZO")));
        on(b, "/api/81DE786BC47E741F4ACF88B2", r -> {
            Map<String, Object> x = RoomRoutes.room(b, r);
            if (x == null) return BackEnd.Reply.message(RoomRoutes.ROOM_MISSING);
            x.put("statusGame", "opened");
            x.put("game", r.field("UHJVNDJKSEUR") == null ? "roulette" : r.field("UHJVNDJKSEUR"));
            RoomRoutes.list(x, "demandes").clear();
            RoomRoutes.list(x, "gamers").clear();
            send(b, 0, () -> List.of(event(id(x), "group", map("msgType", "openGame", "room_id", id(x), "game", str(x.get("game"))))));
            return done();
        });
        on(b, "/api/DF4A64E3532E6D859A9666D4", r -> {
            BackEnd.Reply reply = RoomRoutes.set(b, r, "statusGame", "closed");
            Map<String, Object> x = RoomRoutes.room(b, r);
            if (x != null) {
                RoomRoutes.list(x, "gamers").clear();
                send(b, 0, () -> List.of(event(id(x), "group", map("msgType", "closeGame", "room_id", id(x)))));
            }
            return reply;
        });
        on(b, "/api/DD399E5DC6C40B9587964AE4", r -> {
            Map<String, Object> x = RoomRoutes.room(b, r);
            Map<String, Object> u = user(b, r.field("TGRFUEDZJNXQJK"));
            if (x == null || u == null) return BackEnd.Reply.message(RoomRoutes.ROOM_MISSING);
            if (!"opened".equals(x.get("statusGame"))) return BackEnd.Reply.message("اللعبة مغلقة");
            List<Object> demandes = RoomRoutes.list(x, "demandes");
            if (!demandes.contains(id(u))) {
                if (!pay(u, "pointAmount", num(x.get("gamePrice")))) return BackEnd.Reply.message(NO_BALANCE);
                demandes.add(id(u));
            }
            return ok("diamondAmount", str(u.get("diamondAmount")), "pointAmount", str(u.get("pointAmount")));
        });
        on(b, "/api/27DF91885B06D8204F1C3F60", r -> {
            Map<String, Object> x = RoomRoutes.room(b, r);
            return ok("gamesInRoom", x == null ? List.of() : RoomRoutes.list(x, "demandes").stream().map(who -> gamer(b, str(who), "waiting")).collect(Collectors.toList()));
        });
        on(b, "/api/BE8E88950020F8D0263D843B", r -> {
            Map<String, Object> x = RoomRoutes.room(b, r);
            if (x == null) return BackEnd.Reply.message(RoomRoutes.ROOM_MISSING);
            Object chosen = r.json.get("HBDHBDJZSNED");
            List<Object> gamers = RoomRoutes.list(x, "gamers");
            gamers.clear();
            if (chosen instanceof List) for (Object c : (List<?>) chosen) if (player(b, str(c)) != null) gamers.add(id(player(b, str(c))));
            x.put("statusGame", "inProgress");
            List<String> ids = RoomRoutes.strings(gamers);
            // The roulette's rounds, to the room; at the win the game is closed.
            rounds(b, ids.size(), out -> {
                if (b.table("rooms").get(id(x)) != x || !"inProgress".equals(x.get("statusGame"))) return null;
                boolean won = out == ids.size() - 1;
                if (won) {
                    x.put("statusGame", "closed");
                    RoomRoutes.list(x, "gamers").clear();
                }
                Map<String, Object> data = cercle(b, ids, out, out == 0 ? "stateGameFirst" : won ? "winGame" : "stateGame");
                data.put("room_id", id(x));
                return List.of(event(id(x), "group", data));
            });
            return done();
        });
        on(b, "/api/8BE9D9955851F95254482809", r -> {
            Map<String, Object> x = RoomRoutes.room(b, r);
            if (x == null || RoomRoutes.list(x, "gamers").isEmpty()) return ok("game", "false");
            return ok("game", map("games", RoomRoutes.list(x, "gamers").stream().map(who -> gamer(b, str(who), "playing")).collect(Collectors.toList())));
        });
        // Room auction: join the open auction, bid above the top bid by the permitted step.
        on(b, "/JKDXBSJKEFHCBKUHDXSJZQS", r -> {
            Map<String, Object> u = actor(b, r);
            Map<String, Object> a = auction(b, u);
            if (a == null) return ok("statusAuction", "closed");
            if (u == null) return BackEnd.Reply.message("المستخدم غير موجود");
            Map<String, Object> data = auctionState(b, a, u);
            data.put("endDate", num(a.getOrDefault("endHour", "20")));
            data.put("token_uid", "uid-" + newId());
            data.put("token_room", "room-" + newId());
            return BackEnd.Reply.data(data);
        });
        on(b, "/HJBCDHJGDEKSJHNKZHDUTFCFR", r -> {
            Map<String, Object> u = actor(b, r);
            Map<String, Object> a = auction(b, u);
            if (a == null) return ok("statusAuction", "closed");
            if (u == null) return BackEnd.Reply.message("المستخدم غير موجود");
            double price = num(r.field("SXVHVXEHJVDJE"));
            double top = num(auctionState(b, a, u).get("maxAuction"));
            if (price < top + num(a.get("permittedAuction"))) return BackEnd.Reply.message("المبلغ أقل من المسموح");
            if (num(u.get("pointAmount")) < price) return BackEnd.Reply.message(NO_BALANCE);
            insert(b, "bids", map("auction", id(a), "user", id(u), "price", price));
            // The bidder's own bid, then the new top bid to the auction's group.
            Map<String, Object> p = person(u);
            send(b, 0, () -> List.of(
                    event(str(u.get("codeparrainage")), "user", map("msgType", "Auction", "action", "auctionNew", "pointAmount", str(u.get("pointAmount")),
                            "permittedAuction", amount(num(a.get("permittedAuction"))), "yourAuction", amount(price))),
                    event(id(a), "group", map("msgType", "Auction", "action", "auctionMaxNew", "maxAuction", amount(price),
                            "permittedAuctionNew", amount(price + num(a.get("permittedAuction"))), "maxName", p.get("nomprenom"),
                            "maxCodeparrainage", p.get("codeparrainage"), "maxCodeparrainageSpecial", p.get("codeparrainageSpecial"),
                            "maxImage", p.get("image"), "maxBorder", p.get("border"), "maxBadge", p.get("badge")))));
            return done();
        });
        // Timed games (no screen in the tree calls them).
        on(b, "/BGHJRFKEDCNVFJKDSXCNVFJKD", r -> ok("games", all(b, "timeGames")));
        on(b, "/EDIJSXJFRSZ5887D4E54SA8Z7AZ", r -> {
            Map<String, Object> u = actor(b, r);
            return ok("historiques", u == null ? List.of() : where(b, "timeGameJoins", "user", id(u)));
        });
        on(b, "/GHRUEIZKSXCNVFBHDJSXJFNVJRR", r -> {
            Map<String, Object> u = actor(b, r);
            Map<String, Object> g = rowOf(b, r, "timeGames");
            if (u == null || g == null) return BackEnd.Reply.message("اللعبة غير موجودة");
            insert(b, "timeGameJoins", map("user", id(u), "game", id(g)));
            return done();
        });
    }

    /** Adds the route; the tables seed() fills are filled again first when a test emptied them. */
    static void on(BackEnd b, String path, BackEnd.Handler handler) {
        b.on(path, r -> {
            seed(b);
            return handler.handle(r);
        });
    }

    /** Questions no app call creates: twelve, choices or true / false ("Vrai" / "Faux" as the app sends), unless a test filled the table. */
    static void seed(BackEnd b) {
        if (!b.table("questions").isEmpty()) return;
        for (int i = 1; i <= 12; i++) {
            boolean choice = i % 2 == 1;
            b.table("questions").put(String.valueOf(i), map("id", i, "type", choice ? "Choix" : "VF", "niveau", "1",
                    "text", i + " + " + i + " = ?", "choixA", String.valueOf(2 * i), "choixB", String.valueOf(2 * i + 1),
                    "choixC", String.valueOf(2 * i + 2), "choixD", String.valueOf(2 * i + 3), "answer", choice ? String.valueOf(2 * i) : i % 4 == 0 ? "Vrai" : "Faux"));
        }
    }

    /** The user with that id or code, or with that special code (what the request list shows and sends). */
    static Map<String, Object> player(BackEnd b, String code) {
        Map<String, Object> u = user(b, code);
        if (u != null || code.isEmpty()) return u;
        return b.table("users").values().stream().filter(x -> code.equals(str(x.get("codeparrainageSpecial")))).findFirst().orElse(null);
    }

    /**
     * The game with others has its players (oldest request first): the roulette's rounds go to
     * each of them, their requests keep their states, and at the win the requests are done.
     */
    static void withOthers(BackEnd b, List<Map<String, Object>> game) {
        List<String> ids = game.stream().map(x -> str(x.get("user"))).collect(Collectors.toList());
        rounds(b, game.size(), out -> {
            if (!game.stream().allMatch(x -> b.table("gameRequests").values().stream().anyMatch(v -> v == x))) return null;
            for (int i = 0; i < game.size(); i++) game.get(i).put("state", i < out ? "eliminated" : "playing");
            boolean won = out == game.size() - 1;
            if (won) b.table("gameRequests").values().removeIf(v -> game.stream().anyMatch(x -> x == v));
            Map<String, Object> data = cercle(b, ids, out, won ? "winGame" : "stateGame");
            return ids.stream().map(who -> event(str(user(b, who) == null ? who : user(b, who).get("codeparrainage")), "user", data))
                    .collect(Collectors.toList());
        });
    }

    /** A request still waiting when its wait is over: every waiting player gets the price back and the cancel. */
    static List<Map<String, Object>> cancel(BackEnd b, Map<String, Object> asked) {
        if (b.table("gameRequests").get(id(asked)) != asked || b.table("gameRequests").size() >= players(b)) return null;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : all(b, "gameRequests")) {
            b.table("gameRequests").values().removeIf(v -> v == x);
            Map<String, Object> u = user(b, str(x.get("user")));
            if (u == null) continue;
            add(u, "pointAmount", num(x.get("price")));
            out.add(event(str(u.get("codeparrainage")), "user", map("action", "cercle", "msgType", "cancelGame")));
        }
        return out;
    }

    /**
     * A roulette of n players on the phone's clock: the start at once, then one more player out
     * every gameRoundSeconds (settings, 10), in the order they came, until one is left, the
     * winner. round gives the messages for the number of players out (none once the game is off).
     */
    static void rounds(BackEnd b, int n, Function<Integer, List<Map<String, Object>>> round) {
        for (int out = 0; out < n; out++) {
            int k = out;
            send(b, k * millis(b, "gameRoundSeconds", "10"), () -> round.apply(k));
        }
    }

    /** The roulette's message data: its players (ids in their order), the first out of them eliminated. */
    static Map<String, Object> cercle(BackEnd b, List<String> ids, int out, String msgType) {
        List<Object> games = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) games.add(gamer(b, ids.get(i), i < out ? "eliminated" : "playing"));
        return map("action", "cercle", "msgType", msgType, "cercle", map("games", games));
    }

    static long millis(BackEnd b, String key, String seconds) {
        return (long) (num(b.settings.getOrDefault(key, seconds)) * 1000);
    }

    static int players(BackEnd b) {
        return (int) num(b.settings.getOrDefault("gamePlayers", "4"));
    }

    static List<String> csv(BackEnd b, String key) {
        String v = b.settings.getOrDefault(key, "");
        return v.isEmpty() ? List.of() : Arrays.asList(v.split(","));
    }

    static Map<String, Object> gamer(BackEnd b, String who, String state) {
        Map<String, Object> u = user(b, who);
        Map<String, Object> v = person(u == null ? map() : u);
        v.put("state", state);
        return v;
    }

    static Map<String, Object> game(BackEnd b, BackEnd.Request r) {
        Map<String, Object> u = user(b, r.params.get(0));
        return u == null ? null : b.table("questionGames").get(id(u));
    }

    /** A question without its answer, id as a number. */
    static Map<String, Object> question(BackEnd b, String id) {
        Map<String, Object> q = b.table("questions").getOrDefault(id, map());
        return map("id", num(q.get("id")), "type", str(q.get("type")), "text", str(q.get("text")), "niveau", str(q.get("niveau")),
                "choixA", str(q.get("choixA")), "choixB", str(q.get("choixB")), "choixC", str(q.get("choixC")), "choixD", str(q.get("choixD")));
    }

    /** The newest open auction of a room the user is in (one of its members). */
    static Map<String, Object> auction(BackEnd b, Map<String, Object> u) {
        return u == null ? null : all(b, "auctions").stream().filter(a -> "open".equals(a.get("status"))
                && RoomRoutes.list(b.table("rooms").getOrDefault(str(a.get("room")), map()), "members").contains(id(u))).findFirst().orElse(null);
    }

    static Map<String, Object> auctionState(BackEnd b, Map<String, Object> a, Map<String, Object> u) {
        List<Map<String, Object>> bids = where(b, "bids", "auction", id(a));
        Map<String, Object> top = bids.stream().max((p, q) -> Double.compare(num(p.get("price")), num(q.get("price")))).orElse(null);
        double mine = bids.stream().filter(x -> id(u).equals(x.get("user"))).mapToDouble(x -> num(x.get("price"))).max().orElse(0);
        Map<String, Object> leader = top == null ? null : b.table("users").get(str(top.get("user")));
        Map<String, Object> p = person(leader == null ? map() : leader);
        return map("maxAuction", top == null ? num(a.get("startPrice")) : num(top.get("price")), "permittedAuction", num(a.get("permittedAuction")),
                "yourAuction", mine, "maxName", str(p.get("nomprenom")), "maxCodeparrainage", str(p.get("codeparrainage")),
                "maxImage", str(p.get("image")), "maxBorder", str(p.get("border")), "maxBadge", str(p.get("badge")));
    }
}
