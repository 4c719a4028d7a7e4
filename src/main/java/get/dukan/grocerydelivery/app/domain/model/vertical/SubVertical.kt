/*
 * Parcelable model of a sub-vertical with an in-place mutable selection flag, plus a factory for a
 * synthetic entry.
 */
package get.dukan.grocerydelivery.app.domain.model.vertical

import android.os.Parcelable

import com.dallevik.core.enum_.VerticalType

import kotlinx.parcelize.Parcelize

@Parcelize
data class SubVertical(
    val id: Int,
    val name: String,
    val image: String?,
    val type: VerticalType,
    var isSelected: Boolean = false
) : Parcelable {
    companion object {
        /**
         * Builds a synthetic entry with id -1, an empty image and DEFAULT type under the given
         * name; it is selected unless isSelected is false.
         */
        fun getAllSubVertical(verticalName:String,isSelected:Boolean = true):SubVertical{
            return SubVertical(id = -1,name = verticalName, image = "", type = VerticalType.DEFAULT, isSelected = isSelected)
        }
    }
}
