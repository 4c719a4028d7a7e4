/*
 * Puts one string into both banner text views of the holder, then uses the boolean flag to show
 * exactly one of them and hide the other with GONE, so only the shown view takes layout space.
 */
package get.dukan.grocerydelivery.app.presentation.view.main.adapter

import android.view.View

class StoreBannerTextUpdater(private val holder : StoreAdapter.StoreBannerHolder) : (Boolean, String) -> Unit {

    override fun invoke(newText: Boolean, content: String) {
        // Both views get the content whatever the flag is, so the view that ends up visible holds
        // the same text.
        holder.binding.defaultTextView.text = content
        holder.binding.alternateTextView.text = content
        when(newText) {
            true -> {
                holder.binding.alternateTextView.visibility = View.VISIBLE
                holder.binding.defaultTextView.visibility = View.GONE
            }
            false -> {
                holder.binding.alternateTextView.visibility = View.GONE
                holder.binding.defaultTextView.visibility = View.VISIBLE
            }
        }
    }

}
