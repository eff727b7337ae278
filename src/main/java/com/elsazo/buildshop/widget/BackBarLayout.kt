/*
 * A custom title bar that inflates a fixed layout holding a back icon, a title, a menu text and a
 * menu icon, configured once from XML attributes and afterwards through setters. The init block
 * reads every styled attribute first, then looks up the child views, applies text and icons and
 * decides each view's visibility. Click handlers are stored in fields and reached through lambdas
 * attached to the child views, so calling a setter again replaces the earlier handler. The height
 * is always forced to 56dp, whatever the parent asks for.
 */
package com.elsazo.buildshop.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsazo.buildshop.R
import com.elsazo.buildshop.utils.getDp

/**
 * @desc 自定义标题头
 */
class BackBarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    val titleTv: TextView
    private var backClickListener: ((View) -> Unit)? = null

    private var menuClickListener: ((View) -> Unit)? = null
    private var menuIvClickListener: ((View) -> Unit)? = null
    val menuTv: TextView
    val backView: ImageView
    val menuIv: ImageView
    init {

        // Inflating into this view must happen before any findViewById below, because the child
        // views only exist once the layout is attached here.
        LayoutInflater.from(context).inflate(R.layout.view_back_bar_layout, this)

        // 按 R.styleable.BackBarLayout 中的索引读取属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BackBarLayout)
        // Without attributes: empty title, back shown, menu icon hidden, and both icons default
        // to ic_back.
        val titleStr = typedArray.getString(R.styleable.BackBarLayout_bb_title) ?: ""
        val rightStr = typedArray.getString(R.styleable.BackBarLayout_bb_menuText) ?: ""
        val backVisible = typedArray.getBoolean(R.styleable.BackBarLayout_bb_showBack, true)
        val backRes =
            typedArray.getResourceId(R.styleable.BackBarLayout_bb_backIcon, R.drawable.ic_back)
        val rightRes =
            typedArray.getResourceId(R.styleable.BackBarLayout_bb_menuIcon, R.drawable.ic_back)
        val rightVisible = typedArray.getBoolean(R.styleable.BackBarLayout_bb_showMenuIcon, false)
        // A recycled TypedArray must not be read again, so every attribute is pulled into a local
        // value before this call.
        typedArray.recycle()

        titleTv = findViewById(R.id.titleTv)
        titleTv.text = titleStr
        backView = findViewById(R.id.backView)
        backView.setImageResource(backRes)

        menuTv = findViewById(R.id.menuTv)
        menuIv = findViewById(R.id.menuIv)
        menuIv.setImageResource(rightRes)
        // GONE removes the menu icon from layout entirely rather than only hiding it.
        if (rightVisible) {
            menuIv.visibility = View.VISIBLE
        } else {
            menuIv.visibility = View.GONE
        }
        // A missing bb_menuText attribute becomes "" above, so the menu text is shown only when
        // the attribute gives a non-empty string.
        if (rightStr.isEmpty()) {
            menuTv.visibility = View.GONE
        } else {
            menuTv.text = rightStr
            menuTv.visibility = View.VISIBLE
        }

        // INVISIBLE still keeps the back icon's space in layout, unlike the GONE used for both
        // menu views.
        if (backVisible) {
            backView.visibility = View.VISIBLE
        } else {
            backView.visibility = View.INVISIBLE
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed through unchanged, while the height is replaced by an exact
        // spec of getDp(56), so wrap_content and match_parent heights both measure to that size.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(getDp(56), MeasureSpec.EXACTLY)
        )
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String) {
        titleTv.text = title
    }

    /**
     * 设置标题
     */
    fun setTitle(titleRes: Int) {
        titleTv.setText(titleRes)
    }

    /**
     * 返回
     */
    fun setOnBackClickListener(onClickListener: (View) -> Unit) {
        backClickListener = onClickListener
        // The view listener forwards to the field, so clearing the field turns taps into no-ops
        // without removing the view listener.
        backView.setOnClickListener { backClickListener?.invoke(it) }
    }

    /**
     * 菜单文字点击
     */
    fun setOnMenuClickListener(onClickListener: (View) -> Unit) {
        menuClickListener = onClickListener
        menuTv.setOnClickListener { menuClickListener?.invoke(it) }
    }


    /**
     * 菜单图标点击
     */
    fun setOnMenuIvClickListener(onClickListener: (View) -> Unit) {
        menuIvClickListener = onClickListener
        menuIv.setOnClickListener { menuIvClickListener?.invoke(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach, back taps do nothing until setOnBackClickListener is called again, while
        // both menu handlers are kept.
        backClickListener = null
    }


}
