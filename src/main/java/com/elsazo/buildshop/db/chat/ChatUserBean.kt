package com.elsazo.buildshop.db.chat

import androidx.room.Entity
import androidx.room.Ignore
import java.io.Serializable

/**
 * @param   userId Long         // 用户id
 * @param   chatUserId Long     // 聊天对象Id
 * @param   name String         // 用户名
 * @param   headUrl String?     // 用户头像
 */
@Entity(primaryKeys = ["userId", "chatUserId"])
data class ChatUserBean(
    val chatUserId: Long,
    val userId: Long,
    val name: String,
    val headUrl: String?,
): Serializable{
    /**
     * Not a column: Room leaves it null on load, so it has to be set after querying.
     */
    @Ignore var lastMessage: ChatMessageBean? = null
}
