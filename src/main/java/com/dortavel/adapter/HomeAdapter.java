/*
 * Backs the home screen list with one mixed list of rows: IndexPbBean entries shown as hot
 * product, flash or sale banner cells, PostBean articles with a horizontal product strip, and a
 * single recommendation grid row. Callers fill it with addList, addPostList and initRecomentList
 * and remove rows by kind with the clear methods. getItemViewType maps each entry to one of four
 * recycling types, and getView inflates or reuses the matching layout and binds the entry into it.
 * Clicks go out through the HomeItemClickListener, through intents started here, or through
 * jumpSaleProductList, which also logs a statistics event. The CartRecommendAdapter field is
 * shared by initRecomentList, addRecommentList and getView, so the recommendation row must be
 * bound once before addRecommentList has any effect.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavel.PostDetailsActivity;
import com.dortavel.ProductDetailsActivity;
import com.dortavel.R;
import com.dortavel.bean.Cover_pics;
import com.dortavel.bean.IndexPbBean;
import com.dortavel.bean.PostBean;
import com.dortavel.bean.ProductRecommendBean;
import com.dortavel.bean.ProductSaleBean;
import com.dortavel.bean.RecommentProductAllList;
import com.dortavel.bean.SaleBean;
import com.dortavel.net.image.CommonImageAlphaListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.Const;
import com.dortavel.util.FontsManager;
import com.dortavel.util.HomeItemClickListener;
import com.dortavel.util.LogUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.Util;
import com.dortavel.view.CommonGridView;
import com.dortavel.view.MyGridView;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps every row kind in one untyped list and tells the kinds apart with instanceof at each use,
 * so the order of allList is exactly the display order.
 */
public class HomeAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Holds IndexPbBean, PostBean and RecommentProductAllList entries in display order, and only
     * these three kinds get bound by getView. Entries are only appended or removed in place; the
     * list object itself is never replaced.
     */
    private ArrayList<Object> allList = new ArrayList<>();

    private HomeItemClickListener onclickListener;
    private int mtype = 0;
    private int flashCount = 0;
    private int screenWidth;
    private int brandHeight;
    /**
     * Takes the constructor's type argument and is only passed on as a field of the statistics
     * event sent in jumpSaleProductList.
     */
    private int positionIndex;
    private MainActivity activity;
    /**
     * These values double as the view type numbers from getItemViewType, so they must stay below
     * the 4 returned by getViewTypeCount.
     */
    private static final int CHANNEL_HOT_TYPE = 0, CHANNEL_TM_TYPE = 1, CHANNEL_POST_TYPE = 2, CHANNEL_Recomment_TYPE = 3;
    private static final int MAX_COUNT = 2;

    public HomeAdapter(Context mContext, MainActivity activity, HomeItemClickListener onclickListener, int type) {
        this.mContext = mContext;
        this.activity = activity;
        this.onclickListener = onclickListener;
        this.mInflater = LayoutInflater.from(mContext);
        // Uses the first element of the Util screen size array as the pixel width that the image
        // sizes below scale from.
        this.screenWidth = Util.getScreenSize(activity)[0];
        // Worked example: on a 1080 px wide screen, 1080 / 2.1360824 is about 505.6, and the cast
        // truncates it to a brand image height of 505.
        this.brandHeight = (int) (screenWidth / 2.1360824f);
        this.positionIndex = type;
        // Divides before multiplying, so the integer division truncates first: 1080 / 7 = 154,
        // then 154 * 2 = 308 px per column of the post product strip.
        width = screenWidth / 7 * 2;
    }

    /**
     * Appends after whatever is already in the list, so rows added here appear after any posts or
     * recommendation row added earlier. It then refreshes the list view.
     */
    public void addList(ArrayList<IndexPbBean> list) {
        allList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends post rows at the end of the list and refreshes the list view.
     */
    public void addPostList(ArrayList<PostBean> list) {
        allList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Wraps the whole recommendation list in a single row entry. Clearing cartRecommendAdapter
     * makes the next bind of that row build a fresh adapter from this list. There is no
     * notifyDataSetChanged here, so the new row shows at the next refresh.
     */
    public void initRecomentList(List<ProductRecommendBean.DataBean.SkuRecommendInfoListBean> list) {
        RecommentProductAllList bean = new RecommentProductAllList();
        bean.list = list;
        allList.add(bean);
        cartRecommendAdapter = null;
    }

    /**
     * Has an effect only after getView has bound a recommendation row and created
     * cartRecommendAdapter. Before that, or right after initRecomentList, the call does nothing.
     * When the adapter exists, it appends to that adapter's data, not to allList.
     */
    public void addRecommentList(List<ProductRecommendBean.DataBean.SkuRecommendInfoListBean> list) {
        if (cartRecommendAdapter != null) {
            cartRecommendAdapter.addList(list);
            cartRecommendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns 0 until the recommendation row has been bound, because the adapter is created lazily
     * in getView.
     */
    public int getRecommendListCount() {
        return cartRecommendAdapter != null ? cartRecommendAdapter.getCount() : 0;
    }

    /**
     * Removes every IndexPbBean whose tmModuleType is 1, which getView binds as hot product cells,
     * whatever their view type. Removing through the iterator keeps the traversal valid, where
     * removing from allList inside the loop would throw ConcurrentModificationException.
     */
    public void clearHotProductData() {
        if (allList != null && allList.size() > 0) {
            Iterator<Object> iterator = allList.iterator();
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                if (obj instanceof IndexPbBean) {
                    IndexPbBean temp = (IndexPbBean) obj;
                    if (temp.tmModuleType == 1) {
                        iterator.remove();
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the same rows as clearHotProductData, by the same tmModuleType == 1 test, and
     * refreshes the list view.
     */
    public void clearSaleHotData() {
        if (allList != null && allList.size() > 0) {
            Iterator<Object> iterator = allList.iterator();
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                if (obj instanceof IndexPbBean) {
                    IndexPbBean temp = (IndexPbBean) obj;
                    if (temp.tmModuleType == 1) {
                        iterator.remove();
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Removes every IndexPbBean of any type or module, leaving post and recommendation rows in
     * place, then refreshes.
     */
    public void clearData() {
        if (allList != null && allList.size() > 0) {
            Iterator<Object> iterator = allList.iterator();
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                if (obj instanceof IndexPbBean) {
                    iterator.remove();
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Removes all post rows but does not refresh the list view. The change becomes visible at the
     * next notifyDataSetChanged, for example from addList or addPostList.
     */
    public void clearPostData() {
        if (allList != null && allList.size() > 0) {
            Iterator<Object> iterator = allList.iterator();
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                if (obj instanceof PostBean) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Removes the recommendation row without refreshing and leaves cartRecommendAdapter as it is.
     * Only initRecomentList resets that adapter.
     */
    public void clearRecommentData() {
        if (allList != null && allList.size() > 0) {
            Iterator<Object> iterator = allList.iterator();
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                if (obj instanceof RecommentProductAllList) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public int getCount() {
        return allList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw entry, one of the three row kinds. A position outside 0 to getCount() -
        // 1 throws IndexOutOfBoundsException.
        return allList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids shift whenever rows before it are removed.
        return position;
    }

    //返回对应position的View类型
    @Override
    public int getItemViewType(int position) {
        // Examples: an IndexPbBean with type 1 gives 1, a PostBean gives 2, and the recommendation
        // wrapper gives 3. ListView only hands back recycled views of the same type, and getView
        // relies on that when it reads holder tags.
        int result = 0;
        if (allList.get(position) instanceof IndexPbBean) {
            result = ((IndexPbBean) allList.get(position)).type;
        } else if (allList.get(position) instanceof PostBean) {
            result = CHANNEL_POST_TYPE;
        } else if (allList.get(position) instanceof RecommentProductAllList) {
            result = CHANNEL_Recomment_TYPE;
        }
        return result;
    }

    //返回View类型总数
    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType can return, 0 through 3.
        return 4;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // At most one of these two holders is filled in a bind, chosen by the IndexPbBean's type.
        ViewHolder viewHolder = null;
        ViewHolderTm viewHolderTm = null;
        if (allList.get(position) instanceof IndexPbBean) {
            final IndexPbBean bean = (IndexPbBean) allList.get(position);
            int type = bean.type;
            // Each layout stores its holder under its own resource id key, so one view never mixes
            // up holders of different kinds.
            if (convertView == null) {
                switch (type) {
                    case CHANNEL_HOT_TYPE:
                        convertView = mInflater.inflate(R.layout.explosion_pro_item, null);
                        viewHolder = new ViewHolder(convertView);
                        convertView.setTag(R.id.tag_city, viewHolder);
                        break;
                    case CHANNEL_TM_TYPE:
                        convertView = mInflater.inflate(R.layout.sale_body_list_item, null);
                        viewHolderTm = new ViewHolderTm(convertView);
                        convertView.setTag(R.id.tag_tm, viewHolderTm);
                        break;
                }
                // Applies the font change once, when a row is inflated; reused rows keep the fonts
                // they already have.
                FontsManager.changeFonts(convertView);
            } else {
                // Recycled views come from the same view type pool, so the tag stored at inflation
                // under this key is present.
                switch (type) {
                    case CHANNEL_HOT_TYPE:
                        viewHolder = (ViewHolder) convertView.getTag(R.id.tag_city);
                        break;
                    case CHANNEL_TM_TYPE:
                        viewHolderTm = (ViewHolderTm) convertView.getTag(R.id.tag_tm);
                        break;
                }
            }
            switch (type) {
                case CHANNEL_HOT_TYPE:
                    // moduleType 0 and 1 show a section header with a fixed title; any other value
                    // hides it, so only the first row of a section is expected to carry 0 or 1.
                    if (bean.moduleType == 0) {
                        viewHolder.tabTitle.setText("今日专场");
                        viewHolder.titleLinear.setVisibility(View.VISIBLE);
                        mtype = 0;
                    } else if (bean.moduleType == 1) {
                        viewHolder.tabTitle.setText("精选爆款");
                        viewHolder.titleLinear.setVisibility(View.VISIBLE);
                        mtype = 1;
                    } else {
                        viewHolder.titleLinear.setVisibility(View.GONE);
                    }
                    // Keeps 2 as the click state when tmModuleType is neither 0 nor 1.
                    int ste = 2;
                    // Binds a flash sale row: it hides the product-only widgets, shows the title,
                    // and shows the remaining days only when ResidueDay is positive.
                    if (bean.tmModuleType == 0) {
                        viewHolder.relative.setVisibility(View.INVISIBLE);
                        viewHolder.zyIcon.setVisibility(View.INVISIBLE);
                        viewHolder.saleOut.setVisibility(View.INVISIBLE);
                        viewHolder.specialName.setText("" + bean.Title);
                        if (bean.ResidueDay > 0) {
                            viewHolder.residueDay_textivew.setVisibility(View.VISIBLE);
                            viewHolder.residueDay_textivew.setText("剩余" + bean.ResidueDay + "天");
                        } else {
                            viewHolder.residueDay_textivew.setVisibility(View.GONE);
                        }
                        if (!StringUtils.isEmpty(bean.Discount)) {
                            viewHolder.time.setVisibility(View.VISIBLE);
                            // Swaps the full-width yen sign for the regular ¥ before the discount
                            // text is wrapped in an orange font tag for Html.fromHtml.
                            viewHolder.time.setText(Html.fromHtml("<font color=#FE6700>" + bean.Discount.replace("￥", "¥") + "</font>"));
                        } else {
                            viewHolder.time.setVisibility(View.GONE);
                        }
                        // This counts every bind of a flash row and is never reset here. The pos
                        // computed below for hot rows counts the flash rows in the list instead.
                        flashCount++;
                        ste = 5;
                    } else if (bean.tmModuleType == 1) {
                        viewHolder.relative.setVisibility(View.VISIBLE);
                        viewHolder.zyIcon.setVisibility(View.VISIBLE);
                        boolean flag = false;
                        // Scans all labels without stopping, so when several contain the text, the
                        // last match is the one shown. No match, or no labels at all, hides the
                        // badge.
                        if (bean.ShowLabel != null && bean.ShowLabel.size() > 0) {
                            for (int i = 0; i < bean.ShowLabel.size(); i++) {
                                if (bean.ShowLabel.get(i).LabelName.contains("免税店")) {
                                    viewHolder.zyIcon.setText(bean.ShowLabel.get(i).LabelName);
                                    flag = true;
                                }
                            }
                            if (!flag) {
                                viewHolder.zyIcon.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            viewHolder.zyIcon.setVisibility(View.INVISIBLE);
                        }
                        viewHolder.specialName.setText(bean.ProductName);
                        viewHolder.residueDay_textivew.setVisibility(View.GONE);
                        viewHolder.time.setVisibility(View.VISIBLE);
                        viewHolder.time.setText(Html.fromHtml("<font color=#FE6700>" + Util.getPriceString(bean.Price) + "</font>"));
                        if (bean.IsSaleOut) {
                            viewHolder.saleOut.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.saleOut.setVisibility(View.GONE);
                        }
                        showContryIcon(bean.CountryId, viewHolder.imageicon, viewHolder.relative);
                        ste = 6;
                        // Rewrites the bean's Url during binding, so the click listener and
                        // anything else reading this bean later sees the goods link built from
                        // DataId.
                        bean.Url = "myzj://goods/" + bean.DataId;
                    }
                    ImageLoader.getInstance().displayImage(bean.MediaUrl, viewHolder.imageview, OptionUtils.getImageOptions(R.drawable.default_downloading_500x380, Util.dp2px(mContext, 0), 1), new CommonImageAlphaListener(mContext, R.drawable.default_downloading_500x380));
                    // Loads the same Const.AdImageUrl2 image into every hot row, whatever the bean
                    // holds.
                    ImageLoader.getInstance().displayImage(Const.AdImageUrl2, viewHolder.home_adapter_ad_img, OptionUtils.getADDisplayImageOptions());
                    final int state = ste;
                    // Hot product rows are numbered after the flash rows before them in the list.
                    // For example, with 3 such flash rows, a hot product at position 5 reports pos
                    // 5 - 3 + 1 = 3. Flash and other rows use position + 1.
                    int posi = position;
                    if (state == 6) {
                        posi = posi - countFlashRowsBefore(position);
                    }
                    final int pos = posi + 1;
                    // Sets a new listener on each bind, replacing the one from the row this view
                    // showed before. It captures this bean, pos and state, and passes them with
                    // the fixed values -1 and 2 to itemClick.
                    viewHolder.specialLinear.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            onclickListener.itemClick(bean, pos, -1, bean.MediaUrl, state, 2);
                        }
                    });
                    break;
                case CHANNEL_TM_TYPE:
                    // Only tmModuleType 2 shows the section header on a sale banner row.
                    if (bean.tmModuleType == 2) {
                        viewHolderTm.titlelayout.setVisibility(View.VISIBLE);
                        viewHolderTm.tabtitle.setText("今日专场");
                    } else {
                        viewHolderTm.titlelayout.setVisibility(View.GONE);
                    }
                    // AppBanner is read only when saleBean is present; otherwise no URL is shown.
                    final SaleBean saleBean = bean.saleBean;
                    String url = saleBean != null ? saleBean.AppBanner : null;
                    // Tags the image view with the URL it is loading; a null saleBean tags and
                    // loads null.
                    viewHolderTm.leftImageView.setTag(url);
                    ImageLoader.getInstance().displayImage(url, viewHolderTm.leftImageView, OptionUtils.getImageOptions(R.drawable.default_downloading_500x380, Util.dp2px(mContext, 0), 1), new CommonImageAlphaListener(mContext, R.drawable.default_downloading_500x380));
                    // One-based position of the row in the whole list, for example 4 for position
                    // 3. The click passes it as the event index.
                    final int index = position + 1;
                    if (saleBean != null) {
                        // Shows the promotion strip only for non-null, non-empty PromInfo text.
                        if (saleBean.PromInfo != null && !"".equals(saleBean.PromInfo)) {
                            viewHolderTm.musTextView.setText(saleBean.PromInfo);
                            viewHolderTm.mus_relative.setVisibility(View.VISIBLE);
                        } else {
                            viewHolderTm.mus_relative.setVisibility(View.GONE);
                        }
                        viewHolderTm.leftNewImage.setVisibility(View.VISIBLE);
                        // CornerMark 1 and 2 pick one of two corner icons; any other value hides
                        // the corner image.
                        if (saleBean.CornerMark == 1) {
                            viewHolderTm.leftNewImage.setImageResource(R.drawable.temai_new_product_icon);
                        } else if (saleBean.CornerMark == 2) {
                            viewHolderTm.leftNewImage.setImageResource(R.drawable.temai_hot_product_icon);
                        } else {
                            viewHolderTm.leftNewImage.setVisibility(View.GONE);
                        }
                        String burl = saleBean.BrandLogo;
                        viewHolderTm.brandImageView.setTag(burl);
                        ImageLoader.getInstance().displayImage(burl, viewHolderTm.brandImageView, OptionUtils.getImageOptions(R.drawable.default_downloading_500x380, Util.dp2px(mContext, 0), 1), new CommonImageAlphaListener(mContext, R.drawable.default_downloading_500x380));
                        if (saleBean.FlashName != null) {
                            viewHolderTm.brandTextView.setText(saleBean.FlashName);
                        } else {
                            viewHolderTm.brandTextView.setText("");
                        }
                        if (saleBean.EndTime != null && !"".equals(saleBean.EndTime)) {
                            viewHolderTm.timeTextView.setText(Util.getFormatRestTime(saleBean.EndTime));
                        } else {
                            viewHolderTm.timeTextView.setText("");
                        }
                        // Example: a PdtCount of 12 shows "(12件)", and zero or a negative count
                        // clears the text.
                        if (saleBean.PdtCount > 0) {
                            String regex = "(" + saleBean.PdtCount + "件)";
                            viewHolderTm.numberTextView.setText(regex);
                        } else {
                            viewHolderTm.numberTextView.setText("");
                        }
                        // BestDiscount must parse as a number when it is non-empty, because
                        // Double.valueOf throws NumberFormatException otherwise.
                        if (saleBean.BestDiscount != null && !"".equals(saleBean.BestDiscount)) {
                            viewHolderTm.zhekTextView.setVisibility(View.VISIBLE);
                            viewHolderTm.zhekTextView.setText(Util.getFormatDiscount(Double.valueOf(saleBean.BestDiscount)) + "折起");
                            viewHolderTm.zhekTextView.setBackgroundResource(R.drawable.sale_icon_bg);
                        } else {
                            viewHolderTm.zhekTextView.setVisibility(View.GONE);
                        }

                        // Clears any listener from an earlier bind of this recycled view first, so
                        // the banner is clickable only when the checks below pass for the current
                        // row.
                        viewHolderTm.leftImageView.setOnClickListener(null);
                        // The click needs a non-empty ProductList with a non-null first element,
                        // which is passed on as the product to open.
                        if (saleBean.ProductList != null && saleBean.ProductList.size() > 0) {
                            if (saleBean.ProductList.get(0) != null) {
                                viewHolderTm.leftImageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Passes 5 as the event type and 2 as the object type,
                                        // together with the one-based index, to the logging in
                                        // jumpSaleProductList.
                                        jumpSaleProductList(activity, saleBean, saleBean.ProductList.get(0), index, 5, 2);
                                    }
                                });
                            }
                        }
                    }
                    break;
            }
        } else if (allList.get(position) instanceof RecommentProductAllList) {
            final ViewHolderRecomment viewHolderRecoment;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.home_recommend_product, null);
                viewHolderRecoment = new ViewHolderRecomment(convertView);
                convertView.setTag(R.id.tag_recomment, viewHolderRecoment);
                FontsManager.changeFonts(convertView);
            } else {
                viewHolderRecoment = (ViewHolderRecomment) convertView.getTag(R.id.tag_recomment);
            }
            RecommentProductAllList bean = (RecommentProductAllList) allList.get(position);
            // Touches the grid only when the wrapper holds a non-empty list; otherwise the
            // recycled grid keeps whatever adapter it had.
            if (bean != null && bean.list != null && bean.list.size() > 0) {
                // The adapter is created once and shared across binds. Later binds give it to a
                // grid that does not hold it yet, or else only notify it.
                if (cartRecommendAdapter == null) {
                    cartRecommendAdapter = new CartRecommendAdapter(mContext, bean.list, "", "");
                    viewHolderRecoment.gv_recommend.setAdapter(cartRecommendAdapter);
                } else if (viewHolderRecoment.gv_recommend.getAdapter() != cartRecommendAdapter) {
                    viewHolderRecoment.gv_recommend.setAdapter(cartRecommendAdapter);
                } else {
                    cartRecommendAdapter.notifyDataSetChanged();
                }
            }
        } else if (allList.get(position) instanceof PostBean) {
            final ViewHolderPost viewHolderPost;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.today_choice_adapter, null);
                viewHolderPost = new ViewHolderPost(convertView);
                convertView.setTag(R.id.tag_post, viewHolderPost);
                FontsManager.changeFonts(convertView);
            } else {
                viewHolderPost = (ViewHolderPost) convertView.getTag(R.id.tag_post);
            }
            final PostBean bean = (PostBean) allList.get(position);
            if (bean != null) {
                String imgUrl = "";
                // When several cover pictures have ptype "big", the last one wins. If none match,
                // the empty URL lets the loader show its placeholder. Each ptype must be non-null,
                // because equals is called on it.
                if (bean.cover_pics != null && bean.cover_pics.size() > 0) {
                    for (int i = 0; i < bean.cover_pics.size(); i++) {
                        Cover_pics pic = bean.cover_pics.get(i);
                        if (pic.ptype.equals("big")) {
                            imgUrl = pic.purl;
                        }
                    }
                }
                if (viewHolderPost.today_choice_item_all_layout != null) {
                    if (bean.isShowTodayChoice == 1)//今日优选
                    {
                        viewHolderPost.today_choice_item_all_layout.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderPost.today_choice_item_all_layout.setVisibility(View.GONE);
                    }
                }
                // Example: a 1080 px screen gives 1080 / 2.1413794, about 504.4, so the image is
                // 504 px tall. The width comes from the layout.
                int imgHeight = (int) (screenWidth / 2.1413794f);
                // Changes the existing params and sets them back, so the view requests a new
                // layout with the new height.
                ViewGroup.LayoutParams para = viewHolderPost.today_choice_item_big_img.getLayoutParams();
                para.height = imgHeight;
                viewHolderPost.today_choice_item_big_img.setLayoutParams(para);
                ImageLoader.getInstance().displayImage(imgUrl, viewHolderPost.today_choice_item_big_img, OptionUtils.getImageOptions(R.drawable.default_downloading_500x380, Util.dp2px(mContext, 0), 1), new CommonImageAlphaListener(mContext, R.drawable.default_downloading_500x380));

                //点击大图，进入详情
                viewHolderPost.today_choice_item_big_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A non-empty content_url opens the promotion list screen by its action
                        // name with the URL, title and small picture. Otherwise the post details
                        // screen opens with post_id. The item click below repeats the same choice
                        // for its sentinel cell.
                        if (!StringUtils.isEmpty(bean.content_url)) {
                            Intent intent = new Intent("com.dortavel.PromListActivity");
                            intent.putExtra("url", bean.content_url);
                            intent.putExtra("title", bean.title);
                            intent.putExtra("iconUrl", bean.getSmallPicUrl());
                            ActivityUtils.jump(mContext, intent);
                        } else {
                            Intent it = new Intent(mContext, PostDetailsActivity.class);
                            Bundle b = new Bundle();
                            b.putInt("post_id", bean.post_id);
                            it.putExtras(b);
                            ActivityUtils.jump(mContext, it);
                        }
                    }
                });
                viewHolderPost.today_choice_item_title.setText(bean.title);
                if (bean.products != null && bean.products.size() > 0) {
                    viewHolderPost.today_choic_prduct_stream.setVisibility(View.VISIBLE);
                    // Builds a fresh list on each bind, so the sentinel cell is never added to
                    // bean.products itself.
                    final ArrayList<PostBean.Product> pList = new ArrayList<>();
                    // 末尾追加一项 type 为 99 的“查看更多”
                    PostBean.Product p = new PostBean.Product();
                    p.type = 99;
                    pList.addAll(bean.products);
                    pList.add(p);
                    // The grid is sized to hold every cell side by side. With 3 products plus the
                    // sentinel and a width of 308, it is 4 * (308 + 4) = 1248 px wide.
                    int gridviewWidth = pList.size() * (width + 4);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                    viewHolderPost.gridView.setLayoutParams(params);
                    viewHolderPost.gridView.setColumnWidth(width);
                    viewHolderPost.gridView.setHorizontalSpacing(5);
                    viewHolderPost.gridView.setStretchMode(GridView.NO_STRETCH);
                    // Uses one column per cell, so every product sits in a single row.
                    viewHolderPost.gridView.setNumColumns(pList.size());
                    viewHolderPost.gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
                    viewHolderPost.gridView.setFocusable(false);
                    // Creates a new adapter on each bind and keeps it in the holder. The click
                    // listener below reads its list, so taps resolve against the cells currently
                    // shown.
                    viewHolderPost.adapter = new GridViewAdapter(mContext, pList, width, bean.post_id);
                    viewHolderPost.gridView.setAdapter(viewHolderPost.adapter);
                    viewHolderPost.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // This position is the cell index in the strip, not the list row, and
                            // the last index is the type 99 sentinel.
                            PostBean.Product pro = viewHolderPost.adapter.list.get(position);
                            if (pro.type == 99)//点击查看更多
                            {
                                if (!StringUtils.isEmpty(bean.content_url)) {
                                    Intent intent = new Intent("com.dortavel.PromListActivity");
                                    intent.putExtra("url", bean.content_url);
                                    intent.putExtra("title", bean.title);
                                    intent.putExtra("iconUrl", bean.getSmallPicUrl());
                                    ActivityUtils.jump(mContext, intent);
                                } else {
                                    Intent it = new Intent(mContext, PostDetailsActivity.class);
                                    Bundle b = new Bundle();
                                    b.putInt("post_id", bean.post_id);
                                    it.putExtras(b);
                                    ActivityUtils.jump(mContext, it);
                                }
                            } else {
                                // Products whose mall_type is 5 do nothing when tapped.
                                if (pro.mall_type != 5) {
                                    Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                                    // The "product_id" extra carries the SKU id as text, while
                                    // "productCode" carries the product id. The post id is passed
                                    // along with them.
                                    intent.putExtra("product_id", "" + pro.sku_id);
                                    intent.putExtra("productCode", pro.product_id);
                                    intent.putExtra("fromprom", "0");
                                    intent.putExtra("postId", bean.post_id);
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    });
                } else {
                    viewHolderPost.today_choic_prduct_stream.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

    private void setGridView(int listSize, int itemWidth) {

    }

    /**
     * Counts the flash rows, hot type with tmModuleType 0, at indices before position. It walks
     * the list from the start on each call, so the cost grows with the position. Example: with
     * rows [flash, flash, hot, flash] and position 3, it returns 2.
     */
    private int countFlashRowsBefore(int position) {
        int count = 0;
        for (int i = 0; i < position && i < allList.size(); i++) {
            Object obj = allList.get(i);
            if (obj instanceof IndexPbBean && ((IndexPbBean) obj).type == CHANNEL_HOT_TYPE && ((IndexPbBean) obj).tmModuleType == 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * The one recommendation adapter shared by all binds of the recommendation row.
     * initRecomentList resets it to null, getView creates it, and addRecommentList and
     * getRecommendListCount read it.
     */
    CartRecommendAdapter cartRecommendAdapter;

    /**
     * Holds the views of a post row. Its adapter field is filled in getView, not here, and is
     * replaced on each bind that has products.
     */
    private class ViewHolderPost {
        TextView today_choice_item_title;
        ImageView today_choice_item_big_img;
        MyGridView gridView;
        GridViewAdapter adapter;
        LinearLayout today_choic_prduct_stream;
        LinearLayout today_choice_item_all_layout;

        public ViewHolderPost(View v) {
            today_choic_prduct_stream = (LinearLayout) v.findViewById(R.id.today_choic_prduct_stream);
            today_choice_item_big_img = (ImageView) v.findViewById(R.id.today_choice_item_big_img);
            today_choice_item_title = (TextView) v.findViewById(R.id.today_choice_item_title);
            today_choice_item_all_layout = (LinearLayout) v.findViewById(R.id.today_choice_item_all_layout);
            gridView = (MyGridView) v.findViewById(R.id.today_choic_prduct_stream_gridview);
        }
    }

    /**
     * Column width in pixels for the post product strip, set once in the constructor from the
     * screen width.
     */
    private int width;

    /**
     * Holds the views of a sale banner row. The constructor paints two of the containers white
     * once, when the row is inflated.
     */
    private class ViewHolderTm {
        RelativeLayout relative;
        LinearLayout titlelayout;
        TextView tabtitle;
        ImageView leftImageView;
        ImageView leftNewImage;
        ImageView leftline;
        RelativeLayout mus_relative;
        TextView musTextView;
        ImageView brandImageView;
        TextView brandTextView;
        TextView timeTextView;
        TextView numberTextView;
        TextView zhekTextView;
        ImageView rightTopImage;
        ImageView rightBtmImage;
        RelativeLayout bottom_layout;
        LinearLayout sale_body_all_layout;
        TextView rightPriceTextView;
        TextView rightPriceTextView01;
        TextView rightPriceTextView02;

        public ViewHolderTm(View v) {
            this.titlelayout = (LinearLayout) v.findViewById(R.id.temai_title_linear);
            this.tabtitle = (TextView) v.findViewById(R.id.tabtitle);
            this.leftImageView = (ImageView) v.findViewById(R.id.right_bigimg_left);
            this.leftNewImage = (ImageView) v.findViewById(R.id.left_new_img);
            this.leftline = (ImageView) v.findViewById(R.id.leftline);
            this.mus_relative = (RelativeLayout) v.findViewById(R.id.mus_relative);
            this.musTextView = (TextView) v.findViewById(R.id.lefttmustitle);
            this.brandImageView = (ImageView) v.findViewById(R.id.brand_img);
            this.brandTextView = (TextView) v.findViewById(R.id.title_sale);
            this.timeTextView = (TextView) v.findViewById(R.id.time_textview);
            this.numberTextView = (TextView) v.findViewById(R.id.number_textview);
            this.zhekTextView = (TextView) v.findViewById(R.id.zhekou_textivew);
            this.sale_body_all_layout = (LinearLayout) v.findViewById(R.id.sale_body_all_layout);
            this.sale_body_all_layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            this.bottom_layout = (RelativeLayout) v.findViewById(R.id.bottom_layout);
            this.bottom_layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }

    /**
     * Holds the views of a hot product or flash row, and sizes its main image as soon as it is
     * created.
     */
    private class ViewHolder {
        LinearLayout specialLinear;
        LinearLayout titleLinear;
        ImageView imageview;
        ImageView home_adapter_ad_img;
        ImageView imageicon;
        RelativeLayout relative, relativelayout;
        TextView saleOut;
        TextView zyIcon;
        TextView time;
        TextView tabTitle;
        TextView specialName;
        TextView content_promt;
        TextView residueDay_textivew;

        public ViewHolder(View v) {
            this.specialLinear = (LinearLayout) v.findViewById(R.id.special_linear);
            this.titleLinear = (LinearLayout) v.findViewById(R.id.special_title_linear);
            this.imageview = (ImageView) v.findViewById(R.id.sp_imageview);
            this.home_adapter_ad_img = (ImageView) v.findViewById(R.id.home_adapter_ad_img);
            this.imageicon = (ImageView) v.findViewById(R.id.img_icon);
            this.relative = (RelativeLayout) v.findViewById(R.id.relativelayout);
            this.relativelayout = (RelativeLayout) v.findViewById(R.id.relativelayout1);
            this.content_promt = (TextView) v.findViewById(R.id.content_promt);
            this.zyIcon = (TextView) v.findViewById(R.id.zhiyou_icon);
            this.saleOut = (TextView) v.findViewById(R.id.isSaleOut_icon);
            this.time = (TextView) v.findViewById(R.id.time_textivew);
            this.tabTitle = (TextView) v.findViewById(R.id.tabtitle);
            this.specialName = (TextView) v.findViewById(R.id.special_name);
            this.residueDay_textivew = (TextView) v.findViewById(R.id.residueDay_textivew);
            reviewImage();
        }

        /**
         * Sets the main image to the full screen width and brandHeight, for example 1080 x 505.
         * The params are changed directly, which takes effect because this runs before the new row
         * is laid out.
         */
        private void reviewImage() {
            this.imageview.getLayoutParams().width = screenWidth;
            this.imageview.getLayoutParams().height = brandHeight;
        }
    }

    /**
     * Holds the views of the recommendation row, of which getView uses only the grid.
     */
    private class ViewHolderRecomment {
        private CartRecommendAdapter adapter;
        private CommonGridView gv_recommend;
        private LinearLayout order_detail_gv_recommend;
        private TextView recomment_text;

        public ViewHolderRecomment(View v) {
            this.gv_recommend = (CommonGridView) v.findViewById(R.id.home_gv_recommend);
            this.order_detail_gv_recommend = (LinearLayout) v.findViewById(R.id.home_gv_recommend_layout);
            this.recomment_text = (TextView) v.findViewById(R.id.home_recomment_text);
        }
    }

    /**
     * Maps country ids 1 through 8 to their flag drawables. Any other id, including 0, hides both
     * the icon and its container.
     */
    private void showContryIcon(int countryId, ImageView imageicon, RelativeLayout relative) {
        switch (countryId) {
            case 1:
                imageicon.setImageResource(R.drawable.country_1);
                break;
            case 2:
                imageicon.setImageResource(R.drawable.country_2);
                break;
            case 3:
                imageicon.setImageResource(R.drawable.country_3);
                break;
            case 4:
                imageicon.setImageResource(R.drawable.country_4);
                break;
            case 5:
                imageicon.setImageResource(R.drawable.country_5);
                break;
            case 6:
                imageicon.setImageResource(R.drawable.country_6);
                break;
            case 7:
                imageicon.setImageResource(R.drawable.country_7);
                break;
            case 8:
                imageicon.setImageResource(R.drawable.country_8);
                break;
            default:
                relative.setVisibility(View.GONE);
                imageicon.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens the sale product list by action name, passing the flash name and the flash, product
     * and SKU ids as strings. It then logs a statistics event with the flash id, positionIndex,
     * the event type, index and object type, and the target string resource.
     */
    private void jumpSaleProductList(MainActivity activity, SaleBean bean, ProductSaleBean pBean, int index, int type, int objectType) {
        Intent intent = new Intent("com.dortavel.SpecialSaleProductListActivity");
        intent.putExtra("name", bean.FlashName);
        intent.putExtra("FlashId", String.valueOf(bean.FlashId));
        intent.putExtra("ProductId", String.valueOf(pBean.ProductId));
        intent.putExtra("ProductSkuId", String.valueOf(pBean.ProductSkuId));
        ActivityUtils.jump(activity, intent);
        String targetUrl = activity.getResources().getString(R.string.myzj_flash_brand);
        // Logs after the jump has been requested, so the event is sent whether or not the new
        // screen has started yet.
        LogUtil.getInstance(activity).staticEvent(activity, 0, 1, "" + bean.FlashId, positionIndex, type, index, objectType, 1, targetUrl);
    }
}
