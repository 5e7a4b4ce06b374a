package com.ia.alimentoscinepolis.base;

import java.io.Serializable;

/**
 * Root of the model beans of both modules: it makes them Serializable, so they can travel in
 * Intents and Bundles and serve as MVP presentation models.
 */
public class BaseBean implements Serializable {
}
