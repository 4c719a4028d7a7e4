package get.dukan.grocerydelivery.app.presentation.view.products

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module

val productsModule = module {

    // Every dependency is looked up by its named qualifier. That name, not the parameter name,
    // must match a registered definition, or creating the view model fails.
    viewModel {
        ProductsViewModel(
            app = get(qualifier = qualifier(name = "app")),
            recommendedProductsUseCase = get(qualifier = qualifier(name = "recommended_products_use_case")),
            bestSellingProductsUseCase = get(qualifier = qualifier(name = "best_selling_products_use_case")),
            productsSearchUseCase = get(qualifier = qualifier(name = "products_search_use_case")),
            getProductDetailsUseCase = get(qualifier = qualifier(name = "get_product_details_use_case")),
            checkCouponAvailableUseCase = get(qualifier = qualifier(name = "check_coupon_available_use_case")),
            checkCouponAvailableByUserIdentifierUseCase = get(qualifier = qualifier(name = "check_coupon_available_by_phone_use_case")),
            mockScanCatalogUseCase = get(qualifier = qualifier(name = "mock_scan_catalog_use_case")),
            customerType = get(qualifier = qualifier(name = "customer_type")),
        )
    }
}
