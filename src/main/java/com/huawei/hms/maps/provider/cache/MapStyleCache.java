/*
 * Keeps the downloaded map style files up to date through one shared instance and a static state.
 * Adding a listener while the state is neither USE nor USE_WITHOUT_UPDATE sets up the zip, target
 * and temp paths and may start a data version query. VersionConsumer compares the service's
 * Android map style version with version.txt in the target dir and either marks USE_WITHOUT_UPDATE
 * or fetches the style, retrying up to three times. The fetched bytes are written to the zip,
 * unzipped into the temp dir and moved over the target while the listeners hold their file locks.
 * loadDefaultMapStyle, the callback registered with MapStyleStateManager, notifies listeners only
 * when the files were replaced.
 */
package com.huawei.hms.maps.provider.cache;

import android.text.TextUtils;

import com.huawei.hms.maps.MapStyleListener;
import com.huawei.hms.maps.foundation.cache.ContextCache;
import com.huawei.hms.maps.foundation.consts.ResponseCode;
import com.huawei.hms.maps.provider.client.dataversion.dto.QueryDataVersionResponseDTO;
import com.huawei.hms.maps.provider.client.mapstyle.MapStyleClient;
import com.huawei.hms.maps.provider.client.mapstyle.dto.GetMapStyleResponseDTO;
import com.huawei.hms.maps.provider.util.FileUtil;
import com.huawei.hms.maps.provider.util.MapStyleStateManager;
import com.huawei.hms.maps.utils.LogM;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableRetryWhen;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Only one instance exists, reached through InstanceHolder; it registers itself as the state
 * manager's callback on each version query.
 */
public class MapStyleCache implements MapStyleStateManager.Callback {
    private static final String TAG = "GetMapStyleCache";

    private static final String ZIP_FILE_NAME = "map-style.zip";

    private static final String TARGET_DIR = "map-style";

    private static final String TEMP_DIR = "map-style-temp";

    /** state after a failed update; a new version query may start. */
    public static final int INITIAL = 0;

    /** application cache directory's updating state. */
    public static final int UPDATING = 1;

    /** application cache directory's state to be used after a successful update. */
    public static final int USE = 2;

    /** application cache directory's state that is unable to update because of unsuccessful obtaining data version . */
    public static final int UNABLE_TO_UPDATE = 3;

    /** application cache directory's state to be used because data version is not changing . */
    public static final int USE_WITHOUT_UPDATE = 4;

    /**
     * Starts as UPDATING, so registrations are accepted before any query has run; volatile because
     * getState may be read from other threads.
     */
    private static volatile int state = UPDATING;

    /**
     * true until the first version query starts; afterwards a query only starts in the INITIAL state.
     */
    private static boolean canUpdate = true;

    /**
     * The three paths stay empty until initDirectories fills them on a registration; zip and temp
     * live in the cache dir, the target in the files dir.
     */
    private static String zipPath = "";

    private static String targetDir = "";

    private static String tempDir = "";

    /**
     * Additions, removals and the lock snapshot are guarded by the MapStyleClient class monitor.
     */
    private volatile List<MapStyleListener> listeners = new ArrayList<>();

    /** listeners whose file locks were taken by acquireFileLocks and are released by releaseFileLocks */
    private List<MapStyleListener> lockedListeners = new ArrayList<>();

    /** true once the local map style files were replaced by the downloaded ones */
    private boolean isUseTmpDir = false;

    /**
     * Shared by the version query and the style fetch; each step disposes the previous
     * subscription before starting its own.
     */
    private Disposable disposable;

    private MapStyleCache() {
    }

    /**
     * Gets the current state.
     *
     * @return the state
     */
    public static int getState() {
        return state;
    }

    private static void updateState(int value) {
        state = value;
    }

    private static void setUpdating(boolean updating) {
        canUpdate = updating;
    }

    /**
     * Gets the target dir of the map style files.
     *
     * @return the target dir
     */

    public static String getTargetDir() {
        return targetDir;
    }

    /**
     * A target dir set here before the first registration is kept, because initDirectories only
     * fills empty paths.
     */
    public static void setTargetDir(String targetDir) {
        MapStyleCache.targetDir = targetDir;
    }

    private static void setTempDir(String tempDir) {
        MapStyleCache.tempDir = tempDir;
    }

    public static void setZipPath(String zipPath) {
        MapStyleCache.zipPath = zipPath;
    }

    /**
     * Gets zip path.
     *
     * @return the zip path
     */

    public static String getZipPath() {
        return zipPath;
    }

    private static MapStyleCache getShared() {
        return MapStyleCache.InstanceHolder.getInstance();
    }

    /**
     * Add listener.
     *
     * @param listener the listener
     */
    public static void addListener(MapStyleListener listener) {
        getShared().registerListener(listener);
    }

    private void registerListener(MapStyleListener listener) {
        // Once the style is usable (USE or USE_WITHOUT_UPDATE), new listeners are ignored and no
        // further query starts.
        if (state == USE || state == USE_WITHOUT_UPDATE) {
            return;
        }
        synchronized (MapStyleClient.class) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        initDirectories();
        // Every registration calls queryVersion, and queryVersion decides whether a query actually
        // starts.
        queryVersion();
    }

    private synchronized void queryVersion() {
        // A query runs on the first call (canUpdate still true) or later only in the INITIAL
        // state. Example: the first listener starts a query, a second one during UPDATING returns
        // here, and after VersionErrorConsumer sets INITIAL the next registration queries again;
        // UNABLE_TO_UPDATE blocks further queries.
        if (!canUpdate && state != INITIAL){
            return;
        }
        setUpdating(false);
        updateState(UPDATING);

        MapStyleStateManager.getInstance().registerCallback(this);

        disposeSubscription();

        Observable<QueryDataVersionResponseDTO> dataVersionObservable = MapDataVersionLoader.loadDataVersion();
        LambdaObserver<QueryDataVersionResponseDTO> observer =
            new LambdaObserver<>(new VersionConsumer(), new VersionErrorConsumer());
        dataVersionObservable.a(observer);
        disposable = observer;
    }

    /**
     * Unregister listener.
     *
     * @param listener the listener
     */
    public static void unregisterListener(MapStyleListener listener) {
        getShared().removeListener(listener);
    }

    // remove update map style download callback.
    private void removeListener(MapStyleListener listener) {
        // In the usable states the list has already been cleared or is no longer used, so removal
        // is skipped.
        if (state == USE || state == USE_WITHOUT_UPDATE) {
            return;
        }
        synchronized (MapStyleClient.class) {
            listeners.remove(listener);
        }
    }

    private void fetchMapStyle(String version) {
        disposeSubscription();

        MapStyleFetcher fetcher = new MapStyleFetcher(version);
        Observable<byte[]> getMapStyle = new ObservableFromCallable<>(fetcher)
            .i(Schedulers.c)
            .l(Schedulers.c)
            .observeOn(AndroidSchedulers.mainThread());

        // A new RetryHandler is created per fetch, so its counter starts at 0 each time.
        Observable<byte[]> observable = new ObservableRetryWhen<>(getMapStyle, new RetryHandler());

        LambdaObserver<byte[]> observer = new LambdaObserver<>(new MapStyleDataConsumer(), new MapStyleErrorConsumer());
        observable.a(observer);
        disposable = observer;
    }

    public static class MapStyleFetcher implements Callable<byte[]> {

        String styleId;

        public MapStyleFetcher(String styleId) {
            this.styleId = styleId;
        }

        public byte[] getStyleContent() {
            GetMapStyleResponseDTO responseDTO = MapStyleClient.getMapStyle(styleId);
            // A non-success code becomes an exception so that the retry handler sees a failure.
            if (!ResponseCode.SUCCESS.matches(responseDTO.getReturnCode())) {
                LogM.e(TAG, "map style response from map service is error, start retry...");
                throw new IllegalArgumentException("get map style failed.");
            } else {
                return responseDTO.getStyleContent();
            }
        }

        @Override
        public byte[] call() {
            return getStyleContent();
        }
    }

    public static class RetryHandler implements Function<Observable<? extends Throwable>, Observable<?>> {

        private int retryCounter = 0;

        private static final int MAX_RETRIES = 3;

        private RetryHandler() {
        }

        @Override
        public Observable<?> apply(Observable<? extends Throwable> attempts) {
            return attempts.d(throwable -> delayRetry(throwable));
        }

        private ObservableSource delayRetry(Throwable throwable) {
            // The counter is pre-incremented: failures 1 to 3 pass this test, and the fourth
            // returns Observable.error, which ends retrying and reaches MapStyleErrorConsumer.
            if (++retryCounter <= MAX_RETRIES) {
                LogM.d(TAG, "Get map style failed, retry counter :" + retryCounter);
                return Observable.k(5000L);
            }
            return Observable.error(throwable);
        }
    }

    public static class InstanceHolder {

        /**
         * Created when InstanceHolder is first initialised, which happens on the first getShared
         * call.
         */
        private static final MapStyleCache instance = new MapStyleCache();

        public static MapStyleCache getInstance() {
            return instance;
        }
    }

    public class VersionConsumer implements Consumer<QueryDataVersionResponseDTO> {
        private VersionConsumer() {
        }

        @Override
        public void accept(QueryDataVersionResponseDTO queryDataVersionResponseDTO){
            // A failed query or an empty version ends in UNABLE_TO_UPDATE, after which
            // queryVersion starts no new query.
            if (!ResponseCode.SUCCESS.matches(queryDataVersionResponseDTO.getReturnCode())
                || TextUtils.isEmpty(queryDataVersionResponseDTO.getAndroidMapStyleVersion())) {
                LogM.e(TAG, "map style version from service is not exist!");
                setStateAndNotify(UNABLE_TO_UPDATE);
                return;
            }
            String latestVersion = queryDataVersionResponseDTO.getAndroidMapStyleVersion();
            LogM.i(TAG, "get map data version from map service success and version is " + latestVersion);

            // The version subscription is disposed before the fetch replaces the disposable field.
            unsubscribe(MapStyleCache.this);
            String currentVersion = FileUtil.readFile(getTargetDir() + File.separator + "version.txt");
            // Example: service "20" and version.txt "20" means the files are current, so the state
            // is final and the listeners are dropped; any other text, including an unreadable
            // file, starts a fetch with that version as the style id.
            if (latestVersion.equals(currentVersion)) {
                setStateAndNotify(USE_WITHOUT_UPDATE);
                getListeners(MapStyleCache.this).clear();
            } else {
                startFetch(MapStyleCache.this,latestVersion);
            }
        }
    }

    public class VersionErrorConsumer implements Consumer<Throwable> {
        private VersionErrorConsumer() {
        }

        @Override
        public void accept(Throwable throwable) {
            unsubscribe(MapStyleCache.this);
            // Sets INITIAL without notifying the state manager, which lets the next registration
            // query again.
            setState(INITIAL);
            LogM.e(TAG, "get map style version failed and reached the maximum number of retries");
        }
    }

    public class MapStyleDataConsumer implements Consumer<byte[]> {
        private MapStyleDataConsumer() {
        }

        @Override
        public void accept(byte[] data) {
            // The result stays INITIAL unless the bytes are non-empty and the zip is written; USE
            // then follows regardless of the unzip outcome, which shows only in isUseTmpDir.
            int result = INITIAL;
            if (data != null && data.length != 0) {
                LogM.d(TAG, "get map style from map service success.");
                unsubscribe(MapStyleCache.this);
                if (FileUtil.writeFile(data, getZipPath())) {
                    runUnzip(MapStyleCache.this);
                    result = USE;
                }
            } else {
                LogM.e(TAG, "get map style from service is not exist!");
            }
            applyState(MapStyleCache.this, result);
        }
    }

    public class MapStyleErrorConsumer implements Consumer<Throwable> {
        private MapStyleErrorConsumer() {
        }

        @Override
        public void accept(Throwable throwable) {
            unsubscribe(MapStyleCache.this);
            // Reached after the retries are used up; INITIAL lets a later registration start over
            // from the version query.
            applyState(MapStyleCache.this, INITIAL);
            LogM.e(TAG, "get map style failed and reached the maximum number of retries");
        }
    }

    private void setStateAndNotify(int toState) {
        updateState(toState);
        MapStyleStateManager.getInstance().notifyStateChanged();
    }

    /**
     * Unlike setStateAndNotify, this does not notify MapStyleStateManager; it returns the value it
     * stored.
     */
    public static int setState(int state) {
        MapStyleCache.state = state;
        return state;
    }

    private void unzipMapStyle() {
        String zipPath = getZipPath();
        String tempDir = getTempDir();
        // On unzip failure the target directory is left untouched and isUseTmpDir keeps its value.
        boolean copyResult = FileUtil.unzip(zipPath, tempDir,true, true);
        if (!copyResult) {
            LogM.e(TAG, "unzip map style failed");
            return;
        }
        LogM.d(TAG, "unzip map style files success");
        // The old target is deleted and the temp dir moved into its place only between
        // acquireFileLocks and releaseFileLocks.
        acquireFileLocks();
        File file = new File(tempDir);
        File target = new File(getTargetDir());
        FileUtil.deleteFile(target);
        // True only when the old target is gone and the move succeeds.
        isUseTmpDir = !target.exists() && FileUtil.moveFile(file, target, true);
        releaseFileLocks();
        LogM.d(TAG, "update local map style files " + (isUseTmpDir ? "success" : "failed"));
    }

    private static String getTempDir() {
        return tempDir;
    }

    private void acquireFileLocks() {
        synchronized (MapStyleClient.class) {
            // A snapshot taken under the list lock, so releaseFileLocks releases exactly the
            // listeners locked here even if the live list changes in between.
            lockedListeners = new ArrayList<>(listeners);
        }
        for (int i = lockedListeners.size() - 1; i >= 0; i--) {
            MapStyleListener listener = lockedListeners.get(i);
            if (listener != null) {
                listener.getFileLock();
            }
        }
        LogM.d(TAG, "getFileLock finish");
    }

    private void notifyMapStyleUpdated() {
        // Walks the live list from its end, calling each non-null listener.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            MapStyleListener listener = listeners.get(i);
            if (listener != null) {
                listener.onUpdateMapStyle();
            }
        }
        LogM.d(TAG, "onUpdateMapStyle finish");
    }

    private void releaseFileLocks() {
        for (MapStyleListener listener : lockedListeners) {
            if (listener != null) {
                listener.releaseFileLock();
            }
        }
        LogM.d(TAG, "releaseFileLock finish");
    }

    private void initDirectories() {
        // Each path is set only while empty; an IOException from getCanonicalPath leaves it empty
        // and is only logged.
        if (TextUtils.isEmpty(getZipPath())) {
            try {
                setZipPath(ContextCache.getContext().getCacheDir().getCanonicalPath() + File.separator + ZIP_FILE_NAME);
            } catch (IOException e) {
                LogM.e(TAG, "init zip dir IOException");
            }
        }
        if (TextUtils.isEmpty(getTargetDir())) {
            try {
                setTargetDir(ContextCache.getContext().getFilesDir().getCanonicalPath() + File.separator + TARGET_DIR);
            } catch (IOException e) {
                LogM.e(TAG, "init target dir IOException");
            }
        }

        if (TextUtils.isEmpty(getTempDir())) {
            try {
                setTempDir(ContextCache.getContext().getCacheDir().getCanonicalPath() + File.separator + TEMP_DIR);
            } catch (IOException e) {
                LogM.e(TAG, "init temp dir IOException");
            }
        }
    }

    @Override
    public void loadDefaultMapStyle() {
        LogM.d(TAG, "default MapStyle loadMapStyle");
        // Listeners are told about the new style only when the files were actually replaced, and
        // the list is cleared afterwards.
        if (isUseTmpDir) {
            notifyMapStyleUpdated();
            listeners.clear();
        }
    }

    private void disposeSubscription() {
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
            disposable = null;
            LogM.d(TAG, "unSubscribe");
        }
    }

    /**
     * Returns the live list, so the clear in VersionConsumer empties the field itself.
     */
    public static List getListeners(MapStyleCache mapStyleCache) {
        return mapStyleCache.listeners;
    }

    public static void applyState(MapStyleCache handler, int state) {
        handler.setStateAndNotify(state);
    }

    public static void startFetch(MapStyleCache mapStyleCache,String styleId){
        mapStyleCache.fetchMapStyle(styleId);
    }
    public static void unsubscribe(MapStyleCache handler) {
        handler.disposeSubscription();
    }

    public static void runUnzip(MapStyleCache handler) {
        handler.unzipMapStyle();
    }

}
