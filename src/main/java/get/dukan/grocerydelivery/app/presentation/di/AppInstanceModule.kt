package get.dukan.grocerydelivery.app.presentation.di

import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.DefaultCoroutineContextProvider
import org.koin.dsl.module

// From app.di.DefinitionFactory case 0: no dependencies, a new provider for each request.
val appInstanceModule = module {
    factory<CoroutineContextProvider> { DefaultCoroutineContextProvider() }
}
