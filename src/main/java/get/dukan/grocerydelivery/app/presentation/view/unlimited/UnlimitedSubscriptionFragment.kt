/*
 * Shows the user's unlimited subscription screen. When the view is created it binds the loading
 * state, asks the view model for the subscription, and then attaches one
 * UnlimitedSubscriptionResultHandler to each of three streams: messages, errors and the
 * subscription result. Each handler gets a different integer code.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class UnlimitedSubscriptionFragment : BaseFragment() {

    val viewModel by viewModel<UnlimitedSubscriptionViewModel>()
    val args: UnlimitedSubscriptionFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater, not the inflater passed in.
        val view = layoutInflater.inflate(R.layout.fragment_unlimited_subscription, container, false)
            ?: throw NullPointerException("rootView")
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return view as ConstraintLayout
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen logs the view again.
        EventLogger.logScreenView("cari_unlimited")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindLoading(viewModel)
        viewModel.getMySubscription()
        viewModel.run {
            // The codes are 1 for messages, 2 for errors and 0 for the subscription result.
            messageEvent.observe(viewLifecycleOwner, UnlimitedSubscriptionResultHandler(this@UnlimitedSubscriptionFragment, 1))
            errorEvent.observe(viewLifecycleOwner, UnlimitedSubscriptionResultHandler(this@UnlimitedSubscriptionFragment, 2))
            subscriptionLiveData.observe(viewLifecycleOwner, UnlimitedSubscriptionResultHandler(this@UnlimitedSubscriptionFragment, 0))
        }
    }

}
