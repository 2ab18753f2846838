/*
 * Holds LiveData channels shared between the main screen and its fragments: a caller writes
 * through one of the setter methods and every active observer of the matching read-only property
 * receives the value. Each backing MutableLiveData is private and exposed only as LiveData, so
 * only this class writes it, except _currentFragmentName, which is public. Because LiveData keeps
 * its last value, an observer that registers later, such as a recreated fragment, still receives
 * the most recent flag, id or object.
 */
package com.aldetra.dokanjomla.features.main.viewModel

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aldetra.dokanjomla.data.gson.cart.AddedProductInfo
import com.aldetra.dokanjomla.data.gson.home.HomeSectionItemModel
import com.aldetra.dokanjomla.data.gson.search.BrandModel
import com.beldedor.android.sdk.PaymentSheet
import com.beldedor.android.sdk.payment.models.Payment

class MainViewModel : ViewModel() {
    private val _openAllCategoryScreen = MutableLiveData<Boolean>()
    val openAllCategoryScreen: LiveData<Boolean> get() = _openAllCategoryScreen
    private val _openProductWithId = MutableLiveData<String>()
    val openProductWithId: LiveData<String> get() = _openProductWithId
    private val _openCategoryWithId = MutableLiveData<String>()
    val openCategoryWithId: LiveData<String> get() = _openCategoryWithId
    private val _hideBottomBarToolbar = MutableLiveData<Boolean>()
    val hideBottomBarAndToolbar: LiveData<Boolean> get() = _hideBottomBarToolbar
    private val _hideBottomBar = MutableLiveData<Boolean>()
    val hideBottomBar: LiveData<Boolean> get() = _hideBottomBar

    private val _updateCartCounter = MutableLiveData<AddedProductInfo>()
    val updateCartCounter: LiveData<AddedProductInfo> get() = _updateCartCounter
    private val _sortFilter = MutableLiveData<BrandModel?>()
    val sortFilter: LiveData<BrandModel?> get() = _sortFilter
    /**
     * Starting at false means an observer gets false as soon as it begins observing, before any
     * click has been set.
     */
    private val _onImtyazClicked = MutableLiveData(false)
    val onImtyazClicked: LiveData<Boolean> get() = _onImtyazClicked
    private val _onNewIntent = MutableLiveData<Intent>()
    val onNewIntent: LiveData<Intent> get() = _onNewIntent

    private val _updateOrder = MutableLiveData<Boolean>()
    val updateOrder: LiveData<Boolean> get() = _updateOrder

    private val _replaceFragment = MutableLiveData<Fragment?>()
    val replaceFragment: LiveData<Fragment?> get() = _replaceFragment

    private val _cartUpdated = MutableLiveData<Boolean?>()
    val cartUpdated: LiveData<Boolean?> get() = _cartUpdated

    private val _categoryDetailData = MutableLiveData<HomeSectionItemModel?>()
    val categoryDetailData: LiveData<HomeSectionItemModel?> get() = _categoryDetailData

    private val _callHomeOnResume = MutableLiveData<Boolean?>(false)
    val callHomeOnResume: LiveData<Boolean?> get() = _callHomeOnResume

    private val _currentFragment = MutableLiveData<String?>()
    val currentFragment: LiveData<String?> get() = _currentFragment

    /**
     * Public, unlike the other backing fields, so code holding the view model can write it
     * directly as well as through setCurrentFragmentName.
     */
    val _currentFragmentName = MutableLiveData<String?>()
    val currentFragmentName: LiveData<String?> get() = _currentFragmentName

    private val _clearEditTextFocus = MutableLiveData<Boolean>()
    val clearEditTextFocus: LiveData<Boolean> get() = _clearEditTextFocus

    private val _HideBottomCartInfo = MutableLiveData<Boolean?>()
    val hideBottomCartInfo: LiveData<Boolean?> get() = _HideBottomCartInfo

/**
 * Assigning null marks the LiveData as holding a value, so a new sortFilter observer is called
 * once with null. A MutableLiveData created without a value would not call its observers until the
 * first set.
 */
init {
    _sortFilter.value = null
}

    fun setCurrentFragmentName(currentFragmentName: String) {
        _currentFragmentName.value= currentFragmentName
    }
    fun setSortFilter(brandModel: BrandModel?) {
        _sortFilter.value = brandModel
    }

    fun updateCartCounter(currentProductCounter: AddedProductInfo?) {
        _updateCartCounter.value = currentProductCounter
    }

    fun setHideBottomBarAndStatusBarScreen(isHidden: Boolean) {
        _hideBottomBarToolbar.value = isHidden
    }

    fun setHideBottomBarScreen(isHidden: Boolean) {
        _hideBottomBar.value = isHidden
    }

    fun setOpenAllCategoryScreen(isOpen: Boolean) {
        _openAllCategoryScreen.value = isOpen
    }

    /**
     * Each call replaces the stored id, and setting the same id again still notifies observers,
     * because LiveData does not compare the new value with the previous one.
     */
    fun setProductId(id: String) {
        _openProductWithId.value = id
    }

    fun setCategoryId(id: String) {
        _openCategoryWithId.value = id
    }

    private val _paymentStatus = MutableLiveData<Payment>()
    val paymentStatus: LiveData<Payment> = _paymentStatus

    /**
     * postValue may be called from any thread; the value is handed to the main thread later, and
     * if several posts happen before that runs, only the last reaches observers. The other setters
     * assign value, which must run on the main thread and notifies observers at once.
     */
    fun setPaymentStatus(payment: Payment) {
        _paymentStatus.postValue(payment)
    }

    private val _paymentSheet = MutableLiveData<PaymentSheet>()
    val paymentSheet: LiveData<PaymentSheet> = _paymentSheet

    fun setPaymentSheet(paymentSheet: PaymentSheet?) {
        _paymentSheet.value= paymentSheet
    }

    fun setImtyazClicked(isClicked: Boolean) {
        _onImtyazClicked.value = isClicked
    }

    /**
     * A null argument is stored as is, so observers of onNewIntent receive null.
     */
    fun setNewIntent(intent: Intent?) {
        _onNewIntent.value = intent
    }

    fun shouldUpdateOrderList(shouldUpdate: Boolean) {
        _updateOrder.value = shouldUpdate
    }

    fun updateFragment(fragment: Fragment?) {
        _replaceFragment.value = fragment
    }

    fun isCartUpdated(isCartUpdated: Boolean?) {
        _cartUpdated.value = isCartUpdated
    }

    fun setCategoryDetailData(homeSectionItemModel: HomeSectionItemModel?) {
        _categoryDetailData.value = homeSectionItemModel
    }

    fun setCallHomeOnResume(shouldCallHomeOnResume: Boolean?) {
        _callHomeOnResume.value=shouldCallHomeOnResume
    }

    /**
     * Written separately from currentFragmentName; this class does not keep the two values in
     * step.
     */
    fun setCurrentFragment(currentFragment: String?) {
        _currentFragment.value=currentFragment
    }

    fun setHideBottomCartInfo(isHidden: Boolean?) {
        _HideBottomCartInfo.value = isHidden

    }

    fun setClearEditTextFocus(clearFocus: Boolean) {
        _clearEditTextFocus.value=clearFocus
    }
}
