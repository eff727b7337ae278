package com.elsazo.buildshop.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Runtime permissions. Callers may pass any Context (even the Application), so the system dialog is
 * shown by PermissionActivity, which hands the answer back here.
 */
object PermissionUtils {

    val PERMISSION_LOCATION = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    val PERMISSION_CAMERA = arrayOf(Manifest.permission.CAMERA)
    val PERMISSION_MICROPHONE = arrayOf(Manifest.permission.RECORD_AUDIO)

    /**
     * AP-mode Wi-Fi setup of a camera: Wi-Fi scan results need location, and the Wi-Fi state.
     */
    val PERMISSION_ADDCAMERA = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.CHANGE_WIFI_STATE
    )

    private var pending: Pair<() -> Unit, () -> Unit>? = null

    /**
     * For the callers that only act on a grant (passed as a trailing lambda).
     */
    fun requestPermissions(context: Context, permissions: Array<String>, onGranted: () -> Unit) {
        requestPermissions(context, permissions, onGranted, {})
    }

    fun requestPermissions(
        context: Context,
        permissions: Array<String>,
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ) {
        if (permissions.all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }) {
            onGranted()
            return
        }
        pending = Pair(onGranted, onDenied)
        context.startActivity(Intent(context, PermissionActivity::class.java).apply {
            putExtra(PermissionActivity.KEY_PERMISSIONS, permissions)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    /**
     * Called by PermissionActivity with the user's answer.
     */
    fun onResult(granted: Boolean) {
        val callbacks = pending ?: return
        pending = null
        if (granted) callbacks.first() else callbacks.second()
    }
}
