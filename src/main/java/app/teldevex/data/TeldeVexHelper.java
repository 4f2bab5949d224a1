/*
 * Static entry points for buy-channel data. One path reads the stored TeldeVexInfo. The other
 * queries the online user-info service, saves a usable reply through TeldeVexManager.saveTeldeVex
 * and publishes the outcome on teldeVexLiveData.
 */
package app.teldevex.data;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.cs.bd.prinerel.data.http.model.vrf.UserInfo;
import com.cs.bd.jaltanor.MainApplication;

import app.alliance.usage.CommonUtils;
import d.m.a.h.account.TeldeVexStore;
import app.prinerel.UserInfoCallback;
import app.prinerel.UserTracker;

public class TeldeVexHelper {
    /**
     * A shared manager instance. saveTeldeVex is static, so the query path below does not go
     * through this object.
     */
    public static final TeldeVexManager MANAGER = new TeldeVexManager();
    
    /**
     * Reads through the TeldeVexStore singleton for the given context.
     */
    public static TeldeVexInfo getTeldeVexInfo(Context context) {
        return TeldeVexStore.getInstance(context).getTeldeVexInfo();
    }

    /** The stored buy-channel info (see {@link #getTeldeVexInfo}). */
    public static TeldeVexInfo getTeldeVex(Context context) {
        return getTeldeVexInfo(context);
    }

    public static void queryOnlineTeldeVex(boolean isHotStart) {
        String.format("[TeldeVex] 开始查询线上买量接口 是否为热启动：%s", Boolean.valueOf(isHotStart));
        ((UserTracker) UserTracker.DEFAULT).fetchUserInfo(new UserInfoCallback() {
            @Override
            public void onUserInfo(UserInfo userInfo) {
                String.format("[TeldeVex] 获取线上接口成功 userInfo[%s]", userInfo);
                // A reply that arrives posts true whether or not its type was saved. Only onError
                // posts false.
                if (userInfo != null) {
                    int teldeVexType = userInfo.getUserFrom();
                    // Types -1, 0 and 8 are skipped. Any other type stores channel, type, the
                    // campaign and its upper-cased copy, then calls initOaid before signalling.
                    boolean isUnknownTag =
                            teldeVexType == -1 || teldeVexType == 0 || teldeVexType == 8;

                    if (!isUnknownTag) {
                        TeldeVexManager.saveTeldeVex(userInfo.getTeldeVex(), userInfo.getUserFrom(),
                                userInfo.getCampaign(), userInfo.getCampaign().toUpperCase());
                        CommonUtils.initOaid(MainApplication.getInstance(), userInfo, false);
                        teldeVexLiveData.setValue(true);
                        return;
                    }
                }
                teldeVexLiveData.setValue(true);
            }

            @Override
            public void onError(int code, String message) {
                String.format("[TeldeVex] 获取线上接口失败 status[%s] msg[%s]",
                        Integer.valueOf(code), message == null ? "null" : message);
                teldeVexLiveData.setValue(false);
            }
        });
    }

    // 买量数据回调 true：正常 false：请求失败状态
    public static MutableLiveData<Boolean> teldeVexLiveData = new MutableLiveData<>();

}
