/*
 * Mirrors app calendar data into the Android Calendar provider and reads it back. Account helpers
 * find or create a calendar row by account name and type. The add methods insert Events rows with
 * start and end times parsed from "yyyy-MM-dd HH:mm:ss" text, then add Reminders rows that point
 * at the new event id. The read methods query Events, skip rows flagged deleted, and convert each
 * row into a CalendarBean or a JSON object, fetching its reminders through a second query per
 * event. Every method is static and works through the caller's ContentResolver, so the caller must
 * hold the calendar permissions.
 */
package com.ValdeNix.InsuranceForAndroid.calendar;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.text.TextUtils;
import android.util.Log;

import com.ValdeNix.InsuranceForAndroid.bean.calendar.CalendarBean;
import com.ValdeNix.InsuranceForAndroid.db.AppCalendarsSQLHelper;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.StringUtil;
import com.valdenix.net.utils.UserInfoDataManager;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalendarUtil {

    /**
     * Stored as Calendars.NAME for every calendar that addCalendarAccount creates. It is public
     * and not final, so a change made before that call alters the name of later calendars.
     */
    public static String CALENDARS_NAME = "KBao";
    /**
     * Formats provider millisecond values back into the same text pattern that the add methods
     * parse with Timestamp.valueOf, so a read-back start or end time can be passed straight into
     * them again.
     */
    public final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public CalendarUtil() {
    }

    /**
     * 创建日历账户，是之后添加事件的账户，添加事件的account_name需要和这里的account_name一致
     */
    public static long addCalendarAccount(Context context, String accountName, String accountType) {
        // Inserts a Calendars row that the app owns, with owner access level, visible, syncing and
        // fixed to the Asia/Shanghai zone, and returns its new _id. Events added later must use
        // this account name and type to land in it.
        ContentValues value = new ContentValues();
        value.put(Calendars.NAME, CALENDARS_NAME);
        value.put(Calendars.ACCOUNT_NAME, accountName);
        value.put(Calendars.ACCOUNT_TYPE, accountType);
        value.put(Calendars.CALENDAR_DISPLAY_NAME, accountName);
        value.put(Calendars.VISIBLE, 1);
        value.put(Calendars.CALENDAR_COLOR, 0xFF0000FF);
        value.put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER);
        value.put(Calendars.SYNC_EVENTS, 1);
        value.put(Calendars.CALENDAR_TIME_ZONE, "Asia/Shanghai");
        value.put(Calendars.OWNER_ACCOUNT, accountName);
        value.put(Calendars.CAN_ORGANIZER_RESPOND, 0);

        // The Calendar provider only lets a sync adapter insert into Calendars, so the URI carries
        // CALLER_IS_SYNCADAPTER=true plus the matching account name and type.
        Uri calendarUri = Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(android.provider.CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(Calendars.ACCOUNT_TYPE, accountType)
                .build();
        Uri result = context.getContentResolver().insert(calendarUri, value);
        // A null result means the provider rejected the insert; -1 is the signal that
        // checkAndAddCalendarAccount tests with ">= 0".
        long id = result == null ? -1 : ContentUris.parseId(result);

        return id;
    }


    /**
     * 添加多条日程
     */
    public static int addCalendarEventList(Context context, List<CalendarBean> calendarList, String accountName, String accountType) {
        // Resolves the account's calendar id, creating the calendar if needed, then inserts one
        // event per bean and returns how many events were inserted. Returns 0 without touching the
        // list if no calendar id can be had.
        int calendarsId = checkAndAddCalendarAccount(context, accountName, accountType); //获取账户的ID
        int count = 0;
        if (calendarsId < 0) {
            return 0;
        }
        for (CalendarBean calendarBean : calendarList) {
            //向event表中添加事件
            ContentValues event = new ContentValues();
            event.put(Events.CALENDAR_ID, calendarsId);
            event.put(CalendarContract.Events.TITLE, calendarBean.eventTitle);
            event.put(CalendarContract.Events.EVENT_LOCATION, calendarBean.eventLocationText);
            event.put(CalendarContract.Events.DESCRIPTION, calendarBean.getEventDescText());
            event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai"); //这个是时区
            // Timestamp.valueOf needs "yyyy-[m]m-[d]d hh:mm:ss[.f...]" text and throws
            // IllegalArgumentException otherwise, which aborts the whole loop. getTime reads the
            // text in the JVM's default zone, not in the EVENT_TIMEZONE put above.
            long startTime = Timestamp.valueOf(calendarBean.eventStartTime).getTime();
            event.put(Events.DTSTART, String.valueOf(startTime)); //设置开始时间
            // A non-empty eventDuration wins and DTEND is never set. Only when the duration is
            // empty is eventEndTime parsed, so in that case it must also be valid timestamp text.
            if (!TextUtils.isEmpty(calendarBean.eventDuration)) {
                event.put(Events.DURATION, calendarBean.eventDuration);
            } else {
                long endTime = Timestamp.valueOf(calendarBean.eventEndTime).getTime();
                event.put(Events.DTEND, String.valueOf(endTime)); //设置结束时间
            }
            event.put(Events.ALL_DAY, calendarBean.eventAllDay);
            // "FREQ=NOREPEAT" is the bean's marker for a one-off event. Any other value, including
            // null, is written to RRULE as given.
            if (!TextUtils.equals("FREQ=NOREPEAT", calendarBean.eventRule)) { //对于非重复性事件，不设置重复规则
                event.put(Events.RRULE, calendarBean.eventRule);
            }
            event.put(Events.RDATE, calendarBean.eventRuleDate);
            // HAS_ALARM is only put when reminders will follow, so an event without notify times
            // keeps the provider's default for that column.
            if (!ListUtil.isEmpty(calendarBean.notifyTimeList)) {
                event.put(Events.HAS_ALARM, true);
            }
            // 插入日历事件
            Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            // An event the provider refuses is skipped. It gets no mapping row and no reminders,
            // and it is not counted.
            if (eventUri == null) {
                continue;
            }

            // Records the provider's new event id next to the bean's serverEventId, so later code
            // can relate local events to server events.
            AppCalendarsSQLHelper.getInstance(context).insert(String.valueOf(ContentUris.parseId(eventUri)), calendarBean.serverEventId);

            //事件提醒的设定
            if (!ListUtil.isEmpty(calendarBean.notifyTimeList)) {
                for (Long notifyTime : calendarBean.notifyTimeList) {
                    // notifyTimeList holds seconds, and the sign is dropped. For example -900 and
                    // 900 both become 15 minutes before the event. Integer division truncates, so
                    // 90 seconds becomes 1 minute.
                    ContentValues values = new ContentValues();
                    values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
                    // 提前多少分钟有提醒
                    values.put(CalendarContract.Reminders.MINUTES, Math.abs(notifyTime / 60));
                    values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                    context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, values);
                }
            }
            // Counted even if some reminder inserts returned null, because their results are not
            // checked.
            count++;
        }
        return count;
    }

    /**
     * Removes, through the title scan in deleteCalendarEventByCALENDARID, every event whose title
     * equals the given title.
     */
    public static void deleteAllMessage(Context mContext, String title) {
        deleteCalendarEventByCALENDARID(mContext, title);
    }

    /**
     * 创建日历事件
     *
     * @param context
     * @param title
     * @param startTime
     * @param endTime
     * @return
     */
    public static int addCalendarLocal(Context context, String title, String startTime, String endTime) {
        // 获取日历账户ID
        String mCalId = checkLocalCalendarID(context);
        // Uses the lowest-id calendar on the device, whatever its account. Returns -1 when there
        // is no calendar, 0 when the event or its reminder insert fails, and 1 when both succeed.
        if (TextUtils.isEmpty(mCalId)) {
            return -1;
        }
        // 添加日历事件
        ContentValues mEvent = new ContentValues();
        mEvent.put(CalendarContract.Events.CALENDAR_ID, mCalId);////CalendarContract.Calendars表格中该日历对应的的Id
        mEvent.put(CalendarContract.Events.TITLE, title);////事件的主题
        mEvent.put(CalendarContract.Events.DESCRIPTION, title);////事件的描述
        mEvent.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");////事件的时区
        // Both times go through Timestamp.valueOf, so malformed text throws rather than returning
        // a code.
        mEvent.put(CalendarContract.Events.DTSTART, String.valueOf(Timestamp.valueOf(startTime).getTime())); //设置开始时间
        mEvent.put(CalendarContract.Events.DTEND, String.valueOf(Timestamp.valueOf(endTime).getTime())); //设置结束时间
        mEvent.put(CalendarContract.Events.HAS_ALARM, true);////是否有提醒
        Uri mEventsUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, mEvent);
        // No reminder is attempted when the event insert fails, so no Reminders row is ever left
        // pointing at a missing event.
        if (mEventsUri == null) {
            return 0;
        }
        ////时间提醒的设定
        ContentValues mReminder = new ContentValues();
        mReminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(mEventsUri));///事件的Id
        // A single alert fixed at 5 minutes before the start, regardless of the event.
        mReminder.put(CalendarContract.Reminders.MINUTES, 5); ////事件提前多少分钟进行提醒
        mReminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        Uri mRemindersUri = context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, mReminder);
        if (mRemindersUri == null) {
            return 0;
        }
        return 1;
    }

    /**
     * 创建日历事件
     *
     * @param context
     * @param title
     * @param startTime
     * @param endTime
     * @param old_id    如果有 会进行删除
     * @return
     */
    public static String addLocalReturnID(Context context, String title, String startTime, String endTime, String descripe, String old_id) {

        // 获取日历账户ID
        String mCalId = checkLocalCalendarID(context);
        // Same insert as addCalendarLocal, but the event is tagged with a fresh UID_2445, and that
        // UID is returned so the caller can later replace or delete the event by it. Returns null
        // when there is no calendar, when the insert fails, or when the read-back query fails.
        if (TextUtils.isEmpty(mCalId)) {
            return null;
        }
        // old_id is compared against UID_2445 within the local calendar, not against _id, so
        // callers pass back the UID an earlier call returned.
        if (!TextUtils.isEmpty(old_id)) {
            deleteEventId(context, old_id);
        }
        // 添加日历事件
        ContentValues mEvent = new ContentValues();
        mEvent.put(CalendarContract.Events.CALENDAR_ID, mCalId);////CalendarContract.Calendars表格中该日历对应的的Id
        mEvent.put(CalendarContract.Events.TITLE, title);////事件的主题

        // The generated UID is the handle deleteEventId matches on.
        String uid = StringUtil.getUUID();
        mEvent.put(Events.UID_2445, uid);

        mEvent.put(CalendarContract.Events.DESCRIPTION, descripe);////事件的描述
        mEvent.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");////事件的时区
        mEvent.put(CalendarContract.Events.DTSTART, String.valueOf(Timestamp.valueOf(startTime).getTime())); //设置开始时间
        mEvent.put(CalendarContract.Events.DTEND, String.valueOf(Timestamp.valueOf(endTime).getTime())); //设置结束时间
        mEvent.put(CalendarContract.Events.HAS_ALARM, true);////是否有提醒
        Uri mEventsUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, mEvent);
        if (mEventsUri == null) {
            return null;
        }

        ////时间提醒的设定
        ContentValues mReminder = new ContentValues();
        mReminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(mEventsUri));///事件的Id
        mReminder.put(CalendarContract.Reminders.MINUTES, 5); ////事件提前多少分钟进行提醒
        mReminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, mReminder);

        // ContentValues.put replaces existing keys, so reusing mReminder changes only MINUTES. The
        // second insert therefore adds a 15-minute alert next to the 5-minute one.
        mReminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(mEventsUri));///事件的Id
        mReminder.put(CalendarContract.Reminders.MINUTES, 15); ////事件提前多少分钟进行提醒
        mReminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, mReminder);

        // Queries the new event's own URI and returns the UID the provider actually stored, rather
        // than the local uid variable.
        Cursor cursor = context.getContentResolver().query(mEventsUri, null, null, null, null);
        if (cursor == null) {
            return null;
        }

        String insert_uid = null;
        if (cursor.moveToFirst()) {
            insert_uid = cursor.getString(cursor.getColumnIndex(Events.UID_2445));
        }
        cursor.close();
        return insert_uid;
    }

    /**
     * 获取账户ID
     */
    public static int checkCalendarID(Context context, String accountName, String accountType) {
        // Looks up a calendar by exact account name and type and returns the _id of the first
        // match, or -1 when the query fails or finds nothing.
        int id = -1;

        // Both values are bound through "?" placeholders, so account names that contain quotes
        // need no escaping.
        final String selection = "(" + CalendarContract.Calendars.ACCOUNT_NAME + " = ?) AND ("
                + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?)";

        final String[] selectionArgs = new String[]{
                accountName, accountType
        };
        Cursor mCursor = context.getContentResolver().query(
                CalendarContract.Calendars.CONTENT_URI,
                null,
                selection,
                selectionArgs,
                null);

        if (mCursor == null) {
            if (mCursor != null) {
                mCursor.close();
            }
            return -1;
        }

        try {
            if (mCursor.getCount() <= 0) {
                return -1;
            }
            // When several calendars share the account, only the first row's id is returned, in
            // the provider's default order.
            mCursor.moveToFirst();
            id = mCursor.getInt(mCursor.getColumnIndex(CalendarContract.Calendars._ID));
        } finally {
            mCursor.close();
        }

        return id;
    }


    /**
     * Returns the _id, as text, of the calendar with the smallest id across all accounts, or null
     * when there is none. Every "local" add and delete method in this class targets that calendar.
     */
    public static String checkLocalCalendarID(Context context) {
        String mCalId = null;

        // No filter is applied. The "_id ASC" sort is what makes the first row the lowest id.
        final String selection = null;
        final String[] selectionArgs = null;
        Cursor mCursor = context.getContentResolver().query(
                CalendarContract.Calendars.CONTENT_URI,
                null,
                selection,
                selectionArgs,
                "_id ASC");

        if (mCursor == null) {
            if (mCursor != null) {
                mCursor.close();
            }
            return null;
        }

        try {
            if (mCursor.getCount() <= 0) {
                return null;
            }
            mCursor.moveToFirst();
            mCalId = mCursor.getString(mCursor.getColumnIndex(CalendarContract.Calendars._ID));
        } finally {
            mCursor.close();
        }

        return mCalId;
    }


    /**
     * Deletes every Calendars row with this account name and type and returns the provider's
     * deleted-row count.
     */
    public static int deleteCalendarAccount(Context context, String accountName, String accountType) {
        final String selection = "(" + CalendarContract.Calendars.ACCOUNT_NAME + " = ?) AND ("
                + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?)";
        final String[] selectionArgs = new String[]{
                accountName, accountType
        };

        return context.getContentResolver().delete(CalendarContract.Calendars.CONTENT_URI, selection, selectionArgs);
    }

    // 检查日历账户，不存在则添加
    public static int checkAndAddCalendarAccount(Context context, String accountName, String accountType) {
        // Find-or-create: an existing id is returned at once. Otherwise the calendar is created
        // and looked up again, so the id handed back always comes from checkCalendarID. Returns -1
        // when creation fails.
        int result = checkCalendarID(context, accountName, accountType);
        if (result >= 0) {
            return result;
        }
        if (addCalendarAccount(context, accountName, accountType) >= 0) {
            // Re-querying instead of casting addCalendarAccount's long id keeps the int return
            // path identical for found and newly created calendars.
            return checkCalendarID(context, accountName, accountType);
        } else {
            return -1;
        }
    }

    /**
     * 遍历数据表 删除指定日历事件
     *
     * @param mContext
     * @param eventTitle
     */
    public static int deleteCalendarEventByCALENDARID(Context mContext, String eventTitle) {
        // Scans every event in every calendar and deletes those whose title equals eventTitle
        // exactly, one delete by _id per match.
        Cursor cursor = mContext.getContentResolver().query(CalendarContract.Events.CONTENT_URI, null, null, null, null);

        if (cursor == null) {
            if (cursor != null) {
                cursor.close();
            }
            return 0;
        }

        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String tempTitle = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));
                    // A null or empty eventTitle matches nothing, so the scan then deletes no
                    // rows.
                    if (!TextUtils.isEmpty(eventTitle) && eventTitle.equals(tempTitle)) {
                        int id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events._ID));
                        Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id);
                        int rows = mContext.getContentResolver().delete(deleteUri, null, null);
                        if (rows == -1) {
                            return 0;
                        }
                    }
                    cursor.moveToNext();
                }
            }
        } finally {
            cursor.close();
        }

        // Every path returns 0, so the result does not tell callers how many events were removed.
        return 0;
    }

    /**
     * 删除日历事件ByID
     *
     * @param mContext
     * @param eventID
     */
    public static int deleteCalendarEventByID(Context mContext, String eventID) {
        // Looks the event up by the UID that addLocalReturnID returned and returns -1 if that
        // query fails. Otherwise it returns the deleted-row count of the delete by that UID.
        Cursor eventCursor = null;
        Cursor mReminderCursor = null;
        try {
            String[] mEventID = new String[]{eventID};
            eventCursor = mContext.getContentResolver().query(CalendarContract.Events.CONTENT_URI, null, Events.UID_2445 + "=?", mEventID, null);
            if (eventCursor == null) {
                if (eventCursor != null) {
                    eventCursor.close();
                }
                return -1;
            }

            mReminderCursor = mContext.getContentResolver().query(CalendarContract.Reminders.CONTENT_URI, null, "_id=?", mEventID, null);

            eventCursor.close();
            if (mReminderCursor != null) {
                mReminderCursor.close();
            }
            // Both cursors are already closed here; the finally block closes them again, which
            // Cursor tolerates.
            return mContext.getContentResolver().delete(CalendarContract.Events.CONTENT_URI, Events.UID_2445 + "=?", mEventID);
        } finally {
            if (eventCursor != null) {
                eventCursor.close();
            }
            if (mReminderCursor != null) {
                mReminderCursor.close();
            }
        }
    }

    // 按标题删除事件
    public static void deleteCalendarEvent(Context context, String title) {
        // 这里的title是事件主题
        final String selection = Events.TITLE + "=?";
        // Deletes by exact title across all calendars, not just the app's, and ignores the deleted
        // count.
        final String[] selectionArgs = new String[]{
                title
        };
        context.getContentResolver().delete(Events.CONTENT_URI, selection, selectionArgs);
    }


    /**
     * Deletes the event in the lowest-id calendar whose UID_2445 equals id, as produced by
     * addLocalReturnID. Returns 0 when there is no calendar or the delete returns -1, and 1
     * otherwise, even when no row matched.
     */
    public static int deleteEventId(Context mContext, String id) {
        String mCalId = checkLocalCalendarID(mContext);

        if (TextUtils.isEmpty(mCalId)) {
            return 0;
        }

        // Scoping to the local calendar keeps a UID from matching events that other calendars
        // happen to share.
        final String selection = "(" + CalendarContract.Events.CALENDAR_ID + " = ?) AND ("
                + CalendarContract.Events.UID_2445 + " = ?)";

        final String[] selectionArgs = new String[]{
                mCalId, id
        };

        if (mContext.getContentResolver().delete(CalendarContract.Events.CONTENT_URI, selection, selectionArgs) == -1) {
            return 0;
        }
        return 1;
    }

    /**
     * Thin alias that delegates to getLocalCalendarList.
     */
    public static List<CalendarBean> getCalendarList(Context context) {
        return getLocalCalendarList(context);
    }

    /**
     * 遍历 事件 清单  +reminder
     */
    public static JSONArray getLocalCalendarJson(Context context, String accountName, String accountType) {
        // Serialises the events of the account's calendar into a JSONArray, one object per live
        // event with its reminder offsets in seconds. Returns null only when the events query
        // itself fails.
        int calendar_id = checkCalendarID(context, accountName, accountType);

        // When the account has no calendar, calendar_id "1" is queried instead, so the result
        // comes from that calendar rather than being empty.
        String[] mEventID = new String[]{
                calendar_id == -1 ? "1" : String.valueOf(calendar_id)
        };

        JSONArray eventArray = new JSONArray();
        Cursor eventCursor = context.getContentResolver().query(
                CalendarContract.Events.CONTENT_URI,
                null,
                "(calendar_id = ?)",
                mEventID,
                null,
                null);

        if (eventCursor == null) {
            if (eventCursor != null) {
                eventCursor.close();
            }
            return null;
        }

        try {
            while (eventCursor.moveToNext()) {
                JSONObject item = new JSONObject();
                // The DELETED column is checked only if the cursor has it. Rows with value 1 are
                // still held by the provider but are treated as gone.
                if (eventCursor.getColumnIndex(CalendarContract.Events.DELETED) != -1) {
                    if (eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events.DELETED)) == 1) {
                        continue;
                    }
                }
                item.put("appAccountType", eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.ACCOUNT_TYPE)));
                item.put("appAccountId", eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.CALENDAR_ID)));
                item.put("appAccountName", eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.ACCOUNT_NAME)));
                String eventID = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events._ID));
                item.put("appEventId", eventID);

                item.put("eventTitle", eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.TITLE)));
                item.put("eventDescText", eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.DESCRIPTION)));
                item.put("eventLocationText", eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.EVENT_LOCATION)));

                // Millisecond values are turned back into "yyyy-MM-dd HH:mm:ss" text in the
                // default zone; an event without DTEND (one with a duration) has no end time.
                item.put("eventStartTime", dateTimeFormat.format(eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events.DTSTART))));
                item.put("eventEndTime", eventCursor.isNull(eventCursor.getColumnIndex(CalendarContract.Events.DTEND)) ? null
                        : dateTimeFormat.format(eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events.DTEND))));

                item.put("eventDuration", eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.DURATION)));
                item.put("eventAllDay", eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.ALL_DAY)));

                item.put("eventRule", eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.RRULE)));
                item.put("eventRuleDate", eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.RDATE)));

                String[] args = new String[]{eventID};
                Cursor reminderCursor = null;
                try {
                    reminderCursor = context.getContentResolver().query(CalendarContract.Reminders.CONTENT_URI, null, "event_id=?", args, null);
                    if (reminderCursor != null) {
                        JSONArray notifyTimeArray = new JSONArray();
                        while (reminderCursor.moveToNext()) {
                            // Reminders.MINUTES is scaled back to seconds, the unit
                            // addCalendarEventList expects. For example 15 becomes 900, but the
                            // original sign is not restored.
                            long notifyTime = reminderCursor.getLong(reminderCursor.getColumnIndex(CalendarContract.Reminders.MINUTES)) * 60;
                            notifyTimeArray.put(notifyTime);
                        }
                        item.put("notifyTimeList", notifyTimeArray);
                    }
                } catch (Exception e) {
                    // A failing reminder query only drops notifyTimeList from this item. The event
                    // itself is still added below.
                    Log.e("reminderCursor", e.getMessage());
                } finally {
                    if (reminderCursor != null) {
                        reminderCursor.close();
                    }
                }
                eventArray.put(item);
            }
        } catch (JSONException e) {
            // A JSONException ends the loop, and the array built so far is returned.
            e.printStackTrace();
        } finally {
            eventCursor.close();
        }
        return eventArray;
    }

    /**
     * 遍历 事件 清单  +reminder
     *
     * @return 日历事件列表
     */
    public static List<CalendarBean> getLocalCalendarList(Context context) {
        // Builds CalendarBeans for events in calendar 1 or in the calendar whose account name and
        // type equal the stored user name and user id, each with reminder offsets in seconds.
        // Returns null only when the events query fails.
        String[] mEventID = new String[]{
                "1", UserInfoDataManager.getInstance(context).getUserName(), UserInfoDataManager.getInstance(context).getUserId()
        };

        List<CalendarBean> list = new ArrayList<>();
        // The OR means events from calendar 1 are included even when they belong to a different
        // account.
        Cursor eventCursor = context.getContentResolver().query(
                CalendarContract.Events.CONTENT_URI,
                null,
                "(calendar_id = ?)or((account_name = ?) AND (account_type = ?))",
                mEventID,
                null,
                null);

        if (eventCursor == null) {
            if (eventCursor != null) {
                eventCursor.close();
            }
            return null;
        }

        try {
            while (eventCursor.moveToNext()) {

                CalendarBean calendarBean = new CalendarBean();
                calendarBean.appAccountName = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.ACCOUNT_NAME));
                calendarBean.appAccountType = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.ACCOUNT_TYPE));
                calendarBean.appAccountId = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.CALENDAR_ID));

                // Account fields are read before the deleted check, but a deleted row is skipped
                // before it reaches the list.
                if (eventCursor.getColumnIndex(CalendarContract.Events.DELETED) != -1) {
                    if (eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events.DELETED)) == 1) {
                        continue;
                    }
                }
                calendarBean.appEventId = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events._ID));
                calendarBean.eventTitle = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.TITLE));
                calendarBean.eventLocationText = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.EVENT_LOCATION));
                calendarBean.eventDescText = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.DESCRIPTION));
                // Times are formatted to the same text that addCalendarEventList parses, so a bean
                // read here can be re-added as is.
                calendarBean.eventStartTime = dateTimeFormat.format(eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events.DTSTART)));
                calendarBean.eventEndTime = eventCursor.isNull(eventCursor.getColumnIndex(CalendarContract.Events.DTEND)) ? null
                        : dateTimeFormat.format(eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events.DTEND)));
                calendarBean.eventDuration = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.DURATION));
                calendarBean.eventAllDay = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.ALL_DAY));
                calendarBean.eventRule = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.RRULE));
                calendarBean.eventRuleDate = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.RDATE));

                String mEventID_reminder = calendarBean.appEventId;
                String[] args = new String[]{mEventID_reminder};
                Cursor reminderCursor = null;
                try {
                    reminderCursor = context.getContentResolver().query(CalendarContract.Reminders.CONTENT_URI, null, "event_id=?", args, null);
                    if (reminderCursor != null) {
                        while (reminderCursor.moveToNext()) {
                            // Reminders are added to the bean's own notifyTimeList. A failed
                            // reminder query leaves it as the bean constructed it.
                            long notifyTime = reminderCursor.getLong(reminderCursor.getColumnIndex(CalendarContract.Reminders.MINUTES)) * 60;
                            calendarBean.notifyTimeList.add(notifyTime);
                        }
                    }
                } catch (Exception e) {
                    Log.e("reminderCursor", e.getMessage());
                } finally {
                    if (reminderCursor != null) {
                        reminderCursor.close();
                    }
                }
                list.add(calendarBean);
            }
            // The events cursor is closed by the finally block after this list is returned.
            return list;
        } finally {
            eventCursor.close();
        }
    }


    /**
     * 遍历 事件 清单
     *
     * @return 当前用户账户下的 event信息
     */
    public static List<CalendarBean> getUserCalendarList(Context context) {
        // Same walk as getLocalCalendarList, restricted to events whose account name and type
        // equal the stored user name and user id, without the calendar 1 fallback.
        String[] mEventID = new String[]{
                UserInfoDataManager.getInstance(context).getUserName(), UserInfoDataManager.getInstance(context).getUserId()
        };

        List<CalendarBean> list = new ArrayList<>();
        Cursor eventCursor = context.getContentResolver().query(
                CalendarContract.Events.CONTENT_URI,
                null,
                "(account_name = ?) AND (account_type = ?)",
                mEventID,
                null,
                null);

        if (eventCursor == null) {
            if (eventCursor != null) {
                eventCursor.close();
            }
            return null;
        }

        try {
            while (eventCursor.moveToNext()) {

                CalendarBean calendarBean = new CalendarBean();
                calendarBean.appAccountName = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.ACCOUNT_NAME));
                calendarBean.appAccountType = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.ACCOUNT_TYPE));
                calendarBean.appAccountId = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.CALENDAR_ID));

                if (eventCursor.getColumnIndex(CalendarContract.Events.DELETED) != -1) {
                    if (eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events.DELETED)) == 1) {
                        continue;
                    }
                }
                calendarBean.appEventId = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events._ID));
                calendarBean.eventTitle = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.TITLE));
                calendarBean.eventLocationText = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.EVENT_LOCATION));
                calendarBean.eventDescText = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.DESCRIPTION));
                // Unlike the other readers, the start and end stay as the provider's raw DTSTART
                // and DTEND strings of epoch milliseconds, not formatted text. Timestamp.valueOf
                // in the add methods would reject them.
                calendarBean.eventStartTime = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.DTSTART));
                calendarBean.eventEndTime = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.DTEND));
                calendarBean.eventDuration = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.DURATION));
                calendarBean.eventAllDay = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.ALL_DAY));
                calendarBean.eventRule = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.RRULE));
                calendarBean.eventRuleDate = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.RDATE));
                Cursor idCursor = AppCalendarsSQLHelper.getInstance(context).getReadableDatabase().rawQuery(
                        "select serverEventId from calendars where appEventId = ?", new String[]{calendarBean.appEventId});
                calendarBean.serverEventId = idCursor.moveToLast() ? idCursor.getString(0) : null;
                idCursor.close();


                String mEventID_reminder = calendarBean.appEventId;
                String[] args = new String[]{mEventID_reminder};
                Cursor reminderCursor = null;
                try {
                    reminderCursor = context.getContentResolver().query(CalendarContract.Reminders.CONTENT_URI, null, "event_id=?", args, null);
                    if (reminderCursor != null) {
                        while (reminderCursor.moveToNext()) {
                            // Minutes are converted to seconds as in the other readers; for
                            // example a 5-minute reminder becomes 300.
                            long notifyTime = reminderCursor.getLong(reminderCursor.getColumnIndex(CalendarContract.Reminders.MINUTES)) * 60;
                            calendarBean.notifyTimeList.add(notifyTime);
                        }
                    }
                } catch (Exception e) {
                    Log.e("reminderCursor", e.getMessage());
                } finally {
                    if (reminderCursor != null) {
                        reminderCursor.close();
                    }
                }
                list.add(calendarBean);
            }
            return list;
        } finally {
            eventCursor.close();
        }
    }


}
