/*
 * Wraps the app's HTTP API in one lazily created object. The constructor builds an OkHttp client
 * that adds JSON and client-version headers to every request and trusts a certificate read from
 * the app's assets. A Retrofit instance over that client creates three service interfaces, kept in
 * static fields. Each public call wraps its request with buildRequest, unwraps the HttpResult
 * envelope through HttpResultFunc, and hands the stream to toSubscribe, which runs network work on
 * the IO scheduler and delivers results on the Android main thread. Subscribers therefore receive
 * either the unwrapped data or an ApiException, and each success also saves the returned app token
 * under the key "Token".
 */
package com.pelrinex.android.sdk.api;

import SPUutil.SPUtils;

import android.content.Context;

import com.pelrinex.android.sdk.api.service.ApiModuleInvestService;
import com.pelrinex.android.sdk.api.service.ApiModuleProfileService;
import com.pelrinex.android.sdk.api.service.ApiModuleStoreService;
import com.pelrinex.android.sdk.bean.ApiRequest;
import com.pelrinex.android.sdk.bean.HttpResult;
import com.pelrinex.android.sdk.bean.request.ForgetPasswordStepOneRequest;
import com.pelrinex.android.sdk.bean.request.ForgetPasswordStepTwoRequest;
import com.pelrinex.android.sdk.bean.request.GetPhoneCaptchaRequest;
import com.pelrinex.android.sdk.bean.request.GetValidCaptchaRequest;
import com.pelrinex.android.sdk.bean.request.ListDistrictRequest;
import com.pelrinex.android.sdk.bean.request.LoginRequest;
import com.pelrinex.android.sdk.bean.request.RegisterStepOneRequest;
import com.pelrinex.android.sdk.bean.request.RegisterStepTwoRequest;
import com.pelrinex.android.sdk.bean.request.SearchVendorByConditionRequest;
import com.pelrinex.android.sdk.bean.request.TokenCheckRequest;
import com.pelrinex.android.sdk.bean.response.ForgetPasswordStepOneResponse;
import com.pelrinex.android.sdk.bean.response.ForgetPasswordStepTwoResponse;
import com.pelrinex.android.sdk.bean.response.GetImageCaptchaResponse;
import com.pelrinex.android.sdk.bean.response.GetPhoneCaptchaResponse;
import com.pelrinex.android.sdk.bean.response.GetPlatformInfoResponse;
import com.pelrinex.android.sdk.bean.response.ListCategoryResponse;
import com.pelrinex.android.sdk.bean.response.ListDistrictResponse;
import com.pelrinex.android.sdk.bean.response.LoginResponse;
import com.pelrinex.android.sdk.bean.response.RegisterStepOneResponse;
import com.pelrinex.android.sdk.bean.response.SearchVendorByConditionResponse;
import com.pelrinex.android.sdk.bean.response.TokenCheckResponse;
import com.pelrinex.android.sdk.converter.FastJsonConverterFactory;
import com.pelrinex.android.sdk.converter.FastjsonCommonRequestBodyConverter;
import com.pelrinex.android.sdk.exception.ApiException;
import com.pelrinex.android.sdk.subscriber.CommonSubscriber;
import com.pelrinex.android.sdk.util.GlobalUtil;
import com.pelrinex.android.sdk.util.L;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ApiNetwork {
    /**
     * Connect timeout in seconds; only the connect phase is set, so read and write timeouts keep
     * OkHttp's defaults.
     */
    private static final int DEFAULT_TIMEOUT = 5;

    /**
     * Lets Retrofit service methods return rx Observables instead of Call objects.
     */
    private static CallAdapter.Factory rxJavaCallAdapterFactory = RxJavaCallAdapterFactory.create();
    private static ApiNetwork instance;

    private static ApiModuleStoreService apiModuleStoreService;
    private static ApiModuleProfileService apiModuleProfileService;
    private static ApiModuleInvestService apiModuleInvestService;

    /**
     * Creates the instance on first use with the given context. Later calls return the same object
     * and ignore their context argument, so the interceptor and certificate loading keep the first
     * context.
     */
    public static ApiNetwork getInstance(Context context) {
        if (instance == null) instance = new ApiNetwork(context);
        return instance;
    }

    /**
     * If any setup step throws, the exception is only printed and logged, and the static service
     * fields stay unset.
     */
    private ApiNetwork(final Context context) {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            // Runs on every request and reads the client version afresh each time, so the header
            // follows the installed version rather than a value cached at startup.
            Interceptor interceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    String version = GlobalUtil.getCurrentClientVersion(context);
                    L.d("version " + version);

                    // addHeader appends rather than replaces, so a header already on the request
                    // is kept alongside these.
                    Request.Builder builder = chain.request().newBuilder()
                            .addHeader("Content-Type", "application/json")
                            .addHeader("Api-Version", version);

                    Request request = builder.build();
                    return chain.proceed(request);
                }
            };

            builder.addInterceptor(interceptor);

            // The socket factory trusts only the CA held in the bundled certificate, so servers
            // whose chains lead to other authorities fail the TLS handshake.
            OkHttpClient sOkHttpClient = builder
                    .sslSocketFactory(getSSLSocketFactory(context))
                    .build();

            L.d("BuildConfig.API_HOST https://www.api-host.example/mobileAPI/");

            // The base URL ends in a slash, which Retrofit requires so that relative endpoint
            // paths resolve beneath it.
            Retrofit retrofit = new Retrofit.Builder()
                    .client(sOkHttpClient)
                    .baseUrl("https://www.api-host.example/mobileAPI/")
                    .addConverterFactory(FastJsonConverterFactory.create())
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build();

            // All three services come from the same Retrofit, so they share the client, headers,
            // timeout and trust settings.
            apiModuleStoreService = retrofit.create(ApiModuleStoreService.class);
            apiModuleProfileService = retrofit.create(ApiModuleProfileService.class);
            apiModuleInvestService = retrofit.create(ApiModuleInvestService.class);
        } catch (Exception e) {
            e.printStackTrace();
            L.e(e.getMessage());
        }
    }

    /**
     * Each endpoint method follows the same three steps: build the wrapped request, unwrap the
     * envelope with HttpResultFunc, then subscribe on the standard schedulers. The returned
     * Subscription lets the caller unsubscribe to stop receiving results.
     */
    public Subscription listDistrict(Subscriber<ListDistrictResponse> subscriber, Context context, ListDistrictRequest request) {
        Observable observable = apiModuleStoreService.listDistrict(buildRequest(context, request))
                .map(new HttpResultFunc<ListDistrictResponse>(context));
        return toSubscribe(observable, subscriber);
    }

    /**
     * No request object is needed here, so buildRequest is called with null data.
     */
    public Subscription listCategory(Subscriber<ListCategoryResponse> subscriber, Context context) {
        Observable observable = apiModuleStoreService.listCategory(buildRequest(context, null))
                .map(new HttpResultFunc<ListCategoryResponse>(context));
        return toSubscribe(observable, subscriber);
    }

    /**
     * Like every call here, a code-200 reply also rewrites the stored token through
     * HttpResultFunc.
     */
    public Subscription tokenCheck(Subscriber<TokenCheckResponse> subscriber, Context context, TokenCheckRequest request) {
        Observable observable = apiModuleProfileService.tokenCheck(buildRequest(context, request))
                .map(new HttpResultFunc<TokenCheckResponse>(context));

        return toSubscribe(observable, subscriber);
    }

    public Subscription login(Subscriber<LoginResponse> subscriber, Context context, LoginRequest request) {
        Observable observable = apiModuleProfileService.login(buildRequest(context, request))
                .map(new HttpResultFunc<LoginResponse>(context));

        return toSubscribe(observable, subscriber);
    }

    public Subscription getImageCaptcha(Subscriber<GetImageCaptchaResponse> subscriber, Context context, GetValidCaptchaRequest request) {
        Observable observable = apiModuleProfileService.getImageCaptcha(buildRequest(context, request))
                .map(new HttpResultFunc<GetImageCaptchaResponse>(context));

        return toSubscribe(observable, subscriber);
    }

    public Subscription getPhoneCaptcha(CommonSubscriber<GetPhoneCaptchaResponse> subscriber, Context context,
                                        GetPhoneCaptchaRequest request) {
        Observable observable = apiModuleProfileService.getPhoneCaptcha(buildRequest(context, request))
                .map(new HttpResultFunc<GetPhoneCaptchaResponse>(context));
        return toSubscribe(observable, subscriber);
    }

    /**
     * First of two separate registration calls. This class keeps no state between them, so the
     * caller must carry whatever step two needs.
     */
    public Subscription registerStepOneToGetPhoneCaptcha(CommonSubscriber<RegisterStepOneResponse> subscriber,
                                                         Context context,
                                                         RegisterStepOneRequest request) {
        Observable observable = apiModuleProfileService.registerStepOne(buildRequest(context, request))
                .map(new HttpResultFunc<RegisterStepOneResponse>(context));
        return toSubscribe(observable, subscriber);
    }

    /**
     * Yields a LoginResponse, the same type login returns, so a finished registration can be
     * handled like a login.
     */
    public Subscription registerStepTwo(CommonSubscriber<LoginResponse> subscriber,
                                        Context context,
                                        RegisterStepTwoRequest request) {
        Observable observable = apiModuleProfileService.registerStepTwo(buildRequest(context, request))
                .map(new HttpResultFunc<LoginResponse>(context));
        return toSubscribe(observable, subscriber);
    }

    /**
     * First of two separate password-reset calls; as with registration, nothing is kept here
     * between the steps.
     */
    public Subscription forgetPasswordStepOneToGetPhoneCaptcha(CommonSubscriber<ForgetPasswordStepOneResponse> subscriber,
                                                               Context context,
                                                               ForgetPasswordStepOneRequest request) {
        Observable observable = apiModuleProfileService.forgetPasswordStepOne(buildRequest(context, request))
                .map(new HttpResultFunc<ForgetPasswordStepOneResponse>(context));
        return toSubscribe(observable, subscriber);
    }

    public Subscription forgetPasswordStepTwoToCommitInfo(CommonSubscriber<ForgetPasswordStepTwoResponse> subscriber,
                                                          Context context,
                                                          ForgetPasswordStepTwoRequest request) {
        Observable observable = apiModuleProfileService.forgetPasswordStepTwo(buildRequest(context, request))
                .map(new HttpResultFunc<ForgetPasswordStepTwoResponse>(context));
        return toSubscribe(observable, subscriber);
    }

    public Subscription searchVendorByCondition(CommonSubscriber<SearchVendorByConditionResponse> subscriber,
                                                Context context,
                                                SearchVendorByConditionRequest request) {
        Observable observable = apiModuleStoreService.searchVendorByCondition(buildRequest(context, request))
                .map(new HttpResultFunc<SearchVendorByConditionResponse>(context));
        return toSubscribe(observable, subscriber);
    }

    /**
     * The only call that uses the invest service; like listCategory, it sends null data.
     */
    public Subscription getPlatformInfo(CommonSubscriber<GetPlatformInfoResponse> subscriber,
                                                Context context) {
        Observable observable = apiModuleInvestService.getPlatformInfo(buildRequest(context, null))
                .map(new HttpResultFunc<GetPlatformInfoResponse>(context));
        return toSubscribe(observable, subscriber);
    }

    /**
     * Unwraps the server envelope into its data. The context is held only so a success can save
     * the token.
     */
    private static class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {
        private Context mContext;

        public HttpResultFunc(Context context) {
            mContext = context;
        }

        @Override
        public T call(HttpResult<T> httpResult) {
            L.d("response code " + httpResult.getCode());
            L.d("response desc " + httpResult.getMessage());

            // Example: code 200 with data D saves the envelope's app token and emits D. Code 511
            // throws an ApiException with a fixed message. Any other code, say 400, throws with
            // the server's own message. Each thrown exception reaches the subscriber's onError.
            if (httpResult.getCode() == 200) {
                L.d("response data " + httpResult.getData());
                // Rewritten on each successful reply, so the stored value tracks the latest
                // response.
                SPUtils.put(mContext, "Token", httpResult.getAppToken());
                return httpResult.getData();
            } else if (httpResult.getCode() == 511) {
                throw new ApiException("token失效");
            } else {
                throw new ApiException(httpResult.getMessage());
            }
        }
    }

    /**
     * Creates a new converter per call and turns the data, which may be null, into the ApiRequest
     * that every service method takes.
     */
    private <T> ApiRequest buildRequest(Context context, T data) {
        FastjsonCommonRequestBodyConverter<T> converter = new FastjsonCommonRequestBodyConverter<T>(context);
        return converter.convert(data);
    }

    /**
     * subscribeOn runs the HTTP call and the map step on an IO thread, and unsubscribeOn moves
     * cancellation there too. observeOn delivers onNext and onError on the main thread, so
     * subscribers can update views directly.
     */
    private <T> Subscription toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Builds a TLS socket factory whose trust store holds only the certificate from the asset
     * file. On any failure it prints the stack trace and returns null.
     */
    private SSLSocketFactory getSSLSocketFactory(Context mContext) {
        try {
            L.d("BuildConfig.CerName p2nr.cer");
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream caInput = mContext.getAssets().open("p2nr.cer");
            try {
                // 从证书文件中获取证书
                Certificate ca = cf.generateCertificate(caInput);
                // The cast holds because an X.509 CertificateFactory produces X509Certificate
                // objects.
                System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());
                // 创建一个默认类型的KeyStore存储器
                String keyStoreType = KeyStore.getDefaultType();
                KeyStore keyStore = KeyStore.getInstance(keyStoreType);
                // Loading with a null stream and password yields an empty keystore; a keystore
                // must be loaded before setCertificateEntry can add to it.
                keyStore.load(null, null);
                // 将证书放入存储器中
                keyStore.setCertificateEntry("ca", ca);
                String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
                // 设置信任证书
                tmf.init(keyStore);// 填入生成的KeyStore对象
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // Null key managers mean no client certificate is offered, and a null SecureRandom
                // selects the default source.
                sslContext.init(null, tmf.getTrustManagers(), null);
                return sslContext.getSocketFactory();
            } finally {
                // Closes the asset stream even when certificate parsing or keystore setup throws.
                caInput.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
