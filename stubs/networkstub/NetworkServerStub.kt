/*
 * Stand-in for the follower network's server: the API host behind network.retrofit.APIInterface
 * and the web "query" host behind network.retrofit.ApiWebService. A small HTTP server on
 * 127.0.0.1 that keeps its own users, follow edges, pending requests and stories, seeded from
 * stubs/network-seed.json, and answers each endpoint the app calls from that state, in the JSON
 * shapes of the app's models (model.following, model.follower, model.userpending, model.show_many,
 * model.removeaccept, model.userinfo, model.follow, model.unfollow, model.story_demo,
 * model.usersearch). Run on its own: see the README's Stand-ins section.
 */
package networkstub

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CountDownLatch

class NetworkServerStub private constructor(seed: JsonObject, port: Int) : AutoCloseable {

    private class Account(
        val pk: Long,
        val username: String,
        val fullName: String,
        val isPrivate: Boolean,
        val session: String
    )

    private class Answer(val code: Int, val body: Any)

    private val gson = Gson()
    private val users = LinkedHashMap<Long, Account>()
    /** follower to followee, in the order the edges were made. */
    private val follows = LinkedHashSet<Pair<Long, Long>>()
    /** requester to the private account asked. */
    private val requests = LinkedHashSet<Pair<Long, Long>>()
    private val stories = HashMap<Long, Long>()
    private val maxPageSize = seed.get("max_page_size")?.asInt ?: 200
    private val server: HttpServer

    init {
        seed.getAsJsonArray("users").forEach {
            val u = it.asJsonObject
            val pk = u.get("pk").asLong
            users[pk] = Account(
                pk, u.get("username").asString, u.get("full_name").asString,
                u.get("is_private").asBoolean, u.get("session").asString
            )
        }
        seed.getAsJsonArray("follows").forEach { follows += it.asJsonArray[0].asLong to it.asJsonArray[1].asLong }
        seed.getAsJsonArray("requests").forEach { requests += it.asJsonArray[0].asLong to it.asJsonArray[1].asLong }
        seed.getAsJsonObject("stories").entrySet().forEach { stories[it.key.toLong()] = it.value.asLong }
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        server.start()
    }

    val port: Int get() = server.address.port

    /** Base URL for APIInterface (NetworkModule's follower.base.url / FOLLOWER_BASE_URL). */
    val baseUrl: String get() = "http://127.0.0.1:$port/api/v1/"

    /** Base URL for ApiWebService (follower.base.url.web / FOLLOWER_BASE_URL_WEB). */
    val baseUrlWeb: String get() = "http://127.0.0.1:$port/graphql/"

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val answer = try {
            synchronized(this) { route(exchange) }
        } catch (e: Exception) {
            Answer(400, mapOf("message" to (e.message ?: "bad request"), "status" to "fail"))
        }
        val bytes = gson.toJson(answer.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(answer.code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun route(exchange: HttpExchange): Answer {
        val path = exchange.requestURI.rawPath
        val query = form(exchange.requestURI.rawQuery)
        val body = form(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        val caller = caller(exchange.requestHeaders.getFirst("cookie")) ?: return loginRequired()
        val get = exchange.requestMethod == "GET"
        fun match(regex: String) = Regex(".*/$regex/?").matchEntire(path)?.groupValues?.get(1)?.toLong()
        match("friendships/(\\d+)/following")?.takeIf { get }?.let { return list(caller, it, query, following = true) }
        match("friendships/(\\d+)/followers")?.takeIf { get }?.let { return list(caller, it, query, following = false) }
        if (get && path.trimEnd('/').endsWith("/friendships/pending")) return pending(caller, query)
        if (get) return notFound()
        if (path.trimEnd('/').endsWith("/friendships/show_many")) return showMany(caller, body["user_ids"].orEmpty())
        match("web/friendships/(\\d+)/approve")?.let { return approve(caller, it) }
        match("web/friendships/(\\d+)/remove_follower")?.let { return edit(it) { follows.remove(it to caller.pk) } }
        match("friendships/(\\d+)/ignore")?.let { return edit(it) { requests.remove(it to caller.pk) } }
        if (path.trimEnd('/').endsWith("/query")) return query(caller, body)
        return notFound()
    }

    /** The caller is the ds_user_id of the cookie, when its sessionid is that user's. */
    private fun caller(cookie: String?): Account? {
        val parts = cookie.orEmpty().split(";").mapNotNull {
            val kv = it.trim().split("=", limit = 2)
            if (kv.size == 2) kv[0] to kv[1] else null
        }.toMap()
        val account = parts["ds_user_id"]?.toLongOrNull()?.let { users[it] } ?: return null
        return account.takeIf { parts["sessionid"] == it.session }
    }

    private fun loginRequired() =
        Answer(403, mapOf("message" to "login_required", "require_login" to true, "status" to "fail"))

    /** No "message": the app reads it as "HTTP 404", the answer the block scan looks for. */
    private fun notFound() = Answer(404, mapOf("status" to "fail"))

    private fun ok(vararg fields: Pair<String, Any?>) = Answer(200, mapOf(*fields, "status" to "ok"))

    /**
     * is_verified is always false here, whatever the account; the network's server gives each
     * account its own flag.
     */
    private fun apiUser(a: Account) = mapOf(
        "pk" to a.pk, "username" to a.username, "full_name" to a.fullName,
        "profile_pic_url" to pictureOf(a), "is_private" to a.isPrivate, "is_verified" to false
    )

    /**
     * No route serves these pictures: a GET of one answers 403 or 404, so images never load here;
     * the network's server links to real images.
     */
    private fun pictureOf(a: Account) = "http://127.0.0.1:$port/pic/${a.pk}.jpg"

    /** Pages of count (at most max_page_size) users from the offset max_id, newest edge first. */
    private fun <T> page(items: List<T>, query: Map<String, String>): Pair<List<T>, String?> {
        val count = minOf(query["count"]?.toIntOrNull() ?: maxPageSize, maxPageSize)
        val from = query["max_id"]?.takeIf { it.isNotEmpty() }?.toInt() ?: 0
        val to = minOf(from + count, items.size)
        return items.subList(minOf(from, to), to) to (if (to < items.size) to.toString() else null)
    }

    private fun list(caller: Account, id: Long, query: Map<String, String>, following: Boolean): Answer {
        val owner = users[id] ?: return notFound()
        if (owner.isPrivate && owner.pk != caller.pk && (caller.pk to owner.pk) !in follows) {
            return Answer(403, mapOf("message" to "Not authorized to view user", "status" to "fail"))
        }
        val edges = follows.reversed()
        val accounts = if (following) edges.filter { it.first == id }.map { users.getValue(it.second) }
        else edges.filter { it.second == id }.map { users.getValue(it.first) }
        val (items, next) = page(accounts, query)
        return ok("users" to items.map(::apiUser), "next_max_id" to next, "page_size" to items.size, "big_list" to (next != null))
    }

    private fun pending(caller: Account, query: Map<String, String>): Answer {
        val (items, next) = page(requests.reversed().filter { it.second == caller.pk }.map { users.getValue(it.first) }, query)
        return ok("users" to items.map(::apiUser), "next_max_id" to next)
    }

    /**
     * blocking, is_bestie, is_restricted and is_feed_favorite are always false here, whatever the
     * caller has set; the network's server answers them for each pair of accounts.
     */
    private fun friendship(caller: Account, other: Account) = mapOf(
        "following" to ((caller.pk to other.pk) in follows),
        "followed_by" to ((other.pk to caller.pk) in follows),
        "outgoing_request" to ((caller.pk to other.pk) in requests),
        "incoming_request" to ((other.pk to caller.pk) in requests),
        "is_private" to other.isPrivate,
        "blocking" to false, "is_bestie" to false, "is_restricted" to false, "is_feed_favorite" to false
    )

    private fun showMany(caller: Account, ids: String): Answer {
        val statuses = ids.split(",").mapNotNull { it.trim().toLongOrNull()?.let(users::get) }
            .associate { it.pk.toString() to friendship(caller, it) }
        return ok("friendship_statuses" to statuses)
    }

    private fun approve(caller: Account, id: Long): Answer {
        users[id] ?: return notFound()
        if (!requests.remove(id to caller.pk)) return Answer(400, mapOf("message" to "No pending request", "status" to "fail"))
        follows += id to caller.pk
        return ok()
    }

    private fun edit(id: Long, change: () -> Unit): Answer {
        users[id] ?: return notFound()
        change()
        return ok()
    }

    /** The web "query" endpoint: the operation is picked by its friendly name. */
    private fun query(caller: Account, form: Map<String, String>): Answer {
        val name = form["fb_api_req_friendly_name"].orEmpty()
        val variables = JsonParser.parseString(form["variables"] ?: "{}").asJsonObject
        fun target(key: String) = variables.get(key)?.asString?.toLongOrNull()?.let(users::get)
        return when {
            name == "PolarisProfilePageContentQuery" -> profile(caller, target("userID") ?: return notFound())
            name == "usePolarisFollowMutation" -> follow(caller, target("target_user_id") ?: return notFound())
            name == "usePolarisUnfollowMutation" -> unfollow(caller, target("target_user_id") ?: return notFound())
            name == "PolarisStoriesV3ReelPageStandaloneQuery" -> storiesOf(caller)
            name.contains("Search", ignoreCase = true) -> search(variables.get("query")?.asString.orEmpty())
            else -> Answer(400, mapOf("message" to "unknown query $name", "status" to "fail"))
        }
    }

    private fun profile(caller: Account, user: Account): Answer {
        // media_count is always 0 here; the network's server counts the account's media.
        val data = mapOf(
            "user" to mapOf(
                "pk" to user.pk.toString(), "id" to user.pk.toString(), "username" to user.username,
                "full_name" to user.fullName, "profile_pic_url" to pictureOf(user),
                "is_private" to user.isPrivate, "is_verified" to false, "media_count" to 0,
                "follower_count" to follows.count { it.second == user.pk },
                "following_count" to follows.count { it.first == user.pk },
                "friendship_status" to friendship(caller, user)
            )
        )
        return ok("data" to data)
    }

    /** A public account is followed at once; a private one gets a pending request. */
    private fun follow(caller: Account, user: Account): Answer {
        if (user.pk == caller.pk) return Answer(400, mapOf("message" to "Cannot follow yourself", "status" to "fail"))
        if ((caller.pk to user.pk) !in follows) {
            if (user.isPrivate) requests += caller.pk to user.pk else follows += caller.pk to user.pk
        }
        return ok("data" to mapOf("xdt_create_friendship" to friendshipAnswer(caller, user)))
    }

    /** Drops the follow edge, or withdraws the pending request. */
    private fun unfollow(caller: Account, user: Account): Answer {
        follows.remove(caller.pk to user.pk)
        requests.remove(caller.pk to user.pk)
        return ok("data" to mapOf("xdt_destroy_friendship" to friendshipAnswer(caller, user)))
    }

    private fun friendshipAnswer(caller: Account, user: Account) =
        mapOf("friendship_status" to friendship(caller, user), "id" to user.pk.toString(), "username" to user.username)

    /** The stories of the accounts the caller follows, newest first. */
    private fun storiesOf(caller: Account): Answer {
        val tray = follows.filter { it.first == caller.pk && it.second in stories }
            .map { users.getValue(it.second) }
            .sortedByDescending { stories.getValue(it.pk) }
            .map {
                mapOf(
                    "latest_reel_media" to stories.getValue(it.pk),
                    "user" to mapOf("pk" to it.pk.toString(), "username" to it.username, "profile_pic_url" to pictureOf(it))
                )
            }
        return ok("data" to mapOf("tray" to tray))
    }

    private fun search(text: String): Answer {
        val found = users.values.filter {
            text.isNotBlank() && (it.username.contains(text, true) || it.fullName.contains(text, true))
        }
        return ok("users" to found.map(::apiUser))
    }

    private fun form(text: String?): Map<String, String> = text.orEmpty().split("&").filter { it.isNotEmpty() }
        .associate {
            val kv = it.split("=", limit = 2)
            URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
        }

    companion object {
        const val DEFAULT_SEED = "stubs/network-seed.json"

        /** Starts on 127.0.0.1; port 0 takes a free port. */
        fun start(seed: File = File(DEFAULT_SEED), port: Int = 0): NetworkServerStub =
            NetworkServerStub(JsonParser.parseString(seed.readText()).asJsonObject, port)
    }
}

/** Arguments: [port, default 8787] [seed file, default stubs/network-seed.json]. Runs until stopped. */
fun main(args: Array<String>) {
    val stub = NetworkServerStub.start(
        File(args.getOrNull(1) ?: NetworkServerStub.DEFAULT_SEED),
        args.getOrNull(0)?.toInt() ?: 8787
    )
    println("Network server stand-in on 127.0.0.1:${stub.port}")
    println("FOLLOWER_BASE_URL=${stub.baseUrl}")
    println("FOLLOWER_BASE_URL_WEB=${stub.baseUrlWeb}")
    CountDownLatch(1).await()
}
