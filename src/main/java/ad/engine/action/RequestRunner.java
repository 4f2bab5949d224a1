/*
 * Runs one HTTP request on a thread pool and delivers the outcome on the Android main thread.
 * execute builds a runner whose FutureTask wraps a Callable: it reads the handler's body, method
 * and params, sends a GET or a JSON POST, reads a 200 response and passes it to the handler's
 * parse. When the task finishes, done posts a ResultMessage to the shared main-thread Handler with
 * code 1 for a result, 3 for cancellation or 4 for failure. MainHandler then calls the handler's
 * onSuccess or onError, checking isAborted first. The handler must also be a BaseNetAction,
 * because the Callable casts it.
 */
package ad.engine.action;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import com.alliance.ssp.ad.http.HttpException;
import com.alliance.ssp.ad.http.action.BaseNetAction;

import ad.device.SdkEnvironment;
import ad.usage.ThreadPools;
import app.alliance.usage.AppConfig2;
import app.ad.sdk.core.http.HttpRequest;
import app.common.TextFormatUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

/**
 * The Http Request Runner
 *
 * @param <RT> Http Result
 */
public final class RequestRunner<RT>
{
  /**
   * One handler on the main looper is shared by every runner, so all callbacks run on the UI
   * thread; each message carries its runner inside a ResultMessage so the handler knows whose
   * action to call.
   */
  public static final Handler mainHandler = new RequestRunner.MainHandler(Looper.getMainLooper());

  /**
   * Abort flag that isAborted ORs with the task's own cancelled state; once set, a later result is
   * reported as error 801 and a later failure is dropped.
   */
  public final AtomicBoolean cancelled = new AtomicBoolean();
  /** Task */
  public RequestRunner<RT>.ResultFuture task;
  /** The Handler */
  public ResultHandler<RT> action;

  /**
   * FutureTask whose done hook turns the finished outcome into a message for mainHandler.
   */
  public final class ResultFuture extends FutureTask<RT>
  {
    public ResultFuture(@NonNull Callable<RT> callable)
    {
      super(callable);
    }

    @Override
    public final void done()
    {
      super.done();
      RT result;
      try
      {
        // get does not block here because done runs only after completion; it rethrows what call
        // threw wrapped in ExecutionException, or CancellationException if the task was cancelled.
        result = get();
      }
      catch (InterruptedException e)
      {
        RequestRunner.mainHandler
            .obtainMessage(4, new RequestRunner.ResultMessage<RT>(RequestRunner.this, e))
            .sendToTarget();
        e.printStackTrace();
        return;
      }
      catch (ExecutionException e)
      {
        RequestRunner.mainHandler
            .obtainMessage(4, new RequestRunner.ResultMessage<RT>(RequestRunner.this, e))
            .sendToTarget();
        e.printStackTrace();
        return;
      }
      catch (CancellationException e)
      {
        // Cancellation gets its own code 3, which MainHandler reports as error 801.
        RequestRunner.mainHandler
            .obtainMessage(3, new RequestRunner.ResultMessage<RT>(RequestRunner.this, e))
            .sendToTarget();
        e.printStackTrace();
        return;
      }
      catch (Exception e)
      {
        RequestRunner.mainHandler
            .obtainMessage(4, new RequestRunner.ResultMessage<RT>(RequestRunner.this, e))
            .sendToTarget();
        e.printStackTrace();
        return;
      }
      // Code 1 carries the parsed value from the handler's parse.
      RequestRunner.mainHandler
          .obtainMessage(1, new RequestRunner.ResultMessage<>(RequestRunner.this, result))
          .sendToTarget();
    }
  }

  public static final class MainHandler
      extends Handler
  {
    public MainHandler(Looper looper)
    {
      super(looper);
    }

    @Override
    public final void handleMessage(Message msg)
    {
      // Unchecked cast; every message posted by ResultFuture.done carries a ResultMessage.
      RequestRunner.ResultMessage<Object> r = (RequestRunner.ResultMessage<Object>) msg.obj;
      switch (msg.what)
      {
        // Success is still turned into error 801 if the runner was aborted between parsing and
        // delivery.
        case 1:
          RequestRunner<Object> runner = r.runner;
          Object result = r.result;
          if (runner.isAborted())
            runner.action.onError(new HttpException(801));
          else if (!runner.isAborted())
            runner.action.onSuccess(result);
          break;

        case 2:
          r.runner.isAborted();
          break;

        // Unlike code 4, cancellation is not dropped by the isAborted check, so the handler always
        // hears about it.
        case 3:
          r.runner.action.onError(new HttpException(801));
          break;

        case 4:
          RequestRunner<Object> runner1 = r.runner;
          Exception e = r.error;

          // Failures of an aborted runner produce no callback at all.
          if (runner1.isAborted()) return;

          // The HttpException thrown by call arrives wrapped in an ExecutionException and is
          // unwrapped here; for example a 404 ends as HttpException(url, 404, 404). Anything else,
          // such as a RuntimeException from parse, becomes HttpException(501, e).
          HttpException httpException = null;
          if (e instanceof HttpException)
            httpException = (HttpException) e;
          else if (e.getCause() != null && e.getCause() instanceof HttpException)
            httpException = (HttpException) e.getCause();
          else
            httpException = new HttpException(501, e);

          runner1.action.onError(httpException);
          break;

        default:
          break;
      }
    }
  }

  /**
   * Holds the runner plus either a result or an error; which constructor runs depends on the
   * argument's static type.
   */
  public static final class ResultMessage<RT>
  {
    public final RequestRunner runner;
    public RT result;
    public Exception error;

    public ResultMessage(RequestRunner runner, RT result)
    {
      this.runner = runner;
      this.result = result;
    }

    public ResultMessage(RequestRunner runner, Exception e)
    {
      this.runner = runner;
      this.error = e;
    }
  }

  /**
   * Creates the request task; its result is handed to the given ResultHandler.
   *
   * @param handler handler
   */
  public RequestRunner(@NonNull ResultHandler<RT> handler)
  {
    // call runs on a pool thread; every exception it throws reaches done as an ExecutionException.
    task = new ResultFuture(new Callable<RT>()
    {
      @Override
      public final RT call() throws Exception
      {
        ResultHandler<RT> actionHttp = handler;
        // A handler that is not a BaseNetAction fails here with ClassCastException, which is
        // reported as error 501.
        BaseNetAction actionHandler = (BaseNetAction) actionHttp;
        String result = null;

        // 调用处理器前的最后一次数据收集
        {
          // Builds a text listing of the params, one "  | key : value" line per entry.
          result = "requestParams = \n";
          {
            java.util.Set<Map.Entry<String, String>> set = actionHandler.params.entrySet();
            for (Map.Entry<String, String> entry : set)
              result = TextFormatUtils.concat(result, "  | " + entry.getKey() + " : " + entry.getValue() + "\n");
          }
          String tag = AppConfig2.tag;
        }

        // The timeout value 3000 is later used as both connect and read timeout, which
        // HttpURLConnection takes in milliseconds.
        HttpRequest request = new HttpRequest(
            actionHandler.getBody(),
            actionHandler.method,
            actionHandler.params,
            3000,
            actionHandler.isThirdParty,
            (byte) 0
        );
        "".concat(String.valueOf(request.url));
        // The handler learns the final URL before any connection is made.
        actionHandler.setRequestUrl(request.url);

        HttpURLConnection connection = null;
        int status = -1;
        StringBuilder msg = new StringBuilder();
        Exception exception = null;
        try
        {
          try
          {
            // Connect
            final String path = request.url.trim();
            "request url: ".concat(String.valueOf(path));

            URL url = new URL(path);
            if (url.getProtocol().toLowerCase().equals("https"))
            {
              connection = (HttpsURLConnection) url.openConnection();
            }
            else
              connection = (HttpURLConnection) url.openConnection();

            connection.setConnectTimeout(request.timeout);
            connection.setReadTimeout(request.timeout);
            // User-Agent is the WebView default for the SDK's context.
            connection.setRequestProperty(
                "User-Agent",
                WebSettings.getDefaultUserAgent(SdkEnvironment.getInstance().getContext())
            );

            // GET sends no body and connects explicitly before the response code is read.
            if (request.method == BaseNetAction.Method.GET)
            {
              // GET
              connection.setRequestMethod("GET");
              connection.setDoOutput(false);
              connection.setDoInput(true);
              connection.connect();
            }
            else
            {
              // POST: the parameters are sent as a JSON body
              connection.setDoOutput(true);
              connection.setDoInput(true);
              connection.setUseCaches(false);
              connection.setRequestMethod("POST");
              connection.setRequestProperty("Content-Type", "application/json");
              connection.setRequestProperty("Connection", "Keep-Alive");
              connection.setRequestProperty("Charset", "UTF-8");

              // The body is a JSON object built from the first two entries of request.params; a
              // shorter array throws here and ends as error 8899.
              JSONObject paramJSON = new JSONObject();
              paramJSON.put("cipher", request.params[0]);
              paramJSON.put("encryptParams", request.params[1]);

              OutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
              OutputStreamWriter writer = new OutputStreamWriter(outputStream, "UTF-8");
              writer.write(paramJSON.toString());
              paramJSON.toString();

              writer.flush();
              // Closing the writer completes the request body before getResponseCode sends and
              // waits.
              writer.close();
              outputStream.close();
            }

            // 获取响应码
            status = connection.getResponseCode();
            "response code: ".concat(String.valueOf(status));

            connection.getResponseMessage();
            // Only a 200 body is read; each line gets a trailing "\n", so "a\r\nb" becomes
            // "a\nb\n". Any other status leaves msg null and is thrown after disconnect: 404 and
            // 502 keep their code, others use 100, so 500 becomes HttpException(url, 100, 500).
            if (HttpURLConnection.HTTP_OK == status)
            {
              // 获取字符流
              String responseLine;
              BufferedReader responseReader = new BufferedReader(
                  new InputStreamReader(connection.getInputStream())
              );
              while ((responseLine = responseReader.readLine()) != null)
                msg.append(responseLine).append("\n");
              responseReader.close();
              responseReader = null;
            }
            else
              msg = null;
          }
          catch (Exception e)
          {
            // Any failure while connecting, sending or reading is reported as error 8899
            msg = null;
            // Every exception in this block, timeouts included, becomes HttpException 8899; status
            // keeps -1 if the failure came before the response code was read.
            exception = new HttpException(8899);
          }
        }
        finally
        {
          // Disconnect client.
          if (connection != null) connection.disconnect();
        }

        // Map the outcome to a parsed result or an HttpException
        if (HttpURLConnection.HTTP_OK == status && exception == null)
          try
          {
            // parse runs on the worker thread; an exception it throws leaves call and is delivered
            // as code 4.
            return actionHttp.parse(msg == null ? null : msg.toString());
          }
          catch (Exception e)
          {
            throw e;
          }
        else if (exception instanceof HttpException)
          throw (HttpException) exception;
        else if (exception instanceof SocketTimeoutException)
          throw new HttpException(request.url, HttpURLConnection.HTTP_CLIENT_TIMEOUT, status);
        else if (status == HttpURLConnection.HTTP_NOT_FOUND)
          throw new HttpException(request.url, HttpURLConnection.HTTP_NOT_FOUND, status);
        else if (status == HttpURLConnection.HTTP_BAD_GATEWAY)
          throw new HttpException(request.url, HttpURLConnection.HTTP_BAD_GATEWAY, status);
        else
          throw new HttpException(request.url, 100, status);
      }
    });

    // MainHandler reads action through the runner, so it must be set before the task can finish;
    // the task is only submitted after construction returns.
    this.action = handler;
  }

  /**
   * is cancelled.
   *
   * @return true if the task was cancelled, false otherwise.
   */
  public final boolean isAborted()
  {
    // True once the FutureTask was cancelled or the cancelled flag was set.
    return task.isCancelled() || cancelled.get();
  }

  /**
   * Submit to ThreadPool
   *
   * @param handler handler
   * @param <RT>    result type
   */
  public static <RT> void execute(ResultHandler<RT> handler)
  {
    // The runner is not returned, so only its task is handed to the pool.
    RequestRunner<RT> runner = new RequestRunner<>(handler);
    ThreadPools.instance.scheduler.submit(runner.task);
  }
}
