/*
 * Maps one model class to an SQLite table through reflection: of() keeps a single Table per class
 * in a shared map, and the constructor walks the class and its superclasses up to LitePalSupport,
 * keeping the first supported, non-static, non-transient field of each lowercase name. db() runs
 * CREATE TABLE and the index statements on its first call, and again after forgetCreated() clears
 * the flag. values() turns fields into ContentValues, and read() turns a cursor row back into a
 * new instance, taking the columns in selectColumns() order with id first. Condition arrays carry
 * the where clause first and its arguments after it.
 */
package org.litepal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Part of the LitePal replacement, written from the app's calls: the table of one model class. The
 * table is named after the class; its columns are the class's fields of plain types (numbers,
 * booleans as 0/1, text, dates as millis), and a field named id holds the row id. The table is made
 * when the class is first used.
 */
public final class Table {
    private static final Map<Class<?>, Table> TABLES = new HashMap<>();

    private final String name;
    private final Class<?> type;
    private final List<Field> columns = new ArrayList<>();
    private Field idField;
    private boolean created;

    private Table(Class<?> type) {
        this.type = type;
        this.name = type.getSimpleName();
        List<String> seen = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                String key = field.getName().toLowerCase(Locale.ROOT);
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || field.isSynthetic()
                        || sqlType(field.getType()) == null || seen.contains(key)) {
                    continue;
                }
                seen.add(key);
                field.setAccessible(true);
                if (key.equals("id") && (field.getType() == int.class || field.getType() == long.class
                        || field.getType() == Integer.class || field.getType() == Long.class)) {
                    idField = field;
                } else {
                    columns.add(field);
                }
            }
        }
    }

    public static synchronized Table of(Class<?> type) {
        Table table = TABLES.get(type);
        if (table == null) {
            table = new Table(type);
            TABLES.put(type, table);
        }
        return table;
    }

    static synchronized void forgetCreated() {
        for (Table table : TABLES.values()) {
            table.created = false;
        }
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class
                || t == Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        return null;
    }

    static String quote(String name) {
        return '"' + name + '"';
    }

    /**
     * The database with this class's table in it.
     */
    public synchronized SQLiteDatabase db() {
        SQLiteDatabase db = LitePal.database();
        if (!created) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns) {
                sql.append(", ").append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
            }
            db.execSQL(sql.append(')').toString());
            for (Field field : columns) {
                Column column = field.getAnnotation(Column.class);
                if (column != null && column.index()) {
                    db.execSQL("CREATE INDEX IF NOT EXISTS " + quote(name + "_" + field.getName() + "_index")
                            + " ON " + quote(name) + " (" + quote(field.getName()) + ")");
                }
            }
            created = true;
        }
        return db;
    }

    /**
     * A new instance, as the class's constructor with the fewest parameters makes it when given
     * default values (0, false, null); the columns are filled in afterwards.
     */
    public Object newInstance() {
        try {
            Constructor<?> constructor = null;
            for (Constructor<?> c : type.getDeclaredConstructors()) {
                if (constructor == null || c.getParameterCount() < constructor.getParameterCount()) {
                    constructor = c;
                }
            }
            Class<?>[] params = constructor.getParameterTypes();
            Object[] args = new Object[params.length];
            for (int i = 0; i < params.length; i++) {
                if (params[i] == boolean.class) {
                    args[i] = false;
                } else if (params[i] == char.class) {
                    args[i] = (char) 0;
                } else if (params[i].isPrimitive()) {
                    args[i] = java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(params[i], 1), 0);
                }
            }
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName() + " cannot be made", e);
        }
    }

    /**
     * The column values of a model: all of them, or (changedOnly) those that differ from a new
     * instance's plus the named fields set back to a new instance's value.
     */
    public ContentValues values(Object model, boolean changedOnly, Collection<String> toDefault) {
        Object fresh = changedOnly ? newInstance() : null;
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns) {
                Object value = field.get(model);
                if (changedOnly) {
                    Object initial = field.get(fresh);
                    if (toDefault.contains(field.getName())) {
                        value = initial;
                    } else if (Objects.equals(value, initial)) {
                        continue;
                    }
                }
                put(values, quote(field.getName()), value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Date) {
            values.put(key, ((Date) value).getTime());
        } else if (value instanceof Float || value instanceof Double) {
            values.put(key, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(key, ((Number) value).longValue());
        } else {
            values.put(key, value.toString());
        }
    }

    /**
     * Sets the id field (when the class has one) to the row id.
     */
    public void setId(Object model, long id) {
        if (idField == null) {
            return;
        }
        try {
            boolean isLong = idField.getType() == long.class || idField.getType() == Long.class;
            idField.set(model, isLong ? (Object) id : (Object) (int) id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    Cursor query(String[] conditions, String orderBy, String limit) {
        return db().query(quote(name), selectColumns(), where(conditions), args(conditions), null, null, orderBy, limit);
    }

    int count(String[] conditions) {
        return (int) DatabaseUtils.queryNumEntries(db(), quote(name), where(conditions), args(conditions));
    }

    private String[] selectColumns() {
        String[] names = new String[columns.size() + 1];
        names[0] = "id";
        for (int i = 0; i < columns.size(); i++) {
            names[i + 1] = quote(columns.get(i).getName());
        }
        return names;
    }

    /**
     * The model of the cursor's current row, read in the order of selectColumns().
     */
    Object read(Cursor cursor) {
        Object model = newInstance();
        long id = cursor.getLong(0);
        setId(model, id);
        if (model instanceof LitePalSupport) {
            ((LitePalSupport) model).assignBaseObjId(id);
        }
        try {
            for (int i = 0; i < columns.size(); i++) {
                Field field = columns.get(i);
                Class<?> t = field.getType();
                int index = i + 1;
                if (cursor.isNull(index)) {
                    if (!t.isPrimitive()) {
                        field.set(model, null);
                    }
                } else if (t == int.class || t == Integer.class) {
                    field.set(model, cursor.getInt(index));
                } else if (t == long.class || t == Long.class) {
                    field.set(model, cursor.getLong(index));
                } else if (t == short.class || t == Short.class) {
                    field.set(model, cursor.getShort(index));
                } else if (t == byte.class || t == Byte.class) {
                    field.set(model, (byte) cursor.getInt(index));
                } else if (t == boolean.class || t == Boolean.class) {
                    field.set(model, cursor.getInt(index) != 0);
                } else if (t == float.class || t == Float.class) {
                    field.set(model, cursor.getFloat(index));
                } else if (t == double.class || t == Double.class) {
                    field.set(model, cursor.getDouble(index));
                } else if (t == Date.class) {
                    field.set(model, new Date(cursor.getLong(index)));
                } else if (t == char.class || t == Character.class) {
                    String s = cursor.getString(index);
                    field.set(model, s.isEmpty() ? '\0' : s.charAt(0));
                } else {
                    field.set(model, cursor.getString(index));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return model;
    }

    public long insert(ContentValues values) {
        return db().insert(quote(name), "id", values);
    }

    public int delete(String[] conditions) {
        return db().delete(quote(name), where(conditions), args(conditions));
    }

    public int update(ContentValues values, String[] conditions) {
        if (values.size() == 0) {
            return 0;
        }
        return db().update(quote(name), values, where(conditions), args(conditions));
    }

    static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        if (conditions == null || conditions.length < 2) {
            return null;
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }
}
