/*
 * Caches the satellite tile URL and provider type in static fields, and fetches them from the
 * satellite service when neither a URL nor an override is set. getSatelliteUrl answers at once
 * from the override or the cached URL; otherwise it records the caller's callback, starts one
 * background fetch unless one is marked in flight, and returns null. The fetch runs on an IO
 * thread and its result is handled on the main thread, where a success fills in the URL and
 * provider type and invokes the stored callback. Both outcomes clear the requesting flag and
 * dispose the subscription, so a later lookup that still finds no URL starts a new fetch.
 */
package com.huawei.hms.maps.provider.cache;

import android.text.TextUtils;

import com.huawei.hms.maps.provider.client.satelliteprovider.SatelliteClient;
import com.huawei.hms.maps.provider.client.satelliteprovider.dto.SatelliteResponseDTO;
import com.huawei.hms.maps.utils.LogM;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class SatelliteProviderCache {

    private static Consumer<SatelliteResponseDTO> successCallback;

    private static Disposable subscription;

    private static String satelliteUrl;

    private static String satelliteUrlOverride;

    private static int providerType;

    /**
     * Guards against starting a second fetch while one is running; volatile because callers read
     * it while the consumers clear it on the main thread.
     */
    private static volatile boolean requesting = false;


    public static String getSatelliteUrl(Consumer<SatelliteResponseDTO> callback) {
        if (!TextUtils.isEmpty(satelliteUrlOverride)) {
            return satelliteUrlOverride;
        } else if (!TextUtils.isEmpty(satelliteUrl)) {
            return satelliteUrl;
        } else {
            // A null callback leaves the previously stored one in place; a non-null one replaces
            // it, so only the latest caller is notified when the fetch succeeds.
            if (callback != null) {
                successCallback = callback;
            }
            if (!requesting) {
                requestSatelliteProvider(callback);
            }
            return null;
        }
    }

    public static int getProviderType() {
        return providerType;
    }

    public static String getSatelliteUrlOverride() {
        return satelliteUrlOverride;
    }

    public static void requestSatelliteProvider(Consumer<SatelliteResponseDTO> callback) {
        LogM.e("MapTypeCache", "getSatelliteProviderAsync");
        requesting = true;
        // Disposes any earlier subscription before replacing the static reference, so at most one
        // fetch result reaches the consumers.
        unsubscribe();

        Callable satelliteCallable = new SatelliteCallable();
        subscription = Observable.fromCallable(satelliteCallable)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SatelliteSuccessConsumer(), new SatelliteErrorConsumer());
    }

    public static void setSatelliteUrlOverride(String satelliteUrlOverride) {
        SatelliteProviderCache.satelliteUrlOverride = satelliteUrlOverride;
    }

    public static int setProviderType(int providerType) {
        SatelliteProviderCache.providerType = providerType;
        return providerType;
    }

    public static String setSatelliteUrl(String satelliteUrl) {
        SatelliteProviderCache.satelliteUrl = satelliteUrl;
        return satelliteUrl;
    }

    public static boolean setRequesting(boolean req) {
        requesting = req;
        return req;
    }

    public static Consumer getSuccessCallback() {
        return successCallback;
    }

    public static void cancelRequest() {
        unsubscribe();
    }


    private static void unsubscribe() {
        // The reference is cleared only when it was still live; an already disposed subscription
        // stays referenced until the next request replaces it.
        if (null != subscription) {
            if (!subscription.isDisposed()) {
                subscription.dispose();
                subscription = null;
                LogM.d("MapTypeCache", "unSubscribe");
            }
        }
    }



    public static class SatelliteCallable implements Callable {

        private SatelliteCallable() {

        }

        public SatelliteResponseDTO fetchSatellite() {
            SatelliteResponseDTO responseDTO = SatelliteClient.fetchSatelliteData();
            return responseDTO;
        }

        @Override
        public Object call() {
            return fetchSatellite();
        }
    }

    public static class SatelliteSuccessConsumer implements Consumer<SatelliteResponseDTO> {
        private SatelliteSuccessConsumer() {
        }

        @Override
        public void accept(SatelliteResponseDTO satelliteResponseDTO) {
            LogM.e("MapTypeCache", "get Satellite data from map service success " + satelliteResponseDTO.toString());
            // Provider 0 stores nothing and skips the callback, so the URL stays empty and the
            // next getSatelliteUrl call fetches again.
            if (satelliteResponseDTO.getProvider() == 0) {
                // no provider
            } else {
                // Every {apiKey} placeholder is replaced with the returned key, e.g. url
                // tiles?key={apiKey} with apiKey abc becomes tiles?key=abc.
                SatelliteProviderCache.setSatelliteUrl(satelliteResponseDTO.getUrl().replace("{apiKey}", satelliteResponseDTO.getApiKey()));
                SatelliteProviderCache.setProviderType(satelliteResponseDTO.getProvider());
                // Errors thrown by the caller's callback are caught and logged so the cleanup
                // below still runs.
                try {
                    if (getSuccessCallback() != null) {
                        getSuccessCallback().accept(satelliteResponseDTO);
                    }
                } catch (Throwable throwable) {
                    LogM.e("MapTypeCache", "get Satellite data err ");
                }
            }
            cancelRequest();
            SatelliteProviderCache.setRequesting(false);
        }
    }

    public static class SatelliteErrorConsumer implements Consumer<Throwable> {
        private SatelliteErrorConsumer() {

        }

        @Override
        public void accept(Throwable throwable) {
            LogM.e("MapTypeCache", "get Satellite failed!  throwable = " + throwable.getMessage());
            SatelliteProviderCache.setRequesting(false);
            cancelRequest();
        }
    }
}
