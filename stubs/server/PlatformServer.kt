/*
 * Stands in for the platform's HTTP server (the `customer/v1/...` and `v3/customer/...` API the app
 * reaches through its APP_URL preference). A MockWebServer on loopback with one dispatcher, in
 * memory, seeded from server/seed.json. What a request writes (customers, addresses, favourites,
 * orders, support requests, subscription) shows in later reads; prices and totals are computed
 * from the request. The card gateway answers unpaid until a test calls [setPaid].
 */
package server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Each request is parsed into a Call, appended to calls, and matched against the route list in
 * order, where the first route whose method matches and whose pattern matches the whole path wins;
 * this is why stores/search is listed ahead of the catch-all stores/{id}. Handlers throw NotFound
 * for a missing record (404), and customer() throws Unauthorized when the bearer token is absent,
 * unknown or a guest's (401); any other exception becomes a 422 carrying its message. dispatch,
 * issuedCode, setPaid, setOrderStatus and orderCodes all lock this object, so a test helper never
 * sees a half-applied request. start places each seed order through placeOrder under a token that
 * is removed again afterwards, fails if any order is rejected, and only then binds a free loopback
 * port. A card order waits at status 90 until a payment-status poll finds it paid and moves it to
 * 110.
 */
class PlatformServer(seedResource: String = "/server/seed.json") : Dispatcher() {

    /** One call as the server saw it: method, path without query, query values, body text. */
    class Call(val method: String, val path: String, val query: Map<String, String?>, val body: String, val token: String?) {
        val json: JsonObject by lazy {
            runCatching { JsonParser.parseString(body).asJsonObject }.getOrElse { JsonObject() }
        }
    }

    private class Route(val method: String, val pattern: Regex, val handle: (Call, List<String>) -> MockResponse)

    private class Customer(val profile: JsonObject) {
        val id get() = profile["id"].asInt
        val addresses = mutableListOf<JsonObject>()
        val favourites = linkedSetOf<Int>()
        val cards = mutableListOf<JsonObject>()
        var subscription: JsonObject? = null
        var walletBalance = 0.0
    }

    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val seed: JsonObject = javaClass.getResourceAsStream(seedResource)!!.reader(Charsets.UTF_8)
        .use { JsonParser.parseReader(it).asJsonObject }
    private val server = MockWebServer().also { it.dispatcher = this }

    private val customers = mutableListOf<Customer>()
    private val tokens = mutableMapOf<String, Int?>()          // access token -> customer id (null: guest)
    private val refreshTokens = mutableMapOf<String, Int>()
    private val otps = mutableMapOf<String, Pair<String, String>>() // otp request id -> phone, code
    private val issued = mutableMapOf<String, String>()        // phone -> last code issued
    private val temporary = mutableMapOf<String, String>()     // temporary token -> phone
    private val orders = mutableListOf<JsonObject>()
    private val orderOwners = mutableMapOf<Int, Int>()
    private val paid = mutableSetOf<String>()
    private val sessions = mutableMapOf<String, Int>()          // card session id -> customer id
    private val supportRequests = mutableListOf<JsonObject>()
    private val groupOrders = mutableMapOf<Int, JsonObject>()
    /** Ad-click reports received: one JSON batch ("interactions") per call. */
    val interactions: MutableList<JsonObject> = CopyOnWriteArrayList()
    private var nextId = 1000

    /** Every call received, in order, for tests that check what the app sent. */
    val calls: MutableList<Call> = CopyOnWriteArrayList()

    init {
        seed["customers"].asJsonArray.forEach { customers += Customer(it.asJsonObject.deepCopy()) }
        customers.forEach { it.walletBalance = seed["wallet"].asJsonObject["balance"].asDouble }
    }

    /** Starts on the loopback interface and returns the base URL to store under APP_URL. */
    fun start(): String {
        seedOrders()
        server.start(InetAddress.getLoopbackAddress(), 0)
        return url
    }

    val url: String get() = server.url("/").toString()

    fun stop() = server.shutdown()

    /** The one-time code last issued to [phone] (digits only, without the country code). */
    fun issuedCode(phone: String): String? = synchronized(this) { issued[phone] }

    /** Marks the card payment of an order as paid, as the gateway would after a real payment. */
    fun setPaid(orderCode: String) = synchronized(this) { paid += orderCode }

    /** Moves an order on, as the store and rider would (status codes as the app's OrderStatus). */
    fun setOrderStatus(orderCode: String, status: Int, name: String) = synchronized(this) {
        orders.first { it["info"].asJsonObject["code"].asString == orderCode }.let { setStatus(it, status, name) }
    }

    /** Codes of the orders placed so far. */
    fun orderCodes(): List<String> = synchronized(this) { orders.map { it["info"].asJsonObject["code"].asString } }

    override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this) {
        val url = request.requestUrl!!
        val path = url.encodedPath.trim('/')
        val query = url.queryParameterNames.associateWith { url.queryParameter(it) }
        val token = request.getHeader("authorization")?.removePrefix("Bearer ")?.trim()
        val call = Call(request.method ?: "GET", path, query, request.body.readUtf8(), token)
        calls += call
        for (route in routes) {
            if (route.method != call.method) continue
            val match = route.pattern.matchEntire(path) ?: continue
            return try {
                route.handle(call, match.groupValues.drop(1))
            } catch (e: NotFound) {
                error(404, e.message ?: "not found")
            } catch (e: Unauthorized) {
                error(401, "unauthenticated")
            } catch (e: Exception) {
                error(422, e.message ?: e.toString())
            }
        }
        error(404, "no route for ${call.method} /$path")
    }

    private class NotFound(message: String) : Exception(message)
    private class Unauthorized : Exception()

    // ---------------------------------------------------------------- routing

    private val routes: List<Route> = listOf(
        // auth and profile
        Route("POST", Regex("customer/v1/auth/guest-token")) { _, _ -> ok(obj("access_token" to newToken(null))) },
        Route("POST", Regex("customer/v1/auth/token")) { c, _ -> refresh(c) },
        Route("POST", Regex("customer/v1/auth/otp/request")) { c, _ -> requestOtp(c) },
        Route("POST", Regex("customer/v1/auth/otp/verify")) { c, _ -> verifyOtp(c) },
        Route("POST", Regex("customer/v1/auth/register")) { c, _ -> register(c) },
        Route("POST", Regex("customer/v1/auth/firebase-auth-token")) { c, _ -> customer(c); ok(obj("firebase_token" to "fb-" + c.token)) },
        Route("POST", Regex("customer/v1/auth/logout")) { c, _ -> c.token?.let { tokens.remove(it) }; empty() },
        Route("PATCH", Regex("customer/v1/profile/device-token")) { c, _ -> ok(obj("token" to c.json.str("token"))) },
        Route("PATCH", Regex("customer/v1/profile/tracking")) { _, _ -> empty() },
        Route("PATCH", Regex("customer/v1/profile/language")) { c, _ -> editProfile(c) },
        Route("PATCH", Regex("customer/v1/profile")) { c, _ -> editProfile(c) },
        Route("GET", Regex("customer/v1/countries")) { _, _ -> ok(JsonArray().apply {
            seed["countries"].asJsonArray.forEach { c -> add(pick(c.asJsonObject, "name", "flag", "phone_code")) } }) },
        // locations
        Route("GET", Regex("customer/v1/locations/search")) { c, _ -> searchPlaces(c) },
        Route("GET", Regex("customer/v1/locations/details")) { c, _ -> place(c.query["place_id"]).let { ok(obj("lat" to it["lat"], "lng" to it["lng"])) } },
        Route("GET", Regex("customer/v1/locations/reverse-geocode")) { c, _ -> reverseGeocode(c) },
        // addresses
        Route("GET", Regex("customer/v1/address")) { c, _ -> paged(customer(c).addresses, c) },
        Route("POST", Regex("customer/v1/address/validate")) { c, _ -> validateAddress(c) },
        Route("POST", Regex("customer/v1/address/configurations")) { _, _ -> ok(obj("address_types" to seed["address_types"].deepCopy())) },
        Route("POST", Regex("customer/v1/address")) { c, _ -> saveAddress(c, null) },
        Route("PUT", Regex("customer/v1/address/(\\d+)")) { c, g -> saveAddress(c, g[0].toInt()) },
        Route("DELETE", Regex("customer/v1/address/(\\d+)")) { c, g -> deleteAddress(c, g[0].toInt()) },
        // home, hub, account
        Route("GET", Regex("customer/v1/home")) { c, _ -> ok(home(c, null)) },
        Route("GET", Regex("v3/customer/home")) { c, _ -> ok(obj("content" to home(c, null)["content"])) },
        Route("GET", Regex("customer/v1/hub")) { c, _ -> ok(home(c, c.query["vertical_id"]?.toIntOrNull())) },
        Route("GET", Regex("customer/v1/account")) { c, _ -> ok(account(c)) },
        // stores, menus, products
        Route("GET", Regex("customer/v1/stores")) { c, _ -> storesPage(c) },
        Route("GET", Regex("customer/v1/stores/search")) { c, _ -> searchStores(c) },
        // the seed has no search highlights: the stores a term matches are the stores/search answer, listed once
        Route("GET", Regex("customer/v1/stores/search-highlights")) { _, _ -> ok(obj("content" to JsonArray())) },
        Route("GET", Regex("customer/v1/stores/offers")) { c, _ -> offers(c) },
        Route("GET", Regex("customer/v1/stores/signup/([^/]+)")) { c, g -> ok(storeDetails(store(g[0]), c)) },
        Route("GET", Regex("customer/v1/stores/vendor/([^/]+)/nearest-store")) { c, g -> ok(storeDetails(storeOfVendor(g[0]), c)) },
        Route("GET", Regex("customer/v1/stores/([^/]+)/menus/([^/]+)/products/([^/]+)")) { _, g -> ok(productDto(product(store(g[0]), g[2]).second, g[1].toInt())) },
        Route("GET", Regex("customer/v1/stores/([^/]+)/menus/([^/]+)")) { _, g -> ok(menuDto(menu(store(g[0]), g[1].toInt()))) },
        Route("GET", Regex("customer/v1/stores/([^/]+)/products")) { c, g -> products(c, store(g[0])) },
        Route("GET", Regex("customer/v1/stores/([^/]+)")) { c, g -> ok(storeDetails(store(g[0]), c)) },
        // favourites (v1 and v3)
        Route("GET", Regex("(?:customer/v1|v3/customer)/favourites/stores")) { c, _ -> favourites(c) },
        Route("POST", Regex("(?:customer/v1|v3/customer)/favourites/stores")) { c, _ ->
            customer(c).favourites += store(c.json.str("store_id")!!)["id"].asInt; empty() },
        Route("DELETE", Regex("(?:customer/v1|v3/customer)/favourites/stores/(\\d+)")) { c, g -> customer(c).favourites -= g[0].toInt(); empty() },
        // promotions and cashback
        Route("GET", Regex("customer/v1/promotions/([^/]+)/active")) { c, g -> paged(promotionsOf(g[0]).map { promotionDto(it) }, c) },
        Route("GET", Regex("customer/v1/promotions/([^/]+)/summary")) { _, g -> ok(obj("promotion" to promotionsOf(g[0]).firstOrNull()?.let { promotionInfo(it) },
            "promotion_code" to promotionsOf(g[0]).firstOrNull()?.let { promotionDto(it) })) },
        Route("POST", Regex("customer/v1/promotions/validate")) { c, _ -> validatePromotion(c) },
        Route("GET", Regex("customer/v1/cashback/redeemable")) { c, _ -> paged(seed["cashbacks"].asJsonArray.map { it.asJsonObject }
            .filter { it["vendor_id"].asString == c.query["vendor_id"] }.map { pick(it, "uuid", "remaining_amount", "expires_at") }, c) },
        // orders
        Route("POST", Regex("customer/v1/orders/checkout")) { c, _ -> ok(checkout(c, c.json)) },
        Route("POST", Regex("customer/v1/orders")) { c, _ -> placeOrder(c, c.json, null) },
        Route("GET", Regex("customer/v1/orders")) { c, _ -> paged(ordersOf(c).map { myOrder(it) }, c) },
        Route("GET", Regex("customer/v1/orders/trackable")) { c, _ -> paged(ordersOf(c).filter { active(it) }.map { trackable(it) }, c) },
        Route("GET", Regex("customer/v1/orders/(\\d+)")) { c, g -> ok(order(c, g[0].toInt())) },
        Route("GET", Regex("customer/v1/orders/(\\d+)/reorder")) { c, g -> reorder(c, order(c, g[0].toInt())) },
        Route("POST", Regex("customer/v1/orders/(\\d+)/cancel")) { c, g -> setStatus(order(c, g[0].toInt()), CANCELLED, "Cancelled"); empty() },
        Route("POST", Regex("customer/v1/orders/(\\d+)/abandon")) { c, g -> setStatus(order(c, g[0].toInt()), PAYMENT_FAILED, "Payment not completed"); empty() },
        Route("PATCH", Regex("customer/v1/orders/(\\d+)/fresh-chat")) { c, g -> order(c, g[0].toInt()).add("fresh_chat_data", c.json); empty() },
        Route("POST", Regex("customer/v1/orders/(\\d+)/ratings")) { c, g ->
            order(c, g[0].toInt()).let { it["info"].asJsonObject.addProperty("customer_rating_status", "rated"); it.add("rating", c.json) }; empty() },
        Route("GET", Regex("customer/v1/orders/(\\d+)/delivery-log")) { c, g -> ok(deliveryLog(order(c, g[0].toInt()))) },
        // order help and support requests
        Route("GET", Regex("customer/v1/orders/(\\d+)/help-options")) { c, g -> order(c, g[0].toInt()); paged(seed["help_options"].asJsonArray
            .map { pick(it.asJsonObject, "slug", "name") }, c) },
        Route("GET", Regex("customer/v1/orders/(\\d+)/help-options/address")) { c, _ -> paged(customer(c).addresses.map { a ->
            val info = a["info"].asJsonObject
            obj("id" to info["id"].asString, "address_name" to info["address_name"], "address_description" to info["address_description"]) }, c) },
        Route("GET", Regex("customer/v1/orders/(\\d+)/help-options/([^/]+)")) { c, g -> ok(helpContent(order(c, g[0].toInt()), g[1])) },
        Route("POST", Regex("customer/v1/support-requests/upload-image")) { _, _ -> ok(obj("image_name" to "upload-${nextId++}.jpg")) },
        Route("POST", Regex("customer/v1/support-requests")) { c, _ -> supportRequest(c) },
        Route("GET", Regex("customer/v1/support-requests/(\\d+)")) { c, g -> supportStatus(c, g[0].toInt()) },
        // payments, saved cards, wallet
        Route("GET", Regex("customer/v1/payments/order/status")) { c, _ -> paymentStatus(c) },
        Route("POST", Regex("customer/v1/payments/initiate-session")) { c, _ -> ok(session(c)) },
        // the card gateway behind the session script: takes a card for a session and saves it to its customer
        Route("POST", Regex("payments/card-form.js")) { c, _ -> saveCard(c) },
        // a card paying for the subscription is in use: it cannot be deleted
        Route("GET", Regex("customer/v1/profile/saved-cards")) { c, _ -> val me = customer(c)
            ok(obj("saved_cards" to JsonArray().apply { me.cards.forEach { add(it.deepCopy().apply {
                addProperty("can_be_deleted", str("token") != me.subscription?.str("card_token")) }) } })) },
        Route("DELETE", Regex("customer/v1/profile/saved-cards/([^/]+)")) { c, g ->
            if (!customer(c).cards.removeIf { it["token"].asString == g[0] }) throw NotFound("card"); empty() },
        Route("GET", Regex("customer/v1/wallet")) { c, _ -> wallet(c) },
        Route("GET", Regex("customer/v1/wallet/history")) { c, _ -> paged(ordersOf(c).filter { it["payment"].asJsonObject["method"].asString == "wallet" }
            .map { walletEntry(it) }, c) },
        // subscription
        Route("GET", Regex("customer/v1/cari-unlimited/info")) { c, _ -> ok(unlimitedInfo(c)) },
        Route("GET", Regex("customer/v1/cari-unlimited/cancellation-reasons")) { c, _ -> paged(unlimited["cancellation_reasons"].asJsonArray.map { it.asJsonObject }, c) },
        Route("GET", Regex("customer/v1/cari-unlimited/saved-cards")) { c, _ -> ok(session(c)) },
        Route("POST", Regex("customer/v1/cari-unlimited/codes/validate")) { c, _ -> redeemCode(c) },
        Route("POST", Regex("customer/v1/cari-unlimited/(\\d+)/subscription/start")) { c, _ -> subscribe(c) },
        Route("PATCH", Regex("customer/v1/cari-unlimited/(\\d+)/subscription/([^/]+)")) { c, g -> subscription(c, g[1]).let { subscribe(c) } },
        Route("POST", Regex("customer/v1/cari-unlimited/(\\d+)/subscription/([^/]+)/retry-payment")) { c, g ->
            subscription(c, g[1]).let { it.addProperty("card_token", c.json.str("card_token")); settle(it) }; ok(unlimitedInfo(c)) },
        Route("POST", Regex("customer/v1/cari-unlimited/(\\d+)/subscription/([^/]+)/cancel")) { c, g ->
            subscription(c, g[1]).let { it.addProperty("is_pending_cancellation", true)
                it.addProperty("subscription_end_date", it.str("next_billing_date"))
                it.add("actions", subscriptionActions(cancelled = true)) }; ok(unlimitedInfo(c)) },
        Route("PATCH", Regex("customer/v1/cari-unlimited/(\\d+)/subscription/([^/]+)/reactivate")) { c, g ->
            subscription(c, g[1]).let { it.addProperty("is_pending_cancellation", false); settle(it) }; ok(unlimitedInfo(c)) },
        // prizes, support pages, partner apps, ad clicks
        Route("GET", Regex("customer/v1/cari-prize")) { c, _ -> ok(obj("campaign" to obj("title" to seed["prize"].asJsonObject["title"]),
            "total_points_earned" to points(c), "body_banner" to null)) },
        Route("GET", Regex("customer/v1/support-pages/([^/]+)")) { c, _ -> paged(seed["support_pages"].asJsonArray.map { it.asJsonObject }, c) },
        Route("GET", Regex("customer/v1/external-apps/([^/]+)")) { c, g -> externalApp(c, g[0]) },
        Route("GET", Regex("apps/([^/]+)")) { c, g -> MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html")
            .setBody("<html><body><h1>${g[0]}</h1><p>flow ${c.query["flow"]}, address ${c.query["address_id"]}</p></body></html>") },
        Route("POST", Regex("customer/v1/interaction")) { c, _ -> interactions += c.json; empty() },
        // group orders
        Route("POST", Regex("v3/customer/orders/group")) { c, _ -> createGroupOrder(c) },
        Route("GET", Regex("v3/customer/orders/group/active")) { c, _ ->
            groupOrders.values.lastOrNull { g -> g["participants"].asJsonArray.any { it.asJsonObject["customer_id"].asInt == customer(c).id } && g["status"].asString == "open" }
                ?.let { ok(groupOrderDto(it)) } ?: ok(JsonNull.INSTANCE) },
        Route("GET", Regex("v3/customer/orders/group/(\\d+)")) { _, g -> ok(groupOrderDto(groupOrder(g[0]))) },
        Route("DELETE", Regex("v3/customer/orders/group/(\\d+)")) { _, g -> groupOrder(g[0]).addProperty("status", "deleted"); empty() },
        Route("POST", Regex("v3/customer/orders/group/(\\d+)/event/join")) { c, g -> joinGroupOrder(c, groupOrder(g[0])) },
        Route("POST", Regex("v3/customer/orders/group/(\\d+)/event/leave")) { c, g ->
            groupOrder(g[0])["participants"].asJsonArray.removeAll { it.asJsonObject["customer_id"].asInt == customer(c).id }; empty() },
        Route("PATCH", Regex("v3/customer/orders/group/(\\d+)/event/(lock|unlock)")) { _, g -> groupOrder(g[0]).addProperty("is_locked", g[1] == "lock"); empty() },
        Route("DELETE", Regex("v3/customer/orders/group/(\\d+)/event/remove-participant/(\\d+)")) { _, g ->
            groupOrder(g[0])["participants"].asJsonArray.removeAll { it.asJsonObject["id"].asString == g[1] }; empty() },
        Route("PATCH", Regex("v3/customer/orders/group/(\\d+)/participant/status")) { c, g -> participant(c, groupOrder(g[0]))
            .addProperty("status", c.json.str("status")); empty() },
        Route("GET", Regex("v3/customer/orders/group/(\\d+)/cart")) { _, g -> ok(groupCart(groupOrder(g[0]))) },
        Route("POST", Regex("v3/customer/orders/group/(\\d+)/participant-checkout")) { c, g -> participantCheckout(c, groupOrder(g[0])) },
        Route("POST", Regex("v3/customer/orders/group/(\\d+)/host-checkout")) { c, g ->
            groupOrder(g[0]).let { participant(c, it).add("products", c.json["products"] ?: JsonArray()); ok(checkout(c, groupRequest(c, it))) } },
        Route("POST", Regex("v3/customer/orders/group/(\\d+)/checkout")) { c, g -> ok(checkout(c, groupRequest(c, groupOrder(g[0])))) },
        Route("POST", Regex("v3/customer/orders/group/(\\d+)/place-order")) { c, g -> groupOrder(g[0]).let { placeOrder(c, groupRequest(c, it), it) } },
    )

    // ---------------------------------------------------------------- auth

    private fun newToken(customerId: Int?): String {
        val token = (if (customerId == null) "guest-" else "user-") + (nextId++) + "-" + java.lang.Long.toHexString(System.nanoTime())
        tokens[token] = customerId
        return token
    }

    private fun customerOrNull(c: Call): Customer? = c.token?.let { tokens[it] }?.let { id -> customers.first { it.id == id } }

    private fun customer(c: Call): Customer = customerOrNull(c) ?: throw Unauthorized()

    private fun digits(s: String?) = s.orEmpty().filter { it.isDigit() }

    private fun phoneOf(body: JsonObject) = digits(body.str("phone_number") ?: body.str("phone") ?: body.str("mobile"))

    private fun refresh(c: Call): MockResponse {
        val id = refreshTokens.remove(c.json.str("refresh_token")) ?: return error(401, "invalid refresh token")
        return ok(session(id))
    }

    private fun session(customerId: Int): JsonObject {
        val refresh = "refresh-" + (nextId++)
        refreshTokens[refresh] = customerId
        return obj("access_token" to newToken(customerId), "refresh_token" to refresh)
    }

    private fun requestOtp(c: Call): MockResponse {
        val phone = phoneOf(c.json)
        if (phone.length < 6) return error(422, "invalid phone number")
        val id = "otp-" + (nextId++)
        val code = ((phone.hashCode().toLong() and 0xffff) * 7 + nextId).mod(9000L).plus(1000).toString()
        otps[id] = phone to code
        issued[phone] = code
        return ok(obj("id" to id))
    }

    /** A known number signs in; an unknown one gets a temporary token that only register accepts. */
    private fun verifyOtp(c: Call): MockResponse {
        val (phone, code) = otps[c.json.str("id")] ?: return error(422, "unknown otp request")
        if (c.json.str("otp") != code) return error(422, "invalid otp")
        otps.remove(c.json.str("id"))
        val known = customers.firstOrNull { digits(it.profile.str("phone_number")) == phone }
        if (known == null) {
            val temp = "temp-" + (nextId++)
            temporary[temp] = phone
            return ok(obj("temporary_access_token" to temp, "access_token" to null, "refresh_token" to null, "user" to null))
        }
        return ok(session(known.id).apply { addProperty("temporary_access_token", null as String?); add("user", known.profile) })
    }

    private fun register(c: Call): MockResponse {
        // The temporary token comes as the bearer token (or in the body as temporary_access_token).
        val temp = c.token?.takeIf { it in temporary } ?: c.json.str("temporary_access_token")
        val phone = temporary.remove(temp) ?: return error(401, "sign-up needs a verified phone number")
        for (key in listOf("first_name", "last_name", "email")) if (c.json.str(key).isNullOrBlank()) return error(422, "$key is required")
        val country = seed["countries"].asJsonArray.map { it.asJsonObject }.firstOrNull { it.str("phone_code") == digits(c.json.str("country_code")) }
            ?: seed["countries"].asJsonArray[0].asJsonObject
        val profile = obj("id" to nextId++, "first_name" to c.json.str("first_name"), "last_name" to c.json.str("last_name"),
            "email" to c.json.str("email"), "phone_number" to phone, "country_code" to country.str("phone_code"),
            "country_iso_two_code" to country.str("iso_two_code"), "country_name" to country.str("name"),
            "uuid" to java.util.UUID.randomUUID().toString(), "language" to (c.json.str("language") ?: "en"))
        val customer = Customer(profile).also { it.walletBalance = seed["wallet"].asJsonObject["balance"].asDouble }
        customers += customer
        return ok(session(customer.id).apply { addProperty("temporary_access_token", null as String?); add("user", profile) })
    }

    private fun editProfile(c: Call): MockResponse {
        val profile = customer(c).profile
        c.json.entrySet().forEach { (k, v) -> if (k in setOf("first_name", "last_name", "email", "language")) profile.add(k, v) }
        return ok(profile)
    }

    // ---------------------------------------------------------------- locations and addresses

    private fun places() = seed["places"].asJsonArray.map { it.asJsonObject }

    private fun place(id: String?) = places().firstOrNull { it.str("place_id") == id } ?: throw NotFound("place $id")

    private fun searchPlaces(c: Call): MockResponse {
        val input = c.query["input"].orEmpty().trim().lowercase(Locale.ROOT)
        val found = places().filter { input.isNotEmpty() && (it.str("main_text") + " " + it.str("secondary_text")).lowercase(Locale.ROOT).contains(input) }
        return ok(obj("predictions" to JsonArray().apply {
            found.forEach { p ->
                val main = p.str("main_text")!!
                val at = main.lowercase(Locale.ROOT).indexOf(input)
                add(obj("description" to "$main, ${p.str("secondary_text")}", "place_id" to p.str("place_id"),
                    "structured_formatting" to obj("main_text" to main, "secondary_text" to p.str("secondary_text"),
                        "main_text_matched_substrings" to JsonArray().apply { if (at >= 0) add(obj("offset" to at, "length" to input.length)) })))
            }
        }))
    }

    /** A place as a person reads it: its name, then where it lies. */
    private fun placeText(p: JsonObject) = "${p.str("main_text")}, ${p.str("secondary_text")}"

    private fun nearestPlace(lat: Double, lng: Double) = places().minBy { (it["lat"].asDouble - lat).let { d -> d * d } + (it["lng"].asDouble - lng).let { d -> d * d } }

    private fun reverseGeocode(c: Call): MockResponse {
        val (lat, lng) = c.query["latlng"].orEmpty().split(",").map { it.trim().toDouble() }
        val p = nearestPlace(lat, lng)
        val components = JsonArray().apply {
            add(obj("long_name" to p.str("main_text"), "short_name" to p.str("main_text"), "types" to strings("sublocality", "political")))
            add(obj("long_name" to p.str("city"), "short_name" to p.str("city"), "types" to strings("locality", "political")))
            add(obj("long_name" to p.str("country"), "short_name" to p.str("iso_two_code"), "types" to strings("country", "political")))
        }
        // One result per level, as the geocoding service answers: the street address, its area, city and country, each naming its own types.
        return ok(obj("status" to "OK", "results" to JsonArray().apply {
            listOf(strings("street_address"), strings("sublocality", "political"), strings("locality", "political"), strings("country", "political")).forEachIndexed { i, types ->
                add(obj("formatted_address" to placeText(p), "place_id" to p.str("place_id"), "types" to types,
                    "address_components" to JsonArray().apply { components.drop(maxOf(0, i - 1)).forEach { add(it) } }, "geometry" to obj("location" to obj("lat" to lat, "lng" to lng))))
            }
        }))
    }

    private fun validateAddress(c: Call): MockResponse {
        val lat = c.json.str("lat") ?: c.json.str("latitude")
        val lng = c.json.str("lng") ?: c.json.str("longitude")
        if (lat == null || lng == null) return error(422, "location is required")
        val iso = nearestPlace(lat.toDouble(), lng.toDouble()).str("iso_two_code")
        return ok(obj("is_valid" to true, "country_iso_code" to iso))
    }

    private fun saveAddress(c: Call, id: Int?): MockResponse {
        val me = customer(c)
        val body = c.json
        val type = seed["address_types"].asJsonArray.map { it.asJsonObject }.firstOrNull { it.str("name") == body.str("address_type") }
            ?: return error(422, "unknown address type")
        val values = body["fields"]?.asJsonArray?.associate { it.asJsonObject.str("key")!! to it.asJsonObject.str("value") }.orEmpty()
        val fields = JsonArray()
        for (f in type["address_structure"].asJsonArray.map { it.asJsonObject }) {
            val value = values[f.str("key")]
            if (f["required"].asBoolean && value.isNullOrBlank()) return error(422, "${f.str("label")} is required")
            fields.add(f.deepCopy().apply { addProperty("value", value ?: "") })
        }
        // Without a country code the address's own position decides the country.
        val iso = body.str("country_iso_code")?.takeIf { it.isNotBlank() }
            ?: body.str("latitude")?.toDoubleOrNull()?.let { lat -> nearestPlace(lat, body.str("longitude")!!.toDouble()).str("iso_two_code") }
        val country = seed["countries"].asJsonArray.map { it.asJsonObject }.firstOrNull { it.str("iso_two_code") == iso }
            ?: return error(422, "unknown country")
        val existing = id?.let { i -> me.addresses.firstOrNull { it["info"].asJsonObject["id"].asInt == i } ?: throw NotFound("address $i") }
        val address = obj(
            "country" to obj("iso_two_code" to country.str("iso_two_code"), "name" to country.str("name")),
            "fields" to fields,
            "info" to obj("id" to (id ?: nextId++), "address_type" to body.str("address_type"), "address_name" to body.str("address_name"),
                "address_description" to fields.map { it.asJsonObject.str("value") }.filterNot { it.isNullOrBlank() }.joinToString(", "),
                "latitude" to body.str("latitude"), "longitude" to body.str("longitude"), "area_id" to null))
        if (existing != null) me.addresses[me.addresses.indexOf(existing)] = address else me.addresses += address
        return ok(address)
    }

    private fun deleteAddress(c: Call, id: Int): MockResponse {
        if (!customer(c).addresses.removeIf { it["info"].asJsonObject["id"].asInt == id }) throw NotFound("address $id")
        return ok(obj("message" to "deleted"))
    }

    // ---------------------------------------------------------------- stores

    private fun stores() = seed["stores"].asJsonArray.map { it.asJsonObject }

    private fun store(idOrName: String) = stores().firstOrNull { it.str("id") == idOrName || it.str("name") == idOrName } ?: throw NotFound("store $idOrName")

    private fun storeOfVendor(vendor: String) = stores().firstOrNull { it.str("vendor_id") == vendor } ?: throw NotFound("vendor $vendor")

    private fun menu(store: JsonObject, id: Int) = store["menus"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asInt == id } ?: throw NotFound("menu $id")

    private fun allProducts(store: JsonObject) = store["menus"].asJsonArray.flatMap { m ->
        m.asJsonObject["categories"].asJsonArray.flatMap { cat ->
            cat.asJsonObject["products"].asJsonArray.map { Triple(m.asJsonObject["id"].asInt, cat.asJsonObject, it.asJsonObject) }
        }
    }

    private fun product(store: JsonObject, id: String) = allProducts(store).firstOrNull { it.third.str("id") == id }?.let { it.second to it.third }
        ?: throw NotFound("product $id")

    private fun isFavourite(c: Call, store: JsonObject) = customerOrNull(c)?.favourites?.contains(store["id"].asInt) == true

    private fun promotionsOf(storeId: String) = seed["promotions"].asJsonArray.map { it.asJsonObject }
        .filter { p -> p["store_ids"].asJsonArray.any { it.asString == storeId } }

    private fun promotionInfo(p: JsonObject) = obj("id" to p["id"], "banner_label" to p["title"], "banner_label_type" to "discount",
        "description" to p["description"], "has_free_delivery" to false, "minimum_order_amount" to 0.0)

    private fun promotionDto(p: JsonObject) = obj("id" to p["id"], "code" to p["code"], "title" to p["title"], "description" to p["description"],
        "bin_numbers" to null, "info_text" to p["description"], "usage_type" to "code")

    private fun legoStore(s: JsonObject, c: Call) = obj(
        "action" to "grocerydelivery://store?store_id=${s.str("id")}",
        "indexes" to null,
        "info" to obj("id" to s["id"], "vendor_id" to s["vendor_id"], "analytics_name" to s["name"], "name" to s["name"],
            "average_rating" to s["rating"], "is_open" to s["is_open"], "is_favorite" to isFavourite(c, s), "allow_scheduled_orders" to true,
            "is_out_of_range" to false, "iso_two_code" to s["iso_two_code"], "currency_code" to s["currency_code"],
            "logo" to "https://img.example/s/${s.str("id")}/logo.png", "banner" to "https://img.example/s/${s.str("id")}/banner.png", "hero" to null),
        "delivery" to obj("fee" to s["fee"], "order_delivery_time" to s["delivery_time"], "delivery_mode" to "platform",
            "delivery_mode_description" to "Delivered by us", "delivery_mode_description_detailed" to "Delivered by our riders"),
        "verticals" to JsonArray().apply { verticalOf(s)?.let { add(obj("id" to it["id"], "name" to it["title"])) } },
        "extra" to obj("cari_unlimited" to obj("has_cari_unlimited" to (customerOrNull(c)?.subscription != null)),
            "cari_prize_campaign" to null, "promotion" to promotionsOf(s.str("id")!!).firstOrNull()?.let { promotionInfo(it) }))

    private fun verticalOf(s: JsonObject) = seed["verticals"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"] == s["vertical_id"] }

    private fun storeDetails(s: JsonObject, c: Call) = obj(
        "info" to obj("id" to s["id"], "vendor_id" to s["vendor_id"], "name" to s["name"], "analytics_name" to s["name"],
            "is_favourite" to isFavourite(c, s), "is_out_of_range" to false, "is_open" to s["is_open"], "average_rating" to s["rating"],
            "logo" to "https://img.example/s/${s.str("id")}/logo.png", "opening_hours" to (s["opening_hours"] ?: "08:00 - 23:00"), "opening_hours_slots" to (s["opening_hours_slots"] ?: strings("08:00 - 23:00"))),
        "country" to obj("currency_code" to s["currency_code"], "iso_two_code" to s["iso_two_code"]),
        "extra" to obj("cari_unlimited" to null, "promotion" to promotionsOf(s.str("id")!!).firstOrNull()?.let { promotionInfo(it) }, "cari_prize_campaign" to null),
        "menus" to JsonArray().apply {
            s["menus"].asJsonArray.map { it.asJsonObject }.forEach { m ->
                add(obj("info" to obj("id" to m["id"], "name" to m["name"], "purpose" to "delivery", "icon_active_url" to "", "icon_inactive_url" to "",
                    "type" to (m.str("type") ?: "delivery"), "allowed_menu_booking_type" to "instant", "allow_combination_with_other_menus" to false, "products_per_row" to 2),
                    "details" to obj("min_order_amount" to s["min_order"], "order_delivery_time" to s["delivery_time"], "delivery_mode" to (m["delivery_mode"] ?: "platform"),
                        "delivery_mode_description" to "Delivered by us", "delivery_mode_description_detailed" to "Delivered by our riders",
                        "display_fee" to s["fee"], "display_fee_without_benefit" to s["fee"]),
                    "configurations" to obj("can_show_opening_hours" to true, "can_show_delivery_time" to true)))
            }
        })

    private fun productDto(p: JsonObject, menuId: Int): JsonObject {
        val variants = p["variants"]?.asJsonArray?.map { it.asJsonObject }
        val options = p["options"]?.asJsonArray?.map { it.asJsonObject }.orEmpty()
        val optionGroups = JsonArray().apply {
            options.forEach { g ->
                add(obj("info" to obj("id" to g["id"], "name" to g["name"], "instructions" to "Choose up to ${g.str("max")}"),
                    "configurations" to obj("limit_max" to g["max"], "limit_min" to g["min"], "max_per_option" to 1,
                        "choice_type" to (if (g["max"].asInt > 1) "multiple" else "single"), "show_selection_limitation_label" to "true"),
                    "options" to JsonArray().apply {
                        g["options"].asJsonArray.map { it.asJsonObject }.forEach { o ->
                            add(obj("info" to obj("id" to o["id"], "name" to o["name"]), "price" to obj("price" to o["price"]), "option_groups" to JsonArray()))
                        }
                    }))
            }
        }
        val variantList = variants ?: listOf(obj("id" to p.str("id") + "-v", "name" to p["name"], "price" to p["price"],
            "price_after_discount" to (p["price_after_discount"] ?: p["price"]), "default" to "true"))
        return obj(
            "info" to obj("id" to p["id"], "name" to p["name"], "analytics_name" to p["name"],
                "images" to JsonArray().apply { add(obj("image_url" to "https://img.example/p/${p.str("id")}.png")) },
                "description" to (p.str("description") ?: p.str("name")), "availability_status" to "available", "menu_id" to menuId),
            "price" to obj("price" to p["price"], "price_after_discount" to (p["price_after_discount"] ?: p["price"])),
            "category" to obj("category_id" to null, "sub_category_id" to p["sub_category_id"]),
            "configurations" to obj("should_open_product_details" to (variants != null || options.isNotEmpty()), "show_price_on_selection" to (variants != null),
                "has_variants" to (variants != null), "has_options" to options.isNotEmpty(), "maximum_order_quantity" to (p["max_quantity"]?.asInt ?: 20)),
            "variants" to obj("group_name" to (if (variants != null) "Size" else null), "variants" to JsonArray().apply {
                variantList.forEach { v ->
                    add(obj("info" to obj("id" to v["id"], "default" to (if (v.str("default") == "true") "yes" else "no"), "name" to v["name"]),
                        "price" to obj("price" to v["price"], "price_after_discount" to (v["price_after_discount"] ?: v["price"])), "option_groups" to optionGroups))
                }
            }))
    }

    private fun menuDto(m: JsonObject) = obj("id" to m["id"], "categories" to JsonArray().apply {
        m["categories"].asJsonArray.map { it.asJsonObject }.forEach { cat ->
            add(obj("info" to obj("id" to cat["id"], "name" to cat["name"], "icon" to null),
                "sub_categories" to JsonArray().apply { cat["sub_categories"].asJsonArray.forEach { s ->
                    add(obj("info" to obj("id" to s.asJsonObject["id"], "name" to s.asJsonObject["name"], "icon" to null))) } },
                "products" to JsonArray().apply { cat["products"].asJsonArray.forEach { add(productDto(it.asJsonObject, m["id"].asInt)) } }))
        }
    })

    private fun products(c: Call, s: JsonObject): MockResponse {
        val search = c.query["search"]?.trim()?.lowercase(Locale.ROOT)
        val found = allProducts(s).filter { (menuId, cat, p) ->
            (c.query["menu_id"] == null || c.query["menu_id"] == menuId.toString()) &&
                (c.query["category_id"].isNullOrEmpty() || c.query["category_id"] == cat.str("id")) &&
                (c.query["sub_category_id"] == null || c.query["sub_category_id"] == p.str("sub_category_id")) &&
                (search.isNullOrEmpty() || p.str("name")!!.lowercase(Locale.ROOT).contains(search))
        }.map { (menuId, cat, p) -> productDto(p, menuId).apply { this["category"].asJsonObject.add("category_id", cat["id"]) } }
        return paged(found, c)
    }

    private fun matchingStores(search: String?, verticalId: Int? = null) = stores().filter { s ->
        val q = search?.trim()?.lowercase(Locale.ROOT).orEmpty()
        (verticalId == null || s["vertical_id"].asInt == verticalId) &&
            (q.isEmpty() || s.str("name")!!.lowercase(Locale.ROOT).contains(q) || allProducts(s).any { it.third.str("name")!!.lowercase(Locale.ROOT).contains(q) })
    }

    private fun storesPage(c: Call) = paged(matchingStores(null, c.query["vertical_id"]?.toIntOrNull()).map { s ->
        obj("type" to "vendor", "id" to s["id"], "purpose" to "store_list", "data" to legoStore(s, c)) }, c)

    private fun searchStores(c: Call): MockResponse {
        val q = c.query["search"]?.trim()?.lowercase(Locale.ROOT).orEmpty()
        return paged(matchingStores(q, c.query["vertical_id"]?.toIntOrNull()).map { s ->
            val lego = legoStore(s, c)
            obj("action" to lego["action"], "info" to lego["info"].asJsonObject.deepCopy().apply { add("is_favourite", get("is_favorite")) },
                "delivery" to lego["delivery"], "extra" to lego["extra"], "indexes" to obj("x" to 0, "y" to 0),
                "actions" to obj("show_view_all_products" to (q.isNotEmpty())),
                "products" to JsonArray().apply { allProducts(s).filter { q.isNotEmpty() && it.third.str("name")!!.lowercase(Locale.ROOT).contains(q) }
                    .forEach { (menuId, cat, p) -> add(obj("action" to "grocerydelivery://store?store_id=${s.str("id")}&menu_id=$menuId&category_id=${cat.str("id")}&product_id=${p.str("id")}",
                        "info" to obj("id" to p["id"], "analytics_name" to p["name"], "name" to p["name"], "menu_id" to menuId,
                        "image" to "https://img.example/p/${p.str("id")}.png"), "price" to obj("price" to p["price"],
                        "price_after_discount" to (p["price_after_discount"] ?: p["price"]), "show_price_on_selection" to (p["variants"] != null)))) } })
        }, c)
    }

    /** The offer labels the home and account answers carry; the offers centre filters by them. */
    private fun configurationData() = obj("offer_labels" to seed["offer_labels"].deepCopy(), "configurations" to seed["configurations"].deepCopy(), "features" to obj("pushwoosh_integration_status" to "enabled", "adjust_integration_status" to "enabled"))

    /** Regular offers are stores with a promotion (of the label when one is asked for); cashback offers the stores of a redeemable cashback; unlimited the stores with the subscription's benefits. */
    private fun offers(c: Call) = paged(stores().filter { s ->
        val label = c.query["offer_label_id"]?.toIntOrNull()
        when (c.query["offer_type"]) {
            "cashback" -> seed["cashbacks"].asJsonArray.any { it.asJsonObject["vendor_id"] == s["vendor_id"] }
            "cari_unlimited" -> s["has_cari_unlimited"]?.asBoolean == true
            else -> promotionsOf(s.str("id")!!).any { p -> label == null || p["offer_label_ids"]?.asJsonArray?.any { it.asInt == label } == true }
        } }.map { s ->
        val lego = legoStore(s, c)
        obj("info" to lego["info"], "delivery" to lego["delivery"], "extra" to lego["extra"], "action" to lego["action"]) }, c)

    private fun favourites(c: Call): MockResponse {
        val me = customer(c)
        return paged(stores().filter { it["id"].asInt in me.favourites }.map { s ->
            obj("info" to obj("id" to s["id"], "vendor_id" to s["vendor_id"], "name" to s["name"], "analytics_name" to s["name"],
                "average_rating" to s["rating"], "banner" to "https://img.example/s/${s.str("id")}/banner.png", "logo" to "https://img.example/s/${s.str("id")}/logo.png"),
                "delivery" to obj("order_delivery_time" to s["delivery_time"]))
        }, c)
    }

    private fun validatePromotion(c: Call): MockResponse {
        val code = c.json.str("code")?.trim()
        val p = promotionsOf(c.json.str("store_id").orEmpty()).firstOrNull { it.str("code").equals(code, ignoreCase = true) }
            ?: return error(422, "This promo code is not valid")
        return ok(promotionDto(p))
    }

    // ---------------------------------------------------------------- home, hub, account

    private fun home(c: Call, verticalId: Int?): JsonObject {
        val content = JsonArray()
        val me = customerOrNull(c)
        content.add(obj("type" to "banner_carousel", "id" to 1, "purpose" to "home", "rotation_period" to 5000, "data" to JsonArray().apply {
            seed["banners"].asJsonArray.forEach { b -> add(obj("id" to b.asJsonObject.str("id"), "image" to b.asJsonObject["image"], "action" to b.asJsonObject["action"])) } }))
        if (verticalId == null) {
            content.add(obj("type" to "verticals_mosaic", "id" to 2, "purpose" to "home", "items_per_row" to 2, "data" to seed["verticals"].deepCopy()))
        } else {
            // a hub shows the verticals as a row of chips, one of them selected
            content.add(obj("type" to "verticals_list", "id" to 7, "purpose" to "hub", "data" to seed["verticals"].deepCopy()))
        }
        if (me != null && ordersOf(c).any { active(it) }) content.add(obj("type" to "trackable_orders", "id" to 3, "purpose" to "home", "title" to "Your orders"))
        val list = matchingStores(null, verticalId)
        content.add(obj("type" to "wide_vendor_swimlane", "id" to 4, "purpose" to "home", "title" to "Near you",
            "data" to JsonArray().apply { list.forEach { add(legoStore(it, c)) } }))
        if (me != null && me.favourites.isNotEmpty()) content.add(obj("type" to "my_favourites_swimlane", "id" to 5, "purpose" to "home", "title" to "Your favourites",
            "data" to JsonArray().apply { list.filter { it["id"].asInt in me.favourites }.forEach { add(legoStore(it, c)) } }))
        if (list.isEmpty()) content.add(obj("type" to "vendor_not_found_banner", "id" to 6, "title" to "No stores here yet", "description" to "Try another address"))
        return obj("content" to content, "all_services" to JsonArray().apply {
            add(obj("title" to "All services", "verticals" to seed["verticals"].deepCopy())) }, "data" to configurationData())
    }

    private fun account(c: Call): JsonObject {
        val content = JsonArray()
        val me = customerOrNull(c)
        // a guest's profile section has no user: the app shows its sign-in row
        content.add(obj("type" to "profile_section", "id" to 10, "title" to "Profile", "data" to me?.profile))
        if (me != null) {
            content.add(obj("type" to "my_orders_swimlane", "id" to 11, "title" to "My orders", "data" to JsonArray().apply {
                ordersOf(c).forEach { o -> add(obj("action" to "grocerydelivery://orders?order_id=${o["id"]}",
                    "store" to obj("name" to o["store"].asJsonObject["name"], "banner" to o["store"].asJsonObject["image"]),
                    "info" to obj("id" to o["id"], "amount_payable" to "${o["store"].asJsonObject["country"].asJsonObject.str("currency_code")} ${money(o["payment"].asJsonObject["amount_payable"].asDouble)}",
                        "delivery_in_progress" to active(o), "status" to status(o)),
                    // the card shows both as they come: texts a person reads
                    "timeline" to obj("order_time" to displayDate(o)))) } }))
            content.add(obj("type" to "my_account_cari_unlimited", "id" to 12, "title" to "Unlimited",
                "current_subscription_status" to (me.subscription?.str("status") ?: "none"), "description" to "Free delivery every day"))
            content.add(obj("type" to "my_account_cari_prize", "id" to 13, "title" to seed["prize"].asJsonObject["title"], "description" to "Points for every order",
                "points_earned" to points(c), "action" to "grocerydelivery://account?content=cari_prize"))
            if (me.favourites.isNotEmpty()) content.add(obj("type" to "my_favourites_swimlane", "id" to 14, "title" to "Your favourites",
                "data" to JsonArray().apply { stores().filter { it["id"].asInt in me.favourites }.forEach { add(legoStore(it, c)) } }))
        }
        seed["account"].asJsonArray.forEach { content.add(it.deepCopy()) }
        content.add(obj("type" to "version_label", "id" to 99))
        return obj("content" to content, "all_services" to null, "data" to configurationData())
    }

    /** Prize points: ten for each unit paid on the customer's orders. */
    private fun points(c: Call) = ordersOf(c).sumOf { (it["payment"].asJsonObject["amount_payable"].asDouble * 10).toInt() }.toString()

    // ---------------------------------------------------------------- checkout and orders

    private fun money(v: Double) = String.format(Locale.US, "%.3f", v)

    private fun line(key: String, title: String, value: Double, currency: String) = obj("border_top" to (key == "total"), "key" to key, "border_style" to null,
        "left" to obj("color" to "#000000", "style" to (if (key == "total") "bold" else "regular"), "value" to title),
        "right" to obj("color" to "#000000", "style" to (if (key == "total") "bold" else "regular"), "value" to "$currency ${money(value)}"))

    /** Prices each requested item from the store's catalogue: variant price (or discount) plus chosen options, times quantity. */
    private fun priceItems(s: JsonObject, items: JsonArray): Pair<Double, List<String>> {
        var total = 0.0
        val errors = mutableListOf<String>()
        for (e in items) {
            val item = e.asJsonObject
            val p = allProducts(s).firstOrNull { it.third.str("id") == item.str("product_id") }?.third
            if (p == null) { errors += "Product ${item.str("product_id")} is not available"; continue }
            val variant = variantOf(p, item)
            var unit = (variant ?: p).let { (it["price_after_discount"]?.takeUnless { x -> x.isJsonNull } ?: it["price"]).asDouble }
            chosenOptions(p, item).forEach { unit += it["price"].asDouble }
            val max = p["max_quantity"]?.asInt ?: 20
            val qty = item["quantity"].asInt
            if (qty > max) errors += "You can order up to $max of ${p.str("name")}"
            total += unit * qty
        }
        return total to errors
    }

    /** The variant of product [p] that a requested [item] names, if any. */
    private fun variantOf(p: JsonObject, item: JsonObject) = p["variants"]?.asJsonArray?.map { it.asJsonObject }?.firstOrNull { it.str("id") == item.str("variant_id") }

    /** What one requested [item] of store [s] costs: its (discounted) variant price with its options, times its quantity. */
    private fun lineTotal(s: JsonObject, item: JsonObject) = priceItems(s, JsonArray().apply { add(item) }).first

    /** The catalogue options of product [p] that a requested [item] picks (its option groups name them by id). */
    private fun chosenOptions(p: JsonObject, item: JsonObject): List<JsonObject> {
        val chosen = item["option_groups"]?.asJsonArray?.flatMap { g -> g.asJsonObject.entrySet().filter { it.value.isJsonArray }
            .flatMap { it.value.asJsonArray.map { o -> if (o.isJsonObject) o.asJsonObject.str("option_id") ?: o.asJsonObject.str("id") else o.asString } } }.orEmpty()
        return p["options"]?.asJsonArray?.flatMap { it.asJsonObject["options"].asJsonArray }?.map { it.asJsonObject }?.filter { it.str("id") in chosen }.orEmpty()
    }

    private fun checkout(c: Call, body: JsonObject): JsonObject {
        val me = customerOrNull(c)
        val s = store(body.str("store_id")!!)
        val currency = s.str("currency_code")!!
        val (items, errors) = priceItems(s, body["products"]?.asJsonArray ?: JsonArray())
        val promotion = body.str("promotion_id")?.let { id -> promotionsOf(s.str("id")!!).firstOrNull { it.str("id") == id } }
        val discount = promotion?.let { items * it["percent"].asDouble / 100.0 } ?: 0.0
        // the free trial is offered to a customer who never had a subscription (a trial is one)
        val trial = unlimited["trial"].asJsonObject.takeIf { me?.subscription == null }
        // an active subscription, or the offered trial claimed with this order, frees an Unlimited store's delivery
        val covered = (me?.subscription?.str("status") == "active" || (trial != null && body.str("claim_cari_unlimited_free_trial") == "true"))
        val fee = if (covered && s["has_cari_unlimited"]?.asBoolean == true && items >= 3.0) 0.0 else s["fee"].asDouble
        // each cashback redeemed with the order takes its remaining amount off the total
        val cashback = seed["cashbacks"].asJsonArray.map { it.asJsonObject }.filter { cb -> body["customer_cashbacks"]?.asJsonArray?.any { it.asString == cb.str("uuid") } == true }
            .sumOf { it.str("remaining_amount")!!.toDouble() }
        val total = items - discount + fee - cashback
        val walletApplied = if (body.str("payment_method_id") == "3" && me != null) minOf(me.walletBalance, total) else 0.0
        val lines = JsonArray().apply {
            add(line("items_total", "Items", items, currency))
            if (discount > 0) add(line("discount", promotion!!.str("title")!!, -discount, currency))
            if (cashback > 0) add(line("cashback", "Cashback", -cashback, currency))
            // the delivery line explains itself in an info pop-up: its title, a button and its own price lines
            add(line("delivery_fee", "Delivery", fee, currency).apply { getAsJsonObject("left").add("info", obj("title" to "About the delivery fee",
                "dismiss_button" to obj("text" to "Got it"), "content" to JsonArray().apply { add(line("store_fee", "${s.str("name")} delivery", fee, currency)) })) })
            add(line("total", "Total", total, currency))
        }
        val minOrder = s["min_order"].asDouble
        return obj(
            "store" to obj("is_open" to s["is_open"], "allow_scheduled_orders" to true, "allow_instant_orders" to s["is_open"],
                "min_schedule_interval" to 30, "max_schedule_interval" to 1440, "order_delivery_time" to s["delivery_time"], "timezone" to "Asia/Kuwait"),
            "price_details" to obj("items_total" to items, "customer_to_pay" to total - walletApplied, "total_pay" to total),
            "price_items" to lines,
            "payment_methods" to seed["payment_methods"].deepCopy(),
            "errors" to (if (errors.isEmpty()) null else obj("title" to "Please check your cart", "message" to errors.joinToString("\n"),
                "products" to JsonArray())),
            "has_reached_min_order_amount" to (items >= minOrder),
            "cari_prize_campaigns" to null,
            "wallet" to obj("balance" to money(me?.walletBalance ?: 0.0), "applied_balance" to money(walletApplied), "is_supported_in_country" to "yes", "status" to "active"),
            "cari_unlimited" to obj("can_customer_start_free_trial" to (if (trial != null) "yes" else "no"),
                "benefits_availed" to JsonArray().apply { if (fee == 0.0) add("free_delivery") }, "banner" to trial?.let { pick(it, "title", "description") },
                "support_page" to trial?.let { seed["support_pages"].asJsonArray[0] },
                "min_order_banner" to if (items >= minOrder) null else obj("title" to "Minimum order", "description" to "Add ${currency} ${money(minOrder - items)} more",
                    "bg_color" to "#FFF3E0", "border_color" to "#FF9800", "text_color" to "#000000", "icon_color" to "#FF9800", "icon_label_text_color" to "#FFFFFF", "icon_label_bg_color" to "#FF9800")),
            "payment" to obj("is_embedded_cc_supported" to "yes", "cc_payment_method" to obj("id" to 2, "name" to "cc", "title" to "Credit card")),
            "customer_cashbacks" to body["customer_cashbacks"],
            "promotion" to promotion?.let { obj("note" to it["title"], "price_without_promotion" to money(items), "price_with_promotion" to money(items - discount),
                "summary" to JsonArray()) })
    }

    private fun placeOrder(c: Call, body: JsonObject, group: JsonObject?): MockResponse {
        val me = customer(c)
        val claimsTrial = body.str("claim_cari_unlimited_free_trial") == "true"
        if (claimsTrial && me.subscription != null) return error(422, "The free trial is for customers who never subscribed")
        val priced = checkout(c, body)
        if (!priced["errors"].isJsonNull) return error(422, priced["errors"].asJsonObject.str("message")!!)
        if (!priced["has_reached_min_order_amount"].asBoolean) return error(422, "The minimum order amount is not reached")
        val s = store(body.str("store_id")!!)
        val address = body.str("address_id")?.let { id -> me.addresses.firstOrNull { it["info"].asJsonObject.str("id") == id } }
            ?: if (body.str("pickup_time") == null && body["lat"] == null) return error(422, "A delivery address is required") else null
        val method = seed["payment_methods"].asJsonArray.map { it.asJsonObject }.firstOrNull { it.str("id") == body.str("payment_method_id") }?.str("name") ?: "cash"
        val total = priced["price_details"].asJsonObject["total_pay"].asDouble
        val id = nextId++
        val code = "ORD-$id"
        val byCard = method == "cc"
        val order = obj(
            "id" to id,
            "store" to obj("id" to s.str("id"), "name" to s["name"], "image" to "https://img.example/s/${s.str("id")}/logo.png", "average_ratings" to s["rating"],
                "contact_number" to "+965 2200 0000", "lat" to s["lat"], "lng" to s["lng"], "address" to placeText(nearestPlace(s["lat"].asDouble, s["lng"].asDouble)), "timezone" to "Asia/Kuwait",
                "preparation_mode" to "delivery", "country" to obj("iso_two_code" to s["iso_two_code"], "currency_code" to s["currency_code"]),
                "vendor_id" to s["vendor_id"], "analytics_name" to s["name"]),
            "info" to obj("code" to code, "booking_type" to (if (body.str("pickup_time") != null) "scheduled" else "instant"),
                "new_at" to java.time.Instant.now().toString(), "eta" to s["delivery_time"], "eta_title" to "Arriving in",
                "pickup_time" to body["pickup_time"], "status" to (if (byCard) AWAITING_PAYMENT else PLACED), "status_name" to (if (byCard) "Awaiting payment" else "Placed"),
                "status_description" to (if (byCard) "Waiting for your payment" else "The store has your order"),
                "additional_info" to body["additional_info"], "cancel_reason" to null, "customer_rating_status" to "pending", "invoice_url" to null,
                "delivery_mode" to "platform", "delivery_mode_description" to "Delivered by us", "delivery_mode_description_detailed" to "Delivered by our riders"),
            "driver" to null,
            "delivery_address" to obj("address" to address?.get("info")?.asJsonObject?.get("address_description"), "lat" to (address?.get("info")?.asJsonObject?.get("latitude") ?: body["lat"]),
                "lng" to (address?.get("info")?.asJsonObject?.get("longitude") ?: body["lng"]), "type" to address?.get("info")?.asJsonObject?.get("address_type")),
            "payment" to obj("tax_cost" to 0.0, "delivery_cost" to priced["price_items"].asJsonArray.map { it.asJsonObject }.first { it.str("key") == "delivery_fee" }
                .let { it["right"].asJsonObject.str("value")!!.substringAfter(' ').toDouble() }, "amount_payable" to total,
                "payment_method_description" to seed["payment_methods"].asJsonArray.map { it.asJsonObject }.firstOrNull { it.str("name") == method }?.get("title"),
                "method" to method, "iso_currency_code" to s["currency_code"]),
            "products" to JsonArray().apply { (body["products"]?.asJsonArray ?: JsonArray()).forEach { e ->
                val item = e.asJsonObject
                val (cat, p) = product(s, item.str("product_id")!!)
                val line = "op-${nextId++}"
                // what the checkout charged for this line: the variant's (discounted) price with its options
                val charged = lineTotal(s, item)
                add(obj("id" to p["id"], "order_product_id" to line, "product_id" to p["id"], "variant_id" to item["variant_id"], "name" to p["name"], "quantity" to item["quantity"],
                    "unit_price" to charged / item["quantity"].asInt, "total_price" to charged, "category_id" to cat["id"], "image" to null,
                    "special_request" to item["special_request"],
                    "variant" to obj("id" to (item.str("variant_id") ?: p.str("id")), "order_product_id" to line,
                        // a product without variants was ordered with none: no variant name to show beside its own
                        "name" to (variantOf(p, item)?.get("name") ?: ""),
                        "options" to JsonArray().apply { chosenOptions(p, item).forEach { add(obj("id" to it["id"], "name" to it["name"], "quantity" to 1, "unit_price" to it["price"])) } }))) } },
            "participants" to group?.let { groupCart(it)["participants"] },
            "price_items" to priced["price_items"],
            "fresh_chat_data" to null,
            "cari_unlimited" to obj("benefits_availed" to priced["cari_unlimited"].asJsonObject["benefits_availed"]),
            "actions" to orderActions(if (byCard) AWAITING_PAYMENT else PLACED))
        if (method == "wallet") {
            if (me.walletBalance < total) return error(422, "Not enough wallet balance")
            me.walletBalance -= total
        }
        orders += order
        orderOwners[id] = me.id
        if (claimsTrial) startTrial(me, body)
        group?.addProperty("status", "placed")
        return ok(obj("order" to order, "payment" to obj("success_redirection_url" to (if (byCard) "${url}payments/success?order_code=$code" else null),
            "payment_link" to (if (byCard) "${url}payments/pay?order_code=$code" else null))))
    }

    /** Places the seed file's orders for their customers, as the checkout would. */
    private fun seedOrders() = synchronized(this) {
        seed["orders"]?.asJsonArray?.forEach { spec ->
            val body = spec.asJsonObject.deepCopy()
            val token = "seed-${nextId++}"
            tokens[token] = body.remove("customer_id").asInt
            val placed = placeOrder(Call("POST", "customer/v1/orders", emptyMap(), body.toString(), token), body, null)
            tokens.remove(token)
            check(placed.status.contains("200")) { "seed order not placed: ${placed.getBody()?.readUtf8()}" }
        }
    }

    private fun orderActions(status: Int) = obj("can_show_delivery_timeline" to true, "can_show_order_help" to (status != AWAITING_PAYMENT), "can_cancel_order" to (status == AWAITING_PAYMENT || status == PLACED),
        "can_reorder" to (status >= DELIVERED), "can_view_store" to true, "can_show_store_unavailable_banner" to false, "can_show_preorder_only" to false)

    private fun ordersOf(c: Call): List<JsonObject> { val me = customer(c); return orders.filter { orderOwners[it["id"].asInt] == me.id }.reversed() }

    private fun order(c: Call, id: Int) = ordersOf(c).firstOrNull { it["id"].asInt == id } ?: throw NotFound("order $id")

    private fun status(o: JsonObject) = o["info"].asJsonObject["status"].asInt

    /** Waiting for payment, placed, being prepared or on the way (the app's OrderStatus codes). */
    private fun active(o: JsonObject) = status(o) == AWAITING_PAYMENT || status(o) in PLACED..140

    private fun setStatus(o: JsonObject, status: Int, name: String) {
        if (status == CANCELLED && status(o) !in listOf(AWAITING_PAYMENT, PLACED)) throw IllegalStateException("This order can no longer be cancelled")
        o["info"].asJsonObject.addProperty("status", status)
        o["info"].asJsonObject.addProperty("status_name", name)
        o.add("actions", orderActions(status))
        // a rider takes the order when it leaves the store
        if (status == 140 && o["driver"].isJsonNull) o.add("driver", seed["riders"].asJsonArray[0].deepCopy())
    }

    /** A row carries no universal link: the app opens it by its status (details when finished, else tracking). */
    private fun myOrder(o: JsonObject) = obj("id" to o["id"],
        "store" to obj("id" to o["store"].asJsonObject["id"].asInt, "name" to o["store"].asJsonObject["name"], "image" to o["store"].asJsonObject["image"],
            "country" to obj("iso_two_code" to o["store"].asJsonObject["country"].asJsonObject["iso_two_code"])),
        "info" to obj("status" to status(o), "status_name" to o["info"].asJsonObject["status_name"],
            "number_of_items" to o["products"].asJsonArray.sumOf { it.asJsonObject["quantity"].asInt }.toString(), "date_description" to displayDate(o)),
        "payment" to obj("amount_payable" to o["payment"].asJsonObject["amount_payable"]),
        "actions" to obj("action" to null, "can_reorder" to o["actions"].asJsonObject["can_reorder"], "can_show_preorder_only" to false,
            "can_show_status" to true, "can_show_store" to true))

    /** When the order was placed, as the app shows it (the store's time zone). */
    private fun displayDate(o: JsonObject) = java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy, HH:mm", Locale.US)
        .withZone(java.time.ZoneId.of("Asia/Kuwait")).format(java.time.Instant.parse(o["info"].asJsonObject.str("new_at")))

    private fun trackable(o: JsonObject) = obj("id" to o["id"], "store_name" to o["store"].asJsonObject["name"], "status" to status(o),
        "status_name" to o["info"].asJsonObject["status_name"], "type" to "delivery")

    /** The steps the order has reached so far (a cancelled order was placed, then cancelled). */
    private fun deliveryLog(o: JsonObject) = obj("headline_title" to o["info"].asJsonObject["status_name"],
        "headline_description" to o["info"].asJsonObject["status_description"], "timeline" to JsonArray().apply {
        (if (status(o) == CANCELLED) listOf(PLACED to "Placed", CANCELLED to "Cancelled")
        else listOf(PLACED to "Placed", 120 to "Preparing", 140 to "On the way", DELIVERED to "Delivered").filter { (st, _) -> status(o) in st..DELIVERED })
            .forEach { (_, name) -> add(obj("title" to name, "description" to null, "time" to null)) } })

    private fun reorder(c: Call, o: JsonObject): MockResponse {
        val s = store(o["store"].asJsonObject.str("id")!!)
        val promotion = promotionsOf(s.str("id")!!).firstOrNull()
        return ok(obj(
            "store" to obj("info" to obj("id" to s.str("id"), "vendor_id" to s.str("vendor_id"), "name" to s["name"], "analytics_name" to s["name"],
                "order_min_amount" to s["min_order"], "delivery_mode" to "platform", "timezone" to "Asia/Kuwait"),
                "images" to obj("logo" to "https://img.example/s/${s.str("id")}/logo.png"),
                "delivery" to obj("fee" to s["fee"], "order_delivery_time" to s["delivery_time"]),
                "schedule" to obj("is_opened" to s["is_open"]),
                "country" to obj("iso_two_code" to s["iso_two_code"], "currency_code" to s["currency_code"]),
                "promotion" to promotion?.let { obj("id" to it["id"], "banner_label" to it["title"], "description" to it["description"], "minimum_order_amount" to 0.0) }),
            "products" to JsonArray().apply {
                o["products"].asJsonArray.map { it.asJsonObject }.forEach { item ->
                    val (menuId, cat, p) = allProducts(s).first { it.third.str("id") == item.str("product_id") }
                    val total = lineTotal(s, obj("product_id" to item["product_id"], "variant_id" to item["variant_id"], "quantity" to item["quantity"]))
                    val variant = variantOf(p, item)
                    add(obj("id" to p["id"], "name" to p["name"], "analytics_name" to p["name"], "image" to "https://img.example/p/${p.str("id")}.png",
                        "quantity" to item["quantity"], "total_price" to total, "total_price_after_discount" to total,
                        "maximum_order_quantity" to (p["max_quantity"]?.asInt ?: 20), "special_request" to item["special_request"], "category_id" to cat["id"],
                        "has_variants" to (p["variants"] != null),
                        "variant" to obj("id" to (variant?.get("id") ?: item["variant_id"]), "name" to (variant?.get("name") ?: p["name"]), "option_groups" to JsonArray()),
                        "menu_id" to menuId))
                }
            }))
    }

    private fun paymentStatus(c: Call): MockResponse {
        val code = c.query["order_code"]
        val o = ordersOf(c).firstOrNull { it["info"].asJsonObject.str("code") == code } ?: throw NotFound("order $code")
        val isPaid = code in paid || o["payment"].asJsonObject.str("method") != "cc"
        if (isPaid && status(o) == AWAITING_PAYMENT) setStatus(o, PLACED, "Placed")
        return ok(obj("order_id" to o["id"], "payment_status" to (if (isPaid) "paid" else "unpaid"),
            "payment_validity_status" to "valid", "cari_prize_campaigns" to null))
    }

    private fun session(c: Call): JsonObject {
        val me = customer(c)
        val id = "session-${nextId++}".also { sessions[it] = me.id }
        return obj("session_id" to id, "country_code" to me.profile.str("country_iso_two_code"),
            "customer_saved_cards" to JsonArray().apply { me.cards.forEach { add(it) } },
            "session_scripts" to obj("credit_card_script_url" to "${url}payments/card-form.js"))
    }

    /** Checks the card as a gateway would (Luhn digits, a month/year not past, a 3-4 digit CVV); the error text goes back to the form. */
    private fun saveCard(c: Call): MockResponse {
        val me = customers.firstOrNull { it.id == sessions[c.json.str("session_id")] } ?: return error(422, "The payment session has expired")
        val number = digits(c.json.str("card_number"))
        val luhn = number.reversed().mapIndexed { i, ch -> (ch - '0').let { d -> if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d } }.sum() % 10 == 0
        if (number.length !in 12..19 || !luhn) return error(422, "The card number is not valid")
        val expiry = Regex("(\\d{2})/(\\d{2})").matchEntire(c.json.str("expiry_date").orEmpty())?.groupValues
        val month = expiry?.get(1)?.toInt() ?: 0
        if (month !in 1..12 || java.time.YearMonth.of(2000 + expiry!![2].toInt(), month) < java.time.YearMonth.now()) return error(422, "The expiry date is not valid")
        if (digits(c.json.str("cvv")).length !in 3..4) return error(422, "The CVV is not valid")
        val brand = when (number[0]) { '4' -> "Visa"; '5' -> "Master"; else -> "Generic" }
        me.cards += obj("brand" to brand, "last_four_digits" to number.takeLast(4), "token" to "card-${nextId++}", "bin" to number.take(6),
            "is_three_ds_verified" to true, "can_be_deleted" to true, "subscription_charge" to null, "subscription_charge_description" to null)
        return ok(obj("session_id" to c.json.str("session_id")))
    }

    private fun wallet(c: Call): MockResponse {
        val me = customer(c)
        val country = seed["countries"].asJsonArray.map { it.asJsonObject }.first { it.str("iso_two_code") == (c.query["iso_two_code"]?.takeIf { it.isNotBlank() } ?: me.profile.str("country_iso_two_code")) }
        return ok(obj("wallet_status" to seed["wallet"].asJsonObject["status"], "balance" to money(me.walletBalance),
            "country" to obj("iso_two_code" to country["iso_two_code"], "display_currency_code" to country["currency_code"])))
    }

    private fun walletEntry(o: JsonObject) = obj("header" to o["store"].asJsonObject["name"], "body" to "Order ${o["info"].asJsonObject.str("code")}",
        "date" to displayDate(o), "cb_expires_at" to null,
        "order" to obj("id" to o["id"], "vendor_name" to o["store"].asJsonObject["name"], "status" to status(o)),
        "transaction" to obj("amount" to money(-o["payment"].asJsonObject["amount_payable"].asDouble), "type" to "debit", "translated_type" to "Paid",
            "color" to obj("amount" to "red", "badge" to "red")))

    // ---------------------------------------------------------------- order help

    private fun helpContent(o: JsonObject, slug: String): JsonObject {
        val option = seed["help_options"].asJsonArray.map { it.asJsonObject }.firstOrNull { it.str("slug") == slug } ?: throw NotFound("help option $slug")
        val button = obj("button_text" to "Send", "button_action" to "submit", "button_type" to "primary", "timer" to null, "contact_number" to null,
            "order_help_content" to null, "icon" to null)
        val orderInfo = obj("order_code" to o["info"].asJsonObject["code"], "items" to o["products"].asJsonArray.size().toString(),
            "total_cost" to "${o["payment"].asJsonObject.str("iso_currency_code")} ${money(o["payment"].asJsonObject["amount_payable"].asDouble)}", "eta_title" to o["info"].asJsonObject["eta_title"], "eta" to o["info"].asJsonObject["eta"])
        val content = when (option.str("content_type")) {
            "customer_support_product_selection" -> obj("header" to option["header"], "button" to next(uploadContent(option)), "customer_support_request_type" to option["request_type"],
                "products" to JsonArray().apply { o["products"].asJsonArray.map { it.asJsonObject }.forEach { p ->
                    // a product ordered with options lists its variant, then those options, each to be picked as missing
                    val v = p["variant"].asJsonObject
                    add(obj("name" to p["name"], "order_product_id" to p["order_product_id"], "variant_id" to p["variant_id"], "options" to JsonArray().apply {
                        if (v["options"].asJsonArray.size() > 0) add(pick(v, "id", "name")); v["options"].asJsonArray.forEach { add(pick(it.asJsonObject, "id", "name")) } })) } })
            "cancel_request" -> obj("order_info" to orderInfo, "header" to option["header"], "body" to option["body"], "button" to button,
                "customer_support_request_type" to option["request_type"], "reason_options" to JsonArray().apply {
                    add(obj("name" to "Ordered by mistake", "type" to "mistake", "is_reason_required" to false, "input_title" to null, "input_size" to null))
                    add(obj("name" to "Other", "type" to "other", "is_reason_required" to true, "input_title" to "Tell us more", "input_size" to 200)) })
            "timeline" -> obj("order_info" to orderInfo, "button" to obj("button_text" to "I need more help", "button_action" to "my_order", "button_type" to "secondary",
                "timer" to null, "contact_number" to null, "order_help_content" to null, "icon" to null))
            "customer_support" -> obj("header" to option["header"], "body" to option["body"], "customer_support_options" to option["options"].deepCopy())
            else -> option["content"]?.deepCopy()?.asJsonObject?.also { if (it.has("order_info")) it.add("order_info", orderInfo) }
                ?: obj("image" to "", "header" to option["header"], "body" to option["body"], "buttons" to JsonArray())
        }
        return obj("order_help_content" to obj("content_type" to option["content_type"], "content" to content))
    }

    /** A button that opens [content] as the next help screen. */
    private fun next(content: JsonObject) = obj("button_text" to "Continue", "button_action" to "order_help_screen", "button_type" to "primary", "timer" to null,
        "contact_number" to null, "order_help_content" to content, "icon" to null)

    /** The photo screen of a help option, whose button opens its refund-method screen. */
    private fun uploadContent(option: JsonObject): JsonObject {
        val u = option["upload"].asJsonObject
        val r = option["refund"].asJsonObject
        val submit = obj("button_text" to "Send", "button_action" to "submit", "button_type" to "primary", "timer" to null, "contact_number" to null,
            "order_help_content" to null, "icon" to null)
        val refund = obj("content_type" to "customer_support_refund_selection", "content" to obj("header" to r["header"], "body" to r["body"],
            "image" to "support_request_refund_method", "button" to submit, "refund_options" to r["options"].deepCopy()))
        return obj("content_type" to "customer_support_upload_item", "content" to obj("header" to u["header"],
            "upload_content" to obj("header" to u["upload_header"], "body" to u["upload_body"], "is_required" to true, "max_number_of_items" to u["max"],
                "min_number_of_items" to u["min"], "button" to obj("button_text" to "Add photo", "button_action" to "upload_file", "button_type" to "secondary",
                    "timer" to null, "contact_number" to null, "order_help_content" to null, "icon" to null)),
            "input_content" to obj("header" to u["input_header"], "body" to null, "hint" to u["input_hint"], "input_size" to u["input_size"], "is_required" to false, "button" to null),
            "button" to next(refund)))
    }

    private fun supportRequest(c: Call): MockResponse {
        val orderId = c.json["order_id"]?.asInt ?: return error(422, "order_id is required")
        val o = order(c, orderId)
        val type = c.json.str("customer_support_request_type") ?: return error(422, "customer_support_request_type is required")
        if (type == "missing_items" && (c.json["products"]?.asJsonArray?.size() ?: 0) == 0) return error(422, "Choose at least one item")
        if (type == "missing_items" && c.json.str("refund_payment_method") == null) return error(422, "Choose a refund method")
        if (type == "cancel_order") setStatus(o, CANCELLED, "Cancelled")
        val request = obj("id" to nextId++, "order_id" to orderId, "type" to type, "status" to "submitted", "body" to c.json)
        supportRequests += request
        return ok(obj("order_help_content" to obj("content_type" to "customer_support_request_status",
            "content" to obj("id" to request["id"]))))
    }

    private fun supportStatus(c: Call, id: Int): MockResponse {
        val r = supportRequests.firstOrNull { it["id"].asInt == id && orderOwners[it["order_id"].asInt] == customer(c).id } ?: throw NotFound("support request $id")
        return ok(obj("image" to null, "header" to "We got your request", "body" to "We will get back to you soon", "extra_text" to null,
            "button" to obj("button_text" to "Done", "button_action" to "close", "button_type" to "primary"), "order_id" to r["order_id"],
            "support_request" to obj("header" to "Request #${r["id"]}", "body" to (seed["help_options"].asJsonArray.map { it.asJsonObject }
                .firstOrNull { it.str("slug") == r.str("type") }?.get("name") ?: r["type"]), "status" to r["status"], "status_description" to "Submitted",
                "status_color" to "#1976D2", "date" to java.time.LocalDate.now().toString(), "icon" to ""), "voucher_info" to null))
    }

    // ---------------------------------------------------------------- subscription

    private val unlimited get() = seed["unlimited"].asJsonObject

    private fun plan(id: Int?) = unlimited["plans"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asInt == id } ?: throw NotFound("plan $id")

    private fun subscriptionActions(cancelled: Boolean, unpaid: Boolean = false) = obj("can_be_cancelled" to !cancelled, "can_retry_payment" to unpaid, "can_be_reactivated" to cancelled,
        "can_start_new_subscription" to false, "can_show_next_billing_date" to !cancelled, "can_change_plan" to !cancelled)

    /** The card gateway's word on a subscription's charge: active once its code or card is set paid (or while in its free trial), else awaiting payment (a retry offered). */
    private fun settle(s: JsonObject) = (s.str("code") in paid || s.str("card_token") in paid || s["is_in_trial"]?.asBoolean == true).let { active ->
        s.addProperty("status", if (active) "active" else "awaiting_payment"); s.add("actions", subscriptionActions(cancelled = false, unpaid = !active)) }

    /** Plan [p] as a subscription's current plan. */
    private fun currentPlan(p: JsonObject) = obj("id" to p["id"], "cari_unlimited_id" to unlimited["id"], "billing_amount" to p["price"], "title" to p["title"],
        "description" to p["subscription_button_text"], "benefits" to p["benefits"], "price" to p["price"])

    private fun subscription(c: Call, code: String) = customer(c).subscription?.takeIf { it.str("code") == code } ?: throw NotFound("subscription $code")

    private fun unlimitedInfo(c: Call) = obj("cari_unlimited_id" to unlimited["id"], "plans" to unlimited["plans"].deepCopy(),
        "support_pages" to JsonArray().apply { seed["support_pages"].asJsonArray.forEach { add(it.deepCopy().asJsonObject.apply { if (!has("slug")) addProperty("slug", "") }) } },
        "banners" to null, "subscription" to customerOrNull(c)?.subscription)

    private fun redeemCode(c: Call): MockResponse {
        val p = plan(c.json["plan_id"]?.asInt)
        val off = unlimited["codes"].asJsonObject[c.json.str("code")?.uppercase(Locale.ROOT)]?.asDouble
        val price = p.str("price")!!.toDouble()
        return ok(obj("is_code_valid" to (off != null), "subscription_charge" to money(price), "subscription_charge_description" to p["title"],
            "subscription_charge_button_text" to p["subscription_button_text"],
            "discounted_subscription_charge" to off?.let { money(price * (1 - it)) }, "discounted_subscription_charge_description" to off?.let { "${(it * 100).toInt()}% off" },
            "discounted_subscription_charge_button_text" to off?.let { "Subscribe for ${money(price * (1 - it))}" }))
    }

    /** The card charge stays unpaid (status "awaiting_payment") until the card's payment is set paid by a test. */
    private fun subscribe(c: Call): MockResponse {
        val me = customer(c)
        val p = plan(c.json["plan_id"]?.asInt)
        val token = c.json.str("card_token") ?: return error(422, "A card is required")
        val code = me.subscription?.str("code") ?: "SUB-${nextId++}"
        val active = code in paid || token in paid
        // an unpaid change of plan keeps the plan the subscription has
        val kept = me.subscription?.getAsJsonObject("current_plan")?.takeIf { !active }
        me.subscription = obj("id" to (me.subscription?.get("id")?.asInt ?: nextId++), "actions" to subscriptionActions(cancelled = false, unpaid = !active), "banner_image" to "",
            "billing_amount" to (kept?.get("billing_amount") ?: p["price"]), "trial_status" to null, "code" to code, "next_billing_date" to java.time.LocalDate.now().plusMonths(1).toString(),
            "trial_type" to null, "is_in_trial" to false, "is_pending_cancellation" to false, "subscription_end_date" to null, "card_token" to token,
            "status" to (if (active) "active" else "awaiting_payment"),
            "current_plan" to (kept ?: currentPlan(p)), "next_plan" to null,
            "messages" to (if (active) obj("title" to "Welcome to Unlimited", "description" to "Your ${p.str("title")} plan is active") else null))
        return ok(unlimitedInfo(c))
    }

    /** A free trial claimed with an order: the trial's plan, active and in its trial until the first billing date (no charge now). */
    private fun startTrial(me: Customer, body: JsonObject) {
        val p = plan(unlimited["trial"].asJsonObject["plan_id"].asInt)
        me.subscription = obj("id" to nextId++, "actions" to subscriptionActions(cancelled = false), "banner_image" to "", "billing_amount" to p["price"],
            "trial_status" to "in_progress", "code" to "SUB-${nextId++}", "next_billing_date" to java.time.LocalDate.now().plusMonths(1).toString(),
            "trial_type" to "default", "is_in_trial" to true, "is_pending_cancellation" to false, "subscription_end_date" to null,
            "card_token" to (body["payment"] as? JsonObject)?.str("card_token"), "status" to "active",
            "current_plan" to currentPlan(p), "next_plan" to null, "messages" to null)
    }

    // ---------------------------------------------------------------- partner apps and group orders

    private fun externalApp(c: Call, code: String): MockResponse {
        val app = seed["external_apps"].asJsonArray.map { it.asJsonObject }.firstOrNull { it.str("code") == code } ?: throw NotFound("app $code")
        val me = customer(c)
        // A relative app url is a page this server serves under apps/{code}.
        val base = app.str("url")!!.let { if (it.startsWith("http")) it else url + it }
        return ok(obj("url" to "$base?flow=${c.query["flow"]}&customer=${me.profile.str("uuid")}" + (c.query["address_id"]?.let { "&address_id=$it" } ?: ""),
            "name" to app["name"], "config" to app["config"]))
    }

    private fun groupOrder(id: String) = groupOrders[id.toInt()] ?: throw NotFound("group order $id")

    private fun participant(c: Call, g: JsonObject) = g["participants"].asJsonArray.map { it.asJsonObject }
        .firstOrNull { it["customer_id"].asInt == customer(c).id } ?: throw NotFound("participant")

    private fun createGroupOrder(c: Call): MockResponse {
        val me = customer(c)
        val s = store(c.json.str("store_id") ?: return error(422, "store_id is required"))
        val address = me.addresses.firstOrNull { it["info"].asJsonObject.str("id") == c.json.str("host_delivery_address_id") }
            ?: return error(422, "A delivery address is required")
        val id = nextId++
        val g = obj("id" to id, "name" to (c.json.str("name") ?: "Group order"), "status" to "open", "link" to "${url}group/$id",
            "store" to obj("id" to s["id"], "name" to s["name"]),
            "host" to obj("id" to me.id, "name" to me.profile.str("first_name"), "address" to address["info"].asJsonObject["address_description"],
                "delivery_address_id" to address["info"].asJsonObject["id"]),
            "is_locked" to false, "participants" to JsonArray())
        g["participants"].asJsonArray.add(obj("id" to nextId++, "customer_id" to me.id, "nickname" to me.profile.str("first_name"), "is_host" to "true",
            "status" to "ordering", "products" to JsonArray()))
        groupOrders[id] = g
        return ok(groupOrderDto(g))
    }

    private fun groupOrderDto(g: JsonObject) = pick(g, "id", "name", "status", "link", "store", "host")

    private fun joinGroupOrder(c: Call, g: JsonObject): MockResponse {
        val me = customer(c)
        if (g["is_locked"].asBoolean || g.str("status") != "open") return error(422, "This group order is closed")
        if (g["participants"].asJsonArray.none { it.asJsonObject["customer_id"].asInt == me.id })
            g["participants"].asJsonArray.add(obj("id" to nextId++, "customer_id" to me.id, "nickname" to (c.json.str("nickname") ?: me.profile.str("first_name")),
                "is_host" to "false", "status" to "ordering", "products" to JsonArray()))
        return ok(groupOrderDto(g))
    }

    /** Each participant's basket, priced from the store's catalogue. */
    private fun groupCart(g: JsonObject): JsonObject {
        val s = store(g["store"].asJsonObject.str("id")!!)
        return obj("group_order" to obj("status" to g["status"]), "participants" to JsonArray().apply {
            g["participants"].asJsonArray.map { it.asJsonObject }.forEach { p ->
                val items = p["products"].asJsonArray.map { it.asJsonObject }
                add(obj("id" to p["id"], "nickname" to p["nickname"], "is_host" to p["is_host"], "status" to p["status"],
                    "products_total" to priceItems(s, p["products"].asJsonArray).first, "products_total_quantity" to items.sumOf { it["quantity"].asInt },
                    "products" to JsonArray().apply {
                        items.forEach { item ->
                            val (menuId, _, product) = allProducts(s).first { it.third.str("id") == item.str("product_id") }
                            val total = lineTotal(s, item)
                            val variant = variantOf(product, item)
                            add(obj("id" to product["id"], "name" to product["name"], "menu_id" to menuId, "analytics_name" to product["name"],
                                "quantity" to item["quantity"], "special_request" to item["special_request"], "total_price" to total,
                                "total_price_before_discount" to total, "unit_price" to total / item["quantity"].asInt,
                                "image" to "https://img.example/p/${product.str("id")}.png",
                                "variant" to obj("id" to (variant?.get("id") ?: item["variant_id"]), "name" to (variant?.get("name") ?: product["name"])),
                                "option_groups" to JsonArray()))
                        }
                    }))
            }
        })
    }

    private fun participantCheckout(c: Call, g: JsonObject): MockResponse {
        val p = participant(c, g)
        p.add("products", c.json["products"] ?: JsonArray())
        p.addProperty("status", "ready")
        val (total, errors) = priceItems(store(g["store"].asJsonObject.str("id")!!), p["products"].asJsonArray)
        return ok(obj("total_pay" to total, "errors" to (if (errors.isEmpty()) null else obj("title" to "Please check your basket",
            "message" to errors.joinToString("\n"), "products" to JsonArray()))))
    }

    private fun groupRequest(c: Call, g: JsonObject) = c.json.deepCopy().apply {
        addProperty("store_id", g["store"].asJsonObject.str("id"))
        add("products", JsonArray().apply { g["participants"].asJsonArray.forEach { p -> p.asJsonObject["products"].asJsonArray.forEach { add(it) } } })
    }

    // ---------------------------------------------------------------- JSON helpers

    private fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    private fun pick(o: JsonObject, vararg keys: String) = JsonObject().apply { keys.forEach { k -> add(k, o[k] ?: JsonNull.INSTANCE) } }

    private fun strings(vararg values: String) = JsonArray().apply { values.forEach { add(it) } }

    private fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
        for ((k, v) in pairs) add(k, when (v) {
            null -> JsonNull.INSTANCE
            is JsonElement -> v
            is String -> com.google.gson.JsonPrimitive(v)
            is Number -> com.google.gson.JsonPrimitive(v)
            is Boolean -> com.google.gson.JsonPrimitive(v)
            else -> gson.toJsonTree(v)
        })
    }

    private fun paged(items: List<JsonObject>, c: Call): MockResponse {
        val perPage = c.query["per_page"]?.toIntOrNull() ?: 20
        val page = c.query["page"]?.toIntOrNull() ?: 1
        val slice = items.drop((page - 1) * perPage).take(perPage)
        return ok(obj("data" to JsonArray().apply { slice.forEach { add(it) } }, "count" to items.size))
    }

    private fun ok(body: JsonElement) = MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun empty() = MockResponse().setResponseCode(204)

    private fun error(code: Int, message: String) = MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(obj("message" to message, "errors" to obj("message" to strings(message)))))

    companion object {
        const val AWAITING_PAYMENT = 90
        const val PLACED = 110
        const val DELIVERED = 150
        const val CANCELLED = 151
        const val PAYMENT_FAILED = 153

        /** Starts a stand-in and keeps it running until the JVM ends; prints its URL. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = PlatformServer()
            println(server.start())
            Thread.currentThread().join()
        }
    }
}
