package statsdk;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import statsdk.server.ServerConfig;
import statsdk.util.SdkLog;

/**
 * Stand-in for the statistics SDK's core (statsdk.DeviceInfo): the SDK configuration the app sets
 * (static fields), the device ids put into records, a single worker thread for the SDK's tasks
 * ({@link UploadTask}, {@link DatabaseTask}) and the record store.
 * Every record leaves the SDK through one method, {@link #upload(StatRecord)}: the stand-in has no
 * statistics server, so it keeps the record in the uploaded list ({@link #getUploadedRecords()})
 * and logs it; a local stand-in server, when there is one, is reached from that method only.
 */
public class DeviceInfo {
    private static final String TAG = "statsdk";

    public static volatile Application application;
    public static volatile String statisticAndroidId;
    public static volatile String androidId;
    public static volatile String packageName;
    public static volatile String appCode;
    public static volatile String portalKey;
    public static volatile boolean taskEnterGuide;
    public static volatile boolean configInitialized;
    /** Activities on the SDK's white list (e.g. ad pages), set by the app. */
    public static volatile Set<Class<?>> advertActivityArray = new HashSet<>();

    private static volatile DeviceInfo instance;

    private final Context context;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "statsdk-worker");
        t.setDaemon(true);
        return t;
    });
    private final Deque<StatRecord> pending = new ArrayDeque<>();
    private final List<StatRecord> uploaded = new ArrayList<>();

    private DeviceInfo(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (androidId == null) {
            androidId = Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (packageName == null) {
            packageName = this.context.getPackageName();
        }
    }

    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo(context);
                }
            }
        }
        return instance;
    }

    /** The id records carry: the app-set statistics id, else the Android id. */
    public static String getDeviceId() {
        String id = statisticAndroidId;
        return id != null && !id.isEmpty() ? id : androidId;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** Runs an SDK task on the SDK's worker thread. */
    public void execute(Runnable task) {
        worker.execute(task);
    }

    void store(StatRecord record) {
        synchronized (pending) {
            pending.addLast(record);
        }
    }

    void uploadPending(UploadListener listener) {
        while (true) {
            StatRecord record;
            synchronized (pending) {
                record = pending.pollFirst();
            }
            if (record == null) {
                return;
            }
            boolean ok = upload(record);
            if (listener != null) {
                listener.onUploaded(record, ok);
            }
        }
    }

    /** The one way out of the SDK for every record (see the class comment). */
    public boolean upload(StatRecord record) {
        synchronized (uploaded) {
            uploaded.add(record);
        }
        String[] domains = ServerConfig.domains;
        SdkLog.d(TAG, "upload to " + (domains != null && domains.length > 0 ? domains[0] : "(no domain)") + ": " + record);
        // With the local-server setting (stubs/localserver) the record goes to the statistics host.
        if (System.getProperty(localserver.LocalHosts.SETTING) == null || domains == null || domains.length == 0) {
            return true;
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url("http://" + domains[0] + "/upload")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain; charset=utf-8"), record.toString())).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient.Builder().addInterceptor(new localserver.LocalHosts()).build()
                .newCall(request).execute()) {
            return response.isSuccessful();
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /** Every record uploaded so far, oldest first. */
    public List<StatRecord> getUploadedRecords() {
        synchronized (uploaded) {
            return Collections.unmodifiableList(new ArrayList<>(uploaded));
        }
    }
}
