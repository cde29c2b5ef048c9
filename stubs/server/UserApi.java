// Stand-in for the app's HTTP backend, which can't be had here: the endpoints of the start and
// sign-in (config, user info, debug log, SMS code send/check, phone/token/password login,
// register and profile completion, set password, bind phone (saveInfo), country list, upload).
package server;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import static server.BackendServer.fail;
import static server.BackendServer.ok;

class UserApi {

    /** Third-party login types and the request/user field that carries their id. */
    private static final String[][] THIRD_PARTY_IDS = {
            {"facebook", "facebook_id"}, {"twitter", "twitter_id"}, {"google", "google_id"}, {"wechat", "unionid"}};

    private final BackendServer server;
    private final Store store;

    private UserApi(BackendServer server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(BackendServer server) {
        UserApi api = new UserApi(server);
        server.route("/api/room/getConfig", api::config);
        server.route("/api/user/getUserinfo", api::userInfo);
        server.route("/api/debug/log", api::debugLog);
        server.route("/api/user/sendCode", api::sendCode);
        server.route("/api/user/checkCode", api::checkCode);
        server.route("/api/user/isLoginNew", api::isLogin);
        server.route("/api/user/login", api::login);
        server.route("/api/user/fastLogin", api::login);
        server.route("/api/user/setPassword", api::setPassword);
        server.route("/api/user/saveInfo", api::saveInfo);
        server.route("/api/user/createUser", api::createUser);
        server.route("/api/user/registerNew", api::registerUser);
        server.route("/api/user/getUserNicknameHeadCountry", api::nicknameHeadCountry);
        server.route("/api/user/countryList", api::countryList);
        server.route("/api/user/upload", api::upload);
        server.route("/h5/authprompt.html", api::authPromptPage);
        for (String page : H5_PAGES) {
            server.route(page, api::h5Page);
        }
    }

    /** The H5 documents the app's addresses name; the part after '#' picks the page inside. */
    private static final String[] H5_PAGES = {"/h5", "/h5/html.html", "/h5/user.html", "/h5/sweetchat.html",
            "/h5/rank.html", "/h5/topic.html", "/h5/egg.html"};

    private static BackendServer.Upload html(String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>" + body + "</body></html>";
        return new BackendServer.Upload("page.html", "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** The privacy prompt of the first start: links to the agreement and the policy (same host, so
     *  they open inside the prompt). */
    Object authPromptPage(BackendServer.Request r) {
        return html("<h3>User agreement and privacy policy</h3>"
                + "<p>Before you go on, please read the <a href=\"/h5/#/user_protocol\">user agreement</a> and the "
                + "<a href=\"/h5/#/privacy_policy\">privacy policy</a>. They tell which data the app keeps and why.</p>");
    }

    /** A page of the H5 site (agreement, policy, rules, help...): its title is the part after
     *  "#/"; its buttons call the bridge the app registers (recharge, a room, the user's profile,
     *  another page, close), passing the room and the user's wowo id as the app expects. */
    Object h5Page(BackendServer.Request r) {
        String room = store.rooms.isEmpty() ? "" : ((JSONObject) store.rooms.get(0)).getString("room_id");
        return html("<h3 id=\"title\"></h3>"
                + "<p><button onclick=\"JumpPay.JumpPay()\">Recharge</button></p>"
                + "<p><button onclick=\"JumpRoom.JumpRoom('" + room + "')\">Enter room " + room + "</button></p>"
                + "<p><button onclick=\"ShowUserInfoDialog.ShowUserInfoDialog(GetWowoID.GetWowoID())\">My profile</button></p>"
                + "<p><button onclick=\"JumpUrl.JumpUrl(location.origin + '/h5/#/help')\">Help</button></p>"
                + "<p><button onclick=\"Finish.Finish()\">Close</button></p>"
                + "<script>document.getElementById('title').textContent ="
                + " decodeURIComponent(location.hash.replace(/^#\\/?/, '')) || 'home';</script>");
    }

    /** The user as the app's UserModel reads it; the stored password hash stays on the server. The IM
     *  service's profile of the user (name, avatar) follows what is handed back, as the app's server keeps it. */
    private static JSONObject view(JSONObject user) {
        MsgApi.im(user);
        JSONObject copy = new JSONObject(true);
        copy.putAll(user);
        copy.remove("password");
        return copy;
    }

    private JSONObject currentUser(BackendServer.Request r) {
        JSONObject user = store.user(r.get("user_id"));
        return user != null ? user : store.user(r.get("userid_new"));
    }

    /** A token from a passed code check fits a phone sent in full ("00"+area code+number) or bare. */
    private String tokenPhone(String token, String phone) {
        String issued = token == null ? null : store.tokens.get(token);
        if (issued == null || phone == null) {
            return null;
        }
        return issued.equals(phone) || issued.endsWith(phone) ? issued : null;
    }

    Object config(BackendServer.Request r) {
        return ok("", store.config);
    }

    Object userInfo(BackendServer.Request r) {
        JSONObject user = currentUser(r);
        if (HomeApi.banMessage(user) != null) {
            return fail(HomeApi.banMessage(user));
        }
        if (user == null) {
            return fail("User does not exist");
        }
        return ok("", view(user));
    }

    Object debugLog(BackendServer.Request r) {
        server.log("client debug log: url=" + r.raw("log_url") + " requestcode=" + r.raw("log_requestcode")
                + " param=" + r.raw("log_param"));
        return ok("", "");
    }

    /** Makes a new code for the phone, replacing any earlier one, and "sends" it to the log. */
    Object sendCode(BackendServer.Request r) {
        String phone = r.get("phone");
        if (phone == null) {
            return fail("Please enter your phone number");
        }
        String code = store.code();
        store.smsCodes.put(phone, code);
        server.log("SMS code for " + phone + ": " + code);
        return ok("Verification code sent", "");
    }

    /** The code last sent to the phone passes once and gives a token for the next step. */
    Object checkCode(BackendServer.Request r) {
        String phone = r.get("phone");
        String code = r.get("code");
        String sent = phone == null ? null : store.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            return fail("Verification code is incorrect");
        }
        store.smsCodes.remove(phone);
        String token = store.hex(16);
        store.tokens.put(token, phone);
        return ok("Verification passed", token);
    }

    /** Whether an account exists for the login id: code 0 none, 1 ready, 2 profile not completed. */
    Object isLogin(BackendServer.Request r) {
        String type = r.get("logintype");
        String id = r.get("id");
        JSONObject user = null;
        if ("phone".equals(type)) {
            user = store.userByPhone(id);
        } else {
            for (String[] pair : THIRD_PARTY_IDS) {
                if (pair[0].equals(type)) {
                    user = store.userByField(pair[1], id);
                }
            }
        }
        JSONObject data = new JSONObject(true);
        if (user == null) {
            data.put("code", 0);
        } else {
            data.put("code", user.getIntValue("is_imperfect") == 2 ? 2 : 1);
            data.put("wowo_id", user.getString("wowo_id"));
        }
        return ok("", data);
    }

    /** Token login (phone + token of a passed code check) or account + password login (psd is the
     *  MD5 the app sends; the account is the phone, bare or in full, the wowo id or the user id). */
    Object login(BackendServer.Request r) {
        String phone = r.get("phone");
        String token = r.get("token");
        if (token != null) {
            String issued = tokenPhone(token, phone);
            if (issued == null) {
                return fail("Verification has expired, please get a new code");
            }
            JSONObject user = store.userByPhone(issued);
            if (user == null) {
                return fail("User does not exist");
            }
            if (HomeApi.banMessage(user) != null) {
                return fail(HomeApi.banMessage(user));
            }
            user.put("login_type", "phone");
            return ok("Login succeeded", view(user));
        }
        String psd = r.get("psd");
        if (phone != null && psd != null) {
            for (JSONObject user : store.users.values()) {
                String userPhone = user.getString("phone");
                boolean account = phone.equals(user.getString("wowo_id")) || phone.equals(user.getString("user_id"))
                        || (userPhone != null && (userPhone.equals(phone) || (phone.length() >= 5 && userPhone.endsWith(phone))));
                if (account && psd.equalsIgnoreCase(user.getString("password"))) {
                    if (HomeApi.banMessage(user) != null) {
                        return fail(HomeApi.banMessage(user));
                    }
                    user.put("login_type", "password");
                    return ok("Login succeeded", view(user));
                }
            }
        }
        return fail("Incorrect account or password");
    }

    Object setPassword(BackendServer.Request r) {
        String issued = tokenPhone(r.get("token"), r.get("phone"));
        if (issued == null) {
            return fail("Verification has expired, please get a new code");
        }
        JSONObject user = store.userByPhone(issued);
        if (user == null) {
            return fail("User does not exist");
        }
        String password = r.get("password");
        if (password == null) {
            return fail("Password can't be empty");
        }
        user.put("password", password);
        return ok("Password set", "");
    }

    /** Saves fields of the signed-in user's profile. Here: binding a phone, which needs the token
     *  of a passed code check for that phone. */
    Object saveInfo(BackendServer.Request r) {
        JSONObject user = currentUser(r);
        if (user == null) {
            return fail("User does not exist");
        }
        String phone = r.get("phone");
        if (phone != null) {
            if (tokenPhone(r.get("token"), phone) == null) {
                return fail("Verification has expired, please get a new code");
            }
            JSONObject owner = store.userByPhone(phone);
            if (owner != null && owner != user) {
                return fail("This phone number is already bound to another account");
            }
            user.put("phone", phone);
        }
        // The match screen's switch: 1 others may match with the user, 0 not.
        String matchStatus = r.get("match_status");
        if ("0".equals(matchStatus) || "1".equals(matchStatus)) {
            user.put("match_status", Integer.parseInt(matchStatus));
        }
        return ok("Saved", view(user));
    }

    /** The account a sign-up request is for: the wowo id of an account still to be completed, a
     *  phone with the token of its passed code check, or a third-party id. Made when new. Null when
     *  the request proves none of them. */
    private JSONObject signUpAccount(BackendServer.Request r) {
        String wowoId = r.get("wowo_id");
        if (wowoId != null) {
            return store.userByWowoId(wowoId);
        }
        String phone = r.get("phone");
        if (phone != null) {
            String issued = tokenPhone(r.get("token"), phone);
            if (issued == null) {
                return null;
            }
            JSONObject user = store.userByPhone(issued);
            if (user == null) {
                user = store.newUser("phone");
                user.put("phone", issued);
            }
            return user;
        }
        for (String[] pair : THIRD_PARTY_IDS) {
            String id = r.get(pair[1]);
            if (id != null) {
                JSONObject user = store.userByField(pair[1], id);
                if (user == null) {
                    user = store.newUser(pair[0]);
                    user.put(pair[1], id);
                }
                return user;
            }
        }
        return null;
    }

    Object createUser(BackendServer.Request r) {
        JSONObject user = signUpAccount(r);
        if (user == null) {
            return fail("Verification has expired, please get a new code");
        }
        return ok("", view(user));
    }

    /** Completes the profile: nickname, sex, avatar, birthday, country, password. */
    Object registerUser(BackendServer.Request r) {
        String nickname = r.get("nickname");
        if (nickname == null) {
            return fail("Nickname can't be empty");
        }
        JSONObject user = signUpAccount(r);
        if (user == null) {
            return fail("Verification has expired, please get a new code");
        }
        user.put("nickname", nickname);
        user.put("sex", r.getInt("sex", user.getIntValue("sex")));
        if (r.get("icon_url") != null) {
            user.put("icon_url", r.get("icon_url"));
        }
        if (r.get("age_group") != null) {
            user.put("age_group", r.get("age_group"));
            user.put("birthday", r.get("age_group"));
        }
        JSONObject country = store.country(r.get("country"));
        if (country != null) {
            user.put("country", country.getString("locale"));
            user.put("country_name", country.getString("name"));
            user.put("country_img", country.getString("image"));
        }
        if (r.get("password") != null) {
            user.put("password", r.get("password"));
        }
        user.put("is_imperfect", 1);
        return ok("Registration succeeded", view(user));
    }

    /** What the profile page may prefill for the signed-in account; nothing when there is none. */
    Object nicknameHeadCountry(BackendServer.Request r) {
        JSONObject user = currentUser(r);
        if (user == null) {
            return ok("", null);
        }
        JSONObject data = new JSONObject(true);
        data.put("nickname", user.getString("nickname"));
        data.put("head", user.getString("icon_url"));
        data.put("country", user.getString("country"));
        data.put("country_name", user.getString("country_name"));
        data.put("age", user.getString("birthday"));
        data.put("invite_code", user.getString("wowo_id"));
        data.put("is_show_code", "1");
        data.put("is_show_sex", "1");
        data.put("is_show_birthday", "1");
        data.put("open_status", "0");
        return ok("", data);
    }

    Object countryList(BackendServer.Request r) {
        return ok("", store.countries);
    }

    /** Keeps the uploaded file and answers its address. */
    Object upload(BackendServer.Request r) {
        BackendServer.Upload file = r.files.get("file");
        if (file == null) {
            for (Map.Entry<String, BackendServer.Upload> e : r.files.entrySet()) {
                file = e.getValue();
                break;
            }
        }
        if (file == null) {
            return fail("No file uploaded");
        }
        String path = store.putFile(file);
        return ok("Upload succeeded", server.baseUrl() + path.substring(1));
    }
}
