package com.evmeria.camfind.stubs.servers

import com.evmeria.camfind.stubs.servers.Searches.Companion.s
import com.google.gson.JsonObject
import java.io.ByteArrayInputStream
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID
import javax.imageio.ImageIO

/**
 * Stands in for the app's own backend (CamFindApi, https://api.visual-search.example and
 * https://api.visualsearch.example): accounts, profiles and settings, interests and categories,
 * posts and the discovery feed, search, comments, bookmarks and collections, follows and follow
 * requests, notifications, reminders, buy-similar. An in-memory store does the work: what one call
 * posts, later calls read back. "Authorization: Bearer <jwt>" names the user (the jwt comes from
 * sign-up or sign-in); calls about one's own things without it get 401. The categories, including
 * the "My feed" pseudo category 39, and the buy-similar offers come from data.json.
 */
class AppBackend {

    private class User(val id: Long, var username: String, var email: String?, var password: String?, var deviceId: String) {
        var bio: String? = null
        var avatar: ByteArray? = null
        var avatarVersion = 0
        var public = true
        var fcmId: String? = null
        var timezone = "UTC"
        var social: String? = null
        val created = now()
        val setting = mutableMapOf<String, Any>("qrscan" to true, "language" to "en")
        val capture = listOf("buy_similar", "local_results", "products", "related_images", "related_posts", "videos", "web_search")
            .associateWith { true }.toMutableMap()
        val notify = listOf("system", "new_posts", "my_posts_notifications").associateWith { true }.toMutableMap()
        val interests = sortedSetOf<Int>()
        val following = linkedSetOf<Long>()
        val requests = linkedSetOf<Long>()
    }

    private class Post(val id: Long, val userId: Long, var status: String, var content: String?, val imageUrl: String, val searchResult: String?,
                       val token: String?, val categoryId: Int?, val width: Int?, val height: Int?) {
        val created = now()
        var views = 0
        var questionStatus = if (content.orEmpty().trim().endsWith("?")) "open" else ""
        var location: Map<String, Any?>? = null
        var link: Map<String, Any?>? = null
    }

    private class Comment(val id: Long, val postId: Long, val authorId: Long, var content: String, var receiverId: Long?) {
        val created = now()
        var approved = false
    }

    private class Bookmark(val id: Long, val userId: Long, val postId: Long, var collectionId: Long? = null)
    private class PostsCollection(val id: Long, val userId: Long, var title: String, var coverPostId: Long? = null)
    private class Notification(val id: Long, val userId: Long, val senderId: Long, val type: String, val contentType: String, val contentId: Long,
                               val text: String, val image: String?, var status: String? = null, val extra: Map<String, Any?>? = null) {
        val created = now()
        var unread = true
    }

    private class Reminder(val id: Long, val userId: Long, var content: String, var remindAt: String, val type: String,
                           var timezone: String, var postId: Long?, var scoopUid: String?) {
        var notified = false
    }

    private var lastId = 0L
    private val users = LinkedHashMap<Long, User>()
    private val tokens = HashMap<String, Long>()
    private val resets = HashMap<String, Long>()
    private val posts = LinkedHashMap<Long, Post>()
    private val comments = LinkedHashMap<Long, Comment>()
    private val bookmarks = LinkedHashMap<Long, Bookmark>()
    private val collections = LinkedHashMap<Long, PostsCollection>()
    private val notifications = LinkedHashMap<Long, Notification>()
    private val reminders = LinkedHashMap<Long, Reminder>()
    private val categories get() = LocalServers.data.getAsJsonArray("categories").map { it.asJsonObject }

    @Synchronized
    fun handle(x: Exchange) {
        x.on("GET", "avatars/*")?.let { (file) ->
            val user = users[file.substringBefore('.').toLongOrNull()] ?: throw HttpError(404, "no such user")
            return x.reply(200, user.avatar ?: Pictures.draw(listOf("#1e88e5", "#43a047", "#e53935", "#8e24aa")[(user.id % 4).toInt()], "circle", 128, 128),
                if (user.avatar == null) "image/png" else Pictures.type(user.avatar!!))
        }
        // Accounts
        x.on("POST", "v1/users")?.let { return signUp(x) }
        x.on("POST", "v1/users/authenticate")?.let { return signIn(x) }
        x.on("POST", "v1/users/auth_via_facebook")?.let { return social(x, "facebook:" + x.param("user[facebook_token]").orEmpty()) }
        x.on("POST", "v1/users/auth_via_twitter")?.let {
            return social(x, "twitter:" + x.param("user[access_token]").orEmpty() + ":" + x.param("user[access_token_secret]").orEmpty())
        }
        x.on("POST", "v1/password_resets")?.let {
            val email = x.json?.s("email")?.takeIf { it.isNotBlank() } ?: throw HttpError(422, "email is required")
            val user = users.values.firstOrNull { it.email.equals(email, true) } ?: throw HttpError(404, "no account with that email")
            val token = UUID.randomUUID().toString()
            resets[token] = user.id
            println("Local servers: password reset link for ${user.email}: https://api.visual-search.example/password_resets/$token") // stands in for the mail
            return x.reply(200, emptyMap<String, Any>())
        }
        x.on("PUT", "v1/password_resets/*")?.let { (token) ->
            val user = users[resets.remove(token)] ?: throw HttpError(404, "no such reset token")
            user.password = x.json?.getAsJsonObject("user")?.s("password")?.takeIf { it.length >= 6 } ?: throw HttpError(422, "password is too short")
            return x.reply(200, userJson(user, null))
        }
        x.on("GET", "v1/users/current")?.let {
            val me = me(x)
            return x.reply(200, mapOf("profile" to userJson(me, jwt(x)), "bookmarks" to bookmarksOf(me).map { it.postId },
                "collections" to collections.values.filter { it.userId == me.id }.map { collectionJson(it, 0, Int.MAX_VALUE) }))
        }
        x.on("PUT", "v1/users/*")?.let { return updateProfile(x, me(x)) }
        // Interests and categories
        x.on("GET", "v1/interests")?.let { return x.reply(200, categories.filter { it.get("id").asInt in me(x).interests }.map(::categoryJson)) }
        x.on("PUT", "v1/interests")?.let {
            val me = me(x)
            me.interests.clear()
            me.interests += x.params("ids[]").mapNotNull { it.toIntOrNull() }.filter { id -> categories.any { it.get("id").asInt == id } }
            return x.reply(202)
        }
        x.on("GET", "v1/users/*/posts/categories")?.let { return x.reply(200, categories.map(::categoryJson)) }
        // Posts
        x.on("POST", "v1/users/*/posts")?.let { return createPost(x, me(x)) }
        x.on("DELETE", "v1/users/*/posts/*")?.let { (_, id) ->
            val post = posts[id.toLongOrNull()] ?: throw HttpError(404, "no such post")
            if (post.userId != me(x).id) throw HttpError(403, "not your post")
            posts.remove(post.id)
            bookmarks.values.removeIf { it.postId == post.id }
            comments.values.removeIf { it.postId == post.id }
            return x.reply(200, emptyMap<String, Any>())
        }
        x.on("GET", "v1/users/*/posts")?.let { (id) ->
            val user = users[id.toLongOrNull()] ?: throw HttpError(404, "no such user")
            val shown = posts.values.filter { it.userId == user.id && it.status != "draft" && canSee(viewer(x), user) }.reversed()
            return x.reply(200, page(x, shown, 12).map { postJson(it, viewer(x)) })
        }
        x.on("GET", "v1/users/*/discovery")?.let {
            val me = me(x)
            val category = x.param("category_id")?.toIntOrNull()
            val shown = published(me).filter {
                when (category) {
                    null -> true
                    39 -> inFeed(it, me)
                    else -> it.categoryId == category
                }
            }
            return x.reply(200, page(x, shown, 10).map { discoveryJson(it, me) })
        }
        x.on("GET", "v1/public_posts/find_related_posts")?.let {
            val words = x.params("keywords").flatMap { Searches.words(it) }.toSet()
            return x.reply(200, published(viewer(x)).map { it to Searches.words(it.searchResult.orEmpty()).count { w -> w in words } }
                .filter { it.second > 0 }.sortedByDescending { it.second }.take(20).map { postJson(it.first, viewer(x)) })
        }
        x.on("GET", "v1/public_posts/*")?.let { (id) ->
            val post = posts[id.toLongOrNull()]?.takeIf { it.status != "draft" || it.userId == viewer(x)?.id } ?: throw HttpError(404, "no such post")
            post.views++
            return x.reply(200, postJson(post, viewer(x)))
        }
        x.on("GET", "v1/public_posts")?.let {
            val words = Searches.words(x.param("search_result").orEmpty())
            val category = x.param("category_id")?.toIntOrNull()
            val questions = x.param("is_question").let { it == "1" || it == "true" }
            val shown = published(viewer(x)).filter {
                (words.isEmpty() || Searches.words(it.searchResult.orEmpty() + " " + it.content.orEmpty()).any { w -> w in words }) &&
                    (category == null || it.categoryId == category || (category == 39 && inFeed(it, viewer(x)))) &&
                    (!questions || it.questionStatus.isNotEmpty())
            }
            return x.reply(200, page(x, shown, 20).map { discoveryJson(it, viewer(x)) })
        }
        x.on("POST", "v1/users/*/searches")?.let {
            val q = x.param("q").orEmpty().trim()
            return x.reply(200, page(x, users.values.filter { it.username.contains(q, true) }, 50).map { userCard(it, viewer(x)) })
        }
        x.on("GET", "v1/buy_similar")?.let { return x.reply(200, buySimilar(x.param("search_string").orEmpty())) }
        // Comments
        x.on("GET", "v1/comments")?.let {
            val postId = x.param("post_id")?.toLongOrNull()
            return x.reply(200, comments.values.filter { it.postId == postId }.map(::commentJson))
        }
        x.on("POST", "v1/comments")?.let {
            val me = me(x)
            val post = posts[x.param("comment[post_id]")?.toLongOrNull()]?.takeIf { it.status != "draft" || it.userId == me.id } ?: throw HttpError(404, "no such post")
            val content = x.param("comment[content]")?.takeIf { it.isNotBlank() } ?: throw HttpError(422, "content can't be blank")
            val comment = Comment(++lastId, post.id, me.id, content, x.param("comment[receiver_id]")?.toLongOrNull()?.let { comments[it]?.authorId })
            comments[comment.id] = comment
            notify(post.userId, me, "comment_created", "Post", post.id, "commented on your post", post.imageUrl)
            comment.receiverId?.takeIf { it != post.userId }?.let {
                notify(it, me, "addressed_in_comment", "Post", post.id, "mentioned you in a comment", post.imageUrl)
            }
            return x.reply(201, commentJson(comment))
        }
        x.on("PUT", "v1/comments/*")?.let { (id) ->
            val me = me(x)
            val comment = comments[id.toLongOrNull()] ?: throw HttpError(404, "no such comment")
            val post = posts[comment.postId]!!
            if (x.param("comment[approved_answer]") == "true" && !comment.approved) {
                if (post.userId != me.id || post.questionStatus.isEmpty()) throw HttpError(403, "only the question's author approves an answer")
                comment.approved = true
                post.questionStatus = "solved"
                notify(comment.authorId, me, "answer_approved", "Post", post.id, "approved your answer", post.imageUrl)
            }
            if (comment.authorId == me.id) {
                x.param("comment[content]")?.takeIf { it.isNotBlank() }?.let { comment.content = it }
                comment.receiverId = x.param("comment[receiver_id]")?.toLongOrNull() ?: comment.receiverId
            } else if (!comment.approved) throw HttpError(403, "not your comment")
            return x.reply(200, commentJson(comment))
        }
        // Bookmarks and collections
        x.on("GET", "v1/users/*/bookmarks")?.let {
            return x.reply(200, page(x, bookmarksOf(me(x)).reversed(), 30).map {
                mapOf("id" to it.id, "post_collection_id" to it.collectionId, "post" to bookmarkedJson(posts[it.postId]!!))
            })
        }
        x.on("POST", "v1/users/*/posts/*/bookmarks")?.let { (_, id) ->
            val post = posts[id.toLongOrNull()] ?: throw HttpError(404, "no such post")
            return x.reply(201, bookmarkResponse(bookmark(me(x), post)))
        }
        x.on("DELETE", "v1/users/*/posts/*/bookmarks")?.let { (_, id) ->
            val me = me(x)
            bookmarks.values.removeIf { it.userId == me.id && it.postId == id.toLongOrNull() }
            return x.reply(204)
        }
        x.on("GET", "v1/users/*/posts_collections")?.let {
            val me = me(x)
            return x.reply(200, collections.values.filter { it.userId == me.id }.map { collectionJson(it, 0, Int.MAX_VALUE) })
        }
        x.on("POST", "v1/users/*/posts_collections")?.let {
            val title = x.param("posts_collection[title]")?.takeIf { it.isNotBlank() } ?: throw HttpError(422, "title can't be blank")
            val collection = PostsCollection(++lastId, me(x).id, title)
            collections[collection.id] = collection
            return x.reply(201, collectionJson(collection, 0, Int.MAX_VALUE))
        }
        x.on("GET", "v1/users/*/posts_collections/*")?.let { (_, id) ->
            val collection = collection(x, id)
            val perPage = x.param("per_page")?.toIntOrNull() ?: 30
            return x.reply(200, collectionJson(collection, ((x.param("page")?.toIntOrNull() ?: 1) - 1).coerceAtLeast(0) * perPage, perPage))
        }
        x.on("PUT", "v1/users/*/posts_collections/*")?.let { (_, id) ->
            val collection = collection(x, id)
            x.param("posts_collection[title]")?.takeIf { it.isNotBlank() }?.let { collection.title = it }
            x.param("posts_collection[cover_post_id]")?.toLongOrNull()?.let { collection.coverPostId = it }
            val moved = x.params("posts_collection[post_ids][]").mapNotNull { it.toLongOrNull() }
            bookmarks.values.filter { it.userId == collection.userId && it.postId in moved }.forEach { it.collectionId = collection.id }
            return x.reply(200, emptyMap<String, Any>())
        }
        x.on("DELETE", "v1/users/*/posts_collections/*")?.let { (_, id) ->
            val collection = collection(x, id)
            collections.remove(collection.id)
            bookmarks.values.filter { it.collectionId == collection.id }.forEach { it.collectionId = null }
            return x.reply(204)
        }
        // Follows
        x.on("POST", "v1/users/*/following")?.let { (id) ->
            val me = me(x)
            val target = users[x.param("id")?.toLongOrNull() ?: id.toLongOrNull()]?.takeIf { it != me } ?: throw HttpError(404, "no such user")
            if (target.id !in me.following) {
                if (target.public) {
                    me.following += target.id
                    notify(target.id, me, "user_followed", "User", me.id, "started following you", null)
                } else if (target.requests.add(me.id)) {
                    notify(target.id, me, "user_subscribe", "User", me.id, "wants to follow you", null, "raw")
                }
            }
            return x.reply(201, followsJson(me, viewer(x)))
        }
        x.on("DELETE", "v1/users/*/following/*")?.let { (first, second) ->
            val me = me(x)
            val target = users[second.toLongOrNull()?.takeIf { it != me.id } ?: first.toLongOrNull()] ?: throw HttpError(404, "no such user")
            me.following -= target.id
            target.requests -= me.id
            return x.reply(200, followsJson(me, viewer(x)))
        }
        x.on("GET", "v1/users/*/followers")?.let { (id) ->
            val user = users[id.toLongOrNull()] ?: throw HttpError(404, "no such user")
            val found = named(x, users.values.filter { user.id in it.following })
            return x.reply(200, mapOf("followers" to page(x, found, 25).map { userCard(it, viewer(x)) }, "count" to found.size))
        }
        x.on("GET", "v1/users/*/following")?.let { (id) ->
            val user = users[id.toLongOrNull()] ?: throw HttpError(404, "no such user")
            val found = named(x, user.following.mapNotNull { users[it] })
            return x.reply(200, mapOf("following" to page(x, found, 25).map { userCard(it, viewer(x)) }, "count" to found.size))
        }
        x.on("DELETE", "v1/users/*/follow_requests")?.let { (id) ->
            val me = me(x)
            val requester = users[x.param("follow_request[unconfirmed_follower_id]")?.toLongOrNull() ?: id.toLongOrNull()]
                ?.takeIf { it.id in me.requests } ?: throw HttpError(404, "no such follow request")
            val status = when (x.param("operation") ?: x.param("status")) {
                "approve", "approved" -> "approved"
                "decline", "declined" -> "declined"
                else -> throw HttpError(422, "operation must be approve or decline")
            }
            me.requests -= requester.id
            if (status == "approved") requester.following += me.id
            notifications.values.filter { it.userId == me.id && it.type == "user_subscribe" && it.senderId == requester.id }.forEach { it.status = status }
            return x.reply(200, mapOf("id" to ++lastId, "user_id" to me.id, "unconfirmed_follower_id" to requester.id, "status" to status,
                "created_at" to now(), "updated_at" to now()))
        }
        x.on("GET", "v1/users/*")?.let { (id) -> return x.reply(200, userCard(users[id.toLongOrNull()] ?: throw HttpError(404, "no such user"), viewer(x))) }
        // Notifications
        x.on("GET", "v1/users/*/notifications")?.let {
            val shown = page(x, notificationsOf(me(x)), 20)
            val json = shown.map(::notificationJson)
            shown.forEach { it.unread = false }
            return x.reply(200, json)
        }
        x.on("GET", "v1/users/*/notifications/status")?.let {
            return x.reply(200, mapOf("unread_notifications_count" to notificationsOf(me(x)).count { it.unread }))
        }
        // Reminders
        x.on("GET", "v1/reminders")?.let {
            val me = me(x)
            val now = Instant.now()
            val past = x.param("period") == "past"
            val shown = reminders.values.filter { it.userId == me.id && due(it).isBefore(now) == past }.sortedBy { due(it) }
            return x.reply(200, (if (past) shown.reversed() else shown).map(::reminderJson))
        }
        x.on("POST", "v1/reminders")?.let {
            val me = me(x)
            val r = x.json?.getAsJsonObject("reminder") ?: throw HttpError(422, "reminder is required")
            val reminder = Reminder(++lastId, me.id, r.s("content"), r.s("remind_at"), r.s("reminder_type").ifEmpty { "camera" },
                r.s("timezone").ifEmpty { me.timezone }, r.s("post_id").toLongOrNull(), r.s("scoop_uid").ifEmpty { null })
            due(reminder)
            reminders[reminder.id] = reminder
            return x.reply(201)
        }
        x.on("GET", "v1/reminders/*")?.let { (id) -> return x.reply(200, reminderJson(reminder(x, id))) }
        x.on("PUT", "v1/reminders/*")?.let { (id) ->
            val reminder = reminder(x, id)
            val r = x.json?.getAsJsonObject("reminder") ?: throw HttpError(422, "reminder is required")
            r.s("content").takeIf { r.has("content") }?.let { reminder.content = it }
            r.s("timezone").ifEmpty { null }?.let { reminder.timezone = it }
            r.s("remind_at").ifEmpty { null }?.let { reminder.remindAt = it; reminder.notified = false }
            r.s("post_id").toLongOrNull()?.let { reminder.postId = it }
            r.s("scoop_uid").ifEmpty { null }?.let { reminder.scoopUid = it }
            due(reminder)
            return x.reply(204)
        }
        x.on("DELETE", "v1/reminders/*")?.let { (id) ->
            reminders.remove(reminder(x, id).id)
            return x.reply(204)
        }
        throw HttpError(404, "no such route")
    }

    // Accounts

    private fun signUp(x: Exchange) {
        val u = x.json?.getAsJsonObject("user") ?: throw HttpError(422, "user is required")
        val email = u.s("email").trim()
        val username = u.s("username").trim()
        if (!email.contains('@')) throw HttpError(422, "email is invalid")
        if (username.isEmpty()) throw HttpError(422, "username can't be blank")
        if (u.s("password").length < 6) throw HttpError(422, "password is too short (minimum is 6 characters)")
        if (users.values.any { it.email.equals(email, true) }) throw HttpError(422, "email has already been taken")
        if (users.values.any { it.username.equals(username, true) }) throw HttpError(422, "username has already been taken")
        val user = User(++lastId, username, email, u.s("password"), u.s("device_id"))
        users[user.id] = user
        device(user, u.s("device_id"), u.s("fcm_id"), u.s("timezone"))
        x.reply(201, userJson(user, issue(user)))
    }

    private fun signIn(x: Exchange) {
        val u = x.json?.getAsJsonObject("user") ?: throw HttpError(422, "user is required")
        val user = users.values.firstOrNull { (it.email.equals(u.s("email"), true) || it.username == u.s("email")) && it.password == u.s("password") }
            ?: throw HttpError(401, "Invalid email or password")
        device(user, u.s("device_id"), u.s("fcm_id"), u.s("timezone"))
        x.reply(200, userJson(user, issue(user)))
    }

    /** Facebook and Twitter sign-in: the network's token names the account, made on first use. */
    private fun social(x: Exchange, key: String) {
        if (key.endsWith(":") || key.contains("::")) throw HttpError(401, "token is missing")
        val user = users.values.firstOrNull { it.social == key } ?: User(++lastId, "", null, null, "").also {
            it.username = key.substringBefore(':') + "_user_" + it.id
            it.social = key
            users[it.id] = it
        }
        device(user, x.param("user[device_id]").orEmpty(), x.param("user[fcm_id]").orEmpty(), x.param("user[timezone]").orEmpty())
        x.reply(200, userJson(user, issue(user)))
    }

    private fun device(user: User, deviceId: String, fcmId: String, timezone: String) {
        if (deviceId.isNotEmpty()) user.deviceId = deviceId
        if (user.deviceId.isEmpty()) user.deviceId = "device-${user.id}"
        if (fcmId.isNotEmpty()) user.fcmId = fcmId
        if (timezone.isNotEmpty()) user.timezone = timezone
    }

    private fun issue(user: User) = UUID.randomUUID().toString().also { tokens[it] = user.id }

    private fun jwt(x: Exchange) = x.header("Authorization")?.removePrefix("Bearer ")?.trim()

    private fun viewer(x: Exchange) = users[tokens[jwt(x)]]

    private fun me(x: Exchange) = viewer(x) ?: throw HttpError(401, "sign in first")

    private fun updateProfile(x: Exchange, me: User) {
        x.param("user[email]")?.let { email ->
            if (!email.contains('@')) throw HttpError(422, "email is invalid")
            if (users.values.any { it != me && it.email.equals(email, true) }) throw HttpError(422, "email has already been taken")
            me.email = email
        }
        x.param("user[username]")?.let { name ->
            if (name.isBlank() || users.values.any { it != me && it.username.equals(name, true) }) throw HttpError(422, "username is taken or blank")
            me.username = name
        }
        x.param("user[password]")?.let { if (it.length < 6) throw HttpError(422, "password is too short") else me.password = it }
        x.param("user[bio]")?.let { me.bio = it }
        x.param("user[fcm_id]")?.let { me.fcmId = it }
        x.param("user[publicly_available]")?.let { me.public = it == "true" }
        x.param("user[setting_attributes[qrscan]]")?.let { me.setting["qrscan"] = it == "true" }
        x.param("user[setting_attributes[language]]")?.let { me.setting["language"] = it }
        for (key in me.capture.keys) x.param("user[capture_result_setting_attributes[$key]]")?.let { me.capture[key] = it == "true" }
        for (key in me.notify.keys) x.param("user[notifications_setting_attributes[$key]]")?.let { me.notify[key] = it == "true" }
        x.files["user[avatar]"]?.let {
            me.avatar = it
            me.avatarVersion++
        }
        x.reply(200, userJson(me, jwt(x)))
    }

    // Posts, bookmarks, collections

    private fun createPost(x: Exchange, me: User) {
        val body = x.json?.getAsJsonObject("post")
        fun field(name: String) = body?.s(name)?.ifEmpty { null } ?: x.param("post[$name]")
        val imageUrl = field("remote_image_url") ?: throw HttpError(422, "remote_image_url is required")
        val categoryId = field("category_id")?.toIntOrNull()
        if (categoryId != null && categories.none { it.get("id").asInt == categoryId }) throw HttpError(422, "no such category")
        var (width, height) = field("image_width")?.toIntOrNull() to field("image_height")?.toIntOrNull()
        if (width == null || height == null) {
            runCatching { LocalServers.fetch(imageUrl)?.let { ImageIO.read(ByteArrayInputStream(it)) } }
                .getOrNull()?.let { width = it.width; height = it.height }
        }
        val post = Post(++lastId, me.id, field("status") ?: if (body != null) "draft" else "published", field("content"), imageUrl,
            field("search_result"), field("token"), categoryId, width, height)
        post.location = listOf("title", "address", "lat", "lng").associateWith { x.param("post[custom_location_attributes][$it]") }
            .takeIf { it.values.any { v -> v != null } }
            ?.let { mapOf("title" to it["title"], "address" to it["address"], "lat" to it["lat"]?.toDoubleOrNull(), "lng" to it["lng"]?.toDoubleOrNull(), "image" to null) }
        post.link = listOf("domain", "link", "title").associateWith { x.param("post[custom_link_attributes][$it]") }.takeIf { it.values.any { v -> v != null } }
        posts[post.id] = post
        if (post.status == "draft") return x.reply(201, bookmarkResponse(bookmark(me, post)))
        users.values.filter { me.id in it.following }.forEach {
            notify(it.id, me, "post_created", "Post", post.id, "shared a new post", post.imageUrl)
        }
        x.reply(201, userJson(me, null))
    }

    private fun bookmark(me: User, post: Post): Bookmark {
        bookmarks.values.firstOrNull { it.userId == me.id && it.postId == post.id }?.let { return it }
        val bookmark = Bookmark(++lastId, me.id, post.id)
        bookmarks[bookmark.id] = bookmark
        if (post.userId != me.id) notify(post.userId, me, "bookmark_created", "Post", post.id, "bookmarked your post", post.imageUrl)
        return bookmark
    }

    private fun bookmarksOf(user: User) = bookmarks.values.filter { it.userId == user.id && it.postId in posts }

    private fun collection(x: Exchange, id: String): PostsCollection {
        val me = me(x)
        return collections[id.toLongOrNull()]?.takeIf { it.userId == me.id } ?: throw HttpError(404, "no such collection")
    }

    private fun published(viewer: User?) = posts.values.filter { it.status != "draft" && canSee(viewer, users[it.userId]!!) }.reversed()

    /** In the viewer's "My feed" (pseudo category 39): own posts, those of followed users and of the viewer's interests. */
    private fun inFeed(p: Post, viewer: User?) = viewer != null && (p.userId == viewer.id || p.userId in viewer.following || (p.categoryId != null && p.categoryId in viewer.interests))

    private fun canSee(viewer: User?, owner: User) = owner.public || viewer == owner || (viewer != null && owner.id in viewer.following)

    private fun buySimilar(query: String) = Searches.words(query).let { words ->
        LocalServers.data.getAsJsonArray("shop").map { it.asJsonObject }
            .filter { Searches.words(it.s("name") + " " + it.s("tags")).any { w -> w in words } }
            .map {
                val cents = it.get("cents").asInt
                mapOf("id" to it.s("id"), "title" to it.s("name"), "platform" to it.s("platform"), "platform_domain" to it.s("domain"),
                    "price" to "%d.%02d".format(cents / 100, cents % 100), "price_currency" to "USD", "price_value_in_cents" to cents,
                    "amount" to "$%d.%02d".format(cents / 100, cents % 100), "url" to LocalServers.url("${it.s("domain")}/item/${it.s("id")}"),
                    "image" to LocalServers.url("${it.s("host")}/${it.s("id")}.png?w=300&h=300"))
            }
    }

    // Notifications and reminders

    private fun notify(to: Long, from: User, type: String, contentType: String, contentId: Long, text: String, image: String?,
                       status: String? = null, extra: Map<String, Any?>? = null) {
        if (to == from.id) return
        val notification = Notification(++lastId, to, from.id, type, contentType, contentId, text, image, status, extra)
        notifications[notification.id] = notification
    }

    /** Newest first; reminders that came due since the last look become notifications then. */
    private fun notificationsOf(user: User): List<Notification> {
        reminders.values.filter { it.userId == user.id && !it.notified && due(it).isBefore(Instant.now()) }.forEach {
            it.notified = true
            val notification = Notification(++lastId, user.id, user.id, "reminder", "Reminder", it.id, it.content,
                it.postId?.let { id -> posts[id]?.imageUrl }, null, mapOf("scoop_uid" to it.scoopUid, "reminder_type" to it.type, "post_id" to it.postId))
            notifications[notification.id] = notification
        }
        return notifications.values.filter { it.userId == user.id }.reversed()
    }

    private fun reminder(x: Exchange, id: String): Reminder {
        val me = me(x)
        return reminders[id.toLongOrNull()]?.takeIf { it.userId == me.id } ?: throw HttpError(404, "no such reminder")
    }

    private fun due(r: Reminder): Instant = try {
        LocalDateTime.parse(r.remindAt, REMIND_AT).atZone(runCatching { ZoneId.of(r.timezone) }.getOrDefault(ZoneId.of("UTC"))).toInstant()
    } catch (e: Exception) {
        throw HttpError(422, "remind_at must read yyyy-MM-dd HH:mm")
    }

    // JSON in the shapes the app's models read (model/*.kt: keys are the property names)

    private fun avatar(user: User) = LocalServers.url("api.visual-search.example/avatars/${user.id}.jpg?v=${user.avatarVersion}")

    private fun userJson(u: User, jwt: String?): Map<String, Any?> {
        val stamps = { id: Long -> mapOf("id" to id, "user_id" to u.id, "created_at" to u.created, "updated_at" to now()) }
        return mapOf("id" to u.id, "jwt" to jwt, "username" to u.username, "email" to u.email, "bio" to u.bio, "device_id" to u.deviceId,
            "apn_id" to u.fcmId, "avatar_url" to avatar(u), "avatar_medium_url" to avatar(u), "avatar_tiny_url" to avatar(u), "banned" to false,
            "category" to "user", "favorites_count" to bookmarksOf(u).size, "follow_count" to u.following.size,
            "follower_count" to users.values.count { u.id in it.following }, "posts_count" to posts.values.count { it.userId == u.id && it.status != "draft" },
            "publicly_available" to u.public, "unread_notifications_count" to notificationsOf(u).count { it.unread },
            "setting" to stamps(u.id) + u.setting, "capture_result_setting" to stamps(u.id) + u.capture,
            "notifications_setting" to stamps(u.id) + u.notify,
            "misc_setting" to stamps(u.id) + mapOf("is_bookmark_tutorial_showed" to false, "is_post_tutorial_showed" to false, "is_system_users_screen_showed" to false))
    }

    private fun userCard(u: User, viewer: User?) = mapOf("id" to u.id, "username" to u.username, "email" to u.email.orEmpty(), "bio" to u.bio,
        "avatar_url" to avatar(u), "avatar_medium_url" to avatar(u), "avatar_tiny_url" to avatar(u), "banned" to false, "category" to "user",
        "favorites_count" to bookmarksOf(u).size, "follow_count" to u.following.size, "follower_count" to users.values.count { u.id in it.following },
        "posts_count" to posts.values.count { it.userId == u.id && it.status != "draft" }, "publicly_available" to u.public,
        "is_following_user" to (viewer != null && u.id in viewer.following), "is_follow_request_sent" to (viewer != null && viewer.id in u.requests))

    private fun followsJson(u: User, viewer: User?): Map<String, Any> {
        val followers = users.values.filter { u.id in it.following }
        return mapOf("following" to u.following.mapNotNull { users[it] }.map { userCard(it, viewer) },
            "followers" to followers.map { userCard(it, viewer) }, "count" to followers.size)
    }

    private fun categoryJson(c: JsonObject) = mapOf("id" to c.get("id").asInt, "title" to c.s("title"), "position" to c.get("position").asInt,
        "is_pseudo_category" to c.has("pseudo"), "created_at" to "2020-01-01T00:00:00Z", "updated_at" to "2020-01-01T00:00:00Z")

    private fun categoryTitle(p: Post) = categories.firstOrNull { it.get("id").asInt == p.categoryId }?.s("title").orEmpty()

    private fun isBookmarked(p: Post, viewer: User?) = viewer != null && bookmarks.values.any { it.userId == viewer.id && it.postId == p.id }

    private fun postJson(p: Post, viewer: User?): Map<String, Any?> {
        val owner = users[p.userId]!!
        return mapOf("id" to p.id, "user_id" to p.userId, "username" to owner.username, "user_avatar" to avatar(owner), "category" to categoryTitle(p),
            "content" to p.content, "created_at" to p.created, "image_url" to p.imageUrl, "image_width" to p.width, "image_height" to p.height,
            "is_question" to p.questionStatus.isNotEmpty(), "question_status" to p.questionStatus, "search_result" to p.searchResult,
            "source_link" to p.link?.get("link"), "status" to p.status, "views_count" to p.views,
            "bookmarks_count" to bookmarks.values.count { it.postId == p.id }, "comments_count" to comments.values.count { it.postId == p.id },
            "is_post_bookmarked" to isBookmarked(p, viewer),
            "custom_link" to p.link?.let { it + mapOf("id" to p.id, "post_id" to p.id, "snippet" to it["title"], "created_at" to p.created, "updated_at" to p.created) },
            "custom_location" to p.location,
            "keywords" to Searches.words(p.searchResult.orEmpty()).mapIndexed { i, w -> mapOf("id" to i + 1, "word" to w, "created_at" to p.created, "updated_at" to p.created) },
            "movies" to emptyList<Any>(), "related_images" to emptyList<Any>(), "saved_posts" to emptyList<Any>(), "similar_items" to emptyList<Any>(),
            "web_results" to emptyList<Any>(),
            "setting" to mapOf("id" to p.id, "post_id" to p.id, "locations" to true, "movies" to true, "related_images" to true, "similar_items" to true,
                "web_results" to true, "created_at" to p.created, "updated_at" to p.created))
    }

    private fun discoveryJson(p: Post, viewer: User?): Map<String, Any?> {
        val owner = users[p.userId]!!
        return mapOf("id" to p.id, "user_id" to p.userId, "username" to owner.username, "user_avatar" to avatar(owner), "owner_avatar" to avatar(owner),
            "category" to categoryTitle(p), "content" to p.content, "created_at" to p.created, "image_url" to p.imageUrl,
            "image_width" to (p.width ?: 0), "image_height" to (p.height ?: 0), "is_question" to p.questionStatus.isNotEmpty(),
            "question_status" to p.questionStatus, "search_result" to p.searchResult, "source_link" to p.link?.get("link"), "status" to p.status,
            "views_count" to p.views, "bookmarks_count" to bookmarks.values.count { it.postId == p.id },
            "comments_count" to comments.values.count { it.postId == p.id }, "is_post_bookmarked" to isBookmarked(p, viewer))
    }

    private fun bookmarkedJson(p: Post): Map<String, Any?> {
        val owner = users[p.userId]!!
        return mapOf("id" to p.id, "image_url" to p.imageUrl, "source_link" to p.link?.get("link"), "search_result" to p.searchResult,
            "content" to p.content, "user_id" to p.userId, "views_count" to "${p.views}", "username" to owner.username,
            "category" to categoryTitle(p), "user_avatar" to avatar(owner))
    }

    private fun bookmarkResponse(b: Bookmark) = mapOf("id" to b.id, "posts_collection_id" to b.collectionId?.toString(),
        "post" to postJson(posts[b.postId]!!, users[b.userId]))

    private fun collectionJson(c: PostsCollection, from: Int, count: Int): Map<String, Any?> {
        val inside = bookmarks.values.filter { it.collectionId == c.id && it.postId in posts }.reversed().map { posts[it.postId]!! }
        return mapOf("id" to c.id, "user_id" to c.userId, "title" to c.title, "total" to "${inside.size}",
            "preview" to (posts[c.coverPostId] ?: inside.firstOrNull())?.imageUrl,
            "posts" to inside.drop(from).take(count).map(::bookmarkedJson))
    }

    private fun commentJson(c: Comment): Map<String, Any?> {
        val author = users[c.authorId]!!
        return mapOf("id" to c.id, "post_id" to c.postId, "content" to c.content, "created_at" to c.created, "approved_answer" to c.approved,
            "author_id" to author.id, "author_username" to author.username, "author_avatar" to avatar(author), "receiver_id" to c.receiverId,
            "receiver_username" to users[c.receiverId]?.username.orEmpty())
    }

    private fun notificationJson(n: Notification): Map<String, Any?> {
        val sender = users[n.senderId]
        return mapOf("id" to n.id, "user_id" to n.senderId, "user_name" to sender?.username.orEmpty(), "user_avatar" to sender?.let { avatar(it) },
            "notification_type" to n.type, "content_type" to n.contentType, "content_id" to n.contentId, "content_text" to n.text,
            "content_image" to n.image, "created_at" to n.created, "unread" to n.unread, "status" to n.status, "extra_data" to n.extra)
    }

    private fun reminderJson(r: Reminder): Map<String, Any?> {
        val post = r.postId?.let { posts[it] }
        return mapOf("id" to r.id, "content" to r.content, "remind_at" to r.remindAt, "reminder_type" to r.type, "timezone" to r.timezone,
            "post_id" to r.postId, "scoop_uid" to r.scoopUid, "device_uid" to users[r.userId]?.deviceId, "post_image" to post?.imageUrl,
            "post_title" to post?.searchResult)
    }

    /** One page of a list: page 0 and 1 are both the first; per_page or the call's own default. */
    private fun <T> page(x: Exchange, all: List<T>, perPage: Int): List<T> {
        val size = x.param("per_page")?.toIntOrNull() ?: perPage
        return all.drop(((x.param("page")?.toIntOrNull() ?: 1) - 1).coerceAtLeast(0) * size).take(size)
    }

    private fun named(x: Exchange, found: List<User>) = x.param("username")?.let { q -> found.filter { it.username.contains(q, true) } } ?: found

    companion object {
        private val REMIND_AT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        fun now(): String = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()
    }
}
