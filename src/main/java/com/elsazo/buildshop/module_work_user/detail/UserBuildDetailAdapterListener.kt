/*
 * Callbacks for state parsing, item clicks, report, comment and reapply.
 */
package com.elsazo.buildshop.module_work_user.detail

interface UserBuildDetailAdapterListener {

    fun parseState(state: String)

    fun itemClick(position: Int)

    fun toReport()

    fun toComment()

    fun reApply()

}
