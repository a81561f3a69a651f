/*
 * Periodically uploads stored log records in batches and deletes them locally once the server
 * reports success. onCreate reads the send interval and creates the Timer. The first start command
 * then schedules a TimerTask that, whenever the database holds logs, builds a request with device
 * and location fields plus one batch of data. The reply arrives on the main looper, where that
 * batch's ids are stored in deleteIds and handed to the field handler, which deletes them only for
 * a successful PubBean. When destroyed, the service cancels its timer and starts itself again.
 */
package com.dortavel.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.PubBean;
import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.db.dao.DatabaseDao;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.IndexTabParser;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.MobileUtils;
import com.dortavel.util.SharedprefUtil;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 日志发送服务
 */
public class LogService extends Service {

    public static final String TAG = "LogService";
    /**
     * 上下文对象
     */
    private Context mContext;

    /**
     * 发送日志
     */
    private static final int GETSENDPOLICY = 2001;

    /**
     * 数据库Dao
     */
    private DatabaseDao dao;
    /**
     * 从数据库取出的日志数据
     */
    private Map<String, String> map = null;

    /**
     * 发送成功需要删除的id
     */
    private String deleteIds = null;
    /**
     * 定时器
     */
    private Timer timer;

    /**
     * 定时器间隔
     */
    private int time = 20000;

    /**
     * 定时器任务
     */
    private TimerTask task;
    /**
     * Bound to the looper of the thread that creates the service; sendLog's reply handler calls it
     * directly rather than through the message queue.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GETSENDPOLICY:
                    if (msg.obj != null) {
                        PubBean pubBean = (PubBean) msg.obj;
                        // deleteIds is set on this thread, just before this runs, to the ids of
                        // the batch whose reply this is.
                        if (pubBean.success && deleteIds != null) {
                            //发送成功则将对应的日志删除缓存
                            dao.deleteLogs(deleteIds);
                        }
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        dao = new DatabaseDao(mContext);
        Log.e(TAG, "onCreate() executed");
        //读取日志发送间隔
        time = SharedprefUtil.get(mContext, "send_time", 20000);
        initTimer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startTask();
        return super.onStartCommand(intent, Service.START_FLAG_REDELIVERY, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 初始化定时器
     */
    private void initTimer() {
        if (timer == null) {
            timer = new Timer();
        }
    }

    /**
     * 启动定时任务
     */
    private void startTask() {

        // Only the first start command schedules the repeating task; later starts keep it.
        if (task != null) {
            return;
        }
        task = new TimerTask() {
            @Override
            public void run() {
                Log.e(TAG, "执行了");
                if (dao.fetchLogNum() > 0) {
                    sendLog();
                    time = SharedprefUtil.get(mContext, "send_time", 20000);
                }
            }
        };
        // The first run is immediate, then it repeats every time milliseconds on the Timer's own
        // thread, for example every 20 seconds with the default, so sendLog never runs on the main
        // thread.
        timer.schedule(task, 0, time);
    }

    /**
     * 传输日志
     */
    private void sendLog() {

        int cacheCount = SharedprefUtil.get(mContext, "cache_number", 20);
        // Fetches at most cacheCount logs, 20 by default; the map's data entry becomes the data
        // body field and its id entry names the rows to delete after success.
        map = dao.fetchLogList(cacheCount + "");
        String data = map.get("data");
        // Final so that the reply handler below keeps this batch's ids even if a later run has
        // replaced map in the meantime.
        final String ids = map.get("id");

        RequestParams params = new RequestParams();

        params.addBodyParameter("system_type", "4");
        String longitude = SharedprefUtil.get(mContext, "location_longitude", "");
        String latitude = SharedprefUtil.get(mContext, "location_latitude", "");
        // Without a fix both parts are empty and no location is sent.
        String location = longitude + "," + latitude;
        if (!",".equals(location)) {
            params.addBodyParameter("location", location);
        }
        String token = DaoSharedPreferences.getInstance().getToken();
        params.addBodyParameter("access_token", token);
        params.addBodyParameter("device_identity", MobileUtils.getImei(mContext));
        params.addBodyParameter("push_token", DaoSharedPreferences.getInstance().getDeviceToken());
        params.addBodyParameter("source_id", MyzjApplication.CHANNEL_ID + "");
        params.addBodyParameter("device_model", Build.MODEL);
        params.addBodyParameter("app_version", MobileUtils.getVersionName(mContext));
        // Counts the stored logs at send time, still including this batch, since its rows are
        // deleted only after the reply.
        params.addBodyParameter("client_buffersize", dao.fetchLogNum() + "");
        params.addBodyParameter("data", data);
        NetWorkUtils.request(mContext, params, new IndexTabParser(),
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        deleteIds = ids;
                        // Called directly, so the deleteIds just assigned is the value the delete
                        // uses.
                        handler.handleMessage(msg);
                    }
                }, "collect", GETSENDPOLICY, 8);
    }

    @Override
    public void onDestroy() {
        // Stops the repeating task before a new instance is started; that instance's onCreate
        // makes a fresh Timer and reads the interval again.
        timer.cancel();
        //当服务被杀死或者service onDestroy时，重新启动
        Intent sevice = new Intent(this, LogService.class);
        startService(sevice);
        super.onDestroy();
    }
}
