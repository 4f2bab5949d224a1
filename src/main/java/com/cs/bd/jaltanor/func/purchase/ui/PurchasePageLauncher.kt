/*
 * Decides what happens when a subscription entry point fires for a scene, and if allowed, opens
 * the matching purchase page. If PurchaseManager reports a purchase, CasePurchasedAction is posted
 * to the main thread. If the scene is disabled and ignoreBuying is false, an open or reject action
 * is posted instead. Otherwise AccountCenter is asked for user info, and the navigatePage lambda
 * goes with the callback. Given a user id, that lambda reads SceneConfig and StyleConfig, and
 * resolveActivityClass maps the style string to one of the listed activities before
 * AbsPurchaseActivity.launch starts it.
 */
package com.cs.bd.jaltanor.func.purchase.ui

import android.content.Context
import com.cs.bd.jaltanor.data.AccountCenter
import com.cs.bd.jaltanor.func.purchase.config.CasePurchasedAction
import com.cs.bd.jaltanor.func.purchase.config.CaseSceneDisableOpenAction
import com.cs.bd.jaltanor.func.purchase.config.CaseSceneDisableRejectAction
import com.cs.bd.jaltanor.func.purchase.config.CaseSceneEnableLoginCallback
import com.cs.bd.jaltanor.func.purchase.ui.base.AbsPurchaseActivity
import com.cs.bd.jaltanor.func.purchase.ui.base.BasePurchaseActivity
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import app.alliance.usage.CommonUtils
import app.abtest.config.SceneConfig
import app.abtest.config.StyleConfig
import app.subscribe.listener.CombinedListener
import app.subscribe.listener.ServiceLauncher
import domain.module.app.feature.purchase.navigation.config.PurchaseStyleConfig

object PurchasePageLauncher : ServiceLauncher {

    /**
     * Order matters: index i holds the activity for style number i + 1, so new styles must be
     * appended in sequence.
     */
    internal val purchaseStyleActivities = arrayListOf<Class<out BasePurchaseActivity>>(
        PurchaseStyle1Activity::class.java,
        PurchaseStyle2Activity::class.java,
        PurchaseStyle3Activity::class.java,
        PurchaseStyle4Activity::class.java,
        PurchaseStyle5Activity::class.java,
        PurchaseStyle6Activity::class.java,
        PurchaseStyle7Activity::class.java,
        PurchaseStyle8Activity::class.java,
        PurchaseStyle9Activity::class.java,
        PurchaseStyle10Activity::class.java,
        PurchaseStyle11Activity::class.java,
        PurchaseStyle12Activity::class.java,
    )

    /**
     * Turns a 1-based numeric style string into an activity class, falling back to style 1 for
     * anything unusable.
     */
    internal fun resolveActivityClass(pageStyle: String): Class<out AbsPurchaseActivity> {
        // For example, "3" gives index 2 and PurchaseStyle3Activity, while "" or non-numeric text
        // becomes 1 and gives index 0.
        val index = (pageStyle.toIntOrNull() ?: 1) - 1
        // "0" gives -1 and "13" gives 12, past lastIndex 11, so both take the style 1 fallback.
        if (index < 0 || index > purchaseStyleActivities.lastIndex) {
            return PurchaseStyle1Activity::class.java
        }
        return purchaseStyleActivities[index]
    }

    override fun start(context: Context, sceneId: String, ignoreBuying: Boolean, listener: CombinedListener) {
        // Runs only when the login callback invokes it with a user id, so config is read at that
        // moment. If the scene is not found, both payment types default to "2" and closeWhenCancel
        // is true, because null differs from "0".
        val navigatePage: (String) -> Unit = { userId ->
            CommonUtils.getEntranceName(sceneId)
            var pageStyle = SceneConfig.findScene(sceneId)?.customStyle.orEmpty().ifEmpty { "" }
            if (pageStyle !in PurchaseStyleConfig.purchaseStyles) {
                // A style outside PurchaseStyleConfig.purchaseStyles is blanked, so the page uses
                // the style 1 activity and StyleConfig alphas are looked up with "".
                pageStyle = ""
            }

            val paymentType = if (SceneConfig.findScene(sceneId)?.payMethod == "1") {
                "1"
            } else {
                "2"
            }
            val mainCloseOpacity = StyleConfig.getCloseAlpha(pageStyle)
            val mainPriceOpacity = StyleConfig.getPriceAlpha(pageStyle)
            val cancelPurchase = SceneConfig.findScene(sceneId)?.ifCancelClose != "0"

            CommonUtils.getEntranceName(sceneId)
            val reCall = if (SceneConfig.getShowStyle(sceneId) != "0") {
                // A show style of "0" means no retain page and sends "". Any other value is kept
                // only if it is listed in retainStyles.
                SceneConfig.getShowStyle(sceneId).let {
                    if (it in PurchaseStyleConfig.retainStyles) it else ""
                }
            } else {
                ""
            }
            val reCallType = if (SceneConfig.findScene(sceneId)?.retainMethod == "1") {
                "1"
            } else {
                "2"
            }
            val reCallCloseOpacity = StyleConfig.getSubCloseAlpha(reCall)
            val reCallPriceOpacity = StyleConfig.getSubPriceAlpha(reCall)

            CommonUtils.getEntranceName(sceneId)
            val mainPageLog = "[导航] - 订阅页面 :$mainCloseOpacity $mainPriceOpacity"

            val reCallLog = "[导航] - 挽留页面 :$reCallCloseOpacity $reCallPriceOpacity"

            AbsPurchaseActivity
                .launch(
                    context = context,
                    activityClass = resolveActivityClass(pageStyle),
                    account = userId,
                    sceneId = sceneId,
                    styleId = pageStyle,
                    paymentType = paymentType,
                    closeOpacity = mainCloseOpacity,
                    priceOpacity = mainPriceOpacity,
                    closeWhenCancel = cancelPurchase,
                    retainStyleId = reCall,
                    retainPaymentType = reCallType,
                    retainCloseOpacity = reCallCloseOpacity,
                    retainPriceOpacity = reCallPriceOpacity
                )
        }

        CommonUtils.getEntranceName(sceneId)
        // 已购买
        if (PurchaseManager.isPurchased()) {
            CommonUtils.getEntranceName(sceneId)
            // This check comes before the scene check, so a purchased user gets this action even
            // when ignoreBuying is true.
            MainThreadKit.runOnMainThread(CasePurchasedAction(listener))
            return
        }

        // 场景未开启
        if (!ignoreBuying && !SceneConfig.isSubscribeEnabled(sceneId)) {
            // Reached only when ignoreBuying is false and the scene is not enabled; ignoreBuying
            // true skips straight to the user info request.
            CommonUtils.getEntranceName(sceneId)
            // Scene ids "3", "5", "6" and "8" get the open action, and every other id gets the
            // reject action.
            when (sceneId) {
                "3", "5", "6", "8" -> MainThreadKit.runOnMainThread(CaseSceneDisableOpenAction(listener))
                else -> MainThreadKit.runOnMainThread(CaseSceneDisableRejectAction(listener))
            }
            return
        }

        // 获取用户ID后跳转订阅页
        CommonUtils.getEntranceName(sceneId)
        // The page is launched only if the callback calls navigatePage with the user id.
        AccountCenter.requestUserInfo(context, sceneId, CaseSceneEnableLoginCallback(sceneId, listener, navigatePage))
    }
}
