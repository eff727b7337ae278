package com.elsazo.buildshop.utils

import android.os.Environment
import com.elsazo.buildshop.App
import java.io.File
import java.net.URLConnection

object FileUtil {

    /**
     * The error log AppLogger.e appends to.
     */
    val errorLogFile: File
        get() = File(App.instance.getExternalFilesDir(null) ?: App.instance.filesDir, "error.log")

    /**
     * MIME type from the file name, e.g. image/jpeg, for multipart uploads.
     */
    fun getMimetype(file: File): String {
        return URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
    }

    /**
     * Where the update APK is saved.
     */
    fun getDownloadDir(): File {
        val dir = App.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: File(App.instance.filesDir, "download")
        dir.mkdirs()
        return dir
    }

    /**
     * Appends one line to the file.
     */
    fun writeFile(file: File, content: String): Boolean {
        return try {
            file.parentFile?.mkdirs()
            file.appendText(content + "\n")
            true
        } catch (e: Exception) {
            false
        }
    }
}
