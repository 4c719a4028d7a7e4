/*
 * Uploads an image named by a content URI as a support-request attachment. The URI's content is
 * first copied into a temporary .jpg in the cache directory. It is then wrapped as the multipart
 * part "request_image" with type image/jpg and sent through the order help repository. The temp
 * file is deleted whether or not the upload succeeds.
 */
package get.dukan.grocerydelivery.app.domain.usecase.order

import android.content.Context
import android.net.Uri
import android.util.Log
import com.dallevik.core.data.rest.response.EmptyBodyException
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportRequestImageUploadResponse
import get.dukan.grocerydelivery.app.domain.repository.orderHelp.OrderHelpRepository
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadFileOrderHelpUseCase @Inject constructor(
    private val orderHelpRepository: OrderHelpRepository,
    private val context: Context
) {
    @Throws(EmptyBodyException::class)
    suspend fun uploadImage(uriString: String?): CustomerSupportRequestImageUploadResponse {
        var file: File? = null
        try {
            // If the resolver returns null, the copy below is skipped and an empty temp file is
            // still uploaded.
            val inputStream = context.contentResolver.openInputStream(Uri.parse(uriString))
            try {
                val tempFile = File.createTempFile(
                    "upload_${System.currentTimeMillis()}",
                    ".jpg",
                    context.cacheDir
                )
                FileOutputStream(tempFile).use { output ->
                    inputStream?.copyTo(output)
                }
                // Only hand the file on once it has been written completely
                file = tempFile
            } finally {
                inputStream?.close()
            }
        } catch (e: Exception) {
            Log.e("OrderHelpRepo", "Error creating temp file from URI: $uriString", e)
        }
        // When creating or copying the file failed, the error above was only logged and file is
        // still null, so this assertion throws a NullPointerException and no upload runs.
        val requestFile = file!!.asRequestBody(
            "image/jpg".toMediaTypeOrNull()
        )
        val body = MultipartBody.Part.createFormData(
            "request_image",
            file.name,
            requestFile
        )
        try {
            return orderHelpRepository.uploadCustomerSupportImage(body)
        } finally {
            // Runs after both a returned response and a thrown error, so the cache copy never
            // outlives the call.
            file.delete()
        }
    }
}
