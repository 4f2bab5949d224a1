/*
 * Maps the raw A/B response body to its text while routing the parsed result to AbRequest. When
 * the success flag is set, the status, message and datas object go to handleResponse. Any other
 * reply goes to logFailure.
 */
package app.teldevex.abtest;

import android.text.TextUtils;

import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser implements Function {
    public final AbRequest request;

    @Override
    public final Object apply(Object obj) throws IOException {
        AbRequest request = this.request;
        ResponseBody responseBody = (ResponseBody) obj;
        Objects.requireNonNull(request);
        String string = responseBody != null ? responseBody.string() : null;
        // An absent or empty body logs a failure with null status and message and maps to null.
        if (string == null || TextUtils.isEmpty(string)) {
            request.logFailure(request.abName, null, null);
            return null;
        } else {
            try {
                JSONObject jSONObject = new JSONObject(string);
                String optString = jSONObject.optString("status");
                String optString2 = jSONObject.optString("message");
                if (jSONObject.optBoolean("success")) {
                    // The top-level key "infos" is passed here. handleResponse switches to
                    // infos_<name> itself when the name is comma-joined.
                    request.handleResponse(request.abName, optString, optString2, jSONObject.optJSONObject("datas"), "infos");
                } else {
                    request.logFailure(request.abName, optString, optString2);
                }
            } catch (JSONException e) {
                // Malformed JSON is logged with status "1" and the parser's message. The raw
                // string is still returned below.
                request.logFailure(request.abName, "1", e.getMessage());
            }
        }
        return string;
    }

    public ResponseParser(AbRequest abRequest) {
        this.request = abRequest;
    }
}
