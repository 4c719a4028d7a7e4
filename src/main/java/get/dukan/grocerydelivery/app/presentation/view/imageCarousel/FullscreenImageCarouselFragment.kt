/*
 * Shows a full-screen dialog that cannot be dragged, with a carousel of the images passed in the
 * navigation arguments, opening at the given position. The binding comes from the view that is
 * already inflated, so it is usable only after onViewCreated runs. The close icon dismisses the
 * dialog.
 */
package get.dukan.grocerydelivery.app.presentation.view.imageCarousel

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.navArgs
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.DialogFullscreenImageCarouselBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment

class FullscreenImageCarouselFragment : BaseDialogFragment(R.layout.dialog_fullscreen_image_carousel, isFullScreen = true, isDraggable = false) {

    lateinit var binding: DialogFullscreenImageCarouselBinding

    private val navArgs by navArgs<FullscreenImageCarouselFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogFullscreenImageCarouselBinding.bind(view)
        with(binding){
            closeImageView.setOnClickListener { dismiss() }
            // The image array argument becomes a list. The carousel's items are set first in this
            // chain, and only then is the starting position applied.
            imageContainerView
                .setImagesCarouselItems(navArgs.images.toList(), itsFullScreen = true)
                .setImageSelectPosition(navArgs.position)
        }
    }
}
