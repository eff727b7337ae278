/*
 * Callback contract through which the work-list adapter hands the WorkListBean of the row a user
 * acted on to its host. Every method takes that row's bean and returns nothing, so the implementer
 * decides what each action opens or requests.
 */
package com.elsazo.buildshop.module_work.table

import com.elsazo.buildshop.model.WorkListBean

interface WorkListAdapterListener {
    /**
     * 审核
     */
    fun auditInfo(t: WorkListBean)

    /**
     * 进场上报
     */
    fun intoReport(t: WorkListBean)

    /**
     * 填写进场上报
     */
    fun report(t: WorkListBean)

    /**
     * Opens the row's detail; the fragment also sends plain item clicks here, not only a button
     * press.
     */
    fun info(t: WorkListBean)

    /**
     * 启动监控摄像头
     */
    fun openCamera(t: WorkListBean)

    /**
     * 指定公司
     */
    fun assignCompany(t: WorkListBean)

    /**
     * 请假
     */
    fun applyLeave(t: WorkListBean)

    /**
     * 停工
     */
    fun applyStop(t: WorkListBean)

    /**
     * 隐蔽工程
     */
    fun hideProject(t: WorkListBean)

    /**
     * 提交完工
     */
    fun applyComplete(t: WorkListBean)

    /**
     * 点击了选择施工人员
     */
    fun chooseWorker(t: WorkListBean)

    /**
     * 点击了申请复工
     */
    fun applyContinue(t: WorkListBean)

    /**
     * 撤销
     */
    fun revoke(t: WorkListBean)

    /**
     * 填写验收
     */
    fun checkAndAcceptance(t: WorkListBean)

    /**
     * 验收详情
     */
    fun checkAndAcceptanceInfo(t: WorkListBean)
}
