/*
 * Declares FlipperNetworkInterceptor as a class with no body, so it has only a no-argument
 * constructor.
 */
package com.dallevik.core.util

class FlipperNetworkInterceptor
