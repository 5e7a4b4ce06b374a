package com.ia.alimentoscinepolis.ui.productos;

import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Presentation model of the product list; the list itself arrives through the view.
 */
public class ProductosModel extends BaseBean {
}
