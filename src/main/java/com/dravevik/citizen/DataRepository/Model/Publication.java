/*
 * Describes one newspaper publication with its date, newspaper name and paper cutting file, all
 * kept as strings without parsing. Each value has two getters. getDateOfPublication,
 * getNewspaperName and getPaperCuttingFile read the same fields as getPublishDate, getNewsPaper
 * and getPdfUrl, so a change to a field shows through both names.
 */
package com.dravevik.citizen.DataRepository.Model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Publication implements Serializable {

    /**
     * The date stays as the text received; no date format is checked or converted here.
     */
    @Expose
    @SerializedName(value = "date_of_publication")
    private String dateOfPublication;
    @Expose
    @SerializedName(value = "newspaper_name")
    private String newspaperName;
    @Expose
    @SerializedName(value = "paper_cutting_file")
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

    /** The names the candidate profile reads them under (the cutting is the PDF it opens). */
    public String getPdfUrl() {
        return paperCuttingFile;
    }

    public String getNewsPaper() {
        return newspaperName;
    }

    public String getPublishDate() {
        return dateOfPublication;
    }

}
