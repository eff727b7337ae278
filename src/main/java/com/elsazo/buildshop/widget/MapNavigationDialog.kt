/*
 * A bottom sheet that offers navigation to a fixed latitude, longitude and address name. It has
 * one row for each map app that MapUtil reports as installed, a separator after each such row, and
 * a cancel row at the end. Rows are added in order, and addText gives only the first row its
 * rounded top. show() checks hasMap after the sheet appears: if no map app was found, it shows a
 * toast and closes the sheet at once.
 */
package com.elsazo.buildshop.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elsazo.buildshop.R
import com.elsazo.buildshop.utils.MapUtil
import com.elsazo.buildshop.utils.dp
import com.elsazo.buildshop.utils.showToast

class MapNavigationDialog(context: Context, val lat: Double, val lon: Double, val addressName: String)
    : BottomSheetDialog(context) {

    private val ll = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Set in init whenever any map row is added, and read in show().
     */
    private var hasMap = false

    init {
        if (MapUtil.isGdMapInstalled()) {
            hasMap = true
            addText("高德地图") {
                // Each map row passes 0.0, 0.0 and null as the three arguments after context, then
                // the destination, and closes the sheet after launching.
                MapUtil.openGaoDeNavi(context, 0.0, 0.0, null, lat, lon, addressName)
                dismiss()
            }
            addLine()
        }
        if (MapUtil.isBaiduMapInstalled()) {
            hasMap = true
            addText("百度地图") {
                MapUtil.openBaiDuNavi(context, 0.0, 0.0, null, lat, lon, addressName)
                dismiss()
            }
            addLine()
        }
        if (MapUtil.isTencentMapInstalled()) {
            hasMap = true
            addText("腾讯地图") {
                MapUtil.openTencentMap(context, 0.0, 0.0, null, lat, lon, addressName)
                dismiss()
            }
            addLine()
        }

        // The cancel row is always added last. If no map app is installed, it is the first child
        // and therefore gets the rounded top background.
        addText("取消") {
            dismiss()
        }

        setContentView(ll, ll.layoutParams)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The bottom sheet's own container is also made transparent, so the rounded corners of the
        // first row are visible.
        delegate.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun addLine() {
        View(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1.dp)
            setBackgroundColor(Color.parseColor("#DDDDDD"))
            ll.addView(this)
        }
    }

    private fun addText(name: String, onClick: (v: View) -> Unit) {
        TextView(context).apply {
            text = name
            // Only the first row added gets the top-rounded drawable; every later row, including
            // cancel, is flat white so the stack looks like one card.
            if (ll.childCount == 0) {
                setBackgroundResource(R.drawable.bg_btn_white_radius_top)
            } else {
                setBackgroundColor(Color.WHITE)
            }
            setTextColor(Color.parseColor("#333333"))
            gravity = Gravity.CENTER
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 57.dp)

            setOnClickListener(onClick)
            ll.addView(this)
        }
    }

    override fun show() {
        super.show()
        // The check runs after super.show(), so with no map app the sheet is shown briefly and
        // then dismissed.
        if (!hasMap) {
            showToast("您未安装导航软件，请安装导航软件后再试")
            dismiss()
        }
    }

}
