/*
 * Shows notifications from scheduled jobs whose extras carry url, title, description, id and type.
 * onStartJob passes the job parameters to a main-thread handler and reports the work as already
 * finished. Type 0 only shows a notification. Type 1 shows one and then replaces its own job with
 * a persisted, daily periodic type-0 job under the same id. Other types show nothing. Each
 * notification opens JumpActivity with the job's url.
 */
package com.dortavel.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.app.NotificationCompat;

import com.dortavel.JumpActivity;
import com.dortavel.R;
import com.dortavel.util.ToastUtil;

import java.util.Random;

/**
 * 实现消息发送
 */
@TargetApi(21)
public class NotificationService extends JobService {

    /**
     * Created without an explicit looper, so it uses the looper of the thread that creates the
     * service; an extras bundle without a type key reads as 0 through getInt and is treated as a
     * plain notification.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg == null || msg.obj == null) {
                return true;
            }
            JobParameters param = (JobParameters) msg.obj;
            PersistableBundle persist = param.getExtras();
            if (persist != null) {
                String url = persist.getString("url");
                int id = persist.getInt("id");
                String title = persist.getString("title");
                String description = persist.getString("description");
                int type = persist.getInt("type");
                if (type == 0) {
                    sendNotification(url, title, description);
                } else if (type == 1) {
                    sendNotification(url, title, description);
                    JobScheduler js = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
                    // 重新安排为每天一次的普通通知
                    PersistableBundle pSet = new PersistableBundle();
                    pSet.putString("url", url);
                    pSet.putString("title", title);
                    pSet.putString("description", description);
                    pSet.putInt("id", id);
                    pSet.putInt("type", 0);
                    // The old job is cancelled by its stored id and replaced under the same id.
                    js.cancel(id);
                    // The period 24*60*60*1000 is 86,400,000 ms, one day; no network is required,
                    // and setPersisted keeps the job scheduled across reboots.
                    JobInfo jobInfo = new JobInfo.Builder(id, new ComponentName(getPackageName(),
                            NotificationService.class.getName())).setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
                            .setPersisted(true).setPeriodic(24 * 60 * 60 * 1000).setExtras(pSet).build();
                    js.schedule(jobInfo);
                }
            }
            return true;
        }
    });

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only affects starts made through startService; scheduled work arrives through onStartJob
        // instead.
        return START_STICKY;
    }

    private Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        ToastUtil.show(context, "我启动了");
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Message message = Message.obtain();
        message.obj = params;
        handler.sendMessage(message);
        // False tells the scheduler the job is already done, so the system does not wait for the
        // handler that actually shows the notification.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False asks the scheduler not to retry a job that was stopped early.
        return false;
    }

    private void sendNotification(String url, String title, String description) {
        //创建一个NotificationManager的引用
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context, JumpActivity.class);
        intent.putExtra("url", url);
        // A random id in 1..100000 keeps notifications from replacing each other, though two may
        // collide by chance; it is also the request code, so each notification keeps its own url.
        int id = new Random().nextInt(100000) + 1;
        // FLAG_UPDATE_CURRENT makes a matching pending intent take this intent's url extra.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.share_icon)
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(description)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();
        notificationManager.notify(id, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ToastUtil.show(context, "我被杀死了");
    }
}
