/*
 * Marker interface with no members, implemented by AddNewCreditCardFragment.FragmentListener.
 */
package get.dukan.grocerydelivery.app.presentation.view.addNewCreditCard.mfUtil

interface OnAddNewMFCreditCardListener
