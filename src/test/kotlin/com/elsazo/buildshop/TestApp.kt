package com.elsazo.buildshop

import com.elsazo.buildshop.api.retrofit.RetrofitClient
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.robolectric.TestLifecycleApplication
import retrofit2.Retrofit
import java.lang.reflect.Method

/**
 * The app as the tests run it (robolectric.properties). Robolectric never destroys a test's screens,
 * and EventBus and the HTTP client are static: after each test its screens stop hearing events and
 * its requests end, so none of them acts in the next test (a late 401 would sign that one out).
 */
class TestApp : App(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        val retrofit = RetrofitClient::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.get(null) as Retrofit?
        val dispatcher = (retrofit?.callFactory() as OkHttpClient?)?.dispatcher() ?: return
        val end = System.currentTimeMillis() + 30_000
        while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(10)
    }
}
