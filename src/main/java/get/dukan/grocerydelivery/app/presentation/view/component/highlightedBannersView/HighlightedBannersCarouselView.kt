/*
 * Home-screen banner carousel made of a ViewPager2 filled by HighlightedBannersCarouselAdapter, a
 * tab indicator linked through TabLayoutMediator, and a main-thread coroutine that advances the
 * page on a timer and logs impressions. setHighlightedBanners drives everything: it shows or hides
 * the views, refills the adapter and restarts the rotation job. The last period and page count are
 * kept so rotation can stop on detach and resume on reattach. Taps go from the adapter lambda to
 * the listener set through setOnBannerClickListener.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.highlightedBannersView

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevik.core.util.hideView
import com.google.android.material.tabs.TabLayoutMediator
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.LayoutHighlightedBannersCarouselViewBinding
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.CoreBanner
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class HighlightedBannersCarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutHighlightedBannersCarouselViewBinding
    private var onHighlightedBannerClickListener: OnHighlightedBannerClickListener? = null
    private var bannersRotationJob: Job? = null
    /**
     * Values from the last setRotationPeriod call, reused by onAttachedToWindow; a lastTotalPages
     * of 0 means there is nothing to rotate.
     */
    private var lastRotationPeriodInMs = 0
    private var lastTotalPages = 0
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Pager positions already reported as impressions; cleared whenever a non-empty banner list is
     * set, so a new list is logged afresh.
     */
    private val impressionsSet = mutableSetOf<Int>()
    private val highlightedBannersCarouselAdapter = HighlightedBannersCarouselAdapter {
        onHighlightedBannerClickListener?.onHighlightedBannerClicked(it)
    }
    private var isEnabledForAnalytics = false

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val inflatedView =
            inflater.inflate(R.layout.layout_highlighted_banners_carousel_view, this, false)
        addView(inflatedView)
        binding = LayoutHighlightedBannersCarouselViewBinding.bind(inflatedView)
        binding.bannersViewPager.adapter = highlightedBannersCarouselAdapter
    }

    private fun hideHighlightedBanners() {
        hideView(binding.bannersViewPager)
        hideView(binding.space)
        hideView(binding.bannersTabLayout)
    }

    private fun setRotationPeriod(rotationPeriodInMs: Int, totalPages: Int) {
        // Cancelling first keeps at most one rotation loop per view when banners are set again.
        bannersRotationJob?.cancel()
        lastRotationPeriodInMs = rotationPeriodInMs
        lastTotalPages = totalPages
        // The scope is not tied to any lifecycle, so only the cancel calls here, in
        // setHighlightedBanners and in onDetachedFromWindow stop this loop.
        bannersRotationJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                // Log an impression once per banner position while the pager is on screen
                if (binding.bannersViewPager.isShown) {
                    val scrollBounds = Rect()
                    val isVisible = binding.bannersViewPager.getGlobalVisibleRect(scrollBounds)
                    val screenBounds = Rect(
                        0,
                        0,
                        Resources.getSystem().displayMetrics.widthPixels,
                        Resources.getSystem().displayMetrics.heightPixels
                    )
                    // getGlobalVisibleRect returns false when no part of the pager is visible, and
                    // the intersection with the full display size also requires the visible part
                    // to lie on screen.
                    if (isVisible && Rect.intersects(scrollBounds, screenBounds)) {
                        if (!impressionsSet.contains(binding.bannersViewPager.currentItem)) {
                            // A position is recorded only while analytics is enabled, so a banner
                            // seen while it is disabled can still be logged after it is turned on.
                            if (isEnabledForAnalytics) {
                                highlightedBannersCarouselAdapter.getBannerAtIndex(binding.bannersViewPager.currentItem)
                                    ?.let { EventLogger.logBannerImpressions(listOf(it), true) }
                                impressionsSet.add(binding.bannersViewPager.currentItem)
                            }
                        }
                    }
                }
                // Visibility is checked before each wait, so a page is logged right after it
                // appears and then stays for one period.
                delay(rotationPeriodInMs.toLong())
                // Wraps after the last page: with 3 pages and currentItem 2, 3 > 2, so the pager
                // jumps to page 0 without animation; with 1 page it keeps resetting to 0.
                if (binding.bannersViewPager.currentItem + 1 > totalPages - 1) {
                    binding.bannersViewPager.setCurrentItem(0, false)
                } else {
                    binding.bannersViewPager.currentItem = binding.bannersViewPager.currentItem + 1
                }
            }
        }
    }

    private fun showHighlightedBanners() {
        binding.bannersViewPager.visibility = View.VISIBLE
        hideView(binding.space)
        binding.bannersTabLayout.visibility = View.VISIBLE
    }

    fun setHighlightedBanners(
        highlightedBanners: List<CoreBanner>?, rotationPeriodInMs: Int
    ): HighlightedBannersCarouselView {
        // Null or empty input hides the carousel and sets lastTotalPages to 0, so
        // onAttachedToWindow will not restart rotation.
        if (highlightedBanners.isNullOrEmpty()) {
            hideHighlightedBanners()
            bannersRotationJob?.cancel()
            lastTotalPages = 0
        } else {
            impressionsSet.clear()
            showHighlightedBanners()
            highlightedBannersCarouselAdapter.update(highlightedBanners)
            setRotationPeriod(rotationPeriodInMs, highlightedBanners.size)
        }
        // The tab indicator shows only for two or more banners. The old mediator is detached
        // before a new one links the tabs to the pager, and the empty tab callback leaves the tabs
        // without labels.
        if (highlightedBanners != null && highlightedBanners.size > 1) {
            binding.bannersTabLayout.visibility = View.VISIBLE
            hideView(binding.space)
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(binding.bannersTabLayout, binding.bannersViewPager) { _, _ -> }
            tabLayoutMediator?.attach()
        } else {
            binding.space.visibility = View.VISIBLE
            hideView(binding.bannersTabLayout)
        }
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts rotation after reattach when banners were set and the earlier job was cancelled
        // or never started.
        if (lastTotalPages > 0 && bannersRotationJob?.isActive != true) {
            setRotationPeriod(lastRotationPeriodInMs, lastTotalPages)
        }
    }

    override fun onDetachedFromWindow() {
        bannersRotationJob?.cancel()
        super.onDetachedFromWindow()
    }

    fun setIsEnabledForAnalytics(isEnabledForAnalytics: Boolean) {
        this.isEnabledForAnalytics = isEnabledForAnalytics
    }

    fun setOnBannerClickListener(listener: OnHighlightedBannerClickListener): HighlightedBannersCarouselView {
        onHighlightedBannerClickListener = listener
        return this
    }
}
