package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
sealed class OrderHelpContentModel : Parcelable
