package get.dukan.grocerydelivery.app.data.dataSource.rest.response

import com.dallevik.core.data.rest.response.Result

/**
 * The result type safeApiResult returns, under the names the data sources declare.
 */
typealias ResultWrapper<T> = Result<T?>
typealias ApiResult<T> = Result<T?>
