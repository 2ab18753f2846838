/*
 * Loads the signed-in user's orders from the API and shows them in a list, with a shimmer effect
 * while the request runs. onAttach keeps the host activity and requires it to implement
 * OnNetworkDisconnectedInterface. onCreateView binds the views, gets the activity-scoped
 * MainViewModel, registers the listeners and hides the order layout. onViewCreated then either
 * sends the request or asks the host to show its no-network layout. Screen changes (search, cart,
 * and home after leaving via the back stack) are all handed to MainViewModel.updateFragment rather
 * than done here.
 */
package com.aldetra.dokanjomla.features.order.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.GetOrderRequest;
import com.aldetra.dokanjomla.data.gson.GetOrderRequestResult;
import com.aldetra.dokanjomla.features.cart.view.CartFragment;
import com.aldetra.dokanjomla.features.home.view.HomeNewFragment;
import com.aldetra.dokanjomla.features.main.viewModel.MainViewModel;
import com.aldetra.dokanjomla.features.order.adapter.OrderItemNewAdapter;
import com.aldetra.dokanjomla.features.search.SearchFragment;
import com.aldetra.dokanjomla.utils.AppSharedMethods;
import com.aldetra.dokanjomla.utils.DukanApp;
import com.aldetra.dokanjomla.utils.WaitingDialog;
import com.aldetra.dokanjomla.utils.interfaces.OnNetworkDisconnectedInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderFragment extends Fragment {
    //region Variables
    private final String TAG = OrderFragment.class.getSimpleName();

    /**
     * Obtained with the activity as owner, so the same instance is shared with the host and other
     * fragments; it carries the current fragment name, bottom bar visibility and fragment
     * switches.
     */
    private MainViewModel mMainViewModel;
    /**
     * The host activity, cast in onAttach; told to show its no-network layout when offline at
     * start or when the request fails.
     */
    private OnNetworkDisconnectedInterface mOnNetworkDisconnectedInterface;
    /**
     * Set only when the context is a FragmentActivity; onCreateView, the listeners and the
     * callbacks all use it, so the fragment expects such a host.
     */
    private FragmentActivity mActivity;
    private WaitingDialog mWaitingDialog;

    private LatLng mLatLng;

    /**
     * The fields from here down are filled by ButterKnife.bind in onCreateView and are null before
     * that.
     */
    @BindView(R.id.frameLayout_order)
    FrameLayout mOrderFrameLayout;
    @BindView(R.id.recyclerView_orders)
    RecyclerView mOrderRecyclerView;
    @BindView(R.id.textView_no_result)
    TextView mNoResultTextView;
    @BindView(R.id.shimmerFrameLayout)
    ShimmerFrameLayout mShimmerFrameLayout;
    @BindView(R.id.frameLayout_cart)
    FrameLayout mCartFrameLayout;
    @BindView(R.id.textView_cart_counter)
    TextView mCartCounterTextView;
    @BindView(R.id.textView_search)
    TextView mSearchTextView;

    //endregion

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        }

        // Failing at attach time surfaces a wrong host at once instead of at the first disconnect.
        if (context instanceof OnNetworkDisconnectedInterface) {
            mOnNetworkDisconnectedInterface = (OnNetworkDisconnectedInterface) context;
        } else {
            throw new ClassCastException(context.toString() +
                    " must implement FavouriteFragment.OnNetworkDisconnectedInterface");
        }
    }

    public OrderFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_new, container, false);
        ButterKnife.bind(this, view);
        // Passing mActivity rather than this scopes the ViewModel to the activity, not to this
        // fragment.
        mMainViewModel = new ViewModelProvider(mActivity).get(MainViewModel.class);
        // false keeps the bottom bar visible while orders are shown.
        mMainViewModel.setHideBottomBarScreen(false);
        initListener();
        // Stays invisible until a response with a success status arrives; on any other outcome the
        // screen keeps showing only the shimmer area.
        hideOrderLayout();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read once when the view is created; later cart changes are not reflected until the view
        // is recreated.
        mCartCounterTextView.setText(String.valueOf(DukanApp.getCartCounter()));

        if (AppSharedMethods.isNetworkConnected(mActivity)) {
            sendGetOrderRequest();
        } else {
            mOnNetworkDisconnectedInterface.showNoNetworkLayout(TAG);
        }
    }

    private void initListener() {

        // One listener is added per onCreateView; each removes itself once another screen takes
        // over.
        if (mActivity.getSupportFragmentManager() != null) {
            mActivity.getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                @Override
                public void onBackStackChanged() {

                    Log.d(TAG, "initListener:onBackStackChanged:called");
                    // After every back stack change, checks which fragment now sits in the main
                    // content container.
                    Fragment fr = mActivity.getSupportFragmentManager().findFragmentById(R.id.frameLayout_content_new);
                    Log.d(TAG, "initListener:onBackStackChanged:called:name: " + fr);
                    // Matching on the simple class name re-marks this screen as current and shows
                    // the bottom bar when the user returns to it.
                    if (fr != null && fr.getClass().getSimpleName().equals("OrderFragment")) {
                        mMainViewModel.setCurrentFragmentName(OrderFragment.class.getSimpleName());
                        mMainViewModel.setHideBottomBarScreen(false);
                    } else if (mMainViewModel.getCurrentFragmentName().getValue().equals(TAG)) {
                        // Leaving the orders screen: fall back to home
                        mMainViewModel.updateFragment(new HomeNewFragment());
                        // This branch runs when the recorded current screen is still this fragment
                        // but the container now holds another one. Removing the listener here
                        // means each instance falls back to home at most once.
                        mActivity.getSupportFragmentManager().removeOnBackStackChangedListener(this);
                    } else {
                        // The current name already belongs to another screen, so the listener only
                        // detaches itself without navigating.
                        mActivity.getSupportFragmentManager().removeOnBackStackChangedListener(this);
                    }
                }
            });
        }

        mSearchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both click targets hand a fresh fragment to the ViewModel instead of touching
                // the FragmentManager here.
                mMainViewModel.updateFragment(new SearchFragment());
            }
        });

        mCartFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMainViewModel.updateFragment(new CartFragment());
            }
        });

    }

    /**
     * Starts the shimmer, then enqueues the Retrofit call so it runs off the main thread. Both
     * callbacks stop the shimmer before doing anything else.
     */
    private void sendGetOrderRequest() {
        showWaiteDialog();
        Call<GetOrderRequest> getOrderRequestCall = DukanApp.getApiService().getOrderRequestCall();
        getOrderRequestCall.enqueue(new Callback<GetOrderRequest>() {
            @Override
            public void onResponse(@NonNull Call<GetOrderRequest> call, Response<GetOrderRequest> response) {
                hideWaiteDialog();
                if (response.isSuccessful()) {
                    GetOrderRequest getOrderRequest = response.body();
                    // A null body shows nothing, and the order layout stays hidden.
                    if (getOrderRequest != null) {
                        Log.d(TAG, "sendGetOrderRequest:onResponse " + new Gson().toJson(getOrderRequest));
                        // An HTTP success is not enough; the body's own status must also report
                        // success before the list is shown.
                        if (getOrderRequest.getStatusResponse().isSuccess()) {
                            showOrderLayout();
                            initOrderRecyclerView(getOrderRequest.getGetOrderRequestResultArrayList());
                        } else {
                            // Shows the server's text. The toast uses the application context, so
                            // it does not need the fragment to be attached.
                            Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(), getOrderRequest.getStatusResponse().getOtherTxt(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // A non-2xx response is only logged; the user sees no message.
                    Log.d(TAG, "sendGetOrderRequest:onResponse: " + response.toString());
                }
            }

            @Override
            public void onFailure(Call<GetOrderRequest> call, Throwable t) {
                hideWaiteDialog();
                // A transport failure shows both a toast and the host's no-network layout.
                Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(), mActivity.getString(R.string.msg_network_error), Toast.LENGTH_LONG).show();
                mOnNetworkDisconnectedInterface.showNoNetworkLayout(TAG);
                Log.d(TAG, "sendGetOrderRequest:onFailure " + t.toString());
            }
        });
    }

    /**
     * A null or empty list hides the recycler and shows the no-result text. INVISIBLE rather than
     * GONE keeps the space the views take in the layout.
     */
    private void initOrderRecyclerView(ArrayList<GetOrderRequestResult> getOrderRequestResultArrayList) {
        if (getOrderRequestResultArrayList != null && getOrderRequestResultArrayList.size() > 0) {
            mOrderRecyclerView.setVisibility(View.VISIBLE);
            mNoResultTextView.setVisibility(View.INVISIBLE);
            OrderItemNewAdapter orderItemNewAdapter = new OrderItemNewAdapter(mActivity, getOrderRequestResultArrayList);
            mOrderRecyclerView.setAdapter(orderItemNewAdapter);
            // The adapter and layout manager are created anew on each call, so a repeat request
            // replaces the list completely.
            mOrderRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
            // Tells the RecyclerView its own size does not change with its contents, which lets it
            // skip some layout passes.
            mOrderRecyclerView.setHasFixedSize(true);
        } else {
            mOrderRecyclerView.setVisibility(View.INVISIBLE);
            mNoResultTextView.setVisibility(View.VISIBLE);
        }
    }

    private void hideOrderLayout() {
        mOrderFrameLayout.setVisibility(View.INVISIBLE);
    }

    private void showOrderLayout() {
        mOrderFrameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Turns on the shimmer overlay and its animation and replays the container's layout animation.
     */
    private void showWaiteDialog() {
        mShimmerFrameLayout.showShimmer(true);
        mShimmerFrameLayout.startShimmer();
        mShimmerFrameLayout.startLayoutAnimation();
    }

    /**
     * Stops the animation and removes the overlay; both callbacks call this first.
     */
    private void hideWaiteDialog() {
        mShimmerFrameLayout.stopShimmer();
        mShimmerFrameLayout.hideShimmer();
    }

    /**
     * Stores a location given by the caller in mLatLng.
     */
    public void setUserInfo(LatLng latLng) {
        mLatLng = latLng;
    }
}
