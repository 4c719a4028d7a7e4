/*
 * Registers OtpViewModel with Koin so the fragment's by viewModel() can create it, with Koin
 * resolving the constructor parameters.
 */
package get.dukan.grocerydelivery.app.presentation.view.auth.otp

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val module: Module = module {
    viewModelOf(::OtpViewModel)
}
