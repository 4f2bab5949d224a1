/*
 * Picks which demo guide type to feature for this launch and can show it in a popup dialog; it
 * also maps guide types to display names and statistics codes. showMatchedGuide chooses the type
 * from the install campaign on the first launch, or at random on later launches. It stores the
 * choice in StoreKit and in currentGuideType, then calls showGuideDialog when the remote switches
 * allow it. showGuideDialog and dismissGuide share guideDialog and guideShowing, and each show
 * first dismisses the earlier dialog, so at most one dialog is tracked.
 */
package app.demo.guide

import android.annotation.SuppressLint
import android.app.Activity
import app.config.remote.RemoteConfigManager
import app.constant.FunctionTypes
import com.cs.bd.jaltanor.AppConfig
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.bean.FunctionInfo
import com.cs.bd.jaltanor.func.demo.dialog.DemoGuideDialog
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.lxj.xpopup.core.PopupInfo

/**
 * The object keeps a dialog built from an Activity in a static field; dismissGuide clears that
 * reference.
 */
@SuppressLint("StaticFieldLeak")
object DemoGuideManager {
    var guideDialog: DemoGuideDialog? = null
    var guideShowing = false

    val defaultGuideType = FunctionTypes.GUIDE_TYPE_PHOTO_SING
    var currentGuideType = defaultGuideType

    fun showMatchedGuide(activity: Activity, demos: ArrayList<FunctionInfo>) {
        // Both switches read only the first remote config item, so a missing item or any value
        // other than "1" counts as off.
        val guideDialogEnable = RemoteConfigManager.demoGuideConfig.items.firstOrNull()?.let { it.masterSwitch == "1" } ?: false
        val guidePicDialogEnable = RemoteConfigManager.demoGuideConfig.items.firstOrNull()?.let { it.simpleFlowSwitch == "1" } ?: false
        val currentGuide = arrayListOf<Long>(
            FunctionTypes.GUIDE_TYPE_ANIMAL,
            FunctionTypes.GUIDE_TYPE_CARTOON,
            FunctionTypes.GUIDE_TYPE_YOUNG,
            FunctionTypes.GUIDE_TYPE_OLD,
            FunctionTypes.GUIDE_TYPE_PHOTO_SING,
            FunctionTypes.GUIDE_TYPE_HAIR,
        )
        // 切除上次引导
        val preGuide = StoreKit.getLong("key_demo_guide_previous_type")
        // Removing the previously stored type makes a random pick on later launches differ from
        // the last one. At most one entry is removed, so the list keeps at least five and random()
        // never sees an empty list.
        val hitPreGuide = currentGuide.firstOrNull { it == preGuide }
        if (hitPreGuide != null) {
            currentGuide.remove(hitPreGuide)
        }

        // 首次启动按 campaign 匹配引导，否则随机分配
        val guide = MainApplication.appLifecycleManager.launchCount.let {
            if (it == 1){
                val source = AppConfig.getUtmCampaign().lowercase()
                for (part in source.split("_")) {
                    // The first underscore-separated part that matches a keyword decides, and each
                    // unmatched part continues the loop. For example, "fb_old_v2" skips "fb" and
                    // returns the old type, while a campaign with no keyword falls through to the
                    // default.
                    return@let when(part) {
                        "move" -> FunctionTypes.GUIDE_TYPE_PHOTO_SING
                        "young" -> FunctionTypes.GUIDE_TYPE_YOUNG
                        "old" -> FunctionTypes.GUIDE_TYPE_OLD
                        "cart" -> FunctionTypes.GUIDE_TYPE_CARTOON
                        "hair" -> FunctionTypes.GUIDE_TYPE_HAIR
                        "animal" -> FunctionTypes.GUIDE_TYPE_ANIMAL
                        else -> continue
                    }
                }
                defaultGuideType
            }else{
                currentGuide.random()
            }
        }
        currentGuideType = guide
        // The choice is stored even when no dialog is shown, so the next launch leaves it out of
        // the random pool.
        StoreKit.putLong("key_demo_guide_previous_type", currentGuideType)

        if (guideDialogEnable) {
            val guideType = currentGuideType
            // On the first launch the master switch alone is enough to show the dialog; later
            // launches also need the simple-flow switch.
            when(MainApplication.appLifecycleManager.launchCount) {
                1 -> {
                    showGuideDialog(activity, demos, guideType)
                }
                else -> {
                    if (guidePicDialogEnable) showGuideDialog(activity, demos, guideType)
                }
            }
        }
    }

    /**
     * Returns true for photo-sing, young and old, and for hair or animal when the value differs
     * from the cartoon constant; cartoon and null give false.
     */
    fun isValidGuideType(type: Long?): Boolean {
        // 卡通类型不视为有效引导类型
        return type == FunctionTypes.GUIDE_TYPE_PHOTO_SING || type == FunctionTypes.GUIDE_TYPE_YOUNG || type == FunctionTypes.GUIDE_TYPE_OLD || (type != FunctionTypes.GUIDE_TYPE_CARTOON && (type == FunctionTypes.GUIDE_TYPE_HAIR || type == FunctionTypes.GUIDE_TYPE_ANIMAL))
    }

    fun showGuideDialog(activity: Activity, demos: ArrayList<FunctionInfo>, guideType: Long) {
        // Dismissing first keeps only one dialog referenced by guideDialog.
        dismissGuide()
        guideShowing = true
        val dialog = DemoGuideDialog(activity, guideType, demos)
        // Taps outside close the popup but the back key does not, and the popup is destroyed once
        // it is dismissed.
        dialog.popupInfo = PopupInfo().apply {
            this.isDismissOnTouchOutside = true
            this.isDismissOnBackPressed = false
            this.shadowBgColor = -0x4d000000
            this.autoDismiss = false
            this.isDestroyOnDismiss = true
        }
        dialog.show()

        guideDialog = dialog
    }

    fun dismissGuide() {
        guideDialog?.let {
            // The dialog is dismissed only while guideShowing is set, but the reference is cleared
            // in every case.
            if (guideShowing) {
                guideShowing = false
                it.dismiss()
            }
        }
        guideDialog = null
    }

    /** The code statistics report a guide type by (the album page's tab field). */
    fun getStatisticsId(type: Long): String = getGuideTypeCode(type)

    fun getGuideTypeName(type: Long): String {
        return when(type) {
            FunctionTypes.GUIDE_TYPE_PHOTO_SING -> "照片唱歌"
            FunctionTypes.GUIDE_TYPE_YOUNG -> "变年轻"
            FunctionTypes.GUIDE_TYPE_OLD -> "变老"
            FunctionTypes.GUIDE_TYPE_CARTOON -> "卡通"
            FunctionTypes.GUIDE_TYPE_HAIR -> "发型"
            FunctionTypes.GUIDE_TYPE_ANIMAL -> "变动物"
            else -> "Unknown"
        }
    }

    /**
     * Unknown types map to an empty string here, while getGuideTypeName returns "Unknown" for
     * them.
     */
    fun getGuideTypeCode(type: Long): String {
        return when(type) {
            FunctionTypes.GUIDE_TYPE_PHOTO_SING -> "1"
            FunctionTypes.GUIDE_TYPE_YOUNG -> "2"
            FunctionTypes.GUIDE_TYPE_OLD -> "3"
            FunctionTypes.GUIDE_TYPE_CARTOON -> "4"
            FunctionTypes.GUIDE_TYPE_HAIR -> "5"
            FunctionTypes.GUIDE_TYPE_ANIMAL -> "6"
            else -> ""
        }
    }
}
