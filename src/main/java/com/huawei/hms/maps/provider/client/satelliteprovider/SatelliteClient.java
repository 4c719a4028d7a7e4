/*
 * Fetches satellite data through a single shared client created once by the nested holder.
 * fetchSatelliteData gets that instance, wraps a new SatelliteRequestDTO for the satellite API in
 * a ClientRequest, passes it to the request executor, and casts the result. The static sendRequest
 * goes through fetch, which turns a ClientException into a response carrying the error's return
 * info. addHeaders adds the client version and API key from ConfigCache as query parameters, and
 * sets JSON content type, Host and, when available, User-Agent.
 */
package com.huawei.hms.maps.provider.client.satelliteprovider;

import android.text.TextUtils;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.d;
import com.huawei.hms.maps.foundation.cache.ConfigCache;
import com.huawei.hms.maps.foundation.client.BaseClient;
import com.huawei.hms.maps.foundation.client.ClientException;
import com.huawei.hms.maps.foundation.client.ClientRequest;
import com.huawei.hms.maps.foundation.consts.ApiConstants;
import com.huawei.hms.maps.provider.client.satelliteprovider.dto.SatelliteRequestDTO;
import com.huawei.hms.maps.provider.client.satelliteprovider.dto.SatelliteResponseDTO;

/**
 * Client for querying satellite data.
 */
public class SatelliteClient extends BaseClient {
    /**
     * Private, so instances come only from inside this class, in practice the holder's INSTANCE.
     */
    private SatelliteClient() {
    }

    /**
     * Holds the singleton instance.
     */
    public static class SatelliteClientHolder {
        /**
         * Built when the holder class is first initialized, which the JVM does once and
         * thread-safely, so no locking is needed.
         */
        private static final SatelliteClient INSTANCE = new SatelliteClient();

        public static SatelliteClient getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Fires a HTTP request
     *
     * @param client SatelliteClient
     * @param request ClientRequest
     * @return Object
     */
    public static Object sendRequest(SatelliteClient client, ClientRequest request) {
        // Callers get a response object back even on a client error, because fetch converts the
        // ClientException.
        return client.fetch(request);
    }

    /**
     * Sends the request; on a client error returns a response carrying the error info.
     */
    private Object fetch(ClientRequest request) {
        try {
            return doRequest(request, SatelliteResponseDTO.class);
        } catch (ClientException e) {
            SatelliteResponseDTO response = new SatelliteResponseDTO();
            response.updateReturnInfo(e.getReturnInfo());
            return response;
        }
    }

    /**
     * Get Satellite Data
     *
     * @return SatelliteResponseDTO
     */
    public static SatelliteResponseDTO fetchSatelliteData() {
        return getInstance().requestData();
    }

    /**
     * Method used in this class only, simply returns the singleton instance.
     *
     * @return SatelliteClient instance
     */
    private static SatelliteClient getInstance() {
        return SatelliteClientHolder.getInstance();
    }

    private SatelliteResponseDTO requestData() {
        // Sent with default field values, since nothing here sets a country code or request id.
        SatelliteRequestDTO request = new SatelliteRequestDTO();
        ClientRequest clientRequest =
                new ClientRequest<SatelliteRequestDTO>(ApiConstants.SATELLITE_API, request);
        // The cast assumes the executor returns a SatelliteResponseDTO; any other type throws
        // ClassCastException here.
        return (SatelliteResponseDTO) getRequestExecutor(clientRequest).execute(new d(9, this, clientRequest));
    }

    @Override
    public String getClientName() {
        return "SatelliteClient";
    }

    @Override
    public void addHeaders(ClientRequest request) {
        request.addQueryParam("clientVersion", String.valueOf(ConfigCache.getClientVersion()));
        request.addQueryParam("key", String.valueOf(ConfigCache.getApiKey()));
        request.addHeader("Content-Type",
                "application/json");
        // Host comes from the request's own URL, so it matches whatever endpoint the request was
        // built for.
        request.addHeader("Host", request.getUrl().getHost());
        String agentValue = getUserAgent(true);
        // A null or empty user agent leaves the header out rather than sending a blank value.
        if (!TextUtils.isEmpty(agentValue)) {
            request.addHeader("User-Agent", agentValue);
        }
    }
}
