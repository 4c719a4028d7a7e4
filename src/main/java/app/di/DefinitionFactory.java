/*
 * Creates the objects behind a Koin module's definitions. Each instance stands for one definition,
 * fixed by the index passed to its constructor, and Koin calls invoke with the resolving Scope
 * whenever it needs that object. Most cases resolve a PublicApiFunctions from the scope and wrap
 * it in a REST data source. The other cases build preferences storage, a Firebase-backed tracking
 * source, a shared Room database, interactors over repositories, a logging interceptor and an
 * AuthInterceptor. Dependencies are fetched through scope.get by Kotlin class with no qualifier,
 * so each must already be declared in the same Koin graph, or Koin throws at that call.
 */
package app.di;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource;
import com.dallevik.core.data.dataSource.resources.preferences.SharedPreferencesDataSource;
import com.dallevik.core.data.rest.interceptors.AuthInterceptor;
import com.dallevik.core.util.DefaultCoroutineContextProvider;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import get.dukan.grocerydelivery.app.data.dataSource.db.database.ProductDatabase;
import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.account.AccountDataSourceImpl;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.address.AddressDataSourceImpl;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.cashback.CashbackDataSourceImpl;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.countries.CountriesDataSourceImpl;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.auth.CustomerAuthDataSourceImpl;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.favourite.FavouriteDataSourceImpl;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.order.OrderDataSourceImpl;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.prize.PrizeDataSourceImpl;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.general.GeneralDataSourceImpl;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.google.GoogleDataSourceImpl;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.home.HomeDataSourceImpl;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.hub.HubDataSourceImpl;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.integrations.IntegrationsDataSourceImpl;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.languageSelection.LanguageSelectionDataSourceImpl;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.orderHelp.OrderHelpDataSourceImpl;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.payment.PaymentDataSourceImpl;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.promotion.PromoCodeDataSourceImpl;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.store.StoreDataSourceImpl;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.tracking.TrackingDataSourceImpl;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.unlimited.UnlimitedDataSourceImpl;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.wallet.WalletDataSourceImpl;
import get.dukan.grocerydelivery.app.domain.interactor.google.GoogleInteractorImpl;
import get.dukan.grocerydelivery.app.domain.interactor.store.StoreInteractorImpl;
import get.dukan.grocerydelivery.app.domain.interactor.tracking.TrackingInteractorImpl;
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractorImpl;
import get.dukan.grocerydelivery.app.domain.repository.google.GoogleRepository;
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository;
import get.dukan.grocerydelivery.app.domain.repository.tracking.TrackingRepository;
import get.dukan.grocerydelivery.app.domain.repository.user.UserRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.scope.Scope;

/**
 * Implements Kotlin's two-argument function type, so this one class can serve as the definition
 * lambda for every entry, with the index alone deciding which object is built.
 */
public final class DefinitionFactory implements Function2 {
    /**
     * Picks the branch of invoke: 0 to 28 map to the explicit cases, and any other value, negative
     * ones included, falls through to the default AuthInterceptor.
     */
    public final int index;

    /**
     * The index is stored without a range check, so an out-of-range value shows up only when
     * invoke returns an AuthInterceptor.
     */
    public DefinitionFactory(int index) {
        this.index = index;
    }

    // Builds the Koin definition selected by index.
    @Override
    public final Object invoke(Object scopeArg, Object paramsArg) {
        // scopeArg must be a Scope, or the cast throws ClassCastException. No case reads the
        // parameters.
        Scope scope = (Scope) scopeArg;
        // Every case builds a new object except case 23, so whether a result is shared across
        // lookups depends on how the definition is registered, not on this switch.
        switch (this.index) {
            case 0:
                return new DefaultCoroutineContextProvider();
            case 1:
                // Cases 1 to 10, 12, 13, 15 to 17 and 19 to 22 follow one pattern: resolve the
                // unqualified PublicApiFunctions from the scope and pass it as the only
                // constructor argument.
                return new LanguageSelectionDataSourceImpl((PublicApiFunctions) scope.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null));
            case 2:
                return new CashbackDataSourceImpl((PublicApiFunctions) scope.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null));
            case 3:
                return new CountriesDataSourceImpl((PublicApiFunctions) scope.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null));
            case 4:
                return new HomeDataSourceImpl((PublicApiFunctions) scope.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null));
            case 5:
                return new IntegrationsDataSourceImpl((PublicApiFunctions) scope.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null));
            case 6:
                return new CustomerAuthDataSourceImpl((PublicApiFunctions) scope.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null));
            case 7:
                return new GoogleDataSourceImpl((PublicApiFunctions) scope.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null));
            case 8:
                return new AddressDataSourceImpl((PublicApiFunctions) scope.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null));
            case 9:
                return new StoreDataSourceImpl((PublicApiFunctions) scope.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null));
            case 10:
                return new PromoCodeDataSourceImpl((PublicApiFunctions) scope.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null));
            case 11:
                // Needs both a Context and a Gson from the scope, resolved in that order, so a
                // missing Context fails before Gson is looked up.
                return new SharedPreferencesDataSource((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null));
            case 12:
                return new OrderDataSourceImpl((PublicApiFunctions) scope.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null));
            case 13:
                return new FavouriteDataSourceImpl((PublicApiFunctions) scope.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null));
            case 14:
                // The database comes from Firebase's default app through getInstance, not from the
                // Koin scope, so rebinding FirebaseDatabase in the Koin graph has no effect on
                // this source.
                FirebaseDatabase firebaseDatabase = com.google.firebase.database.FirebaseDatabase.getInstance();
                return new TrackingDataSourceImpl(firebaseDatabase);
            case 15:
                return new PaymentDataSourceImpl((PublicApiFunctions) scope.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null));
            case 16:
                return new WalletDataSourceImpl((PublicApiFunctions) scope.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null));
            case 17:
                return new GeneralDataSourceImpl((PublicApiFunctions) scope.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null));
            case 18:
                // Both lookups run in order: PublicApiFunctions first, then Gson.
                PublicApiFunctions publicApiFunctions = (PublicApiFunctions) scope.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null);
                Gson gson = (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
                // Only publicApiFunctions reaches the constructor, yet the Gson lookup above still
                // runs, so a missing Gson definition makes this case fail too.
                return new OrderHelpDataSourceImpl(publicApiFunctions);
            case 19:
                return new PrizeDataSourceImpl((PublicApiFunctions) scope.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null));
            case 20:
                return new HubDataSourceImpl((PublicApiFunctions) scope.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null));
            case 21:
                return new UnlimitedDataSourceImpl((PublicApiFunctions) scope.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null));
            case 22:
                return new AccountDataSourceImpl((PublicApiFunctions) scope.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null));
            case 23:
                // The Context is resolved before the null check, so the lookup happens on every
                // call, even when the database already exists.
                Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                // Double-checked lazy creation of the shared database instance
                ProductDatabase productDatabase = ProductDatabase.INSTANCE;
                // The first read skips locking once INSTANCE is set. The second read inside the
                // lock stops two threads that both saw null from each building a database.
                if (productDatabase == null) {
                    synchronized (ProductDatabase.lock) {
                        productDatabase = ProductDatabase.INSTANCE;
                        if (productDatabase == null) {
                            // Room places product.db in the database directory of the given
                            // Context, so every call opens the same file.
                            RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(context, ProductDatabase.class, "product.db");
                            // Room tries registered migrations before the destructive fallback set
                            // next, so an upgrade that MIGRATION_15_16 covers keeps its data.
                            builder.addMigrations(ProductDatabase.MIGRATION_15_16);
                            // No migration required; a version without one is rebuilt, dropping all tables.
                            builder.fallbackToDestructiveMigration(true);
                            // In Room, build() does not open the file; the database is opened on
                            // first access.
                            productDatabase = (ProductDatabase) builder.build();
                            // The instance is published while the lock is still held, so later
                            // callers take the unlocked fast path and receive this same object.
                            ProductDatabase.INSTANCE = productDatabase;
                        }
                    }
                }
                return productDatabase;
            case 24:
                // Cases 24 to 27 each wrap a repository interface resolved from the scope, so the
                // concrete repository is whatever the graph binds to that interface.
                return new UserInteractorImpl((UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));
            case 25:
                return new TrackingInteractorImpl((TrackingRepository) scope.get(Reflection.getOrCreateKotlinClass(TrackingRepository.class), null, null));
            case 26:
                return new GoogleInteractorImpl((GoogleRepository) scope.get(Reflection.getOrCreateKotlinClass(GoogleRepository.class), null, null));
            case 27:
                return new StoreInteractorImpl((StoreRepository) scope.get(Reflection.getOrCreateKotlinClass(StoreRepository.class), null, null));
            case 28:
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
                // Level.BODY logs the headers and bodies of both requests and responses, so it is
                // used only when the app is debuggable.
                Context networkContext = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                // The flag is read from the installed application's info at runtime. A build
                // without android:debuggable therefore yields false and gets Level.NONE, which
                // logs nothing.
                boolean debuggable = (networkContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                httpLoggingInterceptor.level(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
                return httpLoggingInterceptor;
            default:
                // Reached for every index outside 0 to 28, for example 29 or -1. It resolves
                // whatever the graph binds to PreferencesDataSource.
                return new AuthInterceptor((PreferencesDataSource) scope.get(Reflection.getOrCreateKotlinClass(PreferencesDataSource.class), null, null));
        }
    }
}
