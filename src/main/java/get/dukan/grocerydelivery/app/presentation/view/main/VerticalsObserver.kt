/*
 * Shows a newly received list of verticals on the home screen. It replaces the adapter's list in
 * place and copies the view model's selected vertical. A selected vertical is logged to Firebase.
 * The shimmers are then hidden. Last, the activity's intent is checked for a vertical deep link.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import android.os.Bundle
import android.view.View
import com.dallevik.core.util.hide
import get.dukan.grocerydelivery.app.domain.model.vertical.Vertical
import get.dukan.grocerydelivery.app.presentation.util.FirebaseHelper
import get.dukan.grocerydelivery.app.presentation.util.handleIntent

class VerticalsObserver(private val fragment: HomeFragment) : (List<Vertical>) -> Unit {
    override fun invoke(verticals: List<Vertical>) {
        val selectedVertical = fragment.viewModel.selectedVertical

        fragment.homeMainAdapter.apply {
            val currentVerticals = this.verticals
            currentVerticals.clear()
            currentVerticals.addAll(verticals)
            this.selectedVertical = selectedVertical
            // Any sub-vertical selection is cleared whenever the vertical list is replaced.
            selectedSubVertical = null
            notifyItemChanged(verticalsViewType)
        }.also {
            if (selectedVertical != null) {
                val bundle = Bundle()
                // Logged as a select_content event whose item_id is the selected vertical's id as
                // a string, such as "7" for id 7.
                bundle.putString("content_type", "vertical")
                bundle.putString("item_id", selectedVertical.id.toString())
                FirebaseHelper.logEvent(bundle, "select_content")
            }
        }

        fragment.binding.apply {
            shimmerVerticals.c()
            shimmerVerticals.hide()
            verticalsRecyclerView.visibility = View.VISIBLE

            // With no vertical selected, the home shimmer and home list are both hidden, leaving
            // only the verticals row visible.
            if (selectedVertical == null) {
                shimmerHome.c()
                shimmerHome.hide()
                homeRecyclerView.hide()
            }
        }

        // Runs after the adapter holds the new list, so selectVerticalById in
        // VerticalDeepLinkCallback sees the current verticals.
        fragment.requireActivity().handleIntent(
            fragment.requireActivity().intent,
            VerticalDeepLinkCallback(fragment)
        )
    }
}
