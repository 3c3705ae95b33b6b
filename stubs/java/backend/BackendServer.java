/*
 * Stands in for the app's backend (http://api.service.example:3000), which cannot be reached here.
 * A small HTTP server on 127.0.0.1 that serves the 32 endpoints of com.syrovio.genies.apis.RestApi
 * from an in-memory store loaded from stubs/backend/seed.json, computing each answer from the store
 * and the request, and serves the images the data names (stubs/backend/images) and the uploaded
 * ones. Mails the real backend would send (validation and reset links) are kept per address.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public final class BackendServer {
    private static final File DIR = new File("stubs/backend");
    /** Default radius of a near search, and how close an exhibition must be to be "running here". */
    private static final double NEAR_RADIUS = 5000, HERE_RADIUS = 1000;
    /** Keys whose string value in the seed is the id of another record, answered as {id,name,thumb_path}. */
    private static final List<String> REF_KEYS = List.of("artist", "gallery", "exhibition", "owner", "author");
    /**
     * Cells each way of a picture's scan code, and the most steps (summed over the code's 48 digits)
     * a scanned picture's code may be from an art's hash_code and still match it.
     */
    private static final int CELLS = 4, MATCH_STEPS = 24;

    private final HttpServer server;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> mails = new HashMap<>();
    private JsonObject store;
    private long counter;

    /** A failure answered as a non-2xx status with the {response_code,response_message} body. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private BackendServer(HttpServer server) {
        this.server = server;
        reset();
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public static BackendServer start() {
        try {
            return new BackendServer(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Reloads the seed data and forgets uploads and mails. */
    public synchronized void reset() {
        try (Reader r = new InputStreamReader(Files.newInputStream(new File(DIR, "seed.json").toPath()), StandardCharsets.UTF_8)) {
            store = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        uploads.clear();
        mails.clear();
    }

    public void stop() {
        server.stop(0);
    }

    /** The link of the last mail sent to this address (e-mail validation or password reset), or null. */
    public synchronized String lastMail(String email) {
        return mails.get(email.toLowerCase());
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=UTF-8";
        byte[] out;
        try {
            List<String> path = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().split("/")) {
                if (!s.isEmpty()) path.add(URLDecoder.decode(s, "UTF-8"));
            }
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            byte[] in = readAll(ex.getRequestBody());
            if (path.size() == 2 && (path.get(0).equals("images") || path.get(0).equals("uploads"))) {
                out = image(path.get(0), path.get(1));
                type = path.get(1).endsWith(".png") ? "image/png" : "image/jpeg";
            } else {
                JsonObject reply;
                synchronized (this) {
                    reply = answer(route(ex.getRequestMethod(), path, query, in,
                            ex.getRequestHeaders().getFirst("Content-Type")));
                }
                out = reply.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.code;
            out = envelope(f.code, f.getMessage(), null).toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = envelope(500, String.valueOf(e), null).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject route(String method, List<String> p, Map<String, String> q, byte[] in, String contentType) {
        String m = method + " " + String.join("/", p);
        // Literal paths first, then the ones with ids ("*" = any one segment).
        if (m.equals("GET galleries")) return ok("Galleries", list("galleries"));
        if (is(m, "GET galleries/*")) return ok("Gallery", find("galleries", p.get(1)));
        if (is(m, "GET galleries/*/arts")) {
            find("galleries", p.get(1));
            return ok("Arts", arts(a -> p.get(1).equals(str(a, "gallery"))));
        }
        if (m.equals("GET exhibitions")) return ok("Exhibitions", map(list("exhibitions"), this::exhibition));
        if (is(m, "GET exhibitions/*")) return ok("Exhibition", exhibition(find("exhibitions", p.get(1))));
        if (m.equals("GET arts")) return artPage(q);
        if (m.equals("POST arts/scanImage")) return ok("Hash generated", obj("hash_code", pictureCode(part(in, contentType, "images"))));
        if (is(m, "GET arts/*")) return ok("Art", find("arts", p.get(1)));
        if (is(m, "POST arts/matching/*")) return scanned(in, nearest(p.get(2)), "No matching art found");
        if (is(m, "POST arts/scan/qr/*")) {
            return scanned(in, arts(a -> p.get(3).equals(str(a, "_id")) || p.get(3).equals(str(a, "qr_code"))), "Art not found");
        }
        if (is(m, "PUT arts/update/count/*")) return count(find("arts", p.get(3)), json(in));
        if (m.equals("POST users/login")) return signIn(json(in));
        if (m.equals("POST users")) return signUp(json(in).getAsJsonObject("user"));
        if (m.equals("POST users/forgot-password")) return forgotPassword(json(in));
        if (m.equals("POST users/reset-link/validate")) return checkKey(json(in), "reset_key");
        if (m.equals("POST users/email/validate")) return checkKey(json(in), "validation_key");
        if (m.equals("POST users/create/temp")) return tempUser(json(in).getAsJsonObject("user"));
        if (m.equals("GET users/find/expert")) return experts(q.get("categories"));
        if (is(m, "GET users/*/arts/favorites/*")) {
            JsonArray favorite = new JsonArray();
            if (contains(user(p.get(1)).getAsJsonArray("favorite_arts"), p.get(4))) favorite.add(item(find("arts", p.get(4))));
            JsonObject data = new JsonObject();
            data.add("favorite_arts", favorite);
            return ok("Favorite status", data);
        }
        if (is(m, "GET users/*/arts/*")) return collection(user(p.get(1)), p.get(3));
        if (is(m, "GET users/*/arts")) return ok("Arts", arts(a -> p.get(1).equals(str(a, "artist"))));
        if (is(m, "GET users/*/whitelist/galleries")) return whitelist(user(p.get(1)));
        if (is(m, "PUT users/*/whitelist/galleries/*")) {
            JsonObject user = user(p.get(1));
            find("galleries", p.get(4));
            JsonObject whitelist = child(user, "whitelist");
            whitelist.addProperty(p.get(4), json(in).get("status").getAsBoolean());
            return ok("Status updated", null);
        }
        if (is(m, "GET users/*")) return artist(user(p.get(1)));
        if (is(m, "PUT users/*")) {
            JsonObject user = user(p.get(1));
            for (Map.Entry<String, JsonElement> e : json(in).getAsJsonObject("user").entrySet()) {
                if (!e.getKey().equals("_id")) user.add(e.getKey(), e.getValue());
            }
            return ok("Profile updated", userData(user));
        }
        if (m.equals("POST file/upload")) return upload(json(in).getAsJsonObject("file"));
        if (m.equals("GET search")) return search(q.get("term"));
        if (m.equals("GET search/near")) return near(q);
        if (m.equals("GET search/exhibition/running")) return running(q);
        throw new Fail(404, "Not found");
    }

    // ---- arts ----

    private JsonObject artPage(Map<String, String> q) {
        int page = Math.max(1, num(q.get("page"), 1)), limit = num(q.get("limit"), 20);
        if (limit <= 0) limit = 20;
        JsonArray all = list("arts"), data = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) data.add(all.get(i));
        int totalPages = (all.size() + limit - 1) / limit;
        JsonObject reply = ok("Arts", data);
        reply.addProperty("totalPages", totalPages);
        reply.addProperty("hasNextPage", page < totalPages);
        reply.addProperty("hasPrevPage", page > 1);
        reply.addProperty("nextPage", page < totalPages ? page + 1 : 0);
        reply.addProperty("prevPage", page > 1 ? page - 1 : 0);
        return reply;
    }

    /** Answers the first art found by a scan and records it among the user's scanned arts. */
    private JsonObject scanned(byte[] in, JsonArray found, String notFound) {
        if (found.size() == 0) throw new Fail(404, notFound);
        JsonObject art = found.get(0).getAsJsonObject();
        JsonObject user = byId("users", str(json(in).getAsJsonObject("user"), "id"));
        if (user != null) addOnce(user, "scanned_arts", str(art, "_id"));
        return ok("Art found", art);
    }

    /** purpose "favorite" toggles the user's favourite (count up or down); "share"/"download" count up. */
    private JsonObject count(JsonObject art, JsonObject body) {
        String purpose = String.valueOf(str(body, "purpose")).toLowerCase();
        String key;
        int step = 1;
        if (purpose.startsWith("favo")) {
            key = "favorite_count";
            JsonObject user = byId("users", str(body.getAsJsonObject("user"), "id"));
            if (user != null && !addOnce(user, "favorite_arts", str(art, "_id"))) {
                user.getAsJsonArray("favorite_arts").remove(new JsonPrimitive(str(art, "_id")));
                step = -1;
            }
        } else if (purpose.startsWith("share") || purpose.startsWith("download")) {
            key = purpose.startsWith("share") ? "share_count" : "download_count";
        } else {
            throw new Fail(400, "Unknown purpose");
        }
        art.addProperty(key, Math.max(0, art.get(key).getAsInt() + step));
        JsonObject counts = new JsonObject();
        for (String k : new String[]{"download_count", "share_count", "favorite_count"}) counts.add(k, art.get(k));
        return ok("Count updated", counts);
    }

    private JsonObject collection(JsonObject user, String type) {
        if (!List.of("favorites", "owned", "scanned").contains(type)) throw new Fail(404, "Unknown collection");
        String id = str(user, "_id");
        JsonObject data = new JsonObject();
        data.add("owned_arts", map(arts(a -> owners(a).contains(id)), this::item));
        data.add("favorite_arts", items(user.getAsJsonArray("favorite_arts")));
        data.add("scanned_arts", items(user.getAsJsonArray("scanned_arts")));
        return ok("Collection", data);
    }

    private List<String> owners(JsonObject art) {
        List<String> ids = new ArrayList<>();
        for (JsonElement o : art.getAsJsonArray("owners")) ids.add(str(o.getAsJsonObject(), "owner"));
        for (JsonElement print : art.getAsJsonArray("prints")) {
            for (JsonElement o : print.getAsJsonObject().getAsJsonArray("owners")) ids.add(str(o.getAsJsonObject(), "owner"));
        }
        return ids;
    }

    private JsonArray items(JsonArray ids) {
        JsonArray items = new JsonArray();
        if (ids != null) for (JsonElement id : ids) items.add(item(find("arts", id.getAsString())));
        return items;
    }

    private JsonObject item(JsonObject art) {
        JsonObject item = obj("_id", str(art, "_id"));
        item.addProperty("id", str(art, "_id"));
        item.add("name", art.get("name"));
        item.add("thumb_path", art.get("thumb_path"));
        return item;
    }

    /** The art whose picture's scan code is nearest this one, within MATCH_STEPS; none when none is. */
    private JsonArray nearest(String code) {
        JsonArray found = new JsonArray();
        JsonObject best = null;
        int bestSteps = MATCH_STEPS + 1;
        for (JsonElement a : list("arts")) {
            int steps = codeDistance(code, str(a.getAsJsonObject(), "hash_code"));
            if (steps < bestSteps) {
                best = a.getAsJsonObject();
                bestSteps = steps;
            }
        }
        if (best != null) found.add(best);
        return found;
    }

    private JsonArray arts(Predicate<JsonObject> which) {
        JsonArray found = new JsonArray();
        for (JsonElement a : list("arts")) if (which.test(a.getAsJsonObject())) found.add(a);
        return found;
    }

    // ---- users ----

    private JsonObject signIn(JsonObject body) {
        String email = str(body, "email"), password = str(body, "password"), social = str(body, "social_id");
        JsonObject user;
        if (social != null) {
            // A social login finds the user by the service's id, else by e-mail (linking the id), else
            // registers them.
            user = first(list("users"), u -> social.equals(str(u, "social_id")));
            if (user == null) user = byEmail(email);
            if (user == null) {
                user = body.deepCopy();
                user.addProperty("_id", newId());
                list("users").add(user);
            }
            user.addProperty("social_id", social);
        } else {
            user = byEmail(email);
            if (user == null || password == null || !password.equals(str(user, "password"))) {
                throw new Fail(404, "Invalid email or password");
            }
        }
        return ok("Login successful", userData(user));
    }

    private JsonObject signUp(JsonObject sent) {
        if (byEmail(str(sent, "email")) != null) throw new Fail(404, "User already present");
        JsonObject user = sent.deepCopy();
        user.addProperty("_id", newId());
        list("users").add(user);
        if (!user.has("is_email_validated") || !user.get("is_email_validated").getAsBoolean()) {
            mail(user, "validation_key", "email-validate");
        }
        return ok("User created", userData(user));
    }

    private JsonObject forgotPassword(JsonObject body) {
        JsonObject user = byEmail(str(body, "email"));
        if (user == null) throw new Fail(404, "Invalid email");
        mail(user, "reset_key", "reset-password");
        return ok("Reset link sent", userData(user));
    }

    /** Issues a key and "mails" the link the app's ValidationActivity opens: /app/<type>/<24-char id><key>. */
    private void mail(JsonObject user, String keyName, String type) {
        String key = UUID.randomUUID().toString().replace("-", "");
        user.addProperty(keyName, key);
        if (str(user, "email") != null) mails.put(str(user, "email").toLowerCase(), url() + "app/" + type + "/" + str(user, "_id") + key);
    }

    private JsonObject checkKey(JsonObject body, String keyName) {
        JsonObject user = byId("users", str(body, "id"));
        String key = str(body, keyName);
        if (user == null || key == null || !key.equals(str(user, keyName))) throw new Fail(404, "Invalid or expired link");
        user.remove(keyName);
        if (keyName.equals("validation_key")) user.addProperty("is_email_validated", true);
        return ok("Link validated", userData(user));
    }

    private JsonObject tempUser(JsonObject sent) {
        String mobileId = str(sent, "mobileId");
        JsonObject user = mobileId == null ? null : first(list("users"), u -> mobileId.equals(str(u, "mobileId")));
        if (user == null) {
            user = sent.deepCopy();
            user.addProperty("_id", newId());
            list("users").add(user);
        }
        return ok("User created", userData(user));
    }

    private JsonObject userData(JsonObject user) {
        JsonObject data = new JsonObject();
        for (String k : new String[]{"_id", "name", "email", "phone", "full_path", "thumb_path", "ori_path", "receive_notification"}) {
            if (user.has(k)) data.add(k, user.get(k));
        }
        return data;
    }

    private JsonObject artist(JsonObject user) {
        JsonObject data = new JsonObject();
        for (String k : new String[]{"_id", "name", "bio", "full_path", "thumb_path"}) if (user.has(k)) data.add(k, user.get(k));
        return ok("User", data);
    }

    private JsonObject experts(String category) {
        JsonArray found = new JsonArray();
        for (JsonElement e : list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!"expert".equals(str(u, "role"))) continue;
            boolean match = category == null || category.isEmpty();
            for (JsonElement c : u.getAsJsonArray("categories")) match |= c.getAsString().equalsIgnoreCase(category);
            if (!match) continue;
            JsonObject expert = new JsonObject();
            for (String k : new String[]{"_id", "name", "bio", "email", "full_path", "organisation", "thumb_path"}) if (u.has(k)) expert.add(k, u.get(k));
            found.add(expert);
        }
        return ok("Experts", found);
    }

    private JsonObject whitelist(JsonObject user) {
        JsonObject whitelist = child(user, "whitelist");
        JsonArray galleries = new JsonArray();
        for (JsonElement e : list("galleries")) {
            JsonObject g = e.getAsJsonObject(), entry = obj("id", str(g, "_id"));
            entry.add("name", g.get("name"));
            entry.add("thumb_path", g.get("thumb_path"));
            entry.addProperty("notifyMe", whitelist.has(str(g, "_id")) && whitelist.get(str(g, "_id")).getAsBoolean());
            galleries.add(entry);
        }
        JsonObject data = obj("_id", str(user, "_id"));
        data.add("gallery_whiteList", galleries);
        JsonArray list = new JsonArray();
        list.add(data);
        return ok("Whitelist", list);
    }

    private JsonObject upload(JsonObject file) {
        String data = str(file, "data");
        if (data == null || !data.contains(",")) throw new Fail(400, "No file data");
        String name = newId() + (data.startsWith("data:image/png") ? ".png" : ".jpg");
        uploads.put(name, Base64.getMimeDecoder().decode(data.substring(data.indexOf(',') + 1)));
        String old = str(file, "oldImageName");
        if (old != null) uploads.remove(old.substring(old.lastIndexOf('/') + 1));
        JsonObject stored = obj("ori_path", "uploads/" + name);
        stored.addProperty("full_path", "uploads/" + name);
        stored.addProperty("thumb_path", "uploads/" + name);
        return ok("File uploaded", stored);
    }

    private JsonObject user(String id) {
        JsonObject user = byId("users", id);
        if (user == null) throw new Fail(404, "User not found");
        return user;
    }

    private JsonObject byEmail(String email) {
        return email == null ? null : first(list("users"), u -> email.equalsIgnoreCase(str(u, "email")));
    }

    // ---- galleries, exhibitions, search ----

    /** An exhibition with its galleries (ids in the store) as whole gallery records. */
    private JsonObject exhibition(JsonObject e) {
        JsonObject copy = e.deepCopy();
        JsonArray galleries = new JsonArray();
        for (JsonElement id : e.getAsJsonArray("galleries")) {
            JsonObject gallery = find("galleries", id.getAsString()).deepCopy();
            gallery.add("art_details", gallery.get("name"));
            galleries.add(gallery);
        }
        copy.add("galleries", galleries);
        return copy;
    }

    private JsonObject search(String term) {
        Predicate<JsonObject> named = o -> term == null || term.isEmpty()
                || (str(o.getAsJsonObject("name"), "en") + "\n" + str(o.getAsJsonObject("name"), "fr")).toLowerCase().contains(term.toLowerCase());
        JsonObject data = new JsonObject();
        data.add("galleries", filter(list("galleries"), named));
        data.add("exhibitions", map(filter(list("exhibitions"), named), this::exhibition));
        data.add("arts", filter(list("arts"), named));
        return ok("Search", data);
    }

    private JsonObject near(Map<String, String> q) {
        double lng = dbl(q.get("long")), lat = dbl(q.get("lat"));
        double radius = q.get("radius") == null || q.get("radius").isEmpty() ? NEAR_RADIUS : dbl(q.get("radius"));
        JsonObject data = new JsonObject();
        data.add("galleries", map(filter(list("galleries"), g -> distance(g.getAsJsonObject("location"), lng, lat) <= radius), this::titled));
        data.add("exhibitions", map(filter(list("exhibitions"), e -> closest(e, lng, lat) <= radius), e -> titled(exhibition(e))));
        return ok("Nearby", data);
    }

    /** A copy carrying "title", the thumbnail path the map's info window shows. */
    private JsonObject titled(JsonObject o) {
        JsonObject copy = o.deepCopy();
        copy.addProperty("title", url() + str(o, "thumb_path"));
        return copy;
    }

    /** The exhibition running now with a location within HERE_RADIUS; without one, no "data". */
    private JsonObject running(Map<String, String> q) {
        double lng = dbl(q.get("long")), lat = dbl(q.get("lat"));
        long now = System.currentTimeMillis();
        JsonObject e = first(list("exhibitions"), x -> x.get("start_date").getAsLong() <= now
                && now <= x.get("end_date").getAsLong() && closest(x, lng, lat) <= HERE_RADIUS);
        return e == null ? ok("No running exhibition", null) : ok("Running exhibition", exhibition(e));
    }

    private double closest(JsonObject exhibition, double lng, double lat) {
        double min = Double.MAX_VALUE;
        for (JsonElement l : exhibition.getAsJsonArray("locations")) {
            min = Math.min(min, distance(l.getAsJsonObject().getAsJsonObject("location"), lng, lat));
        }
        return min;
    }

    /** Metres between a GeoJSON point ([lng, lat]) and lng/lat (haversine). */
    private static double distance(JsonObject point, double lng, double lat) {
        JsonArray c = point.getAsJsonArray("coordinates");
        double dLat = Math.toRadians(c.get(1).getAsDouble() - lat), dLng = Math.toRadians(c.get(0).getAsDouble() - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(c.get(1).getAsDouble())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    // ---- answers ----

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("response_code", code);
        reply.addProperty("response_message", message);
        if (data != null) reply.add("data", data);
        return reply;
    }

    private static JsonObject ok(String message, JsonElement data) {
        return envelope(200, message, data);
    }

    /** A copy of the reply as the app sees it: relative *_path values made URLs of this server, ids of REF_KEYS made refs. */
    private JsonObject answer(JsonObject reply) {
        JsonObject copy = reply.deepCopy();
        resolve(copy);
        return copy;
    }

    private void resolve(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) resolve(x);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
                JsonElement v = entry.getValue();
                boolean text = v.isJsonPrimitive() && v.getAsJsonPrimitive().isString();
                if (text && entry.getKey().endsWith("_path") && !v.getAsString().isEmpty() && !v.getAsString().startsWith("http")) {
                    entry.setValue(new JsonPrimitive(url() + v.getAsString()));
                } else if (text && REF_KEYS.contains(entry.getKey())) {
                    JsonObject target = byAnyId(v.getAsString()), ref = obj("id", v.getAsString());
                    if (target != null) {
                        ref.add("name", target.get("name"));
                        ref.add("thumb_path", target.has("thumb_path") ? target.get("thumb_path") : target.get("full_path"));
                    }
                    resolve(ref);
                    entry.setValue(ref);
                } else {
                    resolve(v);
                }
            }
        }
    }

    private byte[] image(String kind, String name) throws IOException {
        byte[] bytes = null;
        if (kind.equals("uploads")) {
            synchronized (this) {
                bytes = uploads.get(name);
            }
        } else if (!name.contains("..") && new File(DIR, "images/" + name).isFile()) {
            bytes = Files.readAllBytes(new File(DIR, "images/" + name).toPath());
        }
        if (bytes == null) throw new Fail(404, "No image " + name);
        return bytes;
    }

    // ---- helpers ----

    private static boolean is(String m, String pattern) {
        String[] a = m.split("[ /]"), b = pattern.split("[ /]");
        if (a.length != b.length) return false;
        for (int i = 0; i < a.length; i++) if (!b[i].equals("*") && !b[i].equals(a[i])) return false;
        return true;
    }

    private JsonArray list(String name) {
        return store.getAsJsonArray(name);
    }

    private JsonObject find(String collection, String id) {
        JsonObject o = byId(collection, id);
        if (o == null) throw new Fail(404, "No " + collection + " " + id);
        return o;
    }

    private JsonObject byId(String collection, String id) {
        return id == null ? null : first(list(collection), o -> id.equals(str(o, "_id")));
    }

    private JsonObject byAnyId(String id) {
        for (String c : new String[]{"galleries", "exhibitions", "users", "arts"}) {
            JsonObject o = byId(c, id);
            if (o != null) return o;
        }
        return null;
    }

    private static JsonObject first(JsonArray list, Predicate<JsonObject> which) {
        for (JsonElement e : list) if (which.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    private static JsonArray filter(JsonArray list, Predicate<JsonObject> which) {
        JsonArray found = new JsonArray();
        for (JsonElement e : list) if (which.test(e.getAsJsonObject())) found.add(e);
        return found;
    }

    private static JsonArray map(JsonArray list, java.util.function.Function<JsonObject, JsonElement> f) {
        JsonArray mapped = new JsonArray();
        for (JsonElement e : list) mapped.add(f.apply(e.getAsJsonObject()));
        return mapped;
    }

    private static boolean contains(JsonArray ids, String id) {
        return ids != null && ids.contains(new JsonPrimitive(id));
    }

    /** Adds id to the user's list unless it is there; false when it was. */
    private static boolean addOnce(JsonObject user, String key, String id) {
        if (!user.has(key)) user.add(key, new JsonArray());
        if (contains(user.getAsJsonArray(key), id)) return false;
        user.getAsJsonArray(key).add(id);
        return true;
    }

    private static JsonObject child(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    private static JsonObject obj(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null
                : o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : str(o.getAsJsonObject(key), "id");
    }

    private static int num(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static double dbl(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException | NullPointerException e) {
            throw new Fail(400, "Bad coordinate " + s);
        }
    }

    private String newId() {
        return String.format("5f70%020x", ++counter);
    }

    private static JsonObject json(byte[] in) {
        JsonElement e = in.length == 0 ? null : JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The bytes of the multipart/form-data part with this name. */
    private static byte[] part(byte[] body, String contentType, String name) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) throw new Fail(400, "Not a multipart body");
        byte[] delimiter = ("--" + contentType.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        for (int at = indexOf(body, delimiter, 0); at >= 0; ) {
            int headers = at + delimiter.length, start = indexOf(body, blank, headers);
            int next = indexOf(body, delimiter, headers);
            if (start < 0 || next < 0) break;
            String head = new String(body, headers, start - headers, StandardCharsets.ISO_8859_1);
            if (head.contains("name=\"" + name + "\"")) {
                byte[] part = new byte[next - 2 - (start + 4)];
                System.arraycopy(body, start + 4, part, 0, part.length);
                return part;
            }
            at = next;
        }
        throw new Fail(400, "No part " + name);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /**
     * A picture's scan code: the picture shrunk to CELLS x CELLS cells, each cell's mean red, green
     * and blue in 16 steps, one hex digit each. Saving a picture again barely moves these means, so
     * its copies get codes near its own.
     */
    private static String pictureCode(byte[] bytes) {
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            image = null;
        }
        if (image == null) throw new Fail(400, "Not a picture");
        int w = image.getWidth(), h = image.getHeight();
        StringBuilder code = new StringBuilder();
        for (int cy = 0; cy < CELLS; cy++) {
            for (int cx = 0; cx < CELLS; cx++) {
                long r = 0, g = 0, b = 0, n = 0;
                for (int y = cy * h / CELLS; y < (cy + 1) * h / CELLS; y++) {
                    for (int x = cx * w / CELLS; x < (cx + 1) * w / CELLS; x++, n++) {
                        int rgb = image.getRGB(x, y);
                        r += rgb >> 16 & 0xff;
                        g += rgb >> 8 & 0xff;
                        b += rgb & 0xff;
                    }
                }
                n = Math.max(1, n);
                for (long sum : new long[]{r, g, b}) code.append(Character.forDigit((int) (sum / n / 16), 16));
            }
        }
        return code.toString();
    }

    /** The steps between two scan codes, summed over their digits; codes of other lengths are never near. */
    private static int codeDistance(String a, String b) {
        if (a == null || b == null || a.length() != b.length()) return Integer.MAX_VALUE;
        int steps = 0;
        for (int i = 0; i < a.length(); i++) steps += Math.abs(Character.digit(a.charAt(i), 16) - Character.digit(b.charAt(i), 16));
        return steps;
    }
}
