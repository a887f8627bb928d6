/*
 * Tracks video upload jobs in the SQLite table recordupload, one row per uploadId, for the shared
 * helper that getInstance returns. insert records a job with the default status 2 and progress 0.
 * The updata methods then change its status, progress, error message or server path by uploadId.
 * findNotFinishData chooses the next job for a user to resume, and findByUploadId reads one job
 * back. Any change of schema version drops all jobs.
 */
package com.ValdeNix.InsuranceForAndroid.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.UploadRecordBean;

public class RecordUploadSQLHelper extends SQLiteOpenHelper {
	/**
	 * 远程录像上传数据库名
	 */
	public static final String DB_NAME = "recordUpload.db";
	/**
	 * 远程录像上传数据库版本
	 */
	public static final int DB_VERSION = 4;

	/**
	 * Shared helper, created once by getInstance under the class lock.
	 */
	public static volatile RecordUploadSQLHelper instance;

	public RecordUploadSQLHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public static RecordUploadSQLHelper getInstance(Context context) {
		if (instance == null) {
			synchronized (RecordUploadSQLHelper.class) {
				if (instance == null) {
					instance = new RecordUploadSQLHelper(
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
			// Status defaults to 2 and progress to 0, so a row added by insert starts in a state
			// that findNotFinishData counts as not finished.
			db.execSQL("create table if not exists recordupload(id auto_incement,"
					+ "userId varchar(64),"
					+ "orderCode varchar(64),"
					+ "parentId varchar(64),"
					+ "uploadId varchar(64),"
					+ "companyName varchar(100),"
					+ "productName varchar(100),"
					+ "insureNum varchar(64),"
					+ "status int default 2,"
					+ "progress int default 0,"
					+ "errorMsg varchar(100),"
					+ "serverPath varchar(100),"
					+ " primary key (id))");
		} catch (Exception e) {
		}
	}

	//删除
	public void deleteByUploadId(String uploadId) {
		// Removes every row that carries this uploadId.
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("delete from recordupload where uploadId=?", new Object[]{uploadId});
	}

	public final boolean hasUploadId(String uploadId) {
		SQLiteDatabase db = getWritableDatabase();
		// Loads all rows that match the uploadId only so they can be counted.
		Cursor query = db.rawQuery("select * from recordupload where uploadId=?",
				new String[] { uploadId });
		int count = query.getCount();
		query.close();
		return (count>0);
	}

	public UploadRecordBean findByUploadId(String uploadId) {
		SQLiteDatabase db = getWritableDatabase();
		// Only the first matching row is read, even when the uploadId has several rows. The method
		// returns null when nothing matches.
		Cursor query = db.rawQuery("select * from recordupload where uploadId=?",
				new String[] { uploadId });
		if (query.getCount() <= 0) {
			query.close();
			return null;
		}
		query.moveToFirst();
		String userId = query.getString(query.getColumnIndex("userId"));
		String orderCode = query.getString(query.getColumnIndex("orderCode"));
		String parentId = query.getString(query.getColumnIndex("parentId"));
		String uploadId2 = query.getString(query.getColumnIndex("uploadId"));
		String companyName = query.getString(query.getColumnIndex("companyName"));
		String productName = query.getString(query.getColumnIndex("productName"));
		String insureNum = query.getString(query.getColumnIndex("insureNum"));
		int status = query.getInt(query.getColumnIndex("status"));
		String serverPath = query.getString(query.getColumnIndex("serverPath"));
		int progress = query.getInt(query.getColumnIndex("progress"));
		String errorMsg = query.getString(query.getColumnIndex("errorMsg"));

		UploadRecordBean uploadRecordBean = new UploadRecordBean(userId, orderCode,
				parentId, uploadId2, companyName, productName,
				insureNum, status, serverPath, progress, errorMsg);
		query.close();
		return uploadRecordBean;
	}

	/**
	 * Statuses 0, 2 and 3 count as unfinished; among them the earliest inserted row is returned.
	 * userId comes from the argument instead of the row. The method returns from inside try, and
	 * finally still closes the cursor.
	 */
	public UploadRecordBean findNotFinishData(String userId) {
		SQLiteDatabase db = getWritableDatabase();
		Cursor query = null;
		try {
			query = db.rawQuery("select * from recordupload where userId=? and status in (0,2,3) order by rowid asc", new String[] { userId });
			if (query.getCount() > 0) {
				query.moveToFirst();
				String orderCode = query.getString(query.getColumnIndex("orderCode"));
				String parentId = query.getString(query.getColumnIndex("parentId"));
				String uploadId = query.getString(query.getColumnIndex("uploadId"));
				String companyName = query.getString(query.getColumnIndex("companyName"));
				String productName = query.getString(query.getColumnIndex("productName"));
				String insureNum = query.getString(query.getColumnIndex("insureNum"));
				int status = query.getInt(query.getColumnIndex("status"));
				String serverPath = query.getString(query.getColumnIndex("serverPath"));
				int progress = query.getInt(query.getColumnIndex("progress"));
				String errorMsg = query.getString(query.getColumnIndex("errorMsg"));

				UploadRecordBean uploadRecordBean = new UploadRecordBean(userId, orderCode,
						parentId, uploadId, companyName, productName,
						insureNum, status, serverPath, progress, errorMsg);
				return uploadRecordBean;
			}
		} finally {
			if (query != null) {
				query.close();
			}
		}
		return null;
	}

	public void insert(UploadRecordBean uploadRecordBean) {
		// When the uploadId already exists, its row is reset to status 2 with an empty
		// serverPath and no new row is inserted, so the id keeps a single row.
		if (hasUploadId(uploadRecordBean.uploadId)) {
			updataUploadStatus(2,uploadRecordBean.uploadId,"");
			return;
		}
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("insert into recordupload(userId,orderCode,parentId,uploadId,companyName,productName,insureNum) values (?,?,?,?,?,?,?)",
				new Object[] { uploadRecordBean.userId, uploadRecordBean.orderCode,
						uploadRecordBean.parentId, uploadRecordBean.uploadId,
						uploadRecordBean.companyName, uploadRecordBean.productName,
						uploadRecordBean.insureNum }
		);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			// Every version change drops the table and recreates it, so all upload jobs are lost
			// and any error is swallowed.
			db.execSQL("drop table if exists recordupload");
			this.onCreate(db);
		} catch (Exception e) {
		}
	}

	public void truncateTable() {
		// Clears all rows but keeps the table.
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("delete from recordupload");
	}

	//更新
	public void updataUploadError(int status, String uploadId, String serverPath) {
		// Writes only status for the rows of this uploadId.
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("update recordupload set status=? where uploadId=?",
				new Object[]{status, uploadId});
	}

	public void updataUploadErrorMsg(String errorMsg, String uploadId) {
		// Stores the message text for every row that carries this uploadId.
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("update recordupload set errorMsg=? where uploadId=?",
				new Object[]{errorMsg, uploadId});
	}

	public void updataUploadProgress(int progress, String uploadId) {
		// Writes progress as the given int, with no check on its range.
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("update recordupload set progress=? where uploadId=?",
				new Object[]{progress, uploadId});
	}

	public void updataUploadStatus(int status, String uploadId, String serverPath) {
		// Sets status and serverPath together; insert uses this to reset an existing job.
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("update recordupload set status=?,serverPath=? where uploadId=?",
				new Object[]{status, serverPath, uploadId});
	}

	public void updataUploadStatus(int status, String uploadId) {
		// Changes status only and keeps the stored serverPath.
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("update recordupload set status=? where uploadId=?",
				new Object[]{status, uploadId});
	}

}
