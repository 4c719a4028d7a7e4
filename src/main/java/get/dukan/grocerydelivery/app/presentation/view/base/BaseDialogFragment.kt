/*
 * Bottom sheet dialog base that inflates the given content layout and configures its
 * BottomSheetBehavior from the constructor flags once the dialog is shown. The companion's
 * setupBottomSheet runs from the dialog's show listener, stores the behavior in the fragment and
 * sizes the sheet, and expand and collapse depend on that having happened. The fragment also
 * shares the app-wide ProgressLoadingHelper loading dialog and the DialogBuilder dialog, clearing
 * them in onStop, and forwards universal links to MainActivity's deep link handling.
 */
package get.dukan.grocerydelivery.app.presentation.view.base

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.deeplink.DeepLinkHandler
import com.dallevik.core.util.DialogBuilder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.presentation.util.ProgressLoadingHelper
import get.dukan.grocerydelivery.app.presentation.util.handleIntentDeepLink
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity

open class BaseDialogFragment(
    val contentLayoutId: Int,
    private val isFullScreen: Boolean = false,
    private val isDraggable: Boolean = false,
    private val skipCollapsed: Boolean = true,
    private val toolbarOverlapping: Boolean = false,
) : BottomSheetDialogFragment() {

    private var cancellable = true
    /**
     * Assigned only in setupBottomSheet when the dialog is shown; expand and collapse read it, so
     * calling them before the first show throws UninitializedPropertyAccessException.
     */
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view from super is discarded; the content layout is inflated without attaching to
        // the container, leaving placement to the dialog.
        super.onCreateView(inflater, container, savedInstanceState)
        isCancelable = cancellable
        return inflater.inflate(contentLayoutId, container, false)
    }

    fun setCancellable(isCancellable: Boolean) {
        isCancelable = isCancellable
    }

    /**
     * Skipped while the fragment has no context, because requireContext would throw.
     */
    fun bindLoading(viewModel: IBaseViewModel) {
        if (context != null) {
            ProgressLoadingHelper.getInstance().observeLoading(requireContext(), viewModel, this)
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

    /**
     * DialogBuilder.dialog is a shared static dialog; it is dismissed and cleared only when
     * DialogBuilder.isCancelable is set, so a non-cancelable one outlives this fragment's stop.
     */
    override fun onStop() {
        super.onStop()
        hideLoading()
        if (DialogBuilder.isCancelable) {
            DialogBuilder.dialog?.dismiss()
            DialogBuilder.dialog = null
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container can be looked up only once the dialog is shown, so behavior setup
        // waits for the show listener.
        dialog.setOnShowListener { di ->
            setupBottomSheet(this@BaseDialogFragment, di as BottomSheetDialog)
        }
        return dialog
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


    fun expand() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun collapse() {
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private companion object {
        fun setupBottomSheet(fragment: BaseDialogFragment, di: BottomSheetDialog) {
            val bottomSheet =
                di.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            fragment.behavior = behavior
            fragment.behavior.skipCollapsed = fragment.skipCollapsed
            fragment.behavior.isDraggable = fragment.isDraggable
            // With the sheet hideable and skipCollapsed true by default, dragging it down hides it
            // instead of stopping at the collapsed height.
            fragment.behavior.isHideable = true

            // Full-screen sheets get the whole parent height when toolbarOverlapping is set and
            // otherwise the screen height minus the action bar; other sheets keep their layout
            // height, and every sheet starts expanded.
            if (fragment.isFullScreen) {
                if (fragment.toolbarOverlapping) {
                    val p = bottomSheet.layoutParams
                    p.height = ViewGroup.LayoutParams.MATCH_PARENT
                    bottomSheet.layoutParams = p
                } else {
                    // leave room for the action bar above the sheet
                    val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                    // Example: on a 2000 px screen with an actionBarSize of 168 px the sheet is
                    // 1832 px high; if the theme lacks the attribute, getDimension returns 0 and
                    // the sheet fills the screen height.
                    val typedArray = fragment.requireContext().theme.obtainStyledAttributes(intArrayOf(
                        android.R.attr.actionBarSize))
                    val actionBarSize = typedArray.getDimension(0, 0f).toInt()
                    typedArray.recycle()
                    val p = bottomSheet.layoutParams
                    p?.height = screenHeight - actionBarSize
                    bottomSheet.layoutParams = p
                }
                fragment.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }else {
                fragment.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
