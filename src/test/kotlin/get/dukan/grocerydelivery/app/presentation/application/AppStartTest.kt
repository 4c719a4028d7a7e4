package get.dukan.grocerydelivery.app.presentation.application

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.presentation.di.DEFAULT_APP_URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theManifestsApplicationStartsKoinAndStoresTheServerAddress() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is MyApplication)
        val preferences = GlobalContext.get().get<PreferencesDataSource>()
        assertEquals(DEFAULT_APP_URL, preferences.getString("APP_URL"))
        assertFalse(GlobalContext.get().get<UserInteractor>().isLoggedIn())
        assertTrue(MyApplication.analytics != null)
    }
}
