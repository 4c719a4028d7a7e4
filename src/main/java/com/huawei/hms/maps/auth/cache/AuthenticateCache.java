/*
 * Keeps one process-wide authentication state and runs remote authentication asynchronously with
 * RxJava, saving the provider, political view, last error message and an aaid in a private
 * SharedPreferences file. authenticate() calls doAuthenticate, which returns early while a run is
 * in progress or after success. Otherwise prepareRequest resets authInfo and AuthenticateTask runs
 * on an io thread. RetryHandler re-subscribes after retryable failures. On the main thread,
 * ResultHandler or ErrorHandler records the end time, logs, reports tracking data and flushes
 * stored errors. All of them share authInfo, preferences and disposable.
 */
package com.huawei.hms.maps.auth.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.hms.maps.auth.auth.AuthClient;
import com.huawei.hms.maps.auth.auth.dto.AuthResponse;
import com.huawei.hms.maps.auth.cache.dto.AuthInfo;
import com.huawei.hms.maps.foundation.cache.ClientInfoCache;
import com.huawei.hms.maps.foundation.cache.ResultCodeCache;
import com.huawei.hms.maps.foundation.consts.AuthResultCodes;
import com.huawei.hms.maps.foundation.consts.MapProviderConsts;
import com.huawei.hms.maps.foundation.consts.SuccessCodes;
import com.huawei.hms.maps.foundation.dto.ResultCode;
import com.huawei.hms.maps.foundation.logpush.LogPusher;
import com.huawei.hms.maps.foundation.logpush.dto.LogPushEvent;
import com.huawei.hms.maps.foundation.utils.AkParamUtil;
import com.huawei.hms.maps.foundation.utils.StringUtil;
import com.huawei.hms.maps.internal.AuthTrackParam;
import com.huawei.hms.maps.provider.authdata.AuthDataReporter;
import com.huawei.hms.maps.utils.LogM;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * 鉴权运行时信息
 */
public class AuthenticateCache {
    /**
     * Private so that the only instance is the one created by InstanceHolder.
     */
    private AuthenticateCache() {
    }

    /**
     * 锁
     */
    private final Object lock = new Object();


    /**
     * 运行时变量，鉴权信息
     */
    private volatile AuthInfo authInfo = new AuthInfo();
    /**
     * Created lazily by whichever method needs it first. AuthenticateTask, the handlers and
     * reportLastError use it without a null check, so they depend on prepareRequest having run.
     */
    private SharedPreferences preferences = null;
    /**
     * Subscription of the current authentication run. It is disposed and cleared before a new run
     * starts and again when a run ends.
     */
    private Disposable disposable;

    /**
     * 清除aaid缓存
     */
    public void clearAaid() {
        if (preferences == null) {
            preferences = ClientInfoCache.getContext().getSharedPreferences("com.huawei.hmsmap.lastProvider", Context.MODE_PRIVATE);
        }

        try {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so failures there are not seen by this catch.
            preferences.edit().remove("aaid").apply();
        } catch (Exception e) {
            LogM.e("AuthenticateCache", "remove aaid is Fail");
        }
    }

    /**
     * 读取aaid
     *
     * @return aaid
     */
    public String getAaid() {
        if (preferences == null) {
            preferences = ClientInfoCache.getContext().getSharedPreferences("com.huawei.hmsmap.lastProvider", Context.MODE_PRIVATE);
        }

        String aaid = "";
        try {
            // Returns "" both when the key is absent and when the read throws.
            aaid = preferences.getString("aaid", "");
        } catch (Exception e) {
        }
        return aaid;
    }

    /**
     * 保存aaid
     *
     * @param aaid aaid
     */
    public void saveAaid(String aaid) {
        if (preferences == null) {
            preferences = ClientInfoCache.getContext().getSharedPreferences("com.huawei.hmsmap.lastProvider", Context.MODE_PRIVATE);
        }

        try {
            preferences.edit().putString("aaid", aaid).apply();
        } catch (Exception e) {
            LogM.e("AuthenticateCache", "add aaid is Fail");
        }
    }

    /**
     * 异步鉴权
     */
    public static void authenticate() {
        // Fire-and-forget: the result arrives later through ResultHandler or ErrorHandler. Callers
        // only see the state left in authInfo.
        AuthenticateCache.getInstance().doAuthenticate();
    }

    public static AuthenticateCache getInstance() {
        return AuthenticateCache.InstanceHolder.getInstance();
    }

    /**
     * Uses double-checked locking: a cheap unlocked check first, then the same check under lock
     * before a run is started.
     */
    private void doAuthenticate() {
        if (isAuthenticating()) {
            // Every call is reported, including calls skipped because a run is in progress or has
            // already succeeded.
            reportAuthInfo(this.authInfo);
            return;
        }

        synchronized (this.lock) {
            // Checked again because another thread may have started a run between the first check
            // and taking the lock.
            if (isAuthenticating()) {
                reportAuthInfo(this.authInfo);
                return;
            }

            // 准备请求参数
            prepareRequest();

            LogM.i("AuthenticateCache", "authenticate async");

            authInfo.setCompleted(false);

            // 取消挂起的请求
            AuthenticateCache.this.disposePending();

            //开始鉴权(使用RxJava)
            disposable = Observable
                    .fromCallable(new AuthenticateCache.AuthenticateTask())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(new AuthenticateCache.RetryHandler())
                    .subscribe(new AuthenticateCache.ResultHandler(), new AuthenticateCache.ErrorHandler());

            // At this point the reported result code is AUTHENTICATING, as set by prepareRequest.
            reportAuthInfo(this.authInfo);
        }

    }

    private void reportAuthInfo(AuthInfo authInfo) {
        AuthTrackParam authTrackUploadParam = new AuthTrackParam();
        // Report type "0" is used for every report built here. The result code is read from
        // authInfo at call time.
        authTrackUploadParam.setAppId(ClientInfoCache.getAppId())
            .setResultCode(authInfo.getResultCode().getCode())
            .setTimestamp(System.currentTimeMillis())
            .setPoliticalView(authInfo.getPoliticalView())
            .setReportType("0")
            .setRequestId(authInfo.getRequestId())
            .setAuthType(authInfo.getAuthType());
        new AuthDataReporter().report(authTrackUploadParam);
    }

    /**
     * 鉴权任务
     */
    public class AuthenticateTask implements Callable {

        private AuthenticateTask() {
        }

        @Override
        public Object call() {
            return authenticateRemote();
        }

        /**
         * Writes results straight into the shared authInfo and returns that same object. Network
         * and internal error codes become RetryException. Other failure codes are returned
         * normally and reach ResultHandler.
         */
        public AuthInfo authenticateRemote() {
            LogM.i("AuthenticateCache", "start authenticate");

            String mapProviderString = "";
            AuthResponse authResponse;
            String politicalView;
            try {
                // get the current mapProvider
                authResponse = AuthClient.authenticate(authInfo.getRequestId(), authInfo.getAuthType());
                ResultCode resultCode = ResultCodeCache.get(authResponse.getResultCode());
                authInfo.setResultCode(resultCode);
                if (SuccessCodes.SUCCESS.equals(resultCode)) {
                    mapProviderString = authResponse.getMapProvider();
                    authInfo.setMapProvider(mapProviderString);

                    politicalView = authResponse.getPoliticalView();
                    authInfo.setPoliticalView(politicalView);

                    // The provider string must parse as an int. A non-numeric value throws here,
                    // and the catch below turns it into a retry with INTERNAL_ERROR.
                    preferences.edit().putInt("lastProvider", Integer.parseInt(mapProviderString)).apply();
                    preferences.edit().putString("politicalView", politicalView).apply();
                } else if (AuthResultCodes.NETWORK_ERROR.equals(resultCode)
                    || AuthResultCodes.INTERNAL_ERROR.equals(resultCode)) {
                    LogM.e("AuthenticateCache", "NETWORK_ERROR or INTERNAL_ERROR occur, throw RetryException.");
                    throw new RetryException();
                } else {
                    LogM.e("AuthenticateCache", "other err occur,errorCode ： ." + resultCode);
                }
            } catch (Throwable e) {
                // Any throwable from the try block, including the RetryException thrown just
                // above, is recorded as INTERNAL_ERROR and rethrown wrapped in a new
                // RetryException.
                authInfo.setResultCode(AuthResultCodes.INTERNAL_ERROR);
                LogM.e("AuthenticateCache", "authenticate error, throw RetryException.", e, false);
                // 出现错误时按内部错误处理，抛出重试异常
                throw new RetryException(e);
            }
            return authInfo;
        }

    }

    /**
     * Reached when retries are exhausted or when a non-retry error reaches the subscriber.
     */
    public class ErrorHandler implements Consumer<Throwable> {
        private ErrorHandler() {
        }

        @Override
        public void accept(Throwable throwable) {
            authInfo.setEndTime(System.currentTimeMillis());
            // The code is replaced with NETWORK_ERROR whatever the cause was. The replacement also
            // clears AUTHENTICATING, so a later authenticate() may start a new run.
            authInfo.setResultCode(AuthResultCodes.NETWORK_ERROR);
            disposePending();
            String responseString = describeResult();
            LogM.e("AuthenticateCache", responseString, throwable, false);
            try {
                // 记录鉴权失败埋点
                reportAuthInfo(authInfo);

                // The message kept under lastErrorMsg is pushed and cleared by reportLastError
                // when a later run reaches ResultHandler.
                if (AuthResultCodes.NETWORK_ERROR.equals(authInfo.getResultCode())) {
                    // 鉴权失败不记录错误日志，鉴权成功后再补充报送之前失败的鉴权日志。
                    preferences.edit().putString("lastErrorMsg", responseString).apply();
                } else {
                    // 上报本次鉴权错误日志及之前失败时的鉴权错误日志
                    logError("AUTHENTICATE", responseString, throwable);
                    reportLastError();
                }
            } catch (Throwable th) {
                LogM.e("AuthenticateCache", "something wrong", th, false);
                logError("AUTHENTICATE_RESULT_NOTIFY", "something wrong", th);
            }
        }
    }

    /**
     * A new instance is created for each run, so retryCount starts at zero for every
     * authenticate() call.
     */
    public class RetryHandler implements Function<Observable<? extends Throwable>, Observable<?>> {
        /**
         * 自动重试计数(最多重试10次，即：总共会尝试10+1次鉴权)
         */
        private int retryCount = 0;

        private RetryHandler() {
        }

        @Override
        public Observable<?> apply(Observable<? extends Throwable> errorObservable) {//errorObservable：上游可观察对象发出的onError的Throwable对象
            // Each upstream error is mapped by handleError. A timer emission re-subscribes to
            // fromCallable, and an error emission ends the stream into ErrorHandler.
            return errorObservable.flatMap(this::handleError);//作为返回，用于表示重新订阅
        }

        /**
         * For example, failures 1 to 10 each wait 5000 ms and retry, which is up to 50 s of delay
         * in total. The 11th failure makes retryCount 11, and the error is passed on.
         */
        private ObservableSource handleError(Throwable error) {//处理不同的异常情况
            if (error instanceof RetryException) {
                retryCount++;
                if (retryCount <= 10) {
                    LogM.d("AuthenticateCache", "retry authenticate, counter: " + retryCount);
                    authInfo.setRetryCounter(retryCount);
                    return Observable.timer(5000L, TimeUnit.MILLISECONDS);//延迟后重新订阅
                } else {
                    LogM.e("AuthenticateCache", "retry authenticate, counter: " + retryCount + "; Reached Max Authenticate Error Times");
                }
            }
            return Observable.error(error);
        }

    }

    /**
     * Receives authInfo from the task. This covers success and any failure code that was not
     * retried.
     */
    public class ResultHandler implements Consumer<AuthInfo> {
        private ResultHandler() {
        }

        @Override
        public void accept(AuthInfo info) {
            authInfo.setEndTime(System.currentTimeMillis());
            authInfo.setResultCode(info.getResultCode());
            // Releases the finished subscription so disposable does not keep a completed run.
            disposePending();

            String responseString = describeResult();
            LogM.i("AuthenticateCache", responseString);

            try {
                // 记录鉴权结果埋点
                reportAuthInfo(authInfo);

                // Pushes and clears any failure message saved by an earlier ErrorHandler run.
                reportLastError();

            } catch (Throwable th) {
                LogM.e("AuthenticateCache", "something wrong", th, false);
                logError("AUTHENTICATE_RESULT_NOTIFY", "something wrong", th);
            }
        }
    }

    /**
     * 准备鉴权请求参数，在开始鉴权之前调用
     *
     */
    private void prepareRequest() {
        // Must run before AuthenticateTask, which writes to preferences without a null check.
        if (this.preferences == null) {
            this.preferences = ClientInfoCache.getContext().getSharedPreferences("com.huawei.hmsmap.lastProvider", Context.MODE_PRIVATE);
        }

        // AUTHENTICATING makes isAuthenticating block other calls until a handler stores a final
        // code.
        authInfo.setResultCode(AuthResultCodes.AUTHENTICATING);
        authInfo.setStartTime(System.currentTimeMillis());
        // Reuses the political view saved by the last successful run, or "" if none was saved.
        String politicalView = preferences.getString("politicalView", "");
        authInfo.setPoliticalView(politicalView);
        authInfo.setAuthType("0");
        String defaultProvider = StringUtil.valueOf(MapProviderConsts.DEFAULT_PROVIDER.getValue());
        authInfo.setDefaultMapProvider(defaultProvider);
    }

    /**
     * 取消异步的挂起
     */
    private synchronized void disposePending() {
        // Only a live subscription is disposed and nulled. An already-disposed one is left in
        // place.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
            LogM.d("AuthenticateCache", "disposable authenticate");
        }
    }

    /**
     * 鉴权是否正在执行或已成功
     *
     * @return 鉴权是否正在执行或已成功
     */
    private boolean isAuthenticating() {
        // Success counts as well, so a successful authentication is never repeated. Any other code
        // allows a new run.
        if (AuthResultCodes.AUTHENTICATING.equals(this.authInfo.getResultCode())) {
            LogM.d("AuthenticateCache", "Waiting for authentication result.");
            return true;
        } else if (SuccessCodes.SUCCESS.equals(this.authInfo.getResultCode())) {
            LogM.d("AuthenticateCache", "Authenticate successful");
            return true;
        }

        return false;
    }

    private String describeResult() {
        // For example, start 1000 and end 1250 give a cost of 250 ms. During a running attempt,
        // endTime may still hold the value from a previous run.
        long cost = this.authInfo.getEndTime() - this.authInfo.getStartTime();
        StringBuilder sb = new StringBuilder();
        if (SuccessCodes.SUCCESS.equals(this.authInfo.getResultCode())) {
            sb.append("Authenticate successful, mapProvider is ")
                    .append(this.authInfo.getMapProvider())
                    .append(", politicalView is ")
                    .append(this.authInfo.getPoliticalView())
                    .append(", requestId is ")
                    .append(this.authInfo.getRequestId())
                    .append(", startTime is ")
                    .append(this.authInfo.getStartTime())
                    .append(", endTime is ")
                    .append(this.authInfo.getEndTime())
                    .append(", costTime(ms) is ")
                    .append(cost)
                    .append(", retryCounter is ")
                    .append(this.authInfo.getRetryCounter());
            return sb.toString();
        } else {
            sb.append("Authenticate failure, errorCode is ")
                    .append(this.authInfo.getResultCode())
                    .append(", defaultMapProvider is ")
                    .append(this.authInfo.getDefaultMapProvider())
                    .append(", requestId is ")
                    .append(this.authInfo.getRequestId())
                    .append(", startTime is ")
                    .append(this.authInfo.getStartTime())
                    .append(", endTime is ")
                    .append(this.authInfo.getEndTime())
                    .append(", costTime(ms) is ")
                    .append(cost)
                    .append(", retryCounter is ")
                    .append(this.authInfo.getRetryCounter());
        }
        String certificate = ClientInfoCache.getCertFingerprint();
        if (TextUtils.isEmpty(certificate)) {
            sb.append(", certificate fp is empty.");
        } else {
            // Only the first three characters of the fingerprint are logged. The rest is masked.
            sb.append(", certificate fp is ").append(certificate.substring(0, 3)).append("*******");
        }
        if (AkParamUtil.isV2()) {
            sb.append(", v2 akparam is ").append(ClientInfoCache.getAkParam().substring(0, 3)).append("*******");
        }
        return sb.toString();
    }

    private void logError(String tag, String message, Throwable throwable) {
        LogPushEvent event = new LogPushEvent();
        event.setTag(tag);
        event.setMessage(message);
        event.setThrowable(throwable);
        LogPusher.push(event);
    }

    /**
     * The saved message is cleared after pushing, so each stored failure is sent once.
     */
    private void reportLastError() {
        // 上报之前失败请求
        String errorInfo = preferences.getString("lastErrorMsg", "");
        if (!TextUtils.isEmpty(errorInfo)) {
            logError("AUTHENTICATE", errorInfo, null);
            preferences.edit().putString("lastErrorMsg", "").apply();
        }
    }

    public static class InstanceHolder {
        /**
         * Created on first access of InstanceHolder. JVM class initialization makes this lazy and
         * thread-safe without locking.
         */
        private static final AuthenticateCache INSTANCE = new AuthenticateCache();

        public static AuthenticateCache getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }
}
