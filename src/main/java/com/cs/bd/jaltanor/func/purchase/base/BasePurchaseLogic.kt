/*
 * Declares no members, so subclasses get BaseCoreStatisticLogic's purchase flow and statistics
 * reporting unchanged.
 */
package com.cs.bd.jaltanor.func.purchase.base

import androidx.appcompat.app.AppCompatActivity
import app.purchase.callback.PurchaseController

abstract class BasePurchaseLogic(
    hostActivity: AppCompatActivity,
    purchaseView: PurchaseController
) : BaseCoreStatisticLogic(hostActivity, purchaseView){
}
