package app.network.buy;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import app.alliance.usage.CommonUtils;
import statsdk.DeviceInfo;
import app.device.DeviceIdReader;
import app.prinerel.UserTracker;
import app.buy.sdk.tracker.data.LocalStore;
import app.vrf.interceptor.DefaultInterceptor;
import app.vrf.interceptor.DesEncryptInterceptor;
import app.vrf.interceptor.SignatureInterceptor;
import app.device.info.CommerceConfig;
import app.device.info.ProcessUtils;
import app.device.info.UserAgentLoader;
import com.cs.bd.prinerel.data.http.model.vrf.Event;
import com.cs.bd.prinerel.data.http.model.vrf.UserInfo;
import com.cs.bd.prinerel.util.ThreadOption;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class VrfClient extends ApiClient<VrfApi> {
    public String oaid = null;
    public String userAgent = null;
    public final LocalStore config;
    public static OkHttpClient sharedClient;
    public Listener listener;

    public VrfClient(LocalStore config) {
        this.config = config;
    }

    @Override
    public String getBaseUrl() {
        UserTracker userTracker = UserTracker.InstanceHolder.INSTANCE.getInstance();
        Context context = userTracker.getContext();
        if (userTracker.initParams.testServer) {
            return "http://vrf-stage.tracker.example/";
        }
        CommerceConfig commerceConfig = CommerceConfig.getInstance(context);
        if (commerceConfig.hasValidDomain()) {
            CommonUtils.checkState(!commerceConfig.hasVersionHost, "PrineRelSdk 只支持域名访问");
            return String.format("%s://anvrf.%s/", commerceConfig.getScheme(), commerceConfig.getHost());
        }
        return "http://vrf.tracker.example/";
    }

    @Override
    public OkHttpClient getHttpClient() {
        if (sharedClient == null) {
            synchronized (VrfClient.class) {
                if (sharedClient == null) {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");
                    Context context = UserTracker.InstanceHolder.INSTANCE.getInstance().getContext();
                    File cacheDir = new File(context.getCacheDir(), "buynet");
                    sharedClient = new OkHttpClient.Builder()
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .addInterceptor(new SignatureInterceptor(
                                    headers,
                                    CommerceConfig.getInstance(context).accessKey)
                            )
                            .addInterceptor(new DefaultInterceptor())
                            .addInterceptor(new DesEncryptInterceptor("YOUR_DES_KEY", false))
                            .addInterceptor(new localserver.LocalHosts())
                            .cache(new Cache(cacheDir, 5 * 1024 * 1024))
                            .build();
                }
            }
        }
        return sharedClient;
    }

    @NonNull
    public final JSONObject buildEventJson(Context context, Event event) {
        final CommerceConfig cConfig = CommerceConfig.getInstance(context);
        JSONObject json = new JSONObject();
        try {
            // 拼接请求数据
            json.put("phead", buildHeaderJson());
            json.put("prodKey", cConfig.productKey);
            json.put("type", event.getType());
            json.put("eventTime", event.getEventTime());
            String[] attrs = event.getAttributes();
            if (attrs != null) {
                for (int i = 1; i < attrs.length + 1; i++) {
                    json.put("attribute" + i, attrs[i - 1]);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public final JSONObject buildHeaderJson() {
        final Context context = UserTracker.InstanceHolder.INSTANCE.getInstance().getContext();
        JSONObject header = new JSONObject();
        try {
            header.put("cversion", DeviceIdReader.getVersionName(context));
            header.put("country", DeviceIdReader.getCountry(context));
            header.put("lang", DeviceIdReader.getLanguage());
            header.put("pkgName", context.getPackageName());
            header.put("platform", "ANDROID");
            String androidId = DeviceInfo.androidId;
            if (androidId == null) {
                androidId = DeviceIdReader.getAndroidId(context);
            }
            header.put("androidid", androidId);
            // 记录用户机型
            header.put("model", Build.MODEL);
            header.put("system", Build.VERSION.RELEASE);

            // 记录用户imei
            UserInfo userInfo = config.getUserInfo();
            boolean shouldGetImei = (userInfo != null && userInfo.isImeiRequired()) || config.isImeiEnabled();
            String imei = shouldGetImei ? CommonUtils.getImei(context) : "";
            header.put("imei", imei);

            // 记录用户oaid。
            String oaid = this.oaid == null ? "" : this.oaid;
            header.put("oaid", oaid);

            // 记录 UserAgent
            String userAgent = this.userAgent != null ? this.userAgent : "";
            header.put("ua", userAgent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return header;
    }

    public interface Listener {
    }

    public void loadUserAgent(Context context, FinishCallback finishCallback) {
        UserAgentCallback callback = new UserAgentCallback(this, finishCallback);
        if (ProcessUtils.processName == null) {
            String cache = CommonUtils.getPrineRelPrefs().getString("userAgent", null);
            if (!ProcessUtils.isBlank(cache)) {
                ProcessUtils.processName = cache;
                callback.onUserAgent(ProcessUtils.processName);
            } else {
                UserAgentLoader loader = new UserAgentLoader(context, callback);
                if (ThreadOption.mainThread.isMainThread()) {
                    loader.run();
                } else {
                    ThreadOption.mainThread.post(loader, 0);
                }
            }
        } else {
            callback.onUserAgent(ProcessUtils.processName);
        }
    }

    public interface FinishCallback {
        void onFinish();
    }
}
