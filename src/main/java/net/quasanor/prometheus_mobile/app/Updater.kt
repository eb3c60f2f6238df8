package net.quasanor.prometheus_mobile.app

import android.util.Log

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject

import net.quasanor.prometheus.core_feature_login.domain.gateways.ProfileDataRepository
import net.quasanor.prometheus.core_feature_objects.domain.use_case.ObjectsUseCase
import net.quasanor.prometheus.core_feature_reports.domain.ReportUseCase
import net.quasanor.prometheus.core_feature_zone.domain.ZonesUseCase

import org.koin.core.KoinComponent
import org.slf4j.LoggerFactory

class Updater : App.Companion.LifecycleDelegate, KoinComponent {

    companion object {
        private val logger = LoggerFactory.getLogger(Updater::class.java)
    }

    private var objectUseCase: ObjectsUseCase = getKoin().rootScope.get()
    private var zoneUseCase: ZonesUseCase = getKoin().rootScope.get()
    private var reportUseCase: ReportUseCase = getKoin().rootScope.get()
    private val profileRepository: ProfileDataRepository = getKoin().rootScope.get()

    private var updatedisposable : Disposable = Disposables.disposed()

    override fun onAppBackgrounded() {
        Log.d("Awww", "App in background")

        stopUpdateByTimer()


    }

    override fun onAppForegrounded() {
        Log.d("Awww", "App in onAppForegrounded")

        startUpdateByTimer()

    }

    fun updateAll(): Single<Boolean> {

        // Disposing the previous run completes its publisher via doOnDispose, so its caller
        // receives false and only one update runs at a time.
        updatedisposable.dispose()

        logger?.debug("updateAll start")

        val singleProfile: Single<Int> = profileRepository.fetchProfile().lastOrError()
            .flatMap { reportUseCase.fetchTemplates().lastOrError().onErrorReturnItem(0) }


        // Object or zone errors turn into false, and the outer zip ignores this value, so they
        // never fail updateAll.
        val objectProfile: Single<Boolean> = Single.zip(

            objectUseCase.updateGroupsAndUnits().lastOrError(),
            zoneUseCase.updateGroupsAndZones().lastOrError(),
            { a: Int, b: Int ->
                //a and b complete ;
                true
        })
            .map { true }
            .onErrorReturn { false }

        val updatePublisher = PublishSubject.create<Boolean>()

        val globalDisposable = Single.zip(
            singleProfile,
            objectProfile,
            { a: Int, b: Boolean ->
            //a and b complete ;
            true
            }
        ).doOnDispose {

            logger?.debug("updateAll dispose")
            updatePublisher.onComplete()

        }.subscribe(
                {
                    logger?.debug("updateAll completed")
                    updatePublisher.onNext(it)
                    updatePublisher.onComplete()

                },
                {
                    logger?.error("updateAll error:" + it.message )
                    // onError is sent only if the subject has not already failed.
                    if(!updatePublisher.hasThrowable()){
                        updatePublisher.onError(it)
                    }

                }
            )

        updatedisposable = globalDisposable

        // Emits the result, or false when the run is cancelled and the subject completes with no
        // value.
        return updatePublisher.last(false)


    }

    /**
     * Cancelling completes the pending publisher, so waiting callers get false instead of an
     * error.
     */
    fun updateAllCancel(){
        updatedisposable.dispose()
    }


    private fun startUpdateByTimer(){

        // Restarts the units timer that stopUpdateByTimer disposed, on the profile's interval.
        objectUseCase.intervalChanged()

    }

    private fun stopUpdateByTimer(){
        objectUseCase.stopUpdateUnits()

    }



}
