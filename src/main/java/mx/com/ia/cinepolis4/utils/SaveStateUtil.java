package mx.com.ia.cinepolis4.utils;

import android.os.Bundle;

import java.util.HashMap;

public class SaveStateUtil {

    private HashMap<String, Bundle> states;
    /**
     *
     * helper class for saving activity states
     * key: state key
     * value: bundle, containing activity state; removed once restored
     *
     */
    public SaveStateUtil() {
        this.states = new HashMap<>();
    }

    /**
     * Saving again under the same key replaces the earlier bundle.
     */
    public void saveState(String stateKey, Bundle outState) {
        states.put(stateKey, outState);
    }

    /**
     * The bundle can be read once: it is removed on read. A repeat or unknown key returns null.
     */
    public Bundle restoreState(String stateKey) {
        Bundle bundle = states.get(stateKey);
        states.remove(stateKey);
        return bundle;
    }
}
