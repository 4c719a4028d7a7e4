/*
 * Declares a view model with no members of its own; it passes its repository and resources to
 * BaseViewModel, typed Any.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.compensationRequestPlaced

import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel

import data.Repository

import util.ResourceProvider

class CompensationRequestPlacedViewModel(
    repository: Repository,
    resources: ResourceProvider
) : BaseViewModel<Any>(repository, resources)
