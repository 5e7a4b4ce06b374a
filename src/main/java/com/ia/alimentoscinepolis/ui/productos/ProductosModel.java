package com.ia.alimentoscinepolis.ui.productos;

import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Presentation model of the product lists. It keeps no state: the category to list comes from the
 * fragment arguments.
 */
public class ProductosModel extends BaseBean {
}
