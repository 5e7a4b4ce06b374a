/*
 * Builds a signed payment petition from the values held in the inherited PetitionState and hands
 * it to a background task. Each send method gathers the set values into a message, serializes it
 * to JSON with Gson, signs it with computeSignature, wraps message and signature in an
 * IAPetitionSign and serializes that wrapper again. sendPetition builds a DatosPeticion and starts
 * a PaymentResponseTask. sendFormPetition builds a name-to-value map and starts a
 * SignatureRequestTask. Both pass the stored status, context and handler to their task.
 */
package es.lorlavan.wspetitions;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;

import es.lorlavan.Exceptions.CodedException;
import es.lorlavan.Exceptions.LorlavanException;
import es.lorlavan.Exceptions.utils.IAErrReturnObject;
import es.lorlavan.wspetitions.comun.DatosPeticion;
import es.lorlavan.wspetitions.comun.IAGenericJsonPetition;
import es.lorlavan.wspetitions.comun.IAPetitionSign;
import es.lorlavan.wspetitions.comun.PetitionJsonBuilder;
import es.lorlavan.wspetitions.comun.PetitionState;
import es.lorlavan.wspetitions.request.PaymentResponseTask;
import es.lorlavan.wspetitions.request.SignatureRequestTask;
import es.lorlavan.wspetitions.ssm.IAConfigurationLibrary;
import es.lorlavan.wspetitions.ssm.PlatformInfo;
import es.lorlavan.wspetitions.support.HashUtil;

import java.util.HashMap;

public class PaymentSender extends PetitionState{
	
	/**
	 * Leaves every field unset, so values must be given through the inherited setters before a
	 * send.
	 */
	public PaymentSender() {}
	
	/**
	 * Stores the arguments through PetitionState setters whose names differ from the parameters.
	 * For example, currency goes to setSignature, which buildSignedPetition writes as
	 * DS_MERCHANT_CURRENCY, and terminal goes to setLanguage, which it writes as
	 * DS_MERCHANT_EXPIRYDATE.
	 */
	public PaymentSender(Handler handler,String fuc, String order, String charge_code, Double total, 
			String currency, String account_type, String merchant_url, String terminal, String nsu, int settlement) {
		
		this.setHandler(handler);
		this.setMerchantCode(fuc);
		this.setOrder(order);
		this.setCurrency(charge_code);
		this.setAmount(total);
		this.setSignature(currency);
		this.setMerchantData(account_type);
		this.setTerminal(merchant_url);
		this.setLanguage(terminal);
		this.setStatus(settlement);
		
	}
	
	/**
	 * Genera la cadena JSON firmada para la petición de pago.
	 * 
	 */
	private String buildSignedPetition() throws CodedException{
	
		// The envelope puts the app package, platform and SDK version beside the payment data.
		IAGenericJsonPetition infoPetition = new IAGenericJsonPetition();
		
		infoPetition.setBundle(PlatformInfo.getAppPackageName(this.getContext()));
		infoPetition.setSo(PlatformInfo.getPlatform());
		infoPetition.setVersion(IAConfigurationLibrary.getVerSdk());
		
		// These four values are always passed. The fields below are copied only when non-null, so
		// an empty string is still sent.
		DatosPeticion datosPeticion = new DatosPeticion(this.getMerchantCode(), 
				this.getOrder(),
				this.getAmount(),
				this.getCurrency());
		
				if(this.getSignature() != null){
					datosPeticion.setDS_MERCHANT_CURRENCY(this.getSignature());
				}
		
				if(this.getIdentifier() != null){
					datosPeticion.setDS_MERCHANT_TRANSACTIONTYPE(this.getIdentifier());
				}
		
				if(this.getPayerName()!= null){
					datosPeticion.setDS_MERCHANT_DIRECTPAYMENT(this.getPayerName());
				}
	
				if(this.getAuthorisationCode()!= null){
					datosPeticion.setDS_MERCHANT_MERCHANTURL(this.getAuthorisationCode());
				}
				
				if(this.getErrorCode() != null){
					datosPeticion.setDS_MERCHANT_PLANTYPE(this.getErrorCode());
				}
		
				if(this.getCallbackUrl() != null){
					datosPeticion.setDS_MERCHANT_ACCOUNTTYPE(this.getCallbackUrl());
				}
		
				if(this.getErrorMessage() != null){
					datosPeticion.setDS_MERCHANT_PLANINSTALLMENTSNUMBER(this.getErrorMessage());
				}

				// The response value carries the reference for reference payments, which is what
				// the last branch of sendPetition relies on.
				if(this.getResponse() != null){
					datosPeticion.setDS_MERCHANT_IDENTIFIER(this.getResponse());
				}
				
				// Card number, expiry and CVV come from merchantData, language and terminal. These
				// are the same three values sendPetition checks to treat the petition as a card
				// payment.
				if(this.getMerchantData() != null){
					datosPeticion.setDS_MERCHANT_PAN(this.getMerchantData());
				}
		
				if(this.getLanguage() != null){
					datosPeticion.setDS_MERCHANT_EXPIRYDATE(this.getLanguage());
				}
		
				if(this.getTerminal() != null){
					datosPeticion.setDS_MERCHANT_CVV2(this.getTerminal());
				}
			
				if(this.getExpiration() != null){
					datosPeticion.setDS_MERCHANT_GROUP(this.getExpiration());
				}
				
				if(this.getNsu() != null){
					datosPeticion.setDS_MERCHANT_PRODUCTDESCRIPTION(this.getNsu());
				}
			
		infoPetition.setDatosPeticion(datosPeticion);
		IAPetitionSign iaSignatedPetition = new IAPetitionSign();
	
		// The signature covers this exact JSON string, so any change in serialization changes the
		// signature.
		Gson gsonPet = new Gson();
	    String jsonStr = gsonPet.toJson(infoPetition).toString();
	    iaSignatedPetition.setMensaje(jsonStr);
	    		
		// Generate signature
		iaSignatedPetition.setFirma(this.computeSignature(iaSignatedPetition.getMensaje(), false));
		
		// Generate JSON signed petition
		Gson gson = new Gson();
	    // The second serialization wraps message and signature, and the message appears inside it
	    // as a JSON string.
	    jsonStr = gson.toJson(iaSignatedPetition).toString();
	    
	    return jsonStr;
	}
	
	/**
	 * Appends the app license to the petition and hashes the result as lowercase hex. For a
	 * petition {"a":1} and a license L, the hashed input is {"a":1}L. Both callers pass false, so
	 * SHA-256 is what is used.
	 */
	private String computeSignature(String petition, boolean useSha1) throws CodedException {
		try {
			StringBuilder sb = new StringBuilder();
			sb.append(petition).append(IAConfigurationLibrary.getAppLicense());

			return useSha1 ? sha1Digest(sb.toString()) : sha256Digest(sb.toString());

		} catch (LorlavanException e) {
			// The CodedException constructor copies the cause's stack trace and prints it, and
			// callers see ERR_INAPP_0001 as the error code.
			throw new CodedException(e, "Error generating the signature for the petition IATPVVirtual",
					"ERR_INAPP_0001");
		}
	}
	
	/**
	 * Calcula el digest SHA1 del mensaje de entrada
	 */
	private static String sha1Digest(String message) throws LorlavanException{
		// "SHA" is the standard MessageDigest name for SHA-1.
		return HashUtil.hashString(message.toString(), "SHA");
	}
	
	private static String sha256Digest(String message) throws LorlavanException {
		return HashUtil.hashString(message.toString(), "SHA-256");
	}
	
	/**
	 * Genera una petición JSON firmada y la envía al CLS para que la procese 
	 * como una petición de TPV Virtual. La comunicación se realiza de forma
	 * asíncrona.
	 */
	
	public void sendPetition() {
		String jsonSignedPetition;
		
		// Card payment: the CVV (terminal) must be non-null, and the expiry (language) and card
		// number (merchantData) must be non-empty.
		if (this.getTerminal() != null && this.getLanguage() != null && !this.getLanguage().equals("") && 
			this.getMerchantData() != null && !this.getMerchantData().equals("")){
			try {
				jsonSignedPetition = buildSignedPetition();
			} catch (CodedException e) {
				// A signing failure ends the send without any message to the handler; the
				// CodedException has already printed its stack trace.
				return;
			}
			
		}else if(this.getResponse() == null || this.getResponse().equals("REQUIRED")){
			
			// With no card data and a response of null or the literal REQUIRED, no petition is
			// sent and the handler gets code ERR_INAPP_0020.
			CodedException codedEx = new CodedException("Petition values are not valid, verify that if is a normal payment there is a CVV, " +
					"CARD NUMBER and EXPIRY DATE or if it is a reference payment verify that the petition has the refence.", "ERR_INAPP_0020");
			Message msg = new Message();
			// With what set to -1, PetitionHandler.handleMessage casts obj to IAErrReturnObject
			// and calls onError.
			msg.what = -1;
			msg.obj = new IAErrReturnObject(codedEx);
            this.getHandler().sendMessage(msg); 
			return;
		
		}else{
			
			// Reference payment: any response other than null or REQUIRED is sent as
			// DS_MERCHANT_IDENTIFIER, even without card data.
			try {
				jsonSignedPetition = this.buildSignedPetition();
			} catch (CodedException e) {
				return;
				
			}
		}
		
		if (jsonSignedPetition != null){
			// The stored status, context and handler go with the signed JSON into the task, which
			// is started with execute.
			new PaymentResponseTask(jsonSignedPetition, this.getStatus(), this.getContext(), this.getHandler()).execute();
		}
		
	}
	
	/**
	 * Genera una petición de formulario firmada y la envía de forma asíncrona.
	 */
	public void sendFormPetition() throws CodedException {
		
		// Only values that are both non-null and non-empty become entries. buildSignedPetition, by
		// contrast, also copies empty strings.
		HashMap<String, String> params = new HashMap<String, String>(); // Map containing the posted parameters
		
		if(this.getCardNumber() != null && !this.getCardNumber().equals("")){
			params.put("Ds_Merchant_ShippingAddressPyp", this.getCardNumber());
		}
		
		
		
		if(this.getResponse() != null && !this.getResponse().equals("")){
			params.put("Ds_Merchant_Identifier", this.getResponse());
		 }
		
		
		
		if(this.getCardType() != null && !this.getCardType().equals("")){
			params.put("Ds_Merchant_Tax_Reference", this.getCardType());
		}
		
		 
		
		if(this.getAuthorisationCode() != null && !this.getAuthorisationCode().equals("")){
			params.put("Ds_Merchant_MerchantURL", this.getAuthorisationCode());
		}
		
		
		
		if(this.getExpiration() != null && !this.getExpiration().equals("")){
			params.put("Ds_Merchant_Group", this.getExpiration());
		}
		
		
		
		if(this.getNsu() != null && !this.getNsu().equals("")){
			params.put("Ds_Merchant_ProductDescription", this.getNsu());
		}
	
		
		
		if(this.getSignature() != null && !this.getSignature().equals("")){
			params.put("Ds_Merchant_Currency", this.getSignature());
		}
		
		
		
		if(this.getMerchantCode() != null && !this.getMerchantCode().equals("")){
			params.put("Ds_Merchant_MerchantCode", this.getMerchantCode());
		}	
		
		
		
		if(this.getIdentifier() != null && !this.getIdentifier().equals("")){
			params.put("Ds_Merchant_TransactionType", this.getIdentifier());
		}
		
		
		
		if(this.getAmount() != null && !this.getAmount().equals("")){
			params.put("Ds_Merchant_Amount", this.getAmount());
		}
		
		
		
		if(this.getCardCountry() != null && !this.getCardCountry().equals("")){
			params.put("Ds_Merchant_PartialPayment", this.getCardCountry());
		}
		
		
		
		if(this.getReference() != null && !this.getReference().equals("")){
			params.put("Ds_Merchant_SumTotal", this.getReference());
		}
		
		
		
		if(this.getCardHolder() != null && !this.getCardHolder().equals("")){
			params.put("Ds_Merchant_PrepaidCard", this.getCardHolder());
		}
		
		
		
		if(this.getPayerName() != null && !this.getPayerName().equals("")){
			params.put("Ds_Merchant_DirectPayment", this.getPayerName());
		}
		
		
		
		// getCurrency fills Ds_Merchant_Order and getOrder fills Ds_Merchant_Terminal. The same
		// getOrder also becomes the builder's terminal below.
		if(this.getCurrency() != null && !this.getCurrency().equals("")){
			params.put("Ds_Merchant_Order", this.getCurrency());
		}
		
		
		
		if(this.getDescription() != null && !this.getDescription().equals("")){
			params.put("Ds_Merchant_UrlOK", this.getDescription());
		}
		
		
		
		if(this.getHour() != null && !this.getHour().equals("")){
			params.put("Ds_Merchant_UrlKO", this.getHour());
		}
		
		
		
		if(this.getOrder() != null && !this.getOrder().equals("")){
			params.put("Ds_Merchant_Terminal", this.getOrder());
		}
		
		
		
		if(this.getDate() != null && !this.getDate().equals("")){
			params.put("Ds_Merchant_MerchantData", this.getDate());
		}
			
		// The builder takes fuc and terminal from merchantCode and order directly, even when those
		// values were left out of params for being empty.
		PetitionJsonBuilder jsonBulider = new PetitionJsonBuilder();

		jsonBulider.setBundle(PlatformInfo.getAppPackageName(this.getContext()));
		jsonBulider.setFuc(this.getMerchantCode());
		jsonBulider.setSo(PlatformInfo.getPlatform());
		jsonBulider.setTerminal(this.getOrder());
		jsonBulider.setVersion(IAConfigurationLibrary.getVerSdk());
		jsonBulider.setParameters(params);
		
		IAPetitionSign iaSignatedPetition = new IAPetitionSign();

		// The params map is given to toJson again, and the resulting string is the message that
		// gets signed.
		String jsonStr = jsonBulider.toJson(params).toString();
		iaSignatedPetition.setMensaje(jsonStr);
		
		// Generate signature
		iaSignatedPetition.setFirma(this.computeSignature(iaSignatedPetition.getMensaje(), false));
		
		// Generate JSON signed petition
		Gson gson = new Gson();
		// A signing failure in computeSignature propagates to the caller as CodedException here,
		// whereas sendPetition returns silently.
		jsonStr = gson.toJson(iaSignatedPetition).toString();

		if (jsonStr != null) {
			// The petition is sent through SignatureRequestTask rather than PaymentResponseTask,
			// with the same status, context and handler.
			new SignatureRequestTask(jsonStr, this.getStatus(),
					this.getContext(), this.getHandler()).execute();
		}
	}

}
