/*
 * Declares an empty class with no fields or methods.
 */
package es.lorlavan.wspetitions.comun;

public class PetitionMarker {

}
