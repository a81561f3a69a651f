/*
 * A popup window that shows a list of menu entries, each with a title, a link string and an icon.
 * The constructor sizes the popup, makes it focusable and dismissible by outside touches, inflates
 * its layout and calls initData. initData builds five starting entries and hands the list to a
 * PromListMenuAdapter. The addList overloads then insert entries at the front and notify the
 * adapter so the list redraws.
 */
package com.dortavel.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dortavel.R;
import com.dortavel.bean.PromListMenuBean;

import java.util.ArrayList;

public class CustomPopWindow extends PopupWindow {
    private Context context;
    private ListView listView;
    private View view;
    PromListMenuAdapter adapter;

    private ArrayList<PromListMenuBean> list;

    /**
     * Both dimensions default to WRAP_CONTENT.
     */
    public CustomPopWindow(Context context){
        this(context,  ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public CustomPopWindow(Context context, int with, int height){
        this.context=context;
        this.setWidth(with);
        this.setHeight(height);
        //重要：设置可获得焦点
        this.setFocusable(true);
        //重要：设置可触摸
        this.setTouchable(true);
        //重要：设置可在外部点击消失
        this.setOutsideTouchable(true);
        //设置背景
        this.setBackgroundDrawable(new BitmapDrawable());
        // Inflated without a parent, so the popup's size comes from setWidth and setHeight rather
        // than from the layout root's params.
        view = LayoutInflater.from(context).inflate(R.layout.custom_pop_window, null);
        this.setContentView(view);
        initData();
    }

    /**
     * 数据批量添加至集合头部
     * @param listMenuBeen
     */
    public void addList(ArrayList<PromListMenuBean> listMenuBeen){
        // Inserts the batch ahead of the existing entries, keeping its own order: [A, B] plus [X,
        // Y] becomes [X, Y, A, B].
        list.addAll(0,listMenuBeen);
        adapter.notifyDataSetChanged();
    }

    /**
     * 单条数据添加至集合头部
     * @param bean
     */
    public void addList(PromListMenuBean bean){
        list.add(0,bean);
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取list集合
     * @return
     */
    public ArrayList<PromListMenuBean> getList(){
        // Returns the field itself, not a copy; changes made through it are not followed by
        // notifyDataSetChanged.
        return list;
    }

    /**
     * 初始化数据
     */
    private void initData(){
        listView=(ListView)view.findViewById(R.id.title_list);
        // list and adapter are created here, so both addList methods rely on initData having run
        // in the constructor.
        list=new ArrayList<>();
        PromListMenuBean bean1=new PromListMenuBean();
        bean1.Title="消息";
        bean1.Url="myzj://usercenter/messagelist";
        bean1.drawableId=R.drawable.icon_prom_list_message;
        PromListMenuBean bean2=new PromListMenuBean();
        bean2.Title="首页";
        bean2.Url="myzj://index";
        bean2.drawableId=R.drawable.icon_prom_list_home;
        PromListMenuBean bean3=new PromListMenuBean();
        bean3.Title="搜索";
        bean3.Url="myzj://search_entrance";
        bean3.drawableId=R.drawable.icon_prom_list_search;
        PromListMenuBean bean4=new PromListMenuBean();
        bean4.Title="购物车";
        bean4.Url="myzj://cart?type=1";
        bean4.drawableId=R.drawable.icon_prom_list_buy;
        PromListMenuBean bean5=new PromListMenuBean();
        bean5.Title="我的账户";
        bean5.Url="myzj://usercenter";
        bean5.drawableId=R.drawable.icon_prom_list_min;
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        list.add(bean5);
        adapter=new PromListMenuAdapter(context,list);
        listView.setAdapter(adapter);
    }
}
