/*
 * Holds one shared Retrofit instance for the app. Its OkHttp client adds a token header to every
 * request, uses ten-second timeouts, parses responses with Gson and returns RxJava 2 Observables.
 * Callers get the instance through getInstance and then call create with a service interface such
 * as Service.
 */
package com.tz.heysavemoney.http;

import com.tz.heysavemoney.app.Constants;
import com.tz.heysavemoney.utils.SPUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例，每个请求带上保存的 token
 */
public class RetrofitClient {
    /**
     * In seconds, and applied separately to connect, read and write.
     */
    private static final int TIMEOUT = 10;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile RetrofitClient instance;
    private final Retrofit retrofit;

    private RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request().newBuilder()
                            .header("token", SPUtils.getInstance().getString("sp_token"))
                            .build();
                    return chain.proceed(request);
                })
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(Constants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The first null check avoids locking once the instance exists. The second, inside the lock,
     * stops two threads that both saw null from building two clients.
     */
    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    /**
     * Each call asks Retrofit for a proxy implementing the interface, and that proxy shares this
     * client's interceptor, timeouts and converters.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
