/*
 * Wraps a lower-level ApiInterface to read and change units, groups, messages and commands on a
 * server, turning the Gson JSON it returns into DTOs or plain values. Every public request follows
 * the same chain: take a credential from AuthManager, pass it (and, for all but the icon request,
 * the language) to one ApiInterface call, run through an object or array error transformer and
 * then the logout transformer, and finally map the JSON. Work is subscribed on the io scheduler
 * and continued on the computation scheduler. The only shared state is the injected AuthManager
 * and ApiInterface plus one Gson instance in the companion.
 */
package net.quasanor.prometheus.core_feature_objects.data.net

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
import net.quasanor.prometheus.core_feature_objects.data.net.dto.request.QueryAddUnitParams
import net.quasanor.prometheus.core_feature_objects.data.net.dto.request.QueryDeleteUnitParams
import net.quasanor.prometheus.core_feature_objects.data.net.dto.request.QueryGroupsParams
import net.quasanor.prometheus.core_feature_objects.data.net.dto.request.QueryReeferCommandParams
import net.quasanor.prometheus.core_feature_objects.data.net.dto.request.QueryRenameUnitParams
import net.quasanor.prometheus.core_feature_objects.data.net.dto.request.QuerySendCommandParams
import net.quasanor.prometheus.core_feature_objects.data.net.dto.request.QueryUnitIdParams
import net.quasanor.prometheus.core_feature_objects.data.net.dto.request.QueryUnitMsgsParams
import net.quasanor.prometheus.core_feature_objects.data.net.dto.request.QueryUnitsPagingParams
import net.quasanor.prometheus.core_feature_objects.data.net.dto.request.QueryUnitsParams
import net.quasanor.prometheus.core_feature_objects.data.net.dto.responce.DtoCommand
import net.quasanor.prometheus.core_feature_objects.data.net.dto.responce.DtoCommandTemplate
import net.quasanor.prometheus.core_feature_objects.data.net.dto.responce.DtoGroup
import net.quasanor.prometheus.core_feature_objects.data.net.dto.responce.DtoLmsg
import net.quasanor.prometheus.core_feature_objects.data.net.dto.responce.DtoUnitInfo
import net.quasanor.prometheus.core_feature_objects.domain.entity.ReeferCommand
import org.koin.core.KoinComponent
import org.slf4j.LoggerFactory
import java.util.ArrayList
import java.util.Arrays

/**
 * Both constructor arguments are copied into private vals that are never reassigned; every request
 * reads the credential and language from the same manager.
 */
class Api(mng: AuthManager, apiImpl: ApiInterface) {

    private val accountManager: AuthManager = mng
    private val api: ApiInterface = apiImpl

    companion object: KoinComponent {
        private val logger = LoggerFactory.getLogger(Api::class.java)
        private val gson: Gson = GsonBuilder().create()

        @JvmStatic
        fun getGson() = gson
    }

    /**
     * Emits the "reports" array re-serialised as JSON text, not parsed objects. A response without
     * "reports" makes the map step throw, so the Single fails instead of emitting.
     */
    fun getUnitIcon(id: Long): Single<String> =
        accountManager.getCredential()
            .flatMap {
                api.getUnitIcon(
                    it,
                    QueryUnitIdParams(id)
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForObject())
            .compose(ErrorTransformerLogout<JsonObject>(accountManager))
            .map {
                gson.toJson(it["reports"].asJsonArray)
            }


    fun getUnit(unitId: Long): Single<DtoUnitInfo> =
        accountManager.getCredential()
            .flatMap {
                // The language is read inside flatMap, so it is fetched only once the credential
                // has been emitted, not when getUnit is called.
                api.getUnitInfo(it, accountManager.getLanguage(), QueryUnitIdParams(unitId))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForObject())
            .compose(ErrorTransformerLogout<JsonObject>(accountManager))
            .map {
                // Gson maps the whole response object onto DtoUnitInfo; fields it cannot match are
                // left at their defaults.
                gson.fromJson(it, DtoUnitInfo::class.java)
            }


    /**
     * Convenience overload that only forwards the group's id.
     */
    fun getAllUnitFromServerByGroup(group: DtoGroup) = getAllUnitFromServerByGroup(group.id)


    fun getAllUnitFromServerByGroup(groupId: Long): Single<List<DtoUnitInfo>> =
        accountManager.getCredential()
            .flatMap {
                // Sends the group id in QueryUnitsParams; getAllUnitFromServer uses the same
                // endpoint with null params instead.
                api.getUnits(it, accountManager.getLanguage(), QueryUnitsParams(groupId))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForArrays())
            .compose(ErrorTransformerLogout<JsonElement>(accountManager))
            .map {
                // asJsonArray throws if the server replies with anything other than an array,
                // failing the Single; asList wraps the parsed array as a List.
                gson.fromJson(it.asJsonArray, Array<DtoUnitInfo>::class.java).asList()
            }


    fun getAllUnitFromServer(): Single<List<DtoUnitInfo>> =
        accountManager.getCredential()
            .flatMap {
                // No query params are passed here, unlike the by-group variant.
                api.getUnits(it, accountManager.getLanguage(), null)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForArrays())
            .compose(ErrorTransformerLogout<JsonElement>(accountManager))
            .map {
                gson.fromJson(it.asJsonArray, Array<DtoUnitInfo>::class.java).asList()
            }


    fun getUnitsCount(): Single<Int> =
        accountManager.getCredential()
            .flatMap { api.getUnitsCount(it, accountManager.getLanguage()) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForObject())
            .compose(ErrorTransformerLogout<JsonObject>(accountManager))
            .map {
                // Reads "count" as an Int; a missing or non-numeric field fails the Single.
                it["count"].asInt
            }


    /**
     * page and limit are passed through unchanged; unlike the list methods this returns the raw
     * array.
     */
    fun getAllUnitPagingFromServer(page: Long, limit: Long): Single<Array<DtoUnitInfo>> =
        accountManager.getCredential()
            .flatMap {
                api.getUnitsPaging(
                    it,
                    accountManager.getLanguage(),
                    QueryUnitsPagingParams(page, limit)
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForArrays())
            .compose(ErrorTransformerLogout<JsonElement>(accountManager))
            .map {
                gson.fromJson(it.asJsonArray, Array<DtoUnitInfo>::class.java)
            }


    /**
     * Looks up group details for the given ids and parses the reply as an array of DtoGroup.
     */
    fun getGroupsFromServer(groupIds: List<Long>): Single<Array<DtoGroup>> =
        accountManager.getCredential()
            .flatMap {
                api.getGroupsOfUnitById(
                    it,
                    accountManager.getLanguage(),
                    QueryGroupsParams(groupIds)
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForArrays())
            .compose(ErrorTransformerLogout<JsonElement>(accountManager))
            .map {
                gson.fromJson(it.asJsonArray, Array<DtoGroup>::class.java)
            }


    fun getGroupIdsFromServer(): Single<List<Long>> =
        accountManager.getCredential()
            .flatMap {
                // Calls a different endpoint from getGroupsFromServer, with QueryGroupsParams
                // built from a boolean instead of an id list, and expects a bare array of numbers
                // back.
                api.getGroupsOfUnit(it, accountManager.getLanguage(), QueryGroupsParams(true))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForArrays())
            .compose(ErrorTransformerLogout<JsonElement>(accountManager))
            .map {
                val dtoGroups = gson.fromJson(
                    it.asJsonArray,
                    Array<Long>::class.java
                )
                // Copied into an ArrayList because the list from Arrays.asList is fixed-size and
                // the add below would throw on it.
                val result = ArrayList<Long>(Arrays.asList(*dtoGroups))

                // Appends 0 at the end, not at the start: a reply of [5, 9] is emitted as [5, 9,
                // 0].
                result.add(0)
                result
            }


    /**
     * This overload sends an isFree flag; the next one sends a phone string instead. Both emit the
     * new "unit_id" read as a string.
     */
    fun addUnit(hwId: String, name: String, hwType: String, isFree: Boolean): Single<String> =
        accountManager.getCredential()
            .flatMap {
                api.addNewUnit(
                    it,
                    accountManager.getLanguage(),
                    QueryAddUnitParams(hwId, name, hwType, isFree)
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForObject())
            .compose(ErrorTransformerLogout<JsonObject>(accountManager))
            .map {
                it["unit_id"].asString
            }


    fun addUnit(hwId: String, name: String, hwType: String, phone: String): Single<String> =
        accountManager.getCredential()
            .flatMap {
                api.addNewUnit(
                    it,
                    accountManager.getLanguage(),
                    QueryAddUnitParams(hwId, name, hwType, phone)
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForObject())
            .compose(ErrorTransformerLogout<JsonObject>(accountManager))
            .map {
                it["unit_id"].asString
            }


    /**
     * Emits true only when "result" reads as true; an explicit false and an unreadable result both
     * emit false, so callers cannot tell them apart.
     */
    fun deleteUnit(id: Long): Single<Boolean> =
        accountManager.getCredential()
            .flatMap {
                api.deleteUnit(it, accountManager.getLanguage(), QueryDeleteUnitParams(id))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForObject())
            .compose(ErrorTransformerLogout<JsonObject>(accountManager))
            .map {
                var response = false
                try {
                    response = it["result"].asBoolean
                } catch (ex: Exception) {
                    // missing or malformed result counts as failure
                }
                response
            }


    /**
     * Any response that passes both error transformers maps to true; failures only reach the
     * caller as an errored Single.
     */
    fun renameUnit(id: Long, name: String): Single<Boolean> =
        accountManager.getCredential()
            .flatMap {
                api.renameUnit(
                    it,
                    accountManager.getLanguage(),
                    QueryRenameUnitParams(id, name)
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForObject())
            .compose(ErrorTransformerLogout<JsonObject>(accountManager))
            .map { true }


    /**
     * The fields string goes to the server verbatim; the reply is parsed straight from the
     * JsonElement without an explicit array check.
     */
    fun getMessages(unitId: Long, timeFrom: Long, timeTo: Long, fields: String): Single<Array<DtoLmsg>> =
        accountManager.getCredential()
            .flatMap {
                api.getUnitMsgs(
                    it,
                    accountManager.getLanguage(),
                    QueryUnitMsgsParams(unitId, timeFrom, timeTo, fields)
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForArrays())
            .compose(ErrorTransformerLogout<JsonElement>(accountManager))
            .map {
                gson.fromJson(it, Array<DtoLmsg>::class.java)
            }


    //with specific fields
    fun getMessages(unitId: Long, timeFrom: Long, timeTo: Long, withAddress: Boolean = false): Single<Array<DtoLmsg>> {
        // Fixed list of four fields, passed to the overload above.
        val fields = "lat,lon,time,speed"
        return getMessages(unitId, timeFrom, timeTo, fields)
    }

    //=======================================
//
// commands
//
//=======================================

    fun getCommandTemplates(unitId: Long): Single<Array<DtoCommandTemplate>> =
        accountManager.getCredential()
            .flatMap {
                // Command templates are requested per unit with the same id-only params as
                // getUnitIcon.
                api.getCommandTemplates(it, accountManager.getLanguage(), QueryUnitIdParams(unitId))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForArrays())
            .compose(ErrorTransformerLogout<JsonElement>(accountManager))
            .map {
                gson.fromJson(it, Array<DtoCommandTemplate>::class.java)
            }


    fun getCommandHistory(unitId: Long, from: Long, to: Long): Single<Array<DtoCommand>> =
        accountManager.getCredential()
            .flatMap {
                // Reuses the message query params with fields set to null, so only unit and time
                // range are sent.
                api.getCommandHistory(
                    it,
                    accountManager.getLanguage(),
                    QueryUnitMsgsParams(unitId, from, to, null)
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForArrays())
            .compose(ErrorTransformerLogout<JsonElement>(accountManager))
            .map {
                gson.fromJson(it, Array<DtoCommand>::class.java)
            }

    /**
     * Emits null, an empty DtoCommand, or a filled DtoCommand depending on which keys the reply
     * holds.
     */
    fun sendCommand(unitId: Long, unitName: String, command: DtoCommandTemplate): Single<DtoCommand?> {
        // Params come from the template's type and text and are built once, before any credential
        // is requested.
        val params = QuerySendCommandParams(unitId, command.type, command.text)
        return accountManager.getCredential()
            .flatMap {
                api.sendCommand(it, accountManager.getLanguage(), params)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForObject())
            .compose(ErrorTransformerLogout<JsonObject>(accountManager))
            .map {
                var result: DtoCommand? = null

                // {"result": false} leaves result null; {"result": true} yields an empty
                // DtoCommand.
                if (it.has("result")) {
                    val success = it["result"].asBoolean
                    if (success) {
                        result = DtoCommand()
                    }
                }
                // A "savedCommandId" replaces any value set above: for {"savedCommandId": 12,
                // "time_cmd": 300} the command gets id 12, the template's name, text and type,
                // timeSend 300 and the caller's unitName.
                if (it.has("savedCommandId")) {
                    val cmdId = it["savedCommandId"].asLong
                    // "time_cmd" is read whenever "savedCommandId" is present, so a reply with the
                    // id but no time fails the Single.
                    val cmdTime = it["time_cmd"].asLong

                    result = DtoCommand(
                        cmdId,
                        unitId,
                        command.name,
                        command.text,
                        command.type
                    )
                    result.timeSend = cmdTime
                    result.nameUnit = unitName
                }
                result
            }
    }


    /**
     * Only the template's cmd, value and measureUnit go into the request; like renameUnit, any
     * successful response maps to true.
     */
    fun sendReeferCommand(unitId: Long, command: ReeferCommand): Single<Boolean> {
        val params = QueryReeferCommandParams(
            unitId,
            command.cmd,
            command.value,
            command.measureUnit
        )
        return accountManager.getCredential()
            .flatMap {
                api.sendCommandReefer(it, accountManager.getLanguage(), params)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForObject())
            .compose(ErrorTransformerLogout<JsonObject>(accountManager))
            .map { true }
    }
}
