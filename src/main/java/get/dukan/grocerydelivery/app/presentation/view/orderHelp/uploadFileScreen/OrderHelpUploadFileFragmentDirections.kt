/*
 * Holds no navigation actions, since the empty companion offers nothing to call.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.uploadFileScreen

class OrderHelpUploadFileFragmentDirections private constructor() {
    companion object
}
