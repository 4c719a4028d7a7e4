/*
 * Parcelable filter option whose isSelected flag is mutable, so its selection can be toggled in
 * place.
 */
package get.dukan.grocerydelivery.app.domain.model.filter

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterItem(
    val nameResource:Int,
    var isSelected:Boolean,
    val filterType:String,
):Parcelable
