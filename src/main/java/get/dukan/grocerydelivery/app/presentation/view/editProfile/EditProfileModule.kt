/*
 * Koin factory: each resolution builds a new EditProfileViewModel from three resolved
 * dependencies.
 */
package get.dukan.grocerydelivery.app.presentation.view.editProfile

import org.koin.dsl.module

val editProfileModule = module {
    factory { EditProfileViewModel(get(),get(), get()) }
}
