/*
 * Wraps the geozone network calls in RxJava Singles. Each call first obtains the account
 * credential and sends it as cc_id, together with the account's language. Every method uses the
 * same chain: the credential lookup and request run on the io scheduler, then the error
 * transformers, the logout transformer and the final parsing run on the computation scheduler.
 * List calls parse a JSON array with the shared Gson instance, while create, edit and delete calls
 * read a single field, id or result, from the response object.
 */
package net.quasanor.prometheus.core_feature_zone.data.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import org.koin.core.KoinComponent
import org.slf4j.Logger
import org.slf4j.LoggerFactory

import net.quasanor.prometheus.core_feature_common.data.net.AuthManager
import net.quasanor.prometheus.core_feature_common.data.net.utils.ErrorTransformerForArrays
import net.quasanor.prometheus.core_feature_common.data.net.utils.ErrorTransformerForObject
import net.quasanor.prometheus.core_feature_common.data.net.utils.ErrorTransformerLogout
import net.quasanor.prometheus.core_feature_zone.data.net.dto.request.QueryAddZoneOnlyGroupsParams
import net.quasanor.prometheus.core_feature_zone.data.net.dto.request.QueryAddZoneParams
import net.quasanor.prometheus.core_feature_zone.data.net.dto.request.QueryEditZoneParams
import net.quasanor.prometheus.core_feature_zone.data.net.dto.request.QueryZoneGroupsParams
import net.quasanor.prometheus.core_feature_zone.data.net.dto.responce.DtoGeoZone
import net.quasanor.prometheus.core_feature_zone.data.net.dto.responce.DtoGroupOfZone

class Api(
    private val accountManager: AuthManager,
    private val api: ApiInterface
) {
    companion object : KoinComponent {
        private val logger: Logger = LoggerFactory.getLogger(Api::class.java)
        /**
         * One Gson instance built with default settings is shared by every Api object for array
         * parsing.
         */
        @JvmStatic
        val gson: Gson = GsonBuilder().create()
    }


    /**
     * Sends default group query params and returns the groups as an array, so an empty JSON array
     * gives an empty array.
     */
    fun getGroupOfZone(): Single<Array<DtoGroupOfZone>> {
        return accountManager.getCredential()
            .flatMap {
                api.getGeoZonesGroups(
                    cc_id = it,
                    language = accountManager.getLanguage(),
                    params = QueryZoneGroupsParams()
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForArrays())
            .compose(ErrorTransformerLogout(accountManager))
            .map { gson.fromJson(it, Array<DtoGroupOfZone>::class.java) }
    }

    /**
     * Needs no request params, only the credential and language, and returns every zone as an
     * array.
     */
    fun getGeozones(): Single<Array<DtoGeoZone>> {
        return accountManager.getCredential()
            .flatMap { api.getGeoZones(cc_id = it, language = accountManager.getLanguage()) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForArrays())
            .compose(ErrorTransformerLogout(accountManager))
            .map { gson.fromJson(it, Array<DtoGeoZone>::class.java) }
    }

    fun addGeozone(zone: DtoGeoZone, groupId: List<Long>): Single<String> {
        // The fields of zone are read when this method is called, not on subscribe. A polygon
        // (several "lat,lon;" points) is sent without a radius; a single point ("lat,lon,0", a
        // circle) sends the radius as a Float.
        val params = if (zone.points.split(";").size > 1) {
            QueryAddZoneParams(
                name = zone.name,
                points = zone.points,
                groupId = groupId
            )
        } else {
            QueryAddZoneParams(
                name = zone.name,
                points = zone.points,
                groupId = groupId,
                radius = zone.radius.toFloat()
            )
        }

        return accountManager.getCredential()
            .flatMap { api.addGeoZones(cc_id = it, language = accountManager.getLanguage(), params = params) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForObject())
            .compose(ErrorTransformerLogout(accountManager))
            .map { it.get("id").asString }
    }
    /**
     * Unlike addGeozone, this takes one optional group id instead of a list and always sends the
     * radius, whatever the points hold.
     */
    fun addGeozoneOnlyGroup(zone: DtoGeoZone, groupId: Long?): Single<String> {
        val params = QueryAddZoneOnlyGroupsParams(
            name = zone.name,
            points = zone.points,
            groupId = groupId,
            radius = zone.radius.toFloat()
        )

        return accountManager.getCredential()
            .flatMap { api.addGeoZonesOnlyGroup(cc_id = it, language = accountManager.getLanguage(), params = params) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForObject())
            .compose(ErrorTransformerLogout(accountManager))
            .map { it.get("id").asString }
    }

    /**
     * Sends the zone's id with its new name, points and group list, and sends the radius for every
     * shape. The Boolean comes from the response's result field.
     */
    fun editGeozone(zone: DtoGeoZone, groupId: List<Long>): Single<Boolean> {
        val params = QueryEditZoneParams(
            id = zone.id,
            name = zone.name,
            points = zone.points,
            groupId = groupId,
            radius = zone.radius.toFloat()
        )
        return accountManager.getCredential()
            .flatMap { api.editGeoZones(cc_id = it, language = accountManager.getLanguage(), params = params) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForObject())
            .compose(ErrorTransformerLogout(accountManager))
            .map { it.get("result").asBoolean }
    }

    fun deleteGeozones(zoneId: Long?): Single<Boolean> {
        // Reuses the edit params with only the id set, so the zone id alone selects what is
        // deleted.
        val params = QueryEditZoneParams(id = zoneId)
        return accountManager.getCredential()
            .flatMap { api.deleteGeoZones(cc_id = it, language = accountManager.getLanguage(), params = params) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForObject())
            .compose(ErrorTransformerLogout(accountManager))
            .map { it.get("result").asBoolean }
    }

}
