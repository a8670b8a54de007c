// Stand-in for the Pati app's backend API (the server behind ApiClient's Retrofit services): a small
// HTTP server on loopback that keeps its state in memory, seeded from stubs/backend/data/*.json.
package pati.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

/**
 * Start it with [start] (port 0 picks a free one) and point the app at [url], e.g.
 * `System.setProperty("pati.api.url", BackendServer.start(0))`. Phone sign-in takes the code that
 * /login/vc sent ([sentCode] tells a test what it was), and finds or makes the user of that phone.
 * Every answer is the app's wrapper {code, message, data, more}; code 200 is success.
 */
object BackendServer {

    private val gson = Gson()
    private var server: HttpServer? = null
    private lateinit var state: State

    /** The base URL of the running server, ending in "/", or null when it is stopped. */
    val url: String?
        get() = server?.let { "http://127.0.0.1:${it.address.port}/" }

    /** Starts the server on loopback with a fresh state read from [dataDir]; returns its URL. */
    @Synchronized
    fun start(port: Int = 0, dataDir: File = File("stubs/backend/data")): String {
        stop()
        state = State(dataDir)
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        s.start()
        server = s
        return url!!
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The last code /login/vc sent to [phone], as the SMS would have shown it. */
    fun sentCode(phone: String): String? = state.codes[phone]?.first

    /** The stats logs received so far (/stats/log's data field, a StatsLogBean in JSON), oldest first. */
    fun statsLogs(): List<String> = synchronized(state) { state.statsLogs.toList() }

    private class Fail(val code: Int, message: String) : Exception(message)

    private class Request(val path: String, val params: Map<String, List<String>>, val token: String?) {
        fun str(name: String): String? = params[name]?.firstOrNull()
        fun long(name: String): Long? = str(name)?.toLongOrNull()
        fun int(name: String): Int? = str(name)?.toIntOrNull()
        fun longs(name: String): List<Long> =
            params[name].orEmpty().flatMap { it.split(',') }.mapNotNull { it.trim().toLongOrNull() }
    }

    private fun handle(exchange: HttpExchange) {
        val params = LinkedHashMap<String, MutableList<String>>()
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        for (part in listOfNotNull(exchange.requestURI.rawQuery, body.takeIf { it.isNotEmpty() })) {
            for (pair in part.split('&').filter { it.isNotEmpty() }) {
                val k = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
                val v = URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
                params.getOrPut(k) { mutableListOf() }.add(v)
            }
        }
        val path = "/" + exchange.requestURI.path.trim().trim('/')
        val request = Request(path, params, exchange.requestHeaders.getFirst("token"))
        val answer = JsonObject()
        try {
            val (data, more) = synchronized(state) { state.answer(request) }
            answer.addProperty("code", 200)
            answer.addProperty("message", "ok")
            answer.add("data", data)
            more?.let { answer.addProperty("more", it) }
        } catch (e: Fail) {
            answer.addProperty("code", e.code)
            answer.addProperty("message", e.message)
        }
        val bytes = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private class State(private val dir: File) {
        private fun read(name: String): JsonElement = JsonParser.parseString(File(dir, name).readText())

        val config = read("config.json").asJsonObject
        val users = read("users.json").asJsonArray.map { it.asJsonObject }.toMutableList()
        val rooms = read("rooms.json").asJsonArray
        val games = read("games.json").asJsonArray
        val products = read("products.json").asJsonArray
        val tasks = read("tasks.json").asJsonArray.map { it.asJsonObject }
        val lottery = read("boxes.json").asJsonObject
        val notices = read("notices.json").asJsonArray

        /** phone -> (code, time sent) */
        val codes = HashMap<String, Pair<String, Long>>()
        val statsLogs = mutableListOf<String>()
        val tokens = HashMap<String, Long>()
        /** follow records: (rid, from uid, to uid), rid growing */
        val follows = mutableListOf<Triple<Long, Long, Long>>()
        /** uid -> missionId -> status (0 unfinished, 1 finished not claimed, 2 claimed) */
        val taskStates = HashMap<Long, HashMap<Long, Int>>()
        /** uid -> lucks gathered from boxes */
        val lucks = HashMap<Long, Int>()
        /** (uid, box id) of the free draws taken */
        val freeUsed = HashSet<Pair<Long, Long>>()
        var draws = 0
        /** uid -> (plat, identifier) of the push registration */
        val pushIds = HashMap<Long, Pair<String, String>>()

        // -- state for issue 11 --

        // -- state for issue 12 --
        /** The official accounts whose IM conversations carry notices (system, anonymous friend, live starts, wishing well). */
        val noticeAccounts = read("notice_accounts.json").asJsonArray.map { it.asJsonObject }
        /** Chat groups: id, name, owner, members (uids, oldest first). */
        val groups = read("groups.json").asJsonArray.map { it.asJsonObject }
        /** The homeland props that system notices give, by key; uid -> keys received. */
        val giveProps = read("give_props.json").asJsonArray.map { it.asJsonObject }
        val propsReceived = HashMap<Long, MutableSet<String>>()

        /** A group as the app's ChatGroupBean reads it, seen by [viewer]: owner, first members, the most common gender and age band. */
        fun groupInfo(g: JsonObject, viewer: Long): JsonObject {
            val members = g.getAsJsonArray("members").map { profile(user(it.asLong), null) }
            fun common(key: (JsonObject) -> Any) = members.groupBy(key).maxByOrNull { it.value.size }!!.let { it.key to it.value.size * 100 / members.size }
            val (gender, genderRatio) = common { it["gender"]?.asInt ?: 0 }
            val (band, bandRatio) = common { (it["age"]?.asInt ?: 0) / 5 * 5 }
            fun pick(p: JsonObject, vararg keys: String) = JsonObject().apply { keys.forEach { k -> add(k, p[k]) } }
            return JsonObject().apply {
                add("id", g["id"]); add("name", g["name"])
                addProperty("joined", members.any { it["uid"].asLong == viewer })
                addProperty("userCount", members.size)
                addProperty("moreGender", gender as Int); addProperty("genderRatio", genderRatio)
                addProperty("moreAgeRegion", "$band-${band as Int + 4}"); addProperty("ageRegionRatio", bandRatio)
                add("owner", pick(profile(user(g["owner"].asLong), null), "uid", "bg", "icon", "name"))
                add("topMembers", JsonArray().apply { members.take(4).forEach { add(pick(it, "uid", "bg", "icon", "name", "age", "gender").apply { addProperty("newly", false) }) } })
            }
        }

        // -- state for issue 13 --

        // -- state for issue 15 --

        // -- state for issue 16 --

        // -- state for issue 17 --

        // -- state for issue 19 --

        // -- state for issue 21 --

        // -- state for issue 22 --

        // -- state for issue 23 --

        // -- state for issue 25 --

        init {
            for (u in users) for (to in u.getAsJsonArray("following") ?: JsonArray()) {
                follows += Triple(follows.size + 1L, u["uid"].asLong, to.asLong)
            }
        }

        fun user(uid: Long) = users.firstOrNull { it["uid"].asLong == uid } ?: throw Fail(100004, "No such user")

        fun me(r: Request): JsonObject =
            r.token?.let { tokens[it] }?.let { user(it) } ?: throw Fail(100001, "Please sign in")

        private fun isFollowing(from: Long, to: Long) = follows.any { it.second == from && it.third == to }

        /** The user as the app's User model reads it, seen by [viewer]. */
        /** A room as the app reads it: with its creator's profile. */
        fun withCreator(room: JsonObject) = room.deepCopy().apply { add("creatorInfo", profile(user(room["creator"].asLong), null)) }

        fun profile(u: JsonObject, viewer: Long?): JsonObject {
            val uid = u["uid"].asLong
            val p = u.deepCopy()
            p.remove("phone"); p.remove("following"); p.remove("deposit")
            if (!p.has("bg")) p.addProperty("bg", "")
            p.addProperty("focusCount", follows.count { it.second == uid })
            p.addProperty("fansCount", follows.count { it.third == uid })
            if (viewer != null && viewer != uid) {
                val a = isFollowing(viewer, uid)
                val b = isFollowing(uid, viewer)
                p.addProperty("followed", a)
                p.addProperty("friend", if (a && b) 3 else if (a) 1 else if (b) 2 else 0)
            }
            return p
        }

        fun taskState(uid: Long) = taskStates.getOrPut(uid) {
            tasks.associateTo(HashMap()) { t -> t["id"].asLong to if (t["finishNum"].asInt >= t["num"].asInt) 1 else 0 }
        }

        fun deposit(u: JsonObject) = u["deposit"]?.asInt ?: 0

        fun addDeposit(u: JsonObject, amount: Int) = u.addProperty("deposit", deposit(u) + amount)

        fun relationList(r: Request, fans: Boolean): Pair<JsonElement, Boolean> {
            val uid = me(r)["uid"].asLong
            val rid = r.long("rid")?.takeIf { it > 0 } ?: Long.MAX_VALUE
            val limit = r.int("limit") ?: 50
            val all = follows.filter { if (fans) it.third == uid else it.second == uid }
                .filter { it.first < rid }.sortedByDescending { it.first }
            val page = all.take(limit).map { (recordId, from, to) ->
                val other = profile(user(if (fans) from else to), uid)
                JsonObject().apply {
                    for (k in listOf("uid", "name", "icon", "desc", "gender", "age", "friend")) other[k]?.let { add(k, it) }
                    addProperty("bg", other["bgColor"]?.asString ?: "")
                    addProperty("rid", recordId)
                    addProperty("newly", false)
                    if (fans) addProperty("newFans", false)
                }
            }
            return JsonArray().apply { page.forEach { add(it) } } to (all.size > limit)
        }

        fun answer(r: Request): Pair<JsonElement, Boolean?> = when (r.path) {
            "/sys/config" -> config["sysConfig"] to null
            "/public/app/start" -> JsonNull.INSTANCE to null
            "/app/upgrade/check" -> config["upgrade"] to null
            "/sys/getQQGroup" -> config["qqGroup"] to null
            "/sys/popupList" -> notices to null
            "/sys/getGameEntrance" -> games to null
            "/room/list/v2" -> JsonArray().apply { rooms.forEach { add(it.asJsonObject["roomId"]) } } to null
            "/room/info" -> (rooms.map { it.asJsonObject }.firstOrNull { it["roomId"].asLong == r.long("roomId") }
                ?.let { withCreator(it) } ?: throw Fail(100020, "This room no longer exists")) to null
            "/room/list/v3" -> JsonObject().apply {
                add("recs", JsonArray())
                add("normals", JsonArray().apply { rooms.forEach { add(it.asJsonObject["roomId"]) } })
            } to null
            "/room/infos" -> JsonArray().apply {
                r.longs("roomIds").forEach { id -> rooms.firstOrNull { it.asJsonObject["roomId"].asLong == id }?.let { add(withCreator(it.asJsonObject)) } }
            } to null
            "/sys/rc/token" -> JsonPrimitive("${me(r)["uid"].asLong}:${r.token}") to null
            "/login/vc" -> {
                val phone = r.str("phone")?.takeIf { it.matches(Regex("1\\d{10}")) } ?: throw Fail(100016, "Invalid phone number")
                val last = codes[phone]
                if (last != null && System.currentTimeMillis() - last.second < 60_000) throw Fail(100017, "Sent too often")
                codes[phone] = (100000 + (Math.random() * 900000).toInt()).toString() to System.currentTimeMillis()
                JsonNull.INSTANCE to null
            }
            "/login/unionLogin" -> {
                if (r.str("platformType") != "qmnl") throw Fail(100018, "Only phone sign-in is available here")
                val json = JsonParser.parseString(r.str("jsonParam") ?: "{}").asJsonObject
                val phone = json["phone"]?.asString ?: throw Fail(100016, "Invalid phone number")
                if (json["vc"]?.asString != codes[phone]?.first) throw Fail(100019, "Wrong verification code")
                codes.remove(phone)
                val u = users.firstOrNull { it["phone"]?.asString == phone } ?: JsonObject().also {
                    it.addProperty("uid", (users.maxOfOrNull { u -> u["uid"].asLong } ?: 10000L) + 1)
                    it.addProperty("phone", phone)
                    it.addProperty("name", "")
                    it.addProperty("initStatus", 0)
                    it.addProperty("deposit", config["newUserDeposit"]?.asInt ?: 0)
                    users += it
                }
                val token = UUID.randomUUID().toString()
                tokens[token] = u["uid"].asLong
                profile(u, null).apply {
                    addProperty("token", token)
                    addProperty("tokenExpiredTs", System.currentTimeMillis() + 30L * 24 * 3600 * 1000)
                    addProperty("refreshToken", UUID.randomUUID().toString())
                } to null
            }
            "/user/profile/my" -> me(r).let { profile(it, null) } to null
            "/user/profile/detail" -> profile(user(r.long("uid") ?: throw Fail(100004, "No such user")), r.token?.let { tokens[it] }) to null
            "/user/profile/edit" -> {
                val u = me(r)
                for (k in listOf("name", "desc", "province", "city")) r.str(k)?.let { u.addProperty(k, it) }
                for (k in listOf("gender", "initStatus")) r.int(k)?.let { u.addProperty(k, it) }
                r.long("birth")?.let { u.addProperty("birth", it) }
                profile(u, null) to null
            }
            "/user/name/check/v1" -> {
                // A name that another user holds is refused with a free alternative to take instead.
                val name = r.str("name") ?: ""
                val taken = { n: String -> users.any { it["name"]?.asString == n && it !== r.token?.let { t -> tokens[t] }?.let { id -> user(id) } } }
                (if (taken(name)) JsonPrimitive(generateSequence(1) { it + 1 }.map { "$name$it" }.first { !taken(it) }) else JsonNull.INSTANCE) to null
            }
            "/user/simple/list" -> JsonArray().apply {
                r.longs("uids").mapNotNull { id -> (users + noticeAccounts).firstOrNull { it["uid"].asLong == id } }.forEach { add(profile(it, null)) }
            } to null
            "/relation/follow" -> {
                val from = me(r)["uid"].asLong
                val to = user(r.long("fUid") ?: throw Fail(100004, "No such user"))["uid"].asLong
                if (to == from) throw Fail(100021, "You can't follow yourself")
                if (!isFollowing(from, to)) follows += Triple((follows.maxOfOrNull { it.first } ?: 0L) + 1, from, to)
                JsonNull.INSTANCE to null
            }
            "/relation/unFollow" -> {
                val from = me(r)["uid"].asLong
                follows.removeAll { it.second == from && it.third == r.long("fUid") }
                JsonNull.INSTANCE to null
            }
            "/relation/followed/list" -> relationList(r, fans = false)
            "/relation/fans/list" -> relationList(r, fans = true)
            "/mission/list" -> {
                val states = taskState(me(r)["uid"].asLong)
                val day = JsonArray()
                val week = JsonArray()
                for (t in tasks) {
                    val item = t.deepCopy().apply { addProperty("status", states[t["id"].asLong]) }
                    (if (t["period"].asString == "WEEK") week else day).add(item)
                }
                JsonObject().apply {
                    addProperty("dayTotal", day.size())
                    addProperty("dayFinish", day.count { it.asJsonObject["status"].asInt > 0 })
                    addProperty("dayReceive", day.all { it.asJsonObject["status"].asInt == 2 })
                    add("dayList", day)
                    add("weekList", week)
                } to null
            }
            "/mission/claim/v1" -> {
                val u = me(r)
                val id = r.long("missionId")
                val task = tasks.firstOrNull { it["id"].asLong == id } ?: throw Fail(100030, "No such task")
                val states = taskState(u["uid"].asLong)
                when (states[id]) {
                    0 -> throw Fail(100031, "This task is not finished yet")
                    2 -> throw Fail(100032, "Already claimed")
                }
                states[id!!] = 2
                addDeposit(u, task["golds"].asInt)
                JsonObject().apply { addProperty("golds", task["golds"].asInt); addProperty("deposit", deposit(u)) } to null
            }
            "/urge/task/tips" -> {
                val u = me(r)
                val states = taskState(u["uid"].asLong)
                JsonObject().apply {
                    addProperty("notClaimMissions", states.values.count { it == 1 })
                    addProperty("finishedMissions", states.values.count { it > 0 })
                    addProperty("freeDrawLotteryCount", boxes(u["uid"].asLong).count { it["free"].asInt > 0 && it["freeStatus"].asInt == 0 })
                } to null
            }
            "/urge/account" -> me(r).let { u ->
                JsonObject().apply {
                    addProperty("uid", u["uid"].asLong)
                    addProperty("deposit", deposit(u))
                }
            } to null
            "/pay/product/list" -> products to null
            "/lottery/page" -> {
                val uid = me(r)["uid"].asLong
                JsonObject().apply {
                    add("reduceScenePrice", lottery["reduceScenePrice"])
                    addProperty("lucks", lucks[uid] ?: 0)
                    add("maxLucks", lottery["maxLucks"])
                    add("list", JsonArray().apply { boxes(uid).forEach { add(it) } })
                } to null
            }
            "/lottery/draw" -> {
                val u = me(r)
                val uid = u["uid"].asLong
                val box = boxes(uid).firstOrNull { it["id"].asLong == r.long("lotteryId") } ?: throw Fail(400205, "This box is gone")
                val free = r.int("free") == 1 && box["free"].asInt > 0 && box["freeStatus"].asInt == 0
                if (free) {
                    freeUsed += uid to box["id"].asLong
                    box.addProperty("freeStatus", 1)
                } else {
                    val cost = box["cost"].asInt
                    if (deposit(u) < cost) throw Fail(400202, "Not enough coins")
                    addDeposit(u, -cost)
                }
                val awards = box.getAsJsonArray("awards")
                val award = awards[draws++ % awards.size()].asJsonObject
                if (award["type"].asString == "GOLD") addDeposit(u, award["num"].asInt)
                lucks[uid] = minOf((lucks[uid] ?: 0) + award["lucks"].asInt, lottery["maxLucks"].asInt)
                box.apply { add("awards", JsonArray().apply { add(award) }) } to null
            }
            "/user/push/reg" -> {
                pushIds[me(r)["uid"].asLong] = (r.str("plat") ?: "") to (r.str("identifier") ?: throw Fail(400, "No identifier"))
                JsonNull.INSTANCE to null
            }
            "/user/push/unReg" -> {
                pushIds.remove(me(r)["uid"].asLong)
                JsonNull.INSTANCE to null
            }
            "/stats/log" -> {
                statsLogs += r.str("data") ?: throw Fail(400, "No data")
                JsonNull.INSTANCE to null
            }
            // -- issue 11: home: party page, matching, pop-ups --

            // -- issue 12: friends, contacts, search, impressions, notices (14) --
            "/user/searchByIdOrName" -> {
                val viewer = me(r)["uid"].asLong
                val q = r.str("userIdOrName")?.trim().orEmpty()
                if (q.isEmpty()) throw Fail(100040, "Enter an id or a name")
                JsonArray().apply {
                    users.filter { it["uid"].asLong != viewer }.filter { it["uid"].asString == q || it["name"]?.asString?.contains(q, ignoreCase = true) == true }
                        .forEach { add(profile(it, viewer)) }
                } to null
            }
            "/group/feed" -> me(r)["uid"].asLong.let { uid ->
                JsonArray().apply { groups.take(r.int("size") ?: 20).forEach { add(groupInfo(it, uid)) } }
            } to null
            "/home/give/prop/receive" -> {
                // The props a system notice gives, claimed once per user by the notice's key.
                val uid = me(r)["uid"].asLong
                val gift = giveProps.firstOrNull { it["key"].asString == r.str("key") } ?: throw Fail(40002, "No such gift")
                if (!propsReceived.getOrPut(uid) { mutableSetOf() }.add(gift["key"].asString)) throw Fail(40001, "Already received")
                gift["props"] to null
            }
            "/group/joined/list" -> {
                val uid = me(r)["uid"].asLong
                val size = r.int("size") ?: 20
                val joined = groups.map { groupInfo(it, uid) }.filter { it["joined"].asBoolean }
                JsonArray().apply { joined.drop(((r.int("page") ?: 1) - 1) * size).take(size).forEach { add(it) } } to null
            }

            // -- issue 13: chat, groups, reports, sharing (20) --

            // -- issue 15: rewards: tasks, boxes, wishing well, reward videos --

            // -- issue 16: room creation, wallet and payment (18) --

            // -- issue 17: the Unity room --

            // -- issue 19: settings and teenager mode --

            // -- issue 21: web pages, uploads, downloads --

            // -- issue 22: push, update --

            // -- issue 23: moments and topics --

            // -- issue 25: expired login --

            else -> throw Fail(404, "No such endpoint: ${r.path}")
        }

        /** The boxes as [uid] sees them: freeStatus 1 once the user took the box's free draw. */
        private fun boxes(uid: Long) = lottery.getAsJsonArray("boxes").map { b ->
            b.asJsonObject.deepCopy().apply { if (uid to this["id"].asLong in freeUsed) addProperty("freeStatus", 1) }
        }
    }
}
