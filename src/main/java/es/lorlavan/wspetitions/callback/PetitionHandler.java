package es.lorlavan.wspetitions.callback;

import android.os.Handler;
import android.os.Message;

import es.lorlavan.Exceptions.utils.IAErrReturnObject;
import es.lorlavan.wspetitions.comun.IAPetitionResponse;
import es.lorlavan.wspetitions.comun.PetitionMarker;

import java.util.HashMap;
import java.util.Map;

/**
 * Gestor de respuestas.
 */
public class PetitionHandler extends Handler{
	
	/**
	 * Callback method for final response
	 * @param response
	 */
	public void onFinalResponse(IAPetitionResponse response){}
	
	/**
	 * Callback method for final response as string
	 * @param response
	 */
	public void onFinalResponseString(String response){}

	/**
	 * Callback method for immediate response
	 * @param response
	 */
	public void onResponse(IAPetitionResponse response){}
	
	/**
	 * Callback method for immediate response as string. 
	 * It is used when the message object is not an IAPetitionResponse
	 * @param response
	 */
	
	public void onResponseString(String response){}

	/**
	 * Callback method for fault responses
	 * @param marker
	 */
	public void onFault(PetitionMarker marker){}
	
	/**
	 * Callback method for error responses
	 * @param error
	 */
	public void onError(IAErrReturnObject error){}
	
	/**
	 * Callback method for map responses
	 * 
	 * @param map
	 */
	public void onMapReceived(Map<String, String> map){}
	
	/**
	 * Needed for the raw HashMap cast in the map case.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		
        // Codes: 0 response, 1 final response, 2 fault, -1 error, 3 map. Any other code reaches
        // only super.handleMessage.
        switch(msg.what) {
	        case 0: // response
	        	try {
	        		// obj may be an IAPetitionResponse or a String. A null obj goes to onResponse
	        		// as null, and any other type makes the fallback cast throw.
	        		onResponse((IAPetitionResponse) msg.obj);
	        	} catch (ClassCastException e){
	        		onResponseString((String)msg.obj);
	        	}
	        	break;
	        case 1: // final response
	        	try {
	        		onFinalResponse((IAPetitionResponse) msg.obj);
	        	} catch (ClassCastException e){
	        		onFinalResponseString((String)msg.obj);
	        	}
	        	break;
	        case 2: // fault
	        	onFault((PetitionMarker) msg.obj);
	        	break;
	        case -1: // error
	        	onError((IAErrReturnObject) msg.obj);
	        	break;
	        case 3: // map
	        	// This is the last case, so the missing break has no effect.
	        	onMapReceived((HashMap) msg.obj);
        }
        // Runs after every callback, whatever the code.
        super.handleMessage(msg);
    }
	
}
