/*
 * View models expose progress, processing or idle, as observable LiveData.
 */
package get.dukan.grocerydelivery.app.presentation.view.base

import androidx.lifecycle.LiveData

interface IBaseViewModel {
    fun getProgress(): LiveData<Progress>

    enum class Progress{
        PROCESSING,
        IDLE;

    }
}
