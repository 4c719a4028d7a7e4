/*
 * Sends a list of layer tile infos to the map service and keeps the outcome in the static
 * reportStatus. report starts a request only when none is active: reportStatus "-1" marks a
 * request in flight and a live static disposable marks an unfinished subscription.
 * TileIdsReportTask sets "-1", stores the returned code and calls the listener on success; the
 * result and error consumers then store the final code and dispose the shared subscription.
 * Because lock, disposable and reportStatus are static, all instances share one report at a time.
 */
package com.huawei.hms.maps.provider.cache;

import com.huawei.hms.maps.foundation.cache.ReturnCodeCache;
import com.huawei.hms.maps.foundation.consts.ErrorCode;
import com.huawei.hms.maps.foundation.consts.ResponseCode;
import com.huawei.hms.maps.foundation.dto.BaseResponseDTO;
import com.huawei.hms.maps.provider.client.tile.LayerTileReportClient;
import com.huawei.hms.maps.provider.client.tile.dto.LayerTileInfo;
import com.huawei.hms.maps.utils.LogM;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reports the tile ids of layers to the map service.
 */
public class LayerTileReportCache {
    private static final String TAG = "LayerTileReportCache";

    /**
     * Static, so the check-then-start in report is serialised across all instances.
     */
    private static final Object lock = new Object();

    private static Disposable disposable;

    /**
     * Empty before the first report, "-1" while the task runs, then the service's return code or
     * the REQUEST_FAILED code.
     */
    public static volatile String reportStatus = "";

    /**
     * Per instance, but only replaced when a report actually starts.
     */
    private TileIdsReportListener listener = null;

    /**
     * Callback for a successful tile ids report.
     */
    public interface TileIdsReportListener {

        /**
         * report tileIds callback.
         */
        void reportTileIds();
    }

    /**
     * LayerTileReportCache constructed without parameters.
     */
    public LayerTileReportCache() {
    }

    /**
     * tile ids report
     *
     * @param tileInfos tile infos to report
     * @param listener set layer tile report listener
     */
    public void report(List<LayerTileInfo> tileInfos, TileIdsReportListener listener) {
        // Holding the lock keeps two callers from both passing isReporting and starting two
        // requests.
        synchronized (lock) {
            // The listener is replaced only when the report is started, not when it is skipped.
            if (isReporting()) {
                return;
            }
            this.listener = listener;
            startReport(tileInfos);
        }
    }

    private void startReport(List<LayerTileInfo> tileInfos) {
        synchronized (lock) {
            // The lock is reentrant, so this nested block inside report does not block; the
            // repeated check covers any other caller.
            if (isReporting()) {
                return;
            }
            disposeSubscription();
            Observable<String> startReport = new ObservableFromCallable<>(new TileIdsReportTask(tileInfos)).i(Schedulers.c).l(Schedulers.c).observeOn(AndroidSchedulers.mainThread());
            LambdaObserver<String> observer = new LambdaObserver<>(new ReportResultConsumer(), new ReportErrorConsumer());
            startReport.a(observer);
            // Stored so isReporting sees an active subscription and the consumers can dispose it.
            disposable = observer;
        }
    }

    /**
     * cancel tile report
     */
    public static void cancelReport() {
        // Only disposes; reportStatus keeps its last value.
        disposeSubscription();
    }

    /**
     * Either marker counts: "-1" while the task runs, or a subscription that has not been disposed
     * yet.
     */
    private static boolean isReporting() {
        if ("-1".equals(reportStatus) || (disposable != null && !disposable.isDisposed())) {
            LogM.w(TAG, "is reporting.");
            return true;
        }
        return false;
    }

    private static void disposeSubscription() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
            LogM.d(TAG, "disposable TileIdsReport");
        }
    }

    public static TileIdsReportListener getListener(LayerTileReportCache layerTileReportCache) {
        return layerTileReportCache.listener;
    }

    public class TileIdsReportTask implements Callable {

        private final List<LayerTileInfo> tileInfos;

        public TileIdsReportTask(List<LayerTileInfo> tileInfos) {
            this.tileInfos = tileInfos;
        }

        @Override
        public String call() {
            // Marked before the network call so isReporting stays true for its whole duration.
            reportStatus = "-1";
            try {
                reportStatus = postTileIds(tileInfos);
            } catch (RuntimeException e) {
                reportStatus = ErrorCode.REQUEST_FAILED.getCode();
                throw e;
            }
            if (ResponseCode.SUCCESS.matches(reportStatus)) {
                LogM.d(TAG, "reportFlowInfo reportResult success");
                // The listener is called inside the callable, before the result reaches the
                // main-thread consumers.
                if (getListener(LayerTileReportCache.this) != null) {
                    getListener(LayerTileReportCache.this).reportTileIds();
                }
            } else {
                LogM.e(TAG, "reportFlowInfo reportResult err " + ReturnCodeCache.get(reportStatus).getMessage());
            }
            return reportStatus;
        }
    }

    /**
     * A null response is mapped to the REQUEST_FAILED code; otherwise the service's return code is
     * returned unchanged.
     */
    private String postTileIds(List<LayerTileInfo> tileInfos) {
        LayerTileReportClient layerTileReportClient = new LayerTileReportClient();
        BaseResponseDTO baseResponseDTO = layerTileReportClient.reportTiles(tileInfos);
        if (baseResponseDTO == null) {
            LogM.e(TAG, "response is null ");
            return ErrorCode.REQUEST_FAILED.getCode();
        }
        String returnCode = baseResponseDTO.getReturnCode();
        LogM.d(TAG, "returnCode = " + returnCode);
        return returnCode;
    }

    /**
     * Stores the report result and ends the subscription.
     */
    public static class ReportResultConsumer implements Consumer<String> {
        private ReportResultConsumer() {
        }

        @Override
        public void accept(String result) {
            reportStatus = result;
            cancelReport();
        }
    }

    /**
     * Stores a failure code for a failed report and ends the subscription.
     */
    public static class ReportErrorConsumer implements Consumer<Throwable> {
        private ReportErrorConsumer() {
        }

        @Override
        public void accept(Throwable throwable) {
            LogM.e(TAG, "tileIds report failed, errorMessage is " + throwable.getMessage());
            reportStatus = ErrorCode.REQUEST_FAILED.getCode();
            cancelReport();
        }
    }
}
