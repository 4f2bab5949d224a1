package app.network.buy;

import java.lang.reflect.ParameterizedType;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the tracker's HTTP clients: the Retrofit service T (the subclass's type argument) on the
 * subclass's base URL and OkHttp client, made once.
 */
public abstract class ApiClient<T> {
    private T api;

    public abstract String getBaseUrl();

    public abstract OkHttpClient getHttpClient();

    @SuppressWarnings("unchecked")
    public synchronized T getApi() {
        if (api == null) {
            Class<T> type = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            api = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(getHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(type);
        }
        return api;
    }
}
