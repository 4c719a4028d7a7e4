package get.dukan.grocerydelivery.app.presentation.di

import android.content.Context
import android.content.pm.ApplicationInfo
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import com.dallevik.core.data.rest.interceptors.AuthInterceptor
import com.dallevik.core.data.rest.interceptors.DeviceInfoInterceptor
import com.dallevik.core.data.rest.interceptors.PublicInterceptor
import com.dallevik.core.data.rest.interceptors.RefreshTokenInterceptor
import com.dallevik.core.data.rest.interceptors.VersionCheckerInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.deserializer.LegoDeserializer
import get.dukan.grocerydelivery.app.data.dataSource.rest.deserializer.OrderHelpContentDeserializer
import get.dukan.grocerydelivery.app.data.dataSource.rest.interceptor.GuestInterceptor
import get.dukan.grocerydelivery.app.data.dataSource.rest.interceptor.ISOCodeInterceptor
import get.dukan.grocerydelivery.app.data.dataSource.rest.interceptor.PushwooshInterceptor
import get.dukan.grocerydelivery.app.data.dataSource.rest.interceptor.SignatureInterceptor
import get.dukan.grocerydelivery.app.data.dto.lego.LegoContentItemDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.OrderHelpContentDto
import get.dukan.grocerydelivery.app.presentation.util.version
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** The server's address: the APP_URL preference, else this default. It must end in "/". */
const val DEFAULT_APP_URL = "https://api.store.example/"

// The bodies of app.di.KoinDefinitionFactory cases 0 to 4 and app.di.DefinitionFactory cases 28
// and 29, registered as app.callbacks.ModuleConfigurator type 3 registers them.
val networkModule = module {
    // BODY logs the headers and bodies of requests and responses, so only a debuggable app uses it.
    single { HttpLoggingInterceptor().apply { level = if (androidContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE } }
    single { AuthInterceptor(get()) }
    single {
        // Fails early when no Android context has been registered with Koin.
        androidContext()
        PublicInterceptor()
    }
    single<Gson> {
        GsonBuilder()
            .registerTypeAdapter(OrderHelpContentDto::class.java, OrderHelpContentDeserializer())
            .registerTypeAdapter(LegoContentItemDto::class.java, LegoDeserializer())
            .create()
    }
    single { GsonConverterFactory.create(get()) }
    single<PublicApiFunctions> {
        val builder = get<OkHttpClient.Builder>()
        // Resolved but not added to the client
        get<HttpLoggingInterceptor>()
        // AuthInterceptor and PublicInterceptor go first and RefreshTokenInterceptor last.
        builder.interceptors().addAll(listOf(get<AuthInterceptor>(), get<PublicInterceptor>()))
        val context = get<Context>()
        val preferences = get<PreferencesDataSource>()
        val baseUrl = preferences.getStringOrDefault("APP_URL", DEFAULT_APP_URL)
        val client = builder
            .addInterceptor(VersionCheckerInterceptor(version))
            .addInterceptor(SignatureInterceptor())
            .addInterceptor(DeviceInfoInterceptor())
            .addInterceptor(ChuckerInterceptor(context))
            .addInterceptor(GuestInterceptor(preferences, get()))
            .addInterceptor(ISOCodeInterceptor(preferences))
            .addInterceptor(PushwooshInterceptor())
            .addInterceptor(RefreshTokenInterceptor(preferences, get(), ChuckerInterceptor(context), baseUrl + "customer/v1/auth/token", version))
            .build()
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(get<GsonConverterFactory>())
            .build()
            .create(PublicApiFunctions::class.java)
    }
    factory {
        // The same 60 s for the connect, read and write timeouts, on a new builder each time.
        val timeOutMilli = TimeUnit.SECONDS.toMillis(60)
        OkHttpClient().newBuilder()
            .connectTimeout(timeOutMilli, TimeUnit.MILLISECONDS)
            .readTimeout(timeOutMilli, TimeUnit.MILLISECONDS)
            .writeTimeout(timeOutMilli, TimeUnit.MILLISECONDS)
    }
}
