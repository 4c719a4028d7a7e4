package get.dukan.grocerydelivery.app.presentation.view.auth.countdown

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import app.presentation.click.ViewClickDispatcher
import androidx.viewbinding.ViewBindings
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentCountDownDialogBinding
import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView
import ir.zaldano.easycountdowntimer.CountDownInterface
import ir.zaldano.easycountdowntimer.EasyCountDownTextview
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows how much of the one-hour window after navArgs.timestamp remains, and closes itself when
 * that window runs out.
 */
internal class CountDownDialogFragment : DialogFragment() {
    private lateinit var binding: FragmentCountDownDialogBinding
    private val viewModel: CountDownViewModel by viewModel()
    private val navArgs by navArgs<CountDownDialogFragmentArgs>()


    /**
     * Fails with a NullPointerException naming the first missing view; descriptionTextView must
     * exist in the layout even though the binding does not keep it.
     */
    public override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.fragment_count_down_dialog, container, false)
        val descriptionTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.descriptionTextView)
        if (descriptionTextView != null) {
            val easyCountDownTextview =
                    ViewBindings.findChildViewById<EasyCountDownTextview>(view, R.id.easyCountDownTextview)
            if (easyCountDownTextview != null) {
                val okButton = ViewBindings.findChildViewById<CustomButtonView>(view, R.id.okButton)
                if (okButton != null) {
                    // The layout root must be a CardView for this cast to succeed.
                    binding = FragmentCountDownDialogBinding(view as CardView, descriptionTextView, easyCountDownTextview, okButton)
                    return view
                } else {
                    val id = R.id.okButton
                    throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                    )
                }
            } else {
                val id = R.id.easyCountDownTextview
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
            }
        } else {
            val id = R.id.descriptionTextView
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }
    }

    public override fun onDismiss(dialogInterface: DialogInterface) {
        // Stops the running countdown timer
        binding.easyCountDownTextview.stopTimer()
        super.onDismiss(dialogInterface)
    }

    public override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.okButton.setOnClickListener(ViewClickDispatcher(this, 3))
        val typeface = ResourcesCompat.getFont(requireContext(), R.font.font_medium)
        binding.easyCountDownTextview.setTypeFace(typeface)
        // The countdown ends one hour after the timestamp passed in the arguments
        val timestamp = navArgs.timestamp + 3600000L
        val currentTimeMillis = System.currentTimeMillis()
        // Accessing the view model creates it
        viewModel
        // If an hour or more has passed since the timestamp, there is nothing to count, so the
        // dialog closes at once; this also keeps remainingMillis positive below.
        if (currentTimeMillis - navArgs.timestamp >= 3600000L) {
            dismiss()
            return
        }
        val remainingMillis = timestamp - currentTimeMillis
        // For example, 1,425,000 ms left gives 1425 s total, which is 45 s, 23 min and 0 h.
        val totalSeconds = remainingMillis / 1000
        val minutesPerHour = 60
        val seconds = (totalSeconds % 60).toInt()
        val minutes = (((remainingMillis / 60) / 1000) % minutesPerHour).toInt()
        // Days are dropped by the modulo; with at most one hour left, hours is 0 or 1.
        val hours = (remainingMillis / 3600000L % 24).toInt()
        binding.easyCountDownTextview.setTime(0, hours, minutes, seconds)
        binding.easyCountDownTextview.startTimer()
        binding.easyCountDownTextview.setOnTick(object : CountDownInterface {
            // Ticks need no handling; only the finish closes the dialog.
            public override fun onTick(timeRemaining: Long) {
            }

            public override fun onFinish() {
                dismissAllowingStateLoss()
            }
        })
    }
}
