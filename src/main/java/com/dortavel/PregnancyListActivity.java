/*
 * Shows the list of pregnancy-check proofs and reacts to the server replies for loading and
 * deleting them. onCreate sets up the title bar, binds the ListView to a PregnancyAdapter and
 * sends a "PregnCheckList" request through NetWorkUtils. The parsed reply comes back as a Message
 * to dealWithMessage, keyed by PREGNANCY_LIST_MESSAGEID. The same switch handles DELETE_PREGNANCY
 * replies: it drops the adapter's selected item locally, or reloads the whole list when no item is
 * recorded. onNewIntent clears the adapter and reloads, so a new intent delivered to a running
 * instance shows fresh data.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.PregnancyAdapter;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.IsExecuteParser;
import com.dortavel.parser.PregnancyParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.Const;
import com.dortavel.util.GAUtils;
import com.dortavel.util.Util;
import com.umeng.analytics.MobclickAgent;

/**
 * 模块：个人中心--》孕检证明列表
 */
public class PregnancyListActivity extends MainActivity {
    /**
     * Tags the list reply in dealWithMessage, so it only has to differ from DELETE_PREGNANCY
     * within this activity's switch.
     */
    public static final int PREGNANCY_LIST_MESSAGEID = 545645;
    private ListView listView;
    private PregnancyAdapter adapter;
    private Context mContext;
    private TextView pregnancy_hint;
    /**
     * Filled from extras that PregnancyUploadActivity puts on its intent after a successful
     * upload: the reply message type and its content.
     */
    private int msgType;
    private String number;
    private LinearLayout pregnancy_hint_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.pregnancy_prove));
        setBackBtn(-1, -1, 0);
        setRightSecondBtn(R.drawable.address_more_icon, -1, 0);
        mContext = this;
        initViews();
        loadDataResource();
        ExitApplication.getInstance().addActivity(this);
    }

    /**
     * 显示动画
     */
    private void showAnimation() {
        // A missing type extra defaults to 0, which fails the check below, so no dialog is shown.
        msgType = getIntent().getIntExtra(Const.BABY_COIN_TYPE, 0);
        number = getIntent().getStringExtra(Const.BABY_COIN_CONTENT);
        // The && short-circuits, so number is parsed only when the type is 6. For example, type 6
        // with "5" schedules the dialog, while type 6 with "0" shows nothing.
        if (msgType == 6 && Integer.valueOf(number) > 0) {
            Handler mHandler = new Handler();
            // Posts to a Handler created on the main thread, so the dialog is shown there 300 ms
            // later. The dialog is shown first and its text is set after.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Util.showBabyCoinDialog(PregnancyListActivity.this);
                    Util.setTexts(number);
                }
            }, 300);
        }
    }

    /**
     * 跳到上传孕检活动
     *
     * @param view
     */
    @Override
    public void secondTopRightClick(View view) {
        // Starts the upload screen by action string, so it relies on an activity that declares
        // this action in an intent filter.
        startActivity(new Intent("com.dortavel.PregnancyUploadActivity"));
    }

    private void initViews() {
        adapter = new PregnancyAdapter(mContext);
        listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);
        pregnancy_hint = (TextView) findViewById(R.id.pregnancy_hint);
        // Warns that deleting a proof may affect taking part in related events. The text is passed
        // through Html.fromHtml although it holds no markup.
        pregnancy_hint.setText(Html.fromHtml("注意：删除孕检证明后，可能会影响到相关活动的正常参与，请谨慎操作哦！"));
        // This layout is made visible only after a non-empty list arrives.
        pregnancy_hint_layout = (LinearLayout) findViewById(R.id.pregnancy_hint_layout);
    }

    private void loadDataResource() {
        // Paired with cancelProgress, which dealWithMessage calls for every message it receives.
        showProgress();
        RequestParams params = new RequestParams();
        // Sends no body parameters. PregnancyParser turns the reply into a PubBean, which reaches
        // dealWithMessage with what set to PREGNANCY_LIST_MESSAGEID.
        NetWorkUtils.request(this, params, new PregnancyParser(), handler, "PregnCheckList", PREGNANCY_LIST_MESSAGEID);
    }

    @Override
    protected void dealWithMessage(Message msg) {
        super.dealWithMessage(msg);
        // Runs before the switch, so the progress indicator closes for every reply, whether it
        // succeeded or failed.
        cancelProgress();
        switch (msg.what) {
            case PREGNANCY_LIST_MESSAGEID:
                if (msg.obj != null) {
                    PubBean returnTemple = (PubBean) msg.obj;
                    if (returnTemple != null) {
                        // The instanceof check guards the cast below. A successful reply carrying
                        // any other Data type falls through to the ErrorMsg toast.
                        if (returnTemple.Success && returnTemple.Data != null
                                && (returnTemple.Data instanceof PregnancyParser.PregnancyReturn)) {
                            PregnancyParser.PregnancyReturn mPregnancyReturn = (PregnancyParser.PregnancyReturn) returnTemple.Data;
                            if (mPregnancyReturn.pregnancys != null && mPregnancyReturn.pregnancys.size() > 0) {
                                // appendToList adds to the entries already shown instead of
                                // replacing them, which is why onNewIntent clears the adapter
                                // before reloading.
                                adapter.appendToList(mPregnancyReturn.pregnancys);
                                pregnancy_hint_layout.setVisibility(View.VISIBLE);
                            } else {
                                // An empty or null list shows a toast and leaves the warning hint
                                // hidden.
                                showToast("暂无数据");
                            }
                        } else {
                            showToast(returnTemple.ErrorMsg);
                        }
                    } else {
                        showToast("加载失败!");
                    }
                } else {
                    showToast("加载失败!");
                }
                break;
            case DELETE_PREGNANCY:
                cancelProgress();
                if (msg.obj != null) {
                    PubBean pubBean = (PubBean) msg.obj;
                    if (pubBean.Success) {
                        IsExecuteParser.IsExecuteReturn bean = (IsExecuteParser.IsExecuteReturn) pubBean.Data;
                        // The execute flag tells whether the server carried out the delete. When
                        // it is false, the reply's ErrorMsg is shown and the list stays as it is.
                        if (bean.execute) {
                            // When the adapter has recorded which item was selected, that item is
                            // removed locally without another request. Otherwise the whole list is
                            // fetched again.
                            if (adapter.selectBean != null) {
                                adapter.getList().remove(adapter.selectBean);
                            } else {
                                loadDataResource();
                            }
                            showToast("删除孕检信息成功");
                            // Tells the ListView to redraw after the local removal.
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast(pubBean.ErrorMsg);
                        }
                    } else {
                        showToast(pubBean.ErrorMsg);
                    }
                } else {
                    showToast("请求失败!");
                }
                break;
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The adapter is cleared first because loadDataResource only appends to it.
        adapter.clear();
        loadDataResource();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.pregnancy_list;
    }

    /**
     * 删除列表中选中的孕检信息
     */
    public static final int DELETE_PREGNANCY = 5456451;

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the analytics session opened in onResume; the two calls must stay paired.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GAUtils.setScreenName(this, R.string.PregnancyListActivity);
        // Records this screen's name through GAUtils and resumes the analytics session.
        MobclickAgent.onResume(this);
    }

    Handler mHandler = new Handler();
}
