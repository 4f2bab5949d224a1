/*
 * On click, reports the card click with false, then opens the album in demo-process mode with the
 * dialog's material id and material list. The material id is used as the guide type, and a
 * CardItemInfo whose other fields are zero or empty is built to carry it.
 */
package app.demo.guide.listeners;

import android.content.Context;
import android.view.View;

import com.cs.bd.jaltanor.data.bean.CardItemInfo;
import com.cs.bd.jaltanor.data.bean.FunctionInfo;
import com.cs.bd.jaltanor.func.album.util.AlbumStartType;
import com.cs.bd.jaltanor.func.demo.dialog.DemoGuideDialog;

import app.album.launch.AlbumLauncher;
import app.demo.guide.DemoGuideManager;
import app.jaltanor.core.business.config.AppSettings;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * 跳转相册页 按钮点击时的监听器
 */
public final class AlbumJumpClickListener implements View.OnClickListener {
    public final DemoGuideDialog dialog;

    @Override
    public final void onClick(View view) {
        DemoGuideDialog dialog = this.dialog;
        // false marks this album button; the start-guide button reports true.
        dialog.reportCartClick(false);
        long guideType = dialog.materialId;
        ArrayList<FunctionInfo> materialInfo = dialog.materialInfo;
        // 日志文本，结果未被使用
        Intrinsics.stringPlus("[跳转相册页] 引导类型：", guideType == AppSettings.PHOTO_SING ? "照片唱歌" : guideType == AppSettings.YOUNG ? "变年轻" : guideType == AppSettings.OLD ? "变老" : guideType == AppSettings.CARTOON ? "卡通" : guideType == AppSettings.HAIRSTYLE ? "发型" : guideType == AppSettings.ANIMAL ? "变动物" : "Unknown");
        Context context = dialog.getContext();
        // Only the sixth argument carries data, the guide type; the ids are 0 and the strings
        // empty.
        CardItemInfo cardItemInfo = new CardItemInfo(0L, "", "", "", "", guideType, 0L, 0L);
        // The validity flag for the guide type is computed here by DemoGuideManager and passed
        // with fixed options and the DEMO_PROCESS start type id.
        AlbumLauncher.INSTANCE.startAlbum(context, 1, cardItemInfo, materialInfo, -1, DemoGuideManager.INSTANCE.isValidGuideType(guideType), true, true, false, true, false, false, false, AlbumStartType.DEMO_PROCESS.getTypeId());
    }

    public AlbumJumpClickListener(DemoGuideDialog dialog) {
        this.dialog = dialog;
    }
}
