/*
 * Fetches the map data version from the service on an IO thread and delivers it on the Android
 * main thread, retrying failed attempts. DataVersionCallable turns a non-success return code into
 * an exception, so bad responses and thrown errors both reach DataVersionRetryHandler. The handler
 * resubscribes after a delay up to three times before letting the error through to the subscriber.
 */
package com.huawei.hms.maps.provider.cache;

import com.huawei.hms.maps.foundation.consts.ResultCode;
import com.huawei.hms.maps.provider.client.dataversion.DataVersionClient;
import com.huawei.hms.maps.provider.client.dataversion.dto.QueryDataVersionResponseDTO;
import com.huawei.hms.maps.utils.LogM;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * (查询mapDataVersion缓存数据工具类)
 */
public class MapDataVersionLoader {
    /**
     * A new retry handler is built on every call, so its counter starts at zero for each returned
     * Observable; nothing runs until that Observable is subscribed.
     */
    public static Observable<QueryDataVersionResponseDTO> loadDataVersion() {
        Callable dataVersionCallable = new DataVersionCallable();
        return Observable.fromCallable(dataVersionCallable)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new DataVersionRetryHandler());
    }

    public static class DataVersionCallable implements Callable {

        public QueryDataVersionResponseDTO fetchDataVersion() {
            QueryDataVersionResponseDTO responseDTO = DataVersionClient.queryDataVersion();
            if (!ResultCode.SUCCESS.matches(responseDTO.getReturnCode())) {
                LogM.e("MapDataVersionCache", "mapStyleVersion is invalid, start retry...");
                // Throwing here, rather than returning the response, is what routes an
                // unsuccessful return code into retryWhen.
                throw new IllegalArgumentException("get map style version invalid.");
            }
            return responseDTO;
        }

        @Override
        public Object call() {
            return fetchDataVersion();
        }
    }

    public static class DataVersionRetryHandler implements Function<Observable<? extends Throwable>, Observable<?>> {

        private int retryCount = 0;

        private DataVersionRetryHandler() {
        }

        @Override
        public Observable<?> apply(Observable<? extends Throwable> observable) {
            return observable.flatMap(throwable -> resolveRetry(throwable));
        }

        /**
         * On error retry
         *
         * @param throwable the error that ended the last attempt
         * @return Observable
         */
        private ObservableSource resolveRetry(Throwable throwable) {
            // Pre-increment means failures 1 to 3 each wait 5000 ms and resubscribe; the fourth
            // failure (retryCount 4) is passed on, giving four queries in total.
            if (++retryCount <= 3) {
                LogM.d("MapDataVersionCache", "Get map data version failed, retry counter :" + retryCount);
                return Observable.timer(5000, TimeUnit.MILLISECONDS);
            } else {
                // Max retries hit. Just pass the error along.
                return Observable.error(throwable);
            }
        }
    }
}
