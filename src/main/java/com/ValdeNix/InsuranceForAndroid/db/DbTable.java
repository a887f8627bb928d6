/*
 * Carries a table's rows across a schema change. Construction records the table's current column
 * names and copies all its rows into tableName_temp. The caller then rebuilds the table and calls
 * restoreOldData. That method copies back only the columns found in both the old and the new
 * table, then drops the temp table.
 */
package com.ValdeNix.InsuranceForAndroid.db;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.List;

public class DbTable {
	public SQLiteDatabase database;
	public String tableName;
	public String[] columnNames;
	public boolean dataBackedUp = false;

	public DbTable(SQLiteDatabase db, String name) {
		database = db;
		tableName = name;
		columnNames = getColumnNames(db, name);
		backupOldData();
	}

	public final void executeSql(SQLiteDatabase db, String sql) {
		db.execSQL(sql);
	}

	/**
	 * 获得数据表tableName的字段名数组。
	 */
	public final String[] getColumnNames(SQLiteDatabase db, String tableName) {
		// 字段名数组,记录表table的字段
		String[] column_name_array = null;
		Cursor cursor = null;
		try {
			String string = "PRAGMA table_info(" + tableName + ")";
			cursor = db.rawQuery(string, null);
			if (cursor == null) {
				return column_name_array;
			}

			int column_index_of_name = cursor.getColumnIndex("name");
			if (-1 == column_index_of_name) {
				return column_name_array;
			}
			column_name_array = new String[cursor.getCount()];// 字段名数组,记录表table的字段
			int i = 0;
			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor
					.moveToNext(), i++) {
				column_name_array[i] = cursor.getString(column_index_of_name);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return column_name_array;
	}

	/**
	 * 备份旧数据
	 * 
	 * @return 返回true表示成功备份，返回false表示备份失败。
	 */
	public boolean backupOldData() {
		try {
			String tempTable = tableName + "_temp";
			executeSql(database, "DROP TABLE IF EXISTS " + tempTable);
			// If tableName does not exist this statement throws. The catch then returns false and
			// dataBackedUp stays false, so restoreOldData later does nothing.
			executeSql(database, "CREATE TABLE " + tempTable + "  AS SELECT * FROM " + tableName);
			dataBackedUp = true;
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 从旧表中恢复数据（存在于原表内的字段就恢复，否则就不恢复该字段）
	 * 
	 * @return 始终返回true
	 */
	public boolean restoreOldData() {
		if (dataBackedUp) {
			try {
				database.beginTransaction();
				String string = "";
				// Names are read again so they describe the rebuilt table, while columnNames still
				// holds the old ones. Example: old columns a,b,c and new a,c,d give "INSERT INTO t
				// (a,c) SELECT a,c FROM t_temp".
				List<String> newColums = Arrays
						.asList(getColumnNames(database, tableName));
				for (String col : columnNames) {
					if (newColums.contains(col)) {
						string += col + ",";
					}
				}
				if (!string.isEmpty()) {
					string = string.substring(0, string.length() - 1);
				}
				String tempTable = tableName + "_temp";
				executeSql(database, "INSERT INTO " + tableName + " ("
						+ string + ")  SELECT " + string
						+ " FROM " + tempTable);
				executeSql(database, "DROP TABLE IF EXISTS " + tempTable);

				// Without this mark, endTransaction in finally rolls back both the insert and the
				// drop; the method still returns true in that case.
				database.setTransactionSuccessful();
				return true;
			} catch (SQLException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				database.endTransaction();
			}
		}
		return true;
	}
}
