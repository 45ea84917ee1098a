/*
 * Gson-mapped question holding a boxed id, which stays null when the "id" key is absent, and the
 * question text.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Question {
    @Expose @SerializedName("id")
    private Integer id;
    @Expose @SerializedName("question")
    private String question;

    public Integer getId() {
        return id;
    }
    public String getQuestion() {
        return question;
    }
}
