/*
 * Read-only response holding the text from the db_creation_version key. It has no setter, so only
 * deserialization can fill it.
 */
package com.ia.alimentoscinepolis.models.responses;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

public class DataBaseVersionResponse extends BaseBean {

    @SerializedName("db_creation_version")
    private String dataBaseVersion;

    public String getDataBaseVersion() {
        return dataBaseVersion;
    }
}
