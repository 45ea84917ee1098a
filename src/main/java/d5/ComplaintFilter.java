package d5;

import android.widget.Filter;

import com.dravevik.citizen.DataRepository.Model.cvigilModel.ComplaintModel;
import com.dravevik.citizen.DataRepository.Model.cvigilModel.MccHistoryResponse;
import com.dravevik.citizen.features.home.ECI_Home.CVIGIL.ComplaintStatusRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Search box of the cVIGIL status list: keeps the rows whose id, type, location or description
 * (the texts a row shows) contain the typed text, ignoring case. The full list is never changed;
 * an empty search hands the adapter that very list again, so later reloads show up.
 */
public class ComplaintFilter extends Filter {

    private final ArrayList<Object> items;
    private final ComplaintStatusRecyclerViewAdapter adapter;

    public ComplaintFilter(ArrayList<Object> items, ComplaintStatusRecyclerViewAdapter adapter) {
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        ArrayList<Object> matches = new ArrayList<>();
        for (Object item : new ArrayList<>(items)) {
            if (rowText(item).toLowerCase(Locale.ROOT).contains(query)) {
                matches.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = query.isEmpty() ? items : matches;
        results.count = query.isEmpty() ? items.size() : matches.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (ArrayList<Object>) results.values;
        adapter.notifyDataSetChanged();
    }

    private static String rowText(Object item) {
        if (item instanceof ComplaintModel) {
            ComplaintModel complaint = (ComplaintModel) item;
            return complaint.getSubject() + " " + complaint.getGpsLocation() + " " + complaint.getComDescription();
        }
        if (item instanceof MccHistoryResponse) {
            MccHistoryResponse history = (MccHistoryResponse) item;
            return history.getComplaintId() + " " + history.getComplaintOffenceType() + " "
                    + history.getGpsLocation() + " " + history.getComplaintText();
        }
        return String.valueOf(item);
    }
}
