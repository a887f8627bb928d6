/*
 * Stand-in for the PDF engine (pdfium's native library, which the JVM host can't load) behind the PDF viewer
 * (com.github.barteksc.pdfviewer.PDFView). Registered once for every run (src/test/resources/robolectric.properties).
 * It shadows the engine's native calls only: a document opens when its bytes are a PDF, its page count and page sizes
 * come from the file's page objects and their MediaBox, and a page renders as a blank white sheet of that size (no text
 * or images are drawn). Links, bookmarks and metadata are empty.
 */
package com.shockwave.pdfium;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.shockwave.pdfium.util.Size;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(PdfiumCore.class)
public class ShadowPdfiumCore {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");
    private static final AtomicLong handles = new AtomicLong(1);
    /** Open documents: each page's size in points. */
    private static final Map<Long, List<float[]>> documents = new ConcurrentHashMap<>();
    /** Open pages: their document and index. */
    private static final Map<Long, long[]> pages = new ConcurrentHashMap<>();

    @Implementation
    protected long nativeOpenMemDocument(byte[] data, String password) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            throw new IOException("File not in PDF format or corrupted.");
        }
        List<float[]> sizes = new ArrayList<>();
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            int end = text.indexOf("endobj", page.end());
            int start = text.lastIndexOf(" obj", page.start());
            // A page takes the MediaBox from its own object. Failing that, it takes the first
            // MediaBox anywhere in the file, whereas the native engine inherits it from the page's
            // parent nodes. Pages kept inside compressed object streams are not matched at all, so
            // the page count can come out lower than the engine's.
            Matcher box = MEDIA_BOX.matcher(text.substring(Math.max(start, 0), end < 0 ? text.length() : end));
            if (!box.find()) {
                // inherited from the page tree
                box = MEDIA_BOX.matcher(text);
                if (!box.find()) {
                    box = null;
                }
            }
            sizes.add(box == null ? new float[]{612, 792} : new float[]{Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)),
                    Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2))});
        }
        long handle = handles.getAndIncrement();
        documents.put(handle, sizes);
        return handle;
    }

    @Implementation
    protected void nativeCloseDocument(long doc) {
        documents.remove(doc);
    }

    @Implementation
    protected int nativeGetPageCount(long doc) {
        return documents.get(doc).size();
    }

    @Implementation
    protected long nativeLoadPage(long doc, int index) {
        long handle = handles.getAndIncrement();
        pages.put(handle, new long[]{doc, index});
        return handle;
    }

    @Implementation
    protected long[] nativeLoadPages(long doc, int from, int to) {
        long[] loaded = new long[to - from + 1];
        for (int i = from; i <= to; i++) {
            loaded[i - from] = nativeLoadPage(doc, i);
        }
        return loaded;
    }

    @Implementation
    protected void nativeClosePage(long page) {
        pages.remove(page);
    }

    @Implementation
    protected void nativeClosePages(long[] loaded) {
        for (long page : loaded) {
            pages.remove(page);
        }
    }

    private static float[] points(long page) {
        long[] at = pages.get(page);
        return documents.get(at[0]).get((int) at[1]);
    }

    @Implementation
    protected int nativeGetPageWidthPixel(long page, int dpi) {
        return (int) (points(page)[0] * dpi / 72);
    }

    @Implementation
    protected int nativeGetPageHeightPixel(long page, int dpi) {
        return (int) (points(page)[1] * dpi / 72);
    }

    @Implementation
    protected int nativeGetPageWidthPoint(long page) {
        return (int) points(page)[0];
    }

    @Implementation
    protected int nativeGetPageHeightPoint(long page) {
        return (int) points(page)[1];
    }

    @Implementation
    protected Size nativeGetPageSizeByIndex(long doc, int index, int dpi) {
        float[] size = documents.get(doc).get(index);
        return new Size((int) (size[0] * dpi / 72), (int) (size[1] * dpi / 72));
    }

    @Implementation
    protected void nativeRenderPageBitmap(long page, Bitmap bitmap, int dpi, int startX, int startY,
                                          int drawSizeHor, int drawSizeVer, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    @Implementation
    protected String nativeGetDocumentMetaText(long doc, String tag) {
        return "";
    }

    @Implementation
    protected Long nativeGetFirstChildBookmark(long doc, Long bookmark) {
        return null;
    }

    @Implementation
    protected long[] nativeGetPageLinks(long page) {
        return new long[0];
    }
}
