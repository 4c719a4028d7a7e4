/*
 * A LinearLayout that inflates a vertical RecyclerView and shows Vertical items in rows of
 * itemsPerRow cells through VerticalMosaicRowsAdapter. Callers set it up with chained setters. The
 * row size takes effect only when setVerticalMosaic builds the adapter, so setItemsPerRow belongs
 * before it. Cell clicks are forwarded to the OnItemClickListener. Both a vertical scroll coming
 * to rest and any row's horizontal scroll fire the visible-items callback, and getVisibleItems
 * then maps the visible rows back to items and their indexes in the full list.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.verticalMosaicView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ViewVerticalsMosaicBinding
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical

class VerticalsMosaicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Data
    private var itemsPerRow = 4
    /**
     * Kept so getVisibleItems can turn row positions into item indexes.
     */
    private var verticalsList: List<Vertical> = emptyList()

    // Listeners
    var onItemClickListener: OnItemClickListener? = null
        private set
    private var onVisibleItemsChanged: (() -> Unit)? = null

    // References
    private val binding: ViewVerticalsMosaicBinding = inflate(context)
    private var rowsAdapter: VerticalMosaicRowsAdapter? = null

    // Setup & Inflate
    private fun inflate(context: Context): ViewVerticalsMosaicBinding {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot true adds the inflated layout as a child of this view.
        return ViewVerticalsMosaicBinding.inflate(layoutInflater, this, true)
    }

    init {
        binding.verticalMosaicRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, notify that visible items changed
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onVisibleItemsChanged?.invoke()
                }
            }
        })
    }

    // Setters
    fun setItemsPerRow(itemsPerRow: Int): VerticalsMosaicView {
        this.itemsPerRow = itemsPerRow
        return this
    }

    fun setVerticalMosaic(verticalList: List<Vertical>): VerticalsMosaicView {
        this.verticalsList = verticalList
        binding.verticalMosaicRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // A new adapter is built on each call, so calling this again replaces all rows and
            // starts the shared horizontal offset over at zero.
            val adapter = VerticalMosaicRowsAdapter(
                allItems = verticalList,
                itemsPerRow = itemsPerRow,
                onVerticalClickListener = { vertical, id, name, action ->
                    this@VerticalsMosaicView.onItemClickListener?.onItemClicked(vertical, id, name, action)
                },
                onScrollListener = { _, _ ->
                    this@VerticalsMosaicView.onVisibleItemsChanged?.invoke()
                }
            )
            this.adapter = adapter
            this@VerticalsMosaicView.rowsAdapter = adapter
        }
        return this
    }

    fun setOnItemClickListener(listener: OnItemClickListener): VerticalsMosaicView {
        this.onItemClickListener = listener
        return this
    }

    fun setOnVisibleItemsChanged(callback: () -> Unit): VerticalsMosaicView {
        this.onVisibleItemsChanged = callback
        return this
    }

    // Deprecated methods for backward compatibility
    @Deprecated("Use setItemsPerRow() instead", ReplaceWith("setItemsPerRow(spanCount)"))
    fun setSpanCount(spanCount: Int): VerticalsMosaicView {
        return setItemsPerRow(spanCount)
    }


    /**
     * Each row covers indexes row*itemsPerRow up to the list size. For example, with 4 per row, 10
     * items and rows 1 to 2 visible, row 1 gives 4 to 7 and row 2 gives 8 until min(12, 10), so 8
     * and 9. Null padding cells are never returned.
     */
    fun getVisibleItems(): List<Pair<Vertical, Int>> {
        val layoutManager = binding.verticalMosaicRecyclerView.layoutManager as? LinearLayoutManager
            ?: return emptyList()

        // Partly visible rows count as visible.
        val firstVisibleRow = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleRow = layoutManager.findLastVisibleItemPosition()

        // NO_POSITION comes back when no rows are laid out, for example with an empty list or
        // before the first layout.
        if (firstVisibleRow == RecyclerView.NO_POSITION || lastVisibleRow == RecyclerView.NO_POSITION) {
            return emptyList()
        }

        val visibleItems = mutableListOf<Pair<Vertical, Int>>()

        for (row in firstVisibleRow..lastVisibleRow) {
            val startIndex = row * itemsPerRow
            val endIndex = minOf((row + 1) * itemsPerRow, verticalsList.size)

            for (index in startIndex until endIndex) {
                val vertical = verticalsList.getOrNull(index)
                if (vertical != null) {
                    visibleItems.add(Pair(vertical, index))
                }
            }
        }

        return visibleItems
    }

    /**
     * Declared as a fun interface so Kotlin callers can pass a lambda.
     */
    fun interface OnItemClickListener {
        fun onItemClicked(vertical: Vertical, verticalId: Int?, verticalName: String?, action: String?)
    }
}
