// Stand-in for the app's servers: the protocol pages (plain HTML made from the store's protocols), the
// example pages of the loan applications' items (the store's examplePages) and the check of a scanned invite code.
package backend;

import static backend.Backend.store;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Web {

    private static final Pattern EXAMPLE = Pattern.compile("/rest/web/vendorLoanExample/([^/]+)\\.html");

    static void register() {
        // login/DisplayNetContentActivity: register's protocol links, the home banners and the bid screen's 借入协议
        for (final int id : new int[]{3, 4, 19}) {
            Backend.page("/protocolTemplate_" + id + ".html", r -> protocol(id));
        }
        // zxing/ComparInvitedNum: the whole body is "0" when the code is no member's invite code
        Backend.form("/verdictInviteCode.action", r -> new Backend.Raw("text/plain; charset=UTF-8",
                (store.find("members", "inviteCode", r.str("InviteCode")) == null ? "0" : "1").getBytes(StandardCharsets.UTF_8)));
    }

    static Backend.Raw protocol(int id) {
        JsonObject p = store.find("protocols", "id", id);
        if (p == null) throw SignIn.fail("页面不存在");
        return page(p);
    }

    /** The handler of an example page (/rest/web/vendorLoanExample/<name>.html), or null when there is none. */
    static Backend.Handler example(String path) {
        Matcher m = EXAMPLE.matcher(path);
        JsonObject p = m.matches() ? store.find("examplePages", "name", m.group(1)) : null;
        return p == null ? null : r -> page(p);
    }

    /** A plain page of the record's title and its body's paragraphs, if it has any. */
    private static Backend.Raw page(JsonObject p) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(Store.text(p, "title")).append("</title></head><body><h1>").append(Store.text(p, "title")).append("</h1>");
        if (p.has("body")) {
            for (JsonElement e : p.getAsJsonArray("body")) html.append("<p>").append(e.getAsString()).append("</p>");
        }
        html.append("</body></html>");
        return new Backend.Raw("text/html; charset=UTF-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }
}
