/*
 * Shows the order-confirmation screen with the order number taken from the launching intent. The
 * back arrow, the main-screen button and the system back button all end in goToMainActivity. That
 * method resets the stored cart counter to 0, starts MainNewActivity in a cleared task and
 * finishes this activity.
 */
package com.aldetra.dokanjomla.features.orderCompleted.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.features.main.view.MainNewActivity;
import com.aldetra.dokanjomla.utils.AppSharedMethods;
import com.aldetra.dokanjomla.utils.MyContextWrapper;

public class OrderCompletedActivity extends AppCompatActivity implements View.OnClickListener{

    private final String TAG = OrderCompletedActivity.class.getSimpleName();

    /**
     * Returns an explicit intent with no extras; the caller must add the order id extra for the
     * number to appear.
     */
    public static Intent newInstance(Activity activity){
        return new Intent(activity, OrderCompletedActivity.class);
    }

    //region View Declaration
    @BindView(R.id.imageView_back_navigation)
    ImageView mBackNavigationImageView;
    @BindView(R.id.textView_order_number)
    TextView mOrderNumberTextView;
    @BindView(R.id.button_go_main_screen)
    Button mGoMainScreenButton;
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Sets the status bar colour to colorPrimary before super.onCreate runs.
        hideStatusBar();
        super.onCreate(savedInstanceState);

        showReceiptLayout();

    }

    private void hideStatusBar() {
        AppSharedMethods.changeStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
    }

    private void showReceiptLayout() {
        // The layout must be set before initView, because ButterKnife.bind(this) looks the views
        // up in the activity's content.
        setContentView(R.layout.activity_order_completed);
        initView();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this);
        if(getIntent().hasExtra("com.aldetra.dokanjomla.ORDER_ID")) {
            // hasExtra guards the read; -1 appears only if the extra exists but is not a long.
            // Without the extra, the text view keeps its layout text.
            mOrderNumberTextView.setText(String.valueOf(getIntent().getLongExtra("com.aldetra.dokanjomla.ORDER_ID", -1)));
        }
    }

    private void initListener() {
        mBackNavigationImageView.setOnClickListener(this);
        mGoMainScreenButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
       // Both controls lead to the same place as the system back button.
       if(v == mBackNavigationImageView){
           goToMainActivity();
       }
       if(v == mGoMainScreenButton){
           goToMainActivity();
       }
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous activity in the stack; it goes to a fresh main
        // screen instead.
        goToMainActivity();
    }

    private void goToMainActivity() {
        // Reset shopping counter number
        SharedPreferences sharedPref = getSharedPreferences("Pref", MODE_PRIVATE);
        // Writes 0 under the cart-count key in the "Pref" file; apply() saves it asynchronously.
        sharedPref.edit().putInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", 0).apply();

        Intent intent = new Intent(this, MainNewActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so
        // MainNewActivity becomes the only one and the user cannot go back to checkout.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MyContextWrapper.wrap(newBase,""));
    }

}
