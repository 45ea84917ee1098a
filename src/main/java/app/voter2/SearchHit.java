package app.voter2;

import serialization.SerializedKey;
import serialization.SerializedMarker;

import java.util.List;

/**
 * One search result. Only content is typed, as a VoterRecord. The other nested values are kept as
 * generic objects or lists.
 */
@SuppressWarnings(value = {"unused", "SpellCheckingInspection"})
public class SearchHit {

    @SerializedKey(value = "index")
    @SerializedMarker
    private String index;

    @SerializedKey(value = "id")
    @SerializedMarker
    private String hitId;

    @SerializedKey(value = "score")
    @SerializedMarker
    private Double score;

    @SerializedKey(value = "sortValues")
    @SerializedMarker
    private List<Object> sortValues;

    @SerializedKey(value = "content")
    @SerializedMarker
    private VoterRecord content;

    @SerializedKey(value = "nestedMetaData")
    @SerializedMarker
    private Object nestedMetaData;

    @SerializedKey(value = "routing")
    @SerializedMarker
    private Object routing;

    @SerializedKey(value = "explanation")
    @SerializedMarker
    private Object explanation;

    @SerializedKey(value = "matchedQueries")
    @SerializedMarker
    private List<Object> matchedQueries;

    // Returns null when the hit carries no content.
    public VoterRecord getContent() {
        return content;
    }
}
