package get.dukan.grocerydelivery.app.data.dto.orderHelp

import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelp
import k7.b_2

data class OrderHelpDto(
    @b_2("id")
    val id: Int,
    @b_2("name")
    val name: String,
    @b_2("type")
    val type: String,
    @b_2("question")
    val question: String
) {
    fun toOrderHelp(): OrderHelp {
        // Arguments are positional, so their order must match OrderHelp's constructor parameters.
        return OrderHelp(
            id,
            name,
            type,
            question
        )
    }
}
