// Replacement server's members side (test scope): OAuth tokens, accounts, profile, saved and loyalty cards, member purchases, devices and topics, mailbox.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.Fail;
import static backend.Backend.Reply;
import static backend.Backend.Req;
import static backend.Backend.arr;
import static backend.Backend.empty;
import static backend.Backend.need;
import static backend.Backend.obj;
import static backend.Backend.str;

class Members {

    private final Backend backend;
    private final State state;

    Members(Backend backend) {
        this.backend = backend;
        this.state = backend.state;
    }

    void routes(Backend b) {
        b.post("/v2/oauth/token", this::token);
        b.post("/v2/oauth/social/facebook", this::facebookToken);
        b.post("/v2/members/accounts", this::signUp);
        b.post("/v2/members/accounts/facebook", this::signUpFacebook);
        b.post("/v3/members/social/friends/refresh", r -> {
            JsonObject body = r.json();
            need(body, "access_token");
            if (!state.accounts.containsKey(need(body, "yelmo_user_id").toLowerCase())) {
                throw new Fail(404, 404, "Cuenta desconocida");
            }
            return Reply.empty(204);
        });
        b.get("/v2/members/profile", r -> {
            State.Account a = state.authorize(r.header("Authorization"));
            return Reply.ok(obj("email", a.email, "first_name", a.firstName, "last_name", a.lastName,
                    "full_name", (a.firstName + " " + a.lastName).trim(), "phone_number", a.phone, "birth_date", a.birthDate,
                    "card_number", a.cardNumber, "profile_picture", backend.url() + "/media/profile/" + State.hash(a.email).substring(0, 12) + ".png"));
        });
        b.get("/v2/members/cards", r -> Reply.ok(arr(state.authorize(r.header("Authorization")).cards)));
        b.post("/v2/members/cards", this::addCard);
        b.on("DELETE", "/v2/members/cards/([^/]+)", r -> {
            State.Account a = state.authorize(r.header("Authorization"));
            synchronized (state) {
                if (!a.cards.removeIf(c -> c.get("id").getAsString().equals(r.group(1)))) {
                    throw new Fail(404, 404, "Tarjeta no encontrada");
                }
            }
            return Reply.empty(204);
        });
        b.get("/v2/members/purchases", r -> Reply.ok(arr(state.authorize(r.header("Authorization")).purchases)));
        b.post("/v2/members/purchases", this::addPurchase);
        b.on("DELETE", "/v2/members/purchases/([^/]+)", r -> {
            State.Account a = state.authorize(r.header("Authorization"));
            synchronized (state) {
                if (!a.purchases.removeIf(p -> r.group(1).equals(str(p, "purchase_id")) || r.group(1).equals(str(p, "id")))) {
                    throw new Fail(404, 404, "Compra no encontrada");
                }
            }
            return Reply.empty(204);
        });
        b.post("/v2/members/loyalty", r -> {
            State.Loyalty l = card(need(r.json(), "card_number"));
            return Reply.ok(obj("message", "Tarjeta válida: " + l.name, "status_code", 0,
                    "balance_list", arr(java.util.Arrays.asList(obj("key", "points", "balance", l.points)))));
        });
        b.post("/v2/members/loyalty/", this::loyaltyDetails);
        b.post("/v2/members/profile/card", r -> {
            State.Account a = state.authorize(r.header("Authorization"));
            String number = need(r.json(), "card_number");
            card(number);
            if (!state.attach(a, number)) {
                throw new Fail(409, 409, "La tarjeta ya pertenece a otra cuenta");
            }
            return Reply.ok(obj("complete", true));
        });
        b.on("DELETE", "/v2/members/profile/card", r -> {
            State.Account a = state.authorize(r.header("Authorization"));
            String number = r.q("card_number") != null ? r.q("card_number") : need(r.json(), "card_number");
            synchronized (state) {
                State.Loyalty l = card(number);
                if (l.owner != a) {
                    throw new Fail(404, 404, "La tarjeta no está en tu perfil");
                }
                l.owner = null;
                a.cardNumber = null;
            }
            return Reply.ok(obj("complete", "true"));
        });
        b.post("/v3/devices", r -> Reply.ok(obj("done", device(r, true) != null)));
        b.on("DELETE", "/v3/devices", r -> {
            String token = need(r.json(), "token");
            return Reply.ok(obj("done", state.devices.remove(token) != null));
        });
        b.post("/v3/devices/topic", r -> {
            State.Device d = device(r, true);
            synchronized (state) {
                d.topics.add(topic(r.json()));
                return Reply.ok(obj("subscribed", d.topics.contains(topic(r.json())), "unsubscribed", false));
            }
        });
        b.on("DELETE", "/v3/devices/topic", r -> {
            State.Device d = device(r, false);
            boolean removed;
            synchronized (state) {
                removed = d != null && d.topics.remove(topic(r.json()));
            }
            return Reply.ok(obj("subscribed", false, "unsubscribed", removed));
        });
        b.post("/v3/devices/topic/enable", r -> {
            State.Device d = device(r, true);
            JsonElement enable = r.json().get("enable");
            d.enabled = enable == null || enable.getAsBoolean();
            return Reply.ok(obj("done", true, "enable", d.enabled));
        });
        b.post("/v2/services/contact", r -> {
            JsonObject body = r.json();
            need(body, "user_email");
            need(body, "user_message");
            int folio;
            synchronized (state) {
                folio = state.next();
                JsonObject message = body.deepCopy();
                message.addProperty("folio", folio);
                state.mailbox.add(message);
            }
            return Reply.ok(obj("message", "Hemos recibido tu mensaje (folio " + folio + "). Te responderemos en "
                    + body.get("user_email").getAsString() + ".", "folio", folio));
        });
    }

    // ------------------------------------------------------------------ tokens and accounts

    private static JsonObject tokenJson(State.Token t) {
        return obj("access_token", t.access, "refresh_token", t.refresh, "token_type", "Bearer",
                "expires_in", Math.max(0, (t.expiresAt - System.currentTimeMillis()) / 1000));
    }

    /** Both grants of the token endpoint: password (the sign-in) and refresh_token (the refresh stack). */
    private Reply token(Req r) {
        String grant = r.form.get("grant_type");
        if (empty(r.form.get("client_id")) || empty(r.form.get("client_secret"))) {
            throw new Fail(401, 401, "Cliente OAuth no identificado");
        }
        if ("refresh_token".equals(grant)) {
            State.Token t = state.refresh(r.form.get("refresh_token"));
            if (t == null) {
                throw new Fail(400, 400, "Refresh token no válido");
            }
            return Reply.ok(tokenJson(t));
        }
        if (!"password".equals(grant)) {
            throw new Fail(400, 400, "grant_type no admitido");
        }
        String user = r.form.get("username");
        State.Account a = user == null ? null : state.accounts.get(user.trim().toLowerCase());
        if (a == null || !state.passwordMatches(a, r.form.get("password"))) {
            throw new Fail(400, 400, "Usuario o contraseña incorrectos");
        }
        State.Token t = state.issue(a);
        if (state.expireSignIns) {
            t.expiresAt = 0;
        }
        return Reply.ok(tokenJson(t));
    }

    private Reply facebookToken(Req r) {
        JsonObject body = r.json();
        need(body, "access_token", "accessToken");
        String user = need(body, "user_id", "userID", "userId");
        for (State.Account a : new ArrayList<>(state.accounts.values())) {
            if (user.equals(a.facebookId)) {
                return Reply.ok(tokenJson(state.issue(a)));
            }
        }
        throw new Fail(400, 92, "No hay ninguna cuenta asociada a este usuario de Facebook");
    }

    private static Fail signUpError(int code, String message) {
        return new Fail(400, code, message);
    }

    private Reply signUp(Req r) {
        JsonObject body = r.json();
        String email = str(body, "email");
        String password = str(body, "password");
        String card = str(body, "card_number", "cardNumber");
        if (empty(email) || !email.contains("@")) {
            throw signUpError(5461, "El correo electrónico no es válido");
        }
        if (password == null || password.length() < 6) {
            throw signUpError(5459, "La contraseña debe tener al menos 6 caracteres");
        }
        synchronized (state) {
            if (state.accounts.containsKey(email.trim().toLowerCase())) {
                throw signUpError(5454, "Ya existe una cuenta con ese correo");
            }
            State.Loyalty l = empty(card) ? null : state.loyalty.get(card);
            if (!empty(card) && (l == null || l.owner != null)) {
                throw signUpError(5456, "La tarjeta de socio no existe o ya está asociada");
            }
            State.Account a = state.newAccount(email.trim(), password);
            a.firstName = str(body, "first_name", "firstName", "name");
            a.lastName = str(body, "last_name", "lastName");
            a.birthDate = str(body, "birth_date", "birthDate");
            a.phone = str(body, "phone", "phone_number", "phoneNumber");
            if (l != null) {
                state.attach(a, card);
            }
        }
        return Reply.ok(obj("status_code", 0, "message", "Cuenta creada"));
    }

    /**
     * A Facebook account: its user id is the key; there is no password. Its e-mail and names are
     * those of the Graph profile (/me) of the token's user, the name split at its first space.
     */
    private Reply signUpFacebook(Req r) {
        JsonObject body = r.json();
        JsonObject me = backend.graph.me(need(body, "access_token", "accessToken"));
        String user = need(body, "user_id", "userId", "userID");
        if (me == null || !user.equals(me.get("id").getAsString())) {
            throw new Fail(400, 190, "El token de Facebook no es válido");
        }
        synchronized (state) {
            for (State.Account a : state.accounts.values()) {
                if (user.equals(a.facebookId)) {
                    throw signUpError(5454, "Ya existe una cuenta para este usuario de Facebook");
                }
            }
            String email = me.get("email").getAsString().toLowerCase();
            if (state.accounts.containsKey(email)) {
                throw signUpError(5454, "Ya existe una cuenta con ese correo");
            }
            String[] name = me.get("name").getAsString().split(" ", 2);
            State.Account a = new State.Account();
            a.email = email;
            a.facebookId = user;
            a.firstName = name[0];
            a.lastName = name.length > 1 ? name[1] : "";
            state.accounts.put(a.email, a);
        }
        return Reply.ok(obj("status_code", 0, "message", "Cuenta creada con Facebook"));
    }

    // ------------------------------------------------------------------ cards and purchases

    private State.Loyalty card(String number) {
        State.Loyalty l = number == null ? null : state.loyalty.get(number);
        if (l == null) {
            throw new Fail(404, 404, "Tarjeta de socio no encontrada");
        }
        return l;
    }

    private Reply addCard(Req r) {
        State.Account a = state.authorize(r.header("Authorization"));
        JsonObject body = r.json();
        String number = need(body, "card_number", "cardNumber");
        String type = need(body, "card_type", "cardType");
        boolean known = type.equals("MovieYelmo") ? state.loyalty.containsKey(number)
                : type.equals("AnnualPass") && state.passes.containsKey(number);
        if (!known) {
            throw new Fail(404, 404, "Tarjeta no encontrada");
        }
        synchronized (state) {
            for (JsonObject c : a.cards) {
                if (c.get("card_number").getAsString().equals(number)) {
                    throw new Fail(409, 409, "La tarjeta ya está guardada");
                }
            }
            JsonObject card = obj("id", String.valueOf(state.next()), "card_number", number, "card_type", type);
            a.cards.add(card);
            return Reply.ok(obj("id", card.get("id")));
        }
    }

    private Reply addPurchase(Req r) {
        State.Account a = state.authorize(r.header("Authorization"));
        JsonObject body = r.json();
        need(body, "purchase_id");
        synchronized (state) {
            JsonObject p = body.deepCopy();
            p.remove("country_code");
            p.addProperty("id", String.valueOf(state.next()));
            p.addProperty("user_id", a.email);
            a.purchases.removeIf(old -> str(old, "purchase_id").equals(str(p, "purchase_id")));
            a.purchases.add(p);
        }
        return Reply.empty(204);
    }

    /** A guest (no token) may look up a card no account holds, as the ticket screen's "save card" does. */
    private Reply loyaltyDetails(Req r) {
        State.Account a = r.header("Authorization") == null ? null : state.authorize(r.header("Authorization"));
        JsonObject body = r.json();
        State.Loyalty l = card(need(body, "card_number"));
        if (l.owner != null && l.owner != a) {
            throw new Fail(403, 403, "La tarjeta pertenece a otra cuenta");
        }
        JsonObject answer = obj("name", l.name, "complete", l.owner == a,
                "balance_list", arr(java.util.Arrays.asList(obj("key", "points", "balance", l.points, "item_id", "1"))));
        JsonElement include = body.get("transaction_include");
        List<JsonObject> transactions = new ArrayList<>();
        if (include != null && include.getAsBoolean()) {
            transactions.addAll(l.transactions);
        }
        // A card with no movements has none in the answer.
        if (!transactions.isEmpty()) {
            answer.add("transactions", arr(transactions));
        }
        return Reply.ok(answer);
    }

    // ------------------------------------------------------------------ devices

    private State.Device device(Req r, boolean create) {
        JsonObject body = r.json();
        String token = need(body, "token");
        synchronized (state) {
            State.Device d = state.devices.get(token);
            if (d == null && create) {
                d = new State.Device();
                d.token = token;
                state.devices.put(token, d);
            }
            if (d != null && create) {
                String platform = str(body, "plataform", "platform");
                String card = str(body, "movie_yelmo", "movieYelmo");
                d.platform = platform == null ? d.platform : platform;
                d.card = card == null ? d.card : card;
            }
            return d;
        }
    }

    private static String topic(JsonObject body) {
        String type = need(body, "topic_type", "topicType");
        if (!type.matches("city|cinema|purchase|wishlist")) {
            throw new Fail(400, 400, "Tipo de tema desconocido: " + type);
        }
        return type + ":" + need(body, "id");
    }
}
