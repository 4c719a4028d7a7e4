/*
 * Pairs a points value with its label, both as non-null strings.
 */
package get.dukan.grocerydelivery.app.domain.model.lego

data class StorePrizeCampaignPoints(
    val value: String,
    val label: String,
)
