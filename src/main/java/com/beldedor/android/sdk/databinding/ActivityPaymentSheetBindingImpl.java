/*
 * Binds the payment-sheet layout to a PaymentSheetViewModel. It covers four text fields, the error
 * messages on their input layouts, the amount and pay labels, and the loading state of the inputs,
 * progress indicator and pay button. Pending changes are kept as bits in mDirtyFlags, set by
 * setViewModel, invalidateAll and the LiveData change handlers that onFieldChange dispatches to.
 * executeBindings takes and clears those bits, reads only the view-model values they cover, moves
 * its LiveData observers onto the current objects and writes the results into the views. Input
 * flows back as well: inverse listeners copy edited text into the view model's MutableLiveData,
 * and numbered callbacks send focus changes to the field validators, after-text changes to the
 * view model and pay clicks to submit.
 */
package com.beldedor.android.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldedor.android.sdk.BR;
import com.beldedor.android.sdk.R;

/**
 * Implements the three callback listener interfaces so each numbered callback object built in the
 * constructor calls back into the matching _internalCallback method below, with its number as the
 * source id.
 */
public class ActivityPaymentSheetBindingImpl extends ActivityPaymentSheetBinding implements com.beldedor.android.sdk.generated.callback.OnFocusChangeListener.Listener, com.beldedor.android.sdk.generated.callback.AfterTextChanged.Listener, com.beldedor.android.sdk.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, with their slots in the bindings
     * array; slots 12 to 15 come after the bound views in 0 to 11, which is why mapBindings is
     * asked for 16 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 12);
        sViewsWithIds.put(R.id.textView, 13);
        sViewsWithIds.put(R.id.linearLayout2, 14);
        sViewsWithIds.put(R.id.linearLayout, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView3, 5, 7 and 9 hold the name, card number, expiry and security-code text; each is
     * bound both ways to the view-model MutableLiveData of the same name.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView7;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView9;
    // values
    private com.beldedor.android.sdk.data.PaymentSheetViewModel.Status mOldViewModelStatusGetValue;
    // listeners
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback6;
    /**
     * Callback ids 1, 3, 5 and 6 are focus listeners for the name, number, expiry and
     * security-code fields; 2 and 4 are after-text listeners for number and expiry; 7 is the
     * pay-button click. The id is the switch key in the _internalCallback methods.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback2;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback5;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback1;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of the name field: it reads the current text and stores it in
        // the view model's name LiveData, and does nothing while no view model is set or its name
        // LiveData is null.
        @Override
        public void onChange() {
            // Inverse of ViewModel.name.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // Copies mViewModel into a local so a concurrent setViewModel cannot swap it between
            // the null check and the call.
            com.beldedor.android.sdk.data.PaymentSheetViewModel ViewModel = mViewModel;
            if (ViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = ViewModel.getName();
                if (viewModelName != null) {
                    // Setting the value fires the observer on field 7, which marks 0x80 dirty, so
                    // the next pass calls setText on this same field;
                    // TextViewBindingAdapter.setText leaves the view alone when the text already
                    // matches, which keeps the round trip from looping.
                    viewModelName.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back for the card-number field into the number LiveData, which this binding
     * observes as field 4 (bit 0x10).
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.number.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            com.beldedor.android.sdk.data.PaymentSheetViewModel ViewModel = mViewModel;
            if (ViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNumber = ViewModel.getNumber();
                if (viewModelNumber != null) {
                    viewModelNumber.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back for the expiry field into the expiry LiveData, observed as field 3 (bit
     * 0x8).
     */
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.expiry.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            com.beldedor.android.sdk.data.PaymentSheetViewModel ViewModel = mViewModel;
            if (ViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExpiry = ViewModel.getExpiry();
                if (viewModelExpiry != null) {
                    viewModelExpiry.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back for the security-code field into the cvc LiveData, observed as field 8 (bit
     * 0x100).
     */
    private androidx.databinding.InverseBindingListener mboundView9androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.cvc.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            com.beldedor.android.sdk.data.PaymentSheetViewModel ViewModel = mViewModel;
            if (ViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCvc = ViewModel.getCvc();
                if (viewModelCvc != null) {
                    viewModelCvc.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 16-slot array with the bound views (slots 0 to
     * 11) and the id-only views listed in sViewsWithIds (slots 12 to 15).
     */
    public ActivityPaymentSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 tells the base class how many observed fields to track; it matches local field ids
        // 0 to 8 used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags that mapBindings used to find these views, leaving each view's tag empty
        // once the view has been found.
        this.amount.setTag(null);
        this.cardExpiryDateInput.setTag(null);
        this.cardNumberInput.setTag(null);
        this.cardSecurityCodeInput.setTag(null);
        this.circularProgressIndicator.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.google.android.material.textfield.TextInputEditText) bindings[9];
        this.mboundView9.setTag(null);
        this.nameOnCardInput.setTag(null);
        this.payButton.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.beldedor.android.sdk.generated.callback.OnFocusChangeListener(this, 6);
        mCallback2 = new com.beldedor.android.sdk.generated.callback.AfterTextChanged(this, 2);
        mCallback5 = new com.beldedor.android.sdk.generated.callback.OnFocusChangeListener(this, 5);
        mCallback1 = new com.beldedor.android.sdk.generated.callback.OnFocusChangeListener(this, 1);
        mCallback4 = new com.beldedor.android.sdk.generated.callback.AfterTextChanged(this, 4);
        mCallback7 = new com.beldedor.android.sdk.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.beldedor.android.sdk.generated.callback.OnFocusChangeListener(this, 3);
        // Marks everything dirty and requests the first pass, which attaches the listeners and
        // reads every view-model value (all null until a view model is set).
        invalidateAll();
    }

    /**
     * Setting only 0x400 refreshes every binding because every mask tested in executeBindings
     * includes 0x400; it is also the only bit that attaches listeners. Assigning rather than
     * OR-ing drops other pending bits, which 0x400 already covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for executeBindings; there are no included bindings to
     * ask, since sIncludes is null.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id, so callers can tell that the
     * variable is not part of this layout; a value of the wrong type throws ClassCastException at
     * the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.beldedor.android.sdk.data.PaymentSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 is in every mask except the listener-only 0x400 block. A new view model therefore
     * re-reads all values and moves every observer onto its LiveData objects. The listeners stay
     * attached because they read mViewModel only when an event arrives.
     */
    public void setViewModel(@Nullable com.beldedor.android.sdk.data.PaymentSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that viewModel changed before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Dispatches a LiveData change by the local field id given to updateLiveDataRegistration: 0
     * expiry error, 1 name error, 2 number error, 3 expiry, 4 number, 5 security-code error, 6
     * status, 7 name, 8 security code. Returning true tells the base class to request a rebind;
     * any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExpiryValidatorError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNameValidatorError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNumberValidatorError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelExpiry((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCvcValidatorError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelStatus((androidx.lifecycle.LiveData<com.beldedor.android.sdk.data.PaymentSheetViewModel.Status>) object, fieldId);
            case 7 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelCvc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each change handler sets bit n for field n (field 0 gives 0x1, field 5 gives 0x20), only
     * when fieldId is BR._all, the id sent when the whole LiveData value changes, and reports
     * whether it set it.
     */
    private boolean onChangeViewModelExpiryValidatorError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelExpiryValidatorError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameValidatorError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameValidatorError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumberValidatorError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNumberValidatorError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpiry(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelExpiry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCvcValidatorError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCvcValidatorError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, the bit that re-runs the loading adapters and updates the saved old status in
     * executeBindings.
     */
    private boolean onChangeViewModelStatus(androidx.lifecycle.LiveData<com.beldedor.android.sdk.data.PaymentSheetViewModel.Status> ViewModelStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCvc(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCvc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock first, so a change arriving during this pass
     * sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelExpiryValidatorErrorGetValue = null;
        java.lang.String viewModelNameValidatorErrorGetValue = null;
        // Every local starts as null, so any value not read on this pass, or not reachable because
        // an object in the chain is null, is bound as null.
        com.beldedor.android.sdk.data.PaymentSheetViewModel ViewModel = mViewModel;
        com.beldedor.android.sdk.data.LiveDataValidator viewModelNameValidator = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameValidatorError = null;
        java.lang.String viewModelExpiryValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExpiry = null;
        java.lang.String viewModelNumberValue = null;
        java.lang.String viewModelAmountLabel = null;
        java.lang.String viewModelNumberValidatorErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNumberValidatorError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCvcValidatorError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExpiryValidatorError = null;
        com.beldedor.android.sdk.data.LiveDataValidator viewModelNumberValidator = null;
        com.beldedor.android.sdk.data.PaymentSheetViewModel.Status viewModelStatusGetValue = null;
        com.beldedor.android.sdk.data.LiveDataValidator viewModelCvcValidator = null;
        java.lang.String viewModelCvcValue = null;
        java.lang.String viewModelPayLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCvc = null;
        java.lang.String viewModelCvcValidatorErrorGetValue = null;
        androidx.lifecycle.LiveData<com.beldedor.android.sdk.data.PaymentSheetViewModel.Status> viewModelStatus = null;
        com.beldedor.android.sdk.data.LiveDataValidator viewModelExpiryValidator = null;

        // 0x7ff covers all eleven bits (0x1 to 0x400); when none is set, nothing is read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Example: a name-error change sets 0x2, which matches 0x602, so only the
            // name-validator chain is read. 0x200 (new view model) and 0x400 (invalidateAll) also
            // match, because either one can mean a different validator.
            if ((dirtyFlags & 0x602L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.nameValidator
                        viewModelNameValidator = ViewModel.getNameValidator();
                    }


                    if (viewModelNameValidator != null) {
                        // read ViewModel.nameValidator.error
                        viewModelNameValidatorError = viewModelNameValidator.getError();
                    }
                    // Re-registering field 1 moves the observer onto the current error LiveData,
                    // or drops it when that is null, so a replaced view model or validator stops
                    // feeding old changes into this binding.
                    updateLiveDataRegistration(1, viewModelNameValidatorError);


                    if (viewModelNameValidatorError != null) {
                        // read ViewModel.nameValidator.error.getValue()
                        viewModelNameValidatorErrorGetValue = viewModelNameValidatorError.getValue();
                    }
            }
            // The amount and pay labels are plain values with no observer, so they refresh only on
            // a new view model or invalidateAll (0x600), never on a LiveData change.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.amountLabel
                        viewModelAmountLabel = ViewModel.getAmountLabel();
                        // read ViewModel.payLabel
                        viewModelPayLabel = ViewModel.getPayLabel();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.expiry
                        viewModelExpiry = ViewModel.getExpiry();
                    }
                    // Registers expiry as field 3, so later writes to it, including edits from the
                    // expiry field, come back as bit 0x8.
                    updateLiveDataRegistration(3, viewModelExpiry);


                    if (viewModelExpiry != null) {
                        // read ViewModel.expiry.getValue()
                        viewModelExpiryValue = viewModelExpiry.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.number
                        viewModelNumber = ViewModel.getNumber();
                    }
                    // Registers number as field 4, so its writes come back as bit 0x10.
                    updateLiveDataRegistration(4, viewModelNumber);


                    if (viewModelNumber != null) {
                        // read ViewModel.number.getValue()
                        viewModelNumberValue = viewModelNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.numberValidator
                        viewModelNumberValidator = ViewModel.getNumberValidator();
                    }


                    if (viewModelNumberValidator != null) {
                        // read ViewModel.numberValidator.error
                        viewModelNumberValidatorError = viewModelNumberValidator.getError();
                    }
                    // Registers the number error as field 2, so its changes come back as bit 0x4.
                    updateLiveDataRegistration(2, viewModelNumberValidatorError);


                    if (viewModelNumberValidatorError != null) {
                        // read ViewModel.numberValidator.error.getValue()
                        viewModelNumberValidatorErrorGetValue = viewModelNumberValidatorError.getValue();
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.expiryValidator
                        viewModelExpiryValidator = ViewModel.getExpiryValidator();
                    }


                    if (viewModelExpiryValidator != null) {
                        // read ViewModel.expiryValidator.error
                        viewModelExpiryValidatorError = viewModelExpiryValidator.getError();
                    }
                    // Registers the expiry error as field 0, so its changes come back as bit 0x1.
                    updateLiveDataRegistration(0, viewModelExpiryValidatorError);


                    if (viewModelExpiryValidatorError != null) {
                        // read ViewModel.expiryValidator.error.getValue()
                        viewModelExpiryValidatorErrorGetValue = viewModelExpiryValidatorError.getValue();
                    }
            }
            // Status can end up null when the view model or its status LiveData is missing, and
            // the loading adapters below receive that null.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.status
                        viewModelStatus = ViewModel.getStatus();
                    }
                    // Registers status as field 6, so its changes come back as bit 0x40.
                    updateLiveDataRegistration(6, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read ViewModel.status.getValue()
                        viewModelStatusGetValue = viewModelStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.cvcValidator
                        viewModelCvcValidator = ViewModel.getCvcValidator();
                    }


                    if (viewModelCvcValidator != null) {
                        // read ViewModel.cvcValidator.error
                        viewModelCvcValidatorError = viewModelCvcValidator.getError();
                    }
                    // Registers the security-code error as field 5, so its changes come back as
                    // bit 0x20.
                    updateLiveDataRegistration(5, viewModelCvcValidatorError);


                    if (viewModelCvcValidatorError != null) {
                        // read ViewModel.cvcValidator.error.getValue()
                        viewModelCvcValidatorErrorGetValue = viewModelCvcValidatorError.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.name
                        viewModelName = ViewModel.getName();
                    }
                    // Registers name as field 7, so its changes come back as bit 0x80.
                    updateLiveDataRegistration(7, viewModelName);


                    if (viewModelName != null) {
                        // read ViewModel.name.getValue()
                        viewModelNameValue = viewModelName.getValue();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.cvc
                        viewModelCvc = ViewModel.getCvc();
                    }
                    // Registers cvc as field 8, so its changes come back as bit 0x100.
                    updateLiveDataRegistration(8, viewModelCvc);


                    if (viewModelCvc != null) {
                        // read ViewModel.cvc.getValue()
                        viewModelCvcValue = viewModelCvc.getValue();
                    }
            }
        }
        // Views are written only under their own bits, so one LiveData change touches only its own
        // views; for example, dirty 0x10 runs just the card-number setText block.
        if ((dirtyFlags & 0x600L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, viewModelAmountLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payButton, viewModelPayLabel);
        }
        if ((dirtyFlags & 0x640L) != 0) {

                // Each adapter gets the status from the previous pass as well as the new one, so
                // it can react to the change between them; the saved old value is replaced only at
                // the end of this pass.
                com.beldedor.android.sdk.util.BindingAdaptersKt.disableWhenLoading(this.cardExpiryDateInput, mOldViewModelStatusGetValue, viewModelStatusGetValue);
                com.beldedor.android.sdk.util.BindingAdaptersKt.disableWhenLoading(this.cardNumberInput, mOldViewModelStatusGetValue, viewModelStatusGetValue);
                com.beldedor.android.sdk.util.BindingAdaptersKt.disableWhenLoading(this.cardSecurityCodeInput, mOldViewModelStatusGetValue, viewModelStatusGetValue);
                com.beldedor.android.sdk.util.BindingAdaptersKt.showWhenLoading(this.circularProgressIndicator, mOldViewModelStatusGetValue, viewModelStatusGetValue);
                com.beldedor.android.sdk.util.BindingAdaptersKt.disableWhenLoading(this.nameOnCardInput, mOldViewModelStatusGetValue, viewModelStatusGetValue);
                com.beldedor.android.sdk.util.BindingAdaptersKt.disableWhenLoading(this.payButton, mOldViewModelStatusGetValue, viewModelStatusGetValue);
                // payButton goes through both disableWhenLoading and showWhenReset with the same
                // old and new status pair.
                com.beldedor.android.sdk.util.BindingAdaptersKt.showWhenReset(this.payButton, mOldViewModelStatusGetValue, viewModelStatusGetValue);
        }
        // A null message, which includes the case of no view model or no validator, clears the
        // error shown by the input layout.
        if ((dirtyFlags & 0x601L) != 0) {

            this.cardExpiryDateInput.setError(viewModelExpiryValidatorErrorGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.cardNumberInput.setError(viewModelNumberValidatorErrorGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.cardSecurityCodeInput.setError(viewModelCvcValidatorErrorGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Sets the name text from the LiveData; user edits go back through
            // mboundView3androidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNameValue);
        }
        // Listeners are attached only when 0x400 is set, that is, on the first pass and after
        // invalidateAll; they hold no view-model reference, so a new view model needs no
        // reattachment.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView3.setOnFocusChangeListener(mCallback1);
            // setTextWatcher takes the before, on and after callbacks plus the inverse listener
            // and installs one watcher that serves all of them; the name and security-code fields
            // pass no after-text callback.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            this.mboundView5.setOnFocusChangeListener(mCallback3);
            // The card-number field adds callback 2, which passes each edit to
            // creditCardTextChanged, alongside its write-back listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback2, mboundView5androidTextAttrChanged);
            this.mboundView7.setOnFocusChangeListener(mCallback5);
            // The expiry field adds callback 4, which passes each edit to expiryChanged, alongside
            // its write-back listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback4, mboundView7androidTextAttrChanged);
            this.mboundView9.setOnFocusChangeListener(mCallback6);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, null, null, null, mboundView9androidTextAttrChanged);
            // Callback 7 sends pay-button clicks to the view model's submit.
            this.payButton.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelNumberValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelExpiryValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelCvcValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.nameOnCardInput.setError(viewModelNameValidatorErrorGetValue);
        }
        // Saved only after the adapters above have run, so on this pass they still see the
        // previous status; saving earlier would hand them the same value as both old and new.
        if ((dirtyFlags & 0x640L) != 0) {
            // remember the status so the adapters can compare it on the next rebind
            this.mOldViewModelStatusGetValue = viewModelStatusGetValue;
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // Sends a focus change to the validator for its source id (6 security code, 3 number, 5
        // expiry, 1 name), with the view and whether it gained focus; an id without a case, or a
        // missing view model or validator, is ignored.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                // ViewModel
                com.beldedor.android.sdk.data.PaymentSheetViewModel ViewModel = mViewModel;
                // The validator is fetched when the event arrives, so a view model set after
                // binding is the one used.
                if (ViewModel != null) {
                    // ViewModel.cvcValidator
                    com.beldedor.android.sdk.data.LiveDataValidator viewModelCvcValidator = ViewModel.getCvcValidator();
                    if (viewModelCvcValidator != null) {
                        viewModelCvcValidator.onFieldFocusChange(callbackArg_0, callbackArg_1);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ViewModel
                com.beldedor.android.sdk.data.PaymentSheetViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    // ViewModel.numberValidator
                    com.beldedor.android.sdk.data.LiveDataValidator viewModelNumberValidator = ViewModel.getNumberValidator();
                    if (viewModelNumberValidator != null) {
                        viewModelNumberValidator.onFieldFocusChange(callbackArg_0, callbackArg_1);
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // ViewModel
                com.beldedor.android.sdk.data.PaymentSheetViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    // ViewModel.expiryValidator
                    com.beldedor.android.sdk.data.LiveDataValidator viewModelExpiryValidator = ViewModel.getExpiryValidator();
                    if (viewModelExpiryValidator != null) {
                        viewModelExpiryValidator.onFieldFocusChange(callbackArg_0, callbackArg_1);
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // ViewModel
                com.beldedor.android.sdk.data.PaymentSheetViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    // ViewModel.nameValidator
                    com.beldedor.android.sdk.data.LiveDataValidator viewModelNameValidator = ViewModel.getNameValidator();
                    if (viewModelNameValidator != null) {
                        viewModelNameValidator.onFieldFocusChange(callbackArg_0, callbackArg_1);
                    }
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // Source 4 is the expiry field and goes to expiryChanged; source 2 is the card-number
        // field and goes to creditCardTextChanged. Each receives the field's live Editable, so any
        // change the view model makes to it changes the field's text. Any other id, or no view
        // model, does nothing.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // ViewModel
                com.beldedor.android.sdk.data.PaymentSheetViewModel ViewModel = mViewModel;
                if (ViewModel != null) {

                    ViewModel.expiryChanged(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel
                com.beldedor.android.sdk.data.PaymentSheetViewModel ViewModel = mViewModel;
                if (ViewModel != null) {

                    ViewModel.creditCardTextChanged(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        com.beldedor.android.sdk.data.PaymentSheetViewModel ViewModel = mViewModel;
        // Callback 7 is the only click listener, so sourceId is not checked; a click while no view
        // model is set does nothing.
        if (ViewModel != null) {

            ViewModel.submit();
        }
    }
}
