/*
 * Gson reads JSON literals into DTOs, and the tests check what their mapping functions build.
 * Covered here are the account structure's two lists, removal of a favourite store by id, and a
 * lego item whose type field picks its DTO class through LegoDeserializer. No Android or network
 * is involved.
 */
package get.dukan.grocerydelivery.app.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import get.dukan.grocerydelivery.app.data.dataSource.rest.deserializer.LegoDeserializer
import get.dukan.grocerydelivery.app.data.dto.account.AccountDto
import get.dukan.grocerydelivery.app.data.dto.account.AccountStructureDto
import get.dukan.grocerydelivery.app.data.dto.lego.LegoContentItemDto
import get.dukan.grocerydelivery.app.data.dto.lego.MatrixVendorSwimlaneDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DtoMappingTest {
    @Test
    fun accountStructureIsReadByItsJsonNamesAndMappedInOrder() {
        val json = """{"main":[{"component":"CARI_PRIZE","title":"Prizes"}],
            "my_account":[{"component":"SAVED_CARDS","title":"Cards","description":"Saved"},
                          {"component":"LANGUAGE","title":"Language"}]}"""
        // The JSON key my_account must fill myAccount, keeping the JSON's order.
        val structure = Gson().fromJson(json, AccountStructureDto::class.java).toAccountStructure()
        assertEquals(listOf("CARI_PRIZE"), structure.main.map { it.component })
        assertEquals(listOf("SAVED_CARDS", "LANGUAGE"), structure.myAccount.map { it.component })
        assertEquals("Saved", structure.myAccount[0].description)
        // An entry without a description keeps it null, not empty.
        assertNull(structure.myAccount[1].description)
    }

    @Test
    fun removingAFavouriteStoreThatIsNotListedLeavesTheFavouritesAsTheyAre() {
        val json = """{"structure":{"main":[],"my_account":[]},
            "my_favourite_stores":[{"id":7,"name":"Green Basket","average_ratings":4.5,"delivery":{"eta":"30 min"}}]}"""
        val account = Gson().fromJson(json, AccountDto::class.java).toAccountModel()
        // No store has id 9, so the list keeps store 7. Removing 7 afterwards empties it.
        account.removeFavoriteStoreById(9)
        assertEquals(listOf(7), account.myFavoriteStores.map { it.id })
        account.removeFavoriteStoreById(7)
        assertEquals(emptyList<Int>(), account.myFavoriteStores.map { it.id })
    }

    @Test
    fun aGenericMatrixSwimlaneIsReadAsAMatrixSwimlane() {
        // Only with LegoDeserializer registered does the type field choose the DTO class. If that
        // type maps to any other class, the cast below fails.
        val gson = GsonBuilder().registerTypeAdapter(LegoContentItemDto::class.java, LegoDeserializer()).create()
        val item = gson.fromJson("""{"type":"generic_matrix_vendor_swimlane","title":"Top picks"}""", LegoContentItemDto::class.java)
        assertEquals("Top picks", (item as MatrixVendorSwimlaneDto).toMatrixVendorSwimlane().title)
    }
}
