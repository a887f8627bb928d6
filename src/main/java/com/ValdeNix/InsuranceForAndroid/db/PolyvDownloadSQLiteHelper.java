/*
 * Stores per-user video download records in the downloadlist table, keyed by vid, bitrate and
 * userId. insert adds a record. Progress (percent and total), file size and state are updated by
 * vid and user. getAll and getAllWithVid rebuild PolyvDownloadInfo objects from the rows.
 * hasFinishedDownload, getAllWithVid and isCanDeleteFile look at a vid across all users, so one
 * user's finished record makes another user's new record start as finished, and a shared file is
 * kept while other records use it.
 */
package com.ValdeNix.InsuranceForAndroid.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.bean.eduonline.PolyvDownloadInfo;

import java.util.LinkedList;

public class PolyvDownloadSQLiteHelper extends SQLiteOpenHelper {
	public static volatile PolyvDownloadSQLiteHelper instance;

	public static final String DB_NAME = "downloadlist.db";

	public static final int DB_VERSION = 9;

	public PolyvDownloadSQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/**
	 * Built once with the application context, DB_NAME and DB_VERSION; later calls return the same
	 * helper whatever context they pass.
	 */
	public static PolyvDownloadSQLiteHelper getInstance(Context context) {
		if (instance == null)
			synchronized (PolyvDownloadSQLiteHelper.class) {
				if (instance == null)
					instance = new PolyvDownloadSQLiteHelper(context.getApplicationContext(), PolyvDownloadSQLiteHelper.DB_NAME, null,
							DB_VERSION);
			}
		return instance;
	}

	/**
	 * 是否下载过该视频且下载完毕
	 * 
	 * @param vid
	 */
	public final boolean hasFinishedDownload(String vid) {
		// A null or empty vid counts as never finished.
		if (TextUtils.isEmpty(vid))
			return false;
		LinkedList<PolyvDownloadInfo> list = getAllWithVid(vid);
		for (int i = 0; i < list.size(); i++) {
			PolyvDownloadInfo item = list.get(i);
			// A record is finished when total is above 0 and equals percent, checked over rows of
			// every user; the first match returns true. Example: percent 100 and total 100 gives true.
			if (item.getTotal() > 0 && item.getTotal() == item.getPercent())
				return true;
		}
		return false;
	}

	/**
	 * 删除
	 * 
	 * @param downloadInfo
	 */
	public void delete(String userId, PolyvDownloadInfo downloadInfo) {
		if (downloadInfo == null)
			return;
		String vid = downloadInfo.getVid();
		// Removes every row with this vid and user, whatever its bitrate.
		getWritableDatabase().execSQL("delete from downloadlist where vid=? and userId=?", new Object[] { vid, userId });
	}

	/**
	 * 获取所有下载信息
	 */
	public LinkedList<PolyvDownloadInfo> getAll(String userId) {
		LinkedList<PolyvDownloadInfo> list = new LinkedList<PolyvDownloadInfo>();
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;
		try {
			// Only this user's rows are read; the list keeps cursor order, and no rows give an
			// empty list.
			cursor = db
					.rawQuery(
							"select vid,sort,title,duration,filesize,bitrate,percent,total,author,goodsId,imageUrl,state from downloadlist where userId=?",
							new String[] { userId });
			while (true) {
				if (!cursor.moveToNext())
					return list;

				String imageUrl = cursor.getString(cursor.getColumnIndex("imageUrl"));

				String author = cursor.getString(cursor.getColumnIndex("author"));
				String goodsId = cursor.getString(cursor.getColumnIndex("goodsId"));
				String vid = cursor.getString(cursor.getColumnIndex("vid"));
				String sort = cursor.getString(cursor.getColumnIndex("sort"));
				String title = cursor.getString(cursor.getColumnIndex("title"));
				cursor.getString(cursor.getColumnIndex("duration"));
				long filesize = cursor.getLong(cursor.getColumnIndex("filesize"));
				int bitrate = cursor.getInt(cursor.getColumnIndex("bitrate"));

				// percent and total are read with getInt and widened to long.
				long percent = cursor.getInt(cursor.getColumnIndex("percent"));
				long total = cursor.getInt(cursor.getColumnIndex("total"));
				String state = cursor.getString(cursor.getColumnIndex("state"));

				// Arguments go in the order vid, sort, bitrate, title, filesize, author, goodsId,
				// imageUrl, state. percent and total are not constructor arguments and are set
				// right after.
				PolyvDownloadInfo downloadInfo = new PolyvDownloadInfo(vid, sort, bitrate, title, filesize, author, goodsId, imageUrl, state);

				downloadInfo.setPercent(percent);
				downloadInfo.setTotal(total);

				list.addLast(downloadInfo);
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	/**
	 * 获取指定vid的所有下载信息
	 */
	public LinkedList<PolyvDownloadInfo> getAllWithVid(String vid) {
		LinkedList<PolyvDownloadInfo> list = new LinkedList<PolyvDownloadInfo>();
		if (TextUtils.isEmpty(vid))
			return list;
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;
		try {
			// The same mapping as getAll, but filtered by vid alone, so rows of every user are
			// returned.
			cursor = db
					.rawQuery(
							"select vid,sort,title,duration,filesize,bitrate,percent,total,author,goodsId,imageUrl,state from downloadlist where  vid=?",
							new String[] { vid });
			while (true) {
				if (!cursor.moveToNext())
					return list;

				String imageUrl = cursor.getString(cursor.getColumnIndex("imageUrl"));

				String author = cursor.getString(cursor.getColumnIndex("author"));
				String goodsId = cursor.getString(cursor.getColumnIndex("goodsId"));
				String rowVid = cursor.getString(cursor.getColumnIndex("vid"));
				String sort = cursor.getString(cursor.getColumnIndex("sort"));
				String title = cursor.getString(cursor.getColumnIndex("title"));
				cursor.getString(cursor.getColumnIndex("duration"));
				long filesize = cursor.getLong(cursor.getColumnIndex("filesize"));
				int bitrate = cursor.getInt(cursor.getColumnIndex("bitrate"));

				long percent = cursor.getInt(cursor.getColumnIndex("percent"));
				long total = cursor.getInt(cursor.getColumnIndex("total"));
				String state = cursor.getString(cursor.getColumnIndex("state"));

				PolyvDownloadInfo downloadInfo = new PolyvDownloadInfo(rowVid, sort, bitrate, title, filesize, author, goodsId, imageUrl, state);

				downloadInfo.setPercent(percent);
				downloadInfo.setTotal(total);

				list.addLast(downloadInfo);
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	/**
	 * 插入下载信息
	 * 
	 * @param downloadInfo
	 */
	public void insert(String userId, PolyvDownloadInfo downloadInfo) {
		if (downloadInfo == null)
			return;
		SQLiteDatabase db = getWritableDatabase();
		// The check runs before the insert, so it sees only rows that already existed. If the vid
		// was finished for anyone, the new row is set to 100 of 100 right after.
		boolean hasFinished = hasFinishedDownload(downloadInfo.getVid());
		// percent and total are not inserted and take their column state from onCreate. A second
		// row with the same vid, bitrate and userId breaks the primary key, and execSQL throws.
		db
				.execSQL(
						"insert into downloadlist(vid,sort,title,duration,filesize,bitrate,author,goodsId,imageUrl,userId,state) values(?,?,?,?,?,?,?,?,?,?,?)",
						new Object[] {
								downloadInfo.getVid(),
								downloadInfo.getSort(),
								downloadInfo.getTitle(),
								downloadInfo.getDuration(),
								Long.valueOf(downloadInfo.getFilesize()),
								Integer.valueOf(downloadInfo.getBitrate()),
								downloadInfo.getAuthor(),
								downloadInfo.getGoodsId(),
								downloadInfo.getImageUrl(),
								userId, downloadInfo.getState()				
								});
		if (hasFinished) {
			// Sets percent 100 and total 100 on every row of this vid and user.
			update(userId, downloadInfo, 100, 100);
		}
	}

	/**
	 * 是否已添加
	 * @param userId
	 * @param downloadInfo
	 */
	public boolean isAdd(String userId, PolyvDownloadInfo downloadInfo) {
		if (downloadInfo == null)
			return false;
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select vid ,duration,filesize from downloadlist where vid=? and userId=?", new String[] {
					downloadInfo.getVid(), userId });
			boolean added = false;
			// True only when exactly one row matches. Two rows for the same vid and user, allowed
			// when bitrates differ, give false.
			if (cursor.getCount() == 1)
				added = true;
			return added;
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	/**
	 * 存在多条同一视频的信息则不能删除视频文件，否则删除但视频文件
	 * 
	 * @param vid
	 */
	public boolean isCanDeleteFile(String vid) {
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select vid from downloadlist where vid=?", new String[] { vid });

			// Counts rows of every user. A vid held by two records, from two users or two
			// bitrates, returns false, so the shared file is kept; zero or one row returns true.
			return cursor.getCount() > 1 ? false : true;
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			// percent has no default and starts NULL, while userId, state and total default to 0.
			db
					.execSQL("create table if not exists downloadlist(vid varchar(20),sort varchar(20),title varchar(100),duration varchar(20),"
							+ "filesize int,bitrate int,percent int,author varchar(20),goodsId varchar(50),imageUrl varchar(300), "
							+ "userId varchar(40)default 0,state varchar(20)default 0," 
							+ "total int default 0," + "primary key (vid, bitrate,userId))");
			return;
		} catch (Exception e) {
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			// Any version change drops every record, then onCreate rebuilds the empty table.
			db.execSQL("drop table if exists downloadlist");
			onCreate(db);
			return;
		} catch (Exception e) {
		}
	}

	/**
	 * 更新下载信息
	 * 
	 * @param downloadInfo
	 */
	public void update(String userId, PolyvDownloadInfo downloadInfo, long percent, long total) {
		if (downloadInfo == null)
			return;
		// Overwrites progress on all bitrates of this vid for the user. Callers pass the numbers
		// directly; insert passes 100 and 100.
		getWritableDatabase().execSQL("update downloadlist set percent=?,total=? where vid=? and userId=?",
				new Object[] { Long.valueOf(percent), Long.valueOf(total), downloadInfo.getVid(), userId });
	}

	/**
	 * 更新文件大小
	 * 
	 * @param downloadInfo
	 * @param fileSize
	 *            文件大小（单位：bytes）
	 */
	public boolean updateFileSize(String userId, PolyvDownloadInfo downloadInfo, long fileSize) {
		if (downloadInfo == null) {
			return false;
		}
		// The size is written only when isAdd finds exactly one row; otherwise nothing changes and
		// false is returned.
		if (!isAdd(userId, downloadInfo))
			return false;

		getWritableDatabase().execSQL("update downloadlist set filesize=? where vid=? and userId=?",
				new Object[] { Long.valueOf(fileSize), downloadInfo.getVid(), userId });
		return true;
	}
	
	public void updateLoadingState(String userId,PolyvDownloadInfo downloadInfo){
		if (downloadInfo == null) {
			return;
		}
				// Copies the object's state into every row with this vid and user.
				getWritableDatabase().execSQL("update downloadlist set state=? where vid=? and userId=?",
				new Object[] { downloadInfo.getState(), downloadInfo.getVid(), userId });	
	}
	/**
	 * 是否已添加
	 * @param userId
	 * @param vid
	 */
	public boolean isAdd(String userId, String vid) {
		// Same rule as the other isAdd, keyed by a vid string; a null or empty vid gives false.
		if (TextUtils.isEmpty(vid))
			return false;
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select vid from downloadlist where vid=? and userId=?", new String[] {
					vid, userId });
			boolean added = false;
			if (cursor.getCount() == 1)
				added = true;
			return added;
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}
}
