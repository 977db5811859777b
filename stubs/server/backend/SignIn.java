// Stand-in for the app's servers: sign-in. Image captchas, SMS codes, register, log in, reset password
// and token checks, for the Retrofit passport/* calls and for the older form/seller calls. Members keep
// their passwords as the MD5 the app sends.
package backend;

import static backend.Backend.store;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

final class SignIn {
    private static final Random RND = new SecureRandom();
    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    /** A 1x1 PNG, sent when java.awt cannot draw here. */
    private static final String ONE_PIXEL = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    static void register() {
        // Retrofit (pelrinex presenters); captchas are kept per deviceCode of the envelope.
        Backend.retro("passport/validCode", r -> {
            String code = captcha(r.device);
            JsonObject o = new JsonObject();
            o.addProperty("base64", Base64.getEncoder().encodeToString(png(code)));
            o.addProperty("captcha", code);
            return o;
        });
        Backend.retro("passport/getPhoneCode", r -> {
            sms(r.str("phone"));
            return new JsonObject();
        });
        Backend.retro("passport/toRegist", r -> {
            if (member(r.str("phone")) != null) throw fail("该手机号已注册");
            checkCaptcha(r.device, r.str("captcha"));
            // step one of register sends the SMS code that step two asks for
            sms(r.str("phone"));
            return new JsonObject();
        });
        Backend.retro("passport/doRegist", r -> {
            if (member(r.str("phone")) != null) throw fail("该手机号已注册");
            useSms(r.str("phone"), r.str("code"));
            JsonObject m = newMember(r.str("phone"), r.str("password"), "");
            r.appToken = store.issueToken(m);
            return loginView(m);
        });
        Backend.retro("passport/login", r -> {
            JsonObject m = checkPassword(r.str("phone"), r.str("password"));
            r.appToken = store.issueToken(m);
            return loginView(m);
        });
        Backend.retro("passport/toRetrieve", r -> {
            if (member(r.str("phone")) == null) throw fail("该手机号未注册");
            checkCaptcha(r.device, r.str("captcha"));
            return new JsonObject();
        });
        Backend.retro("passport/retrievePwd", r -> {
            JsonObject m = member(r.str("phone"));
            if (m == null) throw fail("该手机号未注册");
            useSms(r.str("phone"), r.str("code"));
            m.addProperty("password", r.str("password"));
            return new JsonObject();
        });
        Backend.retro("user/checkToken", SignIn::tokenInfo);

        // Seller API (login/LoginActivity, login/Zhuce); failures carry data.message.
        Backend.seller("/user/login", r -> {
            JsonObject m = checkPassword(r.str("phone"), r.str("password"));
            JsonObject map = new JsonObject();
            map.addProperty("memberId", Store.text(m, "id"));
            JsonObject o = new JsonObject();
            o.addProperty("appToken", store.issueToken(m));
            o.add("dataMap", map);
            return o;
        });
        Backend.seller("/user/getMemberInfoById", r -> {
            JsonObject m = store.find("members", "id", r.str("memberId"));
            if (m == null) throw fail("用户不存在");
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "uid", "phone", "name", "sex", "path", "birth", "email", "emailType",
                    "cardNum", "cardType", "inviteCode", "isHost", "isLock", "type"}) {
                o.add(k.toLowerCase(), m.get(k));
            }
            o.add("regDate", m.get("regDate"));
            return o;
        });
        Backend.seller("/user/checkToken", SignIn::tokenInfo);

        // Form API (login/Zhuce, login/Wangjimima, login/UpdatePassWord, util/GetIdenty); the tokenId
        // field keys the image captcha and the phone check of one screen.
        Backend.form("/API/1.0/commoning/getAPPImgValidCode.action", r -> new Backend.Raw("image/png", png(captcha(r.token))));
        Backend.form("/API/1.0/member/sendPhoneCode.action", r -> {
            checkCaptcha(r.token, r.str("imgCode"));
            sms(r.str("phone"));
            r.cookie("JSESSIONID", UUID.randomUUID().toString().replace("-", "").toUpperCase());
            r.message = "验证码发送成功";
            return null;
        });
        Backend.form("/API/1.0/member/VerificationCode.action", r -> {
            // a signed-in member who has just verified the bound phone (Wangjimima flag 1) binds a new one (Bangdingshouji1)
            JsonObject m = r.memberOrNull();
            String bound = store.codes.get("ok:" + r.token);
            boolean rebind = m != null && Store.text(m, "phone").equals(bound) && !bound.equals(r.str("phone"));
            if (rebind && member(r.str("phone")) != null) throw fail("该手机号已注册");
            useSms(r.str("phone"), r.str("code"));
            if (rebind) m.addProperty("phone", r.str("phone"));
            store.codes.put("ok:" + r.token, r.str("phone"));
            r.message = "验证成功";
            return null;
        });
        Backend.form("/API/1.0/member/udpatePasswordForForgetApp.action", r -> {
            String phone = r.str("phone");
            if (!phone.equals(store.codes.get("ok:" + r.token))) throw fail("请先验证手机号");
            if (!r.str("newPassword").equals(r.str("comfirPassword"))) throw fail("两次输入密码不一致");
            JsonObject m = member(phone);
            if (m == null) throw fail("该手机号未注册");
            m.addProperty("password", r.str("newPassword"));
            store.codes.remove("ok:" + r.token);
            r.message = "修改成功";
            return null;
        });
        Backend.form("/API/1.0/member/m_personalRegister.action", r -> {
            if (member(r.str("phone")) != null) throw fail("该手机号已注册");
            useSms(r.str("phone"), r.str("checkcode"));
            JsonObject m = newMember(r.str("phone"), r.str("password"), r.str("name"));
            JsonObject entity = m.deepCopy();
            entity.remove("password");
            JsonObject o = new JsonObject();
            o.addProperty("tokenID", store.issueToken(m));
            o.add("entity", entity);
            r.message = "注册成功";
            return o;
        });
    }

    static Backend.Fail fail(String message) {
        return new Backend.Fail(500, message);
    }

    static JsonObject member(String phone) {
        return store.find("members", "phone", phone);
    }

    static JsonObject checkPassword(String phone, String md5) {
        JsonObject m = member(phone);
        if (m == null) throw fail("该手机号未注册");
        if (!Store.text(m, "password").equalsIgnoreCase(md5)) throw fail("密码错误");
        return m;
    }

    /** TokenCheckResponse / seller checkToken: {appToken, dataMap:{memberId}}; unknown token → 511. */
    static Object tokenInfo(Backend.Req r) {
        JsonObject map = new JsonObject();
        map.addProperty("memberId", Store.text(r.member(), "id"));
        JsonObject o = new JsonObject();
        o.addProperty("appToken", r.token);
        o.add("dataMap", map);
        return o;
    }

    /** LoginResponse of the Retrofit API. */
    static JsonObject loginView(JsonObject m) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "uid", "phone", "path", "name", "sex", "inviteCode"}) o.add(k, m.get(k));
        o.addProperty("host", Store.num(m, "isHost") == 1);
        return o;
    }

    static JsonObject newMember(String phone, String md5, String name) {
        if (md5.isEmpty()) throw fail("请输入密码");
        StringBuilder invite = new StringBuilder();
        for (int i = 0; i < 6; i++) invite.append(CHARS.charAt(RND.nextInt(CHARS.length())));
        JsonObject m = new JsonObject();
        m.addProperty("phone", phone);
        m.addProperty("password", md5);
        m.addProperty("name", name);
        m.addProperty("sex", 0);
        m.addProperty("path", "");
        m.addProperty("inviteCode", invite.toString());
        m.addProperty("isHost", 0);
        m.addProperty("isLock", 0);
        m.addProperty("type", 1);
        m.addProperty("cardNum", "");
        m.addProperty("cardType", 0);
        m.addProperty("email", "");
        m.addProperty("emailType", 0);
        m.addProperty("regDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        store.add("members", m);
        m.addProperty("uid", String.format("TR%07d", Store.num(m, "id")));
        return m;
    }

    /** "Sends" a 6-digit SMS code: kept per phone for Backend.lastSms, and logged as the phone shows it. */
    static void sms(String phone) {
        if (!phone.matches("^1\\d{10}$")) throw fail("手机号码格式错误");
        String code = String.format("%06d", RND.nextInt(1000000));
        store.codes.put("sms:" + phone, code);
        // Unlike a real sign-in service, this stub never delivers an SMS. The code is only kept in
        // the store and printed to standard output, so whoever tests the app reads it from the
        // log.
        System.out.println("backend: SMS to " + phone + ": " + code);
    }

    static void useSms(String phone, String code) {
        if (code.isEmpty() || !code.equals(store.codes.get("sms:" + phone))) throw fail("短信验证码错误");
        store.codes.remove("sms:" + phone);
    }

    static String captcha(String key) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 4; i++) s.append(CHARS.charAt(RND.nextInt(CHARS.length())));
        store.codes.put("img:" + key, s.toString());
        return s.toString();
    }

    static void checkCaptcha(String key, String answer) {
        String code = store.codes.get("img:" + key);
        if (code == null || !code.equalsIgnoreCase(answer)) throw fail("图形验证码错误");
    }

    /** The captcha text drawn as a PNG (or a 1x1 PNG where java.awt is unavailable). */
    static byte[] png(String text) {
        try {
            BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0xEEF3FA));
            g.fillRect(0, 0, 100, 40);
            for (int i = 0; i < 6; i++) {
                g.setColor(new Color(RND.nextInt(0xFFFFFF)));
                g.drawLine(RND.nextInt(100), RND.nextInt(40), RND.nextInt(100), RND.nextInt(40));
            }
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
            g.setColor(new Color(0x2A5DB0));
            for (int i = 0; i < text.length(); i++) g.drawString(text.substring(i, i + 1), 10 + i * 21, 26 + RND.nextInt(8));
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Throwable t) {
            return Base64.getDecoder().decode(ONE_PIXEL);
        }
    }
}
