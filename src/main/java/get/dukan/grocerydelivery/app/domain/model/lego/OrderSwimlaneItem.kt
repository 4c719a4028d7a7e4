/*
 * Order swimlane entry built from nullable info, store, timeline and action parts.
 */
package get.dukan.grocerydelivery.app.domain.model.lego

data class OrderSwimlaneItem(
    val info: OrderSwimlaneItemInfo?,
    val store: OrderSwimlaneItemStore?,
    val timeline: OrderSwimlaneItemTimeline?,
    val action: String?
) {
    /**
     * Null whenever info is null, and status below behaves the same way.
     */
    val id: Int?
        get() = info?.id

    val status: Int?
        get() = info?.statusId
}
