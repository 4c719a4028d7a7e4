/*
 * Declares no navigation actions, so nothing leaves this screen through it.
 */
package get.dukan.grocerydelivery.app.presentation.view.integrations

class IntegrationsWebViewFragmentDirections private constructor() {
    companion object {
    }
}
