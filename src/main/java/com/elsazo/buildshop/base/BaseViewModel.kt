/*
 * Gives view models a base that signs request parameters and wraps network calls with loading and
 * error reporting through LiveData. getSign URL-encodes each value and joins the pairs in
 * insertion order. It then lowercases the result, appends AUTH_SECRET and hashes it with MD5.
 * launch runs a suspend call in viewModelScope and passes its result to the callbacks.
 */
package com.elsazo.buildshop.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsazo.buildshop.api.ApiService
import com.elsazo.buildshop.api.HttpUtil
import com.elsazo.buildshop.api.response.BaseResult
import com.elsazo.buildshop.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

open class BaseViewModel : ViewModel() {
    private val AUTH_SECRET = "YOUR_AUTH_SECRET"
    val httpUtil: ApiService by lazy { HttpUtil.instance.service }
    var isShowLoading = MutableLiveData<Boolean>()
    var loadingMsg = MutableLiveData<String>("")
    var toastLive = MutableLiveData<String>()//可用作统一显示toast

    open fun signNoParams(): LinkedHashMap<String, String> {
        val params = linkedMapOf<String, String>()
        // The signature over an empty map is the MD5 of AUTH_SECRET alone.
        params["sign"] = getSign(params)
        return params
    }

    open fun signParams(params: LinkedHashMap<String, String>): LinkedHashMap<String, String> {
        // The map is changed in place and returned; a "sign" entry already in it is hashed too
        // before being overwritten.
        params["sign"] = getSign(params)
        return params
    }

    /**
     * 签名
     */
    private fun getSign(params: LinkedHashMap<String, String>): String {
        val signBuilder = StringBuilder()
        for ((key, value) in params) {
            val valueEncoder: String = if (value.isNullOrEmpty()){
                ""
            }else{
                var str = URLEncoder.encode(value)
                // Example: "x y" encodes to "x+y", which becomes "x%20y" here, giving the pair
                // "a=x%20y".
                str = str.replace("+", "%20")
                str
            }
            signBuilder.append("$key=$valueEncoder&")
        }
        // 去掉末尾的 "&"，参数为空时不截取
        val signing = signBuilder.toString().removeSuffix("&")
            .toLowerCase() + AUTH_SECRET
        return md5Hex(signing)
    }

    /**
     * MD5加密
     */
    private fun md5Hex(plainText: String): String {
        var re_md5: String = ""
        try {
            val md: MessageDigest = MessageDigest.getInstance("MD5")
            md.update(plainText.toByteArray())
            val b: ByteArray = md.digest()

            var i: Int = 0
            val buf: StringBuffer = StringBuffer("")
            for (offset in b.indices) {
                i = b[offset].toInt()
                // Bytes are signed, so -1 becomes 255 and hex "ff"; values under 16 get a leading
                // zero, as 10 becomes "0a", giving 32 characters.
                if (i < 0) i += 256
                if (i < 16) buf.append("0")
                buf.append(Integer.toHexString(i))
            }
            re_md5 = buf.toString()
            return re_md5
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // Returns an empty string if MD5 is unavailable.
        return re_md5
    }

    fun showLoading() {
        // postValue delivers the value on the main thread later, so this can be called from any
        // thread.
        isShowLoading.postValue(true)
    }

    fun dismissLoading() {
        isShowLoading.postValue(false)
        loadingMsg.postValue("")
    }

    fun setLoadingMsg(msg: String) {
        loadingMsg.postValue(msg)
    }

    /**
     * 封装一个网络请求
     * 包含了等待框的显示和隐藏
     * 错误的统一提示
     */
    fun <T> launch(
        block: suspend CoroutineScope.() -> BaseResult<T>,
        isShowLoading: Boolean = false,
        onSuccess: ((T) -> Unit)? = null,
        onError: ((String) -> Unit)? = null,
        defaultMessage: String = "网络异常，请重试"
    ) {
        if (isShowLoading) {
            showLoading()
        }
        viewModelScope.launch {
            try {
                val result = block()
                // Only code 200 counts as success; other codes report the server message, or
                // defaultMessage when it is null.
                if (result.code == 200) {
                    onSuccess?.invoke(result.data)
                } else {
                    LogUtil.e("请求错误>>${result.error}")
                    onError?.invoke(result.message ?: defaultMessage)
                }
            } catch (e: Throwable) {
                LogUtil.e("请求异常>>${e.message}")
                onError?.invoke(defaultMessage)
            } finally {
                // Runs after success, error or exception, and posts false even when isShowLoading
                // was not requested.
                dismissLoading()
            }
        }
    }
}
