/*
 * Holds one search result: the matched VoterRecord under the "content" key, plus the hit's own
 * index, id, score and extra data, all filled by Gson from matching keys.
 */
package app.voter;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

@SuppressWarnings(value = {"unused", "SpellCheckingInspection"})
public class SearchHit {

    @SerializedName(value = "index")
    @Expose
    private String index;

    @SerializedName(value = "id")
    @Expose
    private String hitId;

    @SerializedName(value = "score")
    @Expose
    private Double score;

    // Elements are untyped and go through Gson's Object adapter, so a numeric sort value 42
    // arrives as Double 42.0 and text arrives as String.
    @SerializedName(value = "sortValues")
    @Expose
    private List<Object> sortValues;

    @SerializedName(value = "content")
    @Expose
    private VoterRecord content;

    // Object fields hold whatever Gson builds: a map for a JSON object, a list for an array, or
    // null.
    @SerializedName(value = "nestedMetaData")
    @Expose
    private Object nestedMetaData;

    @SerializedName(value = "routing")
    @Expose
    private Object routing;

    @SerializedName(value = "explanation")
    @Expose
    private Object explanation;

    @SerializedName(value = "matchedQueries")
    @Expose
    private List<Object> matchedQueries;

    public VoterRecord getContent() {
        return content;
    }

    /** The personal vault reads the hit's record under this name; same as getContent(). */
    public VoterRecord getDetails() {
        return content;
    }
}
