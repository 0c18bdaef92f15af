package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Part of the replacement of the app's REST server (stubs/backend): one table of records keyed by
 * id, in insertion order. Ids come from the store's one sequence, so they are unique across tables.
 */
public final class Table {
    private final Store store;
    private final Map<Long, Rec> rows = new LinkedHashMap<>();

    Table(Store store) {
        this.store = store;
    }

    /** stores the record, giving it a new "id" when it has none; returns it */
    public Rec insert(Rec r) {
        if (r.get("id") == null || r.lng("id") == 0) {
            r.put("id", store.nextId());
        }
        rows.put(r.lng("id"), r);
        return r;
    }

    /** the record with this id (number or text), or null */
    public Rec get(Object id) {
        return id == null ? null : rows.get((long) Rec.d(id));
    }

    /** the record with this id, or a Fail (code 1) naming what is missing */
    public Rec need(Object id, String what) {
        Rec r = get(id);
        if (r == null) {
            throw new Fail(1, what + "不存在");
        }
        return r;
    }

    public Rec remove(Object id) {
        return id == null ? null : rows.remove((long) Rec.d(id));
    }

    /** all records, oldest first (a copy: callers may sort or filter it) */
    public List<Rec> all() {
        return new ArrayList<>(rows.values());
    }

    public List<Rec> where(Predicate<Rec> p) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : rows.values()) {
            if (p.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    public Rec first(Predicate<Rec> p) {
        for (Rec r : rows.values()) {
            if (p.test(r)) {
                return r;
            }
        }
        return null;
    }

    public int size() {
        return rows.size();
    }

    public void clear() {
        rows.clear();
    }
}
