/*
 * Keeps a search keyword history through a ContentResolver on Myzjdb.KeywordHistory.CONTENT_URI.
 * Adding a keyword first removes any earlier row for it before inserting, so each keyword is
 * stored once. Queries return up to 20 rows, newest created_date first.
 */
package com.dortavel.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.dortavel.db.Myzjdb;

import java.util.ArrayList;
import java.util.List;

public class LocalKeyWordUtil {

    private ContentResolver contentResolver ;
    public LocalKeyWordUtil(Activity activity){
        contentResolver = activity.getContentResolver();
    }

    public  void addKeyWord(String keyword){
        // Deleting first turns a repeated search into one fresh row instead of a duplicate.
        delKeyWord(keyword);
        ContentValues values = new ContentValues();
        values.put("keywordname",keyword);
        contentResolver.insert(Myzjdb.KeywordHistory.CONTENT_URI, values);
    }

    public  void delKeyWord(String keyword){
        String deleteSQL = "keywordname" + "=?" ;
        contentResolver.delete(Myzjdb.KeywordHistory.CONTENT_URI, deleteSQL, new String[]{keyword});
    }

    public List<String> queryKeyWord(){
        List<String> datas = new ArrayList<String>();
        // The limit is appended to the sort-order string, giving "created_date DESC  LIMIT 20
        // OFFSET 0 ", so at most 20 of the newest keywords come back.
        String limitSQL=String.format(" LIMIT %d OFFSET %d ", 20, 0);
        Cursor cursor = contentResolver.query(Myzjdb.KeywordHistory.CONTENT_URI, null, null, null,new StringBuilder()
                .append("created_date").append(" DESC ")
                .append(limitSQL).toString());
        try{
            while(cursor.moveToNext()){
                datas.add(cursor.getString(cursor.getColumnIndex("keywordname")));
            }
        }finally {
            if(null!=cursor){
                cursor.close();
            }
        }

        return datas;
    }

    public void clearKeyWord(){
        // A null selection deletes every history row.
        contentResolver.delete(Myzjdb.KeywordHistory.CONTENT_URI, null, null);
    }

}
