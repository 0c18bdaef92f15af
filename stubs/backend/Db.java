package backend;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the replacement of the app's REST server (stubs/backend): one owner account's data
 * (the owner and its employees share it): named tables, the stock ledger (goodsId, storehouseId,
 * colorId, sizeId), the customer / supplier balance ledger (customerSuppliersId) and bill numbers.
 */
public final class Db {
    private final Store store;
    private final Map<String, Table> tables = new HashMap<>();
    private final Map<String, Integer> billSeq = new HashMap<>();
    /** stock per goods × warehouse × colour × size */
    public final Ledger stock = new Ledger();
    /** balance per customer / supplier (what they owe us is positive, by the part's own sign rule) */
    public final Ledger balance = new Ledger();

    Db(Store store) {
        this.store = store;
    }

    public Table table(String name) {
        return tables.computeIfAbsent(name, n -> new Table(store));
    }

    /** a new bill number: prefix + yyyyMMdd + a 4-digit count per prefix and day, e.g. XS202501010001 */
    public String billNo(String prefix) {
        String day = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        int n = billSeq.merge(prefix + day, 1, Integer::sum);
        return prefix + day + String.format("%04d", n);
    }

    /** empties every table and ledger (user/emptyData) */
    public void clear() {
        tables.clear();
        billSeq.clear();
        stock.clear();
        balance.clear();
    }
}
