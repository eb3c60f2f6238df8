/*
 * Implements the report gateway by pairing a local DAO with a remote API. Templates flow from the
 * API through DTO_DB_Mapper into the DAO, and readers observe them from the DAO through
 * Db_Entity_Mapper. Report downloads stream the response body to a file through Saver, which emits
 * progress in percent and then completes.
 */
package net.quasanor.prometheus.core_feature_reports.data

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import net.quasanor.prometheus.core_feature_common.domain.PrometheusException
import net.quasanor.prometheus.core_feature_reports.data.db.ReportsDao
import net.quasanor.prometheus.core_feature_reports.data.mappers.DTO_DB_Mapper
import net.quasanor.prometheus.core_feature_reports.data.mappers.Db_Entity_Mapper
import net.quasanor.prometheus.core_feature_reports.data.net.Api
import net.quasanor.prometheus.core_feature_reports.domain.entity.ReportTemplate
import net.quasanor.prometheus.core_feature_reports.domain.gateways.ReportDataRepository
import org.slf4j.LoggerFactory

class ReportRepository(
    private val dataRepository: ReportsDao,
    api: Api
) : ReportDataRepository {

    private val apiRepository: Api = api

    override fun getTemplates(): Flowable<List<ReportTemplate>> {
        // Both the subscription and the downstream mapping run on the computation scheduler, so
        // subscribers receive the mapped lists on a computation thread.
        return dataRepository.getGetTemplatesAll()
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .map { Db_Entity_Mapper.mapReportTeplates(it) }
    }

    /**
     * Emits 100 for each insert result, as finished progress in the same percent units as the
     * report downloads. An insert that completes empty emits nothing.
     */
    override fun fetchTemplates(): Observable<Int> {
        return apiRepository.getNewReportTemplates()
            .map { DTO_DB_Mapper.mapReportTeplates(it) }
            .flatMapMaybe { dataRepository.insert(it) }
            .toObservable()
            .map { 100 }
    }

    override fun executeReport(
        mId: Long,
        mFrom: Long,
        mTo: Long,
        mTemplateId: String,
        zoneIds: LongArray?,
        extension: String,
        reportPath: String
    ): Observable<Int> {
        // If the content length is not positive, Saver still writes the file but skips the
        // progress emissions.
        return apiRepository.getReport(mId, mFrom, mTo, mTemplateId, zoneIds, extension)
            .flatMapObservable {
                Observable.create(
                    Saver(
                        reportPath,
                        it.body()?.byteStream()!!,
                        it.body()?.contentLength()!!
                    )
                )
            }
    }

    override fun executeReportGroup(
        mId: Long,
        mFrom: Long,
        mTo: Long,
        mTemplateId: String,
        zoneIds: LongArray?,
        extension: String,
        reportPath: String
    ): Observable<Int> {
        // Follows the same flow as executeReport, and only the API call that produces the body
        // differs.
        return apiRepository.getReportsGroup(mId, mFrom, mTo, mTemplateId, zoneIds, extension)
            .flatMapObservable {
                Observable.create(
                    Saver(
                        reportPath,
                        it.body()?.byteStream()!!,
                        it.body()?.contentLength()!!
                    )
                )
            }
    }

    // Writes the report stream to reportPath, emitting the progress in percent
    inner class Saver(
        var reportPath: String,
        var inputStream: InputStream,
        var length: Long
    ) : ObservableOnSubscribe<Int> {
        @Throws(Exception::class)
        override fun subscribe(emitter: ObservableEmitter<Int>) {
            // Both streams are declared outside the try block so the finally block can close
            // whichever ones were opened.
            var input: BufferedInputStream? = null
            var output: OutputStream? = null

            try {
                input = BufferedInputStream(inputStream)

                output = BufferedOutputStream(FileOutputStream(reportPath))

                val data = ByteArray(1024)
                var total: Long = 0

                var count = input.read(data, 0, 1024)

                while (count != -1) {
                    output.write(data, 0, count)
                    total += count.toLong()

                    if (length > 0) {
                        // Progress is cumulative. With a length of 2048, a first read of 1024
                        // bytes emits 1024 * 100 / 2048 = 50.
                        emitter.onNext((total * 100 / length).toInt())
                    }

                    count = input.read(data, 0, 1024)
                }

                // A very short body is treated as an error message from the server
                if (total <= 51) {
                    // Zero bytes maps to the EMPTY_REPORT code, which ExceptionMessagesUtils turns
                    // into its own message. A body of 1 to 51 bytes becomes a RuntimeException
                    // whose message is the read buffer as text, trimmed of spaces and control
                    // characters. The partly written file stays on disk.
                    if (total == 0L) {
                        throw PrometheusException(PrometheusException.EMPTY_REPORT, "Empty report")
                    } else {
                        throw RuntimeException(String(data).trim { it <= ' ' })
                    }
                }

                output.flush()
            } catch (e: IOException) {
                throw RuntimeException(e)
            } finally {
                // Each close is guarded separately so a failure closing the input still lets the
                // output close. Close errors are printed, not propagated.
                try {
                    input?.close()
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }

                try {
                    output?.close()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }

            // This line runs only when no exception escaped. Observable.create passes any throw
            // from subscribe, including the wrapped IOException, to onError instead.
            emitter.onComplete()
        }
    }

    companion object {
        private val logger = LoggerFactory.getLogger(ReportRepository::class.java)
    }
}
