/*
 * Binds each Question's text to a row holding a Yes/No RadioGroup and reports every choice through
 * ResultCallback.onResult. Each bind detaches the previous listener and clears the check before
 * attaching a new one. Without that, a recycled row would show the last question's answer, and
 * clearing it would fire a callback for the wrong question. Answers are not kept in the adapter,
 * so a row scrolled back into view always starts unanswered.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravevik.citizen.R;

import java.util.List;

import app.model.Question;
import app.model.ResultCallback;

/**
 * Polling-station feedback questions, each answered Yes or No. The answer goes to the callback as
 * "1" (yes) or "2" (no), with the row position and the question id.
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder> {

    private final Context context;
    private final List<Question> questions;
    private final ResultCallback callback;

    public QuestionAdapter(Context context, List<Question> questions, ResultCallback callback) {
        this.context = context;
        this.questions = questions;
        this.callback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_evp_question, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Question question = questions.get(position);
        holder.tvQuestion.setText(question.getQuestion());
        holder.rgAnswer.setOnCheckedChangeListener(null);
        holder.rgAnswer.clearCheck();
        holder.rgAnswer.setOnCheckedChangeListener((group, checkedId) -> {
            // A cleared group reports -1, which is not an answer, so nothing is sent for it.
            if (checkedId == -1) return;
            // The holder's current position is read when the answer is chosen, not the position it
            // was bound at, so the callback targets the question the row shows now.
            int pos = holder.getAdapterPosition();
            Question q = questions.get(pos);
            // A missing question id is sent as 0. Any checked button other than rbYes counts as No
            // and is sent as "2".
            callback.onResult(pos, q.getId() == null ? 0 : q.getId(), checkedId == R.id.rbYes ? "1" : "2");
        });
    }

    @Override
    public int getItemCount() {
        return questions == null ? 0 : questions.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvQuestion;
        final RadioGroup rgAnswer;

        ViewHolder(View itemView) {
            super(itemView);
            tvQuestion = itemView.findViewById(R.id.tvQuestion);
            rgAnswer = itemView.findViewById(R.id.rgAnswer);
        }
    }
}
