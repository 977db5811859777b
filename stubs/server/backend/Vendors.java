// Stand-in for the app's servers: the Retrofit merchant search of com.pelrinex (HotStoreSearchConditionActivity):
// merchants of a city by category and district, the category list and the districts that have merchants.
package backend;

import static backend.Backend.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Vendors {

    static void register() {
        // SearchVendorByConditionRequest{pageNum, pageSize, categoryId (-1 all), cityId, districtId (0 whole city)}
        Backend.retro("listVendor/searchVendorByCondition", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject v : store.where("vendors", "cityId", r.num("cityId"))) {
                if ((r.num("categoryId") == -1 || Store.num(v, "categoryId") == r.num("categoryId"))
                        && (r.num("districtId") == 0 || Store.num(v, "districtId") == r.num("districtId"))) {
                    found.add(v);
                }
            }
            int size = Math.max(1, r.num("pageSize"));
            JsonArray list = new JsonArray();
            for (int i = (Math.max(1, r.num("pageNum")) - 1) * size; i < found.size() && list.size() < size; i++) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "name", "description", "district", "firstCoverOssUrl"}) o.add(k, found.get(i).get(k));
                list.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("list", list);
            out.addProperty("pages", (found.size() + size - 1) / size);
            return out;
        });
        Backend.retro("listVendor/listVendorCategory", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : store.list("vendorCategories")) list.add(c);
            JsonObject out = new JsonObject();
            out.add("vendorCategoryList", list);
            return out;
        });
        // ListDistrictRequest(cityId): the districts of the city's merchants
        Backend.retro("listVendor/listDistrict", r -> {
            Set<Integer> seen = new HashSet<>();
            JsonArray list = new JsonArray();
            for (JsonObject v : store.where("vendors", "cityId", r.num("cityId"))) {
                if (!seen.add(Store.num(v, "districtId"))) continue;
                JsonObject d = new JsonObject();
                d.addProperty("id", Store.num(v, "districtId"));
                d.addProperty("areaname", Store.text(v, "district"));
                list.add(d);
            }
            JsonObject out = new JsonObject();
            out.add("locationDistrict", list);
            return out;
        });
    }
}
