package app.voter;

import java.util.ArrayList;

public class CategoryListResponse extends BaseResponse {

    public ArrayList<CategoryItem> getPayload() {
        return payload;
    }

    public static class CategoryItem {
        @ga.a_2
        @ga.c_2("categoryV")
        public String categoryV;

        /**
         * Returns the raw value, so anything rendered through toString shows the category
         * directly. Yields null when categoryV is unset.
         */
        @Override
        public String toString() {
            return categoryV;
        }
    }

    /**
     * Starts empty, so getPayload returns a list even when nothing was added.
     */
    @ga.a_2
    @ga.c_2("payload")
    private ArrayList<CategoryItem> payload=new ArrayList<>();
}
