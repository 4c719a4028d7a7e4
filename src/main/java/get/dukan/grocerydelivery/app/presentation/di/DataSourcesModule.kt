package get.dukan.grocerydelivery.app.presentation.di

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import com.dallevik.core.data.dataSource.resources.preferences.SharedPreferencesDataSource
import com.google.firebase.database.FirebaseDatabase
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.tracking.TrackingDataSource
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.tracking.TrackingDataSourceImpl
import org.koin.dsl.module

// The bodies of app.di.DefinitionFactory cases 1 to 22, registered as singletons as
// app.callbacks.ModuleConfigurator type 1 registers them.
val dataSourcesModule = module {
    single<PreferencesDataSource> { SharedPreferencesDataSource(get(), get()) }
    // Takes nothing from Koin: the default Firebase app's database.
    single<TrackingDataSource> { TrackingDataSourceImpl(FirebaseDatabase.getInstance()) }
}
