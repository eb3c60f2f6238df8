/*
 * Passes command-template requests through to CommandDataRepository. The template Flowable is
 * turned into an Observable, and the command's Single is returned unchanged.
 */
package net.quasanor.prometheus.core_feature_objects.domain.use_case

import io.reactivex.Observable
import io.reactivex.Single

import net.quasanor.prometheus.core_feature_objects.domain.entity.CommandTemplate
import net.quasanor.prometheus.core_feature_objects.domain.gateways.CommandDataRepository

import org.slf4j.LoggerFactory

class CommandUseCase constructor(private val dataRepository: CommandDataRepository)  {
    /**
     * Each list the repository emits for this object is re-emitted as it is. Flowable backpressure
     * no longer applies after toObservable.
     */
    fun getTemplates(objectId: Long): Observable<List<CommandTemplate>> {
        return dataRepository
                .getTemplates(objectId)
                .toObservable()
    }

    fun executeCommand(mId: Long, name: String, command: CommandTemplate): Single<Boolean> {
        return dataRepository.executeCommand(mId, name, command)
    }

    companion object {
        private val logger = LoggerFactory.getLogger(CommandUseCase::class.java)
    }
}
