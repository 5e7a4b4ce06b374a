/*
 * View contract for the product screen, adding nothing to BaseMvpView.
 */
package com.ia.alimentoscinepolis.ui.productos2;

import com.ia.alimentoscinepolis.base.BaseMvpView;

public interface ProductoView extends BaseMvpView {
}
