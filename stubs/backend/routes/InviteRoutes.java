package backend.routes;

import backend.Fail;
import backend.Page;
import backend.Rec;
import backend.Routes;
import backend.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: invitations: invite/inviteUser, getAllInviteLogs, getInviteLog, acceptInvitation. The registering user's invitationCode is kept in its user record ("invitationCode").
 * An invitation is a row of the inviting owner's db table "invite": {inviteePhone, awardDiamond,
 * createTime}. awardDiamond stays 0: nothing here grants diamonds (an award would come with a paid
 * order of the invitee, and no order is paid here).
 */
public final class InviteRoutes {
    private InviteRoutes() {
    }

    public static void register(Routes r) {
        r.post("invite/inviteUser", q -> {
            String phone = q.need("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new Fail(1, "请输入正确的手机号");
            }
            if (phone.equals(q.owner.str("phone")) || phone.equals(q.user.str("phone"))) {
                throw new Fail(1, "不能邀请自己");
            }
            if (q.store.ownerByPhone(phone) != null) {
                throw new Fail(1, "该手机号已注册");
            }
            if (q.db.table("invite").first(i -> phone.equals(i.str("inviteePhone"))) != null) {
                throw new Fail(1, "该手机号已邀请过");
            }
            q.db.table("invite").insert(Rec.of("inviteePhone", phone, "awardDiamond", 0, "createTime", Store.now()));
            return null;
        });
        r.get("invite/getAllInviteLogs", q -> {
            List<Rec> list = new ArrayList<>();
            for (Rec i : q.db.table("invite").all()) {
                list.add(0, i.pick("inviteePhone", "awardDiamond", "createTime"));
            }
            return Page.list(list, q);
        });
    }
}
