package com.ia.alimentoscinepolis.ui.setup.interfaces;

import com.ia.alimentoscinepolis.models.Cinema;

import java.util.List;

/**
 * Implemented by the host of AlimentosFragment to receive the cinemas that sell food.
 */
public interface CinemasListener {
    void onGetCinemas(List<Cinema> cinemas);
}
