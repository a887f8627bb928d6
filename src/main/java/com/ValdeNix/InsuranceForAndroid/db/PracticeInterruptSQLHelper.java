/*
 * Saves where a practice session was interrupted. Table interrupt holds session rows identified by
 * five fields: practiceId, campId, playModel, sourcePage and sourceId. Each row also carries
 * timing, the step reached and a stepTabId. Table practicestep holds per-step answers, linked to a
 * session only through that stepTabId. Callers insert a session, update its interrupt_step, look
 * it up by the same five fields, and delete session rows and step rows separately; a version
 * change drops both tables.
 */
package com.ValdeNix.InsuranceForAndroid.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.practice.PracticeSqlBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.practice.PracticeStepSqlBean;

import java.util.ArrayList;
import java.util.List;

public class PracticeInterruptSQLHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "practice.db";
    public static volatile PracticeInterruptSQLHelper instance;
    public static final int DB_VERSION = 4;

    public PracticeInterruptSQLHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Built once with the application context; later calls return the same helper whatever context
     * they pass.
     */
    public static PracticeInterruptSQLHelper getInstance(Context context) {
        if (instance == null)
            synchronized (PracticeInterruptSQLHelper.class) {
                if (instance == null)
                    instance = new PracticeInterruptSQLHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
            }
        return instance;
    }


    /**
     * All five key fields must match. A null in any of them matches no row, since "= NULL" is
     * never true in SQL.
     */
    public void deleteByConfig(PracticeSqlBean config) {
        getWritableDatabase()
                .execSQL("delete from interrupt where practice_id=? and camp_id=? and play_model=? and source_page=? and source_id=?", new Object[]{config.practiceId, config.campId, config.playModel, config.sourcePage, config.sourceId});
    }


    public PracticeSqlBean findInterruptPractice(PracticeSqlBean config) {
        // Only the first matching row is read; with no match the method returns null.
        Cursor cursor = getWritableDatabase().rawQuery("select * from interrupt where practice_id=? and camp_id=? and play_model=? and source_page=? and source_id=?",
                new String[]{config.practiceId, config.campId, config.playModel, config.sourcePage, config.sourceId});
        PracticeSqlBean bean = null;
        if (cursor.moveToFirst()) {
            bean = new PracticeSqlBean();
            bean.stepTabId = cursor.getString(cursor.getColumnIndex("step_tab_id"));
            bean.practiceId = cursor.getString(cursor.getColumnIndex("practice_id"));
            bean.campId = cursor.getString(cursor.getColumnIndex("camp_id"));
            bean.startTime = cursor.getString(cursor.getColumnIndex("start_time"));
            bean.endTime = cursor.getString(cursor.getColumnIndex("end_time"));
            bean.playModel = cursor.getString(cursor.getColumnIndex("play_model"));
            bean.sourcePage = cursor.getString(cursor.getColumnIndex("source_page"));
            // Holds -1, the column default, until updateInterruptStep writes a step.
            bean.interruptStep = cursor.getInt(cursor.getColumnIndex("interrupt_step"));
            bean.sourceId = cursor.getString(cursor.getColumnIndex("source_id"));
        }
        cursor.close();
        return bean;
    }

    /**
     * interrupt_step is not inserted, so it starts at -1. Nothing checks the key first, so
     * inserting the same five fields twice adds a second row, and findInterruptPractice reads only
     * the first.
     */
    public void insert(PracticeSqlBean config) {
        getWritableDatabase()
                .execSQL("insert into interrupt(practice_id,camp_id,start_time,end_time,play_model,source_page,step_tab_id,source_id) values (?,?,?,?,?,?,?,?)",
                        new Object[]{config.practiceId, config.campId, config.startTime, config.endTime, config.playModel, config.sourcePage, config.stepTabId, config.sourceId});
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // practicestep has no link enforced to interrupt, so deleting a session leaves its
            // step rows until they are deleted by step_tab_id.
            db
                    .execSQL("create table if not exists interrupt(id auto_incement,practice_id varchar(64),camp_id varchar(64) ,start_time varchar(40),end_time varchar(40),play_model varchar(20),source_page varchar(30),source_id varchar(64),step_tab_id varchar(64),interrupt_step int default -1, primary key (id))");
            db.execSQL("create table if not exists practicestep(id auto_incement,step_tab_id varchar(64),content_id varchar(64) ," +
                    "reference_answer varchar(4000),reference_answer_org_id varchar(64),keywords varchar(255),keywords_flag varchar(5),play_order varchar(5),questions varchar(255)," +
                    "answer_voice_time varchar(40),answer varchar(4000),answer_voice_url varchar(255), primary key (id))");
            return;
        } catch (Exception e) {
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Both tables are dropped on any version change, losing saved sessions and steps, and
            // onCreate rebuilds them empty.
            db.execSQL("drop table if exists interrupt");
            db.execSQL("drop table if exists practicestep");
            onCreate(db);
            return;
        } catch (Exception e) {
        }
    }

    /**
     * Runs the same delete as deleteByConfig: rows matching the five key fields are removed, and
     * no column is changed.
     */
    public void updateByConfig(PracticeSqlBean config) {
        getWritableDatabase()
                .execSQL("delete from interrupt where practice_id=? and camp_id=? and play_model=? and source_page=? and source_id=?", new Object[]{config.practiceId, config.campId, config.playModel, config.sourcePage, config.sourceId});
    }


    /**
     * Writes only interrupt_step, on every row that shares the five key fields.
     */
    public void updateInterruptStep(PracticeSqlBean config) {
        getWritableDatabase().execSQL("update interrupt set interrupt_step=? where practice_id=? and camp_id=? and play_model=? and source_page=? and source_id=?",
                new Object[]{Integer.valueOf(config.interruptStep), config.practiceId, config.campId, config.playModel, config.sourcePage, config.sourceId});
    }


    /**
     * Only stepTabId of the bean is used; all step rows with it are removed, the same as
     * deleteByStepTabId.
     */
    public void deleteByConfig(PracticeStepSqlBean config) {
        getWritableDatabase().execSQL("delete from practicestep where step_tab_id=?", new Object[]{config.stepTabId});
    }

    public void deleteByStepTabId(String stepTabId) {
        getWritableDatabase().execSQL("delete from practicestep where step_tab_id=?", new Object[]{stepTabId});
    }

    public void insert(PracticeStepSqlBean config) {
        // Each call adds a row. Nothing replaces an earlier row with the same step_tab_id and
        // content_id, so saving a step twice stores it twice.
        getWritableDatabase().execSQL("insert into practicestep(step_tab_id,content_id,reference_answer,reference_answer_org_id," +
                        "keywords,keywords_flag,play_order,questions,answer_voice_time,answer,answer_voice_url) values (?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{config.stepTabId, config.contentId, config.referenceAnswer, config.referenceAnswerOrgId, config.keywords, config.keywordsFlag, config.playOrder, config.questions,
                        config.answerVoiceTime, config.answer, config.answerVoiceUrl});
    }


    public List<PracticeStepSqlBean> findByStepTabId(String step_tab_id) {
        List<PracticeStepSqlBean> list = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = null;
        try {
            // No ORDER BY is given, so rows come in the order SQLite returns them and play_order
            // is not used for sorting; an unknown id gives an empty list.
            cursor = db.rawQuery("select * from practicestep where step_tab_id=?", new String[]{step_tab_id});

            while (true) {
                if (!cursor.moveToNext())
                    break;
                PracticeStepSqlBean bean = new PracticeStepSqlBean();

                bean.stepTabId = cursor.getString(cursor.getColumnIndex("step_tab_id"));
                bean.contentId = cursor.getString(cursor.getColumnIndex("content_id"));
                bean.referenceAnswer = cursor.getString(cursor.getColumnIndex("reference_answer"));
                bean.referenceAnswerOrgId = cursor.getString(cursor.getColumnIndex("reference_answer_org_id"));
                bean.keywords = cursor.getString(cursor.getColumnIndex("keywords"));
                bean.keywordsFlag = cursor.getString(cursor.getColumnIndex("keywords_flag"));
                bean.playOrder = cursor.getString(cursor.getColumnIndex("play_order"));
                bean.questions = cursor.getString(cursor.getColumnIndex("questions"));
                bean.answerVoiceTime = cursor.getString(cursor.getColumnIndex("answer_voice_time"));
                bean.answer = cursor.getString(cursor.getColumnIndex("answer"));
                bean.answerVoiceUrl = cursor.getString(cursor.getColumnIndex("answer_voice_url"));

                list.add(bean);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }


}
