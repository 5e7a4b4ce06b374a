/*
 * Gson fills these fields only through their @SerializedName keys, so a Java name can change
 * freely but each annotation string must match the server key exactly.
 */
package mx.com.ia.cinepolis4.models.responses;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Merchant, terminal and order values returned for a Lorlavan order. Unlike the other models here,
 * it extends com.ia.alimentoscinepolis.base.BaseBean.
 */
public class LorlavanOrderResponse extends BaseBean {

    /**
     * Every field is a String that stays null when its key is absent from the response, so callers
     * check before use.
     */
    @SerializedName("merchant_code")
    private String merchantCode;

    @SerializedName("merchant_order_id")
    private String merchantOrderId;

    @SerializedName("terminal_code")
    private String terminalCode;

    /**
     * Kept as a plain String, with no parsing or validation in this class.
     */
    @SerializedName("merchant_url")
    private String merchantUrl;

    /**
     * This key and the next one differ only by the word name; swapping their annotations would
     * silently exchange the two values.
     */
    @SerializedName("people_soft_code")
    private String peopleSoftCode;

    @SerializedName("people_soft_name_code")
    private String peopleSoftNameCode;

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantOrderId() {
        return merchantOrderId;
    }

    public void setMerchantOrderId(String merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    public String getMerchantUrl() {
        return merchantUrl;
    }

    public void setMerchantUrl(String merchantUrl) {
        this.merchantUrl = merchantUrl;
    }

    public String getPeopleSoftCode() {
        return peopleSoftCode;
    }

    public void setPeopleSoftCode(String peopleSoftCode) {
        this.peopleSoftCode = peopleSoftCode;
    }

    public String getPeopleSoftNameCode() {
        return peopleSoftNameCode;
    }

    public void setPeopleSoftNameCode(String peopleSoftNameCode) {
        this.peopleSoftNameCode = peopleSoftNameCode;
    }
}
