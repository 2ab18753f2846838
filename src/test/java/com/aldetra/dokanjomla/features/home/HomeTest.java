/*
 * Robolectric tests of the home tab of MainNewActivity against the test server: the catalogue
 * sections, the ad slider, the delivery settings, the user's photo and address, and the cart and
 * favourite controls of a product row. Each test signs in its own mobile number. openMain, content
 * and homeRows from MainScreenTest supply the activity, its current content fragment and the home
 * section list. Expectations are checked against the views, the shared preferences the app writes
 * and the server's cart and favourites endpoints. The public helpers serverCart, favourites and
 * shows are static, so other test classes can reuse them.
 */
package com.aldetra.dokanjomla.features.home;

import static com.aldetra.dokanjomla.AppTestSupport.nextStarted;
import static com.aldetra.dokanjomla.AppTestSupport.post;
import static com.aldetra.dokanjomla.AppTestSupport.prefs;
import static com.aldetra.dokanjomla.AppTestSupport.signIn;
import static com.aldetra.dokanjomla.AppTestSupport.text;
import static com.aldetra.dokanjomla.AppTestSupport.waitFor;
import static com.aldetra.dokanjomla.features.main.MainScreenTest.content;
import static com.aldetra.dokanjomla.features.main.MainScreenTest.homeRows;
import static com.aldetra.dokanjomla.features.main.MainScreenTest.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.aldetra.dokanjomla.AppTestRunner;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.features.categoryDetail.CategoryDetailNewActivity;
import com.aldetra.dokanjomla.features.main.view.MainNewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Home as the main screen's first tab shows it, and the cart and favourite actions of its product rows. */
@RunWith(AppTestRunner.class)
public class HomeTest {
    private static final String BASE = AppTestRunner.SERVER.baseUrl();

    @Test
    public void homeShowsTheServersCatalogueSettingsPhotoAndAddress() throws Exception {
        String token = signIn("510200001", true);
        // Two addresses are added; the home header is expected to show the second one, King Fahd
        // Rd.
        post(BASE + "addresess/addAddress", "googleLat=24.7&googleLong=46.6&title=A&fullAddress=Olaya%20St", token);
        post(BASE + "addresess/addAddress", "googleLat=24.8&googleLong=46.7&title=B&fullAddress=King%20Fahd%20Rd", token);
        // The photo is uploaded before the screen opens, so the first home load already carries
        // its URL.
        String photo = uploadPhoto(token);
        MainNewActivity main = openMain(token).get();

        // Category titles, slider size and section titles are compared in server order, so any
        // change to the catalogue's order breaks these asserts.
        assertEquals(List.of("خضار وفواكه", "ألبان وبيض", "مخبوزات", "مشروبات"), titles(main.findViewById(R.id.recyclerView_category), R.id.textView_title));
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.cardSliderViewPager)).getAdapter().getItemCount());
        assertEquals(List.of("أفضل العروض", "الأكثر مبيعاً", "ألبان وبيض"), titles(homeRows(main), R.id.textView_title));
        View home = content(main).getView();
        assertEquals("50 ر.س", text(home, R.id.textView_minimum_price));
        assertEquals("200 ر.س", text(home, R.id.textView_free_delivery_price));
        assertEquals("15 ر.س", text(home, R.id.textView_delivery_price));
        // the next slot that can still be booked, as the server's clock has it: "09:00 - 12:00" or a later one
        String slot = post(BASE + "home", "", token).getAsJsonObject("result").get("availableTimes").getAsString();
        // Only the last 13 characters are compared, the length of a range such as "09:00 - 12:00",
        // so any prefix the app puts before the slot is allowed.
        assertTrue(text(home, R.id.textView_delivery_time).endsWith(slot.substring(slot.length() - "09:00 - 12:00".length())));
        assertEquals("King Fahd Rd", text(home, R.id.textView_delivery_order_location));
        // Glide keeps its request on the view under this tag; its string form is expected to
        // contain the uploaded photo's URL.
        Object photoRequest = home.findViewById(R.id.circularImageView_user_photo).getTag(R.id.glide_custom_view_target_tag);
        assertTrue(String.valueOf(photoRequest), String.valueOf(photoRequest).contains(photo));
        // The free-delivery threshold shown as "200 ر.س" is also saved to preferences as the
        // integer 200.
        assertEquals(200, prefs().getInt("PREF_MIN_FREE_DELIVERY_PRICE", 0));
    }

    @Test
    public void anInternalAdOpensItsCategory() {
        MainNewActivity main = openMain(signIn("510200002", true)).get();
        RecyclerView slider = main.findViewById(R.id.cardSliderViewPager);
        // The first ad is an internal one: it replaces the main content with
        // CategoryDetailNewActivity, and the wait holds until that screen has item rows.
        slider.getChildAt(0).findViewById(R.id.imageView_slider).performClick();
        waitFor("the dairy items", () -> content(main) instanceof CategoryDetailNewActivity
                && ((RecyclerView) main.findViewById(R.id.recyclerView_items)).getChildCount() > 0);
        assertEquals("عروض الألبان", text(content(main).getView(), R.id.textView_toolbar_title));
        assertEquals("حليب طازج كامل الدسم", text(((RecyclerView) main.findViewById(R.id.recyclerView_items)).getChildAt(0), R.id.textView_item_name));
    }

    @Test
    public void anExternalAdOpensItsWebPage() {
        MainNewActivity main = openMain(signIn("510200004", true)).get();
        RecyclerView slider = main.findViewById(R.id.cardSliderViewPager);
        // Scrolling makes the RecyclerView bind position 2, the third ad, so its view holder
        // exists to be clicked.
        slider.scrollToPosition(2);
        waitFor("the third ad", () -> slider.findViewHolderForAdapterPosition(2) != null);
        while (nextStarted() != null) ;
        slider.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imageView_slider).performClick();
        // A one-slot array lets the lambda keep the intent it read, since a lambda cannot assign
        // to a plain local variable.
        Intent[] next = new Intent[1];
        waitFor("the web page", () -> (next[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, next[0].getAction());
        assertEquals("http://www.example.com/offers", next[0].getDataString());
    }

    /** The water, first of the best sellers: add, +, −, a unit change while in the cart, − at one, heart. */
    @Test
    public void aProductRowChangesTheCartAndTheFavourites() {
        String token = signIn("510200003", true);
        MainNewActivity main = openMain(token).get();
        tap(main, R.id.cardView_add_button);
        // The stored cart total is the signal that the add finished: one water gives "0.75".
        waitFor("one water", () -> "0.75".equals(prefs().getString("com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE", "")));
        assertEquals("1", text(water(main), R.id.textView_quantity));
        assertEquals(View.GONE, water(main).findViewById(R.id.cardView_add_button).getVisibility());
        // serverCart lines read item:unit:count, so this is item 401, unit 1, count 1.
        assertEquals("401:1:1", serverCart(token));
        assertEquals(1, prefs().getInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", 0));
        View minBar = main.findViewById(R.id.layout_min_order_price_ui);
        assertEquals(View.VISIBLE, minBar.getVisibility());
        assertEquals("0.75", text(minBar, R.id.textView_cart_total_price));
        assertEquals("1", text(content(main).getView(), R.id.textView_cart_counter));

        tap(main, R.id.imageView_increase);
        waitFor("two waters", () -> text(water(main), R.id.textView_quantity).equals("2"));
        // Two waters at 0.75 each give the bar's total of 1.5.
        assertEquals("1.5", text(minBar, R.id.textView_cart_total_price));
        tap(main, R.id.imageView_reduce);
        waitFor("one water again", () -> "401:1:1".equals(serverCart(token)) && text(water(main), R.id.textView_quantity).equals("1"));

        // a carton instead of a piece: the line is sent again with its count and the new unit
        ((Spinner) water(main).findViewById(R.id.spinner_unit)).setSelection(1);
        waitFor("a carton", () -> "15.2".equals(prefs().getString("com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE", "")));
        // After the unit change the single line is item 401 in unit 3, with its count of 1 kept.
        assertEquals("401:3:1", serverCart(token));
        assertEquals("15.2", text(minBar, R.id.textView_cart_total_price));

        tap(main, R.id.imageView_reduce);
        // A reduce at count 1 empties the cart: the stored item count drops to 0, the add button
        // returns and the minimum-order bar is hidden.
        waitFor("the empty cart", () -> prefs().getInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", -1) == 0);
        assertEquals(View.VISIBLE, water(main).findViewById(R.id.cardView_add_button).getVisibility());
        // An empty cart joins no lines, so serverCart returns the empty string.
        assertEquals("", serverCart(token));
        assertEquals(View.GONE, minBar.getVisibility());

        // The heart toggles the favourite; each tap is checked by the drawable shown and by the
        // size of the server's favourites list.
        tap(main, R.id.cardView_add_to_fav);
        waitFor("the favourite", () -> shows(water(main).findViewById(R.id.imageView_add_to_fav), R.drawable.ic_menu_fav_selected));
        assertEquals(1, favourites(token).size());
        tap(main, R.id.cardView_add_to_fav);
        waitFor("no favourite", () -> shows(water(main).findViewById(R.id.imageView_add_to_fav), R.drawable.ic_menu_fav_unselected));
        assertEquals(0, favourites(token).size());
    }

    /**
     * The water is the first product of the second home section, matching "الأكثر مبيعاً", the
     * second title in the home section list; the name assert makes any change in layout or order
     * fail here rather than at a later tap.
     */
    private static View water(MainNewActivity main) {
        RecyclerView products = homeRows(main).getChildAt(1).findViewById(R.id.recyclerView_best_offers);
        View row = products.getChildAt(0);
        assertEquals("مياه شرب", text(row, R.id.textView_item_name));
        return row;
    }

    /**
     * The water row is looked up again on each tap, since the adapter may rebind rows after a cart
     * change.
     */
    private static void tap(MainNewActivity main, int id) {
        water(main).findViewById(id).performClick();
    }

    private static List<String> titles(RecyclerView list, int id) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), id));
        }
        return titles;
    }

    /** Whether the image shows this drawable resource. */
    public static boolean shows(View image, int drawable) {
        // Robolectric's drawable shadow records the resource id the drawable was created from,
        // which is compared with the expected one.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId() == drawable;
    }

    /** The server's cart as item:unit:count lines. */
    public static String serverCart(String token) {
        List<String> lines = new ArrayList<>();
        // Lines keep the server's order and are joined with commas; "401:1:1,102:2:3" would be two
        // lines.
        for (var line : post(BASE + "cart/showCart", "", token).getAsJsonArray("result")) {
            JsonObject l = line.getAsJsonObject();
            lines.add(l.get("item_id").getAsString() + ":" + l.get("unit_id").getAsString() + ":" + l.get("item_count").getAsString());
        }
        return String.join(",", lines);
    }

    public static JsonArray favourites(String token) {
        return post(BASE + "fav/showFavItem", "", token).getAsJsonArray("result");
    }

    /** Sends one of the server's own pictures as the user's photo (multipart, as the profile screen does); returns its URL. */
    private static String uploadPhoto(String token) throws Exception {
        byte[] png;
        // The picture comes from the server's files path, built by replacing the API path segment
        // at the end of BASE.
        try (InputStream in = new URL(BASE.replace("public/api/v1.0/", "files/item_101.png")).openStream()) {
            png = in.readAllBytes();
        }
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + "user/editProfileImage").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + token);
        // The body is built by hand as one multipart part named "image", delimited by the boundary
        // b0 declared in this header.
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b0");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write("--b0\r\nContent-Disposition: form-data; name=\"image\"; filename=\"me.png\"\r\nContent-Type: image/png\r\n\r\n"
                .getBytes(StandardCharsets.UTF_8));
        body.write(png);
        body.write("\r\n--b0--\r\n".getBytes(StandardCharsets.UTF_8));
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toByteArray());
        }
        // The response's result.profile_image is returned, and the home test then expects that URL
        // in the photo view's Glide request.
        try (InputStream in = c.getInputStream()) {
            String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return com.google.gson.JsonParser.parseString(answer).getAsJsonObject()
                    .getAsJsonObject("result").get("profile_image").getAsString();
        }
    }
}
