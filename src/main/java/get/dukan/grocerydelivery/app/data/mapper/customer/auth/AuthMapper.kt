/*
 * Ties the generic mapper contract to auth DTOs and auth models, adding no methods of its own.
 */
package get.dukan.grocerydelivery.app.data.mapper.customer.auth

import get.dukan.grocerydelivery.app.data.dto.customer.auth.AuthDto
import get.dukan.grocerydelivery.app.data.mapper.Mapper
import get.dukan.grocerydelivery.app.domain.model.user.AuthModel

interface AuthMapper : Mapper<AuthDto, AuthModel> {}
