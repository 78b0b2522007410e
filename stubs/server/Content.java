package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in server's calls other than accounts: the earbud server's lists, uploads, feedback
 * and firmware information; the AI account server's uploads, feedback, devices, charges, orders
 * (never paid) and trial (refused); the licence server (refuses); the LLM chat, image and summary
 * services (answers computed from the request); WeChat sign-in's token and user calls.
 */
final class Content {
    private Content() {
    }

    /** The earbud server (app.example), route after /index.php/home/. */
    static Object earbud(String route, StandInServer.Req req) {
        switch (route) {
            case "music/recommend":
                return StandInServer.ok(where(StandInServer.list("music"), "recommend", "1"));
            case "dialog/getCateList":
                return StandInServer.ok(StandInServer.list("dialogCates"));
            case "dialog/getList":
                return StandInServer.ok(where(StandInServer.list("dialogs"), "cateId", req.field("cateId")));
            case "product/getCateList":
                return StandInServer.ok(StandInServer.list("productCates"));
            case "product/getList":
                return StandInServer.ok(where(StandInServer.list("products"), "cateId", req.field("cateId")));
            case "product/getInfo": {
                String pid = req.field("pid", "");
                for (JsonElement product : StandInServer.list("firmware")) {
                    JsonObject info = product.getAsJsonObject();
                    if (pid.equals(info.get("pid").getAsString()) || pid.equalsIgnoreCase(info.get("name").getAsString())) {
                        return StandInServer.ok(info);
                    }
                }
                return StandInServer.fail(1, "no product " + pid);
            }
            case "ad/getList":
                return StandInServer.ok(StandInServer.list("ads"));
            case "upload/uploadImage":
                return uploaded(req, "image", "path");
            case "feedback/feedback":
                return feedback(req, "content");
            case "index/a":
            case "index/b": {
                if (StandInServer.empty(req.field("time")) || StandInServer.empty(req.field("sign"))) {
                    return StandInServer.fail(1, "unsigned request");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("time", req.field("time"));
                return StandInServer.ok(data);
            }
            default:
                return null;
        }
    }

    /** The AI account server (account.vendor.example) and the log server (api.example). */
    static Object ai(String route, StandInServer.Req req) {
        switch (route) {
            case "system/picUpload":
                return uploaded(req, "image", "path");
            case "feedback/fileUpload": {
                boolean log = "api.example".equals(req.host);
                StandInServer.Upload upload = StandInServer.keep(req, req.part(null),
                        log ? StandInServer.logUploadList() : StandInServer.uploadList());
                return upload == null ? StandInServer.fail(1, "no file") : StandInServer.ok(one("url", upload.url));
            }
            case "feedback/feedback":
                return feedback(req, "content");
            case "system/getSetInfo":
                return StandInServer.ok(one("demoVideoUrl", StandInServer.fileUrl("page/demo.html")));
            case "system/getDeviceList":
                return StandInServer.ok(StandInServer.list("authDevices"));
            case "order/getChargeList":
                if (StandInServer.empty(req.field("bid")) || StandInServer.empty(req.field("pid"))) {
                    return StandInServer.fail(1, "bid and pid are required");
                }
                return StandInServer.ok(StandInServer.list("charges"));
            case "order/getChargePayDataV2": {
                String chargeId = req.field("chargeId");
                if (chargeWith(chargeId) == null) {
                    return StandInServer.fail(1, "no charge " + chargeId);
                }
                String orderId = "order-" + (StandInServer.orders().size() + 1) + "-" + chargeId;
                StandInServer.orders().put(orderId, new StandInServer.Received(req));
                Map<String, Object> payData = new LinkedHashMap<>();
                payData.put("appId", "wx-stand-in");
                payData.put("partnerId", "stand-in");
                payData.put("prepayId", "prepay-" + orderId);
                payData.put("package", "Sign=WXPay");
                payData.put("nonceStr", UUID.nameUUIDFromBytes(orderId.getBytes()).toString().replace("-", ""));
                payData.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000L));
                payData.put("sign", Integer.toHexString(orderId.hashCode()));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("orderId", orderId);
                data.put("payData", payData);
                return StandInServer.ok(data);
            }
            case "order/getOrderInfo": {
                String orderId = req.field("orderId");
                if (orderId == null || !StandInServer.orders().containsKey(orderId)) {
                    return StandInServer.fail(1, "no order " + orderId);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("orderId", orderId);
                data.put("status", 0);
                return StandInServer.ok(data);
            }
            case "trial/isUserEligibleForTrial":
                return StandInServer.fail(1, "not eligible for a free trial");
            case "trial/userTrialActivationV2":
                return StandInServer.fail(1, "free trial refused");
            default:
                return null;
        }
    }

    /** The licence server refuses every call: no licence for the device. */
    static Object licenceRefused(StandInServer.Req req) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("errorCode", 1);
        reply.put("message", "no licence for device " + req.field("mac", "?"));
        reply.put("data", "");
        reply.put("licenseType", "0");
        reply.put("isTranslation", "0");
        return reply;
    }

    /** Azure OpenAI: a chat answer that restates the last question; an image of the prompt's colour. */
    static Object openAi(StandInServer.Req req) {
        JsonObject body = req.json();
        if (req.path.endsWith("/chat/completions")) {
            String question = "";
            JsonArray messages = body.has("messages") ? body.getAsJsonArray("messages") : new JsonArray();
            for (JsonElement message : messages) {
                JsonObject m = message.getAsJsonObject();
                if (m.has("content") && !"system".equals(m.has("role") ? m.get("role").getAsString() : "")) {
                    question = m.get("content").getAsString();
                }
            }
            if (question.trim().isEmpty()) {
                return error(400, "messages must hold a question");
            }
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("role", "assistant");
            message.put("content", "You said: \"" + question.trim() + "\" (" + question.trim().split("\\s+").length
                    + " words, message " + messages.size() + " of the conversation).");
            Map<String, Object> choice = new LinkedHashMap<>();
            choice.put("index", 0);
            choice.put("message", message);
            return one("choices", List.of(choice));
        }
        if (req.path.endsWith("/images/generations")) {
            String prompt = body.has("prompt") ? body.get("prompt").getAsString() : "";
            if (prompt.trim().isEmpty()) {
                return error(400, "prompt is required");
            }
            String url = StandInServer.fileUrl("img/" + String.format("%06x", Media.colourOf(prompt)) + "-"
                    + Integer.toHexString(prompt.hashCode()) + ".png");
            return one("data", List.of(one("url", url)));
        }
        return null;
    }

    /** iFlytek text summary: the task's summary is the given text's first two sentences. */
    static Object summary(StandInServer.Req req) {
        Map<String, Object> reply = new LinkedHashMap<>();
        if (req.path.endsWith("/full_text_summary/async")) {
            StringBuilder text = new StringBuilder();
            JsonObject body = req.json();
            if (body.has("paragraphList")) {
                for (JsonElement p : body.getAsJsonArray("paragraphList")) {
                    if (p.getAsJsonObject().has("ws")) {
                        text.append(p.getAsJsonObject().get("ws").getAsString()).append(' ');
                    }
                }
            }
            String all = text.toString().trim();
            if (all.length() < 10) {
                reply.put("code", 20003);
                reply.put("desc", "text too short");
                return reply;
            }
            String[] sentences = all.split("(?<=[.!?。！？])\\s*");
            String summary = sentences.length > 1 ? sentences[0] + " " + sentences[1] : sentences[0];
            String taskId = "task-" + (StandInServer.summaries().size() + 1);
            StandInServer.summaries().put(taskId, summary.trim());
            reply.put("code", 0);
            reply.put("desc", "success");
            reply.put("data", taskId);
            return reply;
        }
        if (req.path.endsWith("/result/query")) {
            String taskId = req.field("taskId");
            String summary = taskId == null ? null : StandInServer.summaries().get(taskId);
            if (summary == null) {
                reply.put("code", 20004);
                reply.put("desc", "no task " + taskId);
                return reply;
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("taskId", taskId);
            info.put("status", 2);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("taskInfo", info);
            data.put("taskResult", one("fullTextSummary", summary));
            reply.put("code", 0);
            reply.put("desc", "success");
            reply.put("data", StandInServer.GSON.toJson(data));
            return reply;
        }
        return null;
    }

    /** WeChat sign-in: the code becomes a token and an open id; the token gets the user's profile. */
    static Object weChat(StandInServer.Req req) {
        Map<String, Object> reply = new LinkedHashMap<>();
        if (req.path.endsWith("/oauth2/access_token")) {
            String code = req.field("code");
            if (StandInServer.empty(code) || "null".equals(code)) {
                reply.put("errcode", 40029);
                reply.put("errmsg", "invalid code");
                return reply;
            }
            String openId = "o" + UUID.nameUUIDFromBytes(code.getBytes()).toString().replace("-", "").substring(0, 20);
            String token = "at-" + UUID.randomUUID().toString().replace("-", "");
            StandInServer.weChatTokens().put(token, openId);
            reply.put("access_token", token);
            reply.put("expires_in", 7200);
            reply.put("refresh_token", "rt-" + token.substring(3));
            reply.put("openid", openId);
            reply.put("scope", "snsapi_userinfo");
            return reply;
        }
        if (req.path.endsWith("/userinfo")) {
            String openId = StandInServer.weChatTokens().get(req.field("access_token", ""));
            if (openId == null || !openId.equals(req.field("openid"))) {
                reply.put("errcode", 40001);
                reply.put("errmsg", "invalid access_token");
                return reply;
            }
            reply.put("openid", openId);
            reply.put("nickname", "WeChat " + openId.substring(1, 7));
            reply.put("headimgurl", StandInServer.fileUrl("img/" + openId + ".png"));
            return reply;
        }
        return null;
    }

    private static Object uploaded(StandInServer.Req req, String partName, String key) {
        StandInServer.Part part = req.part(partName);
        StandInServer.Upload upload = StandInServer.keep(req, part != null ? part : req.part(null), StandInServer.uploadList());
        return upload == null ? StandInServer.fail(1, "no " + partName) : StandInServer.ok(one(key, upload.url));
    }

    private static Object feedback(StandInServer.Req req, String required) {
        if (StandInServer.empty(req.field(required))) {
            return StandInServer.fail(1, required + " is required");
        }
        StandInServer.feedbackList().add(new StandInServer.Received(req));
        return StandInServer.ok(null);
    }

    private static JsonObject chargeWith(String chargeId) {
        for (JsonElement charge : StandInServer.list("charges")) {
            if (charge.getAsJsonObject().get("chargeId").getAsString().equals(chargeId)) {
                return charge.getAsJsonObject();
            }
        }
        return null;
    }

    /** The items whose field equals value (all of them when value is empty). */
    private static JsonArray where(JsonArray items, String field, String value) {
        if (StandInServer.empty(value)) {
            return items;
        }
        JsonArray kept = new JsonArray();
        for (JsonElement item : items) {
            JsonElement v = item.getAsJsonObject().get(field);
            if (v != null && value.equals(v.getAsString())) {
                kept.add(item);
            }
        }
        return kept;
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    private static Object error(int code, String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("code", String.valueOf(code));
        error.put("message", message);
        return new StandInServer.Status(code, one("error", error));
    }
}
