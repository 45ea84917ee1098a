/*
 * Binds a list of category models to grid cells. Each cell shows the category name with its first
 * letter uppercased, that first letter again in a separate view, and a background drawable taken
 * from the model's image resource id. An item count of zero is reported for a null list. Any
 * exception while binding a row is caught and printed, so one bad item does not stop the list from
 * drawing.
 */
package downloads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.FragmentInteractionListener;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.DownloadsCategoryResponseModel;
import com.dravevik.citizen.R;

import java.security.SecureRandom;
import java.util.List;

public class DownloadsCategoryAdapter extends RecyclerView.Adapter<DownloadsCategoryAdapter.CategoryViewHolder> {
    /**
     * Holds the caller's list by reference. Positions passed to onBindViewHolder index straight
     * into it.
     */
    private final List<DownloadsCategoryResponseModel> categories;
    private final FragmentInteractionListener listener;
    private final Context context;
    private SecureRandom random;


    public DownloadsCategoryAdapter(Context context, List<DownloadsCategoryResponseModel> items, FragmentInteractionListener listener) {
        categories = items;
        this.context = context;
        this.listener = listener;
        random = new SecureRandom();

    }

    @Override
    public int getItemCount() {
        // A null list yields 0, so the RecyclerView shows no rows instead of throwing.
        return (null != categories ? categories.size() : 0);
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder viewHolder, int i) {
        // Failures are caught and printed here, such as an empty name (substring throws) or an
        // unknown drawable id. A recycled holder may then keep values from a previous item.
        try {
            String name = categories.get(i).getName();
            name = formatName(name);
            viewHolder.nameView.setText(name);
            // Uses the already formatted name, so the letter is uppercase: "forms" gives "F".
            viewHolder.firstLetterView.setText(name.charAt(0) + "");
            viewHolder.layout.setBackground(context.getResources().getDrawable(categories.get(i).getImageResId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.downloads_category_recyclerview_adapter, null);
        return new CategoryViewHolder(view);

    }

    private String formatName(String name) {
        // Example: "forms" becomes "Forms", and "x" becomes "X" through the empty-suffix branch.
        // An empty string throws, and onBindViewHolder catches it. toUpperCase uses the default
        // locale.
        name = name.substring(0, 1).toUpperCase() + (name.length() > 1 ? name.substring(1) : "");
        return name;
    }

    /**
     * Looks up the cell's views once, when the holder is created, so binding only sets their
     * content.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {
        protected TextView nameView;
        protected TextView classView;
        protected TextView firstLetterView;
        protected LinearLayout layout;

        public CategoryViewHolder(View view) {
            super(view);
            this.layout = (LinearLayout) view.findViewById(R.id.mainLayout);
            this.nameView = (TextView) view.findViewById(R.id.childNameTxv);
            this.classView = (TextView) view.findViewById(R.id.childClassTxv);
            this.firstLetterView = (TextView) view.findViewById(R.id.childNameFirstLetterTxv);
        }
    }
}
