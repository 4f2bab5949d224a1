/*
 * Stand-in for the commerce SDK's request queue (app.commerce.network.http.NetQueue): runs the queued requests,
 * at most maxConcurrent at a time, over OkHttp (with the LocalHosts setting of the stand-in servers). The answer
 * goes to the request's parser as an Apache HttpResponse, the result to its listener.
 */
package app.commerce.network.http;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHttpResponse;

import lib.commerce.http.client.request.NetRequest;
import lib.commerce.http.client.response.NetResponse;
import localserver.LocalHosts;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetQueue {
    public final Object lock = new Object();
    public final List<NetRequest> requests = new ArrayList<>();
    public int maxConcurrent = 1;
    private int running;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new LocalHosts()).build();

    /** Starts queued requests while fewer than maxConcurrent run. */
    public void dispatch() {
        synchronized (lock) {
            while (running < maxConcurrent && !requests.isEmpty()) {
                final NetRequest request = requests.remove(0);
                running++;
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            perform(request);
                        } finally {
                            synchronized (lock) {
                                running--;
                            }
                            dispatch();
                        }
                    }
                });
            }
        }
    }

    public void remove(NetRequest request) {
        synchronized (lock) {
            requests.remove(request);
        }
    }

    private void perform(NetRequest request) {
        if (request.listener != null) {
            request.listener.onStart(request);
        }
        NetResponse result;
        int code = -1;
        try {
            Request.Builder builder = new Request.Builder();
            if (request.requestType == NetRequest.POST) {
                FormBody.Builder form = new FormBody.Builder();
                if (request.params != null) {
                    for (Map.Entry<String, String> e : request.params.entrySet()) {
                        form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                    }
                }
                builder.url(request.url).post(form.build());
            } else {
                HttpUrl.Builder url = HttpUrl.get(request.url).newBuilder();
                if (request.params != null) {
                    for (Map.Entry<String, String> e : request.params.entrySet()) {
                        url.addQueryParameter(e.getKey(), e.getValue());
                    }
                }
                builder.url(url.build());
            }
            OkHttpClient timed = client.newBuilder().callTimeout(request.timeout, TimeUnit.MILLISECONDS).build();
            try (Response response = timed.newCall(builder.build()).execute()) {
                code = response.code();
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + code);
                }
                byte[] body = response.body() == null ? new byte[0] : response.body().bytes();
                if (request.operator != null) {
                    BasicHttpResponse http = new BasicHttpResponse(HttpVersion.HTTP_1_1, code, response.message());
                    BasicHttpEntity entity = new BasicHttpEntity();
                    entity.setContent(new ByteArrayInputStream(body));
                    entity.setContentLength(body.length);
                    http.setEntity(entity);
                    result = request.operator.parseResponse(request, http);
                } else {
                    result = new NetResponse(NetResponse.TYPE_STRING, new String(body, StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            request.finished = true;
            if (request.listener != null) {
                request.listener.onException(request, code);
            }
            return;
        }
        request.finished = true;
        if (request.listener != null) {
            request.listener.onFinish(request, result);
        }
    }
}
