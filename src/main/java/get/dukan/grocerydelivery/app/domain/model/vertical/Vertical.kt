/*
 * Parcelable model of a top-level vertical that carries its sub-verticals and a mutable selection
 * flag; the checks below classify it by VerticalType.
 */
package get.dukan.grocerydelivery.app.domain.model.vertical

import android.os.Parcelable

import com.dallevik.core.enum_.VerticalType

import kotlinx.parcelize.Parcelize

@Parcelize
data class Vertical(
    val id: Int,
    val name: String,
    val image: String,
    val type: VerticalType,
    val subVerticals: List<SubVertical>,
    var isSelected: Boolean = false
): Parcelable {
    /**
     * Each check compares only type, so at most one of the three holds.
     */
    fun isDefault(): Boolean {
        return type== VerticalType.DEFAULT
    }
    fun isIndependent(): Boolean {
        return type == VerticalType.INDEPENDENT
    }
    fun isPremium(): Boolean {
        return type == VerticalType.PREMIUM
    }

}
