/*
 * Room entity and Gson model for one row of table_state, holding the state code and name and an
 * integer status.
 */
package com.dravevik.citizen.offline.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "table_state")
public class TState implements Serializable {

    @PrimaryKey
    @SerializedName("id")
    public long id;

    /**
     * The code that the district, assembly and SSR entities use to refer to their state.
     */
    @ColumnInfo(name = "state_code")
    @SerializedName("state_code")
    @NonNull
    public String state_code;

    @ColumnInfo(name = "state_name")
    @SerializedName("state_name")
    @NonNull
    public String state_name;

    @ColumnInfo(name = "status")
    @SerializedName("status")
    public int status;


    @Override
    public String toString() {
        // The state name serves as the display text.
        return state_name;
    }
}
