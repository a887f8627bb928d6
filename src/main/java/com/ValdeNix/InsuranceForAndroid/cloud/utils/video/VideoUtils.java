/*
 * Joins several MP4 files into one. Each input is parsed, its sound and video tracks are collected
 * in input order, each group is chained end to end by an AppendTrack, and the rebuilt container is
 * written to the result path. Failures to read or write surface as IOException.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.utils.video;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.AppendTrack;

public final class VideoUtils {

    public static void appendMp4List(List<String> mergeFiles, String resultPath) throws IOException {
        //解析待合并的视频文件
        List<Movie> tempMovies = new ArrayList<>();
        for (String filename : mergeFiles) {
            tempMovies.add(MovieCreator.build(filename));
        }
        List<Track> videoTracks = new LinkedList<>();
        List<Track> audioTracks = new LinkedList<>();
        for (Movie movie : tempMovies) {
            for (Track track : movie.getTracks()) {
                // Tracks of any other handler type are dropped from the output.
                if ("soun".equals(track.getHandler())) {
                    audioTracks.add(track);
                }
                if ("vide".equals(track.getHandler())) {
                    videoTracks.add(track);
                }
            }
        }
        //设置音频轨道与视频轨道
        Movie finalMovie = new Movie();

        // Skipping an empty list keeps AppendTrack from being built with no tracks, so inputs with
        // no audio yield a video-only file.
        if (!audioTracks.isEmpty()) {
            finalMovie.addTrack(new AppendTrack(audioTracks.toArray((new Track[audioTracks.size()]))));
        }
        if (!videoTracks.isEmpty()) {
            finalMovie.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
        }
        // The builder lays out the combined tracks as a new MP4 container, which is written
        // through a read-write file channel.
        Container container = new DefaultMp4Builder().build(finalMovie);
        //用于存储最后合成的文件
        FileChannel fc = new RandomAccessFile(resultPath, "rw").getChannel();
        try {
            fc.truncate(0);
            //写入到视频地址
            container.writeContainer(fc);
        } finally {
            fc.close();
        }
    }
}
