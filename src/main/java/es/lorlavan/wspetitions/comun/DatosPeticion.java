package es.lorlavan.wspetitions.comun;

/**
 * An implementation-independent model that represents a request
 * from an application client to the payment gateway.
 */
public class DatosPeticion {

    /**
     * Requerido para la autorización. Terminal asignado por la entidad.
     */
    private String DS_MERCHANT_TERMINAL = null;

    /**
     * Requerido para la autorización. Código FUC asignado al comercio.
     */
    private String DS_MERCHANT_MERCHANTCODE = null;

    /**
     * Requerido para la autorización. Importe total de la compra.
     */
    private String DS_MERCHANT_AMOUNT = null;

    /**
     * Requerido para la autorización. Número de pedido.
     */
    private String DS_MERCHANT_ORDER = null;

    /**
     * Indica si es una petición directa de autorización.
     */
    private String DS_MERCHANT_DIRECTPAYMENT = null;

    /**
     * URL del comercio.
     */
    private String DS_MERCHANT_MERCHANTURL = null;

    /**
     * Tipo de cuenta.
     */
    private String DS_MERCHANT_ACCOUNTTYPE = null;

    /**
     * Moneda del pedido. El valor 978 para pagos en euros.
     */
    private String DS_MERCHANT_CURRENCY = null;

    /**
     * Fecha de caducidad de la tarjeta.
     */
    private String DS_MERCHANT_EXPIRYDATE = null;

    /**
     * Tipo de plan.
     */
    private String DS_MERCHANT_PLANTYPE = null;

    /**
     * Identificador; el valor REQUIRED indica que se necesita el token.
     */
    private String DS_MERCHANT_IDENTIFIER = null;

    /**
     * Código de seguridad de la tarjeta.
     */
    private String DS_MERCHANT_CVV2 = null;

    /**
     * Número de cuotas del plan.
     */
    private String DS_MERCHANT_PLANINSTALLMENTSNUMBER = null;

    /**
     * Número de tarjeta.
     */
    private String DS_MERCHANT_PAN = null;

    /**
     * Grupo del comercio.
     */
    private String DS_MERCHANT_GROUP = null;

    /**
     * Tipo de transacción.
     */
    private String DS_MERCHANT_TRANSACTIONTYPE = null;

    /**
     * Descripción del producto.
     */
    private String DS_MERCHANT_PRODUCTDESCRIPTION = null;

    /**
     * The null constructor for a <code>DatosPeticion</code> object.
     */
    public DatosPeticion(){
    }

    /**
     * Sets only merchant code and terminal. Amount and order have no setters, so on an object
     * built here they stay null for its whole life.
     */
    public DatosPeticion(String merchantCode, String terminalCode) {
        DS_MERCHANT_MERCHANTCODE = merchantCode;
        DS_MERCHANT_TERMINAL = terminalCode;
    }

    /**
     * This is the only way to give a request its amount and order, because those two fields and
     * the merchant code and terminal have no setters. No value is checked, and nulls are stored as
     * passed.
     */
    public DatosPeticion(String merchantCode, String terminalCode, String amount, String orderCode) {
        DS_MERCHANT_MERCHANTCODE = merchantCode;
        DS_MERCHANT_TERMINAL = terminalCode;
        DS_MERCHANT_AMOUNT = amount;
        DS_MERCHANT_ORDER = orderCode;
    }

    public String getDS_MERCHANT_ACCOUNTTYPE() {
        return DS_MERCHANT_ACCOUNTTYPE;
    }

    /**
     * Like every setter here, this stores the value as given, null included, with no trimming or
     * validation.
     */
    public void setDS_MERCHANT_ACCOUNTTYPE(String DS_MERCHANT_ACCOUNTTYPE) {
        this.DS_MERCHANT_ACCOUNTTYPE = DS_MERCHANT_ACCOUNTTYPE;
    }

    /**
     * The amount is kept as text exactly as passed to the constructor; this class enforces no
     * numeric format or range.
     */
    public String getDS_MERCHANT_AMOUNT() {
        return DS_MERCHANT_AMOUNT;
    }

    public String getDS_MERCHANT_CURRENCY() {
        return DS_MERCHANT_CURRENCY;
    }

    public void setDS_MERCHANT_CURRENCY(String DS_MERCHANT_CURRENCY) {
        this.DS_MERCHANT_CURRENCY = DS_MERCHANT_CURRENCY;
    }

    public String getDS_MERCHANT_CVV2() {
        return DS_MERCHANT_CVV2;
    }

    public void setDS_MERCHANT_CVV2(String DS_MERCHANT_CVV2) {
        this.DS_MERCHANT_CVV2 = DS_MERCHANT_CVV2;
    }

    public String getDS_MERCHANT_DIRECTPAYMENT() {
        return DS_MERCHANT_DIRECTPAYMENT;
    }

    public void setDS_MERCHANT_DIRECTPAYMENT(String DS_MERCHANT_DIRECTPAYMENT) {
        this.DS_MERCHANT_DIRECTPAYMENT = DS_MERCHANT_DIRECTPAYMENT;
    }

    public String getDS_MERCHANT_EXPIRYDATE() {
        return DS_MERCHANT_EXPIRYDATE;
    }

    public void setDS_MERCHANT_EXPIRYDATE(String DS_MERCHANT_EXPIRYDATE) {
        this.DS_MERCHANT_EXPIRYDATE = DS_MERCHANT_EXPIRYDATE;
    }

    public String getDS_MERCHANT_GROUP() {
        return DS_MERCHANT_GROUP;
    }

    public void setDS_MERCHANT_GROUP(String DS_MERCHANT_GROUP) {
        this.DS_MERCHANT_GROUP = DS_MERCHANT_GROUP;
    }

    /**
     * Holding the same text as IAConstants.VALUE_MERCHANT_IDENTIFIER_REQUIRED marks that a token
     * is needed; this class does not interpret the value.
     */
    public String getDS_MERCHANT_IDENTIFIER() {
        return DS_MERCHANT_IDENTIFIER;
    }

    public void setDS_MERCHANT_IDENTIFIER(String DS_MERCHANT_IDENTIFIER) {
        this.DS_MERCHANT_IDENTIFIER = DS_MERCHANT_IDENTIFIER;
    }

    /**
     * Read-only after construction, and null when the no-argument constructor was used.
     */
    public String getDS_MERCHANT_MERCHANTCODE() {
        return DS_MERCHANT_MERCHANTCODE;
    }

    public String getDS_MERCHANT_MERCHANTURL() {
        return DS_MERCHANT_MERCHANTURL;
    }

    public void setDS_MERCHANT_MERCHANTURL(String DS_MERCHANT_MERCHANTURL) {
        this.DS_MERCHANT_MERCHANTURL = DS_MERCHANT_MERCHANTURL;
    }

    /**
     * Null unless the four-argument constructor was used.
     */
    public String getDS_MERCHANT_ORDER() {
        return DS_MERCHANT_ORDER;
    }

    public String getDS_MERCHANT_PAN() {
        return DS_MERCHANT_PAN;
    }

    public void setDS_MERCHANT_PAN(String DS_MERCHANT_PAN) {
        this.DS_MERCHANT_PAN = DS_MERCHANT_PAN;
    }

    public String getDS_MERCHANT_PLANINSTALLMENTSNUMBER() {
        return DS_MERCHANT_PLANINSTALLMENTSNUMBER;
    }

    public void setDS_MERCHANT_PLANINSTALLMENTSNUMBER(String DS_MERCHANT_PLANINSTALLMENTSNUMBER) {
        this.DS_MERCHANT_PLANINSTALLMENTSNUMBER = DS_MERCHANT_PLANINSTALLMENTSNUMBER;
    }

    public String getDS_MERCHANT_PLANTYPE() {
        return DS_MERCHANT_PLANTYPE;
    }

    public void setDS_MERCHANT_PLANTYPE(String DS_MERCHANT_PLANTYPE) {
        this.DS_MERCHANT_PLANTYPE = DS_MERCHANT_PLANTYPE;
    }

    public String getDS_MERCHANT_PRODUCTDESCRIPTION() {
        return DS_MERCHANT_PRODUCTDESCRIPTION;
    }

    public void setDS_MERCHANT_PRODUCTDESCRIPTION(String DS_MERCHANT_PRODUCTDESCRIPTION) {
        this.DS_MERCHANT_PRODUCTDESCRIPTION = DS_MERCHANT_PRODUCTDESCRIPTION;
    }

    public String getDS_MERCHANT_TERMINAL() {
        return DS_MERCHANT_TERMINAL;
    }

    public String getDS_MERCHANT_TRANSACTIONTYPE() {
        return DS_MERCHANT_TRANSACTIONTYPE;
    }

    public void setDS_MERCHANT_TRANSACTIONTYPE(String DS_MERCHANT_TRANSACTIONTYPE) {
        this.DS_MERCHANT_TRANSACTIONTYPE = DS_MERCHANT_TRANSACTIONTYPE;
    }

}
