/*
 * Keeps the session id sent by App.startSessionTimer and, when the user removes the app's task,
 * asks the injected interactor to cancel that order for the saved country, defaulting to "ES".
 */
package com.ia.alimentoscinepolis;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;

import javax.inject.Inject;

public class CancelSessionService extends Service {

	@Inject
	CompraInteractor compraInteractor;
	String sessionID;

	@Override
	public void onCreate() {
		super.onCreate();

		// Relies on App.onCreate having built the component, which the platform runs before any
		// service.
		App.getAppComponent().inject(this);
	}

	@Override
	@Nullable
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		sessionID = intent.getStringExtra("sessionID");
		// A later start replaces the stored id; START_NOT_STICKY means a killed service is not
		// recreated on its own.
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		compraInteractor.cancelarOrden(sessionID, App.getInstance().getPrefs().getString("current.country", "ES"));

	}
}
