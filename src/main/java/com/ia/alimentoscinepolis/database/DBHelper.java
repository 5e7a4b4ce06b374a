/*
 * Gives read-only access to a prebuilt SQLite catalog file of products, categories, sizes,
 * ingredients, features, complements, extras, suggestions and combo rules, and can replace that
 * file with a backup copy. Each query method calls open() to put a fresh read-only handle in the
 * shared database field. It runs one or more queries on that handle, maps cursor rows into model
 * objects, and then calls close(), which closes the handle and the helper. Methods that call other
 * query methods (getSugerencias, buscar, getIdsSubcategorias) finish reading their own cursor and
 * call close() before the nested call, because the nested open()/close() replaces and closes that
 * same field. Tables and rows are never created here; they come from the file written by
 * copyDataBase.
 */
package com.ia.alimentoscinepolis.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ia.alimentoscinepolis.models.Categoria;
import com.ia.alimentoscinepolis.models.CategoriaCombo;
import com.ia.alimentoscinepolis.models.CategoriaIngrediente;
import com.ia.alimentoscinepolis.models.ExtraAlimentos;
import com.ia.alimentoscinepolis.models.Ingrediente;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.Tamanio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * SQLiteOpenHelper subclass used mainly to resolve and manage the catalog file. Query methods open
 * the file directly with SQLiteDatabase.openDatabase and do not use the helper's managed handle.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Handle from the latest open() call, shared by every query method. Each open() overwrites it
     * and close() closes it, so it is only usable between those two calls within one method.
     */
    private SQLiteDatabase database;
    /**
     * Used to resolve the catalog file path in copyDataBase, checkDataBase and open().
     */
    private Context context;


    /**
     * Version 1 and the fixed file name make getReadableDatabase in copyDataBase create the same
     * file that open() and copyDataBase later read and write.
     */
    public DBHelper(Context context) {
        super(context, "alimentos_cinepolis.sqlite", null, 1);
        this.context = context;
    }

    /**
     * Does nothing. When the helper opens a file with no version set, as on the first call in
     * copyDataBase, it runs this method and leaves an empty database that the copy then
     * overwrites.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Does nothing. Version checks only run on calls that go through the helper; open() bypasses
     * them by calling SQLiteDatabase.openDatabase directly.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Every query method calls this after reading rows, so the returned model objects never need
     * an open database.
     */
    @Override
    public synchronized void close() {
        // The null check covers close() being called before any open(), for example when the
        // helper is closed right after copyDataBase.
        if (database != null) database.close();
        super.close();
    }

    /**
     * Overwrites the catalog file byte for byte with backUpFile. If a read or write fails partway,
     * the IOException propagates and the target file may be left partly written.
     */
    public void copyDataBase(File backUpFile) throws IOException {

        boolean dbExist = checkDataBase();

        // On first run getReadableDatabase() makes the helper create the databases directory and
        // an empty file, so the FileOutputStream below has a place to write. Its handle is closed
        // before the file is overwritten.
        if (!dbExist) {
            this.getReadableDatabase().close();
        }

        // The nested try/finally blocks close the input stream even when the output file cannot be
        // created or opened, and close the output even when a write fails.
        InputStream myInput = new FileInputStream(backUpFile);
        try {
            File outFileName = context.getDatabasePath("alimentos_cinepolis.sqlite");
            // createNewFile returns false when the file already exists, and that result is
            // ignored. FileOutputStream truncates an existing file anyway, so old bytes past the
            // new length do not survive.
            outFileName.createNewFile();
            OutputStream myOutput = new FileOutputStream(outFileName);
            try {
                // The copy runs in 1024-byte chunks. For example, a 2500-byte backup is copied in
                // reads of 1024, 1024 and 452 bytes; the next read returns -1 and ends the loop.
                byte[] buffer = new byte[1024];
                int length;
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }

                myOutput.flush();
            } finally {
                myOutput.close();
            }
        } finally {
            myInput.close();
        }
    }

    /**
     * Checks only that the file exists, not that it is a valid database or holds the expected
     * tables.
     */
    private boolean checkDataBase() {
        File dbFile = context.getDatabasePath("alimentos_cinepolis.sqlite");
        return dbFile.exists();
    }

    /**
     * Opens read-only on every query and replaces the previous handle. If opening throws, the
     * exception is passed on to the caller.
     */
    public void open() {

        String myPath = context.getDatabasePath("alimentos_cinepolis.sqlite").getPath();
        // OPEN_READONLY means none of the methods below can write to the catalog. The path is the
        // same one copyDataBase writes to.
        database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * Returns the direct children of categoriaPadre, sorted by Orden. Other queries in this class
     * treat IdPadre 0 as a root category, so passing 0 lists the root categories. Grandchildren
     * are not included; getIdsSubcategorias walks the full tree.
     */
    public List<Categoria> getCategorias(int categoriaPadre) {

        List<Categoria> categorias = new ArrayList<>();
        Cursor c;
        Categoria categoria;
        open();
        // Every column name read below must be in DBContract.CategoriasProductos.COLUMNAS.
        // getColumnIndex returns -1 for a column that is not selected, and the getter then fails.
        c = database.query("VIP_CategoriaProducto",
                DBContract.CategoriasProductos.COLUMNAS,
                "IdPadre= ?",
                new String[]{Integer.toString(categoriaPadre)},
                null, null,
                "Orden ASC");

        // On an empty cursor, moveToFirst leaves it after the last row, so isAfterLast is true at
        // once and the loop body never runs; the method returns an empty list.
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {

            categoria = new Categoria();
            categoria.setId(c.getInt(c.getColumnIndex("Id")));
            categoria.setIdPadre(c.getInt(c.getColumnIndex("IdPadre")));
            categoria.setNombre(c.getString(c.getColumnIndex("Nombre")));
            categoria.setOrden(c.getInt(c.getColumnIndex("Orden")));
            categoria.setClave(c.getString(c.getColumnIndex("Clave")));
            categoria.setImagen(c.getString(c.getColumnIndex("Imagen")));
            categorias.add(categoria);
        }

        close();
        c.close();

        return categorias;
    }

    /**
     * Returns only the visible products of one category, sorted by Orden. The HOPK column is
     * stored as the product's sku, which is the key that getProductobyHOPK and
     * getProductobyHOPKList look up.
     */
    public List<Producto> getProductos(int categoria) {

        List<Producto> productos = new ArrayList<>();
        Cursor c;
        Producto producto;
        open();
        c = database.query("VIP_Producto", DBContract.Productos.COLUMNAS,
                "IdCategoria= ? AND EsVisible = 1",
                new String[]{Integer.toString(categoria)},
                null, null, "Orden ASC");

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {

            producto = new Producto();
            producto.setId(c.getInt(c.getColumnIndex("Id")));
            producto.setIdCategoria(c.getInt(c.getColumnIndex("IdCategoria")));
            producto.setSku(c.getString(c.getColumnIndex("HOPK")));
            producto.setNombre(c.getString(c.getColumnIndex("Nombre")));
            producto.setNombreCompleto(c.getString(c.getColumnIndex("NombreCompleto")));
            producto.setDescripcion(c.getString(c.getColumnIndex("Descripcion")));
            producto.setImagen(c.getString(c.getColumnIndex("Imagen")));
            producto.setPrecio(c.getDouble(c.getColumnIndex("Precio")));
            producto.setOrden(c.getInt(c.getColumnIndex("Orden")));
            // Only the stored value 1 maps to true; 0 or any other integer maps to false. Each
            // flag column below uses the same rule.
            producto.setEsVisible(c.getInt(c.getColumnIndex("EsVisible")) == 1);
            producto.setEsDestacado(c.getInt(c.getColumnIndex("EsDestacado")) == 1);
            productos.add(producto);
        }

        close();
        c.close();

        return productos;
    }

    /**
     * Returns at most four featured products, with the limit passed as the string "4". They are
     * sorted by Orden and then by NombreCompleto, both ascending. Unlike getProductos, rows are
     * not filtered on EsVisible. Any exception is printed and the rows read so far are returned,
     * so the caller may receive an empty or partial list.
     */
    public ArrayList<Producto> getProductosDestacados() {
        ArrayList<Producto> productosDestacados = new ArrayList<>();
        Cursor c = null;
        try {
            open();
            c = database.query("VIP_Producto", DBContract.Productos.COLUMNAS, "EsDestacado = 1", null, null, null, "Orden,NombreCompleto ASC", "4");

            if (c.moveToFirst()) {
                for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                    Producto producto = new Producto();
                    producto.setId(c.getInt(c.getColumnIndex("Id")));
                    producto.setIdCategoria(c.getInt(c.getColumnIndex("IdCategoria")));
                    producto.setSku(c.getString(c.getColumnIndex("HOPK")));
                    producto.setNombre(c.getString(c.getColumnIndex("Nombre")));
                    producto.setNombreCompleto(c.getString(c.getColumnIndex("NombreCompleto")));
                    producto.setDescripcion(c.getString(c.getColumnIndex("Descripcion")));
                    producto.setImagen(c.getString(c.getColumnIndex("Imagen")));
                    producto.setPrecio(c.getDouble(c.getColumnIndex("Precio")));
                    producto.setOrden(c.getInt(c.getColumnIndex("Orden")));
                    producto.setEsVisible(c.getInt(c.getColumnIndex("EsVisible")) == 1);
                    producto.setEsDestacado(c.getInt(c.getColumnIndex("EsDestacado")) == 1);
                    productosDestacados.add(producto);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The finally block closes the handle and the cursor on every path. The null check
            // covers a failure in open() or in the query, before a cursor exists.
            close();
            if (c != null)
                c.close();
        }
        return productosDestacados;
    }

    /**
     * Looks up a product by primary key with no EsVisible filter. When no row matches, the caller
     * gets a new Producto whose fields were never set, not null; getSugerencias adds such objects
     * to its result as they are.
     */
    public Producto getProducto(int idProducto) {

        Producto producto = new Producto();
        Cursor c;
        open();
        c = database.query("VIP_Producto",
                DBContract.Productos.COLUMNAS, "Id= ?",
                new String[]{Integer.toString(idProducto)}, null, null, null);

        if (c.moveToFirst()) {
            producto.setId(c.getInt(c.getColumnIndex("Id")));
            producto.setIdCategoria(c.getInt(c.getColumnIndex("IdCategoria")));
            producto.setSku(c.getString(c.getColumnIndex("HOPK")));
            producto.setNombre(c.getString(c.getColumnIndex("Nombre")));
            producto.setNombreCompleto(c.getString(c.getColumnIndex("NombreCompleto")));
            producto.setDescripcion(c.getString(c.getColumnIndex("Descripcion")));
            producto.setImagen(c.getString(c.getColumnIndex("Imagen")));
            producto.setPrecio(c.getDouble(c.getColumnIndex("Precio")));
            producto.setOrden(c.getInt(c.getColumnIndex("Orden")));
            producto.setEsVisible(c.getInt(c.getColumnIndex("EsVisible")) == 1);
            producto.setEsDestacado(c.getInt(c.getColumnIndex("EsDestacado")) == 1);
        }

        close();
        c.close();

        return producto;
    }

    /**
     * Takes a comma-separated list of HOPK values, each of which may carry spaces or single
     * quotes, and returns the matching visible products. For example, "'A1', B2" becomes the bound
     * values A1 and B2 with placeholders "?,?". Rows come back in database order, not input order,
     * and a value repeated in the input yields its row only once. A null argument fails inside the
     * try block and gives an empty list.
     */
    public List<Producto> getProductobyHOPKList(String hopk) {
        List<Producto> productosFavoritos = new ArrayList<>();
        Cursor cursor = null;
        try {
            open();
            String[] hopkValues = hopk.split(",");
            StringBuilder placeholders = new StringBuilder();
            for (int i = 0; i < hopkValues.length; i++) {
                hopkValues[i] = unquoteHopk(hopkValues[i]);
                placeholders.append(i == 0 ? "?" : ",?");
            }
            // Only the generated "?" placeholders are concatenated into the SQL; the HOPK values
            // themselves are passed separately as bound arguments.
            String query = "SELECT * FROM VIP_Producto where HOPK in (" + placeholders + ") AND EsVisible = 1";
            cursor = database.rawQuery(query, hopkValues);

            if (cursor.moveToFirst()) {
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    Producto producto = new Producto();
                    producto.setId(cursor.getInt(cursor.getColumnIndex("Id")));
                    producto.setIdCategoria(cursor.getInt(cursor.getColumnIndex("IdCategoria")));
                    producto.setSku(cursor.getString(cursor.getColumnIndex("HOPK")));
                    producto.setNombre(cursor.getString(cursor.getColumnIndex("Nombre")));
                    producto.setNombreCompleto(cursor.getString(cursor.getColumnIndex("NombreCompleto")));
                    producto.setDescripcion(cursor.getString(cursor.getColumnIndex("Descripcion")));
                    producto.setImagen(cursor.getString(cursor.getColumnIndex("Imagen")));
                    producto.setPrecio(cursor.getDouble(cursor.getColumnIndex("Precio")));
                    producto.setOrden(cursor.getInt(cursor.getColumnIndex("Orden")));
                    producto.setEsVisible(cursor.getInt(cursor.getColumnIndex("EsVisible")) == 1);
                    producto.setEsDestacado(cursor.getInt(cursor.getColumnIndex("EsDestacado")) == 1);

                    productosFavoritos.add(producto);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            close();
            if (cursor != null)
                cursor.close();
        }
        return productosFavoritos;
    }

    /**
     * Returns the first visible product with this HOPK, or null when none matches or the query
     * fails. This differs from getProducto, which returns an empty object instead of null.
     */
    public Producto getProductobyHOPK(String hopk) {
        Producto producto = null;
        Cursor cursor = null;
        try {
            open();
            String query = "SELECT * FROM VIP_Producto where HOPK= ? AND EsVisible = 1";
            cursor = database.rawQuery(query, new String[]{unquoteHopk(hopk)});

            if (cursor.moveToFirst()) {
                producto = new Producto();
                producto.setId(cursor.getInt(cursor.getColumnIndex("Id")));
                producto.setIdCategoria(cursor.getInt(cursor.getColumnIndex("IdCategoria")));
                producto.setSku(cursor.getString(cursor.getColumnIndex("HOPK")));
                producto.setNombre(cursor.getString(cursor.getColumnIndex("Nombre")));
                producto.setNombreCompleto(cursor.getString(cursor.getColumnIndex("NombreCompleto")));
                producto.setDescripcion(cursor.getString(cursor.getColumnIndex("Descripcion")));
                producto.setImagen(cursor.getString(cursor.getColumnIndex("Imagen")));
                producto.setPrecio(cursor.getDouble(cursor.getColumnIndex("Precio")));
                producto.setOrden(cursor.getInt(cursor.getColumnIndex("Orden")));
                producto.setEsVisible(cursor.getInt(cursor.getColumnIndex("EsVisible")) == 1);
                producto.setEsDestacado(cursor.getInt(cursor.getColumnIndex("EsDestacado")) == 1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            close();
            if (cursor != null)
                cursor.close();
        }
        return producto;
    }

    /**
     * Returns the name and clave of the root category above the product's category. Matching
     * requires a three-level chain: root c with IdPadre 0, child sc with IdPadre c.Id, and product
     * p in sc. For example, root Id 1, child Id 5 with IdPadre 1 and a product with IdCategoria 5
     * gives root 1's Nombre and Clave. A product that sits directly in a root, or two levels below
     * it, matches no row, and the caller gets a Categoria with no fields set.
     */
    public Categoria getCategoryName(String HOPK) {
        Categoria categoria = new Categoria();
        Cursor cursor = null;
        try {
            open();

            String query = "SELECT \n" +
                    "    CASE WHEN c.idPadre > 0 \n" +
                    "       THEN sc.Nombre \n" +
                    "       ELSE c.Nombre\n" +
                    "    END,c.clave \n" +
                    "\n" +
                    "From VIP_CategoriaProducto as c\n" +
                    "INNER JOIN VIP_CategoriaProducto AS sc ON sc.IdPadre = c.Id\n" +
                    "INNER JOIN VIP_Producto AS p ON p.IdCategoria = sc.Id\n" +
                    "WHERE c.IdPadre = 0 AND p.HOPK = ?";

            cursor = database.rawQuery(query, new String[]{unquoteHopk(HOPK)});

            // Only the first row is used. Columns are read by position: 0 is the CASE expression
            // and 1 is c.clave.
            if (cursor.moveToFirst()) {
                categoria.setNombre(cursor.getString(0));
                categoria.setClave(cursor.getString(1));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            close();
            if (cursor != null)
                cursor.close();
        }
        return categoria;
    }

    /**
     * Trims the value and strips one pair of surrounding single quotes, so " 'A1' " becomes A1
     * while "A1" and a lone "'" come back trimmed but otherwise unchanged. A null value throws; in
     * the callers shown, that exception is caught and printed.
     */
    private static String unquoteHopk(String value) {
        String trimmed = value.trim();
        if (trimmed.length() >= 2 && trimmed.startsWith("'") && trimmed.endsWith("'")) {
            return trimmed.substring(1, trimmed.length() - 1);
        }
        return trimmed;
    }

    /**
     * Lists the sizes linked to a product through the relation table, using an implicit join with
     * every column selected. The id is read from position 0 and the price from position 8 of the
     * combined column list, which follows the FROM order: VIP_Tamanios columns first, then the
     * relation's. Reordering the tables or their columns changes what these two reads return.
     */
    public List<Tamanio> getTamanios(int idProducto) {

        List<Tamanio> tamanios = new ArrayList<>();
        Cursor cursor;
        open();
        cursor = database.query("VIP_Tamanios,VIP_Rel_Producto_Tamanio",
                null, "VIP_Tamanios.Id=IdTamanio AND IdProducto= ?",
                new String[]{Integer.toString(idProducto)},
                null, null, null);

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

            Tamanio tamanio = new Tamanio();
            tamanio.setId(cursor.getInt(0));
            tamanio.setIdUpsale(cursor.getInt(cursor.getColumnIndex("IdTamanioUpsale")));
            tamanio.setUpsaleCopy(cursor.getString(cursor.getColumnIndex("Copy")));
            tamanio.setIcono(cursor.getString(cursor.getColumnIndex("Imagen")));
            tamanio.setNombre(cursor.getString(cursor.getColumnIndex("Nombre")));
            tamanio.setPrecio(cursor.getDouble(8));
            // Marks the size the product offers by default: true only when the Default column is
            // 1.
            tamanio.setEsDefault(cursor.getInt(cursor.getColumnIndex("Default")) == 1);

            tamanios.add(tamanio);

        }

        close();
        cursor.close();

        return tamanios;
    }

    /**
     * Builds the ingredient choices for a product in two levels. The outer query lists the
     * ingredient categories linked to the product. For each category row, a second query on the
     * same open handle fetches that product's ingredients in that category. close() therefore has
     * to wait until the outer loop ends.
     */
    public List<CategoriaIngrediente> getIngredientes(int idProducto) {

        List<CategoriaIngrediente> categorias = new ArrayList<>();
        Cursor cursorCategorias;

        open();
        cursorCategorias = database.query("VIP_Rel_Producto_CategoriaIngrediente,VIP_CategoriaIngrediente",
                null, "IdCategoriaIngrediente=VIP_CategoriaIngrediente.Id AND IdProducto= ?",
                new String[]{Integer.toString(idProducto)},
                null, null, null);

        for (cursorCategorias.moveToFirst(); !cursorCategorias.isAfterLast(); cursorCategorias.moveToNext()) {

            CategoriaIngrediente categoria = new CategoriaIngrediente();
            categoria.setIdCategoriaIngrediente(cursorCategorias.getInt(cursorCategorias.getColumnIndex("IdCategoriaIngrediente")));
            categoria.setNombre(cursorCategorias.getString(cursorCategorias.getColumnIndex("Nombre")));
            categoria.setCantidad(cursorCategorias.getInt(cursorCategorias.getColumnIndex("CantidadIngredientes")));
            categoria.setDescripcion(cursorCategorias.getString(cursorCategorias.getColumnIndex("Copy")));

            List<Ingrediente> ingredientes = new ArrayList<>();
            Cursor cursorIngredientes = database.query("VIP_Rel_Producto_Ingrediente,VIP_Ingrediente",
                    null,
                    "IdIngrediente=VIP_Ingrediente.Id AND IdProducto= ? AND IdCategoriaIngrediente= ?",
                    new String[]{Integer.toString(idProducto), Integer.toString(categoria.getIdCategoriaIngrediente())},
                    null, null, null);

            for (cursorIngredientes.moveToFirst(); !cursorIngredientes.isAfterLast(); cursorIngredientes.moveToNext()) {

                Ingrediente ingrediente = new Ingrediente();
                ingrediente.setIdIngrediente(cursorIngredientes.getInt(cursorIngredientes.getColumnIndex("IdIngrediente")));
                ingrediente.setIdCategoriaIngrediente(cursorIngredientes.getInt(cursorIngredientes.getColumnIndex("IdCategoriaIngrediente")));
                ingrediente.setNombre(cursorIngredientes.getString(cursorIngredientes.getColumnIndex("Nombre")));
                ingrediente.setPrecio(cursorIngredientes.getDouble(cursorIngredientes.getColumnIndex("Precio")));
                ingrediente.setIcono(cursorIngredientes.getString(cursorIngredientes.getColumnIndex("Icono")));
                // A default ingredient is also marked selected, so the returned lists start with
                // the default choices already picked.
                ingrediente.setDefault(cursorIngredientes.getInt(cursorIngredientes.getColumnIndex("Default")) == 1);
                ingrediente.setSelected(cursorIngredientes.getInt(cursorIngredientes.getColumnIndex("Default")) == 1);
                ingrediente.setColor(cursorIngredientes.getString(cursorIngredientes.getColumnIndex("Color")));
                ingredientes.add(ingrediente);
            }

            categoria.setIngredientes(ingredientes);

            // Each inner cursor is closed before the next category row is read, so at most one
            // inner cursor is open at a time.
            cursorIngredientes.close();

            categorias.add(categoria);
        }

        close();
        cursorCategorias.close();

        return categorias;
    }

    /**
     * Reads every feature linked to the product and loads each feature category once, caching it
     * in the map by id. It then assigns each category the features that share its id. For example,
     * features with category ids 3, 3 and 7 give two categories, holding two and one features. A
     * feature whose category id has no row in VIP_Categoria_Feature never enters the map, so it is
     * left out of the result, and its category lookup reruns for each such feature.
     */
    public List<CategoriaIngrediente> getFeatures(int idProducto) {
        List<CategoriaIngrediente> categorias = new ArrayList<>();
        HashMap<Integer, CategoriaIngrediente> mapCategoriasIngredientes = new HashMap<>();

        open();
        Cursor cursorIngredientes = database.query("VIP_Feature,VIP_Rel_Producto_Feature",
                null, "VIP_Feature.Id=VIP_Rel_Producto_Feature.IdFeature AND IdProducto= ?",
                new String[]{Integer.toString(idProducto)},
                null, null, null);

        List<Ingrediente> ingredientes = new ArrayList<>();
        for (cursorIngredientes.moveToFirst(); !cursorIngredientes.isAfterLast(); cursorIngredientes.moveToNext()) {
            Ingrediente ingrediente = new Ingrediente();
            ingrediente.setIdIngrediente(cursorIngredientes.getInt(cursorIngredientes.getColumnIndex("IdFeature")));
            ingrediente.setIdCategoriaIngrediente(cursorIngredientes.getInt(cursorIngredientes.getColumnIndex("IdCatFeature")));
            ingrediente.setNombre(cursorIngredientes.getString(cursorIngredientes.getColumnIndex("Nombre")));
            // Features carry no price and are neither default nor selected; the icon comes from
            // the Codigo column.
            ingrediente.setPrecio(0d);
            ingrediente.setIcono(cursorIngredientes.getString(cursorIngredientes.getColumnIndex("Codigo")));
            ingrediente.setDefault(false);
            ingrediente.setSelected(false);
            ingrediente.setColor(cursorIngredientes.getString(cursorIngredientes.getColumnIndex("Color")));

            ingredientes.add(ingrediente);

            if (!mapCategoriasIngredientes.containsKey(ingrediente.getIdCategoriaIngrediente())) {
                Cursor cursorCategorias = database.query("VIP_Categoria_Feature", null,
                        "Id= ?",
                        new String[]{Integer.toString(ingrediente.getIdCategoriaIngrediente())},
                        null, null, null);

                for (cursorCategorias.moveToFirst(); !cursorCategorias.isAfterLast(); cursorCategorias.moveToNext()) {
                    CategoriaIngrediente categoria = new CategoriaIngrediente();
                    categoria.setIdCategoriaIngrediente(ingrediente.getIdCategoriaIngrediente());
                    categoria.setNombre(cursorCategorias.getString(cursorCategorias.getColumnIndex("Nombre")));
                    categoria.setCantidad(cursorCategorias.getInt(cursorCategorias.getColumnIndex("Cantidad")));
                    categoria.setDescripcion(cursorCategorias.getString(cursorCategorias.getColumnIndex("Copy")));
                    // If the Id lookup ever returned more than one row, put keeps the last one.
                    mapCategoriasIngredientes.put(ingrediente.getIdCategoriaIngrediente(), categoria);
                }
                cursorCategorias.close();
            }
        }

        // The result follows HashMap iteration order, not the order of the database rows, so
        // callers should not rely on category order.
        for (Map.Entry<Integer, CategoriaIngrediente> entry: mapCategoriasIngredientes.entrySet()) {
            final CategoriaIngrediente categoriaIngrediente = entry.getValue();
            final int idCategoriaIngrediente = entry.getKey();

            final List<Ingrediente> ingredientesPorCategoria = new ArrayList<>();

            // Without a scheduler, this Observable runs synchronously on the calling thread, so
            // ingredientesPorCategoria is complete before setIngredientes is called on the next
            // line.
            Observable.from(ingredientes)
                    .filter(ingrediente -> ingrediente.getIdCategoriaIngrediente() == idCategoriaIngrediente)
                    .subscribe(ingredientesPorCategoria::add);

            categoriaIngrediente.setIngredientes(ingredientesPorCategoria);
            categorias.add(categoriaIngrediente);
        }

        close();
        cursorIngredientes.close();
        return categorias;
    }

    /**
     * Works the same way as getFeatures, but over the complement tables. Each complement becomes
     * an Ingrediente with price 0, no default and no selection, and its icon comes from Imagen.
     * Complements whose category row is missing are left out, and category order follows the
     * HashMap.
     */
    public List<CategoriaIngrediente> getComplementos(int idProducto) {
        List<CategoriaIngrediente> categoriasComplementos = new ArrayList<>();
        HashMap<Integer, CategoriaIngrediente> mapCategoriasComplementos = new HashMap<>();

        open();
        Cursor cursorIngredientes = database.query("VIP_Complemento,VIP_Rel_Producto_Complemento",
                null, "VIP_Complemento.Id=VIP_Rel_Producto_Complemento.IdComplemento AND IdProducto= ?",
                new String[]{Integer.toString(idProducto)},
                null, null, null);

        List<Ingrediente> ingredientes = new ArrayList<>();
        for (cursorIngredientes.moveToFirst(); !cursorIngredientes.isAfterLast(); cursorIngredientes.moveToNext()) {

            Ingrediente ingrediente = new Ingrediente();
            ingrediente.setIdIngrediente(cursorIngredientes.getInt(cursorIngredientes.getColumnIndex("IdComplemento")));
            ingrediente.setIdCategoriaIngrediente(cursorIngredientes.getInt(cursorIngredientes.getColumnIndex("IdCategoriaComplemento")));
            ingrediente.setNombre(cursorIngredientes.getString(cursorIngredientes.getColumnIndex("Nombre")));
            ingrediente.setPrecio(0d);
            ingrediente.setIcono(cursorIngredientes.getString(cursorIngredientes.getColumnIndex("Imagen")));
            ingrediente.setDefault(false);
            ingrediente.setSelected(false);
            ingrediente.setColor(cursorIngredientes.getString(cursorIngredientes.getColumnIndex("Color")));

            ingredientes.add(ingrediente);

            if (!mapCategoriasComplementos.containsKey(ingrediente.getIdCategoriaIngrediente())) {
                Cursor cursorCategorias = database.query("VIP_Categoria_Complemento", null,
                        "Id= ?",
                        new String[]{Integer.toString(ingrediente.getIdCategoriaIngrediente())},
                        null, null, null);
                for (cursorCategorias.moveToFirst(); !cursorCategorias.isAfterLast(); cursorCategorias.moveToNext()) {
                    CategoriaIngrediente categoria = new CategoriaIngrediente();
                    categoria.setIdCategoriaIngrediente(ingrediente.getIdCategoriaIngrediente());
                    categoria.setNombre(cursorCategorias.getString(cursorCategorias.getColumnIndex("Nombre")));
                    categoria.setCantidad(cursorCategorias.getInt(cursorCategorias.getColumnIndex("Cantidad")));
                    categoria.setDescripcion(cursorCategorias.getString(cursorCategorias.getColumnIndex("Copy")));
                    mapCategoriasComplementos.put(ingrediente.getIdCategoriaIngrediente(), categoria);
                }
                cursorCategorias.close();
            }
        }

        for (Map.Entry<Integer, CategoriaIngrediente> entry: mapCategoriasComplementos.entrySet()) {
            final CategoriaIngrediente categoriaComplemento = entry.getValue();
            final int idCategoriaComplemento = entry.getKey();
            final List<Ingrediente> ingredientesPorCategoria = new ArrayList<>();

            Observable.from(ingredientes)
                    .filter(ingrediente -> ingrediente.getIdCategoriaIngrediente() == idCategoriaComplemento)
                    .subscribe(ingredientesPorCategoria::add);

            categoriaComplemento.setIngredientes(ingredientesPorCategoria);
            categoriasComplementos.add(categoriaComplemento);
        }

        close();
        cursorIngredientes.close();
        return categoriasComplementos;
    }

    /**
     * Lists a product's extras through the relation table. The id is read from the relation's
     * IdExtra column, which the WHERE clause equates with VIP_Extras.Id.
     */
    public List<ExtraAlimentos> getExtras(int idProducto) {

        List<ExtraAlimentos> extras = new ArrayList<>();
        Cursor cursor;
        open();
        cursor = database.query("VIP_Extras,VIP_Rel_Producto_Extras",
                null, "VIP_Extras.Id=IdExtra AND VIP_Rel_Producto_Extras.IdProducto= ?",
                new String[]{Integer.toString(idProducto)},
                null, null, null);

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            ExtraAlimentos extra = new ExtraAlimentos();
            extra.setId(cursor.getInt(cursor.getColumnIndex("IdExtra")));
            extra.setNombre(cursor.getString(cursor.getColumnIndex("Nombre")));
            extra.setPrecio(cursor.getDouble(cursor.getColumnIndex("Precio")));
            extras.add(extra);

        }

        close();
        cursor.close();

        return extras;
    }

    /**
     * Returns true when at least one suggestion row exists for the product. On an empty cursor,
     * moveToFirst leaves it after the last row, so hasRows is false.
     */
    public boolean hasSugerencias(int idProducto) {
        open();
        Cursor cursor = database.query("VIP_Sugerencia", null,
                "IdProducto= ?",
                new String[]{Integer.toString(idProducto)},
                null,
                null, null);

        cursor.moveToFirst();
        boolean hasRows = !cursor.isAfterLast();
        close();
        cursor.close();

        return hasRows;
    }

    /**
     * Collects the suggested product ids first and then loads each product with getProducto.
     * Results follow database row order. An id with no product row yields an empty Producto
     * instead of being skipped, and hidden products are included.
     */
    public List<Producto> getSugerencias(int idProducto) {
        List<Producto> productosSugeridos = new ArrayList<>();
        open();
        Cursor cursor = database.query("VIP_Sugerencia", null,
                "IdProducto= ?",
                new String[]{Integer.toString(idProducto)},
                null,
                null, null);

        List<Integer> idsSugerencias = new ArrayList<>();
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            int idProductoSugerencia = cursor.getInt(cursor.getColumnIndex("IdProductoSugerencia"));
            idsSugerencias.add(idProductoSugerencia);
        }

        // The handle must be closed before the loop, because each getProducto call runs its own
        // open() and close() on the same database field.
        close();
        cursor.close();

        for (int idProductoSugerencia : idsSugerencias) {
            Producto productoSugerido = getProducto(idProductoSugerencia);
            productosSugeridos.add(productoSugerido);
        }

        return productosSugeridos;
    }

    /**
     * Returns true when the product has any row in the combo relation, which getCategoriasCombo
     * reads in full.
     */
    public boolean isCombo(int idProducto) {
        boolean isCombo = false;
        open();
        Cursor cursor = database.query("VIP_Rel_Producto_Categoria_Combo", null,
                "IdProducto= ?",
                new String[]{Integer.toString(idProducto)},
                null,
                null, null);

        if(cursor.moveToFirst()) {
            isCombo = true;
        }

        close();
        cursor.close();
        return isCombo;
    }

    /**
     * Returns one CategoriaCombo per relation row for the product. Each one carries the combo
     * category, size, quantity and copy text for that slot of the combo.
     */
    public List<CategoriaCombo> getCategoriasCombo(int idProducto) {

        List<CategoriaCombo> categoriasCombo = new ArrayList<>();
        Cursor cursor;
        open();
        cursor = database.query("VIP_Rel_Producto_Categoria_Combo",
                null, "IdProducto= ?",
                new String[]{Integer.toString(idProducto)},
                null, null, null);

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

            CategoriaCombo categoriaCombo = new CategoriaCombo();
            categoriaCombo.setIdProducto(cursor.getInt(cursor.getColumnIndex("IdProducto")));
            categoriaCombo.setIdCategoriaCombo(cursor.getInt(cursor.getColumnIndex("IdCategoriaCombo")));
            categoriaCombo.setIdTamanio(cursor.getInt(cursor.getColumnIndex("IdTamanio")));
            categoriaCombo.setCantidad(cursor.getInt(cursor.getColumnIndex("Cantidad")));
            categoriaCombo.setCopy(cursor.getString(cursor.getColumnIndex("Copy")));
            categoriasCombo.add(categoriaCombo);
        }

        close();
        cursor.close();

        return categoriasCombo;

    }

    /**
     * Lists the products in a combo category through an implicit join with no EsVisible filter.
     * The id is read from IdProducto, which the WHERE clause equates with VIP_Producto.Id.
     */
    public List<Producto> getProductosCategoriaCombo(int idCategoria) {

        List<Producto> productos = new ArrayList<>();
        Cursor cursor;
        open();
        cursor = database.query("VIP_ProductoCombo,VIP_Producto",
                null, "VIP_Producto.Id=IdProducto AND VIP_ProductoCombo.IdCategoriaCombo= ?",
                new String[]{Integer.toString(idCategoria)},
                null, null, null);

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            Producto producto = new Producto();
            producto.setId(cursor.getInt(cursor.getColumnIndex("IdProducto")));
            producto.setIdCategoria(cursor.getInt(cursor.getColumnIndex("IdCategoria")));
            producto.setSku(cursor.getString(cursor.getColumnIndex("HOPK")));
            producto.setNombre(cursor.getString(cursor.getColumnIndex("Nombre")));
            producto.setNombreCompleto(cursor.getString(cursor.getColumnIndex("NombreCompleto")));
            producto.setDescripcion(cursor.getString(cursor.getColumnIndex("Descripcion")));
            producto.setImagen(cursor.getString(cursor.getColumnIndex("Imagen")));
            producto.setPrecio(cursor.getDouble(cursor.getColumnIndex("Precio")));
            producto.setOrden(cursor.getInt(cursor.getColumnIndex("Orden")));
            producto.setEsVisible(cursor.getInt(cursor.getColumnIndex("EsVisible")) == 1);
            producto.setEsDestacado(cursor.getInt(cursor.getColumnIndex("EsDestacado")) == 1);
            productos.add(producto);
        }

        close();
        cursor.close();

        return productos;

    }

    public String getVersion() {
        return "";
    }

    /**
     * Searches names within the descendants of idCategoria; the category itself is not in the
     * list. A category with no descendants produces "IN ()", which SQLite accepts and which
     * matches no row, so the result is empty. The ids come from the database as integers, so the
     * IN list contains only digits and commas.
     */
    public List<Producto> buscar(int idCategoria, String querySearch) {
        List<Producto> productos = new ArrayList<>();
        // This call must come before open() below, because getIdsSubcategorias runs its own open()
        // and close() and would close a handle opened here first.
        List<Integer> idsSubCategorias = getIdsSubcategorias(idCategoria);
        String idsSubcategoriasString = TextUtils.join(",", idsSubCategorias);
        // The term is wrapped in % on both sides, so any substring matches in Nombre or
        // NombreCompleto. A % or _ inside querySearch also acts as a wildcard. SQLite's LIKE
        // ignores case for ASCII letters only.
        String[] values = {"%" + querySearch + "%", "%" + querySearch + "%"};

        open();
        Cursor cursor = database.query("VIP_Producto", DBContract.Productos.COLUMNAS,
                "(Nombre LIKE ? OR NombreCompleto LIKE ? ) AND IdCategoria IN (" + idsSubcategoriasString + ") AND EsVisible = 1",
                values,
                null, null, "Orden ASC");

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

            Producto producto = new Producto();
            producto.setId(cursor.getInt(cursor.getColumnIndex("Id")));
            producto.setIdCategoria(cursor.getInt(cursor.getColumnIndex("IdCategoria")));
            producto.setSku(cursor.getString(cursor.getColumnIndex("HOPK")));
            producto.setNombre(cursor.getString(cursor.getColumnIndex("Nombre")));
            producto.setNombreCompleto(cursor.getString(cursor.getColumnIndex("NombreCompleto")));
            producto.setDescripcion(cursor.getString(cursor.getColumnIndex("Descripcion")));
            producto.setImagen(cursor.getString(cursor.getColumnIndex("Imagen")));
            producto.setPrecio(cursor.getDouble(cursor.getColumnIndex("Precio")));
            producto.setOrden(cursor.getInt(cursor.getColumnIndex("Orden")));
            producto.setEsVisible(cursor.getInt(cursor.getColumnIndex("EsVisible")) == 1);
            producto.setEsDestacado(cursor.getInt(cursor.getColumnIndex("EsDestacado")) == 1);
            productos.add(producto);
        }

        close();
        cursor.close();
        return productos;
    }

    /**
     * Runs the same visible-only substring search over the whole catalog, without restricting by
     * category, sorted by Orden.
     */
    public List<Producto> buscar(String querySearch) {
        List<Producto> productos = new ArrayList<>();
        open();
        String[] values = {"%" + querySearch + "%", "%" + querySearch + "%"};
        Cursor cursor = database.query("VIP_Producto", DBContract.Productos.COLUMNAS,
                "(Nombre LIKE ? OR NombreCompleto LIKE ? ) AND EsVisible = 1",
                values,
                null, null, "Orden ASC");

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

            Producto producto = new Producto();
            producto.setId(cursor.getInt(cursor.getColumnIndex("Id")));
            producto.setIdCategoria(cursor.getInt(cursor.getColumnIndex("IdCategoria")));
            producto.setSku(cursor.getString(cursor.getColumnIndex("HOPK")));
            producto.setNombre(cursor.getString(cursor.getColumnIndex("Nombre")));
            producto.setNombreCompleto(cursor.getString(cursor.getColumnIndex("NombreCompleto")));
            producto.setDescripcion(cursor.getString(cursor.getColumnIndex("Descripcion")));
            producto.setImagen(cursor.getString(cursor.getColumnIndex("Imagen")));
            producto.setPrecio(cursor.getDouble(cursor.getColumnIndex("Precio")));
            producto.setOrden(cursor.getInt(cursor.getColumnIndex("Orden")));
            producto.setEsVisible(cursor.getInt(cursor.getColumnIndex("EsVisible")) == 1);
            producto.setEsDestacado(cursor.getInt(cursor.getColumnIndex("EsDestacado")) == 1);
            productos.add(producto);
        }

        close();
        cursor.close();
        return productos;
    }

    /**
     * Returns every descendant id in depth-first preorder, each child followed by its own
     * descendants. For example, if root 1 has children 2 and 3 and category 2 has child 4, the
     * result is [2, 4, 3]. The cursor is read and closed before the recursion, because each
     * recursive call replaces and closes the shared handle. An IdPadre cycle in the data would
     * make the recursion never end.
     */
    private List<Integer> getIdsSubcategorias(int idCategoriaPadre) {
        List<Integer> categorias = new ArrayList<>();
        open();
        Cursor cursor = database.query("VIP_CategoriaProducto", DBContract.CategoriasProductos.COLUMNAS,
                "IdPadre = ?",
                new String[]{Integer.toString(idCategoriaPadre)},
                null,
                null,
                "Orden ASC");

        List<Integer> hijos = new ArrayList<>();
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            int idCategoria = cursor.getInt(cursor.getColumnIndex("Id"));
            hijos.add(idCategoria);
        }

        close();
        cursor.close();

        for (int idCategoria : hijos) {
            categorias.add(idCategoria);
            List<Integer> subcategorias = getIdsSubcategorias(idCategoria);
            if(!subcategorias.isEmpty()) {
                categorias.addAll(subcategorias);
            }
        }
        return categorias;
    }

    /**
     * Returns the category's parent id as a string when IdPadre is nonzero; for example, IdPadre 3
     * gives "3". When IdPadre is 0, it returns the category's Clave if that is not empty. It
     * returns null when Clave is empty or when no row has this Id.
     */
    public String getClaveCategoria(int idCategoriaProducto) {
        String claveCategoria = null;

        open();
        String queryP = "Select IdPadre,Clave from VIP_CategoriaProducto where Id='" + idCategoriaProducto + "'";
        Cursor cursor = database.rawQuery(queryP, null);

        // moveToFirst runs before the count check, and the getters are only reached when at least
        // one row exists. Only the first row is read.
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            int id = cursor.getInt(0);
            String categoria = cursor.getString(1);

            if (id != 0) {
                claveCategoria = id + "";
            } else if (id != -1 && !TextUtils.isEmpty(categoria)) {
                claveCategoria = categoria;
            }
        }

        close();
        cursor.close();

        return claveCategoria;
    }

}
