/*
 * Reports a list of tile ids with a source id to the tile report service on an IO thread and keeps
 * the resulting status code in the static tileIdsStatus. The callable writes "-1" while the
 * request is running, and submitReport returns without doing anything while that value is present.
 * Results and errors are delivered on the main thread. Each consumer holds the subscription it
 * belongs to, so only the current report's outcome updates the status. A registered ReportCallback
 * is invoked from the IO thread after a successful report.
 */
package com.huawei.hms.maps.provider.cache;

import com.huawei.hms.maps.foundation.cache.ErrorInfoCache;
import com.huawei.hms.maps.foundation.consts.ResultCode;
import com.huawei.hms.maps.foundation.consts.StatusCode;
import com.huawei.hms.maps.foundation.dto.BaseResponseDTO;
import com.huawei.hms.maps.provider.client.tile.TileIdsReportClient;
import com.huawei.hms.maps.utils.LogM;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

public class TileIdsReporter {
    /**
     * Holds "-1" during a report, then the service return code or the REQUEST_FAILED code;
     * volatile so the value is visible across threads.
     */
    public static volatile String tileIdsStatus = "";

    /**
     * Shared by instance and static code, so reports started from different TileIdsReporter
     * instances serialize on the same lock and share one subscription.
     */
    private static final Object lock = new Object();

    private static Disposable reportSubscription;

    private ReportCallback reportCallback = null;

    private String sourceId;

    public void setReportCallback(ReportCallback reportCallback) {
        this.reportCallback = reportCallback;
    }

    public void reportTileIds2(List<String> tileIds, String id) {
        // Stored before submitting; the callable copies it when it is created.
        synchronized (lock) {
            this.sourceId = id;
            submitReport(tileIds);
        }
    }

    private void submitReport(List<String> tileIds) {
        synchronized (lock) {
            if (isReporting()) {
                return;
            }
            // A previous report that has not yet been cleaned up is disposed here before the new
            // one replaces the static reference.
            cancelReportSubscription();
            Callable reportCallable = new ReportCallable(tileIds);

            ReportResultConsumer resultConsumer = new ReportResultConsumer();
            ReportErrorConsumer errorConsumer = new ReportErrorConsumer();
            reportSubscription = Observable.fromCallable(reportCallable)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer, errorConsumer);
            // Set while still holding lock; the consumers compare under the same lock, so a result
            // delivered meanwhile waits until both fields are set.
            resultConsumer.subscription = reportSubscription;
            errorConsumer.subscription = reportSubscription;
        }
    }

    private static boolean isReporting() {
        if ("-1".equals(tileIdsStatus)) {
            LogM.w("TileIdsReportCache", "is reporting.");
            return true;
        }
        return false;
    }

    public static void cancelPendingReport() {
        cancelReportSubscription();
    }

    private static void cancelReportSubscription() {
        if (null != reportSubscription) {
            if (!reportSubscription.isDisposed()) {
                reportSubscription.dispose();
                reportSubscription = null;
                LogM.d("TileIdsReportCache", "disposable TileIdsReport");
            }
        }
    }


    public static class ReportErrorConsumer implements Consumer<Throwable> {
        private Disposable subscription;

        private ReportErrorConsumer() {

        }

        @Override
        public void accept(Throwable throwable) {
            LogM.e("TileIdsReportCache", "tileIds report failed, errorMessage is " + throwable.getMessage());
            synchronized (lock) {
                // A consumer from a replaced report sees a different subscription and leaves the
                // status alone.
                if (subscription == reportSubscription) {
                    tileIdsStatus = StatusCode.REQUEST_FAILED.getCode();
                    cancelPendingReport();
                }
            }
        }
    }

    public static class ReportResultConsumer implements Consumer<String> {
        private Disposable subscription;

        private ReportResultConsumer() {

        }

        @Override
        public void accept(String status) {
            synchronized (lock) {
                if (subscription == reportSubscription) {
                    tileIdsStatus = status;
                    cancelPendingReport();
                }
            }
        }
    }

    public class ReportCallable implements Callable {
        private final List<String> tileIds;

        private final String sourceId = TileIdsReporter.this.sourceId;

        public ReportCallable(List<String> tileIds) {
            this.tileIds = tileIds;
        }

        public String executeReport() {
            // "-1" marks a report in progress
            tileIdsStatus = "-1";
            // The result of sendTileIds overwrites the "-1" marker, so isReporting lets the next
            // submission through once this returns.
            tileIdsStatus = sendTileIds(tileIds);
            if (ResultCode.SUCCESS.matches(tileIdsStatus)) {
                LogM.d("TileIdsReportCache", "reportFlowInfo reportResult success");
                // reportCallback is read from the outer instance at this point rather than copied
                // at creation, so a callback set after submission is still used; it runs on the IO
                // thread.
                if (reportCallback != null) {
                    reportCallback.reportTileIds();
                }
            } else {
                LogM.e("TileIdsReportCache", "reportFlowInfo reportResult err " +
                    ErrorInfoCache.get(tileIdsStatus).getMessage());
            }

            return tileIdsStatus;
        }

        @Override
        public Object call() {
            return executeReport();
        }

        private String sendTileIds(List<String> tileIds) {
            TileIdsReportClient reportClient = new TileIdsReportClient();
            BaseResponseDTO responseDTO = reportClient
                .report(tileIds, sourceId);
            // A missing response is mapped to the REQUEST_FAILED code, the same status the error
            // consumer stores when the call throws.
            if (responseDTO == null) {
                LogM.e("TileIdsReportCache", "response is null ");
                return StatusCode.REQUEST_FAILED.getCode();
            }
            String returnCode = responseDTO.getReturnCode();
            LogM.d("TileIdsReportCache", "returnCode = " + returnCode);
            return returnCode;
        }
    }

    public interface ReportCallback {
        void reportTileIds();
    }
}
