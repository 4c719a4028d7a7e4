/*
 * Hosts a titled horizontal carousel of stores and logs an impression once per store id as cards
 * settle into view. setCarouselAdapter builds the adapter on its first call and only swaps the
 * data afterwards. setOnStoreClickListener must be called before any card is tapped, because taps
 * are forwarded to a lateinit listener. Whenever scrolling stops, the visible positions are mapped
 * to stores, and those not yet logged are sent to EventLogger with the current title and
 * remembered.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.storesCarousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevik.core.util.LangHelper
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.StoresCarouselViewBinding
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.Store
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import get.dukan.grocerydelivery.app.presentation.util.dpToPx

import kotlin.math.abs

import timber.log.Timber

class StoresCarouselView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {
  private val binding: StoresCarouselViewBinding
  private lateinit var storesAdapter: StoresCarouselAdapter
  /**
   * Ids of stores already reported, kept for the life of this view and not cleared by update, so a
   * store that reappears after new data is not logged again.
   */
  private val impressionsSet = mutableSetOf<Int>()
  private lateinit var storeClickListener: OnStoreClickListener

  private val scrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      super.onScrollStateChanged(recyclerView, newState)

      // Only the idle state triggers a capture, so a fling logs once when it settles rather than
      // on every frame.
      if (newState == RecyclerView.SCROLL_STATE_IDLE) {
        captureImpressions()
      }
    }
  }

  /**
   * Read from the title view each time, so impressions carry whatever setTitle last set.
   */
  private val title: String
    get() = binding.titleTextView.text.toString()

  /**
   * The layout is inflated with attachToRoot false and then added, so the binding must wrap the
   * inflated child rather than this view.
   */
  init {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val view = inflater.inflate(R.layout.stores_carousel_view, this, false)
    addView(view)

    binding = StoresCarouselViewBinding.bind(view)
  }

  fun setCarouselAdapter(stores: List<Store>): StoresCarouselView {
    // The first call wires the adapter, padding and touch handling; later calls only refresh the
    // list, so these setup steps run once.
    if (!::storesAdapter.isInitialized) {
      // The lambda reads storeClickListener at tap time, so the listener may be set after this
      // call but must be set before a tap, or the lateinit access throws.
      storesAdapter = StoresCarouselAdapter(
        context = context,
        list = stores.toMutableList(),
        onStoreClickListener = { store -> storeClickListener.onStoreClicked(store) },
      )

      binding.storesRecyclerView.adapter = storesAdapter
      binding.storesRecyclerView.isNestedScrollingEnabled = false
      binding.storesRecyclerView.addOnScrollListener(scrollListener)
      // 16dp of leading padding goes on the left, or on the right in Arabic; with clipToPadding
      // off, the cards scroll through that gap instead of being clipped.
      binding.storesRecyclerView.setPadding(if (LangHelper.isArabic()) 0 else 16.dpToPx(), 0, if (LangHelper.isArabic()) 16.dpToPx() else 0, 0)
      binding.storesRecyclerView.clipToPadding = false

      // Hands the gesture back to the parent once it becomes mostly vertical.
      binding.storesRecyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
        // Raw screen coordinates of the touch-down, used as the origin for the direction check.
        var initialX: Float = 0f
        var initialY: Float = 0f

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
          when (e.action) {
            MotionEvent.ACTION_DOWN -> {
              // At touch-down the parent is told not to intercept, so a horizontal swipe stays
              // with the carousel.
              rv.parent.requestDisallowInterceptTouchEvent(true)
              initialX = e.rawX
              initialY = e.rawY
            }
            MotionEvent.ACTION_MOVE -> {
              val dX = abs(e.rawX - initialX)
              val dY = abs(e.rawY - initialY)
              // For example, a move of 10px sideways and 30px down gives dY 30 > dX 10, so the
              // parent may take the gesture and scroll vertically.
              if (dY > dX) {
                rv.parent.requestDisallowInterceptTouchEvent(false)
              }
            }
          }

          // Returning false lets the RecyclerView keep handling the events itself.
          return false
        }
      })
    } else {
      // The adapter copies these stores into its own list.
      storesAdapter.update(stores)
    }

    return this
  }

  /**
   * Returns this so the call can be chained with setTitle and setCarouselAdapter.
   */
  fun setOnStoreClickListener(listener: OnStoreClickListener): StoresCarouselView {
    storeClickListener = listener
    return this
  }

  fun setTitle(title: String): StoresCarouselView {
    binding.titleTextView.text = title
    return this
  }

  /**
   * Public so callers can also log the cards visible before any scroll; any error is sent to
   * Crashlytics instead of being thrown.
   */
  fun captureImpressions() {
    try {
      // Collects every position from the first visible to the last visible inclusive, so 2..4
      // gives [2, 3, 4]; with nothing laid out both ends are -1, the lookup throws and the catch
      // records it.
      val currentVisibleIndexes = (binding.storesRecyclerView.layoutManager as LinearLayoutManager)
        .findFirstVisibleItemPosition()
        .rangeTo((binding.storesRecyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition())
        .toList()

      val visibleStores = currentVisibleIndexes.map {
        storesAdapter.getStoreAtIndex(it)
      }

      // Stores whose y index is -1 are skipped and not added to the set, so they are checked again
      // on every later capture.
      val newVisibleItems = visibleStores
        .filter { !impressionsSet.contains(it.info.id) && it.indexes.y != -1 }

      if (newVisibleItems.isNotEmpty()) {
        EventLogger.logStoreImpressions(
          newVisibleItems,
          false,
          true,
          title,
          2,
        )
        // Ids are recorded only after logging, so if the logging call throws, those stores are
        // tried again on the next capture.
        impressionsSet += newVisibleItems.map { it.info.id }
      }

      Timber.d("newVisibleItems = $currentVisibleIndexes")
    } catch (e: Exception) {
      // Only the original message is kept, wrapped in a new Exception tagged with this method, so
      // the Crashlytics stack trace points here rather than at the original throw.
      Firebase.crashlytics.recordException(Exception("Stores:CarouselView:captureImpressions(). ${e.message}"))
    }
  }
}
