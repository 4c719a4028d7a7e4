/*
 * Runs one of four callbacks chosen by the action code, each casting target and value to the types
 * it needs. Code 0 navigates, 1 renders the upload items and control states, and 2 shows loading
 * and launches the picker intent. Any other code tests whether an item's id equals the target
 * string. Codes 0 to 2 return Unit and the last returns a Boolean. A target or value of the wrong
 * type throws ClassCastException.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.uploadFileScreen

import android.content.Intent
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.enum_.ButtonType
import get.cari.bestfooddelivery.app.R
import timber.log.Timber

// Callbacks of the upload file screen; [action] selects which one runs on [target]
class UploadFileActions(val target: Any?, val action: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (action) {
            0 -> {
                val fragment = target as OrderHelpUploadFileFragment
                val directions = value as NavDirections
                try {
                    // Any exception from navigate is logged with Timber and swallowed, so the
                    // caller carries on.
                    fragment.findNavController().navigate(directions)
                } catch (e: Exception) {
                    Timber.e(e)
                }
                Unit
            }
            1 -> {
                val fragment = target as OrderHelpUploadFileFragment
                val items = value as List<OrderHelpUploadFileItemsAdapter.UploadItem>
                // An empty list hides the RecyclerView entirely.
                fragment.binding.uploadItensRecyclerView.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
                // With a null adapter the rows are not updated, but the button states below still
                // are.
                fragment.adapter?.let { adapter ->
                    adapter.items.clear()
                    adapter.items.addAll(items)
                    // The list is replaced in place, so every row is rebound.
                    adapter.notifyDataSetChanged()
                }
                // The continue button is enabled only once enough files are uploaded
                if (items.size >= fragment.args.content.uploadContent.minNumberOfItems) {
                    // For example, with minNumberOfItems 2, one item leaves the button INACTIVE
                    // and two or more make it PRIMARY.
                    fragment.binding.continueButton.setButtonType(ButtonType.PRIMARY)
                } else {
                    fragment.binding.continueButton.setButtonType(ButtonType.INACTIVE)
                }
                // Adding more files is disabled once the maximum is reached
                if (items.size == fragment.args.content.uploadContent.maxNumberOfItems) {
                    // Only an exact match counts. With a maximum of 3, three items grey out the
                    // add controls, while four would take the else branch.
                    fragment.binding.uploadComponentButtonTextView.setTextColor(fragment.requireContext().getColor(R.color.text_neutral_30))
                    fragment.binding.addPhotoImageView.setColorFilter(fragment.requireContext().getColor(R.color.text_neutral_30))
                    // Turning off clicks on the upload view stops further picks, not just the grey
                    // styling.
                    fragment.binding.uploadComponentButtonView.isClickable = false
                    fragment.binding.statusDescriptionTextView.visibility = View.VISIBLE
                } else {
                    fragment.binding.uploadComponentButtonTextView.setTextColor(fragment.requireContext().getColor(R.color.text_neutral_40))
                    fragment.binding.addPhotoImageView.setColorFilter(fragment.requireContext().getColor(R.color.text_neutral_40))
                    fragment.binding.statusDescriptionTextView.visibility = View.GONE
                    fragment.binding.uploadComponentButtonView.isClickable = true
                }
                Unit
            }
            2 -> {
                val fragment = target as OrderHelpUploadFileFragment
                val intent = value as Intent
                // Loading is shown before the picker opens.
                fragment.showLoading()
                fragment.photoPickerLauncher.launch(intent)
                Unit
            }
            else -> {
                // As a predicate, this matches upload items whose id equals the target id string.
                val id = target as String
                (value as OrderHelpUploadFileItemsAdapter.UploadItem).id == id
            }
        }
    }
}
