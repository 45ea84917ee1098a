/*
 * Backs a two-level expandable list where each group row shows a title from groupTitles and its
 * child rows show the strings that childItemsByGroup maps that title to. Every child lookup goes
 * through children(), which finds the group's title by position and then its list by title, so two
 * groups with equal titles share one child list. Rows use the platform's simple list layouts, and
 * a recycled view is reused when one is passed in. Ids are plain positions and are declared
 * unstable.
 */
package drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * The drawer menu: group titles, each with its child items (app.menu.MenuSections).
 */
public class MenuExpandableAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<String> groupTitles;
    private final Map<String, List<String>> childItemsByGroup;

    public MenuExpandableAdapter(Context context, List<String> groupTitles, Map<String, List<String>> childItemsByGroup) {
        this.context = context;
        this.groupTitles = groupTitles;
        this.childItemsByGroup = childItemsByGroup;
    }

    /**
     * Returns the group's child list, or an empty list when the map has no entry for its title, so
     * a group without children counts 0 instead of failing; an out-of-range position still throws
     * from groupTitles.get.
     */
    private List<String> children(int groupPosition) {
        List<String> children = childItemsByGroup.get(groupTitles.get(groupPosition));
        return children == null ? java.util.Collections.emptyList() : children;
    }

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are unique only within a group: the first child of every group gets 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A view is inflated only when none is recycled; a reused convertView keeps its layout
            // and just gets new text below.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(groupTitles.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(children(groupPosition).get(childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
