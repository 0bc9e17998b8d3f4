/*
 * doInBackground makes one blocking GetCityList call off the main thread and returns the province
 * list, or null on any failure. onPostExecute then builds a bottom dialog on the main thread. It
 * restores the requested selection wheel by wheel, top down, and only then attaches the change
 * listeners. From then on, a province change refills cities and counties, and a city change
 * refills counties.
 */
package com.ixvafen.xinni.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.beans.AreaCity;
import com.ixvafen.xinni.beans.AreaCountry;
import com.ixvafen.xinni.beans.AreaProvince;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.widget.widgeter.OnWheelChangedListener;
import com.ixvafen.xinni.widget.widgeter.WheelView;
import com.ixvafen.xinni.widget.widgeter.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads the server's province/city/county tree (GetCityList) in the background, then shows the
 * three-wheel picker with the province, city and county named in execute() selected. Confirming
 * shows the picked "province/city/county".
 */
public class AddressInitTask extends AsyncTask<String, Void, ArrayList<AreaProvince>> implements OnWheelChangedListener {
    private final Activity activity;
    /**
     * The names passed to execute, in province, city, county order; any of them may be missing.
     */
    private String[] selection;
    /**
     * Set once the load succeeds; cities() and counties() read it together with the wheel
     * positions.
     */
    private ArrayList<AreaProvince> provinces;
    private WheelView province, city, county;

    public AddressInitTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected ArrayList<AreaProvince> doInBackground(String... params) {
        selection = params;
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(activity).getUserId());
        try {
            Res<ArrayList<AreaProvince>> res = Net.getService().GetCityList(HttpUtils.getJSONParam("GetCityList", map)).toBlocking().first();
            // Any code other than 200, like any exception, becomes null and ends in the failure
            // toast.
            return res.code == 200 ? res.data : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<AreaProvince> result) {
        // No dialog is shown when nothing loaded.
        if (result == null || result.isEmpty()) {
            Toast.makeText(activity, "数据初始化失败", Toast.LENGTH_SHORT).show();
            return;
        }
        provinces = result;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_city);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        province = (WheelView) window.findViewById(R.id.id_province);
        city = (WheelView) window.findViewById(R.id.id_city);
        county = (WheelView) window.findViewById(R.id.id_district);
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).areaName;
        }
        province.setViewAdapter(new ArrayWheelAdapter<>(activity, names));
        province.setCurrentItem(indexOf(names, selection, 0));
        // Fills cities and counties for the chosen province and resets both to 0 before the saved
        // city is looked up.
        fillCities();
        city.setCurrentItem(indexOf(cities(), selection, 1));
        // Counties are rebuilt here because fillCities built them for the first city, not the one
        // just selected.
        county.setViewAdapter(new ArrayWheelAdapter<>(activity, counties()));
        county.setCurrentItem(indexOf(counties(), selection, 2));
        // Attached after the selection is restored, so the setCurrentItem calls above never reach
        // onChanged, which would reset the lower wheels.
        province.addChangingListener(this);
        city.addChangingListener(this);
        window.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        window.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(activity, names[province.getCurrentItem()] + "/" + cities()[city.getCurrentItem()]
                        + "/" + counties()[county.getCurrentItem()], Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Only the province and city wheels have this listener, so any wheel other than the province
     * is the city.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == province) {
            fillCities();
        } else {
            county.setViewAdapter(new ArrayWheelAdapter<>(activity, counties()));
            county.setCurrentItem(0);
        }
    }

    /**
     * The city adapter and index are set before counties() runs, because it reads the city wheel's
     * position.
     */
    private void fillCities() {
        city.setViewAdapter(new ArrayWheelAdapter<>(activity, cities()));
        city.setCurrentItem(0);
        county.setViewAdapter(new ArrayWheelAdapter<>(activity, counties()));
        county.setCurrentItem(0);
    }

    private String[] cities() {
        ArrayList<AreaCity> list = provinces.get(province.getCurrentItem()).cities;
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).areaName;
        }
        return names;
    }

    private String[] counties() {
        ArrayList<AreaCity> list = provinces.get(province.getCurrentItem()).cities;
        // The city index is clamped to the last city; for example, index 5 with 3 cities reads
        // index 2. A province without cities gives no counties.
        ArrayList<AreaCountry> counties = list.isEmpty() ? new ArrayList<AreaCountry>() : list.get(Math.min(city.getCurrentItem(), list.size() - 1)).counties;
        String[] names = new String[counties.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = counties.get(i).areaName;
        }
        return names;
    }

    /**
     * Returns 0 when the selection is null, has no entry for this level, or matches no name; for
     * example, a one-name selection gives 0 for both city and county.
     */
    private static int indexOf(String[] names, String[] selection, int level) {
        for (int i = 0; selection != null && level < selection.length && i < names.length; i++) {
            if (names[i].equals(selection[level])) {
                return i;
            }
        }
        return 0;
    }
}
