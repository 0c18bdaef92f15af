package backend.routes;

import backend.Fail;
import backend.Req;
import backend.Rec;
import backend.Routes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Part of the replacement of the app's REST server (stubs/backend): file/upload (multipart parts
 * "uploadFiles"; keeps the bytes, data = the URLs the server serves them at) and file/delete
 * (field "urls": one URL, several separated by commas, or a JSON array).
 */
public final class FileRoutes {
    private FileRoutes() {
    }

    public static void register(Routes r) {
        r.post("file/upload", q -> {
            if (q.files.isEmpty()) {
                throw new Fail(1, "没有上传文件");
            }
            List<String> urls = new ArrayList<>();
            for (Req.Upload f : q.files) {
                urls.add(q.store.putFile(q.owner.lng("id"), f.name, f.type, f.bytes));
            }
            return urls;
        });
        r.delete("file/delete", q -> {
            String urls = q.need("urls");
            List<Object> list = urls.startsWith("[") ? Rec.l(urls) : new ArrayList<>(Arrays.asList(urls.split(",")));
            for (Object u : list) {
                q.store.deleteFile(q.owner.lng("id"), Rec.s(u).trim());
            }
            return null;
        });
    }
}
