package com.galvino.music.entitys;

/**
 * One course: content is a JSON list of parts, each text or (type "0") an image url.
 */
public class CourseEntity {
    private final int id;
    private final String title;
    private final String content;

    public CourseEntity(int id, String title, String content) {
        this.id = id;
        this.title = title;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public static class ContentBean {
        private String type;
        private String content;

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }
    }
}
