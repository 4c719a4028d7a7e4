/*
 * A Koin factory builds a new FavoritesViewModel on each request, resolving its four arguments by
 * type.
 */
package get.dukan.grocerydelivery.app.presentation.view.favorites

import org.koin.dsl.module

val favoritesModule = module {
    factory { FavoritesViewModel(get(), get(), get(), get()) }
}
