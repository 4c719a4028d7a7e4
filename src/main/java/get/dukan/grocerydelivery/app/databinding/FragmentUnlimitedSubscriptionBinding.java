package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * declares no fields; no view of the subscription layout is reached through it
 */
public final class FragmentUnlimitedSubscriptionBinding implements ViewBinding {
}
