/*
 * Cuts the part of a video between two times into a new mp4 and draws a watermark onto every
 * frame: the video track is decoded, the watermark is blended into each YUV frame and the frames
 * are encoded again as H.264; the audio samples of the same range are copied unchanged. Runs on
 * the calling thread and reports completion through OnVideoCutFinishListener.
 */
package com.ValdeNix.InsuranceForAndroid.watermark.mediacodec;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.ValdeNix.InsuranceForAndroid.watermark.bean.VideoInfo;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Setters must be called before clipVideo; a width and height of 0 keep the source size, and a
 * null watermark gives a plain re-encode of the range.
 */
public class VideoClipper {
    /**
     * Wait limit in microseconds for each dequeue call on both codecs, 10 ms.
     */
    private static final long TIMEOUT_US = 10000;

    public interface OnVideoCutFinishListener {
        void onFinish();
    }

    private String inputPath;
    private String outputPath;
    /**
     * Zero or less means the decoded track's own size is used; a positive value sets the encoded
     * frame size and the number of planes' rows and columns copied per frame.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Bitmap, optional target size and top-left position in frame pixels; read on every frame in
     * copyWithWatermark.
     */
    private VideoInfo.Watermark watermark;
    private OnVideoCutFinishListener listener;

    public void setInputVideoPath(String path) { inputPath = path; }

    public void setOutputVideoPath(String path) { outputPath = path; }

    public void setVideoWidthHeight(int width, int height) { videoWidth = width; videoHeight = height; }

    public void setWatermark(VideoInfo.Watermark watermark) { this.watermark = watermark; }

    public void setOnVideoCutFinishListener(OnVideoCutFinishListener listener) { this.listener = listener; }

    /**
     * Both times are milliseconds from the start of the input and become microseconds, e.g. 1500
     * ms gives 1,500,000 µs; the output starts at time 0. Blocks until both tracks are written.
     */
    public void clipVideo(long startMillis, long stopMillis) throws IOException {
        long startUs = startMillis * 1000, stopUs = stopMillis * 1000;
        // Two extractors over the same file, each with its own selected track, so the video pass
        // and the later audio pass read independently.
        MediaExtractor video = new MediaExtractor();
        MediaExtractor audio = new MediaExtractor();
        MediaMuxer muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        try {
            video.setDataSource(inputPath);
            audio.setDataSource(inputPath);
            int videoTrack = selectTrack(video, "video/");
            int audioTrack = selectTrack(audio, "audio/");
            if (videoTrack < 0) throw new IOException("no video track in " + inputPath);
            // The audio track is added before transcodeVideo runs because drainEncoder starts the
            // muxer as soon as the encoder's format appears, and MediaMuxer accepts no new tracks
            // after start; -1 when the input has no audio.
            int muxAudio = audioTrack < 0 ? -1 : muxer.addTrack(audio.getTrackFormat(audioTrack));
            transcodeVideo(video, video.getTrackFormat(videoTrack), muxer, startUs, stopUs);
            // Audio is written only after all video samples, with each sample time shifted by
            // startUs like the video frames.
            if (muxAudio >= 0) copySamples(audio, muxer, muxAudio, startUs, stopUs);
        } finally {
            // Released in finally so a failure in either pass still frees the extractors and the
            // muxer; an IllegalStateException from the muxer's release is swallowed.
            video.release();
            audio.release();
            try {
                muxer.release();
            } catch (IllegalStateException ignored) {
            }
        }
        // Reached only when both passes finished without an exception.
        if (listener != null) listener.onFinish();
    }

    /**
     * Selects and returns the first track whose MIME starts with the prefix, e.g. video/avc for
     * video/; -1 leaves nothing selected.
     */
    private static int selectTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                extractor.selectTrack(i);
                return i;
            }
        }
        return -1;
    }

    private void transcodeVideo(MediaExtractor extractor, MediaFormat inFormat, MediaMuxer muxer,
                                long startUs, long stopUs) throws IOException {
        // Output size comes from setVideoWidthHeight when set, else from the decoded track;
        // copyWithWatermark copies exactly this many rows and columns from each decoded frame.
        int width = videoWidth > 0 ? videoWidth : inFormat.getInteger(MediaFormat.KEY_WIDTH);
        int height = videoHeight > 0 ? videoHeight : inFormat.getInteger(MediaFormat.KEY_HEIGHT);
        int flexible = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible;
        MediaCodec decoder = MediaCodec.createDecoderByType(inFormat.getString(MediaFormat.KEY_MIME));
        // Decoder and encoder both use flexible YUV 4:2:0, so getOutputImage and getInputImage
        // give Image planes that copyWithWatermark addresses by row and pixel stride.
        inFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, flexible);
        decoder.configure(inFormat, null, null, 0);
        MediaFormat outFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        outFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, flexible);
        // Four bits per pixel per second, e.g. 1280×720 gives 3,686,400 bit/s; the frame rate
        // falls back to 25 when the source has none, and a key frame is asked for every second.
        outFormat.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 4);
        outFormat.setInteger(MediaFormat.KEY_FRAME_RATE, inFormat.containsKey(MediaFormat.KEY_FRAME_RATE)
                ? inFormat.getInteger(MediaFormat.KEY_FRAME_RATE) : 25);
        outFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        MediaCodec encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        encoder.configure(outFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        decoder.start();
        encoder.start();
        // Seeking to the previous sync frame lets decoding start on a key frame at or before
        // startUs; frames decoded before startUs are dropped below rather than encoded.
        extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        // Muxer track index in a one-element array so drainEncoder can set it once the output
        // format is known; -1 until then.
        int[] muxTrack = {-1};
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false, decodeDone = false;
        try {
            while (!decodeDone) {
                if (!inputDone) {
                    int in = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        int size = extractor.readSampleData(decoder.getInputBuffer(in), 0);
                        // The end of the file, or the first sample later than stopUs, ends the
                        // decoder's input with an empty end-of-stream buffer.
                        if (size < 0 || extractor.getSampleTime() > stopUs) {
                            decoder.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                // Decoder output is polled on each pass, whether or not input was queued, until
                // the end-of-stream buffer comes out.
                int out = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (out >= 0) {
                    decodeDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    long pts = info.presentationTimeUs;
                    // Only frames with data inside [startUs, stopUs] are re-encoded, shifted so
                    // startUs becomes 0: a frame at 2,040,000 µs with startUs 2,000,000 is queued
                    // at 40,000 µs.
                    if (info.size > 0 && pts >= startUs && pts <= stopUs) {
                        int encIn;
                        // While the encoder has no free input buffer its output is drained to the
                        // muxer, which lets it free input buffers.
                        while ((encIn = encoder.dequeueInputBuffer(TIMEOUT_US)) < 0) {
                            drainEncoder(encoder, muxer, muxTrack, info, false);
                        }
                        Image frame = decoder.getOutputImage(out);
                        Image target = encoder.getInputImage(encIn);
                        copyWithWatermark(frame, target, width, height);
                        // The size given is a full 4:2:0 frame, width × height × 3 / 2, e.g.
                        // 1,382,400 bytes for 1280×720.
                        encoder.queueInputBuffer(encIn, 0, width * height * 3 / 2, pts - startUs, 0);
                    }
                    // Each decoded buffer is returned without rendering, whether it was encoded or
                    // skipped.
                    decoder.releaseOutputBuffer(out, false);
                }
                // A non-waiting drain on each pass keeps encoded frames moving to the muxer while
                // decoding goes on.
                drainEncoder(encoder, muxer, muxTrack, new MediaCodec.BufferInfo(), false);
            }
            // After the decoder's end of stream, one empty end-of-stream input is queued on the
            // encoder and its output is then drained until that flag comes out.
            int encIn;
            while ((encIn = encoder.dequeueInputBuffer(TIMEOUT_US)) < 0) {
                drainEncoder(encoder, muxer, muxTrack, info, false);
            }
            encoder.queueInputBuffer(encIn, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            drainEncoder(encoder, muxer, muxTrack, info, true);
        } finally {
            decoder.stop();
            decoder.release();
            encoder.stop();
            encoder.release();
        }
    }

    /** Writes the encoder's output to the muxer; the video track is added (and the muxer started) on its format. */
    private static void drainEncoder(MediaCodec encoder, MediaMuxer muxer, int[] muxTrack,
                                     MediaCodec.BufferInfo info, boolean untilEnd) {
        // With untilEnd false it returns at the first dequeue that yields no buffer; with untilEnd
        // true it keeps waiting until the end-of-stream buffer.
        while (true) {
            int out = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
            if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The format change arrives before the first encoded frame; the video track is
                // added and the muxer started here, after the audio track was added.
                muxTrack[0] = muxer.addTrack(encoder.getOutputFormat());
                muxer.start();
            } else if (out >= 0) {
                boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                // Codec-config buffers are skipped because the format given to addTrack already
                // carries them; any output before the track exists is dropped.
                if (!config && info.size > 0 && muxTrack[0] >= 0) {
                    muxer.writeSampleData(muxTrack[0], encoder.getOutputBuffer(out), info);
                }
                encoder.releaseOutputBuffer(out, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return;
            } else if (!untilEnd) {
                return;
            }
        }
    }

    private static void copySamples(MediaExtractor extractor, MediaMuxer muxer, int track, long startUs, long stopUs) {
        // Each sample must fit in this 1 MiB heap buffer; readSampleData fills it from offset 0.
        ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // Audio starts at the sync sample closest to startUs; samples still earlier than startUs
        // are read and skipped.
        extractor.seekTo(startUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        int size;
        // Stops at the end of the track or at the first sample later than stopUs.
        while ((size = extractor.readSampleData(buffer, 0)) >= 0 && extractor.getSampleTime() <= stopUs) {
            if (extractor.getSampleTime() >= startUs) {
                info.set(0, size, extractor.getSampleTime() - startUs, extractor.getSampleFlags());
                muxer.writeSampleData(track, buffer, info);
            }
            extractor.advance();
        }
    }

    /** Copies the three YUV planes of a decoded frame into the encoder's frame, blending the watermark in. */
    private void copyWithWatermark(Image from, Image to, int width, int height) {
        Image.Plane[] src = from.getPlanes(), dst = to.getPlanes();
        // Chroma planes 1 and 2 are half width and half height, e.g. 640×360 for 1280×720;
        // addressing by each plane's row and pixel stride works for both planar and interleaved
        // layouts.
        for (int p = 0; p < 3; p++) {
            int w = p == 0 ? width : width / 2, h = p == 0 ? height : height / 2;
            ByteBuffer s = src[p].getBuffer(), d = dst[p].getBuffer();
            for (int row = 0; row < h; row++) {
                for (int col = 0; col < w; col++) {
                    d.put(row * dst[p].getRowStride() + col * dst[p].getPixelStride(),
                            s.get(row * src[p].getRowStride() + col * src[p].getPixelStride()));
                }
            }
        }
        // Without a watermark bitmap the frame stays a plain copy.
        if (watermark == null || watermark.bitmap == null) return;
        Bitmap mark = watermark.bitmap;
        // Scaled only when both target sizes are positive; otherwise the bitmap's own size is
        // used.
        if (watermark.width > 0 && watermark.height > 0) {
            mark = Bitmap.createScaledBitmap(mark, watermark.width, watermark.height, true);
        }
        for (int y = 0; y < mark.getHeight(); y++) {
            for (int x = 0; x < mark.getWidth(); x++) {
                // Watermark pixel (x, y) lands on frame pixel (watermark.x + x, watermark.y + y);
                // pixels right of or below the frame and fully transparent ones are skipped.
                int fx = watermark.x + x, fy = watermark.y + y;
                int argb = mark.getPixel(x, y);
                int a = Color.alpha(argb);
                if (fx >= width || fy >= height || a == 0) continue;
                int r = Color.red(argb), g = Color.green(argb), b = Color.blue(argb);
                // Integer BT.601 luma, e.g. white (255, 255, 255): (56100 + 128) >> 8 = 219, plus
                // 16 gives 235.
                blend(dst[0], fx, fy, (66 * r + 129 * g + 25 * b + 128 >> 8) + 16, a);
                // One chroma sample covers a 2×2 block, so U and V are blended only at even frame
                // coordinates, from that pixel's colour.
                if ((fx & 1) == 0 && (fy & 1) == 0) {
                    blend(dst[1], fx / 2, fy / 2, (-38 * r - 74 * g + 112 * b + 128 >> 8) + 128, a);
                    blend(dst[2], fx / 2, fy / 2, (112 * r - 94 * g - 18 * b + 128 >> 8) + 128, a);
                }
            }
        }
    }

    /**
     * Alpha mix of the new value over the stored byte, e.g. value 235 over 16 at alpha 128 gives
     * (30080 + 2032) / 255 = 125; alpha 255 writes the value as is.
     */
    private static void blend(Image.Plane plane, int x, int y, int value, int alpha) {
        int index = y * plane.getRowStride() + x * plane.getPixelStride();
        // The mask reads the stored byte as 0 to 255 instead of a signed value.
        int old = plane.getBuffer().get(index) & 0xff;
        plane.getBuffer().put(index, (byte) ((value * alpha + old * (255 - alpha)) / 255));
    }
}
