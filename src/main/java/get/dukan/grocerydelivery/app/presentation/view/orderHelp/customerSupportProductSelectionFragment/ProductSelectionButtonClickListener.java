/*
 * Handles the buttons on the customer-support product selection screen. caseIndex 0 navigates
 * back; any other index runs the action configured for the screen's content button. For the
 * navigate action it builds a request from the items adapter: each product in SELECTED or
 * PARTIALLY_SELECTED state becomes one OrderHelpCustomerSupportRequestProduct holding its order
 * product id, variant id and the ids of its selected options. That list goes to navigateToContent
 * along with the content, type, metadata and request type.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment;

import android.view.View;
import android.widget.Toast;

import androidx.navigation.fragment.FragmentKt;

import com.dallevik.core.enum_.orderHelp.OrderHelpContentType;
import com.dallevik.core.util.UtilsKt;

import get.cari.bestfooddelivery.app.R;
import get.dukan.grocerydelivery.app.domain.model.orderHelp.ButtonInfo;
import get.dukan.grocerydelivery.app.domain.model.orderHelp.NoContentModel;
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpContent;
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpContentModel;
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCustomerSupportRequestProduct;
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData;
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProduct;
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProductOption;
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProductSelectionState;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import timber.log.Timber;

public final class ProductSelectionButtonClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final CustomerSupportProductSelectionFragment fragment;

    public ProductSelectionButtonClickListener(CustomerSupportProductSelectionFragment customerSupportProductSelectionFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = customerSupportProductSelectionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // These are declared up front because they are assigned inside the null-check conditions
        // further down.
        OrderHelpContentModel contentModel;
        OrderHelpContentType orderHelpContentType;
        ArrayList<OrderHelpCustomerSupportRequestProduct> requestProducts;
        CustomerSupportProductSelectionFragment customerSupportProductSelectionFragment = this.fragment;
        switch (this.caseIndex) {
            case 0:
                try {
                    // findNavController throws IllegalStateException when the fragment has no
                    // NavController. Catching and logging here keeps a back tap from crashing the
                    // app.
                    FragmentKt.findNavController(customerSupportProductSelectionFragment).navigateUp();
                    return;
                } catch (Exception e) {
                    Timber.Forest.e(e);
                    return;
                }
            default:
                // The button comes from the navigation args, so this branch depends on the args
                // always carrying content with a button.
                ButtonInfo button = customerSupportProductSelectionFragment.getNavArgs().getContent().getButton();
                OrderHelpBaseFragment.logButtonEvent(customerSupportProductSelectionFragment.getNavArgs().getOrderHelpMetaData(), button);
                // This uses the same ordinal mapping as the delayed-order screen: 0 dials, 1
                // finishes, 2 navigates, anything else shows a toast.
                int ordinal = button.getButtonAction().ordinal();
                if (ordinal == 0) {
                    String contactNumber = button.getContactNumber();
                    if (contactNumber != null) {
                        UtilsKt.dialPhone(customerSupportProductSelectionFragment.requireContext(), contactNumber);
                        return;
                    }
                    return;
                } else if (ordinal == 1) {
                    customerSupportProductSelectionFragment.requireActivity().finish();
                    return;
                } else if (ordinal != 2) {
                    Toast.makeText(customerSupportProductSelectionFragment.requireContext(), customerSupportProductSelectionFragment.requireContext().getString(R.string.order_help_option_not_available), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    CustomerSupportProductSelectionViewModel customerSupportProductSelectionViewModel = customerSupportProductSelectionFragment.getViewModel();
                    OrderHelpContent orderHelpContent = button.getOrderHelpContent();
                    // The fallback covers both a null content object and a null model inside it.
                    if (orderHelpContent == null || (contentModel = orderHelpContent.getContent()) == null) {
                        contentModel = new NoContentModel();
                    }
                    OrderHelpContent typeContent = button.getOrderHelpContent();
                    // The type falls back to UNKNOWN in the same two null cases.
                    if (typeContent == null || (orderHelpContentType = typeContent.getType()) == null) {
                        orderHelpContentType = OrderHelpContentType.UNKNOWN;
                    }
                    OrderHelpMetaData orderHelpMetaData = customerSupportProductSelectionFragment.getNavArgs().getOrderHelpMetaData();
                    CustomerSupportProductSelectionItemsAdapter customerSupportProductSelectionItemsAdapter = customerSupportProductSelectionFragment.getItemsAdapter();
                    // Without an adapter, null is passed downstream rather than an empty list, and
                    // receivers may treat those two differently.
                    if (customerSupportProductSelectionItemsAdapter != null) {
                        requestProducts = new ArrayList();
                        Iterable<OrderHelpProduct> products = customerSupportProductSelectionItemsAdapter.getItems();
                        ArrayList selectedProducts = new ArrayList();
                        for (OrderHelpProduct orderHelpProduct : products) {
                            // UNSELECTED products are skipped. For example, items in the states
                            // SELECTED, UNSELECTED and PARTIALLY_SELECTED produce two request
                            // entries, in adapter order.
                            if (orderHelpProduct.getSelectionState() == OrderHelpProductSelectionState.SELECTED || orderHelpProduct.getSelectionState() == OrderHelpProductSelectionState.PARTIALLY_SELECTED) {
                                selectedProducts.add(orderHelpProduct);
                            }
                        }
                        Iterator it = selectedProducts.iterator();
                        while (it.hasNext()) {
                            OrderHelpProduct selectedProduct = (OrderHelpProduct) it.next();
                            String orderProductId = selectedProduct.getOrderProductId();
                            String variantId = selectedProduct.getVariantId();
                            Iterable<OrderHelpProductOption> options = selectedProduct.getOptions();
                            ArrayList selectedOptions = new ArrayList();
                            // Only options flagged as selected count. A selected product with no
                            // selected options still produces an entry, with an empty id list.
                            for (OrderHelpProductOption orderHelpProductOption : options) {
                                if (orderHelpProductOption.isSelected()) {
                                    selectedOptions.add(orderHelpProductOption);
                                }
                            }
                            ArrayList optionIds = new ArrayList();
                            Iterator optionIterator = selectedOptions.iterator();
                            while (optionIterator.hasNext()) {
                                optionIds.add(((OrderHelpProductOption) optionIterator.next()).getId());
                            }
                            requestProducts.add(new OrderHelpCustomerSupportRequestProduct(orderProductId, variantId, optionIds));
                        }
                    } else {
                        requestProducts = null;
                    }
                    // The two nulls fill positional parameters this screen does not supply; the
                    // request type comes from the nav args.
                    OrderHelpBaseViewModel.Companion.navigateToContent(customerSupportProductSelectionViewModel, contentModel, orderHelpContentType, orderHelpMetaData, null, customerSupportProductSelectionFragment.getNavArgs().getContent().getCustomerSupportRequestType(), null, requestProducts);
                    return;
                }
        }
    }
}
