/*
 * Receives whiteboard events from TEduBoardController and passes the few that matter to an
 * AISameScreenActivity, which it holds only through a weak reference. Every handler first resolves
 * that reference and skips its work when the activity is gone. The init event attaches the board
 * view, and undo/redo availability is copied into activity fields. Added boards switch image files
 * only once the activity's history-sync flag is set, and board changes re-check the side arrows
 * after a 300 ms timer. A transcoded file is added on the main thread once transcoding has
 * finished, errors open a dialog that quits the class, and most other events are only logged or
 * ignored.
 */
package com.velrovio.screen.ui.listener;

import android.graphics.Point;
import android.util.Log;

import com.velrovio.screen.R;
import com.velrovio.screen.ui.activities.AISameScreenActivity;
import com.velrovio.screen.ui.activities.utils.RxUtils;
import com.velrovio.screen.utils.AIThreadPoolUtils;
import com.velrovio.screen.utils.Utils;
import com.tencent.teduboard.TEduBoardController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AIBoardCallback implements TEduBoardController.TEduBoardCallback {

    public static final String TAG = "TAG";

    /**
     * Weak so the SDK's hold on this callback does not keep the activity alive; get() may return
     * null after the activity is collected, which is why handlers test it before use.
     */
    WeakReference<AISameScreenActivity> mActivityRef;

    public AIBoardCallback(AISameScreenActivity activity) {
        mActivityRef = new WeakReference<>(activity);
    }


    /**
     * The SDK reports whether an undo is possible; the flag is stored in the activity's mCanUndo,
     * and the change is dropped if the activity no longer exists.
     */
    @Override
    public void onTEBUndoStatusChanged(boolean currentStatus) {
        AISameScreenActivity activity = mActivityRef.get();
        if (null != activity) {
            activity.mCanUndo = currentStatus;
        }
    }

    /**
     * Same pattern as undo, storing redo availability in mCanRedo.
     */
    @Override
    public void onTEBRedoStatusChanged(boolean currentStatus) {
        AISameScreenActivity activity = mActivityRef.get();
        if (null != activity) {
            activity.mCanRedo = currentStatus;
        }
    }

    /**
     * Empty handlers like this one and those below exist only to implement the interface; these
     * events have no effect on the activity.
     */
    @Override
    public void onTEBPermissionDenied(String permission) {

    }

    @Override
    public void onTEBImportInLocalModeCompleted(int importedPageCount) {
    }

    /**
     * The board view is attached in response to the SDK's init event rather than when this
     * callback is built.
     */
    @Override
    public void onTEBInit() {
        AISameScreenActivity activity = mActivityRef.get();
        if (null != activity) {
            activity.addBoardView();
        }
    }

    @Override
    public void onTEBAddBoard(List<String> list, String currentFileId) {
        Log.i(TAG, "onTEBAddBoard:" + list + "   fileId:" + currentFileId);
        AISameScreenActivity activity = mActivityRef.get();
        // Switching waits for history sync: while mHistoryDataSyncCompleted is false, added boards
        // are only logged and the displayed files do not change.
        if (activity != null && activity.mHistoryDataSyncCompleted) {
            activity.switchImageFiles(currentFileId);
        }
    }

    @Override
    public void onTEBDeleteBoard(List<String> boardIdList, String currentFileId) {
        Log.i(TAG, "onTEBDeleteBoard:" + currentFileId + "|" + boardIdList);
    }

    @Override
    public void onTEBGotoBoard(String fileId, String prevBoardId, String nextBoardId) {
        Utils.showLogError(TAG, "onTEBGotoBoard:" + prevBoardId + "|" + fileId);
        AISameScreenActivity activity = mActivityRef.get();
        if (activity != null) {
            // showLeftOrRight runs after a 300 ms delay through RxUtils with the new fileId
            // and the previous board id; the lambda holds the activity strongly until the timer
            // runs it.
            RxUtils.getInstance().startTimer(300, value -> activity.showLeftOrRight(fileId,prevBoardId));
        }

    }

    @Override
    public void onTEBSnapshot(String boardId, int boardIndex, String resourcePath) {
        Log.i(TAG, "onTEBSnapshot:" + boardId + " | " + boardIndex + "|" + resourcePath);
        AISameScreenActivity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }
        // The snapshot's boardId is wrapped in a one-element list and added to the activity's
        // mBoard through addImagesFile, with an empty second argument and true.
        List<String> urls = new ArrayList<>();
        urls.add(boardId);
        activity.mBoard.addImagesFile(urls, "", true);

    }

    @Override
    public void onTEBGotoStep(int step, int subStep) {
        Utils.showLogError(TAG, "onTEBGotoStep:" + step + "|" + subStep);
        AISameScreenActivity activity = mActivityRef.get();

    }

    @Override
    public void onTEBRefresh() {

        Log.i(TAG, "onTEBRefresh:");
    }

    @Override
    public void onTEBZoomDragStatus(String currentFileId, int pageIndex, int status, int pageSpread) {

    }

    @Override
    public void onTEBScrollChanged(String currentFileId, int pageIndex, double xPixel, double yPixel, double heightScaledPixel) {

    }

    @Override
    public void onTEBScaleChanged(String currentFileId, double newScaleFactor, double xPixel, double yPixel) {

    }

    @Override
    public void onTEBFileTranscodeProgress(String source, String url, String fileMd5, TEduBoardController.TEduBoardTranscodeFileResult result) {
        AISameScreenActivity activity = mActivityRef.get();
        Log.i(TAG, source + "  " + url + "  " + fileMd5);
        if (activity != null && result.status == TEduBoardController.TEduBoardFileTranscodeStatus.TEDU_BOARD_FILE_TRANSCODE_FINISHED) {
            // Earlier progress events of the same file are skipped; the finished file is added
            // once, on the main thread like the activity's other board calls.
            AIThreadPoolUtils.runOnUiThread(() -> activity.mBoard.addTranscodeFile(result, true));
        }
    }

    @Override
    public void onTEBFileUploadProgress(String fileId, int completedCount, int totalCount, int fileSize, float currentUploadSize) {

        Log.i(TAG, "onTEBFileUploadProgress:" + fileId + " percent:" + currentUploadSize);
    }

    @Override
    public void onTEBFileUploadStatus(String fileId, int fileSize, int status, String msg) {


        Log.i(TAG, "onTEBFileUploadStatus:" + fileId + " status:" + status);
    }

    @Override
    public void onTEBVideoStatusChanged(String currentFileId, int status, float playTime, float duration) {

        Log.i(TAG, "onTEBVideoStatusChanged:" + currentFileId + " | " + status + "|" + playTime);
    }

    @Override
    public void onTEBAudioStatusChanged(String audioFileID, int status, float currentTime, float duration) {
        Log.i(TAG, "onTEBAudioStatusChanged:" + audioFileID + " | " + status + "|" + currentTime);
    }

    @Override
    public void onTEBDeleteFile(String fileId) {

        Utils.showLogError(TAG, "onTEBDeleteFile ");
        AISameScreenActivity activity = mActivityRef.get();

    }

    @Override
    public void onTEBAddImageElement(String elementId) {
        Log.i(TAG, "onTEBAddImageElement:" + elementId);
    }

    @Override
    public void onTEBAddImagesFile(String fileId) {

        Log.i(TAG, "onTEBAddImagesFile:" + fileId);
    }

    @Override
    public void onTEBAddTranscodeFile(String fileId) {

        Log.i(TAG, "onTEBAddTranscodeFile:" + fileId);
    }

    @Override
    public void onTEBCursorPositionChanged(Point point) {

    }

    @Override
    public void onTEBDrawStatusChanged(int status) {

    }

    @Override
    public void onTEBClassGroupStatusChanged(boolean enable, String settingString, int action, String reason) {

    }

    @Override
    public void onTEBError(int code, String msg) {

        AISameScreenActivity activity = mActivityRef.get();
        if (activity != null) {

            // The loading view is hidden first so the dialog is not covered. The message is msg,
            // then the error_code string resource, then the number: for msg "x" and code 5 it
            // reads "x" plus that string plus "5". The dialog button dismisses it and then quits
            // the class.
            activity.hiddenPageLoadingView();
            activity.showTsDialog(msg + activity.getString(R.string.error_code) + code, (dialog, which) -> {
                activity.dialogDismiss();
                activity.quitClass();

            });
        }

        // This log line runs even when the activity is already gone.
        Log.i(TAG, "onTEBError:" + code + "|" + msg);
    }

    @Override
    public void onTEBWarning(int code, String msg) {
        Log.i(TAG, "onTEBWarning:" + code + "|" + msg);
        AISameScreenActivity activity = mActivityRef.get();
        if (activity != null) {
            // Only warning code 8 is acted on, with msg passed to addImageFiles; every other code
            // is only logged.
            if (code == 8) {
                activity.addImageFiles(msg);
            }
        }
    }

    /**
     * The override name keeps the SDK's spelling "Histroy" because it must match the interface;
     * the call is forwarded to the activity's own handler.
     */
    @Override
    //拉取历史数据回调，拉取成功后，可以执行白板下一步操作
    public void onTEBHistroyDataSyncCompleted() {
        AISameScreenActivity activity = mActivityRef.get();
        if (activity != null) {
            activity.onTEBHistoryDataSyncCompleted();
        }
    }

    @Override
    public void onTEBOfflineWarning(int errorCode) {

    }

    @Override
    public void onTEBImageStatusChanged(String fileId, String boardId, int pageSpread) {

        Log.i(TAG, "onTEBImageStatusChanged:" + fileId + "|" + boardId + "|" + pageSpread);
    }

    @Override
    public void onTEBSetBackgroundImage(String boardId) {

        Log.i(TAG, "onTEBSetBackgroundImage:" + boardId);
    }

    @Override
    public void onTEBSyncData(String string) {
        Log.e(TAG, "onTEBSyncData  ：" + string);

    }

    @Override
    public void onTEBTextElementWarning(String textH5Id, String textH5ResId) {

    }

    @Override
    public void onTEBH5pptDownGrade(String type, int downGrade) {

    }

    @Override
    public void onTEBH5PPTMediaStatusChanged(String mediaId, String url, int status, double currentTime) {

    }

    public void onTEBH5PPTMediaStatusChanged(String status, String url, int action) {

    }

    @Override
    public void onTEBH5PPTStatusChanged(int status, String url, String msg) {

    }

    @Override
    public void onTEBH5FileStatusChanged(String fileId, int status) {
        Log.e(TAG, "fileId: " + fileId + "  status :" + status);
    }

    @Override
    public void onTEBTextElementStatusChange(String textH5Id, String textH5ResId, String eventType, int pageSpread, int action) {
        Log.e(TAG, "onTEBTextComponentStatusChange textH5Status:" + textH5Id + " textH5Id:" + textH5ResId);
        AISameScreenActivity activity = mActivityRef.get();

    }

    @Override
    public void onTEBBackgroundH5StatusChanged(String url, String textH5ResId, int action) {
        Log.i(TAG, "onTEBBackgroundH5StatusChanged:" + url + " url:" + url + " status:" + action);

    }

    @Override
    public void onTEBSwitchFile(String fileId) {
        AISameScreenActivity activity = mActivityRef.get();

    }

    @Override
    public void onTEBSelectElement(List<TEduBoardController.ElementItem> elements) {

    }

    @Override
    public void onTEBAddElement(String elementId, int elementType, String fileId) {

    }

    @Override
    public void onTEBDeleteElement(List<String> elements) {

    }

    @Override
    public void onTEBBoardElementLockedChanged(List<String> elementIds, boolean isLocked) {

    }

    @Override
    public void onTEBElementPositionChange(List<TEduBoardController.ElementItem> elements, int zOrder) {

    }

    @Override
    public void onTEBRectSelected() {
        Log.i(TAG, "onTEBRectSelected:");
    }

    @Override
    public void onTEBImageElementStatusChanged(int status, String imageElementId, String imageElementUrl, String boardId) {

    }

    @Override
    public void onTEBMathGraphEvent(int status, String imageElementId, String imageElementUrl, String boardId) {

    }

    @Override
    public void onTEBPermissionChanged(List<String> identifierList, Map<String, List<String>> functionIdentifierList) {

    }

}
