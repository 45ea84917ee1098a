/*
 * Reads a category list response, turning each payload element into a CategoryItem whose
 * toString() yields its categoryV value, so items can be shown directly wherever they render as
 * text.
 */
package app.voter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryListResponse extends BaseResponse {

    public ArrayList<CategoryItem> getPayload() {
        return payload;
    }

    public static class CategoryItem {
        @Expose
        @SerializedName("categoryV")
        public String categoryV;

        @Override
        public String toString() {
            return categoryV;
        }
    }

    @Expose
    @SerializedName("payload")
    private ArrayList<CategoryItem> payload=new ArrayList<>();
}
