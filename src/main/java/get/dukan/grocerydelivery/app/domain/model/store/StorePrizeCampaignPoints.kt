/*
 * Pairs a non-null points value, kept as a string, with its label.
 */
package get.dukan.grocerydelivery.app.domain.model.store

data class StorePrizeCampaignPoints(
    val value: String,
    val label: String
)
