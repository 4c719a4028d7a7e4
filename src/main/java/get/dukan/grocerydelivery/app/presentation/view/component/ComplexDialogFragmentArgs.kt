/*
 * Navigation arguments carrying one required complexDialogType, with conversions to and from
 * Bundle and SavedStateHandle. Writing stores the value as Parcelable when the type implements it,
 * otherwise as Serializable, and rejects any other type. Reading requires the key to be present
 * and its value non-null, throwing IllegalArgumentException otherwise. The key string
 * "complexDialogType" must match across all four methods.
 */
package get.dukan.grocerydelivery.app.presentation.view.component

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

data class ComplexDialogFragmentArgs(
  val complexDialogType: ComplexDialogType
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first; a Java enum is Serializable, so an enum type that is not
    // Parcelable lands in the second branch.
    if (Parcelable::class.java.isAssignableFrom(ComplexDialogType::class.java)) {
      result.putParcelable("complexDialogType", this.complexDialogType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ComplexDialogType::class.java)) {
      result.putSerializable("complexDialogType", this.complexDialogType as Serializable)
    } else {
      throw UnsupportedOperationException(ComplexDialogType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * The same branch order is used here as in toBundle, so both forms store the value the same way.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ComplexDialogType::class.java)) {
      result.set("complexDialogType", this.complexDialogType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ComplexDialogType::class.java)) {
      result.set("complexDialogType", this.complexDialogType as Serializable)
    } else {
      throw UnsupportedOperationException(ComplexDialogType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ComplexDialogFragmentArgs {
      // Setting the class loader lets the bundle unmarshal app-defined Parcelable classes that the
      // framework loader cannot see.
      bundle.setClassLoader(ComplexDialogFragmentArgs::class.java.classLoader)
      val __complexDialogType : ComplexDialogType?
      if (bundle.containsKey("complexDialogType")) {
        if (Parcelable::class.java.isAssignableFrom(ComplexDialogType::class.java) ||
            Serializable::class.java.isAssignableFrom(ComplexDialogType::class.java)) {
          // A present key whose value is null passes the containsKey check, so it needs its own
          // null test. For example, putSerializable("complexDialogType", null) reaches the throw
          // below, while an empty Bundle reaches the missing-argument throw instead.
          __complexDialogType = bundle.get("complexDialogType") as ComplexDialogType?
          if (__complexDialogType == null) {
            throw IllegalArgumentException(
                "Argument \"complexDialogType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ComplexDialogType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"complexDialogType\" is missing and does not have an android:defaultValue")
      }
      return ComplexDialogFragmentArgs(__complexDialogType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ComplexDialogFragmentArgs {
      val __complexDialogType : ComplexDialogType?
      if (savedStateHandle.contains("complexDialogType")) {
        if (Parcelable::class.java.isAssignableFrom(ComplexDialogType::class.java) ||
            Serializable::class.java.isAssignableFrom(ComplexDialogType::class.java)) {
          __complexDialogType = savedStateHandle.get<Any>("complexDialogType") as ComplexDialogType?
          if (__complexDialogType == null) {
            throw IllegalArgumentException(
                "Argument \"complexDialogType\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(ComplexDialogType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"complexDialogType\" is missing and does not have an android:defaultValue")
      }
      return ComplexDialogFragmentArgs(__complexDialogType)
    }
  }
}
