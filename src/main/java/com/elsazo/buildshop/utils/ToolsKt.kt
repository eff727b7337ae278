/*
 * Collects small app-wide helpers: toasts that can be called from any thread, string and
 * resource-id lookups, an app restart, file creation, soft keyboard control, colour alpha and
 * drawable tinting. Most helpers reach resources through App.instance, so they need the App object
 * to exist before they run. Both showToast overloads use isMainThread to decide whether to show
 * the toast at once or post it to the main looper. Resource lookups catch exceptions and return a
 * sentinel instead of throwing: "" for names and -1 for ids.
 */
package com.elsazo.buildshop.utils

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.graphics.drawable.DrawableCompat
import com.elsazo.buildshop.App
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlin.math.max
import kotlin.math.min

/**
 * The toast always uses the application context, so it does not depend on any Activity.
 */
@JvmOverloads
fun showToast(resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    // On the main thread the toast is shown at once, with no extra Handler post.
    if (isMainThread()) {
        Toast.makeText(App.instance.applicationContext, resId, duration).show();
    } else {
        // A Toast needs a Looper thread, so it is posted to the main thread and the caller returns
        // at once.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(App.instance.applicationContext, resId, duration).show()
        }
    }
}

/**
 * Works like the resource-id overload, but takes a ready-made message string.
 */
@JvmOverloads
fun showToast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    if (isMainThread()) {
        Toast.makeText(App.instance.applicationContext, msg, duration).show();
    } else {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(App.instance.applicationContext, msg, duration).show()
        }
    }
}

fun isMainThread(): Boolean {
    // Compares thread identity: the main looper's thread against the calling thread.
    return Looper.getMainLooper().getThread() === Thread.currentThread()
}

fun getString(resId: Int): String {
    return App.instance.getString(resId)
}

/**
 * formatArgs is spread into the format call, so getString(R.string.x, 3) fills the first
 * placeholder with 3.
 */
fun getString(resId: Int, vararg formatArgs: Any): String {
    return App.instance.getString(resId, *formatArgs)
}

/**
 * 重启 app
 * @param delay 延迟时间
 */
fun restartApp(context: Context, delay: Long = 0L) {
    // A delay of zero restarts the app at once on the calling thread; any other delay runs the
    // same steps later on a Timer thread.
    if (delay == 0L) {
        val intent = context.packageManager
            .getLaunchIntentForPackage(
                context.packageName
            )
        if (intent != null) {
            // CLEAR_TASK with NEW_TASK clears the existing task and starts the launch activity
            // fresh, and NEW_TASK also lets a non-Activity context start it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        // The process exits even when no launch intent was found, so in that case the app closes
        // without coming back.
        Runtime.getRuntime().exit(0)
    } else {
        // The Timer runs the task once, delay milliseconds from now, on its own thread.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
                Runtime.getRuntime().exit(0)
            }

        }, delay)
    }
}

/**
 * 将路径转成文件
 */
fun String.toFile(): File {
    return File(this)
}

/**
 * 创建一个文件
 */
fun File.createFile(): Boolean {
    // createNewFile returns false when the file already exists; a thrown error, such as a missing
    // parent folder, is printed and also turns into false.
    return try {
        createNewFile()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * 隐藏软键盘
 */
fun hideInputMethod(context: Context?, view: View?) {
    // If either argument is null, the call does nothing.
    if (context != null && view != null) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
        if (imm is InputMethodManager) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}

/**
 * 显示软键盘
 */
fun showInputMethod(context: Context?, view: View?) {
    if (context != null && view != null) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
        if (imm is InputMethodManager) {
            // SHOW_IMPLICIT marks this as an implicit request rather than one the user made
            // explicitly.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

/**
 * res id to resources name
 */
fun resourceIdToStrName(resourceId: Int): String {
    // An unknown id throws, which is logged here, and the method then returns "".
    try {
        return App.instance.resources.getResourceEntryName(resourceId)
    } catch (e: Exception) {
        e.printStackTrace()
        AppLogger.e(msg = "id to resource error", tr = e)
    }
    return ""
}

/**
 * resources name to res id
 */
fun strNameToResourceId(resourceName: String, defType: String): Int {
    try {
        // getIdentifier returns 0 for a name it cannot find, without throwing, so -1 comes back
        // only when an exception is caught.
        return App.instance.resources.getIdentifier(resourceName, defType, App.instance.packageName)
    } catch (e: Exception) {
        e.printStackTrace()
        AppLogger.e(msg = "resource to int id error", tr = e)
    }
    return -1
}


/**
 * 给颜色增加透明度
 * @param alpha 增加的透明度
 * @param baseColor 颜色
 */
fun getColorWithAlpha(alpha: Float, baseColor: Int): Int {
    // Alpha is scaled to 0..255 and clamped, so 0.5 becomes 127 and gives 0x7F000000, while 1.5
    // clamps to 255. With base 0xFFFF0000 the result is 0x7FFF0000.
    val a = min(255, max(0, (alpha * 255).toInt())) shl 24
    val rgb = 0x00ffffff and baseColor
    // The alpha and rgb bits do not overlap, so this addition gives the same result as a bitwise
    // or.
    return a + rgb
}

/**
 * 获取状态栏高度
 */
fun getStatusBarHeight(context: Context): Int {
    val resources = context.resources
    // Looks up the platform's own status_bar_height dimen; the id is 0 when it is missing, and the
    // height then falls back to 0.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        0
    }
}


/**
 * 给 drawable 改颜色
 */
fun Drawable.setTColor(tint: Int) {
    // mutate lets the tint apply only to this drawable and not to others that share its constant
    // state.
    val drawable = this.mutate()
    DrawableCompat.setTint(drawable, tint)
}
