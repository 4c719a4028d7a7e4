/*
 * Unchecked exception carrying only a message, with no extra fields.
 */
package com.dallevik.core.data.exception

class DukanException(
    message: String,
) : Exception(message)
