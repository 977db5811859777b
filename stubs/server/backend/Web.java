// Stand-in for the app's servers: the protocol pages of www.portal.example (plain HTML made from the
// store's protocols) and the check of a scanned invite code.
package backend;

import static backend.Backend.store;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class Web {

    static void register() {
        // login/DisplayNetContentActivity: register's protocol links and the home banners
        for (final int id : new int[]{3, 4}) {
            Backend.page("/protocolTemplate_" + id + ".html", r -> protocol(id));
        }
        // zxing/ComparInvitedNum: the whole body is "0" when the code is no member's invite code
        Backend.form("/verdictInviteCode.action", r -> new Backend.Raw("text/plain; charset=UTF-8",
                (store.find("members", "inviteCode", r.str("InviteCode")) == null ? "0" : "1").getBytes(StandardCharsets.UTF_8)));
    }

    static Backend.Raw protocol(int id) {
        JsonObject p = store.find("protocols", "id", id);
        if (p == null) throw SignIn.fail("页面不存在");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(Store.text(p, "title")).append("</title></head><body><h1>").append(Store.text(p, "title")).append("</h1>");
        for (JsonElement e : p.getAsJsonArray("body")) html.append("<p>").append(e.getAsString()).append("</p>");
        html.append("</body></html>");
        return new Backend.Raw("text/html; charset=UTF-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }
}
