/*
 * A customer's point amount and description, held with one non-null PointsCampaign.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.point

import get.dukan.grocerydelivery.app.domain.model.pointsCampaign.PointsCampaign

data class CustomerPoints (
    val id: Int,
    val point: Double,
    val pointDescription: String,
    val campaign: PointsCampaign
    )
