package get.dukan.grocerydelivery.app.presentation.di

import com.dallevik.core.data.rest.interceptors.AuthInterceptor
import com.dallevik.core.data.rest.interceptors.PublicInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** The server's address: the APP_URL preference, else this default. It must end in "/". */
const val DEFAULT_APP_URL = "https://api.store.example/"

// The bodies of app.di.KoinDefinitionFactory cases 0 to 4 and app.di.DefinitionFactory cases 28
// and 29, registered as app.callbacks.ModuleConfigurator type 3 registers them.
val networkModule = module {
    single { HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY } }
    single { AuthInterceptor(get()) }
    single {
        // Fails early when no Android context has been registered with Koin.
        androidContext()
        PublicInterceptor()
    }
    single<Gson> {
        GsonBuilder()
            .create()
    }
    single { GsonConverterFactory.create(get()) }
    factory {
        // The same 60 s for the connect, read and write timeouts, on a new builder each time.
        val timeOutMilli = TimeUnit.SECONDS.toMillis(60)
        OkHttpClient().newBuilder()
            .connectTimeout(timeOutMilli, TimeUnit.MILLISECONDS)
            .readTimeout(timeOutMilli, TimeUnit.MILLISECONDS)
            .writeTimeout(timeOutMilli, TimeUnit.MILLISECONDS)
    }
}
