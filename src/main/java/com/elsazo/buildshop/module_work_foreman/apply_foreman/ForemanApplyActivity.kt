/*
 * Screen where a user applies for a worker identity by picking it from a wheel picker, entering a
 * name, an ID number and a company number, and attaching three ID-card photos. When a serializable
 * "bean" extra is passed, initData prefills every field from it and keeps it so that its id goes
 * out with the submission. Each photo's path is stored in its ImageView's tag, written either by
 * initData or by the gallery callback, and commit reads those tags back. commit checks the fields
 * in order, then hands everything to the view model, which opens the result screen and closes this
 * one on success.
 */
package com.elsazo.buildshop.module_work_foreman.apply_foreman

import android.animation.ArgbEvaluator
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityForemanApplyBinding
import com.elsazo.buildshop.model.ApplyForemanBean
import com.elsazo.buildshop.utils.AppPicker
import com.elsazo.buildshop.utils.GlideEngine
import com.elsazo.buildshop.utils.StatusBarUtil
import com.elsazo.buildshop.utils.hideInputMethod
import com.elsazo.buildshop.utils.setTColor
import com.elsazo.buildshop.utils.showToast

class ForemanApplyActivity : BaseActivity<ForemanApplyViewModel, ActivityForemanApplyBinding>() {

    var id: Int? = null
    /**
     * Set in initData from the intent extra; its id is passed to vm.commit, or null when no bean
     * was given.
     */
    var bean: ApplyForemanBean? = null

    override fun initView() {
        StatusBarUtil.immersive(mContext)
        StatusBarUtil.setPaddingSmart(mContext, vb.status)
        StatusBarUtil.darkMode(mContext, false)
        // The title starts invisible and the back icon white because the bar begins transparent;
        // the fading listener below shifts both towards black as the page scrolls.
        vb.backBar.titleTv.setTextColor(Color.TRANSPARENT)
        vb.backBar.backView.drawable.setTColor(Color.WHITE)
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener { onBackPressed() }
        // Blend the title bar from transparent/white to white/black while scrolling
        vb.fadingScrollView.setFadingListener { fraction ->
            val middle = ArgbEvaluator().evaluate(fraction, Color.TRANSPARENT, Color.WHITE) as Int
            vb.backBar.setBackgroundColor(middle)
            vb.status.setBackgroundColor(middle)
            val end = ArgbEvaluator().evaluate(fraction, Color.WHITE, Color.BLACK) as Int
            vb.backBar.backView.drawable.setTColor(end)
            val titleEnd = ArgbEvaluator().evaluate(fraction, Color.TRANSPARENT, Color.BLACK) as Int
            vb.backBar.titleTv.setTextColor(titleEnd)
            // Switches the status bar icon mode once fraction passes 0.5, the point where the bar
            // background is more white than transparent.
            StatusBarUtil.darkMode(mContext, fraction > 0.5f)
        }
        vb.tvChoose.setOnClickListener {
            hideInputMethod(mContext, vb.etName)
            val current = vb.tvChoose.text.toString().trim()
            // Empty text starts the wheel at index 0, while text that is not in vm.options makes
            // indexOf return -1, and that value is passed to AppPicker unchanged.
            val checkedIndex = if (current.isEmpty()) 0 else vm.options.indexOf(current)
            AppPicker.show(mContext, vm.options, checkedIndex) { wheelIndex: Int ->
                vb.tvChoose.text = vm.options[wheelIndex]
            }
        }

        // Each card view opens the gallery, and the chosen photo is shown in, and tagged on, the
        // ImageView it is paired with.
        setCameraListener(vb.card1, vb.ivCard1)
        setCameraListener(vb.card2, vb.ivCard2)
        setCameraListener(vb.card3, vb.ivCard3)

        vb.btnCommit.setOnClickListener { commit() }
    }

    private fun commit() {
        // An empty field maps to -1; any other text than the first two labels maps to 2,
        // matching the else branch in initData.
        val identity = when (vb.tvChoose.text.toString().trim()) {
            "" -> -1
            "工长" -> 0
            "水电" -> 1
            else -> 2
        }
        // The checks run in this order, and the first one that fails shows its toast and returns,
        // so each tap shows at most one message.
        if (identity == -1) return showToast("请选择要申请的身份")

        val name = vb.etName.text.toString()
        if (name.isEmpty()) return showToast("请输入真实姓名")

        val code = vb.etId.text.toString()
        if (code.isEmpty()) return showToast("请输入身份证号码")

        val company = vb.etCode.text.toString()
        if (company.isEmpty()) return showToast("请输入所属装修公司编号")

        // Each image view's tag holds the path of the chosen picture
        val img1 = vb.ivCard1.tag as String?
        if (img1.isNullOrEmpty()) return showToast("请拍摄身份证正面照片")
        val img2 = vb.ivCard2.tag as String?
        if (img2.isNullOrEmpty()) return showToast("请拍摄身份证反面照片")
        val img3 = vb.ivCard3.tag as String?
        if (img3.isNullOrEmpty()) return showToast("请拍摄手持身份证照片")

        // img1 to img3 are non-null here because the isNullOrEmpty checks above returned early;
        // bean?.id is null for a fresh application.
        vm.commit(
            identity,
            name,
            code,
            company,
            img1,
            img2,
            img3,
            bean?.id,
            {
                startActivity(Intent(mContext, ForemanApplyResultActivity::class.java))
                finish()
            },
            { showToast(it) }
        )
    }

    override fun initData() {
        // If the extra is missing, bean stays null and the form starts empty.
        val obj = intent.getSerializableExtra("bean") as ApplyForemanBean?
        bean = obj
        if (obj != null) {
            vb.tvChoose.text = when (obj.identity) {
                0 -> "工长"
                1 -> "水电"
                else -> "木工"
            }
            vb.etName.setText(obj.workerName)
            vb.etId.setText(obj.workerIdcard)
            vb.etCode.setText(obj.companyCode)
            Glide.with(mContext).load(obj.idcardFace).into(vb.ivCard1)
            // Putting the stored value in the tag lets commit accept a prefilled photo without it
            // being picked again; a null value leaves the tag null, and commit then asks for that
            // photo.
            vb.ivCard1.tag = obj.idcardFace
            Glide.with(mContext).load(obj.idcardBack).into(vb.ivCard2)
            vb.ivCard2.tag = obj.idcardBack
            Glide.with(mContext).load(obj.idcardHands).into(vb.ivCard3)
            vb.ivCard3.tag = obj.idcardHands
        }
    }

    private fun setCameraListener(clickView: View, showView: ImageView) {
        clickView.setOnClickListener {
            PictureSelector.create(this@ForemanApplyActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .compressQuality(80)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: MutableList<LocalMedia?>) {
                            // Single selection mode yields one item; only its compressed path is
                            // kept, and a null compressPath leaves the earlier photo and tag in
                            // place.
                            result[0]?.compressPath?.let {
                                showView.tag = it
                                Glide.with(showView).load(it).into(showView)
                            }
                        }

                        // Cancelling keeps whatever photo and tag the view already had.
                        override fun onCancel() {}

                    })
        }
    }
}
