/*
 * Requests a signature for the payment data in the background and passes the server's request
 * fields to the PetitionHandler. The constructor shows a non-cancelable progress dialog at once,
 * and doInBackground posts through sendSignRequest to the SHA-256 signing URL. onPostExecute then
 * closes the dialog through dismissProgress. On code 0 the datosPeticion fields arrive URL-encoded
 * through onMapReceived; any other code is passed to onFinalResponseString.
 */
package es.lorlavan.wspetitions.request;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;

import com.google.gson.Gson;

import es.lorlavan.Exceptions.HttpRequestException;
import es.lorlavan.Exceptions.NetworkUnavailableException;
import es.lorlavan.wspetitions.comun.IAPetitionSignMessageResponse;
import es.lorlavan.wspetitions.comun.PetitionMarker;
import es.lorlavan.wspetitions.support.HttpPetitionClient;
import es.lorlavan.wspetitions.support.JsonParser;
import es.lorlavan.wspetitions.support.ResponseStatus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.json.JSONException;
import org.json.JSONObject;

public class SignatureRequestTask extends BaseRequestTask {

	private ProgressDialog progressDialog;
	
	private String requestData = null;
	
	public SignatureRequestTask(String requestData, int endpointType, Context context, Handler callback) {
		super(context, endpointType, callback);
		this.requestData = requestData;
		// Showing a dialog here means the task must be built where UI calls are allowed, normally
		// the UI thread.
		progressDialog = ProgressDialog.show(context, null, null);
		progressDialog.setCancelable(false);
		progressDialog.setContentView(new ProgressBar(context));
	}
	
	protected Void sendSignRequest(Void... arg) {
		
		String url = PaymentEndpoints.getSha256SignUrl(endpointType);
		
		HttpResponse httpResponse = null;
		
		try {
			httpResponse = HttpPetitionClient.post(context, url, "", "datoEntrada", requestData, null);
		} catch (HttpRequestException e) {
			Log.d("Error", "ERROR: Inaccesible server");
			callback.onFault(new PetitionMarker());
		} catch (NetworkUnavailableException e) {
			Log.d("Error", "ERROR: No connection");
			callback.onFault(new PetitionMarker());
		}
		
		// A non-200 reply calls no handler method, but the dialog still closes in onPostExecute.
		if (httpResponse != null && httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			
			JSONObject jsObj = JsonParser.parse(httpResponse, new ResponseStatus());
			
			try {
				
				// An unreadable body is treated like malformed JSON: the JSONException is
				// swallowed and no callback is made.
				if (jsObj == null) {
					throw new JSONException("Unreadable response");
				}
				
				String strResponse = jsObj.getString("mensaje");
				// The text of mensaje, whether an object's JSON or a string, is mapped with Gson
				// onto IAPetitionSignMessageResponse.
				IAPetitionSignMessageResponse responseMessage = new Gson().fromJson(strResponse, IAPetitionSignMessageResponse.class);
				
				String firma = responseMessage.getCadenaFirmada();
				
				if (responseMessage.getCode().equals("0")) {
					
					JSONObject obj = new JSONObject(strResponse);
					JSONObject jsp = obj.getJSONObject("datosPeticion");
					
					HashMap<String, String> datosPeticion = new HashMap<String, String>();
					
					Iterator<String> it = jsp.keys();
					
					while (it.hasNext()){
						String key = it.next();
						String value = null;
						try {
							// URLEncoder writes a space as "+" and a literal plus as "%2B", so the
							// replace changes only spaces: "a b+c" becomes "a%20b%2Bc".
							value = URLEncoder.encode(jsp.getString(key), "UTF-8").replace("+","%20");
						} catch (UnsupportedEncodingException e) {
							value = jsp.getString(key).replace("+", "%20");
						}
						datosPeticion.put(key, value);
					}
					
					callback.onMapReceived(datosPeticion);
					
				} else {
					String response = responseMessage.getCode();
					callback.onFinalResponseString(response);
				}
				
			} catch (JSONException e) {
			}
			
		}
		return null;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		return sendSignRequest(params);
	}
	
	@Override
	protected void onPostExecute(Void result) {
		dismissProgress(result);
	}
	
	/**
	 * Runs on the UI thread after doInBackground, whatever the outcome, and closes the dialog the
	 * constructor showed.
	 */
	protected void dismissProgress(Void result) {
		super.onPostExecute(result);
		progressDialog.cancel();
		progressDialog = null;
	}
}
