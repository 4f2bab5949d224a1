/*
 * Turns a BaseRequest into an RxJava Observable of the raw response body. execute builds a
 * Retrofit instance from the request's base builder and fills missing maps with empty ones. It
 * then picks an RxRetrofitApi method by HTTP method and by whether a request body is set. copy
 * gives a separate request object with the same settings and cache config.
 */
package app.net.retrofit;

import android.content.Context;

import com.cs.bd.jaltanor.components.retrofit.BaseRequest;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.ResponseBody;

public class ObservableRequest extends BaseRequest<ObservableRequest> {

    /**
     * Cache configuration carried by the request; the getter and setter expose it, and copy passes
     * the same reference on.
     */
    public CacheConfig tag;

    public ObservableRequest(String url, Method method) {
        super(url, method);
    }

    /** The cache strategy of the request (its tag). */
    public CacheConfig getCacheStrategy() {
        return tag;
    }

    public void setCacheStrategy(CacheConfig cacheStrategy) {
        this.tag = cacheStrategy;
    }

    /** The request as an Observable of the response body (see {@link #execute}). */
    public Observable<ResponseBody> createObservable(Context context) {
        return execute(context);
    }


    /**
     * Exceptions are returned as they are; any other throwable, such as an Error, is wrapped in an
     * IllegalStateException that keeps it as the cause.
     */
    public static Exception toException(ObservableRequest request, Throwable throwable) {
        return throwable instanceof Exception ? (Exception) throwable : new IllegalStateException("toException", throwable);
    }


    public Observable<ResponseBody> execute(Context context) {

        // With logging on, a log_switch_key entry holding the URL is added; with logging off a
        // leftover entry is removed, so toggling logging between executes leaves no stale entry.
        if (logEnabled) {
            addParam("log_switch_key", url);
        } else {
            if (params != null) {
                params.remove("log_switch_key");
            }
        }

        Retrofit retrofit = buildRetrofit(context)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addConverterFactory(new Converter.Factory() {

                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                                            Annotation[] annotations,
                                                                            Retrofit retrofit) {
                        // Turns a body into its text for String return types; returning null tells
                        // Retrofit this factory cannot handle the type, so other factories are
                        // asked.
                        if (type == String.class) {
                            return new Converter<ResponseBody, String>() {
                                @Override
                                public String convert(ResponseBody value)
                                        throws IOException {
                                    return value.string();
                                }
                            };
                        }

                        return null;
                    }
                })
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // Retrofit rejects a null @HeaderMap, @QueryMap or @FieldMap argument, so each map passed
        // below is made non-null first.
        if (params == null) {
            params = new HashMap<>();
        }

        // params fill the header map of every call; for GET, formFields fill the query map, and
        // for form-encoded POST, PUT and DELETE, headers fill the field map.
        if (method == Method.get) {
            if (formFields == null) {
                formFields = new HashMap<>();
            }
            return retrofit.create(RxRetrofitApi.class).getWithQuery(url, params, formFields);
        } else if (method == Method.post) {

            // A set requestBody takes precedence over form fields.
            if (requestBody != null) {
                return retrofit.create(RxRetrofitApi.class).postBody(url, params, requestBody);
            } else {
                if (headers == null) {
                    headers = new HashMap<>();
                }
                return retrofit.create(RxRetrofitApi.class).postForm(url, params, headers);
            }
        } else if (method == Method.put) {

            if (requestBody != null) {
                return retrofit.create(RxRetrofitApi.class).putBody(url, params, requestBody);
            } else {
                if (headers == null) {
                    headers = new HashMap<>();
                }
                return retrofit.create(RxRetrofitApi.class).putForm(url, params, headers);
            }
        } else {
            // Every method other than get, post and put is sent as DELETE.
            if (requestBody != null) {
                return retrofit.create(RxRetrofitApi.class).delete(url, params, requestBody);
            } else {
                if (headers == null) {
                    headers = new HashMap<>();
                }
                return retrofit.create(RxRetrofitApi.class).delete(url, params, headers);
            }
        }
    }


    public ObservableRequest copy() {
        ObservableRequest newOne = new ObservableRequest(this.url, this.method);
        newOne.copyFrom(this);
        // copyFrom handles the base fields; tag belongs to this subclass and is assigned here.
        newOne.tag = this.tag;
        return newOne;
    }

}
