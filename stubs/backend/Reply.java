package backend;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the response wrapper the
 * app's BaseBean and the unwrapped beans read, {code, msg, data, temp}; success is code 0.
 * After a bill is saved, temp is {billId, billNo}.
 */
public final class Reply {
    public final int code;
    public final String msg;
    public final Object data;
    public final Object temp;

    public Reply(int code, String msg, Object data, Object temp) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.temp = temp;
    }

    public static Reply ok(Object data) {
        return new Reply(0, "操作成功", data, null);
    }

    public static Reply ok(Object data, Object temp) {
        return new Reply(0, "操作成功", data, temp);
    }

    /** success after a bill is saved: temp = {billId, billNo} read from the stored bill */
    public static Reply bill(Object data, Rec bill) {
        return ok(data, Rec.of("billId", bill.get("id"), "billNo", bill.get("billNo")));
    }
}
