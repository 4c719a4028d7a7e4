/*
 * Registers the data-layer mappers in a Koin module as factories, so each injection builds a fresh
 * instance instead of sharing one.
 */
package get.dukan.grocerydelivery.app.presentation.di

import get.dukan.grocerydelivery.app.data.mapper.chat.ChatMapper
import get.dukan.grocerydelivery.app.data.mapper.customer.auth.AuthMapper
import get.dukan.grocerydelivery.app.data.mapper.customer.auth.AuthMapperImpl
import get.dukan.grocerydelivery.app.data.mapper.customer.auth.OtpMapper
import get.dukan.grocerydelivery.app.data.mapper.customer.auth.OtpMapperImpl
import get.dukan.grocerydelivery.app.data.mapper.customer.auth.UserMapper
import get.dukan.grocerydelivery.app.data.mapper.customer.auth.UserMapperImpl

import org.koin.dsl.module

val mappersModule = module {
    factory<AuthMapper> { AuthMapperImpl() }
    factory<OtpMapper> { OtpMapperImpl() }
    // With no type argument, Koin registers this under ChatMapper itself, so it resolves only when
    // that class is requested.
    factory { ChatMapper() }
    factory<UserMapper> { UserMapperImpl() }
}
