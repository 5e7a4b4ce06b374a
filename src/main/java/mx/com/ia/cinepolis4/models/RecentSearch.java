/*
 * Keeps a list of recent search strings and converts it to and from JSON with Gson. toString
 * writes this object as JSON and the String constructor reads such JSON back, so the two
 * round-trip.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecentSearch implements Serializable {

    private List<String> ultimasBusquedas;

    public RecentSearch() {
        ultimasBusquedas = new ArrayList<>();
    }

    /**
     * Gson builds a temporary instance through the no-arg constructor, so JSON without the list
     * key leaves an empty list rather than null.
     */
    public RecentSearch(String stringObject){
        Gson gson = new GsonBuilder().create();
        RecentSearch object = gson.fromJson(stringObject, RecentSearch.class);
        this.ultimasBusquedas = object.getUltimasBusquedas();
    }

    public List<String> getUltimasBusquedas() {
        return ultimasBusquedas;
    }

    public void setUltimasBusquedas(List<String> ultimasBusquedas) {
        this.ultimasBusquedas = ultimasBusquedas;
    }

    @Override
    public String toString(){
        Gson gson = new GsonBuilder().create();
        return gson.toJson(this);
    }

}
