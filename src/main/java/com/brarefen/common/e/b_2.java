package com.brarefen.common.e;

import java.io.Serializable;

/**
 * A picked audio file: its path and its duration in milliseconds.
 */
public class b_2 implements Serializable {
    private final String path;
    private final String duration;

    public b_2(String path, String duration) {
        this.path = path;
        this.duration = duration;
    }

    public String e() {
        return path;
    }

    public String a() {
        return duration;
    }
}
