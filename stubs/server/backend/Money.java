// Stand-in for the app's servers: the account screens of the 我的 tab - recharge, withdraw and bank card,
// opening the custody account, fund records, the member's loans with their repayment plans, and repaying a
// bill. Money moves only through the custody page (Billing): each payment kind's effect is in onPaid.
package backend;

import static backend.Backend.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class Money {
    /** The fee the platform advances on a recharge or a withdrawal (Chongzhi shows the same 0.3%). */
    static final double FEE_RATE = 0.003;
    /** The overdue fee per day, of the bill's principal and interest. */
    static final double LATE_RATE = 0.0005;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Loan states 1..10 as the loan lists name them. */
    static final String[] STATES = {"", "待审核", "复审中", "申请成功", "申请失败", "投资中", "流标", "满标", "还款中", "还款完成", "坏账"};

    static void register() {
        // Chongzhi / Tixian: the fee the platform has advanced on this member's recharges (type 1) or withdrawals (2)
        Backend.form("/API/1.0/member/poundageForMemberId.action", r -> {
            JsonObject m = r.member();
            double fee = 0;
            for (JsonObject p : store.where("payments", "memberId", Store.num(m, "id"))) {
                if (Store.text(p, "paid").equals("true") && Store.text(p, "kind").equals(r.num("type") == 1 ? "recharge" : "withdraw")) {
                    fee += Store.dec(p, "amount") * FEE_RATE;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("poundage", Store.money(fee));
            return o;
        });
        // Tixian, Wodejiekuan (and the bid and membership screens): money may leave only once no seller order is left to settle
        Backend.seller("/vendorSpendCenter/canRefundOrderCash", r -> {
            int open = 0;
            for (JsonObject x : store.where("sellerOrders", "memberId", Store.num(r.member(), "id"))) {
                if (Store.num(x, "state") != 1) open++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("refundCashSwitch", open == 0 ? 1 : 0);
            return o;
        });
        Backend.form("/loan/rechargeApp.action", r -> Billing.start(custody(r), "recharge", amount(r)));
        // Tixian: the bound card and the balance; no card is refused, and the screen offers to bind one
        Backend.form("/loan/toWithdrawApp.action", r -> {
            JsonObject m = custody(r);
            JsonObject card = store.find("cards", "memberId", Store.num(m, "id"));
            if (card == null) throw new Backend.Fail(500, "请先绑定银行卡");
            JsonObject entity = new JsonObject();
            entity.add("cardNo", card.get("cardNo"));
            entity.addProperty("availableBalance", Store.money(Store.dec(m, "balance")));
            JsonObject bank = new JsonObject();
            bank.add("bankName", card.get("bankName"));
            JsonObject o = new JsonObject();
            o.add("entity", entity);
            o.add("yinghanglx", bank);
            return o;
        });
        Backend.form("/loan/toBindBankCardApp.action", r -> Billing.start(custody(r), "bindcard", null));
        Backend.form("/loan/withdrawalApp.action", r -> {
            JsonObject m = custody(r);
            JsonObject a = amount(r);
            if (store.find("cards", "memberId", Store.num(m, "id")) == null) throw new Backend.Fail(500, "请先绑定银行卡");
            if (Store.dec(a, "amount") > Store.dec(m, "balance")) throw new Backend.Fail(500, "可用余额不足");
            return Billing.start(m, "withdraw", a);
        });
        Billing.onPaid.put("recharge", p -> record(p, 1, 1, "充值"));
        Billing.onPaid.put("withdraw", p -> record(p, 3, 0, "提现"));
        // the card the member enters on the custody page
        Billing.onPaid.put("bindcard", p -> {
            JsonObject c = new JsonObject();
            c.add("memberId", p.get("memberId"));
            // The stub makes up the card number from the member id and always names the same bank,
            // whatever card was entered on the custody page, while a real bank binding stores the
            // card the member gave.
            c.addProperty("cardNo", String.format(Locale.ROOT, "62220210%011d", Store.num(p, "memberId")));
            c.addProperty("bankName", "中国工商银行");
            store.list("cards").removeIf(x -> Store.num(x, "memberId") == Store.num(p, "memberId"));
            store.add("cards", c);
        });

        // Kaihu step 1: the real name and ID card number, one member per card
        Backend.form("/API/1.0/member/bindingCardNum.action", r -> {
            JsonObject m = r.member();
            for (JsonObject x : store.where("members", "cardNum", r.str("cardNum"))) {
                if (x != m) throw new Backend.Fail(500, "该身份证已被绑定");
            }
            m.addProperty("name", r.str("name"));
            m.addProperty("cardNum", r.str("cardNum"));
            m.addProperty("cardType", 1);
            return null;
        });
        // Kaihu step 2: the custody account is opened on the custody page
        Backend.form("/loan/loanRegisterApp.action", r -> {
            JsonObject m = r.member();
            if (Store.num(m, "isHost") == 1) throw new Backend.Fail(500, "您已开通第三方账户");
            if (!Store.text(m, "cardNum").equals(r.str("cardNum"))) throw new Backend.Fail(500, "请先实名认证");
            return Billing.start(m, "kaihu", null);
        });
        Billing.onPaid.put("kaihu", p -> store.find("members", "id", Store.num(p, "memberId")).addProperty("isHost", 1));

        // CaseRecordActivity: the member's fund records, newest first, of the last `time` days (none = all), 10 a page
        Backend.form("/API/1.0/member/capitalRecordApp.action", r -> {
            JsonObject m = r.member();
            LocalDateTime from = LocalDateTime.now().minusDays(r.num("time"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : store.where("records", "memberId", Store.num(m, "id"))) {
                if (r.num("time") == 0 || !LocalDateTime.parse(recordDate(x), TIME).isBefore(from)) rows.add(x);
            }
            rows.sort(Comparator.comparing(Money::recordDate).reversed());
            return Store.page(rows, r.num("curr"), 10);
        });

        // Wodejiekuan: the member's loans summed up
        Backend.form("/API/1.0/member/getAllLoanMessage.action", r -> {
            JsonObject m = r.member();
            int late = 0;
            double fee = 0, week = 0, all = 0;
            for (JsonObject p : unpaid(m)) {
                long days = days(p);
                if (days >= 0) {
                    late++;
                    fee += lateFee(p);
                } else if (days >= -7) {
                    week += due(p);
                }
                all += due(p);
            }
            JsonObject o = new JsonObject();
            o.addProperty("catEyeScore", Store.num(m, "catEyeScore"));
            o.addProperty("winthPlanNum", late);
            o.addProperty("fee", Store.money(fee));
            o.addProperty("next7DayAmount", week == 0 ? "" : Store.money(week));
            o.addProperty("allAmount", all == 0 ? "" : Store.money(all));
            o.addProperty("loanNums", store.where("loans", "memberId", Store.num(m, "id")).size());
            return o;
        });
        // OverDayActivity: bills due today or overdue
        Backend.form("/API/1.0/member/getWithInLoanRepaymentPlan.action", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : unpaid(r.member())) {
                if (days(p) < 0) continue;
                JsonObject loan = loan(p);
                JsonObject o = new JsonObject();
                o.add("ID", p.get("id"));
                o.add("billNper", p.get("billNper"));
                o.add("title", loan.get("tiltle"));
                o.add("loanId", p.get("loanId"));
                o.add("deadline", loan.get("deadline"));
                o.addProperty("day", days(p));
                o.addProperty("stayStillMoney", Store.money(due(p)));
                out.add(o);
            }
            return out;
        });
        // Qiridaihuan: bills due in the next 7 days
        Backend.form("/API/1.0/member/getLoanStatisticalNextDay.action", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : unpaid(r.member())) {
                if (days(p) >= 0 || days(p) < -7) continue;
                JsonObject loan = loan(p);
                JsonObject o = new JsonObject();
                o.add("replanId", p.get("id"));
                o.addProperty("allMoney", Store.money(due(p)));
                o.add("title", loan.get("tiltle"));
                o.addProperty("thisPeriods", Store.text(p, "billNper"));
                o.addProperty("allPeriods", Store.text(loan, "deadline"));
                o.addProperty("SDRecvMaxTime", -days(p));
                o.add("loanid", p.get("loanId"));
                rows.add(o);
            }
            return Store.page(rows, 1, Math.max(1, rows.size()));
        });
        // Quanbudaihuan: one row per loan still owing; state 0 once repayment has begun, else 1
        Backend.form("/API/1.0/member/getLoanStatisticalForApp.action", r -> {
            JsonObject m = r.member();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject loan : store.where("loans", "memberId", Store.num(m, "id"))) {
                List<JsonObject> left = unpaidOf(loan);
                if (left.isEmpty()) continue;
                double all = 0;
                for (JsonObject p : left) all += due(p);
                JsonObject o = new JsonObject();
                o.add("loanid", loan.get("id"));
                o.add("title", loan.get("tiltle"));
                o.addProperty("allMoney", Store.money(all));
                o.addProperty("thisPeriods", Store.text(left.get(0), "billNper"));
                o.addProperty("allPeriods", Store.text(loan, "deadline"));
                o.addProperty("state", left.size() < plans(loan).size() ? 0 : 1);
                rows.add(o);
            }
            return Store.page(rows, r.num("curr"), 10);
        });
        // RePayMentActivity: the loan's particulars, then its plan (this one is posted as "loanid")
        Backend.form("/API/1.0/member/loanMessageParticulars.action", r -> {
            JsonObject loan = own(r, r.str("loanId"));
            double interest = 0;
            for (JsonObject p : plans(loan)) interest += Store.dec(p, "interest");
            List<JsonObject> left = unpaidOf(loan);
            String contract = "/contract/loan" + Store.num(loan, "id") + ".html";
            Backend.page(contract, Money::contract);
            JsonObject o = new JsonObject();
            o.add("loanid", loan.get("id"));
            o.add("title", loan.get("tiltle"));
            o.add("loanNum", loan.get("loanNum"));
            o.addProperty("date", when(loan, "authTime"));
            o.add("effectiveRate", loan.get("effectiveRate"));
            o.add("reviewAmount", loan.get("reviewAmount"));
            o.add("principal", loan.get("reviewAmount"));
            o.addProperty("interest", Store.money(interest));
            o.addProperty("allPeriods", Store.text(loan, "deadline"));
            o.addProperty("thisPeriods", Store.text(left.isEmpty() ? loan : left.get(0), left.isEmpty() ? "deadline" : "billNper"));
            o.addProperty("contractUrl", "https://www.lender.example" + contract);
            return o;
        });
        Backend.form("/API/1.0/member/loanMessageLoanRepaymentPlanForLoanID.action", r -> {
            JsonObject loan = own(r, r.str("loanid"));
            double wait = 0, paid = 0;
            JsonArray list = new JsonArray();
            for (JsonObject p : plans(loan)) {
                boolean done = Store.num(p, "receivables") == 1;
                long late = done ? 0 : Math.max(0, days(p));
                JsonObject o = new JsonObject();
                o.add("id", p.get("id"));
                o.addProperty("loanId", Store.text(p, "loanId"));
                o.addProperty("sDRecvMaxTime", dueDay(p) + " 23:59:59");
                o.addProperty("recvPrincipal", Store.text(p, "principal"));
                o.addProperty("recvInterest", Store.text(p, "interest"));
                o.add("receivables", p.get("receivables"));
                o.addProperty("isWithin", late > 0 ? 1 : 0);
                o.addProperty("withinDay", late);
                o.addProperty("withinFee", Store.money(done ? 0 : lateFee(p)));
                o.addProperty("collectionFee", Store.money(Store.dec(p, "collectionFee")));
                o.addProperty("waitMoney", Store.money(done ? Store.dec(p, "paidAmount") : due(p)));
                list.add(o);
                if (done) paid += Store.dec(p, "paidAmount");
                else wait += due(p);
            }
            JsonObject o = new JsonObject();
            o.addProperty("allWaitMoneyBig", Math.round(wait * 100) / 100.0);
            o.addProperty("allAmortizedLoans", Math.round(paid * 100) / 100.0);
            o.add("list", list);
            return o;
        });
        // OverDayActivity, Qiridaihuan, RePayMentActivity: pay one bill on the custody page
        Backend.form("/loan/repaymentLoanApp.action", r -> {
            JsonObject m = custody(r);
            JsonObject p = store.find("plans", "id", r.str("repayPlanId"));
            if (p == null || Store.num(p, "memberId") != Store.num(m, "id") || !Store.text(p, "loanId").equals(r.str("loanId"))) {
                throw new Backend.Fail(500, "账单不存在");
            }
            if (Store.num(p, "receivables") == 1) throw new Backend.Fail(500, "该期已还款");
            JsonObject d = new JsonObject();
            d.add("planId", p.get("id"));
            d.addProperty("amount", Store.money(due(p)));
            return Billing.start(m, "repay", d);
        });
        Billing.onPaid.put("repay", pay -> {
            JsonObject p = store.find("plans", "id", Store.num(pay, "planId"));
            p.addProperty("receivables", 1);
            p.addProperty("overdue", false);
            p.add("paidAmount", pay.get("amount"));
            record(pay, 11, 0, "借款人还款");
            JsonObject loan = loan(p);
            if (unpaidOf(loan).isEmpty()) loan.addProperty("state", 9);
        });

        // Jiekuanjilu: all the member's loans, newest first
        Backend.form("/API/1.0/member/myAllLoan.action", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject loan : store.where("loans", "memberId", Store.num(r.member(), "id"))) {
                JsonObject o = new JsonObject();
                o.add("id", loan.get("id"));
                o.addProperty("state", Store.num(loan, "state"));
                o.addProperty("desc", STATES[Math.max(0, Math.min(10, Store.num(loan, "state")))]);
                o.add("title", loan.get("tiltle"));
                o.addProperty("loanNum", Store.text(loan, "loanNum"));
                o.addProperty("authTime", when(loan, "authTime"));
                o.add("effectiveRate", loan.get("effectiveRate"));
                o.add("deadline", loan.get("deadline"));
                o.add("reviewAmount", loan.get("reviewAmount"));
                rows.add(0, o);
            }
            return Store.page(rows, 1, Math.max(1, rows.size()));
        });
    }

    /** The loan contract page (DisplayNetContentActivity), for its borrower's token only. */
    private static Object contract(Backend.Req r) {
        String path = r.ex.getRequestURI().getPath();
        JsonObject loan = own(r, path.replaceAll("\\D", ""));
        JsonObject m = r.member();
        String html = "<html><body><h3>借款协议</h3><p>编号 " + Store.text(loan, "loanNum") + "</p><p>借款人 " + Store.text(m, "name")
                + " 身份证号 " + Store.text(m, "cardNum") + "</p><p>" + Store.text(loan, "tiltle") + "：借款 " + Store.text(loan, "reviewAmount")
                + " 元，年利率 " + Store.text(loan, "effectiveRate") + "%，期限 " + Store.text(loan, "deadline") + " 个月，按月还款。</p></body></html>";
        return new Backend.Raw("text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The token's member, who must hold a custody account for money to move. */
    private static JsonObject custody(Backend.Req r) {
        JsonObject m = r.member();
        if (Store.num(m, "isHost") != 1) throw new Backend.Fail(500, "请先开通第三方账户");
        return m;
    }

    private static JsonObject amount(Backend.Req r) {
        double a;
        try {
            a = Double.parseDouble(r.str("amount"));
        } catch (NumberFormatException e) {
            a = 0;
        }
        if (a <= 0) throw new Backend.Fail(500, "金额不正确");
        JsonObject o = new JsonObject();
        o.addProperty("amount", Store.money(a));
        return o;
    }

    /** A paid payment moves the balance (income 1 / expense 0) and is written to the member's fund records. */
    private static void record(JsonObject pay, int type, int income, String desc) {
        JsonObject m = store.find("members", "id", Store.num(pay, "memberId"));
        double amount = Store.dec(pay, "amount");
        m.addProperty("balance", Store.money(Store.dec(m, "balance") + (income == 1 ? amount : -amount)));
        JsonObject x = new JsonObject();
        x.add("memberId", m.get("id"));
        x.addProperty("type", type);
        x.addProperty("getPay", income);
        x.addProperty("amount", Store.money(amount));
        x.addProperty("desc", desc);
        x.addProperty("recordDate", LocalDateTime.now().format(TIME));
        store.add("records", x);
    }

    /** The time in the field; a record seeded with field+"In" instead is that many days from the day the store first reads it. */
    static String when(JsonObject o, String field) {
        if (!o.has(field) && o.has(field + "In")) {
            o.addProperty(field, LocalDate.now().plusDays(Store.num(o, field + "In")).atTime(10, 0).format(TIME));
        }
        return Store.text(o, field);
    }

    private static String recordDate(JsonObject x) {
        return when(x, "recordDate");
    }

    private static String dueDay(JsonObject p) {
        return when(p, "due").substring(0, 10);
    }

    /** Days past the due day: 0 due today, negative still to come. */
    private static long days(JsonObject p) {
        return ChronoUnit.DAYS.between(LocalDate.parse(dueDay(p)), LocalDate.now());
    }

    private static double lateFee(JsonObject p) {
        return (Store.dec(p, "principal") + Store.dec(p, "interest")) * LATE_RATE * Math.max(0, days(p));
    }

    /** What the bill costs now: principal, interest and the overdue fee. */
    private static double due(JsonObject p) {
        return Math.round((Store.dec(p, "principal") + Store.dec(p, "interest") + lateFee(p)) * 100) / 100.0;
    }

    private static JsonObject loan(JsonObject p) {
        return store.find("loans", "id", Store.num(p, "loanId"));
    }

    /** The loan's plan by period. A loan raised in full is repaid monthly from then on: equal principal plus a month's interest. */
    private static List<JsonObject> plans(JsonObject loan) {
        List<JsonObject> l = store.where("plans", "loanId", Store.num(loan, "id"));
        String full = Store.text(loan, "fullTime");
        if (l.isEmpty() && full.length() >= 10) {
            int n = Math.max(1, Store.num(loan, "deadline"));
            double amount = Store.dec(loan, "reviewAmount"), each = Math.floor(amount * 100 / n) / 100;
            for (int k = 1; k <= n; k++) {
                JsonObject p = new JsonObject();
                p.add("loanId", loan.get("id"));
                p.add("memberId", loan.get("memberId"));
                p.addProperty("billNper", k);
                p.addProperty("principal", Store.money(k < n ? each : amount - each * (n - 1)));
                p.addProperty("interest", Store.money(amount * Store.dec(loan, "effectiveRate") / 1200));
                p.addProperty("due", LocalDate.parse(full.substring(0, 10)).plusMonths(k).atTime(10, 0).format(TIME));
                p.addProperty("receivables", 0);
                l.add(store.add("plans", p));
            }
            loan.addProperty("state", 8);
        }
        l.sort(Comparator.comparingInt(p -> Store.num(p, "billNper")));
        return l;
    }

    private static List<JsonObject> unpaidOf(JsonObject loan) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : plans(loan)) if (Store.num(p, "receivables") == 0) l.add(p);
        return l;
    }

    /** The member's unpaid bills, by due day. */
    private static List<JsonObject> unpaid(JsonObject m) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject loan : store.where("loans", "memberId", Store.num(m, "id"))) l.addAll(unpaidOf(loan));
        l.sort(Comparator.comparing(Money::dueDay));
        return l;
    }

    /** The loan, which must be the token member's own. */
    private static JsonObject own(Backend.Req r, String loanId) {
        JsonObject loan = store.find("loans", "id", loanId);
        if (loan == null || Store.num(loan, "memberId") != Store.num(r.member(), "id")) throw new Backend.Fail(500, "借款不存在");
        return loan;
    }

}
