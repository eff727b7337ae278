/*
 * A form block that inflates view_upload_photo and shows a title, an optional description and
 * count, an image grid and a preview link. setPreview turns path strings into LocalMedia items,
 * which the preview link passes to PictureSelector's external preview starting at index 0. The
 * grid's content is set with setImagePaths, emptied with clear, and read back through imagePaths.
 */
package com.elsazo.buildshop.module_work.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.elsazo.buildshop.App
import com.elsazo.buildshop.R
import com.elsazo.buildshop.utils.GlideEngine
import com.elsazo.buildshop.utils.getDp
import com.elsazo.buildshop.widget.NineGridView

class UploadPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val tvTitle: TextView
    private val tvPreview: TextView
    private val tvDesc: TextView
    private val nineGridView: NineGridView
    private val tvCount: TextView

    /**
     * Null until setPreview runs. The click listener reads it at click time, so later setPreview
     * calls change what the preview shows.
     */
    private var medias: List<LocalMedia>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_upload_photo, this)
        tvTitle = findViewById(R.id.tvTitle)
        tvPreview = findViewById<TextView>(R.id.tvPreview).apply {
            setOnClickListener {
                // Uses the activity held by App.instance.mActivity rather than this view's
                // context; downloading is turned off in the preview.
                PictureSelector.create(App.instance.mActivity?.get())
                    .themeStyle(R.style.picture_default_style)
                    .isNotPreviewDownload(true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(0, medias)
            }
        }
        tvDesc = findViewById(R.id.tvDesc)
        nineGridView = findViewById(R.id.nineGridView)
        tvCount = findViewById(R.id.tvCount)
        setBackgroundResource(R.drawable.bg_white_rect_radius)
        setPadding(11.getDp(), 0, 11.getDp(), 0)
    }

    fun setText(title: String, desc: String, number: String) {
        tvTitle.text = title
        tvDesc.text = desc
        // An empty string hides the label with GONE so it takes no space; any other value shows it
        // again.
        if (desc.isEmpty()) tvDesc.visibility = GONE else tvDesc.visibility = VISIBLE
        tvCount.text = number
        if (number.isEmpty()) tvCount.visibility = GONE else  tvCount.visibility = VISIBLE
    }

    fun setMaxCount(max: Int) {
        nineGridView.setMaxCount(max)
    }

    fun setPreview(preview: List<String>) {
        medias = preview.map {
            LocalMedia().apply {
                path = it
            }
        }
        // An empty list hides the preview link, since there is nothing to open.
        if (medias?.isNotEmpty() == true) {
            tvPreview.visibility = VISIBLE
        } else {
            tvPreview.visibility = GONE
        }
    }

    /**
     * Grid entries whose imagePath is null are dropped, so this list can be shorter than the
     * grid's data.
     */
    val imagePaths get() = nineGridView.getDatas().map {
        it.imagePath
    }.filterNotNull()

    fun setImagePaths(paths: List<String>) {
        nineGridView.setDatas(paths.map {
            NineGridView.GridImage(it, null)
        })
    }

    fun clear() {
        nineGridView.setDatas(arrayListOf())
    }

}
