/*
 * Hands every report request straight to the ReportDataRepository given in the constructor and
 * returns the repository's stream unchanged. It adds no logic of its own beyond converting the
 * template list stream to an Observable.
 */
package net.quasanor.prometheus.core_feature_reports.domain

import io.reactivex.Observable
import net.quasanor.prometheus.core_feature_reports.domain.entity.ReportTemplate
import net.quasanor.prometheus.core_feature_reports.domain.gateways.ReportDataRepository
import org.slf4j.LoggerFactory

class ReportUseCase(private val dataRepository: ReportDataRepository) {
    companion object {
        private val logger = LoggerFactory.getLogger(ReportUseCase::class.java)
    }

    fun fetchTemplates() = dataRepository.fetchTemplates()

    fun getTemplates(): Observable<List<ReportTemplate>> {
        // The repository gives a Flowable, and toObservable turns it into an Observable, so
        // callers lose backpressure handling.
        return dataRepository.getTemplates().toObservable()
    }

    fun executeReport(mId: Long, mFrom: Long, mTo: Long, mTemplateId: String, zoneIds: LongArray?, extension: String, reportPath: String): Observable<Int> {
        return dataRepository.executeReport(mId, mFrom, mTo, mTemplateId, zoneIds, extension, reportPath)
    }

    fun executeReportsGroup(mId: Long, mFrom: Long, mTo: Long, mTemplateId: String, zoneIds: LongArray?, extension: String, reportPath: String): Observable<Int> {
        return dataRepository.executeReportGroup(mId, mFrom, mTo, mTemplateId, zoneIds, extension, reportPath)
    }

}
