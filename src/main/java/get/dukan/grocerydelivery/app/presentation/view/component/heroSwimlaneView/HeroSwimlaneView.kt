/*
 * A hero strip made of a title and a RecyclerView of store cards built by HeroSwimlaneAdapter.
 * Callers set it up through chainable setters and pass stores with setHeroVendors. The view keeps
 * the same store list so that positions from the layout manager can be mapped back to stores. A
 * scroll listener signals when the visible set may have changed.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.heroSwimlaneView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ViewHeroSwimlaneBinding
import get.dukan.grocerydelivery.app.domain.model.lego.Store

class HeroSwimlaneView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {
    private val binding: ViewHeroSwimlaneBinding =
        ViewHeroSwimlaneBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Other code can read this listener, but it is only assigned through setOnItemClickListener.
     */
    var heroClickListener: OnItemClickListener? = null
        private set
    private var heroSwimlaneAdapter: HeroSwimlaneAdapter? = null

    private var onVisibleItemsChanged: (() -> Unit)? = null

    private var storesList: List<Store> = emptyList()

    /**
     * The callback fires only when scrolling comes to rest, not on every scroll frame.
     */
    init {
        binding.heroRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onVisibleItemsChanged?.invoke()
                }
            }
        })
    }

    /**
     * If positions 1 to 3 are visible, the result pairs the stores at 1, 2 and 3 with their
     * indices. Indices past the stored list are dropped. A layout manager that is not linear, or
     * no visible item, gives an empty list.
     */
    fun getVisibleItems(): List<Pair<Store, Int>> {
        val layoutManager = binding.heroRecyclerView.layoutManager as? LinearLayoutManager ?: return emptyList()
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        if (firstVisibleItemPosition == RecyclerView.NO_POSITION || lastVisibleItemPosition == RecyclerView.NO_POSITION) {
            return emptyList()
        }

        return (firstVisibleItemPosition..lastVisibleItemPosition).mapNotNull { index ->
            storesList.getOrNull(index)?.let { it to index }
        }
    }

    fun setHeroBackground(backgroundHex: String?): HeroSwimlaneView {
        // Validate the hex color string, fallback to default if invalid
        val validColorString = when {
            // Only #RRGGBB or #AARRGGBB strings pass. Null, short forms like #FFF and colour names
            // fall back to the default, so Color.parseColor never gets a string it would reject.
            backgroundHex == null -> "#EFECDE"
            backgroundHex.matches(Regex("^#[A-Fa-f0-9]{6}$|^#[A-Fa-f0-9]{8}$")) -> backgroundHex
            else -> "#EFECDE"
        }

        // Parse color and set background
        val bgColor = Color.parseColor(validColorString)
        binding.root.setBackgroundColor(bgColor)

        return this
    }


    fun setHeroTitle(title: String?): HeroSwimlaneView {
        binding.heroTitleTextView.text = title
        return this
    }

    /**
     * Each call builds a new adapter. The click lambda reads heroClickListener at tap time, so a
     * listener set after the vendors still receives clicks.
     */
    fun setHeroVendors(storesList: List<Store>) {
        this.storesList = storesList
        heroSwimlaneAdapter = HeroSwimlaneAdapter(storesList) { store, action, storeId ->
            heroClickListener?.onItemClicked(store, action, storeId)
        }
        binding.heroRecyclerView.adapter = heroSwimlaneAdapter
    }

    fun setOnItemClickListener(listener: OnItemClickListener): HeroSwimlaneView {
        heroClickListener = listener
        return this
    }

    fun setOnVisibleItemsChanged(callback: () -> Unit): HeroSwimlaneView {
        onVisibleItemsChanged = callback
        return this
    }


    /**
     * This is a functional interface, so Kotlin callers can pass a lambda.
     */
    fun interface OnItemClickListener {
        fun onItemClicked(store: Store, action: String?, storeId: Int)
    }
}
