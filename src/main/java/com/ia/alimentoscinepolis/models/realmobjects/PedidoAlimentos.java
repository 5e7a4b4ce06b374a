/*
 * Realm-persisted food order record: a detail string, a nested DatosEntregaRealm, a confirmation
 * code, a fecha string, a tipoCinema string and a datetime string. Public accessors delegate to
 * the realmGet$/realmSet$ proxy methods, which act on the fields directly. Delivery data goes in
 * as a Delivery and comes out as a DatosEntregaRealm, because the setter converts it on the way
 * in. There is no explicit constructor, so Java supplies the no-argument one and every field
 * starts null.
 */
package com.ia.alimentoscinepolis.models.realmobjects;

import com.ia.alimentoscinepolis.ui.compra.models.Delivery;

import io.realm.PedidoAlimentosRealmProxyInterface;
import io.realm.RealmObject;

import java.io.Serializable;

public class PedidoAlimentos extends RealmObject implements Serializable, PedidoAlimentosRealmProxyInterface {

    /**
     * Order details are kept as one opaque String; this class does not parse it.
     */
    private String detalleAlimentos;
    private DatosEntregaRealm datosEntrega;
    private String codigoConfirmacion;
    private String fecha;
    private String tipoCinema;
    private String datetime;

    public String getDetalleAlimentos() {
        return realmGet$detalleAlimentos();
    }

    public void setDetalleAlimentos(String detalleAlimentos) {
        realmSet$detalleAlimentos(detalleAlimentos);
    }

    public DatosEntregaRealm getDatosEntrega() {
        return realmGet$datosEntrega();
    }

    /**
     * Each call builds a fresh DatosEntregaRealm from entrega and replaces the stored reference,
     * so getDatosEntrega never returns the Delivery itself. A null entrega throws
     * NullPointerException inside the DatosEntregaRealm constructor.
     */
    public void setDatosEntrega(Delivery entrega) {
        realmSet$datosEntrega(new DatosEntregaRealm(entrega));
    }

    public String getCodigoConfirmacion() {
        return realmGet$codigoConfirmacion();
    }

    public void setCodigoConfirmacion(String codigoConfirmacion) {
        realmSet$codigoConfirmacion(codigoConfirmacion);
    }

    public String getFecha() {
        return realmGet$fecha();
    }

    public void setFecha(String fecha) {
        realmSet$fecha(fecha);
    }

    public String getDatetime() {
        return realmGet$datetime();
    }

    /**
     * The argument is named hora but is stored in datetime; fecha and datetime are separate
     * strings and neither is derived from the other.
     */
    public void setDatetime(String hora) {
        realmSet$datetime(hora);
    }

    public String getTipoCinema() {
        return realmGet$tipoCinema();
    }

    public void setTipoCinema(String tipoCinema) {
        realmSet$tipoCinema(tipoCinema);
    }

    @Override
    public String realmGet$detalleAlimentos() {
        return detalleAlimentos;
    }

    @Override
    public void realmSet$detalleAlimentos(String detalleAlimentos) {
        this.detalleAlimentos = detalleAlimentos;
    }

    /**
     * Proxy accessors are plain field reads and writes, and the setter here takes the
     * already-converted DatosEntregaRealm.
     */
    @Override
    public DatosEntregaRealm realmGet$datosEntrega() {
        return datosEntrega;
    }

    @Override
    public void realmSet$datosEntrega(DatosEntregaRealm datosEntrega) {
        this.datosEntrega = datosEntrega;
    }

    @Override
    public String realmGet$codigoConfirmacion() {
        return codigoConfirmacion;
    }

    @Override
    public void realmSet$codigoConfirmacion(String codigoConfirmacion) {
        this.codigoConfirmacion = codigoConfirmacion;
    }

    @Override
    public String realmGet$fecha() {
        return fecha;
    }

    @Override
    public void realmSet$fecha(String fecha) {
        this.fecha = fecha;
    }

    @Override
    public String realmGet$tipoCinema() {
        return tipoCinema;
    }

    @Override
    public void realmSet$tipoCinema(String tipoCinema) {
        this.tipoCinema = tipoCinema;
    }

    @Override
    public String realmGet$datetime() {
        return datetime;
    }

    @Override
    public void realmSet$datetime(String hora) {
        this.datetime = hora;
    }
}
