package get.dukan.grocerydelivery.app.presentation.di

import androidx.room.Room
import get.dukan.grocerydelivery.app.data.dataSource.db.database.ProductDatabase
import org.koin.dsl.module

// The body of app.di.DefinitionFactory case 23: the cart database in the file "product.db", with
// the 15-to-16 migration, dropping and rebuilding the tables for any version it has no migration
// for. One instance for the whole app.
val databaseModule = module {
    single {
        Room.databaseBuilder(get(), ProductDatabase::class.java, "product.db")
            .addMigrations(ProductDatabase.MIGRATION_15_16)
            .fallbackToDestructiveMigration(true)
            .build()
    }
}
