/*
 * Receives callback intents from the open SDK for both a new launch and a reused instance, and
 * passes each to WxManager with this activity as handler.
 */
package com.elsazo.buildshop.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.elsazo.buildshop.utils.AppLogger
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity: Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        handlerIntent(intent)

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the newest intent.
        setIntent(intent)
        handlerIntent(intent)
    }


    override fun onReq(request: BaseReq) {
        AppLogger.d("WXEntry", "onReq:$request")
    }

    override fun onResp(response: BaseResp) {
        AppLogger.d("WXEntry", "onResp:$response")
        // Any response closes this screen.
        finish()
    }


    private fun handlerIntent(intent: Intent) {
        try {
            // False, also returned when WxManager was never registered, means nothing was handled,
            // so the activity closes. A thrown exception is only printed and leaves it open.
            if(!WxManager.handlerIntent(intent, this)) {
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
