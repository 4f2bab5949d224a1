/*
 * Processes a successful user info response in four steps. It uploads three elapsed-time measures
 * taken from the tracker's network state watcher. It then stores the user's channel, campaign and
 * account fields in the tracker's preferences and dispatches the user info through the tracker's
 * storage callback event. Finally it calls initOaid and uploads a user_from statistic. A missing
 * user info is replaced by a placeholder with userFrom -1, so the store and dispatch steps still
 * run. Failed requests are ignored.
 */
package app.prinerel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cs.bd.prinerel.data.http.model.vrf.UserInfo;
import com.cs.bd.prinerel.data.http.model.vrf.UserInfoResponse;

import java.util.concurrent.TimeUnit;

import app.alliance.usage.CommonUtils;
import app.prinerel.event.ChannelData;
import app.prinerel.event.NetStateWatcher;
import app.device.info.poll.RetryTask.ResultListener;
import app.common.TextFormatUtils;

public class UserInfoResponseHandler implements ResultListener<UserInfoResponse> {
    public final UserTracker client;

    public UserInfoResponseHandler(UserTracker client) {
        this.client = client;
    }

    @Override
    public void onSuccess(@NonNull UserInfoResponse response) {
        final UserInfoResponse response0 = (UserInfoResponse) response;

        NetStateWatcher watcher = client.sessionTimer;

        // Each duration runs from the watcher's start, network-available or network-lost time up
        // to now. Each is clamped at 0, so a timestamp later than now gives 0 rather than a
        // negative value.
        long now = SystemClock.elapsedRealtime();
        long beforeNetAvailable = Math.max(0, now - watcher.startTime);// ms
        long netAvailable2Vrf = Math.max(0, now - watcher.netAvailableTime);
        long lostNet2Vrf = Math.max(0, now - watcher.netLostTime);// ms

        // The elapsed-time uploads use the context of the holder's tracker instance, while the
        // later steps use the context of this handler's client.
        Context appContext = UserTracker.InstanceHolder.instance.getContext();

        // 同时上传
        CommonUtils.uploadElapsedTime(appContext,
                TimeUnit.MILLISECONDS.toSeconds(/*before-net-available*/beforeNetAvailable + 500), 1);

        // Adding 500 ms before truncating to seconds rounds to the nearest second: 1499 ms becomes
        // 1 s and 1500 ms becomes 2 s. The last argument tags the measure as 1, 2 or 3.
        CommonUtils.uploadElapsedTime(appContext,
                TimeUnit.MILLISECONDS.toSeconds(/*net-available-to-vrf*/netAvailable2Vrf + 500), 2);

        CommonUtils.uploadElapsedTime(appContext,
                TimeUnit.MILLISECONDS.toSeconds(/*lost-net-to-vrf*/lostNet2Vrf + 500), 3);
        // 同时上传

        final UserInfo userInfo = response0.getUserInfo();

        int ufType;

        UserInfo info;

        // With no user info, the placeholder is stored and dispatched and the statistic label uses
        // 3. Otherwise the label uses -1 for the default group and 1 for any other group.
        if (userInfo == null) {
            info = new UserInfo();
            info.setUserFrom(-1);

            ufType = 3;

        } else {
            info = userInfo;
            ufType = userInfo.isDefaultGroup() ? -1 : 1;
        }

        SharedPreferences prefs = client.getStorage().storage;
        // Overwrites all seven keys on each success through a single apply().
        prefs.edit().putInt("userFrom", info.getUserFrom())
                .putString("channel", info.getChannel())
                .putString("campaignId", info.getCampaignId())
                .putString("campaign", info.getCampaign())
                .putString("aid", info.getAidId())
                .putString("aidName", info.getAidName())
                .putString("accountId", info.getAccountId()).apply();

        UserTracker client = this.client;
        // The app's listeners (the buy-channel manager) get the new user info.
        client.getStorageCallback().getEvent().dispatch(info);
        // The OAID flag is true only when phone permission is granted and either the user info
        // requires IMEI or the storage flag is set.
        CommonUtils
                .initOaid(client.context, info, client.hasPhonePermission()
                        && (info.isImeiRequired() || client.getStorage().isFlagSet()));

        Context appContext0 = client.context;
        // Reports which of the three cases above applied, as the user_from statistic at level 2.
        ChannelData data = new ChannelData();
        data.code = "user_from";
        data.label = TextFormatUtils.concatInt("", ufType);
        data.level = 2;
        CommonUtils.uploadStatistic103(appContext0, data);
    }

    @Override
    public void onFailure(@Nullable UserInfoResponse response) {

    }
}
