package com.calvevia.app.print;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 选择打印机: lists the bonded Bluetooth printers (names without "EY-017", the scanner gun's).
 * The picked one becomes the selected printer (the PrintUtilsBean row with print_sel_show = 1,
 * made with default settings when it is new) and is returned under "address".
 */
public class BluetoothDeviceList extends Activity {

    private final List<BluetoothDevice> mDevices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择打印机");
        List<String> names = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                if (device.getName() != null && !device.getName().contains("EY-017")) {
                    mDevices.add(device);
                    names.add(device.getName() + "\n" + device.getAddress());
                }
            }
        }
        ListView listView = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText("暂无已配对的打印机");
        listView.setEmptyView(empty);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> select(mDevices.get(position)));
        setContentView(listView);
    }

    private void select(BluetoothDevice device) {
        ContentValues values = new ContentValues();
        values.put("print_sel_show", false);
        LitePal.updateAll(PrintUtilsBean.class, values);
        List<PrintUtilsBean> rows = LitePal.where("print_address = ?", device.getAddress()).find(PrintUtilsBean.class);
        if (rows.isEmpty()) {
            PrintUtilsBean bean = new PrintUtilsBean();
            String name = device.getName();
            bean.setPrint_name(name.length() > 12 ? name.substring(0, 12) : name);
            bean.setPrint_address(device.getAddress());
            bean.setPrint_paper_width("");
            bean.setPrint_sel_show(true);
            bean.save();
        } else {
            ContentValues selected = new ContentValues();
            selected.put("print_sel_show", true);
            LitePal.update(PrintUtilsBean.class, selected, rows.get(0).getId());
        }
        setResult(RESULT_OK, new Intent().putExtra("address", device.getAddress()));
        finish();
    }
}
