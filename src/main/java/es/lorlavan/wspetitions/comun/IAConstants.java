/*
 * Holds only static final constants in named groups: integer result codes, string keys for values
 * passed between components, integer environment selectors, a marker value for the merchant
 * identifier, integer handler response codes and string operation types. Nothing here is computed,
 * and the groups reuse the same small numbers, so a value only has meaning within the group it was
 * taken from.
 */
package es.lorlavan.wspetitions.comun;

/**
 * Class whose only aim is to store constants for all the app
 */
public class IAConstants {

    // result
    public static final int RESULT_CANCELED = 0;
    /**
     * RESULT_OK is -1 rather than 1, while RESULT_CANCELED is 0, so a result must be compared with
     * these constants and not treated as a true or false flag.
     */
    public static final int RESULT_OK = -1;
    public static final int ACTIVITY_RESULT_NO_VALID_PAYMENT = 2;
    public static final int ACTIVITY_RESULT_ERR = 3;

    // extras from intent
    public static final String EXTRA_HANDLER = "es.lorlavan.redsyssdkinapp.handler";
    /**
     * Every key shares the same dotted prefix and differs only in its last segment, so a new key
     * needs a distinct final segment or it would overwrite an existing value stored under the same
     * key.
     */
    public static final String EXTRA_ENVIRONMENT = "es.lorlavan.redsyssdkinapp.environment";
    public static final String EXTRA_MERCHANT_CODE = "es.lorlavan.redsyssdkinapp.merchant_code";
    public static final String EXTRA_MERCHANT_IDENTIFIER = "es.lorlavan.redsyssdkinapp.identifier";
    public static final String EXTRA_MERCHANT_KEY = "es.lorlavan.redsyssdkinapp.key";
    public static final String EXTRA_PAN_CARD = "es.lorlavan.redsyssdkinapp.pan_card";
    public static final String EXTRA_MONTH_CARD = "es.lorlavan.redsyssdkinapp.month_card";
    public static final String EXTRA_YEAR_CARD = "es.lorlavan.redsyssdkinapp.year_card";
    public static final String EXTRA_YEAR_SECURE_CODE = "es.lorlavan.redsyssdkinapp.securityCode";
    public static final String EXTRA_MERCHANT_TERMINAL = "es.lorlavan.redsyssdkinapp.merchant_terminal";
    public static final String EXTRA_MERCHANT_CURRENCY = "es.lorlavan.redsyssdkinapp.currency";

    public static final String EXTRA_AMOUNT = "es.lorlavan.redsyssdkinapp.amount";
    public static final String EXTRA_ORDER_CODE = "es.lorlavan.redsyssdkinapp.order";
    public static final String EXTRA_OPERATION_TYPE = "es.lorlavan.redsyssdkinapp.operationType";
    public static final String EXTRA_ACCOUNT_TYPE = "es.lorlavan.redsyssdkinapp.accounttype";
    public static final String EXTRA_PLAN_TYPE = "es.lorlavan.redsyssdkinapp.plantype";
    public static final String EXTRA_PLANINSTALLMENTS_NUMBER = "es.lorlavan.redsyssdkinapp.planinstallnumber";
    public static final String EXTRA_DS_MERCHANT_DIRECT_PAYMENT = "es.lorlavan.redsyssdkinapp.directPayment";
    public static final String EXTRA_DS_MERCHANT_URL_OK = "es.lorlavan.redsyssdkinapp.urlOk";
    public static final String EXTRA_DS_MERCHANT_URL_KO = "es.lorlavan.redsyssdkinapp.urlKO";
    public static final String EXTRA_DS_MERCHANT_URL = "es.lorlavan.redsyssdkinapp.url";
    public static final String EXTRA_DS_MERCHANT_GROUP = "es.lorlavan.redsyssdkinapp.group";
    public static final String EXTRA_DS_MERCHANT_DATA = "es.lorlavan.redsyssdkinapp.data";
    public static final String EXTRA_PETITION_RESPONSE = "es.lorlavan.redsyssdkinapp.petition_response";
    public static final String EXTRA_PETITION_RESPONSE_ERROR = "es.lorlavan.redsyssdkinapp.petition_response_error";

    // extra for the product description
    public static final String DS_MERCHANT_PRODUCTDESCRIPTION = "es.lorlavan.redsyssdkinapp.productdescription";

    /**
     * Environments run from 0 to 3 with no gaps, and these ints overlap the result and handler
     * codes.
     */
    public static final int ENVIRONMENT_DEVELOPMENT = 0;
    public static final int ENVIRONMENT_INTEGRATION = 1;
    public static final int ENVIRONMENT_REAL = 2;
    public static final int ENVIRONMENT_CCAL = 3;

    /**
     * Value of merchantIdentifier to indicate the need of the token
     */
    public static final String VALUE_MERCHANT_IDENTIFIER_REQUIRED = "REQUIRED";

    // Handler Web Service Pay responses
    public static final int WHAT_HANDLER_RESPONSE_OK = 0;
    public static final int WHAT_HANDLER_RESPONSE_KO = 1;
    /**
     * The handler codes reuse 0 and -1, the same numbers as RESULT_CANCELED and RESULT_OK, so a
     * handler code is never interchangeable with a result code.
     */
    public static final int WHAT_HANDLER_RESPONSE_ERROR = -1;
    public static final int WHAT_HANDLER_RESPONSE_OK_PLAN = 2;
    public static final int WHAT_HANDLER_RESPONSE_NEW_SIGN = 3;

    // operation types
    public static final String NORMAL_PAY="0";
    /**
     * Operation types are one-character strings, not ints, so they must be compared with equals;
     * digits and letters are mixed as given.
     */
    public static final String PREAUTHORIZATION="1";
    public static final String RECHARGE_MONEY="D";
    public static final String TRADITIONAL_PAY="A";
}
