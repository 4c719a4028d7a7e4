/*
 * Asks a listener for more data when a dragged scroll nears the end of the list. isLoading and
 * isLastPage gate each request. The caller sets isLoading while fetching and clears it afterwards,
 * and calls evaluateLastPage or setIsLastPage once a page has arrived. Requests only start after
 * setOnLoadMoreListener attaches the scroll listener.
 */
package com.dallevik.core.component

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class InfiniteScrollingRecyclerView(context: Context, attrs: AttributeSet?)
    : RecyclerView(context, attrs, 0) {

    var isLoading: Boolean = false
    var isLastPage: Boolean = false
    /**
     * Set only when a drag starts and cleared after each request, so programmatic scrolls and
     * layout passes cannot trigger a load, and each drag fires at most once.
     */
    private var userScrolled: Boolean = false
    private var loadMoreListener: OnLoadMoreListener? = null

    var visibleThreshold = 10
    var pageSize = 20

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                userScrolled = true
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // The layout manager must be a LinearLayoutManager or a subclass; any other type makes
            // this cast throw.
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition: Int = linearLayoutManager.findFirstVisibleItemPosition()
            val visibleItemCount: Int = linearLayoutManager.childCount
            val totalItemCount: Int = linearLayoutManager.itemCount

            if (!isLoading && !isLastPage) {
                // With first = 25, visible = 8, total = 40 and a threshold of 10, 33 >= 30 fires.
                // The check first >= 0 excludes NO_POSITION.
                if ((visibleItemCount + firstVisibleItemPosition) >= (totalItemCount - visibleThreshold)
                        && firstVisibleItemPosition >= 0 && userScrolled) {
                    loadMoreListener?.onLoadMore()
                    userScrolled = false
                }
            }
        }
    }

    fun setOnLoadMoreListener(loadMore: OnLoadMoreListener) {
        addOnScrollListener(scrollListener)
        loadMoreListener = loadMore
    }

    fun evaluateLastPage(dataSize: Int): Boolean {
        // With pageSize 20, a page of 13 marks the last page. A page of exactly 20 does not, so
        // one more request may come back empty.
        isLastPage = dataSize < pageSize
        Timber.d("InfiniteRecyclerView evaluateLastPage -> " + "isLastPage (" + isLastPage + ")")
        return isLastPage
    }

    fun setIsLastPage(lastPage: Boolean) {
        Timber.d("InfiniteRecyclerView setIsLastPage ($lastPage)")
        isLastPage = lastPage
    }

    fun setIsLoading(loading: Boolean) {
        this.isLoading = loading
        Timber.d("InfiniteRecyclerView setIsLoading ($loading)")
    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

}
