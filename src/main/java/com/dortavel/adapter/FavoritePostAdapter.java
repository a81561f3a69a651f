/*
 * Shows favorited posts, each with an image, title, subtitle, an optional "from" price and up to
 * five clickable tags. The adapter owns its list: appendToList, deleteList, remove and clear each
 * change it and refresh the view. When the public isEdit flag is set, each row shows a delete
 * button that passes the row's bean and position to a PostOperation callback set by the caller.
 * Tapping a tag opens PostTagListActivity filtered by that tag.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavel.PostTagListActivity;
import com.dortavel.R;
import com.dortavel.bean.PostBean;
import com.dortavel.net.image.ImageLoaderUtil;
import com.dortavel.util.FontsManager;
import com.dortavel.util.StringUtils;

import java.util.ArrayList;

public class FavoritePostAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<PostBean> mList = new ArrayList<PostBean>();
    /**
     * Built per adapter from the same context and used in getView to load each row's small
     * picture.
     */
    protected ImageLoaderUtil imageLoaderUtil;
    /**
     * Read only inside getView, so after changing it the caller must call notifyDataSetChanged for
     * rows to update.
     */
    public boolean isEdit;
    /**
     * May stay null, in which case delete taps do nothing.
     */
    public PostOperation postOperation;

    public FavoritePostAdapter(Context context) {
        this.context = context;
        imageLoaderUtil = new ImageLoaderUtil(context);
    }

    public void setFavoriteOperation(PostOperation postOperation) {
        this.postOperation = postOperation;
    }

    /**
     * 删除
     * 
     * @param post
     */
    public void deleteList(PostBean post) {
        // Removes the first element that is equal to post; if none matches, the list is unchanged
        // but the view is still refreshed.
        mList.remove(post);
        notifyDataSetChanged();
    }

    /**
     * 返回data
     * 
     * @return
     */
    public ArrayList<PostBean> getList() {
        // Returns the live list rather than a copy, so changes made by the caller do not notify
        // the view.
        return mList;
    }

    /**
     * 向list里面加入数据
     * 
     * @param list
     */
    public void appendToList(ArrayList<PostBean> list) {
        // Passing a null list makes addAll throw a NullPointerException.
        if (mList != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 清空list数据
     */
    public void clear() {
        if (mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return null != mList ? mList.size() : 0;
    }

    @Override
    public Object getItem(int postition) {
        return mList.get(postition);
    }

    @Override
    public long getItemId(int postition) {
        return postition;
    }

    /**
     * remove position Bean List
     */
    public void remove(int postition) {
        if (null != mList) {
            // Removes by index; an index out of range throws IndexOutOfBoundsException.
            mList.remove(postition);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.favorite_post_listview_item_layout, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
            FontsManager.changeFonts(view);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        if (null != mList && mList.size() > 0) {
            final PostBean bean = mList.get(position);
            if (bean != null) {
                String imgUrl = bean.getSmallPicUrl();
                // The image is reloaded on every bind, so a recycled row does not keep the
                // previous post's picture.
                imageLoaderUtil.loadImage(imgUrl, viewHolder.productImg, -1);

                viewHolder.title.setText(bean.title);
                viewHolder.sub_title.setText(bean.subtitle);
                // When a price is shown, the subtitle is limited to one line. Whole prices drop
                // the decimal part: 199.0 becomes int 199, which is equal, giving "199元起". A price
                // of 199.5 casts to 199, which is not equal, so "199.5元起" is shown.
                if(bean.low_price != 0){
                	viewHolder.sub_title.setMaxLines(1);
                	viewHolder.price.setVisibility(View.VISIBLE);
                	int price = (int)bean.low_price;
                	if (price == bean.low_price) {
                		viewHolder.price.setText(price+"元起");
					}else {
						viewHolder.price.setText(bean.low_price+"元起");
					}
                	
				}else {
					viewHolder.sub_title.setMaxLines(2);
                	viewHolder.price.setVisibility(View.GONE);
				}
                // All tag views are hidden first so a recycled row shows only the new bean's tags.
                for (TextView tagView : viewHolder.tagViewList) {
                    tagView.setVisibility(View.GONE);
                    tagView.setOnClickListener(null);
                }
                // Tags come from one space-separated string; a null or empty value leaves all tag
                // views hidden.
                if (!StringUtils.isEmpty(bean.all_tags)) {
                    addAllTagLayout(viewHolder, getAllTagList(bean.all_tags));
                }
            }

            // The listener captures this bind's bean and position, and it is rebuilt on every
            // bind, so a recycled row reports its current item.
            if (isEdit) {
                viewHolder.delBtn.setVisibility(View.VISIBLE);
                viewHolder.delBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (postOperation != null) {
                            postOperation.delFavorite(bean, position);
                        }
                    }
                });
            } else {
                viewHolder.delBtn.setVisibility(View.GONE);
                // The listener is cleared as well as hidden so that a recycled row cannot fire a
                // delete outside edit mode.
                viewHolder.delBtn.setOnClickListener(null);
            }
        }
        return view;
    }

    /**
     * Implemented by the caller to handle a delete request; the adapter does not remove the item
     * itself.
     */
    public interface PostOperation {
        public void delFavorite(PostBean postBean, int position);
    }

    private class ViewHolder {
        ImageView productImg;
        ImageView delBtn;
        TextView title;
        TextView sub_title;
        TextView price;
        TextView tag1;
        TextView tag2;
        TextView tag3;
        TextView tag4;
        TextView tag5;
        /**
         * Holds tag1 to tag5 in order, so index i in addAllTagLayout fills the i-th tag view.
         */
        ArrayList<TextView> tagViewList;

        public ViewHolder(View view) {
            tagViewList = new ArrayList<TextView>();
            productImg = (ImageView) view.findViewById(R.id.favorite_post_item_img);
            delBtn = (ImageView) view.findViewById(R.id.favorite_post_item_del);
            title = (TextView) view.findViewById(R.id.favorite_post_item_title);
            sub_title = (TextView) view.findViewById(R.id.favorite_post_item_subtitle);
            price = (TextView) view.findViewById(R.id.favorite_post_item_price);
            tag1 = (TextView) view.findViewById(R.id.favorite_post_item_tag1);
            tag2 = (TextView) view.findViewById(R.id.favorite_post_item_tag2);
            tag3 = (TextView) view.findViewById(R.id.favorite_post_item_tag3);
            tag4 = (TextView) view.findViewById(R.id.favorite_post_item_tag4);
            tag5 = (TextView) view.findViewById(R.id.favorite_post_item_tag5);

            tagViewList.add(tag1);
            tagViewList.add(tag2);
            tagViewList.add(tag3);
            tagViewList.add(tag4);
            tagViewList.add(tag5);
        }
    }

    /**
     * Splitting on a single space leaves empty pieces where spaces repeat, and these are dropped:
     * "a  b" splits into a, "", b and gives [a, b].
     */
    private ArrayList<String> getAllTagList(String allTag) {
        ArrayList<String> list = new ArrayList<String>();
        String[] arr = allTag.split(" ");
        for (int i = 0; i < arr.length; i++) {
            String str = arr[i];
            if (!StringUtils.isEmpty(str)) {
                list.add(str);
            }
        }
        return list;
    }

    /**
     * 动态为tag填充数据
     * 
     * @param holder
     * @param datas
     */
    private void addAllTagLayout(ViewHolder holder, ArrayList<String> datas) {
        if (datas != null && datas.size() > 0) {
            int size = datas.size();
            // Only five tag views exist, so extra tags are dropped; seven tags show the first
            // five.
            if (size >= 5) {
                size = 5;
            }
            for (int i = 0; i < size; i++) {
                holder.tagViewList.get(i).setVisibility(View.VISIBLE);
                final String tagStr = datas.get(i);
                holder.tagViewList.get(i).setText(tagStr);
                holder.tagViewList.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent it = new Intent(context, PostTagListActivity.class);
                        it.putExtra("filter_tag", tagStr);
                        // If the current screen is already a tag list, it is finished before the
                        // new one starts, so tag screens do not pile up.
                        if (context instanceof PostTagListActivity) {
                            ((PostTagListActivity) context).finish();
                        }
                        context.startActivity(it);
                    }
                });
            }
        }
    }
}
