// Stand-in for the app's servers: the 我的 tab (fragment/Person) - member info, diamond status, invite
// QR code, upload signatures with the storage they sign for, avatar path, loan modifications, the
// applying loan and the seller-order prompt, all computed from the store.
package backend;

import static backend.Backend.store;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Account {
    static final String OSS = "https://files.example/oss";
    private static final String OSS_ID = "TRoss" + UUID.randomUUID().toString().substring(0, 8);
    private static final byte[] OSS_SECRET = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);

    static void register() {
        // Person.getuserSexAndData: assets, avatar url, referral money, sex
        Backend.form("/API/1.0/member/getMemberInfo.action", r -> {
            JsonObject m = r.member();
            JsonObject o = new JsonObject();
            o.addProperty("availableBalance", money(m, "balance"));
            o.addProperty("recvInterest", money(m, "recvInterest"));
            o.addProperty("hasRecvInterest", money(m, "hasRecvInterest"));
            o.add("promoteAmount", Investing.promoted(m, 1, 1).get("allIncome"));
            o.addProperty("url", Store.text(m, "path").isEmpty() ? "" : OSS + "?key=" + Store.text(m, "path"));
            o.addProperty("sex", Store.text(m, "sex"));
            return o;
        });
        // NetControl.biaoDetailsIsMember: a member until diamondEnd ("yyyy-MM-dd HH:mm:ss")
        Backend.form("/API/1.0/member/isDiamondApp.action", r -> {
            String end = Store.text(r.member(), "diamondEnd");
            return new JsonPrimitive(!end.isEmpty() && end.compareTo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date())) > 0);
        });
        // Person.getcodebitmap: a QR code of the invite code, as PNG
        Backend.form("/API/1.0/member/getInviteImg.action", r -> new Backend.Raw("image/png", qr(Store.text(r.member(), "inviteCode"))));

        // SerViceOSS.OssGetData: a post policy for one object key, signed as the storage service checks it
        Backend.form("/API/1.0/member/getOSSUploadInfo.action", r -> {
            JsonObject m = r.member();
            String key = "upload/" + Store.num(m, "id") + "/" + UUID.randomUUID().toString().replace("-", "");
            String policy = Base64.getEncoder().encodeToString(("{\"conditions\":[[\"starts-with\",\"$key\",\"" + key + "\"]]}")
                    .getBytes(StandardCharsets.UTF_8));
            JsonObject o = new JsonObject();
            o.addProperty("accessKeyId", OSS_ID);
            o.addProperty("base64Policy", policy);
            o.addProperty("base64Signature", sign(policy));
            o.addProperty("key", key);
            o.addProperty("urlForPost", OSS);
            JsonObject s = o.deepCopy();
            s.addProperty("memberId", Store.num(m, "id"));
            store.add("ossPolicies", s);
            return o;
        });
        // SerViceOSS.OSSUploadUtil posts the object (multipart, part "file"); a GET with ?key= serves it back
        Backend.page("/oss", r -> {
            String key = r.str("key");
            if (!r.files.containsKey("file")) {
                JsonObject f = store.find("files", "key", key);
                if (f == null) throw new Backend.Fail(404, "NoSuchKey");
                return new Backend.Raw(Store.text(f, "type"), Base64.getDecoder().decode(Store.text(f, "data")));
            }
            JsonObject p = store.find("ossPolicies", "base64Policy", r.str("policy"));
            if (p == null || !r.str("signature").equals(sign(r.str("policy"))) || !OSS_ID.equals(r.str("OSSAccessKeyId"))
                    || !key.startsWith(Store.text(p, "key"))) {
                throw new Backend.Fail(403, "SignatureDoesNotMatch");
            }
            JsonObject f = new JsonObject();
            f.addProperty("key", key);
            f.addProperty("memberId", Store.num(p, "memberId"));
            f.addProperty("type", r.str("type").isEmpty() ? "image/png" : r.str("type"));
            f.addProperty("data", Base64.getEncoder().encodeToString(r.files.get("file")));
            store.list("files").removeIf(x -> Store.text(x, "key").equals(key));
            store.add("files", f);
            return new Backend.Raw("text/plain", new byte[0]);
        });
        // Person.saveDatatoServer, AlbumActivity: the uploaded object becomes the member's avatar
        Backend.form("/API/1.0/member/FacePictureApp.action", r -> {
            JsonObject m = r.member();
            JsonObject f = store.find("files", "key", r.str("path"));
            if (f == null || Store.num(f, "memberId") != Store.num(m, "id")) throw new Backend.Fail(500, "图片不存在");
            m.addProperty("path", r.str("path"));
            r.message = "保存成功";
            return null;
        });

        // Person.userIsChange: the member's pending change to one of their loan listings, beside the listing
        Backend.seller("/vendorSpendCenter/getLoanModifyDetails", r -> {
            JsonObject m = r.member();
            JsonObject c = pendingChange(Store.num(m, "id"), null);
            if (c == null) return null;
            JsonObject loan = store.find("loans", "id", Store.text(c, "loanId"));
            JsonObject o = new JsonObject();
            o.add("loanId", c.get("loanId"));
            o.add("loanName", m.get("name"));
            o.add("sex", m.get("sex"));
            o.add("title", loan.get("tiltle"));
            o.addProperty("oldMount", Store.text(loan, "reviewAmount"));
            o.addProperty("oldDeadLine", Store.num(loan, "deadline"));
            o.addProperty("oldRate", Store.text(loan, "effectiveRate"));
            o.addProperty("amount", Store.text(c, "amount"));
            o.addProperty("deadLine", Store.num(c, "deadLine"));
            o.addProperty("newRte", Store.dec(c, "newRte"));
            o.addProperty("remainDay", Store.num(c, "remainDay"));
            return o;
        });
        // Person.sureChange: the borrower agrees, the listing takes the new values
        Backend.seller("/vendorSpendCenter/commitLoanModify", r -> {
            JsonObject c = pendingChange(Store.num(r.member(), "id"), r.str("loanId"));
            if (c != null) {
                JsonObject loan = store.find("loans", "id", Store.text(c, "loanId"));
                loan.addProperty("reviewAmount", Store.text(c, "amount"));
                loan.addProperty("deadline", Store.num(c, "deadLine"));
                loan.addProperty("effectiveRate", Store.text(c, "newRte"));
                c.addProperty("state", 1);
            }
            JsonObject o = new JsonObject();
            o.addProperty("isSuccess", c == null ? 0 : 1);
            return o;
        });

        // Person.isUserCanLoarn, loan/Jiekuan_xjjk: the member's unfinished loan application, if any
        Backend.seller("/vendorSpendCenter/getApplyingLoan", r -> {
            JsonObject m = r.member();
            JsonObject a = null;
            for (JsonObject x : store.where("loanApplies", "memberId", Store.num(m, "id"))) a = x;
            JsonObject o = new JsonObject();
            o.addProperty("state", a == null ? 0 : 1);
            o.add("isHost", m.get("isHost"));
            o.add("sex", m.get("sex"));
            if (a == null) return o;
            o.addProperty("type", Store.num(a, "type"));
            o.addProperty("loanState", Store.num(a, "loanState"));
            o.addProperty("loanStateDesc", Store.text(a, "loanStateDesc"));
            o.addProperty("loanId", Store.num(a, "id"));
            o.addProperty("targetId", Store.num(a, "targetId"));
            o.addProperty("title", Store.text(a, "title"));
            // what is left of the application's term (loseDays) from its date
            long past = ChronoUnit.DAYS.between(LocalDate.parse(Money.when(a, "applyTime").substring(0, 10)), LocalDate.now());
            o.addProperty("loseDays", Math.max(0, Store.num(a, "loseDays") - past));
            return o;
        });
        // Person.getSellerInfo: popType 1 for an unpaid seller order (state 0), 2 for a breached one (state 2), else 0
        Backend.seller("/vendorSpendCenter/loadPopWindow", r -> {
            JsonObject m = r.member();
            JsonObject d = null;
            for (JsonObject x : store.where("sellerOrders", "memberId", Store.num(m, "id"))) {
                if (d == null && Store.num(x, "state") != 1) d = x;
            }
            JsonObject o = new JsonObject();
            o.addProperty("popType", d == null ? 0 : Store.num(d, "state") == 2 ? 2 : 1);
            if (d == null) return o;
            o.addProperty("loanId", Store.num(d, "id"));
            o.addProperty("loanNum", Store.text(d, "loanNum"));
            o.addProperty("vendorName", Store.text(d, "vendorName"));
            o.addProperty("paymentAmount", Store.dec(d, "paymentAmount"));
            o.addProperty("overplus", Store.num(d, "overplus"));
            o.addProperty("state", Store.num(d, "state"));
            return o;
        });
    }

    /** The member's first unconfirmed change (to the given loan, when loanId is set) of a loan they own. */
    private static JsonObject pendingChange(int memberId, String loanId) {
        for (JsonObject c : store.where("loanModifies", "state", 0)) {
            JsonObject loan = store.find("loans", "id", Store.text(c, "loanId"));
            if (loan != null && Store.num(loan, "memberId") == memberId && (loanId == null || loanId.equals(Store.text(c, "loanId")))) return c;
        }
        return null;
    }

    private static String money(JsonObject o, String field) {
        return Store.money(Store.dec(o, field));
    }

    private static String sign(String policy) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(OSS_SECRET, "HmacSHA1"));
        return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
    }

    /** The text as a QR code, drawn as an 8-bit grey PNG. */
    static byte[] qr(String text) throws Exception {
        BitMatrix q = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(rows)) {
            for (int y = 0; y < q.getHeight(); y++) {
                z.write(0);
                for (int x = 0; x < q.getWidth(); x++) z.write(q.get(x, y) ? 0 : 255);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(head);
        h.writeInt(q.getWidth());
        h.writeInt(q.getHeight());
        h.write(new byte[]{8, 0, 0, 0, 0});
        chunk(out, "IHDR", head.toByteArray());
        chunk(out, "IDAT", rows.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
