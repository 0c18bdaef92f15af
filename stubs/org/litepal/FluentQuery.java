package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the LitePal replacement, written from the app's calls: the where / order / limit chain
 * started by LitePal.where, ended by find or count.
 */
public class FluentQuery {
    private final String[] conditions;
    private String orderBy;
    private String limit;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        this.limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        Table table = Table.of(modelClass);
        List<T> models = new ArrayList<>();
        try (Cursor cursor = table.query(conditions, orderBy, limit)) {
            while (cursor.moveToNext()) {
                models.add(modelClass.cast(table.read(cursor)));
            }
        }
        return models;
    }

    public int count(Class<?> modelClass) {
        return Table.of(modelClass).count(conditions);
    }
}
