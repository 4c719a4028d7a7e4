package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes no view fields; callers can reach nothing inside through it.
 */
public final class FragmentMarketRatingDialogBinding implements ViewBinding {
}
