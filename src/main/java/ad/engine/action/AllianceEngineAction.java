/*
 * Builds an ad request from device, app and slot data, sends it to a fixed delivery URL, and turns
 * the encrypted reply into SAAllianceEngineData for the caller. The constructor does all the
 * gathering and fills the inherited params map. The overrides are hooks for BaseNetAction.
 * parseResponse decrypts and parses the body. onSuccess casts its argument back to
 * SAAllianceEngineData and passes it on, and onError passes the error on, both to the HttpCallback
 * given at construction. onRequestStart records the start time of this request id in a shared
 * RequestTimeTracker map.
 */
package ad.engine.action;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.bean.SAAllianceAdData;
import com.alliance.ssp.ad.bean.SAAllianceEngineData;
import com.alliance.ssp.ad.deviceinfolib.DeviceInfoManager;
import com.alliance.ssp.ad.http.HttpException;
import com.alliance.ssp.ad.http.action.BaseNetAction;
import com.alliance.ssp.ad.manager.SAAppListManager;
import com.google.gson.Gson;

import ad.crypto.ResponseDecryptor;
import app.report.ErrorReporter;
import ad.device.SdkEnvironment;
import app.net.http.HttpCallback;
import ad.stats.RequestTimeTracker;
import app.alliance.usage.ContextCheckUtil;
import app.common.TextFormatUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class AllianceEngineAction extends BaseNetAction {
    /**
     * The full endpoint is joined from a base and a path, and getUrl returns it. The field is
     * public and not final, so other code can reassign it before the request is sent.
     */
    public String url = TextFormatUtils.concat("https://de.ad.example/", "delivery/request/getad/adn");
    /**
     * The empty default matters: onRequestStart writes nothing to the tracker while the id is
     * empty.
     */
    public String requestId = "";
    /**
     * Stays 0 until onRequestStart sets it to the current wall-clock millis.
     */
    public long requestTime = 0;
    /**
     * Holds -1 only until the constructor runs; it is sent as the numeric "loadtype" field.
     */
    public int loadType = -1;

    /**
     * The ad params argument must be non-null, because its getters are called unconditionally.
     * Device fields are added only when SdkEnvironment has a context. Without one, the request
     * carries only the app id, the slot fields and the app list.
     */
    public AllianceEngineAction(SAAllianceAdParams SAAllianceAdParams,
                                String requestId, int ptype, int loadType,
                                HttpCallback<SAAllianceEngineData> httpCallback, BaseNetAction.Method method) {
        super(httpCallback, method);
        this.requestId = requestId;
        SAAllianceAdParams.getPosId();
        this.loadType = loadType;
        SAAllianceAdParams.getBidFloor();
        // build params
        Context context = SdkEnvironment.getInstance().getContext();
        // Device fields are collected here and merged with putAll after the block. With a null
        // context the map stays empty and the merge adds nothing.
        HashMap<String, Object> buildParams = new HashMap<>();
        if (context != null) {
            buildParams.put("carrier", ContextCheckUtil.getCarrier(context));
            String make = "";
            // Each Build read is wrapped so that a failure sends an empty string instead of
            // aborting the constructor. The model read also prints the stack trace.
            try {
                make = Build.MANUFACTURER;
            } catch (Exception e) {
            }
            buildParams.put("make", make);
            String model;
            try {
                model = Build.MODEL;
            } catch (Exception e) {
                e.printStackTrace();
                model = "";
            }
            buildParams.put("model", model);
            String brand = "";
            try {
                brand = Build.BRAND;
            } catch (Exception e) {
            }
            buildParams.put("brand", brand);
            buildParams.put("os", "Android");
            String osVersion = "";
            try {
                osVersion = Build.VERSION.RELEASE;
            } catch (Exception e) {
            }
            buildParams.put("osv", osVersion);
            buildParams.put("connectiontype", ContextCheckUtil.getConnectionType(context));
            buildParams.put("resolution", ContextCheckUtil.getResolution(context));
            buildParams.put("ver", ContextCheckUtil.getVersion(context));
            buildParams.put("sdkver", "3.8.6");
            buildParams.put("gid", ContextCheckUtil.getGid(context));
            buildParams.put("androidid", ContextCheckUtil.getAndroidId(context));
            buildParams.put("imei", ContextCheckUtil.getImei(context));
            // geo is sent only when getGeo returns at least two values, and they are joined with a
            // comma. For example, {31.2, 121.5} becomes "31.2,121.5". Otherwise the key is left
            // out entirely.
            double[] loc = ContextCheckUtil.getGeo(context);
            if (loc != null && loc.length > 1) {
                buildParams.put("geo", String.valueOf(loc[0]) + "," + String.valueOf(loc[1]));
            }
            buildParams.put("platform", Integer.valueOf(2));
            buildParams.put("mac", ContextCheckUtil.getMac(context));
            buildParams.put("oaid", ContextCheckUtil.oaid);
            buildParams.put("ua", ErrorReporter.getUserAgent(context));// userAgent
            buildParams.put("startuptime", ErrorReporter.startupTime); // 设备开机时间
            buildParams.put("boottime", ErrorReporter.bootTime);     // 设备启动时间
            buildParams.put("bootmark", SdkEnvironment.bootMark);
            buildParams.put("updatemark", SdkEnvironment.updateMark); // 更新标识
            buildParams.put("devicetype", ErrorReporter.getDeviceType(context));    // 设备类型
            buildParams.put("dpi", ErrorReporter.dpi);                // DPI
            buildParams.put("ppi", ErrorReporter.ppi);                // PPI
            buildParams.put("density", ErrorReporter.density);            // Density
            buildParams.put("orientation", ErrorReporter.orientation);      // 方向
            buildParams.put("osupdatetime", ErrorReporter.osUpdateTime);    // 操作系统更新时间
            // Stamped when the params are built, not when the request is sent, as a decimal string
            // of epoch millis.
            buildParams.put("itime", String.valueOf(System.currentTimeMillis())); // 当前时间戳
            buildParams.put("ltime", ErrorReporter.launchTime);
            buildParams.put("lgid", ContextCheckUtil.getLgid());
            buildParams.put("isnew", ContextCheckUtil.getIsNew(context));
            buildParams.put("onetime", ContextCheckUtil.getOneTime(context));
            buildParams.put("cookieid", ContextCheckUtil.getCookieId(context));
            buildParams.put("ipv6", ErrorReporter.ipv6);             // IPv6
            buildParams.put("sysid", "0");                 // 系统 ID
            buildParams.put("cgid", "0");
            buildParams.put("installTime", ErrorReporter.installTime);   // 安装时间
            buildParams.put("language", ErrorReporter.language);
            buildParams.put("disk", ErrorReporter.disk);
            buildParams.put("memory", ErrorReporter.memory);
            buildParams.put("timezone", ErrorReporter.timezone);
            buildParams.put("apppackage", context.getPackageName());
            buildParams.put("appstoreversion", ContextCheckUtil.getAppStoreVersion(context));
            // If reading the secure setting throws, an empty string is sent. If it returns null,
            // null is put as is.
            try {
                buildParams.put("devicename", Settings.Secure.getString(context.getContentResolver(), "bluetooth_name"));
            } catch (Exception e) {
                buildParams.put("devicename", "");
            }
            // Sends the version name of one installed package. If the package is not installed,
            // NameNotFoundException puts an empty string. A null PackageInfo leaves the key out.
            try {
                PackageInfo hwinfo = context.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
                if (hwinfo != null) {
                    buildParams.put("hmsversion", hwinfo.versionName);
                }
            } catch (PackageManager.NameNotFoundException e) {
                buildParams.put("hmsversion", "");
            }
            buildParams.put("secondsfromgmt", DeviceInfoManager.getSecondsFromGmt());
            buildParams.put("hwmodel", Build.HARDWARE);
            buildParams.put("fulllanguage", DeviceInfoManager.getFullLanguage(context));
            buildParams.put("countrycode", DeviceInfoManager.getCountryCode(context));
            buildParams.put("birthtime", ErrorReporter.birthTime);
            buildParams.put("ip", ErrorReporter.deviceIp);
        }
        // put all params
        params.putAll(buildParams);
        // These puts come after putAll, so they replace any same-named device entries. Several
        // values are turned into strings with + "", so a sid of 5 is sent as "5", while count and
        // loadtype stay numeric.
        params.put("appid", ContextCheckUtil.appId);                       // appid
        params.put("crequestid", this.requestId);
        params.put("sposid", SAAllianceAdParams.getPosId());
        params.put("count", SAAllianceAdParams.getAdCount());                       // count
        params.put("sid", SAAllianceAdParams.getSid() + "");                             // sid
        params.put("sectionid", SAAllianceAdParams.getSectionid() + "");                             // sectionid
        params.put("loadtype", this.loadType);
        params.put("adHeight", SAAllianceAdParams.getImageAcceptedHeight() + "");         // imageAcceptedHeight
        params.put("adWidth", SAAllianceAdParams.getImageAcceptedWidth() + "");           // imageAcceptedWidth
        // lazily load the cached app list intersection from preferences
        SAAppListManager appListManager = SAAppListManager.Holder.INSTANCE;
        // The preference read happens only when the in-memory value is null or empty. The result
        // is stored back on the singleton, so later requests skip the read. Without preferences,
        // whatever the singleton already holds is sent, possibly null.
        if (appListManager.sharedPreferences != null) {
            String cachedAppList = appListManager.appListIntersection;
            if (cachedAppList == null || cachedAppList.isEmpty()) {
                appListManager.appListIntersection = appListManager.sharedPreferences.getString("applist_intersection", "");
            }
        }
        params.put("appList", appListManager.appListIntersection);
        params.put("spostype", SAAllianceAdParams.getSpostype());
    }

    @Override
    public final String getUrl() {
        return url;
    }


    /**
     * An empty or null body returns null without parsing. Otherwise the body must be a JSON object
     * with "cipher" and "encryptParams", and both are passed to ResponseDecryptor. A failure there
     * is reported as 002 and the text is set to "". Gson then returns null for "", so the result
     * is null. A parse failure is reported as 001 and also leaves the result null.
     */
    @Override
    public final Object parseResponse(String response) {
        long updateNetDataTime = (long) System.currentTimeMillis();
        SAAllianceEngineData result = null;
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jObject = new JSONObject(response);
                String args = jObject.getString("cipher");
                String key = jObject.getString("encryptParams");
                response = ResponseDecryptor.decrypt(args, key);
            } catch (Exception e) {
                TextFormatUtils.reportMessage(e, new StringBuilder("SAAllianceEngineAction 002: "), new ErrorReporter(), "004", e);
                response = "";
            }
            try {
                // The target type comes from EngineDataRequestAction, which is built around this
                // action.
                result = new Gson().fromJson(response, new EngineDataRequestAction(this).getType());
            } catch (Exception e) {
                TextFormatUtils.reportMessage(e, new StringBuilder("SAAllianceEngineAction 001: "), new ErrorReporter(), "004", e);
            }
            long dataItemTime = (long) System.currentTimeMillis();
            if (result != null) {
                List<SAAllianceAdData> dataitems = result.getData();
                if (dataitems != null) {
                    dataitems.isEmpty();
                }
            }
        }
        return result;
    }

    /**
     * Expects the object returned by parseResponse, which may be null. With no callback set, the
     * result is dropped.
     */
    @Override
    public final void onSuccess(Object o) {
        SAAllianceEngineData data = (SAAllianceEngineData) o;
        if (callback != null) {
            callback.onSuccess(data);
        }
        long allRequestTime = (long) System.currentTimeMillis();
    }

    /**
     * Forwards the error code and message of the exception to callback.onFailure.
     */
    @Override
    public final void onError(HttpException exception) {
        if (callback != null) {
            callback.onFailure(exception.getErrorCode(), exception.getMessage());
        }
        long allRequestTime = (long) System.currentTimeMillis();
        if (exception != null) {
            int errCode = exception.getErrorCode();
        }
    }

    @Override
    public final void onRequestStart(String s) {
        requestTime = System.currentTimeMillis();
        // remember when the request with this id was started
        if (!TextUtils.isEmpty(requestId)) {
            // requestTime was set on the previous line, so a fresh clock read is used only if the
            // clock returned zero or less.
            long startTime = requestTime <= 0L ? System.currentTimeMillis() : requestTime;
            // The key is the caller's request id and the value is the start time in epoch millis.
            RequestTimeTracker.requestTimes.put(requestId, startTime);
        }
    }

}
