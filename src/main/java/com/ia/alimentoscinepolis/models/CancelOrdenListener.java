/*
 * Callback pair for a delete: onDelete reports success, and onDeleteError passes along the
 * throwable that caused the failure.
 */
package com.ia.alimentoscinepolis.models;

public interface CancelOrdenListener {
    void onDelete();
    void onDeleteError(Throwable throwable);
}
