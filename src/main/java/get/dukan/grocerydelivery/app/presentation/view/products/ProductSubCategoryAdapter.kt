/*
 * Shows the sub-categories as tappable tags in a RecyclerView, highlights one selected tag and
 * reports each selection change through onSubCategorySelected along with a position. The selection
 * is held twice: in the adapter's selectedSubCategory field and in each item's mutable isSelected
 * flag, and the code keeps both in step. The constructor picks the selection by id. If no id was
 * given, or none matched, the first item to be bound becomes selected. A tap moves the selection
 * and rebinds every row.
 */
package get.dukan.grocerydelivery.app.presentation.view.products

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemSearchTagBinding
import get.dukan.grocerydelivery.app.domain.model.store.StoreSubCategory

class ProductSubCategoryAdapter(
    val subCategories: List<StoreSubCategory>,
    selectedSubCategoryId: String?,
    private val onSubCategorySelected: SubCategorySelectedHandler,
) : RecyclerView.Adapter<ProductSubCategoryAdapter.SubCategoryHolder>() {

    /**
     * Stays null until init matches the id or the first bind picks an item. Highlighting compares
     * it by id, but the click listener compares it with equals.
     */
    private var selectedSubCategory: StoreSubCategory? = null

    init {
        // Preselect the sub-category with the given id and clear all others.
        if (selectedSubCategoryId != null) {
            // map runs here only for its side effects, and it rewrites every item's flag. If
            // several items share the id, each of them is flagged, the callback fires once per
            // match, and the field ends on the last match.
            subCategories.map {
                if (it.id == selectedSubCategoryId) {
                    it.isSelected = true
                    selectedSubCategory = it
                    // The handler runs during construction, before the adapter is attached.
                    // indexOf returns the first equal element, so duplicate items all report that
                    // first index.
                    onSubCategorySelected(it, subCategories.indexOf(it))
                } else {
                    it.isSelected = false
                }
            }
        } else {
            subCategories.map { it.isSelected = false }
        }
    }

    override fun getItemCount(): Int = subCategories.size

    override fun onBindViewHolder(viewHolder: SubCategoryHolder, position: Int) {
        viewHolder.bindData(subCategories[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryHolder =
        SubCategoryHolder(
            ItemSearchTagBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )

    inner class SubCategoryHolder(val binding: ItemSearchTagBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(subCategory: StoreSubCategory) {
            with(binding) {
                tagNameTextView.text = subCategory.name
                // Without a selection yet, the first bound item becomes the selected one.
                if (selectedSubCategory == null) {
                    selectedSubCategory = subCategory
                    subCategory.isSelected = true
                    // This fires from inside binding, so the handler is called while the list is
                    // being laid out.
                    onSubCategorySelected(subCategory, bindingAdapterPosition)
                }
                // With the id matches from init, every matching row gets the primary colour, not
                // just the stored one.
                if (subCategory.id == selectedSubCategory?.id) {
                    tagSeparatorView.setBackgroundColor(
                        ContextCompat.getColor(
                            rootLayout.context,
                            R.color.colorPrimary,
                        ),
                    )
                    tagNameTextView.setTextColor(
                        ContextCompat.getColor(
                            rootLayout.context,
                            R.color.colorPrimary,
                        ),
                    )
                } else {
                    tagSeparatorView.setBackgroundColor(
                        ContextCompat.getColor(
                            rootLayout.context,
                            R.color.surface_20,
                        ),
                    )
                    tagNameTextView.setTextColor(
                        ContextCompat.getColor(
                            rootLayout.context,
                            R.color.text_neutral_40,
                        ),
                    )
                }
                rootLayout.setOnClickListener {
                    // Tapping the row that is already selected does nothing, so the handler is
                    // never called twice for the same item in a row.
                    if (selectedSubCategory != subCategory) {
                        selectedSubCategory?.isSelected = false
                        subCategory.isSelected = true
                        selectedSubCategory = subCategory
                        onSubCategorySelected(subCategory, bindingAdapterPosition)
                        // Only a flag and the field changed, so every row is rebound to take the
                        // old highlight off and put the new one on.
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
