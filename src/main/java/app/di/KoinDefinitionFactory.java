/*
 * Builds the objects a Koin module hands out, with an instance's index field choosing which branch
 * of invoke runs. Each branch casts the first argument to a Koin Scope, pulls its dependencies
 * from that scope by Kotlin class, and returns a new object: a Gson with two custom deserializers,
 * a converter factory around a Gson, an OkHttpClient builder with 60 second timeouts, a Retrofit
 * API for PublicApiFunctions, repositories over data sources, or one of two product use cases. The
 * Retrofit branch asks the scope for the Gson, converter factory, builder and PublicInterceptor
 * types that other branches return, so those types must be resolvable before it runs. Every branch
 * sends any throwable through rethrow, so checked exceptions leave invoke unwrapped.
 */
package app.di;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource;
import com.dallevik.core.data.rest.interceptors.AuthInterceptor;
import com.dallevik.core.data.rest.interceptors.DeviceInfoInterceptor;
import com.dallevik.core.data.rest.interceptors.PublicInterceptor;
import com.dallevik.core.data.rest.interceptors.RefreshTokenInterceptor;
import com.dallevik.core.data.rest.interceptors.RequestInterceptor;
import com.dallevik.core.data.rest.interceptors.VersionCheckerInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;


import get.dukan.grocerydelivery.app.data.dataSource.db.database.ProductDatabase;
import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions;
import get.dukan.grocerydelivery.app.data.dataSource.rest.deserializer.LegoDeserializer;
import get.dukan.grocerydelivery.app.data.dataSource.rest.deserializer.OrderHelpContentDeserializer;
import get.dukan.grocerydelivery.app.data.dataSource.rest.interceptor.GuestInterceptor;
import get.dukan.grocerydelivery.app.data.dataSource.rest.interceptor.ISOCodeInterceptor;
import get.dukan.grocerydelivery.app.data.dataSource.rest.interceptor.PushwooshInterceptor;
import get.dukan.grocerydelivery.app.data.dataSource.rest.interceptor.SignatureInterceptor;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.account.AccountDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.address.AddressDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.cashback.CashbackDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.countries.CountriesDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.auth.CustomerAuthDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.favourite.FavouriteDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.order.OrderDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.prize.PrizeDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.general.GeneralDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.google.GoogleDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.home.HomeDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.hub.HubDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.integrations.IntegrationsDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.languageSelection.LanguageSelectionDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.orderHelp.OrderHelpDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.payment.PaymentDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.promotion.PromotionDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.store.StoreDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.tracking.TrackingDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.unlimited.UnlimitedDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.wallet.WalletDataSource;
import get.dukan.grocerydelivery.app.data.dto.lego.LegoContentItemDto;
import get.dukan.grocerydelivery.app.data.dto.orderHelp.OrderHelpContentDto;
import get.dukan.grocerydelivery.app.data.repository.account.AccountRepositoryImpl;
import get.dukan.grocerydelivery.app.data.repository.address.AddressRepositoryImpl;
import get.dukan.grocerydelivery.app.data.repository.cashback.CashbackRepositoryImpl;
import get.dukan.grocerydelivery.app.data.repository.countries.CountriesRepositoryImpl;
import get.dukan.grocerydelivery.app.data.repository.customer.auth.CustomerAuthRepositoryImpl;
import get.dukan.grocerydelivery.app.data.repository.customer.favourite.FavouriteRepositoryImpl;
import get.dukan.grocerydelivery.app.data.repository.customer.order.OrderRepositoryImpl;
import get.dukan.grocerydelivery.app.data.repository.customer.prize.PrizeRepositoryImpl;
import get.dukan.grocerydelivery.app.data.repository.general.GeneralRepositoryImpl;
import get.dukan.grocerydelivery.app.data.repository.google.GoogleRepositoryImpl;
import get.dukan.grocerydelivery.app.data.repository.home.HomeRepositoryImpl;
import get.dukan.grocerydelivery.app.data.repository.hubConfiguration.HubConfigurationRepositoryImpl;
import get.dukan.grocerydelivery.app.data.repository.integrations.IntegrationsRepositoryImpl;
import get.dukan.grocerydelivery.app.data.repository.languageSelection.LanguageSelectionRepositoryImpl;
import get.dukan.grocerydelivery.app.data.repository.orderHelp.OrderHelpRepositoryImpl;
import get.dukan.grocerydelivery.app.data.repository.payment.PaymentRepositoryImpl;
import get.dukan.grocerydelivery.app.data.repository.preference.PreferenceRepositoryImpl;
import get.dukan.grocerydelivery.app.data.repository.promotion.PromotionRepositoryImpl;
import get.dukan.grocerydelivery.app.data.repository.store.StoreRepositoryImpl;
import get.dukan.grocerydelivery.app.data.repository.tracking.TrackingRepositoryImpl;
import get.dukan.grocerydelivery.app.data.repository.unlimited.UnlimitedRepositoryImpl;
import get.dukan.grocerydelivery.app.data.repository.user.UserRepositoryImpl;
import get.dukan.grocerydelivery.app.data.repository.wallet.WalletRepositoryImpl;
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository;
import get.dukan.grocerydelivery.app.domain.repository.user.UserRepository;
import get.dukan.grocerydelivery.app.domain.usecase.product.DeleteProductUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.product.InsertProductUseCase;
import get.dukan.grocerydelivery.app.presentation.util.ApplicationUtilsKt;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.android.error.MissingAndroidContextException;
import org.koin.core.error.NoDefinitionFoundException;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements Kotlin's raw two-argument function type so Koin can call it like a definition lambda;
 * because the type is raw, arguments and result are plain Objects and each branch returns its own
 * type.
 */
public final  class KoinDefinitionFactory implements Function2 {
   /**
    * Set once in the constructor and never changed, so one instance always builds the same kind of
    * object; 0 to 28 pick the explicit cases, and any other value, negatives included, falls to
    * the default branch that builds DeleteProductUseCase.
    */
   public final int index;

   /**
    * No range check: an out-of-range index is not rejected here but maps silently to the default
    * branch.
    */
   public KoinDefinitionFactory(int index) {
     this.index = index;
   }

   /**
    * Koin passes the scope and the parameters. A scope that is not a Scope fails with
    * ClassCastException. No case reads the parameters.
    */
   @Override
   public final Object invoke(Object  scopeArg, Object  paramsArg) {
     // No case calls another; the only links between them are the types they request from the
     // scope.
     switch (this.index) {
       case 0:
         // The Context is resolved only to prove it exists and is never used; PublicInterceptor is
         // built with no arguments.
         try {Scope scope = (Scope) scopeArg;
  // Fails early when no Android context has been registered with Koin
  try {
    Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
  } catch (Exception e) {
    // Only a missing definition becomes Koin's Android-specific error with its setup hint; any
    // other lookup failure is rethrown as is, and both then pass through the outer catch
    // unchanged.
    if (e instanceof NoDefinitionFoundException) {
      throw new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
    }
    throw e;
  }
  return new PublicInterceptor();
} catch (Throwable throwable) {
  // Catching Throwable also catches the ClassCastException from a non-Scope argument and passes it
  // on unchanged.
  throw rethrow(throwable);
}

       case 1:
         try {Scope scope = (Scope) scopeArg;
  // The scope is not consulted, so each call yields a fresh Gson. Registering these adapters makes
  // Gson hand any OrderHelpContentDto or LegoContentItemDto JSON to the custom deserializers
  // instead of mapping fields by reflection.
  GsonBuilder builder = new GsonBuilder();
  builder.registerTypeAdapter(OrderHelpContentDto.class, new OrderHelpContentDeserializer());
  builder.registerTypeAdapter(LegoContentItemDto.class, new LegoDeserializer());
  return builder.create();
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 2:
         try {Scope scope = (Scope) scopeArg;
  Gson gson = (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
  // Fails with a named NullPointerException before GsonConverterFactory.create ever sees a null
  // Gson.
  if (gson == null) {
    throw new NullPointerException("gson == null");
  }
  return GsonConverterFactory.create(gson);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 3:
         try {Scope scope = (Scope) scopeArg;
  // The builder comes from the scope, so its timeouts are whatever its definition set, such as the
  // 60 second values case 4 produces.
  OkHttpClient.Builder builder = ((OkHttpClient.Builder) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.Builder.class), null, null));
  // In OkHttp this is the builder's own mutable list, so addAll below changes the builder itself
  // rather than a copy.
  List<Interceptor> interceptors = builder.interceptors();
  // Resolved but not added to the client
  HttpLoggingInterceptor loggingInterceptor = (HttpLoggingInterceptor) scope.get(Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, null);
  // Puts AuthInterceptor first and PublicInterceptor second, typed as RequestInterceptor;
  // appending the empty list leaves those two unchanged. Because they go in before the
  // addInterceptor calls below, OkHttp runs them first on every request.
  interceptors.addAll(CollectionsKt.plus(CollectionsKt.listOf(new RequestInterceptor[]{((AuthInterceptor) scope.get(Reflection.getOrCreateKotlinClass(AuthInterceptor.class), null, null)), ((PublicInterceptor) scope.get(Reflection.getOrCreateKotlinClass(PublicInterceptor.class), null, null))}), CollectionsKt.emptyList()));
  // Application interceptors run in the order added, so the finished chain is auth, public,
  // version checker, signature, device info, Chucker, guest, ISO code, Pushwoosh, then refresh
  // token last.
  OkHttpClient.Builder builder1 = builder.addInterceptor( new VersionCheckerInterceptor(ApplicationUtilsKt.getVersion())).addInterceptor(new SignatureInterceptor()).addInterceptor(new DeviceInfoInterceptor());
  Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
  // ChuckerInterceptor needs an Android Context to record traffic.
  OkHttpClient.Builder builder2 = builder1.addInterceptor(new ChuckerInterceptor(context));
  // GuestInterceptor takes the preferences source and the Gson resolved from the scope, in that
  // order.
  OkHttpClient.Builder builder3 = builder2.addInterceptor(new GuestInterceptor(((PreferencesDataSource) scope.get(Reflection.getOrCreateKotlinClass(PreferencesDataSource.class), null, null)),
      ((Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null))));
  OkHttpClient.Builder builder4 = builder3.addInterceptor( new ISOCodeInterceptor(((PreferencesDataSource) scope.get(Reflection.getOrCreateKotlinClass(PreferencesDataSource.class), null, null)))).addInterceptor(new PushwooshInterceptor());
  // The refresh interceptor gets its own dependencies, resolved afresh here, including a second
  // ChuckerInterceptor separate from the one already in the chain.
  PreferencesDataSource refreshPreferences = (PreferencesDataSource) scope.get(Reflection.getOrCreateKotlinClass(PreferencesDataSource.class), null, null);
  Gson refreshGson = (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
  Context refreshContext = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
  ChuckerInterceptor refreshChucker = new ChuckerInterceptor(refreshContext);
  // The token endpoint is the stored APP_URL, or the built-in default when unset, with
  // customer/v1/auth/token appended by plain concatenation; a stored base ending in api/ gives
  // api/customer/v1/auth/token, while one ending in api would give apicustomer/v1/auth/token.
  String tokenUrl = ((PreferencesDataSource) scope.get(Reflection.getOrCreateKotlinClass(PreferencesDataSource.class), null, null)).getStringOrDefault("APP_URL", "https://api.store.example/") + "customer/v1/auth/token";
  // build() fixes the interceptor list, so later changes to the builder do not reach this client.
  OkHttpClient client = builder4.addInterceptor(new RefreshTokenInterceptor(refreshPreferences, refreshGson, refreshChucker, tokenUrl, ApplicationUtilsKt.getVersion())).build();
  GsonConverterFactory factory = (GsonConverterFactory) scope.get(Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, null);
  // Reads the same preference key and default as the token URL, so both requests go to the same
  // base.
  String baseUrl = ((PreferencesDataSource) scope.get(Reflection.getOrCreateKotlinClass(PreferencesDataSource.class), null, null)).getStringOrDefault("APP_URL", "https://api.store.example/");
  Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
  // HttpUrl.get throws IllegalArgumentException for a string that is not a well-formed http or
  // https URL, so the null checks around it only guard the argument.
  Objects.requireNonNull(baseUrl, "baseUrl == null");
  HttpUrl url = HttpUrl.get(baseUrl);
  Objects.requireNonNull(url, "baseUrl == null");
  List<String> pathSegments = url.pathSegments();
  // The last path segment is empty only when the path ends in a slash: a path of /api/ gives
  // segments api and an empty one, which passes, a bare host gives a single empty segment, which
  // passes, and /api gives only api, which throws. Retrofit needs the slash so relative endpoint
  // paths resolve under the base rather than replacing its last segment.
  if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
    throw new IllegalArgumentException("baseUrl must end in /: " + url);
  }
  retrofitBuilder.baseUrl(url);
  Objects.requireNonNull(client, "client == null");
  retrofitBuilder.client(client);
  Objects.requireNonNull(factory, "factory == null");
  retrofitBuilder.addConverterFactory(factory);
  // create returns a proxy implementing PublicApiFunctions whose calls go through the client and
  // converter set above.
  return retrofitBuilder.build().create(PublicApiFunctions.class);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 4:
         try {Scope scope = (Scope) scopeArg;
  // 60 seconds becomes 60000 milliseconds, applied alike to connect, read and write.
  long timeOutMilli = TimeUnit.SECONDS.toMillis(60);
  // Returned unbuilt so a consumer such as case 3 can add interceptors before building; newBuilder
  // starts from a default client's settings.
  return (new OkHttpClient()).newBuilder().connectTimeout(timeOutMilli, TimeUnit.MILLISECONDS).readTimeout(timeOutMilli, TimeUnit.MILLISECONDS).writeTimeout(timeOutMilli, TimeUnit.MILLISECONDS);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 5:
         try {Scope scope = (Scope) scopeArg;
  // Cases 5 to 27 share one pattern: resolve the data source or sources from the scope and pass
  // them straight to a repository constructor; a missing definition surfaces as Koin's exception
  // through rethrow.
  AccountDataSource dataSource = ((AccountDataSource) scope.get(Reflection.getOrCreateKotlinClass(AccountDataSource.class), null, null));
  return new AccountRepositoryImpl(dataSource);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 6:
         try {Scope scope = (Scope) scopeArg;
  LanguageSelectionDataSource source = ((LanguageSelectionDataSource) scope.get(Reflection.getOrCreateKotlinClass(LanguageSelectionDataSource.class), null, null));
  return new LanguageSelectionRepositoryImpl(source);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 7:
         try {Scope scope = (Scope) scopeArg;
  // UserRepositoryImpl is backed only by stored preferences, with no remote data source.
  PreferencesDataSource preferenceDataSource = ((PreferencesDataSource) scope.get(Reflection.getOrCreateKotlinClass(PreferencesDataSource.class), null, null));
  return new UserRepositoryImpl(preferenceDataSource);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 8:
         try {Scope scope = (Scope) scopeArg;
  CashbackDataSource dataSource = ((CashbackDataSource) scope.get(Reflection.getOrCreateKotlinClass(CashbackDataSource.class), null, null));
  return new CashbackRepositoryImpl(dataSource);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 9:
         try {Scope scope = (Scope) scopeArg;
  HomeDataSource dataSource = ((HomeDataSource) scope.get(Reflection.getOrCreateKotlinClass(HomeDataSource.class), null, null));
  return new HomeRepositoryImpl(dataSource);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 10:
         try {Scope scope = (Scope) scopeArg;
  IntegrationsDataSource dataSource = ((IntegrationsDataSource) scope.get(Reflection.getOrCreateKotlinClass(IntegrationsDataSource.class), null, null));
  return new IntegrationsRepositoryImpl(dataSource);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 11:
         try {Scope scope = (Scope) scopeArg;
  PreferencesDataSource preferenceDataSource = ((PreferencesDataSource) scope.get(Reflection.getOrCreateKotlinClass(PreferencesDataSource.class), null, null));
  // Same shape as case 7: the preferences source alone backs this repository.
  return new PreferenceRepositoryImpl(preferenceDataSource);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 12:
         try {Scope scope = (Scope) scopeArg;
  AddressDataSource dataSource = ((AddressDataSource) scope.get(Reflection.getOrCreateKotlinClass(AddressDataSource.class), null, null));
  PreferencesDataSource preferenceDataSource = ((PreferencesDataSource) scope.get(Reflection.getOrCreateKotlinClass(PreferencesDataSource.class), null, null));
  // The remote address source goes first and preferences second, matching the constructor's
  // parameter order.
  return new AddressRepositoryImpl(dataSource, preferenceDataSource);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 13:
         try {Scope scope = (Scope) scopeArg;
  OrderDataSource dataSource = ((OrderDataSource) scope.get(Reflection.getOrCreateKotlinClass(OrderDataSource.class), null, null));
  return new OrderRepositoryImpl(dataSource);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 14:
         try {Scope scope = (Scope) scopeArg;
  CustomerAuthDataSource dataSource = ((CustomerAuthDataSource) scope.get(Reflection.getOrCreateKotlinClass(CustomerAuthDataSource.class), null, null));
  PreferencesDataSource preferenceDataSource = ((PreferencesDataSource) scope.get(Reflection.getOrCreateKotlinClass(PreferencesDataSource.class), null, null));
  // Like the address case, auth pairs its remote source with preferences in that order.
  return new CustomerAuthRepositoryImpl(dataSource, preferenceDataSource);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 15:
         try {Scope scope = (Scope) scopeArg;
  StoreDataSource dataSource = ((StoreDataSource) scope.get(Reflection.getOrCreateKotlinClass(StoreDataSource.class), null, null));
  ProductDatabase database = ((ProductDatabase) scope.get(Reflection.getOrCreateKotlinClass(ProductDatabase.class), null, null));
  PreferencesDataSource preferencesDataSource = ((PreferencesDataSource) scope.get(Reflection.getOrCreateKotlinClass(PreferencesDataSource.class), null, null));
  // The store repository is the only one here built from three sources: remote, the local
  // ProductDatabase and preferences.
  return new StoreRepositoryImpl(dataSource, database, preferencesDataSource);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 16:
         try {Scope scope = (Scope) scopeArg;
  OrderHelpDataSource dataSource = ((OrderHelpDataSource) scope.get(Reflection.getOrCreateKotlinClass(OrderHelpDataSource.class), null, null));
  return new OrderHelpRepositoryImpl(dataSource);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 17:
         try {Scope scope = (Scope) scopeArg;
  PaymentDataSource dataSource = ((PaymentDataSource) scope.get(Reflection.getOrCreateKotlinClass(PaymentDataSource.class), null, null));
  return new PaymentRepositoryImpl(dataSource);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 18:
         try {Scope scope = (Scope) scopeArg;
  WalletDataSource dataSource = ((WalletDataSource) scope.get(Reflection.getOrCreateKotlinClass(WalletDataSource.class), null, null));
  return new WalletRepositoryImpl(dataSource);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 19:
         try {Scope scope = (Scope) scopeArg;
  GoogleDataSource dataSource = ((GoogleDataSource) scope.get(Reflection.getOrCreateKotlinClass(GoogleDataSource.class), null, null));
  return new GoogleRepositoryImpl(dataSource);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 20:
         try {Scope scope = (Scope) scopeArg;
  PromotionDataSource dataSource = ((PromotionDataSource) scope.get(Reflection.getOrCreateKotlinClass(PromotionDataSource.class), null, null));
  return new PromotionRepositoryImpl(dataSource);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 21:
         try {Scope scope = (Scope) scopeArg;
  CountriesDataSource dataSource = ((CountriesDataSource) scope.get(Reflection.getOrCreateKotlinClass(CountriesDataSource.class), null, null));
  return new CountriesRepositoryImpl(dataSource);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 22:
         try {Scope scope = (Scope) scopeArg;
  TrackingDataSource dataSource = ((TrackingDataSource) scope.get(Reflection.getOrCreateKotlinClass(TrackingDataSource.class), null, null));
  return new TrackingRepositoryImpl(dataSource);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 23:
         try {Scope scope = (Scope) scopeArg;
  FavouriteDataSource dataSource = ((FavouriteDataSource) scope.get(Reflection.getOrCreateKotlinClass(FavouriteDataSource.class), null, null));
  return new FavouriteRepositoryImpl(dataSource);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 24:
         try {Scope scope = (Scope) scopeArg;
  GeneralDataSource dataSource = ((GeneralDataSource) scope.get(Reflection.getOrCreateKotlinClass(GeneralDataSource.class), null, null));
  return new GeneralRepositoryImpl(dataSource);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 25:
         try {Scope scope = (Scope) scopeArg;
  PrizeDataSource dataSource = ((PrizeDataSource) scope.get(Reflection.getOrCreateKotlinClass(PrizeDataSource.class), null, null));
  return new PrizeRepositoryImpl(dataSource);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 26:
         try {Scope scope = (Scope) scopeArg;
  HubDataSource dataSource = ((HubDataSource) scope.get(Reflection.getOrCreateKotlinClass(HubDataSource.class), null, null));
  // The hub data source backs the hub configuration repository, so the two names differ.
  return new HubConfigurationRepositoryImpl(dataSource);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 27:
         try {Scope scope = (Scope) scopeArg;
  UnlimitedDataSource dataSource = ((UnlimitedDataSource) scope.get(Reflection.getOrCreateKotlinClass(UnlimitedDataSource.class), null, null));
  return new UnlimitedRepositoryImpl(dataSource);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       case 28:
         try {Scope scope = (Scope) scopeArg;
  // Repositories are resolved by their domain interfaces, so whatever the scope binds to
  // StoreRepository and UserRepository is used, not necessarily the implementations built above.
  StoreRepository repository = ((StoreRepository) scope.get(Reflection.getOrCreateKotlinClass(StoreRepository.class), null, null));
  UserRepository userRepository = ((UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));
  Context context = ((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
  // Needs a Context as well, so it fails through Koin's lookup if no Android context is
  // registered.
  return new InsertProductUseCase(repository, userRepository, context);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

       default:
         try {Scope scope = (Scope) scopeArg;
  StoreRepository repository = ((StoreRepository) scope.get(Reflection.getOrCreateKotlinClass(StoreRepository.class), null, null));
  // Reached for every index not listed above and depends only on StoreRepository.
  return new DeleteProductUseCase(repository);
} catch (Throwable throwable) {
  throw rethrow(throwable);
}

     }
   }

   // Rethrows any throwable unchanged, without wrapping checked ones
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
     // Type erasure means the cast to T is never checked at runtime, so the throwable leaves as
     // is, checked or not; the RuntimeException return type only lets callers write throw
     // rethrow(...), and the method never returns normally.
     throw (T) thrown;
   }
}
