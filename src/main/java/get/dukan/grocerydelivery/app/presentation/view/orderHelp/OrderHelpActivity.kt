/*
 * Hosts the order help screens in an activity whose view-bound layout is padded by the system bar
 * insets, so content stays clear of the status and navigation bars.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import get.dukan.grocerydelivery.app.databinding.ActivityOrderHelpBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseActivity

class OrderHelpActivity : BaseActivity() {
    private lateinit var binding: ActivityOrderHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOrderHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set up edge-to-edge
        setUpEdgeToEdge()
    }

    // Set up edge-to-edge window insets
    private fun setUpEdgeToEdge() {
        // Each time insets are applied, the root gets the current system bar insets as padding.
        // The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
