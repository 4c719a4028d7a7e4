/*
 * Builds the navigation action from the about-us screen to the web view, carrying the chosen
 * SupportPage. Callers get a NavDirections from the companion factory. The private data class
 * holds the page and builds a fresh argument Bundle on each read of arguments.
 */
package get.dukan.grocerydelivery.app.presentation.view.aboutUs

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.general.SupportPage

import java.io.Serializable

/**
 * The private constructor means no instances; only the companion factory is used.
 */
class AboutUsFragmentDirections private constructor() {
  private data class ActionAboutUsFragmentToWebViewFragment(
    public val supportPage: SupportPage
  ) : NavDirections {
    public override val actionId: Int = R.id.action_aboutUsFragment_to_webViewFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type is checked at runtime, and Parcelable wins over Serializable. If SupportPage
        // implements neither, the exception is thrown when arguments is read at navigation time,
        // not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(SupportPage::class.java)) {
          result.putParcelable("supportPage", this.supportPage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SupportPage::class.java)) {
          result.putSerializable("supportPage", this.supportPage as Serializable)
        } else {
          throw UnsupportedOperationException(SupportPage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The web view page (WebViewPageDialogFragment) reads the page url as "link".
        result.putString("link", this.supportPage.link)
        return result
      }
  }

  public companion object {
    /**
     * AboutUsFragment passes the result to findNavController().navigate.
     */
    public fun actionAboutUsFragmentToWebViewFragment(supportPage: SupportPage): NavDirections =
        ActionAboutUsFragmentToWebViewFragment(supportPage)
  }
}
