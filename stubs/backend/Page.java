package backend;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the replacement of the app's REST server (stubs/backend): one page of a list, from the
 * request's 1-based page / size (size 20 by default; size 0 or less gives the whole list). An empty
 * list tells the app there is no more.
 */
public final class Page {
    private Page() {
    }

    /** {total, list}: for beans that read data.total / data.list */
    public static Rec list(List<?> all, Req q) {
        int size = q.size();
        int from = size <= 0 ? 0 : Math.min(all.size(), (q.page() - 1) * size);
        int to = size <= 0 ? all.size() : Math.min(all.size(), from + size);
        return Rec.of("total", all.size(), "list", new ArrayList<>(all.subList(from, to)));
    }

    /** {pageInfo: {total, list}}: for beans that read data.pageInfo; add other data fields to it */
    public static Rec info(List<?> all, Req q) {
        return Rec.of("pageInfo", list(all, q));
    }
}
