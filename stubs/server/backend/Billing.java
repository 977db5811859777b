// Stand-in for the app's servers: the billing stand-in behind the custody payment page that
// person/SanfangKaihu and RepayOthers post {sign, req} to. A payment answers unpaid (the page the app
// reads as a failure) until a test's own call, Backend.setPaid(req), pays it.
package backend;

import static backend.Backend.store;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

final class Billing {
    static final String PAGE = "/custody/gateway";
    /** What a payment of each kind does once paid (the endpoints that start payments add theirs). */
    static final Map<String, Consumer<JsonObject>> onPaid = new HashMap<>();

    static void register() {
        Backend.page(PAGE, r -> {
            JsonObject p = store.find("payments", "req", r.str("req"));
            String body = p != null && Store.text(p, "paid").equals("true") ? "XbtubTdNLEbZIdnrHdXDGWbvutVtRsdz"
                    : "xuL6SuJoo3OOWt5TysWYlJpOLVBCdnUK，" + (p == null ? "订单不存在" : "未支付");
            return new Backend.Raw("text/html; charset=UTF-8", ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
        });
    }

    /**
     * Records an unpaid payment of the member (kind and the fields of details) and returns the
     * {req, sign, getUrl} that a reply hands to SanfangKaihu.
     */
    static JsonObject start(JsonObject member, String kind, JsonObject details) {
        JsonObject p = details == null ? new JsonObject() : details.deepCopy();
        p.addProperty("kind", kind);
        p.addProperty("memberId", Store.num(member, "id"));
        p.addProperty("req", UUID.randomUUID().toString().replace("-", ""));
        p.addProperty("sign", UUID.randomUUID().toString().replace("-", ""));
        p.addProperty("paid", false);
        store.add("payments", p);
        JsonObject o = new JsonObject();
        o.add("req", p.get("req"));
        o.add("sign", p.get("sign"));
        o.addProperty("getUrl", "https://www.lender.example" + PAGE);
        return o;
    }

    static void paid(String req) {
        JsonObject p = store.find("payments", "req", req);
        if (p == null) throw new IllegalArgumentException("backend: no payment " + req);
        if (Store.text(p, "paid").equals("true")) return;
        p.addProperty("paid", true);
        Consumer<JsonObject> effect = onPaid.get(Store.text(p, "kind"));
        if (effect != null) effect.accept(p);
    }
}
