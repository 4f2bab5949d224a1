/*
 * Turns the outcome of an A/B config request into statistics. For each A/B name it reports a
 * retention event carrying the test and filter ids, then logs a request status. The name may be
 * comma-joined, in which case handleResponse and logFailure split it and recurse once per name.
 * ResponseParser calls in with the parsed server reply and ErrorConsumer with the stream error.
 */
package app.teldevex.abtest;

import android.content.Context;

import com.cs.bd.jaltanor.MainApplication;
import com.cs.bd.jaltanor.statistics.Keys104;

import app.alliance.usage.CommonUtils;
import app.stats.StatsLogger;
import app.core.base.StatsEventBase;
import app.common.TextFormatUtils;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class AbRequest {
    public final String abName;
    public final Context context = MainApplication.getInstance();

    public AbRequest(String abName) {
        this.abName = abName;
    }

    /** The A/B ids the request asks for: the comma-joined config versions. */
    public String getSid() {
        return abName;
    }

    /**
     * For the name "a,b" it recurses with "a" and key "infos_a", then with "b" and key "infos_b",
     * ignoring the key it was given. A single name uses the key passed in, which is "infos" from
     * ResponseParser.
     */
    public final void handleResponse(String abName, String code, String message, JSONObject datas, String keyName) {
        if (abName.contains(",")) {
            String[] split = abName.split(",");
            int length = split.length;
            for (int i = 0; i < length; i++) {
                String str = split[i];
                handleResponse(str, code, message, datas, TextFormatUtils.concat("infos_", str));
            }
            return;
        }

        JSONObject infos = datas != null ? datas.optJSONObject(keyName) : null;

        // When there is no info block for this name, retention is reported without ids and the
        // status is forced to "0".
        if (infos == null) {
            reportRetention(abName, -1, -1);
            logStatus(abName, "0", message);
        } else {
            // A missing id falls back to -1, which reportRetention sends as a null field.
            reportRetention(abName,
                    infos.optInt("abtest_id", -1),
                    infos.optInt("filter_id", -1));

            JSONArray infosArray = infos.optJSONArray("cfgs");
            JSONObject firstInfo = infosArray != null ? infosArray.optJSONObject(0) : null;

            // The status keeps the server code only when the first entry of cfgs is a non-empty
            // object. Otherwise it is logged as "0".
            if (firstInfo != null && firstInfo.length() != 0) {
                logStatus(abName, code, message);
            } else {
                logStatus(abName, "0", message);
            }
        }
    }

    public final void logStatus(String str, String str2, String str3) {
        String.format(Locale.getDefault(), "AB[%s] AbRequest  : Status[%s] Msg[%s]",
                str, str2, str3);

        StatsLogger.logAbTestRequest(str, str2, str3);
    }

    /**
     * Uses the same comma splitting as handleResponse but has no response data: each name is
     * logged with the same status and message.
     */
    public final void logFailure(String str, String str2, String str3) {
        if (str.contains(",")) {
            for (String logFailure : str.split(",")) {
                logFailure(logFailure, str2, str3);
            }
            return;
        }
        String.format(Locale.getDefault(), "AB[%s] AbRequest  : Status[%s] Msg[%s]",
                str, str2, str3);
        StatsLogger.logAbTestRequest(str, str2, str3);
    }

    public final void reportRetention(String str, int i, int i2) {
        String.format(Locale.getDefault(), "AB[%s] AbRetention: TestId[%d] FilterId[%d]",
                str, i, i2);

        Context context = MainApplication.getInstance();
        StatsEventBase.StatisticData statisticData = new StatsEventBase.StatisticData();
        statisticData.code = 534;
        statisticData.eventName = Keys104.AbTest.ab_retention.name();
        statisticData.packageName = "com.jaltanor.editor";
        statisticData.abName = str;
        // An id of -1 is sent as null rather than as the string "-1".
        statisticData.abTestId = i != -1 ? String.valueOf(i) : null;
        statisticData.filterId = i2 != -1 ? String.valueOf(i2) : null;

        CommonUtils.uploadStatistic104(context, statisticData);
    }
}
