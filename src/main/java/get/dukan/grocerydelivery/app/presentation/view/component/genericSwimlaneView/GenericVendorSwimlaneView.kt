/*
 * A LinearLayout that shows a title, a portrait image and a RecyclerView of stores, set up through
 * chainable setters. setGenericVendors keeps the store list and installs a new adapter. The
 * adapter's click lambda reads onItemClickListener at click time, so the listener can be set
 * before or after the vendors. A scroll listener calls onVisibleItemsChanged each time scrolling
 * comes to rest. The parent can then call getVisibleItems, which maps the visible adapter
 * positions back onto the kept list.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.genericSwimlaneView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.util.loadImage
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ViewGenericSwimlaneBinding
import get.dukan.grocerydelivery.app.domain.model.lego.Store

class GenericVendorSwimlaneView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnItemClickListener {
        fun onItemClicked(store: Store, action: String?, storeId: Int)
    }

    private var genericVendorSwimlaneAdapter: GenericVendorSwimlaneAdapter? = null

    private val binding = ViewGenericSwimlaneBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        false
    )

    private var storesList: List<Store> = emptyList()

    init {
        addView(binding.root)
        binding.genericSwimlaneRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Triggered when scroll stops
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This fires only when scrolling becomes idle. The rows shown before any
                    // scroll happens are not reported through this callback.
                    onVisibleItemsChanged?.invoke() // Notify parent that visible items changed
                }
            }
        })
    }

    private var onVisibleItemsChanged: (() -> Unit)? = null

    // to get visible stores in the view
    fun getVisibleItems(): List<Pair<Store, Int>> {
        // The safe cast gives null for a layout manager that is not a LinearLayoutManager. Both
        // positions then fall back to NO_POSITION, and the result is an empty list.
        val layoutManager = binding.genericSwimlaneRecyclerView.layoutManager as? LinearLayoutManager
        // Get first and last visible item positions
        val firstVisible = layoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        val lastVisible = layoutManager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION

        if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION) return emptyList()

        // Collect visible items from storesList
        val visibleItems = mutableListOf<Pair<Store, Int>>()
        // The range is inclusive. For example, first 2 and last 4 give the pairs (store 2, 2),
        // (store 3, 3) and (store 4, 4). getOrNull skips any position outside storesList.
        for (i in firstVisible..lastVisible) {
            storesList.getOrNull(i)?.let { visibleItems.add(it to i) }
        }
        return visibleItems
    }

    fun setGenericSwimlanePortraitImage(imageUrl: String?): GenericVendorSwimlaneView {
        val portraitImageView = binding.portraitImageView
        portraitImageView.loadImage(
            imageUrl,
            R.drawable.ic_logo_placeholder,
            R.drawable.ic_logo_placeholder
        )
        return this
    }

    fun setGenericSwimlaneTitle(title: String?): GenericVendorSwimlaneView {
        binding.genericTitleTextView.text = title
        return this
    }

    fun setGenericVendors(storesList: List<Store>): GenericVendorSwimlaneView {
        // The list is kept so that getVisibleItems can look up stores by adapter position. The
        // adapter receives the same list, so the positions line up.
        this.storesList = storesList
        // Every call builds a new adapter and replaces the one before it.
        genericVendorSwimlaneAdapter = GenericVendorSwimlaneAdapter(
            storesList
        ) { store, action, storeId ->
            onItemClickListener?.onItemClicked(store, action, storeId)
        }
        binding.genericSwimlaneRecyclerView.adapter = genericVendorSwimlaneAdapter
        return this
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    /**
     * The setter is private, so only setOnItemClickListener can assign this listener. If no
     * listener is set, clicks are ignored.
     */
    var onItemClickListener: OnItemClickListener? = null
        private set
    fun setOnVisibleItemsChanged(callback: (() -> Unit)): GenericVendorSwimlaneView {
        this.onVisibleItemsChanged = callback
        return this
    }
}
