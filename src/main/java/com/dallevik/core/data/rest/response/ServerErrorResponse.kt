/*
 * Gson model of a server error body; only message is declared non-null, while status, errorEntity
 * and errorType may each be null.
 */
package com.dallevik.core.data.rest.response

import com.google.gson.annotations.SerializedName

data class ServerErrorResponse(
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: String?,
    @SerializedName("error_entity") val errorEntity: String?,
    @SerializedName("error_type") val errorType: String?
)
