/*
 * Paged-loading scroll listener for a StaggeredGridLayoutManager. Once the item count grows past
 * previousTotal, loading clears. When the last visible position in the first span is within 10 of
 * the end, it increments currentPage, calls onLoadMore with it, and sets loading until the next
 * growth. It has no reset, so paging state lasts for the listener's lifetime.
 */
package app.widgets;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class StaggeredEndlessScrollListener extends RecyclerView.OnScrollListener {

    private final int visibleThreshold = 10;
    private int previousTotal = 0;
    private boolean loading = true;
    private int currentPage = 1;
    /**
     * Keeps its previous value when the layout manager returns no positions.
     */
    int lastPosition;
    int[] lastPositions = null;
    private StaggeredGridLayoutManager layoutManager;

    public StaggeredEndlessScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore(int nextPage);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int  visibleItemCount = recyclerView.getChildCount();
        int  totalItemCount   = layoutManager.getItemCount();
        // Passing the previous array lets the layout manager reuse it; it holds one last-visible
        // position per span.
        lastPositions = layoutManager.findLastVisibleItemPositions(lastPositions);
        if (lastPositions != null && lastPositions.length > 0) {
            // Only the first span's position is used, even when other spans reach further.
            lastPosition = lastPositions[0];
        }
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
                Log.d("tag", "LOAD NEXT ITEM");
            }
        }

        // Uses lastPosition where the linear version uses the first visible item. With
        // totalItemCount 40 and lastPosition 25, 15 remain, so the next page is not yet
        // requested.
        if (!loading && (totalItemCount - lastPosition)
                <= visibleThreshold) {
            // End has been reached
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }
}
