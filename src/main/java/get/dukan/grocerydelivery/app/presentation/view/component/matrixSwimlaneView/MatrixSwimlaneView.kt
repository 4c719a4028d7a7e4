/*
 * A LinearLayout that shows a titled, horizontally paged grid of stores with a tab-dot page
 * indicator. setMatrixSwimlaneStores keeps the store list and page size, splits the list into
 * pages for MatrixSwimlanePagerAdapter and rebuilds the indicator. getVisibleItems later
 * recomputes the current page's slice from that same list and size, so its answer depends on that
 * call having been made first. Page selections fire the callback from setOnVisibleItemsChanged,
 * and store taps go to the listener from setOnItemClickListener. The setters return the view so
 * calls can be chained.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.matrixSwimlaneView

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ViewMatrixSwimlaneBinding
import get.dukan.grocerydelivery.app.domain.model.lego.Store
import get.dukan.grocerydelivery.app.presentation.util.dpToPx

class MatrixSwimlaneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewMatrixSwimlaneBinding
    /**
     * This property is read when a tap happens, not when the adapter is built. A listener set
     * after setMatrixSwimlaneStores still gets clicks, and taps made while it is null are dropped.
     */
    var onMatrixVendorClickListener: OnItemClickListener? = null
        private set
    private var storesList: List<Store> = emptyList()
    
    /**
     * It stays 0 until stores are set. With 0, getVisibleItems gets an empty range (start 0, end
     * 0) and returns an empty list.
     */
    private var itemsPerColumn = 0
    private var onVisibleItemsChanged: (() -> Unit)? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated detached and then added by hand, so its root becomes a child of
        // this view. binding.container refers to that child.
        val view = inflater.inflate(R.layout.view_matrix_swimlane, this, false)
        addView(view)

        val title = ViewBindings.findChildViewById<TextView>(view, R.id.matrix_swimlane_title_text_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.matrix_swimlane_title_text_view))
            )
        val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.matrix_swimlane_view_pager)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.matrix_swimlane_view_pager))
            )
        val tabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.pager_indicator_tab_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.pager_indicator_tab_layout))
            )
        binding = ViewMatrixSwimlaneBinding(view as LinearLayout, title, pager, tabs)

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onVisibleItemsChanged?.invoke()
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Inside run, this@MatrixSwimlaneView makes the function return the view itself rather than
     * the TextView, which allows chaining.
     */
    fun setMatrixSwimlaneTitle(title: String?) = binding.title.run {
        text = title
        this@MatrixSwimlaneView
    }

    fun setMatrixSwimlaneStores(itemsPerColumn: Int, storesList: List<Store>) {
        this.storesList = storesList
        this.itemsPerColumn = itemsPerColumn
        // chunked needs a positive size and throws IllegalArgumentException otherwise. For
        // example, 7 stores with itemsPerColumn 3 give pages of 3, 3 and 1 stores.
        val pages = storesList.chunked(itemsPerColumn)

        binding.pager.run {
            adapter = MatrixSwimlanePagerAdapter(pages) { store, action, storeId ->
                onMatrixVendorClickListener?.onItemClicked(store, action, storeId)
            }
            // One page on each side stays laid out, so the neighbouring pages exist for the
            // transformer to shift into view.
            offscreenPageLimit = 1

            val pageMarginPx = 16.dpToPx()
            val offsetPx = 50.dpToPx()

            // position is the page's offset from the current page: 0 for the centred page and ±1
            // for its neighbours. Each page is moved by position × 116dp (50dp × 2 + 16dp). In
            // LTR, the page at position 1 moves 116dp to the left so that its edge peeks in.
            setPageTransformer { page, position ->
                val viewPager = binding.container
                // The RTL flag is read on every transform call. If the boolean resource is
                // missing, it falls back to LTR.
                val isRtl = try {
                     viewPager.context.resources.getBoolean(R.bool.is_rtl)
                } catch (e: Resources.NotFoundException) {
                    false
                }
                
                // The sign flips because RTL pages are laid out mirrored, so the shift must go the
                // other way.
                val direction = if (isRtl) 1 else -1

                val myOffset = position * direction * (offsetPx * 2 + pageMarginPx)

                  page.translationX = myOffset
            }

        }

        /**
         * Hide the indicator if there is only one page
         * otherwise show the indicator
         */
        tabLayoutMediator?.detach()
        // Detaching the old mediator first means that repeated calls leave only one mediator
        // keeping the tabs in step with the pager.
        tabLayoutMediator = null
        // Only exactly one page hides the indicator. An empty store list gives zero pages and
        // takes the else branch.
        if (pages.size == 1) {
            binding.tabs.visibility = View.GONE
        } else {
            binding.tabs.run {
                visibility = View.VISIBLE
                // Once attached, the mediator creates one tab per pager page and keeps the
                // selected tab in sync with the current page.
                tabLayoutMediator = TabLayoutMediator(binding.tabs, binding.pager) { _, _ ->
                    // Tabs are only used as page indicators and need no configuration
                }.apply {
                    attach()
                }
            }
        }
    }

    /**
     * This replaces any earlier listener. The pager adapter's lambda picks up the new one on the
     * next tap.
     */
    fun setOnItemClickListener(listener: OnItemClickListener): MatrixSwimlaneView {
        onMatrixVendorClickListener = listener
        return this
    }

    fun setOnVisibleItemsChanged(callback: () -> Unit): MatrixSwimlaneView {
        onVisibleItemsChanged = callback
        return this
    }


    /**
     * Returns each store on the current page paired with its index in the full list. For example,
     * page 2 with itemsPerColumn 3 and 7 stores gives start 6 and end 7, so the result is the
     * seventh store with index 6.
     */
    fun getVisibleItems(): List<Pair<Store, Int>> {
        val currentPage = binding.pager.currentItem
        val start = currentPage * itemsPerColumn
        
        // Safety check
        if (start >= storesList.size) return emptyList()
        
        val end = minOf(start + itemsPerColumn, storesList.size)
        
        return (start until end).mapNotNull { index ->
            storesList.getOrNull(index)?.let { it to index } 
        }
    }

    /**
     * It is a fun interface, so callers can pass a lambda to setOnItemClickListener.
     */
    fun interface OnItemClickListener {
        fun onItemClicked(store: Store, action: String?, storeId: Int)
    }
}
