/*
 * Room row in t_shop_work_log for one shop work log, keyed by workNo. It keeps its pictures as a
 * JSON string array and its update time in epoch milliseconds.
 */
package com.elsazo.buildshop.db.work_log

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elsazo.buildshop.utils.DateUtil
import java.io.Serializable
import java.util.Date

@Entity(tableName = "t_shop_work_log")
data class WorkLogBean(
        @PrimaryKey
        val workNo: String,
        val userId: Int,
        val shopNo: String,
        val content: String,
        val picList: String?,
        val updateTime: Long
) : Serializable {

    fun getPicListBean(): List<String>? {
        val temp: List<String> = if (picList.isNullOrEmpty()) {
            // A null or empty picList returns an empty list straight from the function.
            return mutableListOf()
        } else {
            // For example, ["a","b"] parses to a two-element list.
            Gson().fromJson(picList, object : TypeToken<List<String>?>() {}.type)
        }
        return temp
    }

    fun getUpdateTimeStr(): String {
        // The epoch milliseconds are wrapped in a Date for DateUtil to format.
        return DateUtil.getTime(Date(updateTime))
    }


}
