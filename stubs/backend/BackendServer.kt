/*
 * Stand-in for the company backend (the server behind UserApi, which cannot be had here). It
 * answers every path of ApiPaths over HTTP on 127.0.0.1 with the JSON shapes of the app's request
 * and result classes: accounts, menus and the latest version come from the data files beside it
 * (stubs/backend/data); passwords arrive encrypted as DesCipher encrypts them; logins hand out
 * tokens that user info, menus, change password and logout require and that logout ends;
 * verification codes are made per phone, printed to the output, checked and spent. It also serves
 * the version's download file and the pages the menus link to.
 */
package backend

import cn.com.daltator.consultanttool.g.DesCipher
import cn.com.daltator.consultanttool.repo.api.ApiPaths
import cn.com.daltator.libconsultanttool.api.bean.RC_SUCCEED
import cn.com.daltator.libconsultanttool.api.bean.RESPONSE_RESULT_TOKEN_EXPIRED
import cn.com.daltator.libconsultanttool.api.bean.RESPONSE_RESULT_TOKEN_NOT_EXIST
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class BackendServer(private val dataDir: File, port: Int = 0) {

    class Account(
        val userId: String, val account: String, val realName: String, val mobileNo: String,
        var password: String
    )

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val accounts: List<Account> = gson.fromJson(
        File(dataDir, "accounts.json").readText(), object : TypeToken<List<Account>>() {}.type
    )
    private val tokens = ConcurrentHashMap<String, Account>()
    private val endedTokens = ConcurrentHashMap.newKeySet<String>()
    private val codes = ConcurrentHashMap<String, String>()
    private val random = SecureRandom()

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    init {
        api(ApiPaths.appVersionPath) { ok(JsonObject().apply { add("appVersion", latestVersion()) }) }
        api(ApiPaths.loginPath) { body ->
            val account = accounts.find { it.mobileNo == body.str("username") || it.account == body.str("username") }
            if (account == null || body.str("pwd") != DesCipher.encryptWithKey(account.password, LOGIN_KEY)) {
                fail("账号或密码错误")
            } else {
                val token = UUID.randomUUID().toString()
                tokens[token] = account
                ok(JsonObject().apply { addProperty("token", token); add("user", user(account)) })
            }
        }
        api(ApiPaths.getVerifyCodePath) { body ->
            val mobile = body.str("mobile")
            if (accounts.none { it.mobileNo == mobile }) fail("该手机号未注册") else {
                val code = String.format("%06d", random.nextInt(1_000_000))
                codes[mobile!!] = code
                println("verify code for $mobile: $code")
                ok(JsonObject())
            }
        }
        api(ApiPaths.checkVerifyCodePath) { body ->
            if (codes[body.str("mobile")] == body.str("code")) ok(null) else fail("验证码错误")
        }
        api(ApiPaths.resetPasswordPath) { body ->
            val mobile = body.str("mobile")
            val account = accounts.find { it.mobileNo == mobile && (body.str("account") == null || it.account == body.str("account") || it.mobileNo == body.str("account")) }
            val password = DesCipher.decryptWithKey(body.str("pwd"), RESET_KEY)
            when {
                account == null -> fail("账号与手机号不符")
                codes[mobile] == null || codes[mobile] != body.str("code") -> fail("验证码错误")
                password.isNullOrEmpty() -> fail("新密码无效")
                else -> {
                    codes.remove(mobile)
                    account.password = password
                    ok(null)
                }
            }
        }
        api(ApiPaths.userInfoPath) { body -> withToken(body) { ok(user(it)) } }
        api(ApiPaths.menusPath) { body ->
            withToken(body) { ok(gson.fromJson(File(dataDir, "menus.json").readText().replace("{base}", baseUrl), com.google.gson.JsonArray::class.java)) }
        }
        api(ApiPaths.changePasswordPath) { body ->
            withToken(body) { account ->
                val old = DesCipher.decryptWithKey(body.str("oldPwd"), LOGIN_KEY)
                val new = DesCipher.decryptWithKey(body.str("newPwd"), LOGIN_KEY)
                if (old != account.password) fail("原密码错误")
                else if (new.isNullOrEmpty()) fail("新密码无效")
                else {
                    account.password = new
                    ok(null)
                }
            }
        }
        api(ApiPaths.logoutPath) { body ->
            withToken(body) {
                body.str("token")?.let { token -> tokens.remove(token); endedTokens.add(token) }
                ok(null)
            }
        }
        server.createContext("/download/") { exchange -> serveFile(exchange, File(dataDir, exchange.requestURI.path.removePrefix("/download/"))) }
        server.createContext("/pages/") { exchange -> serveFile(exchange, File(dataDir, exchange.requestURI.path.removePrefix("/"))) }
    }

    fun start(): BackendServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** The code last sent to this phone, as printed to the output. */
    fun verifyCode(mobile: String): String? = codes[mobile]

    private fun latestVersion(): JsonObject {
        val version = gson.fromJson(File(dataDir, "version.json").readText(), JsonObject::class.java)
        version.addProperty("download", baseUrl + "download/" + version.remove("file").asString)
        return version
    }

    private fun user(account: Account) = JsonObject().apply {
        addProperty("userId", account.userId)
        addProperty("account", account.account)
        addProperty("realName", account.realName)
        addProperty("mobileNo", account.mobileNo)
    }

    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

    private fun withToken(body: JsonObject, answer: (Account) -> JsonObject): JsonObject {
        val token = body.str("token") ?: return fail("未登录", RESPONSE_RESULT_TOKEN_NOT_EXIST)
        val account = tokens[token]
            ?: return if (token in endedTokens) fail("登录已失效", RESPONSE_RESULT_TOKEN_EXPIRED)
            else fail("未登录", RESPONSE_RESULT_TOKEN_NOT_EXIST)
        return answer(account)
    }

    private fun ok(data: Any?) = JsonObject().apply {
        addProperty("responseCode", RC_SUCCEED)
        addProperty("responseMsg", "成功")
        add("data", gson.toJsonTree(data))
    }

    private fun fail(message: String, code: Int = FAILED) = JsonObject().apply {
        addProperty("responseCode", code)
        addProperty("responseMsg", message)
    }

    private fun api(path: String, answer: (JsonObject) -> JsonObject) {
        server.createContext("/$path") { exchange ->
            val text = exchange.requestBody.reader().readText()
            val body = if (text.isBlank()) JsonObject() else gson.fromJson(text, JsonObject::class.java)
            val reply = synchronized(this) { answer(body) }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).toByteArray())
        }
    }

    private fun serveFile(exchange: HttpExchange, file: File) {
        if (!file.isFile || !file.canonicalPath.startsWith(dataDir.canonicalPath)) {
            send(exchange, 404, "text/plain", "not found".toByteArray())
        } else {
            val type = if (file.name.endsWith(".html")) "text/html; charset=utf-8" else "application/octet-stream"
            send(exchange, 200, type, file.readBytes())
        }
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** the keys the app encrypts passwords with: login and change password, reset password */
        private const val LOGIN_KEY = "YOUR_KEY"
        private const val RESET_KEY = "CHANGEME"
        private const val FAILED = 1

        /** Starts the stand-in on its own: [port [data folder]]; 0 picks a free port. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(File(args.getOrElse(1) { "stubs/backend/data" }), args.getOrElse(0) { "8080" }.toInt()).start()
            println("backend stand-in at ${server.baseUrl}")
        }
    }
}
