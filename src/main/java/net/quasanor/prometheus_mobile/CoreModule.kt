/*
 * Builds a Koin module of four singletons. The AuthUIInteractor opens the login screen and wipes
 * local data. The three preference objects forward each property or method to a
 * ProfileDataRepository that is resolved once, when the singleton is created.
 */
package net.quasanor.prometheus_mobile

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import io.reactivex.Single
import net.quasanor.prometheus.core_feature_analytics.domain.boundary.AnalyticUpdatePreferences
import net.quasanor.prometheus.core_feature_login.data.net.AuthUIInteractor
import net.quasanor.prometheus.core_feature_login.domain.gateways.ProfileDataRepository
import net.quasanor.prometheus.core_feature_notifications.data.db.PrometheusNotificationsDb
import net.quasanor.prometheus.core_feature_objects.data.db.PrometheusObjectDb
import net.quasanor.prometheus.core_feature_objects.domain.boundary.ObjectUpdatePreferences
import net.quasanor.prometheus.core_feature_reports.data.db.PrometheusReportsDb
import net.quasanor.prometheus.core_feature_zone.data.db.PrometheusZonesDb
import net.quasanor.prometheus.core_feature_zone.domain.boundary.ZoneUpdatePreferences
import net.quasanor.prometheus_mobile.app.App
import net.quasanor.prometheus_mobile.ui.LoginActivity
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

fun getInjectedModules(baseAddress: String) = module {

    single<AuthUIInteractor> {
        val ctx = get<Context>()
        object : AuthUIInteractor {

            override fun openCredentialScreen() {
                // Posting to the main looper lets openCredentialScreen be called from any thread,
                // while startActivity still runs on the main thread.
                Handler(Looper.getMainLooper()).post {
                    // NEW_TASK is needed because ctx may not be an Activity. Together with
                    // CLEAR_TASK, it makes the login screen the only one in a fresh task, and
                    // NO_HISTORY keeps it off the back stack once left.
                    ctx.startActivity(Intent(ctx, LoginActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                }
            }

            override fun cleanUpData(): Single<Boolean> {
                // Pending updates are cancelled before the four databases are cleared. The cast
                // throws if the application is not App.
                androidApplication().let {
                    (it as App).updater.updateAllCancel()
                }
                get<PrometheusObjectDb>().clearAllTables()
                get<PrometheusZonesDb>().clearAllTables()
                get<PrometheusNotificationsDb>().clearAllTables()
                get<PrometheusReportsDb>().clearAllTables()
                // The clearing runs at call time, not on subscription. The returned Single already
                // holds true.
                return Single.just(true)
            }

        }
    }

    single<ObjectUpdatePreferences> {
        val profileRepo = get<ProfileDataRepository>()
        object : ObjectUpdatePreferences {
            // Each read goes to profileRepo, so changes in the profile show up without recreating
            // this singleton.
            override val selectAllUnits: Boolean
                get() = profileRepo.selectAllUnits

            override fun getRefreshInterval(): Int {
                return profileRepo.refreshInterval
            }

            override fun getAutomaticUpdate(): Boolean {
                return profileRepo.automaticUpdate
            }
        }
    }

    // This follows the same delegation as above, limited to selectAllUnits.
    single<ZoneUpdatePreferences> {
        val profileRepo = get<ProfileDataRepository>()
        object : ZoneUpdatePreferences {
            override val selectAllUnits: Boolean
                get() = profileRepo.selectAllUnits
        }
    }

    // Exposes the profile's unit choices for speed and distance, read fresh on every access.
    single<AnalyticUpdatePreferences> {
        val profileRepo = get<ProfileDataRepository>()
        object : AnalyticUpdatePreferences {
            override val isMeasureSpeedMph: Boolean
                get() = profileRepo.isMeasureSpeedMph
            override val isMeasureDistanceMl: Boolean
                get() = profileRepo.isMeasureDistanceMl
        }
    }

}
