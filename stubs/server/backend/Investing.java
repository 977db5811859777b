// Stand-in for the app's servers: the investor's side - my investments, bids in progress, being
// recovered and on transfer, a listing's details, records, messages and reports, bidding and the
// auto-bid authorisation (through the custody page), auto-bid settings, diamond membership, the
// referral programme, sharing and the account-security calls, all computed from the store.
package backend;

import static backend.Backend.store;
import static backend.SignIn.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Investing {
    /** The referral commission on what an invitee borrows and invests. */
    private static final double COMMISSION = 0.005;
    private static final String[] PRODUCTS = {"", "丽人贷", "女生贷", "女人贷", "美人贷", "疯车车", "妈咪贷"};
    /** The figures of an auto-bid rule that Zidongtoubiao saves and reads back (AutomaticEntity). */
    private static final String[] AUTO_BID = {"effectiveType", "effectivePeriod", "everyAmount", "lowerBowwor", "hightBowwor",
            "lowerRate", "hightRate", "lowerDeadline", "hightDeadline", "keepBlance", "lowerLevelId", "hightLevelId"};

    static void register() {
        // Wodetouzi: counts of loans still raising / being repaid that the member bid on, and of the member's claims on transfer
        Backend.form("/API/1.0/member/loadMessageForInvestment.action", r -> {
            Map<String, Double> open = invested(r.member(), false), recovering = invested(r.member(), true);
            List<JsonObject> transfers = transfers(Store.text(r.member(), "id"));
            double offered = 0;
            for (JsonObject t : transfers) offered += Store.dec(t, "transPrin");
            JsonObject o = new JsonObject();
            o.addProperty("investmentNums", String.valueOf(open.size()));
            o.addProperty("investmentMoney", Store.money(sum(open)));
            o.addProperty("recycleNums", String.valueOf(recovering.size()));
            o.addProperty("recycleMoney", Store.money(sum(recovering)));
            o.addProperty("makeMoveNums", String.valueOf(transfers.size()));
            o.addProperty("makeMoveMoney", Store.money(offered));
            return o;
        });
        // Wodetouzi: due this month (one instalment of principal and interest), interest over three months, all interest
        Backend.form("/API/1.0/member/loadInvestmentApp.action", r -> {
            double month = 0, three = 0, all = 0;
            for (Map.Entry<String, Double> e : invested(r.member(), true).entrySet()) {
                JsonObject l = store.find("loans", "id", e.getKey());
                int n = Math.max(1, Store.num(l, "deadline"));
                double monthly = e.getValue() * Store.dec(l, "effectiveRate") / 100 / 12;
                month += e.getValue() / n + monthly;
                three += monthly * Math.min(3, n);
                all += monthly * n;
            }
            JsonObject o = new JsonObject();
            o.addProperty("oneMouthMoney", Store.money(month));
            o.addProperty("threeMoutnMoney", Store.money(three));
            o.addProperty("AllMoney", Store.money(all));
            return o;
        });
        // Toubiaozhong: [StandardEntity] of the loans still raising that the member bid on
        Backend.form("/API/1.0/borrowing/loadincomeDetailForOne.action", r -> {
            JsonArray list = new JsonArray();
            for (String id : invested(r.member(), false).keySet()) {
                JsonObject l = Home.loan(store.find("loans", "id", id));
                JsonObject o = new JsonObject();
                o.add("id", l.get("id"));
                o.add("louid", l.get("memberId"));
                o.add("sName", l.get("tiltle"));
                o.add("effectiveRate", l.get("effectiveRate"));
                o.addProperty("deadline", Store.num(l, "deadline") + "个月");
                o.add("reviewAmount", l.get("reviewAmount"));
                o.addProperty("path", head(borrower(l)));
                o.add("identification", l.get("percentage"));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        // Huishouzhong: pages of 10 of the full loans the member bid on, with the amount bid and the last repayment date
        Backend.form("/API/1.0/borrowing/incomeDetail22App.action", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, Double> e : invested(r.member(), true).entrySet()) {
                JsonObject l = store.find("loans", "id", e.getKey());
                JsonObject o = new JsonObject();
                o.add("id", l.get("id"));
                o.add("loanId", l.get("id"));
                o.addProperty("productId", Store.num(l, "productId"));
                o.add("title", l.get("tiltle"));
                o.addProperty("rate", Store.text(l, "effectiveRate") + "%");
                o.addProperty("deadLine", Store.num(l, "deadline"));
                o.addProperty("castAmount", Store.money(e.getValue()));
                o.addProperty("repaymentDate", lastRepayment(l));
                o.addProperty("imgUrl", head(borrower(l)));
                rows.add(o);
            }
            return Store.page(rows, r.num("curr"), 10);
        });
        // Zhuanrangzhong: a page of the member's claims on transfer ({total, rows} of Zhuanrangzhong_bean, no envelope),
        // with what is left of the claim: the bid's share of the principal of the loan's unpaid instalments
        Backend.form("/loadDetailed2App.action", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : transfers(r.str("memberId"))) {
                JsonObject b = store.find("bids", "id", Store.text(t, "bidId")), l = loan(Store.text(b, "loanId"));
                double left = 0;
                int periods = 0;
                for (JsonObject p : store.where("plans", "loanId", Store.text(l, "id"))) {
                    if (Store.num(p, "receivables") == 0) {
                        left += Store.dec(p, "principal");
                        periods++;
                    }
                }
                JsonObject o = new JsonObject();
                o.add("ctId", t.get("id"));
                o.add("investRecordId", b.get("id"));
                o.add("creditorLoanId", l.get("id"));
                o.add("tiltle", l.get("tiltle"));
                o.addProperty("effectiveRate", Store.text(l, "effectiveRate") + "%");
                o.add("transPrin", t.get("transPrin"));
                o.addProperty("restPrincipal", Store.money(left * Store.dec(b, "amount") / Store.dec(l, "reviewAmount")));
                o.addProperty("allPeriods", Store.num(l, "deadline"));
                o.addProperty("surplusPeriods", periods);
                o.add("applyTime", t.get("applyTime"));
                rows.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", rows.size());
            o.add("rows", Store.page(rows, r.num("curr"), Math.max(1, r.num("onePageAmount"))).get("list"));
            return json(o.toString());
        });

        // Biaodexiangqing: the listing with its borrower, progress, count of bids and photos
        Backend.form("/API/1.0/borrowing/investmentDetailsApp.action", r -> {
            r.member();
            JsonObject l = Home.loan(loan(r.str("id")));
            JsonObject b = borrower(l);
            JsonObject e = new JsonObject();
            for (String k : new String[]{"id", "tiltle", "effectiveRate", "deadline", "reviewAmount", "percentage", "photoUrl", "describes"}) {
                e.addProperty(k, Store.text(l, k));
            }
            e.add("memberName", b.get("name"));
            e.addProperty("rankLevel", Store.num(b, "rankLevel"));
            e.addProperty("count", store.where("bids", "loanId", Store.text(l, "id")).size());
            e.addProperty("productName", PRODUCTS[Math.min(Store.num(l, "productId"), PRODUCTS.length - 1)]);
            e.addProperty("memberPath", head(b));
            JsonArray photos = new JsonArray();
            for (JsonObject p : store.where("loanPhotos", "loanId", Store.text(l, "id"))) photos.add(p);
            e.add("photoList", photos);
            JsonObject o = new JsonObject();
            o.add("entity", e);
            return o;
        });
        Backend.form("/API/1.0/borrowing/loadBidDetails6vedio.action", r -> media(r, 1));
        Backend.form("/API/1.0/borrowing/loadBidDetails6audio.action", r -> media(r, 0));
        // Biaodexiangqing (heads), Touzijilu: the bids on the listing, newest first
        Backend.form("/API/1.0/borrowing/loadBidDetails4.action", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : store.where("bids", "loanId", r.str("id"))) {
                JsonObject m = store.find("members", "id", Store.text(b, "memberId"));
                JsonObject o = new JsonObject();
                o.addProperty("headUrl", head(m));
                o.add("memberSex", m.get("sex"));
                o.add("memberName", m.get("name"));
                o.addProperty("investAmount", Store.money(Store.dec(b, "amount")));
                o.addProperty("investTime", Store.text(b, "investTime"));
                rows.add(0, o);
            }
            return Store.page(rows, r.num("curr"), r.num("onePageAmount") > 0 ? r.num("onePageAmount") : 10);
        });
        // the reviews of the listing ([LoanApplicationAuthEntity]) and the borrower's profile fields ([LoanDataFiledEntity])
        Backend.form("/API/1.0/borrowing/loadBidDetails2.action", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : store.where("loanAudits", "loanId", loan(r.str("id")).get("id"))) a.add(x);
            return a;
        });
        Backend.form("/API/1.0/borrowing/loadBidDetails1.action", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : store.where("profiles", "memberId", loan(r.str("id")).get("memberId"))) a.add(x);
            return a;
        });
        // Toubiaojiaoyi, Touzijilu: raised so far and the amount asked for
        Backend.form("/API/1.0/borrowing/getBidMoneyForLoanId.action", r -> {
            JsonObject l = loan(r.str("loanId"));
            JsonObject o = new JsonObject();
            o.addProperty("touzizonge", Store.money(raised(l)));
            o.addProperty("zongjiekuane", Store.money(Store.dec(l, "reviewAmount")));
            return o;
        });
        // Toubiaojiaoyi: the member's available balance as MyInvest_Bean
        Backend.form("/API/1.0/member/AllMoneyMessagesApp.action", r -> {
            JsonObject m = r.member();
            double recovering = sum(invested(m, true)), open = sum(invested(m, false));
            JsonObject o = new JsonObject();
            o.addProperty("kyMoney", Store.money(Store.dec(m, "balance")));
            o.addProperty("zhanghuyue", Store.money(Store.dec(m, "balance") + open));
            o.addProperty("djMoney", Store.money(open));
            o.addProperty("tzAllMoney", Store.money(open + recovering));
            o.addProperty("dsAllMoney", Store.money(recovering));
            o.addProperty("ysAllMoney", Store.money(Store.dec(m, "hasRecvInterest")));
            o.addProperty("AllStayMoney", "0.00");
            return o;
        });
        // Toubiaojiaoyi: a bid goes through the custody page; once paid it is recorded and paid from the balance
        Backend.form("/loan/toCpTransactionTenderApp.action", r -> {
            JsonObject m = r.member();
            JsonObject l = loan(r.str("lid"));
            double amount = Store.dec(r.in, "amountIn");
            double left = Store.dec(l, "reviewAmount") - raised(l);
            if (Store.num(m, "isHost") != 1) throw fail("请先开通第三方账户");
            if (amount <= 0) throw fail("投标金额不能为空");
            if (amount > left + 0.001) throw fail("输入金额大于可投金额");
            if (amount > Store.dec(m, "balance")) throw fail("余额不足");
            JsonObject d = new JsonObject();
            d.add("loanId", l.get("id"));
            d.addProperty("amount", Store.money(amount));
            return Billing.start(m, "bid", d);
        });
        Billing.onPaid.put("bid", p -> {
            JsonObject m = store.find("members", "id", Store.num(p, "memberId"));
            JsonObject l = store.find("loans", "id", Store.text(p, "loanId"));
            JsonObject b = new JsonObject();
            b.add("loanId", l.get("id"));
            b.add("memberId", m.get("id"));
            b.add("amount", p.get("amount"));
            b.addProperty("investTime", now());
            store.add("bids", b);
            pay(m, Store.dec(p, "amount"));
            if (raised(l) >= Store.dec(l, "reviewAmount")) l.addProperty("fullTime", now());
        });

        // Liuyan: the messages on a listing, and a new question
        Backend.form("/loadBidDetails5.action", r -> {
            JsonArray rows = new JsonArray();
            List<JsonObject> all = store.where("loanMessages", "loanId", r.str("id"));
            for (int i = all.size() - 1; i >= 0 && rows.size() < Math.max(1, r.num("limit")); i--) {
                JsonObject x = all.get(i);
                JsonObject m = store.find("members", "id", Store.text(x, "memberId"));
                JsonObject o = x.deepCopy();
                o.add("memberName", m.get("name"));
                o.addProperty("path", head(m));
                if (!o.has("replyList")) o.add("replyList", new JsonArray());
                rows.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", all.size());
            o.add("rows", rows);
            return json(o.toString());
        });
        Backend.form("/InitiateQuestionApp.action", r -> {
            JsonObject m = store.find("members", "id", r.str("memberId"));
            if (m == null || store.find("loans", "id", r.str("loanId")) == null || r.str("txt").trim().isEmpty()) return json("-4");
            JsonObject x = new JsonObject();
            x.addProperty("loanId", r.num("loanId"));
            x.add("memberId", m.get("id"));
            x.addProperty("messagerVal", r.str("txt"));
            x.addProperty("leaveTime", now());
            x.add("replyList", new JsonArray());
            store.add("loanMessages", x);
            return json("0");
        });
        // Jubao: whether the member reported the listing already ({iResult} 1, else 0), then the report ([{result}] 0, 1 refused)
        Backend.form("/isReportDay.action", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("iResult", reported(r.str("meId"), r.str("deReportId")) ? 1 : 0);
            return json(o.toString());
        });
        Backend.form("/Inform.action", r -> {
            JsonObject m = store.find("members", "id", r.str("meId")), l = store.find("loans", "id", r.str("loanmeId"));
            boolean refused = m == null || l == null || reported(r.str("meId"), r.str("loanmeId"));
            if (!refused) {
                JsonObject x = new JsonObject();
                x.add("loanId", l.get("id"));
                x.add("memberId", m.get("id"));
                x.addProperty("reason", r.str("jubaoliyou"));
                x.addProperty("reportTime", now());
                store.add("reports", x);
            }
            JsonObject o = new JsonObject();
            o.addProperty("result", refused ? 1 : 0);
            JsonArray a = new JsonArray();
            a.add(o);
            return json(a.toString());
        });

        // Shezhi: whether the member authorised auto-bidding ({autoTender}, no envelope); the authorisation is given on
        // the custody page ([{req, sign, getUrl}], "1" without a member), once paid there
        Backend.form("/isAuthorizeTransgerApp.action", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("autoTender", Store.num(named(r), "autoTender"));
            return json(o.toString());
        });
        Backend.form("/loan/toAuthorizeAutoTransferApp.action", r -> {
            JsonObject m = store.find("members", "id", r.str("memberId"));
            if (m == null) return json("1");
            JsonArray a = new JsonArray();
            a.add(Billing.start(m, "autoTender", null));
            return json(a.toString());
        });
        Billing.onPaid.put("autoTender", p -> store.find("members", "id", Store.num(p, "memberId")).addProperty("autoTender", 1));
        // Zidongtoubiao: the member's rule ([rule], [null] when none), the member's available balance ([{kyMoney}]; the
        // loanId it sends does not matter), and saving the rule, one a member (-2 no such member, -1 a figure missing, 0 saved)
        Backend.form("/getAutoSetApp.action", r -> {
            JsonArray a = new JsonArray();
            a.add(store.find("autoBids", "memberId", r.str("memberId")));
            return json(a.toString());
        });
        Backend.form("/loanIdForBorrowMemberName.action", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("kyMoney", Store.money(Store.dec(named(r), "balance")));
            JsonArray a = new JsonArray();
            a.add(o);
            return json(a.toString());
        });
        Backend.form("/saveOrUpdateAutoSetApp.action", r -> {
            JsonObject m = store.find("members", "id", r.str("memberId"));
            if (m == null) return json("-2");
            for (String k : AUTO_BID) {
                if (!r.str(k).matches("\\d+(\\.\\d+)?")) return json("-1");
            }
            JsonObject a = store.find("autoBids", "memberId", Store.text(m, "id"));
            if (a == null) {
                a = new JsonObject();
                a.add("memberId", m.get("id"));
                store.add("autoBids", a);
            }
            for (String k : AUTO_BID) a.addProperty(k, r.str(k));
            a.addProperty("addAndUpDate", now());
            return json("0");
        });

        // Biaodexiangqing / Zuoyoulianmeng: what a share carries (ShareJson)
        Backend.form("/API/1.0/borrowing/getShareForLoan.action", r -> {
            JsonObject l = loan(r.str("loanId"));
            return share("https://www.portal.example/share/loan.html?id=" + Store.text(l, "id"), Store.text(l, "tiltle"),
                    Store.text(l, "describes") + "，年化" + Store.text(l, "effectiveRate") + "%", Store.text(l, "photoUrl"));
        });
        Backend.form("/API/1.0/borrowing/getShareForMe.action", r -> {
            JsonObject m = r.member();
            return share("https://www.portal.example/register.html?inviteCode=" + Store.text(m, "inviteCode"), "向右转邀请您加入",
                    Store.text(m, "name") + "邀请您注册向右转，邀请码" + Store.text(m, "inviteCode"), "");
        });
        // Zuoyoulianmeng: the members the member invited and the commission each brought, in pages
        Backend.form("/API/1.0/member/toMyPromoteMemberApp.action",
                r -> promoted(r.member(), r.num("curr"), r.num("onePageAmount") > 0 ? r.num("onePageAmount") : 30));

        // Zhanghuanquan: what the security centre reads
        Backend.form("/API/1.0/member/getSecurityCenterAccounts.action", r -> {
            JsonObject m = r.member();
            JsonObject o = new JsonObject();
            o.addProperty("safePwd", String.valueOf(Store.num(m, "isHost")));
            o.add("phone", m.get("phone"));
            o.addProperty("cardType", String.valueOf(Store.num(m, "cardType")));
            return o;
        });
        // Jiaoyimima: a new login password, given the current one (all as MD5)
        Backend.form("/API/1.0/member/udpatePasswordForNewPassword.action", r -> {
            JsonObject m = r.member();
            if (!Store.text(m, "password").equalsIgnoreCase(r.str("oldPass"))) throw fail("原密码错误");
            if (r.str("newPassword").isEmpty() || !r.str("newPassword").equals(r.str("comfirPassword"))) throw fail("两次密码输入不一致");
            m.addProperty("password", r.str("newPassword"));
            r.message = "修改成功";
            return null;
        });
        // Zhanghuanquan: the trade password is reset on the custody page
        Backend.form("/loan/resetPasswordApp.action", r -> {
            JsonObject m = r.member();
            if (Store.num(m, "isHost") != 1) throw fail("请先开通第三方账户");
            return Billing.start(m, "tradePassword", null);
        });

        // Zhuanshihuiyuan: the diamond member's name and the end of the membership
        Backend.form("/API/1.0/member/loadDiamondInfoForIdApp.action", r -> {
            JsonObject m = r.member();
            JsonObject o = new JsonObject();
            o.add("name", m.get("name"));
            o.add("endTime", m.get("diamondEnd"));
            return o;
        });
        // Huiuanzhifu: the prices and the member's balance
        Backend.form("/API/1.0/member/rechargeDiamondApp.action", r -> {
            JsonObject m = r.member();
            JsonObject fee = new JsonObject();
            String[] names = {"halfYear", "oneYear", "twoYear"};
            for (int i = 0; i < names.length; i++) fee.addProperty(names[i], price(6 << i));
            JsonObject info = new JsonObject();
            info.addProperty("userBalance", Store.money(Store.dec(m, "balance")));
            info.add("name", m.get("name"));
            JsonObject o = new JsonObject();
            o.add("serviceFeeSet", fee);
            o.add("memberInfo", info);
            return o;
        });
        // Huiuanzhifu: buying 6/12/24 months goes through the custody page; once paid the membership runs that much longer
        Backend.form("/loan/rechargeDiamondApp.action", r -> {
            JsonObject m = r.member();
            String price = price(r.num("year"));
            if (price.isEmpty() || Store.dec(r.in, "rechargePri") != Double.parseDouble(price)) throw fail("价格错误");
            if (Store.num(m, "isHost") != 1) throw fail("请先开通第三方账户");
            if (Double.parseDouble(price) > Store.dec(m, "balance")) throw fail("余额不足");
            JsonObject d = new JsonObject();
            d.addProperty("year", r.num("year"));
            d.addProperty("amount", price);
            return Billing.start(m, "diamond", d);
        });
        Billing.onPaid.put("diamond", p -> {
            JsonObject m = store.find("members", "id", Store.num(p, "memberId"));
            String end = Store.text(m, "diamondEnd");
            Calendar c = Calendar.getInstance();
            try {
                if (end.compareTo(now()) > 0) c.setTime(format().parse(end));
            } catch (java.text.ParseException e) {
                throw new IllegalStateException(e);
            }
            c.add(Calendar.MONTH, Store.num(p, "year"));
            m.addProperty("diamondEnd", format().format(c.getTime()));
            pay(m, Store.dec(p, "amount"));
        });
    }

    /** The member's bids summed per loan (id → amount), of the loans raised in full or of those still raising. */
    private static Map<String, Double> invested(JsonObject m, boolean full) {
        Map<String, Double> out = new LinkedHashMap<>();
        for (JsonObject b : store.where("bids", "memberId", Store.text(m, "id"))) {
            JsonObject l = store.find("loans", "id", Store.text(b, "loanId"));
            if (l != null && raised(l) >= Store.dec(l, "reviewAmount") == full) {
                out.merge(Store.text(l, "id"), Store.dec(b, "amount"), Double::sum);
            }
        }
        return out;
    }

    /** The claims on transfer of the member's bids. */
    private static List<JsonObject> transfers(String memberId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.list("transfers")) {
            JsonObject b = store.find("bids", "id", Store.text(t, "bidId"));
            if (b != null && Store.text(b, "memberId").equals(memberId)) out.add(t);
        }
        return out;
    }

    private static boolean reported(String memberId, String loanId) {
        for (JsonObject x : store.where("reports", "loanId", loanId)) {
            if (Store.text(x, "memberId").equals(memberId)) return true;
        }
        return false;
    }

    /** The member an old form call names by its memberId (these calls carry no token). */
    private static JsonObject named(Backend.Req r) {
        JsonObject m = store.find("members", "id", r.str("memberId"));
        if (m == null) throw fail("用户不存在");
        return m;
    }

    /**
     * The members the member invited, a page of them with the commission each brought on what they borrowed and bid,
     * and the commission in all (which the 我的 tab shows as well).
     */
    static JsonObject promoted(JsonObject m, int curr, int size) {
        double loans = 0, bids = 0;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : store.where("members", "inviterId", Store.text(m, "id"))) {
            double lx = 0, bx = 0;
            for (JsonObject l : store.where("loans", "memberId", Store.text(x, "id"))) lx += raised(l) * COMMISSION;
            for (JsonObject b : store.where("bids", "memberId", Store.text(x, "id"))) bx += Store.dec(b, "amount") * COMMISSION;
            loans += lx;
            bids += bx;
            JsonObject o = new JsonObject();
            o.addProperty("path", head(x));
            o.add("memberName", x.get("name"));
            o.add("regDate", x.get("regDate"));
            o.addProperty("allIncome", Store.money(lx + bx));
            rows.add(o);
        }
        JsonObject o = Store.page(rows, curr, size);
        o.addProperty("allBorrowingIncome", Store.money(loans));
        o.addProperty("allInvestmentIncome", Store.money(bids));
        o.addProperty("allIncome", Store.money(loans + bids));
        return o;
    }

    private static double sum(Map<String, Double> m) {
        double s = 0;
        for (double v : m.values()) s += v;
        return s;
    }

    static double raised(JsonObject l) {
        double s = 0;
        for (JsonObject b : store.where("bids", "loanId", Store.text(l, "id"))) s += Store.dec(b, "amount");
        return s;
    }

    private static JsonObject loan(String id) {
        JsonObject l = store.find("loans", "id", id);
        if (l == null) throw fail("标的不存在");
        return l;
    }

    private static JsonObject borrower(JsonObject l) {
        return store.find("members", "id", Store.text(l, "memberId"));
    }

    /** The video (type 1) or audio (type 0) of a listing: 403 none, 405 for investors only and the member has not bid. */
    private static Object media(Backend.Req r, int type) {
        JsonObject m = r.member();
        JsonObject l = loan(r.str("loanId"));
        JsonArray a = new JsonArray();
        boolean hidden = false;
        for (JsonObject x : store.where("loanMedia", "loanId", Store.text(l, "id"))) {
            if (Store.num(x, "type") != type) continue;
            a.add(x);
            hidden |= Store.num(x, "power") == 0;
        }
        if (a.size() == 0) throw new Backend.Fail(403, type == 1 ? "暂无视频" : "暂无音频");
        if (hidden && Store.num(l, "memberId") != Store.num(m, "id")
                && store.where("bids", "loanId", Store.text(l, "id")).stream().noneMatch(b -> Store.num(b, "memberId") == Store.num(m, "id"))) {
            throw new Backend.Fail(405, "投资后可见");
        }
        return a;
    }

    /** The last repayment date of a full loan: its deadline in months after it was raised in full. */
    private static String lastRepayment(JsonObject l) throws Exception {
        String full = Store.text(l, "fullTime");
        if (full.isEmpty()) return "";
        Calendar c = Calendar.getInstance();
        c.setTime(format().parse(full));
        c.add(Calendar.MONTH, Store.num(l, "deadline"));
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    /** The price of a diamond membership of this many months, or "" when none is sold. */
    private static String price(int months) {
        JsonObject f = store.find("diamondFees", "months", months);
        return f == null ? "" : Store.money(Store.dec(f, "price"));
    }

    private static void pay(JsonObject m, double amount) {
        m.addProperty("balance", Store.money(Store.dec(m, "balance") - amount));
    }

    private static JsonObject share(String url, String title, String content, String img) {
        JsonObject o = new JsonObject();
        o.addProperty("webUrl", url);
        o.addProperty("title", title);
        o.addProperty("content", content);
        o.addProperty("imgUrl", img);
        return o;
    }

    private static String head(JsonObject m) {
        return m == null || Store.text(m, "path").isEmpty() ? "" : Account.OSS + "?key=" + Store.text(m, "path");
    }

    private static Backend.Raw json(String body) {
        return new Backend.Raw("application/json; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }



    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
    }

    private static String now() {
        return format().format(new Date());
    }
}
