/*
 * Request type for folio calls; it declares no fields or methods.
 */
package mx.com.ia.cinepolis4.ui.folio.models;

public class FolioRequest {
}
