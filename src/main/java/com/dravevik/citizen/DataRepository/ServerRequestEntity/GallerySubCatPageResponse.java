/*
 * Holds one page of gallery subcategory entries as Gson maps it from JSON: paging counters plus a
 * results list of GallerySubCatDetailResponse items, read through getResults. The list stays null
 * when the results key is absent.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GallerySubCatPageResponse {

    @SerializedName("page")
    @Expose
    private Integer page;
    @SerializedName("perPage")
    @Expose
    private Integer perPage;
    @SerializedName("totalResults")
    @Expose
    private Integer totalResults;
    @SerializedName("totalPages")
    @Expose
    private Integer totalPages;
    @SerializedName("results")
    @Expose
    private List<GallerySubCatDetailResponse> results = null;

    public List<GallerySubCatDetailResponse> getResults() {
        return results;
    }
}
