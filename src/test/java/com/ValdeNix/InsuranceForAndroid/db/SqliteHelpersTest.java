/*
 * Builds SQLite files in the Robolectric application's database folder and drives the app's helper
 * classes over them. The record-step helper upgrades a version 12 file in single steps and in one
 * jump. The upload helper upgrades a table that holds one job, and the calendar helper and course
 * download helper insert and read back rows. Each test uses its own file name, so no test reads
 * another's tables.
 */
package com.ValdeNix.InsuranceForAndroid.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.PolyvDownloadInfo;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The SQLite helpers create, query and upgrade their tables as written. */
@RunWith(RobolectricTestRunner.class)
public class SqliteHelpersTest {
    /**
     * The Robolectric application, whose database folder every helper here writes to.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** A record.db as version 12 wrote it: no inPicFlag, no meetingId, one unfinished step. */
    private void createVersion12(String name) {
        // openOrCreateDatabase does not create missing parent folders, so the databases folder is
        // created first.
        context.getDatabasePath(name).getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name), null);
        db.execSQL("create table recordstep(id auto_incement,orderCode varchar(64),title varchar(30),content varchar(500),"
                + "question varchar(500),answer varchar(30),ocrFlag varchar(5),speechFlag varchar(5),creatTime varchar(40),"
                + "startTime varchar(40),duration varchar(40),endTime varchar(40),uploadId varchar(64),configId varchar(64),"
                + "fileId varchar(64),ttsTxt varchar(4000),parentId varchar(64),isFinish varchar(2),recordType varchar(6),"
                + " primary key (id))");
        // The row fills only the five columns the lookups below read; every other column stays
        // null.
        db.execSQL("insert into recordstep(orderCode,uploadId,parentId,fileId,isFinish) values (?,?,?,?,?)",
                new Object[]{"O1", "U1", "P1", "F1", "1"});
        // setVersion writes user_version, which SQLiteOpenHelper compares with the version it is
        // given to decide whether to run onUpgrade.
        db.setVersion(12);
        db.close();
    }

    private static List<String> columns(SQLiteDatabase db) {
        // limit 0 returns no rows but still reports the table's column names.
        try (Cursor cursor = db.rawQuery("select * from recordstep limit 0", null)) {
            return Arrays.asList(cursor.getColumnNames());
        }
    }

    @Test
    public void recordStepsSurviveTheSingleStepUpgrades() {
        createVersion12("steps.db");
        // getWritableDatabase at version 13 runs the 12-to-13 upgrade, which must add inPicFlag
        // and keep the existing row that findUploadId reads.
        RecordStepSQLHelper v13 = new RecordStepSQLHelper(context, "steps.db", null, 13);
        assertTrue(columns(v13.getWritableDatabase()).contains("inPicFlag"));
        assertEquals("U1", v13.findUploadId("O1", "P1"));
        v13.close();

        // Reopening at 14 runs only the 13-to-14 step, which adds meetingId; the row from version
        // 12 still answers getIsFinish, and a new insert works on the upgraded table.
        RecordStepSQLHelper v14 = new RecordStepSQLHelper(context, "steps.db", null, 14);
        assertTrue(columns(v14.getWritableDatabase()).contains("meetingId"));
        assertEquals("1", v14.getIsFinish("O1", "P1"));
        v14.insertUploadId("O2", "U2", "P2", "F2");
        assertEquals("F2", v14.findFileId("O2", "P2"));
        v14.close();
    }

    @Test
    public void recordStepsOfAnyOtherJumpAreDropped() {
        createVersion12("jump.db");
        // Going straight from 12 to 14 takes the other upgrade path: the old row is gone, but the
        // table has both new columns.
        RecordStepSQLHelper v14 = new RecordStepSQLHelper(context, "jump.db", null, 14);
        assertFalse(v14.hasStepInfo("O1", "P1"));
        assertTrue(columns(v14.getWritableDatabase()).containsAll(Arrays.asList("inPicFlag", "meetingId")));
        v14.close();
    }

    @Test
    public void uploadJobsAreDroppedOnUpgrade() {
        // Version 3 creates the table, and the job is inserted through the raw database so the
        // upgrade has a row it could keep.
        RecordUploadSQLHelper v3 = new RecordUploadSQLHelper(context, "upload.db", null, 3);
        v3.getWritableDatabase().execSQL("insert into recordupload(userId,uploadId) values (?,?)", new Object[]{"1", "U1"});
        v3.close();
        // Reopening at 4 runs the upgrade, after which the stored upload id finds nothing.
        RecordUploadSQLHelper v4 = new RecordUploadSQLHelper(context, "upload.db", null, 4);
        assertEquals(null, v4.findByUploadId("U1"));
        v4.close();
    }

    @Test
    public void calendarIdsAreKeptInPairs() throws Exception {
        AppCalendarsSQLHelper helper = new AppCalendarsSQLHelper(context, "cal.db", null, 4);
        helper.insert("101", "S-1");
        helper.insert("102", "S-2");
        // Pairs come back in insertion order, so index 1 holds the second insert.
        JSONArray pairs = helper.getCalendarsList();
        assertEquals(2, pairs.length());
        assertEquals("S-2", pairs.getJSONObject(1).getString("serverEventId"));
        // After truncateTable the list is empty rather than null, so length() reads 0.
        helper.truncateTable();
        assertEquals(0, helper.getCalendarsList().length());
        helper.close();
    }

    @Test
    public void aSecondBitrateOfAnUnfinishedDownloadStartsUnfinished() {
        PolyvDownloadSQLiteHelper helper = new PolyvDownloadSQLiteHelper(context, "download.db", null, 9);
        // The two rows share a video and differ only in the third argument, 1 then 2, as two
        // bitrates of one course would.
        helper.insert("1", new PolyvDownloadInfo("V1", "1", 1, "课程", 1024L, "讲师", "G1", "", "1"));
        helper.insert("1", new PolyvDownloadInfo("V1", "1", 2, "课程", 1024L, "讲师", "G1", "", "1"));
        assertFalse(helper.hasFinishedDownload("V1"));
        // getLast is the row inserted second, whose percent starts at 0.
        assertEquals(0, helper.getAll("1").getLast().getPercent());
        helper.close();
    }
}
