/*
 * Describes the GetA8Key CGI call over TdiCgi, typed by WxaDefGetA8KeyReq requests and h9RUC
 * responses, and takes both its path and command id from the MAIN entry of IlinkGetA8KeyUrlType.
 * The companion only declares reason, error and scene integer codes, and nothing in this class
 * reads them.
 */
package com.tencent.luggage.jsapi.webview.model

import QUupz.C_iGS.q0.h9RUC

import com.tencent.luggage.login.TdiCgi

open class CgiWxaGetA8Key : TdiCgi<WxaDefGetA8KeyReq, h9RUC>() {

    companion object {
        const val MM_GETA8KEY_REASON_UNKNOWN = -1
        const val MM_GETA8KEY_REASON_FIRST = 0
        const val MM_GETA8KEY_REASON_WECHAT_REDIRECT = 2
        const val MM_GETA8KEY_REASON_GET_PERMISSION = 1
        const val MM_GETA8KEY_REASON_IFRAME_INTERCEPT = 5
        const val MM_GETA8KEY_REASON_PUSH_STATE = 6
        const val MM_GETA8KEY_REASON_JSAPI = 7
        const val MM_GETA8KEY_REASON_FORCE_SYNC_CALL = 8
        const val MM_GETA8KEY_REASON_AFTER_OAUTH = 9
        const val MM_GETA8KEY_REASON_FIRST_ASYNC = 10

        const val MM_ERR_FORCE_REDIRECT = -2005

        const val MMGETA8KEY_OPENAPI = 1
        const val MMGETA8KEY_REDIRECT = 2
        const val MMGETA8KEY_QZONE = 3
        const val MMGETA8KEY_SCENE_QRCODE = 4
        const val MMSCAN_QRCODE_APP_PROFILE = 26
        const val MMGETA8KEY_SCENE_WXAPP = 49

        const val MMGETA8KEY_SCENE_WXAPP_DEBUG = 55


        /**
         * Ends in a slash because getUrl appends the type name directly, with no separator of its
         * own.
         */
        const val CGI_BASE_URL = "/ilink/ilinkapp/mm/"
    }

    override fun getUrl(): String {
        return "$CGI_BASE_URL${IlinkGetA8KeyUrlType.MAIN.typeName}"
    }

    override fun getCmdId(): Int {
        return IlinkGetA8KeyUrlType.MAIN.cmdId
    }


}
