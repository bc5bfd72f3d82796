/*
 * Keeps small ordered lists of values in one private SharedPreferences file, each list stored
 * under its own key as a Gson JSON array. Every change follows the same cycle: getList reads and
 * parses the whole list, the method edits it in memory, and setList writes it back. Entries are
 * matched by the element type's equals.
 */
package io.github.obledor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HistoryUtil {

    public static final String PREFERENCE_FILE_KEY = "PREFERENCE_FILE_KEY";

    /**
     * A missing key or an empty stored string gives a new empty list; otherwise the JSON is parsed
     * as a List of clazz, so the elements come back as that type.
     */
    public static <T> List<T> getList(Context context, String key, Class<T> clazz) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
        String jsonStr = sharedPref.getString(key, "");
        //noinspection ConstantConditions
        if (TextUtils.isEmpty(jsonStr)) {
            return new ArrayList<>();
        } else {
            Gson gson = new Gson();
            Type gsonType = TypeToken.getParameterized(List.class, clazz).getType();
            return gson.fromJson(jsonStr, gsonType);
        }
    }

    /**
     * An existing equal entry moves to the front instead of being duplicated, e.g. stored [b, a]
     * plus a gives [a, b].
     */
    public static <T> void prepend(Context context, String key, Class<T> clazz, T value) {
        List<T> list = getList(context, key, clazz);
        if (list.contains(value)) {
            list.remove(value);
        }
        list.add(0, value);
        setList(context, key, list);
    }

    /**
     * Stored entries equal to any incoming value are dropped, then the incoming list goes in front
     * in its own order: stored [a, b, c] plus [c, d] gives [c, d, a, b].
     */
    public static <T> void prependAll(Context context, String key, Class<T> clazz, List<T> list) {
        List<T> localList = getList(context, key, clazz);
        for (T value: list) {
            if (localList.contains(value)) {
                localList.remove(value);
            }
        }
        localList.addAll(0, list);
        setList(context, key, localList);
    }

    public static <T> void remove(Context context, String key, Class<T> clazz, T value) {
        List<T> list = getList(context, key, clazz);
        list.remove(value);
        setList(context, key, list);
    }

    public static <T> void removeAll(Context context, String key, Class<T> clazz, List<T> list) {
        List<T> localList = getList(context, key, clazz);
        localList.removeAll(list);
        setList(context, key, localList);
    }

    public static void removeAll(Context context, String key) {
        setList(context, key, new ArrayList<>());
    }

    public static void setList(Context context, String key, List list) {
        Gson gson = new Gson();
        SharedPreferences sharedPref = context.getSharedPreferences(
                PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        String newJsonStr = gson.toJson(list);
        editor.putString(key, newJsonStr);
        editor.apply();
    }
}
