package app.network.buy;

import com.cs.bd.prinerel.data.http.model.audit.AuditInfoResponse;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Client of the buy-channel server's audit (review-mode) query. */
public class BuyNetworkClient extends ApiClient<BuyNetworkClient.BuyApi> {
    private static OkHttpClient sharedClient;

    public interface BuyApi {
        @POST("api/v1/audit")
        Call<AuditInfoResponse> getAuditInfo(@Body RequestBody body);
    }

    @Override
    public String getBaseUrl() {
        return "http://buy.tracker.example/";
    }

    @Override
    public synchronized OkHttpClient getHttpClient() {
        if (sharedClient == null) {
            sharedClient = new OkHttpClient.Builder()
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return sharedClient;
    }
}
