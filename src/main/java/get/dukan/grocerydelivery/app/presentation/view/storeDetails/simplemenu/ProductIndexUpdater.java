/*
 * Receives product taps from the menu adapters, with the product, its section header position and
 * its adapter position, and turns the positions into row and column indexes stored on the product.
 * Variants 0 and 2 always navigate to product details and log the click. Variant 1 and the default
 * hand the product to the view model's click handling and log only when the product says its
 * details should open. Variants 0 and 1 compute a row for a single-column list, while variant 2
 * and the default split the index using the fragment's layout type as the column count.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu;

import get.dukan.grocerydelivery.app.domain.model.store.CartStore;
import get.dukan.grocerydelivery.app.domain.model.store.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ProductIndexUpdater implements Function3 {
    public final int variant;
    public final SimpleMenuFragment fragment;
    public final CartStore cartStore;

    public ProductIndexUpdater(SimpleMenuFragment simpleMenuFragment, CartStore cartStore, int variant) {
        this.variant = variant;
        this.fragment = simpleMenuFragment;
        this.cartStore = cartStore;
    }

    @Override
    public final Object invoke(Object productArg, Object sectionPositionArg, Object adapterPositionArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Product product = (Product) productArg;
                int sectionPosition = ((Integer) sectionPositionArg).intValue();
                Integer adapterPosition = (Integer) adapterPositionArg;
                SimpleMenuFragment fragment = this.fragment;
                // Row inside the section: adapter position minus the section header position.
                if (adapterPosition != null) {
                    // For example, a section header at position 4 and a tapped product at position
                    // 7 give row 2, the third product under that header.
                    product.setRowIndex((adapterPosition.intValue() - sectionPosition) - 1);
                }
                // When the adapter position is null, the row index is not updated, so navigation
                // and logging use whatever indexes the product already held.
                fragment.getViewModel().navigateToProductDetails(product.getId(), fragment.getNavArgs().isNoOrdersAllowed(), product.getMenuId(), product.getRowIndex(), product.getColumnIndex());
                SimpleMenuViewModel viewModel = fragment.getViewModel();
                int storeId = fragment.getNavArgs().getCurrentStore().getStoreId();
                String currencyCode = this.cartStore.getCurrencyCode();
                int layoutType = fragment.getLayoutType();
                viewModel.getClass();
                // logProductClick is static and receives the raw adapter position, which may be
                // null, along with the section position and layout type.
                SimpleMenuViewModel.logProductClick(product, storeId, currencyCode, sectionPosition, adapterPosition, layoutType);
                return unit;
            }
            case 1: {
                Product product = (Product) productArg;
                int sectionPosition = ((Integer) sectionPositionArg).intValue();
                Integer adapterPosition = (Integer) adapterPositionArg;
                // In this branch a null adapter position skips everything, including the view
                // model call and the logging.
                if (adapterPosition != null) {
                    product.setRowIndex((adapterPosition.intValue() - sectionPosition) - 1);
                    SimpleMenuFragment fragment = this.fragment;
                    fragment.getViewModel().onProductClick(product, fragment.getNavArgs().isNoOrdersAllowed());
                    // Logging follows the product's own check, so taps that do not open details
                    // are not logged as product clicks.
                    if (product.shouldOpenProductDetails()) {
                        SimpleMenuViewModel viewModel = fragment.getViewModel();
                        int storeId = fragment.getNavArgs().getCurrentStore().getStoreId();
                        String currencyCode = this.cartStore.getCurrencyCode();
                        int layoutType = fragment.getLayoutType();
                        viewModel.getClass();
                        SimpleMenuViewModel.logProductClick(product, storeId, currencyCode, sectionPosition, adapterPosition, layoutType);
                    }
                }
                return unit;
            }
            case 2: {
                Product product = (Product) productArg;
                int sectionPosition = ((Integer) sectionPositionArg).intValue();
                Integer adapterPosition = (Integer) adapterPositionArg;
                SimpleMenuFragment fragment = this.fragment;
                // Grid layout: split the index inside the section into row and column.
                if (adapterPosition != null) {
                    // With a layout type of 2, a header at 10 and a product at 15, the index in
                    // the section is 4, which gives row 2 and column 0.
                    product.setRowIndex(((adapterPosition.intValue() - sectionPosition) - 1) / fragment.getLayoutType());
                    product.setColumnIndex(((adapterPosition.intValue() - sectionPosition) - 1) % fragment.getLayoutType());
                }
                fragment.getViewModel().navigateToProductDetails(product.getId(), fragment.getNavArgs().isNoOrdersAllowed(), product.getMenuId(), product.getRowIndex(), product.getColumnIndex());
                SimpleMenuViewModel viewModel = fragment.getViewModel();
                int storeId = fragment.getNavArgs().getCurrentStore().getStoreId();
                String currencyCode = this.cartStore.getCurrencyCode();
                int layoutType = fragment.getLayoutType();
                viewModel.getClass();
                SimpleMenuViewModel.logProductClick(product, storeId, currencyCode, sectionPosition, adapterPosition, layoutType);
                return unit;
            }
            default: {
                Product product = (Product) productArg;
                int sectionPosition = ((Integer) sectionPositionArg).intValue();
                Integer adapterPosition = (Integer) adapterPositionArg;
                if (adapterPosition != null) {
                    // This is the same split as variant 2, but it is applied and acted on only
                    // when the adapter position is present.
                    int indexInSection = (adapterPosition.intValue() - sectionPosition) - 1;
                    SimpleMenuFragment fragment = this.fragment;
                    product.setRowIndex(indexInSection / fragment.getLayoutType());
                    product.setColumnIndex(((adapterPosition.intValue() - sectionPosition) - 1) % fragment.getLayoutType());
                    // The indexes are written to the product before onProductClick, so the view
                    // model receives the product with its updated grid position.
                    fragment.getViewModel().onProductClick(product, fragment.getNavArgs().isNoOrdersAllowed());
                    if (product.shouldOpenProductDetails()) {
                        SimpleMenuViewModel viewModel = fragment.getViewModel();
                        int storeId = fragment.getNavArgs().getCurrentStore().getStoreId();
                        String currencyCode = this.cartStore.getCurrencyCode();
                        int layoutType = fragment.getLayoutType();
                        viewModel.getClass();
                        SimpleMenuViewModel.logProductClick(product, storeId, currencyCode, sectionPosition, adapterPosition, layoutType);
                    }
                }
                return unit;
            }
        }
    }
}
