/*
 * Holds the result of one payment petition as a set of string fields plus a free-form map, and
 * moves it between Android components through the Parcelable contract. Setters fill the fields one
 * at a time, and two of them filter or re-encode their input. The Parcel constructor reads values
 * in exactly the order writeToParcel writes them, so the two methods must change together.
 * stringRepresentation turns the filled fields into a labelled HTML summary for display. toString
 * dumps every field as plain text, unset ones included.
 */
package es.lorlavan.wspetitions.comun;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * This class represents to by the core response.
 */
public class IAPetitionResponse implements Parcelable {

    public static final String RESPONSE_CODE_OK = "0";

    /**
     * Raw response text as received. It is set by the String constructor or setResponse, and it is
     * the first value in the parcel layout.
     */
    private String response = null;
    private String responseCodigo = null;
    /**
     * Amount string that stringRepresentation parses with Double.parseDouble and divides by 100,
     * so "1250" is shown as 12.5. Any non-numeric text makes that method throw.
     */
    private String responseAmount = null;
    private String responseCurrency = null;
    private String responseOrder = null;
    private String responseSignature = null;
    private String responseMerchantCode = null;
    private String responseTerminal = null;
    private String responseResponse = null;
    private String responseAuthorisationCode = null;
    private String responseTransactionType = null;
    private String responseSecurePayment = null;
    private String responseLanguage = null;
    private String responseCardNumber = null;
    private String responseCardExpiration = null;
    private String responseCardType = null;
    private String responseMerchantData = null;
    private String responseCardCountry = null;
    private String responseDate = null;
    private String responseHour = null;
    private String responseIdentifier = null;
    private String responseNSU = null;
    private String rts = null;
    private String responseDescription = null;
    /**
     * Three states: null until setIsResponseSignatureCorrect is called, then true or false. This
     * class never computes the flag itself. After a Parcel round trip a null flag comes back as
     * false, because writeToParcel writes 0 for both null and false.
     */
    private Boolean isResponseSignatureCorrect;

    /**
     * Extra key/value pairs. The field is public, and the getter returns this same instance, so a
     * caller that edits the map edits this object. It is the last value written to the parcel.
     */
    public Map<String, String> mapResponse;

    /**
     * <p>Default constructor.
     */
    public IAPetitionResponse() {

        // The signature check starts unknown and the map starts empty, so getMapResponse returns a
        // usable map unless setMapResponse replaces it.
        this.isResponseSignatureCorrect = null;

        mapResponse = new HashMap<>();
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel. Each read must match the write
     * at the same position. Card expiration is read after rts, and the signature byte sits between
     * identifier and description, which is not the order the fields are declared in. Reordering
     * only one side shifts every later value into the wrong field.
     */
    public IAPetitionResponse(Parcel in) {

        this.isResponseSignatureCorrect = null;

        this.mapResponse = new HashMap<>();

        response = in.readString();
        responseCodigo = in.readString();
        responseAmount = in.readString();
        responseCurrency = in.readString();
        responseOrder = in.readString();
        responseSignature = in.readString();
        responseMerchantCode = in.readString();
        responseTerminal = in.readString();
        responseResponse = in.readString();
        responseAuthorisationCode = in.readString();
        responseTransactionType = in.readString();
        responseSecurePayment = in.readString();
        responseLanguage = in.readString();
        responseCardNumber = in.readString();
        responseCardType = in.readString();
        responseMerchantData = in.readString();
        responseCardCountry = in.readString();
        responseDate = in.readString();
        responseHour = in.readString();
        responseIdentifier = in.readString();
        // Byte 1 gives true and any other byte gives false, so a flag that was null when written
        // comes back as false rather than null.
        isResponseSignatureCorrect = (in.readByte() == 1);
        responseDescription = in.readString();
        responseNSU = in.readString();
        rts = in.readString();
        responseCardExpiration = in.readString();
        // Fills the fresh map created above, using the String class loader for its values.
        in.readMap(this.mapResponse, String.class.getClassLoader());
    }

    /**
     * Keeps only the raw response text. Every other string field stays null until its setter is
     * called.
     */
    public IAPetitionResponse(String response) {

        this.isResponseSignatureCorrect = null;

        this.mapResponse = new HashMap<>();

        this.response = response;
    }

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written to the parcel, so 0 is returned.
        return 0;
    }

    public Boolean getIsResponseSignatureCorrect() {
        return this.isResponseSignatureCorrect;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<String, String> getMapResponse() {
        return this.mapResponse;
    }

    public String getResponse() {
        return this.response;
    }

    public String getResponseAmount() {
        return this.responseAmount;
    }

    public String getResponseAuthorisationCode() {
        return this.responseAuthorisationCode;
    }

    public String getResponseCardCountry() {
        return this.responseCardCountry;
    }

    public String getResponseCardExpiration() {
        return this.responseCardExpiration;
    }

    public String getResponseCardNumber() {
        return this.responseCardNumber;
    }

    public String getResponseCardType() {
        return this.responseCardType;
    }

    public String getResponseCodigo() {
        return this.responseCodigo;
    }

    public String getResponseCurrency() {
        return this.responseCurrency;
    }

    public String getResponseDate() {
        return this.responseDate;
    }

    public String getResponseDescription() {
        return this.responseDescription;
    }

    public String getResponseHour() {
        return this.responseHour;
    }

    public String getResponseIdentifier() {
        return this.responseIdentifier;
    }

    public String getResponseLanguage() {
        return this.responseLanguage;
    }

    public String getResponseMerchantCode() {
        return this.responseMerchantCode;
    }

    public String getResponseMerchantData() {
        return this.responseMerchantData;
    }

    public String getResponseNSU() {
        return this.responseNSU;
    }

    public String getResponseOrder() {
        return this.responseOrder;
    }

    public String getResponseResponse() {
        return this.responseResponse;
    }

    public String getResponseSecurePayment() {
        return this.responseSecurePayment;
    }

    public String getResponseSignature() {
        return this.responseSignature;
    }

    public String getResponseTerminal() {
        return this.responseTerminal;
    }

    public String getResponseTransactionType() {
        return this.responseTransactionType;
    }

    public String getRts() {
        return this.rts;
    }

    public void setIsResponseSignatureCorrect(Boolean Value) {
        this.isResponseSignatureCorrect = Value;
    }

    public void setMapResponse(Map<String, String> mapResponse) {
        this.mapResponse = mapResponse;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setResponseAmount(String value) {
        this.responseAmount = value;
    }

    public void setResponseAuthorisationCode(String value) {
        this.responseAuthorisationCode = value;
    }

    public void setResponseCardCountry(String value) {
        this.responseCardCountry = value;
    }

    public void setResponseCardExpiration(String value) {
        this.responseCardExpiration = value;
    }

    public void setResponseCardNumber(String value) {
        this.responseCardNumber = value;
    }

    public void setResponseCardType(String value) {
        this.responseCardType = value;
    }

    public void setResponseCodigo(String value) {
        this.responseCodigo = value;
    }

    public void setResponseCurrency(String value) {
        this.responseCurrency = value;
    }

    public void setResponseDate(String value) {
        this.responseDate = value;
    }

    public void setResponseDescription(String value) {
        try {
            // Encodes the value to UTF-8 bytes and decodes them straight back, so a well-formed
            // string is stored unchanged. The value must not be null, because getBytes is called
            // on it directly. The catch handles only a missing charset, and then the input is
            // stored as given.
            this.responseDescription = new String(value.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            this.responseDescription = value;
        }
    }

    public void setResponseHour(String value) {
        this.responseHour = value;
    }

    public void setResponseIdentifier(String value) {
        // Null or empty input is ignored and the previous identifier is kept. Once an identifier
        // is set, this setter cannot clear it.
        if (value != null && !value.equals("")) {
            this.responseIdentifier = value;
        }
    }

    public void setResponseLanguage(String value) {
        this.responseLanguage = value;
    }

    public void setResponseMerchantCode(String value) {
        this.responseMerchantCode = value;
    }

    public void setResponseMerchantData(String value) {
        this.responseMerchantData = value;
    }

    public void setResponseNSU(String value) {
        this.responseNSU = value;
    }

    public void setResponseOrder(String value) {
        this.responseOrder = value;
    }

    public void setResponseResponse(String value) {
        this.responseResponse = value;
    }

    public void setResponseSecurePayment(String value) {
        this.responseSecurePayment = value;
    }

    public void setResponseSignature(String value) {
        this.responseSignature = value;
    }

    public void setResponseTerminal(String value) {
        this.responseTerminal = value;
    }

    public void setResponseTransactionType(String value) {
        this.responseTransactionType = value;
    }

    public void setRts(String value) {
        this.rts = value;
    }

    /**
     * <p>Builds an HTML summary of the response fields that are set.
     *
     * @return {@link Spanned}, the formatted summary.
     */
    public Spanned stringRepresentation() {

        // Converts the stored string to a display amount by parsing it and dividing by 100: "1999"
        // gives 19.99. A null amount gives 0, which later leaves the CANTIDAD line out. A
        // non-numeric string throws NumberFormatException out of this method.
        double dAmount = (this.getResponseAmount() != null ? (Double.parseDouble(this.getResponseAmount()) / 100) : 0);

        String date = "";
        // Date and hour are URL-decoded as UTF-8 before display. The literal text "null" counts as
        // a missing value here and in every check below.
        try {

            date += this.getResponseDate() != null && !this.getResponseDate().equals("null") ? "<p><b>FECHA : </b>"
                    + URLDecoder.decode(this.getResponseDate(), "UTF-8") : "";
            date += this.getResponseHour() != null && !this.getResponseHour().equals("null") ? "  <b>HORA : </b>"
                    + URLDecoder.decode(this.getResponseHour(), "UTF-8") + "</p>" : "";
        } catch (UnsupportedEncodingException e) {

            // If UTF-8 decoding is reported as unsupported, the same text is built from the raw
            // values. date is reassigned here rather than appended to, so any partial result from
            // the try block is dropped.
            date = this.getResponseDate() != null && !this.getResponseDate().equals("null") ? "<p><b>FECHA : </b>"
                    + this.getResponseDate() : "";
            date += this.getResponseHour() != null && !this.getResponseHour().equals("null") ? "  <b>HORA : </b>"
                    + this.getResponseHour() + "</p>" : "";
        }

        // The REFERENCIA line shows the identifier field.
        String reference = this.getResponseIdentifier() != null && !this.getResponseIdentifier().equals("null") ? "<p><b>REFERENCIA: </b>"
                + this.getResponseIdentifier() + "</p>" : "";

        // Each optional line below is added only when its field is neither null nor the text
        // "null". The order of the appends is the display order.
        StringBuilder response = new StringBuilder();
        if (this.getResponseCodigo() != null && !this.getResponseCodigo().equals("null"))
            response.append("<p><b>COD. RESP : </b>").append(this.getResponseCodigo()).append("</p>");
        if (this.getResponseDescription() != null && !this.getResponseDescription().equals("null"))
            response.append("<p><b>DESC : </b>").append(this.getResponseDescription()).append("</p>");
        // Date and reference are always wrapped in a paragraph, so an empty value still adds an
        // empty paragraph.
        response.append("<p>").append(date).append("</p>");
        response.append("<p>").append(reference).append("</p>");
        // The amount line appears only for a positive value. Zero, a negative value and a missing
        // amount all leave it out.
        if (dAmount > 0)
            response.append("<p><b>CANTIDAD : </b>").append(dAmount).append("</p>");
        if (this.getResponseCurrency() != null && !this.getResponseCurrency().equals("null"))
            response.append("<p><b>MONEDA : </b>").append(this.getResponseCurrency()).append("</p>");
        if (this.getResponseOrder() != null && !this.getResponseOrder().equals("null"))
            response.append("<p><b>NUM. PEDIDO :</b> ").append(this.getResponseOrder()).append("</p>");
        if (this.getResponseMerchantCode() != null && !this.getResponseMerchantCode().equals("null"))
            response.append("<p><b>COMERCIO : </b>").append(this.getResponseMerchantCode()).append("</p>");
        if (this.getResponseTerminal() != null && !this.getResponseTerminal().equals("null"))
            response.append("<p><b>TERMINAL : </b>").append(this.getResponseTerminal()).append("</p>");
        if (this.getResponseResponse() != null && !this.getResponseResponse().equals("null"))
            response.append("<p><b>RESPUESTA : </b>").append(this.getResponseResponse()).append("</p>");
        if (this.getResponseAuthorisationCode() != null && !this.getResponseAuthorisationCode().equals("null"))
            response.append("<p><b>COD. AUTORIZ. : </b>").append(this.getResponseAuthorisationCode()).append("</p>");
        if (this.getResponseSecurePayment() != null && !this.getResponseSecurePayment().equals("null"))
            response.append("<p><b>PAGO SEGURO : </b>").append(this.getResponseSecurePayment()).append("</p>");
        if (this.getResponseLanguage() != null && !this.getResponseLanguage().equals("null"))
            response.append("<p><b>IDIOMA : </b>").append(this.getResponseLanguage()).append("</p>");
        if (this.getResponseCardNumber() != null && !this.getResponseCardNumber().equals("null"))
            response.append("<p><b>TARJETA : </b>").append(this.getResponseCardNumber()).append("</p>");
        if (this.getResponseCardExpiration() != null && !this.getResponseCardExpiration().equals("null"))
            response.append("<p><b>CADUCIDAD : </b>").append(this.getResponseCardExpiration()).append("</p>");
        if (this.getResponseCardType() != null && !this.getResponseCardType().equals("null"))
            response.append("<p><b>TIPO TARJETA : </b>").append(this.getResponseCardType()).append("</p>");
        if (this.getResponseCardCountry() != null && !this.getResponseCardCountry().equals("null"))
            response.append("<p><b>PAIS TARJETA : </b>").append(this.getResponseCardCountry()).append("</p>");
        if (this.getResponseNSU() != null && !this.getResponseNSU().equals("null"))
            response.append("<p><b>NSU : </b>").append(this.getResponseNSU()).append("</p>");

        // Html.fromHtml parses the built markup into styled text, and the bold labels become style
        // spans.
        return Html.fromHtml(response.toString());
    }

    @Override
    public String toString() {
        // Lists every field in a fixed order, including null values and the map. Unlike
        // stringRepresentation, it skips nothing and adds no markup.
        final StringBuffer sb = new StringBuffer("IAPetitionResponse{");
        sb.append("response='").append(response).append('\'');
        sb.append(", responseCodigo='").append(responseCodigo).append('\'');
        sb.append(", responseAmount='").append(responseAmount).append('\'');
        sb.append(", responseCurrency='").append(responseCurrency).append('\'');
        sb.append(", responseOrder='").append(responseOrder).append('\'');
        sb.append(", responseSignature='").append(responseSignature).append('\'');
        sb.append(", responseMerchantCode='").append(responseMerchantCode).append('\'');
        sb.append(", responseTerminal='").append(responseTerminal).append('\'');
        sb.append(", responseResponse='").append(responseResponse).append('\'');
        sb.append(", responseAuthorisationCode='").append(responseAuthorisationCode).append('\'');
        sb.append(", responseTransactionType='").append(responseTransactionType).append('\'');
        sb.append(", responseSecurePayment='").append(responseSecurePayment).append('\'');
        sb.append(", responseLanguage='").append(responseLanguage).append('\'');
        sb.append(", responseCardNumber='").append(responseCardNumber).append('\'');
        sb.append(", responseCardExpiration='").append(responseCardExpiration).append('\'');
        sb.append(", responseCardType='").append(responseCardType).append('\'');
        sb.append(", responseMerchantData='").append(responseMerchantData).append('\'');
        sb.append(", responseCardCountry='").append(responseCardCountry).append('\'');
        sb.append(", responseDate='").append(responseDate).append('\'');
        sb.append(", responseHour='").append(responseHour).append('\'');
        sb.append(", responseIdentifier='").append(responseIdentifier).append('\'');
        sb.append(", responseNSU='").append(responseNSU).append('\'');
        sb.append(", rts='").append(rts).append('\'');
        sb.append(", responseDescription='").append(responseDescription).append('\'');
        sb.append(", isResponseSignatureCorrect=").append(isResponseSignatureCorrect);
        sb.append(", mapResponse=").append(mapResponse);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order defines the parcel layout that the Parcel constructor reads back, so
        // keep both methods in the same sequence.
        dest.writeString(response);
        dest.writeString(responseCodigo);
        dest.writeString(responseAmount);
        dest.writeString(responseCurrency);
        dest.writeString(responseOrder);
        dest.writeString(responseSignature);
        dest.writeString(responseMerchantCode);
        dest.writeString(responseTerminal);
        dest.writeString(responseResponse);
        dest.writeString(responseAuthorisationCode);
        dest.writeString(responseTransactionType);
        dest.writeString(responseSecurePayment);
        dest.writeString(responseLanguage);
        dest.writeString(responseCardNumber);
        dest.writeString(responseCardType);
        dest.writeString(responseMerchantData);
        dest.writeString(responseCardCountry);
        dest.writeString(responseDate);
        dest.writeString(responseHour);
        dest.writeString(responseIdentifier);
        // Packs the Boolean into one byte. Only true writes 1, while null and false both write 0.
        dest.writeByte((byte) ((isResponseSignatureCorrect == null || !isResponseSignatureCorrect) ? 0 : 1));
        dest.writeString(responseDescription);
        dest.writeString(responseNSU);
        dest.writeString(rts);
        dest.writeString(responseCardExpiration);
        // The map goes last, matching the final readMap in the Parcel constructor.
        dest.writeMap(mapResponse);

    }

    /**
     * Required by the Parcelable contract. Android uses it to rebuild instances from parcels and
     * to create typed arrays.
     */
    public static final Creator<IAPetitionResponse> CREATOR = new Creator<IAPetitionResponse>() {

        public IAPetitionResponse createFromParcel(Parcel parcel) {
            return new IAPetitionResponse(parcel);
        }

        // Returns an array of the requested size with every slot null.
        public IAPetitionResponse[] newArray(int size) {
            return new IAPetitionResponse[size];
        }

    };

}
