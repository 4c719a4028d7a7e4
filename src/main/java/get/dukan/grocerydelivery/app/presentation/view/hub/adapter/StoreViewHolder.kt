/*
 * Holds the binding for one store banner row, plus a nullable callback that takes a Store and
 * stays null until assigned.
 */
package get.dukan.grocerydelivery.app.presentation.view.hub.adapter

import androidx.recyclerview.widget.RecyclerView
import get.dukan.grocerydelivery.app.databinding.ItemStoreBannerBinding
import get.dukan.grocerydelivery.app.domain.model.lego.Store

class StoreViewHolder(val binding: ItemStoreBannerBinding) :
    RecyclerView.ViewHolder(binding.root){
        var listener: ((Store) -> Unit)? = null
    }
