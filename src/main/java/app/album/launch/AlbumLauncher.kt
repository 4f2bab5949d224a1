/*
 * Builds the intent that opens AlbumActivity and starts it from a context or a fragment. Every
 * start path goes through createIntent, which packs all options into one Bundle under fixed keys.
 * The entry points differ only in how they get the options and how they launch. startAlbumForMode
 * and startAlbumForCard read the face and camera flags from a CardItemInfo, while startAlbum and
 * startAlbumFromFragment take them directly. When a result is wanted, request code 159 is used.
 */
package app.album.launch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.jaltanor.core.business.config.AppSettings
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.data.bean.FunctionInfo
import com.cs.bd.jaltanor.func.album.AlbumActivity
import com.cs.bd.jaltanor.func.album.util.AlbumStartType

/**
 * Starts AlbumActivity from a context or a fragment.
 */
object AlbumLauncher{

    /**
     * Both values equal the NORMAL start type id.
     */
    val defaultStartTypeId = AlbumStartType.NORMAL.typeId
    val TYPE_NORMAL_PROCESS = AlbumStartType.NORMAL.typeId

    /**
     * Maps mode 0, 1 or 2 to a CardItemInfo carrying the matching AppSettings mode id; any other
     * mode returns without starting anything. The mode is also passed as advanceStepId, and back
     * navigation is turned off.
     */
    fun startAlbumForMode(context: Context, mode:Int){
        val cardItemInfo: CardItemInfo = when(mode){
            0 -> CardItemInfo(0,null, null, null, null, AppSettings.modeIdZero,0,0)
            1 -> CardItemInfo(0,null, null, null, null, AppSettings.modeIdOne,0,0)
            2 -> CardItemInfo(0,null, null, null, null, AppSettings.modeIdTwo,0,0)
            else -> return
        }
        val detectFace = cardItemInfo.isSpecialModule
        val detectFaceView = cardItemInfo.isPlayableModule
        val cameraFirst = cardItemInfo.isTopModuleExcluded
        startAlbum(
            context = context,
            cardItemInfo = cardItemInfo,
            advanceStepId = mode,
            detectFace = detectFace,
            detectFaceView = detectFaceView,
            canBack = false
        )
    }

    @JvmOverloads
    fun startAlbum(
        context: Context,
        maxSelected: Int = 1,
        cardItemInfo: CardItemInfo? = null,
        materialInfo: ArrayList<FunctionInfo> = arrayListOf(),
        advanceStepId:Int = -1,
        detectFace: Boolean = false,
        detectFaceView:Boolean = true,
        singleFace:Boolean = true,
        cameraFirst:Boolean = false,
        canBack:Boolean = true,
        showDemo: Boolean = false,
        showVideo:Boolean = false,
        needResult:Boolean = false,
        startTypeId: Int = defaultStartTypeId
    ) {
        val intent = createIntent(
            context, maxSelected, cardItemInfo, materialInfo, advanceStepId,
            detectFace, detectFaceView,singleFace, cameraFirst,canBack,showDemo, showVideo, needResult, startTypeId)

        // A result is requested only when the context is an Activity. Otherwise needResult is
        // still written to the bundle, but the activity starts without a result.
        if (needResult && context is Activity) {
            context.startActivityForResult(intent, 159)
        } else {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    @JvmOverloads
    fun startAlbumForCard(
        context: Context,
        cardItemInfo: CardItemInfo,
        materialInfo: ArrayList<FunctionInfo> = arrayListOf(),
        startTypeId: Int = defaultStartTypeId
    ) {
        // Derives the face detection, single-face and camera-first flags from the card.
        // maxSelected, canBack, showDemo, showVideo and needResult keep startAlbum's defaults.
        val detectFace = cardItemInfo.isSpecialModule
        val detectFaceView = cardItemInfo.isPlayableModule
        val singleFace = cardItemInfo.isNotDefaultModule
        val cameraFirst = cardItemInfo.isTopModuleExcluded
        startAlbum(
            context = context,
            cardItemInfo = cardItemInfo,
            materialInfo = materialInfo,
            detectFace = detectFace,
            detectFaceView = detectFaceView,
            singleFace = singleFace,
            cameraFirst = cameraFirst,
            startTypeId = startTypeId
        )
    }

    fun startAlbumFromFragment(
        fragment: Fragment,
        maxSelected: Int = 1,
        cardItemInfo: CardItemInfo? = null,
        materialInfo: ArrayList<FunctionInfo> = arrayListOf(),
        advanceStepId: Int = -1,
        detectFace: Boolean = false,
        detectFaceView:Boolean = true,
        singleFace:Boolean = true,
        cameraFirst:Boolean = false,
        canBack:Boolean = true,
        showDemo: Boolean = false,
        showVideo:Boolean = false,
        needResult:Boolean = false,
        startTypeId: Int = defaultStartTypeId
    ) {
        // Returns without starting anything when the fragment is not attached to a context.
        val context = fragment.context ?: return
        val intent = createIntent(
            context, maxSelected, cardItemInfo, materialInfo,advanceStepId,
            detectFace,detectFaceView,singleFace,cameraFirst,canBack,showDemo, showVideo, needResult, startTypeId)

        // The fragment's own startActivityForResult sends the result back to that fragment, and no
        // NEW_TASK flag is needed here.
        if (needResult) {
            fragment.startActivityForResult(intent, 159)
        } else {
            fragment.startActivity(intent)
        }
    }

    fun createIntent(
        context: Context,
        maxSelected: Int,
        cardItemInfo: CardItemInfo?,
        materialInfo: ArrayList<FunctionInfo>,
        advanceStepId:Int ,
        detectFace: Boolean,
        detectFaceView: Boolean,
        singleFace: Boolean,
        cameraFirst:Boolean,
        canBack:Boolean,
        showDemo: Boolean,
        showVideo:Boolean,
        needResult:Boolean,
        startTypeId: Int
    ):Intent {
        // cardItemInfo may be null; putParcelable then stores a null value under its key.
        val intent = Intent(context, AlbumActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("a_max_selected", maxSelected)
        bundle.putParcelable("a_card_item", cardItemInfo)
        bundle.putParcelableArrayList("a_material_info",materialInfo)
        bundle.putInt("a_advance_step_id",advanceStepId)
        bundle.putBoolean("a_detect_face",detectFace)
        bundle.putBoolean("a_detect_face_view", detectFaceView)
        bundle.putBoolean("a_single_face", singleFace)
        bundle.putBoolean("a_camera_first", cameraFirst)
        bundle.putBoolean("a_can_back", canBack)
        bundle.putBoolean("a_show_demo", showDemo)
        bundle.putBoolean("a_show_video", showVideo)
        bundle.putBoolean("a_need_result", needResult)
        bundle.putInt("a_start_type_id", startTypeId)
        intent.putExtras(bundle)
        return intent
    }
}
