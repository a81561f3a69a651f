/*
 * Shows a popup anchored to the bottom of the screen where the user picks a color, a spec and a
 * quantity for a product, then confirms or closes through Callback. The constructor runs init,
 * which inflates the layout, wires the views in initViews and calls buildData. buildData splits
 * the caller's combination list into a distinct color list and a distinct spec list and greys out
 * options that have no matching combination. When both a color and a spec are chosen,
 * requestNetworkData looks up the product id for that pair and asks the server for its details.
 * The reply arrives in mHander, which refreshes price, stock and lists and then reports the choice
 * through refreshData, the same method the buy button uses. colorList, specsList, color_id,
 * spec_id, stock and product_id are shared by the click handlers, the adapters and the handler,
 * and showPopupWindow must be called to display the popup.
 */
package com.dortavel.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.CommonPhotoActivity;
import com.dortavel.R;
import com.dortavel.bean.ProductDetailBean;
import com.dortavel.bean.ProductSpecBean;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.parser.ProductParser;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.NumberUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.view.GiftPopupLinearLayout;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GiftPopup implements View.OnClickListener {

    /**
     * Request code passed to NetWorkUtils with mHander; handleMessage reacts only to messages
     * whose what equals this value.
     */
    private static final int GETPRODUCT_ID = 1001;// 加载商品信息数据
    private PopupWindow mPopup;
    private LayoutInflater mInflater;
    private RelativeLayout layout_pop_main;
    private ImageView product_image;
    private TextView choose_flag;
    private TextView mTxtColor;
    private TextView mTxtSpec;
    private TextView mTxtProductCondition;
    private GiftPopupLinearLayout containerLayout;//content view
    private Callback mCallback;
    /**
     * Holds one entry per distinct ColorId, built by buildData; click handlers toggle selection by
     * swapping in new beans rather than editing the old ones.
     */
    private ArrayList<ProductSpecBean> colorList = new ArrayList<ProductSpecBean>();
    /**
     * Holds one entry per distinct SpecId, built and updated the same way as colorList.
     */
    private ArrayList<ProductSpecBean> specsList = new ArrayList<ProductSpecBean>();
    /**
     * Holds every color/spec combination, taken from the caller as the same list object; the
     * handler clears and refills this list, so the caller's list changes too.
     */
    private ArrayList<ProductSpecBean> specList;
    private Context mContext;
    private TextView titleView;// 商品的标题
    private TextView priceview; // 商品的价格
    private GridView colorView; // 商品的颜色列表
    private GridView specView; // 商品的规格列表
    private NumberUtil numberUtil;// 加减号的动画
    private int product_id = 0; // 商品的标识
    private TextView choosecolorview; // 选中的颜色
    private TextView choosespecview; // 选中的规格
    private String color_text = ""; // 选中颜色的文字
    private String spec_text = ""; // 选中规格的文字
    /**
     * Zero means no color chosen; color clicks set it, and so does ColorAdapter.getView each time
     * it draws a chosen item.
     */
    private int color_id = 0; // 选中商品的颜色标识
    /**
     * Zero means no spec chosen; spec clicks set it, and so does SpecAdapter.getView when it draws
     * a chosen item.
     */
    private int spec_id = 0; // 选中的商品规格标志
    /**
     * Drives isCanBuy. It is set from the constructor, from a tapped color entry, from a loaded
     * product, or forced to 0 when the server reports the product as not found.
     */
    private long stock = 0; // 商品库存量
    private long productNum = 1; // 商品数量
    private EditText quantityEditText;
    /**
     * Screen position and size of the quantity field and the plus button, captured on the first
     * layout pass and used to hit-test touches in the container.
     */
    private int editLeft;
    private int editTop;
    private int editWidth;
    private int editHeight;
    private int addLeft;
    private int addTop;
    private int addWidth;
    private int addHeight;
    /**
     * Makes the positions above get captured only on the first global layout pass.
     */
    private boolean isMesured = false;
    /**
     * Height of the content view, refreshed on every layout pass and used by isAddBtnOnClicked to
     * shift touch y values.
     */
    private int contentHeight;
    private Button addCarButton;
    private ProductDetailBean product;
    private ColorAdapter colorAdpater;
    private SpecAdapter specAdapter;
    private int mPopWidth; //popup width
    private int mPopHeight; //popup height
    /**
     * setCondition and the initial quantity both read this; a value above 1 wins over maxLimit in
     * the condition label.
     */
    private int promBuyLimit;//商品起购量

    private int maxBuyLimit;
    private int maxLimit;

    /**
     * Stays null with the first constructor, and loadIntroductionData then sends no promId
     * parameter.
     */
    private String promId;

    /**
     * Builds the whole popup at once through init. The context must be an Activity because later
     * code casts it for screen size and toasts. The int stock is widened into the long field.
     */
    public GiftPopup(Context context,  ProductDetailBean product, ArrayList<ProductSpecBean> specList, int width, int height, int stock,int promBuyLimit,int maxBuyLimit,int maxLimit, Callback listener) {
        this.mContext = context;
        this.product = product;
        this.specList = specList;
        this.stock = stock;
        this.mCallback = listener;
        this.mPopWidth = width;
        this.mPopHeight = height;
        this.promBuyLimit = promBuyLimit;
        this.maxBuyLimit = maxBuyLimit;
        this.maxLimit = maxLimit;
        mInflater = LayoutInflater.from(mContext);
        init();
    }

    /**
     * Same as the other constructor but also keeps a promotion id that is sent with each product
     * lookup.
     */
    public GiftPopup(Context context, String promId , ProductDetailBean product, ArrayList<ProductSpecBean> specList, int width, int height, int stock,int promBuyLimit,int maxBuyLimit,int maxLimit, Callback listener) {
        this.mContext = context;
        this.promId  = promId;
        this.product = product;
        this.specList = specList;
        this.stock = stock;
        this.mCallback = listener;
        this.mPopWidth = width;
        this.mPopHeight = height;
        this.promBuyLimit = promBuyLimit;
        this.maxBuyLimit = maxBuyLimit;
        this.maxLimit = maxLimit;
        mInflater = LayoutInflater.from(mContext);
        init();
    }

    /**
     * One Toast instance reused for every message shown through DialogUtils.
     */
    private Toast toast;

    /**
     * The order matters: initViews assigns colorView, specView and quantityEditText, and
     * setViewVisibilty and the touch listener read them. So initViews has to run before
     * setViewVisibilty and before any touch arrives.
     */
    public void init() {
        toast = new Toast(mContext);
        View popContent = LayoutInflater.from(mContext).inflate(R.layout.cart_choose_promotion, null); // content view
        FontsManager.changeFonts(popContent);
        mTxtColor = (TextView) popContent.findViewById(R.id.txtColor);
        mTxtSpec = (TextView) popContent.findViewById(R.id.txtSpec);
        mTxtProductCondition = (TextView) popContent.findViewById(R.id.txtProductCondition);
        containerLayout = (GiftPopupLinearLayout) popContent.findViewById(R.id.giftpopup_containerLayout);

        // Width comes from the constructor, but the height wraps the content instead of using
        // mPopHeight.
        mPopup = new PopupWindow(popContent, mPopWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        if(specList != null && specList.size() != 0) {
            popContent.findViewById(R.id.choose_color_spec_linear).setVisibility(View.VISIBLE);
        }else {
            popContent.findViewById(R.id.choose_color_spec_linear).setVisibility(View.GONE);
        }

        // A focusable popup can take key events, so the back-key listener below and the quantity
        // keyboard can work.
        mPopup.setOutsideTouchable(true);
        mPopup.setFocusable(true);

        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.share_enter);

        containerLayout.startAnimation(anim);

        // The content view must be focusable in touch mode for the back key to reach this
        // listener.
        popContent.setFocusable(true);
        popContent.setFocusableInTouchMode(true);
        popContent.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On back, the popup dismisses and onClose fires. Returning false leaves the event
                // unconsumed, so default handling still runs.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mPopup != null) {
                        mPopup.dismiss();
                    }
                    if (mCallback != null) {
                        mCallback.onClose(product);
                    }
                }
                return false;
            }
        });

        // On each ACTION_DOWN, a touch inside the quantity field shows the cursor. Any other touch
        // hides it and, unless it hit the plus button, raises the quantity to NumberUtil's
        // minimum. For example, a typed 0 with a minimum of 2 becomes "2".
        containerLayout.setGiftPopupOnTouchListener(new GiftPopupLinearLayout.GiftPopupOnTouchListener() {

            @Override
            public void onTouch(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    if (isEditCursorVisiable(event)) {
                        quantityEditText.setCursorVisible(true);
                    } else {
                        quantityEditText.setCursorVisible(false);
                        // Skipping the plus button here keeps the clamp from competing with the
                        // increment that NumberUtil handles for that button.
                        if (!isAddBtnOnClicked(event)) {
                            int numcar = (int) numberUtil.getBuyNumber();
                            if (numcar < numberUtil.getMinShopcount()) {
                                numcar = (int) numberUtil.getMinShopcount();
                                numberUtil.setValue(String.valueOf(numcar));
                            }
                        }
                    }
                }
            }
        });

        // The label updates below depend on views that initViews binds.
        initViews(popContent);

        setViewVisibilty();

        setCondition();
    }

    /**
     * 设置起购量或限量
     */
    private void setCondition() {
        // With promBuyLimit 3 and maxLimit 5 only the minimum-purchase label shows. With
        // promBuyLimit at most 1 and maxLimit 0 the label keeps its layout text.
        if(promBuyLimit > 1)
            mTxtProductCondition.setText(String.format("(%d件起售)", promBuyLimit));
        else if(maxLimit > 0)
            mTxtProductCondition.setText(String.format("(限购%d件)", maxLimit));
    }

    private void setViewVisibilty() {
        // With no combinations, the color and spec headers and grids are hidden. init hides their
        // enclosing section the same way.
        if(specList == null || specList.size() == 0) {
            mTxtColor.setVisibility(View.GONE);
            mTxtSpec.setVisibility(View.GONE);

            colorView.setVisibility(View.GONE);
            specView.setVisibility(View.GONE);
        }
    }

    public void show() {
    }

    private boolean isAddBtnOnClicked(MotionEvent event) {
        boolean addFlag = false;
        // Event coordinates are relative to the container, while addTop is a screen position. The
        // second value from Util.getScreenSize minus contentHeight is added to y to bring it into
        // the same frame. For example, 1920 - 800 added to a touch at y 100 gives 1220.
        int x = (int) event.getX();

        int y = (int) event.getY();
        int offset = Util.getScreenSize((Activity) mContext)[1];

        y += offset - contentHeight;

        // Bounds are inclusive on all four edges.
        if (x >= addLeft && x <= addLeft + addWidth && y >= addTop && y <= addTop + addHeight) {
            addFlag = true;
        }
        return addFlag;
    }

    private boolean isEditCursorVisiable(MotionEvent event) {
        boolean flag = false;
        // Unlike isAddBtnOnClicked, the raw event coordinates are compared with the field's screen
        // rectangle without any shift; bounds are inclusive.
        int x = (int) event.getX();
        int y = (int) event.getY();

        if (x >= editLeft && x <= editLeft + editWidth && y >= editTop && y <= editTop + editHeight) {
            flag = true;
        }
        return flag;
    }

    /**
     * Returns null until initViews has run, though the constructor always runs it.
     */
    public NumberUtil getNumberUtil() {
        return numberUtil;
    }

    /**
     * Binds views, fills the header from product, preselects color and spec text from the
     * combination matching product.ID, then sets up the quantity field, NumberUtil, buy button and
     * grid listeners. buildData runs last because it reads the preselected texts from
     * choosecolorview and choosespecview to mark chosen entries.
     */
    public void initViews(final View content) {
        View closeBtn = content.findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The keyboard is hidden before dismissing so it does not stay open over the
                // activity.
                Util.hideSoftKeyBoard(mContext, quantityEditText); //hide the num keyboard
                mPopup.dismiss();
                if (mCallback != null) {
                    mCallback.onClose(product);
                }
            }
        });
        layout_pop_main = (RelativeLayout) content.findViewById(R.id.layout_pop_main);
        product_image = (ImageView) content.findViewById(R.id.product_image);
        titleView = (TextView) content.findViewById(R.id.titleView);
        priceview = (TextView) content.findViewById(R.id.priceview);
        choosecolorview = (TextView) content.findViewById(R.id.choosecolorview);
        choosespecview = (TextView) content.findViewById(R.id.choosespecview);
        choose_flag = (TextView) content.findViewById(R.id.choose_flag);

        final ImageView addButton = (ImageView) content.findViewById(R.id.numberadd);
        ImageView subButton = (ImageView) content.findViewById(R.id.numbersubration);
        colorView = (GridView) content.findViewById(R.id.color_gridView);
        specView = (GridView) content.findViewById(R.id.spec_gridview);
        // Transparent selectors let only the adapters' backgrounds show the chosen and greyed
        // states.
        colorView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        specView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // Taps on the image go to onClick, which opens the photo viewer with the remembered url.
        product_image.setOnClickListener(this);
        if (product != null) {
            titleView.setText(product.Title);

            // A positive PromPrice is shown instead of Price; zero or a negative value falls back
            // to Price.
            if(product.PromPrice > 0.0){
                priceview.setText(Util.getPriceString(Util.getDecimalPoint(product.PromPrice).doubleValue()));
            } else{
                priceview.setText(Util.getPriceString(Util.getDecimalPoint(product.Price).doubleValue()));
            }

            // specList must be non-null here whenever product is non-null. If several combinations
            // share product.ID, the last one's non-empty texts win. A Color or Spec equal to 无 is
            // skipped.
            for (int i = 0; i < specList.size(); i++) {
                ProductSpecBean bean = specList.get(i);
                if (product.ID == bean.ProductId) {
                    if (!StringUtils.isEmpty(bean.Color) && !bean.Color.equals("无")) {
                        color_text = bean.Color;
                        choosecolorview.setText(bean.Color);
                    }
                    if (!StringUtils.isEmpty(bean.Spec) && !bean.Spec.equals("无")) {
                        spec_text = bean.Spec;
                        choosespecview.setText(bean.Spec);
                    }
                }
            }

            // The flag shows only when both a color and a spec text were found above.
            if(!StringUtils.isEmpty(color_text) && !StringUtils.isEmpty(spec_text)){
                choose_flag.setVisibility(View.VISIBLE);
            } else{
                choose_flag.setVisibility(View.GONE);
            }

            // Needs ImgList to have at least one entry. The url is remembered so a tap on the
            // image opens this picture.
            setImgUrl(product.ImgList.get(0).ImgUrl); //save photo url for popup click
            ImageLoader.getInstance().displayImage(product.ImgList.get(0).ImgUrl, product_image, OptionUtils.getImageOptions(R.drawable.default_image_90x90, Util.dp2px(mContext, 0), 1),
                    AnimateFirstDisplayListener.getInstance());
        }

        quantityEditText = (EditText) content.findViewById(R.id.numberlabel);
        // With a positive minimum the quantity starts at it; otherwise the field keeps its layout
        // text.
        if(promBuyLimit > 0) {
            quantityEditText.setText(String.valueOf(promBuyLimit));
        }
        quantityEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Tapping the field clears it so the user types a fresh number.
                quantityEditText.setText("");
                quantityEditText.setCursorVisible(true);
            }
        });
        quantityEditText.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consuming ENTER keeps the key from doing anything in the field; all other keys
                // pass through.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

        // The listener is never removed, so it runs on every layout pass. Positions are taken only
        // on the first pass, while contentHeight follows the latest height.
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (!isMesured) {
                    isMesured = true;
                    int[] location = new int[2];
                    quantityEditText.getLocationOnScreen(location);

                    editLeft = location[0];

                    editTop = location[1];

                    editWidth = quantityEditText.getWidth();
                    editHeight = quantityEditText.getHeight();
                    int[] addLocation = new int[2];
                    addButton.getLocationOnScreen(addLocation);
                    addLeft = addLocation[0];
                    addTop = addLocation[1];
                    addWidth = addButton.getWidth();
                    addHeight = addButton.getHeight();
                }
                contentHeight = content.getHeight();
            }
        });

        // The cursor stays hidden until a touch lands in the field, but focus is requested so key
        // input goes to it.
        quantityEditText.setCursorVisible(false);

        quantityEditText.requestFocus();

        // NumberUtil gets the field, the minus and plus buttons and a disabled/enabled drawable
        // pair for each button. The touch listener and refreshData read quantities through it.
        numberUtil = new NumberUtil(quantityEditText, subButton, addButton, R.drawable.product_summary_sub_btn_disable,
                R.drawable.number_subration, R.drawable.product_summary_add_btn_disable, R.drawable.number_add);

        addCarButton = (Button) content.findViewById(R.id.addproduct_tocar);
        // Initial button look comes from the stock passed to the constructor.
        if (isCanBuy()) {
            addCarButton.setBackgroundResource(R.drawable.bg_orange_50);
        } else {
            addCarButton.setBackgroundResource(R.drawable.bg_btn_no_focus);
        }
        addCarButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Flag 1 makes refreshData dismiss the popup and end the reported list with "1".
                refreshData(1);
            }

        });
        colorView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Image, photo url and stock are taken from the tapped entry before the grey check
                // below, so they change even when the rest of the tap is ignored.
                ProductSpecBean productSpecBean = colorList.get(position);
                setImgUrl(colorList.get(position).Pic);
                stock = productSpecBean.Stock;
                ImageLoader.getInstance().displayImage(colorList.get(position).Pic, product_image, OptionUtils.getImageOptions(R.drawable.default_image_90x90, Util.dp2px(mContext, 0), 1),
                        AnimateFirstDisplayListener.getInstance());
                final ProductSpecBean specTemp = colorList.get(position);
                if (specTemp != null && !specTemp.isGray) {
                    // Every other chosen color is replaced by an unchosen copy, which also clears
                    // its grey flag, so at most one color stays chosen.
                    for (int i = 0; i < colorList.size(); i++) {
                        if (i != position) {
                            ProductSpecBean spec = colorList.get(i);
                            if (spec.isChoose) {
                                ProductSpecBean specBean = new ProductSpecBean(spec.ProductId, spec.ColorId, spec.Color, spec.SpecId, spec.Spec, spec.Stock,
                                        false, false);
                                colorList.remove(spec);
                                colorList.add(i, specBean);
                            }
                        }
                    }
                    // Spec greying is recomputed for this color before the toggle, on both the
                    // select and the deselect path.
                    canclateSpec(specTemp);
                    // If the color was not chosen it becomes chosen and a product lookup is tried.
                    // If it was chosen it is cleared, all specs are ungreyed, and colors are
                    // ungreyed only when no spec is chosen.
                    if (!specTemp.isChoose) {
                        choosecolorview.setText(specTemp.Color);
                        color_id = specTemp.ColorId;
                        color_text = specTemp.Color;
                        ProductSpecBean specBean = new ProductSpecBean(specTemp.ProductId, specTemp.ColorId, specTemp.Color, specTemp.SpecId, specTemp.Spec,
                                specTemp.Stock, true, false);

                        colorList.remove(specTemp);
                        colorList.add(position, specBean);
                        // This only sends a request once spec_id is also non-zero.
                        requestNetworkData();
                    } else {
                        choosecolorview.setText("请选择颜色");
                        color_id = 0;
                        color_text = "";
                        ProductSpecBean specBean = new ProductSpecBean(specTemp.ProductId, specTemp.ColorId, specTemp.Color, specTemp.SpecId, specTemp.Spec,
                                specTemp.Stock, false, false);
                        colorList.remove(specTemp);
                        colorList.add(position, specBean);
                        for (int n = 0; n < specsList.size(); n++) {
                            specsList.get(n).isGray = false;
                        }
                        if (StringUtils.isEmpty(spec_text)) {
                            for (int n = 0; n < colorList.size(); n++) {
                                colorList.get(n).isGray = false;
                            }
                        }
                    }
                    // Both adapters are refreshed because the clicks change both lists.
                    colorAdpater.notifyDataSetChanged();
                    specAdapter.notifyDataSetChanged();
                }

            }
        });
        specView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Mirrors the color handler, except that a spec tap does not change the image, url
                // or stock.
                final ProductSpecBean specTemp = specsList.get(position);
                if (specTemp != null && !specTemp.isGray) {
                    for (int i = 0; i < specsList.size(); i++) {
                        if (i != position) {
                            ProductSpecBean spec = specsList.get(i);
                            if (spec.isChoose) {
                                ProductSpecBean specBean = new ProductSpecBean(spec.ProductId, spec.ColorId, spec.Color, spec.SpecId, spec.Spec, spec.Stock,
                                        false, false);
                                specsList.remove(spec);
                                specsList.add(i, specBean);
                            }
                        }
                    }
                    // Color greying is recomputed for this spec before the toggle.
                    canclateColor(specTemp);
                    if (!specTemp.isChoose) {
                        choosespecview.setText(specTemp.Spec);
                        spec_id = specTemp.SpecId;
                        spec_text = specTemp.Spec;
                        ProductSpecBean specBean = new ProductSpecBean(specTemp.ProductId, specTemp.ColorId, specTemp.Color, specTemp.SpecId, specTemp.Spec,
                                specTemp.Stock, true, false);
                        specsList.remove(specTemp);
                        specsList.add(position, specBean);
                        requestNetworkData();
                    } else {
                        choosespecview.setText("请选择规格");
                        spec_id = 0;
                        spec_text = "";
                        ProductSpecBean specBean = new ProductSpecBean(specTemp.ProductId, specTemp.ColorId, specTemp.Color, specTemp.SpecId, specTemp.Spec,
                                specTemp.Stock, false, false);
                        specsList.remove(specTemp);
                        specsList.add(position, specBean);
                        // On deselect only unchosen colors are ungreyed; a chosen color keeps its
                        // flags.
                        for (int n = 0; n < colorList.size(); n++) {
                            ProductSpecBean bean = colorList.get(n);
                            if (!bean.isChoose) {
                                bean.isGray = false;
                            }
                        }
                    }
                    specAdapter.notifyDataSetChanged();
                    colorAdpater.notifyDataSetChanged();
                }
            }
        });
        // Builds the distinct lists and adapters from the full combination list, using the texts
        // preselected above.
        buildData(specList);
    }

    /**
     * 根据位置获取图片的序号位置
     *
     * @param position
     * @return imgIndex
     */
    private int getImgIndex(int position) {
        // Returns the index of the first image whose ColorId equals that of colorList at position,
        // or 0 when none matches. position must be valid in colorList.
        int imgIndex = 0;
        for (int i = 0; i < product.ImgList.size(); i++) {
            int colorId = colorList.get(position).ColorId;
            if (product.ImgList.get(i).ColorId == colorId) {
                imgIndex = i;
                break;
            }
        }
        return imgIndex;
    }

    private void refreshData(int flag) {
        // Spec is checked before color, and a check is skipped when its list is empty. For
        // example, a product with only colors never asks for a spec.
        if (specsList != null && specsList.size() > 0 && StringUtils.isEmpty(spec_text)) {
            ToastUtil.show(mContext, "请选择商品规格");
        } else if (colorList != null && colorList.size() > 0 && StringUtils.isEmpty(color_text)) {
            ToastUtil.show(mContext, "请选择商品颜色");
        } else {
            if (isCanBuy()) {
                // The list sent to onConfirm holds the resolved product id (0 if none was resolved
                // yet), then "color/spec/quantity", then the quantity, then the flag. For example,
                // id 1234, Red, XL and 2 with flag 1 give ["1234", "Red/XL/2", "2", "1"].
                productNum = numberUtil.getBuyNumber();
                List<String> mChoosed = new ArrayList<String>();
                mChoosed.add(product_id + ""); // 商品的id
                mChoosed.add(color_text + "/" + spec_text + "/" + productNum); // 商品的规格型号或者颜色
                mChoosed.add(productNum + ""); // 商品的购买数量
                if (flag == 1) {
                    mPopup.dismiss();
                    mChoosed.add("1");
                } else {
                    mChoosed.add("0");
                }


                if (mCallback != null) {
                    mCallback.onConfirm(mChoosed, product);

                }
            } else {
                // With no stock the button is shown as disabled and the out-of-stock message
                // appears instead of calling back.
                addCarButton.setBackgroundResource(R.drawable.bg_btn_no_focus);
                DialogUtils.showCustomToastNoImg(mContext, toast, (Activity) mContext, R.id.toast_show_text, mContext.getResources().getString(R.string.stock_is_out));
            }
        }
    }

    private void canclateColor(ProductSpecBean specTemp) {
        // spid has one slot per combination. A slot holds the color name of a combination with the
        // tapped SpecId and Stock above 0, or null otherwise.
        String[] spid = new String[specList.size()];
        boolean flag = true;

        for (int j = 0; j < specList.size(); j++) {
            if (specTemp.SpecId == specList.get(j).SpecId && specList.get(j).Stock > 0) {
                spid[j] = specList.get(j).Color;
            }
        }

        // Each color is greyed unless its name matches a filled slot, keeping its chosen flag. For
        // example, if spec S is stocked only in Red, Blue turns grey. With an empty specList
        // nothing is changed.
        for (int k = 0; k < colorList.size(); k++) {
            if (spid.length > 0) {
                // flag is set to false after each non-matching slot and to true on a match, so its
                // value after the loop reflects only whether some slot matched.
                for (int x = 0; x < spid.length; x++) {
                    if (spid[x] != null && spid[x].equals(colorList.get(k).Color)) {
                        flag = true;
                        break;
                    }
                    flag = false;
                }
                if (!flag) {
                    ProductSpecBean spTmp = colorList.get(k);
                    ProductSpecBean spBean = new ProductSpecBean(spTmp.ProductId, spTmp.ColorId,
                            spTmp.Color, spTmp.SpecId, spTmp.Spec, spTmp.Stock,
                            spTmp.isChoose, true);

                    colorList.remove(k);
                    colorList.add(k, spBean);
                } else {
                    ProductSpecBean spTmp = colorList.get(k);
                    ProductSpecBean spBean = new ProductSpecBean(spTmp.ProductId, spTmp.ColorId,
                            spTmp.Color, spTmp.SpecId, spTmp.Spec, spTmp.Stock,
                            spTmp.isChoose, false);

                    colorList.remove(k);
                    colorList.add(k, spBean);
                }
            }
        }
    }

    private void canclateSpec(ProductSpecBean specTemp) {
        // Same as canclateColor with the roles swapped: slots hold spec names of stocked
        // combinations that share the tapped ColorId, and specs whose name matches no slot are
        // greyed.
        String[] spid = new String[specList.size()];
        boolean flag = true;

        for (int j = 0; j < specList.size(); j++) {
            if (specTemp.ColorId == specList.get(j).ColorId && specList.get(j).Stock > 0) {
                spid[j] = specList.get(j).Spec;
            }
        }

        for (int k = 0; k < specsList.size(); k++) {
            if (spid.length > 0) {
                for (int x = 0; x < spid.length; x++) {
                    if (spid[x] != null && spid[x].equals(specsList.get(k).Spec)) {
                        flag = true;
                        break;
                    }
                    flag = false;
                }
                if (!flag) {
                    ProductSpecBean spTmp = specsList.get(k);
                    ProductSpecBean spBean = new ProductSpecBean(spTmp.ProductId, spTmp.ColorId,
                            spTmp.Color, spTmp.SpecId, spTmp.Spec, spTmp.Stock,
                            spTmp.isChoose, true);

                    specsList.remove(k);
                    specsList.add(k, spBean);
                } else {
                    ProductSpecBean spTmp = specsList.get(k);
                    ProductSpecBean spBean = new ProductSpecBean(spTmp.ProductId, spTmp.ColorId,
                            spTmp.Color, spTmp.SpecId, spTmp.Spec, spTmp.Stock,
                            spTmp.isChoose, false);

                    specsList.remove(k);
                    specsList.add(k, spBean);
                }
            }
        }
    }

    private void requestNetworkData() {
        // Runs only when both a color and a spec are chosen. The last combination matching both
        // ids sets product_id, and with no match product_id keeps its previous value.
        if (color_id != 0 && spec_id != 0) {
            for (int i = 0; i < specList.size(); i++) {
                if (color_id == specList.get(i).ColorId && spec_id == specList.get(i).SpecId) {
                    product_id = specList.get(i).ProductId;
                }
            }
            if (product_id != 0) {
                loadIntroductionData(product_id, promId);
            }
        }
    }

    private void loadIntroductionData(int productId, String promId) {
        // Posts pid and, when present, promId to the ProductInfo service. ProductParser parses the
        // reply, and mHander receives it under GETPRODUCT_ID.
        RequestParams params = new RequestParams();
        if(!TextUtils.isEmpty(promId))
            params.addBodyParameter("promId", promId);
        params.addBodyParameter("pid", "" + productId);
        NetWorkUtils.request(mContext, params, new ProductParser(), mHander, "ProductInfo", GETPRODUCT_ID);
    }

    private void loadIntroductionData(int productId) {
        // Same request as the overload above but never sends promId.
        RequestParams params = new RequestParams();
        params.addBodyParameter("pid", "" + productId);
        NetWorkUtils.request(mContext, params, new ProductParser(), mHander, "ProductInfo", GETPRODUCT_ID);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds GiftPopup, so replies
     * are handled there. A null obj shows a timeout message, and a successful ProductDetailReturn
     * refreshes the popup. Any other reply shows its ErrorMsg, and the not-found message also sets
     * stock to 0 so buying is refused.
     */
    private Handler mHander = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GETPRODUCT_ID: {
                    if (msg.obj != null) {
                        PubBean pubBean = (PubBean) msg.obj;
                        if (pubBean.Success && pubBean.Data instanceof ProductParser.ProductDetailReturn) {
                            ProductParser.ProductDetailReturn tempReturn = (ProductParser.ProductDetailReturn) pubBean.Data;
                            if (tempReturn != null) {
                                // A found product re-enables the button look before
                                // resetProductData settles it from the new stock.
                                addCarButton.setBackgroundResource(R.drawable.bg_orange_50);
                                ProductDetailBean productBean = tempReturn.productBean;
                                resetProductData(productBean);
                                // The combination list is replaced only when it was non-empty, so
                                // a popup opened without combinations never gains any.
                                if (specList.size() > 0) {
                                    specList.clear();
                                    specList.addAll(tempReturn.speclist);
                                    buildData(specList);
                                }
                                // Flag 0 reports the new choice through onConfirm without
                                // dismissing the popup.
                                refreshData(0);

                            } else {
                                if (pubBean.ErrorMsg.equals("商品未找到")) {
                                    addCarButton.setBackgroundResource(R.drawable.bg_btn_no_focus);
                                    stock = 0;
                                }
                                DialogUtils.showCustomToastNoImg(mContext, toast, (Activity) mContext, R.id.toast_show_text, pubBean.ErrorMsg);
                            }
                        } else {
                            if (pubBean.ErrorMsg.equals("商品未找到")) {
                                addCarButton.setBackgroundResource(R.drawable.bg_btn_no_focus);
                                stock = 0;
                            }
                            DialogUtils.showCustomToastNoImg(mContext, toast, (Activity) mContext, R.id.toast_show_text, pubBean.ErrorMsg);
                        }
                        break;

                    } else {
                        DialogUtils.showCustomToastNoImg(mContext, toast, (Activity) mContext, R.id.toast_show_text, "连接超时,请重试!");
                    }

                    break;
                }
                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Replaces product and stock with the loaded values, redraws title, price and first image, and
     * sets the button look from the new stock. A null product leaves everything as it was.
     */
    private void resetProductData(ProductDetailBean product) {
        if (product != null) {
            this.product = product;
            stock = product.Stock;
            titleView.setText(this.product.Title);
            if(product.PromPrice > 0.0){
                priceview.setText(Util.getPriceString(Util.getDecimalPoint(product.PromPrice).doubleValue()));
            } else{
                priceview.setText(Util.getPriceString(Util.getDecimalPoint(product.Price).doubleValue()));
            }
            ImageLoader.getInstance().displayImage(product.ImgList.get(0).ImgUrl, product_image, OptionUtils.getImageOptions(R.drawable.default_image_90x90, Util.dp2px(mContext, 0), 1),
                    AnimateFirstDisplayListener.getInstance());

            if (isCanBuy()) {
                addCarButton.setBackgroundResource(R.drawable.bg_orange_50);
            } else {
                addCarButton.setBackgroundResource(R.drawable.bg_btn_no_focus);
            }
        }
    }

    private boolean isCanBuy() {
        // Stock must be strictly positive; zero or negative refuses the purchase.
        return stock > 0;
    }

    private void buildData(ArrayList<ProductSpecBean> specList) {

        // Both lists are emptied first, so calling this again rebuilds them from scratch.
        if (colorList.size() > 0) {
            colorList.clear();
        }

        if (specsList.size() > 0) {
            specsList.clear();
        }

        if (specList != null && specList.size() > 0) {
            boolean cflag = false;
            boolean sflag = false;

            // Colors are deduplicated by ColorId and specs by SpecId, keeping first-seen order. An
            // entry is added only when it differs from every entry already collected, and
            // addColorList and addSpecsList drop empty or 无 names.
            for (int i = 0; i < specList.size(); i++) {

                if (i != 0) {
                    for (int j = 0; j < colorList.size(); j++) {
                        if (colorList.get(j).ColorId == specList.get(i).ColorId) {
                            cflag = false;
                            break;
                        }
                        cflag = true;
                    }

                    if (cflag) {
                        addColorList(specList.get(i));
                    }
                } else {
                    addColorList(specList.get(i));
                }

                if (i != 0) {
                    for (int j = 0; j < specsList.size(); j++) {
                        if (specsList.get(j).SpecId == specList.get(i).SpecId) {
                            sflag = false;
                            break;
                        }
                        sflag = true;
                    }
                    if (sflag) {
                        addSpecsList(specList.get(i));
                    }

                } else {
                    addSpecsList(specList.get(i));
                }

            }
        }

        int selectColorId = 0;
        // The color whose name equals the text shown in choosecolorview becomes chosen. A prompt
        // text matches nothing and leaves selectColorId at 0.
        for (int i = 0; i < colorList.size(); i++) {
            String colortext = choosecolorview.getText().toString();
            if (colortext != null && !"".equals(colortext) && colortext.equals(colorList.get(i).Color)) {
                ProductSpecBean specBean = colorList.get(i);
                ProductSpecBean spBean = new ProductSpecBean(specBean.ProductId, specBean.ColorId, specBean.Color, specBean.SpecId, specBean.Spec,
                        specBean.Stock, true, false);
                selectColorId = specBean.ColorId;//当前选中的color
                colorList.remove(i);
                colorList.add(i, spBean);
            }
        }
        int selectSpecId = 0;
        // Only combinations of the selected color are scanned. A spec found among them is reset
        // and marked chosen if its name matches the shown spec text; otherwise it ends grey. Stock
        // is not considered here. If no combination has selectColorId, the spec's flags stay as
        // they were.
        for (int k = 0; k < specsList.size(); k++) {
            ProductSpecBean spBean = specsList.get(k);
            for (int j = 0; j < specList.size(); j++) {
                ProductSpecBean allBean = specList.get(j);
                if (allBean.ColorId == selectColorId) {
                    if (allBean.SpecId == spBean.SpecId) {
                        spBean.isChoose = false; //必须全部置空
                        spBean.isGray = false;

                        String spectext = choosespecview.getText().toString();
                        if (spectext != null && !"".equals(spectext) && spectext.equals(spBean.Spec)) {
                            spBean.isChoose = true;
                            selectSpecId = spBean.SpecId;//当前选中的spec
                        }
                        break;
                    }
                    spBean.isGray = true;
                }
            }
        }

        //规格中灰色关联颜色也要置灰
        for(int y=0;y<colorList.size();y++){
            ProductSpecBean colorBean = colorList.get(y);

            // Each unchosen color stays enabled only if some combination pairs it with
            // selectSpecId; otherwise it is greyed.
            if(!colorBean.isChoose){
                for(int i=0;i<specList.size();i++){
                    ProductSpecBean bean = specList.get(i);
                    if(bean.SpecId==selectSpecId && colorBean.ColorId == bean.ColorId){
                        colorBean.isGray = false;
                        break;
                    }
                    colorBean.isGray = true;
                }
            }

        }

        // New adapters are made on every rebuild, and the fields are reassigned because the click
        // handlers notify them.
        colorAdpater = new ColorAdapter();
        colorView.setAdapter(colorAdpater);
        specAdapter = new SpecAdapter();
        specView.setAdapter(specAdapter);

        // With colors but no specs only the spec header is hidden; with no colors the color header
        // is hidden.
        if( colorList != null && colorList.size() != 0) {
            if( specsList == null || specsList.size() == 0)
                mTxtSpec.setVisibility(View.GONE);
        } else {
            mTxtColor.setVisibility(View.GONE);
        }

    }

    private void addColorList(ProductSpecBean productSpecBean) {
        // Copies the combination's fields into a fresh bean, leaving the source untouched and the
        // new bean's flags at their defaults. Spec and SpecId are not copied.
        if (!StringUtils.isEmpty(productSpecBean.Color) && !productSpecBean.Color.equals("无")) {
            ProductSpecBean newBean = new ProductSpecBean();
            newBean.ColorId = productSpecBean.ColorId;
            newBean.Color = productSpecBean.Color;
            newBean.ProductId = productSpecBean.ProductId;
            newBean.Stock = productSpecBean.Stock;
            newBean.ProductSkuId = productSpecBean.ProductSkuId;
            newBean.ProductType = productSpecBean.ProductType;
            newBean.ColorAttrId = productSpecBean.ColorAttrId;
            newBean.SpecAttrId = productSpecBean.SpecAttrId;
            newBean.Price = productSpecBean.Price;
            newBean.MarketPrice = productSpecBean.MarketPrice;
            newBean.Discount = productSpecBean.Discount;
            newBean.Name = productSpecBean.Name;
            newBean.Pic = productSpecBean.Pic;
            newBean.PromId = productSpecBean.PromId;
            colorList.add(newBean);
        }

    }

    private void addSpecsList(ProductSpecBean productSpecBean) {
        // Copies the combination into a fresh bean like addColorList, but keeps SpecId and Spec
        // instead of the color fields.
        if (!StringUtils.isEmpty(productSpecBean.Spec) && !productSpecBean.Spec.equals("无")) {
            ProductSpecBean newBean = new ProductSpecBean();
            newBean.SpecId = productSpecBean.SpecId;
            newBean.Spec = productSpecBean.Spec;
            newBean.ProductId = productSpecBean.ProductId;
            newBean.Stock = productSpecBean.Stock;
            newBean.ProductSkuId = productSpecBean.ProductSkuId;
            newBean.ProductType = productSpecBean.ProductType;
            newBean.ColorAttrId = productSpecBean.ColorAttrId;
            newBean.SpecAttrId = productSpecBean.SpecAttrId;
            newBean.Price = productSpecBean.Price;
            newBean.MarketPrice = productSpecBean.MarketPrice;
            newBean.Discount = productSpecBean.Discount;
            newBean.Name = productSpecBean.Name;
            newBean.Pic = productSpecBean.PromId;
            newBean.PromId = productSpecBean.PromId;
            specsList.add(newBean);
        }
    }

    class ProductColorBean {

    }

    public void dismiss() {
        // Resets the background to white before dismissing, undoing the translucent color set by
        // showPopupWindow.
        if (mPopup != null) {
            layout_pop_main.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            mPopup.dismiss();
        }
    }

    public void showPopupWindow(View parent) {
        if (mPopup != null) {
            // Shows the popup at the bottom of the window that parent belongs to with zero
            // offsets, then puts the translucent color on the main layout.
            mPopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            layout_pop_main.setBackgroundColor(mContext.getResources().getColor(R.color.pop_trant_color));
        }
    }

    /**
     * A grey entry is drawn as disabled even if it is chosen. Drawing a chosen, non-grey entry
     * also copies its ColorId into color_id.
     */
    public class ColorAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return colorList != null ? colorList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return colorList != null ? colorList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View contentView, ViewGroup parent) {
            View view = null;
            ViewHolder holder = null;
            // A recycled row reuses the holder stored in its tag; only a new row is inflated and
            // has its fonts changed.
            if (contentView == null) {
                holder = new ViewHolder();
                view = mInflater.inflate(R.layout.color_item, null);
                FontsManager.changeFonts(view);
                holder.color_title = (TextView) view.findViewById(R.id.color_title_item);
                view.setTag(holder);
            } else {
                view = contentView;
                holder = (ViewHolder) view.getTag();
            }

            ProductSpecBean specBean = colorList.get(position);
            if (specBean != null) {
                if (specBean.isGray) {
                    holder.color_title.setText(colorList.get(position).Color);
                    holder.color_title.setTextColor(mContext.getResources().getColor(R.color.black_999999));
                    holder.color_title.setBackgroundResource(R.drawable.bg_btn_no_focus);
                } else if (specBean.isChoose) {
                    holder.color_title.setText(colorList.get(position).Color);
                    holder.color_title.setTextColor(mContext.getResources().getColor(R.color.white));
                    color_id = specBean.ColorId; // 找到选中的颜色标志
                    holder.color_title.setBackgroundResource(R.drawable.bg_orange_50);
                } else {
                    holder.color_title.setText(colorList.get(position).Color);
                    holder.color_title.setTextColor(mContext.getResources().getColor(R.color.black_666666));
                    holder.color_title.setBackgroundResource(R.drawable.bg_btn_normal);
                }
            } else {
                holder.color_title.setText(colorList.get(position).Color);
                holder.color_title.setTextColor(mContext.getResources().getColor(R.color.black_999999));
                holder.color_title.setBackgroundResource(R.drawable.bg_btn_no_focus);
            }
            return view;
        }

        class ViewHolder {
            TextView color_title;
        }

    }

    /**
     * Works like ColorAdapter; drawing a chosen, non-grey spec copies its SpecId into spec_id.
     */
    private class SpecAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return specsList != null ? specsList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return specsList != null ? specsList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View contentView, ViewGroup parent) {
            View view = null;
            ViewHolder holder = null;
            if (contentView == null) {
                holder = new ViewHolder();
                view = mInflater.inflate(R.layout.spec_item, null);
                FontsManager.changeFonts(view);
                // The spec row layout reuses the color_title_item id for its text.
                holder.spec_title = (TextView) view.findViewById(R.id.color_title_item);
                view.setTag(holder);
            } else {
                view = contentView;
                holder = (ViewHolder) view.getTag();
            }

            ProductSpecBean specBean = specsList.get(position);
            if (specBean != null) {
                if (specBean.isGray) {
                    holder.spec_title.setText(specsList.get(position).Spec);
                    holder.spec_title.setTextColor(mContext.getResources().getColor(R.color.black_999999));
                    holder.spec_title.setBackgroundResource(R.drawable.bg_btn_no_focus);
                } else if (specBean.isChoose) {
                    holder.spec_title.setText(specsList.get(position).Spec);
                    holder.spec_title.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.spec_title.setBackgroundResource(R.drawable.bg_orange_50);
                    spec_id = specBean.SpecId; // 找到了选中商品的规格
                } else {
                    holder.spec_title.setText(specsList.get(position).Spec);
                    holder.spec_title.setTextColor(mContext.getResources().getColor(R.color.black_666666));
                    holder.spec_title.setBackgroundResource(R.drawable.bg_btn_normal);
                }
            } else {
                holder.spec_title.setText(specsList.get(position).Spec);
                holder.spec_title.setTextColor(mContext.getResources().getColor(R.color.black_999999));
                holder.spec_title.setBackgroundResource(R.drawable.bg_btn_no_focus);
            }

            return view;
        }

        class ViewHolder {
            TextView spec_title;
        }
    }

    /**
     * 外部调用更新选择的属性值
     */
    public static interface Callback {
        /**
         * Receives the four-element list built in refreshData, whose last element is "1" when the
         * popup was dismissed and "0" after a product lookup.
         */
        void onConfirm(List<String> chosen, ProductDetailBean product);

        /**
         * Called on the back key and the close button, but not by dismiss().
         */
        void onClose(ProductDetailBean product);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Only the product image id is handled; it opens CommonPhotoActivity with the remembered
        // url under the "url" extra.
        switch (v.getId()){
            case R.id.product_image: //商品图片
                intent = new Intent(mContext, CommonPhotoActivity.class);
                intent.putExtra("url", getImgUrl());
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * Starts empty and is set from the product's first image in initViews and from each tapped
     * color's Pic.
     */
    private String mUrl = "";
    private void setImgUrl(String url){
        mUrl = url;
    }

    public String getImgUrl(){
        return mUrl;
    }
}
