/*
 * Hosts a horizontal list of verticals built on VerticalsAdapter and passes taps on to an
 * OnVerticalClickListener. setVerticalsAdapter must run before setVerticals or
 * onVerticalSelectedFromViewAll because the adapter is lateinit, and the click listener must be
 * set before the first tap reaches it. setDisplayedVerticalsCount only takes effect on the next
 * setVerticals call, which hands the count to the adapter. The view also keeps the list reference,
 * so getVisibleItems can map on-screen positions back to verticals.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.verticalsView

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevik.core.util.calculateItemWidth

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.VerticalsViewBinding
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical
import get.dukan.grocerydelivery.app.presentation.util.dpToPx
import get.dukan.grocerydelivery.app.presentation.util.dpToPxFloat

class VerticalsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding : VerticalsViewBinding
    private lateinit var verticalsAdapter: VerticalsAdapter
    private lateinit var onVerticalClickListener: OnVerticalClickListener
    private var verticalsList : List<Vertical> = emptyList()
    private var displayedVerticalsCount = 10
    private var onVisibleItemsChanged : (() -> Unit)? = null

    init {
        // The layout is inflated without attaching and then added explicitly, so the inflated root
        // becomes this LinearLayout's single child.
        val root = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.verticals_view, this, false)

        addView(root)

        binding = VerticalsViewBinding.bind(root)

        // Fires the visible-items callback only once scrolling comes to rest, not on every
        // scrolled pixel.
        binding.verticalsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onVisibleItemsChanged?.invoke()
                }
            }
        })
    }

    private fun scrollToSelectedVertical() {
        // Nothing scrolls when there is no selection or its id is not in the list, because the
        // index is then -1.
        val index = verticalsAdapter.getSelectedVerticalIndex()
        if(index != -1)
            binding.verticalsRecyclerView.smoothScrollToPosition(index)
    }

    fun getVisibleItems() : List<Pair<Vertical, Int>> {
        val layoutManager = (binding.verticalsRecyclerView.layoutManager as? LinearLayoutManager) ?: return emptyList()
        val firstVisibleItemPosition  = layoutManager.findFirstVisibleItemPosition()
        // If nothing is visible, the position equals NO_POSITION and an empty list is returned.
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        if(firstVisibleItemPosition == RecyclerView.NO_POSITION || lastVisibleItemPosition == RecyclerView.NO_POSITION) return emptyList()

        val result = mutableListOf<Pair<Vertical, Int>>()
        // The "view all" position lies past the end of verticalsList, so getOrNull skips it. Each
        // result pairs a vertical with its adapter position, for example (third vertical, 2).
        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            verticalsList.getOrNull(i)?.let { vertical -> result.add(Pair(vertical, i)) }
        }
        return result
    }

    /**
     * setSelectedVertical ignores null and the already selected id, but the scroll to the current
     * selection still runs.
     */
    fun onVerticalSelectedFromViewAll(vertical: Vertical?) {
        verticalsAdapter.setSelectedVertical(vertical = vertical)
        scrollToSelectedVertical()
    }

    /**
     * Passing null keeps the current limit, which starts at 10.
     */
    fun setDisplayedVerticalsCount(displayedVerticalsCount: Int?) = this.apply { if(displayedVerticalsCount != null) this.displayedVerticalsCount = displayedVerticalsCount }
    fun setOnVisibleItemsChanged(callback: () -> Unit) = this.apply { this.onVisibleItemsChanged = callback }
    fun setVerticalClickListener(listener: OnVerticalClickListener) = this.apply { this.onVerticalClickListener = listener }
    fun setVerticals(verticals: List<Vertical>, selectedVertical: Vertical?): VerticalsView {
        verticalsList = verticals
        // An empty list only clears the adapter; its limit and selection keep their previous
        // values.
        if (verticalsList.isEmpty()) {
            verticalsAdapter.clearAll()
            return this
        }
        verticalsAdapter.update(verticalsList, displayedVerticalsCount, selectedVertical)

        if(selectedVertical != null && ! selectedVertical.isPremium()) /* premium verticals do not scroll the list */
            scrollToSelectedVertical()

        return this
    }

    fun setVerticalsAdapter():VerticalsView {
        var context = context
        // unwrap ContextWrappers (e.g. ContextThemeWrapper) to reach the hosting Activity
        while (context !is Activity && context is ContextWrapper)
            context = context.baseContext

        // The adapter sets this width on every row it binds, including "view all".
        val itemWidth = (context as Activity).calculateItemWidth(8.dpToPx() , 16.dpToPx(), 80f.dpToPxFloat())

        // The lambdas read onVerticalClickListener only when a tap happens, so the listener may be
        // set after this call but before the first tap.
        verticalsAdapter = VerticalsAdapter(
            itemWidth = itemWidth,
            onVerticalCLickListener = { vertical -> onVerticalClickListener.onVerticalClicked(vertical) },
            onViewAllVerticalsClickListener = { onVerticalClickListener.onAllVerticalsClicked() })

        binding.verticalsRecyclerView.visibility = VISIBLE
        binding.verticalsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.verticalsRecyclerView.adapter = verticalsAdapter

        return this
    }
}
