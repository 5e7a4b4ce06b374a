package com.ia.alimentoscinepolis.ui.notifications;

/**
 * Told by App when a notification is opened, so a purchase in progress is cancelled first.
 */
public interface NotificationListener {

    void onCancelCompra();
}
