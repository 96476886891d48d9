package com.valrotra.sensoryboxservers;

import com.valrotra.players.youtube.youtube_with_exoplayer.YouTubeURLState;

/**
 * Reports file problems to the user and player events to the core app.
 */
public interface IFileReporter {
    void fileError();

    void fileNotFound();

    void sendYouTubeURLStatus(YouTubeURLState status, String url);

    void sendDurationUpdate(String url, long duration);
}
