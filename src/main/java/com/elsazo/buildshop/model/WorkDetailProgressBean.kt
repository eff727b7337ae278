/*
 * Describes one progress entry of a work order, with its author and update info, an optional
 * approval flag and reject reason, and a loosely typed `contents` payload. The nested data classes
 * give the payload shapes for starting work, pausing, hidden works, completion, leaving, checks
 * and comments. Nothing here links `type` to a payload class, so the reader must pick the class.
 * Java serialization of the outer object succeeds only when `contents` holds a Serializable value;
 * `contents` is `var`, so it can be swapped later, e.g. for a parsed nested object.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

/**
 * 工单进展
 */
data class WorkDetailProgressBean(
    val createdAt: String,
    val createder: Int,
    val id: Int,
    val type: Int,
    val updatedAt: String,
    val updateder: Int,
    val userId: Int,
    val userName: String,
    val workId: Int,
    val approval: Boolean?,
    val rejectReason:String?,
    var contents: Any?,
): Serializable {
    /**
     * 将开工
     */
    data class IntoContent(
        val userName: String,
        val userId: Long,
        val cameras: List<String>?,
        val contracts: List<String>,
        val shops: List<String>,
        // 水电
        val plumbers: List<String>?,
        val woodworkers: List<String>?
    ) : Serializable

    /**
     * 暂停施工
     */
    data class StopContent(
        val endDate: String,
        // 图片
        val pictures: List<String>?,
        val reason: String?,
        val startDate: String,
        val subType: Int?,
        val subTypeTitle: String?,
        val type: Int,
        val typeTitle: String,
        val userId: Int,
        val userName: String
    ) : Serializable

    /**
     * 隐蔽工程
     */
    data class HideContent(
        val ceiling: List<String>,
        // 门头
        val door: List<String>,
        // 强电
        val power: List<String>,
        // 外墙
        val wall: List<String>,
        val userId: Int,
        val userName: String
    ) : Serializable

    /**
     * 完工备案
     */
    data class CompleteContent(
        val userName: String,
        val userId: Long,
        val indoor: List<String>,
        val machine: List<String>,
        val other: List<String>,
        val outdoor: List<String>
    ) : Serializable

    /**
     * 离场备案
     */
    data class LeaveContent(
        val userName: String,
        val userId: Long,
        val pictures: List<String>,
        val reason: String
    ) : Serializable

    /**
     * Check result: `totalScore` and `result` are stored as given, never computed from `scores`,
     * so they can disagree with the entries.
     */
    data class CheckContent(
        // 综合描述
        val others: String?,
        val result: String,
        val scores: List<Score>,
        val totalScore: Int
    ) : Serializable

    /**
     * 条目
     */
    data class Score(
        val score: Int,
        val type: Type
    ) : Serializable
    /**
     * Scored category as a title and an integer code.
     */
    data class Type(
        val title: String,
        val type: Int
    ) : Serializable

    /**
     *评价
     */
    data class CommentContent(
        val attitude: Int,
        val comments: String?,
        val efficiency: Int,
        val pictures: List<String>,
        val quality: Int,
        val settlement: Int
    ) : Serializable

}
