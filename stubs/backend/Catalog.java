// Replacement server's catalogue (test scope): places, cinemas, films, the programme laid out from today, and the read-only endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static backend.Backend.Fail;
import static backend.Backend.Reply;
import static backend.Backend.Req;
import static backend.Backend.arr;
import static backend.Backend.empty;
import static backend.Backend.obj;

class Catalog {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DATETIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** One showing of a film, laid out from the programme. */
    static class Show {
        String vistaId;
        JsonObject cinema;
        JsonObject movie;
        JsonObject screen;
        JsonObject format;
        LocalDate day;
        LocalDateTime at;
        boolean early;
    }

    private final Backend backend;
    final JsonObject data;
    final Map<String, Show> shows = new LinkedHashMap<>();

    Catalog(Backend backend) {
        this.backend = backend;
        try (InputStream in = Catalog.class.getResourceAsStream("catalog.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("catalog.json not readable", e);
        }
        layOutProgramme(LocalDate.now());
    }

    /**
     * Each programme line gives a showing per time for today and the next days, and one at the night time all lines
     * share, so every day keeps showings to come at any hour; times before 06:00 belong to the night after. A screen
     * shows one film at a time: a showing whose screen is taken at its time starts when that film ends.
     */
    private void layOutProgramme(LocalDate today) {
        int days = data.get("programme_days").getAsInt();
        for (int d = 0; d < days; d++) {
            LocalDate day = today.plusDays(d);
            for (JsonElement e : data.getAsJsonArray("programme")) {
                JsonObject line = e.getAsJsonObject();
                JsonArray times = new JsonArray();
                times.addAll(line.getAsJsonArray("times"));
                times.add(data.get("programme_night"));
                for (JsonElement t : times) {
                    LocalTime time = LocalTime.parse(t.getAsString());
                    Show s = new Show();
                    s.cinema = find("cinemas", "id", line.get("cinema").getAsInt());
                    s.movie = find("movies", "id", line.get("movie").getAsInt());
                    s.format = find("formats", "id", line.get("format").getAsInt());
                    for (JsonElement sc : s.cinema.getAsJsonArray("screens")) {
                        if (sc.getAsJsonObject().get("number").getAsInt() == line.get("screen").getAsInt()) {
                            s.screen = sc.getAsJsonObject();
                        }
                    }
                    s.day = day;
                    s.at = (time.getHour() < 6 ? day.plusDays(1) : day).atTime(time);
                    while (shows.containsKey(s.vistaId = s.cinema.get("vista_id").getAsString() + "-" + line.get("screen").getAsInt()
                            + "-" + s.at.format(DateTimeFormatter.ofPattern("yyyyMMddHHmm")))) {
                        s.at = s.at.plusMinutes(shows.get(s.vistaId).movie.get("length").getAsInt());
                    }
                    s.early = s.at.toLocalDate().isAfter(day);
                    shows.put(s.vistaId, s);
                }
            }
        }
    }

    JsonObject find(String list, String key, Object value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.getAsString().equals(String.valueOf(value))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject settings(String country) {
        JsonElement s = data.getAsJsonObject("settings").get(country);
        if (s == null) {
            throw new Fail(404, 404, "País sin servicio: " + country);
        }
        return s.getAsJsonObject();
    }

    JsonObject cinemaByVista(String vistaId) {
        JsonObject c = find("cinemas", "vista_id", vistaId);
        if (c == null) {
            throw new Fail(404, 404, "Cine desconocido: " + vistaId);
        }
        return c;
    }

    Show show(String vistaId) {
        Show s = vistaId == null ? null : shows.get(vistaId);
        if (s == null) {
            throw new Fail(404, 404, "Función desconocida: " + vistaId);
        }
        return s;
    }

    /** Whether the cinema sells food through the app: to the seat ("vip") or at the counter. */
    static boolean sellsFood(JsonObject cinema) {
        return !"none".equals(cinema.get("type_food_sales").getAsString());
    }

    /** A comma list of ids from the query, empty when absent ("0" counts as absent). */
    static List<String> ids(String csv) {
        List<String> list = new ArrayList<>();
        if (!empty(csv)) {
            for (String id : csv.split(",")) {
                if (!id.trim().isEmpty() && !id.trim().equals("0")) {
                    list.add(id.trim());
                }
            }
        }
        return list;
    }

    private String media(String folder) {
        return backend.url() + "/media/" + folder;
    }

    /** A route: code and the base URL of each size. */
    private JsonObject route(String code) {
        return obj("code", code, "sizes", obj("small", media(code + "/small"), "medium", media(code + "/medium"),
                "large", media(code + "/large"), "xlarge", media(code + "/xlarge")));
    }

    // ------------------------------------------------------------------ JSON of the catalogue

    JsonObject cinemaJson(JsonObject c) {
        return obj("id", c.get("id"), "vista_id", c.get("vista_id"), "name", c.get("name"), "address", c.get("address"),
                "phone", c.get("phone"), "lat", c.get("lat"), "lng", c.get("lng"), "city_id", c.get("city_id"),
                "position", c.get("position"),
                "settings", obj("type_food_sales", c.get("type_food_sales"), "payment_type", c.get("payment_type"),
                        "tax_type", c.get("tax_type"), "is_special_prices", c.get("is_special_prices")));
    }

    private JsonObject cityJson(JsonObject c, boolean withCinemas) {
        JsonObject province = find("provinces", "id", c.get("province").getAsInt());
        JsonObject j = obj("id", c.get("id"), "name", c.get("name"), "lat", c.get("lat"), "lng", c.get("lng"),
                "is_featured", c.get("is_featured"), "country", obj("code", province.get("country")),
                "state", obj("id", province.get("id"), "name", province.get("name")),
                "media", arr(Arrays.asList(obj("code", "provincia", "type", "image", "resource", c.get("media")))),
                "settings", obj("has_food_sales", c.get("has_food_sales")));
        if (withCinemas) {
            List<JsonObject> cinemas = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("cinemas")) {
                if (e.getAsJsonObject().get("city_id").equals(c.get("id"))) {
                    cinemas.add(cinemaJson(e.getAsJsonObject()));
                }
            }
            j.add("cinemas", arr(cinemas));
        }
        return j;
    }

    JsonObject movieJson(JsonObject m, List<String> cinemaFilter) {
        String id = m.get("id").getAsString();
        TreeSet<Integer> cinemas = new TreeSet<>();
        for (Show s : shows.values()) {
            if (s.movie == m && (cinemaFilter == null || cinemaFilter.contains(s.cinema.get("id").getAsString()))) {
                cinemas.add(s.cinema.get("id").getAsInt());
            }
        }
        List<JsonObject> media = new ArrayList<>(Arrays.asList(
                obj("code", "poster", "type", "image", "resource", id + "-poster.jpg"),
                obj("code", "poster_horizontal", "type", "image", "resource", id + "-horizontal.jpg"),
                obj("code", "background_synopsis", "type", "image", "resource", id + "-background.jpg"),
                obj("code", "trailer_mp4", "type", "video", "resource", id + "-trailer.mp4")));
        if (m.has("youtube")) {
            media.add(obj("code", "youtube", "type", "video", "resource", m.get("youtube")));
        }
        return obj("id", m.get("id"), "code", m.get("code"), "name", m.get("name"), "original_name", m.get("original_name"),
                "genre", m.get("genre"), "length", m.get("length"), "rating", m.get("rating"),
                "release_date", LocalDate.now().plusDays(m.get("release_date").getAsInt()).format(DATE),
                "categories", m.get("categories"), "cinemas", arr(new ArrayList<>(cinemas)), "position", m.get("position"),
                "synopsis", m.get("synopsis"), "cast", m.get("cast"), "media", arr(media));
    }

    private JsonArray movieRoutes() {
        return arr(Arrays.asList(route("poster"), route("poster_horizontal"), route("background_synopsis"), route("trailer_mp4")));
    }

    /** Showings still to come that match the filters (null = no filter). */
    private List<Show> upcoming(List<String> movies, List<String> cities, List<String> cinemas, LocalDate day) {
        List<Show> list = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (Show s : shows.values()) {
            if (s.at.isBefore(now)
                    || (!movies.isEmpty() && !movies.contains(s.movie.get("id").getAsString()))
                    || (!cities.isEmpty() && !cities.contains(s.cinema.get("city_id").getAsString()))
                    || (!cinemas.isEmpty() && !cinemas.contains(s.cinema.get("id").getAsString()))
                    || (day != null && !day.equals(s.day))) {
                continue;
            }
            list.add(s);
        }
        return list;
    }

    // ------------------------------------------------------------------ endpoints

    void routes(Backend b) {
        b.get("/v2/app/settings", r -> {
            JsonObject s = settings(r.country());
            List<JsonObject> routes = Arrays.asList(route("promotion_purchases"), route("banner"), route("rating"));
            JsonObject purchases = s.getAsJsonObject("purchases");
            return Reply.ok(obj("version", s.get("version"), "filters", s.get("filters"), "modules", s.get("modules"),
                    "features", s.get("features"), "payment_methods", s.get("payment_methods"), "profile", s.get("profile"),
                    "routes", arr(routes), "ratings_reviews", s.get("ratings_reviews"),
                    "purchases", obj("terms", backend.url() + purchases.get("terms").getAsString(),
                            "privacy_policy", backend.url() + purchases.get("privacy_policy").getAsString()),
                    "others", s.get("others"), "purchase_session_time", s.get("purchase_session_time")));
        });
        b.get("/v2/app/versions", r -> Reply.ok(obj("minimum", settings(r.country()).get("minimum_version"))));
        b.get("/v2/app/update", r -> {
            JsonElement update = settings(r.country()).get("update_app");
            return update == null || update.isJsonNull() ? Reply.empty(204) : Reply.ok(obj("update_app", update));
        });
        b.get("/v2/locations/countries", r -> Reply.ok(data.get("countries")));
        b.get("/v3/locations/cities", r -> {
            String country = r.country();
            boolean withCinemas = "true".equals(r.q("include_cinemas"));
            List<JsonObject> cities = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("cities")) {
                JsonObject province = find("provinces", "id", e.getAsJsonObject().get("province").getAsInt());
                if (province.get("country").getAsString().equals(country)) {
                    cities.add(cityJson(e.getAsJsonObject(), withCinemas));
                }
            }
            return Reply.ok(obj("cities", arr(cities), "routes", arr(Arrays.asList(route("provincia")))));
        });
        b.get("/v3/locations/cinemas", r -> {
            settings(r.country());
            List<String> cities = ids(r.q("cities"));
            List<String> only = ids(r.q("cinemas"));
            // The app asks with type_food_sales for the cinemas that sell food through it (sellsFood).
            boolean food = !empty(r.q("type_food_sales"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("cinemas")) {
                JsonObject c = e.getAsJsonObject();
                if ((cities.isEmpty() || cities.contains(c.get("city_id").getAsString()))
                        && (only.isEmpty() || only.contains(c.get("id").getAsString()) || only.contains(c.get("vista_id").getAsString()))
                        && (!food || sellsFood(c))) {
                    list.add(cinemaJson(c));
                }
            }
            return Reply.ok(arr(list));
        });
        b.get("/v2/movies", r -> {
            settings(r.country());
            List<String> cinemas = ids(r.q("cinemas"));
            List<String> cities = ids(r.q("cities"));
            String category = r.q("category", "all");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("movies")) {
                JsonObject m = e.getAsJsonObject();
                boolean inCategory = category.equals("all") || m.get("categories").toString().contains("\"" + category + "\"");
                boolean comingSoon = m.get("release_date").getAsInt() > 0;
                boolean shown = !upcoming(Arrays.asList(m.get("id").getAsString()), cities, cinemas, null).isEmpty();
                if (inCategory && (shown || comingSoon)) {
                    list.add(movieJson(m, cinemas.isEmpty() ? null : cinemas));
                }
            }
            return Reply.ok(obj("movies", arr(list), "routes", movieRoutes()));
        });
        b.get("/v2/movies/([^/]+)", r -> {
            JsonObject m = find("movies", "id", r.group(1));
            if (m == null) {
                throw new Fail(404, 404, "Película desconocida");
            }
            return Reply.ok(obj("movie", movieJson(m, null), "routes", movieRoutes()));
        });
        b.get("/v2/promotions/banners", r -> {
            settings(r.country());
            JsonArray banners = data.getAsJsonArray("banners").deepCopy();
            for (JsonElement e : banners) {
                JsonObject banner = e.getAsJsonObject();
                if (banner.get("type").getAsString().equals("url")) {
                    banner.addProperty("action", backend.url() + banner.get("action").getAsString());
                }
            }
            return Reply.ok(obj("banners", banners, "routes", obj("image", media("banner/large"))));
        });
        b.get("/v2/promotions/purchases/?", r -> {
            settings(r.country());
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("purchase_promotions")) {
                JsonObject p = e.getAsJsonObject();
                if (matches(p.getAsJsonArray("movies"), r.q("movie_id")) && matches(p.getAsJsonArray("cinemas"), r.q("cinema_id"))) {
                    list.add(obj("name", p.get("name"), "resource_name", p.get("resource_name")));
                }
            }
            return Reply.ok(obj("promotions", arr(list), "routes", arr(Arrays.asList(route("promotion_purchases")))));
        });
        b.get("/v2/schedules", this::schedules);
        b.get("/v2/showtimes", r -> {
            Show s = show(r.q("showtime_vista_id"));
            if (!s.cinema.get("vista_id").getAsString().equals(r.q("cinema_vista_id", s.cinema.get("vista_id").getAsString()))) {
                throw new Fail(404, 404, "La función no es de ese cine");
            }
            List<JsonObject> alerts = new ArrayList<>();
            String format = s.format.get("display_name").getAsString();
            if (format.equals("3D")) {
                alerts.add(obj("section", "tickets", "title", "Sesión 3D", "message", "Las gafas 3D se entregan en la sala."));
            }
            if (format.equals("VOSE")) {
                alerts.add(obj("section", "tickets", "title", "Versión original", "message", "Película en versión original subtitulada."));
            }
            if (s.movie.get("rating").getAsString().startsWith("+")) {
                alerts.add(obj("section", "tickets", "title", "Edad mínima", "message",
                        "No recomendada para menores de " + s.movie.get("rating").getAsString().substring(1) + " años."));
            }
            List<String> disabled = new ArrayList<>();
            if (s.cinema.get("is_special_prices").getAsBoolean()) {
                disabled.add("loyalty_points");
            }
            return Reply.ok(obj("alerts", arr(alerts), "payment_methods_disabled", arr(disabled)));
        });
        b.get("/v2/foods/routes", r -> {
            settings(r.country());
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("food_routes")) {
                list.add(obj("key", e.getAsString(), "url", media("food/" + e.getAsString()) + "/"));
            }
            return Reply.ok(arr(list));
        });
    }

    private static boolean matches(JsonArray allowed, String id) {
        return allowed.size() == 0 || (id != null && allowed.toString().matches(".*\\b" + id + "\\b.*"));
    }

    /** Both schedule calls: the billboard's (all dates) and the food module's (one date; 204 when nothing is left). */
    private Reply schedules(Req r) {
        settings(r.country());
        String date = r.q("date");
        LocalDate day = null;
        if (date != null) {
            try {
                day = LocalDate.parse(date, DATE);
            } catch (Exception e) {
                day = LocalDate.now();
            }
        }
        List<Show> list = upcoming(ids(r.q("movies")), ids(r.q("cities")), ids(r.q("cinemas")), day);
        if (list.isEmpty() && day != null) {
            return Reply.empty(204);
        }
        Map<String, JsonObject> schedules = new LinkedHashMap<>();
        TreeSet<String> dates = new TreeSet<>();
        List<JsonObject> cinemas = new ArrayList<>();
        List<JsonObject> movies = new ArrayList<>();
        for (Show s : list) {
            String key = s.movie.get("id") + "/" + s.cinema.get("id");
            JsonObject sched = schedules.get(key);
            if (sched == null) {
                sched = obj("movie_id", s.movie.get("id"), "cinema_id", s.cinema.get("id"), "city_id", s.cinema.get("city_id"),
                        "is_special_prices", s.cinema.get("is_special_prices"), "dates", new JsonArray());
                schedules.put(key, sched);
            }
            String d = s.day.format(DATE);
            dates.add(d);
            JsonObject dateJson = child(sched.getAsJsonArray("dates"), "date", d, obj("date", d, "formats", new JsonArray()));
            JsonObject formatJson = child(dateJson.getAsJsonArray("formats"), "format_id", s.format.get("id").getAsString(),
                    obj("format_id", s.format.get("id"), "vista_id", s.format.get("vista_id"), "language", s.format.get("language"),
                            "nameFormat", s.format.get("display_name"), "icon", s.format.get("icon"), "showtimes", new JsonArray()));
            formatJson.getAsJsonArray("showtimes").add(obj("vista_id", s.vistaId, "datetime", s.at.format(DATETIME),
                    "screen", s.screen.get("number"), "is_early_morning", s.early));
            JsonObject c = cinemaJson(s.cinema);
            if (!cinemas.contains(c)) {
                cinemas.add(c);
            }
            JsonObject m = movieJson(s.movie, null);
            if (!movies.contains(m)) {
                movies.add(m);
            }
        }
        List<JsonObject> formats = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("formats")) {
            JsonObject f = e.getAsJsonObject();
            formats.add(obj("id", f.get("id"), "display_name", f.get("display_name"), "icon", f.get("icon")));
        }
        JsonObject answer = obj("dates", arr(new ArrayList<>(dates)), "schedules", arr(new ArrayList<>(schedules.values())),
                "formats", arr(formats), "routes", movieRoutes());
        if (!"false".equals(r.q("include_cinemas"))) {
            answer.add("cinemas", arr(cinemas));
        }
        if (!"false".equals(r.q("include_movies"))) {
            answer.add("movies", arr(movies));
        }
        return Reply.ok(answer);
    }

    /** The element of the list whose key has the value, added from the template when missing. */
    private static JsonObject child(JsonArray list, String key, String value, JsonObject template) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        list.add(template);
        return template;
    }
}
