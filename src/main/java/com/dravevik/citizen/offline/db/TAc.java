package com.dravevik.citizen.offline.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "table_ac")
public class TAc implements Serializable {

    @PrimaryKey
    @SerializedName("id")
    public long id;

    @ColumnInfo(name = "ac_code")
    @SerializedName("ac_code")
    @NonNull
    public String ac_code;

    @ColumnInfo(name = "ac_name")
    @SerializedName("ac_name")
    @NonNull
    public String ac_name;

    @ColumnInfo(name = "state_code")
    @SerializedName("state_code")
    @NonNull
    public String state_code;

    @ColumnInfo(name = "dist_code")
    @SerializedName("dist_code")
    @NonNull
    public String dist_code;

    /**
     * Nullable because AcLangMigration adds this column with a NULL default, so older rows have no
     * value.
     */
    @ColumnInfo(name = "st_lang_code")
    @SerializedName("st_lang_code")
    @Nullable
    public String st_lang_code;

    @Override
    public String toString() {
        // The assembly name serves as the display text.
        return ac_name;
    }
}
