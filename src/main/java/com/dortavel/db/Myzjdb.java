/*
 * Contract for a content provider: one authority string and one nested class per table, each
 * giving that table's content URI, column names and default sort order. Each nested class
 * implements BaseColumns, so every table also has the standard _ID and _COUNT names. Six tables
 * sort by modified_date, newest first, and RecentlyNotification sorts by priority instead.
 */
package com.dortavel.db;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * 数据库提提供接口
 */

public final class Myzjdb {
     /**
      * Every CONTENT_URI below is built from this value, so a provider must be registered under
      * this authority for them to resolve.
      */
     public static final String AUTHORITY="com.new.myzj.provider";
     
     //最近浏览
     public static final class RecentlyBrowse implements BaseColumns{
         /**
          * Each row holds a product's ids, names, prices and group-buy flags, with created and
          * modified dates for ordering.
          */
         public static final Uri CONTENT_URI=Uri.parse("content://"+AUTHORITY+"/recentlybrowse");
         public static final String PRODUCTID="productid";
         public static final String GROUPONID="grouponid";
         public static final String CNNAME="cnname";
         public static final String MERCHANTID="merchantid";
         public static final String PROMOTIONID="promotionid";
         public static final String ISMALL="ismall";
         /**0=can 否非0能 */
         public static final String CANBUY="canbuy";
         /**0非群购1群购*/
         public static final String ISGROUPON="isgroupon";
         public static final String MARKETPRICE="marketprice";
         public static final String PRICE="price";
         /**促销价*/
         public static final String PROMOTIONPRICE="promotionprice";
         public static final String MINIDEFAULTPRODUCTURL="minidefaultproducturl";
         /**是否是手机互动产品*/
         public static final String ISPHONEEXCLUSIVE="isphoneexclusive";
         public static final String SCORE="score";
         /**体验*/
         public static final String EXPERIENCECOUNT="experiencecount";
         /**晒购数量*/
         public static final String SHOPPINGCOUNT="shoppingcount";
         /**参与人数*/
         public static final String PEOPLENUMBER="peoplenumber";
         //验证码地区id
         public static final String GROUPON_AREAID="groupon_areaid";
         //验证码用品类id
         public static final String GROUPON_CATEGORYID="groupon_categoryid";
         
         public static final String PROVINCEID="provinceid";
         public static final String CREATED_DATE="created_date";
         public static final String MODIFIED_DATE="modified_date";
         /**
          * DESC on modified_date puts the most recently modified row first.
          */
         public static final String DEFAULT_SORT_ORDER="modified_date DESC";
     }
     
     //本地订单尚未支付到支付页面的订单
     public static final class LocalOrder implements BaseColumns{
         /**
          * Each row holds an order's type and id, a notification count and the order's creation
          * time.
          */
         public static final Uri CONTENT_URI=Uri.parse("content://"+AUTHORITY+"/localorder");
         public static final String ORDERTYPE="ordertype";
         public static final String ORDERID="orderid";
         public static final String NOTIFTIMES="notiftimes";
         public static final String ORDERCREATETIME="ordercreatetime";
         public static final String CREATED_DATE="created_date";
         public static final String MODIFIED_DATE="modified_date";
         public static final String DEFAULT_SORT_ORDER="modified_date DESC";
     }
     //本地购物车
     public static final class LocalCart implements BaseColumns{
         /**
          * Each row mirrors a cart line: product, merchant and promotion ids, prices, promotion
          * and gift flags, and the quantity to buy.
          */
         public static final Uri CONTENT_URI=Uri.parse("content://"+AUTHORITY+"/localcart");
         public static final String PRODUCTID="productid";
         public static final String CNNAME="cnname";
         public static final String MERCHANTID="merchantid";
         public static final String PROMOTIONID="promotionid";
         public static final String PRICE="price";
         public static final String MINIDEFAULTPRODUCTURL="minidefaultproducturl";
         public static final String SHOPPINGCOUNT="shoppingcount";
         public static final String HASREDEMPTION="hasredemption";
         public static final String HASCASHPROMOTION="hascashpromotion";
         public static final String HASGIFT="hasgift";
         public static final String BUYQUANTITY="buyquantity";
         public static final String PROMOTIONPRICE="promotionprice";
         public static final String CREATED_DATE="created_date";
         public static final String MODIFIED_DATE="modified_date";
         public static final String DEFAULT_SORT_ORDER="modified_date DESC";
     }
     //关键字历史
     public static final class KeywordHistory implements BaseColumns{
         /**
          * One keyword per row; with the default order, the most recently modified keyword comes
          * first.
          */
         public static final Uri CONTENT_URI=Uri.parse("content://"+AUTHORITY+"/keywordhistory");
         public static final String KEYWORDNAME="keywordname";
         public static final String CREATED_DATE="created_date";
         public static final String MODIFIED_DATE="modified_date";
         public static final String DEFAULT_SORT_ORDER="modified_date DESC";
     }
     /**摇一摇产品*/
     public static final class ShakeProduct implements BaseColumns{
         /**
          * Holds only product and promotion ids with their dates.
          */
         public static final Uri CONTENT_URI=Uri.parse("content://"+AUTHORITY+"/shakeproduct");
         public static final String PRODUCTID="productid";
         public static final String PROMOTIONID="promotionid";
         public static final String CREATED_DATE="created_date";
         public static final String MODIFIED_DATE="modified_date";
         public static final String DEFAULT_SORT_ORDER="modified_date DESC";
     }
     //最近通知
     public static final class RecentlyNotification implements BaseColumns{
         /**
          * Each row has a start and end time, a priority, an area and user scope, and a trigger
          * type with its content.
          */
         public static final Uri CONTENT_URI=Uri.parse("content://"+AUTHORITY+"/recentlynotification");
         public static final String NOTIFICATIONID="notificationid";
         public static final String TITLE="title";
         public static final String STARTTIME="starttime";
         public static final String ENDTIME="endtime";
         public static final String PRIORITY="priority";
         /**类型1：统计2：页面3：url*/
         public static final String TRIGGERTYPE="triggertype";
         public static final String TRIGGERCONTENT="triggercontent";
         public static final String AREAID="areaid";
         public static final String USERNAME="username";
         /**是否被删除：1删除；-1未删除*/
         public static final String STATUS="status";
         /**发送时间*/
         public static final String SENDTIME="sendtime";
         /**
          * Highest priority first. SQLite treats column names case-insensitively, so PRIORITY
          * matches the priority column.
          */
         public static final String DEFAULT_SORT_ORDER="PRIORITY DESC";
     }
     
     
     //接口时间日志记录
     public static final class InterfaceLog implements BaseColumns{
         /**
          * Each row keeps request timing statistics for one method, such as count, timeouts and
          * lag, tagged with network type and province.
          */
         public static final Uri CONTENT_URI=Uri.parse("content://"+AUTHORITY+"/interfacelog");
        /**接口id*/
         public static final String METHODNAME="methodname";
         /**日期*/
         public static final String CREATED_DATE="created_date";
         /**修改时间*/
         public static final String MODIFIED_DATE="modified_date";
         /**累计请求数*/
         public static final String COUNT="count";
         /**超时数*/
         public static final String TIMEOUTCOUNT="timeoutcount";
         /**最大延时*/
         public static final String MAXLAG="maxlag";
         /**最小延时*/
         public static final String MINLAG="minlag";
         /**平均延时*/
         public static final String AVGLAG="avglag";
         /**网络类型*/
         public static final String NETTYPE="nettype";
         /**省份id*/
         public static final String PROVINCEID="provinceid";
         public static final String DEFAULT_SORT_ORDER="modified_date DESC";
     }
     


}
