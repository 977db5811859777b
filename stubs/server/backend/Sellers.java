// Stand-in for the app's servers: the seller (merchant consumer) loan API under /mobileAPI - cities,
// hot vendors, vendor search and details, the four-step application (a loanApplies record of type 1
// whose items are sellerInfos), its rate standard and commit, and the member's seller orders: details,
// payment and cancellation through the custody page (Billing). All computed from the store.
package backend;

import static backend.Backend.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.Date;
import java.util.Locale;

final class Sellers {

    static void register() {
        // loan/Jiekuan_sjhz: SellerCityJson
        Backend.seller("/listVendor/listCity", r -> {
            JsonObject o = new JsonObject();
            o.add("city", array(store.list("cities")));
            return o;
        });
        // loan/Jiekuan_sjhz: SellerHotJson, the hot vendors of the city
        Backend.seller("/listVendor/listHotVendors", r -> {
            JsonArray hot = new JsonArray();
            for (JsonObject v : store.where("vendors", "cityId", r.num("cityId"))) {
                if (Store.num(v, "isHot") == 1) hot.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("hotVendorList", hot);
            return o;
        });
        // SellerShow/SellerSearchActivity: SellerSearchJson, one page of the city's vendors whose name holds the text
        Backend.seller("/listVendor/searchVendorByName", r -> {
            JsonArray rows = new JsonArray();
            int skip = (Math.max(r.num("pageNum"), 1) - 1) * r.num("pageSize"), total = 0;
            for (JsonObject v : store.where("vendors", "cityId", r.num("cityId"))) {
                if (!Store.text(v, "name").contains(r.str("name"))) continue;
                if (total++ >= skip && rows.size() < r.num("pageSize")) rows.add(v);
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", total);
            o.add("rows", rows);
            return o;
        });
        // SellerLoran/SellerDetailActivity: SellerDetailJson
        Backend.seller("/listVendor/listVendorDetails", r -> vendor(r.num("vendorId")));
        // SellerDetailActivity: may the member start a seller loan (data true/false, message why not)
        Backend.seller("/vendorLoanApply/isAllowedBorrow", r -> {
            JsonObject m = r.member();
            String why = null;
            if (Store.num(m, "sex") != 0) why = "对不起，目前向右转平台暂不支持男性借款";
            for (JsonObject o : store.where("sellerOrders", "memberId", Store.num(m, "id"))) {
                if (Store.num(o, "state") != 1) why = "您有未付款的商家订单，请先完成付款";
            }
            for (JsonObject a : store.where("loanApplies", "memberId", Store.num(m, "id"))) {
                if (Store.num(a, "loanState") == 1) why = "您有一笔借款申请正在审核中";
            }
            if (why != null) r.message = why;
            return new JsonPrimitive(why == null);
        });

        // SellerLoranActivity, SellerStepOneActivity: the application being filled in at this vendor, and the vendor
        Backend.seller("/vendorLoanApply/listVendorLoanBaseInfo", r -> {
            JsonObject m = r.member();
            JsonObject o = new JsonObject();
            o.add("orderLoanInfo", filling(m, r.num("vendorId")));
            o.add("vendor", vendor(r.num("vendorId")));
            return o;
        });
        // SellerStepOneActivity: starts the application, or changes its loan information
        Backend.seller("/vendorLoanApply/addLoanBaseInfo", r -> {
            JsonObject m = r.member();
            JsonObject v = vendor(r.num("productId"));
            double amount = Store.dec(r.in, "reviewAmount"), rate = Store.dec(r.in, "rate");
            if (amount < Store.num(v, "minLoan") || amount > Store.num(v, "maxLoan") || amount % 50 != 0) {
                throw new Backend.Fail(500, "借款金额需在" + Store.num(v, "minLoan") + "-" + Store.num(v, "maxLoan") + "之间且为50的整数倍");
            }
            if (rate < Store.dec(v, "minLoanInterestRate") || rate > Store.dec(v, "maxLoanInterestRate")) throw new Backend.Fail(500, "借款利率超出商家范围");
            if (r.num("deadLine") < 1 || r.num("deadLine") > 24) throw new Backend.Fail(500, "借款期限需为1-24个月");
            if (Store.text(r.in, "describe").length() < 30) throw new Backend.Fail(500, "借款描述不能少于30字");
            JsonObject a = filling(m, Store.num(v, "id"));
            if (a == null) {
                a = new JsonObject();
                a.addProperty("memberId", Store.num(m, "id"));
                a.addProperty("type", 1);
                a.addProperty("targetId", Store.num(v, "id"));
                a.addProperty("productId", Store.num(v, "id"));
                a.addProperty("title", Store.text(v, "name"));
                a.addProperty("vendorName", Store.text(v, "name"));
                a.addProperty("loanType", 1);
                a.addProperty("loanState", 0);
                a.addProperty("loanStateDesc", "");
                a.addProperty("loseDays", 7);
                a.addProperty("applyTime", LocalDateTime.now().format(Money.TIME));
                a.addProperty("videoPer", 0);
                a.addProperty("audioPer", 0);
                store.add("loanApplies", a);
                // what the member's real-name record already says fills the hidden personal items
                prefill(a, "name", Store.text(m, "name"));
                prefill(a, "cellphone", Store.text(m, "phone"));
                prefill(a, "identityCardNum", Store.text(m, "cardNum"));
                String birth = Store.text(m, "birth");
                if (birth.length() >= 4) {
                    prefill(a, "age", "" + (Integer.parseInt(new SimpleDateFormat("yyyy", Locale.ROOT).format(new Date())) - Integer.parseInt(birth.substring(0, 4))));
                }
            }
            a.addProperty("tiltle", r.str("title"));
            a.addProperty("describes", r.str("describe"));
            a.addProperty("reviewAmount", r.str("reviewAmount"));
            a.addProperty("rate", r.str("rate"));
            a.addProperty("deadline", r.num("deadLine"));
            a.addProperty("deadlineType", 1);
            return loanId(a);
        });
        // SellerLoranActivity, SellerStepTwo/Three/FourActivity: GetBasicJson, the items with what the application holds
        Backend.seller("/vendorLoanApply/listLoanConfigs", r -> {
            JsonObject a = own(r.member(), r.num("loanId"));
            JsonArray configs = new JsonArray();
            for (JsonObject c : store.list("sellerConfigs")) {
                JsonObject o = c.deepCopy();
                o.addProperty("vendorId", r.num("vendorId"));
                JsonArray infos = new JsonArray();
                if (a != null) {
                    for (JsonObject i : store.where("sellerInfos", "loanApplicationId", Store.num(a, "id"))) {
                        if (Store.num(i, "vlacId") == Store.num(c, "id")) infos.add(i);
                    }
                }
                o.add("vendorLoanApplyInfos", infos);
                configs.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("ossUrl", Account.OSS + "?key=");
            o.addProperty("videoPer", a == null ? 0 : Store.num(a, "videoPer"));
            o.addProperty("audioPer", a == null ? 0 : Store.num(a, "audioPer"));
            o.add("configs", configs);
            return o;
        });
        // SellerStepTwoActivity: the typed and picked items; an empty value removes the item
        Backend.seller("/vendorLoanApply/saveBasicInfos", r -> {
            JsonObject m = r.member();
            JsonObject a = null;
            for (JsonElement e : r.in.getAsJsonArray("configs")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject in = c.getAsJsonArray("vendorLoanApplyInfos").get(0).getAsJsonObject();
                a = own(m, Store.num(in, "loanApplicationId"));
                if (a == null || Store.num(a, "loanState") != 0) throw new Backend.Fail(500, "借款申请不存在");
                JsonObject i = null;
                for (JsonObject x : store.where("sellerInfos", "loanApplicationId", Store.num(a, "id"))) {
                    if (Store.num(x, "vlacId") == Store.num(c, "id")) i = x;
                }
                String value = Store.text(in, "value");
                if (value.isEmpty()) {
                    store.list("sellerInfos").remove(i);
                } else if (i == null) {
                    info(a, Store.num(c, "id"), value);
                } else {
                    i.addProperty("value", value);
                }
            }
            return a == null ? null : loanId(a);
        });
        // SellerStepThreeNew/FourActivity: an uploaded picture, video or voice becomes an item of the application
        Backend.seller("/vendorLoanApply/saveLoanInfo", r -> {
            JsonObject m = r.member();
            JsonObject a = own(m, r.num("loanId"));
            JsonObject c = store.find("sellerConfigs", "id", r.num("configId"));
            if (a == null || c == null || Store.num(a, "loanState") != 0) throw new Backend.Fail(500, "借款申请不存在");
            JsonObject f = store.find("files", "key", r.str("value"));
            if (f == null || Store.num(f, "memberId") != Store.num(m, "id")) throw new Backend.Fail(500, "文件不存在");
            JsonObject o = info(a, Store.num(c, "id"), r.str("value")).deepCopy();
            for (String k : new String[]{"name", "label", "inputType", "twoGroupCode", "sysScore", "required"}) o.add(k, c.get(k));
            return o;
        });
        // SellerLoran/UtilBean.DeleteFile: removes one item of the member's application
        Backend.seller("/vendorLoanApply/deleteLoanInfo", r -> {
            JsonObject m = r.member();
            JsonObject i = store.find("sellerInfos", "id", r.num("id"));
            if (i != null && own(m, Store.num(i, "loanApplicationId")) != null) store.list("sellerInfos").remove(i);
            return null;
        });
        // SellerStepFourActivity: who sees the thank-you voice (type 0) or video (type 1): 0 investors, 1 everyone
        Backend.seller("/vendorLoanApply/updateAuthority", r -> {
            JsonObject a = own(r.member(), r.num("loanId"));
            if (a == null) throw new Backend.Fail(500, "借款申请不存在");
            a.addProperty(r.num("type") == 1 ? "videoPer" : "audioPer", r.num("authority"));
            return null;
        });
        // SellerCommitActivity: the vendor's annual rate for each score band
        Backend.seller("/vendorLoanApply/getVendorLoanRateStandard", r -> {
            JsonObject v = vendor(r.num("vendorId"));
            double min = Store.dec(v, "minLoanInterestRate"), max = Store.dec(v, "maxLoanInterestRate");
            JsonArray out = new JsonArray();
            out.add(band(80, 100, min));
            out.add(band(60, 79, Math.round((min + max) * 5) / 10.0));
            out.add(band(0, 59, max));
            return out;
        });
        // SellerCommitActivity: hands the application in for review once every required item is there
        Backend.seller("/vendorLoanApply/commitLoanApply", r -> {
            JsonObject a = own(r.member(), r.num("loanId"));
            if (a == null || Store.num(a, "loanState") != 0) throw new Backend.Fail(500, "借款申请不存在");
            int score = 0;
            for (JsonObject c : store.list("sellerConfigs")) {
                boolean filled = false;
                for (JsonObject i : store.where("sellerInfos", "loanApplicationId", Store.num(a, "id"))) {
                    filled |= Store.num(i, "vlacId") == Store.num(c, "id");
                }
                if (!filled && Store.text(c, "required").equals("true")) throw new Backend.Fail(500, "您还有" + Store.text(c, "label") + "未填写");
                if (filled) score += Store.num(c, "sysScore");
            }
            JsonObject v = vendor(Store.num(a, "targetId"));
            double min = Store.dec(v, "minLoanInterestRate"), max = Store.dec(v, "maxLoanInterestRate");
            a.addProperty("score", score);
            a.addProperty("effectiveRate", score >= 80 ? min : score >= 60 ? Math.round((min + max) * 5) / 10.0 : max);
            a.addProperty("loanState", 1);
            a.addProperty("loanStateDesc", "审核中");
            r.message = "提交成功";
            return loanId(a);
        });

        // SellerOrderDetail/OverOrder/CancelOrderActivity: SellerOrderJson of one of the member's orders
        Backend.seller("/vendorSpendCenter/getVendorSpendDetails", r -> {
            JsonObject d = order(r);
            JsonObject o = new JsonObject();
            o.addProperty("loanId", Store.num(d, "id"));
            for (String k : new String[]{"loanNum", "vendorName"}) o.add(k, d.get(k));
            // a pending order: the days left to pay (as the 我的 tab's prompt says); a breached one: the days in breach
            o.addProperty("lateDayNum", Store.num(d, Store.num(d, "state") == 0 ? "overplus" : "lateDayNum"));
            for (String k : new String[]{"reviewAmount", "breachAmount", "lateAmount", "conllectionAmount"}) o.addProperty(k, Store.dec(d, k));
            o.addProperty("paymentAmount", due(d, r.num("isBreach")));
            return o;
        });
        // SellerPayActivity: SellerRepayJson, what is due and what the member has
        Backend.seller("/vendorSpendCenter/prePayment", r -> {
            JsonObject d = order(r);
            JsonObject o = new JsonObject();
            o.addProperty("paymentAmount", due(d, r.num("isBreach")));
            o.addProperty("availableBalance", Store.dec(r.member(), "balance"));
            return o;
        });
        // SellerPayActivity: SellerYiBaoJSon, the custody page that pays the order (commitPayment) or its cancel fee
        Backend.seller("/vendorSpendCenter/commitPayment", r -> pay(r, "sellerPay", Store.dec(order(r), "paymentAmount")));
        Backend.seller("/vendorSpendCenter/commitCancelPayment", r -> {
            JsonObject d = order(r);
            if (Store.num(d, "state") != 0) throw new Backend.Fail(500, "该订单不能取消");
            return pay(r, "sellerCancel", Store.dec(d, "breachAmount"));
        });
        // SellerCommitActivity's agreement links
        for (final int id : new int[]{7, 8}) {
            Backend.page("/protocolTemplate_" + id + ".html", r -> Web.protocol(id));
        }
        // SellerDetailActivity's 消费须知 page: the vendor's terms
        Backend.page("/m/vendor/getConsumeNotice", r -> {
            JsonObject v = vendor(r.num("vendorId"));
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>消费须知</title></head><body><h1>"
                    + Store.text(v, "name") + "</h1><p>借款额度：" + Store.num(v, "minLoan") + "-" + Store.num(v, "maxLoan")
                    + "元</p><p>年利率：" + Store.text(v, "minLoanInterestRate") + "%-" + Store.text(v, "maxLoanInterestRate")
                    + "%</p><p>借款到账后请在约定期限内向商家付款，逾期视为违约。</p><p>地址：" + Store.text(v, "address")
                    + "</p><p>营业时间：" + Store.text(v, "openingHours") + "</p></body></html>";
            return new Backend.Raw("text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        });
        Billing.onPaid.put("sellerPay", p -> settle(p, false));
        Billing.onPaid.put("sellerCancel", p -> settle(p, true));
    }

    private static JsonObject vendor(int id) {
        JsonObject v = store.find("vendors", "id", id);
        if (v == null) throw new Backend.Fail(500, "商家不存在");
        return v;
    }

    /** The member's application of this id, or null. */
    private static JsonObject own(JsonObject m, int loanId) {
        JsonObject a = store.find("loanApplies", "id", loanId);
        return a != null && Store.num(a, "memberId") == Store.num(m, "id") && Store.num(a, "type") == 1 ? a : null;
    }

    /** The member's application at the vendor that is still being filled in, or null. */
    private static JsonObject filling(JsonObject m, int vendorId) {
        for (JsonObject a : store.where("loanApplies", "memberId", Store.num(m, "id"))) {
            if (Store.num(a, "type") == 1 && Store.num(a, "targetId") == vendorId && Store.num(a, "loanState") == 0) return a;
        }
        return null;
    }

    private static JsonObject info(JsonObject a, int configId, String value) {
        JsonObject i = new JsonObject();
        i.addProperty("loanApplicationId", Store.num(a, "id"));
        i.addProperty("vlacId", configId);
        i.addProperty("value", value);
        i.addProperty("status", 0);
        return store.add("sellerInfos", i);
    }

    private static void prefill(JsonObject a, String name, String value) {
        JsonObject c = store.find("sellerConfigs", "name", name);
        if (c != null && !value.isEmpty()) info(a, Store.num(c, "id"), value);
    }

    private static JsonObject loanId(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("loanId", Store.num(a, "id"));
        return o;
    }

    private static JsonObject band(int minScore, int maxScore, double rate) {
        JsonObject o = new JsonObject();
        o.addProperty("minScore", minScore);
        o.addProperty("maxScore", maxScore);
        o.addProperty("rate", rate);
        return o;
    }

    private static JsonArray array(Iterable<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(o);
        return out;
    }

    /** The member's open or settled order named by loanId. */
    private static JsonObject order(Backend.Req r) {
        JsonObject d = store.find("sellerOrders", "id", r.num("loanId"));
        if (d == null || Store.num(d, "memberId") != Store.num(r.member(), "id")) throw new Backend.Fail(500, "订单不存在");
        return d;
    }

    /** An unpaid order's cancel fee (isBreach 1) or its amount; a breached order's full amount. */
    private static double due(JsonObject d, int isBreach) {
        return Store.num(d, "state") == 0 && isBreach == 1 ? Store.dec(d, "breachAmount") : Store.dec(d, "paymentAmount");
    }

    private static JsonObject pay(Backend.Req r, String kind, double amount) {
        JsonObject d = order(r);
        if (Store.num(d, "state") == 1) throw new Backend.Fail(500, "该订单已完成");
        JsonObject details = new JsonObject();
        details.addProperty("orderId", Store.num(d, "id"));
        details.addProperty("amount", amount);
        JsonObject b = Billing.start(r.member(), kind, details);
        JsonObject o = new JsonObject();
        o.add("url", b.get("getUrl"));
        o.add("reqParam", b.get("req"));
        o.add("sign", b.get("sign"));
        return o;
    }

    /** A paid custody payment settles the order (cancelled, for a cancel fee) and takes the amount from the balance. */
    private static void settle(JsonObject p, boolean cancel) {
        JsonObject d = store.find("sellerOrders", "id", Store.num(p, "orderId"));
        if (d == null || Store.num(d, "state") == 1) return;
        d.addProperty("state", 1);
        if (cancel) d.addProperty("cancelled", true);
        JsonObject m = store.find("members", "id", Store.num(p, "memberId"));
        m.addProperty("balance", Store.money(Store.dec(m, "balance") - Store.dec(p, "amount")));
    }
}
