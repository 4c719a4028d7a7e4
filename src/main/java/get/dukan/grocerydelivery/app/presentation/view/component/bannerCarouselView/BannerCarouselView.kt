/*
 * Wraps a ViewPager2 of banners with a tab-style page indicator and optional timed auto-rotation.
 * Callers pass items and a period to setBannerCarouselItems. That call fills the adapter, sizes
 * the indicator and stores the period and page count. Rotation runs as a coroutine in the
 * lifecycle scope of the nearest owner found in the view tree. That owner is only known after
 * attach, so onAttachedToWindow restarts rotation from the stored values and onDetachedFromWindow
 * cancels it. Page changes raise the visible-items callback, and getVisibleItems reports the
 * current page.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.bannerCarouselView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewParent
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2

import com.dallevik.core.util.hide
import com.google.android.material.tabs.TabLayoutMediator

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ViewBannerCarouselBinding
import get.dukan.grocerydelivery.app.domain.model.lego.BannerCarouselItem

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import timber.log.Timber

class BannerCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnItemClickListener {
        fun onItemClicked(banner: BannerCarouselItem, id: String?, action: String?, position: Int)
    }

    var onItemClickListener: OnItemClickListener? = null
        private set
    private var bannersList: List<BannerCarouselItem> = emptyList()
    /**
     * Invoked on every page selection, whether swiped or rotated.
     */
    private var onVisibleItemsChanged: (() -> Unit)? = null
    private var bannersRotationJob: Job? = null
    /**
     * The period and page count are kept so rotation can start again after a later attach; zero in
     * either disables rotation.
     */
    private var rotationPeriodInMs: Int = 0
    private var totalPages: Int = 0
    private var lifecycleOwner: LifecycleOwner? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Inflated without attaching, then added explicitly in init so the binding root becomes this
     * layout's only child.
     */
    internal val binding: ViewBannerCarouselBinding =
        ViewBannerCarouselBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            false
        )

    /**
     * Looks up the listener at click time, so a listener set after construction still receives
     * clicks.
     */
    private val adapter = BannerCarouselAdapter { data, id, action, position ->
        onItemClickListener?.onItemClicked(
            data,
            id,
            action,
            position
        )
    }

    init {
        addView(binding.root)
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) = onVisibleItemsChanged?.invoke() ?: Unit
        })
    }

    private fun hideBannerCarouselView() {
        binding.viewPager.hide()
        binding.pagerIndicatorTabLayout.hide()
    }
    /**
     * Cancels any earlier job first so that at most one rotation loop runs, and does nothing
     * without a lifecycle owner.
     */
    private fun setRotationPeriodInternal(rotationPeriodInMs: Int, totalPages: Int) {
        bannersRotationJob?.cancel()
        if (rotationPeriodInMs <= 0 || totalPages <= 0) {
            return
        }
        lifecycleOwner?.let { owner ->
            bannersRotationJob = owner.lifecycleScope.launch {
                // The block restarts each time the owner reaches RESUMED and is cancelled when it
                // drops below. The first delay therefore keeps a resume from flipping the page at
                // once.
                owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    if (!isActive) {
                        return@repeatOnLifecycle
                    }
                    delay(rotationPeriodInMs.toLong())

                    while (true) {
                        val pager = binding.viewPager
                        val adapter = pager.adapter
                        if (adapter == null || adapter.itemCount == 0) {
                            return@repeatOnLifecycle
                        }

                        val currentAdapterItemCount = adapter.itemCount
                        // Stops rotating if the adapter no longer holds the stored page count, for
                        // example after a list change that has not restarted rotation.
                        if (currentAdapterItemCount != totalPages) {
                            Timber.i("BannerCarouselView adapter.itemCount != totalPages")
                            return@repeatOnLifecycle
                        }
                        val nextItem = pager.currentItem + 1
                        // Wraps to the first page: with 3 pages and page 2 showing, nextItem is 3,
                        // so newItem becomes 0.
                        val newItem = if (nextItem >= currentAdapterItemCount) 0 else nextItem

                        try {
                            pager.setCurrentItem(newItem, true)
                        } catch (e: IllegalStateException) {
                            Timber.d(e, "Failed to set ViewPager item")
                            // Cancels this resumed period's block, and the isActive check below
                            // then leaves the loop.
                            this@repeatOnLifecycle.cancel()
                        }
                        if (!isActive) {
                            return@repeatOnLifecycle
                        }
                        delay(rotationPeriodInMs.toLong())
                    }
                }
            }
        }
    }

    private fun showBannerCarouselView() {
        binding.viewPager.visibility = View.VISIBLE
        binding.pagerIndicatorTabLayout.visibility = View.VISIBLE
    }

    /**
     * Returns at most one pair, the current banner and its index, or an empty list when the index
     * is outside bannersList.
     */
    fun getVisibleItems() =
        binding.viewPager.currentItem
            .takeIf { it >= 0 && it < bannersList.size }
            ?.let { listOf(Pair(bannersList[it], it)) }
            .orEmpty()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        var currentView: View? = this
        var foundOwner: LifecycleOwner? = null

        // Walk up the view tree to the nearest lifecycle owner
        while (currentView != null) {
            // The owner is read from a view tag under R.id.view_tree_lifecycle_owner, and the
            // closest ancestor carrying it wins.
            val tagOwner = currentView.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
            if (tagOwner != null) {
                foundOwner = tagOwner
                break
            }

            val parent = currentView.parent
            currentView = parent as? View
        }

        lifecycleOwner = foundOwner

        // Resumes rotation for items set before attach, or after a detach cancelled the earlier
        // job.
        if (rotationPeriodInMs > 0 && totalPages > 0) {
            lifecycleOwner?.let {
                setRotationPeriodInternal(rotationPeriodInMs, totalPages)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Dropping the owner keeps setBannerCarouselItems from launching rotation while detached.
        bannersRotationJob?.cancel()
        lifecycleOwner = null
        super.onDetachedFromWindow()
    }

    /**
     * Returns this for chaining. Null or empty input hides the pager and indicator and turns
     * rotation off. Other input shows the pages and arms rotation with the given period.
     */
    fun setBannerCarouselItems(
        bannerCarouselItems: List<BannerCarouselItem>?,
        rotationPeriodInMs: Int
    ) = apply {
        if (bannerCarouselItems.isNullOrEmpty()) {
            hideBannerCarouselView()
            this.rotationPeriodInMs = 0
            totalPages = 0
            bannersRotationJob?.cancel()
        } else {
            bannersList = bannerCarouselItems
            showBannerCarouselView()
            adapter.update(bannerCarouselItems)

            this.rotationPeriodInMs = rotationPeriodInMs
            totalPages = bannerCarouselItems.size

            binding.viewPager.offscreenPageLimit = 1

            // Without an owner the view is not yet attached, and onAttachedToWindow starts
            // rotation from the stored values.
            if (lifecycleOwner != null) {
                setRotationPeriodInternal(rotationPeriodInMs, totalPages)
            }
        }
        // The indicator only appears with two or more banners.
        if (bannerCarouselItems?.size ?: 0 > 1) {
            binding.pagerIndicatorTabLayout.visibility = View.VISIBLE

            // The previous mediator is detached before a new one is attached, so only one mediator
            // links the tab layout to the pager. The empty tab configurator leaves tabs as bare
            // dots.
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(
                binding.pagerIndicatorTabLayout,
                binding.viewPager
            ) { _, _ -> }.also { it.attach() }
        } else {
            binding.pagerIndicatorTabLayout.visibility = View.GONE
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) =
        apply { onItemClickListener = listener }

    fun setOnVisibleItemsChanged(callback: () -> Unit) =
        apply { onVisibleItemsChanged = callback }
}
