/*
 * Shows one page of stores as store info cards and sends each tap to a click callback the caller
 * supplies. onCreateViewHolder inflates the item layout and builds its binding by hand.
 * onBindViewHolder then gives the store at that position to the holder, which wires the click and
 * fills the card.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.matrixSwimlaneView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemMatrixStoreBinding
import get.dukan.grocerydelivery.app.domain.model.lego.Store
import get.dukan.grocerydelivery.app.presentation.view.component.storeInfo.BasicStoreInfoView

class MatrixStoresAdapter(
    private val stores: List<Store>,
    internal val onItemClickListener: (store: Store, action: String?, vendorId: Int) -> Unit
) : RecyclerView.Adapter<MatrixStoresAdapter.MatrixStoresHolder>() {

    override fun getItemCount() = stores.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatrixStoresHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_matrix_store, parent, false)
        // If the inflated layout lacks the store info child, creation stops with a
        // NullPointerException that names the missing resource, so no holder is ever built around
        // a null view.
        val storeInfoView = ViewBindings.findChildViewById<BasicStoreInfoView>(view, R.id.basic_store_info_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.basic_store_info_view))
            )
        return MatrixStoresHolder(
            ItemMatrixStoreBinding(view as ConstraintLayout, storeInfoView)
        )
    }

    override fun onBindViewHolder(holder: MatrixStoresHolder, position: Int) {
        holder.bind(stores[position])
    }

    /**
     * It is inner so that bind can reach the adapter's onItemClickListener.
     */
    inner class MatrixStoresHolder(private val binding: ItemMatrixStoreBinding) : RecyclerView.ViewHolder(binding.constraintLayout) {

        fun bind(store: Store) {
            binding.storeInfoView.apply {
                // The listener is replaced on every bind, so a recycled holder reports the store
                // it now shows rather than an earlier one.
                setOnClickListener {
                    store.run {
                        // Inside run the store is the innermost receiver, so action and id are
                        // resolved against the store before the enclosing view. The store's id is
                        // passed as vendorId.
                        onItemClickListener(store, action, id)
                    }
                }
                // The offer label is switched off on the info object before it is handed to the
                // card.
                setBasicStoreInfo(store.optBasicStoreInfo().apply {
                    showOfferLabel = false
                })
            }
        }
    }
}
