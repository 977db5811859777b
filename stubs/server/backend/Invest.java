// Stand-in for the app's servers: the invest tab's calls (the list of loans open for bids with its sort,
// filters and paging, the custody-account status) and the download of the new version, all computed
// from the store.
package backend;

import static backend.Backend.store;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Invest {

    static void register() {
        // fragment/Invest via NetControl.investlist: {pageEntity:{pageNow, pageCount, recordSum}, list:[Touzi_quanmingtoubiao_bean]}
        Backend.form("/API/1.0/borrowing/loadInvestListApp.action", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : store.list("loans")) {
                if (matches(l, r)) rows.add(Home.loan(l));
            }
            // rankType 1: newest first; 0: the furthest raised first
            rows.sort(r.num("rankType") == 0
                    ? Comparator.comparingDouble((JsonObject o) -> -Store.dec(o, "percentage"))
                    : Comparator.comparingInt((JsonObject o) -> -Store.num(o, "id")));
            return Store.page(rows, r.num("curr"), Math.max(1, r.num("onePageAmount")));
        });
        // NetController.accountInfo / Person's UrlBean.IsAccount: whether the member has a custody account
        Backend.form("/API/1.0/member/getAccountInfoApp.action", r -> {
            JsonObject m = r.member();
            JsonObject o = new JsonObject();
            o.addProperty("memberId", Store.num(m, "id"));
            o.addProperty("isHost", String.valueOf(Store.num(m, "isHost")));
            return o;
        });
        // UpdateUtils.UPDATE_URL: the package of the newest version published at this address
        Backend.page("/download/turnRight-release.apk", r -> {
            JsonObject v = null;
            for (JsonObject x : store.list("versions")) {
                if (Store.text(x, "newUrl").endsWith("/download/turnRight-release.apk")
                        && (v == null || Store.num(x, "version") > Store.num(v, "version"))) v = x;
            }
            if (v == null) throw new Backend.Fail(404, "没有可下载的版本");
            // Unlike a real release download, the body is only this one line of text naming the
            // version code, though it is sent with the APK content type.
            String body = "turnRight-release versionCode=" + Store.num(v, "version");
            return new Backend.Raw("application/vnd.android.package-archive", body.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The filters of the list, 0 = any: product (1..6 a cash product, -1 seller loans), term, amount and media. */
    private static boolean matches(JsonObject l, Backend.Req r) {
        int type = r.num("loanType");
        boolean seller = Store.num(l, "loanType") == 1;
        if (type == -1 && !seller || type > 0 && (seller || Store.num(l, "productId") != type)) return false;
        int term = r.num("deadlineDays");
        int months = Store.num(l, "deadline");
        if (term > 0 && (months < term * 6 - 5 || months > term * 6)) return false;
        int money = r.num("borrowMoney");
        double amount = Store.dec(l, "reviewAmount");
        double[] bounds = {0, 10000, 50000, 100000, Double.MAX_VALUE};
        if (money > 0 && money < 5 && (amount <= bounds[money - 1] && money > 1 || amount > bounds[money])) return false;
        // media: the listing's photos (loanPhotos), its video (loanMedia type 1) and audio (type 0)
        String id = Store.text(l, "id");
        if (r.num("pictureType") == 1 && store.where("loanPhotos", "loanId", id).isEmpty()) return false;
        List<JsonObject> media = store.where("loanMedia", "loanId", id);
        if (r.num("videoType") == 1 && media.stream().noneMatch(x -> Store.num(x, "type") == 1)) return false;
        return r.num("avdioType") != 1 || media.stream().anyMatch(x -> Store.num(x, "type") == 0);
    }
}
