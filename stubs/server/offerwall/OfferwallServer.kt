// Stand-in for the offerwall API (api.monlix.com/api/ in the app): serves offers, surveys,
// campaigns, app/config and user/transactions from its own data, on a loopback port. A user's
// transactions are the completions reported to postback, as an advertiser's postback reaches the
// offerwall's server.
package offerwall

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object OfferwallServer {

    const val PAGE_SIZE = 10
    private const val BOOST = 1.5

    private class Ad(val id: Int, val name: String, val description: String, val payout: String, val currency: String)
    private class Step(val name: String, val payout: String)
    private class Campaign(
        val title: String, val subtitle: String, val description: String, val payout: Int,
        val boosted: Boolean, val platforms: List<String>, val steps: List<Step>
    )
    private class Transaction(
        val id: String, val title: String, val payout: Double, val currency: String,
        val status: String, val offerId: Int
    )

    private val ads = listOf(
        Ad(1, "Install Puzzle Quest", "Install and open the game", "40", "coins"),
        Ad(2, "Watch a trailer", "Watch a 30 second trailer", "5", "coins"),
        Ad(3, "Try Music Box", "Sign up for the free trial", "120", "coins")
    )
    private val campaigns = listOf(
        Campaign("Dragon Realms", "Reach level 10", "Install Dragon Realms and reach level 10", 250, true,
            listOf("android"), listOf(Step("Install", "50"), Step("Level 5", "80"), Step("Level 10", "120"))),
        Campaign("Daily Survey", "5 minutes", "Answer a short survey about shopping", 60, false,
            listOf("android", "ios", "web"), emptyList()),
        Campaign("Web Shop", "First purchase", "Make a first purchase in the web shop", 500, false,
            listOf("web"), emptyList())
    )
    private val surveys = listOf(mapOf("id" to 1, "name" to "Shopping habits", "payout" to "30", "minutes" to 5))

    /** Each user's history, newest first. */
    private val transactions = mutableMapOf<String, MutableList<Transaction>>()

    private val gson = Gson()

    /**
     * Starts the stand-in once per JVM (test sandboxes share the system property) on a free
     * loopback port, points the app's apex.offerwall.url at it and returns that base URL.
     */
    @Synchronized
    fun start(): String {
        System.getProperty("apex.offerwall.url")?.takeIf { it.startsWith("http://127.0.0.1") }?.let { return it }
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/") { exchange -> handle(exchange) }
        server.start()
        val url = "http://127.0.0.1:${server.address.port}/api/"
        System.setProperty("apex.offerwall.url", url)
        return url
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/")
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val appId = query["appid"].orEmpty()
        val userId = query["userid"].orEmpty()
        val body: Any? = when {
            appId.isEmpty() || userId.isEmpty() -> null
            path == "offers" -> mapOf("items" to ads.map { adJson(it, userId) })
            path == "surveys" -> surveys
            path == "campaigns" -> campaigns.mapIndexed { i, c -> campaignJson(c, userId, i == campaigns.lastIndex) }
            path == "app/config" -> config()
            path == "user/transactions" -> transactionsPage(userId, query["pageid"], query["status"])
            path == "postback" -> postback(userId, query["offerid"], query["status"])
            else -> null
        }
        val status = when {
            appId.isEmpty() || userId.isEmpty() -> 400
            body == null -> 404
            else -> 200
        }
        val bytes = gson.toJson(body ?: mapOf("error" to status)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun link(kind: String, id: Int, userId: String) = "https://offerwall.example/$kind/$id?user=$userId"

    /** An ad counts as visited once the user has a transaction for it. */
    private fun adJson(ad: Ad, userId: String) = mapOf(
        "id" to ad.id, "name" to ad.name, "description" to ad.description, "payout" to ad.payout,
        "promotionPayout" to null, "currency" to ad.currency, "link" to link("ad", ad.id, userId),
        "logo" to "", "visited" to userTransactions(userId).any { it.offerId == ad.id }
    )

    /** While the boost runs, a boosted campaign also carries its payout times the boost. */
    private fun campaignJson(c: Campaign, userId: String, last: Boolean) = mapOf(
        "title" to c.title, "subtitle" to c.subtitle, "description" to c.description,
        "payout" to c.payout.toString(),
        "boostedPayout" to if (c.boosted) (c.payout * BOOST).toInt().toString() else null,
        "currency" to "coins", "imageUrl" to "", "link" to link("campaign", campaigns.indexOf(c) + 1, userId),
        "steps" to c.steps, "hideDivider" to last, "platforms" to c.platforms, "multiStep" to c.steps.isNotEmpty()
    )

    private fun config() = mapOf(
        "themeName" to "7",
        "sortedFragments" to listOf("offers", "tasks", "history"),
        "sections" to listOf("offers", "ads", "surveys"),
        "enabled" to true,
        "multiplier" to BOOST,
        "endsAt" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() + 2 * 24 * 3600 * 1000L))
    )

    private fun userTransactions(userId: String): List<Transaction> = transactions[userId].orEmpty()

    /** The user completed the offer (an ad's id): adds the user's transaction, pending or credited. */
    private fun postback(userId: String, offerId: String?, status: String?): Map<String, Any>? {
        val ad = ads.find { it.id.toString() == offerId } ?: return null
        if (status != "pending" && status != "credited") return null
        val history = transactions.getOrPut(userId) { mutableListOf() }
        history.add(0, Transaction("tx-${history.size + 1}", ad.name, ad.payout.toDouble(), ad.currency, status, ad.id))
        return mapOf("id" to history[0].id)
    }

    /** Page pageid (from 0) of the user's transactions with the given status; "All" takes every status. */
    private fun transactionsPage(userId: String, pageId: String?, status: String?): Map<String, Any>? {
        val page = pageId?.toIntOrNull()?.takeIf { it >= 0 } ?: return null
        val matching = userTransactions(userId)
            .filter { status.isNullOrEmpty() || status.equals("all", true) || it.status.equals(status, true) }
        val items = matching.drop(page * PAGE_SIZE).take(PAGE_SIZE).map {
            mapOf(
                "id" to it.id, "title" to it.title, "payout" to it.payout, "currency" to it.currency,
                "status" to it.status, "imageUrl" to "", "events" to emptyList<Any>()
            )
        }
        return mapOf("transactions" to items, "hasMore" to (matching.size > (page + 1) * PAGE_SIZE))
    }
}
