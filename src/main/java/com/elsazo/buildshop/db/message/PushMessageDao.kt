/*
 * Room access for t_message. A user's messages are streamed newest first, and deletes match on
 * both the user and the message id.
 */
package com.elsazo.buildshop.db.message

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PushMessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean: PushMessageBean): Long

    /**
     * Room re-emits this LiveData whenever t_message changes.
     */
    @Query("Select * from t_message where userId = :userId order by timestamp desc")
    fun getMessages(userId: Int): LiveData<List<PushMessageBean>>

    @Query("delete from t_message where userId = :userId and messageId = :messageId")
    suspend fun delete(userId: Long, messageId: String)
}
