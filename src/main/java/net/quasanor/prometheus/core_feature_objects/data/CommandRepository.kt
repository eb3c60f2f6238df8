/*
 * Implements the command gateway with two sources. Templates are read from the local database
 * through the commands DAO and mapped into domain objects, while executing a command maps it to a
 * transfer object and sends it through the network API.
 */
package net.quasanor.prometheus.core_feature_objects.data

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import net.quasanor.prometheus.core_feature_objects.data.db.CommandsDao
import net.quasanor.prometheus.core_feature_objects.data.mappers.DB_Entity_Mapper
import net.quasanor.prometheus.core_feature_objects.data.mappers.DTO_Entity_Mapper
import net.quasanor.prometheus.core_feature_objects.data.net.Api
import net.quasanor.prometheus.core_feature_objects.domain.entity.CommandTemplate
import net.quasanor.prometheus.core_feature_objects.domain.gateways.CommandDataRepository
import org.slf4j.LoggerFactory

class CommandRepository(private val dataRepository: CommandsDao,
                        private val apiRepository: Api): CommandDataRepository {

    companion object {
        private val logger = LoggerFactory.getLogger(CommandRepository::class.java)
    }

    override fun getTemplates(objectId: Long): Flowable<List<CommandTemplate>> {

        // Room's Flowable emits again whenever the queried table changes, so each emission is
        // remapped on the computation scheduler into the current template list.
        return dataRepository.getTemplateById(objectId)
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .map { info ->
                DB_Entity_Mapper.mapCommandTemplates(info.commandTemplates)
            }
    }

    override fun executeCommand(mId: Long, name: String, command: CommandTemplate): Single<Boolean> {
        val cmd = DTO_Entity_Mapper.map(command)
        // Any successful response becomes true; a failed send reaches the subscriber as an error,
        // never as false.
        return apiRepository.sendCommand(mId, name, cmd).map { true }
    }
}
