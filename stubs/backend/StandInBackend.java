/*
 * Stand-in for the app's backend servers, which can't be had here. One small HTTP server (the JDK's
 * com.sun.net.httpserver, loopback only) serves all three APIs the app calls:
 *  - the main API (CitizenApi) under /citizen-konan/v2/: gzip+Base64 envelope {"data":...} both ways
 *    (reply {"hasMessage":true,"data":...}), X-Client-* headers, the ID token in Authorization; an
 *    unknown or stale token gets HTTP 401 so the app's TokenAuthenticator refreshes and retries;
 *  - the report API (ReportApi) under /gru-voice-collector/v1/: plain JSON with fuid/ftoken in the body;
 *    a bad token gets state 1 with the Firebase message LegacyAuthInterceptor looks for;
 *  - the JSON envelope API (PhishingApi) under /rest/v1/{call}, dispatched on the body's "req", and the
 *    multipart file upload (rest/v1/send-apk-file, report-target, upload-apk).
 * It keeps what it is sent in memory (users, devices, installed apps and APK files, scan logs, ad clicks;
 * uploaded files on disk in a temp dir) and answers from that and from its own data (DATA below: the
 * spy-app list a scan is checked against, the categories, config and ad versions, error notices, and
 * the genuine builds for the integrity call, which ship empty).
 * Start: java -cp <classes and gson> backend.StandInBackend [port]   (default 8089, the port the app's
 * res/values/backend.xml points at).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import com.google.firebase.auth.GetTokenResult;

public final class StandInBackend {
    public static final int DEFAULT_PORT = 8089;

    static final String DATA = """
        {
          "androidVersion": 175, "messageVersion": 2,
          "targetRcAppSync": 2, "targetRcApps": ["com.example.remotedesk", "com.example.screenshare"],
          "collectAppSync": 2, "collectApps": ["com.example.remotedesk", "com.example.phonewatch"],
          "collectInstallSourceSync": 2,
          "collectInstallSources": ["com.android.packageinstaller", "com.google.android.packageinstaller",
                                    "com.google.android.apps.nbu.files"],
          "adTargetingOpenVersion": 0, "adTargetingOpenList": [],
          "spyApps": {"com.example.phonewatch": "SPY", "com.example.callrecorder": "SPY",
                      "com.example.fakebank": "PHISHING"},
          "categories": [{"categoryId": "1", "categoryCode": "SPY", "categoryTitle": "Spy apps", "categoryOrder": 1},
                         {"categoryId": "2", "categoryCode": "PHISHING", "categoryTitle": "Phishing apps", "categoryOrder": 2}],
          "ads": [{"version": "1", "bannerType": "image", "adFrameName": "open", "adCycle": 0,
                   "manageAdvertisementContentsMinList": [{"id": 1001, "manageAdvertisementContentsId": 1001,
                     "adFrameName": "open", "adOrder": 1, "adUrl": "http://127.0.0.1/",
                     "adContents": "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=",
                     "exposureTimeStart": 0, "exposureTimeEnd": 4102444800000}]},
                  {"version": "2", "bannerType": "image", "adFrameName": "fixedfooter", "adCycle": 5,
                   "manageAdvertisementContentsMinList": [{"id": 1002, "manageAdvertisementContentsId": 1002,
                     "adFrameName": "fixedfooter", "adOrder": 1, "adUrl": "http://127.0.0.1/banner",
                     "adContents": "iVBORw0KGgoAAAANSUhEUgAAAUAAAAAyCAIAAACib5WDAAAAh0lEQVR42u3TAQkAAAgEsS9hRHsazRoKgyU4uFQP8FQkAAMDBgYMDAYGDAwYGDAwGBgwMGBgMDBgYMDAgIHBwICBAQMDBgYDAwYGDAwGBgwMGBgwMBgYMDBgYMDAYGDAwICBwcCAgQEDAwYGAwMGBgwMBlYBDAwYGDAwGBgwMGBgwMBgYOCCBd8WrXXEglI+AAAAAElFTkSuQmCC",
                     "exposureTimeStart": 0, "exposureTimeEnd": 4102444800000}]}],
          "errorNotices": {"I001": {"error_title": "Check failed",
                                    "error_content": "This copy of the app could not be checked. Please install it again."}},
          "genuineBuilds": []
        }
        """;

    /** A registered user with one device, keyed in {@link #users} by Firebase uid. */
    public static final class User {
        public String uid;
        public String secretId = UUID.randomUUID().toString();
        public long id;
        public long deviceId;
        public JsonObject device = new JsonObject();
        public String phoneNumber;
        public String birthdayInfo;
        public final Map<String, JsonObject> apps = new LinkedHashMap<>();
        public final Map<Long, JsonObject> apks = new LinkedHashMap<>();
        public final List<JsonObject> scans = new ArrayList<>();
        /** Uploaded files by the id they were sent with (an app id or an APK file's id). */
        public final Map<String, File> files = new LinkedHashMap<>();
        public JsonObject versions = new JsonObject();
    }

    public final JsonObject data = JsonParser.parseString(DATA).getAsJsonObject();
    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<JsonObject> adClicks = new ArrayList<>();
    public final List<File> uploads = new ArrayList<>();
    public final File uploadDir;
    private final AtomicLong ids = new AtomicLong(1000);
    private HttpServer server;

    public StandInBackend() {
        try {
            uploadDir = Files.createTempDirectory("standin-uploads").toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StandInBackend backend = new StandInBackend();
        backend.start(port);
        System.out.println("Stand-in backend on http://127.0.0.1:" + backend.port() + "/ (uploads in " + backend.uploadDir + ")");
    }

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The uid a stand-in ID token was issued to, or null when it is unknown or stale. */
    private static String uidOf(String token) {
        return token == null || token.isEmpty() ? null : GetTokenResult.verify(token);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            synchronized (this) {
                if (type != null && type.startsWith("multipart/form-data")) {
                    reply(ex, 200, upload(path, type, body).toString());
                } else if (path.startsWith("/citizen-konan/v2/")) {
                    mainApi(ex, path.substring("/citizen-konan/v2/".length()), body);
                } else if (path.startsWith("/gru-voice-collector/v1/")) {
                    reply(ex, 200, envelope(path.substring("/gru-voice-collector/v1/".length()), body, true).toString());
                } else if (path.startsWith("/rest/v1/")) {
                    JsonObject answer = envelope(path.substring("/rest/v1/".length()), body, false);
                    reply(ex, answer == null ? 404 : 200, answer == null ? "{\"error\":\"Unknown call " + path + "\"}" : answer.toString());
                } else {
                    reply(ex, 404, "{\"error\":\"Unknown call " + path + "\"}");
                }
            }
        } catch (Exception e) {
            reply(ex, 500, "{\"error\":" + new com.google.gson.JsonPrimitive(String.valueOf(e)) + "}");
        } finally {
            ex.close();
        }
    }

    private static void reply(HttpExchange ex, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    // ---- main API: gzip envelope, token in the Authorization header ----

    private void mainApi(HttpExchange ex, String call, byte[] body) throws IOException {
        String uid = uidOf(ex.getRequestHeaders().getFirst("Authorization"));
        if (uid == null || !uid.equals(ex.getRequestHeaders().getFirst("X-Client-Fuid"))) {
            reply(ex, 401, "");
            return;
        }
        JsonObject req = new JsonObject();
        if (body.length > 0) {
            req = JsonParser.parseString(decompress(JsonParser.parseString(new String(body, StandardCharsets.UTF_8))
                    .getAsJsonObject().get("data").getAsString())).getAsJsonObject();
        }
        User user = users.get(uid);
        JsonObject answer;
        if (call.equals("master/sync")) {
            answer = sync(req);
        } else if (call.equals("user/login")) {
            answer = sync(req);
            ads(req, answer);
            if (user != null) {
                user.versions = req;
            }
        } else if (call.equals("user/old-sync")) {
            user = user != null ? user : newUser(uid);
            user.phoneNumber = str(req, "phoneNumber");
            user.birthdayInfo = str(req, "birthdayInfo");
            answer = new JsonObject();
            answer.addProperty("secretId", user.secretId);
            answer.addProperty("changeFirebaseUid", false);
            if (user.device.has("token")) {
                answer.add("fcmToken", user.device.get("token"));
            }
        } else if (ex.getRequestMethod().equals("DELETE") && call.startsWith("user/")) {
            String clientId = call.substring("user/".length());
            if (user == null || !(clientId.equals(user.secretId) || clientId.equals(uid))) {
                reply(ex, 404, "");
                return;
            }
            users.remove(uid);
            answer = new JsonObject();
        } else {
            reply(ex, 404, "");
            return;
        }
        JsonObject wrapped = new JsonObject();
        wrapped.addProperty("hasMessage", true);
        wrapped.addProperty("data", compress(answer.toString()));
        reply(ex, 200, wrapped.toString());
    }

    /** Versions and app lists of the master sync: a changed version sends the whole current list. */
    private JsonObject sync(JsonObject req) {
        JsonObject out = new JsonObject();
        versioned(out, req, "androidVersion", "changeAndroidVersion", null, null);
        versioned(out, req, "messageVersion", "changeMessageVersion", null, null);
        versioned(out, req, "targetRcAppSync", "changeTargetRcAppSync", "targetRcApps", "TargetRcAppList");
        versioned(out, req, "collectAppSync", "changeCollectAppSync", "collectApps", "CollectAppList");
        versioned(out, req, "collectInstallSourceSync", "changeCollectInstallSourceSync", "collectInstallSources", "CollectInstallSourceList");
        versioned(out, req, "adTargetingOpenVersion", "changeAdTargetingOpen", null, null);
        if (out.get("changeAdTargetingOpen").getAsBoolean()) {
            out.add("adTargetingOpenList", data.get("adTargetingOpenList"));
        }
        return out;
    }

    private void versioned(JsonObject out, JsonObject req, String key, String flag, String list, String listName) {
        long mine = data.get(key).getAsLong();
        boolean changed = !req.has(key) || req.get(key).getAsLong() != mine;
        out.addProperty(key, mine);
        out.addProperty(flag, changed);
        if (list != null && changed) {
            out.add("add" + listName, data.get(list));
            out.add("remove" + listName, new JsonArray());
        }
    }

    /** Ad frames whose version differs from the one the app sent, and frames the app has that are gone. */
    private void ads(JsonObject req, JsonObject out) {
        Map<String, String> sent = new LinkedHashMap<>();
        if (req.has("adVersion")) {
            for (JsonElement e : req.getAsJsonArray("adVersion")) {
                sent.put(str(e.getAsJsonObject(), "adFrameName"), str(e.getAsJsonObject(), "version"));
            }
        }
        JsonArray adInfo = new JsonArray();
        JsonArray removed = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("ads")) {
            String frame = str(e.getAsJsonObject(), "adFrameName");
            if (!str(e.getAsJsonObject(), "version").equals(sent.remove(frame))) {
                adInfo.add(e);
            }
        }
        sent.keySet().forEach(removed::add);
        out.addProperty("updateAd", adInfo.size() > 0 || removed.size() > 0);
        out.add("adInfo", adInfo);
        out.add("removedAdFrameNameList", removed);
    }

    // ---- report and envelope APIs: JSON body with fuid/ftoken ----

    private JsonObject envelope(String call, byte[] body, boolean report) {
        JsonObject req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject in = req.has("data") && req.get("data").isJsonObject() ? req.getAsJsonObject("data") : new JsonObject();
        String kind = str(req, "req");
        if (call.equals("maintenance/get-error-notice")) {
            JsonObject notice = data.getAsJsonObject("errorNotices").getAsJsonObject(str(in, "error_code"));
            return notice == null ? failure("Unknown error code", 0) : success(notice);
        }
        String fuid = str(req, "fuid");
        if (fuid.isEmpty()) {
            return failure("Firebase account must be not empty", 0);
        }
        if (!fuid.equals(uidOf(str(req, "ftoken")))) {
            return failure("Firebase authentication failed", 0);
        }
        User user = users.get(fuid);
        if (call.equals("integrity")) {
            JsonObject result = new JsonObject();
            result.addProperty("result", genuine(in) ? "Y" : "N");
            return success(result);
        }
        if (call.equals("login") && (kind.equals("login") || kind.equals("restore"))) {
            return kind.equals("login") ? register(fuid, user, in) : restore(fuid, in);
        }
        if (user == null) {
            return failure("User not found", report ? 0 : 1);
        }
        JsonObject out = new JsonObject();
        switch (call + "/" + kind) {
            case "login/pe_update_user_info":
            case "login/update_allow_marketing":
            case "login/new_token":
                in.getAsJsonObject("userDevice").entrySet().forEach(e -> user.device.add(e.getKey(), e.getValue()));
                return success(out);
            case "login/get_installed_apps_and_apks":
                out.add("apps", appIds(user));
                out.add("apks", apkList(user));
                return success(out);
            case "login/get_apks":
                out.add("apks", apkList(user));
                return success(out);
            case "check/scan_apps":
            case "check/scan_apps_apks":
                return success(scan(user, in, kind.equals("scan_apps_apks")));
            case "ads-click/history":
                JsonObject click = new JsonObject();
                click.addProperty("uid", fuid);
                click.add("adsContentId", in.get("adsContentId"));
                click.addProperty("at", System.currentTimeMillis());
                adClicks.add(click);
                return report ? success(new com.google.gson.JsonPrimitive("OK")) : success(out);
            case "get-appids-need-upload/":
                JsonArray need = new JsonArray();
                user.apps.keySet().stream().filter(id -> spyCategory(id) != null && !uploaded(user, id)).forEach(need::add);
                out.add("appIds", need);
                return success(out);
            default:
                if (call.equals("collections")) {
                    collect(user, in);
                    return success(out);
                }
                return report ? failure("Unknown call " + call, 0) : null;
        }
    }

    private JsonObject register(String uid, User user, JsonObject in) {
        user = user != null ? user : newUser(uid);
        if (in.has("userDevice")) {
            user.device = in.getAsJsonObject("userDevice");
            user.phoneNumber = str(user.device, "phoneNumber");
            user.birthdayInfo = str(user.device, "birthdayInfo");
        }
        JsonObject out = new JsonObject();
        out.addProperty("secretId", user.secretId);
        return success(out);
    }

    /** Moves the account named by its secret id onto the uid now signed in. */
    private JsonObject restore(String uid, JsonObject in) {
        User user = null;
        for (User u : users.values()) {
            if (u.secretId.equals(str(in, "secretId"))) {
                user = u;
            }
        }
        if (user == null) {
            return failure("User not found", 0);
        }
        boolean changed = !user.uid.equals(uid);
        users.remove(user.uid);
        user.uid = uid;
        users.put(uid, user);
        JsonObject out = new JsonObject();
        out.addProperty("firebaseUID", uid);
        out.addProperty("isChangeFirebaseUID", changed);
        return success(out);
    }

    private User newUser(String uid) {
        User user = new User();
        user.uid = uid;
        user.id = ids.incrementAndGet();
        user.deviceId = ids.incrementAndGet();
        users.put(uid, user);
        return user;
    }

    private void collect(User user, JsonObject in) {
        for (JsonElement e : array(in, "appsInstalled")) {
            user.apps.put(str(e.getAsJsonObject(), "appId"), e.getAsJsonObject());
        }
        for (JsonElement e : array(in, "appsRemoved")) {
            user.apps.remove(e.isJsonObject() ? str(e.getAsJsonObject(), "appId") : e.getAsString());
        }
        for (String key : new String[]{"apksNew", "apksUpdated"}) {
            for (JsonElement e : array(in, key)) {
                JsonObject apk = e.getAsJsonObject();
                long id = apk.has("apkFileLogId") && apk.get("apkFileLogId").getAsLong() != 0 ? apk.get("apkFileLogId").getAsLong() : ids.incrementAndGet();
                apk.addProperty("apkFileLogId", id);
                user.apks.put(id, apk);
            }
        }
        for (JsonElement e : array(in, "apksRemoved")) {
            user.apks.remove(e.getAsJsonObject().get("apkFileLogId").getAsLong());
        }
    }

    /** Checks the user's installed apps (and APK files) against the spy list and the remote and source lists. */
    private JsonObject scan(User user, JsonObject in, boolean withApks) {
        JsonObject log = in.has("appSearchLog") ? in.getAsJsonObject("appSearchLog") : new JsonObject();
        if (!log.has("appSearchLogId") || log.get("appSearchLogId").getAsLong() == 0) {
            log.addProperty("appSearchLogId", ids.incrementAndGet());
        }
        log.addProperty("requestUserId", user.id);
        log.addProperty("userDeviceId", user.deviceId);
        log.addProperty("totalApp", user.apps.size());
        user.scans.add(log);
        JsonArray found = new JsonArray();
        for (JsonObject app : user.apps.values()) {
            String appId = str(app, "appId");
            String category = spyCategory(appId);
            boolean remote = data.getAsJsonArray("targetRcApps").contains(new com.google.gson.JsonPrimitive(appId));
            boolean unknown = !app.has("installedSource")
                    || data.getAsJsonArray("collectInstallSources").contains(app.get("installedSource"));
            if (category == null && !remote && !unknown) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("userDeviceId", user.deviceId);
            item.addProperty("appId", appId);
            item.add("appIcon", app.get("appIcon"));
            item.add("appSearchLogId", log.get("appSearchLogId"));
            item.addProperty("requestUserId", user.id);
            item.add("appName", app.get("appName"));
            item.add("lastUpdate", app.get("lastUpdateTime"));
            item.add("installedAt", app.get("installedAt"));
            item.addProperty("appSearchTypeRemote", remote ? 1 : 0);
            item.addProperty("appSearchTypeUnknown", unknown ? 1 : 0);
            item.addProperty("appSearchTypePhishing", category != null ? 1 : 0);
            item.addProperty("appSearchCategoryCode", category);
            found.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("appSearchResults", found);
        out.add("shortSpyAppCategories", data.get("categories"));
        out.add("appSearchLog", log);
        if (withApks) {
            JsonArray apks = new JsonArray();
            for (JsonObject apk : user.apks.values()) {
                String category = spyCategory(str(apk, "appId"));
                if (category != null) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"fileName", "filePath", "fileType", "appName", "appIcon", "lastModified"}) {
                        item.add(key, apk.get(key));
                    }
                    item.addProperty("userDeviceId", user.deviceId);
                    item.add("appSearchLogId", log.get("appSearchLogId"));
                    item.addProperty("requestUserId", user.id);
                    item.addProperty("apkSearchTypePhishing", 1);
                    item.addProperty("apkSearchCategoryCode", category);
                    apks.add(item);
                }
            }
            out.add("apkSearchResults", apks);
            out.add("shortSpyApkCategories", data.get("categories"));
        }
        return out;
    }

    private String spyCategory(String appId) {
        JsonElement code = data.getAsJsonObject("spyApps").get(appId);
        return code == null ? null : code.getAsString();
    }

    private boolean genuine(JsonObject build) {
        for (JsonElement e : data.getAsJsonArray("genuineBuilds")) {
            if (str(e.getAsJsonObject(), "apkHash").equals(str(build, "apkHash"))
                    && str(e.getAsJsonObject(), "developSignature").equals(str(build, "developSignature"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray appIds(User user) {
        JsonArray apps = new JsonArray();
        for (String id : user.apps.keySet()) {
            JsonObject app = new JsonObject();
            app.addProperty("appId", id);
            apps.add(app);
        }
        return apps;
    }

    private static JsonArray apkList(User user) {
        JsonArray apks = new JsonArray();
        for (JsonObject apk : user.apks.values()) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"apkFileLogId", "fileName", "filePath", "fileType", "lastModified", "apkHash"}) {
                if (apk.has(key)) {
                    item.add(key, apk.get(key));
                }
            }
            apks.add(item);
        }
        return apks;
    }

    private static boolean uploaded(User user, String appId) {
        return user.files.containsKey(appId);
    }

    // ---- multipart uploads ----

    private JsonObject upload(String path, String type, byte[] body) throws IOException {
        String boundary = type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "").trim();
        JsonObject meta = new JsonObject();
        String fileName = null;
        byte[] content = null;
        for (byte[] part : parts(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1))) {
            int split = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (split < 0) {
                continue;
            }
            String head = new String(part, 0, split, StandardCharsets.UTF_8);
            byte[] value = java.util.Arrays.copyOfRange(part, split + 4, part.length);
            int name = head.indexOf("filename=\"");
            if (name >= 0) {
                fileName = head.substring(name + 10, head.indexOf('"', name + 10));
                content = value;
            } else if (head.contains("name=\"data\"")) {
                meta = JsonParser.parseString(new String(value, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }
        if (content == null) {
            return failure("No file", 0);
        }
        // The report API's multipart call carries no fuid/ftoken (its body is not JSON); the rest
        // upload carries them in the "data" part.
        User user = null;
        if (path.startsWith("/rest/v1/")) {
            String fuid = str(meta, "fuid");
            if (fuid.isEmpty() || !fuid.equals(uidOf(str(meta, "ftoken")))) {
                return failure("Firebase authentication failed", 0);
            }
            user = users.get(fuid);
        }
        File file = new File(uploadDir, ids.incrementAndGet() + "_" + new File(fileName).getName());
        Files.write(file.toPath(), content);
        uploads.add(file);
        JsonObject in = meta.has("data") && meta.get("data").isJsonObject() ? meta.getAsJsonObject("data") : new JsonObject();
        if (user != null) {
            user.files.put(str(in, "id"), file);
        }
        return success(new JsonObject());
    }

    private static List<byte[]> parts(byte[] body, byte[] delimiter) {
        List<byte[]> parts = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            parts.add(java.util.Arrays.copyOfRange(body, start, Math.max(start, next - 2)));
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        outer:
        for (int i = from; i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (in[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- helpers ----

    private static JsonObject success(JsonElement out) {
        JsonObject answer = new JsonObject();
        answer.addProperty("type", "msg");
        answer.addProperty("protoVer", "1");
        answer.addProperty("state", 0);
        answer.addProperty("logout", 0);
        answer.addProperty("msg", "");
        answer.add("data", out);
        return answer;
    }

    private static JsonObject failure(String msg, int logout) {
        JsonObject answer = new JsonObject();
        answer.addProperty("type", "msg");
        answer.addProperty("protoVer", "1");
        answer.addProperty("state", 1);
        answer.addProperty("logout", logout);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** The envelope codec the app's StringUtil.compress/decompress use: gzip, then Base64. */
    static String compress(String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    static String decompress(String text) throws IOException {
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(text)))) {
            return new String(gzip.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
