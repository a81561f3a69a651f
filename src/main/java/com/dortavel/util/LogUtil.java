/*
 * Builds pipe-separated analytics records for clicks, views, and app start, quit, sleep and wake
 * events, and stores each record through a DatabaseDao. Each event method picks fixed code strings
 * by switching on its int arguments, then passes fifteen fields to clickEvent, which joins them
 * and saves the result. The onePass and twoPass fields carry state between calls. onePassClick and
 * staticEvent store the values they log. staticClickEvent and staticTzClickEvent read those stored
 * values back, so they log whatever the last earlier call on the same object left there.
 */
package com.dortavel.util;

import android.content.Context;

import com.dortavel.R;
import com.dortavel.bean.LogBean;
import com.dortavel.db.dao.DatabaseDao;

public class LogUtil {
    /**
     * Created on the first getInstance call and reused afterwards; every event method routes its
     * record through it.
     */
    private static LogUtil logUtil=null;
    /**
     * Public and static; the private constructor sets it to a DAO built from the first Context
     * passed to getInstance.
     */
    public static DatabaseDao dao;
    private LogUtil(Context context){dao=new DatabaseDao(context);}
    /**
     * Only the first call's context is used; later contexts are ignored once the instance exists.
     */
    public static LogUtil getInstance(Context context){
        if(logUtil==null){
            logUtil=new LogUtil(context);
        }
        return logUtil;
    }
    /**
     * Joins the fields in parameter order with "|" between them, giving fifteen fields and
     * fourteen separators. String concatenation turns a null argument into the text "null", and an
     * argument that itself contains "|" shifts every field after it.
     */
    public void clickEvent(String date,String referurl,String currenturl,String targeturl,
                           String serchWord,String query,String idenurl,String action,String objtype,String objid,String onePass,
                           String twoPass,String threePass,String fourPass,String fivePass){
        String data=date+"|"+referurl+"|"+currenturl+"|"+targeturl+"|"+serchWord+"|"+query+"|"+idenurl+"|"
                +action+"|"+objtype+"|"+objid+"|"+onePass+"|"+twoPass+"|"+threePass+"|"+fourPass+"|"+fivePass;
        LogBean bean=new LogBean();
        bean.Data=data;
        dao.addLogItem(bean);
    }
    /**
     * Logs a click on a first-level entry. date is in milliseconds and is divided by 1000 so
     * seconds are logged, while idenurl is the current time in seconds. The chosen onePass is
     * stored before logging, so later click events on this object report it.
     */
    public void onePassClick(Context context,int type,long date,int position){
        String idenurl=System.currentTimeMillis() / 1000+"";
        String currenturl = null;
        String action="2";
        String objtype="3";
        String objid="一级通道";
        String onePass=null;
        switch (type)
        {
            // The position is zero-based; it is made one-based and prefixed with "3", so position
            // 0 logs "31" and position 4 logs "35".
            case -100:
                currenturl = context.getResources().getString(R.string.myzj_firstindex);
                ++position;
                onePass="3"+position;
                break;
            case 0:
                currenturl = context.getResources().getString(R.string.myzj_index);
                // Same one-based conversion without a prefix, so position 2 logs "3".
                ++position;
                onePass=position+"";
                break;
            case 1:
                currenturl = context.getResources().getString(R.string.myzj_mlt_index);
                onePass="12";
                break;
            case 2:
                currenturl = context.getResources().getString(R.string.myzj_cart);
                onePass="13";
                break;
            case 3:
                currenturl = context.getResources().getString(R.string.myzj_usercenter);
                onePass="14";
                break;
            case 4:
                currenturl = context.getResources().getString(R.string.myzj_category);
                onePass="11";
                break;
            case 41:
                currenturl=context.getResources().getString(R.string.myzj_messagelist);
                onePass="41";
                break;
        }
        // A type outside the listed cases leaves currenturl and onePass null, so "null" is logged
        // in both fields and null becomes the stored onePass.
        setOnePass(onePass);
        getInstance(context).clickEvent(date/1000+"","",currenturl,null,"",
                "",idenurl,action,objtype,objid, onePass,"", "", "", "");
    }
    public void staticEvent(Context context, int position, int index, String objid, int operation,int listType,int date,int staticType,int objtype,String targetUrl)
    {
        String time = System.currentTimeMillis()/1000+"";
        // Any index other than 0 or 1 keeps this first-index page.
        String currenturl =context.getResources().getString(R.string.myzj_firstindex);
        switch (index)
        {
            case 0:
                currenturl = context.getResources().getString(R.string.myzj_firstindex);
                break;
            case 1:
                currenturl = context.getResources().getString(R.string.myzj_index);
                break;
        }

        String action = "2";//默认点击
        // Any position other than 0 or 1 keeps the default click action.
        switch (position)
        {
            case 0:
                //点击
                action = "2";
                break;
            case 1:
                //浏览
                action = "1";
                break;
        }
        String objType = "5";//默认商品
        // A staticType outside 1 to 4 keeps "5".
        switch (staticType)
        {
            case 1:
                //商品
                objType = "5";
                break;
            case 2:
                //专题
                objType = "7";
                break;
            case 3:
                //7楼
                objType = "301";
                break;
            case 4:
                //8楼
                objType = "300";
                break;
        }
        // Appending "" turns a null objid into the text "null".
        String objId = objid +"";
        // This is the value left by an earlier onePassClick or staticEvent, or "" on a new object;
        // it is stored again unchanged below.
        String onePass = getOnePass();
        String twoPass = "";//默认为空
        // date serves as the position number here, so listType 3 with date 4 gives "zq4". A
        // listType outside 1 to 7 leaves twoPass empty.
        switch (listType)
        {
            //1,2,3,4,5分别代表：列表、快捷、专区、活动、楼层
            case 1:
                twoPass = "lb"+date;
                break;
            case 2:
                twoPass = "kj"+date;
                break;
            case 3:
                twoPass = "zq"+date;
                break;
            case 4:
                twoPass = "hd"+date;
                break;
            case 5:
                twoPass = "zc"+date;
                break;
            case 6:
                twoPass = "bk"+date;
                break;
            case 7:
                twoPass = "tz"+date;
                break;
        }
        setOnePass(onePass);
        // Stored so that later staticClickEvent and staticTzClickEvent calls report this list
        // position.
        setTwoPass(twoPass);
        getInstance(context).clickEvent(time,"",currenturl,targetUrl,"",
                "","",action,objType,objId,onePass,twoPass,"","","");
    }
    /**
     * Logs a view with action "1". objType is "111" for every objtype value, and the onePass and
     * twoPass arguments are logged as given rather than read from the stored fields.
     */
    public void staticViewEvent(Context context, int objtype, String onePass, String twoPass, String objId,String query,String idenurl)
    {
        String time = System.currentTimeMillis()/1000+"";
        String action = "1";
        String objType = "111";//默认二级分类
        switch (objtype)
        {
            case 1:
                //用户看到二级分类的次数
                objType = "111";
                break;
            default:
                objType = "111";
                break;
        }
        getInstance(context).clickEvent(time,query,idenurl,"","",
                "","",action,objType,objId,onePass, twoPass, "", "", "");
    }

    /**
     * Logs a click; objType is "113" for every objtype value.
     */
    public void staticClickEvent(Context context, int objtype, String onePass, String twoPass, String objId,String query,String idenurl,String targetUrl)
    {
        String time = System.currentTimeMillis()/1000+"";
        String action = "2";//默认点击
        String objType = "113";//默认二级分类
        switch (objtype)
        {
            case 1:
                objType = "113";
                break;
            default:
                objType = "113";
                break;
        }
        // The stored values replace the onePass and twoPass arguments, so the caller's values are
        // never logged.
        onePass = getOnePass();
        twoPass = getTwoPass();
        getInstance(context).clickEvent(time,query,idenurl,targetUrl,"",
                "","",action,objType,objId,onePass, twoPass, "", "", "");
    }

    public void staticTzClickEvent(Context context, int objtype, String objId, String query, String idenurl, String targetUrl)
    {
        String time = System.currentTimeMillis()/1000+"";
        String action = "2";//默认点击
        String objType = "303";
        // objtype 1 to 6 map to odd codes from "303" to "313" in steps of 2; any other value,
        // including 0, gives "303".
        switch (objtype)
        {
            case 1:
                objType = "303";
                break;
            case 2:
                objType = "305";
                break;
            case 3:
                objType = "307";
                break;
            case 4:
                objType = "309";
                break;
            case 5:
                objType = "311";
                break;
            case 6:
                objType = "313";
                break;
            default:
                objType = "303";
                break;
        }
        // Read from the state left by the latest onePassClick or staticEvent on this object.
        String onePass = getOnePass();
        String twoPass = getTwoPass();
        getInstance(context).clickEvent(time,query,idenurl,targetUrl,"",
                "","",action,objType,objId,onePass, twoPass, "", "", "");
    };


    public void startQuitClick(Context context, int type)
    {
        String time = System.currentTimeMillis()/1000+"";
        String action = "2";//默认点击
        String objType = null;
        String objId = null;
        String currenturl = null;
        // A type outside 0 to 3 leaves objType, objId and currenturl null, so each is logged as
        // "null"; all pass fields are empty.
        switch (type)
        {
            case 0:
                objType = "1";
                objId = "start";
                currenturl=context.getResources().getString(R.string.myzj_start);
                break;
            case 1:
                objType = "909";
                objId = "quit";
                currenturl = context.getResources().getString(R.string.myzj_index);
                break;
            case 2:
                objType = "901";
                objId = "sleep";
                // Sleep and wake log an empty current page rather than null.
                currenturl="";
                break;
            case 3:
                objType = "903";
                objId = "wake";
                currenturl="";
                break;
        }
        getInstance(context).clickEvent(time,"",currenturl,null,"",
                "","",action,objType,objId,"", "", "", "", "");
    }

    /**
     * Converts a zero-based position to one-based text, so 0 gives "1", matching onePassClick's
     * type 0 case; it does not touch the stored fields.
     */
    public static String getOnePass(int position){
        String onePass;
        ++position;
        onePass=position+"";
        return onePass;
    }
    /**
     * Uses the same prefixes as staticEvent for types 1 to 6, so type 6 with index 2 gives "bk2".
     * Type 7 and every other type return null rather than "".
     */
    public static String getTwoPass(int type,int index){
        String twoPass=null;
        switch (type)
        {
            //1,2,3,4,5分别代表：列表、快捷、专区、活动、楼层
            case 1:
                twoPass = "lb"+index;
                break;
            case 2:
                twoPass = "kj"+index;
                break;
            case 3:
                twoPass = "zq"+index;
                break;
            case 4:
                twoPass = "hd"+index;
                break;
            case 5:
                twoPass = "zc"+index;
                break;
            case 6:
                twoPass = "bk"+index;
                break;
        }
        return twoPass;
    }
    /**
     * Shared between event calls on one instance. They start empty, so a click logged before any
     * onePassClick or staticEvent carries empty pass fields.
     */
    private String onePass="";
    private String twoPass="";
    private String threePass="";
    public String getOnePass() {
        return onePass;
    }

    public void setOnePass(String onePass) {
        this.onePass = onePass;
    }

    public String getTwoPass() {
        return twoPass;
    }

    public void setTwoPass(String twoPass) {
        this.twoPass = twoPass;
    }

    public String getThreePass() {
        return threePass;
    }

    public void setThreePass(String threePass) {
        this.threePass = threePass;
    }
}
