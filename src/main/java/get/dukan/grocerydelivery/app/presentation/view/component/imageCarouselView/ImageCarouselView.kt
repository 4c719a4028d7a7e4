/*
 * Wraps a ViewPager and a TabLayout page indicator in a compound view and feeds a list of image
 * URLs to ImageCarouselAdapter. setImagesCarouselItems stores the list, turning null or empty
 * input into a single empty string so the pager keeps one page. The indicator shows and a
 * TabLayoutMediator is rebuilt only when there is more than one page. setImageSelectPosition
 * checks the stored list, so call it after setting items. Clicks come back with the URL and the
 * pager's current page.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.imageCarouselView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.dallevik.core.util.hide
import com.google.android.material.tabs.TabLayoutMediator

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ViewImageCarouselBinding

internal class ImageCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewImageCarouselBinding

    private val adapter: ImageCarouselAdapter

    private var onItemClickListener: OnItemClickListener? = null

    private var imagesCarouselItems: List<String> = emptyList()

    private var totalPages = 0

    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * The layout is inflated without attaching it and then added by hand, and the binding is made
     * from that inflated child view.
     */
    init {
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            as LayoutInflater).inflate(
            R.layout.view_image_carousel,
            this,
            false
        )
        addView(view)
        binding = ViewImageCarouselBinding.bind(
            view
        )
        // The listener field is read when the click happens, so setOnItemClickListener can be
        // called after construction, and the position reported is the page showing at that moment.
        adapter = ImageCarouselAdapter(
            onItemClickListener = {
                val currentItem = binding.viewPager.currentItem
                onItemClickListener?.onItemClicked(
                    it,
                    currentItem
                )
            }
        )

        binding.viewPager.adapter = adapter
    }

    val images: List<String>
        get() = imagesCarouselItems

    /**
     * Jumps to the page without animation and then rebuilds the indicator the same way
     * setImagesCarouselItems does.
     */
    fun setImageSelectPosition(position: Int) {
        binding.viewPager.setCurrentItem(
            position,
            false
        )
        if (imagesCarouselItems.size > 1) {
            binding.pagerIndicatorTabLayout.visibility = View.VISIBLE
            // The old mediator is detached first so that two mediators never drive the same
            // TabLayout.
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(
                binding.pagerIndicatorTabLayout,
                binding.viewPager
            ) { _, _ -> }
                .also { it.attach() }
        } else binding.pagerIndicatorTabLayout.hide()
    }

    fun setImagesCarouselItems(
        imagesCarouselItems: List<String>?,
        shouldScale: Boolean = false,
        itsFullScreen: Boolean = false
    ): ImageCarouselView {

        // With null or empty input the stored list becomes one empty string, so images returns a
        // list of size 1, not an empty one.
        if (!imagesCarouselItems.isNullOrEmpty()) this.imagesCarouselItems =
            imagesCarouselItems
        else this.imagesCarouselItems = listOf("")

        showBannerCarouselView()

        adapter.update(
            this.imagesCarouselItems,
            shouldScale,
            itsFullScreen
        )
        totalPages = this.imagesCarouselItems.size
        // Keeps one page on each side of the current page laid out ahead of time.
        binding.viewPager.offscreenPageLimit = 1

        if (this.imagesCarouselItems.size > 1) {
            binding.pagerIndicatorTabLayout.visibility = View.VISIBLE
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(
                binding.pagerIndicatorTabLayout,
                binding.viewPager

            ) { _, _ -> }.also { it.attach() }
        } else binding.pagerIndicatorTabLayout.hide()
        // Returns this so calls can be chained, for example with setOnItemClickListener.
        return this
    }

    fun setOnItemClickListener(listener: OnItemClickListener?): ImageCarouselView {
        this.onItemClickListener = listener
        return this
    }

    private fun hideBannerCarouselView() {

        binding.viewPager.hide()
        binding.pagerIndicatorTabLayout.hide()
    }

    private fun showBannerCarouselView() {
        binding.viewPager.visibility = View.VISIBLE
        binding.pagerIndicatorTabLayout.visibility = View.VISIBLE
    }

    /**
     * As a fun interface it can be passed as a Kotlin lambda.
     */
    fun interface OnItemClickListener {
        fun onItemClicked(
            imageUrl: String,
            position: Int
        )
    }
}
