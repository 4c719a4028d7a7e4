/*
 * One callback object serves two roles, chosen by the action code given at construction. Action 0
 * navigates the multi-info fragment along the NavDirections it receives. Any other code treats the
 * argument as a tapped ButtonInfo: it first logs the tap with the fragment's navigation metadata,
 * then dispatches on the button action's ordinal to dial, finish the activity, hand content to the
 * view model, or show a not-available toast. Each path returns Unit, so the object fits a Kotlin
 * function-typed parameter.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpMultiInfo;

import android.widget.Toast;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.dallevik.core.enum_.orderHelp.OrderHelpContentType;
import com.dallevik.core.util.UtilsKt;

import get.dukan.grocerydelivery.app.domain.model.orderHelp.ButtonInfo;
import get.dukan.grocerydelivery.app.domain.model.orderHelp.NoContentModel;
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpContent;
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpContentModel;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class OrderHelpMultiInfoActionHandler implements Function1 {
    /**
     * Selects the branch in invoke: 0 means navigation, and every other value means button
     * handling, so the argument's runtime type must match the code.
     */
    public final int action;
    public final OrderHelpMultiInfoFragment fragment;

    public OrderHelpMultiInfoActionHandler(OrderHelpMultiInfoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        switch (action) {
            case 0:
                {
                    OrderHelpMultiInfoFragment fragment = this.fragment;
                    NavDirections directions = (NavDirections) o;
                    try {
                        // A navigation failure is logged rather than thrown, so the caller keeps
                        // running.
                        FragmentKt.findNavController(fragment).navigate(directions);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ButtonInfo info = (ButtonInfo) o;
                    OrderHelpMultiInfoFragment fragment = this.fragment;
                    OrderHelpMultiInfoFragmentArgs args = fragment.getNavArgs();
                    // The tap is logged before dispatching, so it is recorded even when it ends in
                    // the not-available toast.
                    OrderHelpBaseFragment.logButtonEvent(args.getOrderHelpMetaData(), info);
                    // 0: dial the contact number, 1: close the screen, 2: open the attached content
                    int ordinal = info.getButtonAction().ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                // Every ordinal other than 0, 1 and 2 reaches this toast, so a new
                                // button action falls back here until it gets its own branch.
                                Toast.makeText(fragment.requireContext(),
                                        fragment.requireContext()
                                        .getString(get.cari.bestfooddelivery.app.R.string.order_help_option_not_available),
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                OrderHelpMultiInfoViewModel value = fragment.getViewModel();
                                OrderHelpContent orderHelpContent = info.getOrderHelpContent();
                                OrderHelpContentModel content;
                                // When the content wrapper or its inner content is missing, a
                                // NoContentModel is used instead, so navigateToContent never
                                // receives null content.
                                if (orderHelpContent == null || (content = orderHelpContent.getContent()) == null) {
                                    content = new NoContentModel();
                                }
                                OrderHelpContent typeContent = info.getOrderHelpContent();
                                OrderHelpContentType type;
                                // The type is read separately from the content, so either one can
                                // fall back on its own; a missing type becomes UNKNOWN.
                                if (typeContent == null || (type = typeContent.getType()) == null) {
                                    type = OrderHelpContentType.UNKNOWN;
                                }
                                OrderHelpBaseViewModel.Companion.navigateToContent(value, content, type,
                                        args.getOrderHelpMetaData());
                            }
                        } else {
                            fragment.requireActivity().finish();
                        }
                    } else {
                        String contactNumber = info.getContactNumber();
                        // With no contact number, the tap does nothing beyond the logging above.
                        if (contactNumber != null) {
                            UtilsKt.dialPhone(fragment.requireContext(), contactNumber);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
