/*
 * Makes the one Application given at construction available as both Application and Context, and
 * builds the PreferencesHelper from that Context.
 */
package com.ia.alimentoscinepolis.connection.di.modules;

import android.app.Application;
import android.content.Context;

import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Binds the application, its context and the preferences helper read from that context.
 */
@Module
public class ApplicationModule {

    private final Application application;

    /**
     * The application must be set here; both the Context and the Application providers return this
     * same object.
     */
    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context providesContext() {
        return application;
    }

    @Provides
    @Singleton
    Application providesApplication() {
        return application;
    }

    /**
     * Singleton scope gives one helper per component, built from the Context provided above.
     */
    @Provides
    @Singleton
    PreferencesHelper providesPreferencesHelper(Context context) {
        return new PreferencesHelper(context);
    }
}
