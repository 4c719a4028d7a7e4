/*
 * Gson model that pairs one list of items with a count, both read from the JSON fields named in
 * the annotations.
 */
package com.dallevik.core.data.rest.response

import com.google.gson.annotations.SerializedName

data class PagingResponse<out T>(
    @SerializedName("data") val data: List<T>,
    @SerializedName("count") val count: Int
)
