/*
 * Builds Retrofit service proxies, using Gson converters and RxJava2 call adapters, on one OkHttp
 * client builder and one Retrofit builder held in static fields. Each create method changes those
 * shared builders, by resetting interceptors or setting timeouts or a cookie jar, and then builds
 * from them. Settings left by one call therefore carry into clients built later, including those
 * from retrofit(). createServiceWithCookie attaches the first stored Realm Session id as a cookie
 * on requests.
 */
package com.zentetix.qure.util;

import android.util.Log;

import com.zentetix.qure.data.model.Session;

import io.realm.Realm;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    /**
     * Shared by every client built here, so timeouts, interceptors and the cookie jar set on it
     * stay for later builds.
     */
    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder().retryOnConnectionFailure(true);
    /**
     * baseUrl() is read here once, at class load; each build method sets it again so a changed
     * property takes effect.
     */
    private static Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create());


    // Back-end address: system property "qure.api.url", read on each build (runs and tests set it).
    static String baseUrl() {
        return System.getProperty("qure.api.url", "https://backend.example");
    }

    /**
     * Builds with whatever interceptors, timeouts and cookie jar the shared builder holds at that
     * moment, and with no interceptors if no create method has run yet.
     */
    public static Retrofit retrofit() {
        OkHttpClient client = httpClient.build();
      return builder.baseUrl(baseUrl()).client(client).build();
     }

    /**
     * Returns the shared builder itself, not a copy, so a cookie jar added by the caller stays on
     * it.
     */
    private static OkHttpClient.Builder getInterceptor() {
        httpClient.interceptors().clear();
        httpClient.addInterceptor(chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder()
                    .method(original.method(), original.body())
                    .header("User-Agent", "Qpraq");
            Request request = requestBuilder.build();
            return chain.proceed(request);
        });
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(logging);
        return httpClient;
    }

    public static <S> S createService(Class<S> serviceClass) {
        httpClient.interceptors().clear();
        httpClient.addInterceptor(chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder()
                    .method(original.method(), original.body())
                    .header("User-Agent", "Qured");
            Request request = requestBuilder.build();
            return chain.proceed(request);
        });
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(logging);
        // These five-minute timeouts stay on the shared builder and also apply to later cookie and
        // retrofit() clients.
        httpClient.connectTimeout(5, TimeUnit.MINUTES);
        httpClient.readTimeout(5, TimeUnit.MINUTES);
        httpClient.writeTimeout(5, TimeUnit.MINUTES);
        Retrofit retrofit = builder.baseUrl(baseUrl()).client(httpClient.build()).build();
        return retrofit.create(serviceClass);
    }

    public static <S> S createServiceWithCookie(Class<S> serviceClass) {
        OkHttpClient.Builder http_client = getInterceptor();
        // Sends the stored session id as a cookie with every request
        http_client.cookieJar(new CookieJar() {
            // Response cookies are discarded; the only cookie sent is built from Realm.
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> cookies = new ArrayList<>(1);
                // A Realm instance is opened per request on the thread running the call and is
                // closed in finally, even if the query throws.
                Realm realm = Realm.getDefaultInstance();
                try {
                    // Only the first Session is used; with none stored, no cookie is added.
                    Session session = realm.where(Session.class).findFirst();
                    if(session != null) {
                        cookies.add(getCookie(session.getId()));
                    }
                } finally {
                    realm.close();
                }
                return cookies;
            }
        });
        Retrofit retrofit = builder.baseUrl(baseUrl()).client(http_client.build()).build();
        return retrofit.create(serviceClass);
    }

    /**
     * Scopes the cookie to the base URL's host with path "/" and name "session.id"; for example,
     * id 42 gives the value "42".
     */
    private static Cookie getCookie(Long sessiondId) {
        Cookie cookie = null;
        try {
            URI uri = new URI(baseUrl());
            String hostName = uri.getHost();
            cookie = new Cookie.Builder()
                    .domain(hostName)
                    .path("/")
                    .name("session.id")
                    .value(Long.toString(sessiondId))
                    .build();

        } catch (URISyntaxException ex) {
            // On a malformed base URL the error is logged and null is returned.
            Log.d("URL Exception", String.valueOf(ex.getMessage()));
        }
        return  cookie;
    }
}
