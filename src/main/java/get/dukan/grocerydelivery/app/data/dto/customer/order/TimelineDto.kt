/*
 * Reads one order timeline entry from JSON through Gson and converts it to the domain Timeline.
 * Equality and hashing are written by hand over the same three fields that the data class
 * declares.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.customer.order.Timeline

data class TimelineDto(
    @SerializedName(value = "title") val title: String,
    @SerializedName(value = "description") val description: String?,
    @SerializedName(value = "time") val time: String?,
) {

    override fun toString(): String {
        return "TimelineDto(title=$title, description=$description, time=$time)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Anything that is not a TimelineDto, null included, fails the safe cast and yields false.
        return (other as? TimelineDto)?.let {
            this.title == it.title && this.description == it.description && this.time == it.time
        } ?: false
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Null fields add 0, so two entries with the same nulls hash alike, as equals requires.
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (time?.hashCode() ?: 0)
        return result
    }

    fun toTimeline() = Timeline(
        title = title,
        description = description,
        time = time
    )
}
