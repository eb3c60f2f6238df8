/*
 * Downloads one report per intent into a PDF in the public Downloads folder, keeping the user
 * informed by toasts and a notification. onCreate registers the notification channel and a
 * main-thread Handler; onHandleIntent copies the extras into fields, then startLoadingRetrofit
 * asks ReportUseCase for a unit or group report and subscribes to its progress Observable.
 * Progress updates a determinate notification, an error swaps it for a retry notification, and
 * completion swaps it for one that opens the file. All four notifications use the same tag and
 * per-download id, so each replaces the previous one.
 */
package net.quasanor.prometheus.core_feature_reports.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import net.quasanor.prometheus.core_feature_reports.ExceptionMessagesUtils;
import net.quasanor.prometheus.core_feature_reports.R;
import net.quasanor.prometheus.core_feature_reports.domain.ReportUseCase;

import org.koin.java.KoinJavaComponent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DownloadService extends IntentService {

    private static final Logger logger = LoggerFactory.getLogger(DownloadService.class);

    /**
     * Extra keys a caller puts into the intent; missing extras fall back to the defaults read in
     * onHandleIntent.
     */
    public static String KEY_ID = "id";
    public static String KEY_NAME = "name";
    public static String KEY_IS_UNIT = "isUnit";
    public static String KEY_FROM = "from";
    public static String KEY_TO = "to";
    public static String KEY_TEMPLATE_ID = "t_id";
    public static String KEY_ZONE_IDS = "t_zones";
    /**
     * Remains null until onCreate sets it on Android O and later; NotificationCompat ignores the
     * channel id on older versions.
     */
    public static String KEY_NOTIFICATION_CHANNEL_ID = null;

    /**
     * The tag together with the notification id identifies one notification, so later notify calls
     * with both replace it.
     */
    private static final String DOWNLOAD_NOTIF_TAG = "dl_rep";

    /**
     * Kept so the error notification can send the same request again.
     */
    Intent mIntent;
    long mId;
    Long mTemplateId;
    String mName;
    long mFrom;
    long mTo;
    boolean isForUnit;
    long[] zoneIds;

    /**
     * Created in onCreate on the main thread; toasts go through it because onHandleIntent runs on
     * the service's worker thread.
     */
    Handler mHandler;

    private ReportUseCase reportUseCaseLazy = KoinJavaComponent.get(ReportUseCase.class);

    public DownloadService() {
        // The string names the worker thread; the system creates the service through this
        // no-argument constructor.
        super("DownloadReport");
    }

    public DownloadService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mHandler = new Handler();
        // Notification channels exist only from API 26; creating a channel whose id already exists
        // only updates its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            KEY_NOTIFICATION_CHANNEL_ID =  "report_status_channel";
            CharSequence name = getString(R.string.report_channel_name);
            String description = getString(R.string.report_channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(KEY_NOTIFICATION_CHANNEL_ID, name, importance);
            channel.setDescription(description);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        mIntent = intent;
        // Defaults when extras are missing: id 0, template -1 (sent as "-1"), both times 0, unit
        // report, and null zone ids.
        mId = intent.getLongExtra(KEY_ID, 0);
        mName = intent.getStringExtra(KEY_NAME);
        mTemplateId = intent.getLongExtra(KEY_TEMPLATE_ID, -1L);
        mFrom = intent.getLongExtra(KEY_FROM, 0);
        mTo = intent.getLongExtra(KEY_TO, 0);
        isForUnit = intent.getBooleanExtra(KEY_IS_UNIT, true);
        zoneIds = intent.getLongArrayExtra(KEY_ZONE_IDS);
        mName = mName == null ? getString(R.string.report_default_name) : mName;
        logger.debug("intent received: " + mId + "; " + mTemplateId + "; " + mFrom + "; " + mTo);
        startLoadingRetrofit();
    }

    private void startLoadingRetrofit() {
        // Keeps the low 32 bits of the clock, which can be negative: 1,700,000,000,000 ms becomes
        // -807,049,216, giving the file "report_-807049216.pdf". The same number identifies the
        // notification.
        int notificationId = (int) System.currentTimeMillis();
        String format = "pdf";
        showMessage(R.string.report_start_loading);
        StringBuilder path = new StringBuilder(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath());
        File f = new File(path.toString());
        // mkdir creates only the last directory of the path, and its result is not checked.
        if(!f.exists()) f.mkdir();
        String filename = path.append("/report_").append(notificationId)
                .append(".").append(format).toString();
        showStartLoadingNotification(notificationId);
        // isForUnit chooses between the unit and group use case; both get the same arguments.
        Observable<Integer> observer = isForUnit ? reportUseCaseLazy.executeReport(mId, mFrom, mTo,
                mTemplateId.toString(), zoneIds, format, filename) : reportUseCaseLazy.executeReportsGroup(mId, mFrom, mTo,
                mTemplateId.toString(), zoneIds, format, filename);
        // throttleFirst passes the first progress value in each 500 ms window and drops the rest,
        // limiting notification updates; completion and error signals still get through.
        observer.throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(value -> {
                    logger.debug(value + "%; id:" + mId);
                    showLoadingNotification(notificationId, value);
                }, e -> {
                    logger.error(e.getMessage() + " id:" + mId);
                    // Turns the throwable into user-facing text, used for both the toast and the
                    // error notification.
                    final String message = ExceptionMessagesUtils.parseException(getApplicationContext(), e);
                    showMessage(message, true);
                    showErrorLoadingNotification(notificationId, message);
                }, () -> {
                    logger.debug("completed" + mId);
                    showMessage(R.string.report_completed);
                    // The authority must match a FileProvider declared with a path covering the
                    // Downloads file; otherwise getUriForFile throws IllegalArgumentException.
                    Uri fileUri = FileProvider.getUriForFile(getApplicationContext(),
                            getApplicationContext().getPackageName() + ".fileprovider", new File(filename));
                    Intent reportIntent = new Intent(Intent.ACTION_VIEW);
                    reportIntent.setDataAndType(fileUri, MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"));
                    // FLAG_GRANT_READ_URI_PERMISSION lets the viewer app read the content URI it
                    // receives.
                    reportIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    reportIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    showCompleteLoadingNotification(notificationId, reportIntent);
                });
    }

    private void showMessage(final int messageRes) {
        showMessage(getString(messageRes), false);
    }

    /**
     * Toasts must be shown from the main thread, so the call is posted through mHandler.
     */
    private void showMessage(final String message, boolean error) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Indeterminate bar while the request is still connecting.
     */
    private void showStartLoadingNotification(int notificationId) {
        NotificationCompat.Builder builder = new NotificationCompat
                .Builder(getApplicationContext(), KEY_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setCategory(NotificationCompat.CATEGORY_PROGRESS)
                .setContentTitle(mName)
                .setContentText(getString(R.string.report_connecting))
                .setProgress(100, 0, true);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(DOWNLOAD_NOTIF_TAG, notificationId, builder.build());
    }

    /**
     * Determinate bar with maximum 100, showing value as its current position.
     */
    private void showLoadingNotification(int notificationId, int value) {
        NotificationCompat.Builder builder = new NotificationCompat
                .Builder(getApplicationContext(), KEY_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setCategory(NotificationCompat.CATEGORY_PROGRESS)
                .setContentTitle(mName)
                .setContentText(getString(R.string.report_progress))
                .setProgress(100, value, false);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(DOWNLOAD_NOTIF_TAG, notificationId, builder.build());
    }

    private void showErrorLoadingNotification(int notificationId, String message) {
        // Tapping the error notification restarts the download with the same intent
        PendingIntent onClickPendIntent = PendingIntent.getService(getApplicationContext(), notificationId, mIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
        // Zero progress values remove the bar; auto-cancel dismisses the notification when tapped.
        NotificationCompat.Builder builder = new NotificationCompat
                .Builder(getApplicationContext(), KEY_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setCategory(NotificationCompat.CATEGORY_PROGRESS)
                .setContentTitle(mName)
                .setContentText(message)
                .setProgress(0, 0, false)
                .setAutoCancel(true)
                .setContentIntent(onClickPendIntent)
                .setColor(ContextCompat.getColor(getApplicationContext(),
                        android.R.color.holo_red_light));
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(DOWNLOAD_NOTIF_TAG, notificationId, builder.build());
    }

    private void showCompleteLoadingNotification(int notificationId, Intent intent) {
        // All downloads use request code 0, but their intents differ in data URI, so each gets its
        // own PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
        // Zero progress values remove the bar, and tapping opens the file and dismisses the
        // notification.
        NotificationCompat.Builder builder = new NotificationCompat
                .Builder(getApplicationContext(), KEY_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setCategory(NotificationCompat.CATEGORY_PROGRESS)
                .setContentTitle(mName)
                .setContentText(getString(R.string.report_downloaded))
                .setProgress(0, 0, false)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(DOWNLOAD_NOTIF_TAG, notificationId, builder.build());
    }

}
