/*
 * Room entity and Gson model for one row of table_district, linked to a state through state_code.
 * The id primary key is not generated, so it must come from the caller or the JSON.
 */
package com.dravevik.citizen.offline.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "table_district")
public class TDistrict implements Serializable {

    @PrimaryKey
    @SerializedName("id")
    public long id;

    @ColumnInfo(name = "dist_code")
    @SerializedName("dist_code")
    @NonNull
    public String dist_code;

    @ColumnInfo(name = "dist_name")
    @SerializedName("dist_name")
    @NonNull
    public String dist_name;

    @ColumnInfo(name = "state_code")
    @SerializedName("state_code")
    @NonNull
    public String state_code;

    @ColumnInfo(name = "status")
    @SerializedName("status")
    public int status;

    /**
     * Room stores this boolean as an integer, 0 or 1.
     */
    @ColumnInfo(name = "core_document_enabled")
    @SerializedName("core_document_enabled")
    public boolean core_document_enabled;

    @Override
    public String toString() {
        // The district name serves as the display text.
        return dist_name;
    }
}
