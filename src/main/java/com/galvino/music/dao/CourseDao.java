/*
 * Turns SQL over the course table into CourseEntity lists through one shared query helper, which
 * reads id, title and content in that column order.
 */
package com.galvino.music.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.galvino.music.entitys.CourseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads courses: getAll() all of them by id, getById(id) one or null.
 */
public class CourseDao {
    private final SQLiteOpenHelper helper;

    /**
     * Package-private, so only classes in this package, such as DatabaseManager, can create it.
     */
    CourseDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public List<CourseEntity> getAll() {
        return query("SELECT id, title, content FROM course ORDER BY id");
    }

    public CourseEntity getById(int id) {
        List<CourseEntity> list = query("SELECT id, title, content FROM course WHERE id = ?", String.valueOf(id));
        // id is the primary key, so at most one row matches.
        return list.isEmpty() ? null : list.get(0);
    }

    private List<CourseEntity> query(String sql, String... args) {
        List<CourseEntity> list = new ArrayList<>();
        // The arguments fill the ? placeholders, and the cursor closes whether the loop ends or
        // throws.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                list.add(new CourseEntity(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return list;
    }
}
