package com.huawei.hms.maps.provider.client.tile;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.d;
import com.huawei.hms.maps.foundation.client.BaseClient;
import com.huawei.hms.maps.foundation.client.ClientException;
import com.huawei.hms.maps.foundation.client.ClientRequest;
import com.huawei.hms.maps.foundation.consts.ApiConstants;
import com.huawei.hms.maps.foundation.dto.BaseResponseDTO;
import com.huawei.hms.maps.provider.client.tile.dto.LayerTileInfo;
import com.huawei.hms.maps.provider.client.tile.dto.LayerTileInfoRequestDTO;

import java.util.List;

/**
 * Client for reporting layer tile info.
 */
public class LayerTileReportClient extends BaseClient<LayerTileInfoRequestDTO> {
    /**
     * Fires a HTTP request
     *
     * @param client LayerTileReportClient
     * @param request ClientRequest
     * @return BaseResponseDTO
     */
    public static BaseResponseDTO sendRequest(LayerTileReportClient client, ClientRequest request) {
        // A static entry point that reaches the private execute method of the given client.
        return client.execute(request);
    }

    /**
     * Report Layer Tile Info
     *
     * @param params LayerTileInfoRequestDTO
     * @return BaseResponseDTO Object
     */
    public BaseResponseDTO sendReport(LayerTileInfoRequestDTO params) {
        ClientRequest clientRequest =
                new ClientRequest<LayerTileInfoRequestDTO>(ApiConstants.LAYER_TILE_REPORT_API, params);
        return getRequestExecutor(clientRequest).execute(new d(10, this, clientRequest));
    }

    /**
     * execute request; on a client error returns a response carrying the error info
     */
    private BaseResponseDTO execute(ClientRequest request) {
        // A ClientException becomes a BaseResponseDTO carrying its return info, so callers check
        // that instead of catching. Other exceptions propagate.
        try {
            return doRequest(request, BaseResponseDTO.class);
        } catch (ClientException e) {
            BaseResponseDTO response = new BaseResponseDTO();
            response.updateReturnInfo(e.getReturnInfo());
            return response;
        }
    }

    @Override
    public String getClientName() {
        return "LayerTileReportClient";
    }

    /**
     * Method used in this class only, simply returns the singleton instance.
     *
     * @return LayerTileReportClient instance
     */
    private static LayerTileReportClient getInstance() {
        return LayerTileReportClientHolder.getInstance();
    }

    /**
     * Holds the singleton instance.
     */
    public static class LayerTileReportClientHolder {
        /**
         * Created when the holder class is first initialised, on the first getInstance call.
         */
        private static final LayerTileReportClient INSTANCE = new LayerTileReportClient();

        public static LayerTileReportClient getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Report Layer Tile Info
     *
     * @param infoList LayerTileInfo list
     * @return BaseResponseDTO
     */
    public BaseResponseDTO reportTiles(List<LayerTileInfo> infoList) {
        LayerTileInfoRequestDTO params = new LayerTileInfoRequestDTO();
        // The array is sized exactly, so toArray fills it. An empty list still sends a zero-length
        // array, and a null list throws at size().
        LayerTileInfo[] infoArray = new LayerTileInfo[infoList.size()];
        infoList.toArray(infoArray);
        params.setLayerTiles(infoArray);
        // The report always goes through the shared instance, not the object this method was
        // called on.
        return getInstance().sendReport(params);
    }
}
