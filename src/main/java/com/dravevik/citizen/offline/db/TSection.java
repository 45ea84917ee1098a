/*
 * Room entity and Gson model for one row of table_sections, mapping the section number and name to
 * upper-case column and JSON keys.
 */
package com.dravevik.citizen.offline.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "table_sections")
public class TSection implements Serializable {

    /**
     * When a row is inserted with id 0, Room lets SQLite assign the next row id. This field has no
     * Gson annotations, unlike the two fields below.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long id;

    @Expose
    @ColumnInfo(name = "SECTION_NO")
    @SerializedName("SECTION_NO")
    @NonNull
    public int sectionNo;

    @Expose
    @ColumnInfo(name = "SECTION_NAME")
    @SerializedName("SECTION_NAME")
    @NonNull
    public String sectionName;

    @Override
    public String toString() {
        // The section name serves as the display text.
        return sectionName;
    }
}
