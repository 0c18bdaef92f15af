package backend;

/**
 * Part of the replacement of the app's REST server (stubs/backend): thrown by a handler (or the
 * core) to answer a non-zero code, e.g. 1 with a message the app toasts, 1231 with the rejected
 * goods as data, or the session / VIP codes of BaseActivity.setCode.
 */
public class Fail extends RuntimeException {
    public final Reply reply;

    public Fail(int code, String msg) {
        this(code, msg, null);
    }

    public Fail(int code, String msg, Object data) {
        super(code + " " + msg);
        reply = new Reply(code, msg, data, null);
    }
}
