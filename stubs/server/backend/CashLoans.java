// Stand-in for the app's servers: the cash loan (借款 tab, 现金借款). Products, the application of a
// member ("loanApplies" of type 0, the record getApplyingLoan in Account reads) with its four steps,
// step-2 personal and family data, provinces and cities, certification files, 微博/学籍 codes, the
// 魅力增信 photos, video and voice, and the submission, all computed from the store. Uploaded objects
// are the "files" of Account's storage stand-in.
package backend;

import static backend.Backend.store;
import static backend.SignIn.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Locale;

final class CashLoans {
    private static final String C = "/API/1.0/commoning/";

    static void register() {
        // loanInformation: the products and their amount limits (万元)
        Backend.form(C + "getBorrowList.action", r -> array(store.list("cashProducts")));
        // loanInformation 完成, new loan: data = the new loanId
        Backend.form(C + "saveBaseInfo.action", r -> {
            JsonObject m = r.member();
            if (current(m) != null) throw fail("您已有未完成的借款申请");
            JsonObject p = store.find("cashProducts", "id", r.str("productId"));
            if (p == null) throw fail("借款产品不存在");
            JsonObject a = new JsonObject();
            a.add("memberId", m.get("id"));
            a.addProperty("type", 0);
            a.addProperty("targetId", Store.num(p, "id"));
            a.add("title", p.get("productName"));
            a.addProperty("loanState", 0);
            a.addProperty("loanStateDesc", "");
            a.addProperty("loseDays", 30);
            a.addProperty("applyTime", LocalDateTime.now().format(Money.TIME));
            fill(a, p, r);
            r.message = "保存成功";
            return new JsonPrimitive(Store.num(store.add("loanApplies", a), "id"));
        });
        Backend.form(C + "updateLoanApplicationForLoanId.action", r -> {
            JsonObject a = open(r);
            fill(a, store.find("cashProducts", "id", Store.text(a, "targetId")), r);
            r.message = "修改成功";
            return null;
        });
        Backend.form(C + "LoanApplicationForLoanId.action", r -> {
            JsonObject a = own(r);
            if (a == null) throw fail("不存在借款申请");
            JsonObject o = new JsonObject();
            for (String k : new String[]{"deadline", "describes", "rate", "reviewAmount", "tiltle"}) o.add(k, a.get(k));
            return o;
        });
        // Beauty_borrowed, Step2..4_fragment: steps done by the member's open application
        Backend.form(C + "getLoanNums.action", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("nums", nums(current(r.member())));
            return o;
        });
        // type 0 基本资料 (zlfs), 1 认证资料 (rzfs; 0 = left unfinished), 2 魅力增信 (mlzxfs)
        Backend.form(C + "saveLoanNums.action", r -> {
            JsonObject a = open(r);
            int type = r.num("type");
            if (type < 0 || type > 2) throw fail("参数错误");
            a.addProperty("score" + type, r.num("score"));
            a.addProperty("done" + type, type == 2 || r.num("score") > 0);
            r.message = "保存成功";
            return null;
        });
        // Submit_loan: -1 no such application, 1 steps 1-3 unfinished, -3 no service staff, 0 submitted
        Backend.form(C + "saveLoanAudit.action", r -> {
            JsonObject a = own(r);
            if (a == null || Store.num(a, "loanState") != 0) return new JsonPrimitive(-1);
            if (nums(a) < 3) return new JsonPrimitive(1);
            JsonObject s = null;
            for (JsonObject x : store.list("services")) {
                if (s == null || store.where("loanApplies", "serviceId", Store.num(x, "id")).size()
                        < store.where("loanApplies", "serviceId", Store.num(s, "id")).size()) s = x;
            }
            if (s == null) return new JsonPrimitive(-3);
            a.addProperty("serviceId", Store.num(s, "id"));
            a.addProperty("bScore", r.num("bScore"));
            a.addProperty("aScore", r.num("aScore"));
            a.addProperty("pScore", r.num("pScore"));
            a.addProperty("loanState", 1);
            a.addProperty("loanStateDesc", "借款申请审核中，暂不能发起新的借款");
            return new JsonPrimitive(0);
        });

        // PersonalInformation1: personal (infoId 1) and family data of the member, as the JSON text saved
        Backend.form(C + "getDataInfo.action", r -> new JsonPrimitive(info(r.member()).get("personal").getAsString()));
        Backend.form(C + "getFamliyInfo.action", r -> new JsonPrimitive(info(r.member()).get("family").getAsString()));
        Backend.form(C + "savePersonalInfo.action", r -> saveInfo(r, "personal"));
        Backend.form(C + "saveFamliyData.action", r -> saveInfo(r, "family"));
        Backend.form("/API/1.0/borrowing/getProvince.action", r -> array(store.list("provinces")));
        Backend.form("/API/1.0/borrowing/getCity.action", r -> array(store.where("provinceCities", "provinceId", r.str("provinceId"))));

        // authenData1..6, Imageadaptersf, AlbumActivity: certification files of the member by authId
        Backend.form(C + "getFileByAuthId.action", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : store.where("authFiles", "memberId", Store.num(r.member(), "id"))) {
                if (Store.text(f, "authId").equals(r.str("authId"))) out.add(view(f));
            }
            return out;
        });
        Backend.form(C + "saveFileUpload.action", r -> {
            JsonObject m = r.member();
            uploaded(m, r.str("fileUrl"));
            int authId = r.num("authId");
            List<JsonObject> mine = store.where("authFiles", "memberId", Store.num(m, "id"));
            mine.removeIf(f -> Store.num(f, "authId") != authId);
            // one picture per side of the ID card
            if (authId == 1) store.list("authFiles").removeIf(f -> mine.contains(f) && Store.text(f, "fileName").equals(r.str("fileName")));
            else if (mine.size() >= (authId == 4 || authId == 10 || authId == 18 ? 20 : 10)) throw fail("该认证项的图片已达上限");
            JsonObject f = new JsonObject();
            f.add("memberId", m.get("id"));
            f.addProperty("authId", authId);
            f.addProperty("fileName", r.str("fileName"));
            f.addProperty("fileUrl", r.str("fileUrl"));
            f.addProperty("loanId", r.num("loanId"));
            store.add("authFiles", f);
            r.message = "上传成功";
            return null;
        });
        Backend.form(C + "delFileById.action", r -> remove(r, "authFiles", "fileId"));
        Backend.form(C + "getWeibo.action", r -> new JsonPrimitive(Store.text(r.member(), "weiboCode")));
        Backend.form(C + "saveWeibo.action", r -> saveCode(r, "weiboCode"));
        Backend.form(C + "getStatusSchool.action", r -> new JsonPrimitive(Store.text(r.member(), "schoolCode")));
        Backend.form(C + "saveStatusSchool.action", r -> saveCode(r, "schoolCode"));

        // Charm_improve: photos (kind 2), video (1) and voice (0) of the application; power 0 = investors only
        Backend.form(C + "loadBorrowPhotoApp.action", r -> media(r, true));
        Backend.form(C + "loadBorrowAudioApp.action", r -> media(r, false));
        Backend.form(C + "previewPictureApp.action", r -> saveMedia(r, 2));
        Backend.form(C + "uploadVideoApp.action", r -> saveMedia(r, 1));
        Backend.form(C + "previewAudioApp.action", r -> saveMedia(r, 0));
        Backend.form(C + "deletePictureApp.action", r -> remove(r, "charmFiles", "id"));
        Backend.form(C + "deleteVideoApp.action", r -> {
            JsonObject f = store.find("charmFiles", "id", r.str("id"));
            if (f != null && Store.num(f, "type") != r.num("type")) throw fail("文件类型不符");
            return remove(r, "charmFiles", "id");
        });
        Backend.form(C + "updateJurisdiction.action", r -> {
            JsonObject a = open(r);
            for (JsonObject f : store.where("charmFiles", "loanId", Store.num(a, "id"))) {
                if (Store.num(f, "type") == 2 - r.num("flag")) f.addProperty("power", r.num("type"));
            }
            r.message = "修改成功";
            return null;
        });
    }


    static JsonArray array(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(o);
        return out;
    }

    /** The member's cash application still being filled in, or null. */
    static JsonObject current(JsonObject m) {
        for (JsonObject a : store.where("loanApplies", "memberId", Store.num(m, "id"))) {
            if (Store.num(a, "type") == 0 && Store.num(a, "loanState") == 0) return a;
        }
        return null;
    }

    /** The member's cash application named by loanId, or null. */
    static JsonObject own(Backend.Req r) {
        JsonObject a = store.find("loanApplies", "id", r.str("loanId"));
        return a == null || Store.num(a, "type") != 0 || Store.num(a, "memberId") != Store.num(r.member(), "id") ? null : a;
    }

    /** As own, and still open to changes. */
    static JsonObject open(Backend.Req r) {
        JsonObject a = own(r);
        if (a == null || Store.num(a, "loanState") != 0) throw fail("不存在借款申请");
        return a;
    }

    /** 1 + the steps done in order: 借款信息 (the application itself), 基本资料, 认证资料, 魅力增信. */
    static int nums(JsonObject a) {
        int n = 1;
        for (int t = 0; a != null && t < 3 && Store.text(a, "done" + t).equals("true"); t++) n++;
        return n;
    }

    /** Step 1's fields, checked against the product's limits. */
    static void fill(JsonObject a, JsonObject p, Backend.Req r) {
        int amount = r.num("moneyNum");
        double rate = Double.parseDouble("0" + r.str("yearRate"));
        if (r.str("title").isEmpty() || r.str("details").length() < 30) throw fail("请填写借款标题和不少于30字的描述");
        if (amount % 50 != 0 || amount < Store.num(p, "lowerLines") * 10000 || amount > Store.num(p, "ceiliLines") * 10000) {
            throw fail("借款金额需为" + Store.text(p, "lowerLines") + "-" + Store.text(p, "ceiliLines") + "万元内50的整数倍");
        }
        if (rate < 5 || rate > Store.dec(p, "hightRate")) throw fail("借款利率需在5%-" + Store.text(p, "hightRate") + "%之间");
        if (r.num("deadLine") < 1 || r.num("deadLine") > 24) throw fail("借款期限需为1-24个月");
        a.addProperty("tiltle", r.str("title"));
        a.addProperty("describes", r.str("details"));
        a.addProperty("reviewAmount", Store.money((double) amount));
        a.addProperty("rate", String.format(Locale.ROOT, "%.1f", rate));
        a.addProperty("deadline", r.num("deadLine"));
        a.addProperty("deadlineType", r.num("deadlineType"));
    }

    static JsonObject info(JsonObject m) {
        JsonObject i = store.find("memberInfos", "memberId", Store.num(m, "id"));
        if (i == null) {
            i = new JsonObject();
            i.add("memberId", m.get("id"));
            i.addProperty("personal", "{}");
            i.addProperty("family", "{}");
            store.add("memberInfos", i);
        }
        return i;
    }

    static Object saveInfo(Backend.Req r, String field) {
        JsonObject i = info(r.member());
        i.addProperty(field, r.str("infoStr"));
        if (field.equals("family")) i.addProperty("productId", r.num("type"));
        r.message = "保存成功";
        return null;
    }

    static Object saveCode(Backend.Req r, String field) {
        r.member().addProperty(field, r.str(field));
        r.message = "保存成功";
        return null;
    }

    /** The object the app names must be one the member uploaded to the storage. */
    static void uploaded(JsonObject m, String key) {
        JsonObject f = store.find("files", "key", key);
        if (f == null || Store.num(f, "memberId") != Store.num(m, "id")) throw fail("文件不存在，请重新上传");
    }

    /** A file record as the app reads it, the object's address in place of its key. */
    static JsonObject view(JsonObject f) {
        JsonObject o = f.deepCopy();
        o.addProperty("fileUrl", Account.OSS + "?key=" + Store.text(f, "fileUrl"));
        return o;
    }

    /** Deletes the member's record of the list whose id the request names. */
    static Object remove(Backend.Req r, String list, String idField) {
        JsonObject f = store.find(list, "id", r.str(idField));
        if (f == null || Store.num(f, "memberId") != Store.num(r.member(), "id")) throw fail("文件不存在");
        store.list(list).remove(f);
        r.message = "删除成功";
        return null;
    }

    static Object media(Backend.Req r, boolean photos) {
        JsonObject a = own(r);
        JsonArray out = new JsonArray();
        if (a == null) return out;
        for (JsonObject f : store.where("charmFiles", "loanId", Store.num(a, "id"))) {
            if ((Store.num(f, "type") == 2) == photos) out.add(view(f));
        }
        return out;
    }

    /** A photo is added (5 at most); a video or a voice clip replaces the one before. */
    static Object saveMedia(Backend.Req r, int type) {
        JsonObject a = open(r);
        JsonObject m = r.member();
        uploaded(m, r.str("fileUrl"));
        List<JsonObject> mine = store.where("charmFiles", "loanId", Store.num(a, "id"));
        mine.removeIf(f -> Store.num(f, "type") != type);
        if (type == 2 && mine.size() >= 5) throw fail("最多上传5张照片");
        store.list("charmFiles").removeIf(f -> type != 2 && mine.contains(f));
        JsonObject f = new JsonObject();
        f.add("memberId", m.get("id"));
        f.addProperty("loanId", Store.num(a, "id"));
        f.addProperty("type", type);
        f.addProperty("power", r.num("flag"));
        f.addProperty("fileName", r.str("fileName"));
        f.addProperty("fileUrl", r.str("fileUrl"));
        store.add("charmFiles", f);
        r.message = "上传成功";
        return null;
    }
}
