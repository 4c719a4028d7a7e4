/*
 * Renders a vertical list of service categories, where each row has a title and a nested grid of
 * verticals, and reports which verticals of a row are on screen. Clicks on a vertical or a title
 * go straight to the constructor callbacks, so the adapter keeps no selection state. When a nested
 * grid stops scrolling, collectVisibleItems turns that row's visible verticals into analytics
 * bundles. The adapter then passes them, with the row's adapter position, to
 * onVisibleItemsChanged. The host can also call collectVisibleItems itself for rows it finds on
 * screen.
 */
package get.dukan.grocerydelivery.app.presentation.view.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevik.core.util.loadImage

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemAllServicesBinding
import get.dukan.grocerydelivery.app.databinding.ItemVerticalAllServicesBinding
import get.dukan.grocerydelivery.app.domain.model.lego.ServiceCategory
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical

class AllServicesAdapter(
    val categories: List<ServiceCategory>,
    val onVerticalClick: (Vertical) -> Unit,
    val onVisibleItemsChanged: (Int, ArrayList<Bundle>) -> Unit,
    val onViewAllClick: (ServiceCategory) -> Unit
) : RecyclerView.Adapter<AllServicesAdapter.AllServicesHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AllServicesHolder {
        return AllServicesHolder(
            ItemAllServicesBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_all_services, parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: AllServicesHolder, position: Int) {
        val category = categories[position]

        with(holder.binding) {
            titleText.text = category.title
            titleText.setOnClickListener { onViewAllClick(category) }

            servicesRecyclerView.apply {
                // A new inner adapter is built on every bind, so a recycled row never shows the
                // verticals of the category it held before.
                adapter = AllServicesVerticalAdapter(category.verticals) { vertical -> onVerticalClick(vertical) }
                // Rows are recycled, so listeners added by earlier binds are removed first;
                // otherwise one scroll would also report the old category captured in a stale
                // closure.
                clearOnScrollListeners()
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // The position is read when scrolling stops rather than captured at
                            // bind time, because the row may have moved since; NO_POSITION means
                            // the row is no longer bound, and nothing is reported.
                            val itemPosition = holder.bindingAdapterPosition
                            if (itemPosition != RecyclerView.NO_POSITION) {
                                val items = collectVisibleItems(holder, category)
                                onVisibleItemsChanged(itemPosition, items)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Returns an empty list when the holder is not a row of this adapter, when the grid has no
     * GridLayoutManager, or when no child is visible, as before the first layout.
     */
    fun collectVisibleItems(holder: RecyclerView.ViewHolder, section: ServiceCategory): ArrayList<Bundle> {
        val items = ArrayList<Bundle>()
        val allServicesHolder = holder as? AllServicesHolder ?: return items

        val layoutManager = allServicesHolder.binding.servicesRecyclerView.layoutManager as? GridLayoutManager
            ?: return items

        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION) {
            return items
        }

        // Example: with grid children 2 to 5 visible, verticals 2, 3, 4 and 5 each become a bundle
        // whose column index is that grid position; positions past the end of the list are
        // skipped.
        for (childPosition in firstVisible..lastVisible) {
            val vertical = section.verticals.getOrNull(childPosition) ?: continue
            createItemBundle(vertical, childPosition)?.let(items::add)
        }

        return items
    }

    override fun getItemCount(): Int = categories.size

    class AllServicesHolder(val binding: ItemAllServicesBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    class AllServicesVerticalAdapter(private val verticals: List<Vertical>, internal val listener: (Vertical) -> Unit) : RecyclerView.Adapter<AllServicesVerticalAdapter.AllServicesVerticalHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): AllServicesVerticalHolder {
            return AllServicesVerticalHolder(
                ItemVerticalAllServicesBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_vertical_all_services, parent, false)
                )
            )
        }

        override fun onBindViewHolder(holder: AllServicesVerticalHolder, position: Int) {
            val vertical = verticals[position]

            with(holder.binding) {
                mosaic.verticalImage.loadImage(vertical.image, R.drawable.ic_logo_placeholder_without_margins, R.drawable.ic_logo_placeholder_without_margins)
                mosaic.verticalText.text = vertical.title
                mosaic.rootLayout.setOnClickListener { listener(vertical) }
            }
        }

        override fun getItemCount(): Int = verticals.size

        class AllServicesVerticalHolder(val binding: ItemVerticalAllServicesBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        /**
         * Builds one analytics bundle whose row index is fixed at 0 and whose column index is the
         * vertical's position in its grid. A null vertical gives null, which the caller drops.
         */
        private fun createItemBundle(vertical: Vertical?, position: Int): Bundle? {
            if (vertical == null) return null
            return Bundle().apply {
                putString("item_id", vertical.id.toString())
                putString("item_name", vertical.title)
                putString("item_type", "vertical")
                putString("action_url", vertical.action.orEmpty())
                putInt("item_row_index", 0)
                putInt("item_column_index", position)
                putString("meta__type", vertical.type.value)
            }
        }

    }
}
