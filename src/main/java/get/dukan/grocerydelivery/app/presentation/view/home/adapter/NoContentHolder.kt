/*
 * Bare view holder around a given view, adding no binding logic.
 */
package get.dukan.grocerydelivery.app.presentation.view.home.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NoContentHolder(view: View) : RecyclerView.ViewHolder(view)
