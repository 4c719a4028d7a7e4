/*
 * Adds nothing to BaseViewModel. It only fixes the type parameter to the fragment's navigation
 * arguments and passes the repository and resource provider up.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpItems

import navigation.OrderHelpItemsFragmentArgs

import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel

import data.Repository

import utils.ResourceProvider

class OrderHelpItemsViewModel(
    repository: Repository,
    resourceProvider: ResourceProvider,
):BaseViewModel<OrderHelpItemsFragmentArgs>(repository, resourceProvider){

}
