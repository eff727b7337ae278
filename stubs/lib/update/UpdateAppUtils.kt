// Stand-in for UpdateAppUtils (published on JitPack only, not on Maven Central): a fluent builder whose update()
// shows a plain AlertDialog with the title and content on the resumed activity; its update button downloads
// apkUrl to apkSavePath/apkSaveName over HttpURLConnection and then starts the package installer on the file.
package update

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.FileProvider
import listener.OnBtnClickListener
import model.UiConfig
import model.UpdateConfig
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL

object UpdateAppUtils {

    private const val TAG = "UpdateAppUtils"

    private var resumed: WeakReference<Activity>? = null
    private var tracking = false

    private var apkUrl: String? = null
    private var title: String? = null
    private var content: String? = null
    private var updateConfig = UpdateConfig()
    private var uiConfig = UiConfig()
    private var cancelBtnClickListener: OnBtnClickListener? = null

    /**
     * Starts following the resumed activity, which update() shows its dialog on; call it from
     * Application.onCreate (an activity context given here also counts as the resumed activity).
     */
    @JvmStatic
    fun init(context: Context) {
        if (context is Activity) {
            resumed = WeakReference(context)
        }
        if (tracking) return
        val app = context.applicationContext as? Application ?: context as? Application ?: return
        tracking = true
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                resumed = WeakReference(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (resumed?.get() === activity) resumed = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    @JvmStatic
    fun getInstance(): UpdateAppUtils = this

    fun apkUrl(url: String?): UpdateAppUtils = apply { apkUrl = url }

    fun updateTitle(title: String?): UpdateAppUtils = apply { this.title = title }

    fun updateContent(content: String?): UpdateAppUtils = apply { this.content = content }

    fun updateConfig(config: UpdateConfig): UpdateAppUtils = apply { updateConfig = config }

    fun uiConfig(config: UiConfig): UpdateAppUtils = apply { uiConfig = config }

    fun setCancelBtnClickListener(listener: OnBtnClickListener?): UpdateAppUtils =
        apply { cancelBtnClickListener = listener }

    /** Shows the update dialog on the resumed activity. */
    fun update() {
        val activity = resumed?.get()
            ?: throw IllegalStateException("UpdateAppUtils.init(context) must be called before an activity resumes")
        val url = apkUrl
        val config = updateConfig
        val cancelListener = cancelBtnClickListener

        val builder = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(content)
            .setCancelable(false)
            .setPositiveButton("立即更新", null)
        if (!config.force) {
            builder.setNegativeButton("取消", null)
        }
        val dialog = builder.create()
        dialog.show()

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setOnClickListener {
            if (cancelListener?.onClick() != true) {
                dialog.dismiss()
            }
        }
        val updateButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        updateButton.setOnClickListener {
            if (url.isNullOrEmpty()) return@setOnClickListener
            updateButton.isEnabled = false
            // The button shows a fixed 下载中… with no progress, while UpdateAppUtils' own dialog
            // shows the download percentage as it goes.
            updateButton.text = "下载中…"
            val dir = if (config.apkSavePath.isEmpty()) activity.filesDir else File(config.apkSavePath)
            val target = File(dir, config.apkSaveName)
            val main = Handler(Looper.getMainLooper())
            Thread {
                val error = try {
                    download(url, target)
                    null
                } catch (e: IOException) {
                    e
                }
                main.post {
                    if (error != null) {
                        Log.w(TAG, "download of $url failed", error)
                        updateButton.isEnabled = true
                        updateButton.text = "下载失败，重试"
                    } else {
                        if (!config.force) dialog.dismiss() else updateButton.text = "安装"
                        updateButton.isEnabled = true
                        install(activity, target)
                    }
                }
            }.start()
        }
    }

    private fun download(url: String, target: File) {
        target.parentFile?.mkdirs()
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.connectTimeout = 15_000
        conn.readTimeout = 30_000
        try {
            val code = conn.responseCode
            if (code !in 200..299) throw IOException("HTTP $code for $url")
            conn.inputStream.use { input -> target.outputStream().use { input.copyTo(it) } }
        } finally {
            conn.disconnect()
        }
    }

    /** Opens the package installer on the file: a content uri from FileProvider when one is declared, else a file uri. */
    private fun install(activity: Activity, apk: File) {
        val uri: Uri = try {
            FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", apk)
        } catch (e: Exception) {
            Uri.fromFile(apk)
        }
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            Log.w(TAG, "cannot start the installer for $apk", e)
        }
    }
}
