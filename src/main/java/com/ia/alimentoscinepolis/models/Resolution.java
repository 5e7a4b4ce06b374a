/*
 * Three levels, SMALL, MEDIUM and LARGE, with ordinals 0 to 2.
 */
package com.ia.alimentoscinepolis.models;

public enum Resolution {
    SMALL, MEDIUM, LARGE;
}
