/*
 * Drives the shop and donation screens through Robolectric against the shared BackEnd tables, then
 * checks both the texts on screen and the rows and user fields the app changes. Every test signs
 * in with MerchantJobsTest.signIn first, because the seeded rows carry that user's id and the
 * balance assertions read the same user map. The static helpers build the fixtures and walk the
 * common screen paths: inCart and loan write rows, checkout fills the order dialog up to the PIN
 * popup, and orderDetails opens the orders list and then the instalment order.
 */
package my.game.sntat;

import static my.game.sntat.CounterJobsTest.dialog;
import static my.game.sntat.CounterJobsTest.pin;
import static my.game.sntat.CounterJobsTest.toast;
import static my.game.sntat.CounterJobsTest.wrongPin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackEnd;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The shop (home, categories, product, cart, checkout, orders, instalments) and donations. */
@RunWith(SntatTestRunner.class)
public class ShopJobsTest {
    /** A cart line of the user for a catalogue product. */
    static void inCart(Map<String, Object> me, int product, int quantity, String color) {
        // The id is the table's size plus one, so lines added only through here get keys "1", "2"
        // and so on; cartQuantityAndRemove later reads line "1" back by that key.
        int id = BackEnd.shared().table("carts").size() + 1;
        BackEnd.shared().table("carts").put(String.valueOf(id), new LinkedHashMap<>(Map.of("id", id, "user", me.get("id"),
                "product", String.valueOf(product), "quantity", quantity, "color", color, "size", "", "created_at", Instant.now().plusSeconds(id).toString())));
    }

    /**
     * Returns the row at position, or the view with the given id inside that row; an id of 0
     * returns the row itself. It first waits until the list holds more than position children, so
     * the row must be laid out.
     */
    static View row(RecyclerView list, int position, int id) {
        Screens.waitFor(() -> list.getChildCount() > position);
        return id == 0 ? list.getChildAt(position) : list.getChildAt(position).findViewById(id);
    }

    /** An order of the user in instalments: the first paid, two left (100 points each). */
    static Map<String, Object> loan(Map<String, Object> me) {
        BackEnd b = BackEnd.shared();
        // Order "5" costs 300 points and holds one item; its key must match the "order" field of
        // the parts below, and orderDetails looks for its reference "CMD-5".
        b.table("orders").put("5", new LinkedHashMap<>(Map.of("id", 5, "user", me.get("id"), "orderRef", "CMD-5", "totalPrice", 300, "state", "inProgress",
                "type", "pret", "categoryType", "point", "created_at", Instant.now().toString(),
                "items", List.of(Map.of("product_id", "3", "name", "قرض", "price", 300.0, "image", "", "quantity", 1.0, "categoryType", "point")))));
        // Writes three parts of "100" under ids 7, 8 and 9. Only id 7 is "done", so 200 points are
        // still owed.
        for (int i = 0; i < 3; i++) {
            b.table("orderParts").put(String.valueOf(7 + i), new LinkedHashMap<>(Map.of("id", 7 + i, "order", "5", "orderRef", "CMD-5", "price", "100",
                    "state", i == 0 ? "done" : "inProgress", "paymentDate", "2025-0" + (i + 1) + "-10 12:00:00", "type", "pret")));
        }
        // Returns the stored map itself, not a copy, so the caller sees any later change to the
        // order.
        return b.table("orders").get("5");
    }

    /** Fills the open order dialog's delivery form and confirms it, up to the PIN popup. */
    static void checkout() {
        // Precondition: the cart's order dialog is already open. confirmBuy brings up the delivery
        // form, whose four fields are filled before sendButton. The caller answers the PIN popup
        // that follows with pin or wrongPin.
        dialog(R.id.confirmBuy).performClick();
        ((EditText) dialog(R.id.numberPhone)).setText("0770000001");
        ((EditText) dialog(R.id.userName)).setText("Salma");
        ((EditText) dialog(R.id.userAdresse)).setText("Bagdad");
        ((EditText) dialog(R.id.userAdresse1)).setText("Rue 5");
        dialog(R.id.sendButton).performClick();
        dialog(R.id.yes).performClick();
    }

    /**
     * Needs loan(me) first. Adds a second, paid order "4" with no items, dated a minute earlier,
     * so the list must show exactly two orders before it goes on.
     */
    static DetailsCommandeActivity orderDetails(Map<String, Object> me) {
        BackEnd.shared().table("orders").put("4", new LinkedHashMap<>(Map.of("id", 4, "user", me.get("id"), "orderRef", "CMD-4", "totalPrice", 500,
                "state", "paid", "type", "delivery", "categoryType", "point", "created_at", Instant.now().minusSeconds(60).toString(), "items", List.of())));
        ListCommandeActivity orders = Robolectric.buildActivity(ListCommandeActivity.class).setup().get();
        Screens.waitFor(() -> orders.commandes.size() == 2);
        assertTrue(Screens.texts(orders).containsAll(List.of("CMD-4", "CMD-5")));
        // If CMD-5's text comes before CMD-4's, its row is at position 0, otherwise at 1. This
        // keeps the test independent of how the list sorts.
        int at = Screens.texts(orders).indexOf("CMD-5") < Screens.texts(orders).indexOf("CMD-4") ? 0 : 1;
        row(orders.commandeRecyclerView, at, R.id.layoutCommande).performClick();
        DetailsCommandeActivity details = (DetailsCommandeActivity) Screens.next(orders);
        // Returns only after the details screen has filled its items list to three entries.
        Screens.waitFor(() -> details.items.size() == 3);
        return details;
    }

    @Test
    public void shopHome() {
        MerchantJobsTest.signIn("800");
        ProductActivity shop = Robolectric.buildActivity(ProductActivity.class).setup().get();
        // Waits until both the two categories and the slider are shown, because the checks below
        // read the category texts.
        Screens.waitFor(() -> shop.categories.size() == 2 && shop.sliderLayout.getVisibility() == View.VISIBLE);
        assertTrue(Screens.texts(shop).containsAll(List.of("هواتف", "ملابس")));
        // The label must match exactly, including its trailing space.
        assertEquals("1000 نقطة ", shop.pointsText.getText().toString());
        shop.mobileProductTab.performClick();
        Screens.waitFor(() -> shop.products.size() == 1);
        assertTrue(Screens.texts(shop).contains("بطاقة شحن"));
        shop.cartButton.performClick();
        assertEquals(ShowCartActivity.class, Screens.next(shop).getClass());
    }

    @Test
    public void productsOfACategory() {
        MerchantJobsTest.signIn("800");
        ProductActivity shop = Robolectric.buildActivity(ProductActivity.class).setup().get();
        Screens.waitFor(() -> shop.categories.size() == 2);
        // Taps the first category row, which opens the category screen with its two products.
        row(shop.categoryList, 0, R.id.layoutCategory).performClick();
        ShowProductByCategoryActivity category = (ShowProductByCategoryActivity) Screens.next(shop);
        Screens.waitFor(() -> category.products.size() == 2);
        assertTrue(Screens.texts(category).containsAll(List.of("هاتف", "بطاقة شحن")));
        // Each row switches its own price from points to dollars.
        row(category.productList, 0, R.id.transfertIcon).performClick();
        row(category.productList, 1, R.id.transfertIcon).performClick();
        assertEquals(View.VISIBLE, row(category.productList, 1, R.id.productInDollar).getVisibility());
    }

    @Test
    public void productDetailsAddToCart() {
        Map<String, Object> me = MerchantJobsTest.signIn("800");
        // Opens category "1" directly from the intent extras the screen reads, without going
        // through the shop home.
        ShowProductByCategoryActivity category = Robolectric.buildActivity(ShowProductByCategoryActivity.class,
                new android.content.Intent().putExtra("idCatgory", "1").putExtra("isDiamond", false)).setup().get();
        Screens.waitFor(() -> category.products.size() == 2);
        row(category.productList, 0, R.id.imageProduct).performClick();
        ShowProductDetailsActivity details = (ShowProductDetailsActivity) Screens.next(category);
        assertEquals("هاتف", details.productNameText.getText().toString());
        // Saving without a colour shows the colour toast and stores no line.
        details.saveProductToCartLayout.performClick();
        assertEquals("يرجى إختيار لون المنتج", ShadowToast.getTextOfLatestToast());
        details.uniqueColorText.performClick();
        // An id of 0 taps the first colour row itself.
        row((RecyclerView) dialog(R.id.recyclerViewColor), 0, 0).performClick();
        dialog(R.id.closeButton).performClick();
        assertEquals("أسود", details.uniqueColorText.getText().toString());
        details.saveProductToCartLayout.performClick();
        toast("تم إضافة المنتج");
        // The carts table was empty, so its first value is the line just added. The product id is
        // stored as the string "1".
        Map<String, Object> line = BackEnd.shared().table("carts").values().iterator().next();
        assertEquals(List.of(me.get("id"), "1", "أسود"), List.of(line.get("user"), line.get("product"), line.get("color")));
    }

    /** Offline, add to cart can be tapped again and the category list stops its progress bar, each with a message. */
    @Test
    public void shopOfflineShowsTheErrorAndLetsTheUserRetry() {
        MerchantJobsTest.signIn("800");
        android.content.Intent intent = new android.content.Intent().putExtra("idCatgory", "1").putExtra("isDiamond", false);
        ShowProductByCategoryActivity category = Robolectric.buildActivity(ShowProductByCategoryActivity.class, intent).setup().get();
        Screens.waitFor(() -> category.products.size() == 2);
        row(category.productList, 1, R.id.imageProduct).performClick();
        ShowProductDetailsActivity details = (ShowProductDetailsActivity) Screens.next(category);
        // Utils.baseURLMarket is a static field. It is pointed at a loopback address where the
        // requests fail, and it is always restored in the finally block so later tests reach the
        // back end again.
        String online = Utils.baseURLMarket;
        Utils.baseURLMarket = "http://127.0.0.1:1/";
        try {
            details.saveProductToCartLayout.performClick();
            toast(details.getString(R.string.errorPS));
            // The add-to-cart button is enabled again after the error, so the user can retry.
            assertTrue(details.saveProductToCartLayout.isEnabled());
            // Clears the toasts, so the next check only sees the message from the newly built
            // category screen.
            ShadowToast.reset();
            ShowProductByCategoryActivity offline = Robolectric.buildActivity(ShowProductByCategoryActivity.class, intent).setup().get();
            toast(details.getString(R.string.errorPS));
            assertEquals(View.GONE, offline.bottomProgressBar.getVisibility());
        } finally {
            Utils.baseURLMarket = online;
        }
    }

    @Test
    public void cartQuantityAndRemove() {
        Map<String, Object> me = MerchantJobsTest.signIn("800");
        inCart(me, 1, 1, "أسود");
        inCart(me, 2, 2, "");
        ShowCartActivity cart = Robolectric.buildActivity(ShowCartActivity.class).setup().get();
        Screens.waitFor(() -> cart.cartItems.size() == 2);
        assertEquals("700", cart.totalPrice.getText().toString());
        // The row order is not fixed, so the phone's row is found by name and the other row is 1 -
        // phone.
        int phone = cart.cartItems.get(0).name.equals("هاتف") ? 0 : 1;
        row(cart.productList, phone, R.id.addQuantity).performClick();
        // One more phone: 2×500 + 2×100 = 1200. Removing the other line then leaves 2×500 = 1000.
        assertEquals("1200", cart.totalPrice.getText().toString());
        row(cart.productList, 1 - phone, R.id.deleteProduct).performClick();
        assertEquals("1000", cart.totalPrice.getText().toString());
        Screens.waitFor(() -> BackEnd.shared().table("carts").size() == 1);
        // After onPause, the test waits for line "1" in the back end to hold the new quantity of
        // 2.
        cart.onPause();
        Screens.waitFor(() -> "2".equals(String.valueOf(BackEnd.shared().table("carts").get("1").get("quantity"))));
        assertEquals("2", String.valueOf(BackEnd.shared().table("carts").get("1").get("quantity")));
    }

    @Test
    public void checkoutForDelivery() {
        Map<String, Object> me = MerchantJobsTest.signIn("800");
        // The lines are added in the reverse order from cartQuantityAndRemove. Either way the
        // order costs 2×100 + 500 = 700 points.
        inCart(me, 2, 2, "");
        inCart(me, 1, 1, "أسود");
        me.put("pointAmount", "800");
        ShowCartActivity cart = Robolectric.buildActivity(ShowCartActivity.class).setup().get();
        Screens.waitFor(() -> cart.cartItems.size() == 2);
        cart.saveProductLayout.performClick();
        checkout();
        // A wrong PIN leaves the balance at 800 and writes no order, so the same cart can be
        // checked out again.
        wrongPin();
        assertEquals("800", me.get("pointAmount"));
        assertTrue(BackEnd.shared().table("orders").isEmpty());
        cart.saveProductLayout.performClick();
        checkout();
        pin();
        toast("تم إرسال الطلب");
        assertEquals(ProductActivity.class, Screens.next(cart).getClass());
        // 800 − 700 = 100. The cart is emptied and exactly one order is stored.
        assertEquals("100", me.get("pointAmount"));
        assertTrue(BackEnd.shared().table("carts").isEmpty());
        assertEquals(1, BackEnd.shared().table("orders").size());
    }

    @Test
    public void ordersAndDetails() {
        Map<String, Object> me = MerchantJobsTest.signIn("800");
        loan(me);
        DetailsCommandeActivity details = orderDetails(me);
        // The total shown is the order's 300 points followed by the unit label.
        assertEquals("300 نقطة", details.totalPriceText.getText().toString());
        assertEquals(1, details.parts.size());
        assertTrue(Screens.texts(details).contains("قرض"));
        assertEquals(View.VISIBLE, details.showPartsLayout.getVisibility());
    }

    @Test
    public void payInstalmentsOneThenAll() {
        Map<String, Object> me = MerchantJobsTest.signIn("800");
        loan(me);
        DetailsCommandeActivity details = orderDetails(me);
        details.showPartsLayout.performClick();
        RecyclerView parts = (RecyclerView) dialog(R.id.partCommandeRV);
        // statusText shows the amount still owed, 200: two unpaid parts of 100.
        assertEquals("200", details.statusText.getText().toString());
        // Row 1 is the second part, id 8. Paying it costs 100 points, so the balance drops to 700.
        row(parts, 1, R.id.buyMonth).performClick();
        dialog(R.id.yes).performClick();
        toast("تم دفع القسط");
        assertEquals("700", me.get("pointAmount"));
        assertEquals("done", BackEnd.shared().table("orderParts").get("8").get("state"));
        details.showPartsLayout.performClick();
        // buyAll pays the one part left, id 9, and takes the balance to 600. The saved current
        // user must show the same amount as the user map.
        dialog(R.id.buyAll).performClick();
        dialog(R.id.yes).performClick();
        toast("تم دفع جميع الأقساط");
        assertEquals("600", me.get("pointAmount"));
        assertEquals("600", Utils.getCurrentUser().getUserMontantPoint());
        assertEquals("done", BackEnd.shared().table("orderParts").get("9").get("state"));
    }

    @Test
    public void donationCampaigns() {
        MerchantJobsTest.signIn("800");
        // Eleven campaigns are added here (ids 2 to 12). The first page holds ten and the second
        // holds two, so the table already holds one more campaign.
        for (int i = 2; i <= 12; i++) {
            BackEnd.shared().table("donates").put(String.valueOf(i), new LinkedHashMap<>(Map.of("id", i, "identifier", "حملة " + i,
                    "description", "وصف " + i, "images", List.of(), "created_at", Instant.now().plusSeconds(i).toString())));
        }
        DonateActivity campaigns = Robolectric.buildActivity(DonateActivity.class).setup().get();
        Screens.waitFor(() -> campaigns.donates.size() == 10);
        assertTrue(campaigns.nextPageButton.isEnabled());
        campaigns.nextPageButton.performClick();
        Screens.waitFor(() -> campaigns.donates.size() == 2);
        row(campaigns.donateRecycler, 0, R.id.makeDonate).performClick();
        DetailsDonateActivity details = (DetailsDonateActivity) Screens.next(campaigns);
        // The first row of page two may be a seeded campaign or the campaign already in the table,
        // so either description is accepted.
        assertTrue(details.descriptionText.getText().toString().startsWith("وصف") || details.descriptionText.getText().toString().equals("تبرع"));
    }

    @Test
    public void donate() {
        Map<String, Object> me = MerchantJobsTest.signIn("800");
        DetailsDonateActivity details = Robolectric.buildActivity(DetailsDonateActivity.class, new android.content.Intent()
                .putExtra("id", "1").putExtra("description", "تبرع").putExtra("images", "[]")).setup().get();
        // Donating 250 from 800 leaves 550, and campaign "1" records "250" collected.
        details.donateEditText.setText("250");
        details.donateButton.performClick();
        toast("شكرا لك على التبرع");
        assertEquals(DonateActivity.class, Screens.next(details).getClass());
        assertEquals("550", me.get("pointAmount"));
        assertEquals("250", BackEnd.shared().table("donates").get("1").get("collected"));
    }

    /** Checkout branches: instalments need the counter's allowance and split the raised total; delivery needs the balance. */
    @Test
    public void checkoutRulesInstalmentsAndBalance() {
        Map<String, Object> me = MerchantJobsTest.signIn("800");
        inCart(me, 1, 1, "أسود");
        ShowCartActivity cart = Robolectric.buildActivity(ShowCartActivity.class).setup().get();
        Screens.waitFor(() -> cart.cartItems.size() == 1);
        cart.saveProductLayout.performClick();
        ((SwitchCompat) dialog(R.id.idSwitch)).performClick();
        android.widget.Spinner months = (android.widget.Spinner) dialog(R.id.spinnerId);
        assertEquals(9, months.getCount());
        months.setSelection(1);
        // Waits for the monthly part to be recomputed after selecting spinner entry 1. Checkout
        // then charges one part (800 − 216 = 584) and stores three parts, the first already done.
        Screens.waitFor(() -> "216".equals(((android.widget.TextView) dialog(R.id.partByMonth)).getText().toString()));
        checkout();
        pin();
        toast("تم إرسال الطلب");
        assertEquals("584", me.get("pointAmount"));
        assertEquals(List.of("done", "inProgress", "inProgress"), BackEnd.shared().table("orderParts").values().stream()
                .sorted((x, y) -> Integer.compare((Integer) x.get("id"), (Integer) y.get("id"))).map(p -> p.get("state")).collect(java.util.stream.Collectors.toList()));

        // With priceCounter raised to 400 and a cart of two phones, the instalment switch must be
        // disabled and confirming must show the insufficient-balance message.
        BackEnd.shared().settings.put("priceCounter", "400");
        try {
            inCart(me, 1, 2, "أسود");
            ShowCartActivity again = Robolectric.buildActivity(ShowCartActivity.class).setup().get();
            Screens.waitFor(() -> again.cartItems.size() == 1);
            again.saveProductLayout.performClick();
            assertTrue(!dialog(R.id.idSwitch).isEnabled());
            dialog(R.id.confirmBuy).performClick();
            assertEquals(again.getString(R.string.soldInsufissant), ShadowToast.getTextOfLatestToast());
        } finally {
            // Removed in finally, so the setting is undone even when an assertion fails.
            BackEnd.shared().settings.remove("priceCounter");
        }
    }
}
