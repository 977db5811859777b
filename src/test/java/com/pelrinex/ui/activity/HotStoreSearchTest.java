package com.pelrinex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bribebex.turnright.AppTest;
import com.bribebex.turnright.MainActivity;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.SellerDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The merchants of a category in the city, narrowed by category and district, open their page. */
public class HotStoreSearchTest extends AppTest {

    /** Row i of a RecyclerView, made and bound by its own adapter. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView rv, int i) {
        // Builds a fresh holder on each call instead of reading the list's laid-out children.
        // Clicks on it act only if the adapter sets its listeners when binding.
        RecyclerView.Adapter<RecyclerView.ViewHolder> ad = rv.getAdapter();
        RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(i));
        ad.bindViewHolder(h, i);
        return h.itemView;
    }

    /** Taps the option of the popup the condition bar just opened. */
    private static void choose(HotStoreSearchConditionActivity s, int bar, int count, int i, String label) {
        click(s, bar);
        // The popup the bar has just opened is the latest one.
        final RecyclerView options = (RecyclerView) shadowOf(s.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recycler);
        // Row i is read only once the popup holds the expected number of options.
        await("options", () -> options.getAdapter().getItemCount() == count);
        View option = row(options, i);
        assertEquals(label, text(option, R.id.checkBox));
        click(option.findViewById(R.id.checkBox));
    }

    private static void awaitNames(final RecyclerView list, final String... names) {
        await(String.join(",", names), () -> {
            // Count and order must both match; an extra or misplaced row keeps the wait going.
            if (list.getAdapter().getItemCount() != names.length) return false;
            for (int i = 0; i < names.length; i++) {
                if (!names[i].equals(text(row(list, i), R.id.txtCategoryName))) return false;
            }
            return true;
        });
    }

    @Test
    public void browsesTheCitysMerchantsByCategoryAndDistrict() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(a, R.id.activity_linearLayout_three);
        click(a, R.id.fragment_borrow_seller);
        click(a, R.id.sort_layoutone_cosmetology);
        Intent i = shadowOf(a).getNextStartedActivity();
        HotStoreSearchConditionActivity s = Robolectric.buildActivity(HotStoreSearchConditionActivity.class, i).setup().get();
        assertEquals("美容", text(s, R.id.txtCategoryName));
        assertEquals("全城", text(s, R.id.txtCityName));
        RecyclerView list = (RecyclerView) s.findViewById(R.id.recycler);
        awaitNames(list, "丽人美容院");
        assertEquals("锦江区", text(row(list, 0), R.id.txtAddress));

        // all categories: 成都's three merchants, not 深圳's
        choose(s, R.id.rlContainerCategoryName, 15, 0, "全部");
        assertEquals("全部", text(s, R.id.txtCategoryName));
        awaitNames(list, "丽人美容院", "贝贝母婴生活馆", "星光婚纱摄影");

        // the districts of 成都's merchants
        choose(s, R.id.rlContainerCityName, 4, 2, "武侯区");
        assertEquals("武侯区", text(s, R.id.txtCityName));
        awaitNames(list, "贝贝母婴生活馆");

        click(row(list, 0).findViewById(R.id.llHotStoreRecommendItem));
        Intent detail = shadowOf(s).getNextStartedActivity();
        assertEquals(SellerDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail page gets the merchant's id as a string.
        assertEquals("2", detail.getStringExtra("vendorId"));
    }
}
