/*
 * Shows a full-screen dialog listing a store's ratings. On view creation it binds the layout and
 * wires the base loading and error handling. It then shows an error dialog for view model errors,
 * attaches the adapter and requests ratings for the store id from the navigation args. Each
 * delivered list is copied into the adapter.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeRating

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dallevik.core.data.exception.NotFoundException
import com.dallevik.core.data.exception.ServerException
import common.DialogUtils
import get.dukan.grocerydelivery.app.databinding.FragmentStoreRatingBinding
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment
import java.io.IOException
import java.net.UnknownHostException
import java.util.ArrayList
import org.koin.androidx.viewmodel.ext.android.viewModel
import storerating.StoreRatingAdapter
import storerating.StoreRatingFragmentArgs

class StoreRatingFragment : BaseDialogFragment(R.layout.fragment_store_rating, fullScreen = true) {

    lateinit var binding: FragmentStoreRatingBinding
    private val args: StoreRatingFragmentArgs by navArgs()
    private val viewModel: StoreRatingViewModel by viewModel()
    val adapter = StoreRatingAdapter(ArrayList())

    override fun onViewCreated(view: View, savedInstanceSavedState: Bundle?) {
        super.onViewCreated(view, savedInstanceSavedState)

        // Assigned before the adapter is attached below, since reading the lateinit property
        // earlier would throw.
        binding = FragmentStoreRatingBinding.bind(view)
        setLoadingAndErrorHandler(viewModel)

        // The boolean passed to the dialog is false for the five listed exception types and true
        // for any other error. The same types decide whether the dialog callback pops the back
        // stack.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            DialogUtils.createErrorDialog(
                requireContext(),
                !(error is UnknownHostException || error is IOException || error is IllegalStateException
                        || error is NotFoundException || error is ServerException),
                message = (error as Throwable).message
            ) {
                try {
                    // Leave the screen only for network and server errors
                    if (error is UnknownHostException || error is IOException || error is IllegalStateException
                        || error is NotFoundException || error is ServerException
                    ) findNavController().popBackStack()
                } catch (e: Exception) {
                    // Navigation failures are ignored
                }
            }.show()
        }

        binding.recyclerRatings.adapter = adapter

        // Runs on every view creation, so a recreated view fetches the ratings again.
        viewModel.loadInput(args.storeId)

        viewModel.ratings.observe(viewLifecycleOwner) { ratings ->
            adapter.storeRatings.clear()
            adapter.storeRatings.addAll(ratings)
            adapter.notifyDataSetChanged()
        }
    }

}
