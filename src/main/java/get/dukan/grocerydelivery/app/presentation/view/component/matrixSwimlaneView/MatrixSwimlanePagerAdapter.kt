/*
 * Pages a swimlane. Each pager position holds one list of stores, so the page count equals the
 * number of lists given. Binding a page gives its inner RecyclerView a MatrixStoresAdapter for
 * that list. Store clicks from any page pass through that adapter's callback unchanged into
 * onMatrixVendorClickListener, so the caller deals with a single listener for all pages.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.matrixSwimlaneView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemMatrixBinding
import get.dukan.grocerydelivery.app.domain.model.lego.Store

class MatrixSwimlanePagerAdapter(
    private val matrixSwimlanePages: List<List<Store>>,
    val onMatrixVendorClickListener: (store: Store, action: String?, vendorId: Int) -> Unit
) : RecyclerView.Adapter<MatrixSwimlanePagerAdapter.MatrixSwimlanePagerHolder>() {

    override fun getItemCount() = matrixSwimlanePages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatrixSwimlanePagerHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_matrix, parent, false)
        // If the page layout lacks the inner recycler view, creation throws a NullPointerException
        // that names the missing resource.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.matrix_recycler_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.matrix_recycler_view))
            )
        return MatrixSwimlanePagerHolder(
            ItemMatrixBinding(view as ConstraintLayout, recyclerView)
        )
    }

    override fun onBindViewHolder(holder: MatrixSwimlanePagerHolder, position: Int) {
        holder.bind(matrixSwimlanePages[position])
    }

    inner class MatrixSwimlanePagerHolder(val binding: ItemMatrixBinding) : RecyclerView.ViewHolder(binding.constraintLayout) {

        /**
         * A fresh inner adapter is built on every bind, so a recycled page never keeps the stores
         * of the page it showed before.
         */
        fun bind(stores: List<Store>) {
            binding.recyclerView.apply {
                // The lambda only forwards its three arguments, so the vendorId reported is
                // whatever the inner adapter took from the store.
                adapter = MatrixStoresAdapter(stores) { store, action, vendorId ->
                    onMatrixVendorClickListener(store, action, vendorId)
                }
            }
        }
    }
}
