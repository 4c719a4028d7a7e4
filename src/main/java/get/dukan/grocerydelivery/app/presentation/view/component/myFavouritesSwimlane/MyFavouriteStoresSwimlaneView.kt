/*
 * Shows a card holding a horizontal list of the customer's favourite stores, or an empty state
 * with a discover-more button when there are none. The constructor inflates the layout and binds
 * its views by ID by hand. The chained setters store callbacks, and setupUi builds the adapter and
 * touch handling, so setupUi must run before setFavourites. setFavourites keeps its own copy of
 * the list, switches between the list and the empty state, and then passes the list to the
 * adapter. When scrolling stops, the visible-items callback fires so the caller can read
 * getVisibleItems.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.myFavouritesSwimlane

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.dallevik.core.util.hide
import com.google.android.material.card.MaterialCardView

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.MyFavouritesSwimlaneViewBinding
import get.dukan.grocerydelivery.app.domain.model.customer.favourite.FavouriteStore

import kotlin.math.abs

/**
 * The setters return this, so a caller can chain the configuration calls.
 */
class MyFavouriteStoresSwimlaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * This is created only in setupUi, so calling setFavourites earlier throws because the
     * property is uninitialised.
     */
    private lateinit var myFavouriteStoresAdapter: MyFavouritesSwimlaneAdapter
    /**
     * This holds the same stores the adapter shows, so getVisibleItems can map an adapter position
     * back to its store.
     */
    private var favoriteStoresList: List<FavouriteStore> = emptyList()
    /**
     * This is read only when "view all" is tapped, so it just has to be set before the first tap.
     */
    lateinit var onViewAllFavouritesClickListener: OnViewAllFavouritesClickListener
        private set
    private lateinit var onFavouriteStoreClickListener: OnFavouriteStoreClickListener
    lateinit var onDiscoverMoreStoresClickListener: OnDiscoverMoreStoresClickListener
        private set
    /**
     * When this is null, scroll-idle events are ignored.
     */
    private var onVisibleItemsChanged: (() -> Unit)? = null

    private var binding: MyFavouritesSwimlaneViewBinding
    init {
        // The layout is inflated with attachToRoot false and then added as this view's only child.
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.my_favourites_swimlane_view, this, false)
        addView(view)
        val discoverMoreButton: TextView? = ViewBindings.findChildViewById(view, R.id.discover_more_button)
        val emptyStateContainer: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.empty_state_container)
        val myFavouritesRecyclerView: RecyclerView? = ViewBindings.findChildViewById(view, R.id.my_Favourites_recycler_view)
        val titleTextView: TextView? = ViewBindings.findChildViewById(view, R.id.title_text_view)
        val viewAllTextView: TextView? = ViewBindings.findChildViewById(view, R.id.view_all_text_view)
        // Any missing child fails construction here, before the binding is built.
        if (discoverMoreButton == null || emptyStateContainer == null || myFavouritesRecyclerView == null || titleTextView == null || viewAllTextView == null) {
            // report the first view that is missing
            val missingId: Int = when {
                discoverMoreButton == null -> R.id.discover_more_button
                emptyStateContainer == null -> R.id.empty_state_container
                myFavouritesRecyclerView == null -> R.id.my_Favourites_recycler_view
                titleTextView == null -> R.id.title_text_view
                else -> R.id.view_all_text_view
            }
            // getResourceName returns the full package:type/name form, which makes the error
            // message readable.
            val name: String = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + name)
        } else {
            // the layout's root must be a MaterialCardView
            view as MaterialCardView
            val myFavouritesSwimlaneViewBinding = MyFavouritesSwimlaneViewBinding(view, discoverMoreButton, emptyStateContainer, myFavouritesRecyclerView, titleTextView, viewAllTextView)
            this.binding = myFavouritesSwimlaneViewBinding
//            scrolling might lead to visibility change of marks.
            myFavouritesRecyclerView.addOnScrollListener(/* listener = */ object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The callback fires only when a scroll comes to rest, not on every scroll
                    // frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE)
                        onVisibleItemsChanged?.invoke()
                }
            })
        }
    }

    private fun hideEmptyUI() {
        binding.emptyStateContainer.hide()
        binding.myFavouritesRecyclerView.isVisible = true
        binding.viewAllTextView.isVisible = true
    }

    /**
     * This pairs each visible store with its adapter position. For example, if positions 2 to 4
     * are visible but the list has three stores, only position 2 is returned, because getOrNull
     * drops 3 and 4. It returns an empty list when there are no stores, when the layout manager is
     * not a LinearLayoutManager, or when nothing has been laid out yet.
     */
    fun getVisibleItems(): List<Pair<FavouriteStore, Int>> {
        if(favoriteStoresList.isEmpty()) return emptyList()
        val layoutManager = binding.myFavouritesRecyclerView.layoutManager as? LinearLayoutManager ?: return emptyList()
        val start = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()
        if (start == RecyclerView.NO_POSITION || end == RecyclerView.NO_POSITION) return emptyList()
        return (start..end).mapNotNull { position ->
            favoriteStoresList.getOrNull(position)?.let { it to position }
        }
    }

    /**
     * The click listener reads onDiscoverMoreStoresClickListener only when tapped. An unset
     * listener therefore throws on the click, not here.
     */
    fun renderEmptyUI() {
        binding.emptyStateContainer.isVisible = true
        binding.myFavouritesRecyclerView.isVisible = false
        binding.viewAllTextView.isVisible = false
        binding.discoverMoreButton.setOnClickListener {
            onDiscoverMoreStoresClickListener.onDiscoverMoreStoresClicked()
        }
    }
    fun setFavourites(myFavourites: List<FavouriteStore>) {
        favoriteStoresList = myFavourites
        // The empty or non-empty UI state is chosen before the adapter refreshes, so an empty list
        // hides the RecyclerView while it is cleared.
        if(myFavourites.isEmpty()) renderEmptyUI() else hideEmptyUI()
        myFavouriteStoresAdapter.update(newList = myFavourites)
    }

    fun setOnDiscoverMoreStoresClickListener(listener: OnDiscoverMoreStoresClickListener): MyFavouriteStoresSwimlaneView {
        this.onDiscoverMoreStoresClickListener = listener
        return this
    }

    fun setOnFavouriteStoreClickListener(listener: OnFavouriteStoreClickListener): MyFavouriteStoresSwimlaneView {
        this.onFavouriteStoreClickListener = listener
        return this
    }

    fun setOnViewAllFavouritesClickListener(listener: OnViewAllFavouritesClickListener): MyFavouriteStoresSwimlaneView {
        this.onViewAllFavouritesClickListener = listener
        return this
    }
    fun setOnVisibleItemsChanged(callback: () -> Unit): MyFavouriteStoresSwimlaneView {
        this.onVisibleItemsChanged = callback
        return this
    }
    fun setTitle(title: String?): MyFavouriteStoresSwimlaneView {
        binding.titleTextView.text = title
        return this
    }

    /**
     * Each call replaces the adapter and adds one more touch listener, so this is meant to run
     * once.
     */
    fun setupUi(): MyFavouriteStoresSwimlaneView {
        hideEmptyUI()
        binding.viewAllTextView.setOnClickListener {
            onViewAllFavouritesClickListener.onViewAllFavouritesClicked()
        }
        // The lambda reads onFavouriteStoreClickListener when a card is tapped, so that listener
        // may be set after setupUi but must be set before the first tap.
        myFavouriteStoresAdapter = MyFavouritesSwimlaneAdapter(onFavouriteStoreClickListener = { action ->
                onFavouriteStoreClickListener.onFavouriteStoreClicked(action)
        })
        binding.myFavouritesRecyclerView.adapter = myFavouriteStoresAdapter
        binding.myFavouritesRecyclerView.setNestedScrollingEnabled(false)
        // On touch down, the parent is told not to intercept, so horizontal swipes stay in this
        // list. If a later move goes further vertically than horizontally, the parent may
        // intercept again. For example, dx 10 and dy 30 hands the gesture to the parent's vertical
        // scroll.
        binding.myFavouritesRecyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            // These are screen coordinates captured on each ACTION_DOWN, so scrolling the list
            // itself does not shift them.
            var initialX = 0f
            var initialY = 0f
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_DOWN) {
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                    initialX = e.rawX
                    initialY = e.rawY
                } else if (e.action == MotionEvent.ACTION_MOVE) {
                    val dx = abs((e.rawX - initialX).toDouble()).toFloat()
                    val dy = abs((e.rawY - initialY).toDouble()).toFloat()
                    if (dy > dx) {
                        rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Returning false lets the RecyclerView keep handling the event itself.
                return false
            }
        })
        return this
    }

    fun interface OnDiscoverMoreStoresClickListener {
        fun onDiscoverMoreStoresClicked()
    }

    /**
     * action is the tapped store's action value, passed through unchanged and possibly null.
     */
    fun interface OnFavouriteStoreClickListener {
        fun onFavouriteStoreClicked(action: String?)
    }

    fun interface OnViewAllFavouritesClickListener {
        fun onViewAllFavouritesClicked()
    }

}
