/*
 * Receives Firebase Cloud Messaging events and turns data messages into system notifications. For
 * each message, the injected login repository reports whether the user is authorised, and that
 * result is combined with the profile's push-notification flag. Only when both are true is the
 * data payload's "message" entry shown; a notification payload is just logged. New registration
 * tokens go to the login repository, and the outcome is ignored.
 */
package net.quasanor.prometheus.core_feature_login.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.reactivex.Single

import net.quasanor.prometheus.core_feature_login.R
import net.quasanor.prometheus.core_feature_login.data.LoginRepository
import net.quasanor.prometheus.core_feature_login.data.ProfileRepository

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PushMessagingService : FirebaseMessagingService(), KoinComponent {

    companion object {
        private val logger: Logger= LoggerFactory.getLogger(PushMessagingService::class.java)
        private val PUSH_NOTIF_TAG = "psh_tg"
    }
    /**
     * Koin resolves both repositories lazily from its module graph on first access.
     */
    private val authInstance: LoginRepository by inject()
    private val profileInstance: ProfileRepository by inject()
    /**
     * The channel registered below and the notification builder share this channel id; on API 26
     * and later they must match for the notification to post.
     */
    var KEY_NOTIFICATION_CHANNEL_ID= "push_notifications"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val from = remoteMessage.from!!
        logger.debug("PushMessagingService From: $from")
        // Emits true only when the user is authorised and push notifications are enabled in the
        // profile; an error from either step reaches the empty handler, and nothing is shown.
        authInstance.isAuthorised()
            .flatMap { autorized -> Single.just(autorized && profileInstance.showPushNotification) }
            .subscribe(
                { if(it) {
                    // Check if message contains a data payload.
                    if (!remoteMessage.data.isEmpty()) {
                        logger.debug("PushMessagingService data: " + remoteMessage.data)
                        // If the "message" key is missing, null is passed and the notification has
                        // no body text.
                        sendNotification(remoteMessage.data["message"])
                    }
                    // Check if message contains a notification payload.
                    if (remoteMessage.notification != null) {
                        val body = remoteMessage.notification?.body
                        logger.debug("PushMessagingService Body: $body")
                    }
                }
                },
                {}
            )
    }

    private fun sendNotification(messageBody: String?) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.def_notification_channel_name)
            val description = getString(R.string.def_notification_channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(KEY_NOTIFICATION_CHANNEL_ID, name, importance)
            channel.description = description
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            notificationManager?.createNotificationChannel(channel)
        }
        // Addresses the main activity by a class name built from the app's package; with CLEAR_TOP
        // an existing instance is brought forward and the activities above it are finished.
        val intent = Intent(Intent.ACTION_VIEW)
            .setClassName(packageName, "$packageName.ui.MainActivity")

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_UPDATE_CURRENT lets this shared PendingIntent be sent more than once.
        val pendingIntent = PendingIntent.getActivity(
           this, 0 /* Request code */, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, KEY_NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(getNotificationRes()) //set icon for notification
            .setContentTitle(resources.getString(R.string.app_name)) //set title of notification
            .setContentText(messageBody)//this is notification message
            .setAutoCancel(true) // makes auto cancel of notification
            .setSound(defaultSoundUri) //set alert tone for notification
            .setContentIntent(pendingIntent)
        // Takes the low 32 bits of the millisecond clock, so messages handled in different
        // milliseconds usually get separate notifications instead of replacing one another.
        val notificationId = System.currentTimeMillis().toInt()
        notificationManager!!.notify(PUSH_NOTIF_TAG, notificationId, notificationBuilder.build()) //push notification
    }

    /**
     * Uses the status-bar icon on API 21 and later, and the launcher icon before that.
     */
    private fun getNotificationRes(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            R.mipmap.ic_status_bar
        } else R.mipmap.ic_launcher

    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        logger.debug("PushInstanceIDService token received")
        sendTokenToServer(token)
    }

    /**
     * Fire and forget: both success and failure of the upload are ignored, so a failed upload is
     * not retried here.
     */
    private fun sendTokenToServer(token: String) {

        authInstance.updatePushToken(token)
            .subscribe({}, {})
    }
}
