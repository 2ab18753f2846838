/*
 * Shows the cart's items as RecyclerView rows and lets the user change each row's quantity and
 * unit, or delete it. Every ViewHolder reads and writes the shared item list and two maps keyed by
 * detail id: one holds quantities and one holds chosen unit ids, and callers can read both through
 * the getters. Quantity and unit changes update the item in place and report through the
 * total-price callback. A reduce tap at quantity 1 instead sends a remove request; when the server
 * confirms, the row is dropped, the removal is reported and, if the list becomes empty, the
 * empty-cart callback runs and the saved cart totals are zeroed.
 */
package com.aldetra.dokanjomla.features.cart.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.RemoveFromCartRequest;
import com.aldetra.dokanjomla.data.gson.ShowCartRequestResult;
import com.aldetra.dokanjomla.data.gson.StatusResponse;
import com.aldetra.dokanjomla.data.gson.Unit;
import com.aldetra.dokanjomla.features.home.adapter.UnitSpinnerAdapter;
import com.aldetra.dokanjomla.utils.AppSharedMethods;
import com.aldetra.dokanjomla.utils.DukanApp;
import com.aldetra.dokanjomla.utils.WaitingDialog;
import com.aldetra.dokanjomla.utils.interfaces.OnAdapterClickInterface;
import com.aldetra.dokanjomla.utils.interfaces.OnCartTotalPriceUpdateInterface;
import com.aldetra.dokanjomla.utils.interfaces.OnEmptyCartShowInterface;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartItemNewAdapter extends RecyclerView.Adapter<CartItemNewAdapter.ViewHolder> {

    private final String TAG = CartItemNewAdapter.class.getSimpleName();

    private Activity mActivity;
    private ArrayList<ShowCartRequestResult> mShowCartRequestResultArrayList;
    private OnAdapterClickInterface mOnAdapterClickInterface;
    private OnEmptyCartShowInterface mOnEmptyCartShowInterface;
    private OnCartTotalPriceUpdateInterface mOnCartTotalPriceUpdateInterface;

    /**
     * Quantity per detail id, filled as rows bind and updated on each tap, and emptied of an entry
     * when its item is deleted. Its size, the number of distinct rows recorded, is what the tap
     * and delete callbacks receive as the item count.
     */
    private HashMap<Integer, Integer> mCartItemHashMap = new HashMap<>();
    /**
     * Chosen unit id per detail id, written only in the spinner's onItemSelected.
     */
    private HashMap<Integer, Long> mCartItemUnitHashMap = new HashMap<>();
    /**
     * Sent as the position argument of the total-price callback after a delete, in place of a real
     * row position.
     */
    public static final int REQUEST_DELETE_ITEM = 10;

    /**
     * Held on the adapter, so all rows share one dialog.
     */
    private WaitingDialog mWaitingDialog;

    /**
     * Shared by all rows, so it holds the unit last picked in any row.
     */
    private long mSelectedUnitId;
    private String currency;


    public HashMap<Integer, Integer> getCartItemHashMap() {
        return mCartItemHashMap;
    }
    public HashMap<Integer, Long> getCartItemUnitHashMap(){ return mCartItemUnitHashMap;}
    public CartItemNewAdapter(Activity activity, ArrayList<ShowCartRequestResult> showCartRequestResultArrayList,
                              OnEmptyCartShowInterface onEmptyCartShowInterface,
                              OnCartTotalPriceUpdateInterface onCartTotalPriceUpdateInterface,
                              OnAdapterClickInterface onAdapterClickInterface,
                              String currency) {
        this.mActivity = activity;
        this.mShowCartRequestResultArrayList = showCartRequestResultArrayList;
        this.mOnAdapterClickInterface = onAdapterClickInterface;
        this.mOnEmptyCartShowInterface = onEmptyCartShowInterface;
        this.mOnCartTotalPriceUpdateInterface = onCartTotalPriceUpdateInterface;
        this.currency=currency;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_new, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.bind(position);
    }

    @Override
    public int getItemCount() {

        // A null list is shown as an empty cart.
        return mShowCartRequestResultArrayList == null ? 0 : mShowCartRequestResultArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imageView_item)
        ImageView mItemImageView;

        @BindView(R.id.progressBar_loading)
        ProgressBar mLoadingProgressBar;

        @BindView(R.id.textView_item_name)
        TextView mItemNameTextView;

        @BindView(R.id.textView_item_price)
        TextView mItemPriceTextView;
        @BindView(R.id.textView_item_currency)
        TextView mItemCurrencyTextView;

        @BindView(R.id.imageView_reduce)
        ImageView mReduceImageView;

        @BindView(R.id.imageView_increase)
        ImageView mIncreaseImageView;

        @BindView(R.id.textView_quantity)
        TextView mQuantityTextView;

        @BindView(R.id.spinner_unit)
        Spinner mUnitSpinner;
        public ViewHolder(View itemView) {
            super(itemView);
            // Listeners are set once per holder rather than per bind, so a recycled holder keeps
            // exactly one listener on each button, and onClick tells them apart by reference.
            ButterKnife.bind(this, itemView);

            mIncreaseImageView.setOnClickListener(this);
            mReduceImageView.setOnClickListener(this);
        }

        /**
         * Fills a recycled holder from the item at position; because holders are reused, every
         * view and the spinner adapter are set again each time.
         */
        private void bind(int position) {

            ShowCartRequestResult showCartRequestResult = mShowCartRequestResultArrayList.get(position);

            // Records the quantity as rows come into view, so the map only holds rows that have
            // been bound.
            mCartItemHashMap.put(showCartRequestResult.getDetailId(), showCartRequestResult.getItemCount());

            AppSharedMethods.setImageWithProgress(
                    mActivity,
                    showCartRequestResult.getItemPhoto(),
                    mItemImageView,
                    mLoadingProgressBar,
                    R.drawable.ic_icon_updated
            );
            mItemNameTextView.setText(showCartRequestResult.getItemName());
            mQuantityTextView.setText(String.valueOf(showCartRequestResult.getItemCount()));

            // Rounds to two places before display, e.g. 12.345 becomes 12.35. The float conversion
            // drops trailing zeros, so 10 is shown as 10.0.
            BigDecimal bigDecimal = BigDecimal.valueOf(showCartRequestResult.getItemTotalPrice()).setScale(2, RoundingMode.HALF_UP);
            float price = bigDecimal.floatValue();

            mItemPriceTextView.setText(String.valueOf(price));
            mItemCurrencyTextView.setText(currency);

            // At quantity 1 the reduce button shows a delete icon, matching onClick, which deletes
            // instead of decrementing at 1.
            if (showCartRequestResult.getItemCount() == 1){
                mReduceImageView.setImageResource(R.drawable.ic_delete_new);
            }else {
                mReduceImageView.setImageResource(R.drawable.ic_reduce);
            }

            List<Unit> mUnitList = showCartRequestResult.getUnits();
            initUnitSpinner(mUnitList);
            // Items with no unit id show the first unit.
            if (showCartRequestResult.getUnitId() == null)
                mUnitSpinner.setSelection(0);

            else {
                // Scans every unit, and the last match wins; if none match, the first unit is
                // selected.
                int position2 = 0;
                for (int i = 0; i < mUnitList.size(); i++) {
                    if (mUnitList.get(i).getUnitId()==showCartRequestResult.getUnitId())
                        position2 = i;
                }
                mUnitSpinner.setSelection(position2);
            }
        }

        private void initUnitSpinner(List<Unit> mUnitList) {
            UnitSpinnerAdapter adapter = new UnitSpinnerAdapter(mUnitList);
            mUnitSpinner.setAdapter(adapter);
            mUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Recomputes the row for the chosen unit: the offer's final price is used when
                    // there is one, and the regular price is kept as the old price. Example: price
                    // 5, final price 4 with offer, quantity 3 gives a line total of 12.0 and an
                    // old total of 15.0.
                    Unit obj = mUnitList.get(position);
                    mSelectedUnitId = obj.getUnitId();
                    double itemPrice = 0;
                    if (obj.isHasOffer())
                        itemPrice = obj.getFinalPrice();
                    else  itemPrice = obj.getPrice();
                    double oldItempprice = obj.getPrice();
                    // The quantity is parsed from the text view, which bind and onClick always
                    // fill with an integer.
                    Integer qty = Integer.valueOf(mQuantityTextView.getText().toString());
                    ShowCartRequestResult showCartRequestResult = mShowCartRequestResultArrayList.get(getAdapterPosition());
                    double total_price = qty * itemPrice;
                    double total_price_old = qty * oldItempprice;
                    double hasTotalPrice = new BigDecimal( total_price).setScale(2, RoundingMode.HALF_UP).doubleValue();
                    float itemTotalPrice = new BigDecimal( total_price).setScale(2, RoundingMode.HALF_UP).floatValue();

                    float itemTotalPriceold = new BigDecimal( total_price_old).setScale(2, RoundingMode.HALF_UP).floatValue();
                    showCartRequestResult.setItemTotalPrice( itemTotalPrice);
                    showCartRequestResult.setItemPrice(itemPrice);
                    showCartRequestResult.setOldPrice(oldItempprice);
                    showCartRequestResult.setOldTotalPrice(itemTotalPriceold);


                    mItemPriceTextView.setText(String.valueOf(hasTotalPrice));
                    mCartItemUnitHashMap.put(showCartRequestResult.getDetailId(), mSelectedUnitId);
                    showCartRequestResult.setUnitId(obj.getUnitId());
                    // set writes back the same object that was already changed in place.
                    mShowCartRequestResultArrayList.set(getAdapterPosition(), showCartRequestResult);
                    // Unlike the quantity taps, which send only a price delta, this sums the line
                    // totals and unit counts over the whole list and passes true as the fourth
                    // argument.
                    double mSubTotal = 0.0;
                    int mCartItemCount = 0;
                    for (ShowCartRequestResult showCartRequestResult1 :
                            mShowCartRequestResultArrayList) {
                        mSubTotal += showCartRequestResult1.getItemTotalPrice();
                        mCartItemCount += showCartRequestResult1.getItemCount();
                    }
                    mOnCartTotalPriceUpdateInterface.onCartTotalPriceUpdate(getAdapterPosition(),mSubTotal,  mCartItemCount,true,null);
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        @Override
        public void onClick(View v) {

            if (v == mIncreaseImageView) {

                // Example: unit price 2.5 and quantity 3 to 4 give a line total of 10.0. The
                // callback then gets 2.5 as the price argument and the map size as the count.
                Integer quantity = Integer.valueOf(mQuantityTextView.getText().toString());

                quantity++;
                ShowCartRequestResult showCartRequestResult = mShowCartRequestResultArrayList.get(getAdapterPosition());
                // The map, the text view and the item all get the new quantity, so later reads
                // from any of them agree.
                mCartItemHashMap.put(showCartRequestResult.getDetailId(), quantity);
                mQuantityTextView.setText(String.valueOf(quantity));
                showCartRequestResult.setItemCount(quantity);


                    double total_price = quantity * mShowCartRequestResultArrayList.get(getAdapterPosition()).getItemPrice();
                double hasTotalPrice = new BigDecimal( total_price).setScale(2, RoundingMode.HALF_UP).doubleValue();
                float itemTotalPrice = new BigDecimal( total_price).setScale(2, RoundingMode.HALF_UP).floatValue();
                    showCartRequestResult.setItemTotalPrice( itemTotalPrice);
                    mItemPriceTextView.setText(String.valueOf(hasTotalPrice));
                mShowCartRequestResultArrayList.set(getAdapterPosition(), showCartRequestResult);
                    Log.d(TAG, "onClick:getItemPrice: "+mShowCartRequestResultArrayList.get(getAdapterPosition()).getItemPrice());
                    mOnCartTotalPriceUpdateInterface.onCartTotalPriceUpdate(getAdapterPosition(),mShowCartRequestResultArrayList.get(getAdapterPosition()).getItemPrice() * 1, mCartItemHashMap.size(),false,null);
                // Rebinds all visible rows from the list, which also resets each reduce icon and
                // spinner.
                notifyDataSetChanged();
            }

            if (v == mReduceImageView) {

                // Above 1 the quantity drops by one and the callback gets the negative unit price,
                // e.g. -2.5.
                if (Integer.valueOf(mQuantityTextView.getText().toString()) > 1) {

                    Integer quantity = Integer.valueOf(mQuantityTextView.getText().toString());

                    quantity--;
                    ShowCartRequestResult showCartRequestResult = mShowCartRequestResultArrayList.get(getAdapterPosition());
                    mCartItemHashMap.put(showCartRequestResult.getDetailId(), quantity);
                    mQuantityTextView.setText(String.valueOf(quantity));
                    showCartRequestResult.setItemCount(quantity);

                    double total_price = quantity * mShowCartRequestResultArrayList.get(getAdapterPosition()).getItemPrice();
                    double hasTotalPrice = new BigDecimal( total_price).setScale(2, RoundingMode.HALF_UP).doubleValue();
                    float itemTotalPrice = new BigDecimal( total_price).setScale(2, RoundingMode.HALF_UP).floatValue();
                    showCartRequestResult.setItemTotalPrice( itemTotalPrice);
                    mItemPriceTextView.setText(String.valueOf(hasTotalPrice));
                    mShowCartRequestResultArrayList.set(getAdapterPosition(), showCartRequestResult);
                    Log.d(TAG, "onClick:getItemPrice: "+mShowCartRequestResultArrayList.get(getAdapterPosition()).getItemPrice());
                    mOnCartTotalPriceUpdateInterface.onCartTotalPriceUpdate(getAdapterPosition(),mShowCartRequestResultArrayList.get(getAdapterPosition()).getItemPrice() * -1, mCartItemHashMap.size(),false,null);

                    // Switches to the delete icon once the quantity reaches 1, so the next tap
                    // deletes.
                    if (quantity == 1)
                    {
                        mReduceImageView.setImageResource(R.drawable.ic_delete_new);
                    }else {
                        mReduceImageView.setImageResource(R.drawable.ic_reduce);
                    }

                    notifyDataSetChanged();
                } else {

                    // The delete needs the network; without it only a toast is shown and nothing
                    // changes.
                    if (AppSharedMethods.isNetworkConnected(mActivity)){
                        // The price removed from the cart as a negative amount, e.g. quantity 1 at
                        // 2.5 gives -2.5.
                        double itemTotalPrice = -1 * Integer.valueOf(mQuantityTextView.getText().toString()) * mShowCartRequestResultArrayList.get(getAdapterPosition()).getItemPrice();

                        Log.d(TAG, "mDeleteImageView:itemTotalPrice: "+itemTotalPrice);
                        sendDeleteItemRequest(itemTotalPrice);

                    }else {

                        Toast.makeText(mActivity.getApplicationContext(), mActivity.getString(R.string.text_no_network_message), Toast.LENGTH_LONG).show();
                    }

                }
            }
        }

        /**
         * Sends the row's detail id as a string in an asynchronous remove call; Retrofit delivers
         * the callbacks on the Android main thread. The row position is read again inside the
         * callback with getAdapterPosition to find the item to drop.
         */
        private void sendDeleteItemRequest(final double itemTotalPrice) {

            showWaiteDialog();
            Call<RemoveFromCartRequest> removeFromCartRequestCall = DukanApp.getApiService().removeFromCartCall(String.valueOf(mShowCartRequestResultArrayList.get(getAdapterPosition()).getDetailId()));
            removeFromCartRequestCall.enqueue(new Callback<RemoveFromCartRequest>() {
                @Override
                public void onResponse(Call<RemoveFromCartRequest> call, Response<RemoveFromCartRequest> response) {
                    // The dialog is hidden first, so every response path closes it.
                    hideWaiteDialog();

                    if (response.isSuccessful()) {

                        RemoveFromCartRequest removeFromCartRequest = response.body();

                        if (removeFromCartRequest != null) {

                            Log.d(TAG, "sendDeleteItemRequest:onResponse " + new Gson().toJson(removeFromCartRequest));

                            StatusResponse statusResponse = removeFromCartRequest.getStatusResponse();

                            // Only a success status removes the row, but the server's message
                            // toast is shown either way.
                            if (statusResponse.isSuccess()) {

                                // The map entry goes first, while the item is still in the list to
                                // give its detail id.
                                mCartItemHashMap.remove(mShowCartRequestResultArrayList.get(getAdapterPosition()).getDetailId());
                                mShowCartRequestResultArrayList.remove(getAdapterPosition());
                                // Rebinds all rows because the positions after the removed row
                                // have moved.
                                notifyDataSetChanged();
                                mOnCartTotalPriceUpdateInterface.onCartTotalPriceUpdate(REQUEST_DELETE_ITEM, itemTotalPrice, mCartItemHashMap.size(),false,null);

                                // Once the last item is gone, the saved cart total is reset to "0"
                                // and the item count to 0 in the "Pref" preferences.
                                if (mShowCartRequestResultArrayList.size() == 0) {

                                    mOnEmptyCartShowInterface.onEmptyCartShow();
                                    SharedPreferences sharedPreferences = DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString("com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE", String.valueOf(0));
                                    editor.putInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", 0);
                                    editor.apply();
                                }
                            }

                            Toast.makeText(mActivity.getApplicationContext(), statusResponse.getOtherTxt(), Toast.LENGTH_LONG).show();

                        } else {

                            Toast.makeText(mActivity.getApplicationContext(), mActivity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                        }
                    } else {

                        // A non-success HTTP status is only logged; the user sees no message.
                        Log.d(TAG, "endDeleteItemRequest:onResponse " + response);
                    }
                }

                @Override
                public void onFailure(Call<RemoveFromCartRequest> call, Throwable t) {
                    // Network or parsing failures close the dialog and show a generic network
                    // error; the list is left unchanged.
                    hideWaiteDialog();
                    Log.d(TAG, "sendDeleteItemRequest:onFailure " + t.toString());
                    Toast.makeText(mActivity.getApplicationContext(), mActivity.getString(R.string.msg_network_error), Toast.LENGTH_LONG).show();
                }
            });
        }

        private void showWaiteDialog() {

            // Created on first use and then reused for all later requests.
            if (mWaitingDialog == null)
                mWaitingDialog = new WaitingDialog(mActivity);
            mWaitingDialog.showDialog();
        }

        private void hideWaiteDialog() {

            // Does nothing if no dialog was ever created.
            if (mWaitingDialog != null)
                mWaitingDialog.dismissDialog();
        }
    }
}
