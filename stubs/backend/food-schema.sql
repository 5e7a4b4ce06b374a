-- Schema of the food-menu SQLite file served by the replacement server (stubs/backend): the VIP_* tables DBHelper reads.
CREATE TABLE android_metadata (locale TEXT);
CREATE TABLE VIP_CategoriaProducto (Id INTEGER PRIMARY KEY, IdPadre INTEGER NOT NULL DEFAULT 0, Nombre TEXT, Orden INTEGER, Clave TEXT, Imagen TEXT);
CREATE TABLE VIP_Producto (Id INTEGER PRIMARY KEY, IdCategoria INTEGER, HOPK TEXT, Nombre TEXT, NombreCompleto TEXT, Imagen TEXT, IdProductoUpsale INTEGER, Descripcion TEXT, Precio REAL, EsVisible INTEGER, EsDestacado INTEGER, Orden INTEGER);
CREATE TABLE VIP_Tamanios (Id INTEGER PRIMARY KEY, Nombre TEXT, Precio REAL, Icono TEXT, "Default" INTEGER);
CREATE TABLE VIP_Rel_Producto_Tamanio (Id INTEGER PRIMARY KEY, IdProducto INTEGER, IdTamanio INTEGER, Precio REAL, IdTamanioUpsale INTEGER, Copy TEXT, Imagen TEXT);
CREATE TABLE VIP_CategoriaIngrediente (Id INTEGER PRIMARY KEY, Nombre TEXT, CantidadIngredientes INTEGER, Copy TEXT);
CREATE TABLE VIP_Ingrediente (Id INTEGER PRIMARY KEY, IdCategoriaIngrediente INTEGER, Nombre TEXT, Precio REAL, Icono TEXT, "Default" INTEGER, Color TEXT);
CREATE TABLE VIP_Rel_Producto_CategoriaIngrediente (Id INTEGER PRIMARY KEY, IdProducto INTEGER, IdCategoriaIngrediente INTEGER);
CREATE TABLE VIP_Rel_Producto_Ingrediente (IdProducto INTEGER, IdIngrediente INTEGER);
CREATE TABLE VIP_Categoria_Feature (Id INTEGER PRIMARY KEY, Nombre TEXT, Cantidad INTEGER, Copy TEXT);
CREATE TABLE VIP_Feature (Id INTEGER PRIMARY KEY, IdCatFeature INTEGER, Nombre TEXT, Codigo TEXT, Color TEXT);
CREATE TABLE VIP_Rel_Producto_Feature (Id INTEGER PRIMARY KEY, IdProducto INTEGER, IdFeature INTEGER);
CREATE TABLE VIP_Categoria_Complemento (Id INTEGER PRIMARY KEY, Nombre TEXT, Cantidad INTEGER, Copy TEXT, IdTipoCatalogo INTEGER);
CREATE TABLE VIP_Complemento (Id INTEGER PRIMARY KEY, Nombre TEXT, Activo INTEGER, Color TEXT, Clave TEXT, IdCategoriaComplemento INTEGER, Imagen TEXT);
CREATE TABLE VIP_Rel_Producto_Complemento (Id INTEGER PRIMARY KEY, IdProducto INTEGER, IdComplemento INTEGER);
CREATE TABLE VIP_Extras (Id INTEGER PRIMARY KEY, Nombre TEXT, Precio REAL);
CREATE TABLE VIP_Rel_Producto_Extras (Id INTEGER PRIMARY KEY, IdProducto INTEGER, IdExtra INTEGER);
CREATE TABLE VIP_Sugerencia (Id INTEGER PRIMARY KEY, IdProducto INTEGER, IdProductoSugerencia INTEGER);
CREATE TABLE VIP_ProductoCombo (Id INTEGER PRIMARY KEY, IdProducto INTEGER, IdCategoriaCombo INTEGER);
CREATE TABLE VIP_Rel_Producto_Categoria_Combo (Id INTEGER PRIMARY KEY, IdProducto INTEGER, IdCategoriaCombo INTEGER, Cantidad INTEGER, IdTamanio INTEGER, Copy TEXT);
-- which products each cinema sells and at what price (read by the server, dropped from the served file)
CREATE TABLE Oferta_Cine (VistaId TEXT, IdProducto INTEGER, Precio REAL);
