/*
 * Gson-mapped reply whose "data" array becomes a list of Question objects; with the key missing,
 * getData returns null, as getSuccess does for "success".
 */
package app.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionListResponse {
    @Expose @SerializedName("success")
    private Boolean success;

    @Expose @SerializedName("message")
    private String message;

    @Expose @SerializedName("data")
    private List<Question> data = null;

    public List<Question> getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }
}
