// Stand-in for the app's API server, which cannot be had: a small HTTP server on this machine's
// loopback address for runs and tests. System info, the user policy and the members' name (user
// info) come from the data file (api-data.json), read at each request so that a run can change
// it. Logins, codes, id tokens, PIN codes and questionnaire answers (a member's last ones come
// back to them) are made here and kept in memory.
package apiserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class ApiStubServer(private val dataFile: File, port: Int = 0) : Closeable {

    private class Member(val polaId: Long, val pinCode: String)
    private class Grant(val state: String, val redirectUri: String, val member: Member)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val random = SecureRandom()
    private val nextPolaId = AtomicLong(100000001)
    private val loginStates = ConcurrentHashMap<String, String>()
    private val grants = ConcurrentHashMap<String, Grant>()
    private val members = ConcurrentHashMap<String, Member>()
    private val answers = ConcurrentHashMap<Long, String>()

    /** The URL that the app's ApiBaseUrl setting takes. */
    val baseUrl: String get() = "http://localhost:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            try {
                route(exchange)
            } catch (e: Exception) {
                error(exchange, 400, "E0001", e.toString())
            } finally {
                exchange.close()
            }
        }
    }

    fun start(): ApiStubServer = apply { server.start() }

    override fun close() = server.stop(0)

    /** The last questionnaire answers (the posted JSON) of a member. */
    fun answersOf(polaId: Long): String? = answers[polaId]

    private fun route(exchange: HttpExchange) {
        val method = exchange.requestMethod
        when (exchange.requestURI.path) {
            "/system-info" -> if (method == "GET") send(exchange, 200, data().getJSONObject("system-info"))
            "/user-policy" -> if (method == "GET") send(exchange, 200, data().getJSONObject("user-policy"))
            "/login" -> if (method == "POST") login(exchange)
            "/authorize" -> if (method == "GET") authorize(exchange)
            "/token" -> if (method == "POST") token(exchange)
            "/pin-code" -> if (method == "GET") {
                val member = member(exchange) ?: return
                send(exchange, 200, JSONObject().put("pin_code", member.pinCode))
            }
            "/user-info" -> if (method == "GET") {
                val member = member(exchange) ?: return
                send(exchange, 200, data().getJSONObject("user-info").put("customer_cd", member.polaId.toString()))
            }
            "/questionnaire" -> if (method == "POST") questionnaire(exchange) else if (method == "GET") {
                val member = member(exchange) ?: return
                val none = JSONObject().put("questionnaire_version", 1).put("questionnaire_answers_list", JSONArray())
                send(exchange, 200, answers[member.polaId]?.let(::JSONObject) ?: none)
            }
        }
        if (exchange.responseCode == -1) error(exchange, 404, "E0002", "no such call")
    }

    private fun data() = JSONObject(dataFile.readText())

    /** A fresh state and nonce, tied to a session cookie. */
    private fun login(exchange: HttpExchange) {
        val session = newId()
        val state = newId()
        loginStates[session] = state
        exchange.responseHeaders.add("Set-Cookie", "session=$session; HttpOnly")
        send(exchange, 200, JSONObject().put("state", state).put("nonce", newId()))
    }

    /** Stands in for the login page: a member logs in and goes back to the app with a code. */
    private fun authorize(exchange: HttpExchange) {
        val query = form(exchange.requestURI.rawQuery)
        val state = query["state"]
        val redirectUri = query["redirect_uri"]
        if (state == null || redirectUri == null || state !in loginStates.values) {
            return error(exchange, 400, "E1001", "unknown state")
        }
        val code = newId()
        grants[code] = Grant(state, redirectUri, Member(nextPolaId.getAndIncrement(), "%04d".format(random.nextInt(10000))))
        exchange.responseHeaders.add("Location", "$redirectUri?code=$code&state=${URLEncoder.encode(state, "UTF-8")}")
        exchange.sendResponseHeaders(302, -1)
    }

    /** Takes only a code that it issued, once, with its state, redirect URI and login session. */
    private fun token(exchange: HttpExchange) {
        val body = form(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        val session = exchange.requestHeaders.getFirst("Cookie")?.substringAfter("session=")?.substringBefore(';')
        val grant = body["code"]?.let { grants.remove(it) }
        if (grant == null || grant.state != body["state"] || grant.redirectUri != body["redirect_uri"] ||
            loginStates.remove(session) != grant.state
        ) {
            return error(exchange, 400, "E1002", "invalid code")
        }
        val idToken = newId()
        members[idToken] = grant.member
        send(
            exchange, 200, JSONObject().put("id_token", idToken).put("token_type", "Bearer")
                .put("token_expire", System.currentTimeMillis() / 1000 + 3600).put("pola_id", grant.member.polaId)
        )
    }

    private fun questionnaire(exchange: HttpExchange) {
        val member = member(exchange) ?: return
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val json = JSONObject(body)
        json.getInt("questionnaire_version")
        val list = json.getJSONArray("questionnaire_answers_list")
        for (i in 0 until list.length()) {
            val answer = list.getJSONObject(i)
            answer.getString("question_cd")
            val numbers: JSONArray = answer.getJSONArray("answer_no")
            for (j in 0 until numbers.length()) numbers.getString(j)
        }
        answers[member.polaId] = body
        send(exchange, 200, JSONObject())
    }

    /** The member of the request's `Bearer` id token; an unknown one gets 401. */
    private fun member(exchange: HttpExchange): Member? {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        return members[token] ?: null.also { error(exchange, 401, "E0003", "unknown id token") }
    }

    private fun error(exchange: HttpExchange, status: Int, code: String, message: String) =
        send(exchange, status, JSONObject().put("code", code).put("message", message))

    private fun send(exchange: HttpExchange, status: Int, json: JSONObject) {
        val bytes = json.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun form(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun newId() = UUID.randomUUID().toString()

    companion object {
        /** Runs the server until it is stopped: `ApiStubServer <data file> <port>`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ApiStubServer(File(args[0]), args.getOrNull(1)?.toInt() ?: 0).start()
            println(server.baseUrl)
        }
    }
}
