package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.Table;

import java.util.HashSet;
import java.util.Set;

/**
 * Replacement for LitePal's LitePalSupport, written from the app's calls: a model stored as a row
 * of its class's table. save() inserts a new model and updates a saved one with all its fields;
 * update(id) and updateAll(conditions) write only the fields that differ from a new instance's,
 * plus those named in setToDefault.
 */
public class LitePalSupport {
    private transient long baseObjId;
    private transient Set<String> fieldsToSetToDefault = new HashSet<>();

    public void assignBaseObjId(long id) {
        this.baseObjId = id;
    }

    public boolean save() {
        Table table = Table.of(getClass());
        ContentValues values = table.values(this, false, null);
        if (baseObjId > 0 && table.update(values, new String[]{"id = ?", String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long id = table.insert(values);
        if (id == -1) {
            return false;
        }
        baseObjId = id;
        table.setId(this, id);
        return true;
    }

    public int update(long id) {
        return updateAll("id = ?", String.valueOf(id));
    }

    public int updateAll(String... conditions) {
        Table table = Table.of(getClass());
        int rows = table.update(table.values(this, true, defaults()), conditions);
        defaults().clear();
        return rows;
    }

    public void setToDefault(String fieldName) {
        defaults().add(fieldName);
    }

    /**
     * Gson builds models without running field initializers, so the set may still be missing.
     */
    private Set<String> defaults() {
        if (fieldsToSetToDefault == null) {
            fieldsToSetToDefault = new HashSet<>();
        }
        return fieldsToSetToDefault;
    }
}
