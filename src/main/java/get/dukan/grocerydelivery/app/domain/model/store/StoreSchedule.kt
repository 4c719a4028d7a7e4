/*
 * Holds an opening-hours string together with a list of slot strings, both never null.
 */
package get.dukan.grocerydelivery.app.domain.model.store

data class StoreSchedule(
    val openingHours: String,
    val slots: List<String>
)
