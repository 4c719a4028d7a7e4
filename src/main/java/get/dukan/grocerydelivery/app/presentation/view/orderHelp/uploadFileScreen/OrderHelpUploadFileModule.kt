/*
 * Koin factory that creates a new OrderHelpUploadFileViewModel on every request, resolving both
 * dependencies by type.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.uploadFileScreen

import org.koin.dsl.module

val orderHelpUploadFileModule = module {
    factory {
        OrderHelpUploadFileViewModel(
            get(),
            get()
        )
    }
}
