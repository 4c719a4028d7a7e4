/*
 * Shows a points campaign's instruction image, loaded from the imageUrl navigation argument, along
 * with two clickable controls. In onViewCreated it finds the image, text and button children by id
 * and wraps them in a PointsCampaignDetailsBinding. It then gives each control a
 * PointsCampaignClickListener: index 0 for the order button and 1 for the text. If any of the
 * three children is absent, it throws with that view's resource name instead. The lateinit binding
 * is assigned only when all three lookups succeed.
 */
package get.dukan.grocerydelivery.app.presentation.view.pointsCampaignDetails

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment

import pointscampaign.PointsCampaignClickListener
import pointscampaign.PointsCampaignDetailsArgs

import images.imageLoad

import get.dukan.grocerydelivery.app.databinding.PointsCampaignDetailsBinding

import views.ViewFinder

class PointsCampaignDetailsDialogFragment() : BaseDialogFragment(R.layout.fragment_points_campaign_details_dialog_temp, true, false) {

    private val navArgsDelegate by navArgs<PointsCampaignDetailsArgs>()
    private lateinit var binding: PointsCampaignDetailsBinding

    companion object{
        const val initialIndex : Int = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Look up each required child view; the id of the first missing one is reported
        var missingId = R.id.campaignDetailsInstructionImageView
        val imageView = ViewFinder.findChildView(view, R.id.campaignDetailsInstructionImageView) as ImageView?
        if (imageView != null) {
            // missingId moves forward before each lookup, so a failure names the first view not
            // found. For example, if the image is found but the text view is not, the error
            // reports clickableTextView.
            missingId = R.id.clickableTextView
            val textView = ViewFinder.findChildView(view, R.id.clickableTextView) as TextView?
            if (textView != null) {
                missingId = R.id.orderNowButton
                val button = ViewFinder.findChildView(view, R.id.orderNowButton) as AppCompatButton?
                if (button != null) {
                    // The root view is cast to ConstraintLayout, so a layout with a different root
                    // type fails here with ClassCastException rather than with the missing-view
                    // error.
                    binding = PointsCampaignDetailsBinding(view as ConstraintLayout, imageView, textView, button)

                    binding.campaignDetailsInstructionImageView.imageLoad(navArgsDelegate.imageUrl)

                    binding.orderNowButton.setOnClickListener(
                        PointsCampaignClickListener(this, initialIndex)
                    )
                    binding.clickableTextView.setOnClickListener(
                        PointsCampaignClickListener(this, 1)
                    )
                    // Only the path where all three views were found reaches this return and skips
                    // the throw below.
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

}
