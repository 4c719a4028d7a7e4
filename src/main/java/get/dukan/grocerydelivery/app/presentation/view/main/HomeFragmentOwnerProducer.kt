/*
 * Returns the same fragment on every call, for use as an owner-producer lambda.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import androidx.fragment.app.Fragment

class HomeFragmentOwnerProducer(private val fragment: Fragment) :
        () -> Fragment {
    override fun invoke() = fragment
}
