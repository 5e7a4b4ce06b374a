/*
 * Holds the state the request tasks share: the context, the endpoint selector and the result
 * handler that subclasses call back into.
 */
package es.lorlavan.wspetitions.request;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import es.lorlavan.wspetitions.callback.PetitionHandler;

public abstract class BaseRequestTask extends AsyncTask<Void, Void, Void> {

	public PetitionHandler callback;
	public Context context;
	// 0: development, 1: integration, any other value: production
	public int endpointType;
	
	public BaseRequestTask(Context context, int endpointType, Handler callback) {
		this.context = context;
		this.endpointType = endpointType;
		// Throws ClassCastException unless the handler passed in is a PetitionHandler.
		this.callback = (PetitionHandler) callback;
	}
	
}
