/*
 * Sealed Parcelable base for help content; its subclasses get their parcel code from @Parcelize.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcelable


sealed class OrderHelpContentModel : Parcelable
