/*
 * Shows a grid of picked images with an optional trailing add cell, and lets the user preview, add
 * and delete images. The list mDatas is the state shared by the view and its inner adapter:
 * setDatas, the picker result callback and the delete dialog change it and then call
 * notifyDataSetChanged, and the adapter reads it to build each cell. Tapping a cell whose index is
 * below the image count opens a preview of all images, and tapping the add cell opens the gallery
 * for the remaining slots. Each image shows imagePath if it is set, otherwise imageUploadUrl.
 */
package com.elsazo.buildshop.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.GridView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.elsazo.buildshop.App
import com.elsazo.buildshop.R
import com.elsazo.buildshop.databinding.ItemNineGridBinding
import com.elsazo.buildshop.utils.GlideEngine
import com.elsazo.buildshop.utils.getDp

class NineGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): GridView(context, attrs, defStyleAttr), AdapterView.OnItemClickListener {

    /**
     * When false the grid is read-only: it shows no add cell and no delete buttons, only the
     * images.
     */
    private val showAdd: Boolean
    /**
     * Caps the total number of images; the gallery is asked for maxCount minus the current count.
     */
    private var maxCount: Int = 10
    private val mAdapter: NineGridAdapter
    private val mDatas = mutableListOf<GridImage>()

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.NineGridView)
        // Defaults: max count 10, 4 columns, and showAdd true.
        showAdd = ta.getBoolean(R.styleable.NineGridView_ngv_showAdd, true)
        val column = ta.getInt(R.styleable.NineGridView_ngv_numColumns, 4)
        numColumns = column
        maxCount = ta.getInt(R.styleable.NineGridView_ngv_maxCount, 10)
        ta.recycle()

        mAdapter = NineGridAdapter()
        adapter = mAdapter
        // A transparent selector hides the default press highlight on cells.
        setSelector(android.R.color.transparent)
        onItemClickListener = this

        overScrollMode = OVER_SCROLL_NEVER
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
    }

    /**
     * Does not refresh the adapter itself, so the new cap takes effect on the next refresh, such
     * as setDatas or a measure pass.
     */
    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
    }

    /**
     * Copies the items into the view's own list, so later edits to the caller's list do not show
     * here.
     */
    fun setDatas(datas: List<GridImage>) {
        mDatas.clear()
        mDatas.addAll(datas)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Returns the live internal list, including images the user added or deleted; edits the caller
     * makes to it are not shown until something calls notifyDataSetChanged.
     */
    fun getDatas(): MutableList<GridImage> {
        return mDatas
    }

    /**
     * Height is measured AT_MOST a very large size so the grid takes the full height of all its
     * rows instead of scrolling inside its parent; the adapter is then refreshed whenever the
     * width spec is positive.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        )
        if (widthMeasureSpec > 0) {
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        if (position < mDatas.size) { // 预览
            // Positions below the image count are images: all images go to the preview with the
            // tapped index as the start, so tapping the third of five opens it at index 2.
            PictureSelector
                .create(App.instance.mActivity?.get())
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, mDatas.map { LocalMedia().apply { path = it.imagePath ?: it.imageUploadUrl } })
        } else {
            // Any other position is the add cell, which exists only when showAdd is true and there
            // is room; with maxCount 10 and 7 images the gallery allows at most 3 more, compressed
            // at quality 80.
            PictureSelector.create(App.instance.mActivity?.get())
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(maxCount - mDatas.size)
                .isCompress(true)
                .compressQuality(80)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia?>) {
                        result.forEach {
                            // Each picked item is stored by its compressPath as a local path with
                            // no upload URL, after the existing images.
                            mDatas.add(GridImage(it!!.compressPath, null))
                        }
                        mAdapter.notifyDataSetChanged()
                    }

                    override fun onCancel() {}
                })
        }
    }

    inner class NineGridAdapter: BaseAdapter() {
        override fun getCount(): Int {
            // With showAdd, one add cell follows the images while there are fewer than maxCount; 3
            // images and maxCount 10 give 4 cells, while 10 images give 10 cells and no add cell.
            if (!showAdd) return mDatas.size
            return if (mDatas.size < maxCount) {
                mDatas.size + 1
            } else maxCount
        }

        override fun getItem(position: Int): Any {
            if (position < mDatas.size) {
                return mDatas[position]
            }
            // The add cell has no data item, so a placeholder object is returned.
            return Any()
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A new cell is inflated only when convertView is null, and its binding is kept in the
            // tag so a reused cell skips the lookups.
            val view = convertView ?: ItemNineGridBinding.inflate(LayoutInflater.from(context), parent, false).let { vb ->
                vb.root.apply {
                    tag = vb
                }
            }
            val binding = view.tag as ItemNineGridBinding
            if (position < mDatas.size) {
                // Images are center-cropped and rounded with a 5 dp corner radius.
                Glide.with(binding.ivImage)
                    .load(mDatas[position].imagePath ?: mDatas[position].imageUploadUrl)
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(5.getDp())))
                    .into(binding.ivImage)
                if (showAdd) {
                    binding.ivDelete.visibility = View.VISIBLE
                    binding.ivDelete.setOnClickListener {
                        // Deletes the item at the position captured when this cell was bound, and
                        // only after the user confirms; the dialog is dismissed on either answer.
                        SimpleDialog(context, "删除图片", "确认删除这张图片？", onClickListener = { boolean, dialog ->
                            if (boolean) {
                                mDatas.removeAt(position)
                                mAdapter.notifyDataSetChanged()
                            }
                            dialog.dismiss()
                        }).show()
                    }
                } else {
                    binding.ivDelete.visibility = View.GONE
                }
                // Image cells hide the add icon and text, which a reused add cell may have left
                // visible.
                binding.ivAdd.visibility = View.GONE
                binding.tvAdd.visibility = View.GONE
            } else {
                // The add cell clears any image left over from reuse and hides the delete button.
                binding.ivImage.setImageDrawable(null)
                binding.ivDelete.visibility = View.GONE
                binding.ivAdd.visibility = View.VISIBLE
                binding.tvAdd.visibility = View.VISIBLE
            }
            return view
        }
    }

    /**
     * Holds a local file path, a remote URL, or both; the path is used when both are set.
     */
    class GridImage(var imagePath: String?, var imageUploadUrl: String?)
}
