/*
 * Holds a signing result as three plain strings: the signed string, a result code and a
 * description. Each starts empty, and its setter replaces it unchanged.
 */
package es.lorlavan.wspetitions.comun;

public class IAPetitionSignMessageResponse {

    private String cadenaFirmada;
    private String code;
    private String desc;

    public IAPetitionSignMessageResponse() {
        this.cadenaFirmada = "";
        this.code = "";
        this.desc = "";
    }

    public String getCadenaFirmada() {
        return this.cadenaFirmada;
    }

    public String getCode() {
        return this.code;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setCadenaFirmada(String firma) {
        this.cadenaFirmada = firma;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
