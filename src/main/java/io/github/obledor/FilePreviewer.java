/*
 * Picks a preview screen from the file's extension and starts it with the path as an extra. Any
 * extension not listed as audio, image or video opens the web preview.
 */
package io.github.obledor;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Opens the preview screen that fits a file, chosen by its extension.
 */
public class FilePreviewer {
    static final List<String> AUDIO = Arrays.asList("mp3", "wav", "aac", "m4a", "flac", "ogg", "amr");
    static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "mkv", "avi", "mov", "webm");

    public static void previewFile(Context context, String path) {
        Intent intent = new Intent(context, previewClass(path));
        intent.putExtra(Constant.EXTRA_FILE_PATH, path);
        context.startActivity(intent);
    }

    static Class<?> previewClass(String path) {
        // Takes the text after the last dot and lowercases it, so "Song.MP3" gives "mp3". A path
        // with no dot yields the whole path, which matches none of the lists.
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (AUDIO.contains(extension)) return AudioPreviewActivity.class;
        if (IMAGE.contains(extension)) return ImagePreviewActivity.class;
        if (VIDEO.contains(extension)) return VideoPreviewActivity.class;
        return WebPreviewActivity.class;
    }
}
