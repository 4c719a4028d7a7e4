/*
 * Keeps the tile and terrain data versions in static fields and serves the map engine's tile
 * requests with them. The first TileVersionCache constructed subscribes to MapDataVersionLoader;
 * on success the versions are stored and the subscription is cleared, and a final error clears the
 * initialized flag so that a later construction queries again. TileRequestHandler adapts the
 * engine callbacks. Tile requests and cancels go through getTile and cancelTile, which check the
 * auth result and build a GetTileRequestDTO stamped with the cached version, while status
 * callbacks update the auth state and push a log entry. Version-change requests are sent as a
 * batch of level tile ids.
 */
package com.huawei.hms.maps.provider.cache;

import android.os.Build;
import android.text.TextUtils;

import com.huawei.hms.maps.TileCallbacks;
import com.huawei.hms.maps.TileRequestInfo;
import com.huawei.hms.maps.VmpChangedRequestBean;
import com.huawei.hms.maps.foundation.cache.CdnAddressCache;
import com.huawei.hms.maps.foundation.consts.ResultCode;
import com.huawei.hms.maps.foundation.consts.StatusCode;
import com.huawei.hms.maps.foundation.logpush.LogPusher;
import com.huawei.hms.maps.foundation.logpush.dto.MapLogDTO;
import com.huawei.hms.maps.foundation.utils.AuthUtils;
import com.huawei.hms.maps.foundation.utils.DeviceUtils;
import com.huawei.hms.maps.foundation.utils.VmpVersionUtils;
import com.huawei.hms.maps.provider.client.dataversion.dto.QueryDataVersionResponseDTO;
import com.huawei.hms.maps.provider.client.tile.TileClient;
import com.huawei.hms.maps.provider.client.tile.dto.GetTileRequestDTO;
import com.huawei.hms.maps.provider.client.tile.dto.GetTileResponseDTO;
import com.huawei.hms.maps.provider.client.tile.dto.LevelTile;
import com.huawei.hms.maps.provider.consts.EngineStatus;
import com.huawei.hms.maps.provider.util.DataKeyUtils;
import com.huawei.hms.maps.provider.util.MapStyleManager;
import com.huawei.hms.maps.utils.LogM;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

/**
 * (瓦片版本号缓存)
 */
public class TileVersionCache {
    /**
     * Null until the data version query succeeds; tile requests made before then carry a null
     * version.
     */
    private static volatile String tileVersion;

    private static volatile String terrainVersion;

    private static Disposable versionSubscription;

    /**
     * Set as soon as the query is subscribed, so later constructors skip the query while it is
     * pending or after it succeeded; only the error consumer resets it.
     */
    private static volatile boolean initialized = false;

    private static final Object initLock = new Object();

    /**
     * Per instance, so each TileVersionCache logs the missing-permission error once.
     */
    private volatile boolean permissionWarned = false;

    public TileVersionCache() {
        // Double-checked locking on the volatile flag: the unsynchronized test keeps later
        // constructions cheap, and the second test under initLock stops two threads from both
        // starting a query.
        if (!initialized) {
            synchronized (initLock) {
                if (!initialized) {
                    cancelVersionQuery();
                    Observable<QueryDataVersionResponseDTO> dataVerObservable = MapDataVersionLoader.loadDataVersion();
                    // Results arrive on the main thread, as set up by the loader.
                    Disposable versionSubscription = dataVerObservable.subscribe(new DataVersionConsumer(), new DataVersionErrorConsumer());
                    setVersionSubscription(versionSubscription);
                    setInitialized(true);
                }
            }
        }
    }


    public static String getTileVersion() {
        return tileVersion;
    }

    public static class TileRequestHandler implements TileCallbacks.StatusListener, TileCallbacks.CancelListener,
        TileCallbacks.TileRequester, TileCallbacks.VmpChangedRequester {
        private TileVersionCache tileVersionCache;

        public TileRequestHandler(TileVersionCache tileVersionCache) {
            this.tileVersionCache = tileVersionCache;
        }

        /**
         * Returns true only for HTTP 200. For other codes, onFailure runs only if the response
         * carries an HTTP code; otherwise neither callback runs. A missing response calls onFailure(-1).
         */
        @Override
        public boolean requestTile(TileRequestInfo tileInfo, TileCallbacks.ResponseCallback callback) {
            // A failed permission check comes back as a response with HTTP 403 rather than null.
            GetTileResponseDTO responseDTO = tileVersionCache.getTile(tileInfo);
            if (responseDTO == null) {
                callback.onFailure(-1);
                return false;
            }
            int statusCode = responseDTO.getHttpCode();
            // Only 200 counts as success; its content is passed on with that code.
            if (HttpsURLConnection.HTTP_OK == statusCode) {
                // send success, call engine onResponse
                callback.onResponse(responseDTO.getTileContent(), statusCode);
                return true;
            } else {
                // send error, call engine onError
                if (!responseDTO.isHttpCodeEmpty()) {
                    callback.onFailure(statusCode);
                }
                return false;
            }
        }

        @Override
        public void cancelRequest(TileRequestInfo tileInfo) {
            tileVersionCache.cancelTile(tileInfo);
        }

        @Override
        public void onStatus(int status, String message) {
            String statusStr = String.valueOf(status);
            // A success status restores auth validity; the five auth and token statuses below mark
            // it invalid, and other statuses leave it unchanged.
            if (EngineStatus.SUCCESS.matches(statusStr)) {
                LogM.d("TileCache", " tile parse callback , status is " + status);
                AuthUtils.markAuthValid();
            } else {
                LogM.e("TileCache", " tile parse callback , error report. status is " + status);
            }
            if (EngineStatus.AUTH_REJECTED.matches(statusStr)
                || EngineStatus.AUTH_FAILED.matches(statusStr) || EngineStatus.TOKEN_INVALID.matches(statusStr)
                || EngineStatus.TOKEN_EXPIRED.matches(statusStr) || EngineStatus.NO_PERMISSION.matches(statusStr)) {
                AuthUtils.markAuthInvalid();
            }

            // 塞日志的代码
            MapLogDTO mapLogEntry = new MapLogDTO();
            mapLogEntry.setEventName("RIEMANN_ENGINE_ERROR");
            mapLogEntry.putErrorCode("ErrorCode",
                EngineStatus.fromStatus(status).toString());
            mapLogEntry.putErrorDesc("ErrorDesc", message);
            mapLogEntry.putDeviceModel("DeviceModel",
                DeviceUtils.getDeviceModel());
            mapLogEntry.putAndroidVersion("AndroidVersion",
                Build.VERSION.RELEASE);
            mapLogEntry.setDetail(message);
            LogPusher.push(mapLogEntry);
        }

        @Override
        public boolean requestVmpChanged(List<VmpChangedRequestBean> vmpChangedRequestBeanList,
            TileCallbacks.ResponseCallback callback) {
            // call server to get vmp response
            LogM.i("TileCache", "send vmp changed request.");
            String errorMsg = "";
            // The checks run in order and the first that fails sets the logged message; e.g. an
            // empty list, with v2 active and a tile version set, logs the list message and calls
            // onFailure(-1).
            if (!VmpVersionUtils.isV2()) {
                errorMsg = "get vmp is using v1.";
            } else if (TextUtils.isEmpty(getTileVersion())) {
                errorMsg = "get vmp tileVersion is null.";
            } else if (vmpChangedRequestBeanList == null || vmpChangedRequestBeanList.size() == 0) {
                errorMsg = "get vmp VmpChangedRequestBean list is null.";
            } else {
                GetTileRequestDTO requestDTO = buildTileRequest(vmpChangedRequestBeanList);
                GetTileResponseDTO responseDTO = TileClient.getTile(requestDTO);
                if (responseDTO == null) {
                    errorMsg = "get vmp changed response from server is null";
                } else if (HttpsURLConnection.HTTP_OK != responseDTO.getHttpCode()
                    || responseDTO.getTileContent() == null) {
                    callback.onFailure(-1);
                    return false;
                } else {
                    LogM.i("TileCache", "get vmp changed response from server success");
                    callback.onResponse(responseDTO.getTileContent(), HttpsURLConnection.HTTP_OK);
                    return true;
                }
            }
            LogM.e("TileCache", errorMsg);
            callback.onFailure(-1);
            return false;
        }

        private GetTileRequestDTO buildTileRequest(List<VmpChangedRequestBean> vmpChangedRequestBeanList) {
            GetTileRequestDTO requestDTO = new GetTileRequestDTO();
            ArrayList<LevelTile> levelTiles = new ArrayList<>();
            for (VmpChangedRequestBean vmpChangedRequestBean : vmpChangedRequestBeanList) {
                LevelTile levelTile = new LevelTile();
                levelTile.setLevelTileId(vmpChangedRequestBean.getLevelTileId());
                // Each request bean becomes one level tile with its last version as text, e.g. 12
                // becomes "12"; no tile version or type is set on the batch request.
                levelTile.setLastDataVersion(String.valueOf(vmpChangedRequestBean.getLastDataVersion()));
                levelTiles.add(levelTile);
            }
            requestDTO.setLevelTiles(levelTiles);
            return requestDTO;
        }

    }

    public GetTileResponseDTO getTile(TileRequestInfo tileOptions) {
        GetTileResponseDTO responseDTO = new GetTileResponseDTO();
        // Without permission no network call is made; a NO_PERMISSION response with HTTP 403 is
        // returned instead.
        if (!hasPermission()) {
            if (!permissionWarned) {
                LogM.e("TileCache", "startUrlRequest Identity fail, do not has permission get tile. authResult :" + AuthUtils.getAuthResult());
                permissionWarned = true;
            }
            responseDTO.updateReturnInfo(ResultCode.NO_PERMISSION);
            responseDTO.setHttpCode(HttpsURLConnection.HTTP_FORBIDDEN);
            return responseDTO;
        }
        GetTileRequestDTO tileRequestDTO = new GetTileRequestDTO();
        fillTileRequest(tileRequestDTO, tileOptions);
        // Replaces the placeholder response, so the caller receives whatever TileClient returns,
        // including null, which requestTile reports as onFailure(-1).
        responseDTO = TileClient.getTile(tileRequestDTO);
        return responseDTO;
    }

    public void cancelTile(TileRequestInfo tileOptions) {
        if (!hasPermission()) {
            LogM.e("TileCache", "cancelUrlRequest Identity fail :" + AuthUtils.getAuthResult());
            return;
        }
        // Cancels are dropped silently when permission is missing or no CDN address is cached.
        if (CdnAddressCache.getCdnAddress() == null) {
            LogM.e("TileCache", "cdnaddress is null ");
            return;
        }
        // Built by the same fillTileRequest as getTile, so the fields match the original request
        // except the start time.
        GetTileRequestDTO tileRequestDTO = new GetTileRequestDTO();
        fillTileRequest(tileRequestDTO, tileOptions);
        TileClient.cancelTile(tileRequestDTO);
    }

    public static void setVersionSubscription(Disposable subscription) {
        versionSubscription = subscription;
    }

    public static void setTileVersion(String version) {
        tileVersion = version;
    }

    public static void setTerrainVersion(String version) {
        terrainVersion = version;
    }

    public static void setInitialized(boolean initial) {
        initialized = initial;
    }

    private static void cancelVersionQuery() {
        if (null != versionSubscription) {
            // Disposes and forgets a live query; an already disposed one is left referenced.
            if (!versionSubscription.isDisposed()) {
                versionSubscription.dispose();
                setVersionSubscription(null);
                LogM.d("TileCache", "tileVersionCallable unSubscribe");
            }
        }
    }

    public static void refreshVersion() {
        cancelVersionQuery();
    }

    private boolean hasPermission() {
        String authResult = AuthUtils.getAuthResult();
        // Accepts a success code, an AUTH_ALLOWED code or an empty result; any other value blocks
        // both tile requests and cancels.
        return ResultCode.SUCCESS.matches(authResult) || "".equals(authResult) || StatusCode.AUTH_ALLOWED.matches(authResult);
    }


    private boolean isPublicTile(TileRequestInfo tileInfo) {
        // Only tile type "90" can be public; for it the owner is the text before the first comma
        // of the data key, e.g. "a,b,c" gives "a", and a key without a comma is used whole.
        if (!"90".equals(tileInfo.getTileType())) {
            return false;
        }
        String dataKey = tileInfo.getDataKey();
        String owner = dataKey.split(",", 2)[0];
        return DataKeyUtils.isPublicOwner(owner);
    }

    private boolean isValidVersion(String version) {
        // Rejects null, empty and "0", so such a value in the response keeps the version already
        // cached.
        return !TextUtils.isEmpty(version) && !version.equals("0");
    }

    private void fillTileRequest(GetTileRequestDTO tileRequestDTO, TileRequestInfo tileOptions) {
        tileRequestDTO.setTileType(tileOptions.getTileType());
        LogM.d("TileCache", tileRequestDTO.getTileType());
        // Tile type "9" is described by zoom, size and centre with the current style and a fixed
        // scale of 2; every other type is addressed by x, y and z.
        if ("9".equals(tileOptions.getTileType())) {
            // 静态图逻辑
            tileRequestDTO.setZoom(tileOptions.getZoom());
            tileRequestDTO.setWidth(tileOptions.getWidth());
            tileRequestDTO.setHeight(tileOptions.getHeight());
            tileRequestDTO.setLocation(tileOptions.getCenterX() + "," + tileOptions.getCenterY());
            tileRequestDTO.setStyleId(MapStyleManager.getInstance().getStyleId());
            tileRequestDTO.setPreviewId(MapStyleManager.getInstance().getPreviewId());
            tileRequestDTO.setLanguage(tileOptions.getLanguage());
            tileRequestDTO.setScale(2);
            if ("terrain".equals(tileOptions.getMapType())) {
                tileRequestDTO.setMapType("TERRAIN");
            }
        } else {
            // 瓦片图逻辑
            String version = "25".equals(tileOptions.getTileType()) ? terrainVersion : tileVersion;
            tileRequestDTO.setX(tileOptions.getX());
            tileRequestDTO.setY(tileOptions.getY());
            tileRequestDTO.setZ(tileOptions.getZ());
            tileRequestDTO.setLanguage(tileOptions.getLanguage());
            tileRequestDTO.setP(tileOptions.getP());
            tileRequestDTO.setStartTime(System.currentTimeMillis());
            tileRequestDTO.setTileVersion(version);
            tileRequestDTO.setDataKey(tileOptions.getDataKey());
            tileRequestDTO.setIsPublic(isPublicTile(tileOptions) ? 1 : 0);
            // The scale is only forwarded for type "6" and only when positive; otherwise the
            // request leaves it unset.
            if ("6".equals(tileOptions.getTileType()) && tileOptions.getScale() > 0) {
                tileRequestDTO.setScale(tileOptions.getScale());
            }
        }
    }

    private void applyVersionResponse(QueryDataVersionResponseDTO responseDTO) {
        // The two versions are checked separately, so a response can update one and keep the
        // other.
        String newTileVersion = responseDTO.getVmpTileVersion();
        if (isValidVersion(newTileVersion)) {
            setTileVersion(newTileVersion);
        } else {
            LogM.w("TileCache", "tileVersion in response is invalid ," +
                "using current tileVersion. current : " + tileVersion + " , in response :" + newTileVersion);
        }
        String newTerrainRgbVersion = responseDTO.getTerrainRgbVersion();
        if (isValidVersion(newTerrainRgbVersion)) {
            setTerrainVersion(newTerrainRgbVersion);
        } else {
            LogM.w("TileCache", "terrainRgbVersion in response is invalid ," +
                "using current terrainRgbVersion. current : " + terrainVersion + " , in response :" + newTerrainRgbVersion);
        }
    }

    public static class DataVersionErrorConsumer implements Consumer<Throwable> {
        private DataVersionErrorConsumer() {
        }

        @Override
        public void accept(Throwable throwable) {
            LogM.e("TileCache", "query mapDataVersion failed!");
            // Reached once the loader's retries are used up; clearing the flag lets the next
            // constructed TileVersionCache start a new query.
            setInitialized(false);
            refreshVersion();
        }
    }

    /**
     * An inner class because applyVersionResponse is an instance method; refreshVersion afterwards
     * only disposes the finished query and does not fetch again.
     */
    public class DataVersionConsumer implements Consumer<QueryDataVersionResponseDTO> {
        private DataVersionConsumer() {
        }

        @Override
        public void accept(QueryDataVersionResponseDTO responseDTO) {
            String returnCode = responseDTO.getReturnCode();
            if (ResultCode.SUCCESS.matches(returnCode)) {
                applyVersionResponse(responseDTO);
                LogM.i("TileCache", "get data version success. tileVersion : " + getTileVersion());
                refreshVersion();
            } else {
                LogM.e("TileCache", "query data version failed. returnCode : "
                    + returnCode + " , returnDesc : " + responseDTO.getReturnDesc());
            }
        }
    }

}
