// Replacement server's sales (test scope): tickets, seat maps and selection, orders, food orders, purchases, and the card gateway stand-in (always refuses).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.Fail;
import static backend.Backend.Reply;
import static backend.Backend.Req;
import static backend.Backend.any;
import static backend.Backend.arr;
import static backend.Backend.empty;
import static backend.Backend.need;
import static backend.Backend.obj;
import static backend.Backend.str;

class Sales {

    private static final int DECLINED = 4004;

    private final Backend backend;
    private final Catalog catalog;
    private final State state;

    Sales(Backend backend) {
        this.backend = backend;
        this.catalog = backend.catalog;
        this.state = backend.state;
    }

    void routes(Backend b) {
        b.post("/v3/tickets", r -> tickets(r, "general"));
        b.post("/v3/tickets/movie_yelmo", r -> tickets(r, "member"));
        b.post("/v3/tickets/annual_pass", r -> tickets(r, "annual_pass"));
        b.post("/v3/tickets/voucher", r -> tickets(r, "voucher"));
        b.post("/v3/tickets/annual_pass/valid", r -> {
            pass(r.json().getAsJsonObject("pass"));
            return Reply.empty(204);
        });
        b.post("/v2/seats/map", this::seatMap);
        b.post("/v2/seats/selected", this::selectSeats);
        b.on("PATCH", "/v2/orders/([^/]+)", r -> {
            State.Session s = state.session(r.group(1));
            state.touch(s);
            return Reply.empty(204);
        });
        b.on("DELETE", "/v2/orders/([^/]+)", r -> {
            state.close(state.session(r.group(1)));
            return Reply.empty(204);
        });
        b.post("/v2/foods/orders", this::foodOrder);
        b.post("/v3/purchases/paytpv/orders", this::merchantOrder);
        b.post("/v4/purchases/unpaid_booking", r -> purchase(r, "booking"));
        b.post("/v4/purchases/club_cinepolis", r -> purchase(r, "points"));
        b.post("/v3/purchases/annual_pass", r -> purchase(r, "annual_pass"));
        b.post("/v3/purchases/voucher", r -> purchase(r, "voucher"));
        b.post("/v3/purchases/lorlavan", r -> purchase(r, "card"));
        b.post("/v3/purchases/paytpv", r -> purchase(r, "card"));
        b.post("/v3/purchases/annual_pass/lorlavan", r -> purchase(r, "annual_pass"));
        // the card gateway (es.lorlavan): a licensed service the app holds no licence for, so it refuses every call
        b.post("/PaysysWebService/virtualControllerV2/(pagoVirtual|generaFirmaPagoVirtualSHA256)", r -> {
            JsonObject message = obj("code", "9912", "desc", "Comercio sin licencia: operación denegada");
            return Reply.ok(obj("mensaje", message.toString(), "firma", ""));
        });
    }

    // ------------------------------------------------------------------ tickets

    private JsonObject pass(JsonObject pass) {
        String number = str(pass, "number");
        JsonObject p = number == null ? null : state.passes.get(number);
        if (p == null || !p.get("pin").getAsString().equals(str(pass, "pin"))) {
            throw new Fail(400, 400, "Pase anual o PIN no válido");
        }
        return p;
    }

    /** Opens a purchase session for a showing and offers the ticket types its kind allows. */
    private Reply tickets(Req r, String kind) {
        JsonObject body = r.json();
        Catalog.Show show = catalog.show(need(body, "showtime_vista_id", "showtime_id", "showtimeId"));
        String cinema = str(body, "cinema_vista_id", "cinema_id", "cinemaId");
        if (cinema != null && !cinema.equals(show.cinema.get("vista_id").getAsString()) && !cinema.equals(show.cinema.get("id").getAsString())) {
            throw new Fail(404, 404, "La función no es de ese cine");
        }
        if (show.at.isBefore(LocalDateTime.now())) {
            throw new Fail(400, 400, "La función ya ha empezado");
        }
        String number = kind.equals("annual_pass") ? str(body.getAsJsonObject("pass"), "number") : str(body, "number", "card_number");
        if (kind.equals("member") && !state.loyalty.containsKey(number)) {
            throw new Fail(404, 404, "Tarjeta de socio no encontrada");
        }
        if (kind.equals("annual_pass")) {
            pass(body.getAsJsonObject("pass"));
        }
        if (kind.equals("voucher") && !Boolean.FALSE.equals(state.vouchers.get(number))) {
            throw new Fail(400, 400, "Vale no válido o ya usado");
        }
        State.Session s = state.newSession(r.country(), show);
        s.kind = kind;
        s.card = kind.equals("voucher") ? null : number;
        s.voucher = kind.equals("voucher") ? number : null;
        Map<String, JsonObject> areas = new LinkedHashMap<>();
        for (JsonObject t : offered(s)) {
            JsonObject area = catalog.find("areas", "code", t.get("area").getAsString());
            areas.computeIfAbsent(area.get("code").getAsString(),
                    k -> obj("code", area.get("code"), "name", area.get("name"), "tickets", new JsonArray()))
                    .getAsJsonArray("tickets").add(ticketJson(t, area, show));
        }
        List<JsonObject> concessions = new ArrayList<>();
        for (JsonElement e : catalog.data.getAsJsonArray("concessions")) {
            JsonObject c = e.getAsJsonObject();
            concessions.add(obj("item_id", c.get("item_id"), "name", c.get("name"), "description", c.get("description"),
                    "price", c.get("price"), "quantity", 0));
        }
        JsonObject answer = obj("session_id", s.id, "areas", arr(new ArrayList<>(areas.values())), "concessions", arr(concessions));
        if (s.voucher != null) {
            answer.add("voucher", obj("folio", s.voucher, "tickets", 1));
        }
        return Reply.ok(answer);
    }

    /** The ticket types a session may buy: general ones plus those of its kind; the special area only where the screen has one. */
    private List<JsonObject> offered(State.Session s) {
        boolean special = s.show.screen.has("special_row");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : catalog.data.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            String kind = t.get("kind").getAsString();
            boolean kindOk = s.kind.equals("voucher") ? kind.equals("voucher") : kind.equals("general") || kind.equals(s.kind);
            if (kindOk && (special || t.get("area").getAsString().equals("0000000001"))) {
                list.add(t);
            }
        }
        return list;
    }

    private JsonObject ticketType(State.Session s, String code) {
        for (JsonObject t : offered(s)) {
            if (t.get("code").getAsString().equals(code)) {
                return t;
            }
        }
        throw new Fail(400, 400, "Tipo de entrada no disponible: " + code);
    }

    /** Price in cents: the base price, plus the format's surcharge, less the discount of special-price cinemas (free tickets stay free). */
    private int price(JsonObject t, Catalog.Show show) {
        int price = t.get("price").getAsInt();
        if (price == 0) {
            return 0;
        }
        JsonElement surcharge = catalog.data.getAsJsonObject("formats_surcharge").get(show.format.get("id").getAsString());
        if (surcharge != null) {
            price += surcharge.getAsInt();
        }
        if (show.cinema.get("is_special_prices").getAsBoolean()) {
            price -= catalog.data.get("special_prices_off").getAsInt();
        }
        return price;
    }

    private JsonObject ticketJson(JsonObject t, JsonObject area, Catalog.Show show) {
        return obj("recognition_id", t.get("code").getAsString() + "-" + show.vistaId, "type", t.get("kind"),
                "description", t.get("description"), "area_category_code", area.get("code"), "area_category_name", area.get("name"),
                "images", obj("large", backend.url() + "/media/tickets/large/" + t.get("code").getAsString() + ".png"),
                "color", t.get("color"), "is_package", false, "message", "", "order", t.get("order"), "code", t.get("code"),
                "max_quantity", t.get("max_quantity"), "price", price(t, show), "ho_code", t.get("code"), "tickets", new JsonArray());
    }

    // ------------------------------------------------------------------ seats

    private static String seatKey(String category, int area, int row, int column) {
        return category + "|" + area + "|" + row + "|" + column;
    }

    /** Rows of the screen that belong to an area category: the special row alone is area 2. */
    private static int[] rows(JsonObject screen, int areaNumber) {
        int rows = screen.get("rows").getAsInt();
        boolean special = screen.has("special_row");
        if (areaNumber == 1) {
            return new int[]{0, special ? rows - 1 : rows};
        }
        return special ? new int[]{rows - 1, rows} : new int[]{0, 0};
    }

    private static String category(int areaNumber) {
        return areaNumber == 1 ? "0000000001" : "0000000002";
    }

    /** Adds the chosen tickets (and concessions) to the session and answers the showing's seat map. */
    private Reply seatMap(Req r) {
        JsonObject body = r.json();
        State.Session s = state.session(need(body, "session_id"));
        synchronized (state) {
            JsonElement tickets = any(body, "tickets");
            if (tickets != null && !Boolean.FALSE.equals(bool(body, "add_tickets"))) {
                s.tickets.clear();
                s.seats.clear();
                s.ticketsTotal = 0;
                for (JsonElement e : tickets.getAsJsonArray()) {
                    String code = need(e.getAsJsonObject(), "ticket_type_code");
                    int quantity = Backend.num(e.getAsJsonObject(), "quantity");
                    JsonObject type = ticketType(s, code);
                    if (quantity < 0 || quantity > type.get("max_quantity").getAsInt()) {
                        throw new Fail(400, 400, "Cantidad no permitida para " + type.get("description").getAsString());
                    }
                    if (quantity > 0) {
                        s.tickets.merge(code, quantity, Integer::sum);
                        s.ticketsTotal += quantity * price(type, s.show);
                    }
                }
            }
            if (s.tickets.isEmpty()) {
                throw new Fail(400, 400, "Elige al menos una entrada");
            }
            JsonElement concessions = any(body, "concessions");
            if (concessions != null) {
                s.concessions.clear();
                s.concessionsTotal = 0;
                for (JsonElement e : concessions.getAsJsonArray()) {
                    JsonObject c = e.getAsJsonObject();
                    String item = need(c, "item_id", "item", "itemId");
                    JsonObject known = catalog.find("concessions", "item_id", item);
                    int quantity = Backend.num(c, "quantity", "qty");
                    if (known == null) {
                        throw new Fail(400, 400, "Producto desconocido: " + item);
                    }
                    if (quantity > 0) {
                        s.concessions.merge(item, quantity, Integer::sum);
                        s.concessionsTotal += quantity * known.get("price").getAsInt();
                    }
                }
            }
            Map<String, Integer> needed = needed(s);
            Set<String> taken = state.taken(s.show, s);
            boolean allocated = s.show.screen.get("allocated").getAsBoolean();
            if (!allocated) {
                pickSeats(s, needed, taken);
            }
            state.touch(s);
            return Reply.ok(obj("session_id", s.id, "cinema_vista_id", s.show.cinema.get("vista_id"),
                    "showtime_vista_id", s.show.vistaId, "allocate_seatting", allocated, "seats_allocated", !s.seats.isEmpty(),
                    "seat_layout_data", layout(s, needed, taken)));
        }
    }

    private static Boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsBoolean();
    }

    /** Seats the session needs per area category. */
    private Map<String, Integer> needed(State.Session s) {
        Map<String, Integer> needed = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> t : s.tickets.entrySet()) {
            needed.merge(ticketType(s, t.getKey()).get("area").getAsString(), t.getValue(), Integer::sum);
        }
        for (Map.Entry<String, Integer> n : needed.entrySet()) {
            int area = n.getKey().equals("0000000001") ? 1 : 2;
            int[] rows = rows(s.show.screen, area);
            int free = (rows[1] - rows[0]) * s.show.screen.get("columns").getAsInt();
            for (String key : state.taken(s.show, s)) {
                if (key.startsWith(n.getKey() + "|")) {
                    free--;
                }
            }
            if (n.getValue() > free) {
                throw new Fail(409, 409, "No quedan butacas suficientes");
            }
        }
        return needed;
    }

    /** Where the cinema places the audience: the free seats nearest the centre of each area. */
    private void pickSeats(State.Session s, Map<String, Integer> needed, Set<String> taken) {
        s.seats.clear();
        int columns = s.show.screen.get("columns").getAsInt();
        for (Map.Entry<String, Integer> n : needed.entrySet()) {
            int area = n.getKey().equals("0000000001") ? 1 : 2;
            int[] rows = rows(s.show.screen, area);
            List<int[]> candidates = new ArrayList<>();
            for (int row = 0; row < rows[1] - rows[0]; row++) {
                for (int col = 0; col < columns; col++) {
                    candidates.add(new int[]{row, col});
                }
            }
            double midRow = (rows[1] - rows[0] - 1) / 2.0;
            double midCol = (columns - 1) / 2.0;
            candidates.sort((a, b) -> Double.compare(Math.abs(a[0] - midRow) * columns + Math.abs(a[1] - midCol),
                    Math.abs(b[0] - midRow) * columns + Math.abs(b[1] - midCol)));
            int left = n.getValue();
            for (int[] c : candidates) {
                String key = seatKey(n.getKey(), area, c[0], c[1]);
                if (left > 0 && !taken.contains(key)) {
                    s.seats.add(key);
                    left--;
                }
            }
        }
    }

    /**
     * The seat map as the app draws it: areas in percent of the map (0-100), an area's "top"
     * measured up from the map's bottom to the area's lower edge; statuses Empty, Sold, Special,
     * and Reserved for the seats this session holds.
     */
    private JsonObject layout(State.Session s, Map<String, Integer> needed, Set<String> taken) {
        JsonObject screen = s.show.screen;
        int columns = screen.get("columns").getAsInt();
        double rowHeight = 100.0 / screen.get("rows").getAsInt();
        List<JsonObject> categories = new ArrayList<>();
        List<JsonObject> areas = new ArrayList<>();
        for (int area = 1; area <= 2; area++) {
            int[] rows = rows(screen, area);
            if (rows[1] == rows[0]) {
                continue;
            }
            String category = category(area);
            List<JsonObject> selected = new ArrayList<>();
            for (String key : s.seats) {
                String[] k = key.split("\\|");
                if (k[0].equals(category)) {
                    selected.add(obj("area_number", Integer.parseInt(k[1]), "row_index", Integer.parseInt(k[2]),
                            "column_index", Integer.parseInt(k[3])));
                }
            }
            int toAllocate = needed.getOrDefault(category, 0);
            categories.add(obj("area_category_code", category, "seats_to_allocate", toAllocate,
                    "seats_allocated_count", selected.size(), "seats_not_allocated_count", toAllocate - selected.size(),
                    "selected_seats", arr(selected)));
            List<JsonObject> rowList = new ArrayList<>();
            for (int row = 0; row < rows[1] - rows[0]; row++) {
                String name = String.valueOf((char) ('A' + rows[0] + row));
                List<JsonObject> seats = new ArrayList<>();
                for (int col = 0; col < columns; col++) {
                    String key = seatKey(category, area, row, col);
                    String status = s.seats.contains(key) ? "Reserved" : taken.contains(key) ? "Sold" : area == 2 ? "Special" : "Empty";
                    seats.add(obj("id", String.valueOf(col + 1), "status", status,
                            "position", obj("area_number", area, "row_index", row, "column_index", col)));
                }
                rowList.add(obj("physical_name", name, "seats", arr(seats)));
            }
            JsonObject areaType = catalog.find("areas", "code", category);
            areas.add(obj("area_category_code", category, "area_number", area, "description", areaType.get("name"),
                    "row_count", rows[1] - rows[0], "column_count", columns, "top", 100.0 - rows[1] * rowHeight, "left", 0,
                    "width", 100, "height", (rows[1] - rows[0]) * rowHeight, "rows", arr(rowList)));
        }
        return obj("area_categories", arr(categories), "areas", arr(areas), "boundary_right", 100, "boundary_left", 0,
                "boundary_top", 0, "screen_startfield", 0, "screen_widthfield", 100);
    }

    /** Holds the chosen seats for the session: as many per area category as its tickets, all of them free. */
    private Reply selectSeats(Req r) {
        JsonObject body = r.json();
        State.Session s = state.session(need(body, "session_id", "sessionID", "sessionId"));
        synchronized (state) {
            Map<String, Integer> needed = needed(s);
            Set<String> taken = state.taken(s.show, s);
            JsonElement list = any(body, "seats", "selected_seats", "tickets", "seatsSelected");
            List<String> chosen = new ArrayList<>();
            Map<String, Integer> counted = new LinkedHashMap<>();
            int columns = s.show.screen.get("columns").getAsInt();
            for (JsonElement e : list == null ? new JsonArray() : list.getAsJsonArray()) {
                JsonObject seat = e.getAsJsonObject();
                String category = need(seat, "area_category_code");
                int area = Backend.num(seat, "area_number", "areaNumber");
                int row = Backend.num(seat, "row_index", "rowIndex");
                int col = Backend.num(seat, "column_index", "columnIndex");
                int[] rows = rows(s.show.screen, area);
                String key = seatKey(category, area, row, col);
                if (!category.equals(category(area)) || row < 0 || row >= rows[1] - rows[0] || col < 0 || col >= columns) {
                    throw new Fail(400, 400, "Butaca inexistente");
                }
                if (taken.contains(key)) {
                    throw new Fail(409, 409, "La butaca " + (char) ('A' + rows[0] + row) + (col + 1) + " ya no está libre");
                }
                if (!chosen.contains(key)) {
                    chosen.add(key);
                    counted.merge(category, 1, Integer::sum);
                }
            }
            if (!counted.equals(needed)) {
                throw new Fail(400, 400, "Elige una butaca por entrada");
            }
            s.seats.clear();
            s.seats.addAll(chosen);
            state.touch(s);
            List<JsonObject> tickets = new ArrayList<>();
            for (String key : chosen) {
                String[] k = key.split("\\|");
                tickets.add(obj("area_category_code", k[0], "area_number", Integer.parseInt(k[1]),
                        "row_index", Integer.parseInt(k[2]), "column_index", Integer.parseInt(k[3])));
            }
            return Reply.ok(obj("session_id", s.id, "allocate_seatting", s.show.screen.get("allocated"),
                    "tickets", arr(tickets), "total_value", s.ticketsTotal + s.concessionsTotal));
        }
    }

    // ------------------------------------------------------------------ orders and purchases

    /** A food order for the cinema of the delivery, priced from that cinema's menu; it joins the request's session (echoed). */
    private Reply foodOrder(Req r) throws Exception {
        JsonObject body = r.json();
        JsonObject delivery = body.getAsJsonObject("delivery");
        String sessionId = str(body, "session_id", "sessionID", "sessionId");
        State.Session s = empty(sessionId) ? null : state.session(sessionId);
        String cinema = str(delivery, "cinema_vista_id");
        if (cinema == null && s != null && s.show != null) {
            cinema = s.show.cinema.get("vista_id").getAsString();
        }
        if (cinema == null) {
            throw new Fail(400, 400, "Falta el cine de entrega");
        }
        if (!Catalog.sellsFood(catalog.cinemaByVista(cinema))) {
            throw new Fail(400, 400, "Este cine no vende alimentos desde la app");
        }
        JsonElement products = any(body, "products");
        if (products == null || products.getAsJsonArray().size() == 0) {
            throw new Fail(400, 400, "El pedido está vacío");
        }
        int total = backend.food.total(cinema, products.getAsJsonArray());
        if (s == null) {
            s = state.newSession(r.country(), null);
        }
        synchronized (state) {
            s.foodOrder = body;
            s.foodTotal = total;
            state.touch(s);
        }
        return Reply.ok(obj("session_id", s.id, "total", total));
    }

    private int amount(State.Session s) {
        return s.ticketsTotal + s.concessionsTotal + s.foodTotal;
    }

    /** The order the card gateway is asked to charge: the session's whole amount, which the request must match. */
    private Reply merchantOrder(Req r) {
        JsonObject body = r.json();
        State.Session s = state.session(need(body, "session_id"));
        int total = Backend.num(body, "total_in_cents");
        if (total != amount(s)) {
            throw new Fail(400, 400, "El importe no coincide con el de la sesión (" + amount(s) + ")");
        }
        synchronized (state) {
            s.merchantOrderId = String.format("%04d%08d", LocalDateTime.now().getDayOfYear(), state.next());
            state.merchantOrders.put(s.merchantOrderId, s);
        }
        JsonObject g = catalog.data.getAsJsonObject("gateway");
        return Reply.ok(obj("merchant_code", g.get("merchant_code"), "merchant_order_id", s.merchantOrderId,
                "terminal_code", g.get("terminal_code"), "merchant_url", backend.url() + "/PaysysWebService/notification",
                "people_soft_code", g.get("people_soft_code"), "people_soft_name_code", g.get("people_soft_name_code")));
    }

    /**
     * Confirms the session's tickets and food when its way of paying covers the amount: an unpaid
     * booking (tickets only), loyalty points, an annual pass or a voucher (free tickets), or a
     * card. A card is charged through the card gateway, whose stand-in refuses, so any amount left
     * for a card is declined.
     */
    private Reply purchase(Req r, String way) {
        JsonObject body = r.json();
        State.Session s = state.session(need(body, "session_id", "sessionID"));
        synchronized (state) {
            if (s.show != null) {
                String showtime = str(body, "showtime_vista_id");
                if (!empty(showtime) && !showtime.equals(s.show.vistaId)) {
                    throw new Fail(400, 400, "La función no coincide con la de la sesión");
                }
                if (s.show.screen.get("allocated").getAsBoolean() && s.seats.size() < count(s.tickets)) {
                    throw new Fail(400, 400, "Faltan butacas por elegir");
                }
            }
            if (s.tickets.isEmpty() && s.foodOrder == null) {
                throw new Fail(400, 400, "No hay nada que comprar en la sesión");
            }
            JsonObject billTo = body.getAsJsonObject("bill_to");
            if (empty(str(billTo, "email"))) {
                throw new Fail(400, 400, "Falta el correo del comprador");
            }
            String card = str(body, "loyalty_card");
            int cardAmount = amount(s);
            switch (way) {
                case "booking":
                    if (s.foodOrder != null) {
                        throw new Fail(400, 400, "Una reserva sin pago no admite alimentos");
                    }
                    cardAmount = 0;
                    break;
                case "points":
                    State.Loyalty l = state.loyalty.get(card);
                    if (l == null) {
                        throw new Fail(404, 404, "Tarjeta de socio no encontrada");
                    }
                    int value = catalog.data.get("point_value_cents").getAsInt();
                    int points = (amount(s) + value - 1) / value;
                    if (l.points < points) {
                        throw new Fail(400, 4003, "Puntos insuficientes: hacen falta " + points + " y tienes " + l.points);
                    }
                    state.addPoints(card, -points, cinemaName(s), "Compra con puntos");
                    cardAmount = 0;
                    break;
                case "annual_pass":
                case "voucher":
                    if (!s.kind.equals(way)) {
                        throw new Fail(400, 400, "La sesión no se abrió con " + (way.equals("voucher") ? "un vale" : "un pase anual"));
                    }
                    if (way.equals("voucher") && !s.voucher.equals(str(body, "voucher"))) {
                        throw new Fail(400, 400, "El vale no es el de la sesión");
                    }
                    cardAmount = s.foodTotal + s.concessionsTotal + s.ticketsTotal;
                    break;
                default:
                    if (cardAmount > 0 && (empty(str(body, "merchant_order_id")) || state.merchantOrders.get(str(body, "merchant_order_id")) != s)) {
                        throw new Fail(400, 400, "Pedido de pago desconocido");
                    }
                    break;
            }
            if (cardAmount > 0) {
                // the card gateway refuses every charge (see the route above)
                throw new Fail(402, DECLINED, "Pago denegado por la pasarela de tarjetas");
            }
            if (s.voucher != null) {
                state.vouchers.put(s.voucher, true);
            }
            if (s.show != null) {
                state.sell(s);
            }
            JsonArray seats = seatNames(s);
            state.close(s);
            String transaction = way.equals("booking") ? "" : "T" + state.next();
            if (!empty(card) && !way.equals("points")) {
                state.addPoints(card, amount(s) / 100 * catalog.data.get("points_per_euro").getAsInt(), cinemaName(s), "Compra");
            }
            JsonObject tickets = s.tickets.isEmpty()
                    ? obj("status", 1, "message", "Sin entradas en la compra")
                    : obj("status", 0, "booking_number", String.valueOf(state.next()), "booking_id", "BK" + state.next(),
                    "transaction_number", transaction, "message", "Compra confirmada", "seats", seats);
            JsonObject foods = s.foodOrder == null
                    ? obj("status", 1, "message", "Sin alimentos en la compra")
                    : obj("status", 0, "transaction_number", "F" + state.next(), "message", "Pedido confirmado");
            return Reply.ok(obj("tickets_confirmation", tickets, "foods_confirmation", foods));
        }
    }

    /** The session's seats by name, e.g. "C5". */
    private static JsonArray seatNames(State.Session s) {
        JsonArray names = new JsonArray();
        for (String key : s.seats) {
            String[] k = key.split("\\|");
            int top = rows(s.show.screen, Integer.parseInt(k[1]))[0];
            names.add(String.valueOf((char) ('A' + top + Integer.parseInt(k[2]))) + (Integer.parseInt(k[3]) + 1));
        }
        return names;
    }

    private static int count(Map<String, Integer> tickets) {
        int n = 0;
        for (int q : tickets.values()) {
            n += q;
        }
        return n;
    }

    private static String cinemaName(State.Session s) {
        return s.show == null ? "" : s.show.cinema.get("name").getAsString();
    }
}
