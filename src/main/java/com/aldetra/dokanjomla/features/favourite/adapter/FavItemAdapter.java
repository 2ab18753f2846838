/*
 * Shows the user's favourite items in a RecyclerView and lets each row change the item's cart
 * state or remove it from favourites through Retrofit calls. onBindViewHolder passes the position
 * to ViewHolder.bind, which fills the image, name, prices, sold-out state, cart quantity and a
 * unit spinner from the GetItemsRequestResult at that position. Clicks reach the holder's onClick,
 * which checks connectivity for every action except the plain row tap and then calls one of four
 * request methods. Their callbacks hide the waiting dialog and show the server's message; the
 * quantity and delete calls also update the row model and store cart totals in the "Pref"
 * preferences. The item list, the selected unit id and the waiting dialog are adapter fields
 * shared by every holder.
 */
package com.aldetra.dokanjomla.features.favourite.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.AddToCartRequest;
import com.aldetra.dokanjomla.data.gson.GetItemsRequestResult;
import com.aldetra.dokanjomla.data.gson.RemoveFromCartRequest;
import com.aldetra.dokanjomla.data.gson.StatusRequest;
import com.aldetra.dokanjomla.data.gson.StatusResponse;
import com.aldetra.dokanjomla.data.gson.Unit;
import com.aldetra.dokanjomla.features.home.adapter.UnitSpinnerAdapter;
import com.aldetra.dokanjomla.utils.AppSharedMethods;
import com.aldetra.dokanjomla.utils.DukanApp;
import com.aldetra.dokanjomla.utils.GlideApp;
import com.aldetra.dokanjomla.utils.WaitingDialog;
import com.aldetra.dokanjomla.utils.interfaces.OnItemClickInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavItemAdapter extends RecyclerView.Adapter<FavItemAdapter.ViewHolder> {
    private final String TAG = "FavItemAdapter";
    private Activity mActivity;
    /**
     * The list the caller passed in, not a copy, so rows removed here are also gone from the
     * caller's list.
     */
    private ArrayList<GetItemsRequestResult> mGetItemsRequestResultArrayList;
    private OnItemClickInterface mOnItemClickInterface;
    private LatLng mLatLng;
    /**
     * Unit id of the last spinner selection made in any row. onItemSelected writes it, and the
     * click handlers pass it as the unitId argument.
     */
    private long mSelectedUnitId;
    /**
     * A single dialog for all rows, created on first use by showWaiteDialog.
     */
    private WaitingDialog mWaitingDialog;

    /**
     * The activity supplies strings, colors, the Glide context and the dialog's context. The click
     * interface receives plain row taps.
     */
    public FavItemAdapter(Activity activity, ArrayList<GetItemsRequestResult> getItemsRequestResultArrayList, LatLng latLng, OnItemClickInterface onItemClickInterface) {
        this.mActivity = activity;
        this.mGetItemsRequestResultArrayList = getItemsRequestResultArrayList;
        this.mLatLng = latLng;
        this.mOnItemClickInterface = onItemClickInterface;
    }

    /**
     * Replaces the list reference and redraws all rows. A null list shows no rows, because
     * getItemCount then returns 0.
     */
    public void updateData(ArrayList<GetItemsRequestResult> mGetItemsRequestResultList) {
        this.mGetItemsRequestResultArrayList = mGetItemsRequestResultList;
        notifyDataSetChanged();
    }

    /**
     * Removes the first entry equal to the given one, then redraws every row. Nothing changes if
     * no entry matches.
     */
    public void removeAt(GetItemsRequestResult getItemsRequestResult) {
        mGetItemsRequestResultArrayList.remove(getItemsRequestResult);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Passes the parent for layout parameters but does not attach the view, because
        // RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_sweet_main, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // All drawing is done inside the holder so that bind and the click handlers share its
        // fields and adapter position.
        viewHolder.bind(i);

    }

    @Override
    public int getItemCount() {
        return mGetItemsRequestResultArrayList != null ? mGetItemsRequestResultArrayList.size() : 0;
    }

    /**
     * Holds the views of one row. It listens for taps on the row, the heart, the add-to-cart
     * image, and the plus and minus icons. It also listens to the add-to-cart text once
     * showAddToCartLayout attaches that listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imageView_fav)
        ImageView mFavImageView;
        @BindView(R.id.imageView_item)
        ImageView mItemImageView;
        @BindView(R.id.imageView_add_to_cart)
        ImageView mAddToCartImageView;
        @BindView(R.id.textView_item_name)
        TextView mItemNameTextView;
        @BindView(R.id.linearLayout_discount)
        LinearLayout mDiscountLinearLayout;
        @BindView(R.id.textView_discount_ratio)
        TextView mDiscountRatioTextView;
        @BindView(R.id.textView_new_price)
        TextView mNewPriceTextView;
        @BindView(R.id.textView_new_price_currency)
        TextView mNewPriceCurrencyTextView;
        @BindView(R.id.frameLayout_old_price)
        FrameLayout mOldPriceFrameLayout;
        @BindView(R.id.textView_old_price)
        TextView mOldPriceTextView;
        @BindView(R.id.progressBar_loading)
        ProgressBar mLoadingProgressBar;
        @BindView(R.id.imageView_increase)
        ImageView mIncreaseQuantityImageView;
        @BindView(R.id.imageView_reduce)
        ImageView mDecreaseQuantityImageView;
        @BindView(R.id.textView_quantity)
        TextView mItemQuantityTextView;
        @BindView(R.id.frameLayout_unit)
        FrameLayout mUnitFrameLayout;
        @BindView(R.id.spinner_unit)
        Spinner mUnitSpinner;
        @BindView(R.id.textView_item_unit)
        TextView mItemUnitTextView;
        @BindView(R.id.textView_add_to_cart)
        TextView mAddToCartTextView;
        @BindView(R.id.relativeLayout_quantity)
        RelativeLayout mQuantityRelativeLayout;
        @BindView(R.id.textView_item_sold_out)
        TextView mSoldOutTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding has to come first, because the listener calls below use the fields it fills.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            mFavImageView.setOnClickListener(this);
            mAddToCartImageView.setOnClickListener(this);
            mIncreaseQuantityImageView.setOnClickListener(this);
            mDecreaseQuantityImageView.setOnClickListener(this);
        }

        private void bind(int i) {
            // i is the position from onBindViewHolder and must lie within the current list.
            final GetItemsRequestResult getItemsRequestResult = mGetItemsRequestResultArrayList.get(i);


            // Loads the photo center-cropped and falls back to the error drawable. Both listener
            // callbacks hide the progress bar and return false, so Glide still places either the
            // image or the error drawable into mItemImageView.
            GlideApp.with(mActivity)
                    .load(getItemsRequestResult.getPhotoUrl())
                    .error(R.drawable.ic_icon_updated)
                    .centerCrop().listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    mLoadingProgressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    mLoadingProgressBar.setVisibility(View.GONE);
                    return false;
                }
            }).into(mItemImageView);
            mItemNameTextView.setText(getItemsRequestResult.getName());


            // A sold-out row keeps the heart's space but hides the icon. It also removes the plus,
            // minus, add-to-cart text and row listeners, so those taps do nothing. The else branch
            // restores them, because a holder is reused for other rows.
            if (getItemsRequestResult.isSoldOut()) {
                mSoldOutTextView.setVisibility(View.VISIBLE);
                mFavImageView.setVisibility(View.INVISIBLE);
                mIncreaseQuantityImageView.setOnClickListener(null);
                mDecreaseQuantityImageView.setOnClickListener(null);
                mAddToCartTextView.setOnClickListener(null);
                itemView.setOnClickListener(null);
                mDiscountLinearLayout.setVisibility(View.INVISIBLE);
                mUnitFrameLayout.setVisibility(View.GONE);


            } else {
                mSoldOutTextView.setVisibility(View.GONE);
                mFavImageView.setVisibility(View.VISIBLE);
                mIncreaseQuantityImageView.setOnClickListener(this);
                mDecreaseQuantityImageView.setOnClickListener(this);
                itemView.setOnClickListener(this);
                mDiscountLinearLayout.setVisibility(View.VISIBLE);
                mUnitFrameLayout.setVisibility(View.VISIBLE);

            }


            // Runs after the sold-out branch, so this branch decides discount visibility for rows
            // that are both sold out and on offer. With an offer, the old price appears struck
            // through with the currency text and the final price turns red. Without one, only the
            // plain price is shown, in the primary text color.
            if (getItemsRequestResult.isHasOffer()) {
                mOldPriceFrameLayout.setVisibility(View.VISIBLE);
                mDiscountLinearLayout.setVisibility(View.VISIBLE);
                mDiscountRatioTextView.setText(String.valueOf(getItemsRequestResult.getDiscountRate()));
                mOldPriceTextView.setText(TextUtils.concat(getItemsRequestResult.getPrice() + "", " ", mActivity.getString(R.string.text_sar)));
                mOldPriceTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mNewPriceTextView.setText(String.valueOf(getItemsRequestResult.getFinalPrice()));
                mNewPriceTextView.setTextColor(mActivity.getResources().getColor(R.color.colorRed));
                mNewPriceCurrencyTextView.setTextColor(mActivity.getResources().getColor(R.color.colorRed));
                mOldPriceTextView.setTextColor(mActivity.getResources().getColor(R.color.colorRed));

            } else {
                mDiscountLinearLayout.setVisibility(View.INVISIBLE);
                mOldPriceFrameLayout.setVisibility(View.GONE);
                mNewPriceTextView.setText(String.valueOf(getItemsRequestResult.getPrice()));
                mNewPriceTextView.setTextColor(mActivity.getResources().getColor(R.color.colorPrimaryText));
                mNewPriceCurrencyTextView.setTextColor(mActivity.getResources().getColor(R.color.colorPrimaryText));

            }


            // Only rows marked as in the cart write their count into the quantity text. The plus
            // and minus handlers later parse that text.
            if (getItemsRequestResult.isAddedToCart()) {
                mItemQuantityTextView.setText(String.valueOf(getItemsRequestResult.getItemCount()));
            }
            // Every row gets the filled heart icon, whatever the model holds.
            mFavImageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_fav_filled));
            // A count of 0 shows the add-to-cart text, without its listener on a sold-out row. Any
            // other count shows the plus and minus controls.
            if (getItemsRequestResult.getItemCount() == 0) {
                showAddToCartLayout();
                if (getItemsRequestResult.isSoldOut()) {
                    mAddToCartTextView.setOnClickListener(null);
                }
            } else {
                hideAddToCartLayout();
            }

            // The spinner lists this item's units. When the spinner reports the selection made
            // below, onItemSelected replaces the prices drawn above with the selected unit's own
            // prices.
            List<Unit> mUnitList = getItemsRequestResult.getUnits();
            initUnitSpinner(mUnitList);
            // With no added unit, the first unit is selected. Otherwise the loop keeps the last
            // unit whose id equals the added unit id. For example, unit ids 5, 7 and 9 with added
            // id 7 give position 1; if none match, position 0 stays.
            if (getItemsRequestResult.getAddedUnitId() == null) {
                mUnitSpinner.setSelection(0);
            } else {
                int selectedPosition = 0;
                for (int i1 = 0; i1 < mUnitList.size(); i1++) {
                    if (mUnitList.get(i1).getUnitId() == getItemsRequestResult.getAddedUnitId()) {
                        selectedPosition = i1;
                    }
                }
                mUnitSpinner.setSelection(selectedPosition);
            }

        }

        private void initUnitSpinner(final List<Unit> mUnitList) {
            // A new adapter and a new listener are set on each bind, so the listener's list is
            // always the unit list of the row most recently bound to this holder.
            UnitSpinnerAdapter unitAdapter = new UnitSpinnerAdapter(mUnitList);
            mUnitSpinner.setAdapter(unitAdapter);
            mUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // i indexes mUnitList, the same list the UnitSpinnerAdapter was built from.
                    Unit mUnit = mUnitList.get(i);
                    mItemUnitTextView.setText(mUnit.getUnitName());
                    // Stored on the adapter, so whichever row changed units last decides the
                    // unitId that later click requests pass.
                    mSelectedUnitId = mUnit.getUnitId();
                    if (mUnit.isHasOffer()) {
                        mOldPriceFrameLayout.setVisibility(View.VISIBLE);
                        mDiscountLinearLayout.setVisibility(View.VISIBLE);
                        mDiscountRatioTextView.setText(String.valueOf(mUnit.getDiscountRate()));
                        mNewPriceTextView.setText(String.valueOf(mUnit.getFinalPrice()));
                        mOldPriceTextView.setText(TextUtils.concat(mUnit.getPrice() + "", " ", mActivity.getString(R.string.text_sar)));
                        mOldPriceTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        mOldPriceTextView.setTextColor(mActivity.getResources().getColor(R.color.colorRed));
                        mNewPriceTextView.setTextColor(mActivity.getResources().getColor(R.color.colorRed));
                        mNewPriceCurrencyTextView.setTextColor(mActivity.getResources().getColor(R.color.colorRed));

                    } else {
                        mDiscountLinearLayout.setVisibility(View.INVISIBLE);
                        mOldPriceFrameLayout.setVisibility(View.GONE);
                        mNewPriceTextView.setText(String.valueOf(mUnit.getPrice()));
                        mNewPriceTextView.setTextColor(mActivity.getResources().getColor(R.color.colorPrimaryText));
                        mNewPriceCurrencyTextView.setTextColor(mActivity.getResources().getColor(R.color.colorPrimaryText));
                    }
                    // The model is read at the holder's current adapter position, not at the
                    // position given to bind.
                    GetItemsRequestResult getItemsRequestResult = mGetItemsRequestResultArrayList.get(getAdapterPosition());
                    if (getItemsRequestResult.isAddedToCart()) {
                        // When an in-cart row switches to a unit other than the one in the cart,
                        // the quantity now shown is sent again with the new selection. For
                        // example, 3 of unit 7 switched to unit 9 sends quantity 3. Selecting the
                        // same unit sends nothing.
                        if (mSelectedUnitId != getItemsRequestResult.getAddedUnitId()) {
                            sendUpdateItemQuantityRequest(String.valueOf(getItemsRequestResult.getId()),
                                    mItemQuantityTextView.getText().toString(),
                                    String.valueOf(mSelectedUnitId)
                            );
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

        /**
         * Also attaches the add-to-cart listener again, because the sold-out branch in bind clears
         * it; bind clears it once more after this call for a sold-out row.
         */
        private void showAddToCartLayout() {
            mAddToCartTextView.setVisibility(View.VISIBLE);
            mAddToCartTextView.setOnClickListener(this);
            mQuantityRelativeLayout.setVisibility(View.GONE);
        }

        /**
         * Shows the plus and minus controls instead of the add-to-cart text. The text keeps its
         * listener, but the view is gone.
         */
        private void hideAddToCartLayout() {
            mAddToCartTextView.setVisibility(View.GONE);
            mQuantityRelativeLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View view) {
            // Each branch compares the tapped view with one field. Every network action first
            // checks connectivity and shows a no-network toast instead when offline.
            if (view == mFavImageView) {
                if (AppSharedMethods.isNetworkConnected(mActivity)) {
                    // Sends the item id. The row itself is removed only in the callback, after the
                    // server reports success.
                    removeFromFavRequest(mGetItemsRequestResultArrayList.get(getAdapterPosition()).getId(), getAdapterPosition());
                } else {
                    Toast.makeText(mActivity.getApplicationContext(),
                            mActivity.getString(R.string.text_no_network_message),
                            Toast.LENGTH_LONG)
                            .show();
                }
            }
            if (view == mAddToCartTextView) {
                if (AppSharedMethods.isNetworkConnected(mActivity)) {
                    // The row switches to plus and minus before the reply arrives. The first
                    // quantity sent is always 1.
                    hideAddToCartLayout();
                    int mCurrentQuantity = 1;
                    Log.d(TAG, "mDecreaseQuantityImageView:mCurrentQuantity " + mCurrentQuantity);
                    sendUpdateItemQuantityRequest(String.valueOf(mGetItemsRequestResultArrayList.get(getAdapterPosition()).getId()),
                            String.valueOf(mCurrentQuantity),
                            String.valueOf(mSelectedUnitId)
                    );
                } else {
                    Toast.makeText(mActivity.getApplicationContext(),
                            mActivity.getString(R.string.text_no_network_message),
                            Toast.LENGTH_LONG)
                            .show();
                }
            }
            if (view == mAddToCartImageView) {
                if (AppSharedMethods.isNetworkConnected(mActivity)) {
                    addToCartRequest();
                } else {
                    Toast.makeText(mActivity.getApplicationContext(),
                            mActivity.getString(R.string.text_no_network_message),
                            Toast.LENGTH_LONG)
                            .show();
                }
            }

            if (view == mIncreaseQuantityImageView) {
                if (AppSharedMethods.isNetworkConnected(mActivity)) {
                    // The quantity text must hold a whole number. It is parsed and raised by one,
                    // so "3" sends 4. The shown text changes only after the server confirms.
                    int mCurrentQuantity = Integer.valueOf(mItemQuantityTextView.getText().toString()) + 1;
                    hideAddToCartLayout();
                    Log.d(TAG, "mDecreaseQuantityImageView:mCurrentQuantity " + mCurrentQuantity);
                    sendUpdateItemQuantityRequest(String.valueOf(mGetItemsRequestResultArrayList.get(getAdapterPosition()).getId()),
                            String.valueOf(mCurrentQuantity),
                            String.valueOf(mSelectedUnitId)
                    );
                } else {
                    Toast.makeText(mActivity.getApplicationContext(),
                            mActivity.getString(R.string.text_no_network_message),
                            Toast.LENGTH_LONG)
                            .show();
                }
            }
            if (view == mDecreaseQuantityImageView) {
                if (AppSharedMethods.isNetworkConnected(mActivity)) {
                    // A shown count of 0 does nothing. At 1, the row returns to the add-to-cart
                    // text and the cart line is deleted by its detail id. Above 1, the lowered
                    // count is sent, so 3 sends 2.
                    if (Integer.valueOf(mItemQuantityTextView.getText().toString()) > 0) {
                        int mCurrentQuantity = Integer.valueOf(mItemQuantityTextView.getText().toString());
                        Log.d(TAG, "mDecreaseQuantityImageView:mCurrentQuantity " + mCurrentQuantity);
                        if (mCurrentQuantity == 1) {
                            showAddToCartLayout();
                            Log.d(TAG, "mDecreaseQuantityImageView:ItemId " + mGetItemsRequestResultArrayList.get(getAdapterPosition()).getDetailId());
                            sendDeleteItemRequest(String.valueOf(mGetItemsRequestResultArrayList.get(getAdapterPosition()).getDetailId()));
                        } else {
                            mCurrentQuantity = mCurrentQuantity - 1;
                            Log.d(TAG, "mDecreaseQuantityImageView:mCurrentQuantity " + mCurrentQuantity);
                            sendUpdateItemQuantityRequest(String.valueOf(mGetItemsRequestResultArrayList.get(getAdapterPosition()).getId()),
                                    String.valueOf(mCurrentQuantity),
                                    String.valueOf(mSelectedUnitId)
                            );
                        }
                    }
                } else {
                    Toast.makeText(mActivity.getApplicationContext(),
                            mActivity.getString(R.string.text_no_network_message),
                            Toast.LENGTH_LONG)
                            .show();
                }
            }

            if (view == itemView) {
                // Passes this row's model to the caller's click interface, with no connectivity
                // check.
                mOnItemClickInterface.onItemClick(mGetItemsRequestResultArrayList.get(getAdapterPosition()));

            }

        }

        /**
         * Shows the dialog, then sends itemID and itemCount together with the unit at the
         * spinner's current position. That unit is captured now, while the row model is looked up
         * again by adapter position when the reply arrives.
         */
        private void sendUpdateItemQuantityRequest(final String itemID, String itemCount, String unitId) {
            showWaiteDialog();
            final Unit mUnit = mGetItemsRequestResultArrayList.get(getAdapterPosition()).getUnits().get(mUnitSpinner.getSelectedItemPosition());
            final String mItemCount = itemCount;
            DukanApp.getApiService().addToCartRequestCall(itemID, mItemCount, String.valueOf(mUnit.getUnitId()))
                    .enqueue(new Callback<AddToCartRequest>() {
                        @Override
                        public void onResponse(@NonNull Call<AddToCartRequest> call, @NonNull Response<AddToCartRequest> response) {
                            hideWaiteDialog();
                            // A non-successful HTTP reply is only logged: the model and the stored
                            // totals stay unchanged, and no toast is shown.
                            if (response.isSuccessful()) {

                                AddToCartRequest mAddToCartRequest = response.body();
                                Log.d(TAG, "sendUpdateItemQuantityRequest:onResponse " + new Gson().toJson(mAddToCartRequest));
                                if (mAddToCartRequest != null) {
                                    StatusResponse mStatusResponse = mAddToCartRequest.getStatusResponse();
                                    // On reported success, the model records that the item is in
                                    // the cart, its unit, its count and the server's detail id.
                                    // The minus button later deletes the cart line by that detail
                                    // id.
                                    if (mStatusResponse.isSuccess()) {
                                        Log.d(TAG, "sendUpdateItemQuantityRequest:onResponse:itemCount: " + mItemCount);
                                        GetItemsRequestResult getItemsRequestResult = mGetItemsRequestResultArrayList.get(getAdapterPosition());
                                        getItemsRequestResult.setAddedToCart(true);
                                        getItemsRequestResult.setAddedUnitId(mUnit.getUnitId());
                                        // mItemCount is the string that was sent, so it parses
                                        // back to the same number.
                                        getItemsRequestResult.setItemCount(Integer.valueOf(mItemCount));
                                        getItemsRequestResult.setDetailId(mAddToCartRequest.getAddToCartRequestResult().getDetailId());
                                        mGetItemsRequestResultArrayList.set(getAdapterPosition(), getItemsRequestResult);
                                        mItemQuantityTextView.setText(String.valueOf(mItemCount));
                                        // The cart total price is stored as text and the cart item
                                        // count as an int, both taken from the server's reply,
                                        // under the "Pref" preferences.
                                        SharedPreferences sharedPreferences = DukanApp.getDukanInstance()
                                                .getSharedPreferences("Pref", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor mEditor = sharedPreferences.edit();
                                        mEditor.putString("com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE",
                                                String.valueOf(mAddToCartRequest.getAddToCartRequestResult().getTotalPrice()));
                                        mEditor.putInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS"
                                                , mAddToCartRequest.getAddToCartRequestResult().getItemCount());
                                        mEditor.apply();
                                    }


                                    // Shows the server's message whether or not it reported
                                    // success.
                                    Toast.makeText(mActivity.getApplicationContext(),
                                            mStatusResponse.getOtherTxt()

                                            , Toast.LENGTH_LONG)
                                            .show();
                                } else {
                                    // A successful reply with no body shows the generic error
                                    // text.
                                    Toast.makeText(mActivity.getApplicationContext(),
                                            mActivity.getString(R.string.msg_some_error_happens),
                                            Toast.LENGTH_LONG)
                                            .show();
                                }

                            } else {
                                Log.d(TAG, "sendUpdateItemQuantityRequest:onResponse " + response.toString());
                                return;
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<AddToCartRequest> call, @NonNull Throwable t) {
                            // Network or conversion failures hide the dialog and show the network
                            // error text.
                            hideWaiteDialog();
                            Log.d(TAG, "sendUpdateItemQuantityRequest:onFailure " + t.toString());
                            Toast.makeText(mActivity.getApplicationContext(),
                                    mActivity.getString(R.string.msg_network_error)
                                    , Toast.LENGTH_LONG)
                                    .show();
                        }
                    });
        }

        /**
         * Deletes a cart line by its detail id. On reported success, the row model leaves the cart
         * with a count of 0, the quantity text shows 0, and the stored cart totals are replaced
         * with the server's.
         */
        private void sendDeleteItemRequest(final String itemId) {
            showWaiteDialog();
            DukanApp.getApiService().removeFromCartCall(itemId)
                    .enqueue(new Callback<RemoveFromCartRequest>() {
                        @Override
                        public void onResponse(@NonNull Call<RemoveFromCartRequest> call, @NonNull Response<RemoveFromCartRequest> response) {
                            hideWaiteDialog();
                            if (response.isSuccessful()) {
                                RemoveFromCartRequest mRemoveFromCartRequest = response.body();
                                if (mRemoveFromCartRequest != null) {
                                    Log.d(TAG, "sendDeleteItemRequest:onResponse " + new Gson().toJson(mRemoveFromCartRequest));
                                    StatusResponse mStatusResponse = mRemoveFromCartRequest.getStatusResponse();
                                    if (mStatusResponse.isSuccess()) {
                                        // The model is read at the adapter position current when
                                        // the reply arrives.
                                        GetItemsRequestResult getItemsRequestResult = mGetItemsRequestResultArrayList.get(getAdapterPosition());
                                        getItemsRequestResult.setAddedToCart(false);
                                        getItemsRequestResult.setItemCount(0);
                                        mGetItemsRequestResultArrayList.set(getAdapterPosition(), getItemsRequestResult);
                                        mItemQuantityTextView.setText("0");
                                        SharedPreferences sharedPreferences = DukanApp.getDukanInstance()
                                                .getSharedPreferences("Pref", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor mEditor = sharedPreferences.edit();
                                        mEditor.putString("com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE",
                                                String.valueOf(mRemoveFromCartRequest.getRemoveFromCartRequestResult().getTotalPrice()));
                                        mEditor.putInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS"
                                                , mRemoveFromCartRequest.getRemoveFromCartRequestResult().getItemCount());
                                        mEditor.apply();
                                    }


                                    Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(),
                                            mStatusResponse.getOtherTxt()

                                            , Toast.LENGTH_LONG)
                                            .show();
                                } else {
                                    Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(),
                                            mActivity.getString(R.string.msg_some_error_happens),
                                            Toast.LENGTH_LONG)
                                            .show();
                                }
                            } else {
                                // A non-successful HTTP reply is only logged; the row stays as it
                                // was.
                                Log.d(TAG, "sendDeleteItemRequest:onResponse " + response);
                                return;
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<RemoveFromCartRequest> call, @NonNull Throwable t) {
                            hideWaiteDialog();
                            Log.d(TAG, "sendDeleteItemRequest:onFailure " + t.toString());
                            Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(),
                                    mActivity.getString(R.string.msg_network_error)
                                    , Toast.LENGTH_LONG)
                                    .show();

                        }
                    });
        }

        /**
         * Asks the server to remove itemId from favourites. On reported success, the entry at the
         * holder's current adapter position is removed and all rows are redrawn.
         */
        private void removeFromFavRequest(final int itemId, final int adapterPosition) {
            showWaiteDialog();
            Log.d(TAG, "removeFromFavRequest:id " + String.valueOf(itemId));


            DukanApp.getApiService().removeFromFavRequestCall(String.valueOf(itemId))
                    .enqueue(new Callback<StatusRequest>() {
                        @Override
                        public void onResponse(@NonNull Call<StatusRequest> call, @NonNull Response<StatusRequest> response) {
                            hideWaiteDialog();
                            if (response.isSuccessful()) {
                                StatusRequest mStatusRequest = response.body();
                                if (mStatusRequest != null) {
                                    Log.d(TAG, "removeFromFavRequest:onResponse " + new Gson().toJson(mStatusRequest));
                                    StatusResponse getStatusResponse = mStatusRequest.getGetStatusResponse();
                                    if (getStatusResponse.isSuccess()) {
                                        mGetItemsRequestResultArrayList.remove(getAdapterPosition());
                                        notifyDataSetChanged();
                                    }
                                    // Shows the server's message whether or not the removal
                                    // succeeded.
                                    Toast.makeText(mActivity.getApplicationContext(),
                                            getStatusResponse.getOtherTxt(), Toast.LENGTH_LONG)
                                            .show();
                                } else {
                                    Toast.makeText(mActivity.getApplicationContext(),
                                            mActivity.getString(R.string.msg_some_error_happens),
                                            Toast.LENGTH_LONG)
                                            .show();
                                }
                            } else {
                                // HTTP errors log only the status code, and the row stays.
                                Log.d(TAG, "removeFromFavRequest:onResponse:Code " + response.code());

                                return;
                            }


                        }

                        @Override
                        public void onFailure(@NonNull Call<StatusRequest> call, @NonNull Throwable t) {
                            hideWaiteDialog();
                            Toast.makeText(mActivity.getApplicationContext(),
                                    mActivity.getString(R.string.msg_some_error_happens),
                                    Toast.LENGTH_LONG)
                                    .show();
                            Log.d(TAG, "onFailure " + t.toString());
                        }
                    });
        }

        /**
         * Always sends a quantity of 1 with this row's selected unit. It only shows the server's
         * message and changes neither the row model nor the stored cart totals.
         */
        private void addToCartRequest() {
            showWaiteDialog();
            // The item id and unit are read at the click, from the current adapter position and
            // the spinner's selected position.
            DukanApp.getApiService()
                    .addToCartRequestCall(String.valueOf(mGetItemsRequestResultArrayList.get(getAdapterPosition()).getId())
                            , "1", String.valueOf(mGetItemsRequestResultArrayList.get(getAdapterPosition()).getUnits().get(mUnitSpinner.getSelectedItemPosition()).getUnitId()))
                    .enqueue(new Callback<AddToCartRequest>() {
                        @Override
                        public void onResponse(@NonNull Call<AddToCartRequest> call, @NonNull Response<AddToCartRequest> response) {
                            hideWaiteDialog();
                            if (response.isSuccessful()) {
                                AddToCartRequest mAddToCartRequest = response.body();
                                Log.d(TAG, "addToCartRequestCall:onResponse " + new Gson().toJson(mAddToCartRequest));
                                if (mAddToCartRequest != null) {
                                    StatusResponse mStatusResponse = mAddToCartRequest.getStatusResponse();
                                    Toast.makeText(mActivity.getApplicationContext(),
                                            mStatusResponse.getOtherTxt()

                                            , Toast.LENGTH_LONG)
                                            .show();
                                }
                            } else {
                                // A non-successful reply is only logged; no toast is shown.
                                Log.d(TAG, "addToCartRequestCall:onResponse:Code " + response.code());
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<AddToCartRequest> call, @NonNull Throwable t) {
                            hideWaiteDialog();
                            Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(),
                                    mActivity.getString(R.string.msg_network_error)
                                    , Toast.LENGTH_LONG)
                                    .show();
                            Log.d(TAG, "addToCartRequestCall:onFailure " + t.toString());
                        }
                    });
        }

        /**
         * Creates the shared dialog with the activity on first use, then shows it. Each of the
         * four requests calls this before enqueueing and hides the dialog in both of its
         * callbacks.
         */
        private void showWaiteDialog() {
            if (mWaitingDialog == null) {
                mWaitingDialog = new WaitingDialog(mActivity);
            }
            mWaitingDialog.showDialog();
        }

        private void hideWaiteDialog() {
            // Does nothing when no request has created the dialog yet.
            if (mWaitingDialog != null) {
                mWaitingDialog.dismissDialog();
            }
        }

    }
}
