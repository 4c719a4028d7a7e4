/*
 * Describes a selectable vertical that Parcelize makes Parcelable; isSelected is the one mutable
 * field and, being in the data class constructor, takes part in equals.
 */
package get.dukan.grocerydelivery.app.domain.model.lego

import android.os.Parcelable
import com.dallevik.core.enum_.VerticalType
import kotlinx.parcelize.Parcelize

@Parcelize
data class Vertical(
        val id: Int,
        val title: String,
        val image: String?,
        val action: String?,
        val type: VerticalType,
        var isSelected: Boolean = false
) : Parcelable {
    fun isPremium() = type == VerticalType.PREMIUM

    companion object {
        /**
         * Builds a synthetic entry with id -1, no image or action and INDEPENDENT type, so
         * isPremium returns false for it.
         */
        fun getAllVertical(verticalName: String, isSelected: Boolean = true) = Vertical(-1, verticalName, null, null, VerticalType.INDEPENDENT, isSelected)
    }
}
