/*
 * Wraps a single TextView in a FrameLayout, scrolls it automatically and paints a background
 * highlight from the start of the text up to a moving end offset. Playback runs only while both
 * recording and panelVisible are true, and updateRunning turns changes in either flag into start
 * or stop. A linear ValueAnimator drives a progress value from 0 to 1. Each frame maps that
 * progress to highlightEnd, then eases the scroll so the line holding the highlight edge sits
 * about a third of the way down. When the view has no height yet, waitForLayout puts off
 * scheduling until a global layout pass. A touch drag cancels the animator, maps the scroll
 * position back onto the highlight, and on release resumes from that progress.
 */
package com.valdenix.hslib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class AutoScrollTextView extends FrameLayout {

    public final TextView textView;

    /**
     * Null whenever no scroll is running; every start builds a new animator, and every cancel also
     * sets this back to null.
     */
    public ValueAnimator animator;

    public boolean looping = false;
    public int speedCharsPerMinute = 600;
    /**
     * Set before waitForLayout registers its one-shot listener, so repeated start requests before
     * layout add only one listener; clearing it makes a pending listener do nothing.
     */
    public boolean waitingForLayout = false;

    public SpannableStringBuilder textBuffer;
    public BackgroundColorSpan highlightSpan;
    public int highlightColor = 0x55FC8B39;
    public int textLength = 0;
    /**
     * Exclusive end of the highlighted range, always kept within 0..textLength and moved past
     * surrogate pairs and joiner sequences by setHighlightEnd.
     */
    public int highlightEnd = 0;

    public boolean running = false;
    public boolean recording = false;
    public boolean panelVisible = false;

    /**
     * Largest scrollY the text can take, recomputed in startScrolling; while it is 0 both touch
     * handlers fall back to the default FrameLayout behaviour.
     */
    public int scrollRange = 0;
    /**
     * Float scroll accumulator, so the small eased steps in smoothScroll are not lost to rounding
     * between frames.
     */
    public float scrollPosition = 0f;

    public int touchSlop;
    public boolean dragging = false;
    public float downTouchY = 0f;
    public float lastTouchY = 0f;

    public AutoScrollTextView(Context context) {
        this(context, null);
    }

    public AutoScrollTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        textView = new TextView(context);
        textView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        ));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setTextColor(Color.WHITE);
        textView.setLineSpacing(0f, 1.2f);
        // The movement method lets the TextView scroll its own content, which scrollTo and
        // getScrollY below depend on.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        textView.setVerticalScrollBarEnabled(true);
        textView.setOverScrollMode(OVER_SCROLL_IF_CONTENT_SCROLLS);
        addView(textView);

        setClickable(true);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes playback that was cancelled on detach, keeping the current highlight progress.
        if (running) {
            resetAnimation();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels any animator so its update listener stops touching the view after detach;
        // running keeps its value.
        stop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollRange <= 0) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Records where the press began but does not intercept, so the TextView still
                // receives the down event.
                downTouchY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                // Takes over the gesture only after vertical travel exceeds the system touch slop,
                // pausing auto-scroll and starting the drag from this point.
                if (Math.abs(ev.getY() - downTouchY) > touchSlop) {
                    requestDisallowInterceptTouchEvent(true);
                    dragging = true;
                    lastTouchY = ev.getY();
                    if (animator != null) {
                        animator.cancel();
                        animator = null;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollRange <= 0) {
            return super.onTouchEvent(event);
        }

        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A down event that reaches this view claims the gesture at once and pauses
                // auto-scroll.
                dragging = true;
                lastTouchY = event.getY();
                requestDisallowInterceptTouchEvent(true);
                if (animator != null) {
                    animator.cancel();
                    animator = null;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                {
                    float currentY = event.getY();
                    float dy = currentY - lastTouchY;
                    lastTouchY = currentY;
                    requestDisallowInterceptTouchEvent(true);
                    // Moving the finger down (positive dy) lowers scrollY: for example scrollY 200
                    // and dy 30 give 170, which is then clamped to 0..scrollRange.
                    int newScrollY = textView.getScrollY() - Math.round(dy);
                    if (newScrollY < 0) {
                        newScrollY = 0;
                    } else if (newScrollY > scrollRange) {
                        newScrollY = scrollRange;
                    }
                    textView.scrollTo(0, newScrollY);
                    // Mirrors the drag onto the highlight: for example scrollY 150 of a range of
                    // 300 gives 0.5, so half the text is highlighted.
                    float progress = scrollRange == 0 ? 0f : (newScrollY * 1f / scrollRange);
                    setScrollProgress(progress);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Resumes from the current highlight progress; startScrolling returns at once if
                // playback is not running.
                scheduleScroll(true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    // 根据进度设置高亮结束位置
    public final void setScrollProgress(float progress) {
        // Clamps progress to 0..1 and rounds it to a character offset: for example textLength 250
        // at progress 0.5 gives 125, which setHighlightEnd may push forward to a code-point
        // boundary.
        if (textLength <= 0) {
            return;
        }
        if (progress < 0f) {
            progress = 0f;
        } else if (progress > 1f) {
            progress = 1f;
        }
        int end = Math.round(textLength * progress);
        setHighlightEnd(end);
    }

    // 控制面板显示状态变更时调用
    public void onPanelVisibilityChanged(boolean visible) {
        // 更新面板状态
        panelVisible = visible;
        // 根据面板和录制状态更新播放状态
        updateRunning();
    }

    // 录制状态变更时调用
    public void onRecordingStateChanged(boolean recording) {
        // 更新录制状态
        this.recording = recording;
        // 根据面板和录制状态更新播放状态
        updateRunning();
    }

    // 仅当录制开始且面板可见时才运行
    public final void updateRunning() {
        // 计算是否应运行
        boolean shouldRun = recording && panelVisible;
        // Acts only on a change of state, so repeated calls with the same flags do nothing.
        if (shouldRun == running) {
            return;
        }
        running = shouldRun;
        if (running) {
            start();
        } else {
            stop();
            // 停止时立即将文本滚动到顶部并重置高亮
            textView.scrollTo(0, 0);
            setHighlightEnd(0);
            // Clearing the flag makes any layout listener that is still pending skip its
            // scheduleScroll call after the stop.
            waitingForLayout = false;
        }
    }

    // 设置文本内容
    public void setText(CharSequence text) {
        // 自己规范化换行并作为文本缓冲区使用
        String s = (text == null) ? "" : text.toString();
        // Turns literal backslash escape sequences as well as real CR/LF into single newlines. The
        // two-character forms run first, so a literal backslash-r-backslash-n becomes one newline
        // rather than leaving a stray escape.
        s = s.replace("\\r\\n", "\n")
                .replace("\\n", "\n")
                .replace("\r\n", "\n")
                .replace("\r", "\n");
        textBuffer = new SpannableStringBuilder(s);
        textLength = textBuffer.length();
        // 移除旧的高亮Span
        if (highlightSpan != null) {
            // The new buffer starts without spans, so this mainly drops the old reference and the
            // next highlight builds a fresh span.
            textBuffer.removeSpan(highlightSpan);
            highlightSpan = null;
        }
        highlightEnd = 0;

        textView.setText(textBuffer);
        requestLayout();
        // Restarts playback from the reset highlight, but only if it is already running.
        resetAnimation();
    }

    // 设置提示文本
    public void setHint(CharSequence hint) {
        textView.setHint(hint);
        // The hint colour is always forced to a fixed near-white, whatever was set before.
        textView.setHintTextColor(0xFFF5F5F5);
    }

    // 设置文本颜色
    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    // 设置文本大小（sp）
    public void setTextSizeSp(float sp) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        requestLayout();
        resetAnimation();
    }

    // 设置文本大小（dp）
    public void setTextSizeDp(float dp) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        requestLayout();
        resetAnimation();
    }

    // 设置文本对齐方式
    public void setGravity(int gravity) {
        textView.setGravity(gravity);
    }

    // 设置文本高亮颜色
    public void setHighlightColor(int color) {
        // The stored colour is used by the next span that setHighlightEnd creates.
        highlightColor = color;
        // 切换颜色时移除旧的高亮Span
        if (highlightSpan != null) {
            textBuffer.removeSpan(highlightSpan);
            highlightSpan = null;
        }
        // 重新设置高亮
        int end = highlightEnd;
        highlightEnd = 0;
        setHighlightEnd(end);
    }

    // 设置文本滚动速度（每分钟字符数）
    public void setSpeedCharsPerMinute(int speedCharsPerMinute) {
        // Values of zero or below become 1 character per minute, which keeps the duration
        // divisions from dividing by zero; a running animator is rebuilt so the new duration takes
        // effect.
        this.speedCharsPerMinute = speedCharsPerMinute <= 0 ? 1 : speedCharsPerMinute;
        if (animator != null && animator.isRunning()) {
            resetAnimation();
        }
    }

    // 设置文本是否循环滚动
    public void setLooping(boolean looping) {
        // Repeat settings are read only when an animator is built, so a running one is rebuilt.
        this.looping = looping;
        if (animator != null && animator.isRunning()) {
            resetAnimation();
        }
    }

    // 重置动画
    public final void resetAnimation() {
        // Does nothing unless playing; otherwise cancels the animator and reschedules keeping the
        // current highlight progress, or waits for layout if the view has no height yet.
        if (!running) {
            return;
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (getHeight() <= 0 || textView.getHeight() <= 0) {
            if (!waitingForLayout) {
                waitingForLayout = true;
                waitForLayout();
            }
        } else {
            waitingForLayout = false;
            scheduleScroll(true);
        }
    }

    // 开始滚动
    public void start() {
        // Same gate as resetAnimation, but it neither cancels an animator nor keeps progress, so
        // the animator starts again from fraction 0.
        if (!running) {
            return;
        }
        if (getHeight() <= 0 || textView.getHeight() <= 0) {
            if (!waitingForLayout) {
                waitingForLayout = true;
                waitForLayout();
            }
        } else {
            waitingForLayout = false;
            scheduleScroll(false);
        }
    }

    // 停止滚动
    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Only the translation is reset; the scroll offset stays where it is, and updateRunning
        // scrolls back to the top itself.
        textView.setTranslationY(0f);
    }

    // 获取文本第一行的字符数
    private int getFirstLineChars() {
        // 使用布局的首行范围，保持与换行一致
        if (textView.getLayout() != null) {
            // Offset just past the first laid-out line, clamped to the buffer length.
            int end = textView.getLayout().getLineEnd(0);
            return Math.max(0, Math.min(end, textLength));
        }
        // 布局未就绪时的兜底值
        return Math.min(textLength, 20);
    }

    // 等待布局完成
    public final void waitForLayout() {
        // Callers set waitingForLayout first; without it no listener is added.
        if (!waitingForLayout) {
            return;
        }
        ViewTreeObserver vto = getViewTreeObserver();
        ViewTreeObserver.OnGlobalLayoutListener l = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass, fetching the observer
                // again because the one captured earlier may no longer be alive.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (waitingForLayout) {
                    waitingForLayout = false;
                    scheduleScroll(false);
                }
            }
        };
        vto.addOnGlobalLayoutListener(l);
    }

    public final void scheduleScroll(boolean keepProgress) {
        // Posting runs the start after the current message, once pending text or size changes have
        // been applied.
        post(() -> startScrolling(keepProgress));
    }

    /**
     * Time to read all the text at the set speed: for example 300 characters at 600 per minute
     * gives 60000*300/600 = 30000 ms.
     */
    public final long getTextDuration() {
        CharSequence seq = textView.getText();
        int length = TextUtils.isEmpty(seq) ? 0 : seq.length();
        return (60_000L * length) / Math.max(1, speedCharsPerMinute);
    }

    /**
     * Adds time for the first line at twice the normal speed with a 600 ms floor: 24 characters at
     * 600 per minute give 2400/2 = 1200 ms, and 8 characters give 400 ms, raised to 600 ms.
     */
    public final long getFirstLineDuration() {
        // 首行用时取一半，并设置下限
        int firstLineChars = getFirstLineChars();
        if (firstLineChars <= 0) {
            return 0;
        }
        long chars = firstLineChars;
        long duration = (chars * 60_000L) / Math.max(1, speedCharsPerMinute);
        long fasterDuration = duration / 2L;
        return Math.max(600L, fasterDuration);
    }

    public final void startScrolling(boolean keepProgress) {
        if (!running) {
            return;
        }
        if (getHeight() <= 0 || textView.getHeight() <= 0) {
            if (!waitingForLayout) {
                waitingForLayout = true;
                waitForLayout();
            }
            return;
        }

        // 开始前重算 scrollRange
        scrollRange = Math.max(0, (textView.getLayout() != null ? textView.getLayout().getHeight() : textView.getHeight()) - (textView.getHeight() - textView.getCompoundPaddingTop() - textView.getCompoundPaddingBottom()));
        if (!running) {
            return;
        }

        // Total time for a full pass, never less than one second.
        long duration = getTextDuration() + getFirstLineDuration();
        if (duration < 1000) {
            duration = 1000;
        }

        float startFraction = 0f;
        // When keeping progress, starts from the highlighted share of the text: for example 125 of
        // 250 characters gives 0.5.
        if (keepProgress && textLength != 0) {
            startFraction = highlightEnd * 1f / textLength;
        }
        // A run that has reached the end starts again from the top instead of resuming at the end.
        if (startFraction >= 0.999f) {
            setHighlightEnd(0);
            textView.scrollTo(0, 0);
            scrollPosition = 0f;
            startFraction = 0f;
        }
        // Syncs the easing accumulator with the real scroll offset, so the first eased step starts
        // from where the text actually is.
        scrollPosition = textView.getScrollY();

        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        // Uses the full duration and seeks to startFraction, so only the part still to play is
        // left: 31200 ms at 0.5 leaves 15600 ms. With looping, every repeat runs again from 0 to 1
        // over the full time.
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> onAnimationUpdate(animation));
        if (looping) {
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        animator.setCurrentPlayTime((long) (duration * startFraction));
        animator.start();
    }

    /**
     * The highlight is updated before scrolling because smoothScroll reads highlightEnd to choose
     * its target line.
     */
    public final void onAnimationUpdate(ValueAnimator anim) {
        float progress = (float) anim.getAnimatedValue();
        setScrollProgress(progress);
        smoothScroll();
    }

    public final void smoothScroll() {
        if (scrollRange <= 0) {
            return;
        }
        if (textLength <= 0) {
            return;
        }
        if (textView.getLayout() == null) {
            return;
        }
        int visibleHeight = textView.getHeight() - textView.getCompoundPaddingTop() - textView.getCompoundPaddingBottom();
        if (visibleHeight <= 0) {
            return;
        }
        // Targets the last highlighted character, or offset 0 when nothing is highlighted, clamped
        // to a valid index.
        int baseOffset = Math.max(0, highlightEnd - 1);
        baseOffset = Math.max(0, Math.min(textLength - 1, baseOffset));
        int line = textView.getLayout().getLineForOffset(baseOffset);
        int lineTop = textView.getLayout().getLineTop(line);
        // Keeps that line about 35% down the visible area: for example lineTop 900 with 400 px
        // visible gives 900 - 140 = 760, capped at scrollRange.
        int desiredScroll = Math.max(0, lineTop - (int) (visibleHeight * 0.35f));
        if (desiredScroll > scrollRange) {
            desiredScroll = scrollRange;
        }

        float delta = desiredScroll - scrollPosition;
        // Stops adjusting once within half a pixel of the target, so the scroll settles rather
        // than jittering.
        if (Math.abs(delta) < 0.5f) {
            return;
        }
        // Moves 16% of the remaining gap each frame, an exponential ease: a 100 px gap moves 16
        // px, then about 13.4 px of the remaining 84.
        scrollPosition += delta * 0.16f;
        if (scrollPosition < 0) {
            scrollPosition = 0;
        } else if (scrollPosition > scrollRange) {
            scrollPosition = scrollRange;
        }
        textView.scrollTo(0, Math.round(scrollPosition));
    }

    // 避免把代理对、变体选择符和零宽连接符组合切开
    public final int snapToCodePoint(int index) {
        // Only ever moves an index forward. Indexes at 0, at the end or beyond the ends come back
        // unchanged.
        if (textBuffer == null) {
            return index;
        }
        int len = textBuffer.length();
        if (index <= 0 || index >= len) {
            return index;
        }
        // An index that falls between a high and a low surrogate moves past the low one, so a code
        // point is never split.
        if (Character.isHighSurrogate(textBuffer.charAt(index - 1)) && Character.isLowSurrogate(textBuffer.charAt(index))) {
            index++;
        }
        while (index < len) {
            int cp = Character.codePointAt(textBuffer, index);
            int count = Character.charCount(cp);
            // Variation selectors U+FE0E and U+FE0F are pulled into the range with the character
            // before them.
            if (cp == 0xFE0E || cp == 0xFE0F) {
                index += count;
                continue;
            }
            // A zero-width joiner also takes the code point that follows it, so joined sequences
            // stay whole.
            if (cp == 0x200D) {
                index += count;
                if (index < len) {
                    int next = Character.codePointAt(textBuffer, index);
                    index += Character.charCount(next);
                }
                continue;
            }
            break;
        }
        if (index > len) {
            index = len;
        }
        return index;
    }

    public final void setHighlightEnd(int endExclusive) {
        if (textBuffer == null) {
            return;
        }
        // Clamps to 0..textLength and snaps to a boundary, then returns early when the end has not
        // changed, which avoids resetting the text every frame.
        endExclusive = Math.max(0, Math.min(textLength, endExclusive));
        endExclusive = snapToCodePoint(endExclusive);
        if (endExclusive == highlightEnd) {
            return;
        }
        // 移除旧的高亮Span
        if (highlightSpan != null) {
            textBuffer.removeSpan(highlightSpan);
            highlightSpan = null;
        }
        if (endExclusive > 0) {
            // 创建新的高亮Span
            highlightSpan = new BackgroundColorSpan(highlightColor);
            // A new span over 0..end replaces the old one, since a span's colour and range are
            // fixed here.
            textBuffer.setSpan(highlightSpan, 0, endExclusive, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Both branches call setText again so the TextView shows the changed spans.
            textView.setText(textBuffer);
        } else {
            textView.setText(textBuffer);
        }
        highlightEnd = endExclusive;
    }

}
