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

	public PolyvDownloadSQLiteHelper(Context paramContext, String paramString, SQLiteDatabase.CursorFactory paramCursorFactory, int paramInt) {
		super(paramContext, paramString, paramCursorFactory, paramInt);
	}

	/**
	 * Built once with the application context, DB_NAME and DB_VERSION; later calls return the same
	 * helper whatever context they pass.
	 */
	public static PolyvDownloadSQLiteHelper getInstance(Context paramContext) {
		if (instance == null)
			synchronized (PolyvDownloadSQLiteHelper.class) {
				if (instance == null)
					instance = new PolyvDownloadSQLiteHelper(paramContext.getApplicationContext(), PolyvDownloadSQLiteHelper.DB_NAME, null,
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
	 * @param paramPolyvDownloadInfo
	 */
	public void delete(String userId, PolyvDownloadInfo paramPolyvDownloadInfo) {
		if (paramPolyvDownloadInfo == null)
			return;
		String str1 = paramPolyvDownloadInfo.getVid();
		// Removes every row with this vid and user, whatever its bitrate.
		getWritableDatabase().execSQL("delete from downloadlist where vid=? and userId=?", new Object[] { str1, userId });
	}

	/**
	 * 获取所有下载信息
	 */
	public LinkedList<PolyvDownloadInfo> getAll(String userId) {
		LinkedList<PolyvDownloadInfo> localLinkedList = new LinkedList<PolyvDownloadInfo>();
		SQLiteDatabase localSQLiteDatabase = getWritableDatabase();
		Cursor localCursor = null;
		try {
			// Only this user's rows are read; the list keeps cursor order, and no rows give an
			// empty list.
			localCursor = localSQLiteDatabase
					.rawQuery(
							"select vid,sort,title,duration,filesize,bitrate,percent,total,author,goodsId,imageUrl,state from downloadlist where userId=?",
							new String[] { userId });
			while (true) {
				if (!localCursor.moveToNext())
					return localLinkedList;

				String str1 = localCursor.getString(localCursor.getColumnIndex("imageUrl"));

				String str2 = localCursor.getString(localCursor.getColumnIndex("author"));
				String str3 = localCursor.getString(localCursor.getColumnIndex("goodsId"));
				String str4 = localCursor.getString(localCursor.getColumnIndex("vid"));
				String str5 = localCursor.getString(localCursor.getColumnIndex("sort"));
				String str6 = localCursor.getString(localCursor.getColumnIndex("title"));
				localCursor.getString(localCursor.getColumnIndex("duration"));
				long l1 = localCursor.getLong(localCursor.getColumnIndex("filesize"));
				int j = localCursor.getInt(localCursor.getColumnIndex("bitrate"));

				// percent and total are read with getInt and widened to long.
				long l3 = localCursor.getInt(localCursor.getColumnIndex("percent"));
				long l4 = localCursor.getInt(localCursor.getColumnIndex("total"));
				String state = localCursor.getString(localCursor.getColumnIndex("state"));

				// Arguments go in the order vid, sort, bitrate, title, filesize, author, goodsId,
				// imageUrl, state. percent and total are not constructor arguments and are set
				// right after.
				PolyvDownloadInfo localPolyvDownloadInfo = new PolyvDownloadInfo(str4, str5, j, str6, l1, str2, str3, str1, state);

				localPolyvDownloadInfo.setPercent(l3);
				localPolyvDownloadInfo.setTotal(l4);

				localLinkedList.addLast(localPolyvDownloadInfo);
			}
		} finally {
			if (localCursor != null)
				localCursor.close();
		}
	}

	/**
	 * 获取指定vid的所有下载信息
	 */
	public LinkedList<PolyvDownloadInfo> getAllWithVid(String vid) {
		LinkedList<PolyvDownloadInfo> localLinkedList = new LinkedList<PolyvDownloadInfo>();
		if (TextUtils.isEmpty(vid))
			return localLinkedList;
		SQLiteDatabase localSQLiteDatabase = getWritableDatabase();
		Cursor localCursor = null;
		try {
			// The same mapping as getAll, but filtered by vid alone, so rows of every user are
			// returned.
			localCursor = localSQLiteDatabase
					.rawQuery(
							"select vid,sort,title,duration,filesize,bitrate,percent,total,author,goodsId,imageUrl,state from downloadlist where  vid=?",
							new String[] { vid });
			while (true) {
				if (!localCursor.moveToNext())
					return localLinkedList;

				String str1 = localCursor.getString(localCursor.getColumnIndex("imageUrl"));

				String str2 = localCursor.getString(localCursor.getColumnIndex("author"));
				String str3 = localCursor.getString(localCursor.getColumnIndex("goodsId"));
				String str4 = localCursor.getString(localCursor.getColumnIndex("vid"));
				String str5 = localCursor.getString(localCursor.getColumnIndex("sort"));
				String str6 = localCursor.getString(localCursor.getColumnIndex("title"));
				localCursor.getString(localCursor.getColumnIndex("duration"));
				long l1 = localCursor.getLong(localCursor.getColumnIndex("filesize"));
				int j = localCursor.getInt(localCursor.getColumnIndex("bitrate"));

				long l3 = localCursor.getInt(localCursor.getColumnIndex("percent"));
				long l4 = localCursor.getInt(localCursor.getColumnIndex("total"));
				String state = localCursor.getString(localCursor.getColumnIndex("state"));

				PolyvDownloadInfo localPolyvDownloadInfo = new PolyvDownloadInfo(str4, str5, j, str6, l1, str2, str3, str1, state);

				localPolyvDownloadInfo.setPercent(l3);
				localPolyvDownloadInfo.setTotal(l4);

				localLinkedList.addLast(localPolyvDownloadInfo);
			}
		} finally {
			if (localCursor != null)
				localCursor.close();
		}
	}

	/**
	 * 插入下载信息
	 * 
	 * @param paramPolyvDownloadInfo
	 */
	public void insert(String userId, PolyvDownloadInfo paramPolyvDownloadInfo) {
		if (paramPolyvDownloadInfo == null)
			return;
		SQLiteDatabase localSQLiteDatabase = getWritableDatabase();
		// The check runs before the insert, so it sees only rows that already existed. If the vid
		// was finished for anyone, the new row is set to 100 of 100 right after.
		boolean hasFinished = hasFinishedDownload(paramPolyvDownloadInfo.getVid());
		// percent and total are not inserted and take their column state from onCreate. A second
		// row with the same vid, bitrate and userId breaks the primary key, and execSQL throws.
		localSQLiteDatabase
				.execSQL(
						"insert into downloadlist(vid,sort,title,duration,filesize,bitrate,author,goodsId,imageUrl,userId,state) values(?,?,?,?,?,?,?,?,?,?,?)",
						new Object[] {
								paramPolyvDownloadInfo.getVid(),
								paramPolyvDownloadInfo.getSort(),
								paramPolyvDownloadInfo.getTitle(),
								paramPolyvDownloadInfo.getDuration(),
								Long.valueOf(paramPolyvDownloadInfo.getFilesize()),
								Integer.valueOf(paramPolyvDownloadInfo.getBitrate()),
								paramPolyvDownloadInfo.getAuthor(),
								paramPolyvDownloadInfo.getGoodsId(),
								paramPolyvDownloadInfo.getImageUrl(),
								userId, paramPolyvDownloadInfo.getState()				
								});
		if (hasFinished) {
			// Sets percent 100 and total 100 on every row of this vid and user.
			update(userId, paramPolyvDownloadInfo, 100, 100);
		}
	}

	/**
	 * 是否已添加
	 * @param userId
	 * @param paramPolyvDownloadInfo
	 */
	public boolean isAdd(String userId, PolyvDownloadInfo paramPolyvDownloadInfo) {
		if (paramPolyvDownloadInfo == null)
			return false;
		SQLiteDatabase localSQLiteDatabase = getWritableDatabase();
		Cursor localCursor = null;
		try {
			localCursor = localSQLiteDatabase.rawQuery("select vid ,duration,filesize from downloadlist where vid=? and userId=?", new String[] {
					paramPolyvDownloadInfo.getVid(), userId });
			boolean bool = false;
			// True only when exactly one row matches. Two rows for the same vid and user, allowed
			// when bitrates differ, give false.
			if (localCursor.getCount() == 1)
				bool = true;
			return bool;
		} finally {
			if (localCursor != null)
				localCursor.close();
		}
	}

	/**
	 * 存在多条同一视频的信息则不能删除视频文件，否则删除但视频文件
	 * 
	 * @param vid
	 */
	public boolean isCanDeleteFile(String vid) {
		SQLiteDatabase localSQLiteDatabase = getWritableDatabase();
		Cursor localCursor = null;
		try {
			localCursor = localSQLiteDatabase.rawQuery("select vid from downloadlist where vid=?", new String[] { vid });

			// Counts rows of every user. A vid held by two records, from two users or two
			// bitrates, returns false, so the shared file is kept; zero or one row returns true.
			return localCursor.getCount() > 1 ? false : true;
		} finally {
			if (localCursor != null)
				localCursor.close();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase paramSQLiteDatabase) {
		try {
			// percent has no default and starts NULL, while userId, state and total default to 0.
			paramSQLiteDatabase
					.execSQL("create table if not exists downloadlist(vid varchar(20),sort varchar(20),title varchar(100),duration varchar(20),"
							+ "filesize int,bitrate int,percent int,author varchar(20),goodsId varchar(50),imageUrl varchar(300), "
							+ "userId varchar(40)default 0,state varchar(20)default 0," 
							+ "total int default 0," + "primary key (vid, bitrate,userId))");
			return;
		} catch (Exception localException) {
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2) {
		try {
			// Any version change drops every record, then onCreate rebuilds the empty table.
			paramSQLiteDatabase.execSQL("drop table if exists downloadlist");
			onCreate(paramSQLiteDatabase);
			return;
		} catch (Exception localException) {
		}
	}

	/**
	 * 更新下载信息
	 * 
	 * @param paramPolyvDownloadInfo
	 */
	public void update(String userId, PolyvDownloadInfo paramPolyvDownloadInfo, long percent, long total) {
		if (paramPolyvDownloadInfo == null)
			return;
		// Overwrites progress on all bitrates of this vid for the user. Callers pass the numbers
		// directly; insert passes 100 and 100.
		getWritableDatabase().execSQL("update downloadlist set percent=?,total=? where vid=? and userId=?",
				new Object[] { Long.valueOf(percent), Long.valueOf(total), paramPolyvDownloadInfo.getVid(), userId });
	}

	/**
	 * 更新文件大小
	 * 
	 * @param paramPolyvDownloadInfo
	 * @param fileSize
	 *            文件大小（单位：bytes）
	 */
	public boolean updateFileSize(String userId, PolyvDownloadInfo paramPolyvDownloadInfo, long fileSize) {
		if (paramPolyvDownloadInfo == null) {
			return false;
		}
		// The size is written only when isAdd finds exactly one row; otherwise nothing changes and
		// false is returned.
		if (!isAdd(userId, paramPolyvDownloadInfo))
			return false;

		getWritableDatabase().execSQL("update downloadlist set filesize=? where vid=? and userId=?",
				new Object[] { Long.valueOf(fileSize), paramPolyvDownloadInfo.getVid(), userId });
		return true;
	}
	
	public void updateLoadingState(String userId,PolyvDownloadInfo paramPolyvDownloadInfo){
		if (paramPolyvDownloadInfo == null) {
			return;
		}
				// Copies the object's state into every row with this vid and user.
				getWritableDatabase().execSQL("update downloadlist set state=? where vid=? and userId=?",
				new Object[] { paramPolyvDownloadInfo.getState(), paramPolyvDownloadInfo.getVid(), userId });	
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
		SQLiteDatabase localSQLiteDatabase = getWritableDatabase();
		Cursor localCursor = null;
		try {
			localCursor = localSQLiteDatabase.rawQuery("select vid from downloadlist where vid=? and userId=?", new String[] {
					vid, userId });
			boolean bool = false;
			if (localCursor.getCount() == 1)
				bool = true;
			return bool;
		} finally {
			if (localCursor != null)
				localCursor.close();
		}
	}
}
