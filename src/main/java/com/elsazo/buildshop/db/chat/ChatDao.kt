/*
 * Room queries for a user's chat list and its messages, with every query scoped to the local
 * userId so rows from different accounts stay apart. Messages point at a chat through toUserId,
 * which matches chatUserId. deleteChat removes only the chat row, so removing a conversation fully
 * takes deleteMessages as well.
 */
package com.elsazo.buildshop.db.chat

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ChatDao {

    /* ---------- ChatUserBean ---------- */

    @Query("SELECT * FROM ChatUserBean WHERE userId = :userId ORDER BY chatUserId DESC")
    suspend fun getChats(userId: Long): List<ChatUserBean>

    /**
     * REPLACE overwrites a row with the same (userId, chatUserId) key, so this call also updates a
     * chat's name or avatar.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(bean: ChatUserBean)

    @Query("DELETE FROM ChatUserBean WHERE userId = :userId AND chatUserId = :chatUserId")
    suspend fun deleteChat(userId: Long, chatUserId: Long)

    /* ---------- ChatMessageBean ---------- */

    @Query("SELECT * FROM ChatMessageBean WHERE userId = :userId AND toUserId = :chatUserId ORDER BY timestamp DESC")
    suspend fun getMessages(userId: Long, chatUserId: Long): List<ChatMessageBean>

    /**
     * Returns the newest message by timestamp, or null when the chat has none.
     */
    @Query("SELECT * FROM ChatMessageBean WHERE userId = :userId AND toUserId = :chatUserId ORDER BY timestamp DESC LIMIT 1")
    suspend fun getChatsLastMessage(userId: Long, chatUserId: Long): ChatMessageBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessage(bean: ChatMessageBean)

    @Query("DELETE FROM ChatMessageBean WHERE userId = :userId AND toUserId = :chatUserId")
    suspend fun deleteMessages(userId: Long, chatUserId: Long)
}
