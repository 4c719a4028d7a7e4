/*
 * Names two error kinds with no codes; the companion is empty.
 */
package com.dallevik.core.enum_.error

enum class ErrorEntity {
    GROUP_ORDER,
    UNKNOWN;

    companion object
}
