/*
 * Reads a subcategory list response, decoding each payload element into a SubCategoryItem whose
 * toString() returns its subCategoryV text, or null if that key was missing.
 */
package app.voter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubCategoryListResponse extends BaseResponse{

    public ArrayList<SubCategoryItem> getPayload() {
        return payload;
    }

    public static class SubCategoryItem {
        @Expose
        @SerializedName("subCategoryV")
        public String subCategoryV;

        @Override
        public String toString() {
            return subCategoryV;
        }
    }

    @Expose
    @SerializedName("payload")
    private ArrayList<SubCategoryItem> payload=new ArrayList<>();
}
