/*
 * A banner view that inflates its own layout into a ConstraintLayout and shows one image, set up
 * through chainable setters that each return the view. setAspectRatio reshapes the image through
 * its layout params, setBanner loads the picture, and the click setter forwards taps on the image
 * to a plain callback. All three work on the same inflated binding, and they can be called in any
 * order.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.billboardBannerView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevik.core.util.loadImage
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ViewBillboardBannerBinding

class BillboardBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with attachToRoot false, so it is not yet a child of this view. The
     * init block must add the root, or nothing is displayed.
     */
    private val binding = ViewBillboardBannerBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        false
    )

    init {
        addView(binding.root)
    }

    // Public API of the View
    fun setAspectRatio(aspectRatio: String): BillboardBannerView {
        val params = binding.billboardBannerImageView.layoutParams as ConstraintLayout.LayoutParams
        // The "H," prefix tells ConstraintLayout to compute the height from the width. For
        // example, "16:9" becomes "H,16:9", so an image 320px wide is given a height of 180px.
        params.dimensionRatio = "H," + aspectRatio
        // The params object is assigned back to the image, which makes the view lay itself out
        // again with the new ratio.
        binding.billboardBannerImageView.layoutParams = params
        return this
    }

    fun setBanner(url: String?): BillboardBannerView {
        val imageView = binding.billboardBannerImageView
        // The same placeholder drawable is passed for both drawable arguments. A null url is
        // handed to loadImage unchanged.
        imageView.loadImage(
            url,
            R.drawable.billboard_banner_placeholder,
            R.drawable.billboard_banner_placeholder
        )
        return this
    }

    /**
     * The image view keeps only one click listener, so each call replaces the previous callback.
     * The final let returns this, so the call can be chained like the other setters.
     */
    fun setOnBillboardBannerClickListener(callback: () -> Unit) =
        callback.let {
            binding.billboardBannerImageView.setOnClickListener {
                handleBannerClick(
                    callback
                )
            }
        }.let { this }

    // Private functions
    private fun handleBannerClick(function: () -> Unit) {
        function()
    }
}
