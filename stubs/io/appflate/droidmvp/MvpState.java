// Stand-in for the droidmvp library (no registry serves it): keeps a presentation model in a saved-state Bundle.
package io.appflate.droidmvp;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

final class MvpState {

    private MvpState() {
    }

    private static String key(Class<?> owner) {
        return owner.getCanonicalName() + "$PresentationModel";
    }

    /**
     * A model that is neither Serializable nor Parcelable cannot be kept.
     */
    static void save(Bundle outState, Class<?> owner, Object model) {
        if (model instanceof Parcelable) {
            outState.putParcelable(key(owner), (Parcelable) model);
        } else if (model instanceof Serializable) {
            outState.putSerializable(key(owner), (Serializable) model);
        } else if (model != null) {
            throw new IllegalArgumentException("Presentation model must be Serializable or Parcelable: " + model.getClass());
        }
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    static <M> M restore(Bundle savedState, Class<?> owner) {
        return savedState == null ? null : (M) savedState.get(key(owner));
    }
}
