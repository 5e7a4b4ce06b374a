-- Data of the food menu served by the replacement server (stubs/backend); Oferta_Cine picks each cinema's products and prices; prices in cents, as the app reads them, but ingredients' in euros (the app adds those as they are).
INSERT INTO android_metadata VALUES ('es_ES');
INSERT INTO VIP_CategoriaProducto VALUES (1, 0, 'Comida', 1, 'COMIDA', 'comida.png'), (2, 0, 'Bebidas', 2, 'BEBIDAS', 'bebidas.png'),
  (11, 1, 'Palomitas', 1, NULL, 'palomitas.png'), (12, 1, 'Nachos', 2, NULL, 'nachos.png'), (13, 1, 'Combos', 3, NULL, 'combos.png'),
  (21, 2, 'Refrescos', 1, NULL, 'refrescos.png'), (22, 2, 'Agua', 2, NULL, 'agua.png');
INSERT INTO VIP_Producto VALUES
  (1, 11, '1001', 'Palomitas', 'Palomitas saladas', 'palomitas.png', 0, 'Palomitas recién hechas', 450, 1, 1, 1),
  (2, 11, '1002', 'Palomitas dulces', 'Palomitas caramelizadas', 'palomitas-dulces.png', 0, 'Con caramelo', 500, 1, 0, 2),
  (3, 12, '1003', 'Nachos', 'Nachos con queso', 'nachos.png', 0, 'Con salsa de queso', 550, 1, 1, 1),
  (4, 21, '2001', 'Refresco', 'Refresco de cola', 'refresco.png', 0, 'Refresco con hielo', 300, 1, 1, 1),
  (5, 22, '2002', 'Agua', 'Agua mineral', 'agua.png', 0, 'Botella de 50 cl', 200, 1, 0, 1),
  (6, 13, '3001', 'Combo pareja', 'Combo pareja: palomitas y dos refrescos', 'combo.png', 0, 'Palomitas grandes y dos refrescos', 1100, 1, 1, 1);
INSERT INTO VIP_Tamanios VALUES (1, 'Pequeño', 0, 'small.png', 0), (2, 'Mediano', 0, 'medium.png', 1), (3, 'Grande', 0, 'large.png', 0);
INSERT INTO VIP_Rel_Producto_Tamanio VALUES
  (1, 1, 1, 350, 2, '¿Por 1 € más, mediano?', 'p-small.png'), (2, 1, 2, 450, 3, '¿Por 1 € más, grande?', 'p-medium.png'), (3, 1, 3, 550, 0, NULL, 'p-large.png'),
  (4, 4, 1, 250, 2, NULL, 'r-small.png'), (5, 4, 2, 300, 3, NULL, 'r-medium.png'), (6, 4, 3, 350, 0, NULL, 'r-large.png');
INSERT INTO VIP_CategoriaIngrediente VALUES (1, 'Salsas', 2, 'Elige hasta dos salsas');
INSERT INTO VIP_Ingrediente VALUES (1, 1, 'Queso', 0, 'queso.png', 1, '#FBC02D'), (2, 1, 'Guacamole', 0.5, 'guacamole.png', 0, '#7CB342'), (3, 1, 'Jalapeños', 0, 'jalapeno.png', 0, '#388E3C');
INSERT INTO VIP_Rel_Producto_CategoriaIngrediente VALUES (1, 3, 1);
INSERT INTO VIP_Rel_Producto_Ingrediente VALUES (3, 1), (3, 2), (3, 3);
INSERT INTO VIP_Categoria_Feature VALUES (1, 'Hielo', 1, '¿Con hielo?');
INSERT INTO VIP_Feature VALUES (1, 1, 'Con hielo', 'ice', '#90CAF9'), (2, 1, 'Sin hielo', 'no-ice', '#E0E0E0');
INSERT INTO VIP_Rel_Producto_Feature VALUES (1, 4, 1), (2, 4, 2);
INSERT INTO VIP_Categoria_Complemento VALUES (1, 'Sabor', 1, 'Elige el sabor', 1);
INSERT INTO VIP_Complemento VALUES (1, 'Cola', 1, '#5D4037', 'COLA', 1, 'cola.png'), (2, 'Naranja', 1, '#FB8C00', 'NARANJA', 1, 'naranja.png');
INSERT INTO VIP_Rel_Producto_Complemento VALUES (1, 4, 1), (2, 4, 2);
INSERT INTO VIP_Extras VALUES (1, 'Mantequilla extra', 50), (2, 'Queso extra', 80);
INSERT INTO VIP_Rel_Producto_Extras VALUES (1, 1, 1), (2, 3, 2);
INSERT INTO VIP_Sugerencia VALUES (1, 1, 4), (2, 3, 4);
INSERT INTO VIP_ProductoCombo VALUES (1, 1, 1), (2, 4, 2);
INSERT INTO VIP_Rel_Producto_Categoria_Combo VALUES (1, 6, 1, 1, 3, 'Palomitas grandes'), (2, 6, 2, 2, 2, 'Dos refrescos medianos');
INSERT INTO Oferta_Cine VALUES ('811', 1, 450), ('811', 2, 500), ('811', 3, 550), ('811', 4, 300), ('811', 5, 200), ('811', 6, 1100),
  ('831', 1, 400), ('831', 3, 500), ('831', 4, 280), ('831', 5, 180),
  ('813', 1, 450), ('813', 3, 550), ('813', 4, 300), ('813', 5, 200);
