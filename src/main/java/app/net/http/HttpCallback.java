package app.net.http;

/**
 * Generic callback interface for HTTP responses.
 * @param <T> result type
 */
public interface HttpCallback<T>
{

  /**
   * Called with the parsed result of a successful request.
   * @param result content
   */
  void onSuccess(T result);

  /**
   * Called when the request failed.
   * @param errorCode error code
   * @param message error message
   */
  void onFailure(int errorCode, String message);
}
