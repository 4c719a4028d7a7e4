/*
 * Shows the customer's prize points and campaign banner, loaded through PrizeViewModel.
 * onCreateView inflates the view binding, and onViewCreated then starts a fetch, wires the back,
 * order and pull-to-refresh controls, and subscribes to the view model's navigation, error,
 * progress and prize streams. All observers use viewLifecycleOwner, so they stop when the view is
 * destroyed even if the fragment lives on.
 */
package get.dukan.grocerydelivery.app.presentation.view.prize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.hide
import com.dallevik.core.util.loadImage

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentPrizeBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class PrizeFragment : BaseFragment() {
    lateinit var binding: FragmentPrizeBinding
    val prizeViewModel: PrizeViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is lateinit, so it must be assigned here before onViewCreated touches it;
        // reading it earlier throws.
        binding = FragmentPrizeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        // A fetch runs on every view creation, including when returning from the back stack.
        prizeViewModel.getPrize()
        binding.apply {
            // back goes up; "order now" goes home
            toolBar.backImage.setOnClickListener(PrizeClickHandler(this@PrizeFragment, 0))
            swipeRefreshLayout.setOnRefreshListener {
                // The refresh spinner is cleared at once because loading is shown by the shimmer
                // through the progress observer below.
                binding.swipeRefreshLayout.isRefreshing = false
                prizeViewModel.getPrize()
            }
            orderNowButton.setOnClickListener(PrizeClickHandler(this@PrizeFragment, 1))
        }
        prizeViewModel.navigation.observe(viewLifecycleOwner) { directions ->
            try {
                // A navigation failure is only logged, so the screen stays open instead of
                // crashing.
                findNavController().navigate(directions)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        prizeViewModel.errorEvent.observe(viewLifecycleOwner) { error ->
            DialogBuilder.showDialog(
                requireContext(),
                !ErrorBehaviorHelper.isCritical(error as Throwable),
                message = error.message.toString(),
            ) {
                ErrorBehaviorHelper.handle(error, this)
            }?.show()
        }
        // A null progress value changes nothing, and every state other than PROCESSING brings the
        // points card back.
        prizeViewModel.getProgress().observe(viewLifecycleOwner) { progress ->
            if (progress != null) {
                // shimmer while loading, points card once loaded
                when (progress) {
                    IBaseViewModel.Progress.PROCESSING -> {
                        binding.pointsCardContainer.hide()
                        binding.shimmerFrameLayout.visibility = View.VISIBLE
                        binding.shimmerFrameLayout.startShimmer()
                    }
                    else -> {
                        binding.pointsCardContainer.visibility = View.VISIBLE
                        binding.shimmerFrameLayout.hide()
                        binding.shimmerFrameLayout.stopShimmer()
                    }
                }
            }
        }
        // Each prize that arrives reveals the order button and the how-it-works text and replaces
        // the placeholder view.
        prizeViewModel.prize.observe(viewLifecycleOwner) {
            binding.orderNowButton.visibility = View.VISIBLE
            binding.howItWorksPlaceholderView.visibility = View.GONE
            binding.howItWorksTextView.visibility = View.VISIBLE
            binding.prizePointsView.setPointsText(it.totalPointsEarned)
            // If campaignTitle is null, the title falls back to the string resource.
            binding.toolBar.title.text = it.campaignTitle ?: getString(R.string.cari_prize)
            binding.bodyBannerImageView.loadImage(
                it.bodyBanner,
                null,
                null,
            )
        }
    }
}
