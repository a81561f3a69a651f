/*
 * Builds share text, links and image URLs for products, flash-sale items and brand sessions, and
 * sends them to WeChat (friend chat or moments), Sina Weibo and QQ Zone. Each shareTo entry point
 * first posts the link, tagged with an sp_id key, to a GeneratedLink gateway. When the gateway
 * succeeds, its returned URL replaces slot 1 of the content array, and the pre-gateway URL travels
 * on as spreadUrl. The builders then assemble the platform message and stash context, spreadUrl,
 * spreadKey and the cached share URL in static state. The Weibo and QQ result callbacks read that
 * state to broadcast the outcome and report it through shareComplete, so a share entry must run
 * and set context before those callbacks or getUserId do.
 */
package com.dortavel.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.dortavel.R;
import com.dortavel.ReqBean.PostBabyCoinReq;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.bean.BaseExecuteable;
import com.dortavel.bean.GeneratedLinkResult;
import com.dortavel.bean.PostBabyCoinResult;
import com.dortavel.bean.ProductDetailBean;
import com.dortavel.bean.SaleBandProInfoBean;
import com.dortavel.bean.SaleProductInfoBean;
import com.dortavel.bean.ShareBean;
import com.dortavel.fragment.HomeCityFragment;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.net.image.ImageLoaderUtil;
import com.dortavel.parser.MotherShowParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.MyzjApplication;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboDownloadListener;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 设置分享的工具类
 */
public class ShareUtils {
    /**
     * Shared by every static helper: handler, getUserId, getShareWebContent, shareComplete and
     * saveShareUrl read it. It is set by shareToWeixin, shareWeixin, shareToWeixinFriendcircle,
     * shareToSinaWeibo and shareToTencent, and it stays null until one of them runs.
     */
    private static Context context;
    /**
     * Same values as the status codes 1 (success) and 0 (failure) that sendMessage posts and the
     * handler tests in msg.what.
     */
    public static final int OK = 1;
    public static final int FAIL = 0;
    /**
     * SHARE_WEIXIN_FRIEND (2) is what the WeChat friend path passes to isWeixinReady. That method
     * has no branch for 2, so the call reduces to the client-installed check.
     */
    public static final int SHARE_WEIXIN_CIRCLE = 1;
    public static final int SHARE_WEIXIN_FRIEND = 2;
    /**
     * With OK and FAIL above, these values are not read by the shown methods.
     */
    public static final int SHARE_WEIBO = 3;
    public static final int SHARE_QQ = 4;
    /** 是否是活动专场-- get--bean */
    public static final int ACTIVITY_TYPE = 5;
    /** 是否是商品类型--get the bean */
    public static final int PRODUCT_TYPE = 4;
    /** 分享统计请求码 */
    public static final int SPREADREQUEST = 1121310;
    /** 微信分享到圈子 */
    public static final int WEIXIN_MOMENTS = 6;
    /** 微信分享到朋友 */
    public static final int WEIXIN_FRIENDS = 7;
    /** 微信登陆 */
    public static final int WEIXIN_LOGIN = 8;
    /** 因为新浪分享有两种内容格式，作区分 */
    public static final int SINA_SHARE_BBS = 9;
    /**
     * NORMAL also appends Const.SHARE_URL_PREFIX to the Weibo text; BBS appends only the bare URL.
     */
    public static final int SINA_SHARE_NORMAL = 10;

    /**
     * SHARE_TO_WX_FRIEND (3) is the only type for which isWeixinReady compares the client's
     * supported API level against its threshold; the moments path uses it.
     */
    public static final int SHARE_TO_WX = 2;
    public static final int SHARE_TO_WX_FRIEND = 3;

    /**
     * 微信分享平台标示 1微信朋友圈 2微信好友
     */
    public static int spreadPlatform = 0;
    /**
     * The URL as it was before the gateway replaced it. shareComplete reports it from both result
     * callbacks.
     */
    public static String spreadUrl = "";
    /**
     * md5 key from getKey for the current share, overwritten by each message builder and reported
     * alongside spreadUrl.
     */
    public static String spreadKey = "";
    /** 设置当前用户是分享给圈子，还是微信好友 */
    public static int shareType;
    /**
     * Written only by getShareWebContent; no shown method reads it.
     */
    public static String shareUrl = "";
    /**
     * Reused by getShareBean to parse the optional JSON in slot 3 of a content array.
     */
    public static Gson gs = new Gson();
    /** 判断是否是分享帖子，实体类ShareBean对象 */
    static ShareBean shareBean = null;
    /** 判断分享到qqzone中是否分享成功过一次 true为成功过一次 */
    public static boolean isShareedQQ = false;

    /**
     * 将"yyyy-MM-dd HH:mm:ss"格式的字符串转为Calendar，解析失败时返回当前时间
     * 
     * @param date
     * @return
     */
    public static Calendar ParseStrToCalendar(String date) {
        // The input must match this pattern exactly. A new formatter is made per call, so no
        // formatter state is shared between calls.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Starts at the current time, which is what the method returns when parsing fails, since
        // setTime is then skipped.
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * 获取分享内容 index 0 分享文字, 1链接地址, 2图片地址
     * 
     * @param productBean
     * @return
     */
    public static String[] getShareContent(Context context,
            ProductDetailBean productBean) {
        // Slot 0 holds the share text, slot 1 the link, slot 2 the image URL. Slots that are not
        // filled stay "" rather than null.
        String[] share_content = { "", "", "" };
        // A null bean shows a toast and returns null instead of an array, so callers must
        // null-check before indexing.
        if (productBean != null) {
            String productId = productBean.ID + "";
            String url = "http://m.shop.example/Goods/" + productId
                    + ".html";
            String extra = "";
            if (productBean != null) {
                String title = productBean.Title;
                // Long titles are cut to keep the text short. Example: a 100-character title
                // becomes its first 82 characters plus "...", 85 in all. A title of exactly 85 is
                // left unchanged.
                if (title.length() > 85) {
                    title = title.substring(0, 82) + "...";
                }
                extra = "我在“宝贝乐园——专业的母婴一站式购物网站”发现一个不错的商品："
                        + title
                        + "，点击查看:"
                        + url
                        + "， 下载宝贝乐园APP：http://app.shop.example/download/app.html。@宝贝乐园官网";
            } else {
                extra = "宝贝乐园——专业的母婴一站式购物网站,下载宝贝乐园APP：http://app.shop.example/download/app.html。@宝贝乐园官网";
            }
            share_content[0] = extra;
            share_content[1] = url;
            // Only the first image of the list is shared; an empty or null list leaves slot 2
            // empty and shows a toast.
            if (productBean.ImgList != null && productBean.ImgList.size() > 0) {
                share_content[2] = productBean.ImgList.get(0).ImgUrl;
                LogUtils.e("ImageURL--->" + share_content[2]);
                // With a null listener this only starts loading the image into ImageLoader's
                // caches, ahead of the share that later looks for it.
                ImageLoader.getInstance().loadImage(share_content[2], null);
            } else {
                share_content[2] = "";
                ToastUtil.show(context, "ImageURL--->NULL!!!");
            }
        } else {
            ToastUtil.show(context, "请在商品信息加载完后分享");
            share_content = null;
        }
        return share_content;
    }

    /**
     * 炫对接处理活动时
     * 
     * @param context
     * @param requestBean
     * @return String[]
     */
    public static String[] getShareContent(Context context,
            SaleProductInfoBean requestBean) {
        String[] share_content = { "", "", "" };
        if (requestBean != null) {
            int flashid = requestBean.FlashId;// 专场ID
            int productId = 0;
            productId = requestBean.ProductId;// 活动商品中获得
            // The link carries both the session id and the product id as query parameters, so the
            // later sp_id append must use '&'.
            String url = "http://m.shop.example/t/Goods?specialId="
                    + flashid + "&productId=" + productId;
            String extra = "";
            if (requestBean != null) {
                String title = requestBean.ProductTitle;
                // Same truncation rule as the product overload: over 85 characters becomes 82 plus
                // "...".
                if (title.length() > 85) {
                    title = title.substring(0, 82) + "...";
                }
                extra = "我在“宝贝乐园——专业的母婴一站式购物网站”发现一个不错的商品："
                        + title
                        + "，点击查看:"
                        + url
                        + "， 下载宝贝乐园APP：http://app.shop.example/download/app.html。@宝贝乐园官网";
            } else {
                extra = "宝贝乐园——专业的母婴一站式购物网站,下载宝贝乐园APP：http://app.shop.example/download/app.html。@宝贝乐园官网";
            }
            share_content[0] = extra;
            share_content[1] = url;
            // Unlike the product overload, a missing image list here is silent: no toast and no
            // preloading.
            if (requestBean.images != null && requestBean.images.size() > 0) {
                share_content[2] = requestBean.images.get(0).ImgUrl;
            } else {
                share_content[2] = "";
            }
        } else {
            ToastUtil.show(context, "请在商品信息加载完后分享");
            share_content = null;
        }
        return share_content;
    }

    /**
     * 处理特卖专场
     * 
     * @param context
     * @param requestBean
     * @return
     */
    public static String[] getShareContent(Context context,
            SaleBandProInfoBean requestBean) {
        // Only the link and logo are filled, so slot 0 stays "" and any share text must come from
        // the title the caller passes.
        String[] share_content = { "", "", "" };
        if (requestBean != null) {
            int flashid = requestBean.FlashId;// 专场ID
            // The link is built from the session id alone.
            String url = "http://m.shop.example/T/SpecialProductInfo?id="
                    + flashid;
            share_content[1] = url;
            // A null logo becomes "", which the QQ and Weibo paths treat as no image and stop with
            // a toast.
            if (requestBean.BrandLogo != null) {
                share_content[2] = requestBean.BrandLogo;
            } else {
                share_content[2] = "";
            }
        } else {
            ToastUtil.show(context, "请在专场信息加载完后分享");
            share_content = null;
        }
        return share_content;
    }

    /**
     * 微信分享mWeixinAPI
     * 
     * @param context
     * @param share_content
     * @param title
     * @param type
     */
    public static void shareToWeixin(final Context context,
            final String[] share_content, final String title, final int type) {
        // Stored so the later callbacks and getUserId can reach a context after this call returns.
        ShareUtils.context = context;
        // When the client is missing, the method does nothing beyond the toast inside
        // isWeixinReady.
        boolean isWeixinReady = isWeixinReady(context, SHARE_WEIXIN_FRIEND);
        if (isWeixinReady) {
            Map<String, String> params = new HashMap<String, String>();
            // Key over platform code 2, the user id and the raw link. Example: user "123" and link
            // L hash the string "2123" followed by L.
            String key = ShareUtils.getKey(2, getUserId(),
                    share_content[1]);
            // The sp_id parameter joins with '&' when the link already has a query and with '?'
            // otherwise, so the gateway receives one well-formed query string.
            params.put(
                    "Url",
                    share_content[1]
                            + (share_content[1].indexOf("?") > -1 ? "&" : "?")
                            + "sp_id=" + key);
            params.put("UserId", "0");
            params.put("SourceTypeSysNo", "0");
            String requestUrl = Config.getUrl(context, 6, "GeneratedLink",
                    "gateway/");
            // Asynchronous POST; the share itself only happens inside onResponse, after the
            // gateway answers.
            GsonRequest<GeneratedLinkResult> request = new GsonRequest<GeneratedLinkResult>(
                    context, Method.POST, requestUrl,
                    GeneratedLinkResult.class, params,
                    new Response.Listener<GeneratedLinkResult>() {

                        @Override
                        public void onResponse(GeneratedLinkResult response) {
                            // On success, slot 1 of the caller's array is overwritten in place
                            // with the gateway URL. The original URL is passed on as spreadUrl for
                            // reporting.
                            if (response != null && response.Success && response.Data != null) {
                                String saveUrl = share_content[1];
                                share_content[1] = response.Data.Url;
                                shareWeixin(context, share_content, title,
                                        type, saveUrl);
                            } else {
                                // An unsuccessful or empty response still shares, falling back to
                                // the original link so the user is not blocked.
                                String saveUrl = share_content[1];
                                shareWeixin(context, share_content, title,
                                        type, saveUrl);
                            }

                        }
                    }, getErrorListener());
            // A network error goes to getErrorListener, which only prints the trace, so in that
            // case no WeChat message is sent.
            MyzjApplication.getInstance().addToRequestQueue(request);
        }
    }

    /**
     * Second stage of the friend-chat share. Slot 1 is already the gateway URL, or the original
     * link, and spreadUrl is the pre-gateway link.
     */
    public static void shareWeixin(Context context, String[] share_content,
            String title, int type, String spreadUrl) {
        // 微信分享
        ShareUtils.context = context;
        boolean isWeixinReady = isWeixinReady(context, SHARE_WEIXIN_FRIEND);
        if (isWeixinReady) {
            // Slot 2 decides between a product thumbnail and the bundled default share drawable.
            String iconUrl = share_content[2];
            // A bitmap is only attempted when the URL is non-empty and ImageLoaderUtil reports the
            // file on the SD card; otherwise the default-thumbnail path is used.
            if (!TextUtils.isEmpty(iconUrl)
                    && ImageLoaderUtil.isExistOnSdcard(iconUrl)) {
                // 获得存在的内存的bitmap
                Bitmap bmp = null;
                float width = 0;
                // The thumbnail size shrinks as density grows: density above 2 uses 35dp, exactly
                // 2 uses 50dp, anything lower uses 60dp, each converted to pixels by Util.dp2px.
                float density = Util.getDeviceDensity(context);
                if (density > 2) {
                    width = Util.dp2px(context, 35);
                } else if (density == 2) {
                    width = Util.dp2px(context, 50);
                } else {
                    width = Util.dp2px(context, 60);
                }
                // Products load a copy bounded to width×width. Activities load the full image
                // synchronously. Any other type leaves bmp null and falls through to the default
                // thumbnail.
                if (type == PRODUCT_TYPE) {
                    bmp = ImageLoaderUtil.loadImageFromSDCard(iconUrl,
                            new Object[] { width, width });
                } else if (type == ACTIVITY_TYPE) {
                    bmp = ImageLoader.getInstance().loadImageSync(iconUrl);
                }
                WXMediaMessage msg = null;
                // A bitmap no wider than 200 pixels becomes the thumbnail. A wider one, or a null
                // one, switches to getShareActivityContent with the bundled drawable.
                if (bmp != null && bmp.getWidth() <= 200) {// 分享橱窗
                    msg = getShareWebContent(share_content, title, bmp,
                            spreadUrl);
                } else {// 分享活动
                    msg = getShareActivityContent(context, share_content,
                            title, spreadUrl);
                }
                WXMediaMessage wxMediaMessage = msg;
                // Friend chat scene; iWeiXinShare also records spreadPlatform 2.
                iWeiXinShare(wxMediaMessage, WEIXIN_FRIENDS);
            } else {// 专场分享
                // No usable image URL: the message is built with the default thumbnail and the
                // prefixed link.
                WXMediaMessage wxMediaMessage = getShareActivityContent(
                        context, share_content, title, spreadUrl);
                iWeiXinShare(wxMediaMessage, WEIXIN_FRIENDS);
            }

        }
    }

    /**
     * 封装微信分享接口
     * 
     * @param wxMediaMessage
     * @param type
     */
    private static void iWeiXinShare(WXMediaMessage wxMediaMessage, int type) {
        // The transaction is "text" followed by the current milliseconds, so consecutive shares
        // get distinct ids.
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = wxMediaMessage;
        // Any type other than the two handled leaves the request's scene at its default and
        // spreadPlatform unchanged.
        if (type == WEIXIN_FRIENDS) {
            spreadPlatform = 2;
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (type == WEIXIN_MOMENTS) {
            spreadPlatform = 1;
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // Sends through the shared WeChat API held by HomeCityFragment, the same instance
        // isWeixinReady inspects.
        HomeCityFragment.mIWXAPI.sendReq(req);// 分享
    }

    /**
     * Builds a webpage message with the bundled share drawable as thumbnail and a link extended by
     * Const.SHARE_URL_PREFIX and an sp_id key. It also records spreadUrl, spreadKey and the cached
     * URL.
     */
    private static WXMediaMessage getShareActivityContent(Context context,
            String[] share_content, String title, String spreadUrl) {
        String extra = share_content[0];
        if (title == null) {
            // A null title falls back to the fixed label with its ':' removed by the regex.
            title = "宝贝乐园分享:".replaceAll("\\:", "");
        }
        WXWebpageObject webpage = new WXWebpageObject();
        // When the link already has a query, every run of '?' in the prefix is turned into '&', so
        // the result still has a single '?'.
        if (share_content[1].contains("?")) {
            webpage.webpageUrl = share_content[1]
                    + Const.SHARE_URL_PREFIX.replaceAll("\\?+", "&");
        } else {
            webpage.webpageUrl = share_content[1] + Const.SHARE_URL_PREFIX;
        }
        // The key here hashes the prefixed URL, so it differs from the key sent to the gateway,
        // which hashed the bare link.
        String key = ShareUtils.getKey(2, getUserId(),
                webpage.webpageUrl);
        // Appended after the key is computed, so the key does not cover its own parameter.
        webpage.webpageUrl += ("&=sp_id=" + key);
        // Kept in static fields so a later result report can read them; the next share overwrites
        // them.
        ShareUtils.spreadUrl = spreadUrl;
        ShareUtils.spreadKey = key;
        // Caches slot 1 under share_url_cache_wx. The handler and the Weibo callback read it back
        // to broadcast and save the URL.
        SharedprefUtil.save(context, "share_url_cache_wx",
                (share_content[1]));// 保存分享URL
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpage;
        msg.description = extra;
        msg.title = title;
        // The thumbnail is the app's bundled share drawable, not the product image.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.share);
        msg.thumbData = Util.bmpToByteArray(thumb, true);
        return msg;
    }

    /**
     * Used when a small product bitmap exists: the link goes out unchanged, with no prefix or
     * sp_id, and the bitmap is the thumbnail.
     */
    private static WXMediaMessage getShareWebContent(String[] share_content,
            String title, Bitmap bmp, String spreadUrl) {
        String extra = share_content[0];
        if (title == null) {
            title = "宝贝乐园分享:".replaceAll("\\:", "");
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = share_content[1];
        // The key hashes the unmodified link, since no prefix is added on this path.
        String key = ShareUtils.getKey(2, getUserId(),
                webpage.webpageUrl);
        ShareUtils.spreadKey = key;
        ShareUtils.shareUrl = spreadUrl;
        ShareUtils.spreadUrl = spreadUrl;
        // Reads the static context, which the calling share entry has already set.
        SharedprefUtil.save(context, "share_url_cache_wx",
                (share_content[1]));// 保存分享URL
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpage;
        msg.description = extra;
        msg.title = title;
        // Encodes the caller's bitmap as the message thumbnail.
        msg.thumbData = Util.bmpToByteArray(bmp, true);
        return msg;
    }

    /**
     * facade weixin share to weixin friendcircle
     * 
     * @param context
     * @param share_content
     * @param title
     * @param type
     */
    public static void shareToWeixinFriendcircle(final Context context,
            final String[] share_content, final String title, final int type) {// 分享好友圈子
        ShareUtils.context = context;
        // SHARE_TO_WX_FRIEND (3) makes isWeixinReady also require the client's supported API level
        // to reach its threshold; otherwise it shows a toast and nothing is sent.
        boolean isWeixinReady = isWeixinReady(context, SHARE_TO_WX_FRIEND);
        if (isWeixinReady) {
            Map<String, String> params = new HashMap<String, String>();
            // Same gateway round-trip as shareToWeixin, ending in shareWeixinFriendcircle instead.
            String key = ShareUtils.getKey(2, getUserId(),
                    share_content[1]);
            params.put(
                    "Url",
                    share_content[1]
                            + (share_content[1].indexOf("?") > -1 ? "&" : "?")
                            + "sp_id=" + key);
            params.put("UserId", "0");
            params.put("SourceTypeSysNo", "0");
            String requestUrl = Config.getUrl(context, 6, "GeneratedLink",
                    "gateway/");
            GsonRequest<GeneratedLinkResult> request = new GsonRequest<GeneratedLinkResult>(
                    context, Method.POST, requestUrl,
                    GeneratedLinkResult.class, params,
                    new Response.Listener<GeneratedLinkResult>() {

                        @Override
                        public void onResponse(GeneratedLinkResult response) {
                            // On success the caller's slot 1 is replaced with the gateway URL, and
                            // the original link becomes spreadUrl.
                            if (response != null && response.Success && response.Data != null) {
                                String saveUrl = share_content[1];
                                share_content[1] = response.Data.Url;
                                shareWeixinFriendcircle(context, share_content,
                                        title, type, saveUrl);
                            } else {
                                String saveUrl = share_content[1];
                                shareWeixinFriendcircle(context, share_content,
                                        title, type, saveUrl);
                            }

                        }
                    }, getErrorListener());
            // On a network error only the stack trace is printed and no moments share happens.
            MyzjApplication.getInstance().addToRequestQueue(request);
        }
    }

    /**
     * Second stage of the moments share. It does no readiness check of its own and relies on
     * shareToWeixinFriendcircle having run isWeixinReady first.
     */
    public static void shareWeixinFriendcircle(Context context,
            String[] share_content, String title, final int type,
            String spreadUrl) {// 分享好友圈子
        // 微信分享
        String iconUrl = share_content[2];
        // 获得存在的内存的bitmap
        Bitmap bmp = null;
        // Same density-to-size table as shareWeixin: 35dp above 2, 50dp at 2, 60dp below.
        float width = 0;
        float density = Util.getDeviceDensity(context);
        if (density > 2) {
            width = Util.dp2px(context, 35);
        } else if (density == 2) {
            width = Util.dp2px(context, 50);
        } else {
            width = Util.dp2px(context, 60);
        }
        // null, "" and the literal text "null" all count as no image.
        if (!(iconUrl == null || "".equals(iconUrl) || "null"
                .equals(iconUrl))) {
            // A URL not found on the SD card leaves bmp null, so the default thumbnail message is
            // built.
            if (ImageLoaderUtil.isExistOnSdcard(iconUrl)) {// 判断文件是否存在
                if (type == PRODUCT_TYPE) {
                    bmp = ImageLoaderUtil.loadImageFromSDCard(iconUrl,
                            new Object[] { width, width });
                } else if (type == ACTIVITY_TYPE) {
                    bmp = ImageLoader.getInstance().loadImageSync(iconUrl);
                }
            }
            // 判断当前是分享橱窗还是活动
            WXMediaMessage msg = null;
            // A bitmap 200 pixels wide or less becomes the thumbnail; anything else uses the
            // bundled drawable.
            if (bmp != null && bmp.getWidth() <= 200) {// 分享橱窗
                msg = getShareWebContent(share_content, title, bmp, spreadUrl);
            } else {// 分享活动
                msg = getShareActivityContent(context, share_content, title,
                        spreadUrl);
            }
            // Timeline scene; iWeiXinShare also records spreadPlatform 1.
            iWeiXinShare(msg, WEIXIN_MOMENTS);
        } else {// 专场分享
            WXMediaMessage msg = getShareActivityContent(context, share_content,
                    title, spreadUrl);
            iWeiXinShare(msg, WEIXIN_MOMENTS);
        }

    }

    // 构建微信分享的标识
    private static String buildTransaction(final String type) {
        // Example: type "text" gives "text" followed by the current milliseconds; a null type
        // gives just the milliseconds.
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    /**
     * 分享到新浪微博
     */
    public static void shareToSinaWeibo(final Context context,
            final String[] share_content, final IWeiboShareAPI mWeiboShareAPI,
            final SsoHandler mSsoHandler, final WeiboAuth mWeiboAuth,
            final String title, final int type) {// 分享
        // Defaults the text format to SINA_SHARE_NORMAL, which adds the share prefix to the link.
        shareToSinaWeibo(context, share_content, mWeiboShareAPI, mSsoHandler,
                mWeiboAuth, title, type, SINA_SHARE_NORMAL);
    }

    public static void shareToSinaWeibo(final Context context,
            final String[] share_content, final IWeiboShareAPI mWeiboShareAPI,
            final SsoHandler mSsoHandler, final WeiboAuth mWeiboAuth,
            final String title, final int type, final int shareType) {// 分享
        ShareUtils.context = context;
        // Without a network a toast is shown and no gateway request or share is made.
        if (!Util.isNetWorkOk(context)) {
            ToastUtil.show(context, R.string.networkbad);
        } else {
            Map<String, String> params = new HashMap<String, String>();
            // Key over platform code 2, the user id and the raw link, sent to the gateway as
            // sp_id.
            String key = ShareUtils.getKey(2, getUserId(),
                    share_content[1]);
            params.put(
                    "Url",
                    share_content[1]
                            + (share_content[1].indexOf("?") > -1 ? "&" : "?")
                            + "sp_id=" + key);
            params.put("UserId", "0");
            params.put("SourceTypeSysNo", "0");
            String requestUrl = Config.getUrl(context, 6, "GeneratedLink",
                    "gateway/");
            GsonRequest<GeneratedLinkResult> requestBean = new GsonRequest<GeneratedLinkResult>(
                    context, Method.POST, requestUrl,
                    GeneratedLinkResult.class, params, new Response.Listener<GeneratedLinkResult>() {

                        @Override
                        public void onResponse(GeneratedLinkResult response) {
                            // Either branch continues to sendWeiboByUrl. Only a successful
                            // response swaps in the gateway URL; the original link is always
                            // passed as spreadUrl.
                            if (response != null && response.Success && response.Data != null) {
                                String saveUrl = share_content[1];
                                share_content[1] = response.Data.Url;
                                sendWeiboByUrl(context, title, share_content,
                                        mWeiboShareAPI, mSsoHandler,
                                        mWeiboAuth, type, shareType, saveUrl);
                            } else {
                                String saveUrl = share_content[1];
                                sendWeiboByUrl(context, title, share_content,
                                        mWeiboShareAPI, mSsoHandler,
                                        mWeiboAuth, type, shareType, saveUrl);
                            }

                        }
                    }, getErrorListener());
            // Errors reach getErrorListener, which only logs, so no Weibo share follows a failed
            // request.
            MyzjApplication.getInstance().addToRequestQueue(requestBean);

        }
    }

    private static void sendWeiboByUrl(final Context context, final String title,
            final String[] shareContent, final IWeiboShareAPI mWeiboShareAPI,
            final SsoHandler mSsoHandler, final WeiboAuth mWeiboAuth, final int type, final int shareType, final String spreadUrl) {
        // Uses the token stored by SinaAccessTokenKeeper to decide whether authorization is
        // needed.
        Oauth2AccessToken oauth2AccessToken = SinaAccessTokenKeeper
                .readAccessToken(context);
        // A valid session goes straight to sinaShare.
        if (oauth2AccessToken.isSessionValid()) {
            sinaShare(context, title, shareContent, type, shareType, spreadUrl);
        } else {
            // Otherwise starts Sina OAuth. On completion, executeSina calls this method again, so
            // the token check repeats before sharing.
            Util.sinaOauth(context, mSsoHandler, mWeiboAuth,
                    new BaseExecuteable() {
                        @Override
                        public void executeSina(String openid) {
                            super.executeSina(openid);
                            sendWeiboByUrl(context, title, shareContent,
                                    mWeiboShareAPI, mSsoHandler,
                                    mWeiboAuth, type, shareType, spreadUrl);
                        };
                    }, true);
        }
    }

    /**
     * Builds the Weibo text, stores reporting state and registers a response handler for the
     * Activity's intent. It then sends either a multi-message (text plus optional image) or a
     * legacy text message, depending on the client API level.
     */
    private static void sinaShare(final Context context, final String title,
            final String[] share_content, final int type, final int shareType, String spreadUrl) {

        String extra = "";
        // A shareType other than the two cases leaves extra as "", so only the title may be sent.
        switch (shareType) {
        case SINA_SHARE_BBS:
            // BBS format: share text directly followed by the link, with no prefix.
            extra = share_content[0] + share_content[1];
            break;
        case SINA_SHARE_NORMAL:
            // Here each single '?' in the prefix becomes '&', unlike the WeChat and QQ paths,
            // which replace runs of '?'.
            if (share_content[1].contains("?")) {
                extra = share_content[0] + share_content[1]
                        + Const.SHARE_URL_PREFIX.replaceAll("\\?", "&");// 原微博内容
            } else {
                extra = share_content[0] + share_content[1]
                        + Const.SHARE_URL_PREFIX;// 原微博内容
            }
            break;
        }
        try {
            // Slot 3 optionally carries JSON for a ShareBean. A three-entry array throws an index
            // exception, and the catch sets shareBean to null, as it does for unparsable JSON.
            ShareUtils.shareBean = ShareUtils.getShareBean(share_content[3]);
        } catch (Exception e) {
            ShareUtils.shareBean = null;
        }
        // Cached for the response handler below, which broadcasts and saves this URL on success.
        SharedprefUtil.save(context, "share_url_cache_wx", (share_content[1]));// 保存分享URL
        // For Weibo the key hashes the whole share text, not only the URL.
        String key = ShareUtils.getKey(2, getUserId(),
                extra);
        ShareUtils.spreadKey = key;
        ShareUtils.spreadUrl = spreadUrl;
        // to check if weibo sdk is available and register to weibo client.
        IWeiboShareAPI mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context,
                "YOUR_WEIBO_APP_KEY");
        // When the Weibo client is absent, a download listener is registered whose cancel shows a
        // toast.
        if (!mWeiboShareAPI.isWeiboAppInstalled()) {
            mWeiboShareAPI
                    .registerWeiboDownloadListener(new IWeiboDownloadListener() {
                        @Override
                        public void onCancel() {
                            ToastUtil.show(context, "取消下载");
                        }
                    });
        }
        // The context must be an Activity, because the cast reads its current intent. The handler
        // only fires when that intent carries a Weibo response.
        mWeiboShareAPI.handleWeiboResponse(((Activity) context).getIntent(),
                new IWeiboHandler.Response() {
                    @Override
                    public void onResponse(BaseResponse baseResp) {
                        String shareUrl = SharedprefUtil.get(context,
                                "share_url_cache_wx", "");
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("url", shareUrl);
                        bundle.putString("shareType", "2");
                        boolean result = false;
                        // Code 0 is success, 1 cancel, 2 failure. Any other code leaves result
                        // false and sends no broadcast.
                        switch (baseResp.errCode) {
                        // Success broadcasts success "true" with the cached URL and, when the URL
                        // is non-empty, saves it through StringUtils.
                        case 0:// 分享成功
                            result = true;
                            bundle.putString("success", "true");
                            intent.putExtras(bundle);
                            intent.setAction("com.dortavel.receiver_action_webview_share");
                            context.sendBroadcast(intent);
                            if (!"".equals(shareUrl)) {
                                StringUtils.saveShareUrl(context, shareUrl);
                            }
                            break;
                        // Cancel only shows a toast and sends no broadcast, but it is still
                        // reported below with result false.
                        case 1:// 取消分享
                            Toast.makeText(context, "取消分享", Toast.LENGTH_LONG)
                                    .show();
                            result = false;
                            break;
                        // Failure broadcasts success "false" so the receiver can update its state,
                        // then shows a toast.
                        case 2:// 分享失败
                            bundle.putString("success", "false");
                            intent.putExtras(bundle);
                            intent.setAction("com.dortavel.receiver_action_webview_share");
                            context.sendBroadcast(intent);
                            Toast.makeText(context, "分享失败", Toast.LENGTH_LONG)
                                    .show();
                            result = false;
                            break;
                        }
                        // Reported as platform 3 for every code, using the spreadUrl and spreadKey
                        // stored before sending.
                        shareComplete(3,
                                getUserId(), ShareUtils.spreadUrl, ShareUtils.spreadKey, result);
                    }
                });
        // Only proceeds when the Weibo environment check passes, registering the app before any
        // send.
        if (mWeiboShareAPI.checkEnvironment(true)) {
            mWeiboShareAPI.registerApp();
            if (mWeiboShareAPI.isWeiboAppSupportAPI()) {
                int supportApi = mWeiboShareAPI.getWeiboAppSupportAPI();
                // A client API level above the threshold gets the multi-message (text plus image);
                // otherwise the legacy single-text path is used.
                if (supportApi > 10351) {
                    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                    // Products send the text alone. Activities prepend the title. Any other type
                    // builds nothing and sends nothing.
                    if (type == PRODUCT_TYPE) {// 商品
                        weiboMessage.textObject = getTextObj(title, extra);
                        // With no image URL the share stops with a toast before any request is
                        // sent.
                        if (share_content[2] == null
                                || "".equals(share_content[2])) {// 商品无图片地址
                            DialogUtils.showToast(context, "分享图片地址为空，请稍后再试！");
                            return;
                        }
                        sendWeiboShare(weiboMessage, share_content[2],
                                mWeiboShareAPI);
                    } else if (type == ACTIVITY_TYPE) {
                        weiboMessage.textObject = getTextObj(title, title
                                + extra);
                        if (share_content[2] == null
                                || "".equals(share_content[2])) {
                            DialogUtils.showToast(context, "分享图片地址为空，请稍后再试！");
                            return;
                        }
                        sendWeiboShare(weiboMessage, share_content[2],
                                mWeiboShareAPI);
                    }
                } else {// 2.0分享部分
                    // The legacy message carries only the text object, with no image.
                    WeiboMessage weiboMessage = new WeiboMessage();
                    weiboMessage.mediaObject = getTextObj(title, extra);
                    // 2. 初始化从第三方到微博的消息请求
                    SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
                    // 用transaction唯一标识一个请求
                    request.transaction = String.valueOf(System
                            .currentTimeMillis());
                    request.message = weiboMessage;
                    // 3. 发送请求消息到微博，唤起微博分享界面
                    mWeiboShareAPI.sendRequest(request);
                }
            } else {
                ToastUtil.show(context, "微博客户端不支持分享");
            }
        }
    }

    /**
     * Attaches the image only when the file is on the SD card; otherwise the same multi-message is
     * sent with text alone.
     */
    private static void sendWeiboShare(WeiboMultiMessage weiboMessage,
            String iconUrl, IWeiboShareAPI mWeiboShareAPI) {
        if (ImageLoaderUtil.isExistOnSdcard(iconUrl)) {
            // A null options array loads the image without the size bound used for WeChat
            // thumbnails.
            Bitmap bmp = ImageLoaderUtil.loadImageFromSDCard(iconUrl, null);
            weiboMessage.imageObject = getImageObj(bmp);
            // 2. 初始化从第三方到微博的消息请求
            SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
            // 用transaction唯一标识一个请求
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.multiMessage = weiboMessage;
            // 3. 发送请求消息到微博，唤起微博分享界面
            mWeiboShareAPI.sendRequest(request);
        } else {// 图片不可用
            SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
            // 用transaction唯一标识一个请求
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.multiMessage = weiboMessage;
            // 3. 发送请求消息到微博，唤起微博分享界面
            mWeiboShareAPI.sendRequest(request);
        }
    }

    /**
     * 获取新浪分享需要的文本类型
     * 
     * @description
     * @param title
     * @param text
     * @return
     * @return TextObject
     */
    private static TextObject getTextObj(String title, String text) {
        // The title must be non-null, because equals is called on it. An empty title is left unset
        // on the object.
        TextObject textObject = new TextObject();
        textObject.text = text;
        if (!title.equals("")) {
            textObject.title = title;
        }
        return textObject;
    }

    /**
     * 
     * @description 获取新浪分享需要的 图片形式
     * @return
     * @return ImageObject
     */
    private static ImageObject getImageObj(Bitmap bmp) {
        // Wraps the bitmap as the Weibo image attachment.
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bmp);
        return imageObject;
    }

    /**
     * 分享到腾讯
     */
    public static void shareToTencent(final Context context,
            final String[] share_content, final String title, final int type) {// 分享
        // Unlike the WeChat and Weibo entries, no readiness or network check runs before the
        // gateway request.
        ShareUtils.context = context;
        Map<String, String> params = new HashMap<String, String>();
        // Key over platform code 2, the user id and the raw link, sent as sp_id to the gateway.
        String key = ShareUtils.getKey(2, getUserId(),
                share_content[1]);
        params.put(
                "Url",
                share_content[1]
                        + (share_content[1].indexOf("?") > -1 ? "&" : "?")
                        + "sp_id=" + key);
        params.put("UserId", "0");
        params.put("SourceTypeSysNo", "0");
        String requestUrl = Config.getUrl(context, 6, "GeneratedLink",
                "gateway/");
        GsonRequest<GeneratedLinkResult> requestBean = new GsonRequest<GeneratedLinkResult>(
                context, Method.POST, requestUrl, GeneratedLinkResult.class,
                params, new Response.Listener<GeneratedLinkResult>() {

                    @Override
                    public void onResponse(GeneratedLinkResult response) {
                        // Either branch continues to qqShare. Only success swaps the gateway URL
                        // into slot 1, and the original link becomes spreadUrl.
                        if (response != null && response.Success && response.Data != null) {
                            String saveUrl = share_content[1];
                            share_content[1] = response.Data.Url;
                            qqShare(context, share_content, title, type,
                                    saveUrl);
                        } else {
                            String saveUrl = share_content[1];
                            qqShare(context, share_content, title, type,
                                    saveUrl);
                        }

                    }
                }, getErrorListener());
        // On a network error only the stack trace is printed and nothing is shared to QQ Zone.
        MyzjApplication.getInstance().addToRequestQueue(requestBean);

    }

    /**
     * The context must be an Activity. When HomeCityFragment.mTencent is null the method returns
     * without sharing or reporting.
     */
    private static void doShareToQzone(final Context context, final Bundle params) {
        // QZone分享
        final Activity activity = (Activity) context;
        if (HomeCityFragment.mTencent != null) {
            QzoneShare mQzoneShare = new QzoneShare(activity,
                    HomeCityFragment.mTencent.getQQToken());
            // Captured before the share so the result message carries the target URL.
            final String url = params.getString("targetUrl");
            mQzoneShare.shareToQzone(activity, params, new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    // A post share (postId set by qqShare) requests the coin reward instead of
                    // posting to the handler. That branch sends no broadcast or shareComplete
                    // report.
                    int postId = params.getInt("postId", 0);
                    if (postId != 0) {
                        requestBabyCoin(context, postId);
                    } else {
                        // Status 1 makes the handler toast success, save and broadcast the URL,
                        // and report the result.
                        sendMessage(1, url);
                    }
                }

                // Cancelling produces no message, broadcast or report.
                @Override
                public void onCancel() {
                }

                @Override
                public void onError(UiError e) {
                    // Status 0 makes the handler toast failure and broadcast success "false".
                    sendMessage(0, url);
                }
            });
        }
    }

    /**
     * 请求宝贝币
     * 
     * @param context
     * @param postId
     */
    public static void requestBabyCoin(Context context, int postId) {
        // The reward request only runs when the stored ShareEnabled flag equals 1; any other
        // value, including the default 0, skips it silently.
        int shareEnabled = SharedprefUtil.get(context,
                "ShareEnabled", 0);
        if (shareEnabled == 1) {// 说明分享送宝贝币功能可用
            // 如果登陆了，直接去请求宝贝币信息
            if (MyzjApplication.isLogin(context)) {
                String url = Config.getUrl(context, 7, "post/babycoin/");
                PostBabyCoinReq request = new PostBabyCoinReq();
                // The post id comes from the ShareBean parsed in qqShare.
                request.post_id = postId;
                GsonRequest<PostBabyCoinResult> requestBabyCoin = new GsonRequest<PostBabyCoinResult>(
                        context, Method.POST, url, PostBabyCoinResult.class,
                        request, getResListener(context), getErrorListener());
                MyzjApplication.getInstance().addToRequestQueue(requestBabyCoin);
            } else {
                LogUtils.e("分享成功，登陆后分享送宝贝币");
                ToastUtil.show(context, "分享成功，登陆后分享送宝贝币");
            }
        }
    }

    /** 分享成功后领宝贝币和经验收到的响应 */
    public static Response.Listener<PostBabyCoinResult> getResListener(
            final Context context) {
        // Shows the server's Msg first, then a success toast when errorcode is 0, or errormsg
        // otherwise.
        Response.Listener<PostBabyCoinResult> listener = new Response.Listener<PostBabyCoinResult>() {

            @Override
            public void onResponse(PostBabyCoinResult response) {
                // 分享送宝贝币部分
                Util.showMsg(context, response.Msg);
                if (response.errorcode == 0) {
                    Toast.makeText(context, "分享成功", Toast.LENGTH_LONG).show();
                } else {// 分享后送宝贝币失败
                    ToastUtil.show(context, response.errormsg);
                }
            }
        };
        return listener;
    }

    public static Response.ErrorListener getErrorListener() {
        // Only prints the trace. Gateway callers therefore drop the share entirely when the
        // request fails.
        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        };
        return errorListener;
    }

    /**
     * Status goes in what (1 success, 0 failure) and the target URL in obj; handling then runs on
     * the handler's thread.
     */
    private static void sendMessage(int status, String data) {
        Message message = handler.obtainMessage();
        message.what = status;
        message.obj = data;
        message.sendToTarget();
    }

    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that first
     * initialises ShareUtils.
     */
    private static Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Reads the URL cached by qqShare; an empty value skips saving but is still broadcast.
            String shareUrl = SharedprefUtil.get(context, "share_url_cache_wx",
                    "");
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("url", shareUrl);
            bundle.putString("shareType", "2");
            boolean isSuccess = true;
            // Anything other than 1 is treated as failure.
            if (msg.what == 1) {
                isSuccess = true;
                ToastUtil.show(context, "分享成功");
                if (!"".equals(shareUrl)) {
                    StringUtils.saveShareUrl(context, shareUrl);
                }
                bundle.putString("success", "true");
            } else {
                isSuccess = false;
                ToastUtil.show(context, "分享失败");
                bundle.putString("success", "false");
            }
            intent.putExtras(bundle);
            intent.setAction("com.dortavel.receiver_action_webview_share");
            // Sent with the same action as the Weibo callback, so one receiver handles the results
            // from both platforms.
            context.sendBroadcast(intent);
            msg.obj.toString();
            // Reported as platform 4, the QQ code, with the static spreadUrl and spreadKey set by
            // qqShare.
            shareComplete(4, getUserId(), spreadUrl,
                    spreadKey, isSuccess);

        }
    };

    /**
     * Null or empty JSON returns null. Malformed JSON throws from Gson, so callers wrap this in
     * try/catch.
     */
    public static ShareBean getShareBean(String qqShareJson) {
        ShareBean bean = null;
        if (qqShareJson != null && !StringUtils.isEmpty(qqShareJson)) {
            if (gs != null) {
                gs = new Gson();
            }
            bean = gs.fromJson(qqShareJson, ShareBean.class);
            return bean;
        } else {
            return bean;
        }
    }

    /**
     * qq内部方法分享
     * 
     * @param context
     * @param share_content
     * @param title
     * @param type
     * @param spreadUrl
     */
    private static void qqShare(Context context, String[] share_content,
            String title, int type, String spreadUrl) {
        // 分享到QQ的空间
        Bundle params = new Bundle();
        // Image-and-text share type; the title and the slot 0 text become title and summary.
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE,
                QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, share_content[0]);

        // Reset before each QQ share.
        isShareedQQ = false;
        try {
            ShareUtils.shareBean = ShareUtils
                    .getShareBean(share_content[3]);
        } catch (Exception e) {
            ShareUtils.shareBean = null;
        }
        // Marks the bean as a post and passes its id, which doShareToQzone uses to request the
        // coin reward.
        if (shareBean != null) {// 如果是帖子分享，设置帖子ID
            shareBean.isPost = true;
            params.putInt("postId", shareBean.postId);
        }
        String url = "";
        // This target URL is later replaced: the put of spreadUrl below uses the same key, and a
        // Bundle keeps the last value for a key.
        if (share_content[1].contains("?")) {
            url = share_content[1]
                    + Const.SHARE_URL_PREFIX.replaceAll("\\?+", "&");
            params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, url);
        } else {
            params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL,
                    share_content[1] + Const.SHARE_URL_PREFIX);
        }
        // Rebuilt only to derive the key; runs of '?' in the prefix become '&' when the link
        // already has a query.
        if (share_content[1].contains("?")) {
            url = share_content[1]
                    + Const.SHARE_URL_PREFIX.replaceAll("\\?+", "&");
        } else {
            url = share_content[1] + Const.SHARE_URL_PREFIX;
        }
        String key = ShareUtils.getKey(2, getUserId(),
                url);
        ShareUtils.spreadKey = key;
        ShareUtils.spreadUrl = spreadUrl;
        // The QQ target URL ends up being spreadUrl, the pre-gateway link.
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, spreadUrl);
        ArrayList<String> imageUrls = new ArrayList<String>();
        // Without an image URL the share stops with a toast, before the URL is cached or anything
        // is sent.
        if (share_content[2] == null || "".equals(share_content[2])) {
            DialogUtils.showToast(context, "分享图片地址为空，请稍后再试！");
            return;
        }
        imageUrls.add(share_content[2]);
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, imageUrls);
        // Cached for the handler, which broadcasts it and saves it on success.
        SharedprefUtil.save(context, "share_url_cache_wx",
                share_content[1]);// 保存分享URL
        doShareToQzone(context, params);
    }

    /**
     * check if connected to QQ client
     * 
     * @param context
     * @return
     */
    public static boolean isQQReady(Context context) {
        // The keeper returns three strings. Index 0 becomes the open id, and indexes 1 and 2 are
        // passed to setAccessToken; any empty entry makes the check fail.
        String[] tmp = QQAccessTokenKeeper.getInstance(context)
                .readAccessToken(context);
        boolean ret = true;
        Tencent mTencent = HomeCityFragment.mTencent;
        // A null Tencent instance or any missing stored value returns false without touching the
        // SDK.
        if (mTencent != null && !tmp[0].equals("")
                && !tmp[1].equals("") && !tmp[2].equals("")) {
            mTencent.setAccessToken(tmp[1], tmp[2]);
            mTencent.setOpenId(tmp[0]);
            // Restoring the token is not enough: the session must also be valid and have an open
            // id.
            if (!mTencent.isSessionValid() || mTencent.getOpenId() == null) {
                ret = false;
            }
        } else {
            ret = false;
        }
        return ret;
    }

    /**
     * check if WeiXin client is ready to share. Be able to check the WeiXin API
     * installed.
     * 
     * @param context
     * @return
     */
    public static boolean isWeixinReady(Context context, int type) {
        boolean ret = false;
        // A null API object returns false without a toast.
        if (HomeCityFragment.mIWXAPI != null) {
            if (!HomeCityFragment.mIWXAPI.isWXAppInstalled()) {
                ToastUtil.show(context, "亲，您的手机上没有微信的客户端");
            } else {
                // 微信登陆
                if (type == WEIXIN_LOGIN) {
                    ret = true;
                } else if (type == SHARE_TO_WX_FRIEND) {
                    int wxSdkVersion = HomeCityFragment.mIWXAPI
                            .getWXAppSupportAPI();
                    if (wxSdkVersion >= 0x21020001) {
                        ret = true;
                    } else {
                        ToastUtil.show(context, "当前微信版本不支持分享到朋友圈！");
                    }
                } else {
                    ret = true;
                }
            }
        }
        return ret;
    }

    public static String getUserId() {
        // A stored UserId of 0 means no login, and the device IMEI is used instead. Example: a
        // stored 4567 yields "4567".
        int unm = SharedprefUtil.get(context, "UserId", 0);
        String uName = unm == 0 ? MobileUtils.getImei(context) : unm + "";
        return uName;
    }

    /**
     * 生成key
     * 
     * @description
     * @param spreadPlatform
     * @param platformIdentity
     * @param spreadUrl
     * @return
     * @return String
     */
    public static String getKey(int spreadPlatform, String platformIdentity,
            String spreadUrl) {
        // Concatenates before hashing. Example: platform 2, identity "4567" and URL U hash the
        // string "24567" followed by U.
        String key = Util.md5_code(spreadPlatform + platformIdentity
                + spreadUrl);
        return key;
    }

    /**
     * 数据统计中心
     * 
     * @param spreadPlatform
     *            分享平台
     * @param platformIdentity
     *            用户平台信息
     * @param key
     *            用户平台信息 和url加密得到
     * @param spreadUrl
     * @param preadResult
     *            是否分享成功
     */
    public static void shareComplete(int spreadPlatform,
            String platformIdentity, String spreadUrl, String key,
            boolean preadResult) {
        // Sent as form body fields; the boolean result becomes the text "true" or "false".
        RequestParams params = new RequestParams();
        params.addBodyParameter("SpreadPlatform", spreadPlatform + "");
        params.addBodyParameter("PlatformIdentity", platformIdentity);// 用户信息
        params.addBodyParameter("SpreadUrl", spreadUrl);// 分享的URL
        params.addBodyParameter("SpreadResult", preadResult + "");// 分享结果
        params.addBodyParameter("SpreadKey", key);
        // Uses the static context, so a share entry must have set it. No result listener is given.
        NetWorkUtils.request(context, params, new MotherShowParser(), null,
                "RecordSpreadRequest", SPREADREQUEST,
                6);
    }

    /**
     * 分享成功后将带有分享参数的URL保存
     * 
     * @description
     * @return void
     */
    public static void saveShareUrl() {
        // Saves the cached URL through StringUtils; an empty cache does nothing.
        String shareUrl = SharedprefUtil
                .get(context, "share_url_cache_wx", "");// 获取分享的url
        if (!"".equals(shareUrl)) {
            StringUtils.saveShareUrl(context, shareUrl);
        }
    }

    /**
     * 弹出分享平台选择框并分享
     * 
     * @param mContext
     * @param title
     * @param content
     * @param jumpUrl
     * @param iconUrl
     */
    public static void showSharePop(final Context mContext, final String title,
            final String content, final String jumpUrl, final String iconUrl) {
        // Opens the platform picker dialog; each callback builds a three-entry content array and
        // calls the matching share entry with ACTIVITY_TYPE.
        DialogUtils.showDialog(mContext, R.layout.share_plat, 2,
                new BaseExecuteable() {
                    @Override
                    public void executeSina(String openid) {
                        super.executeSina(openid);
                        // The suffix is appended whichever of content or title is chosen. A null
                        // title becomes the text "null" through the "" + concatenation.
                        String[] mShareContent = new String[] {
                                (content != null && !"".equals(content) ? content
                                        : "" + title) + "@宝贝乐园   点击查看：",
                                jumpUrl, iconUrl };
                        if (mShareContent != null) {
                            // These three-entry arrays have no slot 3, so sinaShare leaves
                            // shareBean null.
                            shareToSinaWeibo(mContext, mShareContent,
                                    MainActivity.mWeiboShareAPI,
                                    MainActivity.mSsoHandler,
                                    MainActivity.mWeiboAuth, title,
                                    ACTIVITY_TYPE);
                        }
                    }

                    @Override
                    public void executeQQ(String openid) {
                        super.executeQQ(openid);
                        // QQ gets the content, or the title when content is empty, with no suffix.
                        String[] mShareContent = new String[] {
                                (content != null && !"".equals(content) ? content
                                        : title), jumpUrl, iconUrl };
                        if (mShareContent != null) {
                            ShareUtils.shareToTencent(mContext, mShareContent,
                                    title, ACTIVITY_TYPE);
                        }
                    }

                    @Override
                    public void executeWeixinFriendShip() {
                        super.executeWeixinFriendShip();
                        // Content when present, else the title.
                        String content2 = "";
                        if (content != null && !"".equals(content)) {
                            content2 = content;
                        } else {
                            content2 = "" + title;
                        }

                        String[] mShareContent = new String[] { content2,
                                jumpUrl, iconUrl };
                        if (mShareContent != null) {
                            String extra = !StringUtils.isEmpty(content) ? content
                                    : title;
                            // Moments share; the image in slot 2 decides between a small-bitmap
                            // thumbnail and the default one.
                            ShareUtils.shareToWeixinFriendcircle(mContext,
                                    mShareContent, title, ACTIVITY_TYPE);
                        }
                    }

                    @Override
                    public void executeWeixin() {
                        super.executeWeixin();
                        // Same choice of content or title as for moments.
                        String content2 = "";
                        if (content != null && !"".equals(content)) {
                            content2 = content;
                        } else {
                            content2 = "" + title;
                        }

                        String[] mShareContent = new String[] { content2,
                                jumpUrl, iconUrl };
                        if (mShareContent != null) {
                            // Friend-chat share through the gateway round-trip in shareToWeixin.
                            ShareUtils.shareToWeixin(mContext, mShareContent,
                                    title, ACTIVITY_TYPE);
                        }
                    }
                });
    }
}
