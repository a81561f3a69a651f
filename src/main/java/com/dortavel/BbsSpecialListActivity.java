/*
 * Shows a pull-to-refresh list of projects fetched from the "Project/Get" endpoint ten rows a
 * page, and opens a project's detail screen when a row is tapped. onCreate sets up the title and
 * calls initView, which wires the adapter and click listener and starts the first load through
 * onRefresh. onRefresh resets currentPage to 1 and calls loadData, and the reply comes back
 * through the inherited handler into dealWithMessage, which fills the adapter. The lastPosition
 * value from the launching intent is passed on unchanged to every detail screen opened from here.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.BbsSpecialListAdapter;
import com.dortavel.bean.BbsProjectBean;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.BbsProjectListParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.widget.pulltorefresh.PullToRefreshBase;
import com.dortavel.widget.pulltorefresh.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

/**
 * @Description: 社区已经加入的专场列表界面 
 */
public class BbsSpecialListActivity extends MainActivity implements PullToRefreshBase.OnRefreshListener<ListView>{
    /**
     * Code under which loadData's reply comes back into dealWithMessage; any other what value
     * falls to the default branch.
     */
    private static final int GETPROJECT_MSGID = 231324;//获取专场列表的结果

    private Context mContext;
    private Toast toast;
    private PullToRefreshListView mListView;
    private BbsSpecialListAdapter adapter;
    /**
     * Read once from the launching intent's "lastPosition" extra, -1 when absent.
     */
    private int lastPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // One Toast is kept and handed to DialogUtils for each message this screen shows.
        toast = new Toast(mContext);

        setTitleBgColor(getResources().getColor(R.color.bbs_bg));
        setTitleColor(getResources().getColor(R.color.gray_black));
        setTitle(getResources().getString(R.string.bbs_already_speciallist));
        setBackBtn(-1, -1, 0);
        initView();
        ExitApplication.getInstance().addActivity(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.bbs_special_list;
    }

    private void initView() {
        mListView = (PullToRefreshListView) findViewById(R.id.listView);
        lastPosition = getIntent().getIntExtra("lastPosition", -1);
        adapter = new BbsSpecialListAdapter(mContext);
        mListView.setAdapter(adapter);
        mListView.setOnRefreshListener(this);
        //注册点击事件
        setListOnitemClick();
        //设置下拉加载更多时footer的点击事件
        setUpListView(mListView.getRefreshableView(),adapter);

        // The first load goes through onRefresh rather than loadData directly so that currentPage
        // is set to 1 first, which makes dealWithMessage clear the list before filling it.
        showProgress();
        mListView.setRefreshing(true);
        onRefresh(mListView);
    }

    @Override
    public void loadData(int pageNumberToQuery, boolean flag) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("PageIndex", "" + pageNumberToQuery);//调用当前页数
        params.addBodyParameter("PageSize", "10");//默认取10条
        // The parser's result reaches dealWithMessage as a PubBean whose Data is cast to
        // BbsProjectListParser.ProjectReturn, posted under GETPROJECT_MSGID.
        NetWorkUtils.request(mContext, params, new BbsProjectListParser(), handler, "Project/Get", GETPROJECT_MSGID, 3);
    }

    @Override
    public void onClick(View v) {
        v.getId();
        super.onClick(v);
    }

    @Override
    public void oneTopRightClick(View view) {
    }


    @Override
    public void dealWithMessage(Message msg) {
        // The refresh indicator is stopped before the switch, so it ends for every message,
        // including failures and unknown codes.
        mListView.onRefreshComplete();
        switch(msg.what){
            case GETPROJECT_MSGID:
                cancelProgress();
                // A null obj is treated as a network failure and shows the check-connection text.
                if(msg.obj != null){
                    PubBean pubBean = (PubBean) msg.obj;
                    if(pubBean.Success){
                        BbsProjectListParser.ProjectReturn projectReturn = (BbsProjectListParser.ProjectReturn) pubBean.Data;
                        if(projectReturn != null && projectReturn.projectlist != null && projectReturn.projectlist.size() > 0){
                            // Only a page-1 reply replaces the rows; any other page is appended
                            // after those already shown.
                            if(currentPage == 1) {
                                adapter.getList().clear();
                            }
                            adapter.appendToList(projectReturn.projectlist);
                            refreshListView(mListView.getRefreshableView(),adapter,currentPage,projectReturn.TotalCount,true);
                        }else {
                            // An empty or missing list leaves the rows already shown untouched and
                            // only removes the footer.
                            removeFootView(mListView.getRefreshableView());
                        }
                    }
                }else {
                    DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.please_check_network_connect));
                }
                break;

            default:
                break;
        }
    }


    /**
     * 设置点击事件
     */
    private void setListOnitemClick(){
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter.getList() != null && adapter.getList().size() > 0) {
                    Intent intent = new Intent(
                            "com.dortavel.BbsProjectDetailActivity");
                    // List positions run one ahead of adapter indices, so a tap at position 1
                    // reads the adapter's first bean.
                    BbsProjectBean bean = adapter.getList().get(position - 1);
                    intent.putExtra("projectId", bean.ProjectId);
                    intent.putExtra("content", bean.ProjectContent);
                    intent.putExtra("projectTitle",bean.ProjectTitle);
                    intent.putExtra("jumpUrl",bean.ProjUrl);
                    // iconUrl is added only when the project has at least one image, and then uses
                    // the first one.
                    if(bean.Images!=null&&bean.Images.size()>0){
                        intent.putExtra("iconUrl",bean.Images.get(0).ImageUrl);
                    }
                    intent.putExtra("lastPosition", lastPosition);
                    ActivityUtils.jump(mContext, intent);
                    // The event name uses position + 1, so a tap on the first bean (position 1)
                    // logs "mlt_list_special_2".
                    GAUtils.staticEvent(mContext, "mlt_list_special_" + (position + 1), "mlt_special",
                            "" + bean.ProjectId);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics pause here pairs with the MobclickAgent.onResume call in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GAUtils.setScreenName(this, R.string.BbsSpecialListActivity);//GA统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        currentPage = 1;
        loadData(currentPage,true);
    }

}
