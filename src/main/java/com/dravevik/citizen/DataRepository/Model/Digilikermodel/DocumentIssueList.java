/*
 * Gson target for a JSON object with a resource name and an items array. Each array element
 * becomes a DocIssueList holding one document's name, MIME type, issuer, URI and other attributes
 * as strings. Callers read the list through getItems, and the name and uri of each entry through
 * its getters.
 */
package com.dravevik.citizen.DataRepository.Model.Digilikermodel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class DocumentIssueList implements Serializable {

    @Expose
    @SerializedName("resource")
    private String resource;
    /**
     * Starts null and stays null when the JSON has no items key, so callers must check it before
     * iterating.
     */
    @Expose
    @SerializedName("items")
    private List<DocIssueList> items = null;

    public List<DocIssueList> getItems() {
        return items;
    }

    /**
     * DocIssueList is an inner, non-static class, so creating one with new needs an enclosing
     * DocumentIssueList instance.
     */
    public class DocIssueList implements Serializable{

        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("mime")
        private String mime;
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("doctype")
        private String doctype;
        @Expose
        @SerializedName("parent")
        private String parent;
        @Expose
        @SerializedName("uri")
        private String uri;
        /**
         * size and date arrive as strings, so any arithmetic or date handling must parse them
         * first.
         */
        @Expose
        @SerializedName("size")
        private String size;
        @Expose
        @SerializedName("issuerid")
        private String issuerid;
        @Expose
        @SerializedName("date")
        private String date;
        @Expose
        @SerializedName("issuer")
        private String issuer;
        @Expose
        @SerializedName("description")
        private String description;

        public String getName() {
            return name;
        }

        public String getUri() {
            return uri;
        }

    }

}
