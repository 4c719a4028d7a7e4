/*
 * Lets the user edit the group order name in a screen that shares GroupOrderDialogViewModel with
 * the rest of the activity. The field is filled from the view model on every resume, and
 * NameTextWatcher gates the save button. Saving writes the text back to the view model and then
 * goes back. Progress from the base view model controls a spinner.
 */
package get.dukan.grocerydelivery.app.presentation.view.groupOrder.host

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import get.dukan.grocerydelivery.app.databinding.FragmentRenameGroupOrderBinding
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class RenameGroupOrderFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it must not be read before that call.
     */
    lateinit var binding: FragmentRenameGroupOrderBinding
    private val viewModel by activityViewModel<GroupOrderDialogViewModel>()
    /**
     * Kept in a field so the same instance can be removed in onDestroy.
     */
    private var textWatcher: NameTextWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentRenameGroupOrderBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onDestroy() {
        super.onDestroy()
        binding.groupOrderNameEditText.removeTextChangedListener(textWatcher)
    }

    override fun onResume() {
        super.onResume()
        binding.groupOrderNameEditText.requestFocus()
        // Runs on every resume, so the field always shows the name currently stored in the view
        // model.
        binding.groupOrderNameEditText.setText(viewModel.groupOrderName.value)
        // Places the cursor after the last character, for example at 6 for "Family".
        binding.groupOrderNameEditText.setSelection(binding.groupOrderNameEditText.length())
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding.groupOrderNameEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard() {
        binding.groupOrderNameEditText.let { view ->
            val inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The flag value 0 requests no special hide behavior.
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        textWatcher = NameTextWatcher(this)
        binding.groupOrderNameEditText.addTextChangedListener(textWatcher)

        binding.saveGroupOrderNameButton.setOnClickListener {
            // A direct assignment is used here because click listeners run on the main thread.
            viewModel.groupOrderName.value = binding.groupOrderNameEditText.text.toString()
            // The keyboard is hidden first, while the view still has a window token.
            hideKeyboard()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // A saveNameEvent from the view model also leaves this screen.
        viewModel.saveNameEvent.observe(viewLifecycleOwner, Observer {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        })

        viewModel.progressLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                IBaseViewModel.Progress.PROCESSING -> binding.progressBar.visibility = View.VISIBLE
                else -> binding.progressBar.visibility = View.GONE
            }
        })
    }

}
