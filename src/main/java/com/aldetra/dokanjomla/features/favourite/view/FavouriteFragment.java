/*
 * Shows the user's favourite items from the server in a two-column grid and opens a details dialog
 * for each item, where the user can change the unit, change the cart quantity, remove the item
 * from the cart or from favourites, rate it, or preview its image. Data goes from
 * sendGetFavouriteRequest into initFavouriteRecyclerView, whose item click opens
 * showItemDetailsDialog. The dialog's controls call updateCartRequest, removeFromCartRequest and
 * removeFromFavRequest, which change the tapped item object, the cart counters and the stored cart
 * totals. The dialog views live in fields that each new dialog rebinds, and isCartUpdated records
 * cart changes so that cancelling the dialog fetches the list again. Navigation goes through the
 * activity-scoped MainViewModel, and the host activity must implement
 * OnNetworkDisconnectedInterface.
 */
package com.aldetra.dokanjomla.features.favourite.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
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
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.AddToCartRequest;
import com.aldetra.dokanjomla.data.gson.GetItemsRequestResult;
import com.aldetra.dokanjomla.data.gson.RemoveFromCartRequest;
import com.aldetra.dokanjomla.data.gson.ShowFavItemRequest;
import com.aldetra.dokanjomla.data.gson.StatusRequest;
import com.aldetra.dokanjomla.data.gson.StatusResponse;
import com.aldetra.dokanjomla.data.gson.Unit;
import com.aldetra.dokanjomla.features.cart.view.CartFragment;
import com.aldetra.dokanjomla.features.favourite.adapter.FavItemAdapter;
import com.aldetra.dokanjomla.features.home.adapter.UnitSpinnerAdapter;
import com.aldetra.dokanjomla.features.home.view.HomeNewFragment;
import com.aldetra.dokanjomla.features.main.viewModel.MainViewModel;
import com.aldetra.dokanjomla.features.rateItem.view.RateItemActivity;
import com.aldetra.dokanjomla.features.search.SearchFragment;
import com.aldetra.dokanjomla.features.shared.PreviewImageFragment;
import com.aldetra.dokanjomla.utils.AppSharedMethods;
import com.aldetra.dokanjomla.utils.DukanApp;
import com.aldetra.dokanjomla.utils.WaitingDialog;
import com.aldetra.dokanjomla.utils.interfaces.OnItemClickInterface;
import com.aldetra.dokanjomla.utils.interfaces.OnNetworkDisconnectedInterface;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * No view here registers the fragment itself as a click listener. All click handling is done by
 * per-view listeners created in initListener and showItemDetailsDialog.
 */
public class FavouriteFragment extends Fragment implements View.OnClickListener {
    /**
     * Used as the log tag by every Log.d call in this class.
     */
    private final String TAG = "FavouriteFragment";
    /**
     * ButterKnife binds this in onCreateView. It first shows the count from DukanApp, and after
     * each successful cart update it shows the item count returned by the server.
     */
    @BindView(R.id.textView_cart_counter)
    TextView mCartCounterTextView;
    @BindView(R.id.frameLayout_cart)
    FrameLayout mCartFrameLayout;
    /**
     * The adapter is attached once, on the first fetch that returns a non-empty list.
     */
    @BindView(R.id.recyclerView_favourites)
    RecyclerView mFavouritesRecyclerView;
    /**
     * Shown in place of the grid when the first successful fetch returns a null or empty list.
     */
    @BindView(R.id.textView_no_result)
    TextView mNoResultTextView;
    /**
     * Holds the whole screen content. It is hidden in onCreateView and shown only after a fetch
     * with a successful status, so it stays hidden while loading and after HTTP errors or failed
     * statuses.
     */
    @BindView(R.id.frameLayout_favourite)
    FrameLayout mFavouriteFrameLayout;
    @BindView(R.id.textView_search)
    TextView mSearchTextView;
    /**
     * Set only when the attaching context is a FragmentActivity. The ViewModel scope, the fragment
     * manager, the resources, the toasts and the waiting dialog all depend on it.
     */
    private FragmentActivity mActivity;
    /**
     * Host callback that shows the no-network layout when the device is offline or the favourites
     * request fails.
     */
    private OnNetworkDisconnectedInterface mOnNetworkDisconnectedInterface;
    /**
     * Scoped to the activity, so the fragment switches made through updateFragment and the current
     * fragment name are shared with the host and with other fragments.
     */
    private MainViewModel mViewModel;
    /**
     * Stays null until a fetch returns a non-empty list. After that, later fetches pass the list
     * to updateData instead of building a new adapter.
     */
    FavItemAdapter mFavItemAdapter;
    /**
     * Refers to the most recently built item dialog. Each showItemDetailsDialog call replaces it,
     * and the network callbacks dismiss whichever dialog this field holds when their response
     * arrives.
     */
    AlertDialog mItemDetailsAlertDialog;
    private LatLng mLatLng;
    /**
     * Set to true after any successful cart add, update or removal. The dialog's cancel listener
     * reads it and resets it. Only a cancel (close icon, outside touch or back press) triggers
     * that check; the dismiss calls do not, so a true value can carry over to the next dialog.
     */
    private boolean isCartUpdated = false;
    /**
     * Created on first use by showWaiteDialog and then reused for every request in this fragment.
     */
    private WaitingDialog mWaitingDialog;
    // Item Counter TextView for the dialog item details
    TextView mDialogCartCounterTextView;
    // Old Price & Discount
    FrameLayout mOldPriceFrameLayout;
    /**
     * The dialog views kept in fields are rebound by each showItemDetailsDialog call to the newly
     * inflated dialog. The spinner listener and the cart callbacks therefore always update the
     * latest dialog.
     */
    LinearLayout mDiscountLinearLayout;
    TextView mDiscountRatioTextView;
    TextView mOldPriceTextView;
    // New Price
    TextView mNewPriceTextView;
    // Spinner for units item unit & quantity
    Spinner mUnitSpinner;
    /**
     * Unit id of the current spinner selection, set in onItemSelected. The increase button, the
     * reduce button and the hidden add button send this id. It is 0 until the spinner first
     * reports a selection.
     */
    private long mSelectedUnitId;
    // Add to Cart TextView
    TextView mAddToCartTextView;
    TextView mItemUnitTextView;
    /**
     * Quantity controls. They are visible when the item has a quantity in the cart and swap places
     * with mAddToCartTextView when it does not.
     */
    RelativeLayout mQuantityRelativeLayout;

    /**
     * Keeps the host references before any view is created. It throws ClassCastException when the
     * host does not implement OnNetworkDisconnectedInterface, so attaching to the wrong host fails
     * at attach time rather than on the first network error.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        }

        if (context instanceof OnNetworkDisconnectedInterface) {
            mOnNetworkDisconnectedInterface = (OnNetworkDisconnectedInterface) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement FavouriteFragment.OnNetworkDisconnectedInterface");
        }
    }

    /**
     * Inflates and binds the layout, gets the MainViewModel shared with the activity, and hides
     * the content until a fetch succeeds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourite, container, false);
        // Must run before any @BindView field is used, including the call to hideFavouriteLayout
        // below.
        ButterKnife.bind(this, view);

        // Uses mActivity as the owner, so this is the same ViewModel instance the host uses. It
        // depends on onAttach having set mActivity.
        mViewModel = new ViewModelProvider(mActivity).get(MainViewModel.class);
        mViewModel.setHideBottomBarScreen(false);
        hideFavouriteLayout();

        return view;
    }

    /**
     * Shows the stored cart count, then either fetches the favourites or asks the host for its
     * no-network layout. Listeners are attached in both cases, so search and cart stay usable
     * while offline.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mCartCounterTextView.setText(String.valueOf(DukanApp.getCartCounter()));

        if (AppSharedMethods.isNetworkConnected(mActivity)) {
            // Get Favourite items from Server
            sendGetFavouriteRequest();
        } else {
            mOnNetworkDisconnectedInterface.showNoNetworkLayout("ProfileFragment");
        }
        initListener();
    }

    private void initListener() {

        if (mActivity.getSupportFragmentManager() != null) {
            // Each call to onViewCreated registers a new anonymous listener. The listener removes
            // itself once the content container holds a different fragment.
            mActivity.getSupportFragmentManager().addOnBackStackChangedListener(
                    new FragmentManager.OnBackStackChangedListener() {
                        @Override
                        public void onBackStackChanged() {
                            Log.d(TAG, "BackStackChangedListener:onBackStackChanged:called");
                            // Finds the fragment now in R.id.frameLayout_content_new and compares
                            // it by simple class name, not by instance.
                            Fragment currentFragment = mActivity.getSupportFragmentManager()
                                    .findFragmentById(R.id.frameLayout_content_new);
                            Log.d(TAG, "BackStackChangedListener:onBackStackChanged:called:name: " + currentFragment);
                            // For example, popping back until this fragment is in the container
                            // again records "FavouriteFragment" as current and passes false to
                            // setHideBottomBarScreen.
                            if (currentFragment != null && currentFragment.getClass().getSimpleName()
                                    .equals("FavouriteFragment")) {
                                mViewModel.setCurrentFragmentName("FavouriteFragment");
                                mViewModel.setHideBottomBarScreen(false);
                            } else {
                                // When another fragment is now shown but the ViewModel still names
                                // this one as current, the listener sends the user to
                                // HomeNewFragment. In both branches it then unregisters itself.
                                if (mViewModel.getCurrentFragmentName().getValue()
                                        .equals("FavouriteFragment")) {
                                    mViewModel.updateFragment(new HomeNewFragment());
                                    mActivity.getSupportFragmentManager()
                                            .removeOnBackStackChangedListener(this);
                                } else {
                                    mActivity.getSupportFragmentManager()
                                            .removeOnBackStackChangedListener(this);
                                }
                            }
                        }
                    }
            );
        }

        // Search and cart taps swap the content through the ViewModel instead of running fragment
        // transactions here.
        mSearchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.updateFragment(new SearchFragment());
            }
        });

        mCartFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.updateFragment(new CartFragment());
            }
        });
    }


    /**
     * Shows the waiting dialog and queues an asynchronous Retrofit call. The content is shown and
     * the grid filled only when the HTTP call succeeds, the body is non-null and the status
     * reports success. Any other response leaves the screen as it was, apart from a log line.
     */
    private void sendGetFavouriteRequest() {
        showWaiteDialog();

        Call<ShowFavItemRequest> call = DukanApp.getApiService().showFavItemRequestCall();
        call.enqueue(new Callback<ShowFavItemRequest>() {
            @Override
            public void onResponse(Call<ShowFavItemRequest> call,
                                   Response<ShowFavItemRequest> response) {
                // Hides the waiting dialog first in every callback branch, so it closes whatever
                // the outcome.
                hideWaiteDialog();
                if (response.isSuccessful()) {
                    ShowFavItemRequest showFavItemRequest = response.body();
                    if (showFavItemRequest != null) {
                        Log.d(TAG, "sendGetFavouriteRequest:onResponse " +
                               new Gson().toJson(showFavItemRequest));
                        // When the status is not successful nothing is shown to the user, and on a
                        // first load the content stays hidden.
                        if (showFavItemRequest.getStatusResponse().isSuccess()) {
                            showFavouriteLayout();
                            initFavouriteRecyclerView(showFavItemRequest);
                        }
                    }
                } else {
                    Log.d(TAG, "sendGetFavouriteRequest:onResponse:Code " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ShowFavItemRequest> call, Throwable t) {
                // A transport failure shows a network-error toast and also asks the host for its
                // no-network layout.
                hideWaiteDialog();
                Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(),
                        mActivity.getString(R.string.msg_network_error), Toast.LENGTH_LONG).show();
                mOnNetworkDisconnectedInterface.showNoNetworkLayout("ProfileFragment");
                Log.d(TAG, "sendGetFavouriteRequest:onFailure " + t.toString());
            }
        });
    }

    /**
     * On the first call, builds the two-column grid and adapter, or shows the no-result text when
     * the list is null or empty. Once an adapter exists, the new list goes to updateData and the
     * visibility of the grid and the no-result text is left unchanged. An empty first result keeps
     * the adapter null, so the next fetch takes the build path again.
     */
    private void initFavouriteRecyclerView(ShowFavItemRequest showFavItemRequest) {
        if (mFavItemAdapter == null) {
            ArrayList<GetItemsRequestResult> getItemsRequestResults =
                    showFavItemRequest.getGetItemsRequestResultArrayList();
            if (getItemsRequestResults != null && getItemsRequestResults.size() > 0) {
                mNoResultTextView.setVisibility(View.INVISIBLE);
                mFavouritesRecyclerView.setVisibility(View.VISIBLE);
                GridLayoutManager gridLayoutManager =
                        new GridLayoutManager(mActivity, 2);
                mFavouritesRecyclerView.setLayoutManager(gridLayoutManager);
                mFavouritesRecyclerView.setHasFixedSize(true);
                // The click callback passes the tapped item object into showItemDetailsDialog, and
                // the cart callbacks change that same object.
                mFavItemAdapter = new FavItemAdapter(mActivity, getItemsRequestResults,
                        mLatLng, new OnItemClickInterface() {
                    @Override
                    public void onItemClick(GetItemsRequestResult getItemsRequestResult) {
                        showItemDetailsDialog(getItemsRequestResult);
                    }
                });
                mFavouritesRecyclerView.setAdapter(mFavItemAdapter);
            } else {
                mNoResultTextView.setVisibility(View.VISIBLE);
                mFavouritesRecyclerView.setVisibility(View.INVISIBLE);
            }
        } else {
            mFavItemAdapter.updateData(showFavItemRequest.getGetItemsRequestResultArrayList());
        }

    }

    /**
     * Builds a new dialog on each call and binds every control to the given item. Item-level
     * values are filled in first, then the unit spinner selection overrides the prices and
     * description with values for the chosen unit. The listeners keep the quantity counter, the
     * add-to-cart text and the cart through the request methods below.
     */
    private void showItemDetailsDialog(GetItemsRequestResult getItemsRequestResult) {
        AlertDialog.Builder dialogBuilder =
                new AlertDialog.Builder(getContext(), 0);
        View itemDetailsDialog = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_item_details, null);
        dialogBuilder.setView(itemDetailsDialog);
        mItemDetailsAlertDialog = dialogBuilder.create();

        ImageView cancelImageView = itemDetailsDialog.findViewById(R.id.imageView_cancel);
        ImageView itemImageView = itemDetailsDialog.findViewById(R.id.imageView_item);
        ImageView favImageView = itemDetailsDialog.findViewById(R.id.imageView_fav);
        ProgressBar progressBar = itemDetailsDialog.findViewById(R.id.progressBar_loading);
        mDiscountLinearLayout = itemDetailsDialog.findViewById(R.id.linearLayout_discount);
        mDiscountRatioTextView = itemDetailsDialog.findViewById(R.id.textView_discount_ratio);
        TextView itemName = itemDetailsDialog.findViewById(R.id.textView_item_name);
        MaterialRatingBar rateMaterialRatingBar = itemDetailsDialog.findViewById(R.id.materialRatingBar_review);
        TextView rateTextbiew = itemDetailsDialog.findViewById(R.id.textView_rates);
        mNewPriceTextView = itemDetailsDialog.findViewById(R.id.textView_new_price);
        TextView newPriceCurrencyTextView = itemDetailsDialog.findViewById(
                R.id.textView_new_price_currency);
        mOldPriceFrameLayout = itemDetailsDialog.findViewById(R.id.frameLayout_old_price);
        mOldPriceTextView = itemDetailsDialog.findViewById(R.id.textView_old_price);
        TextView oldPriceCurrencyTextView = itemDetailsDialog.findViewById(
                R.id.textView_old_price_currency);
        ImageView reduceItemImageView = itemDetailsDialog.findViewById(R.id.imageView_reduce);
        TextView itemCounterTextView = itemDetailsDialog.findViewById(R.id.textView_quantity);
        ImageView increaseItemImageView = itemDetailsDialog.findViewById(R.id.imageView_increase);
        TextView itemDescriptionTextView = itemDetailsDialog.findViewById(R.id.textView_item_detail);
        mUnitSpinner = itemDetailsDialog.findViewById(R.id.spinner_unit);
        mDialogCartCounterTextView = itemDetailsDialog.findViewById(R.id.textView_cart_counter);
        // The dialog's cart badge starts from DukanApp's counter. updateCartRequest refreshes it
        // with the server count.
        mDialogCartCounterTextView.setText(String.valueOf(DukanApp.getCartCounter()));
        FrameLayout cartFrameLayout = itemDetailsDialog.findViewById(R.id.frameLayout_cart);
        cartFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses dismiss rather than cancel, so the cancel listener does not run and any
                // pending isCartUpdated refetch is skipped.
                mItemDetailsAlertDialog.dismiss();
                mViewModel.updateFragment(new CartFragment());
            }
        });

        mAddToCartTextView = itemDetailsDialog.findViewById(R.id.textView_add_to_cart);
        mQuantityRelativeLayout = itemDetailsDialog.findViewById(R.id.relativeLayout_quantity);
        // Shown only when the item has a description. onItemSelected replaces the text with the
        // description of the selected unit.
        if (getItemsRequestResult.getDescription() != null) {
            itemDescriptionTextView.setVisibility(View.VISIBLE);
            itemDescriptionTextView.setText(getItemsRequestResult.getDescription());
        }
        AppSharedMethods.setImageWithProgress(mActivity, getItemsRequestResult.getPhotoUrl(), itemImageView,
                progressBar, R.drawable.ic_icon_updated);
        itemName.setText(getItemsRequestResult.getName());
        // The item-level offer sets the first prices using GONE. When the spinner reports a
        // selection, the unit's offer replaces them using INVISIBLE, which keeps the space in the
        // layout.
        if (getItemsRequestResult.isHasOffer()) {
            mDiscountLinearLayout.setVisibility(View.VISIBLE);
            mOldPriceFrameLayout.setVisibility(View.VISIBLE);
            mDiscountRatioTextView.setText(String.valueOf(getItemsRequestResult.getDiscountRate()));
            mOldPriceTextView.setText(String.valueOf(getItemsRequestResult.getPrice()));
        } else {
            mDiscountLinearLayout.setVisibility(View.GONE);
            mOldPriceFrameLayout.setVisibility(View.GONE);
        }
        // If the item is added to cart then set the item count
        if (getItemsRequestResult.isAddedToCart())
            itemCounterTextView.setText(String.valueOf(getItemsRequestResult.getItemCount()));

        // Final price shown before any unit is selected. For a unit with no offer, onItemSelected
        // shows the unit's plain price instead.
        mNewPriceTextView.setText(String.valueOf(getItemsRequestResult.getFinalPrice()));
        rateMaterialRatingBar.setRating(getItemsRequestResult.getRate());
        // Returns true for every touch event, so the rating bar cannot be changed directly.
        // Lifting the finger opens RateItemActivity with the item wrapped by Parceler, using
        // request code 4004.
        rateMaterialRatingBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        Intent rateIntent = RateItemActivity.newInstance(mActivity);
                        rateIntent.putExtra("com.aldetra.dokanjomla.EXTRA_ITEM_CONTENT",
                                Parcels.wrap(getItemsRequestResult));
                        startActivityForResult(rateIntent, 4004);
                        break;
                }


                return true;
            }
        });

        Log.d(TAG, "showItemDetailsDialog:getRateCount " + getItemsRequestResult.getRateCount());
        // Rating count shown as plain text next to the stars.
        rateTextbiew.setText(String.valueOf(getItemsRequestResult.getRateCount()));
        // Favourite items always show the filled icon
        favImageView.setImageDrawable(ResourcesCompat.getDrawable(mActivity.getResources(),
                R.drawable.ic_fav_filled_dialog, null));
        // Gets Units & their sub details
        List<Unit> units = getItemsRequestResult.getUnits();
        // The same units list backs the spinner adapter and is read by position in the listeners,
        // so spinner positions map straight to list indexes.
        UnitSpinnerAdapter unitSpinnerAdapter =
                new UnitSpinnerAdapter(units);
        mUnitSpinner.setAdapter(unitSpinnerAdapter);
        // On each selection, updates the description, mSelectedUnitId and the prices. If the item
        // is already in the cart under a different unit, it sends the current counter value with
        // the new unit. For example, an item in the cart as 3 of unit 7, switched to unit 9, sends
        // addToCartRequestCall(id, "3", "9"). On success the added unit becomes 9, so selecting 9
        // again sends nothing.
        AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Unit unit = units.get(position);
                itemDescriptionTextView.setText(unit.getDescription());
                mSelectedUnitId = unit.getUnitId();
                if (unit.isHasOffer()) {
                    mOldPriceFrameLayout.setVisibility(View.VISIBLE);
                    mDiscountLinearLayout.setVisibility(View.VISIBLE);
                    mDiscountRatioTextView.setText(String.valueOf(unit.getDiscountRate()));
                    mOldPriceTextView.setText(String.valueOf(unit.getPrice()));
                    mNewPriceTextView.setText(String.valueOf(unit.getFinalPrice()));
                } else {
                    mDiscountLinearLayout.setVisibility(View.INVISIBLE);
                    mOldPriceFrameLayout.setVisibility(View.INVISIBLE);
                    mNewPriceTextView.setText(String.valueOf(unit.getPrice()));
                }


                // This also runs for the initial setSelection below. When the added unit is found
                // in the list, the ids match and no request is sent. When it is not found, index 0
                // is selected and the item is updated to that unit.
                if (getItemsRequestResult.isAddedToCart()) {
                    // If the new selected unit is not selected previously then update it
                    if (mSelectedUnitId != getItemsRequestResult.getAddedUnitId()) {
                        updateCartRequest(getItemsRequestResult,
                                String.valueOf(getItemsRequestResult.getId()),
                                itemCounterTextView.getText().toString(),
                                String.valueOf(mSelectedUnitId), itemCounterTextView);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        mUnitSpinner.setOnItemSelectedListener(onItemSelectedListener);
        // Select the unit that was added to cart, otherwise the first one
        Long unitId = getItemsRequestResult.getAddedUnitId();
        // With no added unit the first unit is selected. Otherwise the loop searches the units for
        // the added unit id.
        if (unitId == null) {
            mUnitSpinner.setSelection(0);
        } else {
            List<Unit> getItemsUnitsResultsList = getItemsRequestResult.getUnits();
            int index = 0;
            if (getItemsUnitsResultsList == null) {
                mUnitSpinner.setSelection(0);
            } else {
                // The loop keeps the last matching index, and index stays 0 when nothing matches.
                for (int i = 0; i < getItemsUnitsResultsList.size(); i++) {
                    if (unitId == getItemsUnitsResultsList.get(i).getUnitId()) {
                        index = i;
                    }
                }

                mUnitSpinner.setSelection(index);
            }
        }

        //If the item is not added then add a listener to the this TextView to add to cart
        if (getItemsRequestResult.getItemCount() == 0) {
            // An item count of 0 shows the add-to-cart text and hides the quantity controls. Any
            // other count does the reverse.
            mAddToCartTextView.setVisibility(View.VISIBLE);
            // Adds 1 of the unit at the current spinner position. The views are swapped before the
            // response arrives, so after a failed request the quantity controls show the old
            // counter value.
            mAddToCartTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Get selected Unit Id and add the item to cart with quantity 1
                    int selectedPosition = mUnitSpinner.getSelectedItemPosition();
                    Unit unit = units.get(selectedPosition);
                    // Handling Views locations
                    mAddToCartTextView.setVisibility(View.INVISIBLE);
                    mQuantityRelativeLayout.setVisibility(View.VISIBLE);
                    updateCartRequest(getItemsRequestResult,
                            String.valueOf(getItemsRequestResult.getId()),
                            String.valueOf(1), String.valueOf(unit.getUnitId()), itemCounterTextView);
                }
            });
            mQuantityRelativeLayout.setVisibility(View.INVISIBLE);
        } else {
            mAddToCartTextView.setVisibility(View.INVISIBLE);
            mQuantityRelativeLayout.setVisibility(View.VISIBLE);
        }
        // Add a listener to this image view in order to remove the item from fav
        favImageView.setOnClickListener(view -> removeFromFavRequest(getItemsRequestResult));
        // Sends an absolute quantity, not a step: a counter of "3" sends "4" with the selected
        // unit. The counter text changes only after the server reports success. When offline, only
        // a toast is shown.
        increaseItemImageView.setOnClickListener(view -> {
            if (AppSharedMethods.isNetworkConnected(mActivity)) {
                int quantity = Integer.valueOf(itemCounterTextView.getText().toString()) + 1;
                // Handling Views locations
                mAddToCartTextView.setVisibility(View.INVISIBLE);
                mQuantityRelativeLayout.setVisibility(View.VISIBLE);
                updateCartRequest(getItemsRequestResult,
                        String.valueOf(getItemsRequestResult.getId()),
                        String.valueOf(quantity), String.valueOf(mSelectedUnitId), itemCounterTextView);
            } else {
                Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(),
                        mActivity.getString(R.string.msg_network_error), Toast.LENGTH_LONG).show();
            }

        });

        // A counter above 1 sends the counter minus 1. A counter of exactly 1 brings back the
        // add-to-cart text with the same one-unit add listener and removes the cart line by its
        // detail id. Any lower value does nothing.
        reduceItemImageView.setOnClickListener(view -> {
            if (AppSharedMethods.isNetworkConnected(mActivity)) {
                int quantity = Integer.valueOf(itemCounterTextView.getText().toString());
                if (quantity > 1) {
                    updateCartRequest(getItemsRequestResult,
                            String.valueOf(getItemsRequestResult.getId()),
                            String.valueOf(quantity - 1), String.valueOf(mSelectedUnitId), itemCounterTextView);
                } else if (quantity == 1) {
                    // Handling Views locations
                    mAddToCartTextView.setVisibility(View.VISIBLE);
                    mAddToCartTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Get selected Unit Id and selected quantity is 1
                            int selectedPosition = mUnitSpinner.getSelectedItemPosition();
                            Unit unit = units.get(selectedPosition);
                            // Handling Views locations
                            mAddToCartTextView.setVisibility(View.INVISIBLE);
                            mQuantityRelativeLayout.setVisibility(View.VISIBLE);
                            updateCartRequest(getItemsRequestResult,
                                    String.valueOf(getItemsRequestResult.getId()),
                                    String.valueOf(1),
                                    String.valueOf(unit.getUnitId()), itemCounterTextView);
                        }
                    });
                    mQuantityRelativeLayout.setVisibility(View.INVISIBLE);
                    // Remove item from cart
                    removeFromCartRequest(getItemsRequestResult,
                            String.valueOf(getItemsRequestResult.getDetailId()), itemCounterTextView);
                }
            } else {
                Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(),
                        mActivity.getString(R.string.msg_network_error), Toast.LENGTH_LONG).show();
            }

        });

        // Opens a PreviewImageFragment with the item's photo URL on the activity's fragment
        // manager.
        itemImageView.setOnClickListener(view -> {
            PreviewImageFragment fragment = new PreviewImageFragment();
            fragment.setImageURL(getItemsRequestResult.getPhotoUrl());
            fragment.show(mActivity.getSupportFragmentManager(), "PreviewImageFragment");

        });

        // The add to cart button is hidden; its listener still adds the item with the shown quantity
        Button addToCartButton = itemDetailsDialog.findViewById(R.id.button_add_to_cart);
        addToCartButton.setVisibility(View.GONE);
        // Sends the counter text with mSelectedUnitId and dismisses the dialog on success. Unlike
        // updateCartRequest, it does not set isCartUpdated or change the item object.
        addToCartButton.setOnClickListener(view -> {
            if (AppSharedMethods.isNetworkConnected(mActivity)) {
                showWaiteDialog();

                Call<AddToCartRequest> call = DukanApp.getApiService().addToCartRequestCall(
                        String.valueOf(getItemsRequestResult.getId()),
                        itemCounterTextView.getText().toString(), String.valueOf(mSelectedUnitId));
                call.enqueue(new Callback<AddToCartRequest>() {
                    @Override
                    public void onResponse(Call<AddToCartRequest> call,
                                           Response<AddToCartRequest> response) {
                        hideWaiteDialog();
                        if (response.isSuccessful()) {
                            AddToCartRequest addToCartRequest = response.body();
                            if (addToCartRequest != null) {
                                Log.d(TAG, "addToCartRequestCall:onResponse " +
                                        new Gson().toJson(addToCartRequest));
                                StatusResponse statusResponse = addToCartRequest.getStatusResponse();
                                Toast.makeText(mActivity.getApplicationContext(),
                                        statusResponse.getOtherTxt(), Toast.LENGTH_LONG).show();
                                if (statusResponse.isSuccess()) {
                                    mItemDetailsAlertDialog.dismiss();
                                }
                            }
                        } else {
                            Log.d(TAG, "addToCartRequestCall:onResponse:Code " +
                                    response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<AddToCartRequest> call, Throwable t) {
                        hideWaiteDialog();
                        Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(),
                                mActivity.getString(R.string.msg_network_error), Toast.LENGTH_LONG).show();
                        Log.d(TAG, "addToCartRequestCall:onFailure " + t.toString());
                    }
                });
            }

        });

        // Uses cancel rather than dismiss, so the cancel listener below runs.
        cancelImageView.setOnClickListener(view -> mItemDetailsAlertDialog.cancel());

        // Fetches the favourites again only when this dialog changed the cart, then clears the
        // flag so one change causes only one refetch.
        mItemDetailsAlertDialog.setOnCancelListener(dialogInterface -> {
            if (isCartUpdated) {
                // Get Favourite items from Server
                sendGetFavouriteRequest();
                isCartUpdated = false;
            }
        });

        // Touching outside the dialog also counts as a cancel, so it also triggers the refetch
        // check.
        mItemDetailsAlertDialog.setCanceledOnTouchOutside(true);
        if (mItemDetailsAlertDialog.getWindow() != null) {
            mItemDetailsAlertDialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        }
        mItemDetailsAlertDialog.show();
    }

    /**
     * Used for the first add, quantity changes and unit switches. Each call sends the item id, the
     * absolute quantity and the unit id to addToCartRequestCall. On success it updates the item
     * object, both cart badges and the stored totals. For example, a counter of "2" with increase
     * sends "3", and on success the counter shows "3" and the item count becomes 3.
     */
    private void updateCartRequest(GetItemsRequestResult getItemsRequestResult, String itemId,
                                   String quantity, String unitId, TextView itemCounterTextView) {
        showWaiteDialog();

        Call<AddToCartRequest> call = DukanApp.getApiService().addToCartRequestCall(
                itemId, quantity, unitId);
        call.enqueue(new Callback<AddToCartRequest>() {
            @Override
            public void onResponse(Call<AddToCartRequest> call,
                                   Response<AddToCartRequest> response) {
                hideWaiteDialog();
                if (response.isSuccessful()) {
                    AddToCartRequest addToCartRequest = response.body();
                    if (addToCartRequest != null) {
                        Log.d(TAG, "addToCartRequestCall:onResponse " +
                                new Gson().toJson(addToCartRequest));
                        // Show response to user
                        StatusResponse statusResponse = addToCartRequest.getStatusResponse();
                        Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(),
                                statusResponse.getOtherTxt(), Toast.LENGTH_LONG).show();
                        // Every status shows the server's text as a toast, but only a successful
                        // status changes the item, the counters and the preferences.
                        if (statusResponse.isSuccess()) {
                            // Update isCartUpdated
                            isCartUpdated = true;
                            getItemsRequestResult.setAddedToCart(true);
                            // Parses the same strings that were sent, which came from
                            // String.valueOf or the counter text, so the item keeps the values the
                            // server accepted.
                            getItemsRequestResult.setItemCount(Integer.valueOf(quantity));
                            getItemsRequestResult.setDetailId(addToCartRequest
                                    .getAddToCartRequestResult().getDetailId());
                            getItemsRequestResult.setAddedUnitId(Long.valueOf(unitId));

                            // Update cart counter in the toolbar and the same in the dialog
                            mCartCounterTextView.setText(String.valueOf(
                                    addToCartRequest.getAddToCartRequestResult().getItemCount()));
                            itemCounterTextView.setText(quantity);
                            mDialogCartCounterTextView.setText(String.valueOf(
                                    addToCartRequest.getAddToCartRequestResult().getItemCount()));
                            // Store the cart total price and item count
                            SharedPreferences sharedPreferences = DukanApp.getDukanInstance()
                                    .getSharedPreferences("Pref", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE", String.valueOf(
                                    addToCartRequest.getAddToCartRequestResult().getTotalPrice()));
                            editor.putInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS",
                                    addToCartRequest.getAddToCartRequestResult().getItemCount());
                            editor.apply();
                        }
                    } else {
                        // A successful HTTP call with no body shows a generic error toast. A
                        // non-successful HTTP code is only logged.
                        Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(),
                                mActivity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Log.d(TAG, "addToCartRequestCall:onResponse " + response);
                }
            }

            @Override
            public void onFailure(Call<AddToCartRequest> call, Throwable t) {
                hideWaiteDialog();
                Log.d(TAG, "addToCartRequestCall:onFailure " + t.toString());
                Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(),
                        mActivity.getString(R.string.msg_network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Removes the cart line identified by detailsId, the detail id that updateCartRequest stored
     * from the server. On success it marks the item as not in the cart, sets its count and the
     * counter text to 0, and stores the new totals. The server's status text is shown as a toast
     * whether or not the removal succeeded.
     */
    private void removeFromCartRequest(GetItemsRequestResult getFavItemAllResult, String detailsId,
                                       TextView itemCounterTextView) {
        showWaiteDialog();
        // Send delete item request to the server and update the UI accordingly
        Call<RemoveFromCartRequest> call = DukanApp.getApiService().removeFromCartCall(detailsId);
        call.enqueue(new Callback<RemoveFromCartRequest>() {
            @Override
            public void onResponse(Call<RemoveFromCartRequest> call,
                                   Response<RemoveFromCartRequest> response) {
                hideWaiteDialog();
                if (response.isSuccessful()) {
                    RemoveFromCartRequest removeFromCartRequest = response.body();
                    if (removeFromCartRequest != null) {
                        Log.d(TAG, "sendDeleteItemRequest:onResponse "
                                + new Gson().toJson(removeFromCartRequest));
                        StatusResponse statusResponse = removeFromCartRequest.getStatusResponse();
                        if (statusResponse.isSuccess()) {
                            // Update isCartUpdated
                            isCartUpdated = true;
                            // Update the item
                            getFavItemAllResult.setAddedToCart(false);
                            getFavItemAllResult.setItemCount(0);
                            itemCounterTextView.setText("0");
                            // Store the cart total price and item count
                            SharedPreferences sharedPreferences = DukanApp.getDukanInstance()
                                    .getSharedPreferences("Pref", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE", String.valueOf(
                                    removeFromCartRequest.getRemoveFromCartRequestResult().getTotalPrice()));
                            editor.putInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS",
                                    removeFromCartRequest.getRemoveFromCartRequestResult().getItemCount());
                            editor.apply();
                        }

                        // Show Result to the user
                        Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(),
                                statusResponse.getOtherTxt(), Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(),
                                mActivity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Log.d(TAG, "sendDeleteItemRequest:onResponse " + response);
                }
            }

            @Override
            public void onFailure(Call<RemoveFromCartRequest> call, Throwable t) {
                hideWaiteDialog();
                Log.d(TAG, "sendDeleteItemRequest:onFailure " + t.toString());
                Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(),
                        mActivity.getString(R.string.msg_network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Removes the item from the favourites on the server by its id. On success it removes the item
     * from the adapter and dismisses the dialog. Because that is a dismiss, the list is not
     * fetched again, even if the cart changed.
     */
    private void removeFromFavRequest(GetItemsRequestResult getItemsRequestResult) {
        showWaiteDialog();

        Log.d(TAG, "removeFromFavRequest:id " + String.valueOf(getItemsRequestResult.getId()));
        // Send delete item request to the server and update the UI accordingly
        Call<StatusRequest> call = DukanApp.getApiService().removeFromFavRequestCall(
                String.valueOf(getItemsRequestResult.getId()));
        call.enqueue(new Callback<StatusRequest>() {
            @Override
            public void onResponse(Call<StatusRequest> call,
                                   Response<StatusRequest> response) {
                hideWaiteDialog();
                if (response.isSuccessful()) {
                    StatusRequest statusRequest = response.body();
                    if (statusRequest != null) {
                        Log.d(TAG, "removeFromFavRequest:onResponse " + new Gson().toJson(statusRequest));
                        StatusResponse statusResponse = statusRequest.getGetStatusResponse();
                        if (statusResponse.isSuccess()) {
                            // The dialog can only be opened from an adapter click, so the adapter
                            // is not null when this runs.
                            mFavItemAdapter.removeAt(getItemsRequestResult);
                            mItemDetailsAlertDialog.dismiss();
                        }

                        Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(),
                                statusResponse.getOtherTxt(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(),
                                mActivity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Log.d(TAG, "removeFromFavRequest:onResponse:Code " + response.code());
                }
            }

            @Override
            public void onFailure(Call<StatusRequest> call, Throwable t) {
                hideWaiteDialog();
                Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(),
                        mActivity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                Log.d(TAG, "removeFromFavRequest:onFailure " + t.toString());
            }
        });
    }

    /**
     * Left empty. No view in this class uses the fragment itself as its click listener.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Called in onCreateView so the content stays hidden until the first successful fetch.
     */
    private void hideFavouriteLayout() {
        mFavouriteFrameLayout.setVisibility(View.INVISIBLE);
    }

    private void showFavouriteLayout() {
        mFavouriteFrameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Creates the waiting dialog once and shows it before each network call.
     */
    private void showWaiteDialog() {
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(mActivity);
        }
        mWaitingDialog.showDialog();
    }

    /**
     * Does nothing if no request has created the waiting dialog yet.
     */
    private void hideWaiteDialog() {
        if (mWaitingDialog != null) {
            mWaitingDialog.dismissDialog();
        }
    }

}
