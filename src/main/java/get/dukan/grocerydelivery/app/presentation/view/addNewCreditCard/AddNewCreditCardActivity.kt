/*
 * Activity that hosts the add-card screen: it inflates the coordinator layout, builds the view
 * binding by hand and pads the root so its content clears the system bars.
 */
package get.dukan.grocerydelivery.app.presentation.view.addNewCreditCard

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ActivityAddNewCreditCardBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseActivity

class AddNewCreditCardActivity : BaseActivity() {

    lateinit var binding: ActivityAddNewCreditCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_add_new_credit_card, null, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val layout = view as CoordinatorLayout
        // The same coordinator layout is passed as both the root and the rootView of the binding.
        binding = ActivityAddNewCreditCardBinding(layout, layout)
        setContentView(layout)

        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Each side's padding equals that system bar's inset, e.g. a 63px status bar gives
            // 63px of top padding.
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }
    }
}
