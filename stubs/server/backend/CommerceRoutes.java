// Part of the back-end stand-in (BackEnd): counters (the points counter a user runs, counters for
// sale, ads), merchants and delegates, the shop (products, cart, orders and instalments) and
// donations. A user's counter earnings stay on the user record (pointAmountCounter,
// diamondAmountCounter) until converted to pointAmount. Amounts are paid in points.
package backend;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.FeedRoutes.*;

final class CommerceRoutes {
    private CommerceRoutes() {
    }

    static void register(BackEnd b) {
        counters(b);
        merchants(b);
        shop(b);
        // Donations: campaigns (table donates) paged under data.donates, and paid donations.
        on(b, "/api/A8B9311C5E0DBFE04581621C", r -> ok("donates", page(b, r, all(b, "donates").stream().map(d -> {
            Map<String, Object> v = new LinkedHashMap<>(d);
            v.put("id", num(d.get("id")));
            return v;
        }).collect(Collectors.toList()))));
        on(b, "/api/92D2BDC8AA857846971B99D3", r -> {
            Map<String, Object> u = user(b, r.field("GFCVHBSXZDED"));
            Map<String, Object> d = b.table("donates").get(str(r.field("GVGdxdszFDCZs")));
            if (u == null || d == null) return BackEnd.Reply.message("الحملة غير موجودة");
            double amount = num(r.field("NGBFVDCXEC"));
            if (amount <= 0 || !pay(u, "pointAmount", amount)) return BackEnd.Reply.message(NO_BALANCE);
            add(d, "collected", amount);
            insert(b, "donations", map("user", id(u), "donate", id(d), "amount", amount, "message", r.field("HVHCDBCDEHJ")));
            return ok("diamondAmount", str(u.get("diamondAmount")), "pointAmount", num(u.get("pointAmount")));
        });
    }

    /** Adds the route; the tables seed() fills are filled again first when a test emptied them. */
    static void on(BackEnd b, String path, BackEnd.Handler handler) {
        b.on(path, r -> {
            seed(b);
            return handler.handle(r);
        });
    }

    /** Rows no app call creates (catalogues), each only if a test left the table empty. */
    static void seed(BackEnd b) {
        seedRows(b, "countries", map("id", 1, "name", "العراق", "cities", List.of("بغداد", "البصرة", "أربيل")),
                map("id", 2, "name", "تونس", "cities", List.of("تونس", "صفاقس")));
        seedRows(b, "categories", map("id", 1, "name", "هواتف", "type", "point"), map("id", 2, "name", "ملابس", "type", "point"));
        seedRows(b, "products", map("id", 1, "name", "هاتف", "prix", 500, "img", b.url() + "files/p1.png", "images", List.of(), "colors", List.of("أسود"),
                        "sizes", List.of(), "type", "point", "category", 1, "description", "", "kind", "product"),
                map("id", 2, "name", "بطاقة شحن", "prix", 100, "img", b.url() + "files/p2.png", "images", List.of(), "colors", List.of(),
                        "sizes", List.of(), "type", "point", "category", 1, "description", "", "kind", "mobile"),
                map("id", 3, "name", "قرض", "prix", 3000, "amount", "3000", "img", "", "images", List.of(), "colors", List.of(),
                        "sizes", List.of(), "type", "point", "category", 2, "description", "", "kind", "pret"));
        seedRows(b, "publicites", map("id", 1, "img", b.url() + "files/ad1.png"), map("id", 2, "img", b.url() + "files/ad2.png"));
        seedRows(b, "events", map("id", 1, "image", b.url() + "files/event1.png"));
        seedRows(b, "adOffers", map("id", 1, "numberViews", "1000", "price", 200), map("id", 2, "numberViews", "5000", "price", 800));
        seedRows(b, "donates", map("id", 1, "identifier", "حملة 1", "description", "تبرع", "images", List.of(map("image", b.url() + "files/d1.png"))));
    }

    @SafeVarargs
    static void seedRows(BackEnd b, String table, Map<String, Object>... rows) {
        if (!b.table(table).isEmpty()) return;
        for (Map<String, Object> row : rows) b.table(table).put(str(row.get("id")), row);
    }

    /** A row under the next whole-number id (the shop's callbacks read ids as numbers). */
    static Map<String, Object> insertNum(BackEnd b, String table, Map<String, Object> row) {
        int next = b.table(table).values().stream().mapToInt(m -> (int) num(m.get("id"))).max().orElse(0) + 1;
        row.put("id", next);
        row.putIfAbsent("created_at", now());
        b.table(table).put(String.valueOf(next), row);
        return row;
    }

    static Map<String, Object> balances(Map<String, Object> u) {
        return map("diamondAmount", str(u.get("diamondAmount")), "pointAmount", str(u.get("pointAmount")));
    }

    // ---- counters ----

    static void counters(BackEnd b) {
        on(b, "/api/sntat/getCurrency", r -> BackEnd.Reply.data(currency(b)));
        // Run: start records the time; stop credits the hours run (settings counterRate points an hour).
        on(b, "/api/60B0460C5F1084A8B789D49E/{id}", r -> {
            Map<String, Object> u = user(b, r.params.get(0));
            if (u == null) return BackEnd.Reply.message("المستخدم غير موجود");
            // A blocked user (block: days) gets isBlock with the days, as at sign-in.
            if (num(u.get("block")) > 0) return ok("isBlock", num(u.get("block")));
            String signature = b.settings.get("appSignature");
            if (signature != null && !values(r).contains(signature)) return BackEnd.Reply.message("نسخة غير أصلية من التطبيق");
            long hours = (long) num(b.settings.getOrDefault("counterHours", "24"));
            if (u.get("counterStart") == null) u.put("counterStart", now());
            Instant start = Instant.parse(str(u.get("counterStart"))), end = start.plusSeconds(hours * 3600);
            Map<String, Object> data = runState(b, u, "start");
            data.put("startDate", start.toString());
            data.put("endDate", end.toString());
            data.put("diffTime", (double) Math.max(0, end.toEpochMilli() - System.currentTimeMillis()));
            return BackEnd.Reply.data(data);
        });
        on(b, "/api/737B3330AABCD8650384922D/{id}", r -> {
            Map<String, Object> u = user(b, r.params.get(0));
            if (u == null) return BackEnd.Reply.message("المستخدم غير موجود");
            if (u.get("counterStart") != null) {
                double hours = (System.currentTimeMillis() - Instant.parse(str(u.get("counterStart"))).toEpochMilli()) / 3600000.0;
                hours = Math.min(hours, num(b.settings.getOrDefault("counterHours", "24")));
                add(u, "pointAmountCounter", Math.floor(hours * num(b.settings.getOrDefault("counterRate", "10"))));
                u.remove("counterStart");
            }
            return BackEnd.Reply.data(runState(b, u, "stop"));
        });
        on(b, "/api/892A0710F53BE2CCC1ADBF09/{id}", r -> {
            Map<String, Object> u = user(b, r.params.get(0));
            return u == null ? BackEnd.Reply.message("المستخدم غير موجود")
                    : ok("diamondAmountCounter", num(u.get("diamondAmountCounter")), "pointAmountCounter", num(u.get("pointAmountCounter")));
        });
        on(b, "/api/689EF5539B42B6947C375856", r -> {
            Map<String, Object> u = user(b, r.field("JHVHBKJGBKU"));
            if (u == null) u = actor(b, r);
            if (u == null) return BackEnd.Reply.message("المستخدم غير موجود");
            if (!AccountRoutes.pin(u, r.field("SXHBBSHBDHSEJD"))) return BackEnd.Reply.message(AccountRoutes.BAD_PASSWORD);
            double amount = num(r.field("CDHEDXSJNBBFF"));
            // The friend found by code (HVDHBGCDEF) receives the points; with none, the user.
            Map<String, Object> to = user(b, r.field("HVDHBGCDEF"));
            if (amount <= 0 || !pay(u, "pointAmountCounter", amount)) return BackEnd.Reply.message(NO_BALANCE);
            add(to == null ? u : to, "pointAmount", amount);
            Map<String, Object> data = balances(u);
            data.put("pointAmountCounter", num(u.get("pointAmountCounter")));
            data.put("diamondAmountCounter", num(u.get("diamondAmountCounter")));
            data.put("success", "true");
            return BackEnd.Reply.data(data);
        });
        // Counters for sale (table counters {seller, points, price}): all, mine, by seller code.
        on(b, "/api/GTYREUJIZKSCNBFHJFJFDJRG", r -> {
            Map<String, Object> u = actor(b, r);
            List<Map<String, Object>> rows = all(b, "counters");
            List<Map<String, Object>> mine = rows.stream().filter(c -> u != null && id(u).equals(c.get("seller"))).collect(Collectors.toList());
            // My own counters carry no seller code (the sell screen opens them as the seller's).
            List<Map<String, Object>> own = views(b, mine);
            own.forEach(v -> v.put("codeparrainage", ""));
            return ok("counters", page(b, r, views(b, rows)), "myCounters", page(b, r, own),
                    "pourcentageCounter", num(b.settings.getOrDefault("pourcentageCounter", "10")),
                    "pourcentagePoint", num(b.settings.getOrDefault("pourcentagePoint", "10")));
        });
        on(b, "/api/RFEGDHZSXNDFVBHDNSJFHRNR", r -> {
            String code = r.field("GFDZSHBXDBED");
            return ok("counters", page(b, r, views(b, all(b, "counters").stream().filter(c -> {
                Map<String, Object> seller = b.table("users").get(str(c.get("seller")));
                return seller != null && (str(seller.get("codeparrainage")).equals(code) || str(seller.get("codeparrainageSpecial")).equals(code));
            }).collect(Collectors.toList()))));
        });
        on(b, "/api/FBHRDJSXNCDJXKSKFRIGJVTG", r -> {
            Map<String, Object> u = user(b, r.field("GFYEDJZSXNDCHBFED"));
            double points = num(r.field("GRFYEHZDDHBRF"));
            if (u == null) return BackEnd.Reply.message("المستخدم غير موجود");
            if (!AccountRoutes.pin(u, r.field("SXHBBSHBDHSEJD"))) return BackEnd.Reply.message(AccountRoutes.BAD_PASSWORD);
            if (points <= 0 || !pay(u, "pointAmountCounter", points)) return BackEnd.Reply.message(NO_BALANCE);
            insertNum(b, "counters", map("seller", id(u), "points", points, "price", amount(num(r.field("GFEYDHSJDCGEZHS")))));
            return done();
        });
        on(b, "/api/RGHEZDNSCJNDJDSJE87RF5R8", r -> {
            Map<String, Object> u = user(b, r.field("GFYEDJZSXNDCHBFED"));
            Map<String, Object> c = b.table("counters").get(str(r.field("FGRHEJDNCBV")));
            if (u == null || c == null) return BackEnd.Reply.message("العداد غير موجود");
            if (!AccountRoutes.pin(u, r.field("SXHBBSHBDHSEJD"))) return BackEnd.Reply.message(AccountRoutes.BAD_PASSWORD);
            Map<String, Object> seller = b.table("users").get(str(c.get("seller")));
            // The buyer pays the price with the commission (settings pourcentagePoint), floored as the sale screen shows it.
            double price = num(c.get("price")), rate = Math.floor(num(b.settings.getOrDefault("pourcentagePoint", "10")));
            if (!pay(u, "pointAmount", Math.floor(price + price * rate / 100))) return BackEnd.Reply.message(NO_BALANCE);
            if (seller != null) add(seller, "pointAmount", price);
            add(u, "pointAmountCounter", num(c.get("points")));
            b.table("counters").remove(str(c.get("id")));
            return BackEnd.Reply.data(balances(u));
        });
        on(b, "/api/UOYIGRKFKDNECFIHGTJNGEDN", r -> {
            Map<String, Object> u = user(b, r.field("GFYEDDCHBFED"));
            Map<String, Object> c = b.table("counters").get(str(r.field("VGHJDNGVDXH")));
            if (u == null || c == null || !id(u).equals(c.get("seller"))) return BackEnd.Reply.message("العداد غير موجود");
            add(u, "pointAmountCounter", num(c.get("points")));
            b.table("counters").remove(str(c.get("id")));
            return done();
        });
        // Ads: offers (table adOffers), a user's ad request (pending until approved), shown ads.
        on(b, "/api/sntat/getListOffre", r -> ok("offerPublicities", all(b, "adOffers").stream()
                .map(o -> map("id", num(o.get("id")), "numberViews", str(o.get("numberViews")), "price", num(o.get("price")))).collect(Collectors.toList())));
        on(b, "/api/4C655C841137AE4DD170E730", r -> ok("offers", all(b, "adOffers")));
        on(b, "/api/sntat/AddPub", r -> {
            Map<String, Object> u = user(b, r.field("codeParrainage"));
            if (u == null) return BackEnd.Reply.message("المستخدم غير موجود");
            Map<String, Object> offer = b.table("adOffers").get(str(r.field("type")));
            if (!pay(u, "pointAmount", offer == null ? 0 : num(offer.get("price")))) return BackEnd.Reply.message(NO_BALANCE);
            insertNum(b, "userPublicities", map("user", id(u), "text", r.field("text"), "type", r.field("type"), "status", "pending"));
            return BackEnd.Reply.data(balances(u));
        });
        on(b, "/api/sntat/GetListMsgPub", r -> ok("userPublicities", all(b, "userPublicities").stream().filter(p -> "approved".equals(p.get("status")))
                .map(p -> map("id", num(p.get("id")), "text", str(p.get("text")), "type", str(p.get("type")))).collect(Collectors.toList())));
        on(b, "/api/sntat/getAllImagePublicite", r -> ok("publicites", all(b, "publicites")));
        on(b, "/api/sntat/setVue", r -> {
            insert(b, "adViews", map("user", r.field("GVZSXZVDXGHSVG"), "publicities", r.json.get("publicities")));
            return done();
        });
    }

    /** getCurrency: rates and prices from the settings (the first four as text). */
    static Map<String, Object> currency(BackEnd b) {
        return map("pointindinars", b.settings.getOrDefault("pointindinars", "1"), "montantparpoint", b.settings.getOrDefault("montantparpoint", "1"),
                "maxmontant", b.settings.getOrDefault("maxmontant", "100000"), "diamantparpoint", b.settings.getOrDefault("diamantparpoint", "1"),
                "imagePrice", num(b.settings.getOrDefault("imagePrice", "10")), "prix_room", num(b.settings.getOrDefault("roomPrice", "100")));
    }

    /** The rates a user-state reply carries: maxmontant and diamantparpoint as numbers (floored there). */
    static Map<String, Object> rates(BackEnd b) {
        Map<String, Object> rates = currency(b);
        rates.put("maxmontant", num(rates.get("maxmontant")));
        rates.put("diamantparpoint", num(rates.get("diamantparpoint")));
        return rates;
    }

    static Map<String, Object> runState(BackEnd b, Map<String, Object> u, String state) {
        Map<String, Object> data = map("user", AccountRoutes.view(u), "currency", rates(b), "stateCount", state,
                "diamondAmountCounter", num(u.get("diamondAmountCounter")), "pointAmountCounter", amount(num(u.get("pointAmountCounter"))),
                "packages", GameRoutes.csv(b, "blockedPackages"));
        data.put("startDate", str(u.get("counterStart")));
        data.put("endDate", "");
        return data;
    }

    static List<Map<String, Object>> views(BackEnd b, List<Map<String, Object>> counters) {
        return counters.stream().map(c -> {
            Map<String, Object> seller = b.table("users").get(str(c.get("seller")));
            Map<String, Object> v = person(seller == null ? map() : seller);
            v.put("id", num(c.get("id")));
            v.put("points", num(c.get("points")));
            v.put("price", str(c.get("price")));
            return v;
        }).collect(Collectors.toList());
    }

    // ---- merchants and delegates ----

    static void merchants(BackEnd b) {
        BackEnd.Handler countries = r -> ok("countries", all(b, "countries").stream().map(c -> map("name", c.get("name"), "cities", c.get("cities"))).collect(Collectors.toList()));
        for (String path : new String[]{"/api/5749906470E0C500AA5A5C19", "/api/B4BF99371D17EF52F7DC246C", "/api/sntat/getListCountry", "/api/sntat/getListCountryDelegate"}) {
            on(b, path, countries);
        }
        // A user by code (UM and MK), or as a trader with the merchant's store fields.
        on(b, "/api/B8789192DBDD506C30BC1586", r -> byCode(b, r.field("SBXVHCHXEGY"), true));
        on(b, "/api/2B1A62366F32F8CB8AFB4DB5", r -> byCode(b, r.field("SBXVHCHXEGY"), true));
        on(b, "/api/F2108339328C91383BFFABD3", r -> {
            Map<String, Object> to = user(b, r.field("VSXHGVHGDEDC"));
            Map<String, Object> from = user(b, r.field("XSVSZDGVEDVDE"));
            if (to == null || from == null || to == from) return ok("success", "false");
            if (!AccountRoutes.pin(from, r.field("SXHBBSHBDHSEJD"))) return ok("message", AccountRoutes.BAD_PASSWORD);
            double amount = num(r.field("GVSXHGBYEGYCHY"));
            if (amount <= 0 || !pay(from, "pointAmount", amount)) return ok("message", NO_BALANCE);
            // The merchant gets the amount less their percentage (the one byCode hands), floored as the confirm dialog shows it.
            double percentage = Math.floor(num(where(b, "merchants", "user", id(to)).stream().findFirst().orElse(map()).get("percentage")));
            add(to, "pointAmount", Math.floor(amount - amount * percentage / 100));
            insert(b, "payments", map("from", id(from), "to", id(to), "amount", amount));
            Map<String, Object> data = balances(from);
            data.put("success", "true");
            return BackEnd.Reply.data(data);
        });
        // Merchant entries (table merchants {user, status pending / approved, store fields}).
        on(b, "/api/F0FAF6A3E55C10742C15A944/{id}", r -> entry(b, "merchants", user(b, r.params.get(0)), "traderPrice"));
        on(b, "/api/CB26C69CBD00EECC45D33262", r -> slice(listed(b, "merchants", null, null), r.field("QLXDVMPDFFR"), "traders", m -> entryView(b, m)));
        on(b, "/api/A675F42527AE1ABC086B0707", r -> slice(listed(b, "merchants", r.field("GVDXJHEDSHXGE"), r.field("HBXJHBEDXDEC")), r.field("QLXDVMPDFFR"), "traders", m -> entryView(b, m)));
        on(b, "/api/8EBF9686E09C4B3FECE2A537", r -> {
            Map<String, Object> u = user(b, r.field("PM14V25D6D665D65"));
            if (u == null) return BackEnd.Reply.message("المستخدم غير موجود");
            if (!AccountRoutes.pin(u, r.field("SXHBBSHBDHSEJD"))) return BackEnd.Reply.message(AccountRoutes.BAD_PASSWORD);
            if (!where(b, "merchants", "user", id(u)).isEmpty()) return BackEnd.Reply.message("تم إرسال طلب من قبل");
            // Without the price in points: data.success (the form shows "balance too low").
            if (!pay(u, "pointAmount", num(b.settings.getOrDefault("traderPrice", "1000")))) return ok("success", "false");
            insert(b, "merchants", map("user", id(u), "status", "pending", "name", r.field("AE81SD568SD536SD"), "phoneNumber", r.field("MP5DS654QD45Z2SD"),
                    "address", r.field("NBVC87EDF85EDC85D"), "city", r.field("NBGFD854ZED5VFDZ3"), "country", r.field("YJHTGRFEDZQX"),
                    "storeName", r.field("ZEDSFCVCGF652ERDF"), "percentage", num(r.field("DCNDKJCFFNKDR")), "percentageDemand", num(r.field("DCNDKJCFFNKDR"))));
            return ok("diamondAmount", str(u.get("diamondAmount")), "pointAmount", num(u.get("pointAmount")));
        });
        on(b, "/api/7A2082BD3F5F7F8E5CF73ECF", r -> update(b, "merchants", r, "percentageDemand", num(r.field("JYHTGRFEDCD"))));
        on(b, "/api/2BCA597B2E4990B38C606FF8", r -> update(b, "merchants", r, "remark", r.field("JYHTGRFEDCD")));
        on(b, "/api/06B702CF0A270AA226C59FE2", r -> {
            String[] xy = str(r.field("JYHTGRFEDCD")).split(",");
            update(b, "merchants", r, "mapsX", xy[0]);
            return update(b, "merchants", r, "mapsY", xy.length > 1 ? xy[1] : "");
        });
        // Delegates (table delegates, same shape as merchants).
        on(b, "/api/sntat/checkIsDelegate", r -> entry(b, "delegates", user(b, r.field("userId")), "prix_delegate"));
        on(b, "/api/sntat/getListDelegatePage", r -> ok("delegates", listed(b, "delegates", null, null).stream().map(m -> entryView(b, m)).collect(Collectors.toList())));
        on(b, "/api/sntat/getListDelegatePageFiltrer", r -> ok("delegates", listed(b, "delegates", r.field("country"), r.field("city")).stream()
                .map(m -> entryView(b, m)).collect(Collectors.toList())));
        on(b, "/api/sntat/sendRequestDelegate", r -> {
            Map<String, Object> u = user(b, r.field("userId"));
            if (u == null) return BackEnd.Reply.message("المستخدم غير موجود");
            if (!AccountRoutes.pin(u, r.field("password"))) return BackEnd.Reply.message(AccountRoutes.BAD_PASSWORD);
            if (!where(b, "delegates", "user", id(u)).isEmpty()) return BackEnd.Reply.message("تم إرسال طلب من قبل");
            if (!pay(u, "pointAmount", num(b.settings.getOrDefault("prix_delegate", "1000")))) return ok("success", "false");
            insert(b, "delegates", map("user", id(u), "status", "pending", "name", r.field("name"), "country", r.field("country"), "city", r.field("city"),
                    "phoneNumber", r.field("phoneNumber"), "address", r.field("address"), "whatsapp", r.field("whatsNumber"), "availableAmount", 0));
            return ok("diamondAmount", str(u.get("diamondAmount")), "pointAmount", num(u.get("pointAmount")));
        });
        on(b, "/api/sntat/sendRequestSaveWhats", r -> update(b, "delegates", r, "whatsapp", r.field("whatsNumber")));
        on(b, "/api/sntat/deleteMyDelegation", r -> {
            Map<String, Object> u = user(b, r.field("userId"));
            if (u == null || where(b, "delegates", "user", id(u)).isEmpty()) return ok("message", "لا توجد وكالة");
            b.table("delegates").values().removeIf(d -> id(u).equals(d.get("user")));
            return done();
        });
        on(b, "/api/sntat/SendRequestToGetSold", r -> {
            Map<String, Object> u = user(b, r.field("userId"));
            List<Map<String, Object>> mine = u == null ? List.of() : where(b, "delegates", "user", id(u));
            double amount = num(r.field("amount"));
            if (mine.isEmpty() || amount <= 0 || !pay(mine.get(0), "availableAmount", amount)) return ok("success", "false");
            add(u, "pointAmount", amount);
            return ok("diamondAmount", str(u.get("diamondAmount")), "pointAmount", num(u.get("pointAmount")));
        });
    }

    static BackEnd.Reply byCode(BackEnd b, String code, boolean trader) {
        Map<String, Object> u = user(b, code);
        if (u == null) {
            for (Map<String, Object> x : b.table("users").values()) if (str(x.get("codeparrainageSpecial")).equals(code)) u = x;
        }
        if (u == null) return ok("success", "false");
        if (!trader) return BackEnd.Reply.data(person(u));
        Map<String, Object> m = where(b, "merchants", "user", id(u)).stream().findFirst().orElse(map());
        Map<String, Object> t = person(u);
        t.put("storeName", m.get("storeName") == null ? str(u.get("nomprenom")) : str(m.get("storeName")));
        t.put("percentage", num(m.get("percentage")));
        return ok("trader", t);
    }

    /** The user's merchant / delegate entry: success "true" while pending, "false" (with the price) if none. */
    static BackEnd.Reply entry(BackEnd b, String table, Map<String, Object> u, String priceKey) {
        if (u == null) return BackEnd.Reply.message("المستخدم غير موجود");
        Map<String, Object> m = where(b, table, "user", id(u)).stream().findFirst().orElse(null);
        if (m == null) return ok("success", "false", priceKey, num(b.settings.getOrDefault(priceKey, "1000")));
        if (!"approved".equals(m.get("status"))) return ok("success", "true");
        return BackEnd.Reply.data(entryView(b, m));
    }

    static List<Map<String, Object>> listed(BackEnd b, String table, String country, String city) {
        return all(b, table).stream().filter(m -> "approved".equals(m.get("status")))
                .filter(m -> country == null || country.isEmpty() || country.equals(m.get("country")))
                .filter(m -> city == null || city.isEmpty() || city.equals(m.get("city"))).collect(Collectors.toList());
    }

    static Map<String, Object> entryView(BackEnd b, Map<String, Object> m) {
        Map<String, Object> u = b.table("users").get(str(m.get("user")));
        Map<String, Object> v = person(u == null ? map() : u);
        for (String k : new String[]{"name", "country", "city", "phoneNumber", "address", "storeName", "qrCode", "remark", "whatsapp", "mapsX", "mapsY"}) {
            v.put(k, m.get(k) == null ? (k.equals("name") ? str(v.get("nomprenom")) : "") : str(m.get(k)));
        }
        v.put("percentage", num(m.get("percentage")));
        v.put("percentageDemand", num(m.get("percentageDemand")));
        v.put("availableAmount", amount(num(m.get("availableAmount"))));
        return v;
    }

    static BackEnd.Reply update(BackEnd b, String table, BackEnd.Request r, String key, Object value) {
        Map<String, Object> u = actor(b, r);
        List<Map<String, Object>> mine = u == null ? List.of() : where(b, table, "user", id(u));
        if (mine.isEmpty()) return BackEnd.Reply.message("غير موجود");
        b.table(table).get(id(mine.get(0))).put(key, value);
        return done();
    }

    // ---- shop ----

    static void shop(BackEnd b) {
        on(b, "/api/6C568F4CC1DB8E1127E23EDA", r -> ok("events", all(b, "events")));
        on(b, "/api/67EB881E1CF89A576139F679", r -> ok("priceCounter", num(b.settings.getOrDefault("priceCounter", "1000")),
                "categories", all(b, "categories").stream().map(c -> map("id", num(c.get("id")), "name", str(c.get("name")), "type", str(c.get("type")))).collect(Collectors.toList())));
        on(b, "/api/08F3F48223FC2FDC1ECA1DC5", r -> ok("recharges", products(b, p -> "mobile".equals(p.get("kind")))));
        on(b, "/api/8EC4AEED4DBD56BB325140FE", r -> ok("prets", products(b, p -> "pret".equals(p.get("kind"))),
                "priceCounter", num(b.settings.getOrDefault("priceCounter", "1000"))));
        on(b, "/api/EE497B8ECF6819C040322C2B", r -> ok("recharges", products(b, p -> str(p.get("category")).equals(amount(num(r.field("GTZYGIKMNXAWZ")))))));
        on(b, "/api/DDDD80A699B0B4E06245511A/{id}", r -> {
            Map<String, Object> u = user(b, r.params.get(0));
            if (u == null) return BackEnd.Reply.message("المستخدم غير موجود");
            Map<String, Object> data = balances(u);
            data.put("cartCount", where(b, "carts", "user", id(u)).size());
            return BackEnd.Reply.data(data);
        });
        on(b, "/api/AF2063702EC9E5197D2BEB8F", r -> {
            Map<String, Object> u = user(b, r.field("nxdjqencxklj54f"));
            Map<String, Object> p = b.table("products").get(amount(num(r.field("bvddheuiaz7d"))));
            if (u == null || p == null) return BackEnd.Reply.message("المنتج غير موجود");
            insertNum(b, "carts", map("user", id(u), "product", str(p.get("id")), "quantity", 1, "color", r.field("color"), "size", r.field("size")));
            return done();
        });
        on(b, "/api/88C62A2D103D3B7007506E5C/{id}", r -> {
            Map<String, Object> u = user(b, r.params.get(0));
            if (u == null) return BackEnd.Reply.message("المستخدم غير موجود");
            List<Map<String, Object>> lines = cart(b, u);
            double total = lines.stream().mapToDouble(l -> num(l.get("price")) * num(l.get("quantity"))).sum();
            return ok("carts", lines, "totalPrice", total, "priceCounter", num(b.settings.getOrDefault("priceCounter", "1000")));
        });
        on(b, "/api/06CA98F446C72682E1D2AF70", r -> {
            Map<String, Object> u = user(b, r.field("DCHXBJHJXBER"));
            if (u == null) return BackEnd.Reply.message("المستخدم غير موجود");
            for (Map<String, Object> q : lines(r.json.get("nqabszhsded"))) {
                Map<String, Object> line = b.table("carts").get(amount(num(q.get("id"))));
                if (line != null && id(u).equals(line.get("user"))) line.put("quantity", Math.max(1, (int) num(q.get("quantity"))));
            }
            Map<String, Object> data = balances(u);
            data.put("success", "true");
            return BackEnd.Reply.data(data);
        });
        on(b, "/api/688C44586D6FB9A42753B288/{id}", r -> {
            Map<String, Object> line = b.table("carts").get(amount(num(r.params.get(0))));
            Map<String, Object> u = user(b, r.field("DCHXBJHJXBER"));
            if (line == null || u == null || !id(u).equals(line.get("user"))) return BackEnd.Reply.message("المنتج غير موجود");
            b.table("carts").remove(amount(num(r.params.get(0))));
            return done();
        });
        on(b, "/api/24CEC02372CAEDC7147F1E0B", r -> order(b, r));
        // Orders and instalments (the market and offers services have twin paths).
        for (String path : new String[]{"/api/F6D52E95A1E0E3FE5D47F6D8", "/api/RYEDHSNXCBVFGHDJF4V1C54F"}) {
            on(b, path, r -> {
                Map<String, Object> u = actor(b, r);
                return ok("orders", u == null ? List.of() : where(b, "orders", "user", id(u)).stream().map(o -> {
                    Map<String, Object> v = new LinkedHashMap<>(o);
                    v.remove("items");
                    v.put("id", num(o.get("id")));
                    v.put("totalPrice", num(o.get("totalPrice")));
                    return v;
                }).collect(Collectors.toList()));
            });
        }
        for (String path : new String[]{"/api/D4B27D58E6511F9EB11E1292", "/api/GRFED8QX5CD4VFED5XS4FRFR"}) {
            on(b, path, r -> {
                Map<String, Object> o = b.table("orders").get(amount(num(r.field("GDVXBEDJDUE"))));
                if (o == null) return BackEnd.Reply.message("الطلب غير موجود");
                return ok("carts", o.get("items"), "orderDetails", where(b, "orderParts", "order", str(o.get("id"))).stream().map(p -> {
                    Map<String, Object> v = new LinkedHashMap<>(p);
                    v.put("id", num(p.get("id")));
                    return v;
                }).sorted((x, y) -> Double.compare(num(x.get("id")), num(y.get("id")))).collect(Collectors.toList()));
            });
        }
        for (String path : new String[]{"/api/8953205A70D03E1996AC3641", "/api/IJHGFD1C58ZDX152ZD44RY2U", "/api/E88149834D2304142D576E19", "/api/FDNCFKUJRCDNGR54YHY4JRFR"}) {
            on(b, path, r -> {
                Map<String, Object> u = user(b, r.field("UYJ1DF1C52ER45"));
                if (u == null) return BackEnd.Reply.message("المستخدم غير موجود");
                // One instalment by its id (DFCXSFVGVBT), or every one left of the order (VHSBZDHFRA: buyallPret).
                List<Map<String, Object>> parts = new ArrayList<>();
                Map<String, Object> one = b.table("orderParts").get(amount(num(r.field("DFCXSFVGVBT"))));
                if (r.field("VHSBZDHFRA") != null) parts.addAll(where(b, "orderParts", "order", amount(num(r.field("VHSBZDHFRA")))));
                else if (one != null) parts.add(one);
                parts.removeIf(p -> !"inProgress".equals(p.get("state")));
                if (parts.isEmpty()) return BackEnd.Reply.message("القسط غير موجود");
                if (!pay(u, "pointAmount", parts.stream().mapToDouble(p -> num(p.get("price"))).sum())) return BackEnd.Reply.message(NO_BALANCE);
                for (Map<String, Object> p : parts) {
                    p.put("state", "done");
                    p.put("paymentDate", day(Instant.now()));
                }
                return BackEnd.Reply.data(balances(u));
            });
        }
        on(b, "/api/1B4822E2EC2010FC19E0EFB6/{id}", r -> {
            Map<String, Object> u = user(b, r.field("SXHBBSHBDHSEJD"));
            Map<String, Object> p = b.table("products").get(amount(num(r.params.get(0))));
            if (u == null || p == null) return BackEnd.Reply.message("العرض غير موجود");
            int months = Math.max(1, (int) num(r.field("SNBXSBCJDNEF")));
            return placeOrder(b, u, List.of(line(p, 1, null, null)), months);
        });
        on(b, "/api/DD4A5DD1C3AEE51F5B8BD18B", r -> {
            Map<String, Object> u = actor(b, r);
            Map<String, Object> p = b.table("products").get(amount(num(r.field("HVSHXBEJF"))));
            if (u == null || p == null) return BackEnd.Reply.message("المنتج غير موجود");
            return placeOrder(b, u, List.of(line(p, 1, null, null)), Math.max(1, (int) num(b.settings.getOrDefault("instalments", "3"))));
        });
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> lines(Object json) {
        return json instanceof List ? (List<Map<String, Object>>) json : List.of();
    }

    static List<Map<String, Object>> products(BackEnd b, java.util.function.Predicate<Map<String, Object>> which) {
        return all(b, "products").stream().filter(which).map(p -> {
            Map<String, Object> v = new LinkedHashMap<>(p);
            v.put("id", num(p.get("id")));
            v.put("prix", num(p.get("prix")));
            v.put("amount", p.get("amount") == null ? amount(num(p.get("prix"))) : str(p.get("amount")));
            return v;
        }).sorted((x, y) -> Double.compare(num(x.get("id")), num(y.get("id")))).collect(Collectors.toList());
    }

    static Map<String, Object> line(Map<String, Object> p, int quantity, Object color, Object size) {
        return map("product_id", amount(num(p.get("id"))), "name", str(p.get("name")), "price", num(p.get("prix")), "image", str(p.get("img")),
                "quantity", quantity, "color", color == null ? "" : str(color), "size", size == null ? "" : str(size),
                "categoryType", str(p.get("type")), "kind", str(p.get("kind")));
    }

    static List<Map<String, Object>> cart(BackEnd b, Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : where(b, "carts", "user", id(u))) {
            Map<String, Object> p = b.table("products").get(str(c.get("product")));
            if (p == null) continue;
            Map<String, Object> v = line(p, (int) num(c.get("quantity")), c.get("color"), c.get("size"));
            v.put("id", num(c.get("id")));
            out.add(v);
        }
        return out;
    }

    /** The posted cart lines become an order; loans (kind pret) are split into instalments. */
    static BackEnd.Reply order(BackEnd b, BackEnd.Request r) {
        Map<String, Object> u = user(b, str(r.json.get("userId")));
        if (u == null) return BackEnd.Reply.message("المستخدم غير موجود");
        if (!AccountRoutes.pin(u, r.field("password"))) return BackEnd.Reply.message(AccountRoutes.BAD_PASSWORD);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> q : lines(r.json.get("products"))) {
            Map<String, Object> c = b.table("carts").get(amount(num(q.get("id"))));
            Map<String, Object> p = c == null ? null : b.table("products").get(str(c.get("product")));
            if (p == null || !id(u).equals(c.get("user"))) continue;
            items.add(line(p, Math.max(1, (int) num(q.get("quantity"))), c.get("color"), c.get("size")));
        }
        if (items.isEmpty()) return BackEnd.Reply.message("السلة فارغة");
        boolean loan = items.stream().anyMatch(i -> "pret".equals(i.get("kind")));
        // Paid in n months (fifthField of the instalment form): the total rises by n x 10 %, in n equal parts.
        int months = (int) num(r.json.get("fifthField"));
        double sum = items.stream().mapToDouble(i -> num(i.get("price")) * num(i.get("quantity"))).sum();
        BackEnd.Reply reply = months > 1 ? placeOrder(b, u, items, months, Math.floor(Math.floor(sum * (1 + months / 10.0)) / months) * months)
                : placeOrder(b, u, items, loan ? Math.max(1, (int) num(b.settings.getOrDefault("instalments", "3"))) : 1, sum);
        if ("".equals(reply.message)) {
            b.table("carts").values().removeIf(c -> id(u).equals(c.get("user")));
            // The cart screen reads a data.success as "verify your phone first"; a placed order has none.
            ((Map<?, ?>) reply.data).remove("success");
        }
        return reply;
    }

    /** An instalment date as the parts list reads it (yyyy-MM-dd HH:mm:ss). */
    static String day(Instant t) {
        return t.toString().substring(0, 19).replace('T', ' ');
    }

    static BackEnd.Reply placeOrder(BackEnd b, Map<String, Object> u, List<Map<String, Object>> items, int parts) {
        return placeOrder(b, u, items, parts, items.stream().mapToDouble(i -> num(i.get("price")) * num(i.get("quantity"))).sum());
    }

    static BackEnd.Reply placeOrder(BackEnd b, Map<String, Object> u, List<Map<String, Object>> items, int parts, double total) {
        double first = Math.ceil(total / parts);
        if (!pay(u, "pointAmount", first)) return BackEnd.Reply.message(parts > 1 ? "رصيدك غير كافي لتسديد الدفعة الأولى" : NO_BALANCE);
        String ref = "CMD-" + newId().substring(16);
        Map<String, Object> o = insertNum(b, "orders", map("user", id(u), "orderRef", ref, "totalPrice", total, "state", parts > 1 ? "inProgress" : "paid",
                "type", parts > 1 ? "pret" : "delivery", "categoryType", str(items.get(0).get("categoryType")), "items", items));
        for (int i = 0; i < parts; i++) {
            double price = i == 0 ? first : Math.ceil((total - first) / Math.max(1, parts - 1));
            insertNum(b, "orderParts", map("order", str(o.get("id")), "orderRef", ref, "price", amount(price), "state", i == 0 ? "done" : "inProgress",
                    "paymentDate", day(Instant.now().plusSeconds(2592000L * i)), "type", parts > 1 ? "pret" : "delivery"));
        }
        Map<String, Object> data = balances(u);
        data.put("success", "true");
        return BackEnd.Reply.data(data);
    }
}
