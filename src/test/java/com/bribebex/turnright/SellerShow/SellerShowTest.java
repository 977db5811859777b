/*
 * Drives the merchant-loan part of the Borrow tab through MainActivity, SellerSearchActivity and
 * SellerDetailActivity, checking what their screens show and which screens they start. sellerTab
 * opens the page with two clicks in a fixed order, and row builds RecyclerView rows by calling the
 * adapter directly, since nothing lays the list out here. Each test waits with await for the
 * server's replies before it asserts. Started intents are read from the activity shadow's queue,
 * so each getNextStartedActivity call consumes one intent. The expected names, limits and IDs are
 * the server's stored data as these assertions read them.
 */
package com.bribebex.turnright.SellerShow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bribebex.turnright.AppTest;
import com.bribebex.turnright.MainActivity;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.SellerDetailActivity;
import com.bribebex.turnright.SellerLoran.SellerLoranActivity;
import com.pelrinex.ui.activity.HotStoreSearchConditionActivity;
import com.pelrinex.ui.activity.LoginActivity;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 借款 tab → 商家借款: hot merchants by city, categories, search by name, a merchant's page. */
public class SellerShowTest extends AppTest {

    /** The 商家借款 page of the 借款 tab, as the bottom tab and the inner tab open it. */
    private static MainActivity sellerTab() {
        // setup runs create, start and resume, so the tab views exist before the clicks.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(a, R.id.activity_linearLayout_three);
        // The seller radio belongs to the Borrow fragment, so it is clicked only after the
        // bottom-tab click has shown that fragment.
        click(a, R.id.fragment_borrow_seller);
        return a;
    }

    /** Row i of a RecyclerView, made and bound by its own adapter. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView rv, int i) {
        // The raw adapter type lets createViewHolder and bindViewHolder accept a plain ViewHolder,
        // which is why the unchecked warning is suppressed.
        RecyclerView.Adapter<RecyclerView.ViewHolder> ad = rv.getAdapter();
        // Passing the item's own view type lets an adapter with several row layouts build the
        // right one. The holder is new, not recycled, so every call returns a fresh view.
        RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(i));
        ad.bindViewHolder(h, i);
        return h.itemView;
    }

    @Test
    public void browsesHotMerchantsByCityAndCategory() {
        MainActivity a = sellerTab();
        final ListView hot = (ListView) a.findViewById(R.id.frament_sellershow_recyclerview);
        // The adapter fills only after the hot-merchant reply arrives, so the test polls until it
        // holds exactly 2 rows for the default city.
        await("成都's hot merchants", () -> hot.getAdapter().getCount() == 2);
        // A null convertView makes the adapter inflate a new row rather than rely on ListView
        // children that were never laid out.
        View first = hot.getAdapter().getView(0, null, hot);
        assertEquals("丽人美容院", text(first, R.id.item_sortadapter_sellername));
        assertEquals("额度:5万", text(first, R.id.item_sortadapter_mrate));

        click(a, R.id.frament_sellershow_city);
        // The city chooser is a PopupWindow, which Robolectric records on the application shadow
        // rather than inside the activity's view tree.
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        final RecyclerView cities = (RecyclerView) pop.getContentView().findViewById(R.id.pop_sellercity_poprecyclerview);
        await("cities", () -> cities.getAdapter().getItemCount() == 2);
        // Index 1 is the second city. Its choose view, not the row itself, carries the click.
        View shenzhen = row(cities, 1);
        assertEquals("深圳", text(shenzhen, R.id.item_sellercityadapter_cityname));
        click(shenzhen.findViewById(R.id.item_sellercityadapter_choosecity));
        // The city label changes at once while the merchant list reloads asynchronously, so only
        // the list needs the await that follows.
        assertEquals("深圳", text(a, R.id.fragment_sellershow_cityname));
        await("深圳's hot merchants", () -> hot.getAdapter().getCount() == 1);
        assertEquals("鹏城驾校", text(hot.getAdapter().getView(0, null, hot), R.id.item_sortadapter_sellername));

        click(a, R.id.sort_layoutone_cosmetology);
        // After the city switch, the category entry must carry the new city's districtId (440300)
        // along with the category id and name.
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(HotStoreSearchConditionActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(440300, list.getIntExtra("districtId", 0));
        assertEquals(3, list.getIntExtra("categoryId", -1));
        assertEquals("美容", list.getStringExtra("categoryName"));

        // The row is rebuilt because the list has reloaded for the new city. Its turn button opens
        // the detail screen for vendor "4".
        click(hot.getAdapter().getView(0, null, hot).findViewById(R.id.item_sortadapter_turn));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(SellerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("vendorId"));
    }

    @Test
    public void searchesMerchantsOfTheCityByName() {
        MainActivity a = sellerTab();
        click(a, R.id.frament_sellershow_tosearch);
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Before any city change, search receives the default city's id, 510100.
        assertEquals(510100, intent.getIntExtra("cityId", 0));
        // Building SellerSearchActivity from the started intent hands it exactly the extras the
        // app would pass.
        SellerSearchActivity s = Robolectric.buildActivity(SellerSearchActivity.class, intent).setup().get();
        click(s, R.id.activity_seller_tosearch);
        // Empty input is rejected with a toast before any search request.
        assertEquals("输入内容为空", ShadowToast.getTextOfLatestToast());

        ((EditText) s.findViewById(R.id.activity_sellersearch_inputtext)).setText("母婴");
        click(s, R.id.activity_seller_tosearch);
        final RecyclerView rows = (RecyclerView) s.findViewById(R.id.item_huntforniuhuo_recyclerview);
        await("one match", () -> rows.getAdapter().getItemCount() == 1);
        View row = row(rows, 0);
        assertEquals("贝贝母婴生活馆", text(row, R.id.item_searchadapter_sellername));
        click(row.findViewById(R.id.item_searchadapter_tosellerdetail));
        assertEquals("2", shadowOf(s).getNextStartedActivity().getStringExtra("vendorId"));

        // 鹏城驾校 is in 深圳, not in this city
        ((EditText) s.findViewById(R.id.activity_sellersearch_inputtext)).setText("驾校");
        click(s, R.id.activity_seller_tosearch);
        // The search is limited to the passed city, so a name that exists only elsewhere yields
        // zero rows.
        await("no match", () -> rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aMerchantsPageStartsALoanWhenTheMemberMay() throws Exception {
        signIn("13900139000");
        final SellerDetailActivity d = Robolectric.buildActivity(SellerDetailActivity.class,
                new Intent(app(), SellerDetailActivity.class).putExtra("vendorId", "1")).setup().get();
        // The detail fields fill from the merchant reply, so the test waits on the name before
        // checking the limit and rate texts.
        await("the merchant", () -> "丽人美容院".equals(text(d, R.id.activity_seller_detail_name)));
        assertEquals("借款额度：1千-5万", text(d, R.id.activity_seller_detail_money));
        assertEquals("年利率：8.0%-15.0%", text(d, R.id.activity_seller_detail_rate));
        click(d, R.id.activity_seller_detail_notice);
        Intent notice = shadowOf(d).getNextStartedActivity();
        assertEquals("消费须知", notice.getStringExtra("title"));
        // the browser's part: the page the notice screen shows
        String page = OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder()
                .url(notice.getStringExtra("uri")).build()).execute().body().string();
        // The notice screen only receives a uri. Fetching that uri with the app's shared OkHttp
        // client checks that the served page carries the opening hours.
        assertTrue(page.contains("营业时间：09:00-21:00"));

        click(d, R.id.activity_seller_detail_loan);
        // The loan screen starts only after an asynchronous server check. peekNextStartedActivity
        // waits without consuming the intent, and the next line then takes it.
        await("the loan screen", () -> shadowOf(d).peekNextStartedActivity() != null);
        Intent loan = shadowOf(d).getNextStartedActivity();
        assertEquals(SellerLoranActivity.class.getName(), loan.getComponent().getClassName());
        assertEquals("1", loan.getStringExtra("producetId"));
        assertEquals("丽人美容院", loan.getStringExtra("vendername"));
    }

    @Test
    public void aMerchantsPageRefusesAMemberWithAnUnpaidOrderAndAnExpiredSession() {
        signIn("13800138000");
        final SellerDetailActivity d = Robolectric.buildActivity(SellerDetailActivity.class,
                new Intent(app(), SellerDetailActivity.class).putExtra("vendorId", "2")).setup().get();
        await("the merchant", () -> "贝贝母婴生活馆".equals(text(d, R.id.activity_seller_detail_name)));
        click(d, R.id.activity_seller_detail_loan);
        awaitToast("您有未付款的商家订单，请先完成付款");
        // A refused loan shows the toast and starts no screen.
        assertEquals(null, shadowOf(d).getNextStartedActivity());

        // Overwriting the stored token makes the next loan check fail as an expired session, which
        // shows a toast and opens LoginActivity.
        SPUutil.SPUtils.put(app(), "Token", "expired");
        click(d, R.id.activity_seller_detail_loan);
        awaitToast("身份过期，重新登陆");
        assertEquals(LoginActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }
}
