/*
 * Shows uploaded files in a RecyclerView, each row with its name and an image loaded from its URI.
 * Tapping a row's upload icon passes that item's id and name to the delete confirmation. Callers
 * fill the public items list and must then call a notify method before rows change.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.uploadFileScreen

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemUploadFileBinding

class OrderHelpUploadFileItemsAdapter(
    val deleteHandler: DeleteFileConfirmation
) : RecyclerView.Adapter<OrderHelpUploadFileItemsAdapter.OrderHelpUploadFileItemsViewHolder>() {
    /**
     * getItemCount and onBindViewHolder read this list directly, so edits stay invisible until a
     * notify call.
     */
    val items = ArrayList<UploadItem>()

    inner class OrderHelpUploadFileItemsViewHolder(
        val binding: ItemUploadFileBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: OrderHelpUploadFileItemsViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            fileName.text = item.itemName
            // The stored string is parsed into a Uri and the image view loads it directly.
            fileImage.setImageURI(Uri.parse(item.fileUri))
            // The listener is replaced on every bind, so a recycled row deletes the item it
            // currently shows.
            uploadIcon.setOnClickListener {
                deleteHandler.invoke(item.id,item.itemName)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderHelpUploadFileItemsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_upload_file,
            parent,
            false
        )
        // attachToRoot is false because RecyclerView attaches each row itself.
        return OrderHelpUploadFileItemsViewHolder(ItemUploadFileBinding.bind(view))
    }

    /**
     * With the two-argument constructor, a time of 12345 ms and a random 42 give the id
     * "12345_42". The suffix is drawn from 0 to 1000 inclusive.
     */
    data class UploadItem(
        val id: String,
        val itemName: String,
        val fileUri: String
    ) {
        // Generates a unique id from the current time and a random suffix
        constructor(itemName: String, fileUri: String) : this(
            System.currentTimeMillis().toString() + "_" + (0..1000).random(),
            itemName,
            fileUri
        )
    }
}
