package com.valrotra.players.youtube.youtube_with_exoplayer;

/**
 * What a player reports to the core app about a URL it was asked to play.
 */
public enum YouTubeURLState {
    Playing, Failed
}
