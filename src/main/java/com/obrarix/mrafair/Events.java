package com.obrarix.mrafair;

/**
 * One entry, in the column order of LocalUtil's queries: id, type, title, description, date and
 * bookmark ("1" when bookmarked).
 */
public class Events {
    final int id;
    final String type, title, description, date;
    String bookmark;

    public Events(int id, String type, String title, String description, String date, String bookmark) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.description = description;
        this.date = date;
        this.bookmark = bookmark;
    }
}
