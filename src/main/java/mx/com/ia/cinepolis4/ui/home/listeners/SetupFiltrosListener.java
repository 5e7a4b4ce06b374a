/*
 * Callback contract that delivers a built list of ItemFilter entries to implementers.
 */
package mx.com.ia.cinepolis4.ui.home.listeners;

import java.util.List;

import mx.com.ia.cinepolis4.ui.home.models.ItemFilter;

public interface SetupFiltrosListener {
    void onGetFiltros(List<ItemFilter> listFiltros);
}
