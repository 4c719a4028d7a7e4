/*
 * Fetches a custom map style in the background and keeps its content and a state value that
 * callers poll through getStyleState. loadCustomStyleAsync sets the state to 1 and starts a
 * request built from the style and preview ids held by MapInstanceManager. On a success return
 * code the response consumer stores the content and sets 2; otherwise it sets 0. The error
 * consumer also sets 0, and both consumers notify StyleRequestNotifier and dispose the request.
 * applyMapStyle passes whatever styleContent holds to the map delegate; the content is null until
 * a successful response arrives.
 */
package com.huawei.hms.maps.provider.cache;

import com.huawei.hms.maps.foundation.consts.ReturnCode;
import com.huawei.hms.maps.model.MapStyleOptions;
import com.huawei.hms.maps.provider.client.customstyle.CustomStyleClient;
import com.huawei.hms.maps.provider.client.customstyle.dto.CustomStyleResponseDTO;
import com.huawei.hms.maps.provider.util.MapInstanceManager;
import com.huawei.hms.maps.provider.util.StyleRequestNotifier;
import com.huawei.hms.maps.utils.LogM;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class GetCustomMapStyleCache {
    private final static String TAG = "GetCustomMapStyleCache";
    private String styleContent;
    /**
     * 0 before any load, after a failure, or after resetStyleState; 1 while a request runs; 2
     * after a successful response.
     */
    private int styleState = 0;
    private Disposable subscription;

    public void loadCustomStyleAsync() {
        LogM.d(TAG, "getCustomStyleAsync");
        styleState = 1;
        // Disposes any earlier request, so only the newest response updates the state and the
        // content.
        disposeSubscription();
        Scheduler scheduler = Schedulers.c;
        Observable observable = new ObservableFromCallable<>(new StyleFetchCallable())
                .i(scheduler)
                .l(scheduler)
                .g(AndroidSchedulers.mainThread());
        LambdaObserver observer = new LambdaObserver<>(new StyleResponseConsumer(), new StyleErrorConsumer());
        observable.a(observer);
        subscription = observer;
    }

    private void disposeSubscription() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
            LogM.d(TAG, "unSubscribe");
        }
    }

    public static class StyleFetchCallable implements Callable<CustomStyleResponseDTO> {
        private StyleFetchCallable() {}

        @Override
        public CustomStyleResponseDTO call() {
            // The ids are read when the callable runs, not when loadCustomStyleAsync is called.
            return new CustomStyleClient().getCustomStyle(MapInstanceManager.getInstance().getStyleId(),
                    MapInstanceManager.getInstance().getPreviewId());
        }
    }

    public void applyMapStyle() {
        LogM.d(TAG, "customMapStyle loadMapStyle");
        // Only a successful response writes styleContent, so a later failed load leaves the
        // previous content in place.
        MapStyleOptions options = new MapStyleOptions(styleContent);
        MapInstanceManager.getInstance().getMapDelegate().innerSetMapStyle(options);
    }


    public class StyleResponseConsumer implements Consumer<CustomStyleResponseDTO> {
        private StyleResponseConsumer() {}

        @Override
        public void accept(CustomStyleResponseDTO styleResponse) {
            onStyleResponse(styleResponse);
        }

        private void onStyleResponse(CustomStyleResponseDTO customMapStyleResponse) {
            LogM.d(TAG, "get Custom Style from map service success ");
            // Any other return code sets 0 and keeps the old content.
            if (ReturnCode.SUCCESS.matches(customMapStyleResponse.getReturnCode())) {
                styleState = 2;
                styleContent = customMapStyleResponse.getStyleContent();
            } else {
                styleState = 0;
                LogM.d(TAG,
                        "get Custom Style error code = " + customMapStyleResponse.getReturnCode()
                                + "error Desc = " + customMapStyleResponse.getReturnDesc());
            }
            // The notifier fires on success and on failure alike, so waiters are released in
            // either case.
            StyleRequestNotifier.getInstance().notifyRequestFinished();
            disposeSubscription();
        }
    }

    public class StyleErrorConsumer implements Consumer<Throwable> {
        private StyleErrorConsumer() {}

        @Override
        public void accept(Throwable throwable) {
            onStyleError(throwable);
        }

        private void onStyleError(Throwable throwable) {
            LogM.e(TAG, "get Custom Style failed!  throwable = " + throwable.getMessage());
            styleState = 0;
            StyleRequestNotifier.getInstance().notifyRequestFinished();
            disposeSubscription();
        }
    }

    public int getStyleState() {
        return styleState;
    }

    public void resetStyleState() {
        styleState = 0;
    }
}
