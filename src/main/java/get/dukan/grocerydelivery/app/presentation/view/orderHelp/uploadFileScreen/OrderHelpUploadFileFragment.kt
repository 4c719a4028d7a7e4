/*
 * Shows one order-help step where the customer picks photos, types a note and continues, with the
 * screen built from the content passed in the navigation arguments. Each button goes through
 * handleButtonAction, which logs it and then dials, closes the activity, opens the next help
 * screen or starts the image picker. A picked image is hashed off the main thread, and it joins
 * the view model's uploadItems list only when its hash is new. The list, the message events and
 * this fragment's deletions all go through the view model, and its observers redraw the screen.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.uploadFileScreen

import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel.Companion.navigateToContent
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toFile
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.dallevik.core.enum_.orderHelp.OrderHelpContentType
import com.dallevik.core.util.dialPhone
import com.github.dhaval2404.imagepicker.ImagePicker
import com.dallevik.core.enum_.ActionDestination
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentOrderHelpUploadImageBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.ButtonInfo
import get.dukan.grocerydelivery.app.domain.model.orderHelp.NoContentModel
import get.dukan.grocerydelivery.app.presentation.util.showInfoDialog
import get.dukan.grocerydelivery.app.presentation.util.watchTextWithLimit
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.security.MessageDigest

class OrderHelpUploadFileFragment : OrderHelpBaseFragment() {
    lateinit var binding: FragmentOrderHelpUploadImageBinding
    val viewModel: OrderHelpUploadFileViewModel by viewModel()
    val args: OrderHelpUploadFileFragmentArgs by navArgs()
    var adapter: OrderHelpUploadFileItemsAdapter? = null
    /**
     * Registered while the fragment is being built, since results can only be received by a
     * launcher registered before the fragment starts. Cancelled picks, and results without a URI,
     * are ignored.
     */
    val photoPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { pickedUri ->
                onPhotoPicked(pickedUri)
            }
        }
    }

    fun handleButtonAction(buttonInfo: ButtonInfo) {
        // Every button is logged before its action, including destinations that end up in the
        // fallback toast.
        logButtonEvent(args.orderHelpMetaData, buttonInfo)
        when (buttonInfo.buttonAction) {
            ActionDestination.CALL -> {
                buttonInfo.contactNumber?.let { phoneNumber ->
                    dialPhone(requireContext(), phoneNumber)
                }
            }
            ActionDestination.MY_ORDER -> {
                // Finishing the hosting activity leaves the whole help flow, not just this step.
                requireActivity().finish()
            }
            ActionDestination.ORDER_HELP_SCREEN -> {
                // The typed text goes on as header and the picked file URIs go on as zones. A
                // missing content or type falls back to NoContentModel and UNKNOWN, so the call
                // always has non-null values.
                viewModel.navigateToContent(
                    buttonInfo.orderHelpContent?.content ?: NoContentModel(),
                    buttonInfo.orderHelpContent?.type ?: OrderHelpContentType.UNKNOWN,
                    args.orderHelpMetaData, header = binding.inputEditText.text.toString(),
                    buttonText = args.customerSupportRequestType, content = args.reasonType,
                    options = args.customerSupportRequestProducts?.toList(),
                    zones = viewModel.uploadItems.value?.map { it.fileUri }?.let { ArrayList(it) })
            }
            ActionDestination.UPLOAD_FILE -> {
                // The picker crops, compresses to about 512 KB and caps the image at 1000x1000. It
                // hands back an intent, and that intent is launched through photoPickerLauncher.
                ImagePicker.Builder(this)
                    .crop()
                    .compress(512)
                    .maxResultSize(1000, 1000)
                    .createIntent { intent -> photoPickerLauncher.launch(intent) }

            }else -> {
            // Any destination without a branch above only shows this toast.
            Toast.makeText(
                requireContext(),
                getString(R.string.order_help_option_not_available),
                Toast.LENGTH_SHORT
            ).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit, so reading it before this point throws.
        binding = FragmentOrderHelpUploadImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoading(viewModel)
        // The view model's messages are the next screen's directions.
        viewModel.messageEvent.observe(viewLifecycleOwner) {
            UploadFileActions(this, 0).invoke(it)
        }
        binding.toolBar.title.text = args.orderHelpMetaData.orderHelpName
        binding.titleTextView.text = args.content.header
        binding.uploadComponentTitleTextView.text = args.content.uploadContent.header
        binding.uploadComponentRequiredTextView.visibility = if (args.content.uploadContent.isRequired) View.VISIBLE else View.GONE
        binding.uploadComponentSubTitleTextView.text = args.content.uploadContent.body
        binding.uploadComponentButtonTextView.text = args.content.uploadContent.button?.buttonText

        // The same maximum goes into both the "up to" hint and the "limit reached" text.
        val maxItems = args.content.uploadContent.maxNumberOfItems

        binding.uploadComponentDescriptionTextView.text = String.format(
            getString(R.string.up_to_x_photos),
            maxItems.toString()
        )
        binding.statusDescriptionTextView.text = String.format(
            getString(R.string.reach_limit_of_x_photos),
            maxItems.toString()
        )
        adapter = OrderHelpUploadFileItemsAdapter(DeleteFileConfirmation(this))
        binding.uploadItensRecyclerView.adapter = adapter
        binding.uploadItensRecyclerView.visibility = View.VISIBLE
        binding.inputEditText.hint = args.content.inputContent.hint
        binding.continueButton.text = args.content.button.buttonText
        binding.inputTitleEditTextView.text = args.content.inputContent.header
        binding.optionalTitleTextView.visibility =
            if (args.content.inputContent.isRequired) View.GONE else View.VISIBLE
        // With no inputSize given, the limit is 500. That one value both truncates the input and
        // drives the character counter.
        val flag = args.content.inputContent.inputSize ?: 500
        binding.inputEditText.filters = arrayOf(InputFilter.LengthFilter(flag))
        watchTextWithLimit(
            binding.inputEditText,
            requireContext(),
            flag,
            binding.charactersCounterTextView,
            null
        )
        binding.toolBar.backImage.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.continueButton.setOnClickListener {
            handleButtonAction(args.content.button)
        }
        binding.uploadComponentButtonView.setOnClickListener {
            args.content.uploadContent.button?.let { handleButtonAction(it) }
        }
        // The list, the continue button (active from the minimum number of files) and the add
        // button (off at the maximum) follow the picked files.
        viewModel.uploadItems.observe(viewLifecycleOwner) {
            UploadFileActions(this, 1).invoke(it)
        }
    }

    fun userConfirmedDelete(id: String) {
        // Builds a new list without the items for which the check returns true. Assigning it to
        // the LiveData makes the uploadItems observer redraw.
        viewModel.uploadItems.value = ArrayList(viewModel.uploadItems.value.orEmpty().filterNot { UploadFileActions(id, 3).invoke(it) as Boolean })
    }

    // MD5 of the file content, used to detect photos picked twice; empty when the file can't be read.
    private fun computeFileHash(uri: Uri): String = try {
        // A null stream falls through to the empty-string result. A readable but empty file still
        // yields the non-empty hash of zero bytes.
        requireContext().contentResolver.openInputStream(uri)?.use { input ->
            MessageDigest.getInstance("MD5").apply {
                val buffer = ByteArray(8192)
                // read returns -1 at the end of the stream. For example, a 20000-byte file is read
                // as 8192, 8192 and 3616 bytes, and the loop then stops. The 16-byte digest
                // becomes 32 hex characters.
                var bytesRead = input.read(buffer)
                while (bytesRead > 0) {
                    update(buffer, 0, bytesRead)
                    bytesRead = input.read(buffer)
                }
            }.digest().joinToString("") { "%02x".format(it) }
        } ?: ""
    } catch (e: Exception) {
        Timber.e(e)
        ""
    }

    fun onPhotoPicked(pickedUri: Uri) {
        // Runs in lifecycleScope, so hashing that is still in progress is dropped if the fragment
        // is destroyed.
        lifecycleScope.launch { handlePickedPhoto(pickedUri) }
    }

    private suspend fun handlePickedPhoto(pickedUri: Uri){
        // This is the hash collection shared through the view model, so earlier picks still count
        // after this screen is recreated.
        val listOfKeysAlready = viewModel.selectedFiles
        // Reading the whole file happens on the IO dispatcher so large images don't block the main
        // thread.
        val fileHash = withContext(Dispatchers.IO) { computeFileHash(pickedUri) }
        if (fileHash.isEmpty()){
            Toast.makeText(
                requireContext(),
                getString(R.string.failed_to_process_image),
                Toast.LENGTH_SHORT
            ).show()
        }else {
            // The display name is the file name without its extension, and the stored key is the
            // full URI string.
            val newItem = OrderHelpUploadFileItemsAdapter.UploadItem(
                pickedUri.toFile().nameWithoutExtension,
                pickedUri.toString()
            )

            // The hash is recorded only when add reports it as new, and only then is the item
            // appended. The second pick of the same content gets the info dialog instead.
            if (listOfKeysAlready.add(fileHash)){
                val mutableList = (viewModel.uploadItems.value?.toMutableList() ?: mutableListOf())
                mutableList.add(newItem)
                // A new list is assigned instead of changing the current one in place, so
                // observers never see their list change under them.
                viewModel.uploadItems.value = ArrayList(mutableList)
            }else{
                requireActivity().showInfoDialog(
                    getString(R.string.photo_is_already_selected),
                    getString(R.string.duplicate_photo_description)
                )
            }
        }
    }
}
