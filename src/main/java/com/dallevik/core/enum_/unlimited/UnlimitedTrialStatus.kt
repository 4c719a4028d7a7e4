/*
 * Pairs the two trial states with their snake_case string codes.
 */
package com.dallevik.core.enum_.unlimited

enum class UnlimitedTrialStatus(
    val code: String
) {
    IN_PROGRESS(code = "in_progress"),
    COMPLETED(code = "completed");

    companion object
}
