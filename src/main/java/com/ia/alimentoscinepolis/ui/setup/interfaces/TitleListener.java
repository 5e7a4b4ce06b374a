package com.ia.alimentoscinepolis.ui.setup.interfaces;

/**
 * Implemented by the host of AlimentosFragment, which updates its title for the food section.
 */
public interface TitleListener {
    void updateTitleAlimentos();
}
