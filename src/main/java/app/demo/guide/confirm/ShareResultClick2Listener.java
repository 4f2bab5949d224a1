/*
 * On click, logs a result-click event with the value "2" and the guide type code of the activity's
 * card item, then asks the activity to open the album with true.
 */
package app.demo.guide.confirm;

import android.view.View;

import com.cs.bd.jaltanor.data.bean.CardItemInfo;
import com.cs.bd.jaltanor.func.demo.ui.DemoShareActivity;
import com.cs.bd.jaltanor.statistics.Keys104;

import app.demo.guide.DemoGuideManager;
import app.stats.StatsLogger;

/**
 * 分享结果页第二个按钮点击时的监听器
 */
public final class ShareResultClick2Listener implements View.OnClickListener {
    public final DemoShareActivity activity;

    @Override
    public final void onClick(View view) {
        DemoShareActivity activity = this.activity;
        int defaultFlag = DemoShareActivity.DEFAULT_FLAG;
        String name = Keys104.DemoGuide.jy_result_click.name();
        CardItemInfo cardItemInfo = activity.cardItem;
        // The guide type code comes from the card's top module id. With no card item it is null
        // and the event is still logged. "2" marks this button, and the first button's listener
        // sends "1".
        StatsLogger.logOperation(name, "2", null, cardItemInfo == null ? null : DemoGuideManager.INSTANCE.getGuideTypeCode(cardItemInfo.getTopModuleId()), null, null, null, null, null, null);
        // Logging runs before navigation; this button passes true where the first one passes
        // false.
        activity.navigateToAlbum(true);
    }

    public ShareResultClick2Listener(DemoShareActivity activity) {
        this.activity = activity;
    }
}
