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
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        // the seed data names this server's own files (the placeholder images) as {backend}/...
        state = State(dataDir, "http://127.0.0.1:${s.address.port}/")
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

    /** Billing reports order [tradeNo] paid (as the payment service tells the backend): its check then credits it. */
    fun orderPaid(tradeNo: String) = synchronized(state) { state.orders[tradeNo]?.addProperty("status", "SUCCESS") }

    /** The stats logs received so far (/stats/log's data field, a StatsLogBean in JSON), oldest first. */
    fun statsLogs(): List<String> = synchronized(state) { state.statsLogs.toList() }

    /** Makes [token] expire now: the next request that needs a signed-in user is refused with 100001. */
    fun expireToken(token: String) = synchronized(state) { state.tokenExpiry[token] = 0L }
    /** The room backstage reports received, (roomId, type, uid), and the orders placed (trade number to product id). */
    fun roomBackstage(): List<Triple<Long, Int, Long>> = synchronized(state) { state.roomBackstage.toList() }
    fun placedOrders(): Map<String, Long> = synchronized(state) { state.orders.mapValues { it.value["productId"].asLong } }

    /** The push id that [uid] registered (/user/push/reg), or null. */
    fun pushId(uid: Long): String? = synchronized(state) { state.pushIds[uid]?.second }

    /**
     * Makes the version check report an update (upgradeType 1 forced, 2 recommended) whose package
     * this server serves under download/; the sys config carries it from now on.
     */
    fun offerUpdate(force: Boolean) = synchronized(state) {
        state.apk = ByteArray(256 * 1024) { (it % 251).toByte() }
        state.config["sysConfig"].asJsonObject.add("appUpdateInfo", JsonObject().apply {
            addProperty("targetVersion", "3.0.0")
            addProperty("upgradeType", if (force) 1 else 2)
            addProperty("updateDesc", "Faster rooms and a new wishing well.")
            add("downloadUrlMap", JsonObject().apply { addProperty("qmnl", "${url}download/pati-3.0.0.apk") })
        })
    }

    /** The paths asked so far, oldest first. */
    fun requests(): List<String> = synchronized(state) { state.requests.toList() }

    private class Fail(val code: Int, message: String) : Exception(message)

    /** The feedback received so far (uid, question, contact, images), oldest first. */
    fun feedbacks(): List<JsonObject> = synchronized(state) { state.feedbacks.map { it.deepCopy() } }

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
        val apk = synchronized(state) { state.apk }
        // The offered update's package, and the seed's placeholder images (data/images) as the image service serves them (its resize query left aside).
        val file = when {
            path.startsWith("/download/") && apk != null -> "application/vnd.android.package-archive" to apk
            path.startsWith("/images/") && File(state.dir, path).isFile -> "image/png" to File(state.dir, path).readBytes()
            else -> null
        }
        if (file != null) {
            exchange.responseHeaders.add("Content-Type", file.first)
            exchange.sendResponseHeaders(200, file.second.size.toLong())
            exchange.responseBody.write(file.second)
            return
        }
        val request = Request(path, params, exchange.requestHeaders.getFirst("token"))
        synchronized(state) { state.requests += path }
        val answer = JsonObject()
        try {
            val (data, more) = synchronized(state) { state.answer(request) }
            answer.addProperty("code", 200)
            answer.addProperty("message", "ok")
            answer.add("data", data)
            more?.let { answer.addProperty("more", it) }
            // The area lists are static files of another service, read without the wrapper: their fields stand at the top too.
            if (path.startsWith("/areas/")) data.asJsonObject.entrySet().forEach { (k, v) -> answer.add(k, v) }
        } catch (e: Fail) {
            answer.addProperty("code", e.code)
            answer.addProperty("message", e.message)
        }
        // The OSS SDK reads STS credentials as they stand, without the app's wrapper.
        val bytes = gson.toJson(if (path == "/sts/credit") answer["data"] ?: answer else answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private class State(val dir: File, private val base: String) {
        private fun read(name: String): JsonElement = JsonParser.parseString(File(dir, name).readText().replace("{backend}/", base))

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

        val home = read("home.json").asJsonObject
        /** uid -> the room that the user entered last (seeded with the friends at play) */
        val roomOf = home.getAsJsonObject("playing").entrySet().associateTo(HashMap()) { it.key.toLong() to it.value.asLong }
        /** uid -> (sign-in days claimed this week, day of the last claim) */
        val signIns = HashMap<Long, Pair<MutableSet<Int>, Long>>()
        /** uid -> friends that the user invited whose reward is not claimed yet */
        val invitedFriends = home.getAsJsonObject("invitedFriends").entrySet().associateTo(HashMap()) { it.key.toLong() to it.value.asInt }

        fun room(id: Long?) = rooms.map { it.asJsonObject }.firstOrNull { it["roomId"].asLong == id }

        fun today() = java.time.LocalDate.now().toEpochDay()

        /** The week's sign-in as [uid] sees it: signDays is today's day, status 3 once today is claimed. */
        fun signIn(uid: Long): JsonObject {
            val (claimed, last) = signIns.getOrPut(uid) { mutableSetOf<Int>() to -1L }
            val signedToday = last == today()
            return home.getAsJsonObject("signIn").deepCopy().apply {
                addProperty("signDays", minOf(7, claimed.size + if (signedToday) 0 else 1))
                addProperty("status", if (signedToday) 3 else 0)
                getAsJsonArray("rule").forEach { it.asJsonObject.addProperty("status", if (it.asJsonObject["days"].asInt in claimed) 3 else 0) }
            }
        }

        /** Claims today's sign-in of [uid] for the day that extParams names; answers the award. */
        fun claimSignIn(u: JsonObject, extParams: String?): JsonObject {
            val uid = u["uid"].asLong
            val sign = signIn(uid)
            if (sign["status"].asInt == 3) throw Fail(100041, "Already signed in today")
            val day = extParams?.let { JsonParser.parseString(it).asJsonObject["signDays"]?.asInt }
            if (day != sign["signDays"].asInt) throw Fail(100042, "This day can't be signed in today")
            val rule = sign.getAsJsonArray("rule").map { it.asJsonObject }.first { it["days"].asInt == day }
            signIns[uid] = signIns.getValue(uid).first.apply { add(day) } to today()
            addDeposit(u, rule["golds"].asInt)
            return rule.deepCopy().apply { addProperty("num", 1); addProperty("uid", uid); remove("status") }
        }

        /** The official accounts whose IM conversations carry notices (system, anonymous friend, live starts, wishing well). */
        val noticeAccounts = read("notice_accounts.json").asJsonArray.map { it.asJsonObject }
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
                add("topMembers", JsonArray().apply { members.take(4).forEach { add(groupMember(it["uid"].asLong)) } })
            }
        }
        val requests = mutableListOf<String>()

        /** groups: id, name, owner uid, members' uids (owner first), the uids that the owner kicked out for good */
        val groups = read("groups.json").asJsonArray.map { it.asJsonObject }

        fun group(id: Long?) = groups.firstOrNull { it["id"].asLong == id } ?: throw Fail(100040, "No such group")

        fun groupMember(uid: Long) = profile(user(uid), null).let { p ->
            JsonObject().apply {
                for (k in listOf("uid", "icon", "name", "bg", "age", "gender")) add(k, p[k])
                addProperty("newly", false)
            }
        }

        val rewardVideo = read("reward_video.json").asJsonObject
        val wishAwards = read("wish_awards.json").asJsonArray.map { it.asJsonObject }
        /** reward video records: id -> (uid, entrance, used) */
        val videoRecords = HashMap<Long, Triple<Long, Int, Boolean>>()
        /** uid -> home reward videos paid today */
        val videoViews = HashMap<Long, Int>()
        /** uid -> (wished award id, time of the wish), seeded from users.json's wish; the users whose wish award was claimed */
        val wishes = users.filter { it.has("wish") }.associateTo(HashMap()) { it["uid"].asLong to (it["wish"].asJsonObject["id"].asInt to it["wish"].asJsonObject["time"].asLong) }
        val wishClaimed = HashSet<Long>()
        /** uid -> the keys of the wish awards the user owns (users.json's awards) */
        val owned = users.associateTo(HashMap()) { u -> u["uid"].asLong to (u.getAsJsonArray("awards")?.map { it.asString }?.toMutableSet() ?: mutableSetOf()) }
        fun owns(uid: Long, award: JsonObject) = award["key"].asString in owned[uid].orEmpty()

        /** Claims the award of [u]'s wish, from the day after it: the award, or its price in gold when [u] owns it already. */
        fun claimWish(u: JsonObject): JsonObject {
            val uid = u["uid"].asLong
            val wish = wishes[uid]?.takeIf { !isSameDay(it.second) } ?: throw Fail(400403, "No wish award to claim yet")
            if (uid in wishClaimed) throw Fail(400404, "The wish award is claimed")
            wishClaimed += uid
            val award = wishAwards.first { it["id"].asInt == wish.first }
            val golds = if (owned.getOrPut(uid) { mutableSetOf() }.add(award["key"].asString)) 0 else award["price"].asInt
            addDeposit(u, golds)
            return JsonObject().apply {
                addProperty("golds", golds); addProperty("num", 1); addProperty("uid", uid); add("wishKey", award["key"]); add("key", award["key"])
                add("name", award["name"]); addProperty("type", if (golds > 0) "GOLD" else "MATERIAL"); add("icon", award["image"]); add("level", award["level"])
            }
        }
        /** (uid, box id) of the video draws taken */
        val adUsed = HashSet<Pair<Long, Long>>()

        val createRoom = read("create_room.json").asJsonObject

        /** A new room of [uid] named [name] (refused when it holds a refused word), kept in [rooms] so the party list shows it. */
        fun newRoom(uid: Long, name: String, gameId: Int, fill: JsonObject.() -> Unit): JsonObject {
            if (createRoom.getAsJsonArray("refusedWords").any { name.contains(it.asString, ignoreCase = true) }) {
                throw Fail(100010, "The room name contains a word that isn't allowed")
            }
            val id = rooms.maxOf { it.asJsonObject["roomId"].asLong } + 1
            val room = JsonObject().apply {
                addProperty("roomId", id); addProperty("realRoomId", id); addProperty("name", name)
                addProperty("bgColor", "#F4A261"); addProperty("userCount", 1); addProperty("likeCount", 0)
                addProperty("createTime", System.currentTimeMillis()); addProperty("creator", uid)
                addProperty("gameId", gameId); addProperty("friendCount", 0); addProperty("homeId", 0)
                fill()
            }
            rooms.add(room)
            return withCreator(room)
        }
        val wallet = read("wallet.json").asJsonObject
        /** tradeNo -> order (uid, productId, golds, price, time, status NOTPAY / SUCCESS / DELIVERED) */
        val orders = LinkedHashMap<String, JsonObject>()
        /** uid -> how many wallet videos were watched, and when the next may be */
        val walletVideos = HashMap<Long, Pair<Int, Long>>()

        /** What [uid] paid since [from] (ms). */
        fun recharged(uid: Long, from: Long) = orders.values.filter {
            it["uid"].asLong == uid && it["status"].asString != "NOTPAY" && it["time"].asLong >= from
        }.sumOf { it["price"].asLong }

        fun startOf(field: Int) = java.util.Calendar.getInstance().apply {
            if (field == java.util.Calendar.MONTH) set(java.util.Calendar.DAY_OF_MONTH, 1)
            set(java.util.Calendar.HOUR_OF_DAY, 0); set(java.util.Calendar.MINUTE, 0); set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
        }.timeInMillis

        /** The account's recharge quota: what was paid today and this month, and the limits. */
        fun addQuota(account: JsonObject, uid: Long) = account.apply {
            addProperty("dayRecharge", recharged(uid, startOf(java.util.Calendar.DATE)))
            add("dayMaxRecharge", wallet["dayMaxRecharge"])
            addProperty("monthRecharge", recharged(uid, startOf(java.util.Calendar.MONTH)))
            add("monthMaxRecharge", wallet["monthMaxRecharge"])
        }

        /** The wallet's next video job of [uid] (WalletVideo: golds, ms until it may be watched, order). */
        fun walletVideo(uid: Long): JsonObject {
            val (watched, nextAt) = walletVideos[uid] ?: (0 to 0L)
            val jobs = wallet.getAsJsonArray("videoJobs")
            val job = jobs[minOf(watched, jobs.size() - 1)].asJsonObject
            return JsonObject().apply {
                add("golds", job["golds"])
                addProperty("nextTimeSec", maxOf(0L, nextAt - System.currentTimeMillis()))
                addProperty("order", watched + 1)
            }
        }

        /** [u] watched the wallet's video to its end: its golds are credited (NextWalletVideo: golds, the next job). */
        fun walletVideoWatched(u: JsonObject): JsonObject {
            val uid = u["uid"].asLong
            val golds = walletVideo(uid)["golds"].asInt
            addDeposit(u, golds)
            val watched = (walletVideos[uid]?.first ?: 0) + 1
            val jobs = wallet.getAsJsonArray("videoJobs")
            walletVideos[uid] = watched to System.currentTimeMillis() + jobs[minOf(watched, jobs.size() - 1)].asJsonObject["waitMs"].asLong
            return JsonObject().apply { addProperty("golds", golds); add("urgeVideoWallet", walletVideo(uid)) }
        }

        /** (roomId, type, uid) of each room backstage report: type 0 the owner's room went to the background, 1 closed */
        val roomBackstage = mutableListOf<Triple<Long, Int, Long>>()

        val areas = read("areas.json").asJsonObject
        val feedbacks = mutableListOf<JsonObject>()
        /** uid -> the real name certified */
        val certified = HashMap<Long, String>()
        /** uid -> certification attempts left */
        val verifyLeft = HashMap<Long, Int>()
        /** uid -> teenager mode password; teenagerOn: the users with the mode on */
        val teenagerPasswords = HashMap<Long, String>()
        val teenagerOn = HashSet<Long>()

        /** the update package that offerUpdate put up for download */
        var apk: ByteArray? = null

        /** token -> when it expires (the tokenExpiredTs handed out at sign-in) */
        val tokenExpiry = HashMap<String, Long>()

        // -- home pop-ups --
        /** the award of the day's video box (home's task percentage), and uid -> the day it was opened */
        val dayJob = read("day_job.json").asJsonObject
        val dayJobTaken = HashMap<Long, Long>()

        /** The day's video box of [u]: once a day, when all the day's tasks are finished. */
        fun dayVideoJob(u: JsonObject): JsonObject {
            val uid = u["uid"].asLong
            val states = taskState(uid)
            if (tasks.any { it["period"].asString != "WEEK" && states[it["id"].asLong] == 0 }) throw Fail(100035, "Finish the day's tasks first")
            if (dayJobTaken[uid] == today()) throw Fail(100036, "Today's box is opened")
            dayJobTaken[uid] = today()
            return JsonObject().apply { addProperty("success", true); add("urgeVideoDayJobAward", dayJob["award"]) }
        }

        /** The version check: an update that offerUpdate put up is to be taken, with the config's golds for it. */
        fun upgradeCheck() = config["upgrade"].asJsonObject.deepCopy().apply {
            if (apk != null) { addProperty("needUpgrade", true); addProperty("apkUrl", "${BackendServer.url}download/pati-3.0.0.apk") }
        }

        // -- moments and topics --
        /** the moment feed: topics.json, and moments.json's moments, comments, likes (momentId to uid) and notices */
        val topics = read("topics.json").asJsonArray.map { it.asJsonObject }
        private val feed = read("moments.json").asJsonObject
        val moments = feed.getAsJsonArray("moments").map { it.asJsonObject }.toMutableList()
        val comments = feed.getAsJsonArray("comments").map { it.asJsonObject }.toMutableList()
        val likes = feed.getAsJsonArray("likes").map { it.asJsonObject["momentId"].asLong to it.asJsonObject["uid"].asLong }.toMutableSet()
        /** the feed's notices (a like, type 1, or a comment, type 2, on a user's moment), and each user's last one read */
        val momentNotices = feed.getAsJsonArray("notices").map { it.asJsonObject }.toMutableList()
        val noticesRead = HashMap<Long, Long>()

        fun topic(id: Long?) = topics.firstOrNull { it["id"].asLong == id }
        fun topicView(t: JsonObject) = JsonObject().apply { add("id", t["id"]); add("title", t["title"]); add("status", t["status"]) }
        fun moment(id: Long?) = moments.firstOrNull { it["id"].asLong == id } ?: throw Fail(110004, "This moment was deleted")

        /** A moment as [viewer] sees it: its poster, topic, likes and comments. */
        fun momentView(m: JsonObject, viewer: Long?): JsonObject = m.deepCopy().apply {
            val id = m["id"].asLong
            val poster = user(m["uid"].asLong)
            add("user", profile(poster, viewer))
            poster["figure"]?.let { add("figure", it) }
            topic(m["topicId"]?.asLong)?.let { add("topic", topicView(it)) }
            addProperty("liked", id to viewer in likes)
            addProperty("likeCount", likes.count { it.first == id })
            addProperty("commentCount", comments.count { it["momentId"].asLong == id })
            addProperty("shareUrl", "https://activity.example/moment/index.html?id=$id")
        }

        /** A page of [list] (in its order) after the moment of [timeline] (0: from the start), 10 a page. */
        fun momentPage(list: List<JsonObject>, timeline: Long?, viewer: Long?): Pair<JsonElement, Boolean> {
            val rest = if (timeline == null || timeline <= 0) list else list.dropWhile { it["timeline"].asLong != timeline }.drop(1)
            return JsonArray().apply { rest.take(10).forEach { add(momentView(it, viewer)) } } to (rest.size > 10)
        }

        fun viewer(r: Request): Long? = runCatching { me(r)["uid"].asLong }.getOrNull()

        fun momentNotice(m: JsonObject, sender: Long, type: Int, text: String?) {
            if (m["uid"].asLong == sender) return
            momentNotices += JsonObject().apply {
                addProperty("id", (momentNotices.maxOfOrNull { it["id"].asLong } ?: 0L) + 1); addProperty("type", type); addProperty("to", m["uid"].asLong)
                addProperty("sender", sender); addProperty("momentId", m["id"].asLong); addProperty("text", text)
                addProperty("createTime", System.currentTimeMillis())
            }
        }

        init {
            for (u in users) for (to in u.getAsJsonArray("following") ?: JsonArray()) {
                follows += Triple(follows.size + 1L, u["uid"].asLong, to.asLong)
            }
        }

        fun user(uid: Long) = users.firstOrNull { it["uid"].asLong == uid } ?: throw Fail(100004, "No such user")

        /** The signed-in user; a token that this server did not issue or that has expired is refused with 100001. */
        fun me(r: Request): JsonObject =
            r.token?.takeIf { (tokenExpiry[it] ?: 0) > System.currentTimeMillis() }?.let { tokens[it] }?.let { user(it) }
                ?: throw Fail(100001, "Please sign in")

        private fun isFollowing(from: Long, to: Long) = follows.any { it.second == from && it.third == to }

        /** The user as the app's User model reads it, seen by [viewer]. */
        /** A room as the app reads it: with its creator's profile. */
        fun withCreator(room: JsonObject) = room.deepCopy().apply { add("creatorInfo", profile(user(room["creator"].asLong), null)) }

        fun profile(u: JsonObject, viewer: Long?): JsonObject {
            val uid = u["uid"].asLong
            val p = u.deepCopy()
            p.remove("phone"); p.remove("following"); p.remove("deposit"); p.remove("wish"); p.remove("awards")
            for (k in listOf("bg", "province", "city")) if (!p.has(k)) p.addProperty(k, "")
            p.addProperty("focusCount", follows.count { it.second == uid })
            p.addProperty("fansCount", follows.count { it.third == uid })
            p.addProperty("groupCount", groups.count { JsonPrimitive(uid) in it.getAsJsonArray("members") })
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
            "/app/upgrade/check" -> upgradeCheck() to null
            "/sys/getQQGroup" -> config["qqGroup"] to null
            "/sys/popupList" -> notices to null
            "/sys/getGameEntrance" -> games to null
            "/room/list/v2" -> JsonArray().apply { rooms.forEach { add(it.asJsonObject["roomId"]) } } to null
            "/room/info" -> (rooms.map { it.asJsonObject }.firstOrNull { it["roomId"].asLong == r.long("roomId") }
                ?.let { withCreator(it) } ?: throw Fail(100020, "This room no longer exists")) to null
            "/room/list/v3" -> JsonObject().apply {
                add("recs", home["hotRooms"])
                add("normals", JsonArray().apply { rooms.forEach { if (it.asJsonObject["roomId"] !in home.getAsJsonArray("hotRooms")) add(it.asJsonObject["roomId"]) } })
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
                    it.addProperty("createTime", System.currentTimeMillis())
                    it.addProperty("deposit", config["newUserDeposit"]?.asInt ?: 0)
                    users += it
                }
                val token = UUID.randomUUID().toString()
                tokens[token] = u["uid"].asLong
                tokenExpiry[token] = System.currentTimeMillis() + 30L * 24 * 3600 * 1000
                profile(u, null).apply {
                    addProperty("token", token)
                    addProperty("tokenExpiredTs", tokenExpiry[token])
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
                    addProperty("dayReceive", day.all { it.asJsonObject["status"].asInt == 2 } || dayJobTaken[me(r)["uid"].asLong] == today())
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
                    val wish = wishes[u["uid"].asLong]
                    addProperty("hasWish", wish == null)
                    addProperty("hasWishAwardToClaim", wish != null && !isSameDay(wish.second) && u["uid"].asLong !in wishClaimed)
                    addProperty("openYouthMode", u["uid"].asLong in teenagerOn)
                    addProperty("showPlayingFriends", follows.any { it.second == u["uid"].asLong && roomOf[it.third] != null })
                    addProperty("hasInvite", (invitedFriends[u["uid"].asLong] ?: 0) > 0)
                } to null
            }
            "/urge/account" -> me(r).let { u ->
                JsonObject().apply {
                    addProperty("uid", u["uid"].asLong)
                    addProperty("deposit", deposit(u))
                }.let { addQuota(it, u["uid"].asLong) }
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
                draw(u, box) to null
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
            "/page/card/list" -> home["banners"] to null
            "/urge/task/info/v1" -> when (r.str("type")) {
                "WEEK_SIGN_IN" -> signIn(me(r)["uid"].asLong)
                "INVITE" -> home["invite"]
                else -> throw Fail(400, "No such task type")
            } to null
            "/urge/task/claim/v1" -> me(r).let { u ->
                when (r.str("type")) {
                    "WEEK_SIGN_IN" -> claimSignIn(u, r.str("extParams"))
                    "WISH" -> claimWish(u)
                    "INVITE" -> {
                        val num = invitedFriends.remove(u["uid"].asLong) ?: throw Fail(100043, "No invite reward to claim")
                        val golds = num * home["invite"].asJsonObject["inviterGolds"].asInt
                        addDeposit(u, golds)
                        JsonObject().apply { addProperty("golds", golds); addProperty("num", num); addProperty("uid", u["uid"].asLong)
                            addProperty("name", ""); addProperty("type", "GOLD"); addProperty("key", ""); addProperty("icon", ""); addProperty("level", 1) }
                    }
                    else -> throw Fail(400, "No such task type")
                }
            } to null
            "/room/playingGame/friendList" -> me(r)["uid"].asLong.let { uid ->
                JsonArray().apply { follows.filter { it.second == uid && roomOf[it.third] != null }.forEach { add(it.third) } }
            } to null
            "/room/playingGame/friendInfoList" -> JsonArray().apply {
                r.longs("uids").forEach { id ->
                    val f = user(id)
                    val rm = room(roomOf[id]) ?: return@forEach
                    add(JsonObject().apply {
                        addProperty("uid", id); add("name", f["name"]); add("icon", f["icon"]); addProperty("bgColor", rm["bgColor"].asString)
                        add("gameType", rm["gameType"]); add("gameId", rm["gameId"]); add("roomName", rm["name"]); add("roomId", rm["roomId"])
                    })
                }
            } to null
            "/room/join" -> {
                val uid = me(r)["uid"].asLong
                val rm = room(r.long("roomId")) ?: throw Fail(140001, "This room no longer exists")
                if (rm["userCount"].asInt >= home["roomCapacity"].asInt) throw Fail(140002, "This room is full")
                roomOf[uid] = rm["roomId"].asLong
                JsonNull.INSTANCE to null
            }
            "/room/currRoom" -> (room(roomOf[me(r)["uid"].asLong])?.let { withCreator(it) } ?: JsonNull.INSTANCE) to null
            "/room/leave" -> {
                roomOf.remove(me(r)["uid"].asLong)
                JsonNull.INSTANCE to null
            }
            "/matchRoom/match" -> {
                me(r)
                // the rooms of the game mode asked for that have a seat left, the fullest first
                val found = rooms.map { it.asJsonObject }.filter { it["gameType"].asInt == r.int("roomMode") && it["userCount"].asInt < home["roomCapacity"].asInt }.sortedByDescending { it["userCount"].asInt }
                if (found.isEmpty()) throw Fail(150004, "No room is open for this game right now")
                JsonArray().apply { found.forEach { add(withCreator(it)) } } to null
            }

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

            // A member of the group's blacklist (owner's kicks with addBlackList) is refused with 500102.
            "/group/joinById" -> me(r)["uid"].asLong.let { uid ->
                val g = group(r.long("groupId"))
                if (JsonPrimitive(uid) in g.getAsJsonArray("blacklist")) throw Fail(500102, "You can't join this group")
                if (JsonPrimitive(uid) !in g.getAsJsonArray("members")) g.getAsJsonArray("members").add(uid)
                groupInfo(g, uid)
            } to null
            "/group/info" -> groupInfo(group(r.long("groupId")), r.token?.let { tokens[it] } ?: 0L) to null
            "/group/infos" -> JsonArray().apply {
                r.longs("groupIds").mapNotNull { id -> groups.firstOrNull { it["id"].asLong == id } }.forEach { add(groupInfo(it, r.token?.let { t -> tokens[t] } ?: 0L)) }
            } to null
            "/group/member/list" -> {
                val page = r.int("page") ?: 1
                val size = r.int("size") ?: 50
                JsonArray().apply {
                    group(r.long("groupId")).getAsJsonArray("members").map { it.asLong }.drop((page - 1) * size).take(size).forEach { add(groupMember(it)) }
                } to null
            }
            "/group/kick" -> {
                // Only the owner removes members; as the IM server would, the group then gets a
                // "Kicked" notification per removed member (delivered to the signed-in IM client).
                val uid = me(r)["uid"].asLong
                val g = group(r.long("groupId"))
                if (g["owner"].asLong != uid) throw Fail(100041, "Only the owner can remove members")
                val members = g.getAsJsonArray("members")
                for (id in r.longs("memberIds").filter { it != uid && JsonPrimitive(it) in members }) {
                    members.remove(JsonPrimitive(id))
                    if (r.str("addBlackList") == "true") g.getAsJsonArray("blacklist").add(id)
                    val data = JsonObject().apply {
                        addProperty("targetUserId", id.toString()); add("targetUserName", user(id)["name"]); addProperty("targetUserDesc", "")
                    }
                    io.rong.imlib.RongIMClient.getInstance().receiveMessage(io.rong.imlib.model.Conversation.ConversationType.GROUP, g["id"].asString, uid.toString(),
                        io.rong.message.GroupNotificationMessage.obtain(uid.toString(), "Kicked", data.toString(), ""))
                }
                JsonNull.INSTANCE to null
            }

            "/rewardVideo/config" -> rewardVideo.deepCopy().apply { addProperty("viewTimes", videoViews[me(r)["uid"].asLong] ?: 0) } to null
            "/rewardVideo/start" -> {
                val id = (videoRecords.keys.maxOrNull() ?: 9000L) + 1
                videoRecords[id] = Triple(me(r)["uid"].asLong, r.int("adViewEntrance") ?: 0, false)
                JsonPrimitive(id) to null
            }
            "/rewardVideo/verify" -> {
                val u = me(r)
                useVideo(u, r.long("id"))
                val uid = u["uid"].asLong
                if ((videoViews[uid] ?: 0) >= rewardVideo["maxTimes"].asInt) throw Fail(400303, "No more reward videos today")
                videoViews[uid] = (videoViews[uid] ?: 0) + 1
                addDeposit(u, rewardVideo["golds"].asInt)
                rewardVideo["golds"] to null
            }
            "/rewardVideo/afterWatchAd" -> {
                val u = me(r)
                val record = r.long("videoRecordId")
                val entrance = useVideo(u, record)
                val ext = JsonParser.parseString(r.str("extArgs")?.takeIf { it.isNotEmpty() } ?: "{}").asJsonObject
                // a refused claim leaves the video to pay for the claim that fits it
                try { when (r.int("entranceType")) {
                    // a task finished at once (2), or claimed with its multiplied award (4, as the task tab sends it);
                    // a video started for the day's box (home's task percentage) opens that box
                    2, 4 -> if (entrance == 4) dayVideoJob(u) else {
                        val id = ext["missionId"]?.takeIf { !it.isJsonNull }?.asLong ?: throw Fail(100030, "No such task")
                        val task = tasks.firstOrNull { it["id"].asLong == id } ?: throw Fail(100030, "No such task")
                        val states = taskState(u["uid"].asLong)
                        if (r.int("entranceType") == 2) {
                            if (states[id] != 0) throw Fail(100032, "Already finished")
                            states[id] = 1
                            JsonObject().apply { addProperty("missionId", id) }
                        } else {
                            if (states[id] != 1) throw Fail(100031, "This task can't be claimed")
                            states[id] = 2
                            val golds = task["golds"].asInt * (task["missionMulReward"]?.asInt ?: 1)
                            addDeposit(u, golds)
                            JsonObject().apply { addProperty("golds", golds); addProperty("deposit", deposit(u)) }
                        }
                    }
                    // a box opened by the video it asked for
                    6, 7 -> {
                        if (entrance != r.int("entranceType")) throw Fail(400301, "No such video")
                        val uid = u["uid"].asLong
                        val box = boxes(uid).firstOrNull { it["id"].asLong == ext["lotteryId"]?.asLong } ?: throw Fail(400205, "This box is gone")
                        if (box["adFree"].asInt == 0 || box["adFreeStatus"].asInt != 0) throw Fail(400206, "The video draw is used")
                        adUsed += uid to box["id"].asLong
                        draw(u, box)
                    }
                    // the wallet's video job
                    8 -> walletVideoWatched(u)
                    else -> throw Fail(400302, "No reward for this video")
                } } catch (e: Fail) {
                    videoRecords[record!!] = videoRecords[record]!!.copy(third = false)
                    throw e
                } to null
            }
            "/urge/task/do/v1" -> {
                val uid = me(r)["uid"].asLong
                if (r.str("type") != "WISH") throw Fail(400, "No such task")
                val ext = JsonParser.parseString(r.str("extra") ?: "{}").asJsonObject
                val award = wishAwards.firstOrNull { it["id"].asInt == ext["id"]?.asInt } ?: throw Fail(400401, "No such wish")
                if (uid in wishes) throw Fail(400402, "You have made your wish")
                wishes[uid] = award["id"].asInt to System.currentTimeMillis()
                JsonObject().apply { addProperty("status", 1) } to null
            }
            "/giftPackage/list" -> me(r).let { lottery["giftPackage"] } to null
            "/wish/getAwardList" -> me(r)["uid"].asLong.let { uid -> JsonArray().apply { wishAwards.forEach { a -> add(a.deepCopy().apply { addProperty("own", owns(uid, a)) }) } } } to null
            "/wish/getAwardInfo" -> me(r)["uid"].asLong.let { uid -> wishes[uid]?.let { w -> wishAwards.first { it["id"].asInt == w.first }.deepCopy().apply { addProperty("own", owns(uid, this)) } }
                ?: throw Fail(400403, "No wish made yet") } to null

            "/user/getUsersScene" -> createRoom["scenes"] to null
            // true once the user holds a room of that kind (10005 party, 10006 homeland): the app then offers matching too
            "/room/limit" -> me(r)["uid"].asLong.let { uid ->
                val gameId = if (r.int("roomId") == 10006) 10006 else 10003
                JsonPrimitive(rooms.any { it.asJsonObject["creator"].asLong == uid && it.asJsonObject["gameId"].asInt == gameId })
            } to null
            "/room/create/v1", "/room/create/v2" -> newRoom(me(r)["uid"].asLong, r.str("name") ?: "", 10003) {
                addProperty("scene", r.str("scene")); addProperty("coverImage", r.str("coverImage"))
                addProperty("sceneImage", r.str("coverImage")); addProperty("gameType", r.int("roomMode") ?: 0)
                addProperty("roomType", 0)
            } to null
            "/urge/wallet/job" -> walletVideo(me(r)["uid"].asLong) to null
            "/pay/placeOrder" -> {
                val u = me(r)
                val uid = u["uid"].asLong
                val product = products.map { it.asJsonObject }.firstOrNull { it["id"].asLong == r.long("productId") }
                    ?: throw Fail(400410, "No such product")
                val price = product["price"].asLong
                if (recharged(uid, startOf(java.util.Calendar.DATE)) + price > wallet["dayMaxRecharge"].asLong) throw Fail(400417, "Over today's recharge limit")
                if (recharged(uid, startOf(java.util.Calendar.MONTH)) + price > wallet["monthMaxRecharge"].asLong) throw Fail(400418, "Over this month's recharge limit")
                val tradeNo = "T" + System.currentTimeMillis() + (orders.size + 1)
                orders[tradeNo] = JsonObject().apply {
                    addProperty("uid", uid); addProperty("productId", product["id"].asLong); add("golds", product["golds"])
                    addProperty("price", price); addProperty("time", System.currentTimeMillis()); addProperty("status", "NOTPAY")
                    addProperty("channel", r.str("payChannel") ?: "WX")
                }
                JsonObject().apply {
                    // The appid is fixed text here and partnerid (next line) is fixed too, while
                    // WeChat Pay's APP payment takes the app's registered appid and the merchant's
                    // id.
                    addProperty("appid", "YOUR_WECHAT_APP_ID"); addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""))
                    addProperty("out_trade_no", tradeNo); addProperty("package", "Sign=WXPay"); addProperty("partnerid", "pati")
                    // The sign is the hex of tradeNo's String.hashCode in this stub, while WeChat
                    // Pay's APP payment parameters carry a signature made from the other fields
                    // with the merchant's key.
                    addProperty("prepayid", "wx$tradeNo"); addProperty("sign", Integer.toHexString(tradeNo.hashCode()))
                    addProperty("timestamp", (System.currentTimeMillis() / 1000).toString())
                } to null
            }
            // An order that billing reported paid is credited once, on its first check.
            "/pay/checkOrder" -> {
                val u = me(r)
                val tradeNo = r.str("tradeNo") ?: ""
                val order = orders[tradeNo]?.takeIf { it["uid"].asLong == u["uid"].asLong } ?: throw Fail(400411, "No such order")
                if (order["status"].asString == "SUCCESS") {
                    addDeposit(u, order["golds"].asInt)
                    order.addProperty("status", "DELIVERED")
                }
                JsonObject().apply {
                    addProperty("channelTradeNo", "wx$tradeNo"); add("status", order["status"])
                    addProperty("tradeNo", tradeNo); addProperty("uid", u["uid"].asLong)
                } to null
            }
            "/home/join" -> me(r)["uid"].asLong.let { uid ->
                rooms.map { it.asJsonObject }.firstOrNull { it["creator"].asLong == uid && it["gameId"].asInt == 10006 }?.let { withCreator(it) }
                    ?: newRoom(uid, r.str("name") ?: "", 10006) {
                    addProperty("gameType", 1001); addProperty("roomType", 2); addProperty("homeId", uid)
                }
            } to null

            "/room/backstage" -> {
                val roomId = r.long("roomId")?.takeIf { id -> rooms.any { it.asJsonObject["roomId"].asLong == id } }
                    ?: throw Fail(100020, "This room no longer exists")
                roomBackstage += Triple(roomId, r.int("type") ?: throw Fail(400, "No type"), me(r)["uid"].asLong)
                JsonNull.INSTANCE to null
            }

            "/sys/feedback" -> {
                val question = r.str("question")?.trim()?.takeIf { it.isNotEmpty() } ?: throw Fail(100040, "Please write your feedback")
                feedbacks += JsonObject().apply {
                    addProperty("uid", me(r)["uid"].asLong)
                    addProperty("question", question)
                    addProperty("contact", r.str("contact") ?: "")
                    add("images", JsonArray().apply { r.params["images"].orEmpty().forEach { add(it) } })
                }
                JsonNull.INSTANCE to null
            }
            "/areas/csv/100000_province.json" -> JsonObject().apply { add("rows", areas["100000"]) } to null
            in areas.keySet().map { "/areas/csv/${it}_city.json" } ->
                JsonObject().apply { add("rows", areas[r.path.substringAfterLast('/').substringBefore('_')]) } to null
            "/user/getAuthenticationStatus" -> JsonPrimitive(me(r)["uid"].asLong in certified) to null
            "/user/getData" -> JsonObject().apply {
                addProperty("identityVerifyReward", config["identityVerifyReward"]?.asLong ?: 0L)
                addProperty("userVerSubmitCount", verifyLeft.getOrPut(me(r)["uid"].asLong) { config["identityVerifyTries"]?.asInt ?: 3 })
            } to null
            "/user/identity/verify" -> {
                val u = me(r)
                val uid = u["uid"].asLong
                val left = verifyLeft.getOrPut(uid) { config["identityVerifyTries"]?.asInt ?: 3 }
                if (left <= 0) throw Fail(100041, "No certification attempts left")
                verifyLeft[uid] = left - 1
                val name = r.str("realName")?.trim()?.takeIf { it.isNotEmpty() } ?: throw Fail(100042, "Please enter your name")
                if (r.str("cardNo")?.matches(Regex("\\d{17}[\\dXx]")) != true) throw Fail(100043, "Invalid ID number")
                if (uid !in certified) addDeposit(u, config["identityVerifyReward"]?.asInt ?: 0)
                certified[uid] = name
                JsonNull.INSTANCE to null
            }
            "/user/delete" -> {
                val uid = me(r)["uid"].asLong
                users.remove(user(uid))
                tokens.values.removeAll { it == uid }
                follows.removeAll { it.second == uid || it.third == uid }
                JsonNull.INSTANCE to null
            }
            "/youthMode/open" -> {
                val uid = me(r)["uid"].asLong
                teenagerPasswords[uid] = r.str("password")?.takeIf { it.matches(Regex("\\d{4}")) } ?: throw Fail(100050, "The password is 4 digits")
                teenagerOn += uid
                JsonNull.INSTANCE to null
            }
            "/youthMode/checkPassword" -> {
                if (teenagerPasswords[me(r)["uid"].asLong] != r.str("password")) throw Fail(100051, "Wrong password")
                JsonNull.INSTANCE to null
            }
            "/youthMode/close" -> {
                if (!teenagerOn.remove(me(r)["uid"].asLong)) throw Fail(100052, "Teenager mode is off")
                JsonNull.INSTANCE to null
            }
            "/youthMode/updatePassword" -> {
                teenagerPasswords[me(r)["uid"].asLong] = r.str("password")?.takeIf { it.matches(Regex("\\d{4}")) } ?: throw Fail(100050, "The password is 4 digits")
                JsonNull.INSTANCE to null
            }

            "/sts/credit" -> JsonObject().apply {
                // Short-lived OSS credentials for the signed-in user (query "token"); the OSS stand-in takes their token.
                val uid = r.str("token")?.let { tokens[it] }
                addProperty("StatusCode", if (uid == null) 403 else 200)
                if (uid != null) {
                    addProperty("AccessKeyId", "STS.$uid")
                    addProperty("AccessKeySecret", UUID.randomUUID().toString())
                    addProperty("SecurityToken", "${pati.oss.OssServer.TOKEN_PREFIX}$uid-${UUID.randomUUID()}")
                    addProperty("Expiration", java.time.Instant.now().plusSeconds(3600).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString())
                }
            } to null

            // -- moments and topics --
            "/moment/publish" -> {
                val u = me(r)
                val content = r.str("content")?.trim().orEmpty()
                val pics = r.params["pics"].orEmpty().filter { it.isNotBlank() }
                val video = r.str("video")?.takeIf { it.isNotBlank() }
                if (content.isEmpty() && pics.isEmpty() && video == null) throw Fail(110001, "Write something or add a picture")
                val topicId = r.str("topicId")?.toLongOrNull()
                if (topicId != null && topic(topicId)?.get("status")?.asInt != 1) throw Fail(110002, "This topic was removed")
                val m = JsonObject().apply {
                    addProperty("id", (moments.maxOfOrNull { it["id"].asLong } ?: 0L) + 1)
                    addProperty("uid", u["uid"].asLong)
                    addProperty("text", content)
                    addProperty("type", r.int("type") ?: 1)
                    add("images", JsonArray().apply { pics.forEach { add(it) } })
                    video?.let { addProperty("video", it); addProperty("videoCover", r.str("videoCover")) }
                    topicId?.let { addProperty("topicId", it) }
                    for (k in listOf("address", "showExt")) r.str(k)?.let { addProperty(k, it) }
                    for (k in listOf("longitude", "latitude")) r.str(k)?.toDoubleOrNull()?.let { addProperty(k, it) }
                    for (k in listOf("musicId", "bgId", "poseId")) r.long(k)?.let { addProperty(k, it) }
                    addProperty("timeline", maxOf(System.currentTimeMillis(), (moments.maxOfOrNull { it["timeline"].asLong } ?: 0L) + 1))
                }
                moments += m
                momentView(m, u["uid"].asLong) to null
            }
            "/moment/list" -> momentPage(moments.filter { (r.long("uid") ?: 0) <= 0 || it["uid"].asLong == r.long("uid") }
                .sortedByDescending { it["timeline"].asLong }, r.long("timeline"), viewer(r))
            "/moment/topic/list" -> momentPage(moments.filter { it["topicId"]?.asLong == r.long("topicId") }.sortedWith(
                if (r.int("sort") == 2) compareByDescending<JsonObject> { m -> likes.count { it.first == m["id"].asLong } }.thenByDescending { it["timeline"].asLong }
                else compareByDescending<JsonObject> { it["timeline"].asLong }), r.long("timeline"), viewer(r))
            "/moment/detail" -> momentView(moment(r.long("momentId")), viewer(r)) to null
            "/moment/like" -> {
                val uid = me(r)["uid"].asLong
                val m = moment(r.long("momentId"))
                if (r.str("like") == "true") {
                    if (likes.add(m["id"].asLong to uid)) momentNotice(m, uid, 1, null)
                } else likes.remove(m["id"].asLong to uid)
                momentView(m, uid) to null
            }
            "/moment/comment/list" -> {
                val id = moment(r.long("momentId"))["id"].asLong
                val all = comments.filter { it["momentId"].asLong == id && it["id"].asLong < (r.long("lastId") ?: Long.MAX_VALUE) }
                    .sortedByDescending { it["id"].asLong }
                val viewer = viewer(r)
                JsonArray().apply {
                    all.take(20).forEach { c -> add(c.deepCopy().apply {
                        add("user", profile(user(c["uid"].asLong), viewer))
                        c["replyUid"]?.let { add("replyUser", profile(user(it.asLong), viewer)) }
                    }) }
                } to (all.size > 20)
            }
            "/moment/comment" -> {
                val u = me(r)
                val m = moment(r.long("momentId"))
                val text = r.str("text")?.trim().orEmpty()
                if (text.isEmpty()) throw Fail(110003, "Write a comment")
                val reply = r.long("replyId")?.let { id -> comments.firstOrNull { it["id"].asLong == id } }
                val c = JsonObject().apply {
                    addProperty("id", (comments.maxOfOrNull { it["id"].asLong } ?: 0L) + 1)
                    addProperty("momentId", m["id"].asLong); addProperty("uid", u["uid"].asLong); addProperty("text", text)
                    reply?.let { addProperty("replyUid", it["uid"].asLong) }
                    addProperty("createTime", System.currentTimeMillis())
                }
                comments += c
                momentNotice(m, u["uid"].asLong, 2, text)
                c.deepCopy().apply {
                    add("user", profile(u, null))
                    reply?.let { add("replyUser", profile(user(it["uid"].asLong), null)) }
                } to null
            }
            "/topic/list" -> {
                fun count(t: JsonObject) = moments.count { it["topicId"]?.asLong == t["id"].asLong }
                val open = topics.filter { it["status"].asInt == 1 }
                val sorted = if (r.int("type") == 2) open.sortedByDescending { count(it) } else open.sortedByDescending { it["createTime"].asLong }
                val page = maxOf(r.int("page") ?: 1, 1)
                val viewer = viewer(r)
                JsonArray().apply {
                    sorted.drop((page - 1) * 10).take(10).forEach { t -> add(JsonObject().apply {
                        add("topic", topicView(t))
                        addProperty("momentCount", count(t))
                        add("moments", JsonArray().apply { moments.filter { it["topicId"]?.asLong == t["id"].asLong }
                            .sortedByDescending { it["timeline"].asLong }.take(3).forEach { add(momentView(it, viewer)) } })
                    }) }
                } to (sorted.size > page * 10)
            }
            "/topic/recList" -> JsonArray().apply {
                topics.filter { it["rec"]?.asBoolean == true && it["status"].asInt == 1 }.forEach { add(JsonObject().apply { add("topicResp", topicView(it)) }) }
            } to null
            "/moment/notice/unread" -> me(r)["uid"].asLong.let { uid ->
                JsonPrimitive(momentNotices.count { it["to"].asLong == uid && it["id"].asLong > (noticesRead[uid] ?: 0) })
            } to null
            "/moment/notice/list" -> {
                val uid = me(r)["uid"].asLong
                val all = momentNotices.filter { it["to"].asLong == uid && it["id"].asLong < (r.long("lastId") ?: Long.MAX_VALUE) }.sortedByDescending { it["id"].asLong }
                all.firstOrNull()?.let { noticesRead[uid] = maxOf(noticesRead[uid] ?: 0, it["id"].asLong) }
                JsonArray().apply {
                    all.take(20).forEach { n -> add(JsonObject().apply {
                        add("id", n["id"]); add("type", n["type"]); add("text", n["text"]); add("createTime", n["createTime"])
                        add("sender", profile(user(n["sender"].asLong), uid))
                        val m = moments.firstOrNull { it["id"].asLong == n["momentId"].asLong }
                        add("moment", JsonObject().apply {
                            add("momentId", n["momentId"]); m?.let { add("text", it["text"]); (it.getAsJsonArray("images")?.firstOrNull() ?: it["videoCover"])?.let { i -> add("image", i) } }
                        })
                    }) }
                } to (all.size > 20)
            }

            else -> throw Fail(404, "No such endpoint: ${r.path}")
        }

        /** The boxes as [uid] sees them: freeStatus 1 once the user took the box's free draw. */
        private fun boxes(uid: Long) = lottery.getAsJsonArray("boxes").map { b ->
            b.asJsonObject.deepCopy().apply {
                if (uid to this["id"].asLong in freeUsed) addProperty("freeStatus", 1)
                if (uid to this["id"].asLong in adUsed) addProperty("adFreeStatus", 1)
                // a box without an end time is a daily one: it runs until midnight
                if (this["endTime"].asLong == 0L) addProperty("endTime", java.time.LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli())
            }
        }

        /** One award of [box] for [u] (gold goes to the balance, lucks gather): the box with that award. */
        private fun draw(u: JsonObject, box: JsonObject): JsonObject {
            val uid = u["uid"].asLong
            val awards = box.getAsJsonArray("awards")
            val award = awards[draws++ % awards.size()].asJsonObject
            if (award["type"].asString == "GOLD") addDeposit(u, award["num"].asInt)
            lucks[uid] = minOf((lucks[uid] ?: 0) + award["lucks"].asInt, lottery["maxLucks"].asInt)
            return box.apply { add("awards", JsonArray().apply { add(award) }) }
        }

        /** A wish comes true on the day after it was made. */
        private fun isSameDay(millis: Long) =
            java.time.LocalDate.now() == java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneId.systemDefault()).toLocalDate()

        /** Marks [u]'s reward video [id] as paid; answers the entrance it was started for. */
        private fun useVideo(u: JsonObject, id: Long?): Int {
            val rec = videoRecords[id]
            if (rec == null || rec.first != u["uid"].asLong || rec.third) throw Fail(400301, "No such video")
            videoRecords[id!!] = rec.copy(third = true)
            return rec.second
        }
    }
}
