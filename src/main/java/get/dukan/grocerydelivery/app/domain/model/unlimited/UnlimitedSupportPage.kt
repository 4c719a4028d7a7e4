package get.dukan.grocerydelivery.app.domain.model.unlimited

import android.os.Parcelable

import com.dallevik.core.enum_.unlimited.UnlimitedSupportPagesSlug

import kotlinx.parcelize.Parcelize

/**
 * Unlimited support page
 *
 * @property slug identifies the kind of support page
 */
@Parcelize
data class UnlimitedSupportPage(
    val id: Int,
    val link: String,
    val title: String,
    val slug: UnlimitedSupportPagesSlug
) : Parcelable
