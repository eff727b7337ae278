/*
 * Keeps one HttpUtil per process, created on first access, and exposes an ApiService built by
 * RetrofitClient.
 */
package com.elsazo.buildshop.api

import com.elsazo.buildshop.api.retrofit.RetrofitClient

class HttpUtil {

    companion object {
        @Volatile
        private var httpUtil: HttpUtil? = null

        /**
         * The first read skips the lock once an instance exists. The second check inside the lock
         * stops two threads that both saw null from each building one.
         */
        val instance: HttpUtil
            get() = httpUtil ?: synchronized(this) {
                httpUtil ?: HttpUtil().also { httpUtil = it }
            }
    }

    /**
     * Building the proxy waits until service is first read, and lazy's default synchronized mode
     * builds it only once per HttpUtil.
     */
    private val mService: ApiService by lazy {
        RetrofitClient.instance.create()
    }

    val service: ApiService
        get() = mService
}
