// Stand-in for the app's backend server (api.boss / api.shop / api.passport hosts): the HTTP plumbing.
// A small router (verb + path pattern with {params}), the request view handed to each endpoint,
// body parsing (JSON, url-encoded forms, multipart) and the {error, code, data, message} envelope.
package com.elsazo.buildshop.stub.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.nio.charset.StandardCharsets.ISO_8859_1
import java.nio.charset.StandardCharsets.UTF_8

/** A broken rule: answered as HTTP 200 with body code [code] and [message]. */
class ApiError(val code: Int, message: String) : RuntimeException(message)

fun fail(message: String, code: Int = 400): Nothing = throw ApiError(code, message)

val gson: Gson = GsonBuilder().serializeNulls().create()

/** A JSON object from name/value pairs; values go through Gson. */
fun json(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    pairs.forEach { (k, v) -> add(k, if (v is JsonElement) v else gson.toJsonTree(v)) }
}

// --- reading JSON bodies: absent, null or mistyped members read as null ---

fun JsonObject.str(name: String): String? =
    get(name)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

fun JsonElement.intOrNull(): Int? = if (isJsonPrimitive) asString.trim().toIntOrNull() ?: asString.trim().toDoubleOrNull()?.toInt() else null
fun JsonObject.int(name: String): Int? = get(name)?.intOrNull()
fun JsonObject.long(name: String): Long? = get(name)?.takeIf { it.isJsonPrimitive }?.asString?.trim()?.let { it.toLongOrNull() ?: it.toDoubleOrNull()?.toLong() }
fun JsonObject.dbl(name: String): Double? = get(name)?.takeIf { it.isJsonPrimitive }?.asString?.trim()?.toDoubleOrNull()
fun JsonObject.bool(name: String): Boolean? = get(name)?.takeIf { it.isJsonPrimitive }?.asString?.trim()?.toBooleanStrictOrNull()
fun JsonObject.arr(name: String): JsonArray? = get(name)?.takeIf { it.isJsonArray }?.asJsonArray

fun JsonObject.required(name: String, message: String): String = str(name)?.trim().orEmpty().ifEmpty { fail(message) }

fun JsonObject.strings(name: String): List<String> =
    arr(name)?.mapNotNull { if (it.isJsonPrimitive) it.asString else null }?.filter { it.isNotBlank() }.orEmpty()

/** One uploaded file of a multipart body. */
class Part(val fileName: String, val contentType: String, val bytes: ByteArray)

/** What an endpoint sees of a request. */
class Call(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: ByteArray,
    private val contentType: String,
) {
    /** The bare token of the Authorization header, or null. */
    val token: String? get() = headers["authorization"]?.trim()?.ifEmpty { null }

    fun param(name: String): String = params[name] ?: fail("缺少参数 $name")
    fun intParam(name: String): Int = param(name).toIntOrNull() ?: fail("参数 $name 无效")
    fun longParam(name: String): Long = param(name).toLongOrNull() ?: fail("参数 $name 无效")

    /** The JSON body as an object (an empty object for an empty body). */
    fun json(): JsonObject {
        if (body.isEmpty()) return JsonObject()
        return try {
            gson.fromJson(String(body, UTF_8), JsonObject::class.java) ?: JsonObject()
        } catch (e: Exception) {
            fail("请求数据格式错误")
        }
    }

    /** The JSON body read as [type]. */
    fun <T> body(type: Class<T>): T = try {
        gson.fromJson(String(body, UTF_8), type) ?: fail("请求数据为空")
    } catch (e: ApiError) {
        throw e
    } catch (e: Exception) {
        fail("请求数据格式错误")
    }

    private val parsedForm: Pair<Map<String, List<String>>, Map<String, List<Part>>> by lazy { parseForm() }

    /** Text fields of a url-encoded or multipart body. */
    fun field(name: String): String? = parsedForm.first[name]?.firstOrNull()

    /** Files of a multipart body under [name]. */
    fun files(name: String): List<Part> = parsedForm.second[name] ?: emptyList()

    private fun parseForm(): Pair<Map<String, List<String>>, Map<String, List<Part>>> {
        val fields = mutableMapOf<String, MutableList<String>>()
        val files = mutableMapOf<String, MutableList<Part>>()
        val ct = contentType.lowercase()
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(String(body, UTF_8)).forEach { (k, v) -> fields.getOrPut(k) { mutableListOf() }.add(v) }
        } else if (ct.startsWith("multipart/")) {
            val boundary = contentType.split(';').map { it.trim() }
                .firstOrNull { it.lowercase().startsWith("boundary=") }
                ?.substringAfter('=')?.trim('"') ?: fail("multipart 缺少 boundary")
            // ISO-8859-1 maps every byte to one char, so the split keeps file bytes intact.
            val text = String(body, ISO_8859_1)
            for (chunk in text.split("--$boundary")) {
                if (chunk.isBlank() || chunk.startsWith("--")) continue
                val part = chunk.removePrefix("\r\n")
                val headEnd = part.indexOf("\r\n\r\n")
                if (headEnd < 0) continue
                val head = part.substring(0, headEnd)
                val data = part.substring(headEnd + 4).removeSuffix("\r\n")
                val disposition = head.lines().firstOrNull { it.lowercase().startsWith("content-disposition") } ?: continue
                val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1) ?: continue
                val fileName = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                if (fileName == null) {
                    fields.getOrPut(name) { mutableListOf() }.add(String(data.toByteArray(ISO_8859_1), UTF_8))
                } else {
                    val type = head.lines().firstOrNull { it.lowercase().startsWith("content-type") }
                        ?.substringAfter(':')?.trim() ?: "application/octet-stream"
                    files.getOrPut(name) { mutableListOf() }.add(Part(String(fileName.toByteArray(ISO_8859_1), UTF_8), type, data.toByteArray(ISO_8859_1)))
                }
            }
        }
        return fields to files
    }
}

fun parseQuery(raw: String?): Map<String, String> {
    if (raw.isNullOrEmpty()) return emptyMap()
    return raw.split('&').filter { it.isNotEmpty() }.associate {
        val k = it.substringBefore('=')
        val v = if (it.contains('=')) it.substringAfter('=') else ""
        URLDecoder.decode(k, UTF_8) to URLDecoder.decode(v, UTF_8)
    }
}

/** A raw answer (a served file) instead of the JSON envelope. */
class RawAnswer(val contentType: String, val bytes: ByteArray)

/** Verb + path pattern routing; "{name}" segments become path parameters. */
class Router {
    private class Route(val method: String, val segments: List<String>, val handler: (Call) -> Any?)

    private val routes = mutableListOf<Route>()

    fun get(pattern: String, handler: (Call) -> Any?) = add("GET", pattern, handler)
    fun post(pattern: String, handler: (Call) -> Any?) = add("POST", pattern, handler)
    fun delete(pattern: String, handler: (Call) -> Any?) = add("DELETE", pattern, handler)

    private fun add(method: String, pattern: String, handler: (Call) -> Any?) {
        routes += Route(method, split(pattern), handler)
    }

    private fun split(path: String) = path.split('/').filter { it.isNotEmpty() }

    /** The handler and path parameters for [method] [path]; literal segments win over {params}. */
    fun match(method: String, path: String): Pair<(Call) -> Any?, Map<String, String>>? {
        val segs = split(path)
        val candidates = routes.filter { it.method == method && it.segments.size == segs.size }.mapNotNull { r ->
            val params = mutableMapOf<String, String>()
            var literals = 0
            for ((i, s) in r.segments.withIndex()) {
                if (s.startsWith("{") && s.endsWith("}")) params[s.substring(1, s.length - 1)] = segs[i]
                else if (s == segs[i]) literals++
                else return@mapNotNull null
            }
            Triple(r, params, literals)
        }
        val best = candidates.maxByOrNull { it.third } ?: return null
        return best.first.handler to best.second
    }
}

/** Reads the exchange, runs the matching endpoint under [lock] and writes the answer. */
fun serve(ex: HttpExchange, router: Router, lock: Any) {
    try {
        // A request line "GET //tenant/options" parses as authority "tenant" + path "/options":
        // put the authority back as the first segment, then collapse the repeated slashes.
        val uri = ex.requestURI
        val rawPath = if (uri.scheme == null && uri.rawAuthority != null) "/" + uri.rawAuthority + (uri.rawPath ?: "") else uri.rawPath ?: "/"
        val path = "/" + rawPath.split('/').filter { it.isNotEmpty() }
            .joinToString("/") { URLDecoder.decode(it.replace("+", "%2B"), UTF_8) }
        val method = ex.requestMethod.uppercase()
        if (method == "OPTIONS") {
            // The reservation page is a file:// page calling fetch with an Authorization header.
            ex.responseHeaders.add("Access-Control-Allow-Origin", "*")
            ex.responseHeaders.add("Access-Control-Allow-Headers", "Authorization, Content-Type")
            ex.responseHeaders.add("Access-Control-Allow-Methods", "GET, POST, DELETE, OPTIONS")
            ex.sendResponseHeaders(204, -1)
            return
        }
        val body = ex.requestBody.readBytes()
        val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
        val found = router.match(method, path)
        val envelope: JsonObject
        var raw: RawAnswer? = null
        if (found == null) {
            envelope = json("error" to true, "code" to 404, "data" to null, "message" to "接口不存在: $method $path")
        } else {
            val call = Call(method, path, found.second, parseQuery(ex.requestURI.rawQuery), headers, body, headers["content-type"] ?: "")
            envelope = try {
                val data = synchronized(lock) { found.first(call) }
                if (data is RawAnswer) raw = data
                json("error" to false, "code" to 200, "data" to (if (data is RawAnswer) null else data), "message" to "success")
            } catch (e: ApiError) {
                json("error" to true, "code" to e.code, "data" to null, "message" to e.message)
            }
        }
        ex.responseHeaders.add("Access-Control-Allow-Origin", "*")
        val answer = raw
        if (answer != null) {
            ex.responseHeaders.add("Content-Type", answer.contentType)
            ex.sendResponseHeaders(200, answer.bytes.size.toLong())
            ex.responseBody.use { it.write(answer.bytes) }
        } else {
            val bytes = gson.toJson(envelope).toByteArray(UTF_8)
            ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        println("[backend] $method $path -> " + (if (answer != null) "file" else envelope.get("code").toString()))
    } catch (e: Exception) {
        e.printStackTrace()
        val bytes = gson.toJson(json("error" to true, "code" to 500, "data" to null, "message" to (e.message ?: "服务器错误"))).toByteArray(UTF_8)
        try {
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        } catch (_: Exception) {
        }
    } finally {
        ex.close()
    }
}
