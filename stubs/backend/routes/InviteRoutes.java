package backend.routes;

import backend.Routes;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: invitations: invite/inviteUser, getAllInviteLogs, getInviteLog, acceptInvitation. The registering user's invitationCode is kept in its user record ("invitationCode").
 */
public final class InviteRoutes {
    private InviteRoutes() {
    }

    public static void register(Routes r) {
    }
}
