package com.elsazo.buildshop.wxapi

import android.content.Intent
import android.os.Bundle
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.App
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.module_main.nextScreen
import com.elsazo.buildshop.module_main.openHome
import com.elsazo.buildshop.signInAs
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class WeChatTest {

    private fun sdkSaid(text: String) =
        ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg.contains(text) }

    @Before
    fun consent() {
        Backend.server
        App.instance.onPermissionGrant() // registers the app with the WeChat SDK (WxManager.regist)
    }

    /** WX1: the home page's mini-program call reaches the SDK, which answers that WeChat is missing. */
    @Test
    fun theMiniProgramRequestGetsTheSdksAnswerWithoutWeChat() {
        signInAs(Accounts.CUSTOMER)
        val (main, web) = openHome()
        web.wxReq("pages/shop/index?id=3")
        assertNull(nextScreen(main))
        assertTrue(sdkSaid("sendReq failed for wechat app signature check failed"))
    }

    /** WX2: WeChat's answer, sent on the SDK's own channel, is handled by the entry screen, which closes. */
    @Test
    fun weChatsAnswerIsHandledAndTheEntryScreenCloses() {
        val answer = Bundle().also {
            WXLaunchMiniProgram.Resp().apply { extMsg = "ok"; errCode = 0 }.toBundle(it)
            it.putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        assertTrue(MMessageActV2.send(App.instance, MMessageActV2.Args().apply {
            targetPkgName = App.instance.packageName
            content = "weixin://sendresp?appid=YOUR_WX_APP_ID"
            bundle = answer
        }))
        val sent = shadowOf(App.instance).nextStartedActivity
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, sent).setup().get()
        assertTrue(sdkSaid("handleIntent, cmd = 19"))
        assertTrue(entry.isFinishing)

        // an intent that is not WeChat's closes the screen unhandled
        val other = Robolectric.buildActivity(WXEntryActivity::class.java, Intent(App.instance, WXEntryActivity::class.java)).setup().get()
        assertTrue(sdkSaid("handleIntent fail, intent not from weixin msg"))
        assertTrue(other.isFinishing)
    }
}
