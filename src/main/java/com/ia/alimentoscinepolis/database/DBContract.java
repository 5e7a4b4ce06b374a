/*
 * Names the SQLite tables and their columns as string constants, with one abstract nested class
 * per table. Each class holds TABLE_NAME, one constant per column and a COLUMNAS array that lists
 * column names in a fixed order. Nothing here runs SQL; the values only matter where queries are
 * built from them, so every constant must equal the real table or column name in the database.
 * When a COLUMNAS array is passed as a query projection, the cursor returns the columns in array
 * order. Several tables tie rows together through IdProducto and other Id columns. Implementing
 * BaseColumns brings in the inherited _ID and _COUNT constants, which are separate from the Id
 * columns declared here.
 */
package com.ia.alimentoscinepolis.database;

import android.provider.BaseColumns;

/**
 * <p>
 * DBContract.java</p>
 * <p>
 * <p/>
 * <p>Clase que almacena las tablas y sus respectivos atributos para poder crear la consulta
 * en SQLite.</p>
 */
class DBContract {

    /////////////////////////////////////////////////////////// CATEGORIA_PRODUCTO
    abstract static class CategoriasProductos implements BaseColumns {
        /**
         * Category table with six columns, all listed in COLUMNAS in declaration order; Imagen has
         * no index note but sits at position 5.
         */
        static final String TABLE_NAME = "VIP_CategoriaProducto";
        static final String ID = "Id";
        static final String ID_PADRE = "IdPadre";
        static final String NOMBRE = "Nombre";
        static final String ORDEN = "Orden";
        static final String CLAVE = "Clave";
        static final String IMAGEN = "Imagen";

        /**
         * The trailing numbers record each name's position, so inserting, removing or reordering
         * an entry shifts every later position, and any code that reads a cursor by position must
         * change with it.
         */
        public static final String[] COLUMNAS = {
                ID,                  // 0
                ID_PADRE,            // 1
                NOMBRE,              // 2
                ORDEN,               // 3
                CLAVE,               // 4
                IMAGEN

        };
    }

    ///////////////////////////////////////////////////////////// PRODUCTO
    abstract static class Productos implements BaseColumns {
        /**
         * Product table; the SKU constant holds the column name HOPK, so a search of the schema
         * for SKU finds nothing and the column string must be used instead.
         */
        static final String TABLE_NAME = "VIP_Producto";
        static final String ID = "Id";
        static final String ID_CATEGORIA = "IdCategoria";
        static final String SKU = "HOPK";
        static final String NOMBRE = "Nombre";
        static final String NOMBRE_COMPLETO = "NombreCompleto";
        static final String IMAGEN = "Imagen";
        static final String PRODUCTO_UPSALE = "IdProductoUpsale";
        static final String DESCRIPCION = "Descripcion";
        static final String PRECIO = "Precio";
        static final String ES_VISIBLE = "EsVisible";
        static final String ES_DESTACADO = "EsDestacado";
        static final String ORDEN = "Orden";

        /**
         * All twelve constants appear in declaration order, from Id at 0 to Orden at 11, so the
         * index notes match the array.
         */
        public static final String[] COLUMNAS = {
                ID,                  // 0
                ID_CATEGORIA,        // 1
                SKU,                 // 2
                NOMBRE,              // 3
                NOMBRE_COMPLETO,     // 4
                IMAGEN,              // 5
                PRODUCTO_UPSALE,     // 6
                DESCRIPCION,         // 7
                PRECIO,              // 8
                ES_VISIBLE,          // 9
                ES_DESTACADO,        // 10
                ORDEN                // 11
        };
    }

    /////////////////////////////////////////////////////////// TAMANIOS
    abstract static class Tamanios implements BaseColumns {
        /**
         * Size table; ID and PRECIO carry the table name as a prefix, e.g. TABLE_NAME + ".Id"
         * gives "VIP_Tamanios.Id", which tells them apart from the Id and Precio columns of
         * VIP_Rel_Producto_Tamanio when one query reads both tables, while NOMBRE, ICONO and
         * DEFAULT stay bare.
         */
        static final String TABLE_NAME = "VIP_Tamanios";
        /**
         * The dotted form belongs in query text such as a select list or a join condition; a plain
         * column list, as in an insert, takes bare names only.
         */
        static final String ID = TABLE_NAME + ".Id";
        static final String NOMBRE = "Nombre";
        static final String PRECIO = TABLE_NAME + ".Precio";
        static final String ICONO = "Icono";
        static final String DEFAULT = "Default";


        /**
         * All five constants in declaration order, so with this projection a cursor gives Id at 0
         * and Precio at 2.
         */
        public static final String[] COLUMNAS = {
                ID,         // 0
                NOMBRE,     // 1
                PRECIO,     // 2
                ICONO,      // 3
                DEFAULT     // 4
        };
    }

    /////////////////////////////////////////////////////////// PRODUCTO_TAMANIOS
    abstract static class ProductosTamanios implements BaseColumns {
        /**
         * Link table between products and sizes; its Id and Precio are qualified in the same way,
         * giving "VIP_Rel_Producto_Tamanio.Id" and "VIP_Rel_Producto_Tamanio.Precio".
         */
        static final String TABLE_NAME = "VIP_Rel_Producto_Tamanio";
        static final String ID = TABLE_NAME + ".Id";
        static final String ID_PRODUCTO = "IdProducto";
        static final String ID_TAMANIO = "IdTamanio";
        static final String ID_TAMANIO_UPSALE = "IdTamanioUpsale";
        static final String PRECIO = TABLE_NAME + ".Precio";
        static final String COPY = "Copy";
        static final String IMAGEN = "Imagen";

        /**
         * The order here differs from the declarations: Precio comes at 3, ahead of
         * IdTamanioUpsale at 4, and Imagen is not in the array, so a projection built from it
         * returns no Imagen column.
         */
        public static final String[] COLUMNAS = {
                ID,                // 0
                ID_PRODUCTO,       // 1
                ID_TAMANIO,        // 2
                PRECIO,            // 3
                ID_TAMANIO_UPSALE, // 4
                COPY,              // 5
        };
    }

    /////////////////////////////////////////////////////////// ____________ PRODUCTO_CATEGORIA_INGREDIENTES
    abstract static class ProductoCategoriaIngredientes implements BaseColumns {
        /**
         * Link table with three columns; IdCategoriaIngrediente is the same bare string used in
         * VIP_Ingrediente, so a query that reads both tables must prefix it with a table name.
         */
        static final String TABLE_NAME = "VIP_Rel_Producto_CategoriaIngrediente";
        static final String ID = "Id";
        static final String ID_PRODUCTO = "IdProducto";
        static final String ID_CATEGORIA_INGREDIENTE = "IdCategoriaIngrediente";

        /**
         * The trailing comma is allowed in a Java array initializer and adds no element, so the
         * array has three entries.
         */
        public static final String[] COLUMNAS = {
                ID,                             // 0
                ID_PRODUCTO,                    // 1
                ID_CATEGORIA_INGREDIENTE,       // 2
        };
    }

    /////////////////////////////////////////////////////////// PRODUCTO_INGREDIENTES
    abstract static class ProductoIngredientes implements BaseColumns {
        /**
         * Unlike the other link tables it declares no Id, so its two columns, IdProducto and
         * IdIngrediente, are the whole row as far as this class goes.
         */
        static final String TABLE_NAME = "VIP_Rel_Producto_Ingrediente";
        static final String ID_PRODUCTO = "IdProducto";
        static final String ID_INGREDIENTE = "IdIngrediente";

        public static final String[] COLUMNAS = {
                ID_PRODUCTO,        // 0
                ID_INGREDIENTE,     // 1
        };
    }

    /////////////////////////////////////////////////////////// ___________ CATEGORIAS_INGREDIENTES
    abstract static class CategoriasIngredientes implements BaseColumns {
        /**
         * Ingredient category table; Copy is a column name shared with four other tables here,
         * always as the bare string "Copy".
         */
        static final String TABLE_NAME = "VIP_CategoriaIngrediente";
        static final String ID = "Id";
        static final String NOMBRE = "Nombre";
        static final String CANTIDAD_INGREDIENTES = "CantidadIngredientes";
        static final String COPY = "Copy";

        public static final String[] COLUMNAS = {
                ID,                          // 0
                NOMBRE,                      // 1
                CANTIDAD_INGREDIENTES,       // 2
                COPY                         // 3
        };
    }

    /////////////////////////////////////////////////////////// _______________ INGREDIENTES
    abstract static class Ingredientes implements BaseColumns {
        /**
         * Ingredient table with seven columns, all in COLUMNAS in declaration order, with Color
         * last at 6.
         */
        static final String TABLE_NAME = "VIP_Ingrediente";
        static final String ID = "Id";
        static final String ID_CATEGORIA_INGREDIENTE = "IdCategoriaIngrediente";
        static final String NOMBRE = "Nombre";
        static final String PRECIO = "Precio";
        static final String ICONO = "Icono";
        static final String DEFAULT = "Default";
        static final String COLOR = "Color";

        public static final String[] COLUMNAS = {
                ID,                              // 0
                ID_CATEGORIA_INGREDIENTE,        // 1
                NOMBRE,                          // 2
                PRECIO,                          // 3
                ICONO,                           // 4
                DEFAULT,                         // 5
                COLOR                            // 6
        };
    }

    /////////////////////////////////////////////////////////// ____________ PRODUCTO_FEATURES
    abstract static class ProductosFeatures implements BaseColumns {
        /**
         * Link table that pairs a product with a feature through IdProducto and IdFeature.
         */
        static final String TABLE_NAME = "VIP_Rel_Producto_Feature";
        static final String ID = "Id";
        static final String ID_PRODUCTO = "IdProducto";
        static final String ID_FEATURE = "IdFeature";

        public static final String[] COLUMNAS = {
                ID,                             // 0
                ID_PRODUCTO,                    // 1
                ID_FEATURE                      // 2
        };
    }

    /////////////////////////////////////////////////////////// ________________ CATEGORIAS_FEATURES
    abstract static class CategoriasFeatures implements BaseColumns {
        /**
         * Feature category table with four columns, all listed in declaration order.
         */
        static final String TABLE_NAME = "VIP_Categoria_Feature";
        static final String ID = "Id";
        static final String NOMBRE = "Nombre";
        static final String CANTIDAD = "Cantidad";
        static final String COPY = "Copy";

        public static final String[] COLUMNAS = {
                ID,                          // 0
                NOMBRE,                      // 1
                CANTIDAD,                    // 2
                COPY                         // 3
        };
    }

    /////////////////////////////////////////////////////////// ______________ FEATURES
    abstract static class Features implements BaseColumns {
        /**
         * The category reference column is IdCatFeature, shorter than its constant name
         * ID_CATEGORIA_FEATURE, so schema searches need the column string.
         */
        static final String TABLE_NAME = "VIP_Feature";
        static final String ID = "Id";
        static final String ID_CATEGORIA_FEATURE = "IdCatFeature";
        static final String NOMBRE = "Nombre";
        static final String CODIGO = "Codigo";
        static final String COLOR = "Color";

        public static final String[] COLUMNAS = {
                ID,                              // 0
                ID_CATEGORIA_FEATURE,            // 1
                NOMBRE,                          // 2
                CODIGO,                          // 3
                COLOR                            // 4
        };
    }

    /////////////////////////////////////////////////////////// PRODUCTO_COMPLEMENTOS
    abstract static class ProductosComplementos implements BaseColumns {
        /**
         * Link table that pairs a product with a complement.
         */
        static final String TABLE_NAME = "VIP_Rel_Producto_Complemento";
        static final String ID = "Id";
        static final String ID_PRODUCTO = "IdProducto";
        static final String ID_COMPLEMENTO = "IdComplemento";

        public static final String[] COLUMNAS = {
                ID,                     // 0
                ID_PRODUCTO,            // 1
                ID_COMPLEMENTO          // 2
        };
    }

    /////////////////////////////////////////////////////////// CATEGORIA_COMPLEMENTOS
    abstract static class CategoriasComplementos implements BaseColumns {
        /**
         * Complement category table; ID_TIPO_CATALOGO is declared but is not in COLUMNAS, so a
         * projection from that array returns four columns, and IdTipoCatalogo has to be named
         * separately when it is needed.
         */
        static final String TABLE_NAME = "VIP_Categoria_Complemento";
        static final String ID = "Id";
        static final String NOMBRE = "Nombre";
        static final String CANTIDAD = "Cantidad";
        static final String COPY = "Copy";
        static final String ID_TIPO_CATALOGO = "IdTipoCatalogo";

        public static final String[] COLUMNAS = {
                ID,                     // 0
                NOMBRE,                 // 1
                CANTIDAD,               // 2
                COPY                    // 3
        };
    }

    /////////////////////////////////////////////////////////// COMPLEMENTOS
    abstract static class Complementos implements BaseColumns {
        /**
         * Complement table; COLUMNAS keeps declaration order, so Clave, which has no index note,
         * sits at 4 and Imagen at 6.
         */
        static final String TABLE_NAME = "VIP_Complemento";
        static final String ID = "Id";
        static final String NOMBRE = "Nombre";
        static final String ACTIVO = "Activo";
        static final String COLOR = "Color";
        static final String CLAVE = "Clave";
        static final String ID_CATEGORIA_COMPLEMENTO = "IdCategoriaComplemento";
        static final String IMAGEN = "Imagen";

        public static final String[] COLUMNAS = {
                ID,                             // 0
                NOMBRE,                         // 1
                ACTIVO,                         // 2
                COLOR,                          // 3
                CLAVE,
                ID_CATEGORIA_COMPLEMENTO,       // 5
                IMAGEN
        };
    }

    /////////////////////////////////////////////////////////// PRODUCTOS_EXTRAS
    abstract static class ProductosExtras implements BaseColumns {
        /**
         * Link table that pairs a product with an extra.
         */
        static final String TABLE_NAME = "VIP_Rel_Producto_Extras";
        static final String ID = "Id";
        static final String ID_PRODUCTO = "IdProducto";
        static final String ID_EXTRA = "IdExtra";

        public static final String[] COLUMNAS = {
                ID,                 // 0
                ID_PRODUCTO,        // 1
                ID_EXTRA,           // 2
        };
    }

    /////////////////////////////////////////////////////////// EXTRAS
    abstract static class Extras implements BaseColumns {
        /**
         * Extras table with three columns listed in declaration order.
         */
        static final String TABLE_NAME = "VIP_Extras";
        static final String ID = "Id";
        static final String NOMBRE = "Nombre";
        static final String PRECIO = "Precio";

        public static final String[] COLUMNAS = {
                ID,                     // 0
                NOMBRE,                 // 1
                PRECIO                  // 2
        };
    }

    /////////////////////////////////////////////////////////// SUGERENCIAS
    abstract static class Sugerencias implements BaseColumns {
        /**
         * Each row pairs two product Ids, IdProducto and IdProductoSugerencia; code refers to the
         * second through the constant spelled ID_PPRODUCTO_SUGERENCIA.
         */
        static final String TABLE_NAME = "VIP_Sugerencia";
        static final String ID = "Id";
        static final String ID_PRODUCTO = "IdProducto";
        static final String ID_PPRODUCTO_SUGERENCIA = "IdProductoSugerencia";

        public static final String[] COLUMNAS = {
                ID,                             // 0
                ID_PRODUCTO,                    // 1
                ID_PPRODUCTO_SUGERENCIA         // 2
        };
    }

    /////////////////////////////////////////////////////////// PRODUCTOS_COMBO
    abstract static class ProductoCombo implements BaseColumns {
        /**
         * Three columns, pairing IdProducto with IdCategoriaCombo.
         */
        static final String TABLE_NAME = "VIP_ProductoCombo";
        static final String ID = "Id";
        static final String ID_PRODUCTO = "IdProducto";
        static final String ID_CATEGORIA_COMBO = "IdCategoriaCombo";

        public static final String[] COLUMNAS = {
                ID,                             // 0
                ID_PRODUCTO,                    // 1
                ID_CATEGORIA_COMBO              // 2
        };
    }

    /////////////////////////////////////////////////////////// PRODUCTO_CATEGORIAS_COMBO
    abstract static class ProductoCategoriasCombo implements BaseColumns {
        /**
         * Six columns with no index notes: Id at 0, IdProducto 1, IdCategoriaCombo 2, Cantidad 3,
         * IdTamanio 4 and Copy 5; apart from Id, they match the fields of CategoriaCombo by name.
         */
        static final String TABLE_NAME = "VIP_Rel_Producto_Categoria_Combo";
        static final String ID = "Id";
        static final String ID_PRODUCTO = "IdProducto";
        static final String ID_CATEGORIA_COMBO = "IdCategoriaCombo";
        static final String CANTIDAD = "Cantidad";
        static final String ID_TAMANIO = "IdTamanio";
        static final String COPY = "Copy";

        public static final String[] COLUMNAS = {
                ID,
                ID_PRODUCTO,
                ID_CATEGORIA_COMBO,
                CANTIDAD,
                ID_TAMANIO,
                COPY
        };
    }
}
