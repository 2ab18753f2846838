/*
 * Shows saved addresses as a RecyclerView list where at most one row is selected, and records the
 * chosen row's details for the screen that owns the adapter. ViewHolder.bind draws each row from
 * the shared list and the selected_position field. Tapping a row's checkbox moves
 * selected_position and asks the old and new rows to redraw. It also replaces the contents of four
 * sets with the chosen address's id, coordinates, shown text and title. Callers read the choice
 * through the getters, which hand out the live sets themselves.
 */
package com.aldetra.dokanjomla.features.orderInformation.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.GetAvailableAddressRequestResult;
import com.aldetra.dokanjomla.utils.AppSharedMethods;
import com.aldetra.dokanjomla.utils.GlideApp;

import java.util.ArrayList;
import java.util.HashSet;

public class ChangeLocationItemAdapter extends RecyclerView.Adapter<ChangeLocationItemAdapter.ViewHolder> {
    private final String TAG = ChangeLocationItemAdapter.class.getSimpleName();
    
    private Activity mActivity;
    private ArrayList<GetAvailableAddressRequestResult> mGetAvailableAddressRequestResultArrayList;
    
    /**
     * Adapter position of the selected row; -1 means none, so no position matches it during bind
     * and every checkbox shows unchecked.
     */
    int selected_position = -1;
    
    /**
     * These four sets are cleared and refilled together on each checkbox tap, so each holds at
     * most one value and all stay empty until the first tap.
     */
    private HashSet<Long> selectedAddressIDHashSet = new HashSet<>();
    private HashSet<String> selectedAddressNameHashSet = new HashSet<>();
    private HashSet<String> selectedAddressLatLongHashSet = new HashSet<>();
    private HashSet<String> selectedAddressTitleHashSet = new HashSet<>();
    
    public ChangeLocationItemAdapter(Activity mActivity, ArrayList<GetAvailableAddressRequestResult> lstAddress) {
        this.mActivity = mActivity;
        this.mGetAvailableAddressRequestResultArrayList = lstAddress;
    }
    
    /**
     * Returns the field itself, so the caller sees later taps and any change the caller makes
     * alters the adapter's own set.
     */
    public HashSet<String> getSelectedAddressLatLongHashSet() {
        return selectedAddressLatLongHashSet;
    }
    
    public HashSet<Long> getSelectedAddressIDHashSet() {
        return selectedAddressIDHashSet;
    }
    
    public HashSet<String> getSelectedAddressTitleHashSet() {
        return selectedAddressTitleHashSet;
    }
    
    public HashSet<String> getSelectedAddressNameHashSet() {
        return selectedAddressNameHashSet;
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_location, parent, false));
    }
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }
    
    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return mGetAvailableAddressRequestResultArrayList != null ? mGetAvailableAddressRequestResultArrayList.size() : 0;
    }
    
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView_change_location)
        ImageView mLocationImageView;
        @BindView(R.id.textView_location_name)
        TextView mLocationNameTextView;
        @BindView(R.id.checkBox_change_location)
        CheckBox mChangeLocationCheckBox;
        @BindView(R.id.textView_location_type)
        TextView mLocationTypeTextView;
        
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        
        private void bind(int position) {
            // position must be a valid index into the list; RecyclerView only binds positions
            // below getItemCount.
            final GetAvailableAddressRequestResult data = mGetAvailableAddressRequestResultArrayList.get(position);
            
            if (data.getFullAddress() != null && !data.getFullAddress().isEmpty()) {
                mLocationNameTextView.setText(data.getFullAddress());
            } else {
                // Used when the full address is null or empty: the text is built from the
                // coordinates, which Double.valueOf parses from strings, so a null or non-numeric
                // latitude or longitude throws here.
                mLocationNameTextView.setText(AppSharedMethods.setFormattedAddress(Double.valueOf(data.getGoogleLat()), Double.valueOf(data.getGoogleLong())));
            }
            mLocationTypeTextView.setText(data.getTitle());
            
            // Row views are reused, so the check state is set on every bind; otherwise a recycled
            // view would keep the previous row's check.
            mChangeLocationCheckBox.setChecked(selected_position == position);
            
            // The selected row gets the primary text colour and the filled icon; every other row
            // gets the secondary colour and the unfilled icon.
            if (selected_position == position) {
                mLocationNameTextView.setTextColor(mActivity.getResources().getColor(R.color.colorPrimaryText));
                GlideApp
                        .with(mActivity)
                        .load(mActivity.getResources().getDrawable(R.drawable.ic_change_location_filled))
                        .into(mLocationImageView);
            } else {
                mLocationNameTextView.setTextColor(mActivity.getResources().getColor(R.color.colorSecondaryText));
                GlideApp
                        .with(mActivity)
                        .load(mActivity.getResources().getDrawable(R.drawable.ic_change_location_unfilled))
                        .into(mLocationImageView);
            }
            
            // The listener is replaced on each bind and reads getAdapterPosition when tapped, so
            // it acts on the row's current position rather than the one captured at bind time.
            mChangeLocationCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "onCheckedChanged:checked ");
                    // The holder has no adapter position, for example while its row is being
                    // removed, so the tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The old row is redrawn so it loses its check, then the new one gains it.
                    // Example: row 2 selected, row 5 tapped, so rows 2 and 5 redraw and bind now
                    // checks only row 5.
                    notifyItemChanged(selected_position);
                    selected_position = getAdapterPosition();
                    notifyItemChanged(selected_position);
                    
                    // Clearing first keeps each set at a single entry describing the latest tap.
                    selectedAddressIDHashSet.clear();
                    selectedAddressNameHashSet.clear();
                    selectedAddressLatLongHashSet.clear();
                    selectedAddressTitleHashSet.clear();
    
                    GetAvailableAddressRequestResult currentAvailableAddress = mGetAvailableAddressRequestResultArrayList.get(getAdapterPosition());
                    String lat = currentAvailableAddress.getGoogleLat();
                    String lng = currentAvailableAddress.getGoogleLong();
                    // Latitude and longitude are joined into one string with a comma, for example
                    // "24.7,46.6".
                    selectedAddressLatLongHashSet.add(lat + "," + lng);
                    selectedAddressIDHashSet.add(currentAvailableAddress.getAddressId());
                    // The text the row shows is stored: the full address, or one built from the
                    // coordinates when the server has none.
                    selectedAddressNameHashSet.add(mLocationNameTextView.getText().toString());
                    selectedAddressTitleHashSet.add(currentAvailableAddress.getTitle());
                }
            });
        }
    }
}
