package backend.routes;

import backend.Routes;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: drafts: billRoughDraft/getList (the {kind}/roughDraft endpoints stay with each bill kind's file).
 */
public final class DraftRoutes {
    private DraftRoutes() {
    }

    public static void register(Routes r) {
    }
}
