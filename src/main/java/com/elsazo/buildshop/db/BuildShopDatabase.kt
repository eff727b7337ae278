/*
 * Room database that holds the work log, chat user, chat message and push message tables, shared
 * as one lazily built instance per process. Callers get it through getInstance, which builds it at
 * most once under a lock, then reach each table through its DAO accessor. A schema version change
 * drops and recreates the tables instead of migrating, so stored rows are lost.
 */
package com.elsazo.buildshop.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.elsazo.buildshop.db.chat.ChatDao
import com.elsazo.buildshop.db.chat.ChatMessageBean
import com.elsazo.buildshop.db.chat.ChatUserBean
import com.elsazo.buildshop.db.message.PushMessageBean
import com.elsazo.buildshop.db.message.PushMessageDao
import com.elsazo.buildshop.db.work_log.WorkLogBean
import com.elsazo.buildshop.db.work_log.WorkLogDao

@Database(
    entities = [ WorkLogBean::class, ChatUserBean::class, ChatMessageBean::class, PushMessageBean::class ],
    version = 24,
    exportSchema = false,
)
abstract class BuildShopDatabase: RoomDatabase() {
    abstract val workLogDao: WorkLogDao
    abstract val chatDao: ChatDao
    abstract fun getPushMessageDao(): PushMessageDao

    companion object {
        @Volatile
        private var instance: BuildShopDatabase? = null

        private fun createInstance(context: Context) {
            instance =
                Room.databaseBuilder(context, BuildShopDatabase::class.java, "BuildShop.db")
                    .fallbackToDestructiveMigration()
                    .build()
        }

        fun getInstance(context: Context): BuildShopDatabase {
            // Using the application context keeps the singleton from holding on to whatever
            // Activity or Service was passed in.
            val appContext = context.applicationContext

            // Double-checked locking: the outer check skips the lock once the instance is built,
            // and the inner check stops a thread that waited on the lock from building a second
            // copy.
            if (instance == null) synchronized(this) {
                if (instance == null) createInstance(appContext)
            }

            return instance!!
        }
    }
}
