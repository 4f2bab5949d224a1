package ad.engine.action;

import com.alliance.ssp.ad.http.HttpException;

import app.net.http.HttpCallback;

/**
 * 将Http请求结果交由Handler处理
 *
 * @param <T> 结果类型
 */
public abstract class ResultHandler<T>
{
  /** 回调通知业务层 */
  public HttpCallback<T> callback;

  /**
   * 交由RequestRunner执行
   *
   * @param callback 回调
   */
  public ResultHandler(HttpCallback<T> callback)
  {
    this.callback = callback;
  }

  /**
   * 执行请求的工作线程中回调
   *
   * @param result Http请求结果
   * @return 请求结果
   */
  public abstract T parse(String result);

  /**
   * 主线程回调
   *
   * @param e 异常
   */
  public void onError(HttpException e)
  {
    if (callback != null) callback.onFailure(e.getErrorCode(), e.getMessage());
  }

  /**
   * 主线程回调
   *
   * @param result 结果
   */
  public void onSuccess(T result)
  {
    if (callback != null) callback.onSuccess(result);
  }
}
