// Stand-in for the app's GraphQL backend: catalogue from data.json plus the in-memory state that mutations change.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;

/** Every object is a Map carrying its "__typename"; callers hold the Store's lock (BackendServer runs one request at a time). */
class Store {
    /** Fields whose ids in data.json are replaced by the objects they name. */
    private static final List<String> LINKS = List.of("categories", "carousel", "shows", "series", "carousables", "carousels",
            "trailer", "extra", "similar", "model", "purchasable", "show", "show_purchases", "season_purchases",
            "series_purchases", "liked_series", "liked_shows", "preferred_series", "preferred_shows");

    final String base;
    final Map<String, Object> data;
    final Map<String, Map<String, Object>> byId = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> profiles = new LinkedHashMap<>();
    final Map<String, String> tokens = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> authCodes = new LinkedHashMap<>();
    final Map<String, String> devices = new LinkedHashMap<>();
    private final Random random = new Random(4);
    private int nextId = 1;

    @SuppressWarnings("unchecked")
    Store(String base) {
        this.base = base;
        String text;
        try (var in = Store.class.getResourceAsStream("data.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
        } catch (Exception e) {
            throw new IllegalStateException("data.json unreadable", e);
        }
        data = (Map<String, Object>) java(JsonParser.parseString(text));
        for (Map<String, Object> series : list("series")) {
            index("Series", series);
            Map<String, Object> previous = null;
            for (Map<String, Object> season : (List<Map<String, Object>>) series.get("seasons")) {
                index("Season", season).put("series", series);
                season.putIfAbsent("content_visibility", "INHERIT");
                for (Map<String, Object> episode : (List<Map<String, Object>>) season.get("shows")) {
                    index("Show", episode).put("season", season);
                    episode.put("series_id", series.get("id"));
                    episode.put("content_type", "EPISODE");
                    episode.putIfAbsent("content_visibility", "INHERIT");
                    if (previous == null) series.put("suggested_episode", episode);
                    else previous.put("next_episode", episode);
                    previous = episode;
                }
            }
        }
        for (Map<String, Object> show : list("shows")) index("Show", show);
        Map.of("categories", "Category", "carousels", "Carousel", "pages", "Page", "skus", "Sku", "push_notifications", "PushNotification")
                .forEach((key, type) -> list(key).forEach(item -> index(type, item)));
        for (Map<String, Object> user : list("users")) {
            user.put("__typename", "User");
            users.put((String) user.get("id"), user);
            for (Map<String, Object> profile : (List<Map<String, Object>>) user.remove("profiles")) {
                profile.put("__typename", "Profile");
                profile.put("user", user);
                for (Map<String, Object> w : (List<Map<String, Object>>) profile.get("watchings")) {
                    w.put("__typename", "Watching");
                    w.put("id", "watch-" + nextId++);
                }
                profiles.put((String) profile.get("id"), profile);
            }
        }
        for (Map<String, Object> show : byId.values()) {
            if (!"Show".equals(show.get("__typename")) || !(show.get("video") instanceof Map)) continue;
            Map<String, Object> video = (Map<String, Object>) show.get("video");
            String providerId = (String) video.get("provider_id");
            List<Object> renditions = new ArrayList<>();
            for (Object w : (List<Object>) video.remove("widths")) {
                int width = (Integer) w;
                String file = providerId + "_" + width + ".mp4";
                renditions.add(Map.of("download_url", base + "/media/" + file, "size", String.valueOf(media(file).length),
                        "width", width, "height", width * 9 / 16));
            }
            video.putAll(Map.of("__typename", "Video", "id", providerId, "provider", "JWP", "renditions", renditions));
        }
        List<Map<String, Object>> all = new ArrayList<>(byId.values());
        all.addAll(profiles.values());
        all.addAll(users.values());
        for (Map<String, Object> p : profiles.values()) all.addAll((List<Map<String, Object>>) p.get("watchings"));
        for (Map<String, Object> item : all) {
            for (String key : LINKS) {
                Object v = item.get(key);
                if (v instanceof String id && byId.containsKey(id)) item.put(key, byId.get(id));
                else if (v instanceof List<?> l) {
                    List<Object> linked = new ArrayList<>();
                    for (Object o : l) linked.add(o instanceof String id ? Objects.requireNonNull(byId.get(id), id) : o);
                    item.put(key, linked);
                }
            }
        }
        ((Map<String, Object>) data.get("tokens")).forEach((token, user) -> tokens.put(token, (String) user));
    }

    private Map<String, Object> index(String type, Map<String, Object> item) {
        item.put("__typename", type);
        byId.put((String) item.get("id"), item);
        return item;
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) data.getOrDefault(key, List.of());
    }

    /** The catalogue object with this id and type, or null. */
    Map<String, Object> find(String type, Object id) {
        Map<String, Object> item = byId.get(id);
        return item != null && item.get("__typename").equals(type) ? item : null;
    }

    List<Map<String, Object>> all(String type) {
        return byId.values().stream().filter(i -> i.get("__typename").equals(type)).toList();
    }

    /** JSON as plain Java values; integral numbers become Integer (or Long when too big). */
    static Object java(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            e.getAsJsonObject().entrySet().forEach(en -> m.put(en.getKey(), java(en.getValue())));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> l.add(java(x)));
            return l;
        }
        var p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        double d = p.getAsDouble();
        if (d == Math.rint(d) && Math.abs(d) < 9e15) return Math.abs(d) <= Integer.MAX_VALUE ? (Object) (int) d : (Object) (long) d;
        return d;
    }

    /** The small deterministic payload served as /media/<name>. */
    static byte[] media(String name) {
        byte[] bytes = new byte[8192 + Math.floorMod(name.hashCode(), 8192)];
        new Random(name.hashCode()).nextBytes(bytes);
        return bytes;
    }

    // ---- viewer and content rules ----

    Map<String, Object> userForToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    String issueToken(Map<String, Object> user) {
        String token = "tok-" + UUID.randomUUID();
        tokens.put(token, (String) user.get("id"));
        return token;
    }

    static boolean subscribed(Map<String, Object> user) {
        Object expires = user.get("subscription_expires_at");
        return Boolean.TRUE.equals(user.get("is_subscribed"))
                && (expires == null || Long.parseLong((String) expires) > System.currentTimeMillis() / 1000);
    }

    @SuppressWarnings("unchecked")
    static boolean purchased(Map<String, Object> user, Map<String, Object> show) {
        Map<String, Object> season = (Map<String, Object>) show.get("season");
        return has((List<?>) user.get("show_purchases"), show) || season != null
                && (has((List<?>) user.get("season_purchases"), season) || has((List<?>) user.get("series_purchases"), season.get("series")));
    }

    /** Identity membership: catalogue maps link to each other in cycles, so equals() must not be used on them. */
    static boolean has(List<?> list, Object item) {
        return list.stream().anyMatch(o -> o == item);
    }

    /** content_availability_error of a Show for this viewer (null = playable). */
    @SuppressWarnings("unchecked")
    static String unavailability(Map<String, Object> show, Map<String, Object> user) {
        if (show.get("video") == null) return "NO_VIDEO_AVAILABLE";
        String visibility = (String) show.get("content_visibility");
        Map<String, Object> season = (Map<String, Object>) show.get("season");
        if ("INHERIT".equals(visibility) && season != null) visibility = (String) season.get("content_visibility");
        if ("INHERIT".equals(visibility) && season != null) visibility = (String) ((Map<String, Object>) season.get("series")).get("content_visibility");
        if ("PROMO".equals(visibility)) return null;
        if (user == null) return "REQUIRES_AUTHENTICATION";
        boolean subscribed = subscribed(user), purchased = purchased(user, show);
        return switch (visibility) {
            case "SUBSCRIPTION" -> subscribed ? null : "REQUIRES_SUBSCRIPTION";
            case "PAID" -> purchased ? null : "REQUIRES_PURCHASE";
            case "PAIDORSUBSCRIPTION" -> subscribed || purchased ? null : "REQUIRES_PURCHASE_OR_SUBSCRIPTION";
            default -> null;
        };
    }

    String appVersionStatus(String bundle, String platform, String version) {
        for (Map<String, Object> v : list("app_versions")) {
            if (!platform.equals(v.get("platform")) || !((List<?>) v.get("bundles")).contains(bundle)) continue;
            if (compareVersions(version, (String) v.get("min_version")) < 0) return "NEEDUPDATE";
            return compareVersions(version, (String) v.get("latest_version")) < 0 ? "DEPRECATED" : "ACTIVE";
        }
        return null;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0,
                    i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    // ---- state changes ----

    String newId(String prefix) {
        return prefix + "-" + nextId++;
    }

    /** A fresh 6-digit public code not used by another pending code. */
    String publicCode() {
        while (true) {
            String code = String.format("%06d", random.nextInt(1_000_000));
            if (authCodes.values().stream().noneMatch(c -> c.get("public_code").equals(code))) return code;
        }
    }

    void deleteUser(Map<String, Object> user) {
        String id = (String) user.get("id");
        users.remove(id);
        profiles.values().removeIf(p -> p.get("user") == user);
        tokens.values().removeIf(id::equals);
        devices.values().removeIf(id::equals);
        authCodes.values().removeIf(c -> c.get("user") == user);
    }
}
