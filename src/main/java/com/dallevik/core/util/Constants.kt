/*
 * Holds two nested classes, General and Paging, both empty.
 */
package com.dallevik.core.util

class Constants {
    class General{
    }
    class Paging{
    }
}
