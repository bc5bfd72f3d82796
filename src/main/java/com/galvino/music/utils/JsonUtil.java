/*
 * Loads a JSON array from the app's assets on a background thread with RxJava and Gson. The parsed
 * list is then handed to a callback on the main thread. Parse or I/O errors are only printed, so
 * the callback is never called in that case.
 */
package com.galvino.music.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Consumer;

public class JsonUtil {
    /**
     * Reads a JSON list of clazz from the assets off the main thread and hands it over on it.
     */
    public static <T> void loadListFromAssetsAsync(Context context, String fileName, Class<T> clazz, Consumer<List<T>> consumer) {
        // The background lambda holds only the application context, not the one passed in, so it
        // keeps no reference to the caller past the load.
        Context app = context.getApplicationContext();
        Observable.fromCallable(() -> {
                    try (Reader reader = new InputStreamReader(app.getAssets().open(fileName), StandardCharsets.UTF_8)) {
                        // TypeToken.getParameterized builds List<clazz>, so Gson creates clazz
                        // instances rather than generic maps. A JSON null document yields a null
                        // list.
                        List<T> list = new Gson().fromJson(reader, TypeToken.getParameterized(List.class, clazz).getType());
                        return list;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer::accept, Throwable::printStackTrace);
    }
}
