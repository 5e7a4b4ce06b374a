/*
 * Sends a payment request in the background and turns the JSON reply into an IAPetitionResponse
 * delivered through the PetitionHandler. doInBackground calls sendPaymentRequest, which posts the
 * request data and reads the result code and Ds_Response from the reply's mensaje object. It then
 * fills the response with applyDatosResponse when the code is 0, or with applyMessageResponse
 * otherwise. Both fill steps copy the Ds_ fields, build a key map and check the reply's firma with
 * checkSignature over a fixed field order. The two readers must run before the fill step, because
 * filling replaces the stored reply text with an inner object.
 */
package es.lorlavan.wspetitions.request;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import es.lorlavan.Exceptions.HttpRequestException;
import es.lorlavan.Exceptions.NetworkUnavailableException;
import es.lorlavan.Exceptions.LorlavanException;
import es.lorlavan.wspetitions.comun.IAPetitionResponse;
import es.lorlavan.wspetitions.comun.PetitionMarker;
import es.lorlavan.wspetitions.support.HashUtil;
import es.lorlavan.wspetitions.support.HttpPetitionClient;
import es.lorlavan.wspetitions.support.JsonParser;
import es.lorlavan.wspetitions.support.RedLogger;
import es.lorlavan.wspetitions.support.ResponseStatus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentResponseTask extends BaseRequestTask {
	
	/**
	 * Raw request body, handed to HttpPetitionClient.post under the name datoEntrada.
	 */
	private String requestData = null;
	
	public PaymentResponseTask(String requestData, int endpointType, Context context, Handler callback) {
		super(context, endpointType, callback);
		this.requestData = requestData;
	}
	
	/**
	 * Runs on the worker thread. A transport failure calls onFault and leaves httpResponse null,
	 * so nothing further is reported, and a non-200 reply produces no callback at all. Otherwise
	 * the reply is routed to onResponse or onFinalResponse. The method returns null.
	 */
	protected Void sendPaymentRequest(Void... arg) {
		
		String url = PaymentEndpoints.getPaymentUrl(endpointType);
		HttpResponse httpResponse = null;
		
		try {
			httpResponse = HttpPetitionClient.post(context, url, "", "datoEntrada", requestData, null);
		} catch (HttpRequestException e) {
			RedLogger.debug("Error", "ERROR: Inaccesible server");
			callback.onFault(new PetitionMarker());
		} catch (NetworkUnavailableException e) {
			RedLogger.debug("Error", "ERROR: No connection");
			callback.onFault(new PetitionMarker());
		}
		
		if (httpResponse != null && httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			
			JSONObject jsObj = JsonParser.parse(httpResponse, new ResponseStatus());
			// If JsonParser can't read the body it returns null, which becomes "{}". Both readers
			// then return "-1", so codRespuesta is -1 and the reply ends in onFinalResponse.
			IAPetitionResponse response = new IAPetitionResponse(jsObj != null ? jsObj.toString() : "{}");
			int codRespuesta = -1;
			try {
				
				// Both readers must run here, before either fill step replaces the stored reply
				// text and hides mensaje from them.
				String codResponse = getResultCode(response);
				// Ds_Response as an int: "0000" gives 0, "0190" gives 190, and a missing value
				// gives -1.
				codRespuesta = Integer.parseInt(getDsResponse(response));
				
				// Code "0" takes the datosRespuesta path. Any other code, including the "-1"
				// default, takes the message path, which also records desc.
				if (codResponse.equals("0")) {
					applyDatosResponse(response);
				} else {
					applyMessageResponse(response);
				}
				
				
			} catch (LorlavanException e2) {
				// A LorlavanException from the fill step discards the partly filled response. It
				// is replaced by a fresh one marked ERR_INAPP_0030 with a failed signature, which
				// is not code "0" and so goes to onFinalResponse.
				response = new IAPetitionResponse();
				response.setResponseCodigo("ERR_INAPP_0030");
				response.setIsResponseSignatureCorrect(false);
			}

			Message msg = null;
			msg = new Message();
			// onResponse is called only when the code is "0" and Ds_Response is between 0 and 99.
			// Code 0 with "0000" goes to onResponse, while code 0 with "0190" (190), or any
			// nonzero code, goes to onFinalResponse. The signature flag does not affect this
			// choice; it stays on the response.
			if((response.getResponseCodigo()!= null && response.getResponseCodigo().equals("0")) && (codRespuesta >= 0 && codRespuesta <= 99)){
				callback.onResponse(response);
			} else {
				callback.onFinalResponse(response);
			}
		}
		return null;
	}
	
	/**
	 * Runs on the AsyncTask worker thread, so the handler callbacks in sendPaymentRequest fire off
	 * the UI thread.
	 */
	@Override
	protected Void doInBackground(Void... params) {
		return sendPaymentRequest(params);
	}

	/**
	 * Runs on the UI thread after doInBackground and hands over to finishRequest, which a subclass
	 * can override to change the finishing step.
	 */
	@Override
	protected void onPostExecute(Void result) {
		finishRequest(result);
	}

	protected void finishRequest(Void result) {
		super.onPostExecute(result);
	}

	/**
	 * Builds a case-insensitive map of every datosRespuesta entry, plus code and desc, all as
	 * strings (code 0 becomes "0"). The loop body ignores its key, so each pass rewrites the same
	 * entries, and an object with no keys yields an empty map. Because code and desc are written
	 * last, they replace any datosRespuesta entry whose name differs only in case, such as "CODE".
	 */
	public static Map<String, String> parseResponseMap (JSONObject json) throws JSONException{
		Map<String,String> responseMap = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER); 
		Iterator<?> it = json.keys();
		while (it.hasNext()) {
			String key = (String) it.next();
			String value = json.getString(key);
			
			if(json.has("datosRespuesta") && !json.isNull("datosRespuesta")) {
				JSONObject datosRespuesta = json.getJSONObject("datosRespuesta");
				if(datosRespuesta!=null) {
					Iterator<String> keys= datosRespuesta.keys();
					while(keys.hasNext()) {
						String keyD = keys.next();
						String valueD = datosRespuesta.getString(keyD);
						responseMap.put(keyD, valueD);
					}
				}
			}
			if(json.has("code") && !json.isNull("code")) {
				responseMap.put("code", ""+json.get("code"));
			}
			if(json.has("desc") && !json.isNull("desc")) {
				responseMap.put("desc", ""+json.get("desc"));
			}
		}
		
		return responseMap;
	}
	
	
	/**
	 * Fills the response for a nonzero result code. It looks for mensaje and firma among the
	 * top-level keys in any letter case and records code, desc and each Ds_ field present. It
	 * stores the whole mensaje as the response text and collects the entries from
	 * parseResponseMap. A JSONException partway through stops the copy and skips setMapResponse,
	 * but the signature is still checked with whatever fields were set.
	 */
	private static void applyMessageResponse(IAPetitionResponse response) throws LorlavanException {
        JSONObject jsonObject;
        String signature = "";
        try {
            jsonObject = new JSONObject(response.getResponse());        
            // A plain HashMap, so the case-insensitive lookup of parseResponseMap's result is lost
            // here; keys keep the case they arrived with.
            Map<String, String> responseMap = new HashMap<String, String>();
 
            Iterator<?> iteratorResponse = jsonObject.keys();
 
            while (iteratorResponse.hasNext()) {
                    String key = (String) iteratorResponse.next();
                    String value = jsonObject.getString(key);
                    if (key.equalsIgnoreCase("mensaje")) {
                            // getString returns a nested object as its JSON text, so mensaje
                            // parses here whether it arrives as an object or as a JSON string.
                            JSONObject userInfoJson = new JSONObject(value);
                            
                            responseMap.putAll(parseResponseMap(userInfoJson));
                            
                            // From here on getResponse returns mensaje rather than the full reply,
                            // so getResultCode and getDsResponse would find nothing in it.
                            response.setResponse(userInfoJson.toString());
                            
                            if (userInfoJson.has("code") && !userInfoJson.isNull("code")) {
                                // getInt accepts a number or a numeric string, so code 0 and "0"
                                // both become "0". A non-numeric code throws JSONException and
                                // ends the copy.
                                response.setResponseCodigo(userInfoJson.getInt("code")+"");
                            }
                            if (userInfoJson.has("desc") && !userInfoJson.isNull("desc")) {
                                response.setResponseDescription(userInfoJson.getString("desc")+"");
                            }
                            
                            if (userInfoJson.has("datosRespuesta")
                                    && !userInfoJson.isNull("datosRespuesta")) {
                                JSONObject datosRespuesta = userInfoJson.getJSONObject("datosRespuesta");
                                if (datosRespuesta != null) {

                                    // Each Ds_ field is copied only if present, so absent ones
                                    // keep whatever the response already held.
                                    if (datosRespuesta.has("Ds_Amount")) {
                                        response.setResponseAmount(
                                                datosRespuesta.getString("Ds_Amount"));
                                    }
                                    if (datosRespuesta.has("Ds_Currency")) {
                                        response.setResponseCurrency(
                                                datosRespuesta.getString("Ds_Currency"));
                                    }
                                    if (datosRespuesta.has("Ds_Order")) {
                                        response.setResponseOrder(
                                                datosRespuesta.getString("Ds_Order"));
                                    }
                                    if (datosRespuesta.has("Ds_MerchantCode")) {
                                        response.setResponseMerchantCode(
                                                datosRespuesta.getString("Ds_MerchantCode"));
                                    }
                                    if (datosRespuesta.has("Ds_Terminal")) {
                                        response.setResponseTerminal(
                                                datosRespuesta.getString("Ds_Terminal"));
                                    }
                                    if (datosRespuesta.has("Ds_Response")) {
                                        response.setResponseResponse(
                                                datosRespuesta.getString("Ds_Response"));
                                    }
                                    if (datosRespuesta.has("Ds_AuthorisationCode")) {
                                        response.setResponseAuthorisationCode(datosRespuesta
                                                .getString("Ds_AuthorisationCode"));
                                    }
                                    if (datosRespuesta.has("Ds_TransactionType")) {
                                        response.setResponseTransactionType(datosRespuesta
                                                .getString("Ds_TransactionType"));
                                    }

                                    if (datosRespuesta.has("Ds_SecurePayment")) {
                                        response.setResponseSecurePayment(
                                                datosRespuesta.getString("Ds_SecurePayment"));
                                    }
                                    if (datosRespuesta.has("Ds_Language")) {
                                        response.setResponseLanguage(
                                                datosRespuesta.getString("Ds_Language"));
                                    }
                                    if (datosRespuesta.has("Ds_CardNumber")) {
                                        response.setResponseCardNumber(
                                                datosRespuesta.getString("Ds_CardNumber"));
                                    }
                                    if (datosRespuesta.has("Ds_ExpiryDate")) {
                                        response.setResponseCardExpiration(
                                                datosRespuesta.getString("Ds_ExpiryDate"));
                                    }
                                    if (datosRespuesta.has("Ds_Card_Brand")) {
                                        response.setResponseCardType(
                                                datosRespuesta.getString("Ds_Card_Brand"));
                                    }
                                    if (datosRespuesta.has("Ds_MerchantData")) {
                                        response.setResponseMerchantData(
                                                datosRespuesta.getString("Ds_MerchantData"));
                                    }
                                    if (datosRespuesta.has("Ds_Card_Country")) {
                                        response.setResponseCardCountry(
                                                datosRespuesta.getString("Ds_Card_Country"));
                                    }

                                    if (datosRespuesta.has("Ds_Merchant_Identifier")) {
                                        response.setResponseIdentifier(
                                                datosRespuesta.getString("Ds_Merchant_Identifier"));
                                    }

                                    if (datosRespuesta.has("Ds_Nsu")) {
                                        response.setResponseNSU(datosRespuesta.getString("Ds_Nsu"));
                                    }
                                }
                            }
                    }else if (key.equalsIgnoreCase("firma")) {
                               // The top-level firma value is the signature that the locally
                               // computed hash must match; without a firma key it stays empty.
                               signature = value;
                    }
            }
            response.setMapResponse(responseMap);   
         } catch (JSONException e) {
             e.printStackTrace();
         }
        // Runs even after a JSONException above. The argument order here fixes the order in which
        // checkSignature concatenates the fields.
        response.setIsResponseSignatureCorrect(PaymentResponseTask.checkSignature(signature, 
                response.getResponseAmount(),
                response.getResponseOrder(),
                response.getResponseMerchantCode(),
                response.getResponseCurrency(),
                response.getResponseResponse(),
                response.getResponseCardNumber(),
                response.getResponseTransactionType(),
                response.getResponseSecurePayment()));
        
	}
	
	/**
	 * Concatenates amount, order, merchant code, currency, response code, card number, transaction
	 * type and secure-payment flag with no separators. It hashes the result with HashUtil using
	 * "SHA" and compares the upper-cased hash with the signature. A null field is appended as the
	 * text "null": amount "100" with a null order starts the input as "100null". The comparison is
	 * exact, so the received signature must already be upper case to match.
	 */
	@SuppressLint("DefaultLocale")
	private static boolean checkSignature(String signature, String amount,
			String order, String productCode, String currency,
			String responseCode, String pan, String transactioType,
			String secure) throws LorlavanException {
		StringBuilder sb = new StringBuilder();
		sb.append(amount);
		sb.append(order);
		sb.append(productCode);
		sb.append(currency);
		sb.append(responseCode);
		sb.append(pan);
		sb.append(transactioType);
		sb.append(secure);
		String b64s = sb.toString();

		String s = HashUtil.hashString(b64s, "SHA");
		// Locale.US keeps the upper-casing the same whatever the device locale.
		s = s.toUpperCase(Locale.US);
		return signature.equals(s);
	}

	/**
	 * Copies each entry as a string into a map whose lookups ignore case, so "ds_amount" finds
	 * "Ds_Amount". When two keys differ only in case, the one iterated later wins.
	 */
	public static Map<String, String> toMap(JSONObject jsonobj) throws JSONException {
		Map<String, String> map = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
		Iterator<?> keys = jsonobj.keys();
		if (jsonobj != null) {
			Iterator<String> iterator = jsonobj.keys();
			while (iterator.hasNext()) {
				String key = iterator.next();
				String value = jsonobj.getString(key);
				map.put(key, value);
			}
		}
		return map;
	}
	
	
	/**
	 * Fills the response for result code 0. Like applyMessageResponse, it finds mensaje and firma
	 * in any letter case and copies the Ds_ fields present. Unlike it, this method reads only code
	 * (not desc), stores datosRespuesta rather than mensaje as the response text, and builds the
	 * map with toMap from datosRespuesta alone. A JSONException partway through skips
	 * setMapResponse but not the signature check.
	 */
	private static void applyDatosResponse(IAPetitionResponse response) throws LorlavanException {
        JSONObject jsonObject;
        // Starts as null here, unlike the empty string in applyMessageResponse, and stays null
        // when the reply has no firma key.
        String signature = null;
        try {
            jsonObject = new JSONObject(response.getResponse());        
            // Copying toMap's result into this HashMap makes key lookups case-sensitive again.
            Map<String, String> responseMap = new HashMap<String, String>();

            Iterator<?> iteratorResponse = jsonObject.keys();

            while (iteratorResponse.hasNext()) {
                    String key = (String) iteratorResponse.next();
                    String value = jsonObject.getString(key);
                    if (key.equalsIgnoreCase("mensaje")) {
                            JSONObject userInfoJson = new JSONObject(value);
                            if (userInfoJson.has("code") && !userInfoJson.isNull("code")) {
                                response.setResponseCodigo(userInfoJson.getInt("code")+"");
                            }
                            if (userInfoJson.has("datosRespuesta")
                                    && !userInfoJson.isNull("datosRespuesta")) {
                                JSONObject userInfo = userInfoJson.getJSONObject("datosRespuesta");

                                responseMap.putAll(toMap(userInfo));
                                // Replaces the stored reply text with datosRespuesta alone, which
                                // is why the readers must run before this method.
                                response.setResponse(userInfo.toString());

                                if (userInfo != null) {

                                    if (userInfo.has("Ds_Amount")) {
                                        response.setResponseAmount(
                                                userInfo.getString("Ds_Amount"));
                                    }
                                    if (userInfo.has("Ds_Currency")) {
                                        response.setResponseCurrency(
                                                userInfo.getString("Ds_Currency"));
                                    }
                                    if (userInfo.has("Ds_Order")) {
                                        response.setResponseOrder(
                                                userInfo.getString("Ds_Order"));
                                    }
                                    if (userInfo.has("Ds_MerchantCode")) {
                                        response.setResponseMerchantCode(
                                                userInfo.getString("Ds_MerchantCode"));
                                    }
                                    if (userInfo.has("Ds_Terminal")) {
                                        response.setResponseTerminal(
                                                userInfo.getString("Ds_Terminal"));
                                    }
                                    if (userInfo.has("Ds_Response")) {
                                        response.setResponseResponse(
                                                userInfo.getString("Ds_Response"));
                                    }
                                    if (userInfo.has("Ds_AuthorisationCode")) {
                                        response.setResponseAuthorisationCode(
                                                userInfo.getString("Ds_AuthorisationCode"));
                                    }
                                    if (userInfo.has("Ds_TransactionType")) {
                                        response.setResponseTransactionType(
                                                userInfo.getString("Ds_TransactionType"));
                                    }

                                    if (userInfo.has("Ds_SecurePayment")) {
                                        response.setResponseSecurePayment(
                                                userInfo.getString("Ds_SecurePayment"));
                                    }
                                    if (userInfo.has("Ds_Language")) {
                                        response.setResponseLanguage(
                                                userInfo.getString("Ds_Language"));
                                    }
                                    if (userInfo.has("Ds_CardNumber")) {
                                        response.setResponseCardNumber(
                                                userInfo.getString("Ds_CardNumber"));
                                    }
                                    if (userInfo.has("Ds_ExpiryDate")) {
                                        response.setResponseCardExpiration(
                                                userInfo.getString("Ds_ExpiryDate"));
                                    }
                                    if (userInfo.has("Ds_Card_Brand")) {
                                        response.setResponseCardType(
                                                userInfo.getString("Ds_Card_Brand"));
                                    }
                                    if (userInfo.has("Ds_MerchantData")) {
                                        response.setResponseMerchantData(
                                                userInfo.getString("Ds_MerchantData"));
                                    }
                                    if (userInfo.has("Ds_Card_Country")) {
                                        response.setResponseCardCountry(
                                                userInfo.getString("Ds_Card_Country"));
                                    }

                                    if (userInfo.has("Ds_Merchant_Identifier")) {
                                        response.setResponseIdentifier(
                                                userInfo.getString("Ds_Merchant_Identifier"));
                                    }

                                    if (userInfo.has("Ds_Nsu")) {
                                        response.setResponseNSU(
                                                userInfo.getString("Ds_Nsu"));
                                    }
                                }
                            }
                    } else if (key.equalsIgnoreCase("firma")) {
                        signature = value;
                    }
            }
            response.setMapResponse(responseMap);   
         } catch (JSONException e) {
             e.printStackTrace();
         }
        // Same field order as in applyMessageResponse, so both paths compute the hash input the
        // same way.
        response.setIsResponseSignatureCorrect(PaymentResponseTask.checkSignature(signature, 
                 response.getResponseAmount(),
                 response.getResponseOrder(),
                 response.getResponseMerchantCode(),
                 response.getResponseCurrency(),
                 response.getResponseResponse(),
                 response.getResponseCardNumber(),
                 response.getResponseTransactionType(),
                 response.getResponseSecurePayment()));
         
	}
	
	/**
	 * Returns mensaje.code as a string, or "-1" when there is no mensaje, no code, or the text
	 * doesn't parse. Example: {"mensaje":{"code":0}} gives "0". If several keys match mensaje in
	 * different letter case, the last one iterated decides.
	 */
	private static String getResultCode(IAPetitionResponse response) {
        JSONObject jsonObject;
        String code  = "-1";
        try {
            jsonObject = new JSONObject(response.getResponse());        
            Iterator<?> iteratorResponse = jsonObject.keys();
            while (iteratorResponse.hasNext()) {
                    String key = (String) iteratorResponse.next();
                    String value = jsonObject.getString(key);
                    if (key.equalsIgnoreCase("mensaje")) {
                            JSONObject userInfoJson = new JSONObject(value);
                            if (userInfoJson.has("code") && !userInfoJson.isNull("code")) {
                                code = userInfoJson.getInt("code")+"";
                            }
                    }
            }
         } catch (JSONException e) {
             e.printStackTrace();
         }
        
        return code;
	}
	
	/**
	 * Returns mensaje.datosRespuesta.Ds_Response exactly as received, such as "0000". It returns
	 * "-1" when any level is missing or the text doesn't parse; the caller converts the result to
	 * an int.
	 */
	private static String getDsResponse(IAPetitionResponse response) {
        JSONObject jsonObject;
        String valor  = "-1";
        try {
            jsonObject = new JSONObject(response.getResponse());        
            Map<String, String> responseMap = new HashMap<String, String>();

            Iterator<?> iteratorResponse = jsonObject.keys();

            while (iteratorResponse.hasNext()) {
                    String key = (String) iteratorResponse.next();
                    String value = jsonObject.getString(key);
                    if (key.equalsIgnoreCase("mensaje")) {
                            JSONObject userInfoJson = new JSONObject(value);
                            if (userInfoJson.has("datosRespuesta")
                                    && !userInfoJson.isNull("datosRespuesta")) {
                                JSONObject userInfo = userInfoJson.getJSONObject("datosRespuesta");
                                if (userInfo != null) {

                                    if (userInfo.has("Ds_Response")) {
                                        valor = userInfo.getString("Ds_Response");
                                    }

                                }
                            }
                    }
            }
         } catch (JSONException e) {
             e.printStackTrace();
         }
        
        return valor;
	}
	
}
