/*
 * Holds the body of a satellite query: a request id set through the overridden BaseRequestDTO
 * setter, and a country code that starts as an empty string rather than null. toString shows both
 * fields.
 */
package com.huawei.hms.maps.provider.client.satelliteprovider.dto;

import com.huawei.hms.maps.foundation.dto.BaseRequestDTO;

/**
 * Request body for the satellite query.
 */
public class SatelliteRequestDTO implements BaseRequestDTO {
    private String requestId;
    private String countryCode = "";

    @Override
    public String toString() {
        return "QueryDataVersionDTO{" + "countryCode='" + countryCode + '\'' + ", requestId=" + requestId + '}';
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
