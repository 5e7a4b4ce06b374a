/*
 * Sends app events through a Facebook AppEventsLogger created in the constructor. Each log method
 * posts one event, either a standard AppEventsConstants name or one of the custom names below. It
 * does so only when the enabled_facebook_analytics boolean resource was true at construction;
 * otherwise the call does nothing.
 */
package mx.com.ia.cinepolis4.utils;

import android.content.Context;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import mx.com.ia.cinepolis4.R;

public class FacebookAnalytics {

    AppEventsLogger appEventsLogger;

    /**
     * Read once in the constructor, so later resource changes do not affect an existing instance.
     */
    boolean flag;

    /**
     * Custom event names, passed straight to logEvent as the event name.
     */
    public static final String EVENT_SELECT_SEATS           = "EVENT_SELECT_SEATS";
    public static final String EVENT_PURCHASE_FAILED        = "EVENT_PURCHASE_FAILED";
    public static final String EVENT_SHARE_LINK             = "EVENT_SHARE_LINK";


    /**
     * The logger is created even when analytics are disabled; only the flag decides whether events
     * are sent.
     */
    public FacebookAnalytics(Context context) {
        appEventsLogger = AppEventsLogger.newLogger(context);

        if(context.getResources().getBoolean(R.bool.enabled_facebook_analytics)) {
            flag = true;
        } else {
            flag = false;
        }
    }

    public void logEVENT_ACTIVATED_APPEvent() {

        if(flag) {
            appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ACTIVATED_APP);
        }
    }

    public void logADDED_PAYMENT_INFOEvent() {
        if(flag) {
            appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO);
        }
    }


    public void logINITIATED_CHECKOUTEvent() {
        if(flag) {
            appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT);
        }
    }


    public void logPURCHASEDEvent() {
        if(flag) {
            appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_PURCHASED);
        }
    }

    public void logEVENT_SELECT_SEATSEvent() {
        if(flag) {
            appEventsLogger.logEvent(EVENT_SELECT_SEATS);
        }
    }

    public void logEVENT_PURCHASE_FAILEDEvent() {
        if(flag) {
            appEventsLogger.logEvent(EVENT_PURCHASE_FAILED);
        }
    }

    public void logEVENT_SHARE_LINKEvent() {
        if(flag) {
            appEventsLogger.logEvent(EVENT_SHARE_LINK);
        }
    }
}
