/*
 * Shows store categories in a RecyclerView: each item inflates item_store_category, fills in the
 * category name and icon, and on tap passes the category to the listener along with its row and
 * column in a three-column layout. The adapter never signals changes to its own categories list,
 * so whoever fills that list must also refresh the adapter.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.util.loadImage
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemStoreCategoryBinding
import get.dukan.grocerydelivery.app.domain.model.store.StoreCategory

class StoreCategoryAdapter(val listener : ProductCategorySelectionHandler):
    RecyclerView.Adapter<StoreCategoryAdapter.CategoryHolder>() {

    /**
     * Filled from outside the adapter; the item count and binding both read this list directly.
     */
    val categories = ArrayList<StoreCategory>()
    override fun getItemCount(): Int {
        return categories!!.size
    }

    class CategoryHolder(val binding: ItemStoreCategoryBinding): RecyclerView.ViewHolder(binding.root){
        companion object{
            const val VIEW_TYPE = 0
        }
    }

    /**
     * Used only to split a clicked position into a row and a column.
     */
    private val columnCount = 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {

        val shopCategoryLayoutParent =
            LayoutInflater.from(parent.context).inflate(R.layout.item_store_category, parent, false)
        val binding = ItemStoreCategoryBinding.bind(shopCategoryLayoutParent)
        return CategoryHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val category = categories[position]

        val binding = holder.binding
        binding.categoryNameTV.text = category.name
        binding.categoryImg.loadImage(
            category.icon, R.drawable.ic_category_placeholder,R.drawable.ic_category_placeholder
        )
        binding.root.setOnClickListener {
            // Reads the position at click time instead of keeping the bound one, so later inserts
            // or removals don't shift which item is reported.
            val pos = holder.adapterPosition
            // A holder that is being removed has no position, and the click is ignored.
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            // Example: position 7 gives row 7 / 3 = 2 and column 7 % 3 = 1.
            listener.invoke(categories[pos], pos / columnCount, pos % columnCount)
        }
    }

}
