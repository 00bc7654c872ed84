// Stand-in for the app's GraphQL backend: schema.graphqls wired to the Store with graphql-java data fetchers.
package stubs.backend;

import graphql.GraphQL;
import graphql.GraphqlErrorBuilder;
import graphql.execution.DataFetcherExceptionHandler;
import graphql.execution.DataFetcherExceptionHandlerResult;
import graphql.language.InterfaceTypeDefinition;
import graphql.language.UnionTypeDefinition;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.TypeResolver;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeDefinitionRegistry;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

@SuppressWarnings({"unchecked", "rawtypes"})
final class Wiring {
    /** An error sent to the client as it is: exact message, and extensions.code when given. */
    static final class Failure extends RuntimeException {
        final Object code;

        Failure(String message, Object code) {
            super(message);
            this.code = code;
        }
    }

    private Wiring() {
    }

    static GraphQL build(Store store, BackendServer server) {
        TypeDefinitionRegistry registry;
        try (var in = Wiring.class.getResourceAsStream("schema.graphqls")) {
            registry = new SchemaParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("schema.graphqls unreadable", e);
        }
        TypeResolver byTypename = env -> env.getSchema().getObjectType((String) ((Map<String, Object>) env.getObject()).get("__typename"));
        RuntimeWiring.Builder wiring = RuntimeWiring.newRuntimeWiring();
        registry.types().values().stream()
                .filter(t -> t instanceof InterfaceTypeDefinition || t instanceof UnionTypeDefinition)
                .forEach(t -> wiring.type(t.getName(), b -> b.typeResolver(byTypename)));

        Map<String, DataFetcher> query = new HashMap<>();
        query.put("appVersion", env -> {
            String status = store.appVersionStatus(env.getArgument("bundle"), env.getArgument("platform"), env.getArgument("version"));
            return status == null ? null : Map.of("id", env.getArgument("platform") + "-" + env.getArgument("version"), "status", status);
        });
        query.put("me", Wiring::user);
        query.put("profiles", env -> user(env) == null ? null
                : store.profiles.values().stream().filter(p -> p.get("user") == user(env)).toList());
        query.put("profile", env -> ownProfile(store, env, env.getArgument("id")));
        query.put("categories", env -> store.all("Category"));
        query.put("category", env -> store.find("Category", env.getArgument("id")));
        query.put("page", env -> store.all("Page").stream().filter(p -> p.get("platform").equals(env.getArgument("platform"))
                && p.get("section").equals(env.getArgument("section"))).findFirst().orElse(null));
        query.put("show", env -> store.find("Show", env.getArgument("id")));
        query.put("shows", env -> ((List<Object>) env.getArgument("list_id")).stream().map(id -> store.find("Show", id)).toList());
        query.put("series", env -> store.find("Series", env.getArgument("id")));
        query.put("search", env -> {
            Map<String, Object> filter = env.getArgument("filter");
            String text = ((String) filter.get("query")).toLowerCase(Locale.ROOT);
            return store.byId.values().stream()
                    .filter(i -> i.get("__typename").equals("Series") || "SINGLECONTENT".equals(i.get("content_type")) || "EPISODE".equals(i.get("content_type")))
                    .filter(i -> Stream.of("title", "abstract", "protagonists").map(i::get)
                            .anyMatch(v -> v instanceof String s && s.toLowerCase(Locale.ROOT).contains(text)))
                    .filter(i -> filter.get("category") == null || i.get("categories") instanceof List<?> cs
                            && cs.stream().anyMatch(c -> ((Map<String, Object>) c).get("id").equals(filter.get("category"))))
                    .filter(i -> filter.get("type") == null || filter.get("type").equals(i.get("content_visibility")))
                    .toList();
        });
        query.put("suggested", env -> ((List<String>) store.data.get("suggested")).stream().map(store.byId::get).toList());
        query.put("pushNotifications", env -> store.all("PushNotification"));
        query.put("documents", env -> store.list("documents").stream()
                .filter(d -> env.getArgument("document_types") == null || ((List<Object>) env.getArgument("document_types")).contains(d.get("type")))
                .toList());
        query.put("resolveAppLink", env -> {
            String type = Map.of("SHOWS", "Show", "SERIES", "Series", "CATEGORIES", "Category").get((String) env.getArgument("type"));
            return store.all(type).stream().filter(i -> env.getArgument("slug").equals(i.get("slug"))).findFirst().orElse(null);
        });
        query.put("subscriptionSkus", env -> {
            Map<String, Object> filter = env.getArgument("filter");
            return store.all("Sku").stream().filter(s -> s.get("product_type").equals("SUBSCRIPTION") && Boolean.TRUE.equals(s.get("enabled"))
                    && (filter == null || filter.get("store") == null || filter.get("store").equals(s.get("store")))).toList();
        });
        query.put("codeVerified", env -> {
            Map<String, Object> code = store.authCodes.get((String) env.getArgument("private_code"));
            if (code == null) throw new Failure("Invalid code", "INVALID_CODE");
            Map<String, Object> user = (Map<String, Object>) code.get("user");
            if (user == null) return token(null, null);
            store.authCodes.remove((String) env.getArgument("private_code"));
            return token(store.issueToken(user), user);
        });

        Map<String, DataFetcher> mutation = new HashMap<>();
        mutation.put("login", env -> {
            Map<String, Object> in = env.getArgument("input");
            Object code = in.get("code") != null ? in.get("code") : in.get("access_token");
            for (Map<String, Object> user : store.users.values()) {
                boolean ok = in.get("username") != null
                        ? (in.get("username").equals(user.get("email")) || in.get("username").equals(user.get("name")))
                          && user.get("password").equals(in.get("password"))
                        : code != null && code.equals(user.get("login_code"));
                if (ok) return token(store.issueToken(user), user);
            }
            return token(null, null);
        });
        mutation.put("generateAuthCode", env -> {
            Map<String, Object> code = new HashMap<>(Map.of("id", store.newId("code"), "private_code", UUID.randomUUID().toString(),
                    "public_code", store.publicCode(), "device_name", ((Map<String, Object>) env.getArgument("input")).get("device_name"),
                    "verified", false));
            store.authCodes.put((String) code.get("private_code"), code);
            return code;
        });
        mutation.put("verifyAuthCode", env -> {
            Map<String, Object> user = requireUser(env);
            Object publicCode = ((Map<String, Object>) env.getArgument("input")).get("public_code");
            for (Map<String, Object> code : store.authCodes.values()) {
                if (code.get("public_code").equals(publicCode) && code.get("user") == null) {
                    code.put("user", user);
                    code.put("verified", true);
                    return Map.of("id", code.get("id"), "public_code", publicCode, "verified", true);
                }
            }
            return Map.of("id", "none", "verified", false);
        });
        mutation.put("addUserDevice", env -> {
            Object id = ((Map<String, Object>) env.getArgument("input")).get("registration_id");
            if (!(id instanceof String s) || s.isBlank()) return false;
            store.devices.put(s, user(env) == null ? null : (String) user(env).get("id"));
            return true;
        });
        mutation.put("createProfile", env -> {
            Map<String, Object> in = env.getArgument("input");
            Map<String, Object> profile = new LinkedHashMap<>(Map.of("__typename", "Profile", "id", store.newId("prof"),
                    "name", in.get("name"), "avatar", in.get("avatar"), "user", requireUser(env)));
            for (String list : List.of("liked_series", "liked_shows", "preferred_series", "preferred_shows", "watchings")) {
                profile.put(list, new ArrayList<>());
            }
            store.profiles.put((String) profile.get("id"), profile);
            return profile;
        });
        mutation.put("updateProfile", env -> {
            Map<String, Object> profile = ownProfile(store, env, env.getArgument("id"));
            profile.putAll(env.getArgument("input"));
            return profile;
        });
        mutation.put("deleteProfile", env -> store.profiles.remove(ownProfile(store, env, env.getArgument("id")).get("id")) != null);
        for (String name : List.of("addLike", "removeLike", "addPreference", "removePreference")) {
            mutation.put(name, env -> {
                Map<String, Object> in = env.getArgument("input");
                Map<String, Object> profile = ownProfile(store, env, in.get("profile_id"));
                boolean series = in.get("model_type").equals("SERIES");
                Map<String, Object> item = store.find(series ? "Series" : "Show", in.get("model_id"));
                if (item == null) throw new Failure("Not found", 404);
                List<Object> list = (List<Object>) profile.get((name.endsWith("Like") ? "liked" : "preferred") + (series ? "_series" : "_shows"));
                if (!name.startsWith("add")) list.removeIf(o -> o == item);
                else if (!Store.has(list, item)) list.add(item);
                return true;
            });
        }
        mutation.put("addWatching", env -> {
            Map<String, Object> in = env.getArgument("input");
            Map<String, Object> profile = ownProfile(store, env, in.get("profile_id"));
            Map<String, Object> show = store.find("Show", in.get("show_id"));
            if (show == null) throw new Failure("Not found", 404);
            List<Map<String, Object>> watchings = (List<Map<String, Object>>) profile.get("watchings");
            Map<String, Object> watching = watchings.stream().filter(w -> w.get("show") == show).findFirst()
                    .orElseGet(() -> new HashMap<>(Map.of("__typename", "Watching", "id", store.newId("watch"), "show", show)));
            watchings.removeIf(w -> w == watching);
            watching.put("seconds", in.get("seconds"));
            watchings.add(0, watching);
            return true;
        });
        mutation.put("verifyReceiptSingle", env -> {
            Map<String, Object> user = requireUser(env);
            Map<String, Object> in = env.getArgument("input");
            String type = (String) in.get("purchasable_type");
            Map<String, Object> item = store.find(type.charAt(0) + type.substring(1).toLowerCase(Locale.ROOT), in.get("purchasable_id"));
            if (item == null) return purchase(null, "NOT_FOUND", "Unknown content");
            String transaction = server.receiptVerifier.verify((String) in.get("store"), (String) in.get("sku"), (String) in.get("receipt"));
            if (transaction == null) return purchase(null, "STORE_UNAVAILABLE", "The store could not verify the receipt");
            List<Object> purchases = (List<Object>) user.get(type.toLowerCase(Locale.ROOT) + "_purchases");
            if (!Store.has(purchases, item)) purchases.add(item);
            return purchase(transaction, null, null);
        });
        mutation.put("verifyReceiptSubscription", env -> {
            Map<String, Object> user = requireUser(env);
            Map<String, Object> in = env.getArgument("input");
            String transaction = server.receiptVerifier.verify((String) in.get("store"), (String) in.get("sku"), (String) in.get("receipt"));
            if (transaction == null) return purchase(null, "STORE_UNAVAILABLE", "The store could not verify the receipt");
            user.put("is_subscribed", true);
            user.put("subscription_expires_at", String.valueOf(System.currentTimeMillis() / 1000 + 30L * 86400));
            return purchase(transaction, null, null);
        });
        mutation.put("deleteMe", env -> {
            store.deleteUser(requireUser(env));
            return true;
        });

        DataFetcher<?> asset = env -> store.base + "/img/" + ((Map<String, Object>) env.getSource()).get("id") + "_"
                + ((String) env.getArgument("collection")).toLowerCase(Locale.ROOT) + ".png";
        DataFetcher<?> correlated = env -> ((Map<String, Object>) env.getSource()).get(((String) env.getArgument("correlatable_type")).toLowerCase(Locale.ROOT));
        DataFetcher<?> skus = env -> store.all("Sku").stream().filter(s -> s.get("purchasable") == env.getSource()
                && (env.getArgument("store") == null || env.getArgument("store").equals(s.get("store")))).toList();
        DataFetcher<?> webRoute = env -> ((Map<String, Object>) env.getSource()).get("slug") instanceof String slug
                ? store.base + ("Series".equals(((Map<String, Object>) env.getSource()).get("__typename")) ? "/series/" : "/shows/") + slug : null;
        wiring.type("Query", b -> b.dataFetchers(query))
                .type("Mutation", b -> b.dataFetchers(mutation))
                .type("Show", b -> b.dataFetcher("asset", asset).dataFetcher("correlated", correlated).dataFetcher("skus", skus).dataFetcher("web_route", webRoute)
                        .dataFetcher("content_availability_error", env -> Store.unavailability(env.getSource(), user(env)))
                        .dataFetcher("adv_url", env -> ((Map<String, Object>) env.getSource()).get("adv_url") instanceof Map<?, ?> m
                                ? m.get(env.getArgument("platform")) : null))
                .type("Series", b -> b.dataFetcher("asset", asset).dataFetcher("correlated", correlated).dataFetcher("skus", skus)
                        .dataFetcher("web_route", webRoute))
                .type("Season", b -> b.dataFetcher("asset", asset).dataFetcher("skus", skus))
                .type("Category", b -> b.dataFetcher("asset", asset))
                .type("Page", b -> b.dataFetcher("carousels", env -> ((List<Map<String, Object>>) ((Map<String, Object>) env.getSource()).get("carousels"))
                        .stream().filter(c -> env.getArgument("carousel_types") == null
                                || ((List<Object>) env.getArgument("carousel_types")).contains(c.get("type"))).toList()))
                .type("Profile", b -> b.dataFetcher("watchings", Wiring::watchings));

        DataFetcherExceptionHandler errors = params -> {
            Throwable e = params.getException();
            if (!(e instanceof Failure)) e.printStackTrace();
            var error = GraphqlErrorBuilder.newError().message(e instanceof Failure ? e.getMessage() : "Internal error: " + e)
                    .path(params.getPath()).location(params.getSourceLocation());
            if (e instanceof Failure f && f.code != null) error.extensions(Map.of("code", f.code));
            return CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult.newResult().error(error.build()).build());
        };
        return GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(registry, wiring.build()))
                .defaultDataFetcherExceptionHandler(errors).build();
    }

    private static Map<String, Object> user(DataFetchingEnvironment env) {
        return env.getGraphQlContext().get("user");
    }

    private static Map<String, Object> requireUser(DataFetchingEnvironment env) {
        if (user(env) == null) throw new Failure("Unauthenticated", "UNAUTHENTICATED");
        return user(env);
    }

    /** The viewer's own profile; anyone else's (or none) is "Forbidden". */
    private static Map<String, Object> ownProfile(Store store, DataFetchingEnvironment env, Object id) {
        Map<String, Object> profile = store.profiles.get(id);
        if (profile == null || user(env) == null || profile.get("user") != user(env)) throw new Failure("Forbidden", 403);
        return profile;
    }

    /** Most recent first; percentage from the show's duration; include_completed:false drops those at 95% or more. */
    private static List<Map<String, Object>> watchings(DataFetchingEnvironment env) {
        List<Object> types = env.getArgument("content_type");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : (List<Map<String, Object>>) ((Map<String, Object>) env.getSource()).get("watchings")) {
            Map<String, Object> show = (Map<String, Object>) w.get("show");
            if (types != null && !types.contains(show.get("content_type"))) continue;
            int duration = show.get("duration") instanceof Integer d ? d : 0;
            int percentage = duration > 0 ? Math.min(100, (Integer) w.get("seconds") * 100 / duration) : 0;
            if (Boolean.FALSE.equals(env.getArgument("include_completed")) && percentage >= 95) continue;
            Map<String, Object> copy = new HashMap<>(w);
            copy.put("percentage", percentage);
            out.add(copy);
        }
        return out;
    }

    private static Map<String, Object> token(String token, Map<String, Object> user) {
        Map<String, Object> result = new HashMap<>();
        result.put("token", token);
        result.put("tokenable", user);
        return result;
    }

    private static Map<String, Object> purchase(String transaction, String errorCode, String errorMessage) {
        Map<String, Object> result = new HashMap<>();
        result.put("transaction_id", transaction);
        result.put("success", transaction != null);
        result.put("error_code", errorCode);
        result.put("error_message", errorMessage);
        return result;
    }
}
