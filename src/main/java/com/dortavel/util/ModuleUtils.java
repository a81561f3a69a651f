package com.dortavel.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.dortavel.BabyDateActivity;
import com.dortavel.BbsHomeActivity;
import com.dortavel.BbsTopicListActivity;
import com.dortavel.BbsUserInfoActivity;
import com.dortavel.CouponActivity;
import com.dortavel.CustomServiceListActivity;
import com.dortavel.IdCardListActivity;
import com.dortavel.MainHomeActivity;
import com.dortavel.MessageCenterListActivity;
import com.dortavel.ModifyUserInfoActivity;
import com.dortavel.MoreActivity;
import com.dortavel.OrderActivity;
import com.dortavel.OrderDetailActivity;
import com.dortavel.PaySuccessActivity;
import com.dortavel.PostDetailsActivity;
import com.dortavel.PregnancyListActivity;
import com.dortavel.PromListActivity;
import com.dortavel.R;
import com.dortavel.SearchActivity;
import com.dortavel.SplashActivity;
import com.dortavel.SubmitResultActivity;
import com.dortavel.UserLevelActivity;
import com.dortavel.VoucherActivity;
import com.dortavel.bean.BbsTopicBean;
import com.dortavel.bean.HomeBean;
import com.dortavel.bean.IndexPbBean;
import com.dortavel.bean.NewOrderBean;
import com.dortavel.bean.ProductSaleBean;
import com.dortavel.bean.SaleBean;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.ImageLoaderUtil;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.click.IEventChannel;
import com.umeng.analytics.MobclickAgent;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds a Context plus the listener and inflater given at construction, and one instance can serve
 * several sections. Besides the per-call locals, it keeps the views of fast-entry slots 8 and 9 in
 * fields, so each createFastEntryDts call replaces those references with the views of the module
 * bound most recently.
 */
public class ModuleUtils {
    /**
     * Supplies resources, the density used by Util.dp2px and Util.px2dp1, shared preferences and
     * the launcher for ActivityUtils.jump. jumpOtherActivity starts several screens through it
     * instead of through the activity it is passed.
     */
    private Context mContext;
    /**
     * Receives every tap wired by the create* builders as itemClick(entry, slot, -1, MediaUrl,
     * groupCode, kind). It stays null after the one-argument constructor, so a builder's click
     * handler would then throw on the first tap.
     */
    private HomeItemClickListener onclickListener;
    private LayoutInflater inflater;
    private LinearLayout temaiLinearLayout;
    /**
     * These slot-8 and slot-9 views are filled by createFastEntryDts from the module it is given,
     * and the next call overwrites them.
     */
    private RelativeLayout moduleLayout8;
    private RelativeLayout moduleLayout9;
    private ImageView iconImg8;
    private ImageView iconImg9;
    private TextView title8;
    private TextView title9;

    /**
     * Use this form for the create* builders, because it stores the listener their click handlers
     * call. The builders that inflate views take their own inflater argument rather than this
     * field.
     */
    public ModuleUtils(Context context, LayoutInflater inflater, HomeItemClickListener onclick) {
        mContext = context;
        this.inflater = inflater;
        this.onclickListener = onclick;
    }

    /**
     * Leaves the listener and inflater null, so this form fits only the jump and helper methods,
     * which need just the Context.
     */
    public ModuleUtils(Context context) {
        mContext = context;
    }

    /**
     * Binds up to ten fast-entry slots of an already inflated module to homeBean.list. Slot n
     * shows entry n's Title and MediaUrl image and, when tapped, calls the listener with slot n+1
     * and group code 2. Entries 0 to 3 are always tried. Entries 4 to 9 are bound only when the
     * list has more than four items, and linearFastEntry is then shown or hidden. Entries beyond
     * the tenth are ignored, and slots without an entry keep whatever the layout or an earlier
     * call left in them.
     */
    public void createFastEntryDts(View module, final HomeBean homeBean) {

        ImageView iconImg0 = (ImageView) module.findViewById(R.id.home_tab_icon0);
        ImageView iconImg1 = (ImageView) module.findViewById(R.id.home_tab_icon1);
        ImageView iconImg2 = (ImageView) module.findViewById(R.id.home_tab_icon2);
        ImageView iconImg3 = (ImageView) module.findViewById(R.id.home_tab_icon3);
        ImageView iconImg4 = (ImageView) module.findViewById(R.id.home_tab_icon4);
        ImageView iconImg5 = (ImageView) module.findViewById(R.id.home_tab_icon5);
        ImageView iconImg6 = (ImageView) module.findViewById(R.id.home_tab_icon6);
        ImageView iconImg7 = (ImageView) module.findViewById(R.id.home_tab_icon7);
        this.iconImg8 = (ImageView) module.findViewById(R.id.home_tab_icon8);
        this.iconImg9 = (ImageView) module.findViewById(R.id.home_tab_icon9);

        TextView title0 = (TextView) module.findViewById(R.id.home_tab_text0);
        TextView title1 = (TextView) module.findViewById(R.id.home_tab_text1);
        TextView title2 = (TextView) module.findViewById(R.id.home_tab_text2);
        TextView title3 = (TextView) module.findViewById(R.id.home_tab_text3);
        TextView title4 = (TextView) module.findViewById(R.id.home_tab_text4);
        TextView title5 = (TextView) module.findViewById(R.id.home_tab_text5);
        TextView title6 = (TextView) module.findViewById(R.id.home_tab_text6);
        TextView title7 = (TextView) module.findViewById(R.id.home_tab_text7);
        this.title8 = (TextView) module.findViewById(R.id.home_tab_text8);
        this.title9 = (TextView) module.findViewById(R.id.home_tab_text9);
        RelativeLayout fastentryLayout = (RelativeLayout) module.findViewById(R.id.fastentry_layout);
        // The section background is forced to white on every call, before the empty check, so it
        // is set even when the section is hidden next.
        fastentryLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        LinearLayout linearFastEntry = (LinearLayout) module.findViewById(R.id.linear_fast_rk);

        RelativeLayout moduleLayout0 = (RelativeLayout) module.findViewById(R.id.home_module_layout_0);
        RelativeLayout moduleLayout1 = (RelativeLayout) module.findViewById(R.id.home_module_layout_1);
        RelativeLayout moduleLayout2 = (RelativeLayout) module.findViewById(R.id.home_module_layout_2);
        RelativeLayout moduleLayout3 = (RelativeLayout) module.findViewById(R.id.home_module_layout_3);
        RelativeLayout moduleLayout4 = (RelativeLayout) module.findViewById(R.id.home_module_layout_4);
        RelativeLayout moduleLayout5 = (RelativeLayout) module.findViewById(R.id.home_module_layout_5);
        RelativeLayout moduleLayout6 = (RelativeLayout) module.findViewById(R.id.home_module_layout_6);
        RelativeLayout moduleLayout7 = (RelativeLayout) module.findViewById(R.id.home_module_layout_7);
        this.moduleLayout8 = (RelativeLayout) module.findViewById(R.id.home_module_layout_8);
        this.moduleLayout9 = (RelativeLayout) module.findViewById(R.id.home_module_layout_9);

        // A null bean, a null list or an empty list hides the whole fast-entry block. Nothing else
        // is bound, but fonts are still applied at the end.
        if (homeBean == null || homeBean.list == null || homeBean.list.size() <= 0) {
            fastentryLayout.setVisibility(View.GONE);
        } else {
            final ArrayList<IndexPbBean> areaData = homeBean.list;

            if (areaData != null && areaData.size() > 0) {
                title0.setText(areaData.get(0).Title);
                ImageLoader.getInstance().displayImage(areaData.get(0).MediaUrl, iconImg0,
                        OptionUtils.getImageOptions(R.drawable.home_tab_default_icon_150x150, Util.dp2px(mContext, 0), 1));
                moduleLayout0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click reads areaData, which is the same list object as
                        // homeBean.list, at tap time rather than at bind time. Group code 2
                        // separates fast-entry taps from the other groups, which pass 3, 4, 1 or
                        // 5.
                        onclickListener.itemClick(areaData.get(0), 1, -1, areaData.get(0).MediaUrl, 2, 1);
                    }
                });
            }

            // with exactly four entries the fifth slot is hidden
            if (areaData != null && areaData.size() == 4) {
                moduleLayout4.setVisibility(View.GONE);
            }

            // Slots 1 to 3 follow the same pattern as slot 0. Each is guarded by a size check, so
            // a short list never reaches get() past its end. For example, a list of two binds
            // slots 0 and 1 and leaves slots 2 and 3 untouched.
            if (areaData != null && areaData.size() > 1) {
                title1.setText(areaData.get(1).Title);
                ImageLoader.getInstance().displayImage(areaData.get(1).MediaUrl, iconImg1,
                        OptionUtils.getImageOptions(R.drawable.home_tab_default_icon_150x150, Util.dp2px(mContext, 0), 1));
                moduleLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onclickListener.itemClick(areaData.get(1), 2, -1, areaData.get(1).MediaUrl, 2, 1);
                    }
                });
            }

            if (areaData != null && areaData.size() > 2) {
                title2.setText(areaData.get(2).Title);
                ImageLoader.getInstance().displayImage(areaData.get(2).MediaUrl, iconImg2,
                        OptionUtils.getImageOptions(R.drawable.home_tab_default_icon_150x150, Util.dp2px(mContext, 0), 1));
                moduleLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onclickListener.itemClick(areaData.get(2), 3, -1, areaData.get(2).MediaUrl, 2, 1);
                    }
                });
            }

            if (areaData != null && areaData.size() > 3) {
                title3.setText(areaData.get(3).Title);
                ImageLoader.getInstance().displayImage(areaData.get(3).MediaUrl, iconImg3,
                        OptionUtils.getImageOptions(R.drawable.home_tab_default_icon_150x150, Util.dp2px(mContext, 0), 1));
                moduleLayout3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onclickListener.itemClick(areaData.get(3), 4, -1, areaData.get(3).MediaUrl, 2, 1);
                    }
                });
            }

            // Only lists longer than four reach slots 4 to 9. With exactly five items, slot 4 is
            // bound but linearFastEntry is neither shown nor hidden, so it keeps the visibility
            // set by the layout or by a previous call.
            if (homeBean.list.size() > 4) {
                if (areaData != null && areaData.size() > 4) {
                    title4.setText(areaData.get(4).Title);
                    ImageLoader.getInstance().displayImage(areaData.get(4).MediaUrl, iconImg4,
                            OptionUtils.getImageOptions(R.drawable.home_tab_default_icon_150x150, Util.dp2px(mContext, 0), 1));
                    moduleLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onclickListener.itemClick(areaData.get(4), 5, -1, areaData.get(4).MediaUrl, 2, 1);
                        }
                    });
                }
                if (areaData != null && areaData.size() > 5) {
                    // Six or more entries make linearFastEntry visible, which undoes a GONE set by
                    // an earlier call with four or fewer entries.
                    linearFastEntry.setVisibility(View.VISIBLE);
                    title5.setText(areaData.get(5).Title);
                    ImageLoader.getInstance().displayImage(areaData.get(5).MediaUrl, iconImg5,
                            OptionUtils.getImageOptions(R.drawable.home_tab_default_icon_150x150, Util.dp2px(mContext, 0), 1));
                    moduleLayout5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onclickListener.itemClick(areaData.get(5), 6, -1, areaData.get(5).MediaUrl, 2, 1);
                        }
                    });
                }
                if (areaData != null && areaData.size() > 6) {
                    title6.setText(areaData.get(6).Title);
                    ImageLoader.getInstance().displayImage(areaData.get(6).MediaUrl, iconImg6,
                            OptionUtils.getImageOptions(R.drawable.home_tab_default_icon_150x150, Util.dp2px(mContext, 0), 1));
                    moduleLayout6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            onclickListener.itemClick(areaData.get(6), 7, -1, areaData.get(6).MediaUrl, 2, 1);
                        }
                    });
                }
                if (areaData != null && areaData.size() > 7) {
                    title7.setText(areaData.get(7).Title);
                    ImageLoader.getInstance().displayImage(areaData.get(7).MediaUrl, iconImg7,
                            OptionUtils.getImageOptions(R.drawable.home_tab_default_icon_150x150, Util.dp2px(mContext, 0), 1));
                    moduleLayout7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onclickListener.itemClick(areaData.get(7), 8, -1, areaData.get(7).MediaUrl, 2, 1);
                        }
                    });
                }
                if (areaData != null && areaData.size() > 8) {
                    title8.setText(areaData.get(8).Title);
                    ImageLoader.getInstance().displayImage(areaData.get(8).MediaUrl, iconImg8,
                            OptionUtils.getImageOptions(R.drawable.home_tab_default_icon_150x150, Util.dp2px(mContext, 0), 1));
                    moduleLayout8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onclickListener.itemClick(areaData.get(8), 9, -1, areaData.get(8).MediaUrl, 2, 1);
                        }
                    });
                }
                if (areaData != null && areaData.size() > 9) {
                    title9.setText(areaData.get(9).Title);
                    ImageLoader.getInstance().displayImage(areaData.get(9).MediaUrl, iconImg9,
                            OptionUtils.getImageOptions(R.drawable.home_tab_default_icon_150x150, Util.dp2px(mContext, 0), 1));
                    moduleLayout9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onclickListener.itemClick(areaData.get(9), 10, -1, areaData.get(9).MediaUrl, 2, 1);
                        }
                    });
                }
            } else {
                // Four or fewer entries hide linearFastEntry, so it stays hidden whatever an
                // earlier, longer list had shown in it.
                linearFastEntry.setVisibility(View.GONE);
            }
        }
        // Runs last so the fonts reach the text set above. It also runs for the hidden, empty
        // case.
        FontsManager.changeFonts(module);
    }

    /**
     * Binds two side-by-side area images from items 0 and 1 of homeBean.list. Each reports slot 1
     * or 2 with group code 3 when tapped, and both are then sized to half the given width. A null
     * or empty list leaves both images untouched and unsized, and items after the second are
     * ignored.
     */
    public void createAreaEntryDts(View module, final HomeBean homeBean, int width) {
        ImageView iconImg0 = (ImageView) module.findViewById(R.id.home_area_image1);
        ImageView iconImg1 = (ImageView) module.findViewById(R.id.home_area_image2);

        if (homeBean == null || homeBean.list == null || homeBean.list.size() <= 0) {

        } else {
            final ArrayList<IndexPbBean> areaData = homeBean.list;
            if (areaData != null && areaData.size() > 0) {
                ImageLoader.getInstance().displayImage(areaData.get(0).MediaUrl, iconImg0,
                        OptionUtils.getImageOptions(R.drawable.default_downloading_500x380, Util.dp2px(mContext, 0), 1));
                iconImg0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onclickListener.itemClick(areaData.get(0), 1, -1, areaData.get(0).MediaUrl, 3, 1);
                    }
                });
            }
            if (areaData != null && areaData.size() > 1) {
                ImageLoader.getInstance().displayImage(areaData.get(1).MediaUrl, iconImg1,
                        OptionUtils.getImageOptions(R.drawable.default_downloading_500x380, Util.dp2px(mContext, 0), 1));
                iconImg1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onclickListener.itemClick(areaData.get(1), 2, -1, areaData.get(1).MediaUrl, 3, 1);
                    }
                });
            }

            // Both images receive the same LayoutParams object, taken from the first image, so
            // they always end up the same size.
            ViewGroup.LayoutParams param = iconImg0.getLayoutParams();
            int heightTmp = Util.px2dp1(mContext, width, width);
            // The height scales Util.px2dp1's result by 260/606 using integer math. A result of
            // 606 gives 260, and a result of 360 gives 154, because the remainder of 93600/606 is
            // dropped.
            int heightr = 260 * heightTmp / 606;
            // The width is half the given width, rounded down: both 1080 and 1081 give 540.
            param.width = width / 2;
            param.height = heightr;
            iconImg0.setLayoutParams(param);
            iconImg1.setLayoutParams(param);
        }

        FontsManager.changeFonts(module);
    }

    /**
     * 创建活动区域
     *
     * @param inflater
     * @param homeBean
     * @param imageLoaderUtil
     * @param width
     * @param type             1上面  2下面
     * @param activityRootlayout
     */
    public void createActivityBig(LayoutInflater inflater, HomeBean homeBean, ImageLoaderUtil imageLoaderUtil, int width,
                                  int type, RelativeLayout activityRootlayout) {

        // Type 1 builds a single wide banner from item 0, and type 2 builds a row of three squares
        // from items 0 to 2. Any other type, or a null bean or list, adds nothing and leaves
        // activityRootlayout as it was.
        if (homeBean == null || homeBean.list == null) {

        } else {
            if (type == 1) {
                // A fresh module is inflated with no parent on every call, so its views start at
                // their layout defaults.
                final LinearLayout module = (LinearLayout) inflater.inflate(R.layout.home_activity_up, null);
                final ImageView iv_up = (ImageView) module.findViewById(R.id.iv_up);
                // An empty list only hides the image in the new module. That module is never
                // attached, so the root keeps its current children.
                if (homeBean.list.size() == 0) {
                    iv_up.setVisibility(View.GONE);
                } else {
                    // The root is cleared only on this path, while type 2 appends without
                    // clearing. Calling type 1 after type 2 on the same root therefore discards
                    // the three-image row.
                    activityRootlayout.removeAllViews();
                    final ArrayList<IndexPbBean> img = homeBean.list;
                    ImageLoader.getInstance().displayImage(img.get(0).MediaUrl, iv_up,
                            OptionUtils.getImageOptions(R.drawable.default_downloading_500x380, Util.dp2px(mContext, 0), 1), AnimateFirstDisplayListener.getInstance());
                    iv_up.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A banner tap reports slot 6 with group code 4. The three squares of
                            // type 2 report slots 7, 8 and 9 with the same code.
                            onclickListener.itemClick(img.get(0), 6, -1, img.get(0).MediaUrl, 4, 1);
                        }
                    });
                    ViewGroup.LayoutParams params = iv_up.getLayoutParams();
                    params.width = width;
                    // The banner keeps a 0.42 height-to-width ratio, truncated to an int. A width
                    // of 1080 gives 453 pixels, from 453.6.
                    params.height = (int) (width * 0.42);
                    iv_up.setLayoutParams(params);
                    activityRootlayout.addView(module);
                }
            } else if (type == 2) {
                // This path has no empty check, so an empty list still inflates and adds the row
                // with three blank squares.
                final ArrayList<IndexPbBean> img = homeBean.list;
                LinearLayout module = (LinearLayout) inflater.inflate(R.layout.home_activity_down, null);
                ImageView iv_down_one = (ImageView) module.findViewById(R.id.iv_down_one);
                ImageView iv_down_two = (ImageView) module.findViewById(R.id.iv_down_two);
                ImageView iv_down_three = (ImageView) module.findViewById(R.id.iv_down_three);
                // Each square is a third of the width after 2 pixels are subtracted. A width of
                // 1080 gives 1078/3 = 359 pixels per side, so the three squares use 1077 of the
                // 1080 pixels.
                iv_down_one.setLayoutParams(new LinearLayout.LayoutParams((width - 2) / 3, (width - 2) / 3));
                iv_down_two.setLayoutParams(new LinearLayout.LayoutParams((width - 2) / 3, (width - 2) / 3));
                iv_down_three.setLayoutParams(new LinearLayout.LayoutParams((width - 2) / 3, (width - 2) / 3));
                if (homeBean.list.size() > 0) {
                    ImageLoader.getInstance().displayImage(img.get(0).MediaUrl, iv_down_one,
                            OptionUtils.getImageOptions(R.drawable.default_downloading_500x500, Util.dp2px(mContext, 0), 1), AnimateFirstDisplayListener.getInstance());
                    iv_down_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each tap reads img at click time, so it reports the entry currently
                            // at that index of homeBean.list.
                            onclickListener.itemClick(img.get(0), 7, -1, img.get(0).MediaUrl, 4, 1);
                        }
                    });
                }
                if (homeBean.list.size() > 1) {
                    ImageLoader.getInstance().displayImage(img.get(1).MediaUrl, iv_down_two,
                            OptionUtils.getImageOptions(R.drawable.default_downloading_500x500, Util.dp2px(mContext, 0), 1), AnimateFirstDisplayListener.getInstance());
                    iv_down_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onclickListener.itemClick(img.get(1), 8, -1, img.get(1).MediaUrl, 4, 1);
                        }
                    });
                }
                if (homeBean.list.size() > 2) {
                    ImageLoader.getInstance().displayImage(img.get(2).MediaUrl, iv_down_three,
                            OptionUtils.getImageOptions(R.drawable.default_downloading_500x500, Util.dp2px(mContext, 0), 1), AnimateFirstDisplayListener.getInstance());
                    iv_down_three.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onclickListener.itemClick(img.get(2), 9, -1, img.get(2).MediaUrl, 4, 1);
                        }
                    });
                }
                // The row is appended to whatever the root already holds, so repeated type 2 calls
                // stack more rows.
                activityRootlayout.addView(module);
            }
        }
    }


    /**
     * Rebuilds the activity section inside activity_layout. Lists of three or fewer items, and a
     * null bean, use the three-image layout with group code 1. Longer lists use the five-image
     * layout, which adds an advertising image, with group code 4. In both cases the module is
     * attached only when the list has at least one item.
     */
    public void createActivityDts(LayoutInflater inflater, HomeBean homeBean, ImageLoaderUtil imageLoaderUtil, int width,
                                  RelativeLayout activity_layout) {
        // The root is cleared before anything else, so a null or empty bean leaves the section
        // empty instead of showing its previous content.
        activity_layout.removeAllViews();

        // The split depends on size alone: exactly three items still take the small layout, and
        // four or more take the large one. The null cases also land here and are filtered again
        // below.
        if (homeBean == null || homeBean.list == null || homeBean.list.size() <= 3) {
            final RelativeLayout module = (RelativeLayout) inflater.inflate(R.layout.home_activities_tm, null);
            RelativeLayout relative_001 = (RelativeLayout) module.findViewById(R.id.relative_001);
            relative_001.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            TextView activityArea = (TextView) module.findViewById(R.id.activity_area);
            // The header text comes from homeBean.Name and is set even when the module ends up not
            // attached.
            if (homeBean != null) {
                activityArea.setText(homeBean.Name);
                FontsManager.changeFonts(activityArea);
            }

            final RelativeLayout cms_content_layout1 = (RelativeLayout) module.findViewById(R.id.cms_content_layout1);
            ImageView actRightBigimg = (ImageView) module.findViewById(R.id.act_right_bigimg);
            ImageView actTopSmlImg = (ImageView) module.findViewById(R.id.act_righttop_smallimg);
            ImageView actBtmSmlImg = (ImageView) module.findViewById(R.id.act_rightbtm_smallimg);

            // Nothing is attached for a null or empty list, but the root was already cleared
            // above, so the section shows nothing.
            if (homeBean == null || homeBean.list == null || homeBean.list.size() <= 0) {

            } else {
                final ArrayList<IndexPbBean> areaData = homeBean.list;
                if (areaData != null && areaData.size() > 0) {
                    ImageLoader.getInstance().displayImage(areaData.get(0).MediaUrl, actRightBigimg,
                            OptionUtils.getImageOptions(R.drawable.default_downloading_500x380, Util.dp2px(mContext, 0), 1), AnimateFirstDisplayListener.getInstance());
                }
                if (areaData != null && areaData.size() > 1) {
                    ImageLoader.getInstance().displayImage(areaData.get(1).MediaUrl, actTopSmlImg,
                            OptionUtils.getImageOptions(R.drawable.default_downloading_500x380, Util.dp2px(mContext, 0), 1), AnimateFirstDisplayListener.getInstance());
                }
                if (areaData != null && areaData.size() > 2) {
                    ImageLoader.getInstance().displayImage(areaData.get(2).MediaUrl, actBtmSmlImg,
                            OptionUtils.getImageOptions(R.drawable.default_downloading_500x380, Util.dp2px(mContext, 0), 1), AnimateFirstDisplayListener.getInstance());
                }

                ViewGroup.LayoutParams param = cms_content_layout1.getLayoutParams();
                // The left cell's height scales px2dp1's result by 260/236 using integer math, so
                // a result of 236 gives 260. A width of 1080 gives a cell width of 540. Both
                // values are written straight into the existing LayoutParams object.
                int heightp = Util.px2dp1(mContext, width, width) * 260 / 236;
                param.width = width / 2;
                param.height = heightp;

                ViewGroup.LayoutParams params = actTopSmlImg.getLayoutParams();
                // The two right-hand images use px2dp1 of half the width, scaled by the same
                // 260/236 ratio, and are half the given width wide.
                int heightTemp = Util.px2dp1(mContext, width, width / 2);
                int height = heightTemp * 260 / 236;
                params.width = width / 2;
                params.height = height;

                // Both small images share one LayoutParams object, so resizing one resizes the
                // other.
                actTopSmlImg.setLayoutParams(params);
                actBtmSmlImg.setLayoutParams(params);
                if (areaData != null && areaData.size() > 0) {
                    actRightBigimg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // In the small layout, taps report slots 1 to 3 with group code 1,
                            // unlike the code 4 used by the large layout.
                            onclickListener.itemClick(areaData.get(0), 1, -1, areaData.get(0).MediaUrl, 1, 1);
                        }
                    });
                }
                if (areaData != null && areaData.size() > 1) {
                    actTopSmlImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onclickListener.itemClick(areaData.get(1), 2, -1, areaData.get(1).MediaUrl, 1, 1);
                        }
                    });
                }
                if (areaData != null && areaData.size() > 2) {
                    actBtmSmlImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onclickListener.itemClick(areaData.get(2), 3, -1, areaData.get(2).MediaUrl, 1, 1);
                        }
                    });
                }
                // The divider views are switched on and the area strip recolored only when there
                // is content, because this whole block runs only for a non-empty list.
                module.findViewById(R.id.line_002).setVisibility(View.VISIBLE);
                module.findViewById(R.id.line_003).setVisibility(View.VISIBLE);
                module.findViewById(R.id.line_004).setVisibility(View.VISIBLE);
                module.findViewById(R.id.line_009).setVisibility(View.VISIBLE);
                module.findViewById(R.id.acitivty_area_linear).setBackgroundColor(mContext.getResources().getColor(R.color.button_down_bg));
                activity_layout.addView(module);
            }
        } else {
            // The large variant repeats the header handling above and adds two more small images,
            // for items 3 and 4, plus an advertising image loaded from Const.AdImageUrl2.
            final RelativeLayout module = (RelativeLayout) inflater.inflate(R.layout.home_activities, null);
            RelativeLayout relative_001 = (RelativeLayout) module.findViewById(R.id.relative_001);
            relative_001.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            TextView activityArea = (TextView) module.findViewById(R.id.activity_area);
            if (homeBean != null) {
                activityArea.setText(homeBean.Name);
                FontsManager.changeFonts(activityArea);
            }

            final RelativeLayout cms_content_layout1 = (RelativeLayout) module.findViewById(R.id.cms_content_layout1);
            ImageView actRightBigimg = (ImageView) module.findViewById(R.id.act_right_bigimg);
            ImageView actTopSmlImg = (ImageView) module.findViewById(R.id.act_righttop_smallimg);
            ImageView actBtmSmlImg = (ImageView) module.findViewById(R.id.act_rightbtm_smallimg);
            ImageView actTopSmlImg1 = (ImageView) module.findViewById(R.id.act_righttop_smallimg1);
            ImageView actBtmSmlImg1 = (ImageView) module.findViewById(R.id.act_rightbtm_smallimg1);

            //广告位图片资源
            ImageView activity_ad_img = (ImageView) module.findViewById(R.id.activity_ad_img);

            //添加广告
            ImageLoader.getInstance().displayImage(Const.AdImageUrl2, activity_ad_img, OptionUtils.getADDisplayImageOptions());

            // The advertising image is requested before this check, so it is loaded even when the
            // list turns out empty and the module is then discarded without being attached.
            if (homeBean == null || homeBean.list == null || homeBean.list.size() <= 0) {

            } else {
                final ArrayList<IndexPbBean> areaData = homeBean.list;
                if (areaData != null && areaData.size() > 0) {
                    ImageLoader.getInstance().displayImage(areaData.get(0).MediaUrl, actRightBigimg,
                            OptionUtils.getImageOptions(R.drawable.default_downloading_500x380, Util.dp2px(mContext, 0), 1), AnimateFirstDisplayListener.getInstance());
                }
                if (areaData != null && areaData.size() > 1) {
                    ImageLoader.getInstance().displayImage(areaData.get(1).MediaUrl, actTopSmlImg,
                            OptionUtils.getImageOptions(R.drawable.default_downloading_500x380, Util.dp2px(mContext, 0), 1), AnimateFirstDisplayListener.getInstance());
                }
                if (areaData != null && areaData.size() > 2) {
                    ImageLoader.getInstance().displayImage(areaData.get(2).MediaUrl, actBtmSmlImg,
                            OptionUtils.getImageOptions(R.drawable.default_downloading_500x380, Util.dp2px(mContext, 0), 1), AnimateFirstDisplayListener.getInstance());
                }
                if (areaData != null && areaData.size() > 3) {
                    ImageLoader.getInstance().displayImage(areaData.get(3).MediaUrl, actTopSmlImg1,
                            OptionUtils.getImageOptions(R.drawable.default_downloading_500x380, Util.dp2px(mContext, 0), 1), AnimateFirstDisplayListener.getInstance());
                }
                if (areaData != null && areaData.size() > 4) {
                    ImageLoader.getInstance().displayImage(areaData.get(4).MediaUrl, actBtmSmlImg1,
                            OptionUtils.getImageOptions(R.drawable.default_downloading_500x380, Util.dp2px(mContext, 0), 1), AnimateFirstDisplayListener.getInstance());
                }

                // Small images are two sevenths of the width. The expression width/7*2 truncates
                // before it multiplies, so a width of 1080 gives 154*2 = 308. The height is
                // 308*1.1 = 338.8, truncated to 338.
                ViewGroup.LayoutParams params = actTopSmlImg.getLayoutParams();
                int heightTemp = Util.px2dp1(mContext, width, width / 2);
                int height = heightTemp * 260 / 236;
                params.width = width / 7 * 2;
                params.height = (int) (params.width * 1.1);

                ViewGroup.LayoutParams param = cms_content_layout1.getLayoutParams();
                int heightTmp = Util.px2dp1(mContext, width, width);
                int heightr = 260 * heightTmp / 236;
                // The left cell takes three sevenths of the width, and its height is exactly two
                // small-image heights. For a width of 1080 it is 154*3 = 462 pixels wide and 676
                // pixels tall.
                param.width = width / 7 * 3;
                param.height = params.height * 2;

                // All four small images share the params object written above, so in the 1080
                // example each of them is 308 by 338.
                actTopSmlImg.setLayoutParams(params);
                actBtmSmlImg.setLayoutParams(params);
                actTopSmlImg1.setLayoutParams(params);
                actBtmSmlImg1.setLayoutParams(params);
                if (areaData != null && areaData.size() > 0) {
                    actRightBigimg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // In the large layout, taps report slots 1 to 5 with group code 4.
                            onclickListener.itemClick(areaData.get(0), 1, -1, areaData.get(0).MediaUrl, 4, 1);
                        }
                    });
                }
                if (areaData != null && areaData.size() > 1) {
                    actTopSmlImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onclickListener.itemClick(areaData.get(1), 2, -1, areaData.get(1).MediaUrl, 4, 1);
                        }
                    });
                }
                if (areaData != null && areaData.size() > 2) {
                    actBtmSmlImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onclickListener.itemClick(areaData.get(2), 3, -1, areaData.get(2).MediaUrl, 4, 1);
                        }
                    });
                }
                if (areaData != null && areaData.size() > 3) {
                    actTopSmlImg1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onclickListener.itemClick(areaData.get(3), 4, -1, areaData.get(3).MediaUrl, 4, 1);
                        }
                    });
                }
                if (areaData != null && areaData.size() > 4) {
                    actBtmSmlImg1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onclickListener.itemClick(areaData.get(4), 5, -1, areaData.get(4).MediaUrl, 4, 1);
                        }
                    });
                }

                // Two extra dividers that exist only in the large layout are switched on as well.
                module.findViewById(R.id.line_002).setVisibility(View.VISIBLE);
                module.findViewById(R.id.line_003).setVisibility(View.VISIBLE);
                module.findViewById(R.id.line_004).setVisibility(View.VISIBLE);
                module.findViewById(R.id.line_009).setVisibility(View.VISIBLE);
                module.findViewById(R.id.line_010).setVisibility(View.VISIBLE);
                module.findViewById(R.id.line_003_01).setVisibility(View.VISIBLE);
                module.findViewById(R.id.acitivty_area_linear).setBackgroundColor(mContext.getResources().getColor(R.color.button_down_bg));
                activity_layout.addView(module);
            }
        }

    }

    /**
     * Clears bodyRootlayout and appends one freshly inflated home_body_left module per HomeBean,
     * in list order. hoBeans must be non-null, and an empty list simply leaves the root empty.
     */
    public void createBodyDts(LayoutInflater inflater, ArrayList<HomeBean> hoBeans, ImageLoaderUtil imageLoaderUtil, int width,
                              LinearLayout bodyRootlayout) {
        bodyRootlayout.removeAllViews();

        // index is always x + 1 and is handed to createBody as its first argument.
        int index = 1;
        for (int x = 0; x < hoBeans.size(); x++) {

            final LinearLayout module = (LinearLayout) inflater.inflate(R.layout.home_body_left, null);
            createBody(index, hoBeans.get(x), module, imageLoaderUtil, width);
            if (x > 0) {
                bodyRootlayout.addView(module);
            } else {
                bodyRootlayout.addView(module);
            }
            index++;
        }
    }

    /**
     * Binds one body block. The header shows bean.Name, and list items 1, 2 and 3 fill the big
     * image and the two small ones; their taps report slots 1 to 3 with group code 4. bean is
     * dereferenced before the null check below, so callers must pass a non-null bean. A null or
     * empty list then leaves the images unbound, and item 0 is never shown.
     */
    public void createBody(final int index, final HomeBean bean, final LinearLayout layout, ImageLoaderUtil imageLoaderUtil, int width) {
        TextView bdtitle = (TextView) layout.findViewById(R.id.home_body_title_left);
        bdtitle.setText(bean.Name);
        TextView view = (TextView) layout.findViewById(R.id.home_body_righturl_left);
        final RelativeLayout cms_content_layout1 = (RelativeLayout) layout.findViewById(R.id.cms_content_layout1);
        ImageView bigImgView = (ImageView) layout.findViewById(R.id.right_bigimg_left);
        ImageView topSmallImg = (ImageView) layout.findViewById(R.id.body_righttop_smallimg_left);
        ImageView btmSmallImg = (ImageView) layout.findViewById(R.id.body_rightbtm_smallimg_left);

        if (bean == null || bean.list == null || bean.list.size() <= 0) {

        } else {
            // Each image needs a list longer than its index. A list of two binds only the big
            // image, and a list of four or more binds all three.
            if (bean.list.size() > 1) {
                ImageLoader.getInstance().displayImage(bean.list.get(1).MediaUrl, bigImgView,
                        OptionUtils.getImageOptions(R.drawable.default_downloading_500x380, Util.dp2px(mContext, 0), 1), AnimateFirstDisplayListener.getInstance());
                ViewGroup.LayoutParams param = cms_content_layout1.getLayoutParams();
                int heightTmp = Util.px2dp1(mContext, width, width);
                // The container's height is px2dp1's result scaled by 590/540 using integer math,
                // so a result of 540 gives 590. Its width is half the width passed in.
                int height = heightTmp * 590 / 540;
                param.width = width / 2;
                param.height = height;
                cms_content_layout1.setLayoutParams(param);
                // The entry is also stored as the view's tag, but the click handler reads
                // bean.list again at tap time.
                bigImgView.setTag(bean.list.get(1));
                bigImgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onclickListener.itemClick(bean.list.get(1), 1, -1, bean.list.get(1).MediaUrl, 4, 1);
                    }
                });
            }

            if (bean.list.size() > 2) {
                ImageLoader.getInstance().displayImage(bean.list.get(2).MediaUrl, topSmallImg,
                        OptionUtils.getImageOptions(R.drawable.default_downloading_500x380, Util.dp2px(mContext, 0), 1), AnimateFirstDisplayListener.getInstance());
                // Both small images use px2dp1 of half the width with the same 590/540 scale, and
                // half the given width as their width. The values go into each view's existing
                // LayoutParams object.
                ViewGroup.LayoutParams params = topSmallImg.getLayoutParams();
                int heightTemp = Util.px2dp1(mContext, width, width / 2);
                int height = heightTemp * 590 / 540;
                params.width = width / 2;
                params.height = height;
                topSmallImg.setTag(bean.list.get(2));
                topSmallImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onclickListener.itemClick(bean.list.get(2), 2, -1, bean.list.get(2).MediaUrl, 4, 1);
                    }
                });
            }
            if (bean.list.size() > 3) {
                ImageLoader.getInstance().displayImage(bean.list.get(3).MediaUrl, btmSmallImg,
                        OptionUtils.getImageOptions(R.drawable.default_downloading_500x380, Util.dp2px(mContext, 0), 1), AnimateFirstDisplayListener.getInstance());
                ViewGroup.LayoutParams params = btmSmallImg.getLayoutParams();
                int heightTemp = Util.px2dp1(mContext, width, width / 2);
                int height = heightTemp * 590 / 540;
                params.width = width / 2;
                params.height = height;
                btmSmallImg.setTag(bean.list.get(3));
                btmSmallImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onclickListener.itemClick(bean.list.get(3), 3, -1, bean.list.get(3).MediaUrl, 4, 1);
                    }
                });
            }
        }

    }

    /**
     * Rebuilds the brand grid. It clears brandRootlayout, adds 30 pixels of top padding, then
     * appends one two-cell row for each pair of entries. A null or empty list leaves the root
     * empty apart from the padding.
     */
    public void createBrandDts(LayoutInflater inflater, HomeBean hoBeans, ImageLoaderUtil imageLoaderUtil, int width,
                               RelativeLayout brandRootlayout) {
        brandRootlayout.removeAllViews();
        // The padding is in raw pixels, not dp, so its visual size changes with screen density.
        brandRootlayout.setPadding(0, 30, 0, 0);

        if (hoBeans == null || hoBeans.list == null || hoBeans.list.size() <= 0) {

        } else {
            final int len = hoBeans.list.size();
            // The loop steps by two, so each row gets its own start index. Five entries give rows
            // starting at 0, 2 and 4, and the last row has only its first cell bound.
            for (int i = 0; i < len; i = i + 2) {
                RelativeLayout module = (RelativeLayout) inflater.inflate(R.layout.other_brand_item, null);
                createBrandView(i, hoBeans.list, imageLoaderUtil, width, module);
                brandRootlayout.addView(module);
            }
        }

    }

    /**
     * Binds one brand row starting at index i of obBeans: cell one shows item i and cell two shows
     * item i+1. Taps report the 1-based positions i+1 and i+2, with group code 5 and 3 as the
     * final argument. Each cell is half the width wide and width/2*231/540 tall.
     */
    public void createBrandView(final int i, final ArrayList<IndexPbBean> obBeans, ImageLoaderUtil imageLoaderUtil, int width,
                                RelativeLayout brandLayout) {

        ImageView image1 = (ImageView) brandLayout.findViewById(R.id.brand_image1);
        ImageView image2 = (ImageView) brandLayout.findViewById(R.id.brand_image2);
        View linebottom = (View) brandLayout.findViewById(R.id.line_009);
        ViewGroup.LayoutParams params1 = image1.getLayoutParams();

        if (obBeans != null && obBeans.size() > i) {
            ImageLoader.getInstance().displayImage(obBeans.get(i).MediaUrl, image1,
                    OptionUtils.getImageOptions(R.drawable.default_downloading_500x380, Util.dp2px(mContext, 0), 1), AnimateFirstDisplayListener.getInstance());
            // The integer math runs left to right. A width of 1080 gives 540*231 = 124740, and
            // dividing by 540 gives 231 pixels.
            int height = width / 2 * 231 / 540;
            params1.width = width / 2;
            params1.height = height;
            image1.setLayoutParams(params1);
            image1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclickListener.itemClick(obBeans.get(i), (i + 1), -1, obBeans.get(i).MediaUrl, 5, 3);
                }
            });
        }

        if (obBeans != null && obBeans.size() > i + 1) {
            ImageLoader.getInstance().displayImage(obBeans.get(i + 1).MediaUrl, image2,
                    OptionUtils.getImageOptions(R.drawable.default_downloading_500x380, Util.dp2px(mContext, 0), 1), AnimateFirstDisplayListener.getInstance());
            // Cell two reuses cell one's LayoutParams. Reaching this point implies the list is
            // longer than i+1, and so longer than i, which means params1 was already sized above
            // and both cells match.
            image2.setLayoutParams(params1);
            image2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclickListener.itemClick(obBeans.get(i + 1), (i + 2), -1, obBeans.get(i + 1).MediaUrl, 5, 3);
                }
            });
        }

        // The bottom line appears only when i is the last index. That happens only for an odd
        // entry count, whose final row holds one item: 5 entries show it on the row starting at 4,
        // while 4 entries never show it. obBeans must be non-null here.
        if (i == obBeans.size() - 1) {
            linebottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles a tap from a home section. It records an analytics event keyed by index, stops if
     * the entry has no Url, logs the click with DataId, positionIndex, type, index and objectType,
     * and then routes the link through jumpOtherActivity.
     */
    public void jumpAction(MainActivity activity, IndexPbBean indexBean, final String iconUrl, int index, int subIndex, int type, String moduleCode, int positionIndex, int objectType, String objIden, String resourceUrl, String currentUrl, int clickType) {
        // The event name is the fixed prefix A-210- followed by index, so index 3 sends A-210-3.
        // It is sent before the Url check, so entries without a link are still counted.
        MobclickAgent.onEvent(activity, "A-210-" + index);
        if (indexBean == null || indexBean.Url == null || indexBean.Url.equals("")) {
            return;
        }

        String jurl = indexBean.Url;
        // targetUrl holds the raw Url, not lowercased, and is what the click log records as the
        // target.
        String targetUrl = jurl;
        Uri uri = Uri.parse(jurl);
        LogUtil.getInstance(mContext).staticEvent(mContext, 0, 1, "" + indexBean.DataId, positionIndex, type, index, objectType, 1, targetUrl);

        // A parsed Uri is always passed on. The app-link branches that parse a Uri and push the
        // activity only when uri is null therefore take their other path for taps coming from
        // here.
        jumpOtherActivity(activity, jurl, null, uri, indexBean, index, subIndex, type, moduleCode, positionIndex, objectType, objIden, resourceUrl, currentUrl, clickType);
    }

    /**
     * Starts the screen registered for the action string activityName. When checkNeed is true, the
     * activity must be a MainActivity, because it is cast to read its login state, and logged-out
     * users are sent to the login screen instead.
     */
    private void jump(Activity activity, String activityName, boolean checkNeed) {
        if (checkNeed) {
            if (((MainActivity) activity).isLogin()) {
                ActivityUtils.jump(mContext, new Intent(activityName));
            } else {
                ActivityUtils.jump(mContext, new Intent("com.dortavel.LoginActivity"));
            }
        } else {
            ActivityUtils.jump(mContext, new Intent(activityName));
        }
    }

    /**
     * Builds a ProductsActivity intent whose extras are the query pairs of url, all stored as
     * strings: a?brand=5&sort=price gives brand=5 and sort=price. A url without ? makes indexOf
     * return -1, so the whole url is split as if it were the query.
     */
    private Intent getIntent(String url) {
        Intent intent = new Intent("com.dortavel.ProductsActivity");
        int index = url.indexOf("?");
        String[] parms = url.substring(index + 1).split("&");
        for (int i = 0; i < parms.length; i++) {
            String keyvalue[] = parms[i].split("=");
            // Pairs are taken two at a time. k=v=w yields k=v and drops w, a lone k with no = adds
            // nothing, and a repeated key keeps the later value because putExtra replaces it.
            for (int j = 0; j < keyvalue.length; j++) {
                if (j + 1 < keyvalue.length) {
                    intent.putExtra(keyvalue[j], keyvalue[++j]);
                }
            }
        }
        return intent;
    }

    /**
     * Maps cate to an action name and a label taken from the entry (its Title, DataId or
     * DeliveryPlace), and cate outside 0 to 4 leaves both null. state then picks the event name,
     * built from moduleCode, index and, for state 4, subIndex.
     */
    @SuppressWarnings("unused")
    private void gaClick(IndexPbBean indexBean, int index, int subIndex, int state, int cate, String moduleCode) {
        String action = null;
        String label = null;
        if (cate == 0) {
            action = "m_activity";
            label = indexBean.Title;
        } else if (cate == 1) {
            action = "search";
            label = indexBean.Title;
        } else if (cate == 2) {
            action = "m_product";
            label = indexBean.DataId + "";
        } else if (cate == 3) {
            action = "t_product";
            label = indexBean.DeliveryPlace;
        } else if (cate == 4) {
            action = "t_deal";
            label = indexBean.DeliveryPlace;
        }

        switch (state) {
            case 0:
                GAUtils.staticEvent(mContext, "m" + moduleCode + "_slider_" + index, "m" + moduleCode + "_home", label);
                break;
            case 1:
                GAUtils.staticEvent(mContext, "m" + moduleCode + "_today_" + index, action, label);
                break;
            case 2:
                GAUtils.staticEvent(mContext, "m" + moduleCode + "_special_" + index, action, label);
            case 3:
                GAUtils.staticEvent(mContext, "m" + moduleCode + "_hot_" + index, action, label);
            case 4:
                GAUtils.staticEvent(mContext, "m_promo_" + index + "_" + subIndex, action, label);
                break;
            case 5:
                GAUtils.staticEvent(mContext, "m_promo_" + index, action, label);
                break;
        }
    }

    /**
     * Opens the flash-sale product list for one SaleBean and product, passing the ids as strings.
     * It then sends an event named m_promo_ + index + _ + position, with action t_deal and the
     * FlashId as label.
     */
    private void jumpSaleProductList(MainActivity activity, SaleBean bean, ProductSaleBean pBean, int index, int position) {
        Intent intent = new Intent("com.dortavel.SpecialSaleProductListActivity");
        intent.putExtra("name", bean.FlashName);
        intent.putExtra("FlashId", String.valueOf(bean.FlashId));
        intent.putExtra("ProductId", String.valueOf(pBean.ProductId));
        intent.putExtra("ProductSkuId", String.valueOf(pBean.ProductSkuId));
        ActivityUtils.jump(activity, intent);
        GAUtils.staticEvent(mContext, "m_promo_" + index + "_" + position, "t_deal", bean.FlashId + "");
    }

    /**
     * Routes a link to a screen. url is trimmed and lowercased into jumpUrl for matching, while
     * some branches read query values from the original url so case-sensitive parameter names
     * still match. A need_login flag sends logged-out users to login first. Otherwise the first
     * matching branch builds and launches an Intent, and anything unmatched opens as a web page in
     * PromListActivity. The return value is true when a branch marks the link as handled.
     */
    public boolean jumpOtherActivity(Activity activity, String url, String jUrl, Uri uri, IndexPbBean indexBean, int index, int subIndex, int state, String moduleCode, int positionIndex, int objcetType, String objIden, String resourceUrl, String currentUrl, int clickType) {
        // result stays false unless a branch sets it. Besides being returned, it decides whether a
        // SplashActivity caller is finished at the end.
        boolean result = false;
        String jumpUrl = null;
        // A null or empty url skips everything and returns false without finishing any activity.
        if (url != null && !"".equals(url)) {
            try {
                jumpUrl = url.trim().toLowerCase();
                String targetUrl = null;
                // The default site root comes from preferences, with the Config constant used when
                // nothing is stored. It is used below to recognise web paths such as /Goods/ and
                // /Search.
                String onlineServer = SharedprefUtil.get(mContext, "onlineserver_ip", Config.ONLINESERVER_IP_NORMAL);
                // If the link itself contains one of the mobile-site roots tested here, that root
                // replaces the stored one, so a link from another environment still matches the
                // path branches. The http roots are tested before the https ones, and the first
                // match wins.
                if (jumpUrl.contains("http://m.r.shop.example")) {
                    onlineServer = "http://m.r.shop.example";
                } else if (jumpUrl.contains("http://m.beta.shop.example")) {
                    onlineServer = "http://m.beta.shop.example";
                } else if (jumpUrl.contains("http://m.dev.shop.example")) {
                    onlineServer = "http://m.dev.shop.example";
                } else if (jumpUrl.contains("https://m.r.shop.example")) {
                    onlineServer = "https://m.r.shop.example";
                } else if (jumpUrl.contains("https://m.beta.shop.example")) {
                    onlineServer = "https://m.beta.shop.example";
                } else if (jumpUrl.contains("https://m.dev.shop.example")) {
                    onlineServer = "https://m.dev.shop.example";
                } else if (jumpUrl.contains("https://m.shop.example")) {
                    onlineServer = "https://m.shop.example";
                }
                // The need_login check reads the original url. getBooleanQueryParameter treats a
                // missing parameter as false, treats false or 0 as false, and treats any other
                // value as true.
                Uri xUri = getUri(url);
                if (xUri != null && xUri.getBooleanQueryParameter("need_login", false) && !MyzjApplication.isLogin(mContext)) {
                    Intent intent = new Intent("com.dortavel.LoginActivity");
                    if (!StringUtils.isEmpty(url)) {
                        // The original url is passed along as jumpOtherActivityUrl, so the login
                        // screen receives the full link.
                        intent.putExtra("jumpOtherActivityUrl", url);
                    }
                    ActivityUtils.jump(activity, intent);
                    // The current activity is pushed onto the app's ActivityStack after the
                    // launch, as on the other login, post and register paths.
                    ActivityStack.getActivityStack().pushActivity(activity);
                    result = true;
                    targetUrl = activity.getResources().getString(R.string.myzj_login);
                }

                // Exactly one branch runs from here, and the first matching condition wins. More
                // specific prefixes must therefore stay above shorter ones that would also match:
                // category_list before category, search_entrance before search, and the
                // usercenter/ paths before plain usercenter.
                if (!result) {
                    if (jumpUrl.startsWith("myzj://login") || jumpUrl.contains("/Login.html".toLowerCase())) {
                        // The target after goto= or gotourl= runs to the end of the string and is
                        // URL-decoded. Because it is cut from jumpUrl, it is already lowercase;
                        // for example, goto=%2fcart%2fx becomes /cart/x. Without either key, jUrl
                        // keeps the value the caller passed, which is null when called from
                        // jumpAction.
                        if (jumpUrl.contains("goto=")) {
                            int start = jumpUrl.indexOf("goto=") + "goto=".length();
                            jUrl = jumpUrl.substring(start);
                            jUrl = URLDecoder.decode(jUrl, "UTF-8");
                        } else if (jumpUrl.contains("gotourl=")) {
                            int s = jumpUrl.indexOf("gotourl=") + "gotourl=".length();
                            jUrl = jumpUrl.substring(s);
                            jUrl = URLDecoder.decode(jUrl, "UTF-8");
                        }
                        Intent intent = new Intent("com.dortavel.LoginActivity");
                        if (!StringUtils.isEmpty(url)) {
                            intent.putExtra("url", jUrl);
                        }
                        ActivityUtils.jump(activity, intent);
                        ActivityStack.getActivityStack().pushActivity(activity);
                        result = true;
                        targetUrl = activity.getResources().getString(R.string.myzj_login);

                    } else if (jumpUrl.contains("mp.shop.example/p/") || jumpUrl.contains("mp.beta.shop.example/p/")
                            || jumpUrl.contains("mp.dev.shop.example/p/") || jumpUrl.contains("mp.r.shop.example/p/")) {
                        // For post links, the text after /p/ must contain another slash: /p/123/x
                        // yields post id 123, while /p/123 with nothing after it opens nothing and
                        // leaves result false. A non-numeric id throws NumberFormatException,
                        // which is caught below.
                        String[] arr = jumpUrl.split("/p/");
                        if (arr.length >= 2) {
                            String id = arr[1];
                            int latIndex = id.indexOf("/");
                            if (latIndex >= 0) {
                                int post_id = Integer.parseInt(id.substring(0, latIndex));
                                Intent intent = new Intent(mContext, PostDetailsActivity.class);
                                intent.putExtra("post_id", post_id);
                                ActivityUtils.jump(activity, intent);
                                ActivityStack.getActivityStack().pushActivity(activity);
                                result = true;
                            }
                        }
                    } else if (jumpUrl.equals("myzj://login?regtype=mobile".toLowerCase()) || jumpUrl.contains("/Register.html".toLowerCase())) {// 注册URL
                        Intent intent = new Intent("com.dortavel.RegisterMobileActivity");
                        intent.putExtra("url", jumpUrl);
                        ActivityUtils.jump(activity, intent);
                        ActivityStack.getActivityStack().pushActivity(activity);
                        result = true;
                        targetUrl = activity.getResources().getString(R.string.myzj_register);
                    } else if (jumpUrl.startsWith(onlineServer + "/Goods/".toLowerCase())) {
                        //商品详情URL
                        LogUtils.e("url---->" + url);
                        // For product pages on the site root, PromUtils parses the product id,
                        // promotion id and post id from the original url. The one-pass channel is
                        // recorded in IEventChannel before the detail screen opens.
                        String proId = PromUtils.parserProId(url);
                        String promId = PromUtils.parserGoodsPromId(url);

                        String postId = PromUtils.parserPostId(url);
                        IEventChannel.CHANNEL_ONE_CATEGORY = LogUtil.getInstance(mContext).getOnePass();

                        // Without a product id, nothing opens and result stays false, although the
                        // post-detail logging below can still run.
                        if (proId != null && !"".equals(proId)) {
                            Intent intent = new Intent("com.dortavel.ProductDetailsActivity");
                            intent.putExtra("product_id", proId);
                            intent.putExtra("promId", promId);
                            intent.putExtra("postId", postId);
                            intent.putExtra("comFromRec", mContext.getString(R.string.PromListActivity));
                            // 告诉详情页进详情时的二级渠道
                            intent.putExtra("twoChannel", LogUtil.getInstance(mContext).getTwoPass());
                            ActivityUtils.jump(activity, intent);
                            result = true;
                            targetUrl = activity.getResources().getString(R.string.myzj_goods);
                            // When index is 111 and the context is a PromListActivity, that page
                            // is closed after the detail screen starts.
                            if (index == 111 && mContext instanceof PromListActivity) {
                                ((PromListActivity) mContext).finish();
                            }
                        }

                        // PostDetailsActivity.IsPostDetails is consumed here. When it is set, the
                        // click is logged once with code 118 and PostProductTwoPass, and the flag
                        // is cleared so later jumps do not repeat the log. targetUrl is still null
                        // if no product id was found.
                        if (PostDetailsActivity.IsPostDetails) {
                            PostDetailsActivity.IsPostDetails = false;

                            long endTime = System.currentTimeMillis() / 1000;

                            LogUtil.getInstance(mContext).clickEvent(String.valueOf(endTime), "", currentUrl,
                                    targetUrl, null, null, String.valueOf(endTime),
                                    "2", "118", proId,
                                    LogUtil.getInstance(mContext).getOnePass(), PostDetailsActivity.PostProductTwoPass, null, null, null);
                        }
                    } else if (jumpUrl.startsWith(onlineServer + "/Search".toLowerCase())) {
                        // Search pages copy every query pair of the original url into
                        // ProductsActivity extras through getIntent.
                        Intent intent = getIntent(url);
                        ActivityUtils.jump(activity, intent);
                        result = true;
                        targetUrl = activity.getResources().getString(R.string.myzj_search);
                    } else if (jumpUrl.startsWith(onlineServer + "/Category".toLowerCase())) {
                        Intent intent = new Intent("com.dortavel.ProductsActivity");
                        // Category pages reuse PromUtils.parserProId to pull the category id out
                        // of the original url.
                        String cateId = PromUtils.parserProId(url);
                        intent.putExtra("category_id", cateId);
                        ActivityUtils.jump(activity, intent);
                        result = true;
                        targetUrl = activity.getResources().getString(R.string.myzj_search);
                    } else if (jumpUrl.startsWith(onlineServer + "/T/SpecialInfo".toLowerCase())) {
                        Intent intent = new Intent("com.dortavel.SpecialSaleActivity");
                        // Special-sale pages take the last path segment, with any query, fragment,
                        // trailing slashes or extension removed. So .../T/SpecialInfo/45.html?a=1
                        // gives 45, and .../T/SpecialInfo/45/ also gives 45.
                        String cateid = url.split("[?#]")[0].replaceAll("/+$", "");
                        cateid = cateid.substring(cateid.lastIndexOf("/") + 1);
                        if (cateid.contains(".html")) {
                            cateid = cateid.substring(0, cateid.lastIndexOf("."));
                        }
                        // A segment that is not a number makes parseInt throw. The catch below
                        // handles it, so nothing opens.
                        intent.putExtra("catergoryId", Integer.parseInt(cateid));
                        ActivityUtils.jump(mContext, intent);
                        result = true;
                        targetUrl = activity.getResources().getString(R.string.myzj_flash_category);
                    } else if (jumpUrl.startsWith(onlineServer + "/T/Goods".toLowerCase())) {
                        // Flash-sale product pages read productId, productSku, specialId and
                        // postId from the original url by name.
                        String productid = PromUtils.getValueByKey(url, "productId");
                        String productskuid = PromUtils.getValueByKey(url, "productSku");
                        String flashId = PromUtils.getValueByKey(url, "specialId");
                        String postId = PromUtils.getValueByKey(url, "postId");
                        Intent intent = new Intent("com.dortavel.SpecialSaleProductInfoActivity");
                        // Missing or empty ids become -1. A non-numeric value throws, and nothing
                        // opens.
                        intent.putExtra("ProductSkuId", productskuid != null && !"".equals(productskuid) ? Integer.parseInt(productskuid) : -1);
                        intent.putExtra("ProductId", productid != null && !"".equals(productid) ? Integer.parseInt(productid) : -1);
                        intent.putExtra("FlashId", flashId != null && !"".equals(flashId) ? Integer.parseInt(flashId) : -1);
                        intent.putExtra("comFromRec", mContext.getString(R.string.PromListActivity));
                        // 告诉详情页进详情时的二级渠道
                        intent.putExtra("twoChannel", LogUtil.getInstance(mContext).getTwoPass());
                        intent.putExtra("oneChannel", LogUtil.getInstance(mContext).getOnePass());
                        intent.putExtra("postId", postId);
                        ActivityUtils.jump(mContext, intent);
                        result = true;
                        targetUrl = activity.getResources().getString(R.string.myzj_flash_goods);
                        // This is the same one-time post-detail logging as in the product branch,
                        // here with code 119 and the flash product id.
                        if (PostDetailsActivity.IsPostDetails) {
                            PostDetailsActivity.IsPostDetails = false;

                            long endTime = System.currentTimeMillis() / 1000;

                            LogUtil.getInstance(mContext).clickEvent(String.valueOf(endTime), "", currentUrl,
                                    targetUrl, null, null, String.valueOf(endTime),
                                    "2", "119", productid,
                                    LogUtil.getInstance(mContext).getOnePass(), PostDetailsActivity.PostProductTwoPass, null, null, null);
                        }

                    } else if (jumpUrl.startsWith(onlineServer + "/T/SpecialProductInfo".toLowerCase())) {
                        // For flash brand pages that contain both ? and &, FlashId is the text
                        // between the last slash and the last ?, and productId and productSkuId
                        // come from the query, all passed as strings. So
                        // .../T/SpecialProductInfo/88?productId=1&productSkuId=2 gives 88, 1 and
                        // 2. Otherwise everything after the last slash is used, so .../88?x=1
                        // gives 88?x=1.
                        Intent intent = new Intent("com.dortavel.SpecialSaleProductListActivity");
                        if (url.contains("?") && url.contains("&")) {
                            String flashId = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("?"));
                            intent.putExtra("FlashId", flashId);
                            uri = getUri(url);
                            if (uri != null) {
                                String productId = uri.getQueryParameter("productId");
                                String productSkuId = uri.getQueryParameter("productSkuId");
                                intent.putExtra("ProductId", productId);
                                intent.putExtra("productSkuId", productSkuId);
                            }
                        } else {
                            String flashId = url.substring(url.lastIndexOf("/") + 1);
                            intent.putExtra("FlashId", flashId);
                        }
                        ActivityUtils.jump(mContext, intent);
                        result = true;
                        targetUrl = activity.getResources().getString(R.string.myzj_flash_brand);
                    } else if (jumpUrl.startsWith("myzj://openurl")) {
                        // For app links, the Uri is parsed here only when the caller passed none.
                        // In that case a PromListActivity caller is pushed onto the stack and the
                        // link counts as handled. Calls from jumpAction always supply a Uri, so
                        // result stays false on this path.
                        if (uri == null) {
                            uri = getUri(jumpUrl);
                            if (activity instanceof PromListActivity) {
                                ActivityStack.getActivityStack().pushActivity(activity);
                                result = true;
                            }
                        }
                        if (uri != null) {
                            // url and imgurl are URL-decoded before being handed to the web page
                            // screen, and empty values are left out. When the Uri was parsed here,
                            // they come from the lowercased link.
                            String jumpurl = uri.getQueryParameter("url");
                            String imgurl = uri.getQueryParameter("imgurl");
                            Intent intent = new Intent("com.dortavel.PromListActivity");
                            if (jumpurl != null && !"".equals(jumpurl)) {
                                intent.putExtra("url", URLDecoder.decode(jumpurl, "UTF-8"));
                            }
                            if (imgurl != null && !"".equals(imgurl)) {
                                intent.putExtra("iconUrl", URLDecoder.decode(imgurl, "UTF-8"));
                            }
                            ActivityUtils.jump(activity, intent);
                        }
                    } else if (jumpUrl.startsWith("myzj://share")) {
                        // Works like openurl, and also sets a share flag for the web page screen.
                        if (uri == null) {
                            uri = getUri(jumpUrl);
                            if (activity instanceof PromListActivity) {
                                ActivityStack.getActivityStack().pushActivity(activity);
                                result = true;
                            }
                        }
                        if (uri != null) {
                            String jumpurl = uri.getQueryParameter("url");
                            String imgurl = uri.getQueryParameter("imgurl");
                            Intent intent = new Intent("com.dortavel.PromListActivity");
                            if (jumpurl != null && !"".equals(jumpurl)) {
                                intent.putExtra("url", URLDecoder.decode(jumpurl, "UTF-8"));
                            }
                            if (imgurl != null && !"".equals(imgurl)) {
                                intent.putExtra("iconUrl", URLDecoder.decode(imgurl, "UTF-8"));
                            }
                            intent.putExtra("share", true);
                            ActivityUtils.jump(activity, intent);
                        }
                    } else if (jumpUrl.startsWith("myzj://sweep")) {
                        // Simple app links like this one need no Uri. The push happens only when
                        // none was passed and the caller is a PromListActivity, and the fixed
                        // screen opens either way.
                        if (uri == null && activity instanceof PromListActivity) {
                            ActivityStack.getActivityStack().pushActivity(activity);
                            result = true;
                        }
                        // Passes checkNeed false, so the scan screen opens without a login check.
                        jump(activity, "com.lib.dortavel.scan.CaptureActivity", false);
                    } else if (jumpUrl.startsWith("myzj://motherbaby")) {
                        if (uri == null && activity instanceof PromListActivity) {
                            ActivityStack.getActivityStack().pushActivity(activity);
                            result = true;
                        }
                        jump(activity, "com.dortavel.MotherBabyNeedActivity", false);
                        targetUrl = activity.getResources().getString(R.string.myzj_motherbaby);
                    } else if (jumpUrl.startsWith("myzj://history")) {
                        if (uri == null && activity instanceof PromListActivity) {
                            ActivityStack.getActivityStack().pushActivity(activity);
                            result = true;
                        }
                        jump(activity, "com.dortavel.BrowseActivity", false);
                        targetUrl = activity.getResources().getString(R.string.myzj_history);
                    } else if (jumpUrl.startsWith("myzj://favorite")) {
                        if (uri == null && activity instanceof PromListActivity) {
                            ActivityStack.getActivityStack().pushActivity(activity);
                            result = true;
                        }
                        // Passes checkNeed true, so logged-out users reach the login screen. The
                        // activity must be a MainActivity for the cast inside jump to succeed.
                        jump(activity, "com.dortavel.FavoriteActivity", true);
                        targetUrl = activity.getResources().getString(R.string.myzj_favorite);
                    } else if (jumpUrl.startsWith("myzj://comment")) {
                        if (uri == null && activity instanceof PromListActivity) {
                            ActivityStack.getActivityStack().pushActivity(activity);
                            result = true;
                        }
                        jump(activity, "com.dortavel.CommentEnableOrderListActivity", true);
                        targetUrl = activity.getResources().getString(R.string.myzj_comment);
                    } else if (jumpUrl.startsWith("myzj://orderflow")) {
                        if (uri == null && activity instanceof PromListActivity) {
                            ActivityStack.getActivityStack().pushActivity(activity);
                            result = true;
                        }
                        jump(activity, "com.dortavel.OrderFlowListActivity", true);
                    } else if (jumpUrl.startsWith("myzj://babycoin")) {
                        if (uri == null && activity instanceof PromListActivity) {
                            ActivityStack.getActivityStack().pushActivity(activity);
                            result = true;
                        }
                        Intent intent = new Intent("com.dortavel.BabycoinActivity");
                        ActivityUtils.jump(activity, intent);
                    } else if (jumpUrl.startsWith("myzj://category_list")) {
                        if (uri == null && activity instanceof PromListActivity) {
                            ActivityStack.getActivityStack().pushActivity(activity);
                            result = true;
                        }
                        // The category list opens as a MainHomeActivity page. The static
                        // PageSelect is set to 1 before the start, just as other links set 0, 2,
                        // 3, 4, 6 or 7.
                        Intent it = new Intent(mContext, MainHomeActivity.class);
                        MainHomeActivity.PageSelect = 1;
                        activity.startActivity(it);
                    } else if (jumpUrl.startsWith("myzj://category")) {
                        if (uri == null && activity instanceof PromListActivity) {
                            ActivityStack.getActivityStack().pushActivity(activity);
                            result = true;
                        }
                        String cateid = jumpUrl.substring(jumpUrl.lastIndexOf("/") + 1);
                        Intent intent = new Intent("com.dortavel.ProductsActivity");
                        intent.putExtra("category_id", "" + cateid);
                        ActivityUtils.jump(activity, intent);
                    } else if (jumpUrl.startsWith("myzj://search_entrance")) {
                        if (uri == null) {
                            uri = getUri(jumpUrl);
                            if (activity instanceof PromListActivity) {
                                ActivityStack.getActivityStack().pushActivity(activity);
                                result = true;
                            }
                        }
                        Intent intent = new Intent(mContext, SearchActivity.class);
                        ActivityUtils.jump(activity, intent);
                        // result is set to true here for every caller, not only for a
                        // PromListActivity caller.
                        result = true;
                    } else if (jumpUrl.startsWith("myzj://search")) {
                        if (uri == null) {
                            uri = getUri(jumpUrl);
                            if (activity instanceof PromListActivity) {
                                ActivityStack.getActivityStack().pushActivity(activity);
                                result = true;
                            }
                        }
                        // All search filters are passed on as read, and any of them may be null.
                        // Only keyword is URL-decoded, and only when it is non-empty. When the Uri
                        // was parsed here from the lowercased link, the keyword's letters arrive
                        // lowercase.
                        if (uri != null) {
                            String keyword = uri.getQueryParameter("keyword");
                            String brand_id = uri.getQueryParameter("brand_id");
                            String category_id = uri.getQueryParameter("category_id");
                            String prop_ids = uri.getQueryParameter("prop_ids");
                            String coupon_key = uri.getQueryParameter("coupon_key");
                            String prom_id = uri.getQueryParameter("prom_id");
                            String filter_ids = uri.getQueryParameter("filter_ids");
                            Intent intent = new Intent("com.dortavel.ProductsActivity");
                            if (keyword != null && !"".equals(keyword)) {
                                intent.putExtra("keyword", URLDecoder.decode(keyword, "UTF-8"));
                            }
                            intent.putExtra("brand_id", brand_id);
                            intent.putExtra("category_id", category_id);
                            intent.putExtra("prop_ids", prop_ids);
                            intent.putExtra("CouponKey", coupon_key);
                            intent.putExtra("promId", prom_id);
                            intent.putExtra("filter_ids", filter_ids);
                            ActivityUtils.jump(activity, intent);
                            targetUrl = activity.getResources().getString(R.string.myzj_search);
                        }
                    } else if (jumpUrl.startsWith("myzj://orderpay")) {
                        // In the payment-result link, orderid may hold several numbers separated
                        // by commas, and each one becomes a NewOrderBean.
                        LogUtils.e("jumpUrl---->" + url);
                        if (uri == null) {
                            uri = getUri(jumpUrl);
                        }

                        if (uri != null) {
                            String oriderId = uri.getQueryParameter("orderid");
                            String goBackUrl = uri.getQueryParameter("gobackurl");
                            String goBackTitle = uri.getQueryParameter("gobacktitle");
                            LogUtils.e("orderID---->" + oriderId);
                            LogUtils.e("goBackUrl---->" + goBackUrl);
                            LogUtils.e("goBackTitle---->" + goBackTitle);
                            goBackUrl = goBackUrl != null ? URLDecoder.decode(goBackUrl, "utf-8") : null;
                            Intent intent = new Intent(mContext, SubmitResultActivity.class);
                            // orderid=A1,B2 gives two beans with OrderNo A1 and B2, or a1 and b2
                            // when the Uri was parsed here from jumpUrl. A missing orderid opens
                            // nothing.
                            String[] arrId = oriderId != null ? oriderId.split(",") : null;
                            if (arrId != null && arrId.length > 0) {
                                ArrayList<NewOrderBean> list = new ArrayList<NewOrderBean>();
                                for (int i = 0; i < arrId.length; i++) {
                                    NewOrderBean newBean = new NewOrderBean();
                                    newBean.OrderNo = arrId[i];
                                    list.add(newBean);
                                }
                                intent.putExtra("orderBeans", list);
                                intent.putExtra("comFrom", false);
                                intent.putExtra("gobackurl", goBackUrl);
                                intent.putExtra("gobacktitle", goBackTitle);
                                ActivityUtils.jump(activity, intent);
                                result = true;
                                // The calling activity is finished right after the result screen
                                // starts, so it is no longer on the back stack.
                                activity.finish();
                            }
                        } else {
                            LogUtils.e("false---flase----flase----flase");
                            // Returning here bypasses the SplashActivity check at the end.
                            return false;
                        }
                    } else if (jumpUrl.startsWith("myzj://goods")) {// 商品
                        if (uri == null) {
                            uri = getUri(jumpUrl);
                            if (activity instanceof PromListActivity) {
                                ActivityStack.getActivityStack().pushActivity(activity);
                                result = true;
                            }
                        }
                        if (uri != null) {
                            IEventChannel.CHANNEL_ONE_CATEGORY = LogUtil.getInstance(mContext).getOnePass();
                            String productUrl = jumpUrl.substring(jumpUrl.lastIndexOf("/") + 1);

                            String productid = productUrl;
                            if (productUrl.indexOf("?") >= 0) {
                                productid = productUrl.substring(0, productUrl.indexOf("?"));
                            }
                            String promId = uri.getQueryParameter("promid");
                            Intent intent = new Intent("com.dortavel.ProductDetailsActivity");
                            intent.putExtra("product_id", "" + productid);
                            intent.putExtra("promId", promId);
                            intent.putExtra("comFromRec", mContext.getString(R.string.SplashActivity));
                            // 告诉详情页进详情时的二级渠道
                            intent.putExtra("twoChannel", LogUtil.getInstance(mContext).getTwoPass());
                            ActivityUtils.jump(activity, intent);
                            targetUrl = activity.getResources().getString(R.string.myzj_goods);
                        }
                    } else if (jumpUrl.startsWith("myzj://orderconfirm")) {// 结算
                        if (uri == null) {
                            uri = getUri(jumpUrl);
                            if (activity instanceof PromListActivity) {
                                ActivityStack.getActivityStack().pushActivity(activity);
                                result = true;
                            }
                        }
                        if (uri != null) {
                            // For the checkout link, only the type parameter is passed on to the
                            // settlement screen.
                            String type = uri.getQueryParameter("type");
                            Intent intent = new Intent("com.dortavel.SettlementActivity");
                            intent.putExtra("type", type);
                            ActivityUtils.jump(activity, intent);
                            targetUrl = activity.getResources().getString(R.string.myzj_cart);
                        }
                    } else if (jumpUrl.startsWith("myzj://sales")) {// 特卖
                        if (uri == null && activity instanceof PromListActivity) {
                            ActivityStack.getActivityStack().pushActivity(activity);
                            result = true;
                        }
                        // When MainHomeActivity.isBottomClick is set, the sales page opens inside
                        // MainHomeActivity with PageSelect 7. Otherwise the standalone sale screen
                        // opens with comeFromFlag set.
                        if (MainHomeActivity.isBottomClick) {
                            Intent it = new Intent(mContext, MainHomeActivity.class);
                            MainHomeActivity.PageSelect = 7;
                            activity.startActivity(it);
                        } else {
                            Intent intent = new Intent("com.dortavel.SaleActivity");
                            intent.putExtra("comeFromFlag", true);
                            ActivityUtils.jump(activity, intent);
                        }
                    } else if (jumpUrl.startsWith("myzj://pay_callback")) {
                        if (uri == null) {
                            uri = getUri(jumpUrl);
                            if (activity instanceof PromListActivity) {
                                ActivityStack.getActivityStack().pushActivity(activity);
                                result = true;
                            }
                        }
                        if (uri != null) {
                            // pay_tid is forwarded to the payment success screen as orderCodes.
                            String pay_id = uri.getQueryParameter("pay_id");
                            String pay_tid = uri.getQueryParameter("pay_tid");
                            Intent intent = new Intent();
                            intent.setClass(mContext, PaySuccessActivity.class);
                            intent.putExtra("orderCodes", pay_tid);
                            ActivityUtils.jump(activity, intent);
                        }
                    } else if (jumpUrl.startsWith("myzj://flash_category")) {// 品牌特卖分类入口
                        if (uri == null) {
                            uri = getUri(jumpUrl);
                            if (activity instanceof PromListActivity) {
                                ActivityStack.getActivityStack().pushActivity(activity);
                                result = true;
                            }
                        }
                        if (uri != null) {
                            // catergoryid must be numeric. parseInt throws NumberFormatException
                            // for both a missing and a non-numeric value, and the catch below
                            // stops the jump. The optional title is decoded before use.
                            String categoryid = uri.getQueryParameter("catergoryid");
                            String title = uri.getQueryParameter("title");
                            Intent intent = new Intent("com.dortavel.SpecialSaleActivity");
                            if (title != null && !"".equals(title)) {
                                intent.putExtra("name", URLDecoder.decode(title, "UTF-8"));
                            }
                            intent.putExtra("catergoryId", Integer.parseInt(categoryid));
                            ActivityUtils.jump(activity, intent);
                            targetUrl = activity.getResources().getString(R.string.myzj_flash_category);
                        }
                    } else if (jumpUrl.startsWith("myzj://flash_brand")) {
                        if (uri == null) {
                            uri = getUri(jumpUrl);
                            if (activity instanceof PromListActivity) {
                                ActivityStack.getActivityStack().pushActivity(activity);
                                result = true;
                            }
                        }
                        if (jumpUrl.contains("myzj://flash_brand/")) {
                            if (jumpUrl.contains("?")) {
                                String flashid = jumpUrl.substring(jumpUrl.lastIndexOf("/") + 1, jumpUrl.indexOf("?"));
                                String str = jumpUrl.substring(jumpUrl.indexOf("?") + 1);
                                uri = Uri.parse("myzj://flash_brand?flashid=" + flashid + "&" + str.toLowerCase());
                            } else {
                                String flashid = jumpUrl.substring(jumpUrl.lastIndexOf("/") + 1);
                                uri = Uri.parse("myzj://flash_brand?flashid=" + flashid);
                            }
                        }
                        if (uri != null) {
                            String flashId = uri.getQueryParameter("flashid");
                            String productId = uri.getQueryParameter("productid");
                            String productSkuId = uri.getQueryParameter("productskuid");
                            Intent intent = new Intent("com.dortavel.SpecialSaleProductListActivity");
                            intent.putExtra("ProductId", productId);
                            intent.putExtra("ProductSkuId", productSkuId);
                            // An empty, -1 or missing flashid falls back to the text after the
                            // last slash of the lowercased link.
                            if ("".equals(flashId) || "-1".equals(flashId) || flashId == null) {
                                flashId = jumpUrl.substring(jumpUrl.lastIndexOf("/") + 1);
                            }
                            intent.putExtra("FlashId", flashId);
                            ActivityUtils.jump(activity, intent);
                            targetUrl = activity.getResources().getString(R.string.myzj_flash_brand);
                        }
                    } else if (jumpUrl.startsWith("myzj://flash_goods")) {// 单品特卖
                        if (uri == null) {
                            uri = getUri(jumpUrl);
                            if (activity instanceof PromListActivity) {
                                ActivityStack.getActivityStack().pushActivity(activity);
                                result = true;
                            }
                        }
                        if (uri != null) {
                            String productid = uri.getQueryParameter("productid");
                            String flashId = uri.getQueryParameter("flashid");
                            Intent intent = new Intent("com.dortavel.SpecialSaleProductInfoActivity");
                            // Both ids must be numbers. parseInt on a missing or non-numeric value
                            // throws NumberFormatException, and nothing opens.
                            intent.putExtra("ProductId", Integer.parseInt(productid));
                            intent.putExtra("FlashId", Integer.parseInt(flashId));
                            intent.putExtra("comFromRec", mContext.getString(R.string.SplashActivity));
                            ActivityUtils.jump(activity, intent);
                            targetUrl = activity.getResources().getString(R.string.myzj_flash_goods);
                        }
                    } else if (jumpUrl.startsWith("myzj://couponlist")) {
                        if (uri == null && activity instanceof PromListActivity) {
                            ActivityStack.getActivityStack().pushActivity(activity);
                            result = true;
                        }
                        ActivityUtils.jump(mContext, new Intent(mContext, CouponActivity.class));
                    } else if (jumpUrl.startsWith("myzj://allorder")) {
                        if (uri == null && activity instanceof PromListActivity) {
                            ActivityStack.getActivityStack().pushActivity(activity);
                            result = true;
                        }
                        activity.startActivity(new Intent("com.dortavel.OrderTotalActivity"));
                    } else if (jumpUrl.startsWith("myzj://orderlist")) {
                        if (uri == null && activity instanceof PromListActivity) {
                            ActivityStack.getActivityStack().pushActivity(activity);
                            result = true;
                        }
                        // The Uri is parsed from the original url because getQueryParameter
                        // matches names exactly, and clickIndexStr contains capitals that the
                        // lowercased link no longer has.
                        uri = getUri(url);
                        String postionStr = "0";
                        if (uri != null) {
                            postionStr = uri.getQueryParameter("clickIndexStr");
                        }
                        if (postionStr == null) {
                            postionStr = "0";
                        }
                        int postion = 0;
                        // Only the strings 0 to 4 select a position. Anything else, including 5 or
                        // an empty value, selects 0.
                        switch (postionStr) {
                            case "0":
                                postion = 0;
                                break;
                            case "1":
                                postion = 1;
                                break;
                            case "2":
                                postion = 2;
                                break;
                            case "3":
                                postion = 3;
                                break;
                            case "4":
                                postion = 4;
                                break;
                            default:
                                postion = 0;
                                break;
                        }

                        Bundle bundle = new Bundle();
                        bundle.putInt("postion", postion);

                        Intent intent = new Intent(mContext, OrderActivity.class);

                        // The position travels in a Bundle handed to ActivityUtils.jump rather
                        // than as an extra on the intent.
                        ActivityUtils.jump(activity, intent, bundle);
                    } else if (jumpUrl.startsWith("myzj://order_info")) {
                        if (uri == null && activity instanceof PromListActivity) {
                            ActivityStack.getActivityStack().pushActivity(activity);
                            result = true;
                        }
                        // This Uri is also parsed from the original url, so the capitalised
                        // orderCode name still matches.
                        uri = getUri(url);
                        if (uri != null) {
                            String orderCode = uri.getQueryParameter("orderCode");
                            Intent intent = new Intent();
                            intent.putExtra("OrderCode", orderCode);
                            intent.setClass(mContext, OrderDetailActivity.class);
                            activity.startActivity(intent);
                        }
                    } else if (jumpUrl.startsWith("myzj://usercenter/couponlist")) {
                        if (uri == null && activity instanceof PromListActivity) {
                            ActivityStack.getActivityStack().pushActivity(activity);
                            result = true;
                        }
                        // Requires a MainActivity caller, because jump casts the activity for its
                        // login check.
                        jump(activity, "com.dortavel.CouponActivity", true);
                    } else if (jumpUrl.startsWith("myzj://aftermarket")) {
                        if (uri == null && activity instanceof PromListActivity) {
                            ActivityStack.getActivityStack().pushActivity(activity);
                            result = true;
                        }
                        ActivityUtils.jump(mContext, new Intent(mContext, CustomServiceListActivity.class));
                    } else if (jumpUrl.startsWith("myzj://baby_birthday")) {
                        if (uri == null && activity instanceof PromListActivity) {
                            ActivityStack.getActivityStack().pushActivity(activity);
                            result = true;
                        }
                        ActivityUtils.jump(mContext, new Intent(mContext, BabyDateActivity.class));
                    } else if (jumpUrl.startsWith("myzj://usercenter/addresslist")) {
                        if (uri == null && activity instanceof PromListActivity) {
                            ActivityStack.getActivityStack().pushActivity(activity);
                            result = true;
                        }
                        jump(activity, "com.dortavel.AddressListActivity", true);
                    } else if (jumpUrl.startsWith("myzj://set_user_info")) {
                        if (uri == null) {
                            uri = getUri(jumpUrl);
                            if (activity instanceof PromListActivity) {
                                ActivityStack.getActivityStack().pushActivity(activity);
                                result = true;
                            }
                        }
                        Intent it = new Intent(mContext, ModifyUserInfoActivity.class);
                        activity.startActivity(it);
                    } else if (jumpUrl.startsWith("myzj://usercenter/prenatal_inspect_list")) {
                        if (uri == null) {
                            uri = getUri(jumpUrl);
                            if (activity instanceof PromListActivity) {
                                ActivityStack.getActivityStack().pushActivity(activity);
                                result = true;
                            }
                        }
                        // The prenatal list, ID card list and voucher list check login through
                        // MyzjApplication rather than through the caller, so any activity type
                        // works here.
                        if (!MyzjApplication.isLogin(mContext)) {
                            Intent intent = new Intent("com.dortavel.LoginActivity");
                            ActivityUtils.jump(activity, intent);
                            targetUrl = activity.getResources().getString(R.string.myzj_login);
                        } else {
                            Intent it = new Intent(mContext, PregnancyListActivity.class);
                            activity.startActivity(it);
                        }
                    } else if (jumpUrl.startsWith("myzj://usercenter/idcard_list")) {
                        if (uri == null) {
                            uri = getUri(jumpUrl);
                            if (activity instanceof PromListActivity) {
                                ActivityStack.getActivityStack().pushActivity(activity);
                                result = true;
                            }
                        }
                        if (!MyzjApplication.isLogin(mContext)) {
                            Intent intent = new Intent("com.dortavel.LoginActivity");
                            ActivityUtils.jump(activity, intent);
                            targetUrl = activity.getResources().getString(R.string.myzj_login);
                        } else {
                            Intent it = new Intent(mContext, IdCardListActivity.class);
                            activity.startActivity(it);
                        }
                    } else if (jumpUrl.startsWith("myzj://usercenter/service_couponlist")) {
                        if (uri == null) {
                            uri = getUri(jumpUrl);
                            if (activity instanceof PromListActivity) {
                                ActivityStack.getActivityStack().pushActivity(activity);
                                result = true;
                            }
                        }
                        if (!MyzjApplication.isLogin(mContext)) {
                            Intent intent = new Intent("com.dortavel.LoginActivity");
                            ActivityUtils.jump(activity, intent);
                            targetUrl = activity.getResources().getString(R.string.myzj_login);
                        } else {
                            Intent it = new Intent(mContext, VoucherActivity.class);
                            activity.startActivity(it);
                        }
                    } else if (jumpUrl.startsWith("myzj://mlt/createmms")) {
                        //发布
                        if (uri == null) {
                            uri = getUri(jumpUrl);
                            if (activity instanceof PromListActivity) {
                                ActivityStack.getActivityStack().pushActivity(activity);
                                result = true;
                            }
                        }
                        if (uri != null) {
                            String topicid = uri.getQueryParameter("topicid");
                            Intent intent = new Intent("com.dortavel.BbsAlbumsActivity");
                            Bundle extras = new Bundle();
                            // topicid is a comma-separated list of numeric ids, turned into
                            // BbsTopicBean objects. A non-numeric id throws NumberFormatException,
                            // which is caught below.
                            extras.putSerializable("extra:topics", createTopics(topicid));
                            intent.putExtras(extras);
                            ActivityUtils.jump(activity, intent);
                        }
                    } else if (url.contains("myzj://debug_mode")) {
                        Intent intent = new Intent("com.dortavel.DebugActivity");
                        intent.putExtra("barCode", url);
                        ActivityUtils.jump(activity, intent);
                        result = true;
                    } else if (jumpUrl.startsWith("myzj://mlt/index")) {
                        //妈联帮主页
                        if (uri == null) {
                            uri = getUri(jumpUrl);
                            if (activity instanceof PromListActivity) {
                                ActivityStack.getActivityStack().pushActivity(activity);
                                result = true;
                            }
                        }

                        // Makes the same choice as the sales link: PageSelect 6 inside
                        // MainHomeActivity, or the standalone BbsHomeActivity.
                        if (MainHomeActivity.isBottomClick) {
                            Intent it = new Intent(mContext, MainHomeActivity.class);
                            MainHomeActivity.PageSelect = 6;
                            activity.startActivity(it);
                        } else {
                            ActivityUtils.jump(mContext, new Intent(mContext, BbsHomeActivity.class));
                        }
                    } else if (jumpUrl.startsWith("myzj://postIndex")) {
                        if (uri == null) uri = getUri(jumpUrl);
                        Intent it = new Intent(mContext, MainHomeActivity.class);
                        MainHomeActivity.PageSelect = 0;
                        activity.startActivity(it);
                    } else if (jumpUrl.startsWith("myzj://usercenter/settings")) {
                        if (uri == null) uri = getUri(jumpUrl);
                        Intent it = new Intent(mContext, MoreActivity.class);
                        activity.startActivity(it);
                    } else if (jumpUrl.startsWith("myzj://mlt/hot_topic")) {
                        if (uri == null) uri = getUri(jumpUrl);
                        Intent it = new Intent(mContext, BbsTopicListActivity.class);
                        activity.startActivity(it);
                    } else if (jumpUrl.startsWith("myzj://mlt/home")) {
                        if (uri == null) uri = getUri(jumpUrl);
                        Intent it = new Intent(mContext, BbsUserInfoActivity.class);
                        it.putExtra("extra:entry_type", 1);
                        activity.startActivity(it);
                    } else if (jumpUrl.startsWith("myzj://customer_service")) {
                        if (uri == null) {
                            uri = getUri(jumpUrl);
                        }
                        String title = uri.getQueryParameter("title");
                        String id = uri.getQueryParameter("settingid");
                        ChatParamsBody chatparams = StringUtils.getChatParamsBody(false, null, 128);
                        chatparams.startPageTitle = title;
                        chatparams.startPageUrl = jumpUrl.replace("myzj://", "http://");
                        Ntalker.getInstance().startChat(mContext, id, title, null, null, chatparams);

                    } else if (jumpUrl.startsWith("myzj://mlt/focus")) {
                        if (uri == null) uri = getUri(jumpUrl);
                        // When logged in, the community home opens at position 1. When logged out,
                        // the login screen opens instead.
                        if (!MyzjApplication.isLogin(mContext)) {
                            Intent intent = new Intent("com.dortavel.LoginActivity");
                            ActivityUtils.jump(activity, intent);
                            targetUrl = activity.getResources().getString(R.string.myzj_login);
                        } else {
                            Intent sqIntent = new Intent(mContext, BbsHomeActivity.class);
                            sqIntent.putExtra("position", 1);
                            ActivityUtils.jump(mContext, sqIntent);
                        }

                    } else if (jumpUrl.startsWith("myzj://level_interests")) {
                        if (uri == null) uri = getUri(jumpUrl);
                        if (!MyzjApplication.isLogin(mContext)) {
                            Intent intent = new Intent("com.dortavel.LoginActivity");
                            ActivityUtils.jump(activity, intent);
                            targetUrl = activity.getResources().getString(R.string.myzj_login);
                        } else {
                            Intent sqIntent = new Intent(mContext, UserLevelActivity.class);
                            ActivityUtils.jump(mContext, sqIntent);
                        }
                    } else if (jumpUrl.startsWith("myzj://index")) {
                        if (uri == null) {
                            uri = getUri(jumpUrl);
                            if (activity instanceof PromListActivity) {
                                ActivityStack.getActivityStack().pushActivity(activity);
                                result = true;
                            }
                        }

                        // Opens MainHomeActivity with PageSelect 2.
                        Intent intent = new Intent(mContext, MainHomeActivity.class);
                        MainHomeActivity.PageSelect = 2;
                        activity.startActivity(intent);
                    } else if (jumpUrl.startsWith("myzj://postindex")) {
                        // Opens MainHomeActivity with PageSelect 0.
                        if (uri == null) uri = getUri(jumpUrl);
                        Intent it = new Intent(mContext, MainHomeActivity.class);
                        MainHomeActivity.PageSelect = 0;
                        activity.startActivity(it);
                    } else if (jumpUrl.startsWith("myzj://cart")) {
                        if (uri == null) {
                            uri = getUri(jumpUrl);
                            if (uri != null) {
                                String specialtype = uri.getQueryParameter("specialtype");
                                // specialtype=rent logs a click event with code 117 and both
                                // channels. This happens only when the Uri is parsed here.
                                if (!StringUtils.isEmpty(specialtype) && specialtype.equals("rent")) {
                                    long sTime = System.currentTimeMillis() / 1000;

                                    LogUtil.getInstance(mContext).clickEvent(String.valueOf(sTime), "myzj://index", null, null,
                                            null, null, String.valueOf(sTime),
                                            "2", "117", "",
                                            LogUtil.getInstance(mContext).getOnePass(), LogUtil.getInstance(mContext).getTwoPass(), null, null, null);
                                }
                            }
                            if (activity instanceof PromListActivity) {
                                ActivityStack.getActivityStack().pushActivity(activity);
                                result = true;
                            }
                        }
                        if (uri != null) {
                            // From inside MainHomeActivity, the cart page is selected with
                            // PageSelect 3. From anywhere else, the standalone cart screen opens
                            // with flag 1 and isFromTab false.
                            if (activity instanceof MainHomeActivity) {
                                Intent it = new Intent(mContext, MainHomeActivity.class);
                                MainHomeActivity.PageSelect = 3;
                                activity.startActivity(it);
                            } else {
                                String type = uri.getQueryParameter("type");
                                Intent intent = new Intent("com.dortavel.CartActivity");
                                intent.putExtra("flag", "1");
                                intent.putExtra("type", type);
                                intent.putExtra("isFromTab", false);
                                ActivityUtils.jump(activity, intent);
                            }
                            targetUrl = activity.getResources().getString(R.string.myzj_cart);
                        }
                    } else if (jumpUrl.startsWith("myzj://mlt/project")) {
                        if (uri == null) {
                            uri = getUri(jumpUrl);
                            if (activity instanceof PromListActivity) {
                                ActivityStack.getActivityStack().pushActivity(activity);
                                result = true;
                            }
                        }
                        if (uri != null) {
                            // url and projectid come from the link as read, and projectid must be
                            // numeric or the jump stops with NumberFormatException.
                            String jurl = uri.getQueryParameter("url");
                            String projid = uri.getQueryParameter("projectid");
                            Intent intent = new Intent("com.dortavel.BbsProjectDetailActivity");
                            intent.putExtra("jumpUrl", jurl);
                            intent.putExtra("projectId", Integer.parseInt(projid));
                            ActivityUtils.jump(activity, intent);
                        }
                    } else if (jumpUrl.startsWith("myzj://mlt/topic")) {
                        if (uri == null) {
                            uri = getUri(jumpUrl);
                            if (activity instanceof PromListActivity) {
                                ActivityStack.getActivityStack().pushActivity(activity);
                                result = true;
                            }
                        }
                        if (uri != null) {
                            String topicid = uri.getQueryParameter("topicid");
                            Intent intent = new Intent("com.dortavel.BbsTopicsDetailsActivity");
                            Bundle bundle = new Bundle();
                            // topicid must be numeric. It goes into a Bundle together with
                            // extra:comFrom set to 1.
                            bundle.putInt("extra:topicId", Integer.parseInt(topicid));
                            bundle.putInt("extra:comFrom", 1);
                            intent.putExtras(bundle);
                            ActivityUtils.jump(activity, intent);
                        }
                    } else if (jumpUrl.startsWith("myzj://mlt/mms")) {
                        if (uri == null) {
                            uri = getUri(jumpUrl);
                            if (activity instanceof PromListActivity) {
                                ActivityStack.getActivityStack().pushActivity(activity);
                                result = true;
                            }
                        }
                        if (uri != null) {
                            String mShowid = uri.getQueryParameter("mmxid");
                            Intent intent = new Intent("com.dortavel.BbsPicDynamicDetailsActivity");
                            Bundle bundle = new Bundle();
                            // mmxid must be numeric, and it is passed to the detail screen as
                            // extra:showid.
                            bundle.putInt("extra:showid", Integer.parseInt(mShowid));
                            intent.putExtras(bundle);
                            ActivityUtils.jump(activity, intent);
                        }
                    } else if (jumpUrl.startsWith("myzj://usercenter/messagelist")) {
                        if (uri == null) {
                            uri = getUri(jumpUrl);
                            if (activity instanceof PromListActivity) {
                                ActivityStack.getActivityStack().pushActivity(activity);
                                result = true;
                            }
                        }
                        // Opening the message center records channel 41, both in IEventChannel and
                        // through onePassClick with the current time.
                        IEventChannel.CHANNEL_ONE_CATEGORY = "41";
                        LogUtil.getInstance(mContext).onePassClick(mContext, 41, System.currentTimeMillis(), -1);
                        Intent intent = new Intent(mContext, MessageCenterListActivity.class);
                        ActivityUtils.jump(activity, intent);
                    } else if (jumpUrl.indexOf("tel:") == 0) {
                        String tel = jumpUrl;
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(tel));
                        mContext.startActivity(intent);
                        result = true;
                    } else if (jumpUrl.startsWith("myzj://usercenter")) {
                        if (uri == null) uri = getUri(jumpUrl);
                        Intent it = new Intent(mContext, MainHomeActivity.class);
                        MainHomeActivity.PageSelect = 4;
                        activity.startActivity(it);
                    } else if (jumpUrl.startsWith("myzj://similar_goods")) {
                        if (uri == null) {
                            // SkuId contains capitals, so the original url is parsed when no Uri
                            // was passed.
                            uri = getUri(url);
                            if (activity instanceof PromListActivity) {
                                ActivityStack.getActivityStack().pushActivity(activity);
                                result = true;
                            }
                        }
                        if (uri != null) {
                            String skuId = uri.getQueryParameter("SkuId");
                            Intent intent = new Intent("com.dortavel.SimilarActivity");
                            Bundle bundle = new Bundle();
                            bundle.putString("SkuId", skuId);
                            intent.putExtras(bundle);
                            ActivityUtils.jump(activity, intent);
                        }
                    } else if (jumpUrl.startsWith("myzj://join_order")) {
                        if (uri == null) {
                            // CartMark is read the same way, from the original url.
                            uri = getUri(url);
                            if (activity instanceof PromListActivity) {
                                ActivityStack.getActivityStack().pushActivity(activity);
                                result = true;
                            }
                        }
                        if (uri != null) {
                            String cartType = uri.getQueryParameter("CartMark");
                            Intent intent = new Intent("com.dortavel.CollectActivity");
                            Bundle bundle = new Bundle();
                            bundle.putString("CartMark", cartType);
                            intent.putExtras(bundle);
                            ActivityUtils.jump(activity, intent);
                        }
                    } else {
                        //跳到一个webview的html页面
                        Intent intent = new Intent("com.dortavel.PromListActivity");
                        // Any other link opens as a web page, keeping its original case and the
                        // caller's index, and counts as handled.
                        intent.putExtra("url", url);
                        intent.putExtra("index", index);
                        ActivityUtils.jump(mContext, intent);
                        result = true;
                    }
                }
            } catch (UnsupportedEncodingException e) {
                // Decoding and number errors end the routing with a printed stack trace. result
                // keeps whatever value it had before the failure.
                e.printStackTrace();

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // A SplashActivity caller whose link was not handled is finished.
            if (!result && activity instanceof SplashActivity) {
                activity.finish();
            }
        }

        // The value returned is false for an empty url.
        return result;
    }


    // 点击事件的GA
    private void clickGA(String moduleCode, int index, String action, int pageName) {
        // The event name joins m, moduleCode, _fast and index, so moduleCode 2 and index 3 give
        // m2_fast3. pageName is a string resource id, and its text becomes the label.
        String name = "m" + moduleCode + "_fast" + index;
        String type = action;
        String page = mContext.getResources().getString(pageName);
        GAUtils.staticEvent(mContext, name, type, page);
    }

    /**
     * Opens link.xml from the app assets. It returns null when the asset cannot be opened, and the
     * caller owns the stream and must close it.
     */
    @SuppressWarnings("unused")
    private InputStream getAssertXml() {
        AssetManager assetManager = mContext.getAssets();
        InputStream is = null;
        try {
            is = assetManager.open("link.xml");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * Walks an XML stream looking for a url tag whose first attribute is a prefix of url, and a
     * checkNeed tag adds needCheck=true to the intent. Parse and IO errors are printed, and the
     * intent built so far is returned. The stream is not closed here.
     */
    @SuppressWarnings("unused")
    public Intent parserXmlByPull(InputStream inputStream, Context context, String url) {
        Intent intent = new Intent();
        Uri uri = getUri(url);
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setInput(inputStream, "utf-8");
            int eventType = parser.getEventType();
            boolean isReturn = false;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String nodeName = parser.getName();
                // A new map is created for every parser event, so entries put for one item tag are
                // gone by the next event.
                HashMap<String, String> map = new HashMap<String, String>();
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if ("action".equals(nodeName)) {
                            parser.nextText();
                        } else if ("url".equals(nodeName)) {
                            String localUrl = parser.getAttributeValue(0);
                            if (url.startsWith(localUrl)) {
                                isReturn = true;
                            }
                        } else if ("item".equals(nodeName)) {
                            int count = parser.getAttributeCount();
                            for (int i = 0; i < count; i++) {
                                map.put(parser.getAttributeNamespace(i), parser.getAttributeValue(i).equals("url") ? url : parser.getAttributeValue(i));
                            }
                        } else if ("checkNeed".equals(nodeName)) {
                            intent.putExtra("needCheck", true);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if ("link".equals(nodeName)) {
                            map.clear();
                            if (isReturn) {
                                for (Map.Entry<String, String> entry : map.entrySet()) {
                                    intent.putExtra(entry.getKey(), uri.getQueryParameter(entry.getValue()));
                                }
                                return intent;
                            }
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return intent;
    }

    /**
     * Wraps Uri.parse, which does not validate the string.
     */
    private Uri getUri(String url) {
        Uri uri = Uri.parse(url);
        return uri;
    }

    /**
     * Splits topicid on commas into topic beans, keeping their order: 3,7 gives beans with TopicId
     * 3 and 7. Spaces or empty pieces make parseInt throw NumberFormatException.
     */
    private ArrayList<BbsTopicBean> createTopics(String topicid) {
        ArrayList<BbsTopicBean> topics = new ArrayList<>();
        String[] str = topicid.split(",");
        for (int i = 0; i < str.length; i++) {
            BbsTopicBean bean = new BbsTopicBean();
            bean.TopicId = Integer.parseInt(str[i]);
            topics.add(bean);
        }
        return topics;
    }


}
