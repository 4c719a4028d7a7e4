/*
 * Describes navigation from the sign-up screen to the web view page. It packs the chosen
 * SupportPage into a Bundle under "supportPage" and also stores its link under "link". The private
 * constructor means the outer class cannot be instantiated.
 */
package get.dukan.grocerydelivery.app.presentation.view.auth.signUp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.general.SupportPage
import java.io.Serializable

class SignUpFragmentDirections private constructor() {
  data class ActionSignUpFragmentToWebViewFragment2(
    val supportPage: SupportPage
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_signUpFragment_to_webViewFragment2

    override val arguments: Bundle get() {
      val result = Bundle()
      // The branch is chosen from SupportPage's runtime type. If SupportPage implements neither
      // interface, reading arguments throws.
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

  companion object
}
