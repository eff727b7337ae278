/*
 * Lets the user pick a nearby Wi-Fi network and hands the choice back through one static callback.
 * getWifiInfo stores the callback and starts the screen. Once permission is granted, initData
 * reads the scan results, keeps the strongest entry per SSID, sorts them and binds them to
 * WifiListAdapter. Tapping a secured network opens a password dialog, an open one returns at once,
 * and backing out returns an empty array.
 */
package com.elsazo.buildshop.module_video.wifi

import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.databinding.ActivityWifiListBinding
import com.elsazo.buildshop.utils.PermissionUtils
import com.elsazo.buildshop.widget.InputDialog

import kotlinx.coroutines.launch

class WifiListActivity : BaseActivity<BaseViewModel, ActivityWifiListBinding>() {

    private lateinit var adapter: WifiListAdapter
    private lateinit var wifiManager: WifiManager

    companion object {
        /**
         * Shared by every instance, so each getWifiInfo call replaces the previous caller's
         * callback. It receives [ssid, password], [ssid, ""] for an open network, or an empty
         * array on back.
         */
        var onSuccess: ((result:Array<String>) -> Unit)? = null

        /**
         * 跳转到WIFI列表，选择完成，回调列表
         */
        fun getWifiInfo(context: Context,success: (result:Array<String>) -> Unit) {
            this.onSuccess = success
            val intent = Intent(context, WifiListActivity::class.java)
            // Required when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

    }

    override fun initView() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }
        wifiManager =  applicationContext.getSystemService(Context.WIFI_SERVICE)  as WifiManager
        vb.recyclerView.layoutManager = LinearLayoutManager(mContext)
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }
    }

    fun showPwdInput(ssid: String) {
        InputDialog(mContext, { content ->
            launch {
                onSuccess?.invoke(arrayOf(ssid,content))
                finish()
            }
        }).show()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        onSuccess?.invoke(emptyArray())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only when the screen is really finishing, so an instance recreated after a
        // configuration change still reaches the caller.
        if (isFinishing) {
            onSuccess = null
        }
    }

    override fun initData() {
        PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_ADDCAMERA,{
            val strongestBySsid = mutableMapOf<String, ScanResult>()
            // Reads the results of the latest scan; it does not start a new scan.
            wifiManager.scanResults.forEach {
                // Entries with no SSID, such as hidden networks, and names with the given prefix
                // are dropped.
                if (it.SSID.isNullOrEmpty() || it.SSID.startsWith("EZVIZ_")) {
                    return@forEach
                }
                val kept = strongestBySsid[it.SSID]
                // Keeps one access point per SSID, the strongest one: "Home" seen at -70 and at
                // -50 dBm keeps the -50 entry.
                if (kept == null || kept.level < it.level) {
                    strongestBySsid[it.SSID] = it
                }
            }
            val list = strongestBySsid.values.toMutableList()
            // Sorts by descending level, so -45 comes before -80. Levels are small negatives, so
            // the subtraction cannot overflow.
            list.sortWith { o1, o2 -> o2.level - o1.level }
            adapter = WifiListAdapter(mContext, list)
            adapter.itemClick { index ->
                if (adapter.listDatas[index].capabilities.contains("WPA")) {
                    showPwdInput(adapter.listDatas[index].SSID)
                } else {
                    onSuccess?.invoke(arrayOf(adapter.listDatas[index].SSID,""))
                    finish()
                }
            }
            vb.recyclerView.adapter = adapter
            // An empty result shows the empty-state text instead of the list.
            if (list.isEmpty()) {
                vb.recyclerView.visibility = View.GONE
                vb.tvEmpty.visibility = View.VISIBLE
            } else {
                vb.recyclerView.visibility = View.VISIBLE
                vb.tvEmpty.visibility = View.GONE
            }
        },{
           finish()
        })
    }
}
