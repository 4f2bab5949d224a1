/* Stand-in for the commerce SDK's statistics logger (lib.commerce.sdk.stat.StatLogger): keeps and logs each record; nothing is uploaded. */
package lib.commerce.sdk.stat;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StatLogger {
    public static final List<String> records = new CopyOnWriteArrayList<>();

    /** The result of a shield request: "0" shielded answer, "1" bad answer, "2" no network, "3" failed. */
    public static void logResult(Context context, String result, long serverTime) {
        keep("shield_result", result, String.valueOf(serverTime));
    }

    public static void logEvent(Context context, String operation, String object, long entrance, String tab,
            String position, String remark) {
        keep(operation, object, String.valueOf(entrance), tab, position, remark);
    }

    private static void keep(String... fields) {
        String record = String.join("||", fields);
        records.add(record);
        Log.d("CommerceStat", record);
    }
}
