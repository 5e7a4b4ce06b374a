// Replacement server's food menus (test scope): one SQLite file per cinema with food sales, built at start from food-schema.sql and food-data.sql.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;

import static backend.Backend.Fail;
import static backend.Backend.Reply;
import static backend.Backend.obj;
import static backend.Backend.str;

class FoodMenu {

    /** Static clean-up once a cinema's products are chosen: links to products it does not sell go. */
    private static final String[] PRUNE = {
            "DELETE FROM VIP_Rel_Producto_Tamanio WHERE IdProducto NOT IN (SELECT Id FROM VIP_Producto)",
            "DELETE FROM VIP_Rel_Producto_CategoriaIngrediente WHERE IdProducto NOT IN (SELECT Id FROM VIP_Producto)",
            "DELETE FROM VIP_Rel_Producto_Ingrediente WHERE IdProducto NOT IN (SELECT Id FROM VIP_Producto)",
            "DELETE FROM VIP_Rel_Producto_Feature WHERE IdProducto NOT IN (SELECT Id FROM VIP_Producto)",
            "DELETE FROM VIP_Rel_Producto_Complemento WHERE IdProducto NOT IN (SELECT Id FROM VIP_Producto)",
            "DELETE FROM VIP_Rel_Producto_Extras WHERE IdProducto NOT IN (SELECT Id FROM VIP_Producto)",
            "DELETE FROM VIP_Rel_Producto_Categoria_Combo WHERE IdProducto NOT IN (SELECT Id FROM VIP_Producto)",
            "DELETE FROM VIP_ProductoCombo WHERE IdProducto NOT IN (SELECT Id FROM VIP_Producto)",
            "DELETE FROM VIP_Sugerencia WHERE IdProducto NOT IN (SELECT Id FROM VIP_Producto)"
                    + " OR IdProductoSugerencia NOT IN (SELECT Id FROM VIP_Producto)",
            "DROP TABLE Oferta_Cine",
            "PRAGMA user_version = 1",
            "VACUUM"
    };

    private final File dir;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> versions = new HashMap<>();
    private final Map<String, Connection> menus = new HashMap<>();

    FoodMenu(Catalog catalog) {
        try {
            dir = Files.createTempDirectory("backend-food").toFile();
            dir.deleteOnExit();
            String script = resource("food-schema.sql") + "\n" + resource("food-data.sql");
            for (JsonElement e : catalog.data.getAsJsonArray("cinemas")) {
                JsonObject c = e.getAsJsonObject();
                if (Catalog.sellsFood(c)) {
                    build(c.get("vista_id").getAsString(), script);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("food menus could not be built", e);
        }
    }

    private static String resource(String name) throws Exception {
        try (InputStream in = FoodMenu.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void build(String cinema, String script) throws Exception {
        File file = new File(dir, cinema + ".sqlite");
        file.deleteOnExit();
        try (Connection db = DriverManager.getConnection("jdbc:sqlite:" + file.getPath());
             Statement st = db.createStatement()) {
            for (String sql : script.split(";\\s*\\n")) {
                if (!sql.trim().isEmpty()) {
                    st.executeUpdate(sql);
                }
            }
            update(db, "DELETE FROM VIP_Producto WHERE Id NOT IN (SELECT IdProducto FROM Oferta_Cine WHERE VistaId = ?)", cinema);
            update(db, "UPDATE VIP_Producto SET Precio = (SELECT Precio FROM Oferta_Cine WHERE VistaId = ? AND IdProducto = VIP_Producto.Id)", cinema);
            for (String sql : PRUNE) {
                st.executeUpdate(sql);
            }
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        CRC32 crc = new CRC32();
        crc.update(bytes);
        files.put(cinema, bytes);
        versions.put(cinema, Long.toHexString(crc.getValue()));
        menus.put(cinema, DriverManager.getConnection("jdbc:sqlite:" + file.getPath()));
    }

    private static void update(Connection db, String sql, String value) throws SQLException {
        try (PreparedStatement ps = db.prepareStatement(sql)) {
            ps.setString(1, value);
            ps.executeUpdate();
        }
    }

    private Connection menu(String cinema) {
        Connection c = menus.get(cinema);
        if (c == null) {
            throw new Fail(404, 404, "El cine " + cinema + " no tiene carta de alimentos");
        }
        return c;
    }

    void routes(Backend b) {
        b.get("/v2/foods/cinemas/([^/]+)/version", r -> {
            menu(r.group(1));
            return Reply.ok(obj("db_creation_version", versions.get(r.group(1))));
        });
        b.get("/v2/foods/cinemas/database/([^/]+)", r -> {
            menu(r.group(1));
            return Reply.bytes(200, "application/octet-stream", files.get(r.group(1)));
        });
    }

    /** Total in cents (the menu's unit) of the ordered products at the cinema's prices: size or product price, plus extras and priced ingredients (the latter kept in euros). */
    synchronized int total(String cinema, JsonArray products) throws SQLException {
        Connection db = menu(cinema);
        double total = 0;
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            int id = Backend.num(p, "product_id");
            int quantity = Backend.num(p, "quantity");
            String size = p.has("size_id") ? String.valueOf(Backend.num(p, "size_id")) : null;
            double unit = size == null || size.equals("0")
                    ? price(db, "SELECT Precio FROM VIP_Producto WHERE Id = ?", id)
                    : price(db, "SELECT Precio FROM VIP_Rel_Producto_Tamanio WHERE IdProducto = ? AND IdTamanio = ?", id, Integer.parseInt(size));
            JsonElement extras = p.get("extras");
            if (extras != null && extras.isJsonArray()) {
                for (JsonElement x : extras.getAsJsonArray()) {
                    JsonObject extra = x.getAsJsonObject();
                    unit += Backend.num(extra, "quantity") * price(db, "SELECT Precio FROM VIP_Extras"
                            + " JOIN VIP_Rel_Producto_Extras ON VIP_Extras.Id = IdExtra WHERE IdProducto = ? AND IdExtra = ?",
                            id, Backend.num(extra, "id"));
                }
            }
            JsonElement ingredients = p.get("ingredients");
            if (ingredients != null && ingredients.isJsonArray()) {
                for (JsonElement i : ingredients.getAsJsonArray()) {
                    unit += 100 * price(db, "SELECT Precio FROM VIP_Ingrediente JOIN VIP_Rel_Producto_Ingrediente"
                            + " ON VIP_Ingrediente.Id = IdIngrediente WHERE IdProducto = ? AND IdIngrediente = ?", id, i.getAsInt());
                }
            }
            if (quantity < 1) {
                throw new Fail(400, 400, "Cantidad no válida");
            }
            total += unit * quantity;
        }
        return (int) Math.round(total);
    }

    private static double price(Connection db, String sql, int... args) throws SQLException {
        try (PreparedStatement ps = db.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                ps.setInt(i + 1, args[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    throw new Fail(400, 400, "Producto no disponible en este cine: " + args[0]);
                }
                return rs.getDouble(1);
            }
        }
    }

    void close() {
        for (Connection c : menus.values()) {
            try {
                c.close();
            } catch (SQLException ignored) {
                // the file goes with the folder below
            }
        }
        for (File f : dir.listFiles()) {
            f.delete();
        }
        dir.delete();
    }
}
