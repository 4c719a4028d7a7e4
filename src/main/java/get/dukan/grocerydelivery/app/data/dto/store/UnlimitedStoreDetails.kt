/*
 * Holds one nullable flag, parsed from the JSON key has_cari_unlimited.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class UnlimitedStoreDetails (
		@SerializedName("has_cari_unlimited")
		val hasCariUnlimited: Boolean?
)
