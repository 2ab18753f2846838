/*
 * Drives navigation for a host activity whose screens live in the container
 * R.id.frameLayout_content_new. It swaps or stacks fragments there through AppSharedMethods, and
 * it decides what the back button does from the name of the screen now shown. It also starts the
 * location and settings activities. onBackPress returns the name the caller should treat as the
 * current screen afterwards, so the caller is expected to keep that value and pass it back on the
 * next press.
 */
package com.aldetra.dokanjomla.features.main.presenter;

import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.features.home.view.HomeNewFragment;
import com.aldetra.dokanjomla.features.location.view.MyLocationActivity;
import com.aldetra.dokanjomla.features.settings.view.SettingsActivity;
import com.aldetra.dokanjomla.utils.AppSharedMethods;

public class MainPresenter {
    private final String TAG = MainPresenter.class.getSimpleName();
    private AppCompatActivity mActivity;
    public MainPresenter(AppCompatActivity activity) {
        mActivity = activity;
    }

    /**
     * Issues one popBackStack per back-stack entry, with the bound read again on each pass. It
     * then replaces the container's content with the given fragment and records that transaction
     * on the back stack.
     */
    public void replaceFragment(Fragment fragment){
        for(int i=0;i<mActivity.getSupportFragmentManager().getBackStackEntryCount();i++) {
            mActivity.getSupportFragmentManager().popBackStack();
        }
        AppSharedMethods.replaceFragmentToActivityWithBackStack(mActivity.getSupportFragmentManager(),fragment,R.id.frameLayout_content_new);

    }
    public void addFragmentWithBackStack(Fragment fragment ) {
        AppSharedMethods.addFragmentToActivityWithBackStack(mActivity.getSupportFragmentManager(), fragment, R.id.frameLayout_content_new);
    }

    /**
     * For the six listed names, the dispatcher's back handling runs and the input name is returned
     * unchanged. Otherwise: a non-home tab is switched to home; the home tab showing another
     * screen gets a fresh HomeNewFragment; and the home tab already showing HomeNewFragment
     * finishes the activity. For example, a press while the home tab shows "HomeNewFragment"
     * finishes the activity and returns "HomeNewFragment".
     */
    public String onBackPress(BottomNavigationView navigationView, String currentFragment) {
        Log.d(TAG, "onBackPress:CurrentFragment "+currentFragment);
        // These screens use the default back navigation
        if (currentFragment.equals("CategoryDetailNewActivity")||
                currentFragment.equals("CartFragment")||
                currentFragment.equals("SearchFragment")||
                currentFragment.equals("SettingsActivity")||
                currentFragment.equals("MyLocationActivity") ||
                currentFragment.equals("OrderConfirmationFragment")){
            Log.d(TAG, "onBackPress:called");
            // Hands these screens to the dispatcher, so any registered back callbacks, or else the
            // activity's default back behaviour, handle them.
            mActivity.getOnBackPressedDispatcher().onBackPressed();
        }else {
            if (navigationView.getSelectedItemId() != R.id.bottom_nav_home) {
                // Only the tab selection changes here, and the returned name tells the caller that
                // home is now current.
                navigationView.setSelectedItemId(R.id.bottom_nav_home);
                return "HomeNewFragment";
            } else {
                if (navigationView.getSelectedItemId() == R.id.bottom_nav_home
                        && !currentFragment.equals("HomeNewFragment")
                ) {
                    // replaceFragment empties the back stack first, so the new home fragment is
                    // the only recorded entry.
                    replaceFragment(new HomeNewFragment());
                    return "HomeNewFragment";
                } else {
                    // After finishing, control falls through and returns currentFragment, which
                    // here is "HomeNewFragment".
                    mActivity.finish();
                }


            }
        }
        return currentFragment;
    }


    public void goLocationActivity() {
        Intent intent = new Intent(mActivity, MyLocationActivity.class);
        // CLEAR_TASK together with NEW_TASK starts the location screen as the root of a fresh task
        // and drops the activities of the current one. The finish call below also closes this
        // activity explicitly.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intent);
        mActivity.finish();
    }
    public void goToSettings(){
        Intent intent= new Intent(mActivity, SettingsActivity.class);
        // This activity is not finished, so pressing back from settings returns here.
        mActivity.startActivity(intent);
    }
}
