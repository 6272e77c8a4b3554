// Stand-in for the app's backend (not reachable here): a small working HTTP server on 127.0.0.1
// with the calls of UserApi, EventApi and PlanApi and the payment page. It keeps users, SMS codes,
// events and transactions in memory and reads plans, payment ways and version info from
// backend-data.json. Billing answers unpaid: nobody is premium unless a test calls markPaid.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.TimeUnit

class BackendServer private constructor(private val server: HttpServer, private val data: JsonObject) {
    class User(val mobile: String, val name: String, var code: String, var failures: Int = 0, var lockedUntil: Long = 0, var expiry: Long = 0, var usage: Int = 0)

    val users = mutableMapOf<String, User>()
    val events = mutableListOf<Map<String, String>>()
    val transactions = mutableMapOf<String, MutableList<Map<String, Any>>>()
    private val gson = Gson()
    private var nextCode = 12345

    /** The base URL the app's Retrofit instance uses. */
    val baseUrl get() = "http://127.0.0.1:${server.address.port}/api/v1/"

    fun stop() = server.stop(0)

    /** The code last sent by SMS to [mobile], as the SMS gateway would deliver it. */
    fun codeFor(mobile: String): String? = users[mobile]?.code

    /** Records a paid plan for [mobile]: only a test's own call makes a user premium. */
    fun markPaid(mobile: String, planId: Int) {
        val user = users.getValue(mobile)
        val plan = data.getAsJsonArray("plans").map { it.asJsonObject }.first { it["id"].asInt == planId }
        val now = now()
        user.expiry = maxOf(user.expiry, now) + plan["monthNumber"].asLong * TimeUnit.DAYS.toSeconds(30)
        transactions.getOrPut(mobile) { mutableListOf() }
            .add(mapOf("saveDate" to now, "expiredDate" to user.expiry, "plan" to mapOf("id" to planId, "title" to plan["title"].asString)))
    }

    private fun now() = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/v1/")
        val form = parseForm(exchange.requestBody.readBytes().decodeToString())
        val user = form["mobile"]?.let { users[it] }?.takeIf { it.code == form["code"] && form["code"] != null }
        val (status, body) = when {
            path == "user/register" -> register(form)
            path == "user/verify" -> verify(form)
            path == "user/info" -> if (user != null) { user.usage += form["appVersion"]?.toIntOrNull() ?: 0; ok(emptyMap()) } else denied()
            path == "event" -> if (user != null) { events.add(form); ok(emptyMap()) } else denied()
            path == "plan" -> 200 to gson.toJson(mapOf("creditCard" to data["creditCard"], "data" to data["plans"], "payGetWatStatus" to data["payGetWatStatus"]))
            path == "plan/transactions" -> if (user != null) ok(mapOf("data" to transactions[user.mobile].orEmpty())) else denied()
            path == "plan/premium" -> if (user != null) ok(mapOf("data" to premium(user))) else denied()
            path == "version" -> ok(mapOf("version" to data["version"], "data" to premium(user)))
            path.startsWith("payment/pay/") -> paymentPage(path.split("/"))
            path.startsWith("payment/result/") -> paymentResult(exchange, path.split("/"))
            else -> 404 to gson.toJson(mapOf("success" to false, "message" to "پیدا نشد"))
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", if (path.startsWith("payment/")) "text/html; charset=utf-8" else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun register(form: Map<String, String>): Pair<Int, String> {
        val mobile = form["mobile"]
        val name = form["name"]
        if (mobile.isNullOrBlank() || name.isNullOrBlank()) return 400 to gson.toJson(mapOf("success" to false, "data" to emptyMap<String, String>()))
        val code = (nextCode++).toString()
        users[mobile] = users[mobile]?.also { it.code = code } ?: User(mobile, name, code)
        return ok(mapOf("data" to mapOf("mobile" to mobile)))
    }

    /** Three wrong codes lock the number for 60 s, answered with HTTP 429. */
    private fun verify(form: Map<String, String>): Pair<Int, String> {
        val user = users[form["mobile"]] ?: return ok(mapOf("success" to false, "data" to emptyMap<String, String>()))
        if (System.currentTimeMillis() < user.lockedUntil) return 429 to gson.toJson(mapOf("success" to false, "data" to emptyMap<String, String>()))
        if (user.code != form["code"]) {
            if (++user.failures >= 3) user.lockedUntil = System.currentTimeMillis() + 60_000
            return ok(mapOf("success" to false, "data" to emptyMap<String, String>()))
        }
        user.failures = 0
        return ok(mapOf("data" to mapOf("mobile" to user.mobile, "name" to user.name)))
    }

    /** The premium status of [user]; an unknown user is not premium. */
    private fun premium(user: User?) = mapOf("isPremium" to ((user?.expiry ?: 0) > now()), "now" to now(), "userExpiredDate" to (user?.expiry ?: 0))

    private fun paymentPage(parts: List<String>): Pair<Int, String> {
        val plan = data.getAsJsonArray("plans").map { it.asJsonObject }.firstOrNull { it["id"].asString == parts.getOrNull(2) }
            ?: return 404 to "<html><body dir=\"rtl\">چنین طرحی نیست</body></html>"
        return 200 to "<html><body dir=\"rtl\"><h3>${plan["title"].asString}</h3><p>${plan["amount"].asInt} تومان</p>" +
            "<a id=\"pay\" href=\"/api/v1/payment/result/${parts[2]}/${parts.getOrNull(3)}\">پرداخت</a></body></html>"
    }

    /** Ends at the markers ActivityPay watches: success only for a user a test marked paid. */
    private fun paymentResult(exchange: HttpExchange, parts: List<String>): Pair<Int, String> {
        val paid = users[parts.getOrNull(3)]?.let { it.expiry > now() } == true
        exchange.responseHeaders.add("Location", "/api/v1/payment/done#" + if (paid) "closePaymentPageSuccess" else "closePaymentPageFaild")
        return 302 to ""
    }

    private fun ok(fields: Map<String, Any?>): Pair<Int, String> = 200 to gson.toJson(mapOf("success" to true) + fields)

    private fun denied(): Pair<Int, String> = 401 to gson.toJson(mapOf("success" to false, "message" to "شماره یا کد ناشناخته است"))

    private fun parseForm(body: String): Map<String, String> = body.split("&").filter { "=" in it }.associate {
        val (key, value) = it.split("=", limit = 2)
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }

    companion object {
        /**
         * Starts the server on 127.0.0.1 ([port] 0 picks a free one) and points the app's base-URL
         * setting (the system property fennevel.api) at it.
         */
        fun start(port: Int = 0, dataFile: File = File("stubs/backend/backend-data.json")): BackendServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val backend = BackendServer(http, Gson().fromJson(dataFile.readText(), JsonObject::class.java))
            http.createContext("/api/v1/") { exchange -> synchronized(backend) { backend.handle(exchange) } }
            http.start()
            System.setProperty("fennevel.api", backend.baseUrl)
            return backend
        }
    }
}
