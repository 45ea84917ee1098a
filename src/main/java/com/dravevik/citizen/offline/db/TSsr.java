/*
 * Room entity and Gson model for one row of table_ssr, tied to a state by state_code, with an
 * integer status.
 */
package com.dravevik.citizen.offline.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "table_ssr")
public class TSsr implements Serializable {

    @PrimaryKey
    @SerializedName("id")
    public long id;

    /**
     * The Java field ssr_year is stored under the column and JSON key ssr_date, so queries must
     * use ssr_date.
     */
    @ColumnInfo(name = "ssr_date")
    @SerializedName("ssr_date")
    @NonNull
    public String ssr_year;

    @ColumnInfo(name = "state_code")
    @SerializedName("state_code")
    @NonNull
    public String state_code;

    @ColumnInfo(name = "status")
    @SerializedName("status")
    public int status;

    @Override
    public String toString() {
        // This value serves as the display text.
        return ssr_year;
    }
}
