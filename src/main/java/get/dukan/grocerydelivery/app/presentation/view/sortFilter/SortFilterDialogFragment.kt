/*
 * Shows sort options and filter options in two lists and publishes the chosen settings on
 * ChannelBus under "SELECT_FILTER_CHANNEL", then closes. The data comes from the navigation
 * arguments or from the view model's getSortAndFilters, and either way it ends up in
 * viewModel.sortFilters. The observer on sortFilters fills both adapters and replaces the shimmer
 * placeholder with the content. Apply writes the selected sort id and filter ids into that same
 * object before sending it, while clear sends it as it stands.
 */
package get.dukan.grocerydelivery.app.presentation.view.sortFilter

import adapter.FilterAdapter
import adapter.SortAdapter
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import common.ToastView
import get.dukan.grocerydelivery.app.databinding.FragmentSortFilterDialogBinding
import eventbus.ChannelBus
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import navargs.SortFilterDialogFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.IOException
import java.net.UnknownHostException
import com.dallevik.core.data.exception.NotFoundException
import com.dallevik.core.data.exception.ServerException

class SortFilterDialogFragment : BaseDialogFragment(R.layout.fragment_sort_filter_dialog) {

    /**
     * Assigned in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSortFilterDialogBinding

    val viewModel: SortFilterViewModel by viewModel()

    private val navigationArgs: SortFilterDialogFragmentArgs by navArgs()

    /**
     * Created with the fragment rather than the view, so the lists survive view recreation and are
     * refilled by the sortFilters observer.
     */
    private val sortAdapter = SortAdapter()

    private val filterAdapter = FilterAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be bound before the listeners and observers below touch any view.
        binding = FragmentSortFilterDialogBinding.bind(view)
        binding.sortRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = sortAdapter
        }
        binding.filterRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = filterAdapter
        }
        // Use the sort/filter model passed in, otherwise load it.
        if (navigationArgs.sortFilters != null) {
            // Observers registered later in this method still receive the value, because LiveData
            // delivers its latest value to each new observer.
            viewModel.sortFilters.postValue(requireNotNull(navigationArgs.sortFilters))
        } else {
            viewModel.getSortAndFilters()
        }

        binding.closeImageView.setOnClickListener {
            dismiss()
        }
        binding.clearButton.setOnClickListener {
            // Sends the object as it was loaded, skipping the selection step that apply performs.
            ChannelBus.getInstance().send(viewModel.sortFilters.value, "SELECT_FILTER_CHANNEL")
            dismiss()
        }
        binding.applyButton.setOnClickListener {
            val sort =
                viewModel.sortFilters.value?.let { it1 -> it1.sorts.firstOrNull { item -> item.isSelected } }
            sort?.let { sort1 -> viewModel.sortFilters.value?.sort = sort1.id }
            // With filters 3, 5 and 8 where 3 and 8 are selected, filterIds becomes [3, 8]; it
            // becomes null if the value or its filters list is null.
            val filterIds = viewModel.sortFilters.value?.filters?.filter { item -> item.isSelected }
                ?.map { item -> item.id }
            viewModel.sortFilters.value?.filterIds = filterIds
            // Sends the same mutable object held by the LiveData, so receivers see the fields
            // written just above.
            ChannelBus.getInstance().send(viewModel.sortFilters.value, "SELECT_FILTER_CHANNEL")
            dismiss()
        }

        viewModel._state.observe(viewLifecycleOwner) {
            when (it) {
                is IBaseViewModel.Progress -> when (it) {
                    IBaseViewModel.Progress.PROCESSING -> {
                        // Only PROCESSING is handled, hiding the content behind the shimmer until
                        // sortFilters emits.
                        binding.rootLayout.visibility = View.GONE
                        binding.shimmerFrameLayout.visibility = View.VISIBLE
                        binding.shimmerFrameLayout.startShimmer()
                    }
                    else -> {}
                }
            }
        }

        // The close button is hidden for exactly the error types that make remove pop the back
        // stack.
        viewModel.exception.observe(viewLifecycleOwner) { throwable ->
            ToastView.makeCustomToastView(
                context = requireContext(),
                showCloseButton = !(throwable is UnknownHostException
                        || throwable is IOException
                        || throwable is IllegalStateException
                        || throwable is NotFoundException
                        || throwable is ServerException),
                title = throwable.message,
                remove = {
                    try {
                        // IllegalStateException is grouped with the network errors here.
                        val isInternetError = throwable is UnknownHostException
                                || throwable is IOException
                                || throwable is IllegalStateException
                        val isNoSuchElementError = throwable is NotFoundException
                        val isServerError = throwable is ServerException
                        if (isInternetError || isNoSuchElementError || isServerError) {
                            findNavController().popBackStack()
                        }
                    } catch (e: Exception) {
                        // Failures while leaving the screen are ignored.
                    }
                }).show()
        }

        // Any emission ends the loading state, whatever its contents.
        viewModel.sortFilters.observe(viewLifecycleOwner) {
            binding.rootLayout.visibility = View.VISIBLE
            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
            // An empty list hides its title and its RecyclerView but leaves the adapter's old
            // items in place.
            if (it.sorts.isEmpty()) {
                binding.sortTitleTextView.visibility = View.GONE
                binding.sortRecyclerView.visibility = View.GONE
            } else {
                binding.sortTitleTextView.visibility = View.VISIBLE
                binding.sortRecyclerView.visibility = View.VISIBLE
                // Clearing before addAll replaces the items rather than appending to them, and
                // notifyDataSetChanged redraws every row.
                sortAdapter.list.clear()
                sortAdapter.list.addAll(it.sorts)
                sortAdapter.notifyDataSetChanged()
            }
            if (it.filters.isEmpty()) {
                binding.filterTitleTextView.visibility = View.GONE
                binding.filterRecyclerView.visibility = View.GONE
            } else {
                binding.filterTitleTextView.visibility = View.VISIBLE
                binding.filterRecyclerView.visibility = View.VISIBLE
                filterAdapter.list.clear()
                filterAdapter.list.addAll(it.filters)
                filterAdapter.notifyDataSetChanged()
            }
        }

        // An emission here publishes on the same channel and closes the dialog, just like apply.
        viewModel.filters.observe(viewLifecycleOwner) {
            ChannelBus.getInstance().send(it, "SELECT_FILTER_CHANNEL")
            dismiss()
        }
    }
}
