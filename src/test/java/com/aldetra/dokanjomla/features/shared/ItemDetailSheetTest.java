/*
 * Drives the item bottom sheet end to end in Robolectric against the test server. A signed-in user
 * opens main and taps the first best-seller card; openWaterSheet and sheet then find the sheet by
 * its fragment tag inside the main content fragment. The first test changes the cart through the
 * sheet and checks each step both on screen and in the server's cart string. It then toggles the
 * favourite, opens the picture preview and a similar item, and leaves home and comes back. The
 * second test taps the rating bar, builds the rate screen from the intent the sheet started, and
 * reads the saved rate back from the server.
 */
package com.aldetra.dokanjomla.features.shared;

import static com.aldetra.dokanjomla.AppTestSupport.nextStarted;
import static com.aldetra.dokanjomla.AppTestSupport.post;
import static com.aldetra.dokanjomla.AppTestSupport.prefs;
import static com.aldetra.dokanjomla.AppTestSupport.signIn;
import static com.aldetra.dokanjomla.AppTestSupport.text;
import static com.aldetra.dokanjomla.AppTestSupport.waitFor;
import static com.aldetra.dokanjomla.features.home.HomeTest.favourites;
import static com.aldetra.dokanjomla.features.home.HomeTest.serverCart;
import static com.aldetra.dokanjomla.features.home.HomeTest.shows;
import static com.aldetra.dokanjomla.features.main.MainScreenTest.content;
import static com.aldetra.dokanjomla.features.main.MainScreenTest.homeRows;
import static com.aldetra.dokanjomla.features.main.MainScreenTest.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetra.dokanjomla.AppTestRunner;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.features.main.view.MainNewActivity;
import com.aldetra.dokanjomla.features.rateItem.view.RateItemActivity;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The item sheet as a tap on a home product opens it. */
@RunWith(AppTestRunner.class)
public class ItemDetailSheetTest {

    /** Opens the sheet of the water, first of home's best sellers. */
    static Fragment openWaterSheet(MainNewActivity main) {
        // Home's second row holds the best-sellers list, and its first card is the water.
        RecyclerView products = homeRows(main).getChildAt(1).findViewById(R.id.recyclerView_best_offers);
        products.getChildAt(0).findViewById(R.id.cardView_product).performClick();
        // The sheet is attached and filled asynchronously, so the wait checks the fragment, then
        // its view, then the name, any of which can still be missing; returning earlier would hand
        // back null or an empty sheet.
        waitFor("the water's sheet", () -> sheet(main) != null && sheet(main).getView() != null
                && text(sheet(main).getView(), R.id.textView_item_name).equals("مياه شرب"));
        return sheet(main);
    }

    /**
     * Null until the sheet has been shown, since the tag lookup in the content fragment's child
     * manager finds nothing before then.
     */
    static Fragment sheet(MainNewActivity main) {
        return content(main).getChildFragmentManager().findFragmentByTag("ItemDetailBottomSheetFragment");
    }

    @Test
    public void theSheetShowsTheItemAndChangesTheCartAndTheFavourites() {
        // The true flag is the saved-location case, which SplashTest shows reaches main directly.
        String token = signIn("510400001", true);
        MainNewActivity main = openMain(token).get();
        View sheet = openWaterSheet(main).getView();
        assertEquals("0.75", text(sheet, R.id.textView_new_price));
        // Two units to choose from; index 1, the carton, is picked below.
        assertEquals(2, ((Spinner) sheet.findViewById(R.id.spinner_unit)).getAdapter().getCount());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.textView_add_to_cart).getVisibility());

        // a carton, then two, then one, then none
        ((Spinner) sheet.findViewById(R.id.spinner_unit)).setSelection(1);
        sheet.findViewById(R.id.textView_add_to_cart).performClick();
        // The server cart string ends in the quantity, 1 here and 2 after the increase, and starts
        // with 401, the item id the rating test also queries; the wait also needs the sheet's
        // counter to catch up.
        waitFor("a carton", () -> "401:3:1".equals(serverCart(token)) && text(sheet, R.id.textView_cart_counter).equals("1"));
        // The total is written both to preferences and to the main screen's minimum-order bar, and
        // both must agree.
        assertEquals("15.2", prefs().getString("com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE", ""));
        assertEquals("15.2", text(main.findViewById(R.id.layout_min_order_price_ui), R.id.textView_cart_total_price));
        sheet.findViewById(R.id.imageView_increase).performClick();
        waitFor("two cartons", () -> text(sheet, R.id.textView_quantity).equals("2"));
        assertEquals("401:3:2", serverCart(token));
        sheet.findViewById(R.id.imageView_reduce).performClick();
        waitFor("one carton", () -> text(sheet, R.id.textView_quantity).equals("1"));
        sheet.findViewById(R.id.imageView_reduce).performClick();
        // Reducing from one deletes the line, so the server cart becomes the empty string and the
        // add button shows again.
        waitFor("none", () -> "".equals(serverCart(token)) && text(sheet, R.id.textView_quantity).equals("0"));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.textView_add_to_cart).getVisibility());
        // The stored item count drops to 0; the -1 default would mean it was never written.
        assertEquals(0, prefs().getInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", -1));
        // added again, it is removed again by its new cart line
        sheet.findViewById(R.id.textView_add_to_cart).performClick();
        // Only non-empty is checked, since the re-added cart line is a new one whose string need
        // not match the first.
        waitFor("added again", () -> !"".equals(serverCart(token)) && text(sheet, R.id.textView_quantity).equals("1"));
        sheet.findViewById(R.id.imageView_reduce).performClick();
        waitFor("removed again", () -> "".equals(serverCart(token)));

        sheet.findViewById(R.id.imageView_fav).performClick();
        // The icon's drawable is the only on-screen sign of the favourite state, and the server
        // list size confirms it after each toggle.
        waitFor("the favourite", () -> shows(sheet.findViewById(R.id.imageView_fav), R.drawable.ic_menu_fav_selected));
        assertEquals(1, favourites(token).size());
        sheet.findViewById(R.id.imageView_fav).performClick();
        waitFor("no favourite", () -> shows(sheet.findViewById(R.id.imageView_fav), R.drawable.ic_menu_fav_unselected));
        assertEquals(0, favourites(token).size());

        sheet.findViewById(R.id.imageView_item).performClick();
        // The picture preview opens as a child fragment of the sheet, not of main.
        waitFor("the picture", () -> sheet(main).getChildFragmentManager().findFragmentByTag("PreviewImageFragment") != null);

        // a similar item (a drink) opens in this same sheet
        RecyclerView similar = sheet.findViewById(R.id.recyclerView_recommended_products);
        assertEquals("عصير برتقال", text(similar.getChildAt(0), R.id.textView_item_name));
        similar.getChildAt(0).findViewById(R.id.cardView_product).performClick();
        waitFor("the orange juice", () -> text(sheet, R.id.textView_item_name).equals("عصير برتقال"));
        // The sheet is refilled in place rather than replaced, so it is still added.
        assertTrue(sheet(main).isAdded());

        // home made again (another tab and back) while the sheet's last cart change is still held
        main.findViewById(R.id.bottom_nav_fav).performClick();
        main.findViewById(R.id.bottom_nav_home).performClick();
        // Coming back rebuilds home with its three rows, and reaching that count is the whole
        // check.
        waitFor("home again", () -> homeRows(main) != null && homeRows(main).getChildCount() == 3);
    }

    @Test
    public void theRatingBarOpensTheRateScreenWhichSendsTheRate() {
        String token = signIn("510400002", true);
        MainNewActivity main = openMain(token).get();
        View bar = openWaterSheet(main).getView().findViewById(R.id.materialRatingBar_review);
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at (5, 5) make a tap near the bar's start; the sheet
        // answers by starting the rate screen rather than rating in place.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Robolectric records started activities without running them, so the rate screen is built
        // by hand from this intent below.
        Intent rate = nextStarted();
        assertEquals(RateItemActivity.class.getName(), rate.getComponent().getClassName());

        RateItemActivity screen = Robolectric.buildActivity(RateItemActivity.class, rate).setup().get();
        assertEquals("مياه شرب", text(screen.getWindow().getDecorView(), R.id.textView_item_name));
        ((MaterialRatingBar) screen.findViewById(R.id.materialRatingBar_review)).setRating(4);
        screen.findViewById(R.id.button_confirm).performClick();
        waitFor("the rate screen to close", screen::isFinishing);
        // The rate is read back from the server's getItem for item 401 as this user, and the 4 set
        // above comes back as the string 4.0.
        assertEquals("4.0", post(AppTestRunner.SERVER.baseUrl() + "items/getItem", "itemId=401", token)
                .getAsJsonObject("result").get("user_rate").getAsString());
    }
}
