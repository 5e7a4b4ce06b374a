/*
 * Carries the state of one payment petition: the merchant request values, result values, error
 * details, a callback URL and a numeric status. It also holds the Android Context and Handler a
 * caller attaches. Request fields start as null while result fields start as empty strings, so an
 * unset value looks different depending on its group. Every setter stores its input unchanged
 * except setAmount, which turns a decimal amount into a whole number of hundredths.
 */
package es.lorlavan.wspetitions.comun;

import android.content.Context;
import android.os.Handler;

/**
 * This class represents to the state of the note.
 */
public class PetitionState {

    /***************************************************************************
     * Global attributes
     **************************************************************************/

    private Context context;
    /**
     * Package-private, so classes in this package can read or replace it directly as well as
     * through setHandler and getHandler.
     */
    Handler handler = null;
    /**
     * Request-side values, where null means not yet set.
     */
    private String merchantCode = null;
    private String order = null;
    private String currency = null;
    private String amount = null;
    private String signature = null;
    private String merchantData = null;
    private String terminal = null;
    private String language = null;
    private String transactionType = null;
    /**
     * Result-side values, where an empty string means not yet set.
     */
    private String response = "";
    private String cardNumber = "";
    private String cardType = "";
    private String authorisationCode = "";
    private String description = "";
    private String hour = "";
    private String nsu = "";
    private String expiration = "";
    private String date = "";
    private String identifier = "";
    private String cardCountry = "";
    private String reference = "";
    private String cardHolder = "";
    private String payerName = "";

    /**
     * <p>
     * To the return url.
     */
    private String callbackUrl = null;
    /**
     * <p>
     * To the error code.
     */
    private String errorCode = null;
    /**
     * <p>
     * To the error message.
     */
    private String errorMessage = null;
    /**
     * <p>
     * To the status, by default is {@code -1}.
     */
    int status = -1;

    public String getPayerName() {
        return this.payerName;
    }

    public String getDescription() {
        return this.description;
    }

    public String getHour() {
        return this.hour;
    }

    public String getDate() {
        return this.date;
    }

    /**
     * <p>
     * Sets the status to the note.
     *
     * @param status status code.
     */
    public void setStatus(int status) {
        // Any int is accepted. The class itself only ever gives it -1, at construction.
        this.status = status;
    }

    /**
     * <p>
     * Sets the context.
     *
     * @param context {@link Context}, application related.
     */
    public void setContext(Context context) {
        // Stored by reference. Whatever Context is passed, such as an Activity, stays reachable
        // for as long as this object does.
        this.context = context;
    }

    /**
     * <p>
     * Sets the handler to the status.
     *
     * @param handler {@link Handler}, status.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * <p>
     * Set the amount to the note, stored in hundredths without decimals.
     *
     * @param amount for the note. Double value.
     */
    public void setAmount(Double amount) {
        // Scales by 100 and formats with no decimals, rounding half up. For example, 12.5 becomes
        // 1250.0 and then "1250", and 0.125 becomes 12.5 and then "13". The argument is unboxed,
        // so a null amount throws NullPointerException. String.format uses the default locale.
        String sAmount;
        double total = amount;
        String format = "%.0f";
        total = total * 100;
        sAmount = String.format(format, total);
        this.amount = sAmount;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * <p>
     * Gets the handler.
     *
     * @return {@link Handler}, of the note.
     */
    public Handler getHandler() {
        return this.handler;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMerchantCode() {
        return this.merchantCode;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getOrder() {
        return this.order;
    }

    public void setMerchantData(String merchantData) {
        this.merchantData = merchantData;
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    /**
     * Returns the hundredths string built by setAmount, or null if setAmount was never called.
     */
    public String getAmount() {
        return this.amount;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getMerchantData() {
        return this.merchantData;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getTerminal() {
        return this.terminal;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getStatus() {
        return this.status;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * <p>
     * Gets the context.
     *
     * @return {@link Context}, application related.
     */
    public Context getContext() {
        return this.context;
    }

    public void setAuthorisationCode(String authorisationCode) {
        this.authorisationCode = authorisationCode;
    }

    public String getResponse() {
        return this.response;
    }

    public void setNsu(String nsu) {
        this.nsu = nsu;
    }

    public String getCallbackUrl() {
        return this.callbackUrl;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCardType() {
        return this.cardType;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getAuthorisationCode() {
        return this.authorisationCode;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNsu() {
        return this.nsu;
    }

    public String getExpiration() {
        return this.expiration;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public String getCardCountry() {
        return this.cardCountry;
    }

    /**
     * reference, cardHolder and cardCountry are private and have getters only, so they always
     * return their empty default.
     */
    public String getReference() {
        return this.reference;
    }

    public String getCardHolder() {
        return this.cardHolder;
    }
}
