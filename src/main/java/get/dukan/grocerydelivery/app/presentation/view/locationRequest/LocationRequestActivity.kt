/*
 * Hosts the location request screen by inflating its layout binding and padding the root so
 * content sits clear of the status and navigation bars. The padding is applied again on each
 * insets dispatch.
 */
package get.dukan.grocerydelivery.app.presentation.view.locationRequest

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import get.dukan.grocerydelivery.app.databinding.ActivityLocationRequestBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseActivity

class LocationRequestActivity : BaseActivity() {

    private lateinit var binding: ActivityLocationRequestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationRequestBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // Pad the root view by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returning the insets unconsumed lets child views still receive them after the root
            // has taken its padding.
            insets
        }
    }
}
