/*
 * Stores each custom message delivered by the JPush SDK and shows it as a system notification.
 * onMessage builds a PushMessageBean, inserts it through the push message DAO, and uses the
 * returned row id as both the PendingIntent request code and the notification id. As a result,
 * each stored message gets its own notification and tap target. A tap opens MainActivity with the
 * stored bean in the "msg" extra. The notification goes to the channel that
 * NotificationChannelCreator registers, which must exist first on API 26 and above.
 */
package com.elsazo.buildshop.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.elsazo.buildshop.R
import com.elsazo.buildshop.db.BuildShopDatabase
import com.elsazo.buildshop.db.message.PushMessageBean
import com.elsazo.buildshop.module_main.main.MainActivity
import com.elsazo.buildshop.utils.AppLogger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class JpushReceiver : JPushMessageReceiver() {

    override fun onMessage(ctx: Context, msg: CustomMessage) {
        super.onMessage(ctx, msg)
        AppLogger.d("onMessage", msg.toString())
        MainScope().launch {
            val push = PushMessageBean.createNew(msg)
            val dao = BuildShopDatabase.getInstance(ctx).getPushMessageDao()
            // The id has to be assigned before the intent is built, so the bean in the extra and
            // both codes below carry the database id.
            push.id = dao.insert(push)

            val intent = Intent(ctx, MainActivity::class.java)
            intent.putExtra("msg", push)

            val pendingIntent = PendingIntent.getActivity(
                ctx,
                push.id.toInt(),
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val builder = NotificationCompat.Builder(ctx, NotificationChannelCreator.CHANNEL_MESSAGE_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(msg.title)
                .setContentText(msg.message)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
            val notification = builder.build()
            // Long.toInt keeps only the low 32 bits, so ids that differ by a multiple of 2^32
            // would share one notification.
            NotificationManagerCompat.from(ctx).notify(push.id.toInt(), notification)
        }
    }

    override fun onAliasOperatorResult(ctx: Context, msg: JPushMessage) {
        super.onAliasOperatorResult(ctx, msg)
        AppLogger.d("onAliasOperatorResult", msg.toString())
        val sequence = msg.sequence
    }

}
