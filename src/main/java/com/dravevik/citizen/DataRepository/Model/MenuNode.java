package com.dravevik.citizen.DataRepository.Model;

import expandable.ParentItem;
import json.SerializedKey;
import json.SerializedMarker;

import java.util.List;

/**
 * Menu entry with an optional list of children under the key "child".
 */
public class MenuNode  implements ParentItem {
    @SerializedMarker
    @SerializedKey("id")
    private Integer menuId;

    /**
     * Always false, whatever the child list holds.
     */
    @Override
    public boolean hasChildren() {
        return false;
    }

    /**
     * Returns the raw list, which is null until filled in, since it has no setter.
     */
    @Override
    public List<?> getChildren() {
        return children;
    }

    public String getTitle() {
        return title;
    }

    @SerializedMarker
    @SerializedKey("title")
    private String title;

    @SerializedMarker
    @SerializedKey("child")
    private List<MenuChild> children = null;

    /**
     * An inner, non-static class; only the title is exposed.
     */
    public class MenuChild {

        @SerializedMarker
        @SerializedKey("id")
        private Integer childId;

        @SerializedMarker
        @SerializedKey("title")
        private String childTitle;

        public String getTitle() {
            return childTitle;
        }
    }
}
