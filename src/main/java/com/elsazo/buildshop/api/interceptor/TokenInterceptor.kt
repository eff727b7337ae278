/*
 * Adds an Authorization header holding the stored user token to every request except version-check
 * calls, which proceed untouched.
 */
package com.elsazo.buildshop.api.interceptor

import com.elsazo.buildshop.module_login.util.AuthUtils

import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val path = request.url().encodedPath()
        val response: Response

        if (path.contains("shop/app/version/check")) {

            response = chain.proceed(request)

        } else {
            // header() replaces any existing Authorization value; a null token is sent as an empty
            // string.
            val newRequest = request.newBuilder()
                .header("Authorization", AuthUtils.getUserToken() ?: "")
                .build()
            response = chain.proceed(newRequest)
        }

        return response
    }

}
