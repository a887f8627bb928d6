/*
 * Records work sessions in a local SQLite table. insert opens a row with the user, a formatted
 * start time, an endTime of 0, the creation time in milliseconds and a device identifier.
 * updateWorkEndTime later writes the end time onto that user's newest row. createTime acts as the
 * row key for both update methods: getCreateTime or getLastCreateTime looks it up before the
 * matching update runs. findAllTime returns every session and leaves out start or end values
 * stored as "0". An upgrade drops the table along with its sessions.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.valdenix.baselibrary.utils.ApkInfoToolUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppWorkTimeSQLHelper extends SQLiteOpenHelper {
    /**
     * sqlite 数据库名
     */
    public static final String DB_NAME = "KBYWork.db";
    /**
     * sqlite 数据库版本
     */
    public static final int DB_VERSION = 4;

    public static volatile AppWorkTimeSQLHelper instance;

    /**
     * Kept so insert can look up the device identifier.
     */
    public Context context;
    public AppWorkTimeSQLHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
    }

    public static AppWorkTimeSQLHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AppWorkTimeSQLHelper.class) {
                if (instance == null) {
                    instance = new AppWorkTimeSQLHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
                }
            }
        }
        return instance;
    }

    public List<Map<String, String>> findAllTime(){

        List<Map<String, String>> lists = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery("select userId,startTime,endTime,imei from appwork", new String[]{});
        while (c.moveToNext()) {
            Map<String, String> map = new HashMap<>();
            String userId = c.getString(c.getColumnIndex("userId"));
            String startTime = c.getString(c.getColumnIndex("startTime"));
            String endTime = c.getString(c.getColumnIndex("endTime"));
            map.put("userId", userId);
            // insert stores endTime as 0 until updateWorkEndTime runs, so the map for an open
            // session has no endTime key at all, rather than a null or "0" value.
            if (!TextUtils.equals(startTime,"0")){
                map.put("startTime", startTime);
            }
            if (!TextUtils.equals(endTime,"0")){
                map.put("endTime", endTime);
            }
            lists.add(map);

        }

        c.close();
        return lists;
    }

    /**
     * Returns the createTime of the user's row with the highest rowid, or 0 if no row matches. An
     * empty or null userId switches to a query that matches the literal empty string and passes no
     * bind argument.
     */
    public long getCreateTime(String userId ){
        SQLiteDatabase db = getWritableDatabase();
        String sql="select createTime from appwork where userId=? order by rowid DESC limit 1";
        if (TextUtils.isEmpty(userId)){
            sql=  "select createTime from appwork where userId='' order by rowid DESC limit 1";
        }

        Cursor c = null;
        long createTime = 0;
        try {
            if (TextUtils.isEmpty(userId)){
                c = db.rawQuery(sql, new String[]{});
            }else{
                c = db.rawQuery(sql,
                        new String[]{  userId });
            }

            // With limit 1 the loop body runs at most once; createTime stays 0 when nothing
            // matches.
            while (c.moveToNext()) {

                createTime = c.getLong(c.getColumnIndex("createTime"));
            }
        }finally {
            if(c != null){
               //关闭游标
                c.close();
            }
        }
        return createTime;
    }

    /**
     * Same lookup as getCreateTime but across all users: the newest row's createTime, or 0 for an
     * empty table.
     */
    public long getLastCreateTime(){
        SQLiteDatabase db = getWritableDatabase();
        String sql="select createTime from appwork order by rowid DESC limit 1";
        Cursor c = null;
        long createTime = 0;
        try {
            c = db.rawQuery(sql, new String[]{});

            while (c.moveToNext()) {

                createTime = c.getLong(c.getColumnIndex("createTime"));
            }
        }finally {
            if(c != null){
               //关闭游标
                c.close();
            }
        }
        return createTime;
    }

    public void insert(String userId) {

        SQLiteDatabase db = getWritableDatabase();
        // endTime starts as 0, the value findAllTime hides, and createTime is epoch milliseconds,
        // which the update methods later match on.
        db.execSQL("insert into appwork(userId,startTime,endTime,createTime,imei) values (?,?,?,?,?)",
                new Object[]{userId, getFormatDate(),0,System.currentTimeMillis(),
                ApkInfoToolUtil.getDeviceUuid(context)});
    }

   /**
    * Formats the current local time as year-month-day hour:minute:second on a 24-hour clock. A
    * fresh SimpleDateFormat on each call avoids sharing that non-thread-safe class.
    */
   public String getFormatDate(){
       Calendar c = Calendar.getInstance();
       SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
       return format.format(c.getTime());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL("create table if not exists appwork" +
                    "(id auto_incement," +
                    "userId varchar(40)," +
                    "startTime varchar(40)," +
                    "endTime varchar(40)," +
                    "createTime long," +
                    "imei varchar(40)," +
                    " primary key (id))");
        } catch (Exception e) {
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Drops the table with all its sessions; onCreate then recreates it empty.
            db.execSQL("drop table if exists appwork");
            onCreate(db);
        } catch (Exception e) {
        }
    }

    public void truncateTable() {
        SQLiteDatabase db = getWritableDatabase();
        // Deletes every session but keeps the table.
        db.execSQL("delete from appwork");
    }

    //修改上下班时间
    public void updateWorkEndTime(String userId){
        // Finds the user's newest session through its createTime and sets endTime to the current
        // formatted time; with no session, the lookup returns 0 and nothing is written.
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        long  createTime= getCreateTime( userId);
        if (createTime==0){
            return;
        }
        String sql="update appwork set endTime=? where createTime = ? ";
        sqLiteDatabase.execSQL(sql,
                new Object[]{getFormatDate(),createTime});
    }
    
    /**
     * Reassigns the newest row, whoever it belongs to, to userId, matched by its createTime; an
     * empty table gives 0 and nothing changes.
     */
    public void updateWorkUserId(String userId){
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        long  createTime= getLastCreateTime();
        if (createTime==0){
            return;
        }
        String sql="update appwork set userId=? where createTime = ? ";
        sqLiteDatabase.execSQL(sql,
                new Object[]{userId,createTime});
    }

}
