/*
 * Fetches a custom layer style from the map service and, for layer types other than 1 and 2,
 * stores it under the app's files directory in custom-layer/<layerId>. loadCustomLayer records the
 * layer id, type and listener in fields, cancels any earlier request, and wraps
 * LayerRequestCallable in an observable whose results are observed on the Android main thread.
 * LayerResponseConsumer then either unpacks the Base64 zip payload through handleLayerResponse and
 * unzipLayer, or clears filePath, and passes filePath to the listener; LayerErrorConsumer only
 * logs. Both consumers end by disposing the subscription, and the static accessors let these inner
 * classes reach the instance's private state.
 */
package com.huawei.hms.maps.provider.cache;

import android.text.TextUtils;

import com.huawei.hms.maps.MapClientIdentify;
import com.huawei.hms.maps.foundation.consts.ResponseCode;
import com.huawei.hms.maps.provider.client.layerstyle.LayerStyleClient;
import com.huawei.hms.maps.provider.client.layerstyle.dto.LayerStyleRequestDTO;
import com.huawei.hms.maps.provider.client.layerstyle.dto.LayerStyleResponseDTO;
import com.huawei.hms.maps.provider.util.CustomLayerUtil;
import com.huawei.hms.maps.provider.util.FileUtil;
import com.huawei.hms.maps.utils.LogM;
import com.huawei.secure.android.common.util.SafeBase64;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads and caches custom layer styles.
 */
public class LayerStyleCache {
    private static final String TAG = "LayerStyleCache";

    /**
     * Replaced on each loadCustomLayer; after a response with a success code it gets
     * addCustomLayer, after any other code addCustomLayerErr.
     */
    private CustomLayerUtil.CustomLayerListener listener;

    /**
     * Observer of the current request; kept so a new load or finish can dispose it.
     */
    private Disposable disposable;

    private String layerId;

    /**
     * Directory of the cached layer. It is set only for layer types other than 1 and 2, is left
     * unchanged for types 1 and 2, and becomes null when the payload is empty or unzipping throws.
     */
    private String filePath = null;

    private int layerType;

    /**
     * LayerStyleCache Construction
     *
     */
    public LayerStyleCache() {
    }

    /**
     * resolveFile
     *
     * @param parent output path
     * @param path input path
     * @return output file
     */
    public static File resolveFile(String parent, String path) {
        // Builds parent plus every segment but the last as directories, creates them, then appends
        // the last segment. Example: parent "/f/custom-layer" and path "abc/style/a.json" create
        // /f/custom-layer/abc/style and return /f/custom-layer/abc/style/a.json. A path without
        // "/" returns parent itself, and unzipLayer then appends the name.
        String[] dirs = path.split("/");
        File temp = new File(parent);
        if (dirs.length > 1) {
            for (int i = 0; i < dirs.length - 1; i++) {
                temp = new File(temp, dirs[i]);
            }
            if (!temp.exists()) {
                temp.mkdirs();
            }
            File a = new File(temp, dirs[dirs.length - 1]);
            return a;
        } else {
            return temp;
        }
    }

    /**
     * Loads a custom layer style from the map service.
     * @param layerType layerType
     * @param layerId layerId
     * @param listener add custom layer listener
     */
    public void loadCustomLayer(int layerType, String layerId, CustomLayerUtil.CustomLayerListener listener) {
        LogM.d(TAG, "getCustomLayerAsync");
        this.layerId = layerId;
        this.layerType = layerType;
        this.listener = listener;
        // Only non-public layer types get a local directory; public types keep no files.
        if (isOtherLayerType(layerType)) {
            this.filePath = MapClientIdentify.getAppContext().getFilesDir() + File.separator + "custom-layer"
                + File.separator + layerId;
        }
        // Disposes an earlier request so its response cannot overwrite the fields just set.
        disposeSubscription();

        Observable<LayerStyleResponseDTO> getCustomLayer = new ObservableFromCallable<>(new LayerRequestCallable())
            .i(Schedulers.c)
            .l(Schedulers.c)
            .observeOn(AndroidSchedulers.mainThread());
        LambdaObserver<LayerStyleResponseDTO> observer =
            new LambdaObserver<>(new LayerResponseConsumer(), new LayerErrorConsumer());
        getCustomLayer.a(observer);
        // Stored so that disposeSubscription, called by both consumers through finish, can end
        // this request.
        disposable = observer;
    }

    // layer types 1 and 2 are online layers that are not cached locally
    private boolean isOtherLayerType(int nowLayerType) {
        return nowLayerType != 1 && nowLayerType != 2;
    }

    /**
     * Reads info.txt in the layer directory and returns the number after "version="; any text that
     * is not exactly version=<digits> yields 0. Example: "version=12" gives 12.
     */
    private long readVersion() {
        String infoText = FileUtil.readFile(filePath + File.separator + "info.txt");
        if (infoText.matches("version=\\d+")) {
            int end = infoText.indexOf("\n");
            if (end < 0) {
                end = infoText.length();
            }
            String tempText = infoText.substring(infoText.indexOf("version=") + "version=".length(), end);
            if (tempText.matches("\\d+")) {
                return Long.parseLong(tempText);
            }
        }
        return 0;
    }

    /**
     * The field is nulled only when the subscription was still active.
     */
    private void disposeSubscription() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
            LogM.d(TAG, "unSubscribe");
        }
    }

    public static String setFilePath(LayerStyleCache layerStyleCache, String string) {
        layerStyleCache.filePath = string;
        return string;
    }

    public static boolean checkLayerType(LayerStyleCache layerStyleCache, int layerType) {
        return layerStyleCache.isOtherLayerType(layerType);
    }

    public static void applyLayerResponse(LayerStyleCache layerStyleCache, LayerStyleResponseDTO layerStyleResponseDTO) {
        layerStyleCache.handleLayerResponse(layerStyleResponseDTO);
    }

    /**
     * Tests the directory at filePath; the layerId argument is not read.
     */
    private boolean hasLocalFile(String layerId) {
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * When the directory exists the versions decide: server "5" against local 5 keeps the files
     * and returns, while server "6" deletes the directory and extracts the new payload.
     */
    private void handleLayerResponse(LayerStyleResponseDTO responseDTO) {
        if (hasLocalFile(layerId)) {
            long serverVersion = Long.parseLong(responseDTO.getVersion());
            long localVersion = readVersion();
            if (serverVersion <= localVersion) {
                return;
            }
            CustomLayerUtil.deleteDir(new File(this.filePath));
        }

        byte[] layerData = SafeBase64.decode(responseDTO.getLayerData(), 0);
        unzipLayer(layerData);
    }

    /**
     * Entries are extracted relative to the custom-layer root, not to filePath, so the entry names
     * themselves decide the subdirectory.
     */
    private void unzipLayer(byte[] layerData) {
        String customLayerPath = MapClientIdentify.getAppContext().getFilesDir() + "/custom-layer";
        BufferedOutputStream dest = null;
        ZipInputStream zis = null;
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(layerData);
            zis = new ZipInputStream(bis);
            ZipEntry ze = zis.getNextEntry();
            byte[] data = new byte[1024];
            int count;
            while (ze != null) {
                // An entry name containing "../" stops the whole extraction; entries already
                // written stay on disk and filePath is kept.
                if (ze.getName().contains("../")) {
                    return;
                }
                // Directory entries are skipped because resolveFile creates each file's parent
                // directories.
                if (ze.isDirectory()) {
                    ze = zis.getNextEntry();
                    continue;
                }
                File outFile = resolveFile(customLayerPath, ze.getName());
                // A name without "/" made resolveFile return the root itself, so the name is
                // appended here and the root is created.
                if (!ze.getName().contains("/")) {
                    outFile = new File(outFile, ze.getName());
                    outFile.getParentFile().mkdirs();
                }
                // The canonical-path check rejects any output that resolves outside the root and
                // ends the extraction.
                if (!isInsideDir(customLayerPath, outFile)) {
                    return;
                }
                OutputStream fos = new FileOutputStream(outFile);
                dest = new BufferedOutputStream(fos);
                // Copies the current entry in 1024-byte chunks until read returns -1 at the
                // entry's end.
                while ((count = zis.read(data, 0, 1024)) != -1) {
                    dest.write(data, 0, count);
                }
                // Each entry's stream is closed before the next entry, because dest is reused for
                // every file.
                dest.close();
                ze = zis.getNextEntry();
            }
            zis.close();
            bis.close();
        } catch (Exception e) {
            LogM.e(TAG, "readTextContent: close FileInputStream IOException");
            // Any failure clears filePath, so the listener receives null instead of a partly
            // written directory.
            filePath = null;
        } finally {
            try {
                if (zis != null) {
                    zis.close();
                }
                if (dest != null) {
                    dest.close();
                }
            } catch (IOException e) {
                LogM.e(TAG, "readTextContent: close FileInputStream IOException");
            }
        }
    }

    /**
     * Compares canonical paths; the separator suffix keeps a sibling such as "/a/custom-layer2"
     * from passing as inside "/a/custom-layer".
     */
    private static boolean isInsideDir(String baseDir, File file) throws IOException {
        String basePath = new File(baseDir).getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.equals(basePath) || filePath.startsWith(basePath + File.separator);
    }

    public static int getLayerType(LayerStyleCache layerStyleCache) {
        return layerStyleCache.layerType;
    }

    public static CustomLayerUtil.CustomLayerListener getListener(LayerStyleCache layerStyleCache) {
        return layerStyleCache.listener;
    }

    public static String getFilePath(LayerStyleCache layerStyleCache) {
        return layerStyleCache.filePath;
    }

    public static void finish(LayerStyleCache layerStyleCache) {
        layerStyleCache.disposeSubscription();
    }

    public static String getLayerId(LayerStyleCache layerStyleCache) {
        return layerStyleCache.layerId;
    }

    public class LayerRequestCallable implements Callable {
        @Override
        public LayerStyleResponseDTO call() {
            LayerStyleRequestDTO layerStyleRequestDTO = new LayerStyleRequestDTO();
            layerStyleRequestDTO.setLayerId(getLayerId(LayerStyleCache.this));
            // Layer types 1 and 2 are requested as public (1), all others as non-public (0).
            layerStyleRequestDTO.setIsPublic(getLayerType(LayerStyleCache.this) == 1 || getLayerType(LayerStyleCache.this) == 2 ? 1 : 0);
            return new LayerStyleClient().getLayerStyle(layerStyleRequestDTO);
        }
    }

    /**
     * Logs the failure and disposes the subscription; the listener is not called on this path.
     */
    public class LayerErrorConsumer implements Consumer<Throwable> {
        private LayerErrorConsumer() {
        }

        @Override
        public void accept(Throwable throwable) {
            LogM.e(TAG, "get Custom Layer failed!  throwable = " + throwable.getMessage());
            LayerStyleCache.finish(LayerStyleCache.this);
        }
    }

    public class LayerResponseConsumer implements Consumer<LayerStyleResponseDTO> {
        private LayerResponseConsumer() {
        }

        @Override
        public void accept(LayerStyleResponseDTO responseDTO) {
            LogM.d(TAG, "get Custom Layer from map service success ");
            // With a success code, local types either clear filePath (empty payload) or unpack the
            // payload before the listener gets filePath and the CDN flag.
            if (ResponseCode.SUCCESS.matches(responseDTO.getReturnCode())) {
                if (LayerStyleCache.checkLayerType(LayerStyleCache.this, LayerStyleCache.getLayerType(LayerStyleCache.this))) {
                    if (TextUtils.isEmpty(responseDTO.getLayerData())) {
                        setFilePath(LayerStyleCache.this,null);
                    } else {
                        LayerStyleCache.applyLayerResponse(LayerStyleCache.this,responseDTO);
                    }
                }
                CustomLayerUtil.CustomLayerListener listener = getListener(LayerStyleCache.this);
                if (listener != null) {
                    listener.addCustomLayer(getFilePath(LayerStyleCache.this), responseDTO.getCdnEnable());
                }
            } else {
                // Any other return code is passed to the listener as an error.
                getListener(LayerStyleCache.this).addCustomLayerErr(responseDTO.getReturnCode());
            }
            // Ends the subscription after every response, successful or not.
            finish(LayerStyleCache.this);
        }
    }
}
