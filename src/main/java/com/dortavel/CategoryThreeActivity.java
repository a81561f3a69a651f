/*
 * Shows the children of one category as a left menu and, for the selected child, its subcategories
 * in a grid that opens a product search. The parent CateBean arrives as the "categorybean" extra,
 * and its TypeChilds are copied into leftMenuList. onCreate selects item 0 and calls loadData,
 * which calls loadCategory; NetWorkUtils.request delivers the parsed reply to handler under
 * GETCATEGORY_MSGID. psition and rtitle hold the selected menu index and name: the grid handler
 * reads psition, and LeftMenuAdapter highlights by rtitle. The menu adapter is attached only in
 * onResume.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.CateBean;
import com.dortavel.bean.CateDecBean;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.CateThreeParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.GAUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class CategoryThreeActivity extends MainActivity {
    private GridView gridView;
    private ListView leftmenu_listview;
    /**
     * A copy of parent.TypeChilds; psition indexes into it, and LeftMenuAdapter.getView reads rows
     * from it.
     */
    private ArrayList<CateDecBean> leftMenuList = new ArrayList<CateDecBean>();
    /**
     * Recreated and reattached on every onResume, which redraws the highlight from rtitle.
     */
    private LeftMenuAdapter menuAdapter;
    private static final int GETCATEGORY_MSGID = 4322;
    private Context mContext;
    private CateBean parent;
    private LinearLayout load_progress_linear;
    private LinearLayout loading_reset_linear;
    private ThreeCateAdapter threeCateAdapter;
    /**
     * Backing list of the grid, rebuilt per reply. It may end with a null padding entry, so
     * readers must null-check each element.
     */
    private final ArrayList<CateDecBean> listCategory = new ArrayList<CateDecBean>();
    /**
     * Stays null until a child is selected; while null, LeftMenuAdapter highlights row 0. Matching
     * is by name, so every row whose name equals it is highlighted.
     */
    private String rtitle; // 计算左边菜单的标题
    private int currentPage = 1;
    /**
     * DialogUtils.showCustomToastNoImg returns the toast to keep, and that is stored back here on
     * each call.
     */
    private Toast toast;
    /**
     * Index into leftMenuList of the selected item; it is used by the retry button, the grid click
     * and the "全部商品" entry the handler builds.
     */
    private int psition = 0;
    private LayoutInflater mInflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        toast = new Toast(mContext);
        String title = getIntent().getStringExtra("category_title");
        setTitle(title);
        setBackBtn(-1, -1, 0);
        setRightOneBtn(-1, -1, 0, 0);
        initView();
        initLeftMenuList();
        // With no children, no request is made, the grid stays empty and rtitle stays null.
        if (leftMenuList.size() > 0) {
            psition = 0;
            // Runs before onResume attaches the menu adapter, so setting rtitle just after still
            // shows on the first draw.
            loadData(leftMenuList.get(psition));
            rtitle = leftMenuList.get(psition).Name;
        }
        ExitApplication.getInstance().addActivity(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.three_cate_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        menuAdapter = new LeftMenuAdapter(mContext);
        leftmenu_listview.setAdapter(menuAdapter);
        GAUtils.setScreenName(this, R.string.CategoryThreeActivity);// name -
                                                                    // Google
                                                                    // Analytics's
                                                                    // Screen
                                                                    // Name
                                                                    // Value
        MobclickAgent.onResume(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 导航菜单未显示时调用 dismissTopMenu
        if (topNavigationMenu != null && !topNavigationMenu.isShowing()) {
            ImageView topArrow = (ImageView) findViewById(R.id.title_menu_arrow);
            dismissTopMenu(topArrow);
        }
    }

    @Override
    public void oneTopRightClick(View view) {
        ImageView topArrow = (ImageView) findViewById(R.id.title_menu_arrow);
        showTopNavigation(view, topArrow);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    private void initView() {
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        gridView = (GridView) findViewById(R.id.cate_gridView);
        load_progress_linear = (LinearLayout) findViewById(R.id.load_progress_linear);
        loading_reset_linear = (LinearLayout) findViewById(R.id.loading_reset_linear);
        // Must be read before the menu adapter is created, because LeftMenuAdapter.getCount reads
        // parent.TypeChilds.
        parent = (CateBean) getIntent().getSerializableExtra("categorybean");
        if(parent!=null){
            if(parent.TypeChilds!=null&&parent.TypeChilds.size()>0){
                leftMenuList.addAll(parent.TypeChilds);
            }
        }
        threeCateAdapter = new ThreeCateAdapter();
        gridView.setAdapter(threeCateAdapter);
        // The retry layout reloads whichever left item psition currently selects.
        loading_reset_linear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadData(leftMenuList.get(psition));
            }
        });
    }

    private void initLeftMenuList() {
        leftmenu_listview = (ListView) findViewById(R.id.listView_leftmenu);
        leftmenu_listview.setVerticalScrollBarEnabled(false);
        
        
        leftmenu_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The redraw requested here runs on a later layout pass, after rtitle is updated
                // below, so the new selection is the one highlighted.
                menuAdapter.notifyDataSetChanged();
                // The old grid items are cleared so a stale subcategory cannot be clicked while
                // the new list loads. The grid adapter is notified of the emptied list right away.
                clearCateDecList();
                psition = position;
                CateDecBean c = leftMenuList.get(position);
                rtitle = c.Name;
                loadData(c);
            }
        });

        /**
         * 三级分类查询逻辑
         */
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!ActivityUtils.isNetWorkAvailable(mContext)) {
                    toast = DialogUtils.showCustomToastNoImg(mContext, toast, CategoryThreeActivity.this,
                            R.id.toast_show_text, getString(R.string.please_check_network_connect));
                } else {
                    // Position may land on the null padding cell; the null check makes that cell
                    // do nothing on click.
                    CateDecBean bean = listCategory.get(position);
                    if (bean != null) {

                        // An empty Url opens the ProductsActivity action with this category id.
                        // Any other Url, including null, starts a keyword search with an empty
                        // category id.
                        if ("".equals(bean.Url)) {
                            Intent intent = new Intent("com.dortavel.ProductsActivity");

                            intent.putExtra("category_id", "" + bean.ID);
                            intent.putExtra("keyword", bean.Name);
                            startActivity(intent);
                        } else {

                            Intent intent = new Intent(CategoryThreeActivity.this, ProductsActivity.class);
                            String keyWord = bean.Name;
                            // The "全部商品" entry searches by the selected left item's name, e.g.
                            // with menu item "X" selected the keyword sent is "X".
                            if ("全部商品".equals(keyWord)) {
                                keyWord = leftMenuList.get(psition).Name;
                            }
                            intent.putExtra("keyword", keyWord);
                            intent.putExtra("category_id", "");
                            startActivity(intent);

                        }
                        GAUtils.staticEvent(mContext, "m_category", "search", "");
                    }
                }

            }
        });
    }

    private void loadData(CateDecBean cateDecBean) {

        // When offline, the progress layout is swapped for the retry layout and nothing is
        // requested. When online with a null bean, nothing happens.
        if (!ActivityUtils.isNetWorkAvailable(mContext)) {
            load_progress_linear.setVisibility(View.GONE);
            loading_reset_linear.setVisibility(View.VISIBLE);
        } else {
            if(cateDecBean!=null){
                loadCategory(mContext, cateDecBean);
            }
        }
    }

    /**
     * The adapter is notified only when entries were actually removed.
     */
    private void clearCateDecList() {
        if (listCategory != null && listCategory.size() > 0) {
            listCategory.clear();
            threeCateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 
     * 加载分类数据
     */
    public void loadCategory(Context mContext, CateDecBean parent) {
        // The progress layout is hidden again when any GETCATEGORY_MSGID message reaches the
        // handler, whether the load succeeded or not.
        load_progress_linear.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", "" + parent.ID);

        // The handler below matches replies by GETCATEGORY_MSGID, so this id ties the request to
        // its result.
        NetWorkUtils.request(mContext, params, new CateThreeParser(parent), handler, "CategoryThree", GETCATEGORY_MSGID);

    }

    /**
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper and can update views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GETCATEGORY_MSGID) {
                load_progress_linear.setVisibility(View.GONE);
                if (msg != null && msg.obj != null) {
                    PubBean pb = (PubBean) msg.obj;
                    if (pb != null && pb.Success) {
                        CateThreeParser.CateThreeReturn ctr = (CateThreeParser.CateThreeReturn) pb.Data;
                        if (ctr != null && ctr.catelist != null) {
                            // The grid is replaced only when the reply succeeded with a non-null
                            // catelist; otherwise it keeps its current content, which may be the
                            // list a menu click just emptied.
                            listCategory.clear();
                            CateDecBean fullProductBean = new CateDecBean();
                            // The synthetic "全部商品" entry copies ID and Url from the item selected
                            // when the reply arrives, and is placed first.
                            fullProductBean.ID = leftMenuList.get(psition).ID;
                            fullProductBean.Name = "全部商品";
                            fullProductBean.Url = leftMenuList.get(psition).Url;
                            ctr.catelist.add(0, fullProductBean);

                            listCategory.addAll(ctr.catelist);
                            // 集合的个数奇数个的时候添加一个为null的数据，用于补全gridview最后一行的空白格
                            if (listCategory.size() % 2 == 1) {
                                listCategory.add(null);
                            }
                            threeCateAdapter.notifyDataSetChanged();

                        }
                    }
                }
            }
        }

    };

    private class ThreeCateAdapter extends BaseAdapter {

        class ViewHolder {
            TextView rank_title;
            View right_line;
        }

        @Override
        public int getCount() {
            // The count includes the null padding entry, so the grid draws that cell.
            return listCategory != null ? listCategory.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return listCategory != null ? listCategory.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.three_cate_girdview_item, null);
                holder.rank_title = (TextView) convertView.findViewById(R.id.textView_title);
                holder.right_line = convertView.findViewById(R.id.right_line);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();

            }
            // A null entry gets no title set.
            if (listCategory.get(position) != null) {
                holder.rank_title.setText(listCategory.get(position).Name);
            }
            return convertView;
        }
    }

    class LeftMenuAdapter extends BaseAdapter {
    	
        /**
         * The context is not used; rows are inflated with the activity's mInflater.
         */
        public LeftMenuAdapter(Context mContext) {

        }

        @Override
        public int getCount() {
            // Counts parent.TypeChilds while getView reads leftMenuList; these match because
            // initView copied one into the other.
            return parent != null && parent.TypeChilds != null && parent.TypeChilds.size() > 0 ? parent.TypeChilds
                    .size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return parent != null && parent.TypeChilds != null && parent.TypeChilds.size() > 0 ? parent.TypeChilds
                    .get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.left_menu_item, null);
                holder.menu_name = (TextView) convertView.findViewById(R.id.menu_name);
                holder.array_right_img = (ImageView) convertView.findViewById(R.id.array_right_img);
                holder.bottomline = convertView.findViewById(R.id.bottom_line);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CateDecBean catedec = leftMenuList.get(position);
            holder.menu_name.setText(catedec.Name);
            // 特意为界面添加的手动添加的数据，防止第一次加载没值的时候
            if (rtitle == null && position==0) {
                holder.menu_name.setTextColor(getResources().getColor(R.color.black));
                holder.bottomline.setBackgroundColor(getResources().getColor(R.color.left_textview_line_choose));
                holder.array_right_img.setVisibility(View.VISIBLE);
            } else {
                holder.menu_name.setTextColor(getResources().getColor(R.color.left_textview_color));
                holder.bottomline.setBackgroundColor(getResources().getColor(R.color.left_textview_line_nomarl));
                holder.array_right_img.setVisibility(View.GONE);
            }
            // 高亮当前选中的左边选项
            if (rtitle != null && rtitle.equals(catedec.Name)) {
                holder.menu_name.setTextColor(getResources().getColor(R.color.black));
                holder.bottomline.setBackgroundColor(getResources().getColor(R.color.left_textview_line_choose));
                holder.array_right_img.setVisibility(View.VISIBLE);
            } else if (rtitle != null && !rtitle.equals(catedec.Name)) {
                holder.menu_name.setTextColor(getResources().getColor(R.color.left_textview_color));
                holder.bottomline.setBackgroundColor(getResources().getColor(R.color.left_textview_line_nomarl));
                holder.array_right_img.setVisibility(View.GONE);
            }
            return convertView;
        }

        class ViewHolder {
            public ImageView array_right_img;
            public TextView menu_name;
            public View bottomline;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
