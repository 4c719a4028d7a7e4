/*
 * Registers the four interactors as Koin singletons, each bound to its interface. Each is built on
 * first request from one dependency that Koin resolves by the constructor's parameter type.
 */
package get.dukan.grocerydelivery.app.presentation.di

import get.dukan.grocerydelivery.app.domain.interactor.google.GoogleInteractor
import get.dukan.grocerydelivery.app.domain.interactor.google.GoogleInteractorImpl
import get.dukan.grocerydelivery.app.domain.interactor.store.StoreInteractor
import get.dukan.grocerydelivery.app.domain.interactor.store.StoreInteractorImpl
import get.dukan.grocerydelivery.app.domain.interactor.tracking.TrackingInteractor
import get.dukan.grocerydelivery.app.domain.interactor.tracking.TrackingInteractorImpl
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractorImpl
import org.koin.dsl.module

// The bodies of app.di.DefinitionFactory cases 24 to 27, registered as singletons as
// app.callbacks.ModuleConfigurator type 2 registers them. Interactors take only repositories.
val interactorModule = module {
    // As a singleton, one UserInteractorImpl is shared by every caller that asks for
    // UserInteractor, so any state it holds is common to them.
    single<UserInteractor> { UserInteractorImpl(get()) }
    single<TrackingInteractor> { TrackingInteractorImpl(get()) }
    single<GoogleInteractor> { GoogleInteractorImpl(get()) }
    single<StoreInteractor> { StoreInteractorImpl(get()) }
}
