/*
 * Provides one shared Retrofit setup for ApiService. The first read of instance constructs the
 * holder's RetrofitClient, whose init builds an OkHttp client and Gson and stores the result in
 * the companion's retrofit field. create() then turns that field into a service proxy. Cookies
 * persist through SharedPreferences, so sessions survive restarts. Each construction of
 * RetrofitClient reassigns the shared field.
 */
package com.elsazo.buildshop.api.retrofit

import android.content.pm.ApplicationInfo
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.elsazo.buildshop.App
import com.elsazo.buildshop.api.ApiService
import com.elsazo.buildshop.api.gson.AuditInfoDeserializer
import com.elsazo.buildshop.api.gson.WorkProgressDeserilizer
import com.elsazo.buildshop.api.interceptor.ErrorInterceptor
import com.elsazo.buildshop.api.interceptor.TokenInterceptor
import com.elsazo.buildshop.model.AuditInfoBean
import com.elsazo.buildshop.model.WorkDetailProgressBean
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient {
    /**
     * Declared above init so this initializer has already run when init calls getOkHttpClient;
     * otherwise the jar would still be null there.
     */
    private var cookieJar =
        PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(App.instance)
        )
    init {
        // Only WorkDetailProgressBean and AuditInfoBean go through custom deserializers; every
        // other type uses Gson's default reflective mapping.
        val gson = GsonConverterFactory.create(
            GsonBuilder()
                .registerTypeAdapter(WorkDetailProgressBean::class.java, WorkProgressDeserilizer())
                .registerTypeAdapter(AuditInfoBean::class.java, AuditInfoDeserializer())
                .create()
        )
        retrofit = Retrofit.Builder()
            .client(getOkHttpClient())
            .addConverterFactory(gson)
            .baseUrl("https://api.buildshop.example/")
            .build()
    }

    private fun getOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(30, TimeUnit.SECONDS)
        // callTimeout caps the whole call, including redirects and retries, at 30 seconds, even
        // when connect and read each stay under their own limits.
        builder.callTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        builder.cookieJar(cookieJar)
        // Application interceptors run in the order they are added: the BackendSetting interceptor
        // first, then the token one, then the error one.
        builder.addInterceptor(BackendSetting.interceptor)
        builder.addInterceptor(TokenInterceptor()) //添加Token
        builder.addInterceptor(ErrorInterceptor()) //添加错误日志拦截器
        // As a network interceptor, it logs the request as sent after the interceptors above.
        // Bodies are logged only when the app is built debuggable; otherwise nothing is logged.
        builder.addNetworkInterceptor(
            HttpLoggingInterceptor() //添加日志拦截器
            .setLevel(
                if ((App.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                    HttpLoggingInterceptor.Level.BODY
                else
                    HttpLoggingInterceptor.Level.NONE
            )
        )
        return builder.build()
    }

    /**
     * Needs retrofit to be set, which init guarantees for any instance that exists.
     */
    fun create(): ApiService = retrofit.create(ApiService::class.java)

    companion object{
        // shared by all instances
        private lateinit var retrofit: Retrofit

        // SingletonHolder is initialised only on first access, and the JVM's class-initialisation
        // locking keeps that creation lazy and single.
        val instance: RetrofitClient
            get() = SingletonHolder.INSTANCE
    }
    private object SingletonHolder {
        val INSTANCE = RetrofitClient()
    }
}
