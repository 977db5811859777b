// Stand-in for the app's servers: the home tab's calls (banners, featured loans, platform figures) and
// the new-version check, all computed from the store.
package backend;

import static backend.Backend.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

final class Home {

    static void register() {
        // fragment/HomePage via NetController.carouselfigure: [{title, imgUrl, webUrl}]
        Backend.form("/API/1.0/borrowing/loadBannerApp.action", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : store.where("banners", "bannertype", r.str("bannertype"))) out.add(b);
            return out;
        });
        // NetController.selected: [Jinxuan_bean] of the loans marked recommend
        Backend.form("/API/1.0/borrowing/loadRecommendLoanApp.action", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject l : store.where("loans", "recommend", true)) out.add(loan(l));
            return out;
        });
        // ApiNetwork.getPlatformInfo: GetPlatformInfoResponse
        Backend.retro("module/home", r -> {
            Set<String> late = new HashSet<>();
            for (JsonObject p : store.where("plans", "overdue", true)) late.add(Store.text(p, "memberId"));
            JsonObject o = new JsonObject();
            o.addProperty("registerMembers", store.list("members").size());
            o.addProperty("lateNotYetMembers", late.size());
            o.addProperty("badBills", store.where("loans", "bad", true).size());
            return o;
        });
        // MainActivity.checkNewVersion: CheckNewVersionJson, against the version record of the type
        Backend.form("/API/1.0/commoning/getNewVersion.action", r -> {
            JsonObject v = store.find("versions", "type", r.num("type"));
            boolean newer = v != null && Store.num(v, "version") > r.num("version");
            JsonObject o = new JsonObject();
            o.addProperty("hasNewVersion", String.valueOf(newer));
            o.addProperty("newUrl", newer ? Store.text(v, "newUrl") : "");
            return o;
        });
    }

    /** A loan row as the lists read it: the record plus percentage, the share its bids have raised. */
    static JsonObject loan(JsonObject l) {
        double raised = 0;
        for (JsonObject b : store.where("bids", "loanId", Store.text(l, "id"))) raised += Store.dec(b, "amount");
        double amount = Store.dec(l, "reviewAmount");
        JsonObject o = l.deepCopy();
        o.addProperty("percentage", Store.money(amount == 0 ? 0 : Math.min(100, raised * 100 / amount)));
        return o;
    }
}
