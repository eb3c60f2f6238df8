/*
 * Wraps the notification endpoints of ApiInterface in RxJava Singles that do nothing until
 * subscribed. Each call first gets a credential from AuthManager, then sends the request with that
 * credential and the current language. Network work runs on the io scheduler, and results are
 * delivered on the computation scheduler. Responses then pass through the array or object error
 * transformer and then the logout transformer, which is built with the same AuthManager. List
 * calls parse the JSON array into DTO arrays with the shared Gson, while create, edit and delete
 * reduce the response to its boolean "result" field.
 */
package net.quasanor.prometheus.core_feature_notifications.data.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import net.quasanor.prometheus.core_feature_common.data.net.AuthManager
import net.quasanor.prometheus.core_feature_common.data.net.utils.ErrorTransformerForArrays
import net.quasanor.prometheus.core_feature_common.data.net.utils.ErrorTransformerForObject
import net.quasanor.prometheus.core_feature_common.data.net.utils.ErrorTransformerLogout
import net.quasanor.prometheus.core_feature_notifications.data.net.dto.request.QueryNotificationCreateParams
import net.quasanor.prometheus.core_feature_notifications.data.net.dto.request.QueryNotificationDeleteParams
import net.quasanor.prometheus.core_feature_notifications.data.net.dto.request.QueryNotificationSettingsListParams
import net.quasanor.prometheus.core_feature_notifications.data.net.dto.request.QueryNotificationsParams
import net.quasanor.prometheus.core_feature_notifications.data.net.dto.responce.DtoNotification
import net.quasanor.prometheus.core_feature_notifications.data.net.dto.responce.DtoNotificationSett
import org.koin.core.KoinComponent
import org.slf4j.LoggerFactory

/**Notification API. Contains all API requests*/
class Api(private val accountManager: AuthManager, private val api: ApiInterface) {

    /**Get notifications from server from date to date*/
    fun getNotifications(timeFrom: Long, timeTo: Long): Single<Array<DtoNotification>> {
        // The credential emitted by getCredential becomes the first request argument. The language
        // is read inside flatMap, so it is taken when the credential arrives, not when
        // getNotifications is called.
        return accountManager.getCredential()
                .flatMap {
                    return@flatMap api.getNotifications(it, accountManager.getLanguage(),
                            QueryNotificationsParams(timeFrom, timeTo))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .compose(ErrorTransformerForArrays())
                .compose(ErrorTransformerLogout<JsonElement>(accountManager))
                .map {
                    // Passing the array class lets Gson turn the whole JSON array into one typed
                    // array without a TypeToken.
                    gson.fromJson<Array<DtoNotification>>(it, Array<DtoNotification>::class.java)
                }
    }

    /**Get notification settings list from server*/
    fun getNotificationsSetts(): Single<Array<DtoNotificationSett>> {
        return accountManager.getCredential()
                .flatMap {
                    // This request has no filter of its own, so the params object is built with no
                    // arguments.
                    return@flatMap api.getNotificationsSett(it, accountManager.getLanguage(),
                            QueryNotificationSettingsListParams())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .compose(ErrorTransformerForArrays())
                .compose(ErrorTransformerLogout<JsonElement>(accountManager))
                .map {
                    gson.fromJson<Array<DtoNotificationSett>>(it, Array<DtoNotificationSett>::class.java)
                }
    }

    /**Add new notification settings to server*/
    fun addNotificationsSetts(notification: DtoNotificationSett): Single<Boolean> {
        // Exactly one of idUnits and idZones ends up non-null, and the other is passed to the
        // request builder as null. Both are filled from notification.idUnits; isForGroup only
        // decides which parameter receives them. For example, isForGroup true with idUnits [5, 7]
        // sends idZones [5, 7] and idUnits null.
        var idUnits: ArrayList<Long>? = null
        var idZones: ArrayList<Long>? = null
        if (!notification.isForGroup) {
            idUnits = ArrayList()
            notification.idUnits.forEach {
                idUnits.add(it)
            }
        } else {
            idZones = ArrayList()
            notification.idUnits.forEach {
                idZones.add(it)
            }
        }

        // Only one event type is sent, wrapped as a one-element array.
        val events = intArrayOf(notification.typeOfEvent)

        // Params are built right away rather than on subscription, so they reflect the
        // notification as it was when this method was called.
        val params: QueryNotificationCreateParams = QueryNotificationCreateParams.createNewRequest(
                notification.name,
                notification.action,
                notification.geozoneId,
                notification.customTextMessage,
                events,
                idUnits,
                idZones)

        // The response here is expected to be a JSON object, so the object form of the error
        // transformer is used instead of the array form.
        return accountManager.getCredential()
                .flatMap {
                    return@flatMap api.createNotificationsSett(it, accountManager.getLanguage(),
                            params)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .compose(ErrorTransformerForObject())
                .compose(ErrorTransformerLogout<JsonObject>(accountManager))
                .map {
                    // If "result" is missing or is not a boolean, reading it throws and the catch
                    // leaves r false. So an unreadable reply reports false instead of an error.
                    var r = false
                    try {
                        r = it.get("result").asBoolean
                    } catch (ex: Exception) {
                        //do nothing
                    }

                    return@map r
                }
    }

    /**Update notification settings*/
    fun editNotificationsSetts(notification: DtoNotificationSett): Single<Boolean> {
        // Builds the unit and zone lists the same way as addNotificationsSetts: the same idUnits
        // source goes to one or the other depending on isForGroup.
        var idUnits: ArrayList<Long>? = null
        var idZones: ArrayList<Long>? = null
        if (!notification.isForGroup) {
            idUnits = ArrayList()
            notification.idUnits.forEach {
                idUnits.add(it)
            }
        } else {
            idZones = ArrayList()
            notification.idUnits.forEach {
                idZones.add(it)
            }
        }

        val events = intArrayOf(notification.typeOfEvent)

        // Unlike createNewRequest, this builder also takes notification.id, which identifies the
        // settings entry the server should update.
        val params: QueryNotificationCreateParams = QueryNotificationCreateParams.createEditRequest(notification.id,
                notification.name,
                notification.action,
                notification.geozoneId,
                notification.customTextMessage,
                events,
                idUnits,
                idZones)

        return accountManager.getCredential()
                .flatMap {
                    return@flatMap api.editNotificationsSett(it, accountManager.getLanguage(),
                            params)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .compose(ErrorTransformerForObject())
                .compose(ErrorTransformerLogout<JsonObject>(accountManager))
                .map {
                    // Same outcome as creation: false covers both a server reply of false and a
                    // reply with no readable "result".
                    var r = false
                    try {
                        r = it.get("result").asBoolean
                    } catch (ex: Exception) {
                        //do nothing
                    }

                    return@map r
                }
    }

    /**Delete notification*/
    fun deleteNotificationsSetts(notificationId: Long): Single<Boolean> {
        return accountManager.getCredential()
                .flatMap {
                    // Only the id is sent; the request needs no other settings fields.
                    return@flatMap api.deleteNotificationsSett(it, accountManager.getLanguage(),
                            QueryNotificationDeleteParams(notificationId))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .compose(ErrorTransformerForObject())
                .compose(ErrorTransformerLogout<JsonObject>(accountManager))
                .map {
                    // A missing or non-boolean "result" yields false rather than an error.
                    var r = false
                    try {
                        r = it.get("result").asBoolean
                    } catch (ex: Exception) {
                        //do nothing
                    }

                    return@map r
                }
    }

    companion object : KoinComponent {
        @JvmStatic
        val gson: Gson = GsonBuilder().create()
        private val logger = LoggerFactory.getLogger(Api::class.java)
    }
}
