/*
 * Places orders through the test server's HTTP endpoints, optionally forces their status, then
 * opens the main screen's orders tab and drives its rows, the reasons dialog and the order detail
 * screen. Each test signs in under its own mobile number, so the list holds only that test's
 * orders. Server state is set before openOrdersTab, because the rows are checked against what the
 * list loaded when the tab opened. A later reload is the only way a row changes. Rows are found by
 * their visible "#id" text, never by position, and orderOnServer supplies the expected texts from
 * the server's own view of each order.
 */
package com.aldetra.dokanjomla.features.order;

import static com.aldetra.dokanjomla.AppTestSupport.nextStarted;
import static com.aldetra.dokanjomla.AppTestSupport.post;
import static com.aldetra.dokanjomla.AppTestSupport.signIn;
import static com.aldetra.dokanjomla.AppTestSupport.visibleTexts;
import static com.aldetra.dokanjomla.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldetra.dokanjomla.AppTestRunner;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.features.main.view.MainNewActivity;
import com.aldetra.dokanjomla.features.orderDetail.view.OrderDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The orders tab: the list, the detail screen, cancel, complaint and the driver's number, by status. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderTest {
    /**
     * The endpoint paths are appended straight onto this root, with no separator added.
     */
    private static final String BASE = AppTestRunner.SERVER.baseUrl();

    /** Puts ten kilos of bananas in the user's cart and places a cash order; returns its id. */
    private static long placeOrder(String token) {
        // The count of 10 is what the list row later shows as "10 " followed by the products
        // label.
        post(BASE + "cart/addToCart", "itemId=101&itemCount=10&unitId=2", token);
        // Payment way 1 is the one the cash row saves in CheckoutTest. A reply without
        // result.orderId fails here with a runtime exception rather than an assertion.
        return post(BASE + "order/placeOrder", "paymentWayId=1", token).getAsJsonObject("result").get("orderId").getAsLong();
    }

    private static JsonObject orderOnServer(long id, String token) {
        // Reads the order afresh on every call, so the waitFor polls that use it see status
        // changes the app or the server makes.
        return post(BASE + "order/" + id, "", token).getAsJsonObject("result");
    }

    private static Activity openOrdersTab() {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // The orders item is clicked only once the content fragment exists in the frame, so the
        // tab switch happens on a screen that has finished its first load.
        waitFor("the home tab", () -> main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_content_new) != null);
        main.findViewById(R.id.bottom_nav_order).performClick();
        // The list fills asynchronously; waiting for at least one bound child means the server's
        // answer has arrived.
        waitFor("the orders", () -> orders(main) != null && orders(main).getChildCount() > 0);
        return main;
    }

    private static RecyclerView orders(Activity main) {
        return main.findViewById(R.id.recyclerView_orders);
    }

    /**
     * Only attached children are searched, so the wanted row must be laid out; the h2000dp
     * qualifier gives a tall screen, on which all six orders of eachStatusOffersItsOwnAction are
     * laid out at once.
     */
    private static View row(Activity main, long id) {
        for (int i = 0; i < orders(main).getChildCount(); i++) {
            View row = orders(main).getChildAt(i);
            // contains compares whole texts, so for id 12 a row showing "#123" does not match.
            if (visibleTexts(row).contains("#" + id)) {
                return row;
            }
        }
        throw new AssertionError("no row for order " + id);
    }

    private static Dialog reasonsDialog(Activity main, long id) {
        // The same action card opens this dialog for cancellable orders and for delivered ones,
        // where it serves as the complaint form.
        row(main, id).findViewById(R.id.cardView_cancel_order).performClick();
        waitFor("the reasons", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_reports) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_reports)).getChildCount() > 0);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void ordersTabListsTheOrdersAndTheLinkOpensTheDetail() {
        String token = signIn("510000001", true);
        long id = placeOrder(token);
        JsonObject order = orderOnServer(id, token);
        Activity main = openOrdersTab();

        List<String> texts = visibleTexts(row(main, id));
        assertTrue(texts.toString(), texts.contains(order.get("statusText").getAsString()));
        // The expected price is the double's own string form, so a total of 54 must appear as
        // "54.0" followed by a space and the currency.
        assertTrue(texts.toString(), texts.contains(order.get("totalPrice").getAsDouble() + " " + order.get("currency").getAsString()));
        assertTrue(texts.toString(), texts.contains("10 " + main.getString(R.string.text_products)));
        assertTrue(texts.toString(), texts.contains(order.get("date").getAsString()));

        // The intent is only recorded, not started, so the test builds the detail activity itself
        // from it.
        row(main, id).findViewById(R.id.linearLayout_send_report).performClick();
        Intent detail = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        TextView number = screen.findViewById(R.id.textView_order_no);
        // The detail loads asynchronously; the order number text matching the id marks the load as
        // done.
        waitFor("the order", () -> number.getText().toString().equals(String.valueOf(id)));
        List<String> shown = visibleTexts(screen);
        assertTrue(shown.toString(), shown.contains(order.get("statusText").getAsString()));
        assertTrue(shown.toString(), shown.contains(String.valueOf(order.get("totalPrice").getAsDouble())));
        assertTrue(shown.toString(), shown.contains(String.valueOf(order.get("deliveryPrice").getAsDouble())));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains(order.getAsJsonArray("details").get(0)
                .getAsJsonObject().get("itemName").getAsString())));
    }

    @Test
    public void cancellingWithAReasonAndCommentReloadsTheList() {
        String token = signIn("510000002", true);
        long id = placeOrder(token);
        Activity main = openOrdersTab();

        Dialog dialog = reasonsDialog(main, id);
        RecyclerView reasons = dialog.findViewById(R.id.recyclerView_reports);
        // This takes the second reason, so it needs at least two reason rows, while reasonsDialog
        // only waits for one.
        reasons.getChildAt(1).performClick();
        ((EditText) dialog.findViewById(R.id.editText_comment)).setText("changed my mind");
        dialog.findViewById(R.id.button_send_order).performClick();

        // Status 5 is the cancelled state that has no action, and the app's cancel call must have
        // reached the server before the row can show it.
        waitFor("the cancel", () -> orderOnServer(id, token).get("status").getAsInt() == 5);
        String cancelled = orderOnServer(id, token).get("statusText").getAsString();
        // The row only shows the cancelled text once the list has been fetched again after the
        // cancel.
        waitFor("the reloaded row", () -> visibleTexts(row(main, id)).contains(cancelled));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void complaintOnADeliveredOrderIsSent() {
        long id = placeOrder(signIn("510000003", true));
        // Status 6 is delivered, so the row's action card opens the dialog titled as a report
        // instead of a cancel.
        AppTestRunner.SERVER.setOrderStatus(id, 6);
        Activity main = openOrdersTab();

        Dialog dialog = reasonsDialog(main, id);
        assertEquals(main.getString(R.string.text_send_report),
                ((TextView) dialog.findViewById(R.id.textView_dialog_title)).getText().toString());
        ((RecyclerView) dialog.findViewById(R.id.recyclerView_reports)).getChildAt(0).performClick();
        dialog.findViewById(R.id.button_send_order).performClick();

        // Only the server's success closes the dialog.
        waitFor("the complaint", () -> !dialog.isShowing());
    }

    @Test
    public void contactingTheDriverDialsHisNumber() {
        String token = signIn("510000004", true);
        long id = placeOrder(token);
        // At status 3 the action card dials instead of opening a dialog, which is why nextStarted
        // is read directly after the click.
        AppTestRunner.SERVER.setOrderStatus(id, 3);
        Activity main = openOrdersTab();

        row(main, id).findViewById(R.id.cardView_cancel_order).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number in the dial URI comes from the server's driverPhone, prefixed with "tel:".
        assertEquals("tel:" + orderOnServer(id, token).get("driverPhone").getAsString(), dial.getDataString());
    }

    /** 1 and 2 cancel, 3 calls the driver, 4 and 5 have no action, 6 sends a report and reorders. */
    @Test
    public void eachStatusOffersItsOwnAction() {
        String token = signIn("510000005", true);
        // The array has seven slots so that it can be indexed by status 1 to 6 directly; slot 0 is
        // unused.
        long[] ids = new long[7];
        for (int status = 1; status <= 6; status++) {
            ids[status] = placeOrder(token);
            AppTestRunner.SERVER.setOrderStatus(ids[status], status);
        }
        Activity main = openOrdersTab();

        String cancel = main.getString(R.string.text_cancel_order);
        // Indexed the same way, a null entry means the card must be hidden for that status.
        String[] actions = {null, cancel, cancel, main.getString(R.string.text_contact_driver), null, null,
                main.getString(R.string.text_send_report)};
        for (int status = 1; status <= 6; status++) {
            View action = row(main, ids[status]).findViewById(R.id.cardView_cancel_order);
            // The card's visibility must agree with whether a label is expected, so statuses 4 and
            // 5 fail if their card shows.
            assertEquals("status " + status, actions[status] != null, action.getVisibility() == View.VISIBLE);
            if (actions[status] != null) {
                assertEquals(actions[status], ((TextView) action.findViewById(R.id.textView_cancel_order)).getText().toString());
            }
        }
        View reorder = row(main, ids[6]).findViewById(R.id.linearLayout_send_report);
        assertEquals(main.getString(R.string.text_reorder),
                ((TextView) reorder.findViewById(R.id.textView_send_report)).getText().toString());
        reorder.performClick();
        // For a delivered order the link reorders, which opens no screen, unlike the detail link
        // of the other statuses.
        assertNull(nextStarted());
    }

    /** After a cancel reloads the list, rows that took another status's holder show their own status's look. */
    @Test
    public void rowsReboundAfterTheReloadShowTheirOwnStatus() {
        String token = signIn("510000006", true);
        long delivered = placeOrder(token), rejected = placeOrder(token), toCancel = placeOrder(token);
        AppTestRunner.SERVER.setOrderStatus(delivered, 6);
        AppTestRunner.SERVER.setOrderStatus(rejected, 4);
        Activity main = openOrdersTab();

        // These status changes are made only on the server, after the list has bound these rows as
        // delivered (6) and rejected (4). The reload that the cancel triggers rebinds them as
        // statuses 3 and 2.
        AppTestRunner.SERVER.setOrderStatus(delivered, 3);
        AppTestRunner.SERVER.setOrderStatus(rejected, 2);
        Dialog dialog = reasonsDialog(main, toCancel);
        ((RecyclerView) dialog.findViewById(R.id.recyclerView_reports)).getChildAt(0).performClick();
        dialog.findViewById(R.id.button_send_order).performClick();
        String preparing = orderOnServer(rejected, token).get("statusText").getAsString();
        // Status 2's text showing on the formerly rejected row proves the reload has rebound it.
        waitFor("the reload", () -> visibleTexts(row(main, rejected)).contains(preparing));

        for (long id : new long[]{delivered, rejected}) {
            View row = row(main, id);
            // A row whose status has an action card must show the action icon, and the report card
            // must have a positive start margin and weight 1. None of these may keep the values a
            // status 4 or 6 binding left on the holder.
            assertEquals(View.VISIBLE, row.findViewById(R.id.imageView_order_action).getVisibility());
            View report = row.findViewById(R.id.cardView_send_report);
            assertTrue(((LinearLayout.LayoutParams) report.getLayoutParams()).getMarginStart() > 0);
            assertEquals(1f, ((LinearLayout.LayoutParams) report.getLayoutParams()).weight, 0f);
        }
        // Now at status 3, the formerly delivered row's link opens the detail again instead of
        // reordering.
        row(main, delivered).findViewById(R.id.linearLayout_send_report).performClick();
        assertEquals(OrderDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
