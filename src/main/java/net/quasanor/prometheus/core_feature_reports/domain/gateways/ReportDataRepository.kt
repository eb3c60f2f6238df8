/*
 * Sets out the data operations that ReportUseCase calls. Fetching templates returns an
 * Observable<Int>, and templates come back as a Flowable of lists. Single and group report runs
 * take the same seven arguments, and zoneIds may be null.
 */
package net.quasanor.prometheus.core_feature_reports.domain.gateways

import io.reactivex.Flowable
import io.reactivex.Observable
import net.quasanor.prometheus.core_feature_reports.domain.entity.ReportTemplate

interface ReportDataRepository {
    fun fetchTemplates(): Observable<Int>
    fun getTemplates(): Flowable<List<ReportTemplate>>

    fun executeReport(
        mId: Long,
        mFrom: Long,
        mTo: Long,
        mTemplateId: String,
        zoneIds: LongArray?,
        extension: String,
        reportPath: String
    ): Observable<Int>

    fun executeReportGroup(
        mId: Long,
        mFrom: Long,
        mTo: Long,
        mTemplateId: String,
        zoneIds: LongArray?,
        extension: String,
        reportPath: String
    ): Observable<Int>

}
