// Stand-in for the province/city picker module (cascade.activity): a list of provinces, then
// of the chosen province's cities, from a small table in code; finishes RESULT_OK with extra
// "city" = province + city (e.g. "四川省成都市"). Back from the city list returns to provinces.
package cascade.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class PickerActivity extends Activity {
    private static final String[] PROVINCES = {"四川省", "广东省", "浙江省", "江苏省", "湖北省"};
    private static final String[][] CITIES = {
            {"成都市", "绵阳市", "德阳市", "宜宾市"},
            {"广州市", "深圳市", "东莞市", "佛山市"},
            {"杭州市", "宁波市", "温州市"},
            {"南京市", "苏州市", "无锡市"},
            {"武汉市", "宜昌市", "襄阳市"}};
    private TextView title;
    private ListView list;
    private int province = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(this);
        title.setPadding(32, 24, 32, 24);
        root.addView(title);
        list = new ListView(this);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (province < 0) {
                    showCities(position);
                } else {
                    setResult(RESULT_OK, new Intent().putExtra("city", PROVINCES[province] + CITIES[province][position]));
                    finish();
                }
            }
        });
        root.addView(list);
        setContentView(root);
        showCities(-1);
    }

    /** Shows the cities of the given province, or the provinces for -1. */
    private void showCities(int province) {
        this.province = province;
        title.setText(province < 0 ? "选择省份" : PROVINCES[province] + " - 选择城市");
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                province < 0 ? PROVINCES : CITIES[province]));
    }

    @Override
    public void onBackPressed() {
        if (province >= 0) {
            showCities(-1);
        } else {
            super.onBackPressed();
        }
    }
}
