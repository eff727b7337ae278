/*
 * Room entity for one chat message, flattened from an IM SDK V2TIMMessage by createNew. Its key is
 * userId, toUserId and messageId, so the same message id can be stored under separate chats or
 * accounts, and saving the same triple again replaces the row. createNew turns the message into
 * preview text plus an optional image URL and size.
 */
package com.elsazo.buildshop.db.chat

import android.graphics.BitmapFactory
import androidx.room.Entity
import com.tencent.imsdk.v2.V2TIMMessage
import java.io.Serializable

/**
 * @param   userId Long         // 用户id
 * @param   toUserId Long       // 聊天对象Id [ChatUserBean.chatUserId]
 * @param   elemType Int        // 消息类型
 * @param   text String         // 消息内容
 * @param   url String?         // 图片url
 * @param   imgHeight Int?      // 图片高度
 * @param   imgWidth Int?       // 图片宽度
 * @param   isSelf Boolean      // 是否为自己发的 [V2TIMMessage.isSelf]
 */
@Entity(primaryKeys = ["userId", "toUserId", "messageId"])
data class ChatMessageBean(
    val messageId: String,
    val toUserId: Long,
    val userId: Long,
    val elemType: Int,
    val text: String,
    val url: String?,
    val imgHeight: Int?,
    val imgWidth: Int?,
    val isSelf: Boolean,
    val timestamp: Long,
): Serializable {

    companion object {
        /**
         * 创建新对象
         *
         * @param   message V2TIMMessage
         * @param   user ChatUserBean   聊天对象
         */
        fun createNew(message: V2TIMMessage, user: ChatUserBean): ChatMessageBean {
            val messageId = message.msgID
            val toUserId = user.chatUserId
            val userId = user.userId
            val elemType = message.elemType
            // Only text messages keep their body, while images and all other types get a fixed
            // placeholder string, so a chat list always has something to show as a preview.
            val text = when (elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> message.textElem.text
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> "[图片]"
                else -> "[未知类型消息]"
            }
            val isSelf = message.isSelf
            val timestamp = message.timestamp

            return when (elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                    val imgElem = message.imageElem
                    // A non-empty local path is used first. Otherwise the URL comes from the first
                    // imageList entry.
                    val url = imgElem.path.ifEmpty { imgElem.imageList[0].url }
                    val (width, height) = if (imgElem.path.isEmpty()) {
                        val imgInfo = imgElem.imageList[0]
                        val w = imgInfo.width
                        val h = imgInfo.height
                        w to h
                    } else {
                        val opts = BitmapFactory.Options()
                        // inJustDecodeBounds makes decodeFile read only the image header: it
                        // returns no bitmap but fills in outWidth and outHeight, which are -1 if
                        // the file cannot be decoded.
                        opts.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(imgElem.path, opts)
                        val w = opts.outWidth
                        val h = opts.outHeight
                        w to h
                    }

                    // The constructor takes imgHeight before imgWidth, so height goes first here.
                    // For example, an 800-wide, 600-high image is stored as imgHeight 600 and
                    // imgWidth 800.
                    ChatMessageBean(messageId, toUserId, userId, elemType, text, url, height, width, isSelf, timestamp)
                }
                else -> ChatMessageBean(messageId, toUserId, userId, elemType, text, null, null, null, isSelf, timestamp)
            }
        }
    }
}
