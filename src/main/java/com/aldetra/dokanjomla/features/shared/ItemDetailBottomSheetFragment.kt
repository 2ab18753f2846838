/*
 * Shows one product in a bottom sheet, loaded by id from the API, then lets the user change its
 * cart quantity and unit, toggle it as a favourite, rate it, zoom its photo or open one of the
 * similar items listed below it. The caller sets the id with setItemID before showing the sheet.
 * onViewCreated then sends the first request, and showItemDetailsDialog binds the returned model
 * to the views and wires every listener. The listeners call the cart and favourite request
 * methods. Their Retrofit callbacks edit the same model object in place, write cart totals to
 * shared preferences and report changes to the activity-scoped MainViewModel and to the host
 * callback. The shared progress bar, isAddedToFav and mSelectedUnitId carry state between these
 * calls.
 */
package com.aldetra.dokanjomla.features.shared

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.aldetra.dokanjomla.R
import com.aldetra.dokanjomla.data.gson.AddToCartRequest
import com.aldetra.dokanjomla.data.gson.RemoveFromCartRequest
import com.aldetra.dokanjomla.data.gson.StatusRequest
import com.aldetra.dokanjomla.data.gson.cart.AddedProductInfo
import com.aldetra.dokanjomla.data.gson.home.HomeSectionItemModel
import com.aldetra.dokanjomla.data.gson.GetItemsRequestResult
import com.aldetra.dokanjomla.data.gson.model.GetItemByIdRequest
import com.aldetra.dokanjomla.databinding.DialogItemDetailsBinding
import com.aldetra.dokanjomla.features.cart.view.CartFragment
import com.aldetra.dokanjomla.features.home.adapter.MainItemNewAdapter
import com.aldetra.dokanjomla.features.home.adapter.UnitSpinnerAdapter
import com.aldetra.dokanjomla.features.main.viewModel.MainViewModel
import com.aldetra.dokanjomla.features.rateItem.view.RateItemActivity
import com.aldetra.dokanjomla.utils.AppSharedMethods
import com.aldetra.dokanjomla.utils.DukanApp
import com.aldetra.dokanjomla.utils.handleNetworkError
import com.aldetra.dokanjomla.utils.interfaces.OnCartTotalPriceUpdateInterface
import com.aldetra.dokanjomla.utils.interfaces.OnItemNewClickInterface
import com.aldetra.dokanjomla.utils.interfaces.OnNetworkDisconnectedInterface
import org.parceler.Parcels
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * onAttach fills mActivity and the host callbacks before any view or request exists, and every
 * request callback later reads mActivity and mBinding.
 */
class ItemDetailBottomSheetFragment : BottomSheetDialogFragment(){
    /**
     * Inflated in onCreateView. Every request method and callback writes to it, so no request may
     * start before the view exists; onViewCreated is the first place a request is sent.
     */
    internal lateinit var mBinding: DialogItemDetailsBinding
    /**
     * Filled in onAttach only when the host activity implements OnNetworkDisconnectedInterface,
     * otherwise it stays null.
     */
    private var mOnNetworkDisconnectedInterface: OnNetworkDisconnectedInterface? = null
    /**
     * Assigned in onAttach only when the context is a FragmentActivity. Adapters, resources,
     * getString and error handling all read it, so any other host leaves it uninitialised and the
     * first read throws.
     */
    internal lateinit var mActivity: FragmentActivity
    /**
     * Mirrors the heart icon: seeded from model.isFavourite, set by the add and remove favourite
     * callbacks, and read by the heart click to choose between adding and removing.
     */
    var isAddedToFav: Boolean = false
    /**
     * Takes the success flag of a remove-favourite reply; a successful add-favourite reply also
     * sets it to true.
     */
    var isRemovedFromFav: Boolean = false
    /**
     * Unit id of the spinner's current row, written by onItemSelected. It starts at 0 until the
     * spinner reports a selection. Both cart callbacks put it into the AddedProductInfo sent to
     * the view model.
     */
    internal var mSelectedUnitId = 0L
    /**
     * Both cart success handlers call this with !!, so a host that shows this sheet is expected to
     * implement OnCartTotalPriceUpdateInterface.
     */
    internal var mOnCartTotalPriceUpdateInterface: OnCartTotalPriceUpdateInterface? = null
    /**
     * Scoped to the host activity, so cart counter updates and the request to open CartFragment
     * reach the activity and its other fragments.
     */
    internal val mViewModel: MainViewModel by activityViewModels()
    /**
     * Becomes true after any successful add, quantity change or removal and is never set back to
     * false in this class.
     */
    private var isCartUpdated = false

    internal val TAG = "ItemDetailBottomSheetFragment"
    /**
     * Read once by onViewCreated, so it must be set before the sheet's view is created.
     */
    var itemId = ""

    /**
     * Must be called before show; changing it afterwards does not reload the sheet.
     */
    fun setItemID(itemId: String) {
        this.itemId = itemId
    }

    /**
     * Adds the sheet with commitAllowingStateLoss, so showing it after the host has saved its
     * state does not throw. An IllegalStateException from the transaction is logged, and the sheet
     * is then not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            Log.d(TAG, "show:")
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Log.d(TAG, "Exception", e)
        }
    }


    /**
     * Each host role is checked separately, so a host may provide any subset of the activity and
     * the two callbacks.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentActivity) {
            mActivity = context
        }
        if (context is OnNetworkDisconnectedInterface) {
            mOnNetworkDisconnectedInterface = context
        }
        if (context is OnCartTotalPriceUpdateInterface) {
            mOnCartTotalPriceUpdateInterface = context
        }
    }


    /**
     * attachToParent is false because the fragment manager attaches the returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogItemDetailsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * The binding exists by now, so the loading spinner and the later binding of the model can
     * touch views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendGetItemByIdRequest(itemId)
    }

    /**
     * Loads one product and rebinds the whole sheet. A tapped similar item also comes through
     * here, so the sheet can move from item to item without closing. An HTTP error is only logged.
     * A null body shows a generic error toast, a failed status shows the server's text, and
     * success with a null model leaves the views as they were.
     */
    private fun sendGetItemByIdRequest(productId: String) {
        showWaiteDialog()
        DukanApp.apiService.getItemByIdRequestCall(productId)
            .enqueue(object : Callback<GetItemByIdRequest> {
                @SuppressLint("LongLogTag")
                override fun onResponse(
                    call: Call<GetItemByIdRequest>,
                    response: Response<GetItemByIdRequest>
                ) {
                    // Runs before any branch, so every reply hides the spinner, whatever its
                    // outcome.
                    hideWaiteDialog()
                    if (response.isSuccessful) {
                        val getItemByIdRequest = response.body()
                        if (getItemByIdRequest != null) {
                            Log.d(
                                TAG,
                                "getProductByIdRequestCall:onResponse " + Gson().toJson(
                                    getItemByIdRequest
                                )
                            )
                            // The server reports failures in statusResponse even when HTTP
                            // succeeds, so isSuccess is checked separately from
                            // response.isSuccessful.
                            val statusResponse = getItemByIdRequest.statusResponse
                            if (statusResponse.isSuccess) {
                                // Binding needs the model, so a successful status without one is
                                // ignored.
                                if (getItemByIdRequest.homeSectionItemModel != null) {
                                    showItemDetailsDialog(getItemByIdRequest)
                                }
                            } else {
                                Toast.makeText(
                                    DukanApp.dukanInstance.applicationContext,
                                    statusResponse.otherTxt,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                DukanApp.dukanInstance.applicationContext,
                                mActivity.getString(R.string.msg_some_error_happens),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        // No toast here, so the user sees only the spinner disappear.
                        Log.d(
                            TAG,
                            "getProductByIdRequestCall:onResponse:Code " + response.code()
                        )
                    }
                }

                @SuppressLint("LongLogTag")
                override fun onFailure(call: Call<GetItemByIdRequest>, t: Throwable) {
                    // Failure also clears the spinner before the error goes to handleNetworkError
                    // with the host activity.
                    hideWaiteDialog()
                    Log.d(TAG, "getProductByIdRequestCall:onFailure $t")
                    handleNetworkError(mActivity, t)
                }
            })
    }

    /**
     * The same progress bar is handed to setImageWithProgress for the photo, so the image load and
     * the request callbacks both change its visibility.
     */
    private fun showWaiteDialog() {
        mBinding.progressBarLoading.visibility = View.VISIBLE
    }

    internal fun hideWaiteDialog() {
        mBinding.progressBarLoading.visibility = View.GONE

    }

    /**
     * Binds a fetched item and installs all listeners. It runs again for each similar item opened.
     * setOnClickListener replaces earlier listeners, so each tap acts on the newest model. The
     * quantity buttons send absolute quantities taken from textViewQuantity, not deltas.
     */
    private fun showItemDetailsDialog(getItemByIdRequest: GetItemByIdRequest) {
        val model = getItemByIdRequest.homeSectionItemModel
        // The badge starts from the app-wide counter and is then overwritten by cart replies and
        // by the similar-items callback.
        mBinding.textViewCartCounter.text = DukanApp.cartCounter.toString()

        mBinding.imageViewCancel.setOnClickListener {
            dismiss()
        }

        // The similar-items list reports its own cart changes through the second callback, which
        // sets the badge here and forwards the change to the view model.
        val mItemsListAdapter = MainItemNewAdapter(
            mActivity,
            getItemByIdRequest.similarItemsArrayList,
            OnItemNewClickInterface {
                // Tapping a similar item loads that item, by its id, into this open sheet.
                sendGetItemByIdRequest(it.id.toString())
            },
            OnCartTotalPriceUpdateInterface { position, totalPrice, itemCount, isAdded, addedProductInfo ->
                mBinding.textViewCartCounter.text = itemCount.toString()
                // Keeps the view model's counter in step when a cart change comes from the
                // similar-items list instead of the main quantity controls.
                mViewModel.updateCartCounter(addedProductInfo)
            },
            false
        )
        // Horizontal row of similar items under the main product.
        mBinding.recyclerViewRecommendedProducts.layoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        mBinding.recyclerViewRecommendedProducts.adapter = mItemsListAdapter
        mBinding.recyclerViewRecommendedProducts.setHasFixedSize(true)
        // The sheet is dismissed first, then the view model is asked to show CartFragment in the
        // host.
        mBinding.frameLayoutCart.setOnClickListener {
            dismiss()
            mViewModel.updateFragment(CartFragment())
        }

        //--- Item Detail ///////////////////////////////////
        if (model.description != null) {
            // A null description hides the text view, so no empty gap is left.
            mBinding.textViewItemDetail.visibility = View.VISIBLE
            mBinding.textViewItemDetail.text = model.description
        } else {
            mBinding.textViewItemDetail.visibility = View.GONE
        }
        //--- Expire Date ///////////////////////////////////
        if (model.expireDate != null) {
            // The whole expiry row, label included, is hidden when the date is null.
            mBinding.linearLayoutExpiryDate.visibility = View.VISIBLE
            mBinding.textViewExpiryDate.text = model.expireDate
        } else {
            mBinding.linearLayoutExpiryDate.visibility = View.GONE
        }
        // Loads the photo into imageViewItem while showing progressBarLoading; ic_icon_updated is
        // passed as the placeholder or fallback drawable.
        AppSharedMethods.setImageWithProgress(
            mActivity,
            model.photoUrl,
            mBinding.imageViewItem,
            mBinding.progressBarLoading,
            R.drawable.ic_icon_updated
        )
        mBinding.textViewItemName.text = model.name
        // Comparing with true treats a null hasOffer as no offer. With an offer, the struck-out
        // old price shows model.price while the main price always shows finalPrice.
        if (model.hasOffer == true) {
            mBinding.linearLayoutDiscount.visibility = View.VISIBLE
            mBinding.frameLayoutOldPrice.visibility = View.VISIBLE
            mBinding.textViewDiscountRatio.text = model.discountRate.toString()
            mBinding.textViewOldPrice.text = model.price.toString()
        } else {
            mBinding.linearLayoutDiscount.visibility = View.GONE
            mBinding.frameLayoutOldPrice.visibility = View.GONE
        }
        // The quantity text is written only when addedToCart is true; otherwise it keeps whatever
        // it held before, and the increase and reduce buttons parse it with toInt.
        if (model.addedToCart != null) {
            if (model.addedToCart!!) {
                mBinding.textViewQuantity.text = model.itemCount.toString()
            }
        }
        mBinding.textViewNewPrice.text = model.finalPrice.toString()
        // The rating bar needs a non-null rate; a model without one throws here.
        mBinding.materialRatingBarReview.rating = model.rate!!
        // Touching the rating bar opens the rate screen instead of changing the rating
        mBinding.materialRatingBarReview.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val intent = RateItemActivity.newInstance(mActivity)
                // RateItemActivity reads the item from this same extra key as a Parceler-wrapped
                // GetItemsRequestResult (same JSON keys). Results come back under request code 4004.
                intent.putExtra("com.aldetra.dokanjomla.EXTRA_ITEM_CONTENT", Parcels.wrap(Gson().fromJson(Gson().toJson(model), GetItemsRequestResult::class.java)))
                // Uses startActivityForResult, so the result is delivered to this fragment.
                startActivityForResult(intent, 4004)
            }
            // Returning true consumes every touch, so the bar never changes its own rating and
            // only ACTION_UP opens the rate screen.
            true
        }
        Log.d(TAG, "showItemDetailsDialog:getRateCount ${model.rateCount}")
        mBinding.textViewRates.text = model.rateCount.toString()
        // Seeds the favourite state from the server, and the icon below follows it.
        isAddedToFav = model.isFavourite
        if (isAddedToFav) {
            mBinding.imageViewFav.setImageDrawable(
                ResourcesCompat.getDrawable(
                    mActivity.resources,
                    R.drawable.ic_menu_fav_selected, null
                )
            )
        } else {
            mBinding.imageViewFav.setImageDrawable(
                ResourcesCompat.getDrawable(
                    mActivity.resources,
                    R.drawable.ic_menu_fav_unselected, null
                )
            )
        }
        // The same units list feeds the adapter and is indexed by spinner position in the
        // listeners, so position n always means units[n].
        val units = model.units
        val mUnitsSpinnerAdapter = UnitSpinnerAdapter(units)
        mBinding.spinnerUnit.adapter = mUnitsSpinnerAdapter
        mBinding.spinnerUnit.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    // Keeps mSelectedUnitId in step with the spinner. A selection event with a
                    // null units list throws here.
                    mSelectedUnitId = units!![position].unitId
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        // Preselects the unit already in the cart. Every index is scanned and the last index whose
        // unitId equals addedUnitId wins. Example: ids [5, 9, 12] with addedUnitId 9 select
        // position 1; addedUnitId 7 matches nothing and selects 0.
        val addedUnitId = model.addedUnitId
        if (addedUnitId == null) {
            mBinding.spinnerUnit.setSelection(0)
        } else {
            val modelUnits = model.units
            if (modelUnits == null) {
                mBinding.spinnerUnit.setSelection(0)
            } else {
                var selectedPosition = 0
                val size = modelUnits.size
                for (position in 0 until size) {
                    val unitId = modelUnits[position].unitId
                    if (addedUnitId == unitId) {
                        selectedPosition = position
                    }
                }
                mBinding.spinnerUnit.setSelection(selectedPosition)
            }
        }
        // A null or zero count shows the Add button and hides the quantity controls. Tapping Add
        // swaps the views at once, before the reply, and sends quantity "1" for the unit at the
        // spinner's current position.
        if (model.itemCount == null || model.itemCount == 0) {
            mBinding.textViewAddToCart.visibility = View.VISIBLE
            mBinding.textViewAddToCart.setOnClickListener {
                // Reads the spinner at tap time, so a unit changed after binding is the one added.
                val unitsModel = units!![mBinding.spinnerUnit.selectedItemPosition]
                mBinding.textViewAddToCart.visibility = View.INVISIBLE
                mBinding.relativeLayoutQuantity.visibility = View.VISIBLE
                updateCartRequest(
                    model, model.id.toString(), 1.toString(), unitsModel.unitId.toString(),
                    mBinding.textViewQuantity
                )
            }
            mBinding.relativeLayoutQuantity.visibility = View.INVISIBLE
        } else {
            // Items already in the cart open straight into the quantity controls.
            mBinding.textViewAddToCart.visibility = View.INVISIBLE
            mBinding.relativeLayoutQuantity.visibility = View.VISIBLE
        }

        //------- Image Zoom ////////////////////////
        mBinding.imageViewItem.setOnClickListener {
            // Shown on childFragmentManager, so the preview belongs to this sheet.
            val frag = PreviewImageFragment()
            frag.setImageURL(model.photoUrl)
            frag.show(childFragmentManager, "PreviewImageFragment")
        }
        // The icon changes only after the server confirms, in the favourite callbacks; the tap
        // just picks which request to send.
        mBinding.imageViewFav.setOnClickListener {
            if (isAddedToFav) {
                removeFromFavRequest(model.id.toInt())
            } else {
                addToFavRequest(model.id.toInt())
            }
        }
        // Checks connectivity first, then sends the displayed quantity plus one as the new
        // absolute quantity. Example: "3" on screen sends "4", and the text becomes "4" only after
        // a successful reply. Offline, only a toast is shown.
        mBinding.imageViewIncrease.setOnClickListener {
            if (AppSharedMethods.isNetworkConnected(mActivity)) {
                val itemCount = mBinding.textViewQuantity.text.toString().toInt()
                val newQuantity = itemCount + 1
                mBinding.textViewAddToCart.visibility = View.INVISIBLE
                mBinding.relativeLayoutQuantity.visibility = View.VISIBLE
                val unitsModel = units!![mBinding.spinnerUnit.selectedItemPosition]
                updateCartRequest(
                    model, model.id.toString(), newQuantity.toString(),
                    unitsModel.unitId.toString(), mBinding.textViewQuantity
                )
            } else {
                Toast.makeText(
                    DukanApp.dukanInstance.applicationContext,
                    mActivity.getString(R.string.msg_network_error),
                    Toast.LENGTH_LONG
                ).show()
            }

        }
        // Above one, sends the displayed quantity minus one. At exactly one, the item is removed
        // by detailId and the Add button returns with a fresh listener that adds one unit again.
        // At zero nothing is sent.
        mBinding.imageViewReduce.setOnClickListener {
            if (AppSharedMethods.isNetworkConnected(mActivity)) {
                val itemCount = mBinding.textViewQuantity.text.toString().toInt()
                if (itemCount > 1) {
                    val newQuantity = itemCount - 1
                    val unitsModel = units!![mBinding.spinnerUnit.selectedItemPosition]
                    updateCartRequest(
                        model, model.id.toString(), newQuantity.toString(),
                        unitsModel.unitId.toString(), mBinding.textViewQuantity
                    )
                } else if (itemCount == 1) {
                    mBinding.textViewAddToCart.visibility = View.VISIBLE
                    mBinding.textViewAddToCart.setOnClickListener {
                        val unitsModel = units!![mBinding.spinnerUnit.selectedItemPosition]
                        mBinding.textViewAddToCart.visibility = View.INVISIBLE
                        mBinding.relativeLayoutQuantity.visibility = View.VISIBLE
                        updateCartRequest(
                            model, model.id.toString(), 1.toString(),
                            unitsModel.unitId.toString(), mBinding.textViewQuantity
                        )
                    }
                    // The quantity controls are hidden before the removal reply arrives, so a
                    // failed removal still shows the Add button.
                    mBinding.relativeLayoutQuantity.visibility = View.INVISIBLE
                    // detailId is the cart line id. A successful updateCartRequest writes it into
                    // the model, so removing right after adding in the same sheet uses the id the
                    // server returned.
                    removeFromCartRequest(
                        model, model.detailId.toString(),
                        mBinding.textViewQuantity
                    )
                }
            } else {
                Toast.makeText(
                    DukanApp.dukanInstance.applicationContext,
                    mActivity.getString(R.string.msg_network_error),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Sets an absolute cart quantity through the add-to-cart call, for both first add and later
     * changes. The server's message is toasted whether or not it succeeded. On success the model
     * is updated in place, the quantity text and badge are set, totals are saved to preferences,
     * and the view model and the host are told. A failed status leaves any views already swapped
     * by the caller as they are.
     */
    internal fun updateCartRequest(
        homeSectionItemModel: HomeSectionItemModel,
        itemId: String, itemQuantity: String, unitId: String, quantityTextView: TextView
    ) {
        showWaiteDialog()
        DukanApp.apiService.addToCartRequestCall(itemId, itemQuantity, unitId)
            .enqueue(object : Callback<AddToCartRequest> {
                @SuppressLint("LongLogTag")
                override fun onResponse(
                    call: Call<AddToCartRequest>, response: Response<AddToCartRequest>
                ) {
                    hideWaiteDialog()
                    if (response.isSuccessful) {
                        val addToCartRequest = response.body()
                        if (addToCartRequest != null) {
                            Log.d(
                                TAG, "addToCartRequestCall:onResponse " +
                                        Gson().toJson(addToCartRequest)
                            )
                            val statusResponse = addToCartRequest.statusResponse
                            Toast.makeText(
                                DukanApp.dukanInstance.applicationContext,
                                statusResponse.otherTxt, Toast.LENGTH_LONG
                            ).show()
                            if (statusResponse.isSuccess) {
                                isCartUpdated = true
                                // Editing the shared model means later taps and a rebind of the
                                // same object see the new cart state without another fetch.
                                homeSectionItemModel.addedToCart = true
                                // itemQuantity always comes from an Int in this class, so toInt
                                // parses it back.
                                homeSectionItemModel.itemCount = itemQuantity.toInt()
                                homeSectionItemModel.detailId = addToCartRequest.addToCartRequestResult.detailId
                                homeSectionItemModel.addedUnitId = unitId.toLong()
                                quantityTextView.text = itemQuantity
                                // The total is stored as a string and the count as an int under
                                // the same keys that removeFromCartRequest writes, so readers of
                                // "Pref" see the latest server totals.
                                val preferences = DukanApp.dukanInstance.getSharedPreferences("Pref", Context.MODE_PRIVATE)
                                val editor = preferences.edit()
                                editor.putString(
                                    "com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE",
                                    addToCartRequest.addToCartRequestResult.totalPrice.toString()
                                )
                                editor.putInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS",
                                    addToCartRequest.addToCartRequestResult.itemCount)
                                // The badge uses the server's cart-wide item count, not this
                                // item's quantity.
                                mBinding.textViewCartCounter.text = addToCartRequest.addToCartRequestResult.itemCount.toString()
                                // apply saves asynchronously; the values above are already visible
                                // to later reads of the same preferences.
                                editor.apply()
                                // The unit here is mSelectedUnitId, the spinner's last reported
                                // row, not the unitId argument sent to the server.
                                val addedProductInfo = AddedProductInfo(
                                    homeSectionItemModel.id,
                                    mSelectedUnitId,
                                    itemQuantity.toInt()
                                )
                                mViewModel.updateCartCounter(addedProductInfo)
                                // Position is always 0 and isAdded is true; the totals come from
                                // the server reply.
                                mOnCartTotalPriceUpdateInterface!!.onCartTotalPriceUpdate(
                                    0, addToCartRequest.addToCartRequestResult.totalPrice,
                                    addToCartRequest.addToCartRequestResult.itemCount,
                                    true, addedProductInfo
                                )
                            }
                        } else {
                            Toast.makeText(
                                DukanApp.dukanInstance.applicationContext,
                                mActivity.getString(R.string.msg_some_error_happens),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        Log.d(TAG, "addToCartRequestCall:onResponse $response")
                    }
                }

                @SuppressLint("LongLogTag")
                override fun onFailure(call: Call<AddToCartRequest>, t: Throwable) {
                    hideWaiteDialog()
                    Log.d(TAG, "addToCartRequestCall:onFailure $t")
                    Toast.makeText(
                        DukanApp.dukanInstance.applicationContext,
                        mActivity.getString(R.string.msg_network_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })

    }

    /**
     * Removes a cart line by detailId. On success the model is marked not in cart with count 0,
     * the quantity text becomes "0", totals are saved, and the view model and the host are told.
     * addedUnitId and detailId stay on the model. The server's message is toasted after the status
     * check, on success and failure alike.
     */
    private fun removeFromCartRequest(
        homeSectionItemModel: HomeSectionItemModel, detailId: String,
        quantityTextView: TextView
    ) {
        showWaiteDialog()
        DukanApp.apiService.removeFromCartCall(detailId)
            .enqueue(object : Callback<RemoveFromCartRequest> {
                @SuppressLint("LongLogTag")
                override fun onResponse(
                    call: Call<RemoveFromCartRequest>, response: Response<RemoveFromCartRequest>
                ) {
                    hideWaiteDialog()
                    if (response.isSuccessful) {
                        val removeFromCartRequest = response.body()
                        if (removeFromCartRequest != null) {
                            Log.d(
                                TAG, "sendDeleteItemRequest:onResponse " +
                                        Gson().toJson(removeFromCartRequest)
                            )
                            val statusResponse = removeFromCartRequest.statusResponse
                            // Only a successful status changes state; a failed one still reaches
                            // the toast below.
                            if (statusResponse.isSuccess) {
                                isCartUpdated = true
                                homeSectionItemModel.addedToCart = false
                                homeSectionItemModel.itemCount = 0
                                quantityTextView.text = "0"
                                val preferences = DukanApp.dukanInstance.getSharedPreferences("Pref", Context.MODE_PRIVATE)
                                val editor = preferences.edit()
                                editor.putString(
                                    "com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE",
                                    removeFromCartRequest.removeFromCartRequestResult.totalPrice.toString()
                                )
                                editor.putInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS",
                                    removeFromCartRequest.removeFromCartRequestResult.itemCount)
                                editor.apply()
                                // Quantity 0 tells the view model that this product and unit left
                                // the cart.
                                val addedProductInfo = AddedProductInfo(
                                    homeSectionItemModel.id,
                                    mSelectedUnitId,
                                    0
                                )
                                mViewModel.updateCartCounter(addedProductInfo)
                                // isAdded is passed as true here too, with the server's totals
                                // after removal.
                                mOnCartTotalPriceUpdateInterface!!.onCartTotalPriceUpdate(
                                    0,
                                    removeFromCartRequest.removeFromCartRequestResult.totalPrice,
                                    removeFromCartRequest.removeFromCartRequestResult.itemCount,
                                    true, addedProductInfo
                                )
                            }
                            Toast.makeText(
                                DukanApp.dukanInstance.applicationContext,
                                statusResponse.otherTxt, Toast.LENGTH_LONG
                            ).show()
                        } else {
                            Toast.makeText(
                                DukanApp.dukanInstance.applicationContext,
                                mActivity.getString(R.string.msg_some_error_happens),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        Log.d(TAG, "sendDeleteItemRequest:onResponse $response")
                    }
                }

                @SuppressLint("LongLogTag")
                override fun onFailure(call: Call<RemoveFromCartRequest>, t: Throwable) {
                    hideWaiteDialog()
                    Log.d(TAG, "sendDeleteItemRequest:onFailure $t")
                    Toast.makeText(
                        DukanApp.dukanInstance.applicationContext,
                        mActivity.getString(R.string.msg_network_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })

    }

    /**
     * Adds the item to favourites by id. isAddedToFav takes the server's success flag, and the
     * heart turns selected only when that flag is true. A null body sets the flag to false with a
     * generic toast. HTTP errors and failures are only logged, with no toast.
     */
    @SuppressLint("LongLogTag")
    private fun addToFavRequest(id: Int) {
        showWaiteDialog()
        DukanApp.apiService!!.addToFavRequestCall(id.toString())
            .enqueue(object : Callback<StatusRequest?> {
                override fun onResponse(
                    call: Call<StatusRequest?>,
                    response: Response<StatusRequest?>
                ) {
                    hideWaiteDialog()
                    if (response.isSuccessful) {
                        val mStatusRequest = response.body()
                        if (mStatusRequest != null) {
                            val gson = Gson()
                            Log.d(TAG, "addToFavRequestCall:onResponse " + gson.toJson(mStatusRequest))
                            val getStatusResponse = mStatusRequest.getStatusResponse
                            // Requires a status object in every non-null body.
                            isAddedToFav = getStatusResponse!!.isSuccess
                            Log.d(TAG, "addToFavRequestCall:isAddedToFav $isAddedToFav")
                            Toast.makeText(
                                DukanApp.dukanInstance!!.applicationContext,
                                getStatusResponse.otherTxt, Toast.LENGTH_LONG
                            ).show()
                            if (isAddedToFav) {
                                // A successful add also sets isRemovedFromFav to true.
                                isRemovedFromFav = true
                                mBinding.imageViewFav.setImageDrawable(ResourcesCompat.getDrawable(mActivity.resources, R.drawable.ic_menu_fav_selected, null))
                            }
                        } else {
                            isAddedToFav = false
                            Toast.makeText(
                                DukanApp.dukanInstance!!.applicationContext,
                                mActivity.getString(R.string.msg_some_error_happens),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        Log.d(TAG, "addToFavRequest:onResponseCode " + response.code())
                    }
                }

                override fun onFailure(call: Call<StatusRequest?>, t: Throwable) {
                    hideWaiteDialog()
                    Log.d(TAG, "addToFavRequestCall:onFailure $t")
                }
            })
    }

    /**
     * Removes the item from favourites. On success isAddedToFav becomes false and the heart turns
     * unselected. Otherwise isAddedToFav stays true, so the next tap tries the removal again. HTTP
     * errors and failures are only logged.
     */
    @SuppressLint("LongLogTag")
    private fun removeFromFavRequest(id: Int) {
        showWaiteDialog()
        DukanApp.apiService!!.removeFromFavRequestCall(id.toString())
            .enqueue(object : Callback<StatusRequest?> {
                override fun onResponse(
                    call: Call<StatusRequest?>,
                    response: Response<StatusRequest?>
                ) {
                    hideWaiteDialog()
                    if (response.isSuccessful) {
                        val mStatusRequest = response.body()
                        if (mStatusRequest != null) {
                            val gson = Gson()
                            Log.d(
                                TAG, "removeFromFavRequest:onResponse " +
                                        gson.toJson(mStatusRequest)
                            )
                            val getStatusResponse = mStatusRequest.getStatusResponse
                            // The success flag is stored before the status text is toasted, and
                            // the toast shows on success and failure alike.
                            isRemovedFromFav = getStatusResponse!!.isSuccess
                            Log.d(TAG, "removeFromFavRequest:isRemovedFromFav $isRemovedFromFav")
                            if (isRemovedFromFav) {
                                isAddedToFav = false
                                mBinding.imageViewFav.setImageDrawable(ResourcesCompat.getDrawable(mActivity.resources, R.drawable.ic_menu_fav_unselected, null))
                            }
                            Toast.makeText(
                                DukanApp.dukanInstance!!.applicationContext,
                                getStatusResponse.otherTxt, Toast.LENGTH_LONG
                            ).show()
                        } else {
                            Toast.makeText(
                                DukanApp.dukanInstance!!.applicationContext,
                                mActivity.getString(R.string.msg_some_error_happens),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        Log.d(TAG, "removeFromFavRequest:onResponse:Code " + response.code())
                    }
                }

                @SuppressLint("LongLogTag")
                override fun onFailure(call: Call<StatusRequest?>, t: Throwable) {
                    hideWaiteDialog()
                    Log.d(TAG, "removeFromFavRequest:onFailure $t")
                }
            })
    }


    /**
     * Wraps the default BottomSheetDialog so that, once shown, the sheet opens fully expanded
     * rather than at its peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            // design_bottom_sheet is the Material container that carries BottomSheetBehavior;
            // without it the listener does nothing.
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)

                // A container without layout params throws here with this message.
                val layoutParams = it.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                // Setting STATE_EXPANDED when the dialog shows skips the collapsed peek step.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Setting the same params again goes through View.setLayoutParams, which asks for
                // a new layout pass.
                it.layoutParams = layoutParams
            }
        }
        return bottomSheetDialog
    }
}
