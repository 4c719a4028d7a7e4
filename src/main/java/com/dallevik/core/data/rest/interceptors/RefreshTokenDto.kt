/*
 * Gson model of the token refresh response, mapping the snake_case access_token and refresh_token
 * fields.
 */
package com.dallevik.core.data.rest.interceptors

import com.google.gson.annotations.SerializedName

data class RefreshTokenDto(
    @SerializedName("access_token") val accessToken : String,
    @SerializedName("refresh_token") val refreshToken : String
)
