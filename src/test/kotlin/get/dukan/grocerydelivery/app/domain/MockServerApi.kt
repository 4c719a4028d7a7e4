package get.dukan.grocerydelivery.app.domain

import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import okhttp3.mockwebserver.MockWebServer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's public API, pointed at this test's [MockWebServer]. */
fun MockWebServer.publicApi(): PublicApiFunctions =
    Retrofit.Builder()
        .baseUrl(url("/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(PublicApiFunctions::class.java)
