/*
 * Shows a bottom popup of share targets and turns the user's pick into a plain-text ACTION_SEND
 * intent carrying the title, content and url. The three named apps are targeted by package name
 * and checked with resolveActivity before the intent is started. 更多 goes through the system
 * chooser instead.
 */
package com.bribebex.turnright.invest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bribebex.turnright.R;
import com.bribebex.turnright.util.MyTool;
import com.umeng.socialize.controller.UMSocialService;

/**
 * Share popup: 微信 / QQ / 新浪微博 hand the link to that app through the platform share intent,
 * 更多 lets the user pick any app.
 */
public class ShareUtil {
    /**
     * The old Umeng SSO controller; the platform share intent never goes through it, so it stays
     * null and isxinlang stays false.
     */
    public UMSocialService mController;
    public boolean isxinlang = false;

    public void showpopmeng(final Activity activity, View anchor, View parent, final String url,
                            final String title, final String content, String imgUrl) {
        View view = LayoutInflater.from(activity).inflate(R.layout.share_popup, null);
        // Created focusable (last argument true), so the back key and outside taps reach the
        // popup.
        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background drawable is set so that outside touches can dismiss the popup.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the switch for every button, so share_cancel, which has no
                // case, simply closes the popup.
                pop.dismiss();
                switch (v.getId()) {
                    case R.id.share_weixin:
                        share(activity, "com.tencent.mm", url, title, content);
                        break;
                    case R.id.share_qq:
                        share(activity, "com.tencent.mobileqq", url, title, content);
                        break;
                    case R.id.share_sina:
                        share(activity, "com.sina.weibo", url, title, content);
                        break;
                    case R.id.share_more:
                        share(activity, null, url, title, content);
                        break;
                }
            }
        };
        int[] ids = {R.id.share_weixin, R.id.share_qq, R.id.share_sina, R.id.share_more, R.id.share_cancel};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(listener);
        }
        // Placed at the bottom of the window that holds parent, with offset 0,0.
        pop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void share(Activity activity, String pkg, String url, String title, String content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // One text extra carries all three parts on separate lines; for example, title "A",
        // content "B" and url "u" give "A\nB\nu".
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + content + "\n" + url);
        if (pkg == null) {
            // The chooser lists every app that accepts a text/plain send.
            activity.startActivity(Intent.createChooser(intent, "分享到"));
            return;
        }
        intent.setPackage(pkg);
        // Without this check, startActivity would throw ActivityNotFoundException when the target
        // app is not installed.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            MyTool.makeToast(activity, "未安装该应用");
        } else {
            activity.startActivity(intent);
        }
    }
}
