/*
 * Shows store menu categories as a row of buttons and tracks which one is selected through each
 * category's isSelected flag. selectCategory clears every flag, marks one, sends a select-item
 * analytics event with an optional menu and store id, then rebinds all rows so onBindViewHolder
 * restyles them. Each button's click is handled by ProductOrCategoryClickListener, which gets this
 * adapter and the category.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemProductCategoryBinding
import get.dukan.grocerydelivery.app.domain.model.store.StoreCategory
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseLogger
import timber.log.Timber

class StoreCategoriesAdapter(val categories: List<StoreCategory>,val listener: SectionScrollCallback) : RecyclerView.Adapter<StoreCategoriesAdapter.CategoryHolder>() {

    /**
     * Both ids are optional and set from outside; when null they are left out of the analytics
     * bundle.
     */
    var storeId: String? = null
    var menuId: String? = null

    inner class CategoryHolder(val binding: ItemProductCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * position must be a valid index into categories, or categories[position] throws. After this
     * call exactly one category is selected.
     */
    fun selectCategory(position: Int) {
        for (category in categories) {
            category.isSelected = false
        }
        /**
         * With an empty list, the loop above does nothing and no event is logged.
         */
        if(categories.isNotEmpty()){
            val selectedCategory = categories[position]
            selectedCategory.isSelected = true
            val storeId = storeId
            val menuId = menuId
            val bundle = Bundle().apply {
                putString("item_id", selectedCategory.id)
                putString("item_name", selectedCategory.name)
                putString("item_type", "product_category")
                // The row index is fixed at 0 and the column is the position. For example,
                // selecting the third category gives item_row_index 0 and item_column_index 2.
                putInt("item_row_index", 0)
                putInt("item_column_index", position)
                menuId?.let {
                    putString("meta__menu_id", it)
                }
                storeId?.let {
                    putString("meta__store_id", it)
                }
            }

            val privacyLog = """
			Logging selectStoreCategoryEvent with params:
			item_id: ${selectedCategory.id}
			item_name: ${selectedCategory.name}
			item_type: product_category
			item_row_index: 0
			item_column_index: $position
			meta__menu_id: ${menuId}
			meta__store_id: ${storeId}
		""".trimIndent()
            Timber.d(privacyLog)

            FirebaseLogger.logSelectItem("store_menu_product_category_list", arrayListOf(bundle))
            // This rebinds every row, because both the old and the new selected rows must change
            // style.
            notifyDataSetChanged()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        return CategoryHolder(ItemProductCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val category = categories[position]

        with(holder.binding) {
            menuBtn.text = category.name
            // The selected style comes only from the flag that selectCategory set.
            if (category.isSelected) {
                menuBtn.background = ContextCompat.getDrawable(root.context,
                    R.drawable.bg_rounded_selected_category)
                menuBtn.setTextColor(root.context.getColor(R.color.action_primary_70))
            } else {
                menuBtn.background = ContextCompat.getDrawable(root.context,
                    R.drawable.bg_rounded_unselected_category)
                menuBtn.setTextColor(root.context.getColor(R.color.text_neutral_40))
            }
            menuBtn.setOnClickListener(ProductOrCategoryClickListener(this@StoreCategoriesAdapter, category, 1))
        }
    }
}
