/*
 * BaseNetAction that sends a fixed string body and hands the response text back unchanged: parse
 * returns it as is, and onSuccess casts it to String for the callback. Failures pass the
 * HttpException's code and message to the callback.
 */
package ad.engine.action;

import com.alliance.ssp.ad.http.HttpException;
import com.alliance.ssp.ad.http.action.BaseNetAction;

import app.net.http.HttpCallback;

public final class StringRequestAction extends BaseNetAction
{
  public String body = null;

  public StringRequestAction(
      String body,
      HttpCallback<String> callback,
      String url,
      boolean isThirdParty,
      Method method)
  {
    super(isThirdParty, url, callback, method);
    this.body = body;
  }

  @Override
  public final void onError(HttpException e)
  {
    if (callback != null) callback.onFailure(e.getErrorCode(), e.getMessage());
  }

  @Override
  public final void onSuccess(Object result)
  {
    String msg = (String) result;
    if (callback != null) callback.onSuccess(msg);
  }

  @Override
  public final String getBody()
  {
    return body;
  }

  @Override
  public final Object parse(String result)
  {
    return result;
  }
}
