/*
 * Serialises request metadata and a parameter map into one JSON string. The five string fields are
 * set one at a time and default to empty strings. toJson places them at the top level and nests
 * the map it is given under "parametros". JSON errors are swallowed and produce an empty string,
 * so callers must treat "" as a failed build.
 */
package es.lorlavan.wspetitions.comun;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Represents to a JSON Builder
 */
public class PetitionJsonBuilder {

    /***************************************************************************
     * Global attributes
     **************************************************************************/

    Handler handler = null;
    private String bundle = "";
    private String fuc = "";
    private String so = "";
    private String terminal = "";
    private String version = "";
    private Map<String, String> parameters = new HashMap<String, String>();

    /***************************************************************************
     * Getters and Setters methods
     **************************************************************************/

    public String getBundle() {
        return this.bundle;
    }

    public void setBundle(String bundle) {
        this.bundle = bundle;
    }

    public void setParameters(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    public String getFuc() {
        return this.fuc;
    }

    /**
     * <p>Builds to JSON. It returns a String, or an empty one on failure.
     * 
     * @param parameters
     *            {@link Map} placed under "parametros".
     * @return String, JSON representation.
     */
    public String toJson(Map<String, String> parameters) {

        // The keys are fixed. Under org.json, putting a null value removes the key, so a field set
        // to null is left out of the output rather than written as null.
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("bundle", this.getBundle());
            json.put("fuc", this.getFuc());
            json.put("so", this.getSo());
            json.put("terminal", this.getTerminal());
            json.put("version", this.getVersion());
            // The given map is copied into a nested object, so later changes to the map do not
            // affect this JSON.
            json.put("parametros", new JSONObject(parameters));

            // The string is produced only after every put succeeds. Any JSONException leaves
            // jsonString at its empty starting value.
            jsonString = json.toString();
        } catch (JSONException e) {

        }

        return jsonString;
    }

    public void setFuc(String fuc) {
        this.fuc = fuc;
    }

    public String getSo() {
        return this.so;
    }

    public void setSo(String so) {
        this.so = so;
    }

    public String getTerminal() {
        return this.terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
