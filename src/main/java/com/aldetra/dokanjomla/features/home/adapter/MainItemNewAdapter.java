/*
 * Shows home-section products as RecyclerView rows, as list or grid cards chosen by the
 * constructor flag, and lets each row change the cart and the favourites through the app's API
 * service. Each holder binds one HomeSectionItemModel from the shared list. Its click and spinner
 * handlers then enqueue Retrofit calls whose callbacks change that same model in place, redraw the
 * row's views, report the server's cart totals through OnCartTotalPriceUpdateInterface and store
 * those totals in shared preferences. Cart changes made elsewhere come back in through
 * updateProductWithId, which patches the matching model and refreshes that one row.
 */
package com.aldetra.dokanjomla.features.home.adapter;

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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.AddToCartRequest;
import com.aldetra.dokanjomla.data.gson.RemoveFromCartRequest;
import com.aldetra.dokanjomla.data.gson.StatusRequest;
import com.aldetra.dokanjomla.data.gson.StatusResponse;
import com.aldetra.dokanjomla.data.gson.Unit;
import com.aldetra.dokanjomla.data.gson.cart.AddedProductInfo;
import com.aldetra.dokanjomla.data.gson.home.HomeSectionItemModel;
import com.aldetra.dokanjomla.utils.AppSharedMethods;
import com.aldetra.dokanjomla.utils.DukanApp;
import com.aldetra.dokanjomla.utils.GlideApp;
import com.aldetra.dokanjomla.utils.WaitingDialog;
import com.aldetra.dokanjomla.utils.interfaces.OnAdapterClickInterface;
import com.aldetra.dokanjomla.utils.interfaces.OnCartTotalPriceUpdateInterface;
import com.aldetra.dokanjomla.utils.interfaces.OnItemNewClickInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainItemNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tag for every Log.d call in the adapter and in both holder classes.
     */
    private final String TAG = "MainItemNewAdapter";

    /**
     * Backing list for getItemCount, bind and every click handler, which index it through
     * getAdapterPosition. Holders change its elements in place after successful responses. It is
     * the caller's list reference as passed in. A null list counts as empty for getItemCount, but
     * bind and the handlers index it without a null check, so it must be non-null once rows exist.
     */
    private ArrayList<HomeSectionItemModel> mGetItemsRequestResultArrayList;

    /**
     * Used as Glide's request owner, as the source of strings and drawables, and as the context
     * for network checks, toasts and snackbars.
     */
    private Activity mActivity;

    private WaitingDialog mWaitingDialog;

    /**
     * Written by both holders' spinner listeners with the unit id just chosen. It lives on the
     * adapter, not on a holder, so it holds the choice from whichever row's spinner fired last.
     */
    private long mSelectedUnitId;

    /**
     * Receives the bound model when a row's product card is tapped.
     */
    private OnItemNewClickInterface mOnItemNewClickInterface;
    private OnAdapterClickInterface mOnAdapterClickInterface;
    /**
     * Receives the server's cart total and item count, plus an AddedProductInfo, after each
     * successful add, quantity change or delete from any row.
     */
    private OnCartTotalPriceUpdateInterface mOnCartTotalPriceUpdateInterface;
    /**
     * Chooses the holder class for every row: true inflates the grid card with GridViewHolder,
     * false the list card with ViewHolder. onBindViewHolder casts on the same flag, so the value
     * must not change once holders exist, or the cast fails on recycled holders.
     */
    private Boolean isGrid;

    public MainItemNewAdapter(
            Activity activity,
            ArrayList<HomeSectionItemModel> getItemsRequestResultArrayList,
            OnItemNewClickInterface onItemNewClickInterface,
            OnCartTotalPriceUpdateInterface onCartTotalPriceUpdateInterface,
            Boolean prmIsGrid
    ) {
        // The false default is overwritten a few lines down by prmIsGrid. A null argument would
        // leave the field null, and unboxing it in onCreateViewHolder would throw.
        isGrid = false;
        mActivity = activity;
        mGetItemsRequestResultArrayList = getItemsRequestResultArrayList;
        mOnItemNewClickInterface = onItemNewClickInterface;
        mOnCartTotalPriceUpdateInterface = onCartTotalPriceUpdateInterface;
        isGrid = prmIsGrid;
    }



    /**
     * Every row reports the default view type, so RecyclerView keeps all holders in one pool. The
     * list or grid choice comes only from isGrid.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /**
     * Returns the live list, not a copy. The spinner listeners use it to look up the row's current
     * model at selection time.
     */
    public ArrayList<HomeSectionItemModel> getGetItemsRequestResultArrayList() {
        return mGetItemsRequestResultArrayList;
    }


    /**
     * Swaps the list without notifying RecyclerView. Callers must post a notify themselves, or use
     * updateData, or rows stay drawn from the old list.
     */
    public void setGetItemsRequestResultArrayList(ArrayList<HomeSectionItemModel> getItemsRequestResultArrayList) {
        mGetItemsRequestResultArrayList = getItemsRequestResultArrayList;
    }


    /**
     * Replaces the list reference and redraws every row. The new list stays shared with the
     * caller, who must not change it afterwards without another notify.
     */
    public void updateData(ArrayList<HomeSectionItemModel> prmItemsArrayList) {
        mGetItemsRequestResultArrayList = prmItemsArrayList;
        notifyDataSetChanged();
    }

    /**
     * Applies a cart change made elsewhere to the first row whose id matches the product id. Later
     * duplicates are left alone because of the break. With no match, nothing changes and nothing
     * is notified. The matched row is in the cart while its quantity is above 0.
     */
    public void updateProductWithId(AddedProductInfo prmItem){
        for (int i = 0;i<mGetItemsRequestResultArrayList.size();i++){
            HomeSectionItemModel item = mGetItemsRequestResultArrayList.get(i);
            // Worked case: a row holds product 42 with quantity 2 and the callback reports 42 with
            // quantity 0. The row gets count 0 and the flag false, and its next bind shows the add
            // button instead of the quantity controls.
            if (item.getId() == prmItem.getProductId()) {
                item.setItemCount(prmItem.getQuantity());
                item.setAddedUnitId(prmItem.getUnitId());
                item.setAddedToCart(prmItem.getQuantity() > 0);
                // Only this row is rebound, so the rest of the list keeps its views and scroll
                // state.
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * ArrayList.remove throws for an index outside 0..size-1. A full redraw follows rather than a
     * removal notice, so there is no removal animation and every visible row is rebound.
     */
    public void removeAt(int position) {
        mGetItemsRequestResultArrayList.remove(position);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder:called:position " + viewType);
        // Each layout must contain every view id that the holder binds, because ButterKnife fails
        // when a required bound view is missing.
        if (isGrid){
            return new GridViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.item_product_new_grid,
                            parent,
                            false
                    )
            );
        } else {
            return new ViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.item_product_new,
                            parent,
                            false
                    )
            );
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast is correct only because onCreateViewHolder used the same isGrid value when it
        // built this holder.
        if (isGrid){
            ((GridViewHolder) holder).bind(position);
        } else {
            ((ViewHolder) holder).bind(position);
        }

        Log.d(TAG, "onBindViewHolder:called:position " + position + " size: " + mGetItemsRequestResultArrayList.size());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never calls bind with it.
        return mGetItemsRequestResultArrayList != null ? mGetItemsRequestResultArrayList.size() : 0;
    }


    /**
     * List-row holder. bind draws one model and sets up the unit spinner. onClick sends favourite,
     * add, increase and decrease actions to the API. Each callback changes the shared model and
     * this holder's views. The row's progress bar stands in for a waiting dialog during each
     * request.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.cardView_product)
        CardView mProductCardView;

        @BindView(R.id.cardView_add_to_fav)
        CardView mAddToFavCardView;

        @BindView(R.id.textView_item_sold_out)
        TextView mSoldOutTextView;

        @BindView(R.id.imageView_item)
        ImageView mItemImageView;

        @BindView(R.id.textView_item_name)
        TextView mItemNameTextView;

        @BindView(R.id.textView_product_old_price)
        TextView mOldPriceTextView;

        @BindView(R.id.textView_product_new_price)
        TextView mNewPriceTextView;

        @BindView(R.id.imageView_add_to_fav)
        ImageView mFavImageView;

        @BindView(R.id.cardView_unit)
        CardView mUnitCardView;

        @BindView(R.id.spinner_unit)
        Spinner mUnitSpinner;

        @BindView(R.id.cardView_quantity)
        CardView mQuantityCardView;

        @BindView(R.id.imageView_reduce)
        ImageView mDecreaseQuantityImageView;

        @BindView(R.id.textView_quantity)
        TextView mItemQuantityTextView;

        @BindView(R.id.imageView_increase)
        ImageView mIncreaseQuantityImageView;

        @BindView(R.id.cardView_add_button)
        CardView mAddToCartCardView;

        @BindView(R.id.cardView_has_offer)
        CardView mHasOfferCardView;

        @BindView(R.id.textView_discount_ratio)
        TextView mDiscountRatioTextView;

        /**
         * Shared by the photo load and the API calls. The Glide listener hides it when the image
         * succeeds or fails, and each request shows it and hides it again in its callback.
         * Overlapping work shares one bar, so whichever finishes first hides it.
         */
        @BindView(R.id.circular_progressBar)
        ProgressBar mLoadingProgressBar;

        /**
         * Copy of the bound model's favourite flag, reloaded on every bind. onClick reads it to
         * choose between the add and remove favourite requests, and both callbacks update it so
         * the next tap sends the opposite request.
         */
        boolean isAddedToFav = false;
        /**
         * Holds the success status of the last removal response. addToFavRequest also sets it true
         * after a successful add.
         */
        boolean isRemovedFromFav = false;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Binding must come before the listener calls below, because the view fields are null
            // until ButterKnife fills them.
            ButterKnife.bind(this, itemView);

            // Listeners are attached once per holder here. bind later removes or restores the
            // quantity and item-view listeners depending on sold-out state, because holders are
            // reused across products.
            mProductCardView.setOnClickListener(this);
            mAddToFavCardView.setOnClickListener(this);
            mAddToCartCardView.setOnClickListener(this);
            mIncreaseQuantityImageView.setOnClickListener(this);
            mDecreaseQuantityImageView.setOnClickListener(this);

        }

        /**
         * Draws the model at the given adapter position into this holder's views. Every view that
         * one product changes is set in both branches, so a recycled holder keeps none of the
         * previous product's state. The spinner comes last because selecting a unit can overwrite
         * the prices drawn just before.
         */
        private void bind(int position) {
            final HomeSectionItemModel mGetItemsRequestResult = mGetItemsRequestResultArrayList.get(position);

            // On failure Glide shows the error drawable. The listener only hides the progress bar
            // in both outcomes. Returning false leaves Glide to put the image or the error
            // drawable into the view as usual.
            GlideApp.with(mActivity)
                    .load(mGetItemsRequestResult.getPhotoUrl())
                    .error(R.drawable.ic_icon_updated)
                    .centerCrop()
                    .listener(new RequestListener<Drawable>() {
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
                    })
                    .into(mItemImageView);

            mItemNameTextView.setText(mGetItemsRequestResult.getName());

            // A null sold-out flag counts as available.
            if (mGetItemsRequestResult.getSoldOut() != null && mGetItemsRequestResult.getSoldOut()) {
                mSoldOutTextView.setVisibility(View.VISIBLE);
                mAddToFavCardView.setVisibility(View.INVISIBLE);
                // Removing these listeners makes the quantity buttons and the whole item view
                // ignore taps while the product is sold out. The else branch attaches them again
                // for a product that is available.
                mIncreaseQuantityImageView.setOnClickListener(null);
                mDecreaseQuantityImageView.setOnClickListener(null);
                itemView.setOnClickListener(null);
                mUnitCardView.setVisibility(View.VISIBLE);
                // Sold-out rows show the unit picker but neither the add button nor quantity controls.
                mQuantityCardView.setVisibility(View.GONE);
                mAddToCartCardView.setVisibility(View.GONE);
            } else {
                // Needed because this holder may have shown a sold-out product before. Every view
                // hidden or unhooked in the branch above is restored here before the cart state is
                // chosen.
                mSoldOutTextView.setVisibility(View.GONE);
                mAddToFavCardView.setVisibility(View.VISIBLE);
                mIncreaseQuantityImageView.setOnClickListener(this);
                mDecreaseQuantityImageView.setOnClickListener(this);
                itemView.setOnClickListener(this);
                mUnitCardView.setVisibility(View.VISIBLE);
                mQuantityCardView.setVisibility(View.VISIBLE);

                // check Item in the Basket
                if (mGetItemsRequestResult.getAddedToCart() != null && !mGetItemsRequestResult.getAddedToCart()) {
                    // Item not in Basket
                    showAddToCartLayout();
                } else {
                    // Reached when the added-to-cart flag is true or null, so a null flag is drawn
                    // as in the cart with getItemCount as the quantity. Only an explicit false
                    // shows the add button.
                    hideAddToCartLayout();
                    mItemQuantityTextView.setText(String.valueOf(mGetItemsRequestResult.getItemCount()));
                }
            }

            // Offer case. The badge reads "%" followed by the discount rate, so a rate of 15 shows
            // "%15". The old price is struck through, and the new price is the final price
            // followed by the currency string.
            if (mGetItemsRequestResult.getHasOffer() != null && mGetItemsRequestResult.getHasOffer()) {
                mHasOfferCardView.setVisibility(View.VISIBLE);
                mOldPriceTextView.setVisibility(View.VISIBLE);
                mDiscountRatioTextView.setText(TextUtils.concat("%", "", String.valueOf(mGetItemsRequestResult.getDiscountRate())));
                mOldPriceTextView.setText(TextUtils.concat(mGetItemsRequestResult.getPrice() + "", " ", mActivity.getString(R.string.text_sar)));
                // setPaintFlags replaces every paint flag with strike-through only. The flag stays
                // on the view across recycling; the no-offer branch makes the old price invisible
                // rather than clearing the flag.
                mOldPriceTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mNewPriceTextView.setText(TextUtils.concat(String.valueOf(mGetItemsRequestResult.getFinalPrice()), " ", mActivity.getString(R.string.text_sar)));
            } else {
                // No offer: badge gone, and the old price is kept invisible so the layout keeps
                // its space. The plain price with currency shows as the new price.
                mHasOfferCardView.setVisibility(View.GONE);
                mOldPriceTextView.setVisibility(View.INVISIBLE);
                mNewPriceTextView.setText(TextUtils.concat( String.valueOf(mGetItemsRequestResult.getPrice()), " ", mActivity.getString(R.string.text_sar)));
            }

            // Reloaded from the model on every bind, so a reused holder does not keep the
            // favourite state of the product it showed before.
            isAddedToFav = mGetItemsRequestResult.isFavourite();
            if (isAddedToFav) {
                mFavImageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_menu_fav_selected));
            } else {
                mFavImageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_menu_fav_unselected));
            }

            //Init mUnitSpinner
            List<Unit> mUnitList = mGetItemsRequestResult.getUnits();
            // A null unit list is replaced by an empty one so the spinner adapter always gets a
            // list. An empty spinner has no selection, so its listener has nothing to fire for.
            if (mUnitList == null) mUnitList = new ArrayList<>();
            // A fresh adapter and listener on each bind. The listener closes over this bind's unit
            // list, so its positions match what the spinner shows.
            initUnitSpinner(mUnitList);

            // Nothing in the cart yet: the first unit is selected. If that changes the selection,
            // the spinner calls onItemSelected, which redraws the prices from that unit's own
            // fields.
            if (mGetItemsRequestResult.getAddedUnitId() == null) {
                mUnitSpinner.setSelection(0);
            } else {
                // Finds the spinner position of the unit already in the cart. The loop does not
                // stop early, so the last matching unit wins, and no match leaves position 0.
                // Example: unit ids 5, 7, 9 with added unit 7 select position 1.
                if (mUnitList != null && mUnitList.size() > 0) {
                    int mSelectedUnitPosition = 0;
                    for (int i = 0; i < mUnitList.size(); i++) {
                        if (mUnitList.get(i).getUnitId() == mGetItemsRequestResult.getAddedUnitId().longValue()) {
                            mSelectedUnitPosition = i;
                        }
                    }
                    mUnitSpinner.setSelection(mSelectedUnitPosition);
                }
            }
        }

        /**
         * Sets the spinner's units and a listener that redraws the prices for the chosen unit. For
         * a product already in the cart, it re-sends the current quantity under a newly chosen
         * unit.
         */
        private void initUnitSpinner(List<Unit> prmUnitList) {
            UnitSpinnerAdapter mUnitSpinnerAdapter = new UnitSpinnerAdapter(prmUnitList);
            mUnitSpinner.setAdapter(mUnitSpinnerAdapter);
            mUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The spinner position indexes the captured list directly, which matches the
                    // adapter built from that same list.
                    Unit mSelectedUnit = prmUnitList.get(position);
                    // Stored on the adapter, not the holder, so every row writes the same field.
                    mSelectedUnitId = mSelectedUnit.getUnitId();

                    // Unit-level prices override the product-level prices drawn in bind. The offer
                    // path shows the unit's final price and its struck-through original price with
                    // currency. The plain path writes the bare price number.
                    if (mSelectedUnit.isHasOffer()) {
                        mOldPriceTextView.setVisibility(View.VISIBLE);
                        mDiscountRatioTextView.setText(TextUtils.concat("%", "", String.valueOf(mSelectedUnit.getDiscountRate())));
                        mNewPriceTextView.setText(TextUtils.concat( String.valueOf(mSelectedUnit.getFinalPrice()), " ", mActivity.getString(R.string.text_sar)));
                        mOldPriceTextView.setText(TextUtils.concat( mSelectedUnit.getPrice() + "", " ", mActivity.getString(R.string.text_sar)));
                        mOldPriceTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        mOldPriceTextView.setVisibility(View.INVISIBLE);
                        mNewPriceTextView.setText(String.valueOf(mSelectedUnit.getPrice()));
                    }

                    // The listener can fire before the holder has a position or after its row is
                    // gone. NO_POSITION is -1, and the size check keeps the get call inside the
                    // list.
                    if ((getAdapterPosition() < getGetItemsRequestResultArrayList().size()) && (getAdapterPosition() != RecyclerView.NO_POSITION)) {
                        HomeSectionItemModel mItem = getGetItemsRequestResultArrayList().get(getAdapterPosition());

                        if (mItem.getAddedToCart() != null && mItem.getAddedToCart()) {
                            // the selected unit differs from the unit in the Basket: send the item again with the selected unit
                            if (mSelectedUnit.getUnitId() != mItem.getAddedUnitId().longValue()) {
                                // Runs only when the product is in the cart under a different
                                // unit. Example: 3 of unit 5 are in the cart and the user picks
                                // unit 7, so the id and "3" are sent and the request reads unit 7
                                // from the spinner. Because bind selects the unit already in the
                                // cart, rebinding alone does not send this request.
                                hideAddToCartLayout();
                                sendUpdateItemQuantityRequest(
                                        String.valueOf(mItem.getId()),
                                        mItemQuantityTextView.getText().toString());
                            }
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }


        /**
         * Not-in-cart state: the add button shows and the quantity controls are hidden. The add
         * button's listener is attached again each time this state is entered.
         */
        private void showAddToCartLayout() {
            mAddToCartCardView.setVisibility(View.VISIBLE);
            mAddToCartCardView.setOnClickListener(this);

            mQuantityCardView.setVisibility(View.GONE);
        }

        /**
         * In-cart state: quantity controls show and the add button is hidden. The quantity text is
         * set separately by the caller.
         */
        private void hideAddToCartLayout() {
            mAddToCartCardView.setVisibility(View.GONE);

            mQuantityCardView.setVisibility(View.VISIBLE);
        }

        /**
         * Picks the action by comparing the tapped view with each bound view. The favourite branch
         * returns early. The later checks fall through, but each view matches only one of them.
         * Every branch finds its model through getAdapterPosition at tap time.
         */
        @Override
        public void onClick(View v) {
            // Add Item to Favorite Product
            if (v == mAddToFavCardView) {
                // Each network action checks connectivity first. When offline, it shows a toast
                // and leaves the model and the views unchanged.
                if (AppSharedMethods.isNetworkConnected(mActivity)) {
                    if (isAddedToFav) {
                        // isAddedToFav true-->UnFavRequest
                        Log.d(TAG, "onClick:mFavImageView:removeFromFavRequest");
                        // The product id is narrowed to int before it becomes the request's string
                        // parameter.
                        removeFromFavRequest((int) mGetItemsRequestResultArrayList.get(getAdapterPosition()).getId());
                    } else {
                        Log.d(TAG, "onClick:mFavImageView:addToFavRequest");
                        addToFavRequest((int) mGetItemsRequestResultArrayList.get(getAdapterPosition()).getId());
                    }
                } else {
                    Toast.makeText(mActivity.getApplicationContext(),
                            mActivity.getString(R.string.text_no_network_message),
                            Toast.LENGTH_LONG).show();
                }

                return;
            }

            // Add Item to Basket
            if (v == mAddToCartCardView) {
                if (AppSharedMethods.isNetworkConnected(mActivity)) {
                    // Always adds one piece of the unit selected in the spinner. The quantity
                    // controls appear only after the server confirms.
                    addToCartRequest();
                } else {
                    Toast.makeText(mActivity.getApplicationContext(),
                            mActivity.getString(R.string.text_no_network_message),
                            Toast.LENGTH_LONG).show();
                }
            }

            // Add quantity
            if (v == mIncreaseQuantityImageView) {
                if (AppSharedMethods.isNetworkConnected(mActivity)) {
                    // The new total is the shown quantity plus one, e.g. "2" gives 3. The text
                    // must hold an integer, which bind and the callbacks keep. The API takes the
                    // full new count, not a change.
                    int mIncreasedQuantity = Integer.valueOf(mItemQuantityTextView.getText().toString()) + 1;
                    hideAddToCartLayout();
                    Log.d(TAG, "mDecreaseQuantityImageView:mCurrentQuantity " + mIncreasedQuantity);
                    sendUpdateItemQuantityRequest(
                            String.valueOf(mGetItemsRequestResultArrayList.get(getAdapterPosition()).getId()),
                            String.valueOf(mIncreasedQuantity));
                } else {
                    Toast.makeText(mActivity.getApplicationContext(),
                            mActivity.getString(R.string.text_no_network_message),
                            Toast.LENGTH_LONG).show();
                }
            }

            // Decrease quantity
            if (v == mDecreaseQuantityImageView) {
                if (AppSharedMethods.isNetworkConnected(mActivity)) {
                    // At quantity 0 the tap does nothing.
                    if (Integer.valueOf(mItemQuantityTextView.getText().toString()) > 0) {
                        int mCurrentQuantity = Integer.valueOf(mItemQuantityTextView.getText().toString());
                        Log.d(TAG, "mDecreaseQuantityImageView:mCurrentQuantity " + mCurrentQuantity);
                        // At quantity 1 the product leaves the cart. The add button shows at once,
                        // before the response, and the delete request sends the cart line's detail
                        // id rather than the product id. Higher counts go down by one, e.g. 4
                        // sends "3" through the same endpoint used for adding.
                        if (mCurrentQuantity == 1) {
                            showAddToCartLayout();
                            String mItemId = String.valueOf(mGetItemsRequestResultArrayList.get(getAdapterPosition()).getDetailId());
                            Log.d(TAG, "mDecreaseQuantityImageView:ItemId " + mItemId);
                            sendDeleteItemRequest(mItemId);
                        } else {
                            int mShow = mCurrentQuantity - 1;
                            Log.d(TAG, "mDecreaseQuantityImageView:mCurrentQuantity " + mShow);
                            sendUpdateItemQuantityRequest(
                                    String.valueOf(mGetItemsRequestResultArrayList.get(getAdapterPosition()).getId()),
                                    String.valueOf(mShow)
                            );
                        }
                    }
                } else {
                    Toast.makeText(mActivity.getApplicationContext(),
                            mActivity.getString(R.string.text_no_network_message),
                            Toast.LENGTH_LONG).show();
                }
            }

            // Open the item
            if (v == mProductCardView) {
                // Passes the model to the click interface, which handles opening the product.
                mOnItemNewClickInterface.onItemClick(mGetItemsRequestResultArrayList.get(getAdapterPosition()));
            }
        }


        /**
         * Removes a cart line by its detail id. On a successful status it marks the model as out
         * of the cart with count 0, reports the server totals with quantity 0, sets the row's
         * quantity to "0" and stores the totals in preferences. A server message is toasted
         * whenever a body arrives.
         */
        private void sendDeleteItemRequest(String itemId) {
            showWaiteDialog();
            Call<RemoveFromCartRequest> call = DukanApp.getApiService().removeFromCartCall(itemId);
            call.enqueue(new Callback<RemoveFromCartRequest>() {
                @Override
                public void onResponse(Call<RemoveFromCartRequest> call, Response<RemoveFromCartRequest> response) {
                    hideWaiteDialog();
                    // A non-2xx response is only logged: no toast, and the row keeps the add
                    // button shown at tap time.
                    if (response.isSuccessful()) {
                        final RemoveFromCartRequest mRemoveFromCartRequest = response.body();
                        if (mRemoveFromCartRequest != null) {
                            Log.d(TAG, "sendDeleteItemRequest:onResponse " + new Gson().toJson(mRemoveFromCartRequest));

                            StatusResponse mStatusResponse = mRemoveFromCartRequest.getStatusResponse();

                            // The status object is used without a null check, so a body without
                            // one would throw here.
                            if (mStatusResponse.isSuccess()) {
                                // The row is found again by its position when the response
                                // arrives, not when the request was sent. If rows moved in
                                // between, this may be a different product.
                                HomeSectionItemModel mHomeSectionItemModel = mGetItemsRequestResultArrayList.get(getAdapterPosition());
                                mHomeSectionItemModel.setAddedToCart(false);
                                mHomeSectionItemModel.setItemCount(0);
                                // Writes the same instance back to the same index, so the list's
                                // contents change only through the setters above.
                                mGetItemsRequestResultArrayList.set(getAdapterPosition(), mHomeSectionItemModel);

                                // Quantity 0 tells the listener that the product left the cart.
                                // The model's unit stays in the info and in the model.
                                AddedProductInfo mAddedProductInfo = new AddedProductInfo(
                                        mHomeSectionItemModel.getId(),
                                        mHomeSectionItemModel.getAddedUnitId(),
                                        0
                                );
                                // The totals come from the server response, not from local
                                // arithmetic.
                                mOnCartTotalPriceUpdateInterface.onCartTotalPriceUpdate(
                                        0,
                                        mRemoveFromCartRequest.getRemoveFromCartRequestResult().getTotalPrice(),
                                        mRemoveFromCartRequest.getRemoveFromCartRequestResult().getItemCount(),
                                        true,
                                        mAddedProductInfo
                                );


                                mItemQuantityTextView.setText("0");

                                // Updating Caching
                                SharedPreferences.Editor mEditor = DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
                                // The total price is stored as a string and the item count as an
                                // int. Every cart callback in both holders writes these same two
                                // keys, so the last response to arrive wins. apply saves in the
                                // background.
                                mEditor.putString("com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE", String.valueOf(mRemoveFromCartRequest.getRemoveFromCartRequestResult().getTotalPrice()));
                                mEditor.putInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", mRemoveFromCartRequest.getRemoveFromCartRequestResult().getItemCount());
                                mEditor.apply();
                            }

                            // Shows the server's message on success and on a failed status alike.
                            Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(), mStatusResponse.getOtherTxt(), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(),
                                    mActivity.getString(R.string.msg_some_error_happens),
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Server error codes are only logged, so the user sees no message for
                        // them.
                        Log.d(TAG, "sendDeleteItemRequest:onResponse " + response);
                    }
                }

                @Override
                public void onFailure(Call<RemoveFromCartRequest> call, Throwable t) {
                    // On a transport failure the model and views stay as they were at tap time, so
                    // a row reduced from 1 keeps showing the add button.
                    hideWaiteDialog();
                    Log.d(TAG, "sendDeleteItemRequest:onFailure " + t.toString());
                    Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(),
                            mActivity.getString(R.string.msg_network_error),
                            Toast.LENGTH_LONG).show();
                }
            });
        }

        /**
         * Sets an absolute quantity through the add endpoint, using the unit selected in the
         * spinner. It serves the increase button, the decrease button and unit changes. On success
         * it updates the model captured when the request was sent, reports the totals and stores
         * them.
         */
        private void sendUpdateItemQuantityRequest(String itemId, String itemCount) {
            showWaiteDialog();

            // Units and selection are read when the request is sent. A product with no units falls
            // back to a Unit with id 1.
            List<Unit> mUnitList = mGetItemsRequestResultArrayList.get(getAdapterPosition()).getUnits();
            int mSelectedUnitPosition = this.mUnitSpinner.getSelectedItemPosition();
            Unit mUnit;
            if (mUnitList == null || mUnitList.size() <= 0) {
                mUnit = new Unit();
                mUnit.setUnitId(1L);
            } else {
                // The spinner position indexes the model's unit list directly, which is the order
                // the spinner adapter was built from.
                mUnit = mUnitList.get(mSelectedUnitPosition);
            }

            // Final copies let the callback use the unit and the product captured at send time.
            final Unit mMUnit = mUnit;
            // Captured now, so the callback updates the tapped product even if this holder is
            // rebound before the response.
            final HomeSectionItemModel mRequestItem = mGetItemsRequestResultArrayList.get(getAdapterPosition());

            Call<AddToCartRequest> call = DukanApp.getApiService().addToCartRequestCall(itemId, itemCount, String.valueOf(mUnit.getUnitId()));
            call.enqueue(new Callback<AddToCartRequest>() {
                @Override
                public void onResponse(Call<AddToCartRequest> call, Response<AddToCartRequest> response) {
                    hideWaiteDialog();
                    // Non-2xx responses skip to the log below without a toast.
                    if (response.isSuccessful()) {
                        final AddToCartRequest mAddToCartRequest = response.body();
                        Log.d(TAG, "sendUpdateItemQuantityRequest:onResponse " + new Gson().toJson(mAddToCartRequest));
                        if (mAddToCartRequest != null) {
                            StatusResponse mStatusResponse = mAddToCartRequest.getStatusResponse();
                            if (mStatusResponse.isSuccess()) {
                                Log.d(TAG, "sendUpdateItemQuantityRequest:onResponse:mSelectedUnitId: " + mMUnit.getUnitId());

                                HomeSectionItemModel mHomeSectionItemModel = mRequestItem;
                                mHomeSectionItemModel.setAddedToCart(true);
                                // itemCount is the string the caller built, e.g. "3" gives 3. It
                                // is a whole number because every caller builds it from an int or
                                // from the quantity text.
                                mHomeSectionItemModel.setItemCount(Integer.valueOf(itemCount));
                                mHomeSectionItemModel.setDetailId(mAddToCartRequest.getAddToCartRequestResult().getDetailId());
                                // Recording the unit makes a later spinner callback for that same
                                // unit send nothing, since the unit change check then sees no
                                // difference.
                                mHomeSectionItemModel.setAddedUnitId(mMUnit.getUnitId());
                                // The model is updated in place; the row's text only while the
                                // holder still shows that product.
                                int mRowPosition = getAdapterPosition();
                                // Example: the holder is rebound to another product before the
                                // reply. Its position now points to a different model, the
                                // identity test fails, and the quantity text is left alone.
                                boolean mIsSameRow = mRowPosition != RecyclerView.NO_POSITION
                                        && mRowPosition < mGetItemsRequestResultArrayList.size()
                                        && mGetItemsRequestResultArrayList.get(mRowPosition) == mHomeSectionItemModel;

                                // itemId was built with String.valueOf from the product id, so it
                                // parses back to the same long.
                                AddedProductInfo mAddedProductInfo = new AddedProductInfo(
                                        Long.parseLong(itemId),
                                        mMUnit.getUnitId(),
                                        Integer.parseInt(itemCount)
                                );

                                if (mIsSameRow) {
                                    mItemQuantityTextView.setText(String.valueOf(itemCount));
                                }

                                // The listener gets the server totals and the product's new unit
                                // and quantity.
                                mOnCartTotalPriceUpdateInterface.onCartTotalPriceUpdate(
                                        0,
                                        mAddToCartRequest.getAddToCartRequestResult().getTotalPrice(),
                                        mAddToCartRequest.getAddToCartRequestResult().getItemCount(),
                                        true,
                                        mAddedProductInfo
                                );

                                // Same preference keys as the other cart callbacks, written in the
                                // background by apply.
                                SharedPreferences.Editor mEditor = DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
                                mEditor.putString("com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE", String.valueOf(mAddToCartRequest.getAddToCartRequestResult().getTotalPrice()));
                                mEditor.putInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", mAddToCartRequest.getAddToCartRequestResult().getItemCount());
                                mEditor.apply();
                            }
                            // Shown for both a successful and a failed status.
                            Toast.makeText(mActivity.getApplicationContext(), mStatusResponse.getOtherTxt(), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(mActivity.getApplicationContext(),
                                    mActivity.getString(R.string.msg_some_error_happens),
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Log.d(TAG, "sendUpdateItemQuantityRequest:onResponse " + response.toString());
                    }
                }

                @Override
                public void onFailure(Call<AddToCartRequest> call, Throwable t) {
                    hideWaiteDialog();
                    Log.d(TAG, "sendUpdateItemQuantityRequest:onFailure " + t.toString());
                    Toast.makeText(mActivity.getApplicationContext(),
                            mActivity.getString(R.string.msg_network_error),
                            Toast.LENGTH_LONG).show();
                }
            });
        }

        /**
         * Marks a product as favourite. On a successful status it sets the model's favourite flag
         * and the selected icon. Any other status leaves the holder flag false, so the next tap
         * retries the add.
         */
        private void addToFavRequest(int itemId) {

            showWaiteDialog();

            Call<StatusRequest> call = DukanApp.getApiService().addToFavRequestCall(String.valueOf(itemId));
            call.enqueue(new Callback<StatusRequest>() {
                @Override
                public void onResponse(Call<StatusRequest> call, Response<StatusRequest> response) {
                    hideWaiteDialog();

                    if (response.isSuccessful()) {
                        final StatusRequest mAddedToFavRequest = response.body();
                        if (mAddedToFavRequest != null) {
                            StatusResponse mStatusResponse = mAddedToFavRequest.getGetStatusResponse();
                            Log.d(TAG, "addToFavRequest:onResponse " + new Gson().toJson(mAddedToFavRequest));
                            // The holder flag follows the response status, so a failed status
                            // keeps the add request for the next tap.
                            isAddedToFav = mStatusResponse.isSuccess();
                            Log.d(TAG, "addToFavRequest:isAddedToFav " + isAddedToFav);
                            AppSharedMethods.showSnackBar(mActivity, mFavImageView, mStatusResponse.getOtherTxt());

                            // Only success changes the model and the icon. The model is found by
                            // its position when the response arrives.
                            if (isAddedToFav) {
                                mGetItemsRequestResultArrayList.get(getAdapterPosition()).setFavourite(true);
                                isRemovedFromFav = true;
                                mFavImageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_menu_fav_selected));
                            }
                        } else {
                            // A missing body also keeps the flag false.
                            isAddedToFav = false;
                            Toast.makeText(mActivity.getApplicationContext(),
                                    mActivity.getString(R.string.msg_some_error_happens),
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Server error codes are only logged. The flag and the icon stay
                        // unchanged.
                        Log.d(TAG, "addToFavRequest:onResponse:Code " + response.code());
                    }
                }

                @Override
                public void onFailure(Call<StatusRequest> call, Throwable t) {
                    hideWaiteDialog();
                    Toast.makeText(mActivity.getApplicationContext(),
                            mActivity.getString(R.string.msg_some_error_happens),
                            Toast.LENGTH_LONG).show();
                    Log.d(TAG, "addToFavRequest:onFailure " + t.toString());
                }
            });
        }

        /**
         * Removes a product from the favourites. On a successful status it clears the model's
         * favourite flag and the holder flag and shows the unselected icon. The server message
         * appears as a snackbar whenever a body arrives.
         */
        private void removeFromFavRequest(int itemId) {
            showWaiteDialog();

            Call<StatusRequest> call = DukanApp.getApiService().removeFromFavRequestCall(String.valueOf(itemId));
            call.enqueue(new Callback<StatusRequest>() {
                @Override
                public void onResponse(Call<StatusRequest> call, Response<StatusRequest> response) {
                    hideWaiteDialog();

                    // The body is read without checking the response code. Retrofit gives a null
                    // body for non-2xx responses, which leads to the generic error toast.
                    final StatusRequest mRemoveFromFavRequest = response.body();
                    if (mRemoveFromFavRequest != null) {
                        StatusResponse mStatusResponse = mRemoveFromFavRequest.getGetStatusResponse();
                        Log.d(TAG, "removeFromFavRequest:onResponse " + new Gson().toJson(mRemoveFromFavRequest));

                        isRemovedFromFav = mStatusResponse.isSuccess();
                        Log.d(TAG, "removeFromFavRequest:isRemovedFromFav " + isRemovedFromFav);

                        // A failed status leaves the model, the holder flag and the icon as they
                        // were, so the next tap asks for removal again.
                        if (isRemovedFromFav) {
                            HomeSectionItemModel mHomeSectionItemModel = mGetItemsRequestResultArrayList.get(getAdapterPosition());
                            mHomeSectionItemModel.setFavourite(false);
                            isAddedToFav = false;
                            mFavImageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_menu_fav_unselected));
                        }
                        AppSharedMethods.showSnackBar(mActivity, mFavImageView, mStatusResponse.getOtherTxt());
                    } else {
                        Toast.makeText(mActivity.getApplicationContext(),
                                mActivity.getString(R.string.msg_some_error_happens),
                                Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<StatusRequest> call, Throwable t) {
                    hideWaiteDialog();
                    Toast.makeText(mActivity.getApplicationContext(),
                            mActivity.getString(R.string.msg_some_error_happens),
                            Toast.LENGTH_LONG).show();
                    Log.d(TAG, "removeFromFavRequest:onFailure " + t.toString());
                }
            });
        }

        /**
         * Adds one piece of the spinner's unit to the cart. On success it switches the row to
         * quantity controls showing 1, updates the model, reports the totals and stores them. The
         * product must have a non-null unit list with a valid selected position, since both are
         * indexed directly.
         */
        private void addToCartRequest() {

            int mSelectedLayoutUnit = this.mUnitSpinner.getSelectedItemPosition();
            // The unit id is resolved before sending and kept final, so the callback records the
            // unit that was actually requested.
            final long mUnitId = mGetItemsRequestResultArrayList.get(getAdapterPosition()).getUnits().get(mSelectedLayoutUnit).getUnitId();
            showWaiteDialog();
            Call<AddToCartRequest> call = DukanApp.getApiService().addToCartRequestCall(
                    String.valueOf(mGetItemsRequestResultArrayList.get(getAdapterPosition()).getId()),
                    "1",
                    mUnitId + "");
            call.enqueue(new Callback<AddToCartRequest>() {
                @Override
                public void onResponse(Call<AddToCartRequest> call, Response<AddToCartRequest> response) {
                    final Gson mGson = new Gson();

                    hideWaiteDialog();
                    // No response code check here either. A non-2xx reply has a null body and
                    // shows the generic error toast.
                    final AddToCartRequest mAddToCartRequest = response.body();
                    if (mAddToCartRequest != null) {
                        Log.d(TAG, "addToCartRequest:onResponse " + mGson.toJson(mAddToCartRequest));

                        StatusResponse mStatusResponse = mAddToCartRequest.getStatusResponse();

                        // The server's message is shown before the status is checked, so it
                        // appears for both success and failure.
                        Toast.makeText(mActivity.getApplicationContext(), mStatusResponse.getOtherTxt(), Toast.LENGTH_LONG).show();
                        if (mStatusResponse.isSuccess()) {
                            // Quantity controls appear only after the server confirms the add.
                            hideAddToCartLayout();
                            HomeSectionItemModel mHomeSectionItemModel = getGetItemsRequestResultArrayList().get(getAdapterPosition());
                            mHomeSectionItemModel.setAddedUnitId(mUnitId);
                            mHomeSectionItemModel.setAddedToCart(true);
                            // The count is 1 because this request always sends "1".
                            mHomeSectionItemModel.setItemCount(Integer.valueOf("1"));
                            mHomeSectionItemModel.setDetailId(mAddToCartRequest.getAddToCartRequestResult().getDetailId());
                            // Same instance written back at the position found when the response
                            // arrived.
                            mGetItemsRequestResultArrayList.set(getAdapterPosition(), mHomeSectionItemModel);

                            AddedProductInfo mAddedProductInfo = new AddedProductInfo(
                                    mHomeSectionItemModel.getId(),
                                    mUnitId,
                                    1
                            );

                            // Matches the count of 1 in the model, so a following increase sends
                            // 2.
                            mItemQuantityTextView.setText("1");

                            mOnCartTotalPriceUpdateInterface.onCartTotalPriceUpdate(
                                    0,
                                    mAddToCartRequest.getAddToCartRequestResult().getTotalPrice(),
                                    mAddToCartRequest.getAddToCartRequestResult().getItemCount(),
                                    true,
                                    mAddedProductInfo
                            );

                            // Same preference keys as the other cart callbacks. The last response
                            // to arrive wins.
                            SharedPreferences.Editor mEditor = DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
                            mEditor.putString("com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE", String.valueOf(mAddToCartRequest.getAddToCartRequestResult().getTotalPrice()));
                            mEditor.putInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", mAddToCartRequest.getAddToCartRequestResult().getItemCount());
                            mEditor.apply();
                        }
                    } else {
                        Toast.makeText(mActivity.getApplicationContext(),
                                mActivity.getString(R.string.msg_some_error_happens),
                                Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<AddToCartRequest> call, Throwable t) {
                    hideWaiteDialog();
                    Log.d(TAG, "addToCartRequest:onFailure " + t.toString());
                    Toast.makeText(mActivity.getApplicationContext(),
                            mActivity.getString(R.string.msg_network_error),
                            Toast.LENGTH_LONG).show();
                }
            });
        }

        /**
         * Shows the row's own progress bar, not a dialog. Every request shows it, and each
         * callback hides it.
         */
        private void showWaiteDialog() {
            mLoadingProgressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Called first in every callback, on success and failure alike, so the bar never stays
         * visible after a reply.
         */
        private void hideWaiteDialog() {
            mLoadingProgressBar.setVisibility(View.GONE);
        }
    }



    /**
     * Grid-card holder with the same bindings, click actions and request callbacks as ViewHolder,
     * inflated from the grid layout. The two classes repeat each other, so a change to one row's
     * behaviour has to be made in both to keep list and grid alike.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.cardView_product)
        CardView mProductCardView;

        @BindView(R.id.cardView_add_to_fav)
        CardView mAddToFavCardView;

        @BindView(R.id.textView_item_sold_out)
        TextView mSoldOutTextView;

        @BindView(R.id.imageView_item)
        ImageView mItemImageView;

        @BindView(R.id.textView_item_name)
        TextView mItemNameTextView;

        @BindView(R.id.textView_product_old_price)
        TextView mOldPriceTextView;

        @BindView(R.id.textView_product_new_price)
        TextView mNewPriceTextView;

        @BindView(R.id.imageView_add_to_fav)
        ImageView mFavImageView;

        @BindView(R.id.cardView_unit)
        CardView mUnitCardView;

        @BindView(R.id.spinner_unit)
        Spinner mUnitSpinner;

        @BindView(R.id.cardView_quantity)
        CardView mQuantityCardView;

        @BindView(R.id.imageView_reduce)
        ImageView mDecreaseQuantityImageView;

        @BindView(R.id.textView_quantity)
        TextView mItemQuantityTextView;

        @BindView(R.id.imageView_increase)
        ImageView mIncreaseQuantityImageView;

        @BindView(R.id.cardView_add_button)
        CardView mAddToCartCardView;

        @BindView(R.id.cardView_has_offer)
        CardView mHasOfferCardView;

        @BindView(R.id.textView_discount_ratio)
        TextView mDiscountRatioTextView;

        @BindView(R.id.circular_progressBar)
        ProgressBar mLoadingProgressBar;

        /**
         * Favourite state for this holder, reloaded on every bind and flipped by the favourite
         * callbacks. It decides whether the next tap adds or removes.
         */
        boolean isAddedToFav = false;
        /**
         * Set from the removal status, and set true after a successful add.
         */
        boolean isRemovedFromFav = false;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the bound view fields before the listeners below use them.
            ButterKnife.bind(this, itemView);

            // Attached once here. bind later toggles the quantity and item-view listeners for
            // sold-out products.
            mProductCardView.setOnClickListener(this);
            mAddToFavCardView.setOnClickListener(this);
            mAddToCartCardView.setOnClickListener(this);
            mIncreaseQuantityImageView.setOnClickListener(this);
            mDecreaseQuantityImageView.setOnClickListener(this);

        }

        /**
         * Draws one model into the grid card. Sold-out state, cart state, offer prices, the
         * favourite icon and the unit spinner are all set explicitly, so a reused holder shows
         * nothing left over from its previous product.
         */
        private void bind(int position) {
            final HomeSectionItemModel mGetItemsRequestResult = mGetItemsRequestResultArrayList.get(position);

            // Glide draws the error drawable on failure. The listener only hides the progress bar,
            // and returning false lets Glide set the view itself.
            GlideApp.with(mActivity)
                    .load(mGetItemsRequestResult.getPhotoUrl())
                    .error(R.drawable.ic_icon_updated)
                    .centerCrop()
                    .listener(new RequestListener<Drawable>() {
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
                    })
                    .into(mItemImageView);

            mItemNameTextView.setText(mGetItemsRequestResult.getName());


            Log.d(TAG, "bind:addedToCart: " + mGetItemsRequestResult.getAddedToCart());

            // A null sold-out flag counts as available.
            if (mGetItemsRequestResult.getSoldOut() != null && mGetItemsRequestResult.getSoldOut()) {
                mSoldOutTextView.setVisibility(View.VISIBLE);
                mAddToFavCardView.setVisibility(View.INVISIBLE);
                // Quantity taps and item-view taps are disabled while the product is sold out.
                // Both the unit picker and the badge stay visible.
                mIncreaseQuantityImageView.setOnClickListener(null);
                mDecreaseQuantityImageView.setOnClickListener(null);
                itemView.setOnClickListener(null);
                mUnitCardView.setVisibility(View.VISIBLE);
                // Sold-out cards hide both the quantity controls and the add button.
                mQuantityCardView.setVisibility(View.GONE);
                mAddToCartCardView.setVisibility(View.GONE);
            } else {
                // Restores everything the sold-out branch hid or unhooked, because this holder may
                // have shown a sold-out product before.
                mSoldOutTextView.setVisibility(View.GONE);
                mAddToFavCardView.setVisibility(View.VISIBLE);
                mIncreaseQuantityImageView.setOnClickListener(this);
                mDecreaseQuantityImageView.setOnClickListener(this);
                itemView.setOnClickListener(this);
                mUnitCardView.setVisibility(View.VISIBLE);
                mQuantityCardView.setVisibility(View.VISIBLE);
                // Both cards are made visible first. The cart check just below then hides one of
                // them, so only one shows at a time.
                mAddToCartCardView.setVisibility(View.VISIBLE);

                // check Item in the Basket
                if (mGetItemsRequestResult.getAddedToCart() != null && !mGetItemsRequestResult.getAddedToCart()) {
                    // Item not in Basket
                    showAddToCartLayout();
                } else {
                    // A true or null added-to-cart flag lands here and shows the stored item
                    // count. Only an explicit false shows the add button.
                    hideAddToCartLayout();
                    mItemQuantityTextView.setText(String.valueOf(mGetItemsRequestResult.getItemCount()));
                }
            }

            // Offer prices: the badge reads "%" and the rate, e.g. "%20" for 20, with the old
            // price struck through and the final price plus currency as the new price.
            if (mGetItemsRequestResult.getHasOffer() != null && mGetItemsRequestResult.getHasOffer()) {
                mHasOfferCardView.setVisibility(View.VISIBLE);
                mOldPriceTextView.setVisibility(View.VISIBLE);
                mDiscountRatioTextView.setText(TextUtils.concat("%", "", String.valueOf(mGetItemsRequestResult.getDiscountRate())));
                mOldPriceTextView.setText(TextUtils.concat(mGetItemsRequestResult.getPrice() + "", " ", mActivity.getString(R.string.text_sar)));
                // Strike-through replaces every other paint flag on this view and stays on after
                // recycling. The no-offer branch hides the view instead.
                mOldPriceTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mNewPriceTextView.setText(TextUtils.concat(String.valueOf(mGetItemsRequestResult.getFinalPrice()), " ", mActivity.getString(R.string.text_sar)));
            } else {
                // Without an offer the old price is invisible, not gone, so the card keeps its
                // height and alignment.
                mHasOfferCardView.setVisibility(View.GONE);
                mOldPriceTextView.setVisibility(View.INVISIBLE);
                mNewPriceTextView.setText(TextUtils.concat( String.valueOf(mGetItemsRequestResult.getPrice()), " ", mActivity.getString(R.string.text_sar)));
            }

            // Taken from the model on each bind so the icon and the next tap's request match this
            // product.
            isAddedToFav = mGetItemsRequestResult.isFavourite();
            if (isAddedToFav) {
                mFavImageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_menu_fav_selected));
            } else {
                mFavImageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_menu_fav_unselected));
            }

            //Init mUnitSpinner
            List<Unit> mUnitList = mGetItemsRequestResult.getUnits();
            // Falls back to an empty list so the spinner adapter is never built from null.
            if (mUnitList == null) mUnitList = new ArrayList<>();
            initUnitSpinner(mUnitList);

            // With nothing in the cart, the first unit is selected. A changed selection makes the
            // listener redraw the prices from that unit.
            if (mGetItemsRequestResult.getAddedUnitId() == null) {
                mUnitSpinner.setSelection(0);
            } else {
                // Finds the position of the unit in the cart. The last match wins, and with no
                // match position 0 stays. Example: ids 3, 8 with added unit 8 select position 1.
                if (mUnitList != null && mUnitList.size() > 0) {
                    int mSelectedUnitPosition = 0;
                    for (int i = 0; i < mUnitList.size(); i++) {
                        if (mUnitList.get(i).getUnitId() == mGetItemsRequestResult.getAddedUnitId().longValue()) {
                            mSelectedUnitPosition = i;
                        }
                    }
                    mUnitSpinner.setSelection(mSelectedUnitPosition);
                }
            }
        }

        /**
         * Same contract as the list holder: the chosen unit redraws the prices, and a unit change
         * for a product in the cart re-sends its quantity under the new unit.
         */
        private void initUnitSpinner(List<Unit> prmUnitList) {
            UnitSpinnerAdapter mUnitSpinnerAdapter = new UnitSpinnerAdapter(prmUnitList);
            mUnitSpinner.setAdapter(mUnitSpinnerAdapter);
            mUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position maps straight into the list the spinner adapter was built from.
                    Unit mSelectedUnit = prmUnitList.get(position);
                    // Adapter-wide field, shared with every other row's spinner.
                    mSelectedUnitId = mSelectedUnit.getUnitId();

                    // The unit's own prices replace the product-level prices from bind. Only the
                    // offer path adds the currency string.
                    if (mSelectedUnit.isHasOffer()) {
                        mOldPriceTextView.setVisibility(View.VISIBLE);
                        mDiscountRatioTextView.setText(TextUtils.concat("%", "", String.valueOf(mSelectedUnit.getDiscountRate())));
                        mNewPriceTextView.setText(TextUtils.concat( String.valueOf(mSelectedUnit.getFinalPrice()), " ", mActivity.getString(R.string.text_sar)));
                        mOldPriceTextView.setText(TextUtils.concat( mSelectedUnit.getPrice() + "", " ", mActivity.getString(R.string.text_sar)));
                        mOldPriceTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        mOldPriceTextView.setVisibility(View.INVISIBLE);
                        mNewPriceTextView.setText(String.valueOf(mSelectedUnit.getPrice()));
                    }

                    // Skips the cart check when the holder has no position yet or its row has been
                    // removed.
                    if ((getAdapterPosition() < getGetItemsRequestResultArrayList().size()) && (getAdapterPosition() != RecyclerView.NO_POSITION)) {
                        HomeSectionItemModel mItem = getGetItemsRequestResultArrayList().get(getAdapterPosition());

                        if (mItem.getAddedToCart() != null && mItem.getAddedToCart()) {
                            // the selected unit differs from the unit in the Basket: send the item again with the selected unit
                            if (mSelectedUnit.getUnitId() != mItem.getAddedUnitId().longValue()) {
                                // Example: 2 pieces of unit 4 are in the cart and unit 6 is
                                // chosen, so "2" is sent and the request reads unit 6 from the
                                // spinner. After success the model records unit 6, and re-choosing
                                // it sends nothing.
                                hideAddToCartLayout();
                                sendUpdateItemQuantityRequest(
                                        String.valueOf(mItem.getId()),
                                        mItemQuantityTextView.getText().toString());
                            }
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }


        /**
         * Not-in-cart state. The add button's listener is attached again in case the holder was
         * reused.
         */
        private void showAddToCartLayout() {
            mAddToCartCardView.setVisibility(View.VISIBLE);
            mAddToCartCardView.setOnClickListener(this);

            mQuantityCardView.setVisibility(View.GONE);
        }

        /**
         * In-cart state, entered before or after a request depending on the caller. Callers set
         * the quantity text themselves.
         */
        private void hideAddToCartLayout() {
            mAddToCartCardView.setVisibility(View.GONE);

            mQuantityCardView.setVisibility(View.VISIBLE);
        }

        /**
         * Chooses the action by view identity. Favourite returns early, and the other checks are
         * independent ifs of which only one can match. The model is always found by its position
         * at tap time.
         */
        @Override
        public void onClick(View v) {
            // Add Item to Favorite Product
            if (v == mAddToFavCardView) {
                // No connection means a toast and no change to the model or the views.
                if (AppSharedMethods.isNetworkConnected(mActivity)) {
                    if (isAddedToFav) {
                        // isAddedToFav true-->UnFavRequest
                        Log.d(TAG, "onClick:mFavImageView:removeFromFavRequest");
                        // The id is narrowed to int for the favourite request.
                        removeFromFavRequest((int) mGetItemsRequestResultArrayList.get(getAdapterPosition()).getId());
                    } else {
                        Log.d(TAG, "onClick:mFavImageView:addToFavRequest");
                        addToFavRequest((int) mGetItemsRequestResultArrayList.get(getAdapterPosition()).getId());
                    }
                } else {
                    Toast.makeText(mActivity.getApplicationContext(),
                            mActivity.getString(R.string.text_no_network_message),
                            Toast.LENGTH_LONG).show();
                }

                return;
            }

            // Add Item to Basket
            if (v == mAddToCartCardView) {
                if (AppSharedMethods.isNetworkConnected(mActivity)) {
                    // Adds one piece of the selected unit; the row switches to quantity controls
                    // only after confirmation.
                    addToCartRequest();
                } else {
                    Toast.makeText(mActivity.getApplicationContext(),
                            mActivity.getString(R.string.text_no_network_message),
                            Toast.LENGTH_LONG).show();
                }
            }

            // Add quantity
            if (v == mIncreaseQuantityImageView) {
                if (AppSharedMethods.isNetworkConnected(mActivity)) {
                    // Sends the shown count plus one, e.g. "5" gives 6, as the new absolute
                    // quantity.
                    int mIncreasedQuantity = Integer.valueOf(mItemQuantityTextView.getText().toString()) + 1;
                    hideAddToCartLayout();
                    Log.d(TAG, "mDecreaseQuantityImageView:mCurrentQuantity " + mIncreasedQuantity);
                    sendUpdateItemQuantityRequest(
                            String.valueOf(mGetItemsRequestResultArrayList.get(getAdapterPosition()).getId()),
                            String.valueOf(mIncreasedQuantity));
                } else {
                    Toast.makeText(mActivity.getApplicationContext(),
                            mActivity.getString(R.string.text_no_network_message),
                            Toast.LENGTH_LONG).show();
                }
            }

            // Decrease quantity
            if (v == mDecreaseQuantityImageView) {
                if (AppSharedMethods.isNetworkConnected(mActivity)) {
                    // A quantity of 0 ignores the tap.
                    if (Integer.valueOf(mItemQuantityTextView.getText().toString()) > 0) {
                        int mCurrentQuantity = Integer.valueOf(mItemQuantityTextView.getText().toString());
                        Log.d(TAG, "mDecreaseQuantityImageView:mCurrentQuantity " + mCurrentQuantity);
                        // From 1 the product is deleted by its cart-line detail id, and the add
                        // button shows before the reply. Above 1 the count goes down by one, e.g.
                        // 2 sends "1".
                        if (mCurrentQuantity == 1) {
                            showAddToCartLayout();
                            String mItemId = String.valueOf(mGetItemsRequestResultArrayList.get(getAdapterPosition()).getDetailId());
                            Log.d(TAG, "mDecreaseQuantityImageView:ItemId " + mItemId);
                            sendDeleteItemRequest(mItemId);
                        } else {
                            int mShow = mCurrentQuantity - 1;
                            Log.d(TAG, "mDecreaseQuantityImageView:mCurrentQuantity " + mShow);
                            sendUpdateItemQuantityRequest(
                                    String.valueOf(mGetItemsRequestResultArrayList.get(getAdapterPosition()).getId()),
                                    String.valueOf(mShow)
                            );
                        }
                    }
                } else {
                    Toast.makeText(mActivity.getApplicationContext(),
                            mActivity.getString(R.string.text_no_network_message),
                            Toast.LENGTH_LONG).show();
                }
            }

            // Open the item
            if (v == mProductCardView) {
                // Hands the bound model to the click interface.
                mOnItemNewClickInterface.onItemClick(mGetItemsRequestResultArrayList.get(getAdapterPosition()));
            }
        }


        /**
         * Deletes the cart line named by the detail id. A successful status clears the model's
         * cart flag and count, reports the totals with quantity 0, resets the row text to "0" and
         * stores the totals.
         */
        private void sendDeleteItemRequest(String itemId) {
            showWaiteDialog();
            Call<RemoveFromCartRequest> call = DukanApp.getApiService().removeFromCartCall(itemId);
            call.enqueue(new Callback<RemoveFromCartRequest>() {
                @Override
                public void onResponse(Call<RemoveFromCartRequest> call, Response<RemoveFromCartRequest> response) {
                    hideWaiteDialog();
                    // Non-2xx replies are only logged.
                    if (response.isSuccessful()) {
                        final RemoveFromCartRequest mRemoveFromCartRequest = response.body();
                        if (mRemoveFromCartRequest != null) {
                            Log.d(TAG, "sendDeleteItemRequest:onResponse " + new Gson().toJson(mRemoveFromCartRequest));

                            StatusResponse mStatusResponse = mRemoveFromCartRequest.getStatusResponse();

                            // A failed status still shows the server message below, but it changes
                            // nothing.
                            if (mStatusResponse.isSuccess()) {
                                // Looked up by position at reply time, so a row that moved
                                // meanwhile may point to a different product.
                                HomeSectionItemModel mHomeSectionItemModel = mGetItemsRequestResultArrayList.get(getAdapterPosition());
                                mHomeSectionItemModel.setAddedToCart(false);
                                mHomeSectionItemModel.setItemCount(0);
                                mGetItemsRequestResultArrayList.set(getAdapterPosition(), mHomeSectionItemModel);

                                // Keeps the model's unit and reports quantity 0 to mark the
                                // removal.
                                AddedProductInfo mAddedProductInfo = new AddedProductInfo(
                                        mHomeSectionItemModel.getId(),
                                        mHomeSectionItemModel.getAddedUnitId(),
                                        0
                                );
                                mOnCartTotalPriceUpdateInterface.onCartTotalPriceUpdate(
                                        0,
                                        mRemoveFromCartRequest.getRemoveFromCartRequestResult().getTotalPrice(),
                                        mRemoveFromCartRequest.getRemoveFromCartRequestResult().getItemCount(),
                                        true,
                                        mAddedProductInfo
                                );


                                mItemQuantityTextView.setText("0");

                                // Updating Caching
                                SharedPreferences.Editor mEditor = DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
                                // Same preference keys as every cart callback here. The last reply
                                // to arrive wins.
                                mEditor.putString("com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE", String.valueOf(mRemoveFromCartRequest.getRemoveFromCartRequestResult().getTotalPrice()));
                                mEditor.putInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", mRemoveFromCartRequest.getRemoveFromCartRequestResult().getItemCount());
                                mEditor.apply();
                            }

                            Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(), mStatusResponse.getOtherTxt(), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(),
                                    mActivity.getString(R.string.msg_some_error_happens),
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Log.d(TAG, "sendDeleteItemRequest:onResponse " + response);
                    }
                }

                @Override
                public void onFailure(Call<RemoveFromCartRequest> call, Throwable t) {
                    // A transport failure leaves the row as it was after the tap, with the add
                    // button visible.
                    hideWaiteDialog();
                    Log.d(TAG, "sendDeleteItemRequest:onFailure " + t.toString());
                    Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(),
                            mActivity.getString(R.string.msg_network_error),
                            Toast.LENGTH_LONG).show();
                }
            });
        }

        /**
         * Sets an absolute quantity under the spinner's current unit. On success it updates the
         * model captured when the request was sent, reports totals and stores them, and touches
         * the quantity text only while the holder still shows that product.
         */
        private void sendUpdateItemQuantityRequest(String itemId, String itemCount) {
            showWaiteDialog();

            // With no units, a Unit with id 1 is sent instead of the spinner's choice.
            List<Unit> mUnitList = mGetItemsRequestResultArrayList.get(getAdapterPosition()).getUnits();
            int mSelectedUnitPosition = this.mUnitSpinner.getSelectedItemPosition();
            Unit mUnit;
            if (mUnitList == null || mUnitList.size() <= 0) {
                mUnit = new Unit();
                mUnit.setUnitId(1L);
            } else {
                // Uses the spinner position as a direct index into the model's unit list.
                mUnit = mUnitList.get(mSelectedUnitPosition);
            }

            final Unit mMUnit = mUnit;
            // Captured before sending, so the reply updates the product that was tapped rather
            // than whatever this holder shows later.
            final HomeSectionItemModel mRequestItem = mGetItemsRequestResultArrayList.get(getAdapterPosition());

            Call<AddToCartRequest> call = DukanApp.getApiService().addToCartRequestCall(itemId, itemCount, String.valueOf(mUnit.getUnitId()));
            call.enqueue(new Callback<AddToCartRequest>() {
                @Override
                public void onResponse(Call<AddToCartRequest> call, Response<AddToCartRequest> response) {
                    hideWaiteDialog();
                    if (response.isSuccessful()) {
                        final AddToCartRequest mAddToCartRequest = response.body();
                        Log.d(TAG, "sendUpdateItemQuantityRequest:onResponse " + new Gson().toJson(mAddToCartRequest));
                        if (mAddToCartRequest != null) {
                            StatusResponse mStatusResponse = mAddToCartRequest.getStatusResponse();
                            if (mStatusResponse.isSuccess()) {
                                Log.d(TAG, "sendUpdateItemQuantityRequest:onResponse:mSelectedUnitId: " + mMUnit.getUnitId());

                                HomeSectionItemModel mHomeSectionItemModel = mRequestItem;
                                mHomeSectionItemModel.setAddedToCart(true);
                                // The count parses back from the string the caller built from an
                                // int.
                                mHomeSectionItemModel.setItemCount(Integer.valueOf(itemCount));
                                mHomeSectionItemModel.setDetailId(mAddToCartRequest.getAddToCartRequestResult().getDetailId());
                                // Recording the unit stops the spinner listener from re-sending
                                // when the same unit is chosen again.
                                mHomeSectionItemModel.setAddedUnitId(mMUnit.getUnitId());
                                // The model is updated in place; the row's text only while the
                                // holder still shows that product.
                                int mRowPosition = getAdapterPosition();
                                // Identity rather than id comparison: the text is updated only
                                // while this holder's position still holds the very same model
                                // object.
                                boolean mIsSameRow = mRowPosition != RecyclerView.NO_POSITION
                                        && mRowPosition < mGetItemsRequestResultArrayList.size()
                                        && mGetItemsRequestResultArrayList.get(mRowPosition) == mHomeSectionItemModel;

                                // Reports the captured model's product id with the new unit and
                                // count.
                                AddedProductInfo mAddedProductInfo = new AddedProductInfo(
                                        mHomeSectionItemModel.getId(),
                                        mMUnit.getUnitId(),
                                        Integer.parseInt(itemCount)
                                );

                                if (mIsSameRow) {
                                    mItemQuantityTextView.setText(String.valueOf(itemCount));
                                }

                                mOnCartTotalPriceUpdateInterface.onCartTotalPriceUpdate(
                                        0,
                                        mAddToCartRequest.getAddToCartRequestResult().getTotalPrice(),
                                        mAddToCartRequest.getAddToCartRequestResult().getItemCount(),
                                        true,
                                        mAddedProductInfo
                                );

                                // Stores the server totals under the keys shared by all cart
                                // callbacks.
                                SharedPreferences.Editor mEditor = DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
                                mEditor.putString("com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE", String.valueOf(mAddToCartRequest.getAddToCartRequestResult().getTotalPrice()));
                                mEditor.putInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", mAddToCartRequest.getAddToCartRequestResult().getItemCount());
                                mEditor.apply();
                            }
                            // The server message is shown whatever the status.
                            Toast.makeText(mActivity.getApplicationContext(), mStatusResponse.getOtherTxt(), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(mActivity.getApplicationContext(),
                                    mActivity.getString(R.string.msg_some_error_happens),
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Log.d(TAG, "sendUpdateItemQuantityRequest:onResponse " + response.toString());
                    }
                }

                @Override
                public void onFailure(Call<AddToCartRequest> call, Throwable t) {
                    hideWaiteDialog();
                    Log.d(TAG, "sendUpdateItemQuantityRequest:onFailure " + t.toString());
                    Toast.makeText(mActivity.getApplicationContext(),
                            mActivity.getString(R.string.msg_network_error),
                            Toast.LENGTH_LONG).show();
                }
            });
        }

        /**
         * Sends an add-favourite request. Only a successful status sets the model flag and the
         * selected icon. Otherwise the holder flag ends false and the next tap tries again.
         */
        private void addToFavRequest(int itemId) {

            showWaiteDialog();

            Call<StatusRequest> call = DukanApp.getApiService().addToFavRequestCall(String.valueOf(itemId));
            call.enqueue(new Callback<StatusRequest>() {
                @Override
                public void onResponse(Call<StatusRequest> call, Response<StatusRequest> response) {
                    hideWaiteDialog();

                    if (response.isSuccessful()) {
                        final StatusRequest mAddedToFavRequest = response.body();
                        if (mAddedToFavRequest != null) {
                            StatusResponse mStatusResponse = mAddedToFavRequest.getGetStatusResponse();
                            Log.d(TAG, "addToFavRequest:onResponse " + new Gson().toJson(mAddedToFavRequest));
                            // The holder flag follows the server status.
                            isAddedToFav = mStatusResponse.isSuccess();
                            Log.d(TAG, "addToFavRequest:isAddedToFav " + isAddedToFav);
                            AppSharedMethods.showSnackBar(mActivity, mFavImageView, mStatusResponse.getOtherTxt());

                            if (isAddedToFav) {
                                // The model is changed at its position at reply time, so a later
                                // bind shows the favourite.
                                mGetItemsRequestResultArrayList.get(getAdapterPosition()).setFavourite(true);
                                isRemovedFromFav = true;
                                mFavImageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_menu_fav_selected));
                            }
                        } else {
                            // A null body keeps the holder ready to send the add request again.
                            isAddedToFav = false;
                            Toast.makeText(mActivity.getApplicationContext(),
                                    mActivity.getString(R.string.msg_some_error_happens),
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Error codes only reach the log.
                        Log.d(TAG, "addToFavRequest:onResponse:Code " + response.code());
                    }
                }

                @Override
                public void onFailure(Call<StatusRequest> call, Throwable t) {
                    hideWaiteDialog();
                    Toast.makeText(mActivity.getApplicationContext(),
                            mActivity.getString(R.string.msg_some_error_happens),
                            Toast.LENGTH_LONG).show();
                    Log.d(TAG, "addToFavRequest:onFailure " + t.toString());
                }
            });
        }

        /**
         * Sends a remove-favourite request. A successful status clears the model flag and the
         * holder flag and shows the unselected icon.
         */
        private void removeFromFavRequest(int itemId) {
            showWaiteDialog();

            Call<StatusRequest> call = DukanApp.getApiService().removeFromFavRequestCall(String.valueOf(itemId));
            call.enqueue(new Callback<StatusRequest>() {
                @Override
                public void onResponse(Call<StatusRequest> call, Response<StatusRequest> response) {
                    hideWaiteDialog();

                    // Read without checking the response code. A non-2xx reply gives a null body
                    // and the generic error toast.
                    final StatusRequest mRemoveFromFavRequest = response.body();
                    if (mRemoveFromFavRequest != null) {
                        StatusResponse mStatusResponse = mRemoveFromFavRequest.getGetStatusResponse();
                        Log.d(TAG, "removeFromFavRequest:onResponse " + new Gson().toJson(mRemoveFromFavRequest));

                        isRemovedFromFav = mStatusResponse.isSuccess();
                        Log.d(TAG, "removeFromFavRequest:isRemovedFromFav " + isRemovedFromFav);

                        // A failed status keeps the favourite shown and the next tap asks for
                        // removal again.
                        if (isRemovedFromFav) {
                            HomeSectionItemModel mHomeSectionItemModel = mGetItemsRequestResultArrayList.get(getAdapterPosition());
                            mHomeSectionItemModel.setFavourite(false);
                            isAddedToFav = false;
                            mFavImageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_menu_fav_unselected));
                        }
                        AppSharedMethods.showSnackBar(mActivity, mFavImageView, mStatusResponse.getOtherTxt());
                    } else {
                        Toast.makeText(mActivity.getApplicationContext(),
                                mActivity.getString(R.string.msg_some_error_happens),
                                Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<StatusRequest> call, Throwable t) {
                    hideWaiteDialog();
                    Toast.makeText(mActivity.getApplicationContext(),
                            mActivity.getString(R.string.msg_some_error_happens),
                            Toast.LENGTH_LONG).show();
                    Log.d(TAG, "removeFromFavRequest:onFailure " + t.toString());
                }
            });
        }

        /**
         * Adds one piece of the selected unit. It needs a non-null unit list and a valid spinner
         * selection, since both are indexed directly.
         */
        private void addToCartRequest() {

            int mSelectedLayoutUnit = this.mUnitSpinner.getSelectedItemPosition();
            // Resolved before sending and kept final, so the model records the unit actually
            // requested.
            final long mUnitId = mGetItemsRequestResultArrayList.get(getAdapterPosition()).getUnits().get(mSelectedLayoutUnit).getUnitId();
            showWaiteDialog();
            Call<AddToCartRequest> call = DukanApp.getApiService().addToCartRequestCall(
                    String.valueOf(mGetItemsRequestResultArrayList.get(getAdapterPosition()).getId()),
                    "1",
                    String.valueOf(mUnitId));
            call.enqueue(new Callback<AddToCartRequest>() {
                @Override
                public void onResponse(Call<AddToCartRequest> call, Response<AddToCartRequest> response) {
                    final Gson mGson = new Gson();

                    hideWaiteDialog();
                    // No response code check; a non-2xx reply has a null body and reaches the
                    // error toast.
                    final AddToCartRequest mAddToCartRequest = response.body();
                    if (mAddToCartRequest != null) {
                        Log.d(TAG, "addToCartRequest:onResponse " + mGson.toJson(mAddToCartRequest));

                        StatusResponse mStatusResponse = mAddToCartRequest.getStatusResponse();

                        // Shown before the status check, so failures display the server's message
                        // too.
                        Toast.makeText(mActivity.getApplicationContext(), mStatusResponse.getOtherTxt(), Toast.LENGTH_LONG).show();
                        if (mStatusResponse.isSuccess()) {
                            // The row switches to quantity controls only after a successful
                            // status.
                            hideAddToCartLayout();
                            HomeSectionItemModel mHomeSectionItemModel = getGetItemsRequestResultArrayList().get(getAdapterPosition());
                            mHomeSectionItemModel.setAddedUnitId(mUnitId);
                            mHomeSectionItemModel.setAddedToCart(true);
                            // One piece, matching the "1" this request always sends.
                            mHomeSectionItemModel.setItemCount(Integer.valueOf("1"));
                            mHomeSectionItemModel.setDetailId(mAddToCartRequest.getAddToCartRequestResult().getDetailId());
                            mGetItemsRequestResultArrayList.set(getAdapterPosition(), mHomeSectionItemModel);

                            AddedProductInfo mAddedProductInfo = new AddedProductInfo(
                                    mHomeSectionItemModel.getId(),
                                    mUnitId,
                                    1
                            );

                            // Shows 1, so the next increase sends 2.
                            mItemQuantityTextView.setText("1");

                            mOnCartTotalPriceUpdateInterface.onCartTotalPriceUpdate(
                                    0,
                                    mAddToCartRequest.getAddToCartRequestResult().getTotalPrice(),
                                    mAddToCartRequest.getAddToCartRequestResult().getItemCount(),
                                    true,
                                    mAddedProductInfo
                            );

                            // Same shared keys; apply saves them in the background.
                            SharedPreferences.Editor mEditor = DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
                            mEditor.putString("com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE", String.valueOf(mAddToCartRequest.getAddToCartRequestResult().getTotalPrice()));
                            mEditor.putInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", mAddToCartRequest.getAddToCartRequestResult().getItemCount());
                            mEditor.apply();
                        }
                    } else {
                        Toast.makeText(mActivity.getApplicationContext(),
                                mActivity.getString(R.string.msg_some_error_happens),
                                Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<AddToCartRequest> call, Throwable t) {
                    hideWaiteDialog();
                    Log.d(TAG, "addToCartRequest:onFailure " + t.toString());
                    Toast.makeText(mActivity.getApplicationContext(),
                            mActivity.getString(R.string.msg_network_error),
                            Toast.LENGTH_LONG).show();
                }
            });
        }

        /**
         * Per-row progress indicator for network calls, not a dialog.
         */
        private void showWaiteDialog() {
            mLoadingProgressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Every request callback calls this first, on both outcomes.
         */
        private void hideWaiteDialog() {
            mLoadingProgressBar.setVisibility(View.GONE);
        }
    }

}
