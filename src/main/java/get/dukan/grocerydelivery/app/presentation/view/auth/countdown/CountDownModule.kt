package get.dukan.grocerydelivery.app.presentation.view.auth.countdown

import app.di.DefinitionDispatcher
import app.util.GeneralUtils
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module

// Registers CountDownViewModel as a factory definition
val countDownModule: Module = Module().also { module ->
    GeneralUtils.registerFactory(
            BeanDefinition(CountDownViewModel::class, DefinitionDispatcher(28), Kind.Factory, emptyList()),
            module
    )
}
