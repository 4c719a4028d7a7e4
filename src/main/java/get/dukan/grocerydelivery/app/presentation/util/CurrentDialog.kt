package get.dukan.grocerydelivery.app.presentation.util

import android.app.Dialog

/** The one dialog a screen is showing now, so a new one can dismiss and replace it. */
var currentDialog: Dialog? = null
