/*
 * Binds a list of country results to spinner rows, one row per entry, showing each country's
 * calling code, name and a flag image loaded with Glide. The list given to the constructor is kept
 * by reference and read on every getCount and getView call, so its current size and order decide
 * the rows shown.
 */
package com.aldetra.dokanjomla.features.login.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.GetCountriesRequestResult;
import com.aldetra.dokanjomla.utils.GlideApp;

import java.util.ArrayList;

public class CountryCodeSpinnerAdapter extends BaseAdapter {
    private final String TAG = CountryCodeSpinnerAdapter.class.getSimpleName();
    private ArrayList<GetCountriesRequestResult> getCountriesRequestResultArrayList;
    private boolean isLoginLayout = false;

    /**
     * The list must not be null, because getCount calls size() on it directly.
     */
    public CountryCodeSpinnerAdapter(ArrayList<GetCountriesRequestResult> getCountriesRequestResultArrayList) {
        this.getCountriesRequestResultArrayList = getCountriesRequestResultArrayList;
    }

    @Override
    public int getCount() {
        return getCountriesRequestResultArrayList.size();
    }

    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position itself is the row id, so ids run from 0 to getCount() - 1.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated only when no recycled view is offered. A recycled row keeps its
        // old children, but each text and the flag are overwritten below, so no values from an
        // earlier country stay on screen.
        if (convertView == null) {
            convertView =
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.item_country_code_login, parent, false);

        }
        GetCountriesRequestResult getCountriesRequestResult = getCountriesRequestResultArrayList.get(position);
        TextView textView_country_name = (TextView) convertView.findViewById(R.id.textView_country_name);
        TextView textView_country_code = (TextView) convertView.findViewById(R.id.textView_country_code);
        ImageView countryFlag = (ImageView) convertView.findViewById(R.id.imageView_country_flag);

        // String.valueOf turns whatever getIntro returns into text, so a numeric code such as 44
        // shows as "44". An int passed straight to setText would be read as a string resource id
        // instead.
        textView_country_code.setText(String.valueOf(getCountriesRequestResult.getIntro()));
        textView_country_name.setText(getCountriesRequestResult.getName());

        {
            GlideApp.with(parent.getContext()).load(getCountriesRequestResult.getFlag()).
                    into(countryFlag);

        }
        return convertView;
    }

    public void setLoginLayout(boolean loginLayout) {
        isLoginLayout = loginLayout;
    }
}
