/*
 * A compound view that shows a title above a horizontal list of wide vendor cards. The first
 * setAdapter call creates the adapter and sets up padding and touch handling; later calls only
 * swap the data. Card taps go through the adapter's lambda to storeClickListener, so
 * setOnStoreClickListener must be called before any card is tapped. When scrolling comes to rest,
 * onVisibleItemsChanged fires, and the caller can then query getVisibleItems. The setters return
 * this so calls can be chained.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.wideVendorSwimlaneView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevik.core.util.LangHelper

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.WideVendorSwimlaneViewBinding
import get.dukan.grocerydelivery.app.domain.model.lego.Store
import get.dukan.grocerydelivery.app.presentation.util.dpToPx

import kotlin.math.abs

class WideVendorSwimlaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This is the last list passed to setAdapter. getVisibleItems uses it to look up stores by
     * position, separately from the adapter's own copy.
     */
    private var storesList: List<Store> = listOf()
    /**
     * Being lateinit, tapping a card before a listener is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var storeClickListener: OnStoreClickListener
    private var adapter: WideVendorSwimlaneAdapter? = null
    private var onVisibleItemsChanged: (() -> Unit)? = null

    private lateinit var binding: WideVendorSwimlaneViewBinding

    init {
        val layoutId = R.layout.wide_vendor_swimlane_view
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated without attaching, then added explicitly so the binding wraps
        // that exact view.
        val view = inflater.inflate(layoutId, this, false)
        addView(view)
        binding = WideVendorSwimlaneViewBinding.bind(view)
        binding.storesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The callback fires once per settle, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onVisibleItemsChanged?.invoke()
                }

            }
        })
    }

    private fun getTitle():String{
        return binding.titleTextView.text.toString()
    }

    /**
     * Partly visible cards count too. For example, with first position 1 and last position 3, the
     * result is stores 1, 2 and 3 paired with their positions. It returns empty if the layout
     * manager is not linear or nothing is laid out. getOrNull skips positions beyond storesList.
     */
    fun getVisibleItems(): List<Pair<Store, Int>> {
        val layoutManager = binding.storesRecyclerView.layoutManager as? LinearLayoutManager ?: return emptyList()

        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        if (firstVisibleItem == RecyclerView.NO_POSITION || lastVisibleItem == RecyclerView.NO_POSITION) {
            return emptyList()
        }

        val visibleItems = mutableListOf<Pair<Store, Int>>()
        for (position in firstVisibleItem..lastVisibleItem) {
            val store = storesList.getOrNull(position)
            if (store != null) {
                visibleItems.add(store to position)
            }
        }

        return visibleItems
    }

    fun setAdapter(
        stores: List<Store>
    ): WideVendorSwimlaneView {
        storesList = stores
        // Only the first call builds the adapter, padding and touch listener, so these are never
        // added twice.
        if (adapter == null) {
            adapter = WideVendorSwimlaneAdapter(
                context, stores.toMutableList(),
                onStoreClickListener = { s: Store ->
                    storeClickListener.onStoreClicked(s)
                }
            )
            binding.storesRecyclerView.adapter = adapter
            binding.storesRecyclerView.isNestedScrollingEnabled = false
            // Padding goes on the leading edge only: 16dp left normally, 16dp right for Arabic.
            // Turning off clipToPadding lets cards scroll through that padding.
            binding.storesRecyclerView.setPadding(
                if (LangHelper.isArabic()) 0 else 16.dpToPx(),
                0,
                if (LangHelper.isArabic()) 16.dpToPx() else 0,
                0
            )
            binding.storesRecyclerView.clipToPadding = false
            // Keep horizontal swipes inside the list, hand vertical drags back to the parent
            binding.storesRecyclerView.addOnItemTouchListener(object :
                RecyclerView.SimpleOnItemTouchListener() {
                var initialX = 0f
                var initialY = 0f
                // On ACTION_DOWN the parent is told not to intercept. On a move whose vertical
                // distance is larger, it is released; for example dx 10 and dy 25 hands the drag
                // back. Raw screen coordinates are compared, and returning false leaves normal
                // RecyclerView handling intact.
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    when (e.action) {
                        MotionEvent.ACTION_DOWN -> {
                            rv.parent.requestDisallowInterceptTouchEvent(true)
                            initialX = e.rawX
                            initialY = e.rawY
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val deltaX = abs(e.rawX - initialX)
                            val deltaY = abs(e.rawY - initialY)
                            if (deltaY > deltaX) {
                                rv.parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                    return false
                }
            })
        } else {
            // Later calls reuse the existing adapter and only replace its data.
            adapter?.update(stores)
        }

        return this
    }

    fun setOnStoreClickListener(listener: OnStoreClickListener): WideVendorSwimlaneView {
        this.storeClickListener = listener
        return this
    }

    fun setOnVisibleItemsChanged(callback: () -> Unit): WideVendorSwimlaneView {
        this.onVisibleItemsChanged = callback
        return this
    }

    fun setTitle(title: String?): WideVendorSwimlaneView {
        binding.titleTextView.text = title
        return this
    }
}
