/*
 * Keeps one open SDK handle for the whole app. regist creates and registers it, and registers
 * again whenever the refresh broadcast arrives. sendReq launches a mini program, and handlerIntent
 * forwards callback intents. Until regist runs, wxApi is null, so sendReq does nothing and
 * handlerIntent returns false.
 */
package com.elsazo.buildshop.wxapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxManager {
    private var wxApi: IWXAPI? = null

    fun regist(context: Context) {
        // Uses the application context so the handle does not hold the caller.
        wxApi = WXAPIFactory.createWXAPI(context.applicationContext, "YOUR_WX_APP_ID", true)?.also {
            it.registerApp("YOUR_WX_APP_ID")
        }

        context.applicationContext.registerReceiver(object: BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                wxApi?.registerApp("YOUR_WX_APP_ID")
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))

    }

    fun sendReq(url: String) {
        // The url becomes the page path opened inside the mini program set in createReq.
        wxApi?.sendReq(createReq().also { it.path = url })
    }

    fun handlerIntent(intent: Intent, handler: IWXAPIEventHandler): Boolean {
        return wxApi?.handleIntent(intent, handler)?:false
    }

    //拉起小程序
    private fun createReq(): WXLaunchMiniProgram.Req {
        val req =
            WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID"


        //拉起正式包小程序
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        return req
    }
}
