/*
 * Shows a RecyclerView list of store menu entries, each with a title and an icon whose image and
 * colour depend on the entry's selected flag. Rows come from the public items list. The adapter
 * never calls any notify method itself, so whoever changes items must do so for rows to refresh.
 * onCreateViewHolder inflates item_menu and binds its two child views by id. onBindViewHolder
 * styles each row and attaches a StoreMenuClickListener built with the adapter and that row's
 * item.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.dallevik.core.util.load
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemMenuBinding
import get.dukan.grocerydelivery.app.domain.model.store.StoreDetailsMenu

class StoreMenuAdapter(
  val listener: StoreDetailsEventHandler,
  private val context: Context
) : RecyclerView.Adapter<StoreMenuAdapter.MenuItemHolder>() {
  val items = ArrayList<StoreDetailsMenu>()

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(holder: MenuItemHolder, position: Int) {
    val item = items[position]
    val binding = holder.binding
    val textView = binding.titleTextView
    val imageView = binding.imageView
    textView.text = item.name

    // The selected state sets the active icon and the primary colour; otherwise the inactive icon
    // and a neutral colour are used. imageView.isSelected is set in both branches, so a reused
    // view never keeps the previous row's state.
    if (item.isSelected) {
      textView.setTextColor(
        ContextCompat.getColor(
          context, R.color.colorPrimary
        )
      )
      imageView.load(item.iconActiveUrl, null, null)
      imageView.isSelected = true
    } else {
      imageView.load(item.iconInactiveUrl, null, null)
      textView.setTextColor(ContextCompat.getColor(context, R.color.text_neutral_40))
      imageView.isSelected = false
    }

    // A new listener is attached on every bind because holders are reused, so each click refers to
    // the item currently shown.
    binding.root.setOnClickListener(StoreMenuClickListener(1, this, item))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_menu, parent, false)
    // id of the first required child view that could not be found
    var missingId = R.id.image_view
    val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view)
    if (imageView != null) {
      // missingId is advanced before each lookup, so the exception names the first view that is
      // missing. If image_view exists but title_text_view does not, the message names
      // title_text_view.
      missingId = R.id.title_text_view
      val titleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.title_text_view)
      if (titleTextView != null) {
        // The root cast throws ClassCastException if item_menu's root is not a ConstraintLayout.
        val binding = ItemMenuBinding(view as ConstraintLayout, imageView, titleTextView)
        return MenuItemHolder(binding)
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }

  inner class MenuItemHolder(val binding: ItemMenuBinding) :
    RecyclerView.ViewHolder(binding.root)
}
