/*
 * Stand-in for the app's own backend server, which can't be had (every call of
 * data/network/Api.kt, reached through RemoteConfig.host). A small in-memory replacement on the
 * JDK's HTTP server, bound to 127.0.0.1: the catalogue is read from catalogue.json beside this
 * class, and all per-user state (completion, favourites, wishes, likes, dream islands, comments,
 * profiles) lives in the running instance. api/reset checks the e-mail and password by signing in
 * through Firebase Auth (the stand-in under stubs/src, in the same process). Use it in-process (new StubServer(0), start(), getPort(),
 * stop()) or alone through main (args[0] = port, default 8080).
 */
package com.lanrelin.nookslist.server;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers every request, except image downloads from the images map, with HTTP status 200 and a
 * JSON envelope of code, message and object. handle URL-decodes the path into segments, parses the
 * query and either the form body or the multipart parts, and passes them to route, which joins the
 * segments into a key and takes a fourth segment (or the third after myPage) as its argument. Only
 * autoComplete, types and flashMessage run without the uid header; every other route gets or
 * creates that uid's UserState, so an unknown uid starts empty. A Refusal keeps its own code and
 * message, and any other RuntimeException becomes code 500.
 */
public class StubServer {
    private static final int PAGE_SIZE = 30;
    private static final int COMMENT_PAGE_SIZE = 20;
    private static final String UPLOADS = "/uploads/dream_islands/";
    private static final String[] PROFILE_KEYS = {"nickname", "island", "friendCode", "designCode"};

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final int requestedPort;
    private HttpServer http;

    private final JsonObject seed;
    private final Map<Integer, JsonObject> types = new LinkedHashMap<>();
    /** Item name -> its variations (item fields merged with each variation's own), in catalogue order. */
    private final Map<String, List<JsonObject>> items = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> reforms = new HashMap<>();
    private final Map<String, JsonObject> villagers = new LinkedHashMap<>();
    private final Map<String, JsonObject> creatures = new LinkedHashMap<>();

    private final Map<String, UserState> users = new LinkedHashMap<>();
    private final List<Island> islands = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Comment> talks = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private int nextId = 1;

    /** What one uid has done. */
    static class UserState {
        final String uid;
        final Set<String> done = new HashSet<>();          // uniqueEntityId of completed variations
        final Set<String> favorites = new HashSet<>();     // item names
        final Set<String> creatures = new HashSet<>();     // completed creature names
        final Set<String> wishes = new HashSet<>();
        final Map<String, Integer> mine = new HashMap<>(); // villager name -> reason
        final Set<String> likes = new HashSet<>();
        final Set<Integer> islandLikes = new HashSet<>();
        JsonObject profile = new JsonObject();

        UserState(String uid) {
            this.uid = uid;
            for (String key : PROFILE_KEYS) profile.addProperty(key, "");
            profile.addProperty("location", 0);
            profile.addProperty("timeDelta", 0L);
        }
    }

    static class Island {
        int id;
        String owner, title, description, code, image;
        long createdAt;
        int viewCount;
    }

    /** A dream-island comment (target = island id) or a villager talk (target = villager name). */
    static class Comment {
        int id;
        String target, author, message;
        long createdAt;
        final Set<String> reporters = new HashSet<>();
    }

    /** A refusal: its code and message go into the answer's body. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public StubServer(int port) {
        requestedPort = port;
        try (Reader reader = new InputStreamReader(StubServer.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement e : seed.getAsJsonArray("types")) types.put(intOf(e.getAsJsonObject(), "type"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("items")) {
            JsonObject base = e.getAsJsonObject().deepCopy();
            JsonArray vars = (JsonArray) base.remove("variations");
            JsonArray refs = (JsonArray) base.remove("reforms");
            base.addProperty("typeLabel", str(types.get(intOf(base, "type")), "name"));
            items.put(str(base, "name"), merged(base, vars));
            reforms.put(str(base, "name"), merged(base, refs));
        }
        for (JsonElement e : seed.getAsJsonArray("villagers")) villagers.put(str(e.getAsJsonObject(), "name"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("creatures")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            addMonths(c, (JsonArray) c.remove("months"), (JsonArray) c.remove("hours"));
            creatures.put(str(c, "name"), c);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            user(str(p, "uid")).profile = p;
            p.remove("uid");
        }
        for (JsonElement e : seed.getAsJsonArray("dreamIslands")) {
            JsonObject o = e.getAsJsonObject();
            Island i = new Island();
            i.id = nextId++;
            i.owner = str(o, "owner");
            i.title = str(o, "title");
            i.description = str(o, "description");
            i.code = str(o, "code");
            i.createdAt = o.get("createdAt").getAsLong();
            i.viewCount = intOf(o, "viewCount");
            islands.add(i);
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            addComment(comments, String.valueOf(islands.get(intOf(o, "island")).id), str(o, "author"), str(o, "message"),
                    o.get("createdAt").getAsLong());
        }
    }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("StubServer listening on http://127.0.0.1:" + server.getPort() + "/");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- wire

    private void handle(HttpExchange ex) throws IOException {
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            if ("GET".equals(ex.getRequestMethod()) && rawPath.startsWith(UPLOADS)) {
                byte[] image = images.get(rawPath);
                send(ex, image == null ? 404 : 200, "image/jpeg", image == null ? new byte[0] : image);
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            JsonObject answer = new JsonObject();
            try {
                List<String> seg = new ArrayList<>();
                for (String s : rawPath.split("/")) if (!s.isEmpty()) seg.add(URLDecoder.decode(s.replace("+", "%2B"), "UTF-8"));
                String contentType = ex.getRequestHeaders().getFirst("Content-Type");
                boolean multipart = contentType != null && contentType.startsWith("multipart/");
                JsonElement result = route(seg, parseForm(ex.getRequestURI().getRawQuery()),
                        multipart ? new HashMap<>() : parseForm(new String(body, StandardCharsets.UTF_8)),
                        multipart ? multipart(body, contentType) : new HashMap<>(), ex.getRequestHeaders().getFirst("uid"));
                answer.addProperty("code", 200);
                answer.addProperty("message", "OK");
                answer.add("object", result);
            } catch (Refusal r) {
                answer.addProperty("code", r.code);
                answer.addProperty("message", r.getMessage());
                answer.add("object", JsonNull.INSTANCE);
            } catch (RuntimeException e) {
                answer.addProperty("code", 500);
                answer.addProperty("message", String.valueOf(e));
                answer.add("object", JsonNull.INSTANCE);
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Form or query pairs; the lone "=" of an empty body gives an empty name, which is dropped. */
    private static Map<String, String> parseForm(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null) return map;
        try {
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                if (!name.isEmpty()) map.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }

    /** The parts of a multipart/form-data body, by name. */
    private static Map<String, byte[]> multipart(byte[] body, String contentType) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!b.find()) return parts;
        byte[] delimiter = ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (pos >= 0) {
            int start = pos + delimiter.length - 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int end = headerEnd < 0 ? -1 : indexOf(body, delimiter, headerEnd + 4);
            if (end < 0) break;
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(new String(body, start, headerEnd - start, StandardCharsets.UTF_8));
            if (name.find()) parts.put(name.group(1), Arrays.copyOfRange(body, headerEnd + 4, end));
            pos = end + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- routes

    private JsonElement route(List<String> seg, Map<String, String> q, Map<String, String> f, Map<String, byte[]> parts, String uid) {
        String key = String.join("/", seg);
        String arg = null;
        if (seg.size() >= 3 && seg.get(1).equals("myPage")) {
            arg = seg.get(2);
            key = seg.size() == 4 && seg.get(3).equals("updateProfile") ? "api/myPage/updateProfile" : "api/myPage";
        } else if (seg.size() == 4) {
            arg = seg.get(3);
            key = String.join("/", seg.subList(0, 3));
        }
        switch (key) {
            case "api/items/autoComplete": return autoComplete(q.getOrDefault("keyword", ""));
            case "app/items/types": {
                JsonArray list = new JsonArray();
                for (JsonObject t : types.values()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", str(t, "name"));
                    o.addProperty("type", intOf(t, "type"));
                    list.add(o);
                }
                return list;
            }
            case "api/flashMessage": return new JsonPrimitive(str(seed, "flashMessage"));
        }
        if (uid == null || uid.isEmpty()) throw new Refusal(401, "uid header missing");
        UserState me = user(uid);
        switch (key) {
            // items
            case "api/items": return itemList(me, f);
            case "app/items/detail": return itemDetail(me, variationsOf(arg));
            case "app/items/complete": {
                String id = f.getOrDefault("uniqueEntityId", "");
                List<JsonObject> vars = variationsOf(arg);
                if (vars.stream().noneMatch(v -> str(v, "uniqueEntityId").equals(id))) throw new Refusal(404, "no such variation");
                boolean check = toggle(me.done, id);
                JsonObject o = new JsonObject();
                o.addProperty("check", check ? 1 : 0);
                o.addProperty("percentage", 100 * doneCount(me, vars) / vars.size());
                return o;
            }
            case "app/items/completeAll":
                for (String name : strings(f.get("names"))) setDone(me, items.get(name), true);
                return new JsonPrimitive(true);
            case "api/items/toggleComplete": {
                List<JsonObject> vars = variationsOf(arg);
                boolean done = doneCount(me, vars) < vars.size();
                setDone(me, vars, done);
                return new JsonPrimitive(done);
            }
            case "api/items/completeType": {
                int type = parseInt(arg, -1);
                List<List<JsonObject>> ofType = new ArrayList<>();
                for (List<JsonObject> vars : items.values()) if (intOf(vars.get(0), "type") == type) ofType.add(vars);
                if (type == 0 || ofType.isEmpty()) throw new Refusal(400, "이 카테고리에는 아이템이 없습니다.");
                for (List<JsonObject> vars : ofType) setDone(me, vars, parseInt(q.get("isDelete"), 0) != 1);
                return new JsonPrimitive(true);
            }
            case "api/items/initComplete":
                me.done.clear();
                return new JsonPrimitive(true);
            case "app/items/favorite":
                variationsOf(arg);
                return new JsonPrimitive(toggle(me.favorites, arg));
            case "app/items/graph": return graph(me);

            // villagers
            case "api/villagers": return villagerList(me, f);
            case "api/villagers/detail": return villagerRow(villagerOf(arg), me);
            case "api/villagers/wish":
                villagerOf(arg);
                return new JsonPrimitive(toggle(me.wishes, arg));
            case "api/villagers/like":
                villagerOf(arg);
                return new JsonPrimitive(toggle(me.likes, arg));
            case "api/villagers/mine":
                villagerOf(arg);
                if (me.mine.remove(arg) != null) return new JsonPrimitive(false);
                me.mine.put(arg, parseInt(q.get("reason"), 0));
                return new JsonPrimitive(true);
            case "api/villagers/reasonGraph": return reasonGraph(me, villagerOf(arg));
            case "api/villagers/getVillagerComment": {
                villagerOf(arg);
                JsonArray list = new JsonArray();
                for (Comment c : page(newestFirst(talks, arg), parseInt(q.get("page"), 1), COMMENT_PAGE_SIZE)) {
                    JsonObject o = commentBase(c);
                    o.remove("did");
                    o.remove("uid");
                    o.remove("isMine");
                    list.add(o);
                }
                return list;
            }
            case "api/villagers/writeVillagerComment":
                villagerOf(arg);
                addComment(talks, arg, me.uid, message(f), System.currentTimeMillis());
                return new JsonPrimitive(true);
            case "api/villagers/reportVillagerComment":
                commentOf(talks, parseInt(arg, -1), null).reporters.add(me.uid);
                return new JsonPrimitive(true);

            // creatures
            case "api/creatures": return creatureList(me, f);
            case "api/creatures/detail": return creatureRow(creatureOf(arg), me);
            case "api/creatures/toggleComplete":
                creatureOf(arg);
                return new JsonPrimitive(toggle(me.creatures, arg));
            case "api/creatures/completeAll":
                for (String name : strings(f.get("names"))) if (creatures.containsKey(name)) me.creatures.add(name);
                return new JsonPrimitive(true);
            case "api/creatures/initComplete":
                me.creatures.clear();
                return new JsonPrimitive(true);

            // dream islands
            case "api/dream_islands/search": return islandList(me, q, f);
            case "api/dream_islands/getMine": return islandsOf(me.uid, me);
            case "api/dream_islands/detail": {
                Island i = islandOf(arg);
                i.viewCount++;
                return islandRow(i, me);
            }
            case "api/dream_islands/like":
                return new JsonPrimitive(toggle(me.islandLikes, islandOf(arg).id));
            case "api/dream_islands/create": return saveIsland(me, parts, false);
            case "api/dream_islands/update": return saveIsland(me, parts, true);
            case "api/dream_islands/delete": {
                Island i = islandOf(arg);
                if (!i.owner.equals(me.uid)) throw new Refusal(403, "not the island's owner");
                islands.remove(i);
                comments.removeIf(c -> c.target.equals(String.valueOf(i.id)));
                for (UserState u : users.values()) u.islandLikes.remove(i.id);
                if (i.image != null) images.remove(i.image);
                return new JsonPrimitive(true);
            }
            case "api/dream_islands/getComments": {
                Island i = islandOf(arg);
                JsonArray list = new JsonArray();
                for (Comment c : page(newestFirst(comments, String.valueOf(i.id)), parseInt(q.get("page"), 1), COMMENT_PAGE_SIZE)) {
                    list.add(commentRow(c, me));
                }
                return list;
            }
            case "api/dream_islands/createComment": {
                Island i = islandOf(arg);
                return commentRow(addComment(comments, String.valueOf(i.id), me.uid, message(f), System.currentTimeMillis()), me);
            }
            case "api/dream_islands/deleteComment": {
                Island i = islandOf(arg);
                Comment c = commentOf(comments, parseInt(q.get("commentId"), -1), String.valueOf(i.id));
                if (!c.author.equals(me.uid) && !i.owner.equals(me.uid)) throw new Refusal(403, "not allowed to delete this comment");
                comments.remove(c);
                return new JsonPrimitive(true);
            }

            // account and profile
            case "api/myProfile": return me.profile;
            case "api/myPage": return userProfile(me, user(decodeUid(arg)));
            case "api/myPage/updateProfile": {
                if (!decodeUid(arg).equals(me.uid)) throw new Refusal(403, "not your profile");
                JsonObject in = parseJson(f.get("user"));
                for (String k : PROFILE_KEYS) if (in.has(k)) me.profile.addProperty(k, str(in, k));
                if (in.has("location")) me.profile.addProperty("location", intOf(in, "location"));
                if (in.has("timeDelta") && !in.get("timeDelta").isJsonNull()) me.profile.addProperty("timeDelta", in.get("timeDelta").getAsLong());
                return new JsonPrimitive(true);
            }
            case "api/appSignUp": {
                String code = f.getOrDefault("restoreCode", "").trim();
                UserState old = users.get(code);
                if (old != null && old != me) restore(old, me);
                return new JsonPrimitive(true);
            }
            case "api/reset": {
                if (!accountMatches(me.uid, f.getOrDefault("email", "").trim(), f.getOrDefault("password", "").trim())) {
                    throw new Refusal(403, "account does not match");
                }
                me.done.clear();
                me.favorites.clear();
                me.creatures.clear();
                me.wishes.clear();
                me.mine.clear();
                me.likes.clear();
                return new JsonPrimitive(true);
            }
        }
        throw new Refusal(404, "unknown endpoint " + key);
    }

    // ---------------------------------------------------------------- items

    private JsonElement autoComplete(String keyword) {
        String kw = keyword.trim().toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        if (kw.isEmpty()) return list;
        for (List<JsonObject> vars : items.values()) {
            JsonObject item = vars.get(0);
            String hit = str(item, "nameKo").toLowerCase(Locale.ROOT).contains(kw) ? str(item, "nameKo")
                    : str(item, "name").toLowerCase(Locale.ROOT).contains(kw) ? str(item, "name") : null;
            if (hit != null && list.size() < 10) list.add(hit);
        }
        return list;
    }

    /** One list row per item: its first variation with the uid's counts. */
    private JsonObject itemRow(List<JsonObject> vars, UserState me) {
        int current = doneCount(me, vars);
        JsonObject row = vars.get(0).deepCopy();
        row.addProperty("favorite", me.favorites.contains(str(row, "name")) ? 1 : 0);
        row.addProperty("completed", current == vars.size() ? 1 : 0);
        row.addProperty("currentCount", current);
        row.addProperty("maxCount", vars.size());
        row.addProperty("percentage", 100 * current / vars.size());
        return row;
    }

    private JsonElement itemList(UserState me, Map<String, String> f) {
        List<Integer> types = ints(f.get("type"));
        List<Integer> sources = ints(f.get("source"));
        int maxSourceLength = parseInt(f.get("maxSourceLength"), 0);
        boolean allSources = sources.isEmpty() || (maxSourceLength > 0 && sources.size() >= maxSourceLength - 1);
        JsonArray sourceLabels = seed.getAsJsonArray("sources");
        int completed = parseInt(f.get("completed"), 0);
        List<JsonObject> rows = new ArrayList<>();
        for (List<JsonObject> vars : items.values()) {
            JsonObject r = itemRow(vars, me);
            int current = intOf(r, "currentCount"), max = intOf(r, "maxCount");
            boolean sourceMatch = allSources || sources.stream().anyMatch(c -> c >= 1 && c <= sourceLabels.size()
                    && str(r, "source").contains(sourceLabels.get(c - 1).getAsString()));
            if (matches(f.get("keyword"), r, "name", "nameKo")
                    && (parseInt(f.get("favorite"), 0) != 1 || intOf(r, "favorite") == 1)
                    && (types.isEmpty() || types.contains(intOf(r, "type")))
                    && yesNo(parseInt(f.get("catalog"), 0), intOf(r, "catalog") == 1)
                    && yesNo(parseInt(f.get("diy"), 0), intOf(r, "diy") == 1)
                    && yesNo(parseInt(f.get("reform"), 0), intOf(r, "kitCost") > 0)
                    && (completed == 0 || (completed == 1 && current == max) || (completed == 2 && current < max)
                        || (completed == 3 && current > 0 && current < max) || (completed == 4 && current == 0))
                    && sourceMatch) {
                rows.add(r);
            }
        }
        // order: 0 name, 1 sell price
        Comparator<JsonObject> by = parseInt(f.get("order"), 0) == 1 ? Comparator.comparingInt(o -> intOf(o, "sell")) : BY_NAME;
        return listPage(rows, by, f);
    }

    private JsonElement itemDetail(UserState me, List<JsonObject> vars) {
        JsonArray list = new JsonArray();
        JsonObject row = itemRow(vars, me);
        for (JsonObject v : vars) {
            JsonObject o = v.deepCopy();
            for (String k : new String[]{"favorite", "currentCount", "maxCount", "percentage"}) o.add(k, row.get(k));
            o.addProperty("completed", me.done.contains(str(v, "uniqueEntityId")) ? 1 : 0);
            list.add(o);
        }
        JsonArray reformList = new JsonArray();
        for (JsonObject r : reforms.get(str(row, "name"))) reformList.add(r);
        JsonObject o = new JsonObject();
        o.add("object", list);
        o.add("percentage", row.get("percentage"));
        o.add("reforms", reformList);
        return o;
    }

    private List<JsonObject> variationsOf(String name) {
        List<JsonObject> vars = items.get(name);
        if (vars == null) throw new Refusal(404, "no such item: " + name);
        return vars;
    }

    private static int doneCount(UserState me, List<JsonObject> vars) {
        int n = 0;
        for (JsonObject v : vars) if (me.done.contains(str(v, "uniqueEntityId"))) n++;
        return n;
    }

    private static void setDone(UserState me, List<JsonObject> vars, boolean done) {
        if (vars == null) return;
        for (JsonObject v : vars) {
            if (done) me.done.add(str(v, "uniqueEntityId"));
            else me.done.remove(str(v, "uniqueEntityId"));
        }
    }

    /** The uid's fully completed items per graph group (0, 1, 2 of the item type). */
    private int[] completion(UserState u) {
        int[] counts = new int[3];
        for (List<JsonObject> vars : items.values()) if (doneCount(u, vars) == vars.size()) counts[group(vars)]++;
        return counts;
    }

    private int group(List<JsonObject> vars) {
        return intOf(types.get(intOf(vars.get(0), "type")), "group");
    }

    private JsonObject graph(UserState u) {
        int[] mine = completion(u), totals = new int[3];
        for (List<JsonObject> vars : items.values()) totals[group(vars)]++;
        List<int[]> everyone = new ArrayList<>();
        for (UserState other : users.values()) everyone.add(completion(other));
        JsonObject data = new JsonObject(), graphData = new JsonObject();
        for (int g = 0; g < 3; g++) {
            int total = Math.max(1, totals[g]);
            data.addProperty("graphType" + g, mine[g]);
            data.addProperty("graphType" + g + "Total", total);
            data.addProperty("completion" + g, 100 * mine[g] / total);
            // users by exact completed count, highest count first
            TreeMap<Integer, Integer> buckets = new TreeMap<>(Collections.reverseOrder());
            for (int[] c : everyone) buckets.merge(c[g], 1, Integer::sum);
            JsonArray x = new JsonArray(), y = new JsonArray();
            buckets.forEach((count, people) -> {
                x.add(count);
                y.add(people);
            });
            JsonObject xy = new JsonObject();
            xy.add("x", x);
            xy.add("y", y);
            graphData.add("graphType" + g, xy);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.add("graphData", graphData);
        return o;
    }

    // ---------------------------------------------------------------- villagers

    private JsonObject villagerRow(JsonObject v, UserState me) {
        String name = str(v, "name");
        JsonObject row = v.deepCopy();
        int likes = 0, wishes = 0;
        for (UserState u : users.values()) {
            if (u.likes.contains(name)) likes++;
            if (u.wishes.contains(name)) wishes++;
        }
        row.addProperty("likeCount", likes);
        row.addProperty("wishCount", wishes);
        row.addProperty("liked", me.likes.contains(name) ? 1 : 0);
        row.addProperty("wish", me.wishes.contains(name) ? 1 : 0);
        row.addProperty("mine", me.mine.containsKey(name) ? 1 : 0);
        JsonArray gifts = new JsonArray();
        for (JsonElement g : v.getAsJsonArray("gifts")) if (items.containsKey(g.getAsString())) gifts.add(itemRow(items.get(g.getAsString()), me));
        row.add("gifts", gifts);
        return row;
    }

    private JsonElement villagerList(UserState me, Map<String, String> f) {
        List<String> species = labels(ints(f.get("species")), "species");
        List<String> personalities = labels(ints(f.get("personality")), "personalities");
        int gender = parseInt(f.get("gender"), 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : villagers.values()) {
            JsonObject r = villagerRow(v, me);
            if (matches(f.get("keyword"), r, "name", "nameKo")
                    && (parseInt(f.get("wish"), 0) != 1 || intOf(r, "wish") == 1)
                    && (parseInt(f.get("mine"), 0) != 1 || intOf(r, "mine") == 1)
                    && (species.isEmpty() || species.contains(str(r, "species")))
                    && (personalities.isEmpty() || personalities.contains(str(r, "personality")))
                    && (gender == 0 || (gender == 1) == (intOf(r, "gender") == 1))) {
                rows.add(r);
            }
        }
        // order: 0 likes, 1 name, 2 wishes
        int order = parseInt(f.get("order"), 0);
        Comparator<JsonObject> by = order == 1 ? BY_NAME : Comparator.comparingInt(o -> intOf(o, order == 2 ? "wishCount" : "likeCount"));
        return listPage(rows, by, f);
    }

    private JsonObject villagerOf(String name) {
        JsonObject v = villagers.get(name);
        if (v == null) throw new Refusal(404, "no such villager: " + name);
        return v;
    }

    private JsonObject reasonGraph(UserState me, JsonObject villager) {
        String name = str(villager, "name");
        Map<Integer, Integer> counts = new TreeMap<>();
        int total = 0;
        for (UserState u : users.values()) {
            if (u.mine.containsKey(name)) {
                counts.merge(u.mine.get(name), 1, Integer::sum);
                total++;
            }
        }
        List<Map.Entry<Integer, Integer>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray reasons = new JsonArray();
        JsonArray labels = seed.getAsJsonArray("reasons");
        for (Map.Entry<Integer, Integer> e : sorted) {
            JsonObject r = new JsonObject();
            r.addProperty("reasonCount", e.getValue());
            r.addProperty("reasonPercentage", Math.round(100f * e.getValue() / total));
            r.addProperty("reason", e.getKey());
            r.addProperty("reasonLabel", e.getKey() >= 1 && e.getKey() <= labels.size() ? labels.get(e.getKey() - 1).getAsString() : "기타");
            reasons.add(r);
        }
        JsonObject o = new JsonObject();
        o.addProperty("myReason", me.mine.getOrDefault(name, -1));
        o.addProperty("totalCount", total);
        o.add("reasons", reasons);
        return o;
    }

    // ---------------------------------------------------------------- creatures

    /** nh1..nh12 / sh1..sh12 (two-digit hours joined by ',') and their labels, from the northern months and [from, to) hours. */
    private static void addMonths(JsonObject c, JsonArray months, JsonArray hours) {
        int from = hours.get(0).getAsInt(), to = hours.get(1).getAsInt();
        StringBuilder list = new StringBuilder();
        for (int h = 0; h < 24; h++) {
            if (from < to ? h >= from && h < to : h >= from || h < to) list.append(list.length() > 0 ? "," : "").append(String.format("%02d", h));
        }
        String label = from == 0 && to == 24 ? "하루 종일" : from + "시 - " + to + "시";
        Set<Integer> north = new HashSet<>();
        for (JsonElement m : months) north.add(m.getAsInt());
        for (int m = 1; m <= 12; m++) {
            boolean nh = north.contains(m), sh = north.contains((m + 5) % 12 + 1);
            c.addProperty("nh" + m, nh ? list.toString() : "");
            c.addProperty("nh" + m + "Label", nh ? label : "-");
            c.addProperty("sh" + m, sh ? list.toString() : "");
            c.addProperty("sh" + m + "Label", sh ? label : "-");
        }
    }

    private JsonObject creatureRow(JsonObject c, UserState me) {
        JsonObject row = c.deepCopy();
        row.addProperty("uid", me.creatures.contains(str(c, "name")) ? me.uid : "");
        return row;
    }

    private JsonObject creatureOf(String name) {
        JsonObject c = creatures.get(name);
        if (c == null) throw new Refusal(404, "no such creature: " + name);
        return c;
    }

    private JsonElement creatureList(UserState me, Map<String, String> f) {
        List<Integer> types = new ArrayList<>();
        for (String t : f.getOrDefault("type", "").split("_")) if (parseInt(t, 0) > 0) types.add(parseInt(t, 0));
        int completed = parseInt(f.get("completed"), 0), location = parseInt(f.get("location"), -1);
        long timeDelta = parseLong(f.get("timeDelta"), -1);
        // The instant asked about, in this JVM's time zone (the device's when the app runs in-process).
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis((System.currentTimeMillis() / 1000 + timeDelta) * 1000);
        String month = String.valueOf(at.get(Calendar.MONTH) + 1), hour = String.format("%02d", at.get(Calendar.HOUR_OF_DAY));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : creatures.values()) {
            JsonObject r = creatureRow(c, me);
            boolean done = !str(r, "uid").isEmpty();
            if (matches(f.get("keyword"), r, "name", "nameKo")
                    && (types.isEmpty() || types.contains(intOf(r, "type")))
                    && (completed == 0 || (completed == 1) == done)
                    && (timeDelta == -1 || (location != 1 && str(r, "nh" + month).contains(hour))
                        || (location != 0 && str(r, "sh" + month).contains(hour)))) {
                rows.add(r);
            }
        }
        // order: 0 name, 1 sell price
        Comparator<JsonObject> by = parseInt(f.get("order"), 0) == 1 ? Comparator.comparingInt(o -> intOf(o, "sell")) : BY_NAME;
        return listPage(rows, by, f);
    }

    // ---------------------------------------------------------------- dream islands

    private JsonObject islandRow(Island i, UserState me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", i.id);
        o.addProperty("uid", i.owner.equals(me.uid) ? me.uid : "");
        o.addProperty("title", i.title);
        o.addProperty("description", i.description);
        o.addProperty("image", i.image == null ? "" : i.image);
        o.addProperty("createdAt", i.createdAt);
        o.addProperty("code", i.code);
        o.addProperty("likeCount", (int) users.values().stream().filter(u -> u.islandLikes.contains(i.id)).count());
        o.addProperty("commentCount", (int) comments.stream().filter(c -> c.target.equals(String.valueOf(i.id))).count());
        o.addProperty("viewCount", i.viewCount);
        o.addProperty("date", date(i.createdAt));
        o.addProperty("island", str(user(i.owner).profile, "island"));
        o.addProperty("nickname", str(user(i.owner).profile, "nickname"));
        o.addProperty("liked", me.islandLikes.contains(i.id) ? 1 : 0);
        o.addProperty("isMine", i.owner.equals(me.uid) ? 1 : 0);
        return o;
    }

    private JsonElement islandList(UserState me, Map<String, String> q, Map<String, String> f) {
        List<JsonObject> rows = new ArrayList<>();
        for (Island i : islands) {
            JsonObject r = islandRow(i, me);
            if (matches(f.get("keyword"), r, "title", "description")) rows.add(r);
        }
        // order: 0 likes, 1 views, 2 newest; omitted order and direction are 2 and 1
        int order = parseInt(f.get("order"), 2);
        Comparator<JsonObject> by = order == 0 ? Comparator.comparingInt(o -> intOf(o, "likeCount"))
                : order == 1 ? Comparator.comparingInt(o -> intOf(o, "viewCount"))
                : Comparator.comparingLong(o -> o.get("createdAt").getAsLong());
        Map<String, String> paging = new HashMap<>(f);
        paging.putIfAbsent("direction", "1");
        paging.put("page", q.get("page"));
        return listPage(rows, by, paging);
    }

    private JsonArray islandsOf(String owner, UserState me) {
        List<Island> own = new ArrayList<>();
        for (Island i : islands) if (i.owner.equals(owner)) own.add(i);
        own.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        JsonArray list = new JsonArray();
        for (Island i : own) list.add(islandRow(i, me));
        return list;
    }

    private Island islandOf(String id) {
        for (Island i : islands) if (String.valueOf(i.id).equals(id)) return i;
        throw new Refusal(404, "no such dream island: " + id);
    }

    private JsonElement saveIsland(UserState me, Map<String, byte[]> parts, boolean update) {
        byte[] json = parts.get("dreamIsland");
        if (json == null) throw new Refusal(400, "dreamIsland part missing");
        JsonObject in = parseJson(new String(json, StandardCharsets.UTF_8));
        Island i = update ? islandOf(String.valueOf(intOf(in, "id"))) : new Island();
        if (update && !i.owner.equals(me.uid)) throw new Refusal(403, "not the island's owner");
        if (str(in, "title").length() < 3) throw new Refusal(400, "제목은 3자 이상이어야 합니다.");
        if (str(in, "code").length() != 12) throw new Refusal(400, "꿈번지는 12자리여야 합니다.");
        if (!update) {
            i.id = nextId++;
            i.owner = me.uid;
            i.createdAt = System.currentTimeMillis();
            islands.add(i);
        }
        i.title = str(in, "title");
        i.description = str(in, "description");
        i.code = str(in, "code");
        byte[] image = parts.get("image");
        if (image != null && image.length > 0) {
            if (i.image != null) images.remove(i.image);
            i.image = UPLOADS + i.id + "-" + System.currentTimeMillis() + ".jpg";
            images.put(i.image, image);
        }
        return islandRow(i, me);
    }

    private Comment addComment(List<Comment> list, String target, String author, String message, long createdAt) {
        Comment c = new Comment();
        c.id = nextId++;
        c.target = target;
        c.author = author;
        c.message = message;
        c.createdAt = createdAt;
        list.add(c);
        return c;
    }

    private static String message(Map<String, String> f) {
        String message = f.getOrDefault("message", "").trim();
        if (message.isEmpty()) throw new Refusal(400, "내용을 입력해 주세요.");
        return message;
    }

    private static List<Comment> newestFirst(List<Comment> list, String target) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : list) if (c.target.equals(target)) out.add(c);
        out.sort((a, b) -> a.createdAt != b.createdAt ? Long.compare(b.createdAt, a.createdAt) : b.id - a.id);
        return out;
    }

    private static Comment commentOf(List<Comment> list, int id, String target) {
        for (Comment c : list) if (c.id == id && (target == null || c.target.equals(target))) return c;
        throw new Refusal(404, "no such comment: " + id);
    }

    private JsonObject commentBase(Comment c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("createdAt", c.createdAt);
        o.addProperty("date", date(c.createdAt));
        o.addProperty("message", c.message);
        o.addProperty("nickname", str(user(c.author).profile, "nickname"));
        o.addProperty("island", str(user(c.author).profile, "island"));
        return o;
    }

    private JsonObject commentRow(Comment c, UserState me) {
        JsonObject o = commentBase(c);
        o.addProperty("did", parseInt(c.target, 0));
        o.addProperty("uid", c.author.equals(me.uid) ? me.uid : "");
        o.addProperty("isMine", c.author.equals(me.uid) ? 1 : 0);
        return o;
    }

    // ---------------------------------------------------------------- users

    private UserState user(String uid) {
        return users.computeIfAbsent(uid, UserState::new);
    }

    private JsonObject userProfile(UserState me, UserState target) {
        JsonArray mine = new JsonArray(), wish = new JsonArray();
        int wishedAndMine = 0;
        for (JsonObject v : villagers.values()) {
            String name = str(v, "name");
            if (target.mine.containsKey(name)) mine.add(villagerRow(v, me));
            if (target.wishes.contains(name)) {
                wish.add(villagerRow(v, me));
                if (target.mine.containsKey(name)) wishedAndMine++;
            }
        }
        JsonObject o = new JsonObject();
        o.add("userProfile", target.profile);
        o.add("myVillagers", mine);
        o.add("wishVillagers", wish);
        o.add("dreamIslands", islandsOf(target.uid, me));
        o.add("completion", graph(target));
        o.addProperty("isMine", target == me ? 1 : 0);
        o.addProperty("wishCompletion", wish.size() == 0 ? 0 : 100 * wishedAndMine / wish.size());
        return o;
    }

    /** Sign-up with a restore code: the old uid's data moves to the new uid. */
    private void restore(UserState old, UserState me) {
        me.done.addAll(old.done);
        me.favorites.addAll(old.favorites);
        me.creatures.addAll(old.creatures);
        me.wishes.addAll(old.wishes);
        old.mine.forEach(me.mine::putIfAbsent);
        me.likes.addAll(old.likes);
        me.islandLikes.addAll(old.islandLikes);
        if (str(me.profile, "nickname").isEmpty()) me.profile = old.profile;
        users.remove(old.uid);
        for (Island i : islands) if (i.owner.equals(old.uid)) i.owner = me.uid;
        for (Comment c : comments) if (c.author.equals(old.uid)) c.author = me.uid;
        for (Comment c : talks) if (c.author.equals(old.uid)) c.author = me.uid;
    }

    /** The account check of a reset: the e-mail and password must sign in, through Firebase Auth, as this uid. */
    private static boolean accountMatches(String uid, String email, String password) {
        Task<AuthResult> task = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password);
        return task.isComplete() && task.isSuccessful() && task.getResult().getUser() != null
                && uid.equals(task.getResult().getUser().getUid());
    }

    /**
     * The uid inside a hashedUid: Base64 of the uid, either DEFAULT (padding, '+' '/', line breaks) or
     * URL_SAFE/NO_WRAP with '=' written as '_'. A trailing '_' may be padding or data; padding is tried
     * first, and a known uid wins.
     */
    private String decodeUid(String hashed) {
        String s = hashed.replaceAll("\\s", "").replace('-', '+').replace('_', '/').replaceAll("=+$", "");
        List<String> found = new ArrayList<>();
        for (int pad = 2; pad >= 0; pad--) {
            if (pad > 0 && !s.endsWith(pad == 2 ? "//" : "/")) continue;
            String data = s.substring(0, s.length() - pad);
            if (data.isEmpty() || data.length() % 4 == 1 || (pad > 0 && (data.length() + pad) % 4 != 0)) continue;
            try {
                byte[] bytes = Base64.getDecoder().decode(data);
                if (Base64.getEncoder().withoutPadding().encodeToString(bytes).equals(data)) found.add(new String(bytes, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException ignored) {
                // not this reading
            }
        }
        if (found.isEmpty()) throw new Refusal(400, "invalid hashedUid");
        for (String uid : found) if (users.containsKey(uid)) return uid;
        return found.get(0);
    }

    // ---------------------------------------------------------------- helpers

    private static final Comparator<JsonObject> BY_NAME = Comparator.comparing((JsonObject o) -> str(o, "nameKo")).thenComparing(o -> str(o, "name"));

    /** Sorts (direction 1 = descending; ties keep catalogue order) and cuts the page; maxSize = every matching row. */
    private static JsonObject listPage(List<JsonObject> rows, Comparator<JsonObject> by, Map<String, String> f) {
        rows.sort(parseInt(f.get("direction"), 0) == 1 ? by.reversed() : by);
        JsonArray list = new JsonArray();
        for (JsonObject r : page(rows, parseInt(f.get("page"), 1), PAGE_SIZE)) list.add(r);
        JsonObject o = new JsonObject();
        o.addProperty("maxSize", rows.size());
        o.add("object", list);
        return o;
    }

    private static <T> List<T> page(List<T> rows, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        return from >= rows.size() ? Collections.emptyList() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static boolean matches(String keyword, JsonObject o, String... keys) {
        String kw = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        for (String k : keys) if (str(o, k).toLowerCase(Locale.ROOT).contains(kw)) return true;
        return false;
    }

    /** A 0/1/2 radio: 0 all, 1 only where value holds, 2 only where it doesn't. */
    private static boolean yesNo(int option, boolean value) {
        return option == 0 || (option == 1) == value;
    }

    private static boolean toggle(Set<String> set, String value) {
        if (set.remove(value)) return false;
        return set.add(value);
    }

    private static boolean toggle(Set<Integer> set, int value) {
        if (set.remove(value)) return false;
        return set.add(value);
    }

    private static List<JsonObject> merged(JsonObject base, JsonArray overrides) {
        List<JsonObject> list = new ArrayList<>();
        if (overrides == null) return list;
        for (JsonElement e : overrides) {
            JsonObject o = base.deepCopy();
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) o.add(field.getKey(), field.getValue());
            list.add(o);
        }
        return list;
    }

    private List<String> labels(List<Integer> codes, String listName) {
        JsonArray names = seed.getAsJsonArray(listName);
        List<String> out = new ArrayList<>();
        for (int code : codes) if (code >= 1 && code <= names.size()) out.add(names.get(code - 1).getAsString());
        return out;
    }

    private static List<Integer> ints(String json) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement i : parseArray(json).getAsJsonArray()) out.add(i.getAsInt());
        return out;
    }

    private static List<String> strings(String json) {
        List<String> out = new ArrayList<>();
        for (JsonElement s : parseArray(json).getAsJsonArray()) out.add(s.getAsString());
        return out;
    }

    private static JsonElement parseArray(String json) {
        try {
            JsonElement e = JsonParser.parseString(json == null ? "" : json);
            if (e.isJsonArray()) return e;
        } catch (RuntimeException ignored) {
            // not a JSON array: none
        }
        return new JsonArray();
    }

    private static JsonObject parseJson(String json) {
        try {
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refusal(400, "invalid JSON");
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intOf(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static long parseLong(String s, long fallback) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.ROOT).format(new Date(millis));
    }
}
