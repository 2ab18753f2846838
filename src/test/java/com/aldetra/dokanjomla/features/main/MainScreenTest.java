/*
 * Tests the main screen for a signed-in user: switching tabs, the cart bars and their amounts, the
 * messaging token on the server, shared links handled by the running screen, and coming back from
 * checkout. openMain posts cart lines to the server with the user's token before building
 * MainNewActivity, then waits for home's rows, so each test starts with a known cart. content and
 * homeRows read the fragment in the content frame and home's list, and most checks wait on one of
 * them.
 */
package com.aldetra.dokanjomla.features.main;

import static com.aldetra.dokanjomla.AppTestSupport.nextStarted;
import static com.aldetra.dokanjomla.AppTestSupport.post;
import static com.aldetra.dokanjomla.AppTestSupport.settle;
import static com.aldetra.dokanjomla.AppTestSupport.signIn;
import static com.aldetra.dokanjomla.AppTestSupport.text;
import static com.aldetra.dokanjomla.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetra.dokanjomla.AppTestRunner;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.features.cart.view.CartFragment;
import com.aldetra.dokanjomla.features.categoryDetail.CategoryDetailNewActivity;
import com.aldetra.dokanjomla.features.favourite.view.FavouriteFragment;
import com.aldetra.dokanjomla.features.home.view.HomeNewFragment;
import com.aldetra.dokanjomla.features.main.view.MainNewActivity;
import com.aldetra.dokanjomla.features.order.view.OrderFragment;
import com.aldetra.dokanjomla.features.orderConfirmation.OrderConfirmationActivity;
import com.aldetra.dokanjomla.features.profile.view.ProfileFragment;
import com.google.android.material.slider.Slider;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The main screen from a signed-in start with a saved location: tabs, cart bars, token, deep links. */
@RunWith(AppTestRunner.class)
public class MainScreenTest {

    /** Puts the cart lines (item:unit:count) on the server and starts the main screen as the splash does. */
    public static ActivityController<MainNewActivity> openMain(String token, String... lines) {
        for (String line : lines) {
            // Each line splits on ':' into item, unit and count, so "101:2:2" posts
            // itemId=101&unitId=2&itemCount=2. Each line is its own request, sent in order, and no
            // request is sent when no lines are given.
            String[] p = line.split(":");
            post(AppTestRunner.SERVER.baseUrl() + "cart/addToCart", "itemId=" + p[0] + "&unitId=" + p[1] + "&itemCount=" + p[2], token);
        }
        // Built only after the posts, so the screen's first load already sees the cart.
        ActivityController<MainNewActivity> main = Robolectric.buildActivity(MainNewActivity.class).setup();
        // Waits until home's list has a row; homeRows is null until the layout holding the list is
        // in place.
        waitFor("home", () -> homeRows(main.get()) != null && homeRows(main.get()).getChildCount() > 0);
        return main;
    }

    public static Fragment content(MainNewActivity main) {
        // Tabs and links replace the fragment in this frame; CategoryDetailNewActivity is also
        // found here as a fragment.
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_content_new);
    }

    public static RecyclerView homeRows(MainNewActivity main) {
        return main.findViewById(R.id.recyclerView_home);
    }

    @Test
    public void tabsSwitchTheContentAndTheTokenIsSent() {
        String token = signIn("510100001", true);
        MainNewActivity main = openMain(token).get();
        assertTrue(content(main) instanceof HomeNewFragment);
        // For this user's token, the server must hold the same registration id as Firebase's
        // current token.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), AppTestRunner.SERVER.registrationId(token));

        // Each tab click is followed by a wait for its fragment, since the swap is not checked at
        // once.
        main.findViewById(R.id.bottom_nav_fav).performClick();
        waitFor("favourites", () -> content(main) instanceof FavouriteFragment);
        main.findViewById(R.id.bottom_nav_order).performClick();
        waitFor("orders", () -> content(main) instanceof OrderFragment);
        main.findViewById(R.id.bottom_nav_profile).performClick();
        waitFor("profile", () -> content(main) instanceof ProfileFragment);
        main.findViewById(R.id.bottom_nav_home).performClick();
        waitFor("home again", () -> content(main) instanceof HomeNewFragment);
    }

    @Test
    public void cartBarShowsTheMinimumOrderOrTheWayToFreeDelivery() {
        // 2 kilos of bananas, 13.0: under the minimum order of 50
        MainNewActivity main = openMain(signIn("510100002", true), "101:2:2").get();
        View toolbar = main.findViewById(R.id.relativeLayout_toolbar);
        View minBar = main.findViewById(R.id.layout_min_order_price_ui);
        View freeBar = main.findViewById(R.id.layout_free_delivery_ui);
        assertEquals("13.0", text(toolbar, R.id.textView_cart_total_price));
        // The counter shows the count of 2 from the posted line.
        assertEquals("2", text(toolbar, R.id.textView_cart_counter));
        assertEquals(View.VISIBLE, minBar.getVisibility());
        assertEquals(View.GONE, freeBar.getVisibility());
        assertEquals("13.0", text(minBar, R.id.textView_cart_total_price));
        // The fee text is the string resource, a space, then 15 and the currency.
        assertEquals(main.getString(R.string.text_delivery_fees) + " 15 ر.س", text(minBar, R.id.textView_delivery_price));

        // a carton of bananas, 52.2: 147.8 more for free delivery (not 147), 26% of the way
        main = openMain(signIn("510100003", true), "101:3:1").get();
        // Each case signs in its own number, and its cart lines are posted with that number's
        // token.
        freeBar = main.findViewById(R.id.layout_free_delivery_ui);
        assertEquals(View.GONE, main.findViewById(R.id.layout_min_order_price_ui).getVisibility());
        assertEquals(View.VISIBLE, freeBar.getVisibility());
        assertEquals("52.2", text(freeBar, R.id.textView_cart_total_price));
        assertEquals("1", text(freeBar, R.id.textView_total_cart_count));
        // 52.2 + 147.8 = 200, and 52.2 / 200 is 26.1%, which the slider must read as exactly 26.
        assertEquals("147.8 ر.س", text(freeBar, R.id.textView_remaining_amount));
        assertEquals(26f, ((Slider) freeBar.findViewById(R.id.slider_progress_free_delivery)).getValue(), 0f);
        freeBar.findViewById(R.id.cardView_execute_order).performClick();
        // main is reassigned above, so the lambda needs this final copy.
        MainNewActivity shown = main;
        waitFor("the cart", () -> content(shown) instanceof CartFragment);

        // four cartons, 208.8: past the free-delivery threshold
        freeBar = openMain(signIn("510100004", true), "101:3:4").get().findViewById(R.id.layout_free_delivery_ui);
        // 4 × 52.2 = 208.8 is past 200, so nothing remains and the slider must read 100.
        assertEquals("0 ر.س", text(freeBar, R.id.textView_remaining_amount));
        assertEquals(100f, ((Slider) freeBar.findViewById(R.id.slider_progress_free_delivery)).getValue(), 0f);
    }

    @Test
    public void deepLinksOpenTheProductAndTheCategory() {
        ActivityController<MainNewActivity> controller = openMain(signIn("510100005", true));
        MainNewActivity main = controller.get();
        // The product link travels encoded inside the link parameter of the short link.
        Intent product = new Intent(Intent.ACTION_VIEW, Uri.parse("https://dokanjomla.page.link/?link="
                + Uri.encode("https://dokanjomla.example/share?type=product&id=203"))).addCategory(Intent.CATEGORY_BROWSABLE);
        // Android hands a shared link to the running main screen (singleTask: onNewIntent)
        ResolveInfo target = main.getPackageManager().resolveActivity(product, 0);
        // The manifest routes such a link to MainNewActivity with singleTask, which is why
        // delivery through newIntent, not a new activity, is the path tested.
        assertEquals(MainNewActivity.class.getName(), target.activityInfo.name);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, target.activityInfo.launchMode);
        // newIntent hands the link to the running activity's onNewIntent.
        controller.newIntent(product);
        waitFor("the cheese's sheet", () -> {
            // The product sheet is a child fragment of the current content, found by tag; the wait
            // ends once its name shows the expected product.
            Fragment sheet = content(main).getChildFragmentManager().findFragmentByTag("ItemDetailBottomSheetFragment");
            return sheet != null && sheet.getView() != null && text(sheet.getView(), R.id.textView_item_name).equals("جبنة شيدر");
        });

        // A category link carries its id and a display name, and the toolbar must show the "x"
        // taken from the link.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://dokanjomla.page.link/?link="
                + Uri.encode("https://dokanjomla.example/share?type=category&id=4&name=x"))));
        waitFor("the drinks", () -> content(main) instanceof CategoryDetailNewActivity
                && ((RecyclerView) main.findViewById(R.id.recyclerView_items)).getChildCount() > 0);
        RecyclerView items = main.findViewById(R.id.recyclerView_items);
        assertEquals("مياه شرب", text(items.getChildAt(0), R.id.textView_item_name));
        assertEquals("x", text(content(main).getView(), R.id.textView_toolbar_title));

        // a brand link without its id opens nothing, and the screen stays
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://dokanjomla.page.link/?link="
                + Uri.encode("https://dokanjomla.example/share?type=brand"))));
        // Gives the brand link time to be handled; afterwards the category screen must still be
        // the content.
        settle(600);
        assertTrue(content(main) instanceof CategoryDetailNewActivity);
    }

    /** Back from the checkout screen, the cart is the current screen again: leaving it reloads home. */
    @Test
    public void backFromTheCheckoutLeavingTheCartReloadsHome() {
        ActivityController<MainNewActivity> controller = openMain(signIn("510100006", true), "201:3:1");
        MainNewActivity main = controller.get();
        // The cart icon on home opens the cart, and the wait requires exactly the one posted line.
        content(main).getView().findViewById(R.id.frameLayout_cart).performClick();
        waitFor("the cart", () -> content(main) instanceof CartFragment && cartRows(main) != null && cartRows(main).getChildCount() == 1);
        // Raises the line's count from 1 to 2 before checkout.
        cartRows(main).getChildAt(0).findViewById(R.id.imageView_increase).performClick();
        content(main).getView().findViewById(R.id.cardView_execute_order).performClick();
        Intent[] started = new Intent[1];
        waitFor("the checkout", () -> (started[0] = nextStarted()) != null);
        assertEquals(OrderConfirmationActivity.class.getName(), started[0].getComponent().getClassName());

        // Runs the lifecycle the screen goes through when the user returns from the started
        // checkout: pause, stop, restart, start, resume.
        controller.pause().stop().restart().start().resume();
        main.getOnBackPressedDispatcher().onBackPressed();
        waitFor("home", () -> content(main) instanceof HomeNewFragment);
        // the dairy section (third) shows the milk with the count the checkout saved
        waitFor("home's milk row at 2", () -> {
            // getChildAt returns null past the laid-out rows, so each step is null-checked inside
            // the wait.
            View section = homeRows(main).getChildAt(2);
            RecyclerView products = section == null ? null : section.findViewById(R.id.recyclerView_best_offers);
            return products != null && products.getChildCount() > 0
                    && text(products.getChildAt(0), R.id.textView_quantity).equals("2");
        });
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottomAppBar_main).getVisibility());
        // The total shown after the return reflects the count of 2 set before checkout.
        assertEquals("114.08", text(main.findViewById(R.id.layout_free_delivery_ui), R.id.textView_cart_total_price));
    }

    private static RecyclerView cartRows(MainNewActivity main) {
        // Null until the cart's layout is shown.
        return main.findViewById(R.id.recyclerView_cart);
    }
}
