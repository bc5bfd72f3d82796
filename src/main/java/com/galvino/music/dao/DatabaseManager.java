/*
 * Opens one course.db per process through a synchronized singleton built on the application
 * context. It hands out a CourseDao that queries through this helper. When the database is first
 * created, it makes the course table and inserts one row per element of the JSON array in assets.
 */
package com.galvino.music.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The course database; it is filled from assets/course.json when it is first created.
 */
public class DatabaseManager extends SQLiteOpenHelper {
    private static DatabaseManager instance;
    private final Context context;
    /**
     * CourseDao only stores the helper at this point, so no database is opened yet.
     */
    private final CourseDao courseDao = new CourseDao(this);

    private DatabaseManager(Context context) {
        super(context, "course.db", null, 1);
        this.context = context;
    }

    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) instance = new DatabaseManager(context.getApplicationContext());
        return instance;
    }

    public CourseDao getCourseDao() {
        return courseDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs onCreate only when the file does not exist yet, and inside a
        // transaction, so an exception here leaves no table and the next open tries again.
        db.execSQL("CREATE TABLE course (id INTEGER PRIMARY KEY, title TEXT NOT NULL, content TEXT)");
        try (Reader reader = new InputStreamReader(context.getAssets().open("course.json"), StandardCharsets.UTF_8)) {
            Gson gson = new Gson();
            for (JsonElement element : gson.fromJson(reader, JsonArray.class)) {
                JsonObject course = element.getAsJsonObject();
                ContentValues values = new ContentValues();
                values.put("id", course.get("id").getAsInt());
                values.put("title", course.get("title").getAsString());
                // content is stored as its JSON text whatever its shape, and a duplicate id makes
                // insertOrThrow throw.
                values.put("content", gson.toJson(course.get("content")));
                db.insertOrThrow("course", null, values);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
