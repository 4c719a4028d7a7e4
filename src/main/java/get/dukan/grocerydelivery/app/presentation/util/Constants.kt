/*
 * Groups app constants under nested namespaces. Only LocationMap holds values; every other nested
 * class here declares no members.
 */
package get.dukan.grocerydelivery.app.presentation.util

object Constants {

    class Channels {
        class StoreDetailsChannels
    }

    class IntentBundleValues {}

    object LocationMap {
        private const val DEFAULT_LAT = 29.32895070865326
        private const val DEFAULT_LNG = 48.08105612674864
        /**
         * The zoom is a Float, unlike the two Double coordinates.
         */
        private const val DEFAULT_ZOOM = 14F

        /**
         * The Triple is ordered latitude, longitude, zoom, so callers read them as first, second
         * and third.
         */
        val defaultLocation = Triple(
            DEFAULT_LAT,
            DEFAULT_LNG,
            DEFAULT_ZOOM
        )
    }

    class StoreDetailsStatus

    class Lego

    class IntentKeys

    class IntentBundleKeys

    class RetryThresholds

    class DatesFormats

    class Cart

    class Events {
        class ScreenNames
    }

    class Endpoints {
        class Auth

        class Order

        class Account

        class Promotion

        class Profile

        class HOME

        class Store

        class Favourite

        class Address

        class General

        class Cashback

        class Logger

        class Payment

        class Integrations

        class Hub

        class Language

        class Unlimited

        class Wallet

        class Prize

        class OrderHelp

        class Country

        class Google
    }


    class Extras

    class AddressFields

    class SharedPreference

    class Paging

    class General

    class Util {
        class ImagesAspectRatio
    }

}
