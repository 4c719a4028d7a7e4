/*
 * Hosts a web page inside BaseWebViewFragment and connects it to Android for configuration,
 * runtime permissions and file picking. setupData asks the view model for the page configuration,
 * setupListeners observes it, and getCustomerConfig turns the stored value into a JSON string with
 * headers and a token. The WebChromeClient maps the page's camera and microphone requests to
 * runtime permissions, and sends file chooser requests through openFilePicker and
 * launchFileChooser. The pending permission request, the web file callback and the camera output
 * URI are kept in fields while a system activity is open, and handleFilePickerResult answers the
 * page and clears them.
 */
package get.dukan.grocerydelivery.app.presentation.view.integrations.aiAssistant

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.dallevik.core.enum_.AppType
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.integrations.ExternalAppConfiguration
import get.dukan.grocerydelivery.app.presentation.util.version
import get.dukan.grocerydelivery.app.presentation.util.showDialog
import get.dukan.grocerydelivery.app.presentation.view.integrations.BaseWebViewFragment
import java.io.File
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AiAssistantWebViewFragment : BaseWebViewFragment() {

    @JvmField
    internal var permissionRequest: PermissionRequest? = null
    /**
     * The page's pending file chooser callback. WebView expects it to be answered once, with URIs
     * or with null.
     */
    @JvmField
    internal var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Set before a camera capture is launched, because the camera writes to this URI and may
     * return no data intent.
     */
    @JvmField
    internal var cameraImageUri: Uri? = null
    private val args: AiAssistantWebViewFragmentArgs by navArgs()

    private val viewModel: AiAssistantWebViewModel by viewModel()

    /**
     * The launchers are created as property initializers because registerForActivityResult must be
     * called before the fragment reaches STARTED. Each one hands its result to
     * AiAssistantResultCallback, together with this fragment and its own integer.
     */
    private val multiplePermissionsLauncher =
        registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()
        ) { AiAssistantResultCallback(this, 1).onActivityResult(it) }

    val permissionLauncher =
        registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.RequestPermission()
        ) { AiAssistantResultCallback(this, 2).onActivityResult(it) }

    private val filePickerLauncher =
        registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
        ) { AiAssistantResultCallback(this, 0).onActivityResult(it) }

    init {
        registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
        ) { AiAssistantResultCallback(this, 3).onActivityResult(it) }
    }

    override fun setupUI() {
        super.setupUI()
        binding.toolbar.visibility = View.INVISIBLE
    }

    override fun setupListeners() {
        with(viewModel) {
            // The configuration loads the partner page; navigation and progress as the other screens.
            configurationEvent.observe(
                viewLifecycleOwner,
                Observer { result -> AiAssistantConfigHandler(this@AiAssistantWebViewFragment, 0).invoke(result) }
            )
            messageEvent.observe(
                viewLifecycleOwner,
                Observer { event -> AiAssistantConfigHandler(this@AiAssistantWebViewFragment, 1).invoke(event) }
            )
            progressLiveData.observe(
                viewLifecycleOwner,
                Observer { progress -> AiAssistantConfigHandler(this@AiAssistantWebViewFragment, 2).invoke(progress) }
            )
        }
    }

    /**
     * Reads the current configurationEvent value instead of waiting for a new one, so the result
     * reflects whatever configuration has already arrived. JSONObject throws JSONException for a
     * malformed string. Example: a config of {"theme":"dark"} becomes
     * {"theme":"dark","headers":{...},"auth_token":<stored access_token>}.
     */
    override fun getCustomerConfig(): String? {
        val encodedConfig = viewModel.configurationEvent.value as ExternalAppConfiguration?
        val rawConfig = encodedConfig?.config

        val config = if (encodedConfig != null && rawConfig != null) {
            JSONObject(rawConfig)
        } else {
            null
        }

        // Fixed headers that identify the app version, the customer app type, the platform and the
        // market.
        val headers =
            JSONObject().put("App-Version", version)
                .put("App-Type", AppType.CUSTOMER)
                .put("App-Platform", "huawei")
                .put("App-Market", "huawei")

        // Because of the ?. calls, headers and the token are added only when a configuration was
        // parsed.
        config?.put("headers", headers)
        config?.put(
            "auth_token",
            viewModel.preferencesDataSource.getString("access_token")
        )
        return config.toString()
    }

    override fun getCustomerData(): String? = null

    override fun setupData() {
        // Starts loading the configuration from the navigation arguments. The result arrives
        // through configurationEvent, which setupListeners observes.
        viewModel.getExternalAppConfiguration(
            args.appCode,
            args.flow
        )
    }

    override fun createWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            /**
             * Turns web resource requests into Android runtime permissions. Video capture needs
             * CAMERA, audio capture needs RECORD_AUDIO, and any other resource adds nothing.
             */
            override fun onPermissionRequest(request: PermissionRequest) {
                val requestedPermissions = mutableListOf<String>()
                request.resources.forEach { resource ->
                    when (resource) {
                        PermissionRequest.RESOURCE_VIDEO_CAPTURE ->
                            requestedPermissions.add(Manifest.permission.CAMERA)
                        PermissionRequest.RESOURCE_AUDIO_CAPTURE ->
                            requestedPermissions.add(Manifest.permission.RECORD_AUDIO)
                    }
                }
                // Example: a request for video and audio with CAMERA already granted leaves only
                // RECORD_AUDIO here.
                val ungrantedPermissions =
                    requestedPermissions.filter {
                        when (ContextCompat.checkSelfPermission(
                            requireContext(),
                            it
                        )) {
                            PackageManager.PERMISSION_GRANTED -> false
                            else -> true
                        }
                    }
                // When nothing is missing, which includes a request with no mapped resource, every
                // requested resource is granted at once. Otherwise the request is kept so the
                // permission result can answer it later.
                if (ungrantedPermissions.isEmpty()) {
                    request.grant(request.resources)
                } else {
                    this@AiAssistantWebViewFragment.permissionRequest = request
                    multiplePermissionsLauncher.launch(
                        ungrantedPermissions.toTypedArray()
                    )
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Any earlier pending callback is answered with null before it is replaced, so the
                // page is not left waiting on an abandoned chooser.
                fileChooserCallback?.onReceiveValue(null)
                fileChooserCallback = filePathCallback

                this@AiAssistantWebViewFragment.lifecycleScope.launch {
                    try {
                        val acceptTypes = fileChooserParams?.acceptTypes
                        // If acceptTypes is missing, any type is allowed.
                        val mimeTypes = if (acceptTypes == null) {
                            arrayOf("*/*")
                        } else {
                            acceptTypes
                        }

                        openFilePicker(mimeTypes)
                    } catch (e: Exception) {
                        fileChooserCallback?.onReceiveValue(null)
                        fileChooserCallback = null
                    }
                }
                // Returning true tells WebView that the app has taken over the chooser and will
                // call filePathCallback itself.
                return true
            }
        }
    }

    override fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The loading indicator is cleared once the page has finished loading.
                viewModel.hideProcessing()
            }
        }
    }

    /**
     * Only the first MIME type sets the intent type, but any image type in the list selects the
     * image path. Example: ["application/pdf","image/png"] gives mimeType "application/pdf" and
     * isImageFile true.
     */
    fun openFilePicker(mimeTypes: Array<out String>) {
        val mimeType = mimeTypes.firstOrNull() ?: "*/*"
        val isImageFile = mimeType.startsWith("image/") || mimeTypes.any {
            it.startsWith("image/")
        }
        if (isImageFile) {
            // The image path offers both the gallery and the camera, so CAMERA must be granted
            // first. Without it, no chooser is launched here and a permission flow starts instead.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val galleryIntent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                ).apply {
                    type = mimeType
                }

                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                if (cameraIntent.resolveActivity(requireContext().packageManager) != null) {
                    // createTempFile puts random characters between the JPEG_<millis>_ prefix and
                    // the .jpg suffix. The FileProvider authority must match a provider declared
                    // in the manifest, otherwise getUriForFile throws and the URI becomes null.
                    val imageUri = try {
                        val timestamp = System.currentTimeMillis()
                        val imageFileName = "JPEG_${timestamp}_"
                        val storageDir = requireContext().getExternalFilesDir(
                            Environment.DIRECTORY_PICTURES
                        )
                        val imageFile = File.createTempFile(
                            imageFileName,
                            ".jpg",
                            storageDir
                        )
                        FileProvider.getUriForFile(
                            requireContext(),
                            "get.cari.bestfooddelivery.app.provider",
                            imageFile
                        )
                    } catch (_: Exception) {
                        null
                    }

                    // Stored even when it is null, which clears any earlier capture target.
                    cameraImageUri = imageUri
                    if (imageUri != null) {
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                        // The chooser shows the gallery intent, and the camera is added through
                        // EXTRA_INITIAL_INTENTS.
                        val chooserIntent = Intent.createChooser(
                            galleryIntent,
                            "Select Image"
                        )
                        chooserIntent.putExtra(
                            Intent.EXTRA_INITIAL_INTENTS,
                            arrayOf(cameraIntent)
                        )
                        filePickerLauncher.launch(chooserIntent)
                    } else {
                        // Without an output URI the plain content chooser is used instead, and the
                        // same happens below when no camera app resolves.
                        launchFileChooser(mimeType)
                    }
                } else {
                    launchFileChooser(mimeType)
                }
            } else {
                // The rationale dialog is shown when the system reports that the user declined
                // before. Otherwise the system dialog is requested directly.
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    showDialog(
                        requireActivity(),
                        title = getString(R.string.permission_required),
                        message = getString(R.string.permission_required),
                        ok = { CameraPermissionRequester(this).invoke() }
                    )
                } else {
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        } else {
            launchFileChooser(mimeType)
        }
    }

    fun launchFileChooser(mimeType: String) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = mimeType
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        val chooser = Intent.createChooser(
            intent,
            when {
                mimeType.startsWith("image/") -> "Select Image"
                mimeType.endsWith("pdf") -> "Select PDF"
                else -> "Select File"
            }
        )
        filePickerLauncher.launch(chooser)
    }

    // Hands the picked files (or the camera capture) to the pending web file chooser
    fun handleFilePickerResult(resultCode: Int, data: Intent?) {
        // The order of the branches matters. A result that is not RESULT_OK yields null, which
        // tells the page the chooser was dismissed. A multi-select ClipData takes priority over a
        // single data URI. When nothing comes back, cameraImageUri is used. Example: two gallery
        // picks give a two-element array built from clipData.
        lifecycleScope.launch {
            try {
                val uris: Array<Uri>? = when {
                    resultCode != Activity.RESULT_OK -> null
                    data != null -> when {
                        data.clipData != null -> {
                            val clip = data.clipData!!
                            Array(clip.itemCount) { index -> clip.getItemAt(index).uri }
                        }

                        data.data != null -> arrayOf(data.data!!)
                        else -> cameraImageUri?.let { arrayOf(it) }
                    }

                    // Camera result
                    cameraImageUri != null -> arrayOf(cameraImageUri!!)

                    else -> null
                }

                // The fields are reset after each answer, so the next chooser starts with no stale
                // callback or camera URI. If an exception is thrown, the page is still answered,
                // with null.
                fileChooserCallback?.onReceiveValue(uris)
                fileChooserCallback = null
                cameraImageUri = null
            } catch (_: Exception) {
                fileChooserCallback?.onReceiveValue(null)
                fileChooserCallback = null
                cameraImageUri = null
            }
        }
    }
}
