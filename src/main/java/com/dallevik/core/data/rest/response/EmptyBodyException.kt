package com.dallevik.core.data.rest.response

/**
 * This exception is thrown when an endpoint returns a success response
 * but an empty body.
 */
class EmptyBodyException : Exception("Empty response body")
