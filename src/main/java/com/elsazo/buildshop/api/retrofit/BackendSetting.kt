package com.elsazo.buildshop.api.retrofit

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The one setting that points the app at another backend: the system property buildshop.backend
 * (e.g. http://127.0.0.1:8765). When set, every request for the app's hosts (*.example) goes there,
 * path and query kept; when unset the hosts written in the code stand.
 */
object BackendSetting {

    private val backend: HttpUrl?
        get() = System.getProperty("buildshop.backend")?.let { HttpUrl.parse(it) }

    fun rewrite(url: HttpUrl): HttpUrl {
        val to = backend ?: return url
        if (!url.host().endsWith(".example")) return url
        return url.newBuilder()
            .scheme(to.scheme())
            .host(to.host())
            .port(to.port())
            .encodedPath(url.encodedPath().replace(Regex("/{2,}"), "/"))
            .build()
    }

    /**
     * The same for a URL a web page is given.
     */
    fun rewrite(url: String): String = HttpUrl.parse(url)?.let { rewrite(it).toString() } ?: url

    val interceptor = Interceptor { chain ->
        val request = chain.request()
        chain.proceed(request.newBuilder().url(rewrite(request.url())).build())
    }
}
