/*
 * Lists the user's favorited posts inside FavoriteActivity, loading pages from getuserfavors and
 * deleting single entries through deletefavor. The host activity owns the progress indicator, list
 * paging helpers, confirm dialog and top-right button, so this fragment calls into it throughout.
 * A page load appends results, stores index and total for the activity, and switches between the
 * list and the empty layout. A long press and the adapter's delete callback both lead to a confirm
 * dialog and then to deleteFav, with the chosen bean held in deleteFavorite until the response
 * removes it.
 */
package com.dortavel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dortavel.ReqBean.FavorReq;
import com.dortavel.ReqBean.GetFavorListReq;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.adapter.FavoritePostAdapter;
import com.dortavel.bean.PostBean;
import com.dortavel.bean.PostListResult;
import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.fragment.BaseFragment;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.Config;
import com.dortavel.util.FontsManager;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.util.VolleyErrorUtils;

@SuppressLint({ "NewApi", "ValidFragment" })
public class FavoritePostFragment extends BaseFragment implements View.OnClickListener {
    // Set only for a FavoriteActivity context. Later callbacks dereference it, so the context
    // passed in must be one.
    private FavoriteActivity activity;
    private Context mContext;
    public FavoritePostAdapter listAdapter;
    // Bean awaiting deletion. Both delete paths write it, and the delete response reads it.
    private PostBean deleteFavorite;
    private ListView listView;
    private View favoriteNullLayout;
    // Records the row of the pending delete; both delete paths write it.
    private int delPosition = -1;
    // Page size sent with each list request.
    public int size = 10;
    // total and index hold the server's last reported values; FavoriteActivity copies them into
    // its paging fields when this tab is selected.
    public int total = 0;
    public int index = 0;
    // Set to true once a non-empty page has been shown; FavoriteActivity loads the first page only
    // while this is false.
    public boolean isLoad = false;

    public FavoritePostFragment(Context context) {
        mContext = context;
        if (mContext instanceof FavoriteActivity) {
            activity = (FavoriteActivity) mContext;
        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String tag) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.favorite_post_fragment, null);
        FontsManager.changeFonts(v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both load listeners dismiss this progress indicator.
        activity.showProgress();
    }

    @Override
    protected void findView() {
        // initView runs first so listView exists before the listeners attach.
        initView();
        initListener();
    }

    private void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PostBean bean = (PostBean) listAdapter.getList().get(position);
                // A post without a content_url opens the in-app detail screen by post_id.
                // Otherwise its url is passed to the PromListActivity action through
                // ActivityUtils.jump.
                if (StringUtils.isEmpty(bean.content_url)) {
                    Intent it = new Intent(mContext, PostDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("post_id", bean.post_id);
                    it.putExtras(bundle);
                    startActivity(it);
                } else {
                    Intent intent = new Intent("com.dortavel.PromListActivity");
                    intent.putExtra("url", bean.content_url);
                    ActivityUtils.jump(mContext, intent);
                }
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, final int index, long arg3) {
                activity.createDialog("是否刪除该收藏?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured at press time, and the bean is looked up only on
                        // confirm.
                        deleteFavorite = (PostBean) listAdapter.getList().get(index);
                        delPosition = index;
                        deleteFav(deleteFavorite);
                        activity.disMissDialog();
                    }
                });
                // Returning true consumes the long press, so the item click does not also fire.
                return true;
            }
        });

    }

    @Override
    protected void initialize() {

    }

    private void initView() {
        listView = (ListView) findViewById(R.id.favorite_post_listview);
        favoriteNullLayout = findViewById(R.id.favorite_post_null);
        findViewById(R.id.favorite_post_btn).setOnClickListener(this);
        // Hidden until the first non-empty page arrives.
        listView.setVisibility(View.GONE);
        listAdapter = new FavoritePostAdapter(mContext);
        listView.setAdapter(listAdapter);
        activity.setUpListView(listView, listAdapter);
    }

    // index is the page asked for; the response listener stores the index the server reports back.
    public void loadData(int index) {

        String url = Config.getUrl(mContext, 7) + "getuserfavors";
        GetFavorListReq req = new GetFavorListReq();
        req.token = DaoSharedPreferences.getInstance().getToken();
        req.index = index;
        req.size = size;

        GsonRequest<PostListResult> request = new GsonRequest<>(
                mContext, Request.Method.POST, url, PostListResult.class, req, getOnLikeResListener(),
                getErrorListener());
        MyzjApplication.getInstance().addToRequestQueue(request);
    }

    public Response.Listener<PostListResult> getOnLikeResListener() {
        Response.Listener<PostListResult> listener = new Response.Listener<PostListResult>() {
            @Override
            public void onResponse(PostListResult response) {
                // The progress indicator is cancelled before the error code is checked, so a
                // failed response also dismisses it.
                Util.showMsg(mContext, response.Msg);
                activity.cancelProgress();
                if (response.errorcode == 0) {
                    if (null != response.result) {
                        // Example: a first page of 10 posts is appended, the list is shown, total
                        // and index are stored, and the edit label is restored. A later empty page
                        // while rows are already listed changes nothing.
                        if (null != response.result.postlist && response.result.postlist.size() > 0) {
                            listView.setVisibility(View.VISIBLE);
                            listAdapter.appendToList(response.result.postlist);
                            setAdapterCallBackListener();
                            total = response.result.total;
                            index = response.result.index;
                            activity.refreshListView(listView, listAdapter, response.result.index, response.result.total, true);
                            favoriteNullLayout.setVisibility(View.GONE);
                            activity.setRightOneBtn(-1, activity.getCurrentTitleString(), 0, 0);
                            isLoad = true;
                        } else if (listAdapter.getList().size() == 0) {
                            listView.setVisibility(View.GONE);
                            favoriteNullLayout.setVisibility(View.VISIBLE);
                            activity.setRightOneBtn(-1, -1, View.GONE, 0);
                        }
                    }
                } else {
                    ToastUtil.show(mContext, response.errormsg);
                }
            }
        };
        return listener;
    }

    public Response.ErrorListener getErrorListener() {
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                activity.cancelProgress();
                ToastUtil.show(mContext, R.string.server_error_base_msg);
                error.printStackTrace();
            }
        };
        return errorListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.favorite_post_btn:
                Intent it = new Intent(mContext, MainHomeActivity.class);
                // Sets the static PageSelect to 0 before starting MainHomeActivity, then closes
                // the favorites screen.
                MainHomeActivity.PageSelect = 0;
                startActivity(it);
                activity.finish();
                break;
        }
    }

    /**
     * 删除收藏文章
     */
    private void deleteFav(PostBean bean) {
        // Sends only post_id. Errors go to the shared VolleyErrorUtils listener, and no progress
        // indicator is shown for deletes.
        String url = Config.getUrl(mContext, 7) + "deletefavor";
        FavorReq req = new FavorReq();
        req.post_id = bean.post_id;

        GsonRequest<PostListResult> request = new GsonRequest<>(
                mContext, Request.Method.POST, url, PostListResult.class, req, getOnDeleteResListener(),
                VolleyErrorUtils.getErrorListener(mContext));
        MyzjApplication.getInstance().addToRequestQueue(request);
    }

    public Response.Listener<PostListResult> getOnDeleteResListener() {
        Response.Listener<PostListResult> listener = new Response.Listener<PostListResult>() {
            @Override
            public void onResponse(PostListResult response) {
                Util.showMsg(mContext, response.Msg);
                if (response.errorcode == 0) {
                    if (null != response.result) {
                        // Removes whatever deleteFavorite holds when the response arrives.
                        listAdapter.deleteList(deleteFavorite);
                        if (listAdapter.getList().size() == 0) {
                            listView.setVisibility(View.GONE);
                            favoriteNullLayout.setVisibility(View.VISIBLE);
                            activity.setRightOneBtn(-1, -1, View.GONE, 0);
                        }
                        ToastUtil.show(mContext, "删除收藏文章成功");
                    }
                } else {
                    ToastUtil.show(mContext, response.errormsg);
                }
            }
        };
        return listener;
    }

    private void setAdapterCallBackListener() {
        // Registered again after each loaded page with the same handler.
        listAdapter.setFavoriteOperation(new FavoritePostAdapter.PostOperation() {
            @Override
            public void delFavorite(PostBean postBean, int position) {
                deleteFavorite = postBean;
                delPosition = position;
                delFavoriteProduct();
            }
        });
    }

    /**
     * 确认后删除收藏文章
     */
    private void delFavoriteProduct() {
        // On confirm, deletes the bean the adapter callback stored and closes the dialog.
        activity.createDialog("是否刪除该收藏?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteFav(deleteFavorite);
                activity.disMissDialog();
            }
        });
    }
}
