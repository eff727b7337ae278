/*
 * Stores a received JPush custom message as a row of t_message, tagged with the current user's id
 * and the time it was created. createNew copies the message's fields across, and the
 * Room-generated id is kept outside the constructor.
 */
package com.elsazo.buildshop.db.message

import androidx.room.Entity
import androidx.room.PrimaryKey
import cn.jpush.android.api.CustomMessage
import com.elsazo.buildshop.module_login.util.AuthUtils
import java.io.Serializable

@Entity(tableName = "t_message")
data class PushMessageBean(
        val messageId: String,
        val userId: Int,
        val senderId: String?,
        val contentType: String?,
        val title: String?,
        val message: String?,
        val extra: String?,
        val appId: String?,
        val platform: Byte,
        var timestamp: Long = System.currentTimeMillis()
) : Serializable {
    /**
     * Declared in the body, so the data-class equals, hashCode and copy ignore it. Room fills it
     * on insert because the value is 0.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    companion object {
        fun createNew(msg: CustomMessage): PushMessageBean {
            return msg.run {
                // userId falls back to -1 when no user info is returned.
                PushMessageBean(messageId, AuthUtils.getUserInfo()?.id ?: -1, senderId, contentType, title, message, extra, appId, platform)
            }
        }
    }

    override fun toString(): String {
        // The id is left out of this string.
        return "PushMessageBean(messageId=$messageId, userId=$userId, senderId=$senderId, contentType=$contentType, title=$title, message=$message, extra=$extra, appId=$appId, platform=$platform, timestamp=$timestamp)"
    }


}
