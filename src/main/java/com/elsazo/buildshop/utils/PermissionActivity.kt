/*
 * Shows the system permission dialog for the array passed under KEY_PERMISSIONS, reports the
 * outcome to PermissionUtils.onResult, and finishes. A missing or empty array is reported as
 * denied at once.
 */
package com.elsazo.buildshop.utils

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle

/**
 * Invisible screen that asks for the permissions PermissionUtils was given and closes.
 */
class PermissionActivity : Activity() {

    companion object {
        const val KEY_PERMISSIONS = "permissions"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permissions = intent.getStringArrayExtra(KEY_PERMISSIONS)
        if (permissions.isNullOrEmpty()) {
            PermissionUtils.onResult(false)
            finish()
            return
        }
        // The request code is not checked on return, since this screen makes only one request.
        requestPermissions(permissions, 1)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grant array, which arrives when the request is interrupted, counts as denied.
        // Otherwise every permission must be granted.
        PermissionUtils.onResult(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        finish()
    }
}
