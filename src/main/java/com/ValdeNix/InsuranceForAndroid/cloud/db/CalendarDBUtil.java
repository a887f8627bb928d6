/*
 * Bridges the app's calendar data and the Android calendar provider. It finds or creates a
 * sync-adapter calendar for an account, then inserts CalendarBean events with their reminders and
 * records each new provider event id against the bean's serverEventId in AppCalendarsSQLHelper.
 * Events are read back either as CalendarBean lists or as key/value maps, with reminder minutes
 * turned back into seconds. Other calls delete by account, by title or by event id. Every method
 * is static; the only shared state is dateTimeFormat, which turns DTSTART/DTEND milliseconds into
 * text.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.db;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.text.TextUtils;
import android.util.Log;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.calendar.CalendarBean;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.net.utils.UserInfoDataManager;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CalendarDBUtil {
	/**
	 * One instance shared by every reader that formats DTSTART/DTEND; SimpleDateFormat keeps
	 * internal state, so concurrent callers need outside locking.
	 */
	public static SimpleDateFormat	dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
	/**
	 * Written into Calendars.NAME of every calendar created by addCalendarAccount.
	 */
	public static String		CALENDARS_NAME = "KBao";

	/**
	 * Inserts one calendar row owned by the account and returns its provider id, or -1 when the
	 * insert yields no URI.
	 */
	public static long addCalendarAccount(Context context, String accountName, String accountType) {
		ContentValues value = new ContentValues();
		value.put(Calendars.NAME, CALENDARS_NAME);
		value.put(Calendars.ACCOUNT_NAME, accountName);
		value.put(Calendars.ACCOUNT_TYPE, accountType);
		value.put(Calendars.CALENDAR_DISPLAY_NAME, accountName);
		value.put(Calendars.VISIBLE, 1);
		value.put(Calendars.CALENDAR_COLOR, Color.BLUE);
		value.put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER);
		value.put(Calendars.SYNC_EVENTS, 1);
		value.put(Calendars.CALENDAR_TIME_ZONE, "Asia/Shanghai");
		value.put(Calendars.OWNER_ACCOUNT, accountName);
		value.put(Calendars.CAN_ORGANIZER_RESPOND, 0);

		Uri calendarUri = Calendars.CONTENT_URI;
		// The provider accepts Calendars inserts only from a sync adapter, so the URI carries
		// CALLER_IS_SYNCADAPTER=true plus the account name and type that identify it.
		calendarUri = calendarUri.buildUpon().appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
				.appendQueryParameter(Calendars.ACCOUNT_NAME, accountName)
				.appendQueryParameter(Calendars.ACCOUNT_TYPE, accountType).build();

		Uri result = context.getContentResolver().insert(calendarUri, value);
		return result == null ? -1 : ContentUris.parseId(result);
	}

	/**
	 * 检测是否有日历账户，如果没有账户，则创建一个
	 */
	public static int checkAndAddCalendarAccount(Context context, String accountName, String accountType) {
		// Reuses an existing calendar for this account when the lookup finds one (any id >= 0).
		int oldId = checkCalendarID(context, accountName, accountType);
		if (oldId >= 0) {
			return oldId;
		} else {
			long addId = addCalendarAccount(context, accountName, accountType);
			if (addId >= 0) {
				// The returned id comes from a fresh lookup rather than from addId. Example: the
				// first lookup gives -1, the insert creates row 5, and this lookup returns 5; if
				// it still finds nothing, the result is -1.
				return checkCalendarID(context, accountName, accountType);
			} else {
				return -1;
			}
		}
	}

	/**
	 * Returns how many events were inserted. Events whose insert returns null are skipped and not
	 * counted, and reminder inserts are not checked.
	 */
	public static int addCalendarEventList(Context context, List<CalendarBean> calendarList, String accountName,
			String accountType) {
		int calID = checkAndAddCalendarAccount(context, accountName, accountType);
		if (calID < 0) { // 获取账户id失败直接返回，添加日历事件失败
			return 0;
		}
		int num = 0;
		for (CalendarBean calendarBean : calendarList) {
			ContentValues calenderEvent = new ContentValues();
			// Every event goes into the single calendar found or created above.
			calenderEvent.put(CalendarContract.Events.CALENDAR_ID, calID); // 插入账户
			calenderEvent.put(CalendarContract.Events.TITLE, calendarBean.eventTitle);
			calenderEvent.put(CalendarContract.Events.EVENT_LOCATION, calendarBean.eventLocationText);
			calenderEvent.put(CalendarContract.Events.DESCRIPTION, calendarBean.getEventDescText());
			calenderEvent.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");

			// 插入时间
			Timestamp timePick = java.sql.Timestamp.valueOf(calendarBean.eventStartTime);
			// Timestamp.valueOf needs the "yyyy-mm-dd hh:mm:ss[.f]" form and throws
			// IllegalArgumentException otherwise, which ends the whole loop. The text is read in
			// the JVM's default time zone.
			long start_millis = timePick.getTime();
			calenderEvent.put(CalendarContract.Events.DTSTART, String.valueOf(start_millis));
			// 有持续时间时使用持续时间，否则写入结束时间
			if (!TextUtils.isEmpty(calendarBean.eventDuration)) {
				// With a duration, DTEND is never written, so eventEndTime may be empty here.
				calenderEvent.put(CalendarContract.Events.DURATION, calendarBean.eventDuration);
			} else {
				// Reached only when eventDuration is empty, so eventEndTime must then be parseable
				// by Timestamp.valueOf.
				timePick = java.sql.Timestamp.valueOf(calendarBean.eventEndTime);
				long end_millis = timePick.getTime();
				calenderEvent.put(CalendarContract.Events.DTEND, String.valueOf(end_millis));
			}
			calenderEvent.put(CalendarContract.Events.ALL_DAY, calendarBean.eventAllDay);

			// 重复规则
			if (!TextUtils.equals("FREQ=NOREPEAT", calendarBean.eventRule)) {
				// "FREQ=NOREPEAT" means no recurrence, so RRULE stays unset; any other value,
				// including null, is passed through as is.
				calenderEvent.put(CalendarContract.Events.RRULE, calendarBean.eventRule);
			}
			// RDATE is written for every event, even when eventRuleDate is null.
			calenderEvent.put(CalendarContract.Events.RDATE, calendarBean.eventRuleDate);
			if (!ListUtil.isEmpty(calendarBean.notifyTimeList)) {
				// HAS_ALARM is set only when at least one reminder follows, which matches the
				// reminder loop below.
				calenderEvent.put(CalendarContract.Events.HAS_ALARM, true);
			}
			// 添加日历事件
			Uri resultUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, calenderEvent);
			// A failed insert gets no id mapping and no reminders, and it is left out of num.
			if (resultUri == null) {
				continue;
			}
			// 将eventId写入数据表
			AppCalendarsSQLHelper.getInstance(context).insert(String.valueOf(ContentUris.parseId(resultUri)),
					calendarBean.serverEventId);
			// 提醒
			// 注意：一条事件可以有多个不同时间的提醒，所以这里提醒设置为列表
			if (!ListUtil.isEmpty(calendarBean.notifyTimeList)) {
				// notifyTime is in seconds and becomes whole minutes by integer division, with the
				// sign dropped. Examples: -900 gives 15 and 90 gives 1. Each entry adds its own
				// Reminders row tied to the new event id.
				for (Long notifyTime : calendarBean.notifyTimeList) {
					ContentValues values = new ContentValues();
					values.put(Reminders.EVENT_ID, ContentUris.parseId(resultUri));
					// 提前多少分钟提醒
					values.put(Reminders.MINUTES, Math.abs(notifyTime / 60));
					values.put(Reminders.METHOD, Reminders.METHOD_ALERT);
					context.getContentResolver().insert(Reminders.CONTENT_URI, values);
				}
			}

			// Counted once the event row exists, whatever happened to its reminders.
			num++;
		}
		return num;
	}

	public static List<CalendarBean> getCalendarList(Context context) {
		// Same result as getLocalCalendarList, including null when the provider returns no cursor.
		return getLocalCalendarList(context);
	}

	/**
	 * Deletes every calendar row that matches both account name and type and returns the number of
	 * rows the provider reports deleted.
	 */
	public static int deleteCalendarAccount(Context context, String acocuntName, String accountType) {
		String where = Calendars.ACCOUNT_NAME + " = ?" + " AND " + Calendars.ACCOUNT_TYPE + " = ?";
		String[] args = new String[] { acocuntName, accountType };
		ContentResolver resolver = context.getContentResolver();
		return resolver.delete(Calendars.CONTENT_URI, where, args);
	}

	/**
	 * 查找指定账户的日历ID
	 * @return  返回找到的日历ID，如果没有找到，返回-1
	 */
	public static int checkCalendarID(Context c,String accountName, String accountType) {
		// Argument order must follow the two placeholders: name first, then type.
		String[] selectEventArgs = new String[] { accountName, accountType };
		Cursor cursors = c.getContentResolver().query(Calendars.CONTENT_URI,null,
				"(account_name = ?) AND (account_type = ?)", selectEventArgs, null);
		// 非空判断
		if (cursors != null) {
			try {
				if (cursors.getCount() > 0) {
					// 取第一条记录的ID
					int index = 0;
					// The loop returns on its first pass, so when several calendars match, the
					// first row's _ID wins.
					for (cursors.moveToFirst(); !cursors.isAfterLast(); cursors.moveToNext()) {
						if (index == 0) {
							return cursors.getInt(cursors.getColumnIndex(Calendars._ID));
						}
						index++;
					}
				} else {
					// An empty result maps to -1; a null cursor falls through to the same -1
					// below.
					return -1;
				}
			} finally {
				// Runs even on the early return inside the loop, so the cursor is always closed.
				cursors.close();
			}

		}
		return -1;

	}

	/**
	 * Builds one map per non-deleted event in the account's calendar, with keys mirroring
	 * CalendarBean fields; returns null when the provider gives no event cursor.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static List getLocalCalendarJson(Context context, String accountName, String accountType) {
		int calID = checkCalendarID(context, accountName, accountType);
		// With no calendar for the account, events are read from calendar id "1" instead.
		String[] selectEventArgs = calID != -1 ? new String[] { String.valueOf(calID) } : new String[] { "1" };
		// 列表中存放需要的字段映射
		List list = new ArrayList<Map<String, Object>>();
		Cursor cursor = context.getContentResolver().query(Events.CONTENT_URI, null,
				"(" + Events.CALENDAR_ID + " = ?)", selectEventArgs, null);
		// Callers must handle null here, as distinct from an empty list.
		if (cursor == null) {
			return null;
		}
		Cursor reminderCursor = null;
		while (cursor.moveToNext()) {
			Map<String, Object> jsonMap = new HashMap<String, Object>();
			// 判断条件，如果事件已经被删除，则不加入列表
			if (cursor.getColumnIndex(Events.DELETED) != -1
					&& cursor.getLong(cursor.getColumnIndex(Events.DELETED)) == 1) {
				// Rows the provider has flagged DELETED=1 are skipped; if the column is absent,
				// every row is kept.
				continue;
			}
			// Calendar account columns can be read from the Events cursor because the provider's
			// events view carries the owning calendar's columns.
			jsonMap.put("appAccountType", cursor.getString(cursor.getColumnIndex(Calendars.ACCOUNT_TYPE)));
			jsonMap.put("appAccountId", cursor.getString(cursor.getColumnIndex(Events.CALENDAR_ID)));
			jsonMap.put("appAccountName", cursor.getString(cursor.getColumnIndex(Calendars.ACCOUNT_NAME)));
			String appEventId = cursor.getString(cursor.getColumnIndex(Events._ID));
			jsonMap.put("appEventId", appEventId);
			jsonMap.put("eventTitle", cursor.getString(cursor.getColumnIndex(Events.TITLE)));
			jsonMap.put("eventDescText", cursor.getString(cursor.getColumnIndex(Events.DESCRIPTION)));
			jsonMap.put("eventLocationText", cursor.getString(cursor.getColumnIndex(Events.EVENT_LOCATION)));
			// Start and end become "yyyy-MM-dd HH:mm:ss" text in the format's zone, unlike the raw
			// millisecond strings in getUserCalendarList.
			jsonMap.put("eventStartTime", dateTimeFormat
					.format(cursor.getLong(cursor.getColumnIndex(Events.DTSTART))));
			jsonMap.put("eventEndTime", cursor.isNull(cursor.getColumnIndex(Events.DTEND)) ? null
					: dateTimeFormat.format(cursor.getLong(cursor.getColumnIndex(Events.DTEND))));
			jsonMap.put("eventDuration", cursor.getString(cursor.getColumnIndex(Events.DURATION)));
			jsonMap.put("eventAllDay", cursor.getString(cursor.getColumnIndex(Events.ALL_DAY)));
			jsonMap.put("eventRule", cursor.getString(cursor.getColumnIndex(Events.RRULE)));
			jsonMap.put("eventRuleDate", cursor.getString(cursor.getColumnIndex(Events.RDATE)));
			// 提醒
			String[] selectRemindArgs = new String[] { appEventId };
			try {
				reminderCursor = context.getContentResolver().query(Reminders.CONTENT_URI, null,
						Reminders.EVENT_ID + "=?", selectRemindArgs, null);
				if (reminderCursor != null) {
					List<Long> reminderTimeList = new ArrayList<Long>();
					// Minutes times 60 gives seconds again, but without the sign lost on write: a
					// stored -900 comes back as 900.
					while (reminderCursor.moveToNext()) {
						reminderTimeList.add(reminderCursor.getLong(reminderCursor
								.getColumnIndex(Reminders.MINUTES)) * 60);
					}
					// If the reminder query returns null, the map has no notifyTimeList key at
					// all.
					jsonMap.put("notifyTimeList", reminderTimeList);
				}
			} catch (Exception e) {
				// A failed reminder read is only logged; the event map is still added below.
				Log.e("reminderCursor", e.getMessage());
			} finally {
				if (reminderCursor != null) {
					reminderCursor.close();
				}
			}
			list.add(jsonMap);
		}
		cursor.close();
		return list;
	}

	/**
	 * 获取账户下的日历事件
	 */
	public static List<CalendarBean> getLocalCalendarList(Context context) {
		// 获取现有用户账户信息
		String userName = UserInfoDataManager.getInstance(context).getUserName();
		// The user id serves as the account type in the selection below.
		String userType = UserInfoDataManager.getInstance(context).getUserId();
		// Matches events in calendar 1 or in the current user's account; the three values follow
		// the placeholder order.
		String[] selectEventArgs = new String[] { "1", userName, userType };
		// 列表中存放需要的字段映射
		List<CalendarBean> list = new ArrayList<CalendarBean>();
		Cursor cursor = context
				.getContentResolver()
				.query(Events.CONTENT_URI, null,
						"(" + Events.CALENDAR_ID + " = ?)" + "or((" + Calendars.ACCOUNT_NAME + " = ?) AND ("
								+ Calendars.ACCOUNT_TYPE + " = ?))", selectEventArgs, null);
		if (cursor == null) {
			// As with getLocalCalendarJson, no cursor gives null, not an empty list.
			return null;
		}
		try {
			Cursor reminderCursor = null;
			while (cursor.moveToNext()) {
				// Account fields are filled before the deleted check, but skipped beans are
				// dropped.
				CalendarBean bean = new CalendarBean();
				bean.appAccountName = cursor.getString(cursor.getColumnIndex(Calendars.ACCOUNT_NAME));
				bean.appAccountType = cursor.getString(cursor.getColumnIndex(Calendars.ACCOUNT_TYPE));
				bean.appAccountId = cursor.getString(cursor.getColumnIndex(Events.CALENDAR_ID));
				// 判断条件，如果事件已经被删除，则不加入列表
				if (cursor.getColumnIndex(Events.DELETED) != -1
						&& cursor.getLong(cursor.getColumnIndex(Events.DELETED)) == 1) {
					continue;
				} else {
					bean.appEventId = cursor.getString(cursor.getColumnIndex(Events._ID));
					bean.eventTitle = cursor.getString(cursor.getColumnIndex(Events.TITLE));
					bean.eventLocationText = cursor.getString(cursor.getColumnIndex(Events.EVENT_LOCATION));
					bean.eventDescText = cursor.getString(cursor.getColumnIndex(Events.DESCRIPTION));
					// Same formatting as the map version: milliseconds to "yyyy-MM-dd HH:mm:ss"
					// text.
					bean.eventStartTime = dateTimeFormat.format(cursor.getLong(cursor
							.getColumnIndex(Events.DTSTART)));
					bean.eventEndTime = dateTimeFormat
							.format(cursor.getLong(cursor.getColumnIndex(Events.DTEND)));
					bean.eventDuration = cursor.getString(cursor.getColumnIndex(Events.DURATION));
					bean.eventAllDay = cursor.getString(cursor.getColumnIndex(Events.ALL_DAY));
					bean.eventRule = cursor.getString(cursor.getColumnIndex(Events.RRULE));
					bean.eventRuleDate = cursor.getString(cursor.getColumnIndex(Events.RDATE));
					// 提醒
					String[] selectRemindArgs = new String[] { bean.appEventId };
					try {
						reminderCursor = context
								.getContentResolver()
								.query(Reminders.CONTENT_URI,
										null,
										Reminders.EVENT_ID + "=?", selectRemindArgs, null);
						if (reminderCursor != null) {
							// Appends seconds to the bean's existing notifyTimeList, so each
							// bean's list must start out usable.
							while (reminderCursor.moveToNext()) {
								bean.notifyTimeList.add(reminderCursor.getLong(reminderCursor
										.getColumnIndex(Reminders.MINUTES)) * 60);
							}
						}
					} catch (Exception e) {
						Log.e("reminderCursor", e.getMessage());
					} finally {
						if (reminderCursor != null) {
							reminderCursor.close();
						}
					}
					list.add(bean);
				}
			}
		} finally {
			// Closes the event cursor even if reading a row throws.
			cursor.close();
		}
		return list;
	}

	/**
	 * 获取账户下的日历事件
	 */
	public static List<CalendarBean> getUserCalendarList(Context context) {
		String userName = UserInfoDataManager.getInstance(context).getUserName();
		String userType = UserInfoDataManager.getInstance(context).getUserId();
		// Only the current user's account is matched here, with no calendar-1 fallback.
		String[] selectEventArgs = new String[] { userName, userType };
		// 列表中存放需要的字段映射
		List<CalendarBean> list = new ArrayList<CalendarBean>();
		Cursor cursor = context
				.getContentResolver()
				.query(Events.CONTENT_URI, null,
						"(" + Calendars.ACCOUNT_NAME + " = ?)" + " AND " + "(" + Calendars.ACCOUNT_TYPE + " = ?)",
						selectEventArgs, null);
		if (cursor == null) {
			return null;
		} else {
			try {
				Cursor reminderCursor = null;
				while (cursor.moveToNext()) {
					CalendarBean bean = new CalendarBean();
					bean.appAccountName = cursor.getString(cursor.getColumnIndex(Calendars.ACCOUNT_NAME));
					bean.appAccountType = cursor.getString(cursor.getColumnIndex(Calendars.ACCOUNT_TYPE));
					bean.appAccountId = cursor.getString(cursor.getColumnIndex(Events.CALENDAR_ID));
					// 判断条件，如果事件已经被删除，则不加入列表
					if (cursor.getColumnIndex(Events.DELETED) != -1
							&& cursor.getLong(cursor.getColumnIndex(Events.DELETED)) == 1) {
						continue;
					} else {
						bean.appEventId = cursor.getString(cursor.getColumnIndex(Events._ID));
						bean.eventTitle = cursor.getString(cursor.getColumnIndex(Events.TITLE));
						bean.eventLocationText = cursor.getString(cursor.getColumnIndex(Events.EVENT_LOCATION));
						bean.eventDescText = cursor.getString(cursor.getColumnIndex(Events.DESCRIPTION));
						// DTSTART and DTEND stay as raw millisecond strings here, not formatted
						// text.
						bean.eventStartTime = cursor.getString(cursor.getColumnIndex(Events.DTSTART));
						bean.eventEndTime = cursor.getString(cursor.getColumnIndex(Events.DTEND));
						bean.eventDuration = cursor.getString(cursor.getColumnIndex(Events.DURATION));
						bean.eventAllDay = cursor.getString(cursor.getColumnIndex(Events.ALL_DAY));
						bean.eventRule = cursor.getString(cursor.getColumnIndex(Events.RRULE));
						bean.eventRuleDate = cursor.getString(cursor.getColumnIndex(Events.RDATE));
						// serverEventId is the server id that the add recorded for this event.
						Cursor idCursor = AppCalendarsSQLHelper.getInstance(context).getReadableDatabase().rawQuery(
								"select serverEventId from calendars where appEventId = ?", new String[] { bean.appEventId });
						bean.serverEventId = idCursor.moveToLast() ? idCursor.getString(0) : null;
						idCursor.close();
						// 提醒
						String[] selectRemindArgs = new String[] { bean.appEventId };
						try {
							reminderCursor = context
									.getContentResolver()
									.query(Reminders.CONTENT_URI,
											null,
											Reminders.EVENT_ID + "=?", selectRemindArgs, null);
							if (reminderCursor != null) {
								while (reminderCursor.moveToNext()) {
									bean.notifyTimeList.add(reminderCursor.getLong(reminderCursor
											.getColumnIndex(Reminders.MINUTES)) * 60);
								}
							}
						} catch (Exception e) {
							Log.e("reminderCursor", e.getMessage());
						} finally {
							if (reminderCursor != null) {
								reminderCursor.close();
							}
						}
						list.add(bean);
					}
				}
			} finally {
				cursor.close();
			}
		}
		return list;
	}

	public static void deleteAllMessage(Context context, String calendarName) {
		deleteCalendarEventByCALENDARID(context, calendarName);
	}

	/**
	 * 删除事件
	 * @param calendarName 要删除的日历事件标题
	 */
	public static int deleteCalendarEventByCALENDARID(Context context, String calendarName) {
		// Scans every event in the provider, with no selection, and deletes each one whose title
		// equals calendarName exactly; an empty name or an empty title never matches.
		int result = 0;
		Cursor cursor = context.getContentResolver().query(Events.CONTENT_URI, null,
				null, null, null);
		if (cursor == null) {
			return 0;
		} else {
			try {
				if (cursor.getCount() > 0) {
					for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
						String title = cursor.getString(cursor.getColumnIndex(Events.TITLE));
						if (!TextUtils.isEmpty(calendarName) && !TextUtils.isEmpty(title)
								&& calendarName.equals(title)) {
							int ID = cursor.getInt(cursor.getColumnIndex("_id"));
							// Each match is deleted through its own id-qualified URI, one provider
							// call per event.
							Uri deleteEventUri = ContentUris.withAppendedId(Events.CONTENT_URI, ID);
							int rows = context.getContentResolver().delete(deleteEventUri, null, null);
							if (rows == -1) { // 事件删除失败
								return result;
							}
							result += rows;
						}
					}
				}
			} finally {
				// The full-table cursor is closed even when the loop returns early.
				cursor.close();
			}
		}
		return result;

	}


	/**
	 * Deletes in one provider call every event whose title equals calendarName, in all calendars;
	 * the count of deleted rows is not returned.
	 */
	public static void deleteCalendarEvent(Context context, String calendarName) {
		String where = " title=?";
		String[] args = new String[] { calendarName };
		ContentResolver resolver = context.getContentResolver();
		resolver.delete(Events.CONTENT_URI, where, args);
	}

	public static int deleteCalendarEventByID(Context context, String ID) {
		Cursor cursor = null;
		int calendarEventResult = -1;
		try {
			String where = "_id=?";
			String[] args = new String[] { ID };
			// This query only decides whether to go on: any non-null cursor counts, even one with
			// no rows.
			cursor = context.getContentResolver().query(Events.CONTENT_URI, null, where,
					args, null);

			if (cursor != null) {
				Cursor reminderCursor = null;
				try {
					reminderCursor = context.getContentResolver().query(
							Reminders.CONTENT_URI, null, "_id=?", args, null);
					if (reminderCursor != null) {
						calendarEventResult = context.getContentResolver().delete(Events.CONTENT_URI, where, args);
					}
				} finally {
					if (reminderCursor != null) {
						reminderCursor.close();
					}
				}
				// Returns the row count from the event delete; -1 means the event query gave no
				// cursor.
				return calendarEventResult != -1 ? calendarEventResult : context.getContentResolver().delete(Events.CONTENT_URI, where,
						args);
			} else {
				return calendarEventResult;
			}
		} finally {
			// Closes the event cursor on both return paths.
			if (cursor != null) {
				cursor.close();
			}
		}

	}
}
