/*
 * Declares an empty directions class whose companion object defines no navigation actions.
 */
package get.dukan.grocerydelivery.app.presentation.view

class InfoItemLineDialogFragmentDirections{
    companion object
}
