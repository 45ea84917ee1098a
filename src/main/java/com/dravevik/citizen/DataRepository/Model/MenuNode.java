/*
 * Represents one menu entry with an id, a title and a list of child entries, and fits into the
 * expandable ParentItem interface through hasChildren and getChildren.
 */
package com.dravevik.citizen.DataRepository.Model;

import expandable.ParentItem;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class MenuNode  implements ParentItem {
    @Expose
    @SerializedName("id")
    private Integer menuId;

    /**
     * Answers false for every node, whatever the children list holds.
     */
    @Override
    public boolean hasChildren() {
        return false;
    }

    @Override
    public List<?> getChildren() {
        return children;
    }

    public String getTitle() {
        return title;
    }

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Filled from the child key. It stays null when that key is absent, and getChildren then
     * returns null.
     */
    @Expose
    @SerializedName("child")
    private List<MenuChild> children = null;

    /**
     * As a non-static inner class, each MenuChild belongs to an enclosing MenuNode instance. Its
     * title is exposed under the same getTitle name as the parent's.
     */
    public class MenuChild {

        @Expose
        @SerializedName("id")
        private Integer childId;

        @Expose
        @SerializedName("title")
        private String childTitle;

        public String getTitle() {
            return childTitle;
        }
    }
}
