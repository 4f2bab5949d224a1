/*
 * Holds purchase state in LiveData for the purchase logic to observe. Subclasses perform the
 * product and subscription requests and publish results through updateStatus, which wraps the
 * assignment in MainThreadKit.runOnMainThread.
 */
package com.cs.bd.jaltanor.func.purchase.base

import android.app.Application
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.purchase.callback.ProductFilter
import app.purchase.callback.PurchaseState
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct
import com.cs.bd.jaltanor.util.kit.MainThreadKit

abstract class BasePurchaseViewModel (application: Application) : AndroidViewModel(application) {

    /**
     * Starts at LoadingState, so an observer added before any request first receives LoadingState.
     */
    val statusLiveData = MutableLiveData<PurchaseState>(PurchaseState.LoadingState)

    abstract fun requestSubscribe(
        activity: AppCompatActivity,
        account: String,
        statisticSceneID: String,
        product: PurchaseProduct
    )
    abstract fun requestProducts(
        activity: AppCompatActivity,
        account: String,
        timeoutDuration: Long?,
        productFilter: ProductFilter?
    )

    @CallSuper
    open fun resetStatus() {
        // Overrides must call super so the state returns to LoadingState.
        updateStatus(PurchaseState.LoadingState)
    }

    fun updateStatus(newStatus: PurchaseState) {
        MainThreadKit.runOnMainThread {
            statusLiveData.value = newStatus
        }
    }
}
