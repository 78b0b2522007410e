package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The users of one account server (the earbud server's user/* calls or the AI account server's
 * account/* and user/* calls): registration with a code sent to the phone or e-mail, log-in by
 * password, code, device (tourist) or a third-party open id, profile edits, password reset and
 * change, account change, e-mail change (the earbud server's editEmail), log-out and deletion.
 * Each user is a {@link StandInServer.User}.
 */
final class Accounts {
    /** The error codes the app's ResponseCode knows. */
    static final int REGISTERED = 2002;
    static final int NOT_REGISTERED = 2003;
    static final int AREA_CODE_FORMAT = 2005;
    static final int WRONG_CODE = 2009;
    static final int WRONG_PASSWORD = 2025;
    static final int WRONG_OLD_PASSWORD = 2038;
    final String host;
    final Map<String, StandInServer.User> users = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, StandInServer.User> sessions = new HashMap<>();
    private int nextUid = 1001;

    Accounts(String host) {
        this.host = host;
    }

    synchronized void clear() {
        users.clear();
        codes.clear();
        sessions.clear();
        nextUid = 1001;
    }

    /** Answers one call; route is the path after /index.php/home/, e.g. user/login. */
    synchronized Object handle(String route, StandInServer.Req req) {
        String name = req.field("userName");
        String call = route.substring(route.indexOf('/') + 1);
        String areaCode = req.field("areaCode");
        if (areaCode != null && !areaCode.isEmpty() && !areaCode.matches("\\d{1,4}")) {
            return StandInServer.fail(AREA_CODE_FORMAT, "areaCode is a country calling code (1 to 4 digits)");
        }
        switch (call) {
            case "sendVcode":
            case "sendVerify": {
                if (StandInServer.empty(name)) {
                    return StandInServer.fail(1, "userName is required");
                }
                String code = String.valueOf(100000 + ThreadLocalRandom.current().nextInt(900000));
                codes.put(name, code);
                return StandInServer.ok(null);
            }
            case "checkVcode":
                return codeMatches(name, req.field("vcode")) ? StandInServer.ok(null) : StandInServer.fail(WRONG_CODE, "wrong code");
            case "register": {
                if (!codeMatches(name, req.field("vcode"))) {
                    return StandInServer.fail(WRONG_CODE, "wrong code");
                }
                if (users.containsKey(name)) {
                    return StandInServer.fail(REGISTERED, "account already registered");
                }
                if (StandInServer.empty(req.field("password"))) {
                    return StandInServer.fail(1, "password is required");
                }
                codes.remove(name);
                StandInServer.User user = newUser(name);
                user.password = req.field("password");
                user.areaCode = req.field("areaCode");
                return session(user);
            }
            case "login":
                return login(req, name);
            case "thirdLogin": {
                String openId = req.field("openId");
                if (StandInServer.empty(openId)) {
                    return StandInServer.fail(1, "openId is required");
                }
                StandInServer.User user = byOpenId(openId);
                if (user == null) {
                    user = newUser("third-" + req.field("fromType") + "-" + openId);
                    // No phone or e-mail yet: the app asks to bind one.
                    user.userName = "";
                    user.openId = openId;
                    user.nickName = StandInServer.empty(req.field("nickName")) ? user.nickName : req.field("nickName");
                    user.iconUrl = req.field("iconUrl");
                }
                return session(user);
            }
            case "forgetPassword":
            case "forgetPwd": {
                StandInServer.User user = byName(name);
                if (user == null) {
                    return StandInServer.fail(NOT_REGISTERED, "account not registered");
                }
                if (!codeMatches(name, req.field("vcode"))) {
                    return StandInServer.fail(WRONG_CODE, "wrong code");
                }
                String password = req.field("password");
                if (StandInServer.empty(password) || !password.equals(req.field("surePassword"))) {
                    return StandInServer.fail(1, "the passwords differ");
                }
                codes.remove(name);
                user.password = password;
                return StandInServer.ok(null);
            }
            default:
                break;
        }
        StandInServer.User user = user(req);
        if (user == null) {
            return StandInServer.fail(401, "not logged in");
        }
        switch (call) {
            case "getUserinfo":
                return StandInServer.ok(userInfo(user));
            case "getOtherinfo": {
                StandInServer.User other = byUid(req.field("uid"));
                return StandInServer.ok(userInfo(other == null ? user : other));
            }
            case "editUserinfo":
                if (req.field("nickName") != null) {
                    user.nickName = req.field("nickName");
                }
                if (req.field("iconUrl") != null) {
                    user.iconUrl = req.field("iconUrl");
                }
                return StandInServer.ok(userInfo(user));
            case "editPassword":
                if (!req.field("oldPassword", "").equals(user.password)) {
                    return StandInServer.fail(WRONG_OLD_PASSWORD, "wrong old password");
                }
                user.password = req.field("password");
                return StandInServer.ok(null);
            case "editAccount": {
                if (!codeMatches(name, req.field("vcode"))) {
                    return StandInServer.fail(WRONG_CODE, "wrong code");
                }
                if (users.containsKey(name) && users.get(name) != user) {
                    return StandInServer.fail(REGISTERED, "account already registered");
                }
                codes.remove(name);
                // A phone becomes the user name; an e-mail becomes the e-mail, and the user name
                // too where that was an e-mail (a phone account keeps its phone).
                if (name.contains("@")) {
                    user.email = name;
                    if (!user.userName.contains("@")) {
                        return StandInServer.ok(userInfo(user));
                    }
                } else {
                    user.areaCode = req.field("areaCode");
                }
                users.values().remove(user);
                user.userName = name;
                users.put(name, user);
                return StandInServer.ok(userInfo(user));
            }
            case "editEmail": {
                if (!codeMatches(name, req.field("vcode"))) {
                    return StandInServer.fail(WRONG_CODE, "wrong code");
                }
                for (StandInServer.User other : users.values()) {
                    if (other != user && name.equals(other.email)) {
                        return StandInServer.fail(REGISTERED, "e-mail already bound");
                    }
                }
                codes.remove(name);
                user.email = name;
                return StandInServer.ok(userInfo(user));
            }
            case "logout":
                sessions.values().removeIf(u -> u == user);
                return StandInServer.ok(null);
            case "logoff":
                sessions.values().removeIf(u -> u == user);
                users.values().remove(user);
                return StandInServer.ok(null);
            default:
                return null;
        }
    }

    private Object login(StandInServer.Req req, String name) {
        String type = req.field("loginType", "1");
        if ("3".equals(type)) {
            String deviceId = req.field("deviceId");
            if (StandInServer.empty(deviceId)) {
                return StandInServer.fail(1, "deviceId is required");
            }
            StandInServer.User user = users.get("tourist-" + deviceId);
            return session(user != null ? user : newUser("tourist-" + deviceId));
        }
        StandInServer.User user = byName(name);
        if (user == null) {
            return StandInServer.fail(NOT_REGISTERED, "account not registered");
        }
        if ("2".equals(type)) {
            String code = req.field("vcode", req.field("password"));
            if (!codeMatches(name, code)) {
                return StandInServer.fail(WRONG_CODE, "wrong code");
            }
            codes.remove(name);
        } else if (!req.field("password", "").equals(user.password)) {
            return StandInServer.fail(WRONG_PASSWORD, "wrong password");
        }
        return session(user);
    }

    private boolean codeMatches(String name, String code) {
        return name != null && code != null && code.equals(codes.get(name));
    }

    private StandInServer.User newUser(String name) {
        StandInServer.User user = new StandInServer.User(host);
        user.uid = String.valueOf(nextUid++);
        user.uuid = UUID.nameUUIDFromBytes((host + "/" + name).getBytes(StandardCharsets.UTF_8)).toString();
        user.userName = name;
        user.email = name.contains("@") ? name : "";
        user.nickName = "User " + (name.length() > 4 ? name.substring(name.length() - 4) : name);
        user.iconUrl = "";
        user.openId = "";
        users.put(name, user);
        return user;
    }

    private Object session(StandInServer.User user) {
        String token = user.uid + "-" + UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("userInfo", user);
        return StandInServer.ok(data);
    }

    private static Map<String, Object> userInfo(StandInServer.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userInfo", user);
        return data;
    }

    /** The user of the request's token (the one its log-in gave), or null. */
    private StandInServer.User user(StandInServer.Req req) {
        return req.token == null ? null : sessions.get(req.token);
    }

    /** The user whose user name (phone or e-mail) or e-mail that is, as the server finds an account; or null. */
    private StandInServer.User byName(String name) {
        if (users.containsKey(name) || StandInServer.empty(name)) {
            return users.get(name);
        }
        for (StandInServer.User user : users.values()) {
            if (name.equals(user.email)) {
                return user;
            }
        }
        return null;
    }

    private StandInServer.User byUid(String uid) {
        for (StandInServer.User user : users.values()) {
            if (user.uid.equals(uid)) {
                return user;
            }
        }
        return null;
    }

    private StandInServer.User byOpenId(String openId) {
        for (StandInServer.User user : users.values()) {
            if (openId.equals(user.openId)) {
                return user;
            }
        }
        return null;
    }

    synchronized List<StandInServer.User> list() {
        return new ArrayList<>(users.values());
    }
}
