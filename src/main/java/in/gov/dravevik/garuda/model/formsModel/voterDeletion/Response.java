/*
 * Holds a paged result with numFound, start and a docs list. Because docs is typed as Object, Gson
 * fills it with generic maps, lists, strings and numbers; the list stays empty when the key is
 * absent.
 */
package in.gov.dravevik.garuda.model.formsModel.voterDeletion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Response implements Serializable {

    @SerializedName(value = "numFound")
    @Expose
    private Integer numFound;

    @SerializedName(value = "start")
    @Expose
    private Integer start;

    @SerializedName(value = "docs")
    @Expose
    private List<Object> docs = new ArrayList<>();
}
