/*
 * Static helpers that build and log strings, compute small scaled numbers, and handle a few view,
 * map, JSON and intent chores for the ad and UI code. The class holds no fields, so calls share no
 * state and can come in any order. Most methods are one-line compositions that stand alone; the
 * only internal call is the int dipToPixels overload forwarding to the float one. Methods that
 * take a StringBuilder or StringBuffer append to the caller's buffer in place, and many then
 * return its whole contents, not just the new part.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.basead.ui.SdkBannerATView;
import com.anythink.basead.ui.component.emdcardimprove.RedPacketPage;
import com.anythink.basead.ui.thirdparty.ThirdPartyBannerATView;
import com.anythink.core.common.c.s;
import com.anythink.core.common.s.j_2;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.czhj.sdk.common.utils.RomUtils;
import com.google.gson.Gson;
import com.huawei.hms.support.log.HMSLog;
import com.kwad.sdk.core.d.c_2;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.qq.e.comm.util.AdError;
import com.vivo.push.util.u;

import app.report.ErrorReporter;
import app.alliance.usage.CommonUtils;
import kotlin.math.MathKt;
import app.json.JsonReader;
import kotlin.jvm.internal.Intrinsics;
import app.logging.DebugLogger;
import app.mediation.adapter.AdErrorBridge;
import app.mediation.adapter.MediationLogger;
import app.popup.ShowLoadingTask;
import app.portrait.state.PortraitZeroShotMixingIntroModel;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * Shared string-building, logging and small view helpers.
 */
public class TextFormatUtils {

    /**
     * Parses lhs as an int and appends rhs minus it, so lhs "3" and rhs 10 append "7"; a
     * non-numeric lhs throws NumberFormatException before sb is touched.
     */
    public static String appendDifference(String lhs, int rhs, StringBuilder sb) {
        sb.append(rhs - Integer.parseInt(lhs));
        return sb.toString();
    }

    /**
     * The view's own context, name and type go to j_2.a, and the int it returns is used as the
     * view id for the lookup.
     */
    public static View findBannerView(SdkBannerATView v, String name, String type) {
        return v.findViewById(j_2.a(v.getContext(), name, type));
    }

    /**
     * Plain string concatenation, so a null a or b is written as the text "null".
     */
    public static String concatLong(String a, long b) {
        return a + b;
    }

    /**
     * A null Boolean is logged as "null", not as false.
     */
    public static void logBoolean(String s, Boolean b) {
        MediationLogger.log(s + b);
    }

    public static String concatUri(String a, Uri b) {
        return a + b;
    }

    public static void logException(String s, Exception e) {
        DebugLogger.debug(s + e);
    }

    /**
     * The fragment is written through its toString, between a and c.
     */
    public static String concatFragment(String a, Fragment b, String c) {
        return a + b + c;
    }

    /**
     * A new ErrorReporter is made on every call, so nothing is kept between reports.
     */
    public static void reportException(String a, String b, Exception e) {
        new ErrorReporter().report(a, b, e);
    }

    /**
     * The StringBuilder(String) constructor throws NullPointerException on a null a, unlike the +
     * form in concat, which writes "null".
     */
    public static String appendStrings(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    /**
     * The tag comes last in the parameters but is passed first to c_2.d; the message is a followed
     * by b.
     */
    public static void logAppended(String a, String b, String tag) {
        c_2.d(tag, new StringBuilder(a).append(b).toString());
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static void logMap(String s, Map m) {
        MediationLogger.log(s + m);
    }

    public static String concatWithInt(String a, String b, int c) {
        return a + b + c;
    }

    public static void logMapInfo(String s, Map m) {
        MediationApiLog.i(s + m);
    }

    public static String appendThreeStrings(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /**
     * The JSONObject is written through its toString, so its compact JSON text sits between a and
     * b.
     */
    public static void sendJsonLog(String a, JSONObject o, String b, com.sigmob.sdk.mraid2.c_2 logger) {
        logger.b(a + o + b);
    }

    /**
     * String.valueOf turns null into "null", so a null s counts as 4; "abc" with n 2 gives 5.
     */
    public static int lengthPlus(String s, int n) {
        return String.valueOf(s).length() + n;
    }

    public static void logBooleanAppended(String a, boolean b, String tag) {
        c_2.d(tag, new StringBuilder(a).append(b).toString());
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Nothing is returned; the caller reads the StringBuffer, whose appends are synchronized.
     */
    public static void appendFourToBuffer(StringBuffer sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static String concatType(String a, Type t) {
        return a + t;
    }

    public static void appendMixedValues(StringBuilder sb, int a, String b, int c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * The char is appended as a character, not its code, so 5 and '%' add "5%".
     */
    public static String appendIntChar(StringBuilder sb, int a, char c) {
        sb.append(a);
        sb.append(c);
        return sb.toString();
    }

    public static View findRedPacketView(RedPacketPage v, String name, String type) {
        return v.findViewById(j_2.a(v.getContext(), name, type));
    }

    /**
     * Replaces the chars from start up to end (exclusive) and then appends c: "hello" with 1, 3,
     * "EY", '!' gives "hEYlo!". An end past the length is clamped, but a start past end or past
     * the length throws StringIndexOutOfBoundsException.
     */
    public static String replaceAndAppend(StringBuilder sb, int start, int end, String replacement, char c) {
        return sb.replace(start, end, replacement).append(c).toString();
    }

    public static void appendStringCharString(StringBuilder sb, String a, char c, String b) {
        sb.append(a);
        sb.append(c);
        sb.append(b);
    }

    public static String appendIntString(StringBuilder sb, int a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static void appendThreeToBuilder(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
    }

    public static String appendLongChar(StringBuilder sb, long a, char b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static void appendFourToBuilder(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static String appendLongString(StringBuilder sb, long a, String end) {
        sb.append(a);
        sb.append(end);
        return sb.toString();
    }

    /**
     * equals is called on expected, so a null expected throws NullPointerException, while a null
     * from RomUtils.RomInfo.a just yields false.
     */
    public static boolean isRomMatch(String expected) {
        return expected.equals(RomUtils.RomInfo.a(RomUtils.getRomInfo()));
    }

    public static String appendStringChar(StringBuilder sb, String text, char c) {
        sb.append(text);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Compares the current thread's name exactly and case-sensitively.
     */
    public static boolean isCurrentThread(String name) {
        return Thread.currentThread().getName().equals(name);
    }

    public static String appendStringCharChar(StringBuilder sb, String text, char c1, char c2) {
        sb.append(text);
        sb.append(c1);
        sb.append(c2);
        return sb.toString();
    }

    /**
     * A relative path is resolved against the process working directory.
     */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * Hash-combining step; 32-bit overflow wraps silently. For "a" (hash 97) with seed 1 and mult
     * 31 the result is 3038.
     */
    public static int hashScaled(String s, int seed, int mult) {
        return (s.hashCode() + seed) * mult;
    }

    public static String appendThreeStringsReturn(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Booleans are appended as "true" or "false".
     */
    public static String appendBoolChar(StringBuilder sb, boolean flag, char c) {
        sb.append(flag);
        sb.append(c);
        return sb.toString();
    }

    /**
     * getAndIncrement appends the value before the increment, so a counter at 5 writes "5" and is
     * left at 6. Concurrent callers each get a distinct number.
     */
    public static String appendNextId(AtomicInteger counter, StringBuilder sb) {
        sb.append(counter.getAndIncrement());
        return sb.toString();
    }

    /**
     * getName gives null for text and other non-tag events, which StringBuilder writes as "null".
     */
    public static String appendParserName(XmlPullParser parser, StringBuilder sb) {
        sb.append(parser.getName());
        return sb.toString();
    }

    public static StringBuilder newBuilderChar(char c) {
        return new StringBuilder().append(c);
    }

    public static StringBuilder newBuilderString(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * Maps value linearly with no clamping: value 5, min 2, scale 10 and offset 1 give 31.
     */
    public static float lerpScaled(float value, float min, float scale, float offset) {
        return (value - min) * scale + offset;
    }

    public static StringBuilder newBuilderStringIntString(String a, int b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * unit is a TypedValue unit constant, and the app's display metrics supply the density. At
     * density 1.5, 3dp is 4.5px, which roundToInt rounds up to 5. A NaN result makes roundToInt
     * throw.
     */
    public static int dipToPixels(int unit, float value) {
        float px = TypedValue.applyDimension(unit, value, CommonUtils.getResources2().getDisplayMetrics());
        return MathKt.roundToInt(px);
    }

    /** A random whole number from min up to max, both included. */
    public static int randomInRange(int min, int max) {
        // The bound max - min + 1 must be positive, so min greater than max throws
        // IllegalArgumentException, and so does a span that overflows int. Example: min 3 and max
        // 5 give bound 3, so results are 3 to 5. Each call creates its own Random.
        return min + new java.util.Random().nextInt(max - min + 1);
    }

    /**
     * Widens the int to float and defers to the float overload, so both round the same way.
     */
    public static int dipToPixels(int unit, int value) {
        return dipToPixels(unit, (float) value);
    }

    public static StringBuilder newBuilderLongString(String a, long b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static View findThirdPartyView(ThirdPartyBannerATView v, String name, String type) {
        return v.findViewById(j_2.a(v.getContext(), name, type));
    }

    /**
     * Constructor form: a null a throws here, while newBuilderPair appends it as "null".
     */
    public static StringBuilder newBuilderConcat(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    /**
     * The one-argument addRule sets each verb as a boolean rule relative to the parent, such as
     * ALIGN_PARENT_BOTTOM with CENTER_HORIZONTAL.
     */
    public static RelativeLayout.LayoutParams buildRelativeParams(int width, int height, int rule1, int rule2) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        lp.addRule(rule1);
        lp.addRule(rule2);
        return lp;
    }

    public static StringBuilder newBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static com.anythink.core.d.a_2 resolveAdInfo(com.anythink.core.d.b_2 v) {
        return v.b(s.a().o());
    }

    /**
     * fallback is parsed eagerly, so a non-numeric fallback throws NumberFormatException even when
     * key is present. optInt also coerces numeric strings: {"n":"7"} with key "n" gives 7.
     */
    public static int optIntOrParse(String fallback, JSONObject json, String key) {
        return json.optInt(key, new Integer(fallback));
    }

    public static com.anythink.core.d.b_2 getAdInstance() {
        return com.anythink.core.d.b_2.a(s.a().f());
    }

    public static StringBuilder newBuilderConcatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static File createFile(String prefix, String name, String suffix) {
        Intrinsics.checkNotNullParameter(prefix, name);
        return new File(suffix);
    }

    public static StringBuilder newBuilderOfThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * Logs value but returns the boxed fallback, whatever value is.
     */
    public static Integer logIntReturn(String s, int value, int fallback) {
        MediationLogger.log(s + value);
        return fallback;
    }

    public static StringBuilder newBuilderConcatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static Object fetchBaiduResult(String adId) {
        return com.baidu.mobads.sdk.internal.c_2.a().a(adId).a();
    }

    public static StringBuilder newBuilderOfFive(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /**
     * The String operand makes + concatenate: 3 and "x" give "3x".
     */
    public static String concatIntString(int n, String s) {
        return n + s;
    }

    public static HashMap singletonMap(String key, String value) {
        HashMap map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * Evaluates left to right as strings, so 1, "-", 2 give "1-2", never the sum 3.
     */
    public static String buildIntStringInt(int n, String s, int i) {
        return n + s + i;
    }

    /**
     * If k1 equals k2, the second put overwrites the first and the map holds one entry, mapped to
     * v2.
     */
    public static HashMap mapOfTwoPairs(String k1, String v1, String k2, String v2) {
        HashMap map = new HashMap<>();
        map.put(k1, v1);
        map.put(k2, v2);
        return map;
    }

    /**
     * cap only sizes the builder's initial buffer and is not written into the text; a negative cap
     * throws NegativeArraySizeException.
     */
    public static String buildMixed(int cap, String s1, long l, String s2) {
        return new StringBuilder(cap).append(s1).append(l).append(s2).toString();
    }

    /**
     * With Android's org.json, a null value removes the key instead of storing it, and a repeated
     * key keeps the last value.
     */
    public static JSONObject jsonOfTwoPairs(String k1, String v1, String k2, String v2) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put(k1, v1);
        obj.put(k2, v2);
        return obj;
    }

    /**
     * Integer.hashCode(a) equals a, so 4, 1 and 31 give (4 + 1) * 31 = 155.
     */
    public static int hashIntScaled(int a, int seed, int mult) {
        return (Integer.hashCode(a) + seed) * mult;
    }

    /**
     * Lowercase hex with no prefix; negatives print as unsigned two's complement, so -1 gives
     * "ffffffff" and 255 gives "ff".
     */
    public static void appendHexLog(int value, StringBuilder sb, String tag) {
        sb.append(Integer.toHexString(value));
        c_2.d(tag, sb.toString());
    }

    public static String buildFour(int cap, String a, String b, String c) {
        return new StringBuilder(cap).append(a).append(b).append(c).toString();
    }

    /**
     * Keys and values are interleaved in the parameters: a maps to rightKey, b to rightVal, c to
     * s1 and d to s2, each boxed, and a repeated key keeps its last value.
     */
    public static void putFourEntries(int rightKey, HashMap map, String a, int rightVal, String b, int s1, String c, int s2, String d) {
        map.put(a, rightKey);
        map.put(b, rightVal);
        map.put(c, s1);
        map.put(d, s2);
    }

    public static String appendHex(int value, StringBuilder builder) {
        builder.append(Integer.toHexString(value));
        return builder.toString();
    }

    /**
     * ctx must be non-null, and hint names it in the error. ctx launches an explicit intent for
     * cls, resolved through context's package.
     */
    public static void startActivityOf(Context ctx, String hint, Context context, Class cls) {
        Intrinsics.checkNotNullParameter(ctx, hint);
        ctx.startActivity(new Intent(context, cls));
    }

    public static String appendPackageName(Context context, StringBuilder sb, String suffix) {
        sb.append(context.getPackageName());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * List.hashCode depends on each element's hash in order; an empty list hashes to 1, giving (1
     * + seed) * mult.
     */
    public static int hashListScaled(List list, int seed, int mult) {
        return (list.hashCode() + seed) * mult;
    }

    /**
     * Adds a leading space and the toString of the view, its adapter and its layout manager; a
     * missing adapter or layout prints "null".
     */
    public static String appendExceptionLabel(RecyclerView holder, StringBuilder sb) {
        sb.append(" ").append(holder).append(", adapter:").append(holder.getAdapter()).append(", layout:").append(holder.getLayoutManager());
        return sb.toString();
    }

    /**
     * Children are added in argument order, so first is drawn before the others. A child that
     * already has a parent makes addView throw IllegalStateException.
     */
    public static void addThreeViews(LinearLayout parent, LinearLayout first, LinearLayout second, LinearLayout third) {
        parent.addView(first);
        parent.addView(second);
        parent.addView(third);
    }

    /**
     * Uses a fresh default Gson, which leaves null fields out of the output.
     */
    public static String toJson2(PortraitZeroShotMixingIntroModel m) {
        return new Gson().toJson(m);
    }

    /**
     * color must be a color resource id, not an ARGB value, or the lookup throws
     * Resources.NotFoundException.
     */
    public static void setDemoTextColor(android.app.Activity act, int color, TextView tv) {
        tv.setTextColor(act.getResources().getColor(color));
    }

    public static String appendInfo(JsonReader reader, StringBuilder sb) {
        sb.append(reader.getLocation());
        return sb.toString();
    }

    /**
     * Same resource lookup as setDemoTextColor, under the same rule for color.
     */
    public static void setTalmeRenTextColor(android.app.Activity act, int color, TextView tv) {
        tv.setTextColor(act.getResources().getColor(color));
    }

    /**
     * Writes the simple name twice with separator between and the last argument at the end:
     * String.class with "." and "#" gives "String.String#".
     */
    public static String appendSimpleNames(Class cls, StringBuilder sb, String separator, String prefix) {
        sb.append(cls.getSimpleName());
        sb.append(separator);
        sb.append(cls.getSimpleName());
        sb.append(prefix);
        return sb.toString();
    }

    /**
     * post queues the task on the view's UI message queue, so the popup shows after the current
     * work finishes and this can be called from any thread.
     */
    public static void postLoadingShow(LoadingPopupView loadingPopup) {
        loadingPopup.post(new ShowLoadingTask(loadingPopup));
    }

    public static String concatInt(String a, int b) {
        return a + b;
    }

    /**
     * The AdError is wrapped in AdErrorBridge and stored under key in the builder.
     */
    public static void addErrorResult(AdError error, MediationValueSetBuilder builder, int key) {
        builder.add(key, new AdErrorBridge(error));
    }

    /**
     * endIndex counts back from the length: "abcdef" with endIndex -2 and beginIndex 1 gives
     * substring(1, 4), which is "bcd". Out-of-range indexes throw.
     */
    public static String substringFrom(String s, int endIndex, int beginIndex) {
        return s.substring(beginIndex, s.length() + endIndex);
    }

    /**
     * The cause's message (or "null") completes the text in sb; the whole buffer is reported as
     * the message, with detail as the exception.
     */
    public static void reportMessage(Exception cause, StringBuilder sb, ErrorReporter reporter, String tag, Exception detail) {
        sb.append(cause.getMessage());
        reporter.report(tag, sb.toString(), detail);
    }

    public static String buildString(String a, int b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /**
     * Same pattern as reportMessage, but the text goes to HMSLog.e under tag.
     */
    public static void logErrorMessage(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        HMSLog.e(tag, sb.toString());
    }

    /**
     * Clamped only from above: 2, 3 and 4 give 20, and a max of 15 gives 15. Overflow wraps before
     * the min is taken.
     */
    public static int minScaled(int a, int seed, int mul, int max) {
        return Math.min((a + seed) * mul, max);
    }

    /**
     * The exception message is appended to sb, and tag and the full text are passed to u.a.
     */
    public static void logVivoMessage(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        u.a(tag, sb.toString());
    }

    public static String concatIntBetween(String a, int b, String c) {
        return a + b + c;
    }

    /**
     * The tag is the last parameter; the message is s followed by i.
     */
    public static void logInfoConcat(String s, int i, String tag) {
        HMSLog.i(tag, s + i);
    }

    /**
     * Concatenates left to right: "w", 3, "x", 4 give "w3x4".
     */
    public static String concatFourParts(String a, int i, String b, int j) {
        return a + i + b + j;
    }

    /**
     * The bridge is logged through its toString after s.
     */
    public static void logBridge(String s, Bridge b) {
        MediationLogger.log(s + b);
    }
}
