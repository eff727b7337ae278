/*
 * Collapses and expands a separate top view by dragging this list. Vertical drags seen in
 * onTouchEvent call changeFold, which flips fold and runs a 200 ms animator. The animator shifts
 * the top margins of both this list and the top view by a quarter of the top view's height.
 * setTopView must be called first; without a top view, changeFold does nothing. fold, isAnim and
 * animStop are shared between the touch methods and the animator listener: while isAnim is set,
 * touches are not intercepted and no new toggle starts, and after the animation ends, the next
 * intercepted event is turned into a down event.
 */
package com.elsazo.buildshop.module_work.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicBoolean

class MapRecyclerView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Set through setTopView; its measured height and layout params drive the animation.
     */
    private var topView: View? = null
    /**
     * Reference raw Y for the drag direction. It starts at 0 and moves to the finger only once the
     * finger is more than 100 px away, so a toggle fires on a move that lands 50 to 100 px from
     * it.
     */
    private var startY: Float = 0f
    // 折叠状态标记（true 为展开）
    private val fold: AtomicBoolean = AtomicBoolean(true)
    // 是否在动画中
    private val isAnim: AtomicBoolean = AtomicBoolean(false)
    // 动画结束是否需要重置点击事件
    private val animStop: AtomicBoolean = AtomicBoolean(false)
    // 需要滚动的距离
    private var needMargin: Float = 0f
    // topView margin
    private var tMargin: Int = 0
    // RecyclerView topMargin
    private var bMargin: Int = 0

    fun setTopView(view: View) {
        topView = view
    }

    /**
     * 正在动画时不拦截事件；动画结束后把下一个事件重置为按下事件
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (isAnim.get()) return false
        if (animStop.get()) {
            animStop.set(false)
            // Rewriting the action makes the list treat this event as the start of a new gesture,
            // after the margins have moved under the finger.
            e.action = MotionEvent.ACTION_DOWN
        }
        return super.onInterceptTouchEvent(e)
    }

    /**
     * 记录拖动方向、起始点，通知动画改变折叠状态
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_MOVE) {
            // Example: with startY 800 and a move to 920, the gap is 120, so startY becomes 920
            // and neither toggle check below fires for this event.
            if (Math.abs(startY - e.rawY) > 100) startY = e.rawY
        }
        // 当手指向下移动并且RecyclerView没有向上滚动时并且是折叠状态，进行展开动画
        if (e.action == MotionEvent.ACTION_MOVE && e.rawY - startY > 50 && !canScrollVertically(-1)
            && !fold.get() && !isAnim.get()) {
            changeFold()
        }
        // 当手指向上移动并且是展开状态，进行折叠动画
        if (e.action == MotionEvent.ACTION_MOVE && e.rawY - startY < -50 && fold.get()
            && !isAnim.get()) {
            changeFold()
        }
        return super.onTouchEvent(e)
    }

    /**
     * 折叠状态改变
     */
    private fun changeFold(){
        topView?.apply top@{
            // 进入动画状态
            isAnim.set(true)
            // 折叠、展开，状态改变
            fold.set(!fold.get())
            // The distance and base margins are captured only on the first toggle, so later
            // toggles animate from the original positions rather than the shifted ones. If the top
            // view measures 0 high, needMargin stays 0 and the values are read again next time.
            if (needMargin == 0F) {
                // progress为1时的移动距离
                needMargin = measuredHeight / 4F
                // 初始topMargin
                tMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                // RecyclerView初始topMargin
                bMargin = (this@MapRecyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            }
            // Progress runs from 0 to 1 over 200 ms. fold has already been flipped, so the
            // listener picks the branch for the new state.
            with(ValueAnimator.ofFloat(0F, 1F)) {
                duration = 200
                addUpdateListener {
                    val progress = it.animatedValue as Float
                    // Example with a top view 400 px high, so needMargin is 100: when expanding,
                    // progress 0 gives offset -100 and progress 1 gives 0, bringing both margins
                    // back to their bases; when collapsing, progress 0.5 gives bMargin - 50 and
                    // progress 1 gives bMargin - 100.
                    if (fold.get()) {
                        // 展开动画
                        val needChangeMargin = (needMargin * (progress - 1F)).toInt()
                        // 重置recyclerView位置
                        (this@MapRecyclerView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            topMargin = bMargin + needChangeMargin
                            // Reassigning layoutParams makes the view lay out again with the new
                            // margin.
                            this@MapRecyclerView.layoutParams = this
                        }
                        // 重置topView位置
                        (this@top.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            topMargin = tMargin + needChangeMargin
                            this@top.layoutParams = this
                        }
                        // 同时向下滚动列表
                        this@MapRecyclerView.scrollBy(0, -50)
                    } else {
                        // 折叠动画
                        val needChangeMargin = (needMargin * progress).toInt()
                        // 重置recyclerView位置
                        (this@MapRecyclerView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            topMargin = bMargin - needChangeMargin
                            this@MapRecyclerView.layoutParams = this
                        }
                        // 重置topView位置
                        (this@top.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            topMargin = tMargin - needChangeMargin
                            this@top.layoutParams = this
                        }
                    }
                }
                addListener(object: Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {}

                    /**
                     * 动画结束
                     */
                    override fun onAnimationEnd(animator: Animator) {
                        // 重置点击事件
                        animStop.set(true)
                        // 动画结束
                        isAnim.set(false)
                        // 停止滚动
                        this@MapRecyclerView.stopScroll()
                        this@MapRecyclerView.stopNestedScroll()
                    }
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationStart(animator: Animator) {}
                })
                start()
            }
        }
    }

}
