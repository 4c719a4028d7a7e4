/*
 * Shows a titled horizontal carousel of favorite stores with a view-all link, or an empty state
 * with a discover-more button instead. Callers configure it by chaining the setters, which return
 * the view. They must call setupUi before setFavorites, since the adapter only exists after
 * setupUi. The three click listeners are read when a click happens, so each one must be set before
 * its button or card can be tapped, and card taps pass the store id from the adapter's lambda to
 * OnFavoriteStoreClickListener.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.myFavoritesCarousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.dallevik.core.util.hide

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.MyFavoritesCarouselViewBinding
import get.dukan.grocerydelivery.app.domain.model.account.AccountFavoriteStore
import get.dukan.grocerydelivery.app.presentation.view.component.myOrdersCarousel.OnDiscoverMoreStoresClickListener

import kotlin.math.abs

class MyFavoriteStoresCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private var binding: MyFavoritesCarouselViewBinding
    private lateinit var myFavoriteStoresAdapter: MyFavoriteStoresCarouselAdapter
    private lateinit var onDiscoverMoreStoresClickListener: OnDiscoverMoreStoresClickListener
    private lateinit var onFavoriteStoreClickListener: OnFavoriteStoreClickListener
    private lateinit var onViewAllFavoritesClickListener: OnViewAllFavoritesClickListener

    /**
     * Inflates without attaching and then adds the view, so the binding is built from that single
     * inflated child.
     */
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val containerView = inflater.inflate(R.layout.my_favorites_carousel_view, this, false)
        addView(containerView)
        binding = MyFavoritesCarouselViewBinding.bind(containerView)
    }

    /**
     * Only setupUi calls this, which is what brings the list back after renderEmptyUI.
     */
    private fun hideEmptyUI() = binding.run {
        emptyStateContainer.hide()
        myFavoritesRecyclerView.visibility = View.VISIBLE
        viewAllTextView.visibility = View.VISIBLE
    }

    /**
     * Hides the list and the view-all link; the discover-more handler is attached here each time
     * this runs.
     */
    fun renderEmptyUI() = binding.run {
        emptyStateContainer.visibility = View.VISIBLE
        myFavoritesRecyclerView.hide()
        viewAllTextView.hide()

        discoverMoreButton.setOnClickListener {
            onDiscoverMoreStoresClickListener.onDiscoverMoreStoresClicked()
        }
    }

    fun setFavorites(myFavorites: List<AccountFavoriteStore>) {
        myFavoriteStoresAdapter.update(myFavorites)
    }

    fun setOnDiscoverMoreStoresClickListener(listener: OnDiscoverMoreStoresClickListener): MyFavoriteStoresCarouselView {
        this.onDiscoverMoreStoresClickListener = listener
        return this
    }

    fun setOnFavoriteStoreClickListener(listener: OnFavoriteStoreClickListener): MyFavoriteStoresCarouselView {
        this.onFavoriteStoreClickListener = listener
        return this
    }

    fun setOnViewAllFavoritesClickListener(listener: OnViewAllFavoritesClickListener): MyFavoriteStoresCarouselView {
        this.onViewAllFavoritesClickListener = listener
        return this
    }

    fun setTitle(title: String): MyFavoriteStoresCarouselView {
        binding.titleTextView.text = title
        return this
    }

    fun setupUi(): MyFavoriteStoresCarouselView {
        hideEmptyUI()

        binding.viewAllTextView.setOnClickListener {
            onViewAllFavoritesClickListener.onViewAllFavoritesClicked()
        }

        // The adapter starts with an empty list, and its lambda forwards a tapped store's id to
        // the listener set on this view.
        myFavoriteStoresAdapter =
            MyFavoriteStoresCarouselAdapter(onFavoriteStoreClickListener = { id ->
                onFavoriteStoreClickListener.onFavoriteStoreClicked(id)
            }).apply {
                binding.myFavoritesRecyclerView.adapter = this
            }

        binding.myFavoritesRecyclerView.apply {
            isNestedScrollingEnabled = false

            // Keep horizontal swipes in the carousel, hand mostly vertical drags back to the parent.
            addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                // These hold the raw screen coordinates of the last ACTION_DOWN, kept between
                // calls so that each move in the same gesture is measured from where it began.
                var initialX = 0f
                var initialY = 0f

                override fun onInterceptTouchEvent(
                    rv: RecyclerView,
                    e: MotionEvent
                ): Boolean {
                    if (e.action == MotionEvent.ACTION_DOWN) {
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                        initialX = e.rawX
                        initialY = e.rawY
                    } else if (e.action == MotionEvent.ACTION_MOVE) {
                        val deltaX = abs(e.rawX - initialX)
                        val deltaY = abs(e.rawY - initialY)

                        // For example, a drag of 5 px sideways and 20 px down releases the parent
                        // so it can scroll vertically, while equal deltas leave the carousel in
                        // control.
                        if (deltaY > deltaX) {
                            rv.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }

                    // Returning false never claims the gesture here, so the RecyclerView still
                    // gets the events and scrolls horizontally itself.
                    return false
                }
            })
        }

        return this
    }
}
