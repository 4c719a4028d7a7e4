/*
 * Enumerates four support request states, each carrying a lowercase string code.
 */
package com.dallevik.core.enum_.orderHelp

enum class OrderHelpSupportRequestStatus(
    val code: String
) {
    IN_PROGRESS(code = "in_progress"),
    APPROVED(code = "approved"),
    REJECTED(code = "rejected"),
    UNKNOWN(code = "unknown");

    companion object
}
