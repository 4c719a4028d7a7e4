/*
 * Pairs three support page constants with slug codes written in kebab-case.
 */
package com.dallevik.core.enum_.unlimited

enum class UnlimitedSupportPagesSlug(
    val code: String
) {
    FAQ(code = "faq"),
    TERMS_AND_CONDITIONS(code = "terms-and-conditions"),
    HOW_IT_WORKS(code = "how-it-works");

    companion object
}
