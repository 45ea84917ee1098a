package com.dravevik.citizen.DataRepository.Model.Digilikermodel;

import java.io.Serializable;
import java.util.List;

import annotation.ApiField;
import annotation.FilterListener;

/**
 * Listing of issued documents. items starts as null, so getItems returns null, not an empty list,
 * until a value is assigned.
 */
public class DocumentIssueList implements Serializable {

    @FilterListener
    @ApiField("resource")
    private String resource;
    @FilterListener
    @ApiField("items")
    private List<DocIssueList> items = null;

    public List<DocIssueList> getItems() {
        return items;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * DocumentIssueList and can only be created through one. size and date are kept as strings.
     */
    public class DocIssueList implements Serializable{

        @FilterListener
        @ApiField("name")
        private String name;
        @FilterListener
        @ApiField("mime")
        private String mime;
        @FilterListener
        @ApiField("type")
        private String type;
        @FilterListener
        @ApiField("doctype")
        private String doctype;
        @FilterListener
        @ApiField("parent")
        private String parent;
        @FilterListener
        @ApiField("uri")
        private String uri;
        @FilterListener
        @ApiField("size")
        private String size;
        @FilterListener
        @ApiField("issuerid")
        private String issuerid;
        @FilterListener
        @ApiField("date")
        private String date;
        @FilterListener
        @ApiField("issuer")
        private String issuer;
        @FilterListener
        @ApiField("description")
        private String description;

        public String getName() {
            return name;
        }

        public String getUri() {
            return uri;
        }

    }

}
