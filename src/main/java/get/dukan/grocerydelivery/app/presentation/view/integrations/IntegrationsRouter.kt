/*
 * Chooses the first integration screen from the host activity's intent extras. "app" picks the
 * destination, "flow" is required, and "bookingUID" is forwarded only for just_clean. An unknown
 * or missing app code, or a missing flow, finishes the activity. The view is an empty placeholder.
 */
package get.dukan.grocerydelivery.app.presentation.view.integrations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import get.cari.bestfooddelivery.app.R

class IntegrationsRouter : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = View(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if this fragment is hosted by any other activity.
        val activity = requireActivity() as IntegrationsActivity

        val appCode = activity.intent.getStringExtra("app")
        val flow = activity.intent.getStringExtra("flow")
        val bookingUid = activity.intent.getStringExtra("bookingUID")

        // For example, app=just_clean with flow=book and no bookingUID still navigates, with
        // bookingUid stored as null. app=ai_assistant without a flow finishes the activity.
        when (appCode) {
            "ai_assistant" -> {
                if (flow != null) {
                    findNavController().navigate(R.id.action_router_to_aiAssistant, Bundle().apply {
                        putString("appCode", appCode)
                        putString("flow", flow)
                    }, null)
                } else {
                    activity.finish()
                }
            }
            "just_clean" -> {
                if (flow != null) {
                    findNavController().navigate(R.id.action_router_to_justClean, Bundle().apply {
                        putString("appCode", appCode)
                        putString("flow", flow)
                        // The intent key "bookingUID" is forwarded under "bookingUid", with a
                        // lower-case "id".
                        putString("bookingUid", bookingUid)
                    }, null)
                } else {
                    activity.finish()
                }
            }
            else -> {
                activity.finish()
            }
        }
    }
}
