/*
 * Registers GroupOrderDialogViewModel with Koin, which resolves its constructor parameters from
 * the container.
 */
package get.dukan.grocerydelivery.app.presentation.view.groupOrder.host

import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val groupOrderDialogModule = module {
    viewModelOf(::GroupOrderDialogViewModel)
}
