/*
 * Feeds a spinner from a list of units. The spinner asks getCount for the row total, then calls
 * getView for each visible row, which inflates a new row or reuses one and writes the unit's name
 * into it.
 */
package com.aldetra.dokanjomla.features.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.Unit;

import java.util.List;

/**
 * Spinner adapter with one row per unit, showing its name. An item without units gives a null
 * list, which shows an empty spinner.
 */
public class UnitSpinnerAdapter extends BaseAdapter {
    private List<Unit> mUnitList;

    public UnitSpinnerAdapter(List<Unit> unitList) {
        this.mUnitList = unitList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the spinner asks for no positions and the unguarded
        // list reads below are not reached.
        return mUnitList != null ? mUnitList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mUnitList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_unit, parent, false);
        }
        TextView unitNameTextView = convertView.findViewById(R.id.textView_item_name);
        unitNameTextView.setText(mUnitList.get(position).getUnitName());
        return convertView;
    }
}
