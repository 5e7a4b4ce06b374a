/*
 * Declares accessor pairs for five String fields and one DatosEntregaRealm field.
 */
package io.realm;

import com.ia.alimentoscinepolis.models.realmobjects.DatosEntregaRealm;

public interface PedidoAlimentosRealmProxyInterface {
    public String realmGet$tipoCinema();
    public void realmSet$tipoCinema(String value);
    /**
     * detalleAlimentos is a single String, not a list.
     */
    public String realmGet$detalleAlimentos();
    public void realmSet$detalleAlimentos(String value);
    public String realmGet$codigoConfirmacion();
    public void realmSet$codigoConfirmacion(String value);
    public String realmGet$fecha();
    public void realmSet$fecha(String value);
    public String realmGet$datetime();
    public void realmSet$datetime(String value);
    /**
     * datosEntrega holds one DatosEntregaRealm object; its setter replaces that link as a whole.
     */
    public DatosEntregaRealm realmGet$datosEntrega();
    public void realmSet$datosEntrega(DatosEntregaRealm value);
}
