/*
 * Stores the steps of a recording session in the SQLite table recordstep, one row per step, keyed
 * in practice by orderCode together with parentId. A single shared instance from getInstance opens
 * the database, and onCreate and onUpgrade keep the table in shape across schema versions. Step
 * rows are written by insert and later stamped by upDateStart and updateEnd, which match rows by
 * orderCode and title. insertUploadId replaces every row of an order with a single row that holds
 * the upload and file ids, marked finished. The find methods read rows back as JSON, as maps, as
 * beans or as single values, and each closes its cursor before returning.
 */
package com.ValdeNix.InsuranceForAndroid.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.StepInfoIMBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordStepSQLHelper extends SQLiteOpenHelper {
	/**
	 * 保险步骤记录数据库名字
	 */
	public static final String DB_NAME = "record.db";
	/**
	 * 保险步骤记录数据库版本
	 */
	public static final int DB_VERSION = 14;

	/**
	 * Holds the shared helper; getInstance fills it on first use and returns the same object after
	 * that.
	 */
	public static volatile RecordStepSQLHelper instance;

	public RecordStepSQLHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/**
	 * The outer null check skips locking once the helper exists, and the inner check under the
	 * class lock keeps two threads from both building one. The application context is passed so
	 * the helper never keeps a shorter-lived context alive.
	 */
	public static RecordStepSQLHelper getInstance(Context context) {
		if (instance == null) {
			synchronized (RecordStepSQLHelper.class) {
				if (instance == null) {
					instance = new RecordStepSQLHelper(
							context.getApplicationContext(), DB_NAME, null,
							DB_VERSION);
				}
			}
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			// Every column except id is declared varchar, so counts and times are kept as text.
			// Any failure while creating the table is swallowed.
			db.execSQL("create table if not exists recordstep(id auto_incement,"
					+ "orderCode varchar(64),"
					+ "title varchar(30),"
					+ "content varchar(500),"
					+ "question varchar(500),"
					+ "answer varchar(30),"
					+ "ocrFlag varchar(5),"
					+ "speechFlag varchar(5),"
					+ "creatTime varchar(40),"
					+ "startTime varchar(40),"
					+ "duration varchar(40),"
					+ "endTime varchar(40),"
					+ "uploadId varchar(64),"
					+ "configId varchar(64),"
					+ "fileId varchar(64),"
					+ "ttsTxt varchar(4000),"
					+ "parentId varchar(64),"
					+ "isFinish varchar(2),"
					+ "recordType varchar(6),"
					+ "inPicFlag varchar(5),"
					+ "meetingId varchar(64),"
					+ " primary key (id))");
		} catch (Exception e) {

		}
	}

	//删除
	public void deleteByOrderCode(String orderCode) {
		// An empty or null order code deletes nothing, so such a call never clears rows.
		if (TextUtils.isEmpty(orderCode))
			return;
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("delete from recordstep where orderCode=?",
				new Object[] { orderCode });
	}

	//删除
	public void deleteByOrderConfigId(RecordStepSQLBean recordStepSQLBean) {
		// Removes only the rows that match both the bean's orderCode and its configId; rows of the
		// same order with other config ids stay.
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("delete from recordstep where orderCode=? and configId=?",
				new Object[] { recordStepSQLBean.orderCode,
						recordStepSQLBean.configId });
	}

	/**
	 * Builds one JSON object per step row that matches both orderCode and parentId. startTime and
	 * endTime are written under the keys "start" and "end". With Android's org.json, putting a
	 * null value removes the key, so columns that are NULL in the row are missing from that
	 * object. Only JSONException is caught, and the cursor is closed in finally in every case.
	 */
	public JSONArray findByOrderCode(String orderCode, String parentId) {
		JSONArray jArray = new JSONArray();
		SQLiteDatabase db = getWritableDatabase();
		Cursor query = null;
		try {
			query = db.rawQuery("select orderCode,title,content,question,answer,ocrFlag,speechFlag,creatTime,startTime,duration,endTime,configId,ttsTxt,inPicFlag from recordstep where orderCode=? and parentId=?",
					new String[] {orderCode, parentId});
			while (query.moveToNext()) {
				String orderCode2 = query.getString(query.getColumnIndex("orderCode"));
				String title = query.getString(query.getColumnIndex("title"));
				String content = query.getString(query.getColumnIndex("content"));
				String question = query.getString(query.getColumnIndex("question"));
				String answer = query.getString(query.getColumnIndex("answer"));
				String ocrFlag = query.getString(query.getColumnIndex("ocrFlag"));
				String speechFlag = query.getString(query.getColumnIndex("speechFlag"));
				String creatTime = query.getString(query.getColumnIndex("creatTime"));
				String startTime = query.getString(query.getColumnIndex("startTime"));
				String duration = query.getString(query.getColumnIndex("duration"));
				String endTime = query.getString(query.getColumnIndex("endTime"));

				String configId = query.getString(query.getColumnIndex("configId"));
				String ttsTxt = query.getString(query.getColumnIndex("ttsTxt"));
				String inPicFlag = query.getString(query.getColumnIndex("inPicFlag"));

				JSONObject jsonObject = new JSONObject();
				jsonObject.put("orderCode",orderCode2);
				jsonObject.put("title",title);
				jsonObject.put("content",content);
				jsonObject.put("question",question);
				jsonObject.put("answer",answer);
				jsonObject.put("ocrFlag",ocrFlag);
				jsonObject.put("speechFlag",speechFlag);
				jsonObject.put("creatTime",creatTime);
				jsonObject.put("start",startTime);
				jsonObject.put("duration",duration);
				jsonObject.put("end",endTime);

				jsonObject.put("configId",configId);
				jsonObject.put("ttsTxt",ttsTxt);
				jsonObject.put("inPicFlag",inPicFlag);

				jArray.put(jsonObject);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			if (query != null) {
				query.close();
			}
		}
		return jArray;
	}

	/**
	 * Reads the same columns and uses the same keys as findByOrderCode, including "start" and
	 * "end", but returns HashMaps. NULL columns stay in each map as null values rather than being
	 * dropped.
	 */
	public List<Map<String, String>> findByOrderCodeObj(String orderCode, String parentId) {
		List<Map<String, String>> jArray = new ArrayList<Map<String, String>>();
		SQLiteDatabase db = getWritableDatabase();
		Cursor query = null;
		try {
			query = db.rawQuery("select orderCode,title,content,question,answer,ocrFlag,speechFlag,creatTime,startTime,duration,endTime,configId,ttsTxt,inPicFlag from recordstep where orderCode=? and parentId=?",
					new String[] {orderCode, parentId});
			while (query.moveToNext()) {
				String orderCode2 = query.getString(query.getColumnIndex("orderCode"));
				String title = query.getString(query.getColumnIndex("title"));
				String content = query.getString(query.getColumnIndex("content"));
				String question = query.getString(query.getColumnIndex("question"));
				String answer = query.getString(query.getColumnIndex("answer"));
				String ocrFlag = query.getString(query.getColumnIndex("ocrFlag"));
				String speechFlag = query.getString(query.getColumnIndex("speechFlag"));
				String creatTime = query.getString(query.getColumnIndex("creatTime"));
				String startTime = query.getString(query.getColumnIndex("startTime"));
				String duration = query.getString(query.getColumnIndex("duration"));
				String endTime = query.getString(query.getColumnIndex("endTime"));
				String configId = query.getString(query.getColumnIndex("configId"));
				String ttsTxt = query.getString(query.getColumnIndex("ttsTxt"));
				String inPicFlag = query.getString(query.getColumnIndex("inPicFlag"));

				Map<String, String> jsonObject = new HashMap<String, String>();
				jsonObject.put("orderCode",orderCode2);
				jsonObject.put("title",title);
				jsonObject.put("content",content);
				jsonObject.put("question",question);
				jsonObject.put("answer",answer);
				jsonObject.put("ocrFlag",ocrFlag);
				jsonObject.put("speechFlag",speechFlag);
				jsonObject.put("creatTime",creatTime);
				jsonObject.put("start",startTime);
				jsonObject.put("duration",duration);
				jsonObject.put("end",endTime);
				jsonObject.put("configId",configId);
				jsonObject.put("ttsTxt",ttsTxt);
				jsonObject.put("inPicFlag",inPicFlag);
				jArray.add(jsonObject);
			}
		} finally {
			if (query != null) {
				query.close();
			}
		}
		return jArray;
	}

	/**
	 * Selects only five columns, so every other field of each returned bean keeps its default
	 * value.
	 */
	public List<RecordStepSQLBean> findListByOrderCodeObj(String orderCode, String parentId) {
		List<RecordStepSQLBean> lists = new ArrayList<>();
		SQLiteDatabase db = getWritableDatabase();
		Cursor query = null;
		try {
			query = db.rawQuery("select title,ocrFlag,speechFlag,configId,inPicFlag from recordstep where orderCode=? and parentId=?",
					new String[] {orderCode, parentId});
			while (query.moveToNext()) {
				RecordStepSQLBean recordStepSQLBean = new RecordStepSQLBean();

				String title = query.getString(query.getColumnIndex("title"));
				String ocrFlag = query.getString(query.getColumnIndex("ocrFlag"));
				String speechFlag = query.getString(query.getColumnIndex("speechFlag"));

				String configId = query.getString(query.getColumnIndex("configId"));
				String inPicFlag = query.getString(query.getColumnIndex("inPicFlag"));

				recordStepSQLBean.title = title;
                recordStepSQLBean.ocrFlag = ocrFlag;
                recordStepSQLBean.speechFlag = speechFlag;
                recordStepSQLBean.configId = configId;
                recordStepSQLBean.inPicFlag = inPicFlag;

				lists.add(recordStepSQLBean);
			}
		} finally {
			if (query != null) {
				query.close();
			}
		}
		return lists;
	}

	/**
	 * Passes the eighteen values in the same order as the column list, so any new column must be
	 * added at the same position in both. The bean field createTime goes into the column
	 * creatTime. id, uploadId and isFinish are not written, so isFinish stays NULL until
	 * updateIsFinish runs.
	 */
	public void insert(RecordStepSQLBean recordStepSQLBean) {
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("insert into recordstep(orderCode,title,content,question,answer,ocrFlag,speechFlag,creatTime,startTime,duration,endTime,configId,fileId,ttsTxt,parentId,recordType,inPicFlag,meetingId) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
				new Object[] { recordStepSQLBean.orderCode, recordStepSQLBean.title, recordStepSQLBean.content,
						recordStepSQLBean.question, recordStepSQLBean.answer, recordStepSQLBean.ocrFlag,
						recordStepSQLBean.speechFlag, recordStepSQLBean.createTime, recordStepSQLBean.startTime,
						recordStepSQLBean.duration,recordStepSQLBean.endTime,recordStepSQLBean.configId,recordStepSQLBean.fileId,
						recordStepSQLBean.ttsTxt,recordStepSQLBean.parentId,
						recordStepSQLBean.recordType,recordStepSQLBean.inPicFlag,recordStepSQLBean.meetingId}
		);
	}

	/**
	 * Deletes every row of the order, whatever its parentId, and then adds one row that holds only
	 * the ids, with isFinish set to "1". When orderCode is empty the delete is skipped, but the
	 * insert still runs.
	 */
	public void insertUploadId(String orderCode, String uploadId, String parentId, String fileId) {
		deleteByOrderCode(orderCode);
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("insert into recordstep(orderCode,uploadId,parentId,fileId,isFinish) values (?,?,?,?,?)",
				new Object[] {orderCode, uploadId, parentId, fileId, "1"});
	}

	/**
	 * Only two single-step upgrades keep the data. For example, moving from 12 straight to 14
	 * matches neither branch, so the table is dropped and recreated empty.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion == 12 && newVersion == 13) {
			db.execSQL("alter table recordstep add column inPicFlag varchar(5) default ''");
		} else if (oldVersion == 13 && newVersion == 14) {
			// A failure while adding meetingId, for instance when the column already exists, is
			// swallowed so the upgrade does not stop.
			try {
				db.execSQL("alter table recordstep add column meetingId varchar(64) default ''");
			} catch (Exception e) {
				
			}
		} else {
			db.execSQL("drop table if exists recordstep");
			this.onCreate(db);
		}
	}

	//更新
	public void updateEnd(RecordStepSQLBean recordStepSQLBean) {
		// Matches rows by orderCode and title only, so rows with the same title under different
		// parentIds all get the new duration and endTime.
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("update recordstep set duration=? ,endTime=? where orderCode = ? and title=?",
				new Object[]{recordStepSQLBean.duration,recordStepSQLBean.endTime,
						recordStepSQLBean.orderCode,recordStepSQLBean.title});
	}

	//开始更新
	public void upDateStart(RecordStepSQLBean recordStepSQLBean) {
		// Uses the same orderCode and title match as updateEnd, so it should be called with the
		// same bean before updateEnd stamps the end.
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("update recordstep set startTime=? where orderCode = ? and title=?",
				new Object[]{recordStepSQLBean.startTime,recordStepSQLBean.orderCode,recordStepSQLBean.title});
	}

	//更新完结状态
	public void updateIsFinish(String orderCode, String parentId) {
		// Marks every step row of the order and parentId pair as finished with the text "1".
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("update recordstep set isFinish=? where orderCode = ? and parentId=?",
				new Object[]{"1",orderCode, parentId});
	}

	//查找完结状态
	public String getIsFinish(String orderCode, String parentId) {
		// Returns "" when no row matches; otherwise it returns the first row's value, which can be
		// null if isFinish was never set.
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery("select isFinish from recordstep where orderCode=? and parentId=?",
				new String[]{orderCode, parentId});
		String isFinish = "";
		if (cursor.moveToFirst()) {
			isFinish = cursor.getString(cursor.getColumnIndex("isFinish"));
		}
		cursor.close();
		return isFinish;
	}

	//查找是否含有步骤信息
	public boolean hasStepInfo(String orderCode, String parentId) {
		SQLiteDatabase db = getWritableDatabase();
		// Loads every matching row only to count them; any count above zero means step info
		// exists.
		Cursor query = db.rawQuery("select * from recordstep where orderCode=? and parentId=?",
				new String[] { orderCode, parentId });
		int count = query.getCount();
		query.close();
		return (count>0);
	}
	
	/**
	 * Returns the uploadId of the first matching row, which is normally the row written by
	 * insertUploadId; it returns "" when no row matches.
	 */
	public String findUploadId(String orderCode, String parentId) {
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery("select uploadId from recordstep where orderCode=? and parentId=?",
				new String[]{orderCode, parentId});
		String uploadId = "";
		if (cursor.moveToFirst()) {
			uploadId = cursor.getString(cursor.getColumnIndex("uploadId"));
		}
		cursor.close();
		return uploadId;
	}

	/**
	 * Like findUploadId, this returns "" when there is no match and the first row's fileId
	 * otherwise.
	 */
	public String findFileId(String orderCode, String parentId) {
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery("select fileId from recordstep where orderCode=? and parentId=?",
				new String[]{orderCode, parentId});
		String fileId = "";
		if (cursor.moveToFirst()) {
			fileId = cursor.getString(cursor.getColumnIndex("fileId"));
		}
		cursor.close();
		return fileId;
	}

	/**
	 * insert is the only method here that writes recordType, so the first matching row decides the
	 * result.
	 */
	public String findRecordType(String orderCode, String parentId) {
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery("select recordType from recordstep where orderCode=? and parentId=?",
				new String[]{orderCode, parentId});
		String recordType = "";
		if (cursor.moveToFirst()) {
			recordType = cursor.getString(cursor.getColumnIndex("recordType"));
		}
		cursor.close();
		return recordType;
	}

	/**
	 * Returns meetingId as written by insert; rows added by the 13 to 14 upgrade carry the column
	 * default.
	 */
	public String findMeetingId(String orderCode, String parentId) {
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery("select meetingId from recordstep where orderCode=? and parentId=?",
				new String[]{orderCode, parentId});
		String meetingId = "";
		if (cursor.moveToFirst()) {
			meetingId = cursor.getString(cursor.getColumnIndex("meetingId"));
		}
		cursor.close();
		return meetingId;
	}

	/**
	 * Filters only by orderCode, so when several parentIds exist the first row the cursor returns
	 * decides the result.
	 */
	public String findParentId(String orderCode) {
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery("select parentId from recordstep where orderCode=?",
				new String[]{orderCode});
		String parentId = "";
		if (cursor.moveToFirst()) {
			parentId = cursor.getString(cursor.getColumnIndex("parentId"));
		}
		cursor.close();
		return parentId;
	}

	/**
	 * configId and inPicFlag are selected, but only title, ocrFlag and speechFlag are copied into
	 * each StepInfoIMBean.
	 */
	public List<StepInfoIMBean> findStepInfoIM(String orderCode, String parentId) {
		List<StepInfoIMBean> lists = new ArrayList<>();
		SQLiteDatabase db = getWritableDatabase();
		Cursor query = null;
		try {
			query = db.rawQuery("select title,ocrFlag,speechFlag,configId,inPicFlag from recordstep where orderCode=? and parentId=?",
					new String[] {orderCode, parentId});
			while (query.moveToNext()) {
				StepInfoIMBean stepInfoIMBean = new StepInfoIMBean();

				String title = query.getString(query.getColumnIndex("title"));
				String ocrFlag = query.getString(query.getColumnIndex("ocrFlag"));
				String speechFlag = query.getString(query.getColumnIndex("speechFlag"));
				stepInfoIMBean.title = title;
				stepInfoIMBean.ocrFlag = ocrFlag;
				stepInfoIMBean.speechFlag = speechFlag;

				lists.add(stepInfoIMBean);
			}
		} finally {
			if (query != null) {
				query.close();
			}
		}
		return lists;
	}
}
