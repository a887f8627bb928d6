/*
 * Stand-in for com.tencent.teduboard.TEduBoardController, the Tencent interactive whiteboard SDK, which
 * no registry serves. A class's board starts with nothing to sync: init reports onTEBInit and then
 * onTEBHistroyDataSyncCompleted (on the main thread, as the SDK does). The render view is a web view that
 * draws nothing (a renderer). Boards and files are kept in a local model, so the ids, pages and settings
 * the app reads back are the ones it created.
 */
package com.tencent.teduboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TEduBoardController {
    static final String DEFAULT_ID = "#DEFAULT";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<TEduBoardCallback> callbacks = new CopyOnWriteArrayList<>();
    /** file id -> its board ids, in page order */
    private final Map<String, List<String>> files = new LinkedHashMap<>();
    private final Map<String, String> fileTitles = new LinkedHashMap<>();
    private String currentFile;
    private String currentBoard;
    private int idSeq;
    private View renderView;
    private int toolType = 1;
    private int brushThin = 100;
    private int contentFitMode;
    private boolean dataSyncEnable = true;
    private String backgroundImage;
    private TEduBoardColor backgroundColor;
    private boolean remoteCursorVisible = true;

    public TEduBoardController(Context context) {
        this.context = context;
        reset();
    }

    /**
     * This stub returns a fixed string, unlike the SDK, which reports its own version.
     */
    public static String getVersion() {
        return "stand-in";
    }

    /** Opens the board of a class: it is ready, and its history (none kept here) is synced. */
    public void init(int classId, String userId, TEduBoardInitParam initParam) {
        if (initParam != null) {
            brushThin = initParam.brushThin;
            contentFitMode = initParam.boardContentFitMode;
            backgroundColor = initParam.globalBackgroundColor;
        }
        mainHandler.post(() -> {
            for (TEduBoardCallback cb : callbacks) {
                cb.onTEBInit();
            }
            for (TEduBoardCallback cb : callbacks) {
                cb.onTEBHistroyDataSyncCompleted();
            }
        });
    }

    public void uninit() {
        callbacks.clear();
        renderView = null;
    }

    public void addCallback(TEduBoardCallback callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public void removeCallback(TEduBoardCallback callback) {
        callbacks.remove(callback);
    }

    public View getBoardRenderView() {
        if (renderView == null) {
            renderView = new WebView(context);
        }
        return renderView;
    }

    public String getCurrentBoard() {
        return currentBoard;
    }

    public String getCurrentFile() {
        return currentFile;
    }

    /** Boards of the current file. */
    public List<String> getBoardList() {
        return getFileBoardList(currentFile);
    }

    public List<String> getFileBoardList(String fileId) {
        List<String> boards = files.get(fileId);
        return boards == null ? new ArrayList<>() : new ArrayList<>(boards);
    }

    public TEduBoardFileInfo getFileInfo(String fileId) {
        List<String> boards = files.get(fileId);
        if (boards == null) {
            return null;
        }
        TEduBoardFileInfo info = new TEduBoardFileInfo();
        info.fileId = fileId;
        info.title = fileTitles.get(fileId);
        info.pageCount = boards.size();
        info.pageIndex = fileId.equals(currentFile) ? Math.max(0, boards.indexOf(currentBoard)) : 0;
        return info;
    }

    public List<TEduBoardFileInfo> getFileInfoList() {
        List<TEduBoardFileInfo> list = new ArrayList<>();
        for (String fileId : files.keySet()) {
            list.add(getFileInfo(fileId));
        }
        return list;
    }

    /** Adds a board to the current file after the current board and returns its id. */
    public String addBoard(String url, int imageFitMode, int backgroundType, boolean needSwitch) {
        // This stub fires no callback, unlike the SDK, which reports the new board through
        // onTEBAddBoard. It also ignores imageFitMode and backgroundType, and stores url as the
        // single background kept for the whole controller rather than for this board.
        String boardId = "board" + (++idSeq);
        List<String> boards = files.get(currentFile);
        boards.add(boards.indexOf(currentBoard) + 1, boardId);
        if (url != null) {
            backgroundImage = url;
        }
        if (needSwitch) {
            currentBoard = boardId;
        }
        return boardId;
    }

    public void deleteBoard(String boardId) {
        // Removing a board fires no onTEBDeleteBoard in this stub, unlike the SDK, which reports
        // the deletion to its callbacks.
        for (Map.Entry<String, List<String>> e : files.entrySet()) {
            List<String> boards = e.getValue();
            int index = boards.indexOf(boardId);
            // A file keeps at least one board.
            if (index < 0 || boards.size() == 1) {
                continue;
            }
            boards.remove(index);
            if (boardId.equals(currentBoard)) {
                currentBoard = boards.get(Math.max(0, index - 1));
            }
            return;
        }
    }

    public void gotoBoard(String boardId) {
        // Switching boards fires no onTEBGotoBoard in this stub, unlike the SDK, which reports the
        // switch to its callbacks.
        for (Map.Entry<String, List<String>> e : files.entrySet()) {
            if (e.getValue().contains(boardId)) {
                currentFile = e.getKey();
                currentBoard = boardId;
                return;
            }
        }
    }

    /** Adds a file of one board per image URL and returns the file id. */
    public String addImagesFile(List<String> urls, String title, boolean needSwitch) {
        // This stub fires no onTEBAddImagesFile, unlike the SDK. The URLs are used only for their
        // count: each board id is the file id plus a page index, not anything taken from the
        // image.
        String fileId = "file" + (++idSeq);
        List<String> boards = new ArrayList<>();
        int count = urls == null || urls.isEmpty() ? 1 : urls.size();
        for (int i = 0; i < count; i++) {
            boards.add(fileId + "-" + i);
        }
        files.put(fileId, boards);
        fileTitles.put(fileId, title);
        if (needSwitch) {
            switchFile(fileId);
        }
        return fileId;
    }

    public String addTranscodeFile(TEduBoardTranscodeFileResult result, boolean needSwitch) {
        List<String> pages = new ArrayList<>();
        for (int i = 0; result != null && i < result.pages; i++) {
            pages.add(result.url);
        }
        return addImagesFile(pages, result == null ? "" : result.title, needSwitch);
    }

    public void switchFile(String fileId) {
        List<String> boards = files.get(fileId);
        if (boards != null) {
            currentFile = fileId;
            currentBoard = boards.get(0);
        }
    }

    public void switchFile(String fileId, String boardId, int stepIndex) {
        List<String> boards = files.get(fileId);
        if (boards != null) {
            currentFile = fileId;
            // This stub ignores stepIndex, unlike the SDK, which opens the file at that animation
            // step. An unknown boardId falls back to the file's first board.
            currentBoard = boards.contains(boardId) ? boardId : boards.get(0);
        }
    }

    public void prevStep() {
        List<String> boards = files.get(currentFile);
        int index = boards.indexOf(currentBoard);
        if (index > 0) {
            currentBoard = boards.get(index - 1);
        }
    }

    public void nextStep() {
        List<String> boards = files.get(currentFile);
        int index = boards.indexOf(currentBoard);
        if (index < boards.size() - 1) {
            currentBoard = boards.get(index + 1);
        }
    }

    public void setBackgroundImage(String url, int mode) {
        // This stub ignores mode and fires no onTEBSetBackgroundImage, unlike the SDK, which
        // reports the new background to its callbacks.
        backgroundImage = url;
    }

    public void setBackgroundColor(TEduBoardColor color) {
        backgroundColor = color;
    }

    public void setBoardContentFitMode(int mode) {
        contentFitMode = mode;
    }

    public void setRemoteCursorVisible(boolean visible, int position) {
        remoteCursorVisible = visible;
    }

    public void setToolType(int type) {
        toolType = type;
    }

    public int getToolType() {
        return toolType;
    }

    public void setBrushThin(int thin) {
        brushThin = thin;
    }

    public int getBrushThin() {
        return brushThin;
    }

    public void setDataSyncEnable(boolean enable) {
        dataSyncEnable = enable;
    }

    /** Removes the drawings; with clearBackground also the background image. Nothing is drawn here. */
    public void clear(boolean clearBackground) {
        if (clearBackground) {
            backgroundImage = null;
        }
    }

    /** Back to one default file with one default board. */
    public void reset() {
        files.clear();
        fileTitles.clear();
        List<String> boards = new ArrayList<>();
        boards.add(DEFAULT_ID);
        files.put(DEFAULT_ID, boards);
        currentFile = DEFAULT_ID;
        currentBoard = DEFAULT_ID;
        backgroundImage = null;
    }

    public static class TEduBoardColor {
        public int red;
        public int green;
        public int blue;
        public int alpha;

        public TEduBoardColor(int red, int green, int blue, int alpha) {
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.alpha = alpha;
        }

        /** From "#RRGGBB" or "#AARRGGBB". */
        public TEduBoardColor(String color) {
            int c = Color.parseColor(color);
            this.red = Color.red(c);
            this.green = Color.green(c);
            this.blue = Color.blue(c);
            this.alpha = Color.alpha(c);
        }
    }

    public static class TEduBoardInitParam {
        public float smoothLevel;
        public int boardContentFitMode;
        public boolean isAutoHideRemoteCursor;
        public int autoHideRemoteCursorTimeout;
        public TEduBoardColor globalBackgroundColor;
        public boolean progressEnable;
        public int imageTimeout;
        public int brushThin = 100;
    }

    public static class TEduBoardFileInfo {
        public String fileId;
        public String title;
        public int pageIndex;
        public int pageCount;
    }

    public static class TEduBoardTranscodeFileResult {
        public String title;
        public String url;
        public int pages;
        /** one of TEduBoardFileTranscodeStatus */
        public int status;
    }

    public static class TEduBoardFileTranscodeStatus {
        public static final int TEDU_BOARD_FILE_TRANSCODE_FINISHED = 6;
    }

    public static class ElementItem {
        public String elementId;
        public int type;
    }

    public interface TEduBoardCallback {
        void onTEBError(int code, String msg);

        void onTEBWarning(int code, String msg);

        void onTEBInit();

        void onTEBHistroyDataSyncCompleted();

        void onTEBSyncData(String data);

        void onTEBUndoStatusChanged(boolean canUndo);

        void onTEBRedoStatusChanged(boolean canRedo);

        void onTEBOfflineWarning(int count);

        void onTEBPermissionDenied(String permission);

        void onTEBImportInLocalModeCompleted(int importedPageCount);

        void onTEBAddBoard(List<String> boardList, String fileId);

        void onTEBDeleteBoard(List<String> boardList, String fileId);

        void onTEBGotoBoard(String boardId, String fileId, String nextBoardId);

        void onTEBGotoStep(int currentStep, int totalStep);

        void onTEBRefresh();

        void onTEBSnapshot(String boardId, int boardIndex, String path);

        void onTEBZoomDragStatus(String fileId, int pageIndex, int status, int pageSpread);

        void onTEBScrollChanged(String fileId, int pageIndex, double x, double y, double scaledHeight);

        void onTEBScaleChanged(String fileId, double scale, double x, double y);

        void onTEBFileTranscodeProgress(String source, String url, String fileMd5, TEduBoardTranscodeFileResult result);

        void onTEBFileUploadProgress(String fileId, int completedCount, int totalCount, int fileSize, float uploadedSize);

        void onTEBFileUploadStatus(String fileId, int fileSize, int status, String msg);

        void onTEBVideoStatusChanged(String fileId, int status, float progress, float duration);

        void onTEBAudioStatusChanged(String elementId, int status, float progress, float duration);

        void onTEBDeleteFile(String fileId);

        void onTEBAddImageElement(String url);

        void onTEBAddImagesFile(String fileId);

        void onTEBAddTranscodeFile(String fileId);

        void onTEBSwitchFile(String fileId);

        void onTEBSetBackgroundImage(String url);

        void onTEBImageStatusChanged(String boardId, String url, int status);

        void onTEBCursorPositionChanged(Point point);

        void onTEBDrawStatusChanged(int status);

        void onTEBClassGroupStatusChanged(boolean enable, String classGroupId, int action, String reason);

        void onTEBTextElementWarning(String code, String message);

        void onTEBH5pptDownGrade(String type, int downGrade);

        void onTEBH5PPTMediaStatusChanged(String mediaId, String url, int status, double currentTime);

        void onTEBH5PPTStatusChanged(int status, String url, String msg);

        void onTEBH5FileStatusChanged(String fileId, int status);

        void onTEBTextElementStatusChange(String elementId, String resourceId, String eventType, int pageSpread, int action);

        void onTEBBackgroundH5StatusChanged(String url, String resourceId, int action);

        void onTEBSelectElement(List<ElementItem> elements);

        void onTEBAddElement(String elementId, int elementType, String fileId);

        void onTEBDeleteElement(List<String> elementIds);

        void onTEBBoardElementLockedChanged(List<String> elementIds, boolean locked);

        void onTEBElementPositionChange(List<ElementItem> elements, int zOrder);

        void onTEBRectSelected();

        void onTEBImageElementStatusChanged(int status, String elementId, String url, String boardId);

        void onTEBMathGraphEvent(int status, String elementId, String url, String boardId);

        void onTEBPermissionChanged(List<String> identifiers, Map<String, List<String>> functionIdentifiers);
    }
}
