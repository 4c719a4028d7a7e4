/*
 * Declares the contract for turning an OrderDto into the domain Order model.
 */
package get.dukan.grocerydelivery.app.data.mapper.customer.order

import get.dukan.grocerydelivery.app.data.dto.customer.order.OrderDto
import get.dukan.grocerydelivery.app.data.mapper.Mapper
import get.dukan.grocerydelivery.app.domain.model.customer.order.Order

interface OrderMapper : Mapper<OrderDto, Order>
