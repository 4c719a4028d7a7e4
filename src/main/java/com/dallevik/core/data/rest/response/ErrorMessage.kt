/*
 * Holds fixed user-facing error texts, each constant pairing an Arabic and an English message for
 * one failure category: generic, no internet host, unauthorized, not found and server error.
 * Callers choose a constant and read whichever language field they need, since the enum has no
 * lookup or language-selection logic of its own.
 */
package com.dallevik.core.data.rest.response

enum class ErrorMessage(
    val arabicMessage: String,
    val englishMessage: String
) {
    GenericExceptionMessage(
        arabicMessage = "حدثت مشكلة في استرداد البيانات من النظام. \n  الرجاء المحاولة مرة أخرى.",
        englishMessage = "There was a problem retrieving data from the system. \nPlease try again."
    ),

    UnknownHostExceptionMessage(
        arabicMessage = "لا يبدو أنك متصل بالإنترنت. يرجى التحقق من اتصالك وحاول مرة أخرى.",
        englishMessage = "You don’t seem to be connected to the internet. Please check your connection and try again."
    ),

    UnAuthorizedExceptionMessage(
        arabicMessage = "دخول غير مرخص",
        englishMessage = "Your session has expired."
    ),

    NotFoundExceptionMessage(
        arabicMessage = "غير موجود ، يرجى المحاولة مرة أخرى.\n",
        englishMessage = "Not found, please try again later."
    ),

    ServerExceptionMessage(
        arabicMessage = "خطأ في الخادم ، يرجى المحاولة مرة أخرى.\n",
        englishMessage = "Server error, please try again."
    )
}
