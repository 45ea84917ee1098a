package com.dravevik.citizen.DataRepository.Model;

import json.SerializedKey;
import json.SerializedMarker;

import java.io.Serializable;

/**
 * Newspaper publication record. All three values are kept as the raw strings received, and the
 * date is not parsed.
 */
public class Publication implements Serializable {

    @SerializedMarker
    @SerializedKey(value = "date_of_publication")
    private String dateOfPublication;
    @SerializedMarker
    @SerializedKey(value = "newspaper_name")
    private String newspaperName;
    @SerializedMarker
    @SerializedKey(value = "paper_cutting_file")
    private String paperCuttingFile;

    public String getDateOfPublication() {
        return dateOfPublication;
    }

    public String getNewspaperName() {
        return newspaperName;
    }

    public String getPaperCuttingFile() {
        return paperCuttingFile;
    }

}
