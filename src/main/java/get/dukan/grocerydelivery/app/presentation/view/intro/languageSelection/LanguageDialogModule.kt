package get.dukan.grocerydelivery.app.presentation.view.intro.languageSelection

import org.koin.dsl.module

/**
 * Registers the dialog view model as a factory with three injected dependencies.
 */
val dialogModule = module {
    factory { LanguageDialogViewModel(get(), get(), get()) }
}
