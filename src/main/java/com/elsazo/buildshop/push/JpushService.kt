/*
 * Extends the JPush SDK's JCommonService unchanged, giving the SDK a service class inside this
 * app.
 */
package com.elsazo.buildshop.push

import cn.jpush.android.service.JCommonService

class JpushService : JCommonService() {

}
