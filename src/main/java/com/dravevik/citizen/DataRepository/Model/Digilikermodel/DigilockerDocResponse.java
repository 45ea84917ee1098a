package com.dravevik.citizen.DataRepository.Model.Digilikermodel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Reply to a request for one issued document: its content as Base64 text and its file
 * extension. The forms read the content under three names (encodedContent, fileData,
 * getEncodedDoc()) and the extension under two
 * (fileExtension, getExtension()); each pair returns the same field.
 */
public class DigilockerDocResponse implements Serializable {
    @Expose
    @SerializedName("encoded_content")
    private String encodedContent;

    @Expose
    @SerializedName("file_extension")
    private String fileExtension;

    public String getEncodedContent() {
        return encodedContent;
    }

    public String getFileData() {
        return encodedContent;
    }

    public String getEncodedDoc() {
        return encodedContent;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getExtension() {
        return fileExtension;
    }
}
