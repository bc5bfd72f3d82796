/*
 * One entry of the song list, Serializable so that it can travel in Intent extras or bundles.
 */
package com.galvino.music.entitys;

import java.io.Serializable;

/**
 * One song of assets/music.json.
 */
public class Music implements Serializable {
    public String title;
    public String keyword;
    public String labels;
    public String article;
    public String content;
    public String picture;
}
