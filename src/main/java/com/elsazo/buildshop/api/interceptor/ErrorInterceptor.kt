/*
 * OkHttp interceptor that passes each response through unchanged while peeking at its body to
 * detect auth failures. The body is buffered in full and a copy of the buffer is read as UTF-8
 * text. parseAuthError then checks the JSON code field and calls AuthUtils.signIn on 401 or 403.
 */
package com.elsazo.buildshop.api.interceptor

import com.elsazo.buildshop.module_login.util.AuthUtils
import com.elsazo.buildshop.utils.AppLogger

import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

/**
 * 401/403 全局错误处理拦截器
 */
class ErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val charset = Charset.forName("UTF-8")

        val request = chain.request()

        val response = chain.proceed(request)

        val body = response.body()
        val source = body?.source()
        // Pulls the entire body into the source's buffer, so it can be inspected without consuming
        // the stream the caller later reads.
        source?.request(Long.MAX_VALUE)
        val path = request.url().encodedPath()
        var bodyStr: String? = null
        // Responses from /user/info are skipped, so their codes never trigger signIn.
        if (!path.contains("/user/info") && source != null) {
            val buffer = source.buffer
            if (buffer != null) {
                // Reading a clone leaves the original buffered bytes intact for downstream
                // readers.
                bodyStr = buffer.clone().readString(charset)
                if (bodyStr != null) {
                    parseAuthError(bodyStr)
                }
            }
        }

        return response
    }


    private fun parseAuthError(respBody: String) {
        try {
            val jsonObject = JSONObject(respBody)
            val code = jsonObject.getInt("code")
            AppLogger.d("parseAuthError", "code=$code")

            if (code == 401 || code == 403) {
                AuthUtils.signIn()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

}
