/*
 * Handles clicks for many different list rows (order help, promo codes, subscription plans and
 * reasons, wallet history) through one View.OnClickListener. The caseIndex set at construction
 * picks a branch, and first and second hold the two objects that branch needs; their runtime types
 * must match the casts in that branch or onClick throws ClassCastException. Most branches pass a
 * model to a callback held by an adapter. Case 0 toggles a product row's expansion, cases 8 and 9
 * move the single selection an adapter holds, and case 3 runs a delayed-order fragment's button
 * action.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Toast;

import com.dallevik.core.enum_.orderHelp.OrderHelpContentType;
import com.dallevik.core.util.UtilsKt;
import com.dallevik.core.util.ViewExtensionKt;

import get.cari.bestfooddelivery.app.R;
import get.dukan.grocerydelivery.app.databinding.ItemOrderHelpProductBinding;
import get.dukan.grocerydelivery.app.domain.model.orderHelp.ButtonInfo;
import get.dukan.grocerydelivery.app.domain.model.orderHelp.ContactInfo;
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportOptionInfo;
import get.dukan.grocerydelivery.app.domain.model.orderHelp.MultiInfoItem;
import get.dukan.grocerydelivery.app.domain.model.orderHelp.NoContentModel;
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpContent;
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpContentModel;
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpOption;
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProduct;
import get.dukan.grocerydelivery.app.domain.model.promotion.Promotion;
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedCancellationReason;
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedPlan;
import get.dukan.grocerydelivery.app.domain.model.wallet.WalletHistory;
import get.dukan.grocerydelivery.app.domain.model.wallet.WalletOrder;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCallUs.OrderHelpCallUsAdapter;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCustomerSupport.OrderHelpCustomerSupportItemAdapter;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpDelayedOrder.OrderHelpDelayedOrderFragment;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpDelayedOrder.OrderHelpOrderDelayedViewModel;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpMultiInfo.OrderHelpMultiInfoAdapter;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpUseCase.OrderHelpOptionUseCaseAdapter;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.uploadFileScreen.OrderHelpUploadFileItemsAdapter;
import get.dukan.grocerydelivery.app.presentation.view.promoCode.PromoCodeAdapter;
import get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscriptionReason.UnlimitedCancellationReasonsAdapter;
import get.dukan.grocerydelivery.app.presentation.view.unlimited.plans.UnlimitedPlansAdapter;
import get.dukan.grocerydelivery.app.presentation.view.wallet.TransactionsAdapter;

public final class OrderHelpItemClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; it never changes after construction, so one listener always
     * performs one kind of click.
     */
    public final int caseIndex;
    /**
     * For most branches this is the adapter or fragment that owns the callback; in case 9 and the
     * default branch it is the model instead.
     */
    public final Object first;
    /**
     * The partner of first; in case 9 and the default branch it is the adapter, the reverse of the
     * other branches.
     */
    public final Object second;

    public OrderHelpItemClickListener(int caseIndex, Object first, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object secondObj = this.second;
        Object firstObj = this.first;
        switch (this.caseIndex) {
            case 0:
                OrderHelpProduct product = (OrderHelpProduct) firstObj;
                CustomerSupportProductSelectionItemsAdapter.OrderHelpProductItemsHolder holder = (CustomerSupportProductSelectionItemsAdapter.OrderHelpProductItemsHolder) secondObj;
                // The model flag is read before it is flipped below, so an unselected product
                // expands on this click and a selected one collapses.
                if (!product.isViewSelected()) {
                    ItemOrderHelpProductBinding itemOrderHelpProductBinding = holder.getBinding();
                    itemOrderHelpProductBinding.expandableContent.setVisibility(View.VISIBLE);
                    // Expanded rows get a primary-colour arrow tint and a surface_20 background;
                    // collapsed rows go back to a surface_90 tint and a white background.
                    itemOrderHelpProductBinding.ivExpand.setImageTintList(ColorStateList.valueOf(itemOrderHelpProductBinding.getRoot().getContext().getColor(R.color.colorPrimary)));
                    itemOrderHelpProductBinding.itemContainer.setBackgroundColor(itemOrderHelpProductBinding.getRoot().getContext().getColor(R.color.surface_20));
                } else {
                    ViewExtensionKt.gone(holder.getBinding().expandableContent);
                    holder.getBinding().ivExpand.setImageTintList(ColorStateList.valueOf(holder.getBinding().getRoot().getContext().getColor(R.color.surface_90)));
                    holder.getBinding().itemContainer.setBackgroundColor(holder.getBinding().getRoot().getContext().getColor(R.color.white));
                }
                // Flipping the flag only after the views are updated keeps the model and the
                // visible state matched for the next click.
                product.setViewSelected(!product.isViewSelected());
                // The view's selected state is toggled on its own and is not derived from the
                // product flag, so the two can drift apart if either is set elsewhere.
                view.setSelected(!view.isSelected());
                return;
            case 1:
                OrderHelpCallUsAdapter callUsAdapter = (OrderHelpCallUsAdapter) firstObj;
                ContactInfo contactInfo = (ContactInfo) secondObj;
                // Only the contact number string reaches the callback, not the whole ContactInfo.
                callUsAdapter.getCallback().invoke(contactInfo.getContactNumber());
                return;
            case 2:
                OrderHelpCustomerSupportItemAdapter supportItemAdapter = (OrderHelpCustomerSupportItemAdapter) firstObj;
                CustomerSupportOptionInfo itemData = (CustomerSupportOptionInfo) secondObj;
                supportItemAdapter.getListener().invoke(itemData);
                return;
            case 3:
                OrderHelpDelayedOrderFragment delayedOrderFragment = (OrderHelpDelayedOrderFragment) firstObj;
                ButtonInfo buttonInfo = (ButtonInfo) secondObj;
                // The press is logged before any action runs, so it is recorded even when the
                // action turns out to be unavailable.
                OrderHelpBaseFragment.logButtonEvent(delayedOrderFragment.getArgs().getOrderHelpMetaData(), buttonInfo);
                // Actions are chosen by enum ordinal: 0 dials, 1 closes the activity, 2 navigates
                // to content, and any other value shows a toast. Reordering the enum constants
                // would change which action runs.
                int ordinal = buttonInfo.getButtonAction().ordinal();
                if (ordinal == 0) {
                    String contactNumber = buttonInfo.getContactNumber();
                    // With no contact number the click does nothing and shows no feedback.
                    if (contactNumber != null) {
                        UtilsKt.dialPhone(delayedOrderFragment.requireContext(), contactNumber);
                        return;
                    }
                    return;
                } else if (ordinal == 1) {
                    delayedOrderFragment.requireActivity().finish();
                    return;
                } else if (ordinal != 2) {
                    Toast.makeText(delayedOrderFragment.requireContext(), delayedOrderFragment.requireContext().getString(R.string.order_help_option_not_available), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    OrderHelpOrderDelayedViewModel viewModel = delayedOrderFragment.getViewModel();
                    OrderHelpContent orderHelpContent = buttonInfo.getOrderHelpContent();
                    // A missing content object or content model falls back to NoContentModel, so
                    // navigation still receives a non-null model.
                    OrderHelpContentModel contentModel = orderHelpContent != null ? orderHelpContent.getContent() : null;
                    if (contentModel == null) {
                        contentModel = new NoContentModel();
                    }
                    OrderHelpContent typeContent = buttonInfo.getOrderHelpContent();
                    // A missing type falls back to UNKNOWN. For example, a button with no
                    // orderHelpContent at all navigates with NoContentModel and UNKNOWN.
                    OrderHelpContentType type = typeContent != null ? typeContent.getType() : null;
                    if (type == null) {
                        type = OrderHelpContentType.UNKNOWN;
                    }
                    OrderHelpBaseViewModel.Companion.navigateToContent(viewModel, contentModel, type, delayedOrderFragment.getArgs().getOrderHelpMetaData());
                    return;
                }
            case 4:
                OrderHelpMultiInfoAdapter multiInfoAdapter = (OrderHelpMultiInfoAdapter) firstObj;
                MultiInfoItem info = (MultiInfoItem) secondObj;
                multiInfoAdapter.getCallback().invoke(info.getButton());
                return;
            case 5:
                OrderHelpOptionUseCaseAdapter useCaseAdapter = (OrderHelpOptionUseCaseAdapter) firstObj;
                OrderHelpOption option = (OrderHelpOption) secondObj;
                useCaseAdapter.getOnOptionSelected().invoke(option);
                return;
            case 6:
                OrderHelpUploadFileItemsAdapter uploadAdapter = (OrderHelpUploadFileItemsAdapter) firstObj;
                OrderHelpUploadFileItemsAdapter.UploadItem item = (OrderHelpUploadFileItemsAdapter.UploadItem) secondObj;
                // The delete handler receives the item's id and name as two separate arguments.
                uploadAdapter.getDeleteHandler().invoke(item.getId(), item.getItemName());
                return;
            case 7:
                PromoCodeAdapter promoCodeAdapter = (PromoCodeAdapter) firstObj;
                Promotion promotion = (Promotion) secondObj;
                promoCodeAdapter.getCallback().invoke(promotion);
                return;
            case 8:
                UnlimitedCancellationReasonsAdapter reasonsAdapter = (UnlimitedCancellationReasonsAdapter) firstObj;
                UnlimitedCancellationReason cancellationReason = (UnlimitedCancellationReason) secondObj;
                // The branch acts only when nothing is selected yet or a different id is tapped.
                // Tapping the reason that is already selected does nothing, so a reason cannot be
                // deselected this way.
                if (reasonsAdapter.getSelectedReason() == null || cancellationReason.getId() != reasonsAdapter.getSelectedReason().getId()) {
                    UnlimitedCancellationReason reasonToClear = reasonsAdapter.getSelectedReason();
                    if (reasonToClear != null) {
                        // The previous reason's additional info is cleared, so text entered for it
                        // is dropped when the user switches to another reason.
                        reasonToClear.setAdditionalInfo("");
                    }
                    UnlimitedCancellationReason reasonToDeselect = reasonsAdapter.getSelectedReason();
                    if (reasonToDeselect != null) {
                        reasonToDeselect.setSelected(false);
                    }
                    reasonsAdapter.setSelectedReason(cancellationReason);
                    cancellationReason.setSelected(true);
                    // The listener is called with the reason that was just stored, which is the
                    // tapped reason.
                    reasonsAdapter.getListener().invoke(reasonsAdapter.getSelectedReason());
                    // A full data-set refresh rebinds every row, so both the old and the new
                    // reason redraw with their updated selected flags.
                    reasonsAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 9:
                UnlimitedPlan plan = (UnlimitedPlan) firstObj;
                UnlimitedPlansAdapter plansAdapter = (UnlimitedPlansAdapter) secondObj;
                UnlimitedPlan selectedPlan = plansAdapter.getSelectedPlan();
                // This follows the same selection rule as case 8: re-tapping the current plan is
                // ignored. Unlike case 8, no listener is notified here; only the plan flags and
                // the adapter's selectedPlan change.
                if (selectedPlan == null || plan.getId() != selectedPlan.getId()) {
                    UnlimitedPlan previousPlan = plansAdapter.getSelectedPlan();
                    if (previousPlan != null) {
                        previousPlan.setSelected(false);
                    }
                    plan.setSelected(true);
                    plansAdapter.setSelectedPlan(plan);
                    plansAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                // The default branch handles caseIndex 10 and any other value not listed above.
                WalletHistory history = (WalletHistory) firstObj;
                TransactionsAdapter transactionsAdapter = (TransactionsAdapter) secondObj;
                WalletOrder order = history.getOrder();
                // Only history entries that have an order trigger the listener. The whole history
                // entry is passed, not just the order.
                if (order != null) {
                    transactionsAdapter.getListener().addressClick(history);
                }
                return;
        }
    }
}
