package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement of the app's REST server (stubs/backend): a running total per key, with
 * each change remembered under the bill that made it, so deleting or re-saving a bill takes its
 * changes back ({@link #drop}). Used for stock (key: goodsId, storehouseId, colorId, sizeId) and
 * for customer / supplier balances (key: customerSuppliersId). Key parts are ids as numbers or
 * text; in get / entries a null part matches any value.
 */
public final class Ledger {
    private final Map<List<String>, BigDecimal> totals = new LinkedHashMap<>();
    private final Map<String, List<Object[]>> byBill = new HashMap<>();

    /** adds qty (may be negative) under key; bill may be null when the change is never taken back */
    public void add(String bill, double qty, Object... key) {
        List<String> k = key(key, false);
        BigDecimal q = BigDecimal.valueOf(qty);
        totals.merge(k, q, BigDecimal::add);
        if (bill != null) {
            byBill.computeIfAbsent(bill, b -> new ArrayList<>()).add(new Object[]{k, q});
        }
    }

    public void sub(String bill, double qty, Object... key) {
        add(bill, -qty, key);
    }

    /** sets the total under one exact key to qty (a change of qty - current, kept under bill) */
    public void set(String bill, double qty, Object... key) {
        add(bill, qty - get(key), key);
    }

    /** the total under key; null parts match any value */
    public double get(Object... key) {
        BigDecimal sum = BigDecimal.ZERO;
        List<String> k = key(key, true);
        for (Map.Entry<List<String>, BigDecimal> e : totals.entrySet()) {
            if (matches(k, e.getKey())) {
                sum = sum.add(e.getValue());
            }
        }
        return sum.doubleValue();
    }

    /** the non-zero totals whose keys match the pattern (null parts match any value) */
    public Map<List<String>, Double> entries(Object... pattern) {
        Map<List<String>, Double> out = new LinkedHashMap<>();
        List<String> k = key(pattern, true);
        for (Map.Entry<List<String>, BigDecimal> e : totals.entrySet()) {
            if (matches(k, e.getKey()) && e.getValue().signum() != 0) {
                out.put(e.getKey(), e.getValue().doubleValue());
            }
        }
        return out;
    }

    /** takes back every change made under bill */
    public void drop(String bill) {
        List<Object[]> moves = byBill.remove(bill);
        if (moves != null) {
            for (Object[] m : moves) {
                @SuppressWarnings("unchecked") List<String> k = (List<String>) m[0];
                totals.merge(k, ((BigDecimal) m[1]).negate(), BigDecimal::add);
            }
        }
    }

    /** the changes made under bill: each {key, qty} */
    public List<Object[]> moves(String bill) {
        List<Object[]> out = new ArrayList<>();
        for (Object[] m : byBill.getOrDefault(bill, new ArrayList<>())) {
            out.add(new Object[]{m[0], ((BigDecimal) m[1]).doubleValue()});
        }
        return out;
    }

    public void clear() {
        totals.clear();
        byBill.clear();
    }

    private static List<String> key(Object[] parts, boolean wildcards) {
        String[] k = new String[parts.length];
        for (int i = 0; i < parts.length; i++) {
            k[i] = parts[i] == null ? (wildcards ? null : "") : Rec.s(parts[i]).trim();
        }
        return Arrays.asList(k);
    }

    private static boolean matches(List<String> pattern, List<String> key) {
        for (int i = 0; i < pattern.size() && i < key.size(); i++) {
            if (pattern.get(i) != null && !pattern.get(i).equals(key.get(i))) {
                return false;
            }
        }
        return true;
    }
}
