// Replacement server's state (test scope): accounts, tokens, cards, sessions with seats and orders, purchases, devices, mailbox.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.Fail;

class State {

    static final int SESSION_GONE = 4002;

    static class Account {
        String email;
        String passwordHash;
        String salt;
        String firstName;
        String lastName;
        String phone;
        String birthDate;
        String cardNumber;
        String facebookId;
        final List<JsonObject> cards = new ArrayList<>();
        final List<JsonObject> purchases = new ArrayList<>();
    }

    static class Token {
        Account account;
        String access;
        String refresh;
        long expiresAt;
    }

    static class Loyalty {
        String number;
        String name;
        int points;
        Account owner;
        final List<JsonObject> transactions = new ArrayList<>();
    }

    static class Session {
        String id;
        String country;
        Catalog.Show show;
        String kind = "general";
        String card;
        String voucher;
        final Map<String, Integer> tickets = new LinkedHashMap<>();
        final Map<String, Integer> concessions = new LinkedHashMap<>();
        final List<String> seats = new ArrayList<>();
        int ticketsTotal;
        int concessionsTotal;
        JsonObject foodOrder;
        int foodTotal;
        String merchantOrderId;
        LocalDateTime expires;
    }

    static class Device {
        String token;
        String platform;
        String card;
        boolean enabled = true;
        final Set<String> topics = new HashSet<>();
    }

    final Catalog catalog;
    final Map<String, Account> accounts = new HashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Loyalty> loyalty = new HashMap<>();
    final Map<String, JsonObject> passes = new HashMap<>();
    final Map<String, Boolean> vouchers = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Set<String>> sold = new HashMap<>();
    final Map<String, Session> merchantOrders = new HashMap<>();
    final Map<String, Device> devices = new HashMap<>();
    final List<JsonObject> mailbox = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int counter = 100000;
    long tokenLifetimeMillis = 3600_000L;
    boolean expireSignIns;

    State(Catalog catalog) {
        this.catalog = catalog;
        JsonObject d = catalog.data;
        for (JsonElement e : d.getAsJsonArray("loyalty_cards")) {
            JsonObject c = e.getAsJsonObject();
            Loyalty l = new Loyalty();
            l.number = c.get("number").getAsString();
            l.name = c.get("name").getAsString();
            l.points = c.get("points").getAsInt();
            loyalty.put(l.number, l);
        }
        for (JsonElement e : d.getAsJsonArray("annual_passes")) {
            passes.put(e.getAsJsonObject().get("number").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : d.getAsJsonArray("vouchers")) {
            vouchers.put(e.getAsJsonObject().get("folio").getAsString(), false);
        }
        for (JsonElement e : d.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            Account account = newAccount(a.get("email").getAsString(), a.get("password").getAsString());
            account.firstName = a.get("first_name").getAsString();
            account.lastName = a.get("last_name").getAsString();
            account.phone = a.get("phone_number").getAsString();
            account.birthDate = a.get("birth_date").getAsString();
            attach(account, a.get("card_number").getAsString());
        }
    }

    synchronized int next() {
        return ++counter;
    }

    String randomId(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    // ------------------------------------------------------------------ accounts and tokens

    synchronized Account newAccount(String email, String password) {
        Account a = new Account();
        a.email = email.toLowerCase();
        a.salt = randomId(8);
        a.passwordHash = hash(a.salt + password);
        accounts.put(a.email, a);
        return a;
    }

    boolean passwordMatches(Account a, String password) {
        return a.passwordHash != null && a.passwordHash.equals(hash(a.salt + password));
    }

    static String hash(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (byte x : d) {
                out.append(String.format("%02x", x));
            }
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized Token issue(Account a) {
        Token t = new Token();
        t.account = a;
        t.access = randomId(16);
        t.refresh = randomId(16);
        t.expiresAt = System.currentTimeMillis() + tokenLifetimeMillis;
        tokens.put(t.access, t);
        return t;
    }

    /** The token named by the refresh token, replaced by a new one. */
    synchronized Token refresh(String refreshToken) {
        for (Token t : new ArrayList<>(tokens.values())) {
            if (t.refresh.equals(refreshToken)) {
                tokens.remove(t.access);
                return issue(t.account);
            }
        }
        return null;
    }

    synchronized void expireTokens() {
        for (Token t : tokens.values()) {
            t.expiresAt = 0;
        }
    }

    /** The account of the Authorization header "<type> <token>": 401 without a token, 401 {code:100} when it expired. */
    synchronized Account authorize(String header) {
        String token = header == null ? null : header.substring(header.indexOf(' ') + 1).trim();
        Token t = token == null ? null : tokens.get(token);
        if (t == null) {
            throw new Fail(401, 101, "Inicia sesión para continuar");
        }
        if (t.expiresAt <= System.currentTimeMillis()) {
            throw new Fail(401, 100, "La sesión ha caducado");
        }
        return t.account;
    }

    /** Links a loyalty card to an account; false when the card belongs to another one. */
    synchronized boolean attach(Account a, String number) {
        Loyalty l = loyalty.get(number);
        if (l == null || (l.owner != null && l.owner != a)) {
            return false;
        }
        l.owner = a;
        a.cardNumber = number;
        return true;
    }

    synchronized void addPoints(String card, int points, String cinema, String message) {
        Loyalty l = loyalty.get(card);
        if (l == null || points == 0) {
            return;
        }
        l.points += points;
        l.transactions.add(Backend.obj("date", LocalDateTime.now().format(Catalog.DATETIME), "cinema", cinema,
                "message", message, "points", points));
    }

    // ------------------------------------------------------------------ sessions

    synchronized Session newSession(String country, Catalog.Show show) {
        Session s = new Session();
        s.id = randomId(12);
        s.country = country;
        s.show = show;
        touch(s);
        sessions.put(s.id, s);
        return s;
    }

    void touch(Session s) {
        int minutes = catalog.settings(s.country).get("purchase_session_time").getAsInt();
        s.expires = LocalDateTime.now().plusMinutes(minutes);
    }

    /** The live session, or 410 {code:4002} when it is unknown, expired or already used. */
    synchronized Session session(String id) {
        Session s = id == null ? null : sessions.get(id);
        if (s != null && s.expires.isBefore(LocalDateTime.now())) {
            close(s);
            s = null;
        }
        if (s == null) {
            throw new Fail(410, SESSION_GONE, "La sesión de compra ha caducado");
        }
        return s;
    }

    /** Ends a session: its held seats are freed. */
    synchronized void close(Session s) {
        sessions.remove(s.id);
        s.seats.clear();
    }

    /** Seats taken at a showing: sold ones and those held by other live sessions. */
    synchronized Set<String> taken(Catalog.Show show, Session except) {
        Set<String> taken = new HashSet<>(sold.getOrDefault(show.vistaId, new HashSet<>()));
        LocalDateTime now = LocalDateTime.now();
        for (Session s : sessions.values()) {
            if (s != except && s.show == show && s.expires.isAfter(now)) {
                taken.addAll(s.seats);
            }
        }
        return taken;
    }

    synchronized void sell(Session s) {
        sold.computeIfAbsent(s.show.vistaId, k -> new HashSet<>()).addAll(s.seats);
    }
}
