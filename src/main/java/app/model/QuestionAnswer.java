/*
 * Pairs a question id with an integer answer, serialized as "vh_question_id" and "answer"; the
 * class offers a setter only for the answer.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionAnswer {
    @Expose @SerializedName("vh_question_id")
    private int vhQuestionId;

    @Expose @SerializedName("answer")
    private int answer;

    public QuestionAnswer(int vhQuestionId, int answer) {
        this.vhQuestionId = vhQuestionId;
        this.answer = answer;
    }

    public int getAnswer() {
        return answer;
    }
    public void setAnswer(int answer) {
        this.answer = answer;
    }
}
