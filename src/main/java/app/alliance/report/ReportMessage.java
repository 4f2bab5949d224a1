package app.alliance.report;

import com.alliance.ssp.ad.api.SAAllianceAdSdk;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** One record for the ad SDK's console report: kind, time, value, extra fields and request params. */
public class ReportMessage {

    public int type;
    public int subType;
    public String time;
    public String value;
    public JSONObject extra;
    public final Map<String, String> params = new HashMap<>();

    public void fill(int type, int subType, String time, String value) {
        this.type = type;
        this.subType = subType;
        this.time = time;
        this.value = value;
    }

    /** Hands the record to the report manager. */
    public void send() {
        ReportManager.getInstance().report(this);
    }

    /** Fields every record's "ext" carries: the SDK version. */
    public static void putCommonExt(JSONObject ext) throws JSONException {
        ext.put("sdkv", SAAllianceAdSdk.getYouTuiADNSDKVersion());
    }
}
