package com.elsazo.buildshop.module_work_user.list

import com.elsazo.buildshop.model.BuildListBean

interface UserBuildListAdapterListener {

    /**
     * Called from the add row of a list whose type is 1.
     */
    fun addBuild1()

    /**
     * Called from the add row of any list whose type is not 1.
     */
    fun addBuild2()

    /**
     * 重新申请
     * @param position position
     * @param build build
     */
    fun reApply(position: Int, build: BuildListBean)

    /**
     * 评价
     * @param position position
     * @param build build
     */
    fun toComment(position: Int, build: BuildListBean)

    /**
     * 查看验收单
     * @param position position
     * @param build build
     */
    fun toReport(position: Int, build: BuildListBean)
    /**
     * 查看详情
     * @param position position
     * @param build build
     */
    fun toInfo(position: Int, build: BuildListBean)

    /**
     * 打开摄像头
     * @param position position
     * @param build build
     */
    fun openCamera(position: Int, build: BuildListBean)
}
