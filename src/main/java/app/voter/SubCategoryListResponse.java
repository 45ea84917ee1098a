package app.voter;

import java.util.ArrayList;

public class SubCategoryListResponse extends BaseResponse{

    public ArrayList<SubCategoryItem> getPayload() {
        return payload;
    }

    public static class SubCategoryItem {
        @ga.a_2
        @ga.c_2("subCategoryV")
        public String subCategoryV;

        /**
         * Returns the raw value for string-based display. Yields null when subCategoryV is unset.
         */
        @Override
        public String toString() {
            return subCategoryV;
        }
    }

    /**
     * Starts empty, so getPayload returns a list even when nothing was added.
     */
    @ga.a_2
    @ga.c_2("payload")
    private ArrayList<SubCategoryItem> payload=new ArrayList<>();
}
