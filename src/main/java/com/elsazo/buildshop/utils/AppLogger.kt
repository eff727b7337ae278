/*
 * Wraps android.util.Log with a shared "BuildShop" tag prefix and bracketed messages. Every method
 * returns at once while DEBUG is false, so as written nothing is logged and no error file is
 * written.
 */
package com.elsazo.buildshop.utils

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

object AppLogger {

    private val DEBUG = false
    private const val TAG = "BuildShop"

    /**
     * A String tag is appended to the prefix unless it already equals it: "Net" gives
     * "BuildShop-Net", and "BuildShop" stays "BuildShop". Any other object contributes its class's
     * simple name, such as "BuildShop-JpushReceiver".
     */
    private fun getTag(tag: Any): String {
        return if (tag is String) {
            if (tag != TAG)
                "$TAG-$tag"
            else
                TAG

        } else
            TAG + "-" + tag.javaClass.simpleName
    }

    private fun getMsg(msg: String): String {
        return "[ $msg ]"
    }

    /**
     * These annotations let Java callers call the method statically and leave out tr, or both tag
     * and tr.
     */
    @JvmOverloads
    @JvmStatic
    fun d(tag: Any = TAG, msg: String, tr: Throwable? = null) {
        if (!DEBUG)
            return
        Log.d(getTag(tag), getMsg(msg), tr)
    }

    @JvmOverloads
    @JvmStatic
    fun e(tag: Any = TAG, msg: String, tr: Throwable? = null) {
        if (!DEBUG)
            return
        Log.e(getTag(tag), getMsg(msg), tr)
        // Write error log to file
        GlobalScope.launch(Dispatchers.IO) {
            FileUtil.writeFile(FileUtil.errorLogFile, msg)
        }
    }

    @JvmOverloads
    @JvmStatic
    fun i(tag: Any = TAG, msg: String, tr: Throwable? = null) {
        if (!DEBUG)
            return
        Log.i(getTag(tag), getMsg(msg), tr)
    }

    @JvmOverloads
    @JvmStatic
    fun w(tag: Any = TAG, msg: String, tr: Throwable? = null) {
        if (!DEBUG)
            return
        Log.w(getTag(tag), getMsg(msg), tr)
    }
}
