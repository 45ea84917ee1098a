package features.electoralsearch.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Docs;
import com.dravevik.citizen.features.electoralSearch.ElectoralSearchResultsFragment;

import java.util.List;

/**
 * One voter-slip page per search hit. The list is the activity's own, so records appended for the
 * next result page show after notifyDataSetChanged().
 */
public class ElectoralSearchPagerAdapter extends FragmentStatePagerAdapter {
    private final Context context;
    private final List<Docs> docs;

    public ElectoralSearchPagerAdapter(FragmentManager fm, Context context, List<Docs> docs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.docs = docs;
    }

    @Override
    public Fragment getItem(int position) {
        return ElectoralSearchResultsFragment.newInstance(docs.get(position));
    }

    @Override
    public int getCount() {
        return docs == null ? 0 : docs.size();
    }
}
