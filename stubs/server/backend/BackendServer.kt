/*
 * Stand-in for the app's backend server: the API that app/network/GldApi.kt declares, served by one
 * small HTTP server on a loopback port with its state in memory (JDK HttpServer + Gson). Every reply
 * is computed from the request and the stored state: users and sessions made by apex/authorize from
 * the sign-in token, sign-up, profile, balance in hundredths, events, bonus codes, the agreement,
 * chest, cashback, withdrawals and gift codes, pay systems, the black market, mini-game sessions and
 * the top, twitch streams and promo trackings. It also serves each mini-game's zip (built at run time
 * from a small page) at the path the app downloads it from.
 *
 * Start: BackendServer.start(port) (0 = a free port) returns the base URL; main(args) starts it on
 * the port given (default 8080). Errors answer {"exception":{"type","message"}}.
 */
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.DayOfWeek
import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters
import java.util.Base64
import java.util.Random
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object BackendServer {
    /** The request header that carries the session id from apex/authorize. */
    const val SESSION_HEADER = "X-Session-Id"

    /** Starts a server with fresh state on [port] (0 = a free port); returns its base URL. */
    fun start(port: Int = 0): String {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        server.createContext("/", Backend())
        server.start()
        return "http://127.0.0.1:${server.address.port}/"
    }

    @JvmStatic
    fun main(args: Array<String>) {
        println("Backend stand-in at " + start(args.firstOrNull()?.toInt() ?: 8080))
    }
}

private class ApiError(val type: String, message: String, val status: Int = 400) : Exception(message)

private const val DAY = 24 * 60 * 60 * 1000L
private const val SESSION_LIFE = 30 * DAY
private const val CLIENT_VERSION = 75
private const val REGISTRATION_BONUS = 500L
private const val REFERRER_BONUS = 100L
private const val REFERRAL_BONUS = 100L
private const val REFERRER_PERCENT = 10L
private const val CASHBACK_PERCENT = 10.0
private const val CASHBACK_COUNT = 5
private const val CHEST_COST = 200L
private const val CHEST_JACKPOT = 10000L
private const val CHEST_JACKPOT_RATE = 0.01
private const val GAMES_TO_SPECIAL = 5
private const val SPECIAL_REWARD = 10
private const val TOURNAMENT_MIN_POINTS = 50
private const val TOURNAMENT_PRIZE = 1000.0
private val PLACE_SHARES = listOf(0.5, 0.3, 0.2)

private class PaySystem(val id: Long, val title: String, val min: Double, val discrete: Boolean,
                        val gameNameRequired: Boolean, val secretCard: Boolean)

private val PAY_SYSTEMS = listOf(
    PaySystem(1, "Gift card", 5.0, discrete = true, gameNameRequired = false, secretCard = true),
    PaySystem(2, "Game coins", 10.0, discrete = false, gameNameRequired = true, secretCard = false),
)

private class Level(val score: Double, val reward: Double)
private class Mission(val id: Int, val code: String, val name: String, val levels: List<Level>,
                      val extraLevels: List<Level>, val doubleRewardLevels: List<Int>)

private val MISSIONS = listOf(
    Mission(1, "tapper", "Tapper", listOf(Level(10.0, 5.0), Level(20.0, 10.0), Level(30.0, 15.0)),
        listOf(Level(40.0, 20.0)), listOf(2)),
    Mission(2, "sprinter", "Sprinter", listOf(Level(15.0, 5.0), Level(25.0, 10.0)), listOf(Level(35.0, 20.0)), listOf(1)),
)

private class BonusCode(val code: String, val amount: Long, val newUsersOnly: Boolean)
private val BONUS_CODES = listOf(BonusCode("WELCOME", 100, true), BonusCode("APEX50", 50, false))

private class PromoOffer(val id: Int, val title: String, val description: String, val disclaimer: String,
                         val landing: String, val payment: Long)
private val PROMO = PromoOffer(1, "Partner app", "Install the partner app and open it once.",
    "Counted once per account.", "https://offers.example/partner-app", 300)

// the keys each offer provider's adapter reads from its settings; a provider with no settings is off,
// so the mini games, which read none, are sent as enabled
private val PROVIDERS = mapOf(
    "UNITYADS" to listOf("appId"), "FYBER" to listOf("appId"), "AYET" to listOf("appId", "appKey", "placement"),
    "TAPRESEARCH" to listOf("apiKey", "placementId"), "TAPJOY" to listOf("sdkKey"), "ADGEM" to listOf("appId", "appKey"),
    "ADGATE" to listOf("appId"), "PRIVONOR" to listOf("appId", "appKey"), "MONLIX" to listOf("appId"),
).mapValues { (name, keys) -> keys.associateWith { "standin-${name.lowercase()}-$it" } } +
    ("MINI_GAMES" to mapOf("enabled" to "true"))

private const val GAME_PAGE = """<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>{name}</title></head>
<body style="font-family:sans-serif;text-align:center">
<h1>{name}</h1>
<p>Score: <b id="score">0</b></p>
<button onclick="tap()" style="font-size:2em">Tap</button>
<button onclick="finish()">Finish</button>
<script>
var score = 0;
function show() { document.getElementById('score').textContent = score; }
function tap() { score++; show(); if (window.GamePlayerBridge) GamePlayerBridge.onScore(score); }
function finish() { if (window.GamePlayerBridge) GamePlayerBridge.onFinish(score); }
function resetGame() { score = 0; show(); }
function continueGame(s) { score = s; show(); }
</script>
</body></html>
"""

private class Event(val id: Long, val type: Int, val income: Boolean, val payment: Long, val message: String,
                    val time: Long, val paySystem: PaySystem?, var read: Boolean = false)

private class Withdrawal(val id: Long, val ps: PaySystem, val account: String?, val amount: Int, val time: Long,
                         val origin: String, var codeState: String, val code: String?, val expire: Long?)

private class Progress(var completed: Int = 0, var extra: Boolean = false)

private class GameSession(val id: Long, val mission: Mission, val level: Int, val startTime: Long,
                          var state: String = "STARTED", var score: Double = 0.0, var reward: Double? = null,
                          var doubleToken: String? = null)

private data class GameEvent(val type: String, val level: Int? = null, val reward: Double? = null,
                             val score: Double? = null, val gameCount: Int? = null,
                             val resetGameProcess: Boolean = false, val doubleRewardToken: String? = null,
                             val showAd: Boolean = false)

private class Stream(val channelUrl: String, val twitchId: String, val start: Long)

private class Tracking(val id: Int, var clicked: Boolean = false, var completed: Boolean = false)

private class Try(val user: User, val stake: Double, val cost: Double, val won: Boolean, val time: Long)

private class User(val id: Long, val refCode: String) {
    var email: String? = null
    var name: String? = null
    var avatar: String? = null
    var registered = false
    var created = 0L
    var gameName: String? = null
    var paySystemId: Long? = null
    var agreementAccepted = false
    var balance = 0L
    var referrer: User? = null
    val events = mutableListOf<Event>()
    val withdrawals = mutableListOf<Withdrawal>()
    var nextFreeChest = 0L
    var lastChest = 0L
    var cashbackStarted = false
    var cashbackCount = 0
    var cashbackValue = 0.0
    var cashbackTotal = 0.0
    val usedCodes = mutableSetOf<String>()
    var tracking: Tracking? = null
    var points = 0.0
    var gamesCount = 0
    val progress = mutableMapOf<Int, Progress>()
    var game: GameSession? = null
    var stream: Stream? = null

    fun paySystem() = PAY_SYSTEMS.find { it.id == paySystemId } ?: PAY_SYSTEMS[0]
    fun progress(m: Mission) = progress.getOrPut(m.id) { Progress() }
    fun levels(m: Mission) = m.levels + if (progress(m).extra) m.extraLevels else emptyList()
}

private class Call(val ex: HttpExchange, val groups: List<String>, val backend: Backend) {
    val query: Map<String, String> = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { it.substringBefore('=').decode() to it.substringAfter('=', "").decode() }
    val body: JsonObject by lazy {
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
    }
    val user: User by lazy { backend.sessionUser(ex.requestHeaders.getFirst(BackendServer.SESSION_HEADER)) }

    fun q(name: String): String? = query[name]?.takeIf { it.isNotEmpty() }
    fun header(name: String): String? = ex.requestHeaders.getFirst(name)?.takeIf { it.isNotEmpty() }
    fun str(name: String): String? = body.get(name)?.takeUnless { it.isJsonNull }?.asString
    fun registered(): User = user.takeIf { it.registered } ?: throw ApiError("USER_NOT_FOUND", "Sign up first")
    fun id(): Long = groups[1].toLong()
    fun baseUrl() = "http://${ex.requestHeaders.getFirst("Host")}/"

    private fun String.decode() = URLDecoder.decode(this, "UTF-8")
}

private class Backend : HttpHandler {
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val random = Random(42)
    private val users = mutableMapOf<String, User>()
    private val sessions = mutableMapOf<String, Pair<User, Long>>()
    private val installs = mutableMapOf<String, String>()
    private val tries = mutableListOf<Try>()
    private var seq = 0L

    private val routes: List<Pair<Regex, (Call) -> Any>> = listOf(
        "GET apex/authorize" to ::authorize,
        "POST apex/signup" to ::signUp,
        "GET apex/bonus-code/use" to ::useBonusCode,
        "GET track" to ::track,
        "GET apex/agreement/accept" to { c -> c.registered().agreementAccepted = true; emptyMap<String, Any>() },
        "GET apex/events" to ::history,
        "GET apex/chest/info" to { c -> chestInfo(c.registered()) },
        "GET apex/chest/attempt" to ::chestAttempt,
        "GET withdrawals/v2/blackmarket" to { c -> blackmarket(c, c.q("paySystemId")?.toLongOrNull(), false) },
        "POST withdrawals/v2/blackmarket/try" to { c -> blackmarket(c, c.body.get("paySystemId")?.asLong, true) },
        "GET apex/account/withdrawal" to ::tips,
        "GET apex/account" to ::account,
        "GET apex/settings" to { _ -> config() },
        "GET cashback" to { c -> cashback(c.registered().also(::cashbackStarted)) },
        "POST cashback/start" to { c -> cashback(c.registered().also { it.cashbackStarted = true }) },
        "POST cashback/take" to ::takeCashback,
        "GET withdrawals/v2" to ::withdrawals,
        "POST withdrawals/v2" to ::createWithdrawal,
        "POST withdrawals/v2/(\\d+)/take" to { c -> giftCode(c, "GIVEN", "TAKEN") },
        "POST withdrawals/v2/(\\d+)/activate" to { c -> giftCode(c, "TAKEN", "ACTIVATED") },
        "GET games/v2/settings" to ::gamesSettings,
        "GET games/top" to ::gamesTop,
        "POST games/v2/(\\d+)/start" to ::startGame,
        "POST games/v2/(\\d+)/finish" to ::finishGame,
        "POST games/v2/(\\d+)/double" to ::doubleReward,
        "POST games/v2/(\\d+)/extra" to ::extraLevels,
        "POST games/v2/(\\d+)/cancel" to ::cancelGame,
        "GET twitch/v2/streams" to ::streams,
        "GET twitch/tournament/top" to ::streamsTop,
        "POST twitch/start" to ::startStream,
        "GET offers/(\\d+)/link" to ::promoLink,
        "POST offers/trackings/(\\d+)/complete" to ::completeTracking,
        "GET minigames/([a-z]+)\\.zip" to { c -> gameZip(c.groups[1]) },
    ).map { (pattern, handler) -> Regex(pattern) to handler }

    // HttpServer's default executor runs one exchange at a time, so the state needs no locking
    override fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath.trimStart('/')
        var status = 200
        val reply: Any = try {
            val (match, handler) = routes.firstNotNullOfOrNull { (regex, handler) ->
                regex.matchEntire("${ex.requestMethod} $path")?.let { it to handler }
            } ?: throw ApiError("INVALID_REQUEST", "Unknown endpoint ${ex.requestMethod} /$path", 404)
            handler(Call(ex, match.groupValues, this))
        } catch (e: Exception) {
            val error = e as? ApiError ?: ApiError("error", e.toString(), 500)
            // the profile calls are read by the app with the error inside a successful body
            status = if (path == "apex/account" || path == "apex/signup") 200 else error.status
            exception(error.type, error.message)
        }
        val bytes = reply as? ByteArray ?: gson.toJson(reply).toByteArray()
        ex.responseHeaders.add("Content-Type", if (reply is ByteArray) "application/zip" else "application/json")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun exception(type: String, message: String?) = mapOf("exception" to mapOf("type" to type, "message" to message))

    private fun now() = System.currentTimeMillis()

    fun sessionUser(sessionId: String?): User {
        val (user, validUntil) = sessions[sessionId] ?: throw ApiError("SESSION_EXPIRED", "Sign in again", 401)
        if (validUntil < now()) throw ApiError("SESSION_EXPIRED", "Sign in again", 401)
        return user
    }

    //region Account

    // The id token is a JWT whose payload's sub names the account, or else any other non-empty string
    private fun authorize(c: Call): Any {
        val token = c.q("id_token") ?: throw ApiError("INVALID_TOKEN", "Empty id token", 401)
        val claims = try {
            JsonParser.parseString(String(Base64.getUrlDecoder().decode(token.split('.')[1]))).asJsonObject
        } catch (e: Exception) {
            null
        }
        fun claim(name: String) = claims?.get(name)?.takeUnless { it.isJsonNull }?.asString
        val user = users.getOrPut(claim("sub") ?: token) { (++seq).let { User(it, (it + 100000).toString(36).uppercase()) } }
        claim("email")?.let { user.email = it }
        claim("name")?.let { user.name = it }
        claim("picture")?.let { user.avatar = it }
        val sessionId = UUID.randomUUID().toString()
        val issuedAt = now()
        sessions[sessionId] = user to issuedAt + SESSION_LIFE
        return mapOf("sessionId" to sessionId, "validUntil" to issuedAt + SESSION_LIFE, "issuedAt" to issuedAt,
            "state" to if (user.registered) 1 else 0)
    }

    // Registers the user on the first call; every call also takes the game name and pay system headers
    private fun signUp(c: Call): Any {
        val u = c.user
        c.header("paysystem")?.let { id ->
            u.paySystemId = PAY_SYSTEMS.find { it.id.toString() == id }?.id
                ?: throw ApiError("INVALID_REQUEST", "Unknown pay system $id")
        }
        c.header("gname")?.let { u.gameName = it.trim() }
        if (!u.registered) {
            // the Play install referrer, from the query or from the install tracked for the device
            val installReferrer = (c.q("referrer") ?: installs[c.str("advertisingId")])?.let { URLDecoder.decode(it, "UTF-8") }
            val installRef = installReferrer?.split('&')?.find { it.startsWith("ref=") }?.substringAfter('=')
            val refCode = (c.header("ref") ?: installRef)?.trim()?.takeIf { it.isNotEmpty() }
            if (refCode != null) {
                val referrer = users.values.find { it.registered && it.refCode.equals(refCode, true) }
                    ?: throw ApiError("BONUS_CODE_INVALID", "No user has the code $refCode")
                u.referrer = referrer
                credit(referrer, REFERRER_BONUS, 3, "A friend joined with your code")
                credit(u, REFERRAL_BONUS, 4, "Invite code ${referrer.refCode}")
            }
            u.registered = true
            u.created = now()
            credit(u, REGISTRATION_BONUS, 20, "Registration bonus")
            u.nextFreeChest = u.created
        }
        return profile(c, u, c.header("get_promo") == "true")
    }

    private fun account(c: Call): Any {
        val u = c.registered()
        val version = c.q("clientVersion")?.toIntOrNull()
        if (version != null && version < CLIENT_VERSION) {
            throw ApiError("UNSUPPORTED_CLIENT_VERSION", "Update the app to version $CLIENT_VERSION")
        }
        val reply = profile(c, u, false)
        if (c.q("readEvents") == "true") u.events.forEach { it.read = true }
        return reply
    }

    private fun profile(c: Call, u: User, promo: Boolean): Map<String, Any?> = config() + mapOf(
        "user" to userJson(u),
        "userName" to u.gameName,
        "gainedRef" to money(u.events.filter { it.type == 3 || it.type == 5 }.sumOf { it.payment }),
        "gainedMoney" to money(u.events.filter { it.income }.sumOf { it.payment }),
        "minimalSum" to u.paySystem().min,
        "twitchChannel" to u.stream?.let { streamJson(u) },
        "events" to u.events.filter { !it.read }.map {
            mapOf("id" to it.id, "type" to it.type, "payment" to it.payment, "count" to 1, "message" to it.message,
                "extra" to mapOf("gameName" to u.gameName), "notityUser" to true)
        },
        "promo" to if (promo) promoJson(c, u) else null,
        "providers" to PROVIDERS,
        "offersProvider" to "MONLIX",
        "ps" to PAY_SYSTEMS.map { paySystemJson(it, u) },
        "nextFreeLotteryAttempt" to u.nextFreeChest,
        "hasFreeLotteryAttempt" to (now() >= u.nextFreeChest),
    )

    private fun config() = mapOf(
        "currentClientVersion" to CLIENT_VERSION,
        "appUrl" to "market://details?id=gift.freecards.apex",
        "hasAgreement" to true,
        "hasOnBoarding" to true,
        "showSkinsScreen" to false,
        "localization" to mapOf("title" to "Coins", "currencyPlural" to "coins",
            "currency" to mapOf("ONE" to "coin", "FEW" to "coins", "MANY" to "coins")),
        "gameTitle" to "Apex",
        "tipDisabled" to false,
        "tipConfig" to emptyMap<String, Any>(),
        "cashbackConfig" to mapOf("percent" to CASHBACK_PERCENT, "count" to CASHBACK_COUNT),
        "showVideoAdsButton" to true,
        "twitchConfig" to mapOf("request" to "", "clientId" to "", "channel" to "twitch", "url" to "https://player.twitch.tv/",
            "delay" to 0, "isMuted" to true, "cybersportEnabled" to true, "loadingOnAppStart" to false, "adFrequency" to 3),
        "bonusConfig" to mapOf("referrerInviteBonus" to REFERRER_BONUS, "referralInviteBonus" to REFERRAL_BONUS,
            "registrationBonus" to REGISTRATION_BONUS, "withdrawalBonus" to 0, "referrerCompletionPercent" to REFERRER_PERCENT),
    )

    private fun userJson(u: User) = mapOf(
        "id" to u.id, "avatar" to u.avatar, "name" to u.name, "email" to u.email, "userId" to u.refCode,
        "gameName" to u.gameName, "agreementAccepted" to u.agreementAccepted, "balance" to u.balance,
        "balanceAsString" to money(u.balance), "paySystemId" to u.paySystemId,
    )

    private fun paySystemJson(ps: PaySystem, u: User) = mapOf(
        "id" to ps.id, "title" to ps.title, "game" to "Apex", "minPaymentSumInCurrency" to ps.min,
        "withdrawalAvailable" to (u.balance >= ps.min * 100), "discrete" to ps.discrete,
        "isGameNameRequired" to ps.gameNameRequired, "localizations" to mapOf("en" to ps.title,
            // the account screen's texts; its instructions open the tips of apex/account/withdrawal
            "message.withdrawal_hint" to "Game name", "message.withdrawal_server_hint" to "Save",
            "message.withdrawal_account_hint" to "Save game name", "message.withdrawal_server_account_hint" to "Save game name",
            "message.withdrawal_instruction" to "How to get ${ps.title}", "message.withdrawal_extra_instruction" to "More tips"),
        "isSecretCardEnabled" to ps.secretCard, "secretCardMode" to if (ps.secretCard) "default" else null,
        "meta" to mapOf("tipLayout" to "composed"),
    )

    private fun money(hundredths: Long) = "%d.%02d".format(hundredths / 100, hundredths % 100)

    private fun coins(amount: Double) = money(Math.round(amount * 100))

    private fun credit(u: User, amount: Long, type: Int, message: String, ps: PaySystem? = null) {
        u.balance += amount
        u.events += Event(++seq, type, true, amount, message, now(), ps)
    }

    private fun debit(u: User, amount: Long, type: Int, message: String, ps: PaySystem? = null) {
        if (u.balance < amount) throw ApiError("NOT_ENOUGH_MONEY", "Not enough coins")
        u.balance -= amount
        u.events += Event(++seq, type, false, amount, message, now(), ps)
    }

    private fun history(c: Call): Any {
        val before = c.q("before")?.toLongOrNull()
        val older = c.registered().events.filter { before == null || it.id < before }.sortedByDescending { it.id }
        val page = older.take(20)
        return mapOf("next" to if (older.size > page.size) page.last().id else null, "data" to page.map {
            mapOf("id" to it.id, "type" to it.type, "kind" to if (it.income) "INCOME" else "OUTCOME",
                "payment" to it.payment, "count" to 1, "message" to it.message, "createTime" to it.time,
                "paySystem" to it.paySystem?.let { ps -> paySystemJson(ps, c.user) })
        })
    }

    private fun useBonusCode(c: Call): Any {
        val u = c.registered()
        val code = BONUS_CODES.find { it.code.equals(c.q("code")?.trim(), true) && it.code !in u.usedCodes }
            ?: throw ApiError("BONUS_CODE_INVALID", "This code is unknown or already used")
        if (code.newUsersOnly && (u.withdrawals.isNotEmpty() || now() - u.created > 7 * DAY)) {
            throw ApiError("BONUS_CODE_NOT_NEW_USER", "This code is for new users")
        }
        u.usedCodes += code.code
        credit(u, code.amount, 20, "Bonus code ${code.code}")
        return mapOf("result" to "OK", "successMessage" to "+${money(code.amount)} coins", "balance" to u.balance,
            "hasAvailableBonus" to BONUS_CODES.any { it.code !in u.usedCodes })
    }

    private fun track(c: Call): Any {
        val device = c.q("advertising_id") ?: c.q("android_id") ?: throw ApiError("INVALID_REQUEST", "No device id")
        installs.putIfAbsent(device, c.q("ref").orEmpty())
        return emptyMap<String, Any>()
    }

    //endregion

    //region Chest and cashback

    private fun chestInfo(u: User): Map<String, Any> {
        val expense = if (now() >= u.nextFreeChest) 0L else CHEST_COST
        return mapOf("expense" to expense, "jackpotWinRate" to CHEST_JACKPOT_RATE, "jackpotPayment" to CHEST_JACKPOT,
            "nextFreeLotteryAttempt" to u.nextFreeChest, "canAttempt" to (u.balance >= expense))
    }

    private fun chestAttempt(c: Call): Any {
        val u = c.registered()
        if (now() - u.lastChest < 1000) throw ApiError("LOTTERY_TOO_FAST", "Wait a moment before the next chest")
        if (now() >= u.nextFreeChest) u.nextFreeChest = now() + DAY else debit(u, CHEST_COST, 14, "Chest")
        u.lastChest = now()
        val r = random.nextDouble()
        val (name, payment) = when {
            r < CHEST_JACKPOT_RATE -> "JACKPOT" to CHEST_JACKPOT
            r < 0.10 -> "BIG_PRIZE" to 3 * CHEST_COST
            r < 0.25 -> "MEDIUM_PRIZE" to CHEST_COST
            r < 0.55 -> "SMALL_PRIZE" to CHEST_COST / 2
            else -> "NO_PRIZE" to 0L
        }
        if (payment > 0) credit(u, payment, if (name == "JACKPOT") 15 else 14, "Chest prize")
        return mapOf("prizeData" to mapOf("name" to name, "payment" to payment), "lotteryInfoData" to chestInfo(u),
            "userBalance" to u.balance)
    }

    private fun cashbackStarted(u: User) {
        if (!u.cashbackStarted) throw ApiError("CASHBACK_IS_NOT_STARTED_EXCEPTION", "Start the cashback first")
    }

    private fun cashback(u: User) = mapOf("count" to u.cashbackCount, "totalCount" to CASHBACK_COUNT,
        "percent" to CASHBACK_PERCENT, "value" to u.cashbackValue, "valueTotal" to u.cashbackTotal)

    // A cashback task is a task of the app's offer list done after the start: the promo offer or a
    // mini-game level won; the cashback grows by its percent of the task's reward
    private fun cashbackTask(u: User, reward: Double) {
        if (!u.cashbackStarted) return
        u.cashbackCount++
        u.cashbackValue += reward * CASHBACK_PERCENT / 100
    }

    private fun takeCashback(c: Call): Any {
        val u = c.registered().also(::cashbackStarted)
        if (u.cashbackCount < CASHBACK_COUNT) {
            throw ApiError("INVALID_REQUEST", "Complete $CASHBACK_COUNT tasks to take the cashback")
        }
        credit(u, Math.round(u.cashbackValue * 100), 34, "Cashback")
        u.cashbackTotal += u.cashbackValue
        u.cashbackValue = 0.0
        u.cashbackCount = 0
        return cashback(u)
    }

    //endregion

    //region Withdrawals and black market

    private fun expire(w: Withdrawal) {
        if (w.expire != null && w.expire < now() && w.codeState != "ACTIVATED") w.codeState = "EXPIRED"
    }

    private fun withdrawalJson(w: Withdrawal, u: User): Map<String, Any?> {
        expire(w)
        return mapOf("id" to w.id, "account" to w.account, "paySystem" to paySystemJson(w.ps, u),
            "paymentInCurrency" to w.amount, "processedTime" to w.time, "origin" to w.origin, "state" to "PROCESSED",
            "giftCode" to mapOf("state" to w.codeState, "expireTime" to w.expire,
                "code" to w.code.takeIf { w.codeState == "TAKEN" || w.codeState == "ACTIVATED" }))
    }

    // The row for the withdrawal the user could ask for now: READY, or NOT_READY with its reason
    private fun pendingRow(u: User): Map<String, Any?>? {
        val ps = u.paySystem()
        if (u.balance < ps.min * 100) return null
        val noName = ps.gameNameRequired && u.gameName.isNullOrBlank()
        return mapOf("account" to u.gameName, "paySystem" to paySystemJson(ps, u), "paymentInCurrency" to amount(u, ps),
            "processedTime" to 0, "origin" to "BALANCE", "state" to if (noName) "NOT_READY" else "READY",
            "notReadyReason" to if (noName) "GAME_UID_NOT_DEFINED" else null)
    }

    private fun amount(u: User, ps: PaySystem) = if (ps.discrete) ps.min.toInt() else (u.balance / 100).toInt()

    // success=true adds the pending row on the first page
    private fun withdrawals(c: Call): Any {
        val u = c.registered()
        val before = c.q("before")?.toLongOrNull()
        val rows = listOfNotNull(pendingRow(u).takeIf { before == null && c.q("success") == "true" }) +
            u.withdrawals.filter { before == null || it.id < before }.sortedByDescending { it.id }
                .take(c.q("limit")?.toIntOrNull() ?: 50).map { withdrawalJson(it, u) }
        return mapOf("data" to rows)
    }

    private fun createWithdrawal(c: Call): Any {
        val u = c.registered()
        val ps = PAY_SYSTEMS.find { it.id == c.body.get("paySystemId")?.asLong }
            ?: throw ApiError("INVALID_REQUEST", "Unknown pay system")
        val account = c.str("account")?.trim()
        if (ps.gameNameRequired && account.isNullOrEmpty()) throw ApiError("INVALID_ACCOUNT", "Enter your game name")
        if (u.balance < ps.min * 100) throw ApiError("NOT_ENOUGH_MONEY", "Collect ${coins(ps.min)} coins first")
        val amount = amount(u, ps)
        debit(u, amount * 100L, if (ps.discrete) 10 else 1, ps.title, ps)
        u.withdrawals += giftCardOrTransfer(ps, account, amount, "BALANCE")
        return mapOf("data" to u.withdrawals.sortedByDescending { it.id }.map { withdrawalJson(it, u) })
    }

    private fun giftCardOrTransfer(ps: PaySystem, account: String?, amount: Int, origin: String): Withdrawal {
        val code = if (ps.discrete) (1..3).joinToString("-") { "%04X".format(random.nextInt(0x10000)) } else null
        return Withdrawal(++seq, ps, account, amount, now(), origin, if (code != null) "GIVEN" else "EMPTY", code,
            if (code != null) now() + 30 * DAY else null)
    }

    // take: GIVEN -> TAKEN (the code is shown); activate: TAKEN -> ACTIVATED
    private fun giftCode(c: Call, from: String, to: String): Any {
        val u = c.registered()
        val w = u.withdrawals.find { it.id == c.id() } ?: throw ApiError("INVALID_REQUEST", "No such withdrawal", 404)
        expire(w)
        if (w.codeState == from) w.codeState = to
        else if (w.codeState != to) throw ApiError("INVALID_REQUEST", "The gift code is ${w.codeState}")
        return mapOf("id" to w.id, "code" to w.code, "state" to w.codeState)
    }

    // The card is worth the pay system's minimum; the stake is the balance's whole coins up to that, the chance stake / cost
    private fun blackmarket(c: Call, paySystemId: Long?, play: Boolean): Any {
        val u = c.registered()
        val ps = PAY_SYSTEMS.find { it.id == paySystemId && it.secretCard }
            ?: throw ApiError("INVALID_REQUEST", "No secret card for this pay system")
        val stake = minOf((u.balance / 100).toDouble(), ps.min)
        val chance = stake / ps.min
        fun top(won: Boolean) = tries.filter { it.won == won }.takeLast(20).reversed().map {
            mapOf("iconUrl" to it.user.avatar, "balance" to it.stake, "cost" to it.cost, "chance" to it.stake / it.cost,
                "result" to if (it.won) "WON" else "LOSE", "createTime" to it.time)
        }
        var card: Map<String, Any?>? = mapOf("iconUrl" to "", "balance" to stake, "cost" to ps.min, "chance" to chance)
        val insufficient = chance < 0.01
        if (play) {
            if (insufficient) throw ApiError("NOT_ENOUGH_MONEY", "Not enough coins for a card")
            val t = Try(u, stake, ps.min, random.nextDouble() < chance, now())
            tries += t
            debit(u, Math.round(stake * 100), 10, "Secret card", ps)
            if (t.won) u.withdrawals += giftCardOrTransfer(ps, u.gameName, ps.min.toInt(), "SECRET_CARD")
            card = card!! + mapOf("result" to if (t.won) "WON" else "LOSE", "createTime" to t.time)
        } else if (insufficient) {
            card = null
        }
        val reply = mapOf("user" to userJson(u), "paySystem" to paySystemJson(ps, u), "secretCard" to card,
            "winners" to top(true), "losers" to top(false))
        return if (insufficient && !play) reply + exception("NOT_ENOUGH_MONEY", "Not enough coins for a card") else reply
    }

    private fun tips(c: Call): Any {
        val u = c.registered()
        val ps = u.paySystem()
        fun tip(type: String, value: String?) = mapOf("type" to type, "value" to value)
        return mapOf(
            "tips" to listOfNotNull(tip("title", ps.title), tip("subtitle", "Minimum ${coins(ps.min)} coins"),
                tip("bullet", "Collect ${coins(ps.min)} coins"),
                tip("bullet", "Enter your game name").takeIf { ps.gameNameRequired && u.gameName.isNullOrBlank() },
                tip("bullet", "Press withdraw")),
            "extraTips" to listOfNotNull(tip("title", "More tips"), tip("subtitle", "Your balance: ${money(u.balance)}"),
                tip("bullet", "Or try the secret card in the black market").takeIf { ps.secretCard }),
        )
    }

    //endregion

    //region Mini-games

    private fun mission(c: Call): Mission =
        MISSIONS.find { it.id.toLong() == c.id() } ?: throw ApiError("INVALID_REQUEST", "No such game", 404)

    private fun missionJson(m: Mission, u: User): Map<String, Any?> {
        val p = u.progress(m)
        val levels = u.levels(m)
        return mapOf("id" to m.id, "code" to m.code, "name" to m.name, "icon" to "", "resourceUrl" to "minigames/${m.code}.zip",
            "completedLevel" to p.completed, "config" to mapOf("levels" to m.levels, "extraLevels" to m.extraLevels),
            "extraLevelsEnabled" to p.extra, "doubleRewardLevels" to m.doubleRewardLevels,
            "levels" to mapOf("finished" to levels.take(p.completed), "upcoming" to levels.drop(p.completed)))
    }

    private fun sessionJson(u: User, s: GameSession, events: List<GameEvent>) = mapOf(
        "id" to s.id, "mission" to missionJson(s.mission, u), "level" to s.level, "score" to s.score, "state" to s.state,
        "reward" to s.reward, "startTime" to s.startTime, "gamesCount" to u.gamesCount, "events" to events,
        "doubleRewardToken" to s.doubleToken,
    )

    private fun weekEnd(): Long {
        val now = ZonedDateTime.now(ZoneOffset.UTC)
        return Duration.between(now, now.toLocalDate().with(TemporalAdjusters.next(DayOfWeek.MONDAY))
            .atStartOfDay(ZoneOffset.UTC)).toMillis()
    }

    private fun gamesSettings(c: Call): Any {
        val u = c.registered()
        return mapOf("gamesCountToSpecialReward" to GAMES_TO_SPECIAL, "specialReward" to SPECIAL_REWARD,
            "tournamentMinPoints" to TOURNAMENT_MIN_POINTS, "totalReward" to u.points,
            "user" to mapOf("refCode" to u.refCode, "iconUrl" to u.avatar),
            "tournament" to mapOf("timeLeft" to weekEnd(), "prize" to TOURNAMENT_PRIZE),
            "missions" to MISSIONS.map { missionJson(it, u) })
    }

    private fun gamesTop(c: Call): Any {
        val u = c.registered()
        val ranked = users.values.filter { it.points > 0 }.sortedByDescending { it.points }
        val rows = ranked.mapIndexed { i, x ->
            val reward = if (i < PLACE_SHARES.size && x.points >= TOURNAMENT_MIN_POINTS) PLACE_SHARES[i] * TOURNAMENT_PRIZE else 0.0
            mapOf("user" to mapOf("refCode" to x.refCode, "iconUrl" to x.avatar), "place" to i + 1, "rating" to x.points,
                "reward" to reward)
        }
        return mapOf("totalReward" to u.points, "user" to mapOf("refCode" to u.refCode, "iconUrl" to u.avatar),
            "timeToEndMs" to weekEnd(), "jackpot" to TOURNAMENT_PRIZE,
            "leaderboard" to mapOf("data" to rows.take(50), "userData" to rows.getOrNull(ranked.indexOf(u))),
            "rewards" to PLACE_SHARES.map { it * TOURNAMENT_PRIZE })
    }

    private fun startGame(c: Call): Any {
        val u = c.registered()
        val m = mission(c)
        val levels = u.levels(m)
        val index = u.progress(m).completed
        if (index >= levels.size) throw ApiError("INVALID_REQUEST", "All levels of ${m.name} are done")
        val s = GameSession(++seq, m, index + 1, now())
        u.game = s
        return sessionJson(u, s, listOf(GameEvent("START_LEVEL", s.level, levels[index].reward)))
    }

    private fun finishGame(c: Call): Any {
        val u = c.registered()
        val m = mission(c)
        val s = u.game?.takeIf { it.mission == m && it.state == "STARTED" }
            ?: throw ApiError("INVALID_REQUEST", "No started session of ${m.name}")
        val p = u.progress(m)
        val level = u.levels(m)[s.level - 1]
        s.score = c.body.get("score")?.asDouble ?: 0.0
        u.gamesCount++
        val events = mutableListOf<GameEvent>()
        if (s.score >= level.score) {
            s.state = "WON"
            s.reward = level.reward
            u.points += level.reward
            p.completed++
            cashbackTask(u, level.reward)
            if (s.level in m.doubleRewardLevels) s.doubleToken = UUID.randomUUID().toString()
            events += GameEvent("PASS_LEVEL", s.level, level.reward, s.score, u.gamesCount,
                p.completed < u.levels(m).size, s.doubleToken)
        } else {
            s.state = "LOSE"
            s.reward = 0.0
            events += GameEvent("FAIL_LEVEL", s.level, level.reward, s.score, u.gamesCount, true)
        }
        if (u.gamesCount % GAMES_TO_SPECIAL == 0) {
            u.points += SPECIAL_REWARD
            events += GameEvent("FREQUENCY_REWARD", reward = SPECIAL_REWARD.toDouble(), gameCount = u.gamesCount)
        }
        if (s.state == "WON" && p.completed == u.levels(m).size) {
            events += GameEvent("MISSION_FINISHED", s.level, level.reward)
        }
        return sessionJson(u, s, events)
    }

    private fun doubleReward(c: Call): Any {
        val u = c.registered()
        val m = mission(c)
        val s = u.game?.takeIf { it.mission == m && it.doubleToken != null && it.doubleToken == c.str("token") }
            ?: throw ApiError("INVALID_TOKEN", "This reward can't be doubled")
        s.doubleToken = null
        u.points += s.reward ?: 0.0
        return sessionJson(u, s, listOf(GameEvent("DOUBLE_REWARD_COMPLETED", s.level, s.reward)))
    }

    private fun extraLevels(c: Call): Any {
        val u = c.registered()
        val m = mission(c)
        val p = u.progress(m)
        if (p.extra || m.extraLevels.isEmpty() || p.completed < m.levels.size) {
            throw ApiError("INVALID_REQUEST", "No extra levels to open in ${m.name}")
        }
        p.extra = true
        return emptyMap<String, Any>()
    }

    private fun cancelGame(c: Call): Any {
        val u = c.registered()
        val m = mission(c)
        if (u.game?.takeIf { it.mission == m && it.state == "STARTED" } == null) {
            throw ApiError("INVALID_REQUEST", "No started session of ${m.name}")
        }
        u.game = null
        return emptyMap<String, Any>()
    }

    private fun gameZip(code: String): ByteArray {
        val m = MISSIONS.find { it.code == code } ?: throw ApiError("INVALID_REQUEST", "No such game", 404)
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("$code/"))
            zip.closeEntry()
            zip.putNextEntry(ZipEntry("$code/index.html"))
            zip.write(GAME_PAGE.replace("{name}", m.name).toByteArray())
            zip.closeEntry()
        }
        return out.toByteArray()
    }

    //endregion

    //region Twitch and promo

    // A stream counts as online for four hours after its owner started it
    private fun streamJson(u: User): Map<String, Any?> {
        val s = u.stream!!
        return mapOf("uid" to u.refCode, "name" to s.channelUrl.substringAfterLast('/'), "iconUrl" to u.avatar.orEmpty(),
            "twitchId" to s.twitchId, "channelUrl" to s.channelUrl,
            "state" to if (now() - s.start < 4 * 60 * 60 * 1000L) "ONLINE" else "OFFLINE")
    }

    private fun streams(c: Call): Any {
        val u = c.registered()
        val (live, offline) = users.values.filter { it !== u && it.stream != null }.map(::streamJson)
            .partition { it["state"] == "ONLINE" }
        return mapOf("live" to live, "registered" to offline,
            "userStream" to u.stream?.let { streamJson(u) })
    }

    private fun streamsTop(c: Call): Any {
        c.registered()
        return users.values.filter { it.stream != null }.sortedByDescending { it.points }.take(10).map(::streamJson)
    }

    private fun startStream(c: Call): Any {
        val u = c.registered()
        val url = c.str("channelUrl")?.trim()?.trimEnd('/')
        if (url == null || !url.startsWith("http") || url.substringAfterLast('/').isEmpty()) {
            throw ApiError("INVALID_REQUEST", "Give the channel's URL")
        }
        u.stream = Stream(url, c.str("twitchId") ?: url.substringAfterLast('/'), now())
        return streamJson(u)
    }

    private fun promoJson(c: Call, u: User): Map<String, Any?>? {
        val t = u.tracking ?: Tracking((++seq).toInt()).also { u.tracking = it }
        if (t.completed) return null
        return mapOf("id" to PROMO.id, "title" to PROMO.title, "description" to PROMO.description,
            "disclaimer" to PROMO.disclaimer, "url" to "${c.baseUrl()}offers/${t.id}/link", "iconUrl" to "",
            "paymentText" to "+${money(PROMO.payment)}", "directLink" to false, "trackingId" to t.id)
    }

    private fun tracking(c: Call): Tracking =
        c.registered().tracking?.takeIf { it.id.toLong() == c.id() } ?: throw ApiError("INVALID_REQUEST", "No such tracking", 404)

    private fun promoLink(c: Call): Any {
        val t = tracking(c)
        t.clicked = true
        return mapOf("url" to "${PROMO.landing}?click=${t.id}")
    }

    // Counts once, after the offer's link was opened: pays the offer, the referrer's share and a cashback task
    private fun completeTracking(c: Call): Any {
        val u = c.user
        val t = tracking(c)
        if (!t.clicked || t.completed) return mapOf("success" to false)
        t.completed = true
        credit(u, PROMO.payment, 2, PROMO.title)
        u.referrer?.let { credit(it, PROMO.payment * REFERRER_PERCENT / 100, 5, "Your friend completed an offer") }
        cashbackTask(u, PROMO.payment / 100.0)
        return mapOf("success" to true)
    }

    //endregion
}
