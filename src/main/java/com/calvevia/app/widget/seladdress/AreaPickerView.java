/*
 * Dialog that builds three side-by-side lists in code and walks the AddressBean tree. Tapping a
 * province fills the city list and clears the areas; tapping a city fills the areas. Tapping an
 * area reports the {province, city, area} positions and then closes the dialog. provinceIndex and
 * cityIndex hold the current path and are shared by the click handlers and setSelect. Only
 * onCreate reads the stored positions to reopen the lists, so setSelect must run before the dialog
 * is first shown.
 */
package com.calvevia.app.widget.seladdress;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择: three columns (省, 市, 区县) over the AddressBean tree. Picking a 区县 hands the three
 * positions to the callback and closes the dialog; setSelect opens it again on given positions.
 */
public class AreaPickerView extends Dialog {
    private final List<AddressBean> addressBeans;
    private AreaPickerViewCallback areaPickerViewCallback;
    private ListView lvProvince;
    private ListView lvCity;
    private ListView lvArea;
    /**
     * -1 means nothing has been picked; onCreate then opens on the first province.
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;

    public AreaPickerView(Context context, int themeResId, List<AddressBean> addressBeans) {
        super(context, themeResId);
        this.addressBeans = addressBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        title.setText("请选择所在地区");
        title.setPadding(24, 24, 24, 24);
        root.addView(title);
        LinearLayout columns = new LinearLayout(getContext());
        columns.setOrientation(LinearLayout.HORIZONTAL);
        lvProvince = column(columns);
        lvCity = column(columns);
        lvArea = column(columns);
        // The columns row has a fixed height of 900 pixels, and each list takes an equal third of
        // the width through width 0 and weight 1.
        root.addView(columns, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 900));
        setContentView(root);
        fill(lvProvince, addressBeans);
        lvProvince.setOnItemClickListener((parent, view, position, id) -> showCities(position));
        lvCity.setOnItemClickListener((parent, view, position, id) -> showAreas(position));
        lvArea.setOnItemClickListener((parent, view, position, id) -> {
            if (areaPickerViewCallback != null) {
                areaPickerViewCallback.callback(new int[]{provinceIndex, cityIndex, position});
            }
            dismiss();
        });
        // Worked case: after setSelect({2,4,1}) this shows province 2's cities and, since
        // cityIndex stays 4, city 4's areas. With no selection it shows province 0's cities and an
        // empty area list, because showCities resets cityIndex to -1.
        showCities(provinceIndex < 0 ? 0 : provinceIndex);
        if (cityIndex >= 0) {
            showAreas(cityIndex);
        }
    }

    private ListView column(LinearLayout columns) {
        ListView listView = new ListView(getContext());
        columns.addView(listView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return listView;
    }

    private void fill(ListView listView, List<AddressBean> beans) {
        List<String> labels = new ArrayList<>();
        if (beans != null) {
            for (AddressBean bean : beans) {
                labels.add(bean.getLabel());
            }
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, labels));
    }

    private void showCities(int position) {
        // Switching to another province drops the old city, whose position would point into a
        // different child list; tapping the same province again keeps it.
        if (provinceIndex != position) {
            cityIndex = -1;
        }
        provinceIndex = position;
        fill(lvCity, addressBeans.get(position).getChildren());
        // The area column stays empty until a city is tapped.
        fill(lvArea, null);
    }

    private void showAreas(int position) {
        cityIndex = position;
        // Reads provinceIndex, which showCities has already set, because city rows exist only
        // after a province was shown.
        fill(lvArea, addressBeans.get(provinceIndex).getChildren().get(position).getChildren());
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    /**
     * 回显: the positions of the last choice ({省, 市, 区县}).
     */
    public void setSelect(int[] value) {
        // Any value other than a three-element array is ignored; the area position is not stored,
        // since the area list opens with no row marked.
        if (value != null && value.length == 3) {
            provinceIndex = value[0];
            cityIndex = value[1];
        }
    }

    public interface AreaPickerViewCallback {
        void callback(int[] value);
    }
}
