/*
 * Parses a store's schedule from JSON and turns it into the domain StoreSchedule.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.store.StoreSchedule

data class StoreScheduleDto(
    @SerializedName("is_opened")
    val isOpened: Boolean?,
    @SerializedName("opening_hours")
    val openingHours: String,
    @SerializedName("opening_hours_slots")
    val slots: List<String>
) {
    /**
     * Only the opening hours and slots carry over; isOpened is dropped.
     */
    fun toStoreSchedule() = StoreSchedule(openingHours, slots)
}
