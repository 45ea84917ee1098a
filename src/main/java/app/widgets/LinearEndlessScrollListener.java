/*
 * Scroll listener for paged loading under a LinearLayoutManager. While loading, it waits until the
 * item count grows past previousTotal. Once 10 or fewer items lie beyond the visible window, it
 * increments currentPage, calls onLoadMore with it, and waits again. reset restarts paging from
 * page 1.
 */
package app.widgets;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LinearEndlessScrollListener extends RecyclerView.OnScrollListener {

    private final int visibleThreshold = 10;
    private int previousTotal = 0;
    private boolean loading = true;
    private int currentPage = 1;

    private LinearLayoutManager layoutManager;

    public LinearEndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore(int nextPage);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int  visibleItemCount = recyclerView.getChildCount();
        int  totalItemCount   = layoutManager.getItemCount();
        int  firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        if (loading) {
            // Growth in the item count is taken as the end of the previous load.
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // With 50 items, the first visible at 35 and 6 on screen, 50-35-6 = 9 <= 10, so page 2 is
        // requested.
        if (!loading && (totalItemCount - firstVisibleItem - visibleItemCount)
                <= visibleThreshold) {
            // End has been reached
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    /**
     * Call this when the list is replaced, so that the next growth from zero counts as loaded.
     */
    public void reset() {
        currentPage = 1;
        previousTotal = 0;
        loading = true;
    }

    /** The name the result pages use for {@link #reset()}. */
    public void resetState() {
        reset();
    }
}
