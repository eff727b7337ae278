/*
 * Room access for t_shop_work_log, with every query scoped to a user and a work number.
 */
package com.elsazo.buildshop.db.work_log

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface WorkLogDao {
    /**
     * workNo is the primary key, so the list holds at most one row.
     */
    @Query("select * from t_shop_work_log where userId = :userId and workNo = :workNo")
    fun find(userId: Int, workNo: String): LiveData<List<WorkLogBean>>

    /**
     * Replaces any existing row with the same workNo.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(log: WorkLogBean)

    @Query("delete from t_shop_work_log where userId = :userId and workNo = :workNo")
    suspend fun delete(userId: Int, workNo: String)
}
