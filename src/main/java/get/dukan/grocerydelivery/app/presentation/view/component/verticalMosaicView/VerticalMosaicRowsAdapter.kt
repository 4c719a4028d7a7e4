package get.dukan.grocerydelivery.app.presentation.view.component.verticalMosaicView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemVerticalMosaicRowBinding
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical

/**
 * Adapter that displays grid items in multiple rows.
 * Each row contains a fixed number of items (itemsPerRow parameter).
 * Rows scroll synchronously when any row is manually scrolled.
 */
class VerticalMosaicRowsAdapter(
    private val allItems: List<Vertical>,
    private val itemsPerRow: Int,
    private val onVerticalClickListener: (item: Vertical, id: Int?, name: String?, action: String?) -> Unit,
    private val onScrollListener: ((RecyclerView, Int) -> Unit)? = null
) : RecyclerView.Adapter<VerticalMosaicRowsAdapter.RowHolder>() {

    // Organize items into rows, padding incomplete rows with null placeholders
    private val rows: List<List<Vertical?>> = createPaddedRows(allItems, itemsPerRow)

    // Keep track of all row holders for synchronized scrolling
    private val rowHolders = mutableListOf<RowHolder>()

    // Horizontal offset of the last user-scrolled row, applied to rows as they are bound
    private var sharedScrollX = 0

    /**
     * perRow must be positive, or chunked throws. Example: 10 items with perRow 4 give rows of 4,
     * 4 and 2 plus 2 nulls. An empty list gives no rows.
     */
    private fun createPaddedRows(items: List<Vertical>, perRow: Int): List<List<Vertical?>> {
        return items.chunked(perRow).map { chunk ->
            if (chunk.size < perRow) {
                // Pad the last row with null items to maintain alignment
                chunk + List(perRow - chunk.size) { null }
            } else {
                chunk
            }
        }
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_vertical_mosaic_row, parent, false)
        val binding = ItemVerticalMosaicRowBinding.bind(view)
        return RowHolder(binding)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        // Add holder to list for synchronized scrolling
        if (!rowHolders.contains(holder)) {
            rowHolders.add(holder)
        }
        holder.bind(rows[position], position)
    }

    override fun onViewRecycled(holder: RowHolder) {
        super.onViewRecycled(holder)
        // Recycled rows leave the list, so syncScrollBy only moves rows that are bound.
        rowHolders.remove(holder)
    }

    /**
     * Call this to scroll all rows by the same amount (synchronized scrolling).
     * @param dx The number of pixels to scroll horizontally
     * @param excludeHolder The holder that initiated the scroll (won't scroll itself)
     */
    fun syncScrollBy(dx: Int, excludeHolder: RowHolder?) {
        // Rows move by the same pixel delta, not to a shared offset.
        rowHolders.forEach { holder ->
            if (holder != excludeHolder) {
                holder.scrollBy(dx)
            }
        }
    }

    /**
     * Internal ViewHolder that manages the RecyclerView for each row.
     */
    inner class RowHolder(private val binding: ItemVerticalMosaicRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set while this row is being scrolled by syncScrollBy. Its own onScrolled then does not
         * broadcast the scroll back to the other rows.
         */
        private var isSyncing = false

        fun bind(rowItems: List<Vertical?>, rowPosition: Int) {
            binding.root.apply {
                // A fresh layout manager and adapter on each bind mean a reused holder shows only
                // its new row's items.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = VerticalMosaicRowAdapter(rowItems, onVerticalClickListener)

                // Once laid out, move the newly bound row to the shared horizontal offset
                post {
                    this@RowHolder.scrollBy(sharedScrollX - computeHorizontalScrollOffset())
                }

                // Performance optimizations for better scrolling
                setHasFixedSize(true)
                // The horizontal row does not hand its scroll to the vertical parent list.
                isNestedScrollingEnabled = false

                // Disable change animations for better scroll performance
                itemAnimator?.let { animator ->
                    animator.changeDuration = 0
                }

                // Remove existing scroll listeners
                clearOnScrollListeners()

                // Add scroll listener for synchronized scrolling
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        // Only sync if this is user-initiated scroll and we have horizontal movement
                        if (!isSyncing && dx != 0) {
                            // The offset is read before the other rows move. It is this row's own
                            // offset.
                            val currentScrollX = recyclerView.computeHorizontalScrollOffset()
                            sharedScrollX = currentScrollX

                            // Sync all other rows
                            this@VerticalMosaicRowsAdapter.syncScrollBy(dx, this@RowHolder)

                            // Notify parent that scroll position changed
                            // Pass the actual scroll offset in pixels and the triggering RecyclerView
                            onScrollListener?.invoke(recyclerView, currentScrollX)
                        }
                    }
                })
            }
        }

        /**
         * Scrolls this row by the specified amount (called from syncScrollBy).
         * @param dx The number of pixels to scroll horizontally
         */
        fun scrollBy(dx: Int) {
            // RecyclerView.scrollBy dispatches onScrolled synchronously. The flag must already be
            // true at that point, so this row's listener skips re-syncing.
            if (!isSyncing) {
                isSyncing = true
                if (dx != 0) {
                    binding.root.scrollBy(dx, 0)
                }
                isSyncing = false
            }
        }
    }
}
