/*
 * Hosts a bundled single-page web app in a WebView and lets its JavaScript drive native screens.
 * The init block sets up the settings, keeps file URLs in the view and sends http links to the
 * system browser, answers image pickers and geolocation prompts, and registers the view itself as
 * the JavaScript object "__native". Bridge methods run on a WebView background thread, so the ones
 * that act post their work to the UI thread, and many first send logged-out users to sign-in.
 * Owners attach a JsBridge for actions the host screen must handle, and call routerPush to move
 * the web app's router. canGoBack treats the app's top-level tab pages as roots so that back
 * leaves the screen instead of stepping between tabs.
 */
package com.elsazo.buildshop.module_main.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.elsazo.buildshop.App
import com.elsazo.buildshop.api.retrofit.BackendSetting
import com.elsazo.buildshop.module_im.ui.HistoryListActivity
import com.elsazo.buildshop.module_login.protocol.ProtocolActivity
import com.elsazo.buildshop.module_login.util.AuthUtils
import com.elsazo.buildshop.module_main.message.MessageListActivity
import com.elsazo.buildshop.module_main.scan.ScanQrActivity
import com.elsazo.buildshop.module_setting.SettingsActivity
import com.elsazo.buildshop.module_store.apply.ApplyStoreListActivity
import com.elsazo.buildshop.module_store.manager.StoreListActivity
import com.elsazo.buildshop.module_video.video.VideoListActivity
import com.elsazo.buildshop.module_work.detail.WorkDetailActivity
import com.elsazo.buildshop.module_work.log.LogListActivity
import com.elsazo.buildshop.module_work_foreman.work.WorkForemanActivity
import com.elsazo.buildshop.module_work_supervisor.work.WorkSupervisorActivity
import com.elsazo.buildshop.module_work_user.build.NewBuildActivity
import com.elsazo.buildshop.module_work_user.list.UserBuildListActivity
import com.elsazo.buildshop.utils.AppLogger
import com.elsazo.buildshop.utils.GlideEngine
import com.elsazo.buildshop.utils.PermissionUtils
import com.elsazo.buildshop.utils.SpUtils
import com.elsazo.buildshop.utils.goAliPay
import com.elsazo.buildshop.utils.showToast
import com.elsazo.buildshop.wxapi.WxManager
import java.io.File
import java.io.Serializable

class MyWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {
    init {
        // JavaScript, DOM storage and the web database are enabled so the bundled app can run and
        // keep state, and geolocation data goes to a private "database" directory of the app.
        with(settings) {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            databaseEnabled = true
            setGeolocationEnabled(true)
            setGeolocationDatabasePath(context.applicationContext.getDir("database", Context.MODE_PRIVATE).absolutePath)
            setAppCachePath(context.cacheDir.absolutePath)
            setAppCacheEnabled(true)
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(true)
            loadWithOverviewMode = true
            // Compatibility mode lets a secure page load some insecure subresources, following the
            // WebView's own rules for which kinds are allowed.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;
            //设置允许访问文件数据
            allowFileAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            // This static call applies to every WebView in the process, not just this one.
            WebView.setWebContentsDebuggingEnabled(false);
        }
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                AppLogger.d("webview", "onPageFinished:" + url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView, request: WebResourceRequest
            ): Boolean {
                // Only file URLs load in this view (super returns false). http and https URLs are
                // handed to the current activity, and any other scheme returns true, so the
                // WebView neither loads it nor passes it elsewhere.
                val url = request.url.toString()
                // intercept unknown schema
                return if (url.startsWith("file")) {
                    super.shouldOverrideUrlLoading(view, request)
                } else if (url.startsWith("http")) {
                    // web pages open in the system browser
                    runCatching { App.instance.mActivity?.get()?.startActivity(Intent(Intent.ACTION_VIEW, request.url)) }
                    true
                } else {
                    // other schemes are swallowed
                    true
                }
            }

            override fun shouldInterceptRequest(
                view: WebView?, request: WebResourceRequest?
            ): WebResourceResponse? {
                // Logs each request URL and its headers, then defers to super, so the request
                // loads normally.
                request?.url?.toString()?.let {
                    AppLogger.d("webview", it)
                    request.requestHeaders.apply {
                        keys.forEach {
                            AppLogger.d("webview", "$it---${get(it)}")
                        }
                    }
                }
                return super.shouldInterceptRequest(view, request)
            }
        }

        webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                fileChooserParams?.apply {
                    when (fileChooserParams.acceptTypes[0]) {
                        // 图片文件
                        "image/*" -> {
                            // Up to three images, compressed at quality 80. Each result is
                            // returned as a file Uri of its compressed path, not of the original.
                            PictureSelector.create(App.instance.mActivity?.get())
                                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .selectionMode(PictureConfig.MULTIPLE)
                                .maxSelectNum(3)
                                .isCompress(true)
                                .compressQuality(80)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(result: List<LocalMedia>) {
                                        filePathCallback?.onReceiveValue(result.map {
                                            Uri.fromFile(File(it.compressPath))
                                        }.toTypedArray())
                                    }

                                    override fun onCancel() {
                                        filePathCallback?.onReceiveValue(null)
                                    }
                                })
                        }
                        else -> {
                            AppLogger.d("webview", "选择文件：类型：${acceptTypes[0]}")
                            filePathCallback?.onReceiveValue(null)
                        }
                    }
                } ?: filePathCallback?.onReceiveValue(null)
                return true
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?, callback: GeolocationPermissions.Callback?
            ) {
                super.onGeolocationPermissionsShowPrompt(origin, callback)
                // The runtime location permission is requested first. Granting passes allow=true
                // and retain=true so the WebView remembers the origin, and denial passes false for
                // both.
                PermissionUtils.requestPermissions(App.instance, PermissionUtils.PERMISSION_LOCATION,
                    {
                        callback?.invoke(origin, true, true)
                    },
                    {
                        callback?.invoke(origin, false, false)
                    })
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                super.onPermissionRequest(request)
            }
        }

        // The view needs focus so the key listener below receives the back key.
        setFocusableInTouchMode(true)
        requestFocus()
        setOnKeyListener(object : OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Acting only on ACTION_UP gives one goBack per press. Returning false lets the
                // host activity handle back when canGoBack says there is nothing to return to.
                if (event?.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
                    goBack()
                    return true
                }
                return false
            }
        })

        // Every method marked @JavascriptInterface becomes callable from page script as
        // window.__native.name(...).
        addJavascriptInterface(this, "__native")
    }

    override fun canGoBack(): Boolean {
        // The current history entry's URL decides the result. If it is a tab root, history is
        // cleared and false is returned, so back exits the screen. Because onKey calls this
        // method, a back press on a tab root also wipes the history.
        val backForwardList = copyBackForwardList()
        val currentItem = backForwardList.currentItem
        AppLogger.d("canGoBack", currentItem?.url.toString())
        currentItem?.url?.apply {
            // Users of types 30, 32, 33 and 34 on #/orders skip the root rule and keep normal
            // history. For example, type 30 with prior entries gets super's true, while type 1 on
            // the same page gets cleared history and false.
            if (AuthUtils.getUserInfo()?.type == 30
                || AuthUtils.getUserInfo()?.type == 32
                || AuthUtils.getUserInfo()?.type == 33
                || AuthUtils.getUserInfo()?.type == 34
            ) {
                // 这些用户类型在订单页可以返回
                if (this == "file:///android_asset/main-online/index.html#/orders") return super.canGoBack()
            }

            when (this) {
                "file:///android_asset/main-online/index.html" -> {
                    // 首页
                    clearHistory()
                    return false
                }
                "file:///android_asset/main-online/index.html#/" -> {
                    // 首页
                    clearHistory()
                    return false
                }
                "file:///android_asset/main-online/index.html#/orders" -> {
                    // 我的任务
                    clearHistory()
                    return false
                }
                "file:///android_asset/main-online/index.html#/shopping-cart" -> {
                    // 购物车
                    clearHistory()
                    return false
                }
                "file:///android_asset/main-online/index.html#/my" -> {
                    // 我的
                    clearHistory()
                    return false
                }
                else -> {}
            }
        }
        return super.canGoBack()
    }

    /**
     * Every member has an empty default body, so a host implements only the actions it handles.
     */
    interface JsBridge {
        fun closePager(needRefresh: Boolean) {

        }

        fun customerServiceChat(type: Int, account: String, extraJson: String) {

        }

        fun applyForeman() {}
    }

    /**
     * Stays null until setJsBridge is called, and until then the bridge calls that forward to it
     * do nothing.
     */
    private var mBridge: JsBridge? = null
    fun setJsBridge(bridge: JsBridge) {
        mBridge = bridge
    }

    /**
     * 跳转路由
     *
     * @param path 传完整路由 '#/orders'
     *
     */
    fun routerPush(path: String) {
        // escape the path so it stays inside the JS string literal
        val escapedPath = path.replace("\\", "\\\\").replace("'", "\\'")
        evaluateJavascript("javascript:routerPush('$escapedPath')", null)
    }

    @JavascriptInterface
    fun getToken(): String {
        // Answers synchronously on the bridge thread with the stored token, or an empty string
        // when none is stored.
        return SpUtils.getString("token") ?: ""
    }

    @JavascriptInterface
    fun signIn(needJump: Boolean) {
        // post moves the call from the JavaScript thread to the UI thread, where AuthUtils can
        // start screens.
        post {
            // 去登录页
            AuthUtils.signIn(needJump)
        }
    }

    @JavascriptInterface
    fun closePager(needRefresh: Boolean) {
        post {
            // Forwards to the host screen's bridge, and the call is dropped if no bridge is set.
            mBridge?.closePager(needRefresh)
        }
    }

    @JavascriptInterface
    fun customerServiceChat(type: Int, account: String, extraJson: String) {
        post {
            // The same login gate appears in many methods: a logged-out user is sent to sign-in
            // with needJump false, and the requested action does not run.
            if (!AuthUtils.isLogin()) {
                AuthUtils.signIn(false)
                return@post
            }
            mBridge?.customerServiceChat(type, account, extraJson)
        }
    }

    @JavascriptInterface
    fun applyForeman() {
        post {
            if (!AuthUtils.isLogin()) {
                AuthUtils.signIn(false)
                return@post
            }
            mBridge?.applyForeman()
        }
    }

    @JavascriptInterface
    fun workTable() {
        post {
            if (!AuthUtils.isLogin()) {
                AuthUtils.signIn(false)
                return@post
            }
            // Screens start from the activity held weakly by App, so nothing happens if that
            // activity is gone.
            App.instance.mActivity?.get()?.apply {
                // User type picks the workbench: 30 and 34 open the foreman screen, 1, 40, 32 and
                // 33 the supervisor screen, and any other type or missing user info shows a toast.
                when (AuthUtils.getUserInfo()?.type) {
                    30, 34 -> {
                        // 工长工作台
                        startActivity(Intent(this, WorkForemanActivity::class.java))
                    }
                    1, 40, 32, 33 -> {
                        // 监理工作台
                        startActivity(Intent(this, WorkSupervisorActivity::class.java))
                    }
                    else -> {
                        showToast("当前用户没有工作台")
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun videoManager() {
        post {
            if (!AuthUtils.isLogin()) {
                AuthUtils.signIn(false)
                return@post
            }
            App.instance.mActivity?.get()?.apply {
                startActivity(Intent(this, VideoListActivity::class.java))
            }
        }
    }

    @JavascriptInterface
    fun userBuild(type: Int) {
        post {
            if (!AuthUtils.isLogin()) {
                AuthUtils.signIn(false)
                return@post
            }
            App.instance.mActivity?.get()?.apply {
                // The type from the page is passed straight through to the list screen.
                UserBuildListActivity.start(this, type)
            }
        }
    }

    @JavascriptInterface
    fun applyBuild() {
        post {
            if (!AuthUtils.isLogin()) {
                AuthUtils.signIn(false)
                return@post
            }
            App.instance.mActivity?.get()?.apply {
                startActivity(Intent(this, NewBuildActivity::class.java))
            }
        }
    }

    @JavascriptInterface
    fun logManager() {
        post {
            if (!AuthUtils.isLogin()) {
                AuthUtils.signIn(false)
                return@post
            }
            App.instance.mActivity?.get()?.apply {
                LogListActivity.start(this)
            }
        }
    }

    @JavascriptInterface
    fun alipay(url: String) {
        post {
            if (!AuthUtils.isLogin()) {
                AuthUtils.signIn(false)
                return@post
            }
            App.instance.mActivity?.get()?.apply {
                // The URL from the page goes to the goAliPay extension, called on the current
                // activity.
                goAliPay(url)
            }
        }
    }

    @JavascriptInterface
    fun wxReq(url: String) {
        post {
            if (!AuthUtils.isLogin()) {
                AuthUtils.signIn(false)
                return@post
            }
            // Unlike the other bridge calls, this one needs no activity and hands the URL string
            // to WxManager.
            WxManager.sendReq(url)
        }
    }

    @JavascriptInterface
    fun scan() {
        post {
            App.instance.mActivity?.get()?.apply {
                ScanQrActivity.scan(this)
            }
        }
    }

    @JavascriptInterface
    fun settings() {
        post {
            App.instance.mActivity?.get()?.apply {
                SettingsActivity.start(this)
            }
        }
    }

    @JavascriptInterface
    fun chatList() {
        post {
            App.instance.mActivity?.get()?.apply {
                HistoryListActivity.start(this)
            }
        }
    }

    @JavascriptInterface
    fun messageList() {
        post {
            App.instance.mActivity?.get()?.apply {
                MessageListActivity.start(this)
            }
        }
    }

    @JavascriptInterface
    fun applyStore() {
        post {
            if (!AuthUtils.isLogin()) {
                AuthUtils.signIn(false)
                return@post
            }
            App.instance.mActivity?.get()?.apply {
                ApplyStoreListActivity.start(this)
            }
        }
    }

    @JavascriptInterface
    fun storeManager() {
        post {
            if (!AuthUtils.isLogin()) {
                AuthUtils.signIn(false)
                return@post
            }
            App.instance.mActivity?.get()?.apply {
                StoreListActivity.start(this)
            }
        }
    }

    @JavascriptInterface
    fun workDetail(workId: String) {
        post {
            if (!AuthUtils.isLogin()) {
                AuthUtils.signIn(false)
                return@post
            }
            App.instance.mActivity?.get()?.apply {
                WorkDetailActivity.start(this, workId)
            }
        }
    }

    @JavascriptInterface
    fun serviceAgreement() {
        post {
            App.instance.mActivity?.get()?.apply {
                // The flag picks the document: true opens the service agreement and false the
                // privacy policy.
                ProtocolActivity.start(this, true)
            }
        }
    }

    @JavascriptInterface
    fun privacyPolicy() {
        post {
            App.instance.mActivity?.get()?.apply {
                ProtocolActivity.start(this, false)
            }
        }
    }

    @JavascriptInterface
    fun getEnv(): String {
        // Each default Env URL is passed through BackendSetting.rewrite, and Gson serializes the
        // result with the property names as keys, giving JSON with SHOP_URL, MGR_URL and
        // PASSPORT_URL.
        return Gson().toJson(Env().run { Env(BackendSetting.rewrite(SHOP_URL), BackendSetting.rewrite(MGR_URL), BackendSetting.rewrite(PASSPORT_URL)) })
    }

    @JavascriptInterface
    fun callPhone(phoneNum: String) {
        post {
            App.instance.mActivity?.get()?.apply {
                // ACTION_DIAL opens the dialer with the number filled in, without placing the
                // call, so no call permission is needed.
                startActivity(Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:$phoneNum")
                })
            }
        }
    }

    /**
     * Holds the backend base URLs that getEnv sends to the page, with the defaults shown used
     * whenever Env() is built without arguments.
     */
    data class Env(
        val SHOP_URL: String = "https://api.shop.app.example/",
        val MGR_URL: String = "https://api.boss.app.example/",
        val PASSPORT_URL: String = "https://api.passport.app.example/"
    ) : Serializable
}
