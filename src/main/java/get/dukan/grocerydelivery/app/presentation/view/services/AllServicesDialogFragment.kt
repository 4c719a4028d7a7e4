/*
 * Shows the service categories in a draggable bottom dialog, returns the user's choice to the
 * caller as a fragment result, and logs which verticals were seen. Categories come from the
 * navigation arguments or, if those are absent, from the preference repository behind the view
 * model's use case; if neither has any, the dialog closes at once. Seen-item logging has two
 * sources: the outer list's first layout and idle scroll call trackVisibleItems, and each row's
 * grid reports through logNewVerticals. A click stores the result in dismissResult before calling
 * dismiss, so onDismiss can publish it.
 */
package get.dukan.grocerydelivery.app.presentation.view.services

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentAllServicesDialogBinding
import get.dukan.grocerydelivery.app.domain.model.lego.ServiceCategory
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class AllServicesDialogFragment : BaseDialogFragment(
    R.layout.fragment_all_services_dialog,
    isDraggable = true,
    skipCollapsed = true
) {

    lateinit var binding: FragmentAllServicesDialogBinding
    private val viewModel: AllServicesViewModel by viewModel()
    private val navArgs by navArgs<AllServicesDialogFragmentArgs>()
    lateinit var allServicesAdapter: AllServicesAdapter
    /**
     * Stays null unless a click chose a destination, in which case onDismiss sends an empty
     * bundle.
     */
    internal var dismissResult: Bundle? = null
    /**
     * Holds the item ids already logged, keyed by category position, so a row scrolled off and
     * back is not logged again unless a new id appears.
     */
    private val seenItemIdsByPosition = linkedMapOf<Int, MutableSet<String>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAllServicesDialogBinding.bind(view)

        val categories = navArgs.services?.toList()
            ?: viewModel.getAllServicesUseCase.preferenceRepository.getAllServices()
        if (categories != null) {
            allServicesAdapter = AllServicesAdapter(
                categories,
                ::onVerticalClicked,
                ::logNewVerticals,
                ::onViewAllClicked
            )
            binding.allServicesRecyclerView.adapter = allServicesAdapter
            // The first check is posted so it runs after layout; before layout the layout manager
            // reports no visible positions.
            binding.allServicesRecyclerView.post(::trackVisibleItems)
        } else {
            dismiss()
        }

        binding.closeImageView.setOnClickListener {
            dismiss()
        }
        binding.allServicesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackVisibleItems()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        EventLogger.logScreenView("all_services")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, including the close button and a swipe, so the caller receives
        // this key in each case.
        setFragmentResult("all_services_dialog_dismissed", dismissResult ?: Bundle.EMPTY)
    }

    private fun onVerticalClicked(vertical: Vertical) {
        dismissResult = bundleOf("action_url" to vertical.action.orEmpty())
        dismiss()
    }

    private fun onViewAllClicked(category: ServiceCategory) {
        // An empty action leaves the dialog open and sets no result.
        if (category.viewAllAction.isNotEmpty()) {
            dismissResult = bundleOf("action_url" to category.viewAllAction)
            dismiss()
        }
    }

    /**
     * Logs the visible verticals of a category when at least one of them has not been logged before.
     */
    internal fun logNewVerticals(categoryPosition: Int, items: ArrayList<Bundle>) {
        val category = allServicesAdapter.categories.getOrNull(categoryPosition) ?: return
        val seenItemIds = seenItemIdsByPosition.getOrPut(categoryPosition) { linkedSetOf() }
        // The filter also records each id, because add returns true only for an id not yet in the
        // set. Ids seen before are dropped, and bundles without an id are ignored. Example: with
        // {1, 2} already seen and 2 and 3 visible, only 3 is new.
        val itemsToLog = items.filter { item ->
            val itemId = item.getString("item_id")
            itemId != null && seenItemIds.add(itemId)
        }

        if (itemsToLog.isNotEmpty()) {
            EventLogger.logViewComponent(
                "all_services_verticals_list",
                category.title,
                items,
                categoryPosition
            )
        }
    }

    /**
     * Logs the visible verticals of every category that is currently visible.
     */
    private fun trackVisibleItems() {
        val layoutManager = binding.allServicesRecyclerView.layoutManager as? LinearLayoutManager
            ?: return
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        if (firstVisiblePosition == RecyclerView.NO_POSITION ||
            lastVisiblePosition == RecyclerView.NO_POSITION) {
            return
        }

        // Rows without a bound holder, such as rows scrolled off between layout and this call, are
        // skipped.
        for (categoryPosition in firstVisiblePosition..lastVisiblePosition) {
            val holder = binding.allServicesRecyclerView
                .findViewHolderForAdapterPosition(categoryPosition) ?: continue
            val category = allServicesAdapter.categories.getOrNull(categoryPosition) ?: continue
            logNewVerticals(categoryPosition, allServicesAdapter.collectVisibleItems(holder, category))
        }
    }

}
