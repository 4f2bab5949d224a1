/*
 * Receives the shield request's outcome: it parses the response body into a ShieldResponse, logs a
 * result code, and passes the response to ShieldController.applyResponse, or null on failure. It
 * uses the context inherited from UserAgentBuilder, and it also supplies the commerce id for the
 * request header.
 */
package shield.state;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

import com.cs.bd.product.Product;
import lib.commerce.http.client.RequestListener;
import lib.commerce.http.client.request.NetRequest;
import lib.commerce.http.client.response.NetResponse;
import app.ads.core.AdManager2;
import d.m.a.b.net.UserAgentBuilder;
import lib.commerce.sdk.common.util.NetworkUtils;
import lib.commerce.sdk.stat.StatLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class ShieldRequest extends UserAgentBuilder implements RequestListener {

  public static class ShieldResponse {
    public int code;
    public long currentTime;
    public boolean shielded;

    /**
     * Only a "success" of 1 counts; a missing field reads as 0.
     */
    public boolean isSuccess() {
      return 1 == code;
    }

    public ShieldResponse(JSONObject json) {
      code = json.optInt("success");
      String msg = json.optString("message");
      if (isSuccess()) {
        // Fields are read only on success; a missing "data" object leaves shielded false and
        // currentTime 0.
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
          shielded = 1 == data.optInt("isShield");
          currentTime = data.optLong("currentTime");
          int type = data.optInt("shieldType");
          String reson = data.optString("shieldReson");
        }
      }
    }
  }

  public ShieldResultCallback listener;

  public interface ShieldResultCallback {
  }

  public ShieldRequest(Context context, ShieldResultCallback listener) {
    super(context);
    this.listener = listener;
  }

  @Override
  public void onFinish(NetRequest request, NetResponse response) {
    // Logs "0" for success and "1" for a failed code or a body that will not parse. The finally
    // block logs and calls applyResponse even when parsing throws, passing null in that case.
    String body = response.body.toString();
    ShieldResponse shieldResponse = null;
    String testResult = "1";
    long initTime = 0;
    try {
      JSONObject json = new JSONObject(body);
      shieldResponse = new ShieldResponse(json);
      initTime = shieldResponse.currentTime;
      if (shieldResponse.isSuccess()) {
        testResult = "0";
      }
    } catch (JSONException ex) {
    } finally {
      StatLogger.logResult(context, testResult, initTime);
      ((ShieldController) listener).applyResponse(shieldResponse);
    }
  }

  @Override
  public void onStart(NetRequest request) {
  }

  @Override
  public void onException(NetRequest request, int code) {
    // Transport failures log "3" with time 0 and report null.
    StatLogger.logResult(context, "3", 0L);
    ((ShieldController) listener).applyResponse(null);
  }

  /**
   * Parses the product id; if that is missing or below 1, it reads the "cfg_commerce_cid" string
   * resource from the commerce context instead. Returns -1 when neither parses.
   */
  public final int getCommerceId() {
    AdManager2 adManager = AdManager2.getInstance(context);
    String pid = adManager.getProductId();
    int commerceId = NetworkUtils.parseIntOrDefault(pid, -1);
    if (commerceId < 1) {
      Context commerContext = Product.getCommerceContext(context);
      String protocleName = commerContext.getPackageName();
      Resources resources = commerContext.getResources();
      LayoutInflater mInflater = LayoutInflater.from(commerContext);
      String cidString = null;
      try {
        cidString = resources.getString(resources.getIdentifier("cfg_commerce_cid", "string", protocleName));
      } catch (Throwable e) {
        e.printStackTrace();
      }
      commerceId = NetworkUtils.parseIntOrDefault(cidString, -1);
    }
    return commerceId;
  }
}
