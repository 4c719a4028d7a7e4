/*
 * Registers PhoneNumberViewModel with Koin, which resolves its constructor dependencies from the
 * graph.
 */
package get.dukan.grocerydelivery.app.presentation.view.auth.phoneScreen

import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val phoneNumberModule = module {
    viewModelOf(::PhoneNumberViewModel)

}
