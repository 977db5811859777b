/*
 * Binds the activity's WebView: bind looks up the required view by id and casts it into
 * activityZuoyoulianmengWebview, and unbind sets that field back to null.
 */
package com.bribebex.turnright.person;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;

public class Zuoyoulianmeng$$ViewBinder<T extends Zuoyoulianmeng> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_zuoyoulianmeng_webview, "field 'activityZuoyoulianmengWebview'");
    target.activityZuoyoulianmengWebview = finder.castView(view, R.id.activity_zuoyoulianmeng_webview, "field 'activityZuoyoulianmengWebview'");
  }

  @Override public void unbind(T target) {
    target.activityZuoyoulianmengWebview = null;
  }
}
