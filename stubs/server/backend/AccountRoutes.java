// Part of the back-end stand-in (BackEnd): sign-in (phone, e-mail, e-mail code, Google, Facebook),
// registration, password reset, terms, the blocked screen, logout, the profile (name, photo,
// Facebook / e-mail / phone links, password, identity details, VIP), missions, referred users, the
// history, the store and the wallet. Users: table users {id, nomprenom, numerotele, email,
// password, codeparrainage, parent, diamondAmount, pointAmount, IDfacebook, googleId, block,
// blockReason, deleting, info, pin (the identity details' PIN), ...}; a user with block (days) set gets the "isBlock" envelope at
// sign-in. Every code "sent" (SMS or e-mail) is kept in table codes under its recipient (phone
// digits or address): {to, code, sent}; settings smsLimit caps the sends.
package backend;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import static backend.FeedRoutes.*;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static final String NO_USER = "المستخدم غير موجود";
    static final String BAD_PASSWORD = "كلمة السر غير صحيحة";

    static void register(BackEnd b) {
        b.settings.putIfAbsent("googleClientId", "client-" + Integer.toHexString(System.identityHashCode(b)));
        // The cash-out method the splash hands out: "halapay" for Hala Pay, anything else card or Zain Cash.
        b.settings.putIfAbsent("conversion", "cards");
        signIn(b);
        profile(b);
        wallet(b);
    }

    static void on(BackEnd b, String path, BackEnd.Handler handler) {
        b.on(path, r -> {
            seed(b);
            return handler.handle(r);
        });
    }

    /** Catalogues no app call creates (badges, frames, special codes, missions), if a test left them empty. */
    static void seed(BackEnd b) {
        CommerceRoutes.seedRows(b, "badges", map("id", 1, "urlicon", b.url() + "files/badge1.png", "prix", "100"),
                map("id", 2, "urlicon", b.url() + "files/badge2.png", "prix", "300"));
        CommerceRoutes.seedRows(b, "borders", map("id", 1, "image", b.url() + "files/border1.png", "price", "200"),
                map("id", 2, "image", b.url() + "files/border2.png", "price", "500"));
        CommerceRoutes.seedRows(b, "specialCodes", map("id", 1, "price", 500, "codeparrainageSpecial", "777777"),
                map("id", 2, "price", 900, "codeparrainageSpecial", "999999"));
        CommerceRoutes.seedRows(b, "missions", map("id", 1, "description", "أكمل ملفك الشخصي", "code", "profile"),
                map("id", 2, "description", "ادعُ صديقا", "code", "invite"));
    }

    // ---- sign-in and registration ----

    static void signIn(BackEnd b) {
        on(b, "/api/6CA03771EC91547BA66907A9", r -> ok("hjfbvhdbvdaezrf", b.settings.get("googleClientId")));
        // Phone (or e-mail when DZPSLDEF1220 is "email") and password.
        on(b, "/api/01F07A0EA295C8C6FA455ED4", r -> {
            String login = r.field("S52DE4C5FRFD");
            Map<String, Object> u = "email".equals(r.field("DZPSLDEF1220")) ? by(b, "email", login) : byPhone(b, login);
            if (u == null || !password(u, r.field("PDIEJOLSQDEZR41"))) return BackEnd.Reply.message("بيانات الدخول غير صحيحة");
            return session(b, u, r.field("DS5F4GTGTFHY"));
        });
        // Google account (JHIU6525IJU: its id, MPKKZJS45SD: its address), or an address and the code sent to it.
        on(b, "/api/F440455555AD5230475FE24F", r -> {
            String googleId = r.field("JHIU6525IJU");
            if (googleId != null) {
                Map<String, Object> u = by(b, "googleId", googleId);
                if (u == null) u = by(b, "email", r.field("MPKKZJS45SD"));
                return u == null ? ok("success", "false") : session(b, u, r.field("DS54CF52FRVT"));
            }
            String email = r.field("FMHPGL21FR0E");
            Map<String, Object> u = by(b, "email", email);
            if (u == null) return ok("success", "false");
            if (!codeOk(b, email, r.field("TROZLKSC1EGVF"))) return ok("success", "invalidCode");
            return session(b, u, r.field("DS54CF52FRVT"));
        });
        on(b, "/api/E663ED43903E33CE5360A988", r -> {
            Map<String, Object> u = facebook(b, r.field("DG05X4SWQCFRG"));
            return u == null ? ok("success", "false") : session(b, u, r.field("UJ2HY1GTFR4D2S"));
        });
        // Facebook sign-up: id, name, date, sponsor code, address.
        on(b, "/api/57EDC9E1736E06E607BB0CCA", r -> {
            String fbId = r.field("B5214QIJ23RZS");
            if (facebook(b, fbId) != null) return ok("success", "true");
            Map<String, Object> u = newUser(b, r.field("SPO32GFTRSZ"), r.field("MP5DC63FEX"));
            u.put("IDfacebook", fbId);
            u.put("email", r.field("U7YDFRGVJH5GR"));
            return session(b, u, r.field("C5V241FR6GTT"));
        });
        // A user by sponsor code (UM.GetUserByParrain, field SDC54XEFRBGVF); replaces CommerceRoutes'
        // entry, registered earlier, which reads MK's field. The login choice reads existe.
        on(b, "/api/A53A934A67844C30A5C2475A", r -> {
            BackEnd.Reply reply = CommerceRoutes.byCode(b, r.field("SDC54XEFRBGVF"), false);
            cast(reply.data).put("existe", String.valueOf(!cast(reply.data).containsKey("success")));
            return reply;
        });
        on(b, "/api/CAC3D5283A675F35093D1A92", r -> {
            String key = r.field("VF4G58TFRDE2ZQA");
            Map<String, Object> u = facebook(b, key);
            if (u == null) u = by(b, "nomprenom", key);
            return u == null ? ok("existe", "false") : session(b, u, null, "existe", "true");
        });
        // Codes for signing up by phone or e-mail, signing in by e-mail and resetting a password.
        on(b, "/api/sntat/sendCodeSMS2", r -> {
            String to = digits(r.field("prefix") + r.field("phone"));
            return ok("success", byPhone(b, to) != null ? "numTelExiste" : sendCode(b, to) ? "true" : "false");
        });
        on(b, "/api/sntat/sendCodeEmail", r -> {
            String to = r.field("email");
            return ok("success", by(b, "email", to) != null ? "accountExist" : sendCode(b, to) ? "true" : "false");
        });
        on(b, "/api/sntat/sendCodeToGmail", r -> {
            String to = r.field("email");
            return ok("success", by(b, "email", to) == null ? "accountNotExist" : sendCode(b, to) ? "true" : "false");
        });
        on(b, "/api/sntat/sendCodeSMS", r -> {
            String to = digits(r.field("prefix") + r.field("number"));
            return ok("success", byPhone(b, to) == null ? "accountNotExist" : sendCode(b, to) ? "true" : "false");
        });
        on(b, "/api/sntat/sendCodeSMSEmail", r -> {
            String to = r.field("input");
            if (by(b, "email", to) == null) return ok("success", "accountNotExist");
            return sendCode(b, to) ? ok("message", "تم إرسال الرمز إلى بريدك الإلكتروني") : ok("success", "false");
        });
        // The registration form: name, phone, password, date, sponsor code, SMS code.
        on(b, "/api/63301A9D46CBFD50D2211818", r -> {
            String phone = digits(r.field("FEFRRD5SD4X"));
            if (byPhone(b, phone) != null) return ok("success", "accountExist");
            if (!codeOk(b, phone, r.field("DGR5F4G5HYBTFD"))) return ok("success", "false");
            Map<String, Object> u = newUser(b, r.field("DSFR4GTFDSZX"), r.field("OLIJU2H1RD2F1"));
            u.put("numerotele", Long.parseLong(phone));
            u.put("password", r.field("S54Z6DX4HTYH"));
            return session(b, u, r.field("SIOL540OKIGH"));
        });
        // The same form by e-mail: name, address, date, sponsor code, password, code.
        on(b, "/api/3552E9CD7D4AFCF27C53D6D9", r -> {
            String email = r.field("IOMJHGKVT4GFVD");
            if (by(b, "email", email) != null) return ok("success", "accountExist");
            if (!codeOk(b, email, r.field("RCDSMLFPBGTB10"))) return ok("success", "false");
            Map<String, Object> u = newUser(b, r.field("DPOLKI3U2JYGTR"), r.field("NJUHYGTFD21C5E"));
            u.put("email", email);
            u.put("password", r.field("BPLFPRSZXSDZ"));
            return session(b, u, r.field("GTS52D4XQAZD"));
        });
        // Google sign-up: account id, key, name, address, date, sponsor code, picture.
        on(b, "/api/D5ACC4BE0D08B1B73F26BAAC", r -> {
            String email = r.field("YDE5S2F4ERV");
            if (by(b, "email", email) != null || by(b, "googleId", r.field("DF55DSF258SD")) != null) return ok("loginerror", "1");
            Map<String, Object> u = newUser(b, r.field("NJHJI586KI7PO"), r.field("HKNJK54K5JK54"));
            u.put("googleId", r.field("DF55DSF258SD"));
            u.put("email", email);
            u.put("image", str(r.field("C53TGFR4D21SZQ")));
            return session(b, u, r.field("DV47CFRNJUKF"));
        });
        // The e-mail code screen: a code sent by sendCodeEmail opens an account for that address.
        on(b, "/api/login/checkValidationCode", r -> {
            Map<String, Object> c = b.table("codes").values().stream()
                    .filter(x -> str(x.get("to")).contains("@") && str(x.get("code")).equals(r.field("code"))).findFirst().orElse(null);
            if (c == null) return ok("success", "invalidCode");
            String email = str(c.get("to"));
            if (by(b, "email", email) != null) return ok("loginerror", "1");
            c.remove("code");
            Map<String, Object> u = newUser(b, email, r.field("codePere"));
            u.put("email", email);
            return session(b, u, null);
        });
        // New password with the code sent to the phone or address (channel "phone" or "email").
        // The app reads only the HTTP status, so a wrong code is a 400.
        on(b, "/api/33E9880EB72F26D10D1B93B4", r -> {
            boolean phone = "phone".equals(r.field("TR543ZXDSZCFLO"));
            String to = phone ? digits(r.field("ZPLRDMVFG10S")) : r.field("ZPLRDMVFG10S");
            Map<String, Object> u = phone ? byPhone(b, to) : by(b, "email", to);
            if (u == null || !codeOk(b, to, r.field("SDC0524SVGTFR"))) {
                BackEnd.Reply wrong = BackEnd.Reply.message("رمز خاطئ");
                wrong.code = 400;
                return wrong;
            }
            u.put("password", r.field("SZD54ZE58V40"));
            return done();
        });
        // A new identity PIN with the code sent to the saved mobile (account verification screen).
        on(b, "/api/DSQDQUPDTJKQSD", r -> {
            Map<String, Object> u = user(b, r.field("GDFGDFGDD"));
            String to = digits(r.field("ZPLRDMVFG10S"));
            if (u == null || !codeOk(b, to, r.field("SDC0524SVGTFR"))) return ok("password", "incorrect");
            u.put("pin", r.field("SZD54ZE58V40"));
            return done();
        });
        // Terms accepted (the version), or the account's deletion asked for.
        on(b, "/api/17BFF047DB575B696B0FBBF7/{id}", r -> {
            Map<String, Object> u = user(b, r.params.get(0));
            if (u == null) return BackEnd.Reply.message(NO_USER);
            u.put("confirmCondition", r.field("GVSXHVDCHDCBR"));
            return ok("confirmCondition", str(u.get("confirmCondition")));
        });
        on(b, "/api/sntat/sendContactRequest", r -> {
            Map<String, Object> u = user(b, r.field("codeParrainage"));
            if (u == null) return BackEnd.Reply.message(NO_USER);
            u.put("deleting", "true");
            insert(b, "deletionRequests", map("user", id(u), "name", r.field("name")));
            return done();
        });
        on(b, "/api/3C4EDCA4951B0839944A9398", r -> {
            Map<String, Object> u = user(b, r.field("HBHBGJHVGFCT"));
            return ok("block_data", u == null ? "" : str(u.get("blockReason")));
        });
        on(b, "/api/BA06CC43151D97AA8A823475/{id}", r -> {
            Map<String, Object> u = user(b, r.params.get(0));
            if (u != null) u.remove("token");
            return done();
        });
    }

    // ---- profile ----

    static void profile(BackEnd b) {
        on(b, "/api/E2C8AE965193DEA155284587/{id}", r -> {
            Map<String, Object> u = user(b, r.params.get(0));
            if (u == null) return BackEnd.Reply.message(NO_USER);
            String parent = str(u.get("parent"));
            return ok("success", str(u.get("password")).isEmpty() ? "false" : "true", "codePere", parent.isEmpty() ? "none" : parent);
        });
        // The user's own record (balances; remember_token while VIP).
        on(b, "/api/F4D82F3EFA03EB5DB564E0C3/{id}", r -> {
            Map<String, Object> u = user(b, r.params.get(0));
            return u == null ? BackEnd.Reply.message(NO_USER) : BackEnd.Reply.data(view(u));
        });
        on(b, "/api/CD1B918C9EDE08B7B2832DB8/{id}", r -> {
            Map<String, Object> u = user(b, r.params.get(0));
            if (u == null) return BackEnd.Reply.message(NO_USER);
            u.put("nomprenom", r.field("MP43RF3XSQFE"));
            return ok("nomprenom", str(u.get("nomprenom")));
        });
        on(b, "/api/13C157A3EF982C2BBAB3DCB3", r -> {
            Map<String, Object> u = user(b, r.field("XS4EFFR5JJ20"));
            List<String> urls = files(b, r);
            if (u == null || urls.isEmpty()) return BackEnd.Reply.message(NO_USER);
            u.put("image", urls.get(0));
            return ok("image", urls.get(0), "date", LocalDate.now().toString());
        });
        on(b, "/api/AD15A28F5E776B4616448619/{id}", r -> {
            Map<String, Object> u = user(b, r.params.get(0));
            String fbId = r.field("DC54FVGTRFEDDZ");
            Map<String, Object> other = facebook(b, fbId);
            if (u == null || other != null && other != u) return BackEnd.Reply.message("حساب موجود");
            if (!pin(u, r.field("SXHBBSHBDHSEJD"))) return BackEnd.Reply.message(BAD_PASSWORD);
            u.put("IDfacebook", fbId);
            return ok("IDfacebook", fbId);
        });
        on(b, "/api/A385FD7615B230FC09BF0A32/{id}", r -> {
            Map<String, Object> u = user(b, r.params.get(0));
            if (u != null) u.remove("IDfacebook");
            return done();
        });
        // Adding an address: the code goes to it, then address, password and code are checked.
        on(b, "/api/sntat/sendCodeToGmailProfil", r -> {
            String to = r.field("url");
            if (by(b, "email", to) != null) return ok("success", "accountExist");
            return sendCode(b, to) ? ok("message", "تم إرسال الرمز إلى " + to) : ok("success", "false");
        });
        on(b, "/api/FFCE3032B4DE555559B949F6/{id}", r -> {
            Map<String, Object> u = user(b, r.params.get(0));
            String email = r.field("SDCCE8VF7G48R");
            if (u == null || !password(u, r.field("XCSDS5FRGBV")) || !pin(u, r.field("SXHBBSHBDHSEJD"))) return BackEnd.Reply.message(BAD_PASSWORD);
            if (!codeOk(b, email, r.field("FTR556EZ3Q0"))) return BackEnd.Reply.message("رمز خاطئ");
            u.put("email", email);
            return ok("email", email);
        });
        // Adding a phone: prefix and number, sponsor code, password; then the code (AddPhoneActivity).
        on(b, "/api/sntat/sendSMSPhoneRequest", r -> phoneCode(b, user(b, r.field("codeParrainage")), r.field("password"),
                r.field("prefix") + r.field("country")));
        on(b, "/api/3428B4D357EE2DDD27B23CC2/{id}", r -> {
            Map<String, Object> u = user(b, r.params.get(0));
            String phone = digits(r.field("SMP56BG9F623D"));
            if (u == null || byPhone(b, phone) != null) return ok("success", "false");
            if (!codeOk(b, phone, r.field("OLKI5JUGFR4D"))) return ok("success", "invalidCode");
            u.put("numerotele", Long.parseLong(phone));
            if (str(u.get("password")).isEmpty()) u.put("password", r.field("SZQZER4GHHY"));
            return ok("numerotele", phone);
        });
        // Changing the phone: number and password, then the code (ChangePhoneActivity).
        on(b, "/api/7CF7DDE8C7505407A4FA9544/{id}", r -> phoneCode(b, user(b, r.params.get(0)), r.field("BGJUO5KI456UJY"),
                r.field("CDV25GH4TD5REFDS")));
        on(b, "/api/6B126C33D65242BB4BFCF08D/{id}", r -> {
            Map<String, Object> u = user(b, r.params.get(0));
            String phone = digits(r.field("F4S545G4TFR5GSZ"));
            if (u == null || byPhone(b, phone) != null) return ok("success", "numTelExiste");
            if (!codeOk(b, phone, r.field("Q54R7HMNUCKM608E"))) return ok("success", "false");
            u.put("numerotele", Long.parseLong(phone));
            return ok("success", phone);
        });
        // The profile's password change reads only the HTTP status, so a wrong old password is a 400.
        on(b, "/api/0593D3643B0E80A8AF07ED48", r -> {
            Map<String, Object> u = user(b, r.field("XS4EFFR5JJ20"));
            if (u == null || !password(u, r.field("FTR556EZ3Q0"))) {
                BackEnd.Reply wrong = BackEnd.Reply.message(BAD_PASSWORD);
                wrong.code = 400;
                return wrong;
            }
            u.put("password", r.field("GVSHXVDXHEJDB"));
            return done();
        });
        // Identity details: saved, read back with the password, updated (with a new password).
        on(b, "/api/70F1B9856E915BD6D676BE63", r -> {
            Map<String, Object> u = user(b, r.field("GXVHSEVDJHSD"));
            if (u == null) return BackEnd.Reply.message(NO_USER);
            u.put("info", info(r, r.field("KXJNDKQLWXSKD")));
            u.put("pin", r.field("DHBCHMDBCHED"));
            return done();
        });
        on(b, "/api/ABC2D6524579851014719797", r -> {
            Map<String, Object> u = user(b, r.field("GXVHSEVDJHSD"));
            if (u == null || !pin(u, r.field("DHBCHMDBCHED"))) return ok("password", "incorrect");
            Object info = u.get("info");
            return BackEnd.Reply.data(info == null ? map() : new LinkedHashMap<>(cast(info)));
        });
        on(b, "/api/87AF16D79008F2A1A7A6E408", r -> {
            Map<String, Object> u = user(b, r.field("GXVHSEVDJHSD"));
            if (u == null || !pin(u, r.field("DHBCHMDBCHED"))) return ok("password", "incorrect");
            String birth = r.field("VHBXHSZBDHJSE");
            if (birth != null) u.put("pin", r.field("KXJNDKQLWXSKD"));
            u.put("info", info(r, birth != null ? birth : r.field("KXJNDKQLWXSKD")));
            return done();
        });
        on(b, "/api/AZ1EA2ZA1ZZ2Z23/{id}", r -> {
            Map<String, Object> u = user(b, r.params.get(0));
            double price = num(b.settings.getOrDefault("vipPrice", "1000"));
            if (u == null || !pay(u, "pointAmount", price)) return BackEnd.Reply.message(NO_BALANCE);
            u.put("remember_token", LocalDate.now().plusDays(30).toString());
            history(b, u, price, "VIP", "debit", "vip");
            return done();
        });
        on(b, "/api/TGRFEIJKCNDJFED56S4DCSDE", r -> {
            Map<String, Object> u = user(b, r.field("GFDGYZHSJBDCHVF"));
            return ok("tasks", all(b, "missions"), "userTasks", u == null ? List.of() : where(b, "userTasks", "user", id(u)));
        });
        // Users who signed up with this user's sponsor code, paged under meta.
        on(b, "/api/429EBF34ABFEA4286702221F/{id}", r -> {
            Map<String, Object> u = user(b, r.params.get(0));
            List<Map<String, Object>> rows = u == null ? List.of() : where(b, "users", "parent", u.get("codeparrainage"));
            return BackEnd.Reply.data(page(b, r, rows.stream().map(c -> map("nomprenom", str(c.get("nomprenom")), "image", str(c.get("image")),
                    "etat", str(c.get("etat")), "created_at", str(c.get("created_at")), "badge", str(c.get("badge")))).collect(Collectors.toList())));
        });
        // History (table historiques), all or of the chosen types (HCDBHJBDCBCED), paged.
        BackEnd.Handler history = r -> {
            Map<String, Object> u = user(b, r.field("HJBDXJEDBGEJ"));
            Object types = r.json.get("HCDBHJBDCBCED");
            List<Map<String, Object>> rows = u == null ? List.of() : where(b, "historiques", "user", id(u)).stream()
                    .filter(h -> !(types instanceof List) || ((List<?>) types).isEmpty() || ((List<?>) types).contains(h.get("type")))
                    .map(h -> {
                        Map<String, Object> v = new LinkedHashMap<>(h);
                        v.put("created_at", map("$date", map("$numberLong", str(h.get("ms")))));
                        return v;
                    }).collect(Collectors.toList());
            return ok("historiques", page(b, r, rows));
        };
        on(b, "/api/F27FF4B6EAEEA2A2F6FDB172", history);
        on(b, "/api/7B5F8808EEB561D85F57EE23", history);
    }

    // ---- store and wallet ----

    static void wallet(BackEnd b) {
        on(b, "/api/store/getAllListStore", r -> {
            Map<String, Object> u = user(b, r.field("userId"));
            List<Object> mine = u == null ? List.of() : set(u, "badges");
            return ok("stock", all(b, "badges").stream().filter(x -> mine.contains(str(x.get("id")))).collect(Collectors.toList()),
                    "store", all(b, "badges").stream().filter(x -> !mine.contains(str(x.get("id")))).collect(Collectors.toList()));
        });
        on(b, "/api/store/buyIconFromStore", r -> buy(b, r, user(b, r.field("userId")), r.field("password"), "badges",
                r.field("itemId"), "prix", u -> {
                    set(u, "badges").add(r.field("itemId"));
                    u.put("badge", str(b.table("badges").get(r.field("itemId")).get("urlicon")));
                }));
        on(b, "/api/934B6A27E17AB8CE1FDB87DA", r -> {
            Map<String, Object> u = user(b, r.field("BSHXNBJXBDEJE"));
            List<Object> mine = u == null ? List.of() : set(u, "borders");
            return ok("paidBorders", all(b, "borders").stream().filter(x -> mine.contains(str(x.get("id")))).collect(Collectors.toList()),
                    "unpaidBorders", all(b, "borders").stream().filter(x -> !mine.contains(str(x.get("id")))).collect(Collectors.toList()));
        });
        on(b, "/api/F60BD86252E034AEF2DA74BC", r -> buy(b, r, user(b, r.field("BXHBXDHEFRK")), r.field("SXHBBSHBDHSEJD"), "borders",
                r.field("BNXSHBDHDCBDF"), "price", u -> set(u, "borders").add(r.field("BNXSHBDHDCBDF"))));
        // Wearing an owned frame; the reply is a notice.
        on(b, "/api/4369AB9C7EC1C1B04731A305", r -> {
            Map<String, Object> u = user(b, r.field("BXHBXDHEFRK"));
            Map<String, Object> border = b.table("borders").get(str(r.field("BNXSHBDHDCBDF")));
            if (u == null || border == null || !set(u, "borders").contains(str(r.field("BNXSHBDHDCBDF")))) return BackEnd.Reply.message("الإطار غير متوفر");
            u.put("border", str(border.get("image")));
            return BackEnd.Reply.message("تم تغيير الإطار");
        });
        on(b, "/api/AECEC9D1334EE5469AF5C9B0", r -> ok("codeparrainages", all(b, "specialCodes").stream()
                .filter(c -> c.get("owner") == null).collect(Collectors.toList())));
        on(b, "/api/16EF3C2F4819FE5E9AC1D0FD", r -> buy(b, r, user(b, r.field("ADjhXxh22G")), r.field("SXHBBSHBDHSEJD"), "specialCodes",
                r.field("sajhnsajkzsz"), "price", u -> {
                    Map<String, Object> c = b.table("specialCodes").get(r.field("sajhnsajkzsz"));
                    c.put("owner", id(u));
                    u.put("codeparrainageSpecial", str(c.get("codeparrainageSpecial")));
                }));
        // Phone recharge with a card of the shop (table products): phone, user, card, date, password.
        on(b, "/api/8D7FDE21E3F7EB19F6FC63D4", r -> buy(b, r, user(b, r.field("IG75JUDES021EZ")), r.field("SXHBBSHBDHSEJD"), "products",
                r.field("OLJHUY2GTF1D36"), "prix", u -> insert(b, "recharges", map("user", id(u), "phone", r.field("Y147E047FREDE"),
                        "card", r.field("OLJHUY2GTF1D36")))));
        // Points to diamonds (settings diamantparpoint), points to a friend.
        on(b, "/api/sntat/sendRequestToConvert", r -> {
            Map<String, Object> u = user(b, r.field("userId"));
            double points = num(r.field("amount"));
            if (u == null || points <= 0 || !pay(u, "pointAmount", points)) return BackEnd.Reply.message(NO_BALANCE);
            add(u, "diamondAmount", points * num(b.settings.getOrDefault("diamantparpoint", "1")));
            history(b, u, points, "تحويل النقاط", "debit", "conversion");
            return balances(b, u);
        });
        on(b, "/api/sntat/postHistorique", r -> {
            Map<String, Object> u = user(b, r.field("visitedId"));
            Map<String, Object> friend = user(b, r.field("friendId"));
            double points = num(r.field("amount"));
            if (u == null || friend == null || friend == u) return ok("message", NO_USER);
            if (!pin(u, r.field("password"))) return ok("message", BAD_PASSWORD);
            if (points <= 0 || !pay(u, "pointAmount", points)) return ok("message", NO_BALANCE);
            add(friend, "pointAmount", points);
            history(b, u, points, "إرسال نقاط", "debit", "transfert");
            history(b, friend, points, "استلام نقاط", "credit", "transfert");
            HomeRoutes.notify(b, friend, str(u.get("nomprenom")) + " أرسل لك " + amount(points) + " نقطة", "points", "montant", amount(points), "accepte", true);
            return balances(b, u);
        });
        // Cash out (Zain Cash, Hala, card): the amount leaves the points; an account needs a phone.
        BackEnd.Handler cashOut = r -> {
            Map<String, Object> u = user(b, r.field("userId"));
            if (u == null) return ok("message", NO_USER);
            if (r.field("password") != null && !pin(u, r.field("password"))) return ok("message", BAD_PASSWORD);
            if (str(u.get("numerotele")).isEmpty()) return ok("success", "false");
            double amount = num(r.field("amount"));
            if (!pay(u, "pointAmount", amount)) return ok("message", NO_BALANCE);
            Map<String, Object> row = new LinkedHashMap<>(r.fields);
            row.remove("password");
            row.put("user", id(u));
            insert(b, "cashOuts", row);
            history(b, u, amount, "سحب", "debit", "cashout");
            return balances(b, u);
        };
        for (String path : new String[]{"postCarteInfo", "postCarteInfoImage", "postCarteInfoZain", "postCarteInfoZainImage", "postCarteInfoHala"}) {
            on(b, "/api/sntat/" + path, cashOut);
        }
        // The receipt picture; the app reads the stored picture's address as the whole reply.
        on(b, "/api/sntat/uploadImageZain", r -> {
            List<String> urls = files(b, r);
            return urls.isEmpty() ? BackEnd.Reply.message("لا توجد صورة") : ok("image", urls.get(0));
        });
    }

    // ---- helpers ----

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    /** The user whose key holds value (ignoring case). */
    static Map<String, Object> by(BackEnd b, String key, String value) {
        if (value == null || value.trim().isEmpty()) return null;
        return b.table("users").values().stream().filter(u -> value.trim().equalsIgnoreCase(str(u.get(key)))).findFirst().orElse(null);
    }

    static Map<String, Object> byPhone(BackEnd b, String phone) {
        String d = digits(phone);
        if (d.isEmpty()) return null;
        return b.table("users").values().stream().filter(u -> d.equals(digits(str(u.get("numerotele"))))).findFirst().orElse(null);
    }

    static Map<String, Object> facebook(BackEnd b, String key) {
        Map<String, Object> u = by(b, "IDfacebook", key);
        return u != null ? u : by(b, "email", key);
    }

    static boolean password(Map<String, Object> u, String given) {
        return given != null && !str(u.get("password")).isEmpty() && str(u.get("password")).equals(given);
    }

    /** The PIN the confirm popups ask for: the one set with the identity details, else the password. */
    static boolean pin(Map<String, Object> u, String given) {
        return u.get("pin") == null ? password(u, given) : str(u.get("pin")).equals(given);
    }

    static Map<String, Object> newUser(BackEnd b, String name, String parent) {
        String code;
        do {
            code = String.valueOf(ThreadLocalRandom.current().nextInt(10000000, 100000000));
        } while (user(b, code) != null);
        return insert(b, "users", map("nomprenom", str(name), "codeparrainage", code, "codeparrainageSpecial", "", "parent", str(parent),
                "diamondAmount", "0", "pointAmount", "0", "image", "", "badge", "", "border", "", "confirmCondition", "", "etat", "active"));
    }

    /** The record as the app reads it: no password, numerotele a number, balances as text. */
    static Map<String, Object> view(Map<String, Object> u) {
        Map<String, Object> v = new LinkedHashMap<>(u);
        v.remove("password");
        v.remove("info");
        String phone = digits(str(u.get("numerotele")));
        if (phone.isEmpty()) v.remove("numerotele");
        else v.put("numerotele", Long.parseLong(phone));
        v.put("diamondAmount", amount(num(u.get("diamondAmount"))));
        v.put("pointAmount", amount(num(u.get("pointAmount"))));
        return v;
    }

    /** The sign-in reply: token, rates (the two the callbacks floor as numbers), user, chat id. */
    static BackEnd.Reply session(BackEnd b, Map<String, Object> u, String date, Object... extra) {
        if ("true".equals(str(u.get("deleting")))) return ok("isDeleted", "true");
        if (num(u.get("block")) > 0) {
            // A blocked user (block: days): the envelope's status says so and its message is the
            // bare number of days; data gives the codes and a token for writing to support.
            u.putIfAbsent("tokenContact", newId());
            BackEnd.Reply blocked = new BackEnd.Reply();
            blocked.body = map("status", "isBlock", "message", (long) num(u.get("block")), "data", map("codeparrainage",
                    str(u.get("codeparrainage")), "codeparrainageSpecial", str(u.get("codeparrainageSpecial")), "tokenForContact", u.get("tokenContact")));
            return blocked;
        }
        if (date != null) u.put("tokenFB", date);
        u.put("token", newId());
        Map<String, Object> rates = CommerceRoutes.currency(b);
        rates.put("maxmontant", num(rates.get("maxmontant")));
        rates.put("diamantparpoint", num(rates.get("diamantparpoint")));
        Map<String, Object> data = map("token", u.get("token"), "currency", rates, "user", view(u), "HGSVXJHEDRKI", str(u.get("codeparrainage")));
        data.putAll(map(extra));
        return BackEnd.Reply.data(data);
    }

    /** Sends a new code to the recipient, unless settings smsLimit sends were made already. */
    static boolean sendCode(BackEnd b, String to) {
        if (to == null || to.isEmpty()) return false;
        Map<String, Object> c = b.table("codes").computeIfAbsent(to.trim(), k -> map("to", k, "sent", 0));
        int sent = (int) num(c.get("sent")) + 1;
        if (sent > num(b.settings.getOrDefault("smsLimit", "5"))) return false;
        c.put("sent", sent);
        c.put("code", String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
        c.put("created_at", now());
        return true;
    }

    /** True (and the code used up) when it is the last code sent to the recipient. */
    static boolean codeOk(BackEnd b, String to, String code) {
        Map<String, Object> c = to == null ? null : b.table("codes").get(to.trim());
        if (c == null || code == null || !code.trim().equals(str(c.get("code")))) return false;
        c.remove("code");
        return true;
    }

    /** A code for a new phone of the user, after the password. */
    static BackEnd.Reply phoneCode(BackEnd b, Map<String, Object> u, String password, String phone) {
        if (u == null || !pin(u, password)) return ok("success", "passwordIncorrect");
        String to = digits(phone);
        if (byPhone(b, to) != null) return ok("success", "numTelExiste");
        return ok("success", sendCode(b, to) ? "true" : "false");
    }

    static Map<String, Object> info(BackEnd.Request r, String birth) {
        return map("name", r.field("HBDCHJBDCHJD"), "firstName", r.field("HFBCDKEIQXVG"), "city", r.field("DCBJKFHBDKUFE"),
                "country", r.field("IKUJYHTGRFD"), "address", r.field("JYHTGRFDXCDE"), "gender", r.field("UOYHKDZNUEDR"), "dateBirth", birth);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    /** A row of the user's history; type is the kind the history screen's chips filter on. */
    static void history(BackEnd b, Map<String, Object> u, double amount, String transaction, String operation, String type) {
        insert(b, "historiques", map("user", id(u), "amount", amount(amount), "nature_transaction", operation, "type_operation", type,
                "transaction", transaction, "type", type, "ms", System.currentTimeMillis()));
    }

    /** The balances after a wallet move, with the rates the callbacks store alongside. */
    static BackEnd.Reply balances(BackEnd b, Map<String, Object> u) {
        Map<String, Object> data = CommerceRoutes.balances(u);
        data.put("currency", CommerceRoutes.rates(b));
        return BackEnd.Reply.data(data);
    }

    /** Pays an item of a table (price under priceKey) in points after the password; balances back. */
    static BackEnd.Reply buy(BackEnd b, BackEnd.Request r, Map<String, Object> u, String password, String table, String itemId,
                             String priceKey, java.util.function.Consumer<Map<String, Object>> give) {
        Map<String, Object> item = itemId == null ? null : b.table(table).get(itemId);
        if (u == null || item == null) return BackEnd.Reply.message("غير موجود");
        if (!pin(u, password)) return BackEnd.Reply.message(BAD_PASSWORD);
        double price = num(item.get(priceKey));
        if (!pay(u, "pointAmount", price)) return BackEnd.Reply.message(NO_BALANCE);
        give.accept(u);
        history(b, u, price, table, "debit", Map.of("badges", "badge", "borders", "badge", "specialCodes", "codeparrainage").getOrDefault(table, "recharge"));
        return ok("diamondAmount", amount(num(u.get("diamondAmount"))), "pointAmount", num(u.get("pointAmount")));
    }
}
