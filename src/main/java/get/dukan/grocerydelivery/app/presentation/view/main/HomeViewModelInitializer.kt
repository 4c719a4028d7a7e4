/*
 * Wraps Koin's ViewModel resolution in a class that implements the function type () ->
 * HomeViewModel, so an instance can stand where a factory lambda is expected. Each invoke calls
 * owner and extras afresh, and when no extras lambda was given it falls back to the fragment's
 * defaultViewModelCreationExtras.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves HomeViewModel from the fragment's Koin scope in the owner's ViewModelStore.
public class HomeViewModelInitializer(
    fragment: Fragment,
    owner: () -> ViewModelStoreOwner,
    qualifier: Qualifier? = null,
    extras: (() -> CreationExtras)? = null,
    parameters: ParametersDefinition? = null,
    ): () -> HomeViewModel {
        /**
         * Owner and extras are held as lambdas and only run inside invoke, so they are not read at
         * construction time.
         */
        private val fragment: Fragment = fragment
        private val owner: () -> ViewModelStoreOwner = owner
        private val qualifier: Qualifier? = qualifier
        private val extras: (() -> CreationExtras)? = extras
        private val parameters: ParametersDefinition? = parameters

        /**
         * The opt-in is needed to call Koin APIs marked KoinInternalApi from this method.
         */
        @OptIn(KoinInternalApi::class)
        override fun invoke(): HomeViewModel = resolveViewModel(
            HomeViewModel::class,
            owner().viewModelStore,
            null,
            extras?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
}
