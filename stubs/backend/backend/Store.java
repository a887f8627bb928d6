/*
 * In-memory state of the backend stand-in, loaded from backend/seed.json ("${base}" in it becomes
 * the server's root URL, "${ossBase}" the object storage's (OssListener), "${host}" its host, "${mqttPort}" the MQTT broker's port, setting valdenix.mqtt.port): users, single objects (app version, tenant...), objects
 * kept per user id (wallet, order figures, studio card, study figures...: each user reads their own), designed pages
 * and collections of records (a record with a userId is that user's, except in the shared collections). run() performs the generic operation a route names on the
 * collection or object it names: page/list/get/save/delete/ack/count over records, plus the few
 * operations with their own rules (login and sessions, passwords, uploads, short links, storage
 * credentials, payments that start unpaid, collections of favourites).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {

    /** Operations that never need a session (object: a shared configuration, the same for every user; own: the
     *  user's own part of an object, and mqConfig: the user's own MQ channel; without a token they refuse, as a 401 would log
     *  out and reload the home, which asks again; count: a badge's count, which a guest's home asks for too: a guest owns no records). */
    static final Set<String> PUBLIC_OPS = new HashSet<>(Arrays.asList("login", "appVersion", "smsCode", "register", "design", "ads", "object", "own", "mqConfig", "count"));
    /** Operations that change state; on the older services only these need a session. */
    static final Set<String> WRITE_OPS = new HashSet<>(Arrays.asList("save", "delete", "ack", "collect", "uncollect", "pay", "order",
            "upload", "uploadUrl", "increment", "sort", "userField", "walletShow", "walletHide", "walletPassword", "loginPassword",
            "answer", "draw", "clear", "mobileInfo", "follow", "reply", "practiceSave", "prizeClaim", "deletePage", "comment", "like"));
    /** Request fields that are session, device or paging data, never record filters. */
    private static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList("token", "Token", "userId", "tenantId", "os_name", "imei",
            "os_version", "app_version", "protocol_version", "channel", "pageNum", "pageSize", "page", "size", "current",
            "pageStartIndex", "pageCountNum", "pageIndex", "pageType", "mobileId", "uri", "type_", "sign", "nostr", "timestamp"));

    /** Search fields the app sends with what the user typed: they match by substring. */
    private static final Set<String> SEARCH_FIELDS = new HashSet<>(Arrays.asList("title", "courseTitle", "scriptName"));

    /** Collections everyone reads alike (a course's comments and their replies, a growth course's reviews): their rows are not the caller's alone. */
    private static final Set<String> SHARED = new HashSet<>(Arrays.asList("comments", "commentReplies", "campComments"));

    /** Collections whose rows are liked, and the flag by which their lists show the caller's like. */
    private static final Map<String, String> LIKED_FLAGS = Map.of("comments", "isThumbs", "campComments", "thumbed");

    private final String base;
    private final String ossBase;
    private final JsonObject state;
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(90000);

    /** The setting that gives the MQTT broker's port beside the backend (the start command sets it). */
    public static final String MQTT_PORT = "valdenix.mqtt.port";

    Store(String base, String ossBase) throws IOException {
        this.base = base;
        this.ossBase = ossBase;
        state = JsonParser.parseString(resource("backend/seed.json").replace("${base}", base).replace("${ossBase}", ossBase)
                .replace("${host}", java.net.URI.create(base).getHost())
                .replace("${mqttPort}", System.getProperty(MQTT_PORT, "8883"))).getAsJsonObject();
    }

    static String resource(String name) throws IOException {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) throw new IOException("missing resource " + name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    // ------------------------------------------------------------------ what tests may look at

    /** The records of a collection (live view). */
    public synchronized JsonArray collection(String name) {
        JsonObject collections = state.getAsJsonObject("collections");
        if (!collections.has(name)) collections.add(name, new JsonArray());
        return collections.getAsJsonArray(name);
    }

    public synchronized JsonObject object(String name) {
        JsonObject objects = state.getAsJsonObject("objects");
        if (!objects.has(name)) objects.add(name, new JsonObject());
        return objects.getAsJsonObject(name);
    }

    /** Ends every session, as when the backend expires logins. */
    public void expireSessions() {
        sessions.clear();
    }

    JsonObject session(String token) {
        String userId = sessions.get(token);
        return userId == null ? null : userById(userId);
    }

    /** A stored file: one uploaded, else one the seed ships (backend/files/). */
    byte[] file(String id) {
        return id.contains("/") || id.contains("..") ? null : files.computeIfAbsent(id, Store::seededFile);
    }

    private static byte[] seededFile(String id) {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("backend/files/" + id)) {
            if (in == null) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ operations

    static final class Result {
        int code;
        String message = "成功";
        JsonElement data = JsonNull.INSTANCE;

        static Result ok(JsonElement data) {
            Result result = new Result();
            result.data = data == null ? JsonNull.INSTANCE : data;
            return result;
        }

        static Result error(int code, String message) {
            Result result = new Result();
            result.code = code;
            result.message = message;
            return result;
        }
    }

    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    synchronized Result run(String[] route, Backend.Request request) {
        String op = route[0];
        String key = route.length > 1 ? route[1] : null;
        String idField = route.length > 2 ? route[2] : "id";
        JsonObject p = flatten(request.params);
        switch (op) {
            case "login": return login(p);
            case "logout": sessions.remove(request.token); return Result.ok(null);
            case "user": return Result.ok(profile(request.user));
            case "userField": {
                request.user.addProperty(key, str(p, idField));
                return Result.ok(profile(request.user));
            }
            case "object": return Result.ok(object(key).deepCopy());
            case "own": return Result.ok(own(key, request.user).deepCopy());
            case "eduUser": return Result.ok(eduUser(key, request.user));
            case "mqConfig": {
                // the app publishes to topic + "/" + subsetTopic: the caller's own sub-topic
                if (request.user == null) throw new Refused(403, "请先登录");
                JsonObject config = object(key).deepCopy();
                config.addProperty("subsetTopic", str(request.user, "id"));
                return Result.ok(config);
            }
            case "objectText": return Result.ok(new JsonPrimitive(Backend.str(state.getAsJsonObject("objects"), key)));
            case "sealed": return Result.ok(new JsonPrimitive(sealed(object(key))));
            case "design": return design(p);
            case "ads": return Result.ok(filter(collection(key), p, request.user));
            case "list": return Result.ok(filter(collection(key), p, reader(key, request.user)));
            case "page": {
                // a third column names the records' field that the request's id stands for (a script's history: its scriptId)
                if (route.length > 2 && p.has("id")) p.add(idField, p.remove("id"));
                JsonObject page = page(filter(collection(key), p, reader(key, request.user)), p);
                markLikes(key, page.getAsJsonArray("list"), request.user);
                return Result.ok(page);
            }
            case "get": {
                // a third column names the one field that picks the record (a comment by its commentId, not its course's id)
                JsonObject record = route.length > 2 ? find(collection(key), one(p, idField), reader(key, request.user))
                        : find(collection(key), p, reader(key, request.user));
                if (record == null) throw new Refused(404, "记录不存在");
                JsonArray rows = new JsonArray();
                rows.add(record.deepCopy());
                markLikes(key, rows, request.user);
                return Result.ok(rows.get(0));
            }
            case "save": return Result.ok(save(collection(key), idField, p, request.user));
            case "delete": return Result.ok(delete(collection(key), idField, p, request.user));
            case "ack": {
                JsonObject record = stamped(p, request.user);
                collection(key).add(record);
                return Result.ok(null);
            }
            case "count": {
                int count = 0;
                for (JsonElement e : filter(collection(key), p, request.user)) {
                    if (request.user == null && e.getAsJsonObject().has("userId")) continue;
                    if (!"1".equals(str(e.getAsJsonObject(), "read"))) count++;
                }
                return Result.ok(new JsonPrimitive(String.valueOf(count)));
            }
            case "check": return Result.ok(new JsonPrimitive(find(collection(key), p, request.user) != null ? "1" : "0"));
            case "increment": {
                JsonObject record = find(collection(key), p, reader(key, request.user));
                if (record == null) throw new Refused(404, "记录不存在");
                record.addProperty(idField, Long.parseLong(nz(str(record, idField), "0")) + 1);
                return Result.ok(null);
            }
            case "like": {
                Result liked = Result.ok(like(key, idField, p, request.user));
                liked.message = "点赞成功";
                return liked;
            }
            case "sort": return Result.ok(sort(collection(key), p));
            case "smsCode": {
                JsonObject record = stamped(p, null);
                record.addProperty("code", String.format(Locale.ROOT, "%06d", ids.incrementAndGet() % 1000000));
                collection(key).add(record);
                return Result.ok(null);
            }
            case "register": return register(p);
            case "appVersion": return appVersion(p);
            case "wallet": return Result.ok(wallet(request.user));
            case "walletShow":
            case "walletHide":
                if ("walletShow".equals(op) && !nz(str(p, "password"), "").equals(str(request.user, "walletPassword"))) throw new Refused(500, "安全密码错误");
                own("wallet", request.user).addProperty("showIncome", "walletShow".equals(op));
                return Result.ok(wallet(request.user));
            case "walletPassword": return walletPassword(p, request.user);
            case "loginPassword": {
                if (!nz(str(p, "password"), "").equals(str(request.user, "password"))) throw new Refused(500, "登录密码错误");
                return Result.ok(null);
            }
            case "whitelist": {
                boolean in = object("logWhitelist").getAsJsonArray("userIds").contains(request.user.get("id"));
                return Result.ok(new JsonPrimitive(in));
            }
            case "mainDevice": return Result.ok(new JsonPrimitive(nz(str(request.user, "mainDevice"), "false")));
            case "sts": return Result.ok(credentials(p, null));
            case "recordSts": return Result.ok(credentials(p, recordStored(p, request.user) ? "1" : "0"));
            case "upload": return Result.ok(upload(request, key));
            case "uploadUrl": return Result.ok(upload(request, key).get("url"));
            case "shard": return Result.ok(shard(request));
            case "newId": {
                String id = String.valueOf(ids.incrementAndGet());
                JsonObject record = stamped(p, request.user);
                record.addProperty("id", id);
                collection(key).add(record);
                return Result.ok(new JsonPrimitive(id));
            }
            case "saveFiles": return Result.ok(saveFiles(p, request.user));
            case "saveFile": {
                JsonObject record = stamped(p, request.user);
                collection("files").add(record);
                return Result.ok(new JsonPrimitive(nz(str(p, "url"), "")));
            }
            case "signedUrl": {
                String path = nz(str(p, "path"), "");
                return Result.ok(new JsonPrimitive(path.startsWith("http") ? path : base + "files/" + path));
            }
            case "shortUrl": return shortUrl(p, request.user);
            case "originalUrl": {
                String code = nz(str(p, "id"), "");
                code = code.substring(code.lastIndexOf('/') + 1);
                for (JsonElement e : collection("shortUrls")) {
                    if (code.equals(str(e.getAsJsonObject(), "id"))) return Result.ok(e.getAsJsonObject().get("url"));
                }
                throw new Refused(404, "链接不存在");
            }
            case "collect":
            case "uncollect": return collect(key, idField, p, request.user, "collect".equals(op));
            case "collected": return Result.ok(page(collected(key, idField, request.user), p));
            case "posterDetail": return posterDetail(p, request.user);
            case "posterService": return posterService(p, request.user);
            case "greetSave": return Result.ok(greetSave(collection(key), idField, p, request.user));
            case "productPosters": {
                JsonObject data = new JsonObject();
                JsonArray list = filter(collection("posters"), p, request.user);
                data.addProperty("productName", list.size() > 0 ? str(list.get(0).getAsJsonObject(), "productName") : "");
                data.add("page", page(list, p));
                return Result.ok(data);
            }
            case "greetShare": {
                JsonObject card = find(collection("greetDrafts"), p, request.user);
                if (card == null) card = find(collection("greetTemplates"), p, request.user);
                if (card == null) throw new Refused(404, "贺卡不存在");
                JsonObject data = new JsonObject();
                data.add("title", nn(card.get("greetName")));
                data.add("greetWord", nn(card.get("greetWord")));
                data.add("pictureSmallUrl", nn(card.get("pictureUrl")));
                data.addProperty("shareUrl", base + "h5/card/show?id=" + str(card, "id"));
                return Result.ok(data);
            }
            case "ocr": return ocr(p);
            case "answer": {
                JsonObject question = find(collection(key), p, request.user);
                if (question == null) throw new Refused(404, "题目不存在");
                JsonObject record = stamped(p, request.user);
                String given = nz(first(str(p, "userAnswer"), str(p, "answer")), "");
                record.addProperty("isRight", given.equals(str(question, "answer")) ? "1" : "0");
                collection(key + "Answers").add(record);
                JsonObject data = new JsonObject();
                data.add("answer", nn(question.get("answer")));
                data.add("analysis", nn(question.get("analysis")));
                data.add("isRight", record.get("isRight"));
                return Result.ok(data);
            }
            case "draw": return Result.ok(draw(key, p, request.user));
            case "lottery": {
                // the live's draw (the request's goodsId) with its prizes, as the room's draw dialog reads it
                JsonObject lottery = find(collection(key), one(p, "goodsId"), null);
                if (lottery == null) throw new Refused(404, "本场直播没有抽奖");
                JsonObject data = lottery.deepCopy();
                data.add("prizeConfigList", prizes(str(lottery, "id")).deepCopy());
                return Result.ok(data);
            }
            case "prizeClaim": {
                // the claim of the caller's own win: the winner's name, phone and address stay on it
                JsonObject win = find(collection(key), one(p, idField), request.user);
                if (win == null) throw new Refused(404, "奖品不存在");
                for (String field : new String[]{"name", "phone", "address"}) if (p.has(field)) win.add(field, p.get(field));
                win.addProperty("sendResult", "1");
                JsonObject data = new JsonObject();
                data.addProperty("result", "1");
                data.addProperty("msg", "领取成功");
                return Result.ok(data);
            }
            case "practiceDetail": return Result.ok(practiceDetail(p, request.user));
            case "practiceSave": return Result.ok(practiceSave(p, request.user));
            case "deletePage": {
                // the delete answers with the caller's records left, in the shape of the list's page
                delete(collection(key), idField, p, request.user);
                return Result.ok(page(filter(collection(key), new JsonObject(), request.user), p));
            }
            case "clear": {
                JsonArray records = collection(key);
                for (int i = records.size() - 1; i >= 0; i--) {
                    JsonObject r = records.get(i).getAsJsonObject();
                    if (request.user != null && str(request.user, "id").equals(str(r, "userId"))) records.remove(i);
                }
                return Result.ok(null);
            }
            case "familyCount": return Result.ok(familyCount(request.user));
            case "order": return order(p, request.user);
            case "pay": return pay(key, idField, p, request.user);
            case "courseDetail": return Result.ok(courseDetail(p, request.user));
            case "orderGoods": return Result.ok(orderGoods(p, request.user));
            case "liveBootstrap": return Result.ok(liveBootstrap(p, request.user));
            case "categories": return Result.ok(categories("all".equals(key)));
            case "inviteUsers": return Result.ok(inviteUsers(p, request.user));
            case "inviteCount": return Result.ok(inviteCount(p, request.user));
            case "inviteBoard": return Result.ok(inviteBoard(p, request.user));
            case "lecturers": return Result.ok(lecturers(p, request.user, "followed".equals(key)));
            case "lecturerDetail": return Result.ok(lecturerDetail(p, request.user));
            case "fans": return Result.ok(fans(p, request.user));
            case "ranking": return Result.ok(ranking(p, request.user));
            case "searchInit": return Result.ok(searchInit(request.user));
            case "liveDetail": return Result.ok(liveDetail(p, request.user));
            case "vodVideo": return Result.ok(vodVideo(collection(key), p));
            case "follow": return Result.ok(follow(p, request.user));
            case "reply": return Result.ok(reply(p, request.user));
            case "comment": return Result.ok(comment(key, idField, p, request.user));
            case "examName": {
                // the name of the caller's electronic onboarding (a verified agent's own name), else none
                boolean verified = request.user != null && "2".equals(str(request.user, "authStatus"));
                return Result.ok(new JsonPrimitive(verified ? nz(str(request.user, "userName"), "") : ""));
            }
            case "authStatus": return Result.ok(new JsonPrimitive(nz(str(request.user, "authStatus"), "0")));
            case "coursePage": return Result.ok(coursePage(p, request.user));
            case "mobileInfo": {
                // the device's report is kept; its address is that of the seed's nearest place (within 50 km) to the position sent
                collection(key).add(stamped(p, request.user));
                JsonObject data = new JsonObject();
                JsonObject place = nearestPlace(p);
                if (place != null) data.add("address", place.get("address"));
                return Result.ok(data);
            }
            case "signStatus": {
                JsonObject order = find(collection(key), p, request.user);
                if (order == null) throw new Refused(404, "订单不存在");
                JsonObject data = new JsonObject();
                data.add("orderCode", order.get("orderCode"));
                data.add("signStatus", nn(order.get("signStatus")));
                return Result.ok(data);
            }
            case "groupCount": return groupCount(p, request.user);
            case "commentLabels": return commentLabels(p, request.user);
            case "room": return room(key, p, request.user);
            case "birthdays": return Result.ok(page(birthdays(collection(key), p, request.user), p).get("list"));
            case "lotteryAdd": {
                // a chance of the caller's (a guest's: its device's) for the live's draw
                JsonObject chance = stamped(p, request.user);
                chance.addProperty("holder", lotteryHolder(p, request.user));
                collection(key).add(chance);
                return Result.ok(lotteryNumber(key, p, request.user));
            }
            case "lotteryNumber": return Result.ok(lotteryNumber(key, p, request.user));
            case "lotteryLog": {
                // the caller's chances for the live not yet in their log, each as the one chance it adds: each is logged once
                JsonArray log = new JsonArray();
                for (JsonObject chance : chances(key, p, request.user)) {
                    if (chance.has("logged")) continue;
                    chance.addProperty("logged", "1");
                    log.add("1");
                }
                JsonObject data = new JsonObject();
                data.add("logList", log);
                return Result.ok(data);
            }
            case "prizeTimes": return Result.ok(prizeTimes(key, p));
            case "studyBar": return Result.ok(studyBar(request.user));
            case "courseRows": return Result.ok(courseRows(key, p, request.user));
            case "lectureIncome": return Result.ok(lectureIncome(p, request.user));
            case "shareIncome": return Result.ok(shareIncome(request.user));
            case "deleteOrClear": {
                // type "0" clears the user's list; any other type deletes the rows named
                if (!"0".equals(str(p, "type"))) return Result.ok(delete(collection(key), idField, p, request.user));
                JsonArray records = collection(key);
                for (int i = records.size() - 1; i >= 0; i--) {
                    if (request.user != null && str(request.user, "id").equals(str(records.get(i).getAsJsonObject(), "userId"))) records.remove(i);
                }
                return Result.ok(null);
            }
            default: throw new Refused(500, "unknown operation " + op);
        }
    }

    // ------------------------------------------------------------------ users and sessions

    private Result login(JsonObject p) {
        String account = first(str(p, "phone"), str(p, "account"), str(p, "userName"));
        for (JsonElement e : state.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (account != null && account.equals(str(user, "phone"))) {
                if (!nz(str(p, "password"), "").equals(str(user, "password"))) throw new Refused(500, "账号或密码错误");
                String tenant = str(p, "tenantId");
                if (tenant != null && !tenant.isEmpty() && !tenant.equals(str(user, "tenantId"))) throw new Refused(500, "该账号不属于此机构");
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, str(user, "id"));
                JsonObject profile = profile(user);
                profile.addProperty("token", token);
                return Result.ok(profile);
            }
        }
        throw new Refused(500, "账号或密码错误");
    }

    private Result register(JsonObject p) {
        String phone = str(p, "phone");
        String code = str(p, "code");
        JsonObject sent = null;
        for (JsonElement e : collection("smsCodes")) {
            if (phone != null && phone.equals(str(e.getAsJsonObject(), "phone"))) sent = e.getAsJsonObject();
        }
        if (sent == null || !nz(code, "").equals(str(sent, "code"))) throw new Refused(500, "验证码错误");
        for (JsonElement e : state.getAsJsonArray("users")) {
            if (phone.equals(str(e.getAsJsonObject(), "phone"))) throw new Refused(500, "手机号已注册");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(ids.incrementAndGet()));
        user.addProperty("phone", phone);
        user.addProperty("password", nz(str(p, "password"), ""));
        user.addProperty("tenantId", nz(str(p, "tenantId"), "T0001"));
        user.addProperty("userName", phone);
        state.getAsJsonArray("users").add(user);
        return Result.ok(null);
    }

    private JsonObject userById(String id) {
        for (JsonElement e : state.getAsJsonArray("users")) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** A user as the app sees it: everything but the passwords. */
    private static JsonObject profile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        profile.remove("walletPassword");
        return profile;
    }

    /** The caller's wallet; while its amounts are hidden (showIncome false) each field's value is stars. */
    private JsonObject wallet(JsonObject user) {
        JsonObject wallet = own("wallet", user).deepCopy();
        if (wallet.has("fieldList") && "false".equals(str(wallet, "showIncome"))) {
            for (JsonElement field : wallet.getAsJsonArray("fieldList")) field.getAsJsonObject().addProperty("filedValue", "****");
        }
        return wallet;
    }

    private Result walletPassword(JsonObject p, JsonObject user) {
        boolean ok = nz(str(p, "password"), "").equals(str(user, "walletPassword"));
        JsonObject data = new JsonObject();
        data.addProperty("result", ok);
        data.addProperty("code", ok ? "00" : "01");
        data.addProperty("message", ok ? "" : "安全密码错误");
        return Result.ok(data);
    }

    private Result appVersion(JsonObject p) {
        JsonObject latest = object("appVersion").deepCopy();
        String asked = nz(str(p, "version"), "0");
        if (compareVersions(asked, nz(str(latest, "version"), "0")) >= 0) latest.addProperty("updateType", "0");
        return Result.ok(latest);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? parseInt(x[i]) : 0, v = i < y.length ? parseInt(y[i]) : 0;
            if (u != v) return Integer.compare(u, v);
        }
        return 0;
    }

    // ------------------------------------------------------------------ records

    /** Request fields, with a nested "param" object lifted to the top. */
    private static JsonObject flatten(JsonObject params) {
        JsonObject p = params.deepCopy();
        JsonElement nested = p.remove("param");
        if (nested != null && nested.isJsonObject()) nested.getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        return p;
    }

    /** Whose rows a caller reads: the caller's own (with everyone's unowned ones), or every row of a shared collection. */
    private static JsonObject reader(String key, JsonObject user) {
        return SHARED.contains(key) ? null : user;
    }

    /** The request's one field that picks a record. */
    private static JsonObject one(JsonObject p, String field) {
        JsonObject picked = new JsonObject();
        if (p.has(field)) picked.add(field, p.get(field));
        return picked;
    }

    /** The caller's own part of an object kept per user id (live: changes stay); without a session it refuses,
     *  as a 401 would log out and reload the home, which asks again. */
    private JsonObject own(String key, JsonObject user) {
        if (user == null) throw new Refused(403, "请先登录");
        JsonObject all = object(key);
        String id = str(user, "id");
        if (!all.has(id) || !all.get(id).isJsonObject()) all.add(id, new JsonObject());
        return all.getAsJsonObject(id);
    }

    /** The learner as the study pages show one: the user's name (the one updatename sets), phone and picture, with their own study figures. */
    private JsonObject eduUser(String key, JsonObject user) {
        JsonObject data = own(key, user).deepCopy();
        data.add("id", user.get("id"));
        data.addProperty("realName", nz(first(str(user, "nickName"), str(user, "userName")), ""));
        data.add("phone", nn(user.get("phone")));
        data.add("headImage", nn(user.get("headImage")));
        return data;
    }

    /** Records whose fields equal the request's non-empty filter fields ("all" matches anything), search fields
     *  hold what was typed; keyword fields match names and titles by substring; records with a userId belong to it. */
    private JsonArray filter(JsonArray records, JsonObject p, JsonObject user) {
        JsonArray out = new JsonArray();
        String keyword = first(str(p, "keyword"), str(p, "keyWord"), str(p, "searchKeyWord"), str(p, "scriptName"));
        for (JsonElement e : records) {
            JsonObject record = e.getAsJsonObject();
            if (record.has("userId") && user != null && !str(user, "id").equals(str(record, "userId"))) continue;
            boolean match = true;
            for (Map.Entry<String, JsonElement> f : p.entrySet()) {
                if (NOT_FILTERS.contains(f.getKey()) || !record.has(f.getKey()) || !f.getValue().isJsonPrimitive()) continue;
                String want = f.getValue().getAsString();
                if (want.isEmpty() || "all".equals(want)) continue;
                if (SEARCH_FIELDS.contains(f.getKey()) ? !nz(str(record, f.getKey()), "").contains(want) : !want.equals(str(record, f.getKey()))) {
                    match = false;
                    break;
                }
            }
            if (match && keyword != null && !keyword.isEmpty()) {
                String name = nz(str(record, "title"), "") + nz(str(record, "name"), "") + nz(str(record, "goodsName"), "")
                        + nz(str(record, "productName"), "") + nz(str(record, "scriptName"), "") + nz(str(record, "noteTitle"), "");
                match = name.contains(keyword);
            }
            if (match) out.add(record);
        }
        return out;
    }

    /** A page of records under every list name the app's beans use, with the total. */
    private static JsonObject page(JsonArray all, JsonObject p) {
        int size = parseInt(first(str(p, "pageSize"), str(p, "size"), str(p, "pageCountNum"), "10"));
        if (size <= 0) size = 10;
        int from;
        if (str(p, "pageStartIndex") != null) {
            from = parseInt(str(p, "pageStartIndex"));
        } else {
            int number = parseInt(first(str(p, "pageNum"), str(p, "page"), str(p, "current"), "1"));
            from = Math.max(0, number - 1) * size;
        }
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) list.add(all.get(i).deepCopy());
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.add("records", list);
        page.add("dataList", list);
        page.addProperty("total", all.size());
        page.addProperty("hasNext", from + size < all.size());
        return page;
    }

    /** The first record matched by an id-like request field (id, or xxxId against id or xxxId). */
    private JsonObject find(JsonArray records, JsonObject p, JsonObject user) {
        for (JsonElement e : records) {
            JsonObject record = e.getAsJsonObject();
            if (record.has("userId") && user != null && !str(user, "id").equals(str(record, "userId"))) continue;
            for (Map.Entry<String, JsonElement> f : p.entrySet()) {
                String k = f.getKey();
                if (NOT_FILTERS.contains(k) || !f.getValue().isJsonPrimitive() || f.getValue().getAsString().isEmpty()) continue;
                if (!(k.equals("id") || k.equals("_id") || k.endsWith("Id") || k.endsWith("Code") || k.endsWith("No"))) continue;
                String want = f.getValue().getAsString();
                if (want.equals(str(record, k)) || (record.has(k) ? false : want.equals(str(record, "id")))) return record;
            }
        }
        return null;
    }

    private JsonObject save(JsonArray records, String idField, JsonObject p, JsonObject user) {
        String id = first(str(p, idField), "id".equals(idField) ? null : str(p, "id"));
        JsonObject record = null;
        if (id != null) {
            for (JsonElement e : records) {
                JsonObject r = e.getAsJsonObject();
                if (id.equals(str(r, idField)) || id.equals(str(r, "id"))) record = r;
            }
        }
        if (record == null) {
            id = id != null ? id : String.valueOf(ids.incrementAndGet());
            record = stamped(new JsonObject(), user);
            records.add(record);
        }
        for (Map.Entry<String, JsonElement> f : p.entrySet()) {
            if (!NOT_FILTERS.contains(f.getKey())) record.add(f.getKey(), f.getValue());
        }
        record.addProperty("id", id);
        record.addProperty(idField, id);
        record.addProperty("updateTime", now());
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty(idField, id);
        return data;
    }

    private JsonArray delete(JsonArray records, String idField, JsonObject p, JsonObject user) {
        Set<String> wanted = new HashSet<>();
        for (Map.Entry<String, JsonElement> f : p.entrySet()) {
            String k = f.getKey();
            if (!(k.equals(idField) || k.equals("id") || k.equals("ids") || k.equals(idField + "s") || k.equals(idField + "List"))) continue;
            JsonElement v = f.getValue();
            if (v.isJsonArray()) v.getAsJsonArray().forEach(x -> wanted.add(x.getAsString()));
            else if (v.isJsonPrimitive()) wanted.addAll(Arrays.asList(v.getAsString().split(",")));
        }
        if (wanted.isEmpty()) throw new Refused(500, "缺少要删除的记录");
        JsonArray removed = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject r = records.get(i).getAsJsonObject();
            if (r.has("userId") && user != null && !str(user, "id").equals(str(r, "userId"))) continue;
            if (wanted.contains(str(r, idField)) || wanted.contains(str(r, "id"))) removed.add(records.remove(i));
        }
        return removed;
    }

    private JsonArray sort(JsonArray records, JsonObject p) {
        JsonElement order = null;
        for (Map.Entry<String, JsonElement> f : p.entrySet()) if (f.getValue().isJsonArray()) order = f.getValue();
        if (order == null) throw new Refused(500, "缺少排序");
        List<JsonElement> sorted = new ArrayList<>();
        for (JsonElement wanted : order.getAsJsonArray()) {
            String id = wanted.isJsonObject() ? first(str(wanted.getAsJsonObject(), "tabId"), str(wanted.getAsJsonObject(), "id")) : wanted.getAsString();
            for (JsonElement r : records) {
                if (id != null && (id.equals(str(r.getAsJsonObject(), "tabId")) || id.equals(str(r.getAsJsonObject(), "id")))) sorted.add(r);
            }
        }
        for (JsonElement r : records) if (!sorted.contains(r)) sorted.add(r);
        while (records.size() > 0) records.remove(0);
        sorted.forEach(records::add);
        return records.deepCopy();
    }

    /** A copy of the posted fields with a new id, the user and the time. */
    private JsonObject stamped(JsonObject p, JsonObject user) {
        JsonObject record = new JsonObject();
        for (Map.Entry<String, JsonElement> f : p.entrySet()) {
            if (!NOT_FILTERS.contains(f.getKey())) record.add(f.getKey(), f.getValue());
        }
        if (!record.has("id")) record.addProperty("id", String.valueOf(ids.incrementAndGet()));
        if (user != null) record.add("userId", user.get("id"));
        record.addProperty("createTime", now());
        return record;
    }

    // ------------------------------------------------------------------ pages, posters, families

    private Result design(JsonObject p) {
        JsonObject pages = state.getAsJsonObject("pages");
        String id = str(p, "pageId");
        if (id != null && !id.isEmpty()) {
            for (Map.Entry<String, JsonElement> e : pages.entrySet()) {
                if (id.equals(str(e.getValue().getAsJsonObject(), "pageId"))) return Result.ok(e.getValue().deepCopy());
            }
            throw new Refused(404, "页面不存在");
        }
        JsonElement page = pages.get(nz(str(p, "pageType"), "1"));
        if (page == null) throw new Refused(404, "页面不存在");
        return Result.ok(page.deepCopy());
    }

    private Result collect(String key, String idField, JsonObject p, JsonObject user, boolean add) {
        String id = str(p, idField);
        Set<String> wanted = new HashSet<>();
        if (id != null && !id.isEmpty()) wanted.add(id);
        JsonElement list = p.get(idField + "List");
        if (list != null && list.isJsonArray()) list.getAsJsonArray().forEach(x -> wanted.add(x.getAsString()));
        if (wanted.isEmpty()) throw new Refused(500, "缺少" + idField);
        JsonArray marks = collection(key + "Collections");
        for (int i = marks.size() - 1; i >= 0; i--) {
            JsonObject m = marks.get(i).getAsJsonObject();
            if (wanted.contains(str(m, idField)) && str(user, "id").equals(str(m, "userId"))) marks.remove(i);
        }
        if (add) {
            JsonObject mark = stamped(new JsonObject(), user);
            mark.addProperty(idField, id);
            marks.add(mark);
        }
        return Result.ok(null);
    }

    private JsonArray collected(String key, String idField, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement m : collection(key + "Collections")) {
            if (!str(user, "id").equals(str(m.getAsJsonObject(), "userId"))) continue;
            String id = str(m.getAsJsonObject(), idField);
            for (JsonElement r : collection(key)) {
                if (id.equals(str(r.getAsJsonObject(), "id")) || id.equals(str(r.getAsJsonObject(), idField))) out.add(r);
            }
        }
        return out;
    }

    private Result posterDetail(JsonObject p, JsonObject user) {
        JsonObject poster = find(collection("posters"), p, user);
        if (poster == null) throw new Refused(404, "海报不存在");
        poster = poster.deepCopy();
        boolean collected = false;
        for (JsonElement m : collection("postersCollections")) {
            collected |= user != null && str(poster, "id").equals(str(m.getAsJsonObject(), "posterId"))
                    && str(user, "id").equals(str(m.getAsJsonObject(), "userId"));
        }
        poster.addProperty("isCollection", collected ? "1" : "0");
        JsonObject data = studioService(user);
        data.add("poster", poster);
        data.add("posterQrs", data.remove("qrCodes"));
        return Result.ok(data);
    }

    /** The poster service for the caller's own studio (its card): the studio's id and name, its QR links to it. */
    private JsonObject studioService(JsonObject user) {
        JsonObject studio = own("studio", user);
        String studioId = nz(str(studio, "studioId"), "");
        JsonObject service = JsonParser.parseString(object("posterService").toString().replace("{studioId}", studioId)).getAsJsonObject();
        service.addProperty("sourceId", studioId);
        service.addProperty("sourceName", nz(str(studio, "name"), "") + "的工作室");
        return service;
    }

    /** The service link of the poster QR code the app asks for by its qrcodeType, for the caller's studio. */
    private Result posterService(JsonObject p, JsonObject user) {
        String type = nz(str(p, "qrcodeType"), "");
        JsonObject service = studioService(user);
        for (JsonElement e : service.getAsJsonArray("qrCodes")) {
            JsonObject qr = e.getAsJsonObject();
            if (!type.equals(str(qr, "code"))) continue;
            JsonObject data = service.deepCopy();
            data.remove("qrCodes");
            data.add("serviceUrl", nn(qr.get("url")));
            data.add("type", nn(qr.get("type")));
            data.add("hasPopup", nn(qr.get("hasPopup")));
            return Result.ok(data);
        }
        throw new Refused(404, "二维码类型不存在");
    }

    /** A greeting card draft as the draft list shows it: its title, picture and state from its template, what it holds. */
    private JsonObject greetSave(JsonArray drafts, String idField, JsonObject p, JsonObject user) {
        JsonObject data = save(drafts, idField, p, user);
        for (JsonElement e : drafts) {
            JsonObject draft = e.getAsJsonObject();
            if (!str(data, "id").equals(str(draft, "id"))) continue;
            draft.add("title", nn(draft.get("greetName")));
            draft.addProperty("hasWord", nz(str(draft, "greetWord"), "").isEmpty() ? "0" : "1");
            draft.addProperty("hasVoice", nz(str(draft, "voice"), "").isEmpty() ? "0" : "1");
            for (JsonElement t : collection("greetTemplates")) {
                if (!nz(str(draft, "templateId"), "").equals(str(t.getAsJsonObject(), "templateId"))) continue;
                draft.add("pictureUrl", nn(t.getAsJsonObject().get("pictureUrl")));
                draft.add("status", nn(t.getAsJsonObject().get("status")));
            }
        }
        return data;
    }

    private JsonObject familyCount(JsonObject user) {
        JsonObject data = object("familyPoolLinks").deepCopy();
        int f200 = 0, noActivity = 0, hostTraded = 0, hostNoTraded = 0, noHostTraded = 0, noHostNoTraded = 0;
        for (JsonElement e : filter(collection("customers"), new JsonObject(), user)) {
            JsonObject c = e.getAsJsonObject();
            boolean host = "1".equals(str(c, "isHost")), traded = "1".equals(str(c, "traded"));
            if ("1".equals(str(c, "f200"))) f200++;
            if (!"1".equals(str(c, "active"))) noActivity++;
            if (host && traded) hostTraded++;
            if (host && !traded) hostNoTraded++;
            if (!host && traded) noHostTraded++;
            if (!host && !traded) noHostNoTraded++;
        }
        data.addProperty("f200Count", String.valueOf(f200));
        data.addProperty("noActivityCount", String.valueOf(noActivity));
        data.addProperty("hostAndTradedCount", String.valueOf(hostTraded));
        data.addProperty("hostAndNoTradedCount", String.valueOf(hostNoTraded));
        data.addProperty("noHostAndTradedCount", String.valueOf(noHostTraded));
        data.addProperty("noHostAndNoTradedCount", String.valueOf(noHostNoTraded));
        return data;
    }

    // ------------------------------------------------------------------ files and links

    private JsonObject credentials(JsonObject p, String finished) {
        JsonObject data = object("oss").deepCopy();
        data.addProperty("expiration", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT).format(new Date(System.currentTimeMillis() + 3600_000)));
        data.addProperty("path", nz(str(data, "path"), "") + nz(first(str(p, "appCode"), str(p, "orderCode"), str(p, "carId")), "common") + "/");
        if (finished != null) data.addProperty("finished", finished);
        return data;
    }

    private JsonObject upload(Backend.Request request, String key) {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, byte[]> f : request.files.entrySet()) {
            String id = String.valueOf(ids.incrementAndGet());
            files.put(id, f.getValue());
            String url = base + "files/" + id;
            JsonObject record = stamped(new JsonObject(), request.user);
            record.addProperty("fileId", id);
            record.addProperty("fileName", Backend.str(request.params, f.getKey()));
            record.addProperty("size", f.getValue().length);
            record.addProperty("url", url);
            collection(key == null ? "files" : key).add(record);
            data.addProperty("fileId", id);
            data.addProperty("absolutePath", url);
            data.addProperty("url", url);
            data.addProperty("foreignPath", url);
            // no speech recogniser here: a recorded answer comes back with no text
            data.addProperty("text", "");
        }
        if (data.size() == 0) throw new Refused(500, "没有文件");
        return data;
    }

    private JsonObject shard(Backend.Request request) {
        String uploadId = nz(Backend.str(request.params, "uploadId"), "");
        JsonObject upload = null;
        for (JsonElement e : collection("uploads")) if (uploadId.equals(str(e.getAsJsonObject(), "id"))) upload = e.getAsJsonObject();
        if (upload == null) throw new Refused(500, "上传id无效");
        byte[] part = request.files.values().stream().findFirst().orElse(new byte[0]);
        byte[] before = files.getOrDefault("upload-" + uploadId, new byte[0]);
        byte[] joined = Arrays.copyOf(before, before.length + part.length);
        System.arraycopy(part, 0, joined, before.length, part.length);
        files.put("upload-" + uploadId, joined);
        int received = parseInt(nz(str(upload, "received"), "0")) + 1;
        upload.addProperty("received", received);
        boolean complete = received >= parseInt(nz(Backend.str(request.params, "totalShardNum"), "1"));
        JsonObject data = new JsonObject();
        data.addProperty("completeFlag", complete);
        data.addProperty("foreignPath", complete ? base + "files/upload-" + uploadId : "");
        return data;
    }

    private JsonArray saveFiles(JsonObject p, JsonObject user) {
        JsonArray out = new JsonArray();
        JsonElement paths = p.get("pathList");
        if (paths == null || !paths.isJsonArray()) throw new Refused(500, "缺少文件路径");
        for (JsonElement path : paths.getAsJsonArray()) {
            JsonObject record = stamped(new JsonObject(), user);
            record.addProperty("bizNo", nz(str(p, "bizNo"), ""));
            record.addProperty("fileId", str(record, "id"));
            record.addProperty("relativePath", path.getAsString());
            record.addProperty("absolutePath", path.getAsString().startsWith("http") ? path.getAsString() : base + "files/" + path.getAsString());
            record.addProperty("sourcePath", path.getAsString());
            record.addProperty("foreignPath", str(record, "absolutePath"));
            record.addProperty("intranetSourcePath", path.getAsString());
            collection("files").add(record);
            out.add(record.deepCopy());
        }
        return out;
    }

    private Result shortUrl(JsonObject p, JsonObject user) {
        JsonElement userParam = p.get("userParam");
        String url = first(str(p, "url"), str(p, "longUrl"), userParam != null && userParam.isJsonObject() ? str(userParam.getAsJsonObject(), "url") : null);
        if (url == null) throw new Refused(500, "缺少链接");
        String code = Long.toString(ids.incrementAndGet(), 36);
        JsonObject record = stamped(new JsonObject(), user);
        record.addProperty("id", code);
        record.addProperty("url", url);
        collection("shortUrls").add(record);
        return Result.ok(new JsonPrimitive(base + "s/" + code));
    }

    // ------------------------------------------------------------------ orders and payments

    /** A course order: free goods are finished at once, others wait for payment. */
    private Result order(JsonObject p, JsonObject user) {
        JsonObject goods = find(collection("courses"), p, user);
        if (goods == null) throw new Refused(404, "商品不存在");
        JsonObject order = stamped(p, user);
        String orderId = "E" + str(order, "id");
        order.addProperty("orderId", orderId);
        boolean free = Double.parseDouble(nz(str(goods, "price"), "0")) <= 0;
        order.addProperty("isFinish", free ? "1" : "0");
        order.addProperty("payStatus", free ? "paid" : "unpaid");
        collection("eduOrders").add(order);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", orderId);
        data.add("payChannelType", nn(p.get("payChannelType")));
        data.addProperty("isFinish", free ? "1" : "0");
        return Result.ok(data);
    }

    /** Starting a payment records it as unpaid; the pay apps (stand-ins) never complete it. Where the route names the
     *  orders (and their number field), the order must be one of the caller's awaiting payment (待支付). */
    private Result pay(String key, String idField, JsonObject p, JsonObject user) {
        String uri = nz(str(p, "uri"), "");
        if (uri.endsWith("/pay/wallet/info")) {
            return Result.ok(own("payWallet", user).deepCopy());
        }
        String orderId = nz(first(str(p, "ordernum"), str(p, "mergenum"), str(p, "orderId")), "");
        if (key != null) {
            boolean held = false;
            for (JsonElement e : filter(collection(key), new JsonObject(), user)) held |= orderId.equals(str(e.getAsJsonObject(), idField)) && "待支付".equals(str(e.getAsJsonObject(), "status"));
            if (!held) throw new Refused(404, "订单不存在");
        }
        JsonObject payment = stamped(p, user);
        payment.addProperty("orderId", orderId);
        payment.addProperty("payStatus", "unpaid");
        collection("payments").add(payment);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", orderId);
        data.addProperty("ordernum", orderId);
        data.addProperty("type", nz(first(str(p, "payType"), str(p, "type")), "alipay"));
        data.addProperty("payStatus", "unpaid");
        data.addProperty("param", "out_trade_no=" + orderId + "&trade_status=WAIT_BUYER_PAY");
        data.addProperty("appid", "");
        data.addProperty("partnerid", "");
        data.addProperty("prepayid", orderId);
        data.addProperty("noncestr", str(payment, "id"));
        data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.addProperty("package", "Sign=WXPay");
        data.addProperty("sign", "");
        return Result.ok(data);
    }

    /** The place of the seed's "places" nearest to the request's lat/lng, if one lies within 50 km; null without a position. */
    private JsonObject nearestPlace(JsonObject p) {
        if (str(p, "lat") == null || str(p, "lng") == null) return null;
        double lat = Math.toRadians(Double.parseDouble(str(p, "lat"))), lng = Math.toRadians(Double.parseDouble(str(p, "lng")));
        JsonObject nearest = null;
        double best = 50;
        for (JsonElement e : collection("places")) {
            JsonObject place = e.getAsJsonObject();
            double pLat = Math.toRadians(place.get("lat").getAsDouble()), pLng = Math.toRadians(place.get("lng").getAsDouble());
            double h = Math.pow(Math.sin((pLat - lat) / 2), 2) + Math.cos(lat) * Math.cos(pLat) * Math.pow(Math.sin((pLng - lng) / 2), 2);
            double km = 2 * 6371 * Math.asin(Math.sqrt(h));
            if (km <= best) {
                best = km;
                nearest = place;
            }
        }
        return nearest;
    }

    // ------------------------------------------------------------------ helpers

    private static String str(JsonObject o, String k) {
        return Backend.str(o, k);
    }

    private static String nz(String v, String fallback) {
        return v == null ? fallback : v;
    }

    private static JsonElement nn(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e;
    }

    private static String first(String... values) {
        for (String v : values) if (v != null && !v.isEmpty()) return v;
        return null;
    }

    private static int parseInt(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** The contacts hub's counts: the agent's customers, those whose birthday is coming (the birthday list's rows), and the team. */
    private Result groupCount(JsonObject p, JsonObject user) {
        JsonArray customers = filter(collection("customers"), p, user);
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(customers.size()));
        data.addProperty("birthdayCount", String.valueOf(birthdays(collection("customers"), p, user).size()));
        data.addProperty("teamCount", String.valueOf(filter(collection("team"), p, user).size()));
        return Result.ok(data);
    }

    /**
     * The people of a list whose birthday is coming, soonest first, each with the days until it ("days": 0 today), as the
     * birthday lists show them; one without a birthday on record has none coming.
     */
    private JsonArray birthdays(JsonArray records, JsonObject p, JsonObject user) {
        java.time.LocalDate today = java.time.LocalDate.now();
        List<JsonObject> coming = new ArrayList<>();
        for (JsonElement e : filter(records, p, user)) {
            String birthday = nz(str(e.getAsJsonObject(), "birthday"), "");
            java.time.MonthDay day;
            try {
                day = java.time.MonthDay.parse("--" + birthday.substring(birthday.length() - 5));
            } catch (RuntimeException notADate) {
                continue;
            }
            java.time.LocalDate next = day.atYear(today.getYear());
            if (next.isBefore(today)) next = day.atYear(today.getYear() + 1);
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("days", String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(today, next)));
            coming.add(row);
        }
        coming.sort((a, b) -> Integer.compare(parseInt(str(a, "days")), parseInt(str(b, "days"))));
        JsonArray out = new JsonArray();
        coming.forEach(out::add);
        return out;
    }

    /** Who holds a live's lottery chance: the user, or a guest's device. */
    private static String lotteryHolder(JsonObject p, JsonObject user) {
        return user != null ? str(user, "id") : nz(str(p, "mobileId"), "");
    }

    /** The caller's lottery chances for a live: those added for them and those sent to them (by their union id). */
    private List<JsonObject> chances(String key, JsonObject p, JsonObject user) {
        String goodsId = nz(str(p, "goodsId"), ""), holder = lotteryHolder(p, user), unionId = nz(str(p, "unionId"), "");
        List<JsonObject> chances = new ArrayList<>();
        for (JsonElement e : collection(key)) {
            JsonObject chance = e.getAsJsonObject();
            if (!goodsId.equals(str(chance, "goodsId"))) continue;
            if (chance.has("holder") ? !holder.isEmpty() && holder.equals(str(chance, "holder"))
                    : !unionId.isEmpty() && unionId.equals(str(chance, "unionId"))) chances.add(chance);
        }
        return chances;
    }

    /** The caller's lottery chances for a live, less those their draws have used (a pop-up draw uses none). */
    private JsonObject lotteryNumber(String key, JsonObject p, JsonObject user) {
        String goodsId = nz(str(p, "goodsId"), ""), holder = lotteryHolder(p, user);
        int chances = chances(key, p, user).size();
        for (JsonElement e : collection("livePrizesWinners")) {
            JsonObject draw = e.getAsJsonObject();
            if (goodsId.equals(str(draw, "goodsId")) && !holder.isEmpty() && holder.equals(str(draw, "holder")) && !draw.has("popupDraw")) chances--;
        }
        JsonObject data = new JsonObject();
        data.addProperty("goodsId", goodsId);
        data.addProperty("lotteryNumber", String.valueOf(chances));
        return data;
    }

    /** The live's pop-up draws (its lotteries with drawAfterSeconds) as the room's schedule: each that many seconds after
     *  this request, in time order, with the request's time as the server's. */
    private JsonObject prizeTimes(String key, JsonObject p) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long now = System.currentTimeMillis();
        List<JsonObject> draws = new ArrayList<>();
        for (JsonElement e : filter(collection(key), one(p, "goodsId"), null)) if (e.getAsJsonObject().has("drawAfterSeconds")) draws.add(e.getAsJsonObject());
        draws.sort((a, b) -> Long.compare(Long.parseLong(str(a, "drawAfterSeconds")), Long.parseLong(str(b, "drawAfterSeconds"))));
        JsonArray times = new JsonArray();
        for (JsonObject draw : draws) {
            JsonObject time = new JsonObject();
            time.add("id", draw.get("id"));
            time.addProperty("lotteryTime", format.format(new Date(now + 1000 * Long.parseLong(str(draw, "drawAfterSeconds")))));
            times.add(time);
        }
        JsonObject data = new JsonObject();
        data.addProperty("currentTime", format.format(new Date(now)));
        data.add("lotteryTimeList", times);
        return data;
    }

    /** A live draw's prizes (livePrizes carrying its lotteryId), in the draw's order. */
    private JsonArray prizes(String lotteryId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : collection("livePrizes")) if (lotteryId != null && lotteryId.equals(str(e.getAsJsonObject(), "lotteryId"))) out.add(e);
        return out;
    }

    /**
     * A draw of the live's lottery the request's lotteryId names: it uses one of the caller's chances (refused at none)
     * and wins the first of the lottery's prizes with stock left, named as the room's prize list names it
     * (prizeConfigId, prizeType its prizeTypeCode); the win is the caller's record of it (awardPrizeId), with the chances
     * left. A draw the live has closed (liveLotteryFlag "0") draws nothing and says so. A pop-up draw (a lottery the room
     * schedules, drawAfterSeconds) uses no chance: each caller draws it once.
     */
    private JsonObject draw(String key, JsonObject p, JsonObject user) {
        JsonObject lottery = find(collection("liveLotteries"), one(p, "lotteryId"), null);
        if (lottery == null) throw new Refused(404, "抽奖不存在");
        JsonObject asked = p.deepCopy();
        asked.add("goodsId", lottery.get("goodsId"));
        JsonObject live = find(collection("lives"), one(asked, "goodsId"), null);
        int chances = parseInt(str(lotteryNumber("lotteryNumbers", asked, user), "lotteryNumber"));
        boolean popup = lottery.has("drawAfterSeconds");
        if (popup) {
            chances = 1;
            for (JsonElement e : collection(key + "Winners")) {
                JsonObject won = e.getAsJsonObject();
                if (str(lottery, "id").equals(str(won, "lotteryId")) && lotteryHolder(p, user).equals(str(won, "holder"))) chances--;
            }
        }
        JsonObject data = new JsonObject();
        if (live == null || "0".equals(str(live, "liveLotteryFlag"))) {
            data.addProperty("liveLotteryFlag", "0");
            data.addProperty("lastLotteryNum", String.valueOf(Math.max(0, chances)));
            return data;
        }
        if (chances <= 0) throw new Refused(500, popup ? "您已参与过本次抽奖" : "您还未获得抽奖机会");
        for (JsonElement e : prizes(str(lottery, "id"))) {
            JsonObject prize = e.getAsJsonObject();
            int left = parseInt(nz(str(prize, "remaining"), "0"));
            if (left <= 0) continue;
            prize.addProperty("remaining", left - 1);
            JsonObject win = stamped(new JsonObject(), user);
            win.add("goodsId", lottery.get("goodsId"));
            win.add("lotteryId", lottery.get("id"));
            win.addProperty("holder", lotteryHolder(p, user));
            win.add("awardPrizeId", win.get("id"));
            win.add("prizeId", prize.get("id"));
            win.add("prizeConfigId", prize.get("id"));
            for (String field : new String[]{"prizeName", "prizePicUrl", "prizeTips"}) win.add(field, nn(prize.get(field)));
            win.add("prizeType", nn(prize.get("prizeTypeCode")));
            win.addProperty("awardStatus", "0");
            if (popup) win.addProperty("popupDraw", "1");
            if (user != null) win.add("userName", nn(user.get("userName")));
            collection(key + "Winners").add(win);
            data = win.deepCopy();
            data.remove("holder");
            data.addProperty("liveLotteryFlag", "1");
            data.addProperty("lastLotteryNum", String.valueOf(chances - 1));
            data.addProperty("lotteryNumber", chances - 1);
            return data;
        }
        throw new Refused(500, "奖品已抽完");
    }

    /** The comment labels an order's product can use, and the comment page: none for an unknown order. */
    private Result commentLabels(JsonObject p, JsonObject user) {
        String orderId = nz(str(p, "orderId"), "");
        JsonArray list = new JsonArray();
        for (JsonElement e : filter(collection("orders"), new JsonObject(), user)) {
            if (!orderId.isEmpty() && orderId.equals(str(e.getAsJsonObject(), "orderNo"))) {
                for (JsonElement label : collection("commentLabels")) {
                    JsonObject item = new JsonObject();
                    item.add("id", label.getAsJsonObject().get("id"));
                    item.add("labelId", label.getAsJsonObject().get("id"));
                    item.add("labelName", label.getAsJsonObject().get("name"));
                    item.addProperty("status", "0");
                    list.add(item);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("href", base + "h5/comment?orderId=" + orderId);
        data.add("list", list);
        return Result.ok(data);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    // ------------------------------------------------------------------ courses, lives, lecturers and rankings (edu)

    private double price(JsonObject goods) {
        try {
            return Double.parseDouble(nz(str(goods, "price"), "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether the user holds a paid order for the goods (free goods need none). */
    private boolean paidFor(String goodsId, JsonObject user) {
        for (JsonElement e : collection("eduOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (user != null && str(user, "id").equals(str(o, "userId")) && goodsId.equals(str(o, "goodsId")) && "paid".equals(str(o, "payStatus"))) return true;
        }
        return false;
    }

    /** Whether the user may view the goods at all (isAccessable), bought or not: a signed-in user, unless the goods are
     *  closed to viewers (permission "0"); buying is a separate matter (orderSts, freeFlag). */
    private static boolean viewable(JsonObject goods, JsonObject user) {
        return user != null && !"0".equals(str(goods, "permission"));
    }

    private boolean marked(String marks, String idField, String id, JsonObject user) {
        for (JsonElement e : collection(marks)) {
            JsonObject m = e.getAsJsonObject();
            if (user != null && id != null && id.equals(str(m, idField)) && str(user, "id").equals(str(m, "userId"))) return true;
        }
        return false;
    }

    private int count(String key, String field, String value) {
        int n = 0;
        for (JsonElement e : collection(key)) if (value != null && value.equals(str(e.getAsJsonObject(), field))) n++;
        return n;
    }

    private JsonObject byId(String key, String id) {
        for (JsonElement e : collection(key)) if (id != null && id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    private JsonObject shareInfo(String title, String desc, String image, String url) {
        JsonObject share = new JsonObject();
        share.addProperty("shareTitle", title);
        share.addProperty("shareDesc", nz(desc, ""));
        share.addProperty("shareIconUrl", nz(image, ""));
        share.addProperty("shareUrl", url);
        return share;
    }

    /** The course page: the course, its goods, its lecturer, sharing, comments and the user's access. */
    private JsonObject courseDetail(JsonObject p, JsonObject user) {
        JsonObject c = find(collection("courses"), p, user);
        if (c == null) throw new Refused(404, "课程不存在");
        String goodsId = str(c, "goodsId");
        boolean free = price(c) <= 0, paid = paidFor(goodsId, user);
        JsonObject course = new JsonObject();
        for (String k : new String[]{"videoCourseId", "title", "courseType", "mediaType", "mediaId", "tempMediaId", "auditionTime", "imgUrl", "details", "attchFileUrl", "bulletQuestionFlag", "score", "showShortVideoFlag", "mp4", "firstImage"}) {
            course.add(k, nn(c.get(k)));
        }
        course.addProperty("playTimes", nz(str(c, "studyCount"), "0"));
        course.addProperty("favoriteFlag", marked("coursesCollections", "goodsId", goodsId, user) ? "1" : "0");
        JsonObject category = byId("categories", str(c, "categoryId"));
        JsonObject goods = new JsonObject();
        goods.addProperty("id", goodsId);
        goods.add("title", nn(c.get("goodsName")));
        goods.add("price", nn(c.get("price")));
        goods.add("currentPrice", nn(c.get("price")));
        goods.addProperty("freeFlag", free ? "1" : "0");
        goods.addProperty("allowShareFlag", "1");
        goods.addProperty("allowCommentFlag", "1");
        goods.addProperty("courseFirstCate", category == null ? "" : str(category, "nodeName"));
        JsonObject lecturer = lecturerCard(str(c, "lecturerId"), user);
        JsonArray comments = new JsonArray();
        boolean commented = false;
        for (JsonElement e : collection("comments")) {
            JsonObject m = e.getAsJsonObject();
            if (!goodsId.equals(str(m, "goodsId")) && !goodsId.equals(str(m, "courseId"))) continue;
            comments.add(m.deepCopy());
            commented |= user != null && str(user, "id").equals(str(m, "userId"));
        }
        markLikes("comments", comments, user);
        JsonObject commentCourse = new JsonObject();
        commentCourse.add("itemList", comments);
        commentCourse.addProperty("totalCount", String.valueOf(comments.size()));
        commentCourse.addProperty("commentedFlag", commented ? "1" : "0");
        JsonObject data = new JsonObject();
        data.add("course", course);
        data.add("goods", goods);
        data.add("lecturer", lecturer);
        data.add("shareInfo", shareInfo(str(c, "goodsName"), str(c, "details"), str(c, "imgUrl"), base + "h5/kbStudy/course?goodsId=" + goodsId));
        data.add("commentCourse", commentCourse);
        data.add("exercises", nn(c.get("exercises")));
        data.addProperty("subscribed", "0");
        data.addProperty("isOwner", "0");
        data.addProperty("isMember", "0");
        data.addProperty("orderSts", paid ? "1" : "0");
        data.addProperty("isAccessable", viewable(c, user) ? "1" : "0");
        data.addProperty("allownTransfer", "0");
        data.addProperty("flagType", "0");
        data.addProperty("flagName", "");
        return data;
    }

    /** The lecturer as the course and live pages show one. */
    private JsonObject lecturerCard(String id, JsonObject user) {
        JsonObject teacher = byId("lecturers", id);
        JsonObject lecturer = new JsonObject();
        if (teacher != null) {
            lecturer.add("id", teacher.get("id"));
            lecturer.add("nickName", nn(teacher.get("name")));
            lecturer.add("avatarImgUrl", nn(teacher.get("avatar")));
            lecturer.addProperty("followFlag", marked("lecturersCollections", "lecturerId", id, user) ? "1" : "0");
            lecturer.addProperty("followerCount", String.valueOf(count("lecturersCollections", "lecturerId", id)));
            lecturer.addProperty("courseCount", String.valueOf(count("courses", "lecturerId", id)));
        }
        return lecturer;
    }

    /** What the purchase page shows: the goods, its price and the user's unused vouchers for it. */
    private JsonObject orderGoods(JsonObject p, JsonObject user) {
        JsonObject c = find(collection("courses"), p, user);
        if (c == null) throw new Refused(404, "商品不存在");
        JsonObject detail = new JsonObject();
        detail.add("title", nn(c.get("goodsName")));
        detail.add("imgUrl", nn(c.get("imgUrl")));
        detail.add("totalTime", nn(c.get("totalTime")));
        detail.add("lectureName", nn(c.get("lecturerName")));
        detail.add("goodsType", nn(c.get("courseType")));
        JsonArray vouchers = new JsonArray();
        for (JsonElement e : filter(collection("vouchers"), new JsonObject(), user)) {
            JsonObject v = e.getAsJsonObject();
            String forGoods = str(v, "goodsId");
            if ("0".equals(str(v, "status")) && (forGoods == null || forGoods.isEmpty() || forGoods.equals(str(c, "goodsId")))) vouchers.add(v.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("goodsId", c.get("goodsId"));
        data.add("goodsName", nn(c.get("goodsName")));
        data.add("totalPrice", nn(c.get("price")));
        data.add("dtPrice", nn(c.get("dtPrice")));
        data.addProperty("isMember", "0");
        data.add("goodsDetailInfo", detail);
        data.add("voucherList", vouchers);
        data.add("dtVoucherList", vouchers.deepCopy());
        return data;
    }

    /** The live guide: the live, seconds to its start (0 while on, -1 after its end), the user's booking and order. */
    private JsonObject liveBootstrap(JsonObject p, JsonObject user) {
        JsonObject live = find(collection("lives"), p, user);
        if (live == null) throw new Refused(404, "直播不存在");
        String goodsId = str(live, "goodsId");
        long now = System.currentTimeMillis(), start = time(str(live, "startTime")), end = time(str(live, "endTime"));
        long countDown = now < start ? (start - now) / 1000 : end > 0 && now >= end ? -1 : 0;
        boolean booked = false;
        for (JsonElement e : collection("liveOrders")) {
            JsonObject o = e.getAsJsonObject();
            booked |= user != null && str(user, "id").equals(str(o, "userId")) && (goodsId.equals(str(o, "courseId")) || goodsId.equals(str(o, "goodsId")));
        }
        JsonObject acl = new JsonObject();
        acl.addProperty("invite", nz(str(live, "invite"), "2"));
        acl.addProperty("employeeInvite", nz(str(live, "employeeInvite"), "2"));
        acl.add("liveLotterySwitch", nn(live.get("liveLotterySwitch")));
        acl.add("popupWindowDrawSwitch", nn(live.get("popupWindowDrawSwitch")));
        JsonObject data = new JsonObject();
        data.addProperty("goodsId", goodsId);
        data.add("title", nn(live.get("title")));
        data.addProperty("bootstrap_img_url", base + "h5/kbStudy/live/intro?goodsId=" + goodsId);
        data.add("channelNum", nn(live.get("channelId")));
        data.add("beginDatetime", nn(live.get("startTime")));
        data.addProperty("countDownTime", String.valueOf(countDown));
        data.addProperty("freeFlag", price(live) <= 0 ? "1" : "0");
        data.addProperty("orderFlag", booked ? "1" : "0");
        data.addProperty("orderSts", paidFor(goodsId, user) ? "1" : "0");
        data.addProperty("isAccessable", viewable(live, user) ? "1" : "0");
        data.addProperty("isForceLogin", "0");
        data.add("replayFlag", nn(live.get("replayFlag")));
        data.add("convertToVideoCourseId", nn(live.get("convertToVideoCourseId")));
        data.add("orderPosterUrl", nn(live.get("posterUrl")));
        data.add("price", nn(live.get("price")));
        data.add("current_price", nn(live.get("price")));
        data.add("aclExpand", acl);
        data.add("shareInfo", shareInfo(str(live, "title"), "", str(live, "imgUrl"), base + "h5/kbStudy/live?goodsId=" + goodsId));
        return data;
    }

    /** The live room's details: the guide's fields with the room's flags, the lecturer and the lottery's rules. */
    private JsonObject liveDetail(JsonObject p, JsonObject user) {
        JsonObject data = liveBootstrap(p, user);
        JsonObject live = find(collection("lives"), p, user);
        data.add("id", live.get("goodsId"));
        data.add("imgUrl", nn(live.get("imgUrl")));
        data.add("coverImage", nn(live.get("imgUrl")));
        data.add("beginDateTime", nn(live.get("startTime")));
        data.add("liveLotteryFlag", nn(live.get("liveLotteryFlag")));
        data.addProperty("isLiveAnswer", count("liveQuestions", "goodsId", str(live, "goodsId")) > 0 ? "1" : "0");
        data.add("lecturer", lecturerCard(str(live, "lecturerId"), user));
        // the room's lottery rules: how its draw's chances are earned ("1" each way), and its end (the live's)
        JsonObject lottery = find(collection("liveLotteries"), one(data, "goodsId"), null);
        if (lottery != null) {
            JsonObject rules = new JsonObject();
            for (String f : new String[]{"invite", "listenTime", "answerQuestion", "attendance", "moreLive"}) rules.add(f, nn(lottery.get(f)));
            rules.add("liveLotteryEndTime", nn(live.get("endTime")));
            data.getAsJsonObject("aclExpand").add("liveLotteryReqDTO", rules);
        }
        return data;
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Top categories as a list, or every top category's id with its children (leaf "1" when they have none). */
    private JsonElement categories(boolean tree) {
        JsonArray top = new JsonArray();
        JsonObject all = new JsonObject();
        for (JsonElement e : collection("categories")) {
            JsonObject node = e.getAsJsonObject();
            if (str(node, "parentId") != null) continue;
            top.add(node.deepCopy());
            all.add(str(node, "id"), children(str(node, "id")));
        }
        return tree ? all : top;
    }

    private JsonArray children(String parentId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : collection("categories")) {
            JsonObject node = e.getAsJsonObject();
            if (!parentId.equals(str(node, "parentId"))) continue;
            JsonObject child = node.deepCopy();
            JsonArray grand = children(str(node, "id"));
            child.addProperty("leaf", grand.size() == 0 ? "1" : "0");
            child.add("childs", grand);
            out.add(child);
        }
        return out;
    }

    /** How many people the asking user's invitation brought into the live. */
    private JsonObject inviteCount(JsonObject p, JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("countLiveInvite", String.valueOf(filter(collection("liveInvites"), p, user).size()));
        return data;
    }

    /** The live's inviters ranked by the people they brought in (ties in order of first invite), and the asking user's place. */
    private JsonObject inviteBoard(JsonObject p, JsonObject user) {
        JsonObject live = new JsonObject();
        live.add("goodsId", p.get("goodsId"));
        Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (JsonElement e : filter(collection("liveInvites"), live, null)) {
            counts.merge(nz(str(e.getAsJsonObject(), "inviteUserId"), ""), 1, Integer::sum);
        }
        List<String> inviters = new ArrayList<>(counts.keySet());
        inviters.sort((a, b) -> counts.get(b) - counts.get(a));
        JsonArray rankData = new JsonArray();
        for (int i = 0; i < inviters.size(); i++) {
            JsonObject inviter = userById(inviters.get(i));
            JsonObject row = new JsonObject();
            row.addProperty("userId", inviters.get(i));
            row.add("name", inviter == null ? JsonNull.INSTANCE : nn(inviter.get("userName")));
            row.add("pic", inviter == null ? JsonNull.INSTANCE : nn(inviter.get("avatar")));
            row.addProperty("inviteNum", String.valueOf(counts.get(inviters.get(i))));
            row.addProperty("rank", String.valueOf(i + 1));
            row.addProperty("onRank", "1");
            rankData.add(row);
        }
        String me = nz(str(p, "inviteUserId"), user == null ? "" : nz(str(user, "id"), ""));
        JsonObject myData = new JsonObject();
        myData.addProperty("userId", me);
        myData.add("name", user == null ? JsonNull.INSTANCE : nn(user.get("userName")));
        myData.addProperty("inviteNum", String.valueOf(counts.getOrDefault(me, 0)));
        myData.addProperty("rank", inviters.contains(me) ? String.valueOf(inviters.indexOf(me) + 1) : "");
        myData.addProperty("onRank", inviters.contains(me) ? "1" : "0");
        JsonObject data = new JsonObject();
        data.add("myData", myData);
        data.add("rankData", rankData);
        return data;
    }

    /** The people a user's live invitation brought in (online ones only when asked), with the inviter's share card. */
    private JsonObject inviteUsers(JsonObject p, JsonObject user) {
        JsonArray invited = new JsonArray();
        for (JsonElement e : filter(collection("liveInvites"), p, user)) {
            if (!"1".equals(str(p, "onlyShowOnlineUsers")) || "1".equals(str(e.getAsJsonObject(), "online"))) invited.add(e);
        }
        JsonObject live = find(collection("lives"), p, user);
        JsonObject card = new JsonObject();
        card.add("shareUserName", user == null ? JsonNull.INSTANCE : nn(user.get("userName")));
        card.add("shareUserPic", user == null ? JsonNull.INSTANCE : nn(user.get("avatar")));
        card.add("title", live == null ? JsonNull.INSTANCE : nn(live.get("title")));
        card.addProperty("shareUrl", base + "h5/kbStudy/live?goodsId=" + nz(str(p, "goodsId"), ""));
        JsonObject data = new JsonObject();
        data.add("shareUserInfo", card);
        data.add("liveInviteList", page(invited, p));
        return data;
    }

    /** A lecturer as the lists show one: counts of fans and courses, and whether the user follows. */
    private JsonObject teacher(JsonObject l, JsonObject user) {
        String id = str(l, "id");
        String fans = String.valueOf(count("lecturersCollections", "lecturerId", id));
        String courses = String.valueOf(count("courses", "lecturerId", id));
        JsonObject t = new JsonObject();
        t.addProperty("teacherId", id);
        t.add("teacherName", nn(l.get("name")));
        t.add("pic", nn(l.get("avatar")));
        t.add("teacherPic", nn(l.get("avatar")));
        t.add("description", nn(l.get("intro")));
        t.add("company", nn(l.get("company")));
        t.addProperty("focus", fans);
        t.addProperty("fansNum", fans);
        t.addProperty("course", courses);
        t.addProperty("courseNum", courses);
        t.addProperty("isFocus", marked("lecturersCollections", "lecturerId", id, user) ? "1" : "0");
        return t;
    }

    /** A reply to a comment: flag "0" when kept, else "1" with the reason. */
    private JsonObject reply(JsonObject p, JsonObject user) {
        JsonObject comment = byId("comments", str(p, "commentId"));
        boolean empty = nz(str(p, "content"), "").trim().isEmpty();
        JsonObject data = new JsonObject();
        data.addProperty("flag", comment == null || empty ? "1" : "0");
        data.addProperty("message", comment == null ? "评论不存在" : empty ? "回复内容不能为空" : "回复成功");
        if (comment == null || empty) return data;
        JsonObject reply = stamped(p, user);
        reply.addProperty("type", "1");
        reply.add("fromUserId", user.get("id"));
        reply.addProperty("fromName", authorName(user));
        reply.add("fromPhone", nn(user.get("phone")));
        reply.add("fromAnonymity", nn(p.get("anonymity")));
        reply.add("toUserId", nn(comment.get("userId")));
        reply.add("toName", nn(comment.get("name")));
        reply.add("toPhone", nn(comment.get("phone")));
        reply.add("toAnonymity", nn(comment.get("anonymity")));
        reply.addProperty("sendTime", now());
        collection("commentReplies").add(reply);
        comment.addProperty("replyCount", String.valueOf(parseInt(nz(str(comment, "replyCount"), "0")) + 1));
        return data;
    }

    /** A course comment or a growth course review, saved with its author (name, phone, picture) and time under the
     *  fields the comment lists read (a review's list names its author by phone, with its createTime). */
    private JsonObject comment(String key, String idField, JsonObject p, JsonObject user) {
        JsonObject data = save(collection(key), idField, p, user);
        JsonObject comment = byId(key, str(data, "id"));
        comment.addProperty("name", authorName(user));
        comment.addProperty("realName", authorName(user));
        comment.addProperty("userName", authorName(user));
        comment.add("phone", nn(user.get("phone")));
        comment.add("avatar", nn(user.get("headImage")));
        comment.addProperty("sendTime", str(comment, "createTime"));
        comment.addProperty("thumbs", "0");
        return data;
    }

    /** A like of a course comment or a growth review by the caller, once per user: the count the lists read goes up and
     *  the like is kept (key + "Likes") for the lists to mark. */
    private JsonObject like(String key, String countField, JsonObject p, JsonObject user) {
        JsonObject record = find(collection(key), p, null);
        if (record == null) throw new Refused(404, "评论不存在");
        if (marked(key + "Likes", "likedId", str(record, "id"), user)) throw new Refused(500, "您已点过赞");
        JsonObject like = stamped(new JsonObject(), user);
        like.add("likedId", record.get("id"));
        collection(key + "Likes").add(like);
        record.addProperty(countField, String.valueOf(parseInt(nz(str(record, countField), "0")) + 1));
        JsonObject data = new JsonObject();
        data.addProperty("message", "点赞成功");
        return data;
    }

    /** Marks the rows of a liked collection that the caller has liked, under the flag its lists read. */
    private void markLikes(String key, JsonArray rows, JsonObject user) {
        String flag = LIKED_FLAGS.get(key);
        if (flag == null) return;
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            row.addProperty(flag, marked(key + "Likes", "likedId", str(row, "id"), user) ? "1" : "0");
        }
    }

    /** The name a user's comments and replies go under: the one the study pages show (updatename sets it). */
    private static String authorName(JsonObject user) {
        return nz(first(str(user, "nickName"), str(user, "userName")), "");
    }

    /** Following a lecturer: allow "0" for oneself, "-1" when already followed; result "1" when done. */
    private JsonObject follow(JsonObject p, JsonObject user) {
        String id = str(p, "lecturerId");
        JsonObject l = byId("lecturers", id);
        if (l == null) throw new Refused(404, "讲师不存在");
        boolean self = str(user, "id").equals(str(l, "userId")), already = marked("lecturersCollections", "lecturerId", id, user);
        if (!self && !already) collect("lecturers", "lecturerId", p, user, true);
        JsonObject data = new JsonObject();
        data.addProperty("allow", self ? "0" : already ? "-1" : "1");
        data.addProperty("result", self || already ? "0" : "1");
        return data;
    }

    private JsonObject lecturers(JsonObject p, JsonObject user, boolean followedOnly) {
        JsonArray out = new JsonArray();
        for (JsonElement e : collection("lecturers")) {
            JsonObject l = e.getAsJsonObject();
            if (!followedOnly || marked("lecturersCollections", "lecturerId", str(l, "id"), user)) out.add(teacher(l, user));
        }
        return page(out, p);
    }

    private JsonObject lecturerDetail(JsonObject p, JsonObject user) {
        JsonObject l = byId("lecturers", first(str(p, "teacherId"), str(p, "lecturerId")));
        if (l == null) throw new Refused(404, "讲师不存在");
        JsonObject t = teacher(l, user);
        JsonObject data = new JsonObject();
        data.add("teacherName", t.get("teacherName"));
        data.add("pic", t.get("pic"));
        data.add("description", t.get("description"));
        data.addProperty("descriptionType", "0");
        data.add("company", t.get("company"));
        data.addProperty("showCompany", "0");
        data.add("focus", t.get("focus"));
        data.add("course", t.get("course"));
        data.add("isFocus", t.get("isFocus"));
        data.add("shareInfo", shareInfo(str(l, "name"), str(l, "intro"), str(l, "avatar"), base + "h5/kbStudy/lecturer?id=" + str(l, "id")));
        return data;
    }

    /** The user's fans (the people following the user's lecturer page), and whether the user follows back. */
    private JsonObject fans(JsonObject p, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : collection("fans")) {
            JsonObject f = e.getAsJsonObject();
            if (user == null || !str(user, "id").equals(str(f, "fanOf"))) continue;
            JsonObject fan = f.deepCopy();
            fan.remove("fanOf");
            fan.add("userId", f.get("fanId"));
            String lecturerId = str(f, "lecturerId");
            fan.addProperty("focusStatus", marked("lecturersCollections", "lecturerId", lecturerId, user) ? "1" : "2");
            out.add(fan);
        }
        return page(out, p);
    }

    /** The hot words and the user's own past searches, newest first. */
    private JsonObject searchInit(JsonObject user) {
        JsonObject data = object("searchInit").deepCopy();
        JsonArray history = new JsonArray();
        JsonArray mine = filter(collection("searchHistory"), new JsonObject(), user);
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonElement word = mine.get(i).getAsJsonObject().get("keyword");
            if (user != null && !history.contains(word)) history.add(word);
        }
        data.add("history", history);
        return data;
    }

    /** A page of courses; a search word is kept in the user's history. */
    private JsonObject coursePage(JsonObject p, JsonObject user) {
        String word = str(p, "searchKeyWord");
        if (word != null && !word.isEmpty() && user != null) {
            JsonObject record = stamped(new JsonObject(), user);
            record.addProperty("keyword", word);
            collection("searchHistory").add(record);
        }
        return page(filter(collection("courses"), p, user), p);
    }

    /** Study-time ranking by type: 1 every learner, 2 the user's area, 3 the user's friends ("1002" when the user has none). */
    private JsonObject ranking(JsonObject p, JsonObject user) {
        String type = nz(str(p, "type"), "1"), me = user == null ? "" : str(user, "id");
        JsonObject mine = null;
        for (JsonElement e : collection("learners")) if (me.equals(str(e.getAsJsonObject(), "learnerId"))) mine = e.getAsJsonObject();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : collection("learners")) {
            JsonObject l = e.getAsJsonObject();
            boolean self = me.equals(str(l, "learnerId"));
            if ("2".equals(type) && (mine == null || !nz(str(mine, "area"), "").equals(str(l, "area")))) continue;
            if ("3".equals(type) && !self && !(l.has("friendOf") && l.getAsJsonArray("friendOf").contains(new JsonPrimitive(me)))) continue;
            rows.add(l);
        }
        rows.sort((a, b) -> Integer.compare(parseInt(nz(str(b, "duration"), "0")), parseInt(nz(str(a, "duration"), "0"))));
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        data.addProperty("status", "3".equals(type) && rows.size() <= 1 ? "1002" : "0");
        JsonArray all = new JsonArray();
        int myRanking = -1;
        for (JsonObject l : rows) {
            if (me.equals(str(l, "learnerId"))) myRanking = all.size() + 1;
            JsonObject row = new JsonObject();
            row.add("userId", l.get("learnerId"));
            row.add("name", nn(l.get("name")));
            row.add("duration", nn(l.get("duration")));
            row.add("faceUrl", nn(l.get("faceUrl")));
            all.add(row);
        }
        data.addProperty("myRanking", String.valueOf(myRanking));
        data.add("all", all);
        return data;
    }

    // ------------------------------------------------------------------ effect resource configuration

    /** The server's own RSA key pair for configuration it sends encrypted; its private half never leaves it. */
    private java.security.KeyPair sealingKeys;

    /** A record as the app's RSAUtils.decryptByPrivateKeyHS reads it: its JSON, RSA/ECB/PKCS1Padding in
     *  blocks of up to 117 bytes with the server's public key, Base64. */
    private synchronized String sealed(JsonObject record) {
        try {
            return seal(record);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ recordings: OCR, object storage

    /** An ID image posted for OCR: refused when empty or not an image; the answer names the step and the image read. */
    private Result ocr(JsonObject p) {
        String base64 = nz(str(p, "imageBase64"), "");
        java.awt.image.BufferedImage image = null;
        try {
            byte[] bytes = java.util.Base64.getMimeDecoder().decode(base64.replaceFirst("^data:[^,]*,", ""));
            image = bytes.length == 0 ? null : javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
        } catch (IllegalArgumentException | IOException e) {
            image = null;
        }
        if (image == null) throw new Refused(500, base64.isEmpty() ? "证件图片为空" : "证件图片无法识别");
        JsonObject data = new JsonObject();
        data.add("configId", nn(p.get("configId")));
        data.add("side", nn(p.get("side")));
        data.addProperty("width", image.getWidth());
        data.addProperty("height", image.getHeight());
        return Result.ok(data);
    }

    /** Whether the recording saved under the request's uploadId is stored whole: its object holds fileSize bytes. */
    private boolean recordStored(JsonObject p, JsonObject user) {
        JsonObject record = find(collection("recordFiles"), p, user);
        if (record == null) return false;
        byte[] stored = objects.get(str(credentials(p, null), "path") + str(record, "id") + ".mp4");
        return stored != null && String.valueOf(stored.length).equals(nz(str(record, "fileSize"), String.valueOf(stored.length)));
    }

    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, java.util.TreeMap<Integer, byte[]>> multiparts = new ConcurrentHashMap<>();
    private final Map<String, Integer> partUploads = new ConcurrentHashMap<>();

    /** An answer of the object storage: status, XML body and headers. */
    static final class OssReply {
        int status = 200;
        byte[] body = new byte[0];
        final Map<String, String> headers = new java.util.HashMap<>();
    }

    /**
     * Object storage at the seed's oss endpoint (its bucket the first segment of the path, as the storage
     * SDK addresses a localhost endpoint): put and get objects, and the multipart upload of a resumable
     * upload (initiate, upload part, list parts, complete, abort). Requests are signed with the STS key
     * and token the credentials gave.
     */
    synchronized OssReply oss(String method, String path, Map<String, String> query, String authorization, String token, byte[] body) {
        JsonObject sts = object("oss");
        OssReply reply = new OssReply();
        // Only the access key id at the start of the Authorization header is compared; the
        // signature after the colon is never checked here, whereas the real object storage service
        // recomputes it and refuses a request whose signature does not match.
        if (!authorization.startsWith("OSS " + str(sts, "accessKeyId") + ":")) return ossError(reply, 403, "InvalidAccessKeyId", path);
        if (!nz(str(sts, "securityToken"), "").equals(token)) return ossError(reply, 403, "InvalidSecurityToken", path);
        String uploadId = query.get("uploadId");
        String bucket = nz(str(sts, "bucketName"), "");
        if (!path.startsWith(bucket + "/")) return ossError(reply, 404, "NoSuchBucket", path);
        String key = path.substring(bucket.length() + 1);
        if (query.containsKey("uploads") && "POST".equals(method)) {
            uploadId = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
            multiparts.put(uploadId + "/" + key, new java.util.TreeMap<>());
            return ossXml(reply, "<InitiateMultipartUploadResult><Bucket>" + bucket + "</Bucket><Key>" + key + "</Key><UploadId>"
                    + uploadId + "</UploadId></InitiateMultipartUploadResult>");
        }
        if (uploadId != null) {
            java.util.TreeMap<Integer, byte[]> parts = multiparts.get(uploadId + "/" + key);
            if (parts == null) return ossError(reply, 404, "NoSuchUpload", key);
            if ("PUT".equals(method)) {
                // A partNumber that is missing or not a number is stored here as part 0; the real
                // service takes only part numbers from 1 to 10000 and refuses any other.
                parts.put(parseInt(query.get("partNumber")), body);
                partUploads.merge(key, 1, Integer::sum);
                reply.headers.put("ETag", etag(body));
                return reply;
            }
            if ("GET".equals(method)) {
                // Every part comes back in one answer, with IsTruncated always false and MaxParts
                // fixed at 1000; the request's max-parts and part-number-marker are never read,
                // whereas the real service pages a long list of parts.
                StringBuilder xml = new StringBuilder("<ListPartsResult><Bucket>" + bucket + "</Bucket><Key>" + key + "</Key><UploadId>"
                        + uploadId + "</UploadId><PartNumberMarker>0</PartNumberMarker><NextPartNumberMarker>" + (parts.isEmpty() ? 0 : parts.lastKey())
                        + "</NextPartNumberMarker><MaxParts>1000</MaxParts><IsTruncated>false</IsTruncated>");
                // All listed parts share this one LastModified, the time of the listing itself;
                // the real service reports the time each part was uploaded.
                String modified = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).format(new Date());
                parts.forEach((number, part) -> xml.append("<Part><PartNumber>").append(number).append("</PartNumber><LastModified>").append(modified)
                        .append("</LastModified><ETag>").append(etag(part)).append("</ETag><Size>").append(part.length).append("</Size></Part>"));
                return ossXml(reply, xml.append("</ListPartsResult>").toString());
            }
            if ("DELETE".equals(method)) {
                multiparts.remove(uploadId + "/" + key);
                reply.status = 204;
                return reply;
            }
            // complete: the parts the request lists, in its order, each as it arrived
            ByteArrayOutputStream joined = new ByteArrayOutputStream();
            java.util.regex.Matcher listed = java.util.regex.Pattern.compile("<PartNumber>(\\d+)</PartNumber>\\s*<ETag>([^<]*)</ETag>")
                    .matcher(new String(body, StandardCharsets.UTF_8));
            while (listed.find()) {
                byte[] part = parts.get(parseInt(listed.group(1)));
                String named = listed.group(2).replace("&quot;", "").replace("\"", "");
                if (part == null || !etag(part).replace("\"", "").equalsIgnoreCase(named)) {
                    return ossError(reply, 400, "InvalidPart", key);
                }
                joined.write(part, 0, part.length);
            }
            multiparts.remove(uploadId + "/" + key);
            objects.put(key, joined.toByteArray());
            return ossXml(reply, "<CompleteMultipartUploadResult><Location>" + ossBase + path + "</Location><Bucket>" + bucket + "</Bucket><Key>" + key
                    + "</Key><ETag>" + etag(joined.toByteArray()) + "</ETag></CompleteMultipartUploadResult>");
        }
        if ("PUT".equals(method)) {
            objects.put(key, body);
            reply.headers.put("ETag", etag(body));
            return reply;
        }
        // Any method here other than PUT, DELETE and HEAD included, is answered as a GET: the
        // object stays stored and its bytes come back. The real service deletes the object on
        // DELETE and sends no body on HEAD.
        byte[] object = objects.get(key);
        if (object == null) return ossError(reply, 404, "NoSuchKey", key);
        reply.body = object;
        reply.headers.put("ETag", etag(object));
        return reply;
    }

    /** The bytes stored under an object key, or null. */
    public byte[] storedObject(String key) {
        return objects.get(key);
    }

    /** How many part uploads the storage took for an object key (a resumed upload sends only the parts it lacks). */
    public synchronized int partUploads(String key) {
        return partUploads.getOrDefault(key, 0);
    }

    private static OssReply ossXml(OssReply reply, String xml) {
        reply.body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml).getBytes(StandardCharsets.UTF_8);
        reply.headers.put("Content-Type", "application/xml");
        return reply;
    }

    private static OssReply ossError(OssReply reply, int status, String code, String key) {
        reply.status = status;
        return ossXml(reply, "<Error><Code>" + code + "</Code><Message>" + code + "</Message><Key>" + key + "</Key><RequestId>"
                + UUID.randomUUID() + "</RequestId></Error>");
    }

    private static String etag(byte[] bytes) {
        try {
            byte[] md5 = java.security.MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder hex = new StringBuilder("\"");
            for (byte b : md5) hex.append(String.format(Locale.ROOT, "%02X", b));
            return hex.append('"').toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String seal(JsonObject record) throws Exception {
        if (sealingKeys == null) {
            java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            sealingKeys = generator.generateKeyPair();
        }
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, sealingKeys.getPublic());
        byte[] plain = record.toString().getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < plain.length; offset += 117) {
            out.write(cipher.doFinal(plain, offset, Math.min(117, plain.length - offset)));
        }
        return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
    }

    // ------------------------------------------------------------------ practice

    /** A script with the caller's own least time and best score over their sessions of it; without one, no best (playScriptFlag "0"). */
    private JsonObject practiceDetail(JsonObject p, JsonObject user) {
        JsonObject script = find(collection("practices"), one(p, "id"), user);
        if (script == null) throw new Refused(404, "记录不存在");
        JsonObject data = script.deepCopy();
        // the detail reads the count under scriptBase: the one the list reads, which each session started bumps
        data.getAsJsonObject("scriptBase").add("orignPlayTimes", nn(script.get("orignPlayTimes")));
        int least = Integer.MAX_VALUE, best = -1;
        for (JsonElement e : collection("practiceRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (user == null || !str(user, "id").equals(str(r, "userId")) || !str(script, "id").equals(str(r, "scriptId"))) continue;
            least = Math.min(least, parseInt(str(r, "realPlayTimes")));
            best = Math.max(best, parseInt(str(r, "score")));
        }
        data.addProperty("playScriptFlag", best < 0 ? "0" : "1");
        if (best >= 0) {
            data.addProperty("minDuration", String.valueOf(least));
            data.addProperty("maxScore", String.valueOf(best));
        }
        return data;
    }

    /**
     * A session of the script the request's id names, as a record of its own: each answer scored against the script's
     * question (the share of its reference answer's characters and of its keywords the answer holds), the total over the
     * script's questions, passed at the script's pass score, and the seconds from its start to its end.
     */
    private JsonObject practiceSave(JsonObject p, JsonObject user) {
        JsonObject script = find(collection("practices"), one(p, "id"), user);
        JsonObject steps = find(collection("practiceSteps"), one(p, "id"), user);
        if (script == null || steps == null) throw new Refused(404, "记录不存在");
        JsonArray questions = steps.getAsJsonArray("scriptContentList");
        JsonObject record = stamped(new JsonObject(), user);
        String id = str(record, "id");
        int total = 0, answered = 0, text = 0, hits = 0, words = 0;
        JsonElement given = p.get("scriptContentList");
        for (JsonElement e : given != null && given.isJsonArray() ? given.getAsJsonArray() : new JsonArray()) {
            JsonObject question = find(questions, one(e.getAsJsonObject(), "contentId"), null);
            String answer = nz(str(e.getAsJsonObject(), "answer"), "");
            if (question == null || answer.isEmpty()) continue;
            String reference = nz(str(question, "referenceAnswer"), "").replaceAll("[^\\p{L}\\p{N}]", "");
            int covered = 0, found = 0, asked = 0;
            for (char c : reference.toCharArray()) if (answer.indexOf(c) >= 0) covered++;
            for (String word : nz(str(question, "keywords"), "").split(",")) {
                if (word.isEmpty() || !"1".equals(str(question, "keywordsFlag"))) continue;
                asked++;
                if (answer.contains(word)) found++;
            }
            int share = reference.isEmpty() ? 100 : covered * 100 / reference.length();
            int score = asked == 0 ? share : (share + found * 100 / asked) / 2;
            answered++;
            total += score;
            text += share;
            hits += found;
            words += asked;
            JsonObject row = stamped(new JsonObject(), user);
            row.addProperty("playRecordId", id);
            for (String field : new String[]{"contentId", "referenceAnswer", "scriptImage"}) row.add(field, nn(question.get(field)));
            row.add("questions", nn(question.get("question")));
            row.addProperty("answer", answer);
            row.add("answerVoiceUrl", nn(e.getAsJsonObject().get("answerVoiceUrl")));
            row.add("answerVoiceTimes", nn(e.getAsJsonObject().get("answerVoiceTime")));
            row.addProperty("score", String.valueOf(score));
            collection("practiceAnswers").add(row);
        }
        int count = Math.max(1, questions.size()), combined = total / count;
        JsonObject scriptBase = script.getAsJsonObject("scriptBase");
        boolean passed = combined >= parseInt(str(scriptBase, "passScore"));
        long seconds;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            seconds = (format.parse(str(p, "endTime")).getTime() - format.parse(str(p, "startTime")).getTime()) / 1000;
        } catch (Exception e) {
            throw new Refused(500, "缺少练习时间");
        }
        for (String field : new String[]{"scriptName", "scriptImg", "userCloseCount", "userPracticeFlag", "userCloseFlag"}) record.add(field, nn(script.get(field)));
        for (String field : new String[]{"passScore", "closeModeFlag", "closeCountFlag"}) record.add(field, nn(scriptBase.get(field)));
        for (String field : new String[]{"startTime", "endTime", "playModel"}) record.add(field, nn(p.get(field)));
        record.addProperty("playRecordId", id);
        record.add("scriptId", script.get("id"));
        record.addProperty("realPlayTimes", String.valueOf(seconds));
        record.addProperty("duration", String.valueOf(seconds));
        record.add("flageTime", nn(script.get("payTime")));
        record.addProperty("score", String.valueOf(combined));
        record.addProperty("combinedScore", String.valueOf(combined));
        record.addProperty("completeScore", String.valueOf(answered * 100 / count));
        record.addProperty("keywordsScore", String.valueOf(words == 0 ? 100 : hits * 100 / words));
        record.addProperty("logicScore", String.valueOf(text / count));
        record.addProperty("passFlag", passed ? "1" : "0");
        record.addProperty("passFlage", passed ? "1" : "0");
        record.addProperty("resultMessage", passed ? "通过" : "未通过");
        record.addProperty("resultContent", "答题" + answered + "/" + questions.size() + "，关键词命中" + hits + "/" + words);
        collection("practiceRecords").add(record);
        JsonObject data = new JsonObject();
        data.addProperty("playRecordId", id);
        return data;
    }

    // ------------------------------------------------------------------ reception room

    /** The reception room's operations; each acts for the session's user. */
    private Result room(String op, JsonObject p, JsonObject user) {
        if (user == null) throw new Refused(401, "登录已失效");
        String userId = str(user, "id");
        JsonObject config = object("roomConfig");
        switch (op) {
            case "create": {
                // an agent has one room at a time: a room not yet dismissed comes back with status 1
                for (JsonElement e : collection("rooms")) {
                    JsonObject room = e.getAsJsonObject();
                    if (userId.equals(str(room, "userId")) && !"dismissed".equals(str(room, "state"))) {
                        JsonObject old = room.deepCopy();
                        old.addProperty("status", 1);
                        return Result.ok(old);
                    }
                }
                int id = (int) ids.incrementAndGet();
                JsonObject room = stamped(new JsonObject(), user);
                room.addProperty("id", id);
                room.addProperty("state", "open");
                room.addProperty("status", 0);
                room.add("name", nn(user.get("userName")));
                room.add("icon", nn(user.get("headImage")));
                room.addProperty("unionId", nz(str(p, "unionId"), "").isEmpty() ? "room-" + id : str(p, "unionId"));
                room.addProperty("privateMapKey", Integer.toHexString((userId + "/" + id).hashCode()));
                room.add("shareType", nn(config.get("shareType")));
                room.addProperty("shareUrl", base + "h5/room?roomId=" + id);
                room.addProperty("isTempUrl", "0");
                room.addProperty("duration", 0);
                room.add("total", nn(config.get("limitMember")));
                collection("rooms").add(room);
                return Result.ok(room.deepCopy());
            }
            case "dismiss": {
                JsonObject room = ownRoom(p, userId);
                room.addProperty("state", "dismissed");
                return Result.ok(new JsonPrimitive(String.valueOf(str(room, "id"))));
            }
            case "userSig": {
                // the signature the RTC/IM services check: the app id, the user and the server's key
                if (!userId.equals(str(p, "userId"))) throw new Refused(403, "用户不匹配");
                String signed = str(config, "sdkAppId") + ":" + userId + ":" + Integer.toHexString((str(config, "sigKey") + userId).hashCode());
                JsonObject data = new JsonObject();
                data.addProperty("userSig", Base64.getEncoder().encodeToString(signed.getBytes(StandardCharsets.UTF_8)));
                data.add("appId", nn(config.get("sdkAppId")));
                data.add("limitMember", nn(config.get("limitMember")));
                data.add("defaultBackImage", nn(config.get("defaultBackImage")));
                return Result.ok(data);
            }
            case "cacheSet": {
                ownRoom(p, userId);
                return Result.ok(save(collection("roomCaches"), "roomId", p, user));
            }
            case "cacheGet": {
                ownRoom(p, userId);
                JsonObject cache = null;
                for (JsonElement e : collection("roomCaches")) {
                    if (str(p, "roomId").equals(str(e.getAsJsonObject(), "roomId"))) cache = e.getAsJsonObject();
                }
                if (cache == null) return Result.ok(null);
                JsonObject data = new JsonObject();
                data.add("roomCacheInfo", cache.deepCopy());
                for (JsonElement e : collection("pictureGroups")) {
                    if (nz(str(cache, "pictureGroupId"), "").equals(str(e.getAsJsonObject(), "id"))) data.add("pictureGroup", e.deepCopy());
                }
                return Result.ok(data);
            }
            case "scanLogin": {
                // only a login the web page is waiting for (its QR code's uuid) can be confirmed, once
                String uuid = nz(str(p, "uuid"), "");
                JsonObject login = null;
                for (JsonElement e : collection("scanLogins")) {
                    JsonObject pending = e.getAsJsonObject();
                    if (!uuid.isEmpty() && uuid.equals(str(pending, "uuid")) && "pending".equals(str(pending, "status"))) login = pending;
                }
                if (login == null) throw new Refused(500, "二维码无效或已过期");
                login.addProperty("status", "confirmed");
                login.add("userId", user.get("id"));
                login.addProperty("confirmTime", now());
                JsonObject data = new JsonObject();
                data.addProperty("statusCode", 1);
                return Result.ok(data);
            }
            case "faqHot":
            case "faqSearch": {
                String keyword = nz(str(p, "titleKeyword"), "");
                JsonArray found = new JsonArray();
                for (JsonElement e : collection("roomFaqs")) {
                    JsonObject faq = e.getAsJsonObject();
                    boolean match = "faqHot".equals(op) ? "1".equals(str(faq, "hot")) : nz(str(faq, "title"), "").contains(keyword);
                    if (match) found.add(faq);
                }
                JsonObject page = page(found, p);
                page.addProperty("hasNextPage", page.get("hasNext").getAsBoolean());
                return Result.ok(page);
            }
            case "audioAdd": {
                ownRoom(p, userId);
                JsonObject audio = stamped(p, user);
                audio.addProperty("id", (int) ids.incrementAndGet());
                audio.addProperty("startTime", now());
                collection("roomAudios").add(audio);
                return Result.ok(audio.deepCopy());
            }
            case "audioEdit": {
                JsonObject audio = find(collection("roomAudios"), p, user);
                if (audio == null) throw new Refused(404, "录音不存在");
                for (String field : new String[]{"fileUrl", "duration", "fileName"}) {
                    if (p.has(field)) audio.add(field, p.get(field));
                }
                audio.addProperty("endTime", now());
                return Result.ok(audio.deepCopy());
            }
            case "rotate": {
                JsonElement urls = p.get("urls");
                String rotate = str(p, "rotate");
                if (urls == null || !urls.isJsonArray() || urls.getAsJsonArray().size() == 0 || rotate == null) throw new Refused(500, "缺少图片");
                JsonArray out = new JsonArray();
                for (JsonElement e : urls.getAsJsonArray()) {
                    String url = nz(str(e.getAsJsonObject(), "url"), "");
                    JsonObject rotated = new JsonObject();
                    rotated.add("id", nn(e.getAsJsonObject().get("id")));
                    rotated.addProperty("url", url + (url.contains("?") ? "&" : "?") + "x-oss-process=" + rotate);
                    out.add(rotated);
                }
                return Result.ok(out);
            }
            case "beautyGet": {
                for (JsonElement e : collection("roomBeauty")) {
                    if (userId.equals(str(e.getAsJsonObject(), "userId"))) return Result.ok(e.deepCopy());
                }
                return Result.ok(null);
            }
            case "beautySave": return Result.ok(save(collection("roomBeauty"), "userId", p, user));
            default: throw new Refused(500, "unknown room operation " + op);
        }
    }

    /** The session user's room named by roomId, which must not be dismissed. */
    private JsonObject ownRoom(JsonObject p, String userId) {
        String roomId = nz(str(p, "roomId"), "");
        for (JsonElement e : collection("rooms")) {
            JsonObject room = e.getAsJsonObject();
            if (roomId.equals(str(room, "id")) && userId.equals(str(room, "userId")) && !"dismissed".equals(str(room, "state"))) return room;
        }
        throw new Refused(404, "房间不存在");
    }

    // ------------------------------------------------------------------ my learning

    /** The learning hub's profile: the user, the lecturer they are, and their follow, fan and voucher counts. */
    private JsonObject studyBar(JsonObject user) {
        if (user == null) throw new Refused(403, "请先登录");
        String id = str(user, "id");
        JsonObject bar = new JsonObject();
        bar.add("userId", user.get("id"));
        bar.addProperty("name", nz(str(user, "nickName"), str(user, "userName")));
        bar.add("phone", user.get("phone"));
        bar.add("pic", nn(user.get("headImage")));
        for (JsonElement e : collection("lecturers")) {
            if (id.equals(str(e.getAsJsonObject(), "userId"))) bar.add("teacherId", e.getAsJsonObject().get("id"));
        }
        bar.addProperty("myFocus", String.valueOf(count("lecturersCollections", "userId", id)));
        bar.addProperty("myFans", String.valueOf(count("fans", "fanOf", id)));
        bar.addProperty("myTicket", String.valueOf(count("vouchers", "userId", id)));
        bar.addProperty("myCreated", count("myCreated", "userId", id));
        bar.addProperty("hasValid", "2".equals(str(user, "authStatus")) ? "1" : "0");
        bar.addProperty("isMember", "0");
        bar.addProperty("hasNewCourse", "0");
        return bar;
    }

    /** One page of the user's rows of a course list (purchases, favourites, plays...), each over the course its goodsId names. */
    private JsonArray courseRows(String key, JsonObject p, JsonObject user) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : filter(collection(key), p, user)) {
            JsonObject course = byId("courses", str(e.getAsJsonObject(), "goodsId"));
            JsonObject row = course == null ? new JsonObject() : course.deepCopy();
            e.getAsJsonObject().entrySet().forEach(f -> row.add(f.getKey(), f.getValue()));
            rows.add(row);
        }
        return page(rows, p).getAsJsonArray("list");
    }

    /** A lecturer's income: the total of their income records and one page of them. */
    private JsonObject lectureIncome(JsonObject p, JsonObject user) {
        JsonArray mine = filter(collection("lectureIncomes"), p, user);
        JsonObject data = new JsonObject();
        data.addProperty("totalTeachIncome", sum(mine, "realMoney"));
        data.add("tradeInfoList", page(mine, p));
        return data;
    }

    /** Share income: the total of the user's share income records and the latest three. */
    private JsonObject shareIncome(JsonObject user) {
        JsonArray mine = filter(collection("shareIncomes"), new JsonObject(), user);
        JsonArray latest = new JsonArray();
        for (int i = Math.max(0, mine.size() - 3); i < mine.size(); i++) latest.add(mine.get(i).deepCopy());
        JsonObject data = new JsonObject();
        data.addProperty("allIncome", sum(mine, "realIncome"));
        data.add("latestIncome", latest);
        return data;
    }

    private static String sum(JsonArray records, String field) {
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (JsonElement e : records) total = total.add(new java.math.BigDecimal(nz(str(e.getAsJsonObject(), field), "0")));
        return total.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The video service's description of a video for the VOD SDK: the account named by userid must
     * be the seed's vodAccount and sign the SHA-1 of vid + ptime + its secret key; the video must
     * belong to it. Sizes are those of the stored files.
     */
    private JsonObject vodVideo(JsonArray videos, JsonObject p) {
        JsonObject account = object("vodAccount");
        String vid = nz(str(p, "vid"), "");
        if (!nz(str(account, "userId"), "").equals(str(p, "userid"))) throw new Refused(403, "账号不存在");
        if (!sha1(vid + nz(str(p, "ptime"), "") + str(account, "secretKey")).equals(str(p, "sign"))) throw new Refused(403, "签名错误");
        for (JsonElement e : videos) {
            JsonObject video = e.getAsJsonObject();
            if (!vid.equals(str(video, "vid")) || !str(account, "userId").equals(str(video, "userId"))) continue;
            JsonArray sizes = new JsonArray(), mp4 = new JsonArray();
            for (JsonElement f : video.getAsJsonArray("files")) {
                byte[] file = file(f.getAsString());
                if (file == null) throw new Refused(404, "视频文件不存在");
                sizes.add(file.length);
                mp4.add(base + "files/" + f.getAsString());
            }
            JsonObject data = new JsonObject();
            data.addProperty("vid", vid);
            data.add("title", nn(video.get("title")));
            data.addProperty("df", mp4.size());
            data.add("filesize", sizes);
            data.add("mp4", mp4);
            data.addProperty("mp3", false);
            return data;
        }
        throw new Refused(404, "视频不存在");
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
