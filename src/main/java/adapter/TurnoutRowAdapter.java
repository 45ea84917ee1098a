package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravevik.citizen.R;

import java.util.List;

/**
 * The list rows the turnout screens share: a name and a figure (a turnout percentage) per row. A
 * subclass says what each row shows and what a tap on it does.
 */
public abstract class TurnoutRowAdapter<T> extends RecyclerView.Adapter<TurnoutRowAdapter.RowHolder> {

    protected final List<T> items;

    protected TurnoutRowAdapter(List<T> items) {
        this.items = items;
    }

    /** The name shown on the row. */
    protected abstract String label(T item);

    /** The figure shown at the row's end. */
    protected abstract String value(T item);

    /** A tap on the row; rows without a next screen ignore it. */
    protected void onRowClick(T item) {
    }

    /** Rounds a percentage text, e.g. "64.1275" to "64.13 %"; other text is shown as it is. */
    public static String percent(Object turnoutPer) {
        if (turnoutPer == null || turnoutPer.toString().isEmpty()) {
            return "";
        }
        try {
            return String.format("%.2f", Float.parseFloat(turnoutPer.toString())) + " %";
        } catch (NumberFormatException e) {
            return turnoutPer.toString();
        }
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.turnout_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        final T item = items.get(position);
        holder.name.setText(label(item));
        holder.value.setText(value(item));
        holder.itemView.setOnClickListener(v -> onRowClick(item));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView value;
        public final TextView detail;

        public RowHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_row_name);
            value = itemView.findViewById(R.id.tv_row_value);
            detail = itemView.findViewById(R.id.tv_row_detail);
        }
    }
}
