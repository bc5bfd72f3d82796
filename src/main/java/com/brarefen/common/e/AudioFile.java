package com.brarefen.common.e;

import java.io.Serializable;

/**
 * A picked audio file: its path and its duration in milliseconds.
 */
public class AudioFile implements Serializable {
    private final String path;
    private final String duration;

    public AudioFile(String path, String duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getDuration() {
        return duration;
    }
}
