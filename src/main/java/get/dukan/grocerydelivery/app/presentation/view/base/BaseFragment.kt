package get.dukan.grocerydelivery.app.presentation.view.base

import android.content.Context
import androidx.fragment.app.Fragment
import app.deeplink.DeepLinkHandler
import com.dallevik.core.util.DialogBuilder
import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe
import get.dukan.grocerydelivery.app.presentation.util.ProgressLoadingHelper
import get.dukan.grocerydelivery.app.presentation.util.handleIntentDeepLink
import get.dukan.grocerydelivery.app.presentation.util.showErrorDialog
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity

open class BaseFragment : Fragment() {

    var isReady = false

    fun bindLoading(model: IBaseViewModel) {
        if (context != null) {
            ProgressLoadingHelper.getInstance().observeLoading(requireContext(), model, this)

        }
    }

    fun showLoading() {
        if (context != null) {
            ProgressLoadingHelper.getInstance().showDialog(requireContext())
        }
    }

    fun hideLoading() {
        ProgressLoadingHelper.getInstance().dismissDialog()
    }

    override fun onStop() {
        super.onStop()
        ProgressLoadingHelper.getInstance().dismissDialog()
        // On stop the shared dialog is dropped only if it is cancelable, while onDestroy dismisses
        // and clears it whatever its flag.
        if (DialogBuilder.isCancelable) {
            DialogBuilder.dialog?.dismiss()
            DialogBuilder.dialog = null
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        NYBus.get().register(this, "APP_NOT_SUPPORTED_CHANNEL")
    }

    override fun onDetach() {
        NYBus.get().unregister(this, "APP_NOT_SUPPORTED_CHANNEL")
        super.onDetach()
    }

    fun handleUniversalAction(universalLink: String?) {
        if (requireActivity() is MainActivity) {
            with(requireActivity() as MainActivity) {
                val link = universalLink?.let { link ->
                    if (link.startsWith("www.")) {
                        "https://$link"
                    } else {
                        link
                    }
                }
                handleIntentDeepLink(
                    this,
                    intent,
                    link,
                    DeepLinkHandler(this, link)
                )
            }
        }
    }

    /**
     * Registration spans onAttach to onDetach, so an activity is attached whenever this handler
     * runs and requireActivity can return it.
     */
    @Subscribe(channelId = ["APP_NOT_SUPPORTED_CHANNEL"])
    fun onNotSupportedEvent(errorMessage: String) {
        requireActivity().showErrorDialog(errorMessage)
    }

    override fun onDestroy() {
        DialogBuilder.dialog?.dismiss()
        DialogBuilder.dialog = null
        super.onDestroy()
    }
}
