package backend.routes;

import backend.Fail;
import backend.Page;
import backend.Rec;
import backend.Req;
import backend.Routes;
import backend.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: invitations: invite/inviteUser, getAllInviteLogs, getInviteLog, acceptInvitation. The registering user's invitationCode is kept in its user record ("invitationCode").
 * An invitation is a row of the inviting owner's db table "invite": {inviteePhone, awardDiamond,
 * createTime, accepted}. The invitee, once registered, is offered an unanswered one
 * (getInviteLog: the inviter's phone and names) and may accept it (acceptInvitation with the
 * inviter's phone: the row is marked accepted, the invitee's record keeps "inviterId").
 * awardDiamond stays 0: nothing here grants diamonds (an award would come with a paid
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
        r.add("GET", "invite/getInviteLog", Routes.SIGNED, q -> {
            Rec inviter = inviter(q, null);
            return inviter == null ? null : Rec.of("phone", inviter.str("phone"), "username", inviter.str("username", ""),
                    "adminNickname", inviter.str("adminNickname", ""));
        });
        r.add("POST", "invite/acceptInvitation", Routes.SIGNED, q -> {
            Rec inviter = inviter(q, q.need("phone"));
            if (inviter == null) {
                throw new Fail(1, "邀请不存在");
            }
            String me = q.user.str("phone");
            q.store.db(inviter.lng("id")).table("invite").first(i -> me.equals(i.str("inviteePhone")))
                    .set("accepted", true).set("acceptTime", Store.now());
            q.user.put("inviterId", inviter.get("id"));
            return null;
        });
    }

    /**
     * The owner (with this phone, when given) whose invitation of the signed-in owner's phone is
     * still unanswered, or null; an account that has accepted one has no other.
     */
    private static Rec inviter(Req q, String phone) {
        String me = q.user.str("phone");
        if (q.user.intv("userType") != 1 || me == null || me.isEmpty() || q.user.get("inviterId") != null) {
            return null;
        }
        for (Rec o : q.store.users.where(u -> u.intv("userType") == 1 && !u.bool("visitor")
                && (phone == null || phone.equals(u.str("phone"))))) {
            Rec row = q.store.db(o.lng("id")).table("invite").first(i -> me.equals(i.str("inviteePhone")));
            if (row != null && !row.bool("accepted")) {
                return o;
            }
        }
        return null;
    }
}
