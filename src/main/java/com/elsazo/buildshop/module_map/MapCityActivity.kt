/*
 * Provides a city picker. It reads the bundled city.json off the main thread, flattens every
 * province's child cities into one list, picks out hot cities by name, gives each city a pinyin
 * spelling, sorts by that pinyin and hands both lists to an adapter. At the same time a one-shot
 * location request fills the location label and stores the located city in its tag. Choosing a
 * city, from the list or from the located label, sends it to the static callback set by start and
 * closes the screen. Search input narrows the list by name or pinyin, but only once the adapter
 * exists.
 */
package com.elsazo.buildshop.module_map

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.github.promeg.pinyinhelper.Pinyin
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.databinding.ActivityMapCityBinding
import com.elsazo.buildshop.model.MapCity
import com.elsazo.buildshop.model.MapCityChildren
import com.elsazo.buildshop.utils.PermissionUtils
import com.elsazo.buildshop.utils.showToast
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MapCityActivity : BaseActivity<BaseViewModel, ActivityMapCityBinding>(), AMapLocationListener {

    companion object {

        /**
         * Held statically because a lambda cannot travel in the Intent; onDestroy clears it only
         * when the activity is really finishing.
         */
        private var mCallBack: ((MapCityChildren) -> Unit)? = null

        /**
         * The screen opens only after location permission is granted; the empty lambda means a
         * denial does nothing.
         */
        fun start(context: Activity, callBack: (model: MapCityChildren) -> Unit) {
            PermissionUtils.requestPermissions(
                context,
                PermissionUtils.PERMISSION_LOCATION,
                {
                    mCallBack = callBack
                    context.startActivity(Intent(context, MapCityActivity::class.java))
                    // Turns off the open animation; the finish override turns off the close
                    // animation to match.
                    context.overridePendingTransition(0, 0)
                },
                {}
            )
        }
    }

    /**
     * Holds the full, pinyin-sorted city list once initData finishes, and search filters this
     * list.
     */
    var mCitys: List<MapCityChildren> = ArrayList()
    var mHotCitys: List<MapCityChildren> = ArrayList()
    private lateinit var mLocationClient: AMapLocationClient
    lateinit var mAdapter : MapCityAdapter

    override fun initView() {
        vb.tvLocationCity.text = "定位中"
        // A null tag means there is no usable location yet; the label's click handler relies on
        // this.
        vb.tvLocationCity.tag = null
        //声明AMapLocationClient类对象
        mLocationClient = AMapLocationClient(applicationContext)

        //初始化定位参数
        val mLocationOption: AMapLocationClientOption = AMapLocationClientOption()
        //设置是否只定位一次
        mLocationOption.isOnceLocation = true

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption)

        //设置定位回调监听
        mLocationClient.setLocationListener(this)

        //启动定位
        mLocationClient.startLocation()
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }
        vb.tvLocation.setOnClickListener {
            vb.tvLocationCity.text = "定位中"
            vb.tvLocationCity.tag = null
            // Reuses the same client; because the option is set to locate once, each start
            // delivers one fix to onLocationChanged.
            mLocationClient.startLocation()
        }
        vb.tvLocationCity.setOnClickListener {
            if (vb.tvLocationCity.tag != null) {
                // The tag is the MapCityChildren built in onLocationChanged.
                mCallBack?.invoke(vb.tvLocationCity.tag as MapCityChildren)
                finish()
            } else
                showToast("请重新定位")
        }
        vb.rvCity.setOnScrollChangeListener { _, _, _, _, _ ->
            var layoutManager : LinearLayoutManager = vb.rvCity.layoutManager as LinearLayoutManager
            // This is -1 when the list has no adapter or no rows, so mAdapter is never touched
            // before initData assigns it.
            var index = layoutManager.findFirstVisibleItemPosition()
            if (index < 0) {
                vb.tvTop.visibility = View.GONE
            } else {
                vb.tvTop.visibility = View.VISIBLE
                vb.tvTop.text = mAdapter.getTopTitle(index)
            }
        }
        vb.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Text can change before the city list has loaded, and reading the lateinit
                // adapter then would throw.
                if (!::mAdapter.isInitialized) return
                var value = s.toString().trim()
                if (value.isNotEmpty()) {
                    mAdapter.showTop(false)
                    // Pinyin is set on every city before the adapter exists, so the !! holds here.
                    // The query is uppercased first, so typing "bei" is matched as "BEI".
                    mAdapter.setListDatas(mCitys.filter {
                        it.name.contains(value) ||
                                it.pinyin!!.contains(value.uppercase(Locale.getDefault()))
                    })
                    mAdapter.notifyDataSetChanged()
                } else {
                    // An empty query restores the full list and the top section.
                    mAdapter.showTop(true)
                    mAdapter.setListDatas(mCitys)
                    mAdapter.notifyDataSetChanged()
                }
            }

        })
    }

    override fun initData() {
        launch(Dispatchers.IO) {
            var list: MutableList<MapCityChildren> = ArrayList()
            ByteArrayOutputStream().use { byteArrayOutputStream ->
                BufferedInputStream(assets.open("city.json")).use { bufferedInputStream ->
                    val byteArray = ByteArray(1024)
                    var bytesRead: Int
                    // Each pass writes only the bytes just read, so a final chunk shorter than
                    // 1024 is copied exactly.
                    while (bufferedInputStream.read(byteArray)
                            .also { bytesRead = it } != -1
                    ) byteArrayOutputStream.write(byteArray, 0, bytesRead)
                    var json = byteArrayOutputStream.toString()
                    var citys: List<MapCity> = Gson().fromJson<List<MapCity>>(
                        json,
                        object : TypeToken<List<MapCity>>() {}.type
                    )
                    // Only each entry's children are kept; the top-level entries themselves are
                    // dropped.
                    for (city in citys) {
                        list.addAll(city.children)
                    }
                }
            }
            mCitys = list
            // 热门城市
            mHotCitys = mCitys.filter {
                listOf(
                    "郑州", "上海", "北京",
                    "重庆", "广州", "天津",
                    "成都", "深圳"
                ).any { hot ->
                    it.name.contains(hot)
                }
            }

            // 拼音
            for (model in mCitys) {
                // Syllables are joined with no separator, so a two-character name gives two
                // syllables run together.
                model.pinyin = Pinyin.toPinyin(model.name, "")
            }

            // 全部城市按拼音排序
            mCitys = mCitys.sortedWith(kotlin.Comparator { o1, o2 ->
                o1.pinyin!!.compareTo(o2.pinyin!!)
            })

            // Adapter creation and view access must run on the main thread; this assignment is
            // also what makes the search guard pass.
            withContext(Dispatchers.Main) {
                mAdapter = MapCityAdapter(mContext, mHotCitys, mCitys)
                vb.rvCity.adapter = mAdapter
                // A list pick takes the same path as the located label: invoke the callback, then
                // close.
                mAdapter.onCityClick = {
                    mCallBack?.invoke(it)
                    finish()
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        mLocationClient.stopLocation()
        mLocationClient.onDestroy()
        // isFinishing is false when the activity is destroyed only to be recreated, so the
        // callback survives for the new instance.
        if (isFinishing) {
            mCallBack = null
        }
        super.onDestroy()
    }

    override fun onLocationChanged(location: AMapLocation?) {
        if (location != null) {
            vb.tvLocationCity.text = location.city
            // Latitude and longitude are stored as strings, next to the city name and its pinyin,
            // so the callback receives the same type as a list pick.
            vb.tvLocationCity.tag = MapCityChildren(
                location.latitude.toString(),
                location.longitude.toString(),
                location.city,
                Pinyin.toPinyin(location.city, ""),
                ""
            )
        } else {
            // The tag is left null, so tapping the label shows the relocate toast.
            vb.tvLocationCity.text = "定位失败"
        }
    }
}
