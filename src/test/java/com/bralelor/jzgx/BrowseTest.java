/*
 * Drives the app's screens under Robolectric against the test server, covering the home list, the
 * sale and buy halls, the details pages, the map, search, messages and an author's page. Each test
 * first seeds data through the server API helpers at the bottom (sale, msg, view, certificates,
 * plus inherited register and postBuy), then taps through activities and waits on list rows or
 * label text. Titles carry a per-test prefix such as B3, so id(), which takes the first search
 * hit, and the row lookups find only that test's posts. Screens started from a screen are checked
 * with opened() or taken up with next().
 */
package com.bralelor.jzgx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bralelor.jzgx.dialog.CallPhoneDialog;
import com.bralelor.jzgx.dialog.SendMessageDialog;
import com.bralelor.jzgx.dialog.UnLoginDialog;
import com.bralelor.jzgx.ui.BuyDetailsActivity;
import com.bralelor.jzgx.ui.BuyHallActivity;
import com.bralelor.jzgx.ui.LoginActivity;
import com.bralelor.jzgx.ui.MapActivity;
import com.bralelor.jzgx.ui.MessageActivity;
import com.bralelor.jzgx.ui.NengNaiYouDuoDaActivity;
import com.bralelor.jzgx.ui.SaleDetailsActivity;
import com.bralelor.jzgx.ui.SaleHallActivity;
import com.bralelor.jzgx.ui.SearchActivity;
import com.bralelor.jzgx.ui.SearchAddressActivity;
import com.bralelor.jzgx.ui.SendBuyActivity;
import com.bralelor.jzgx.ui.SendSaleActivity;
import com.bralelor.jzgx.ui.WebActivity;
import com.bralelor.jzgx.view.image.PreviewImage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;

public class BrowseTest extends AppDriver {

    /**
     * Two addresses in different cities; the same-city buttons and the city picks tell posts apart
     * by them.
     */
    private static final String SZ = "广东省深圳市南山区科苑路15号";
    private static final String HZ = "浙江省杭州市西湖区龙井路1号";

    @Test
    public void homeRadioRowTapsMoreButtonsAndBadge() throws Exception {
        String tel = newTel();
        JsonObject me = register(tel), other = register(newTel());
        // Two sales by the same user in different cities, so the city buttons on the sale row can
        // be told apart by which of the two stays listed.
        sale(me, "B1深圳米", "3.10", SZ, "1");
        sale(me, "B1杭州米", "3.20", HZ, "1");
        postBuy(me, "B1收玉米", "1.10", "1.30", SZ);
        Activity main = login(tel);
        RecyclerView rows = home(main, "B1收玉米");
        // rtn2 limits the list to the home city, so the HZ post must drop out while the SZ post
        // stays; rtn1 then brings every city back.
        click(row(rows, "最新出售").findViewById(R.id.item_home1_rtn2));
        waitFor("same city", () -> none(rows, "B1杭州米") && !none(rows, "B1深圳米"));
        click(row(rows, "最新出售").findViewById(R.id.item_home1_rtn1));
        waitFor("all cities", () -> row(rows, "B1杭州米") != null);
        click(row(rows, "B1深圳米"));
        // The id carried to the details screen must equal the id that the search API reports for
        // the same title.
        assertEquals(id(true, "B1深圳米"), opened(SaleDetailsActivity.class));
        click(row(rows, "B1收玉米"));
        assertEquals(id(false, "B1收玉米"), opened(BuyDetailsActivity.class));
        click(row(rows, "最新出售").findViewById(R.id.item_home1_more));
        opened(SaleHallActivity.class);
        click(row(rows, "最新求购").findViewById(R.id.item_home5_more));
        opened(BuyHallActivity.class);
        // Reads the current badge count before another user leaves a message; after a pull to
        // refresh the badge must show that count plus one, e.g. 3 before gives 4.
        String badge = String.valueOf(Integer.parseInt(text(main, R.id.fragment_home_messageNum)) + 1);
        msg(other, true, "B1深圳米", "B1还有吗");
        pull(main.findViewById(R.id.fragment_home_sw));
        waitFor("badge", () -> badge.equals(text(main, R.id.fragment_home_messageNum)));

        // the list builds a new view for the ad row
        rows.getRecycledViewPool().setMaxRecycledViews(2, 0);
        // With the pool for view type 2 emptied and no cached views, setting the same adapter
        // again drops the current views, so the next layout has to create a new view for that row
        // instead of reusing the old one.
        rows.setItemViewCacheSize(0);
        rows.setAdapter(rows.getAdapter());
        // The row lookup is used here to lay the list out again.
        row(rows, "B1深圳米");
        ConvenientBanner<?> banner = rows.findViewById(R.id.item_home2_banner);
        // A rebuilt banner must still have a pager adapter, that is, pages to show.
        assertTrue("the ad row's new view shows no pages", banner.getViewPager().getAdapter() != null);
    }

    @Test
    public void cityPickSetsLabelAndSameCityRows() throws Exception {
        JsonObject me = register(newTel());
        sale(me, "B2杭州米", "3.30", HZ, "1");
        sale(me, "B2深圳米", "3.40", SZ, "1");
        // Starting offline makes the first home requests fail; back online, a pull to refresh must
        // then load the rows.
        offline(true);
        Activity main = launch();
        quiet();
        offline(false);
        pull(main.findViewById(R.id.fragment_home_sw));
        RecyclerView rows = home(main, "B2深圳米");
        // The same-city tap is made while offline, so its request cannot reach the server; the
        // all-cities tap after it runs with the network back, before a new city is picked.
        offline(true);
        click(row(rows, "最新出售").findViewById(R.id.item_home1_rtn2));
        quiet();
        offline(false);
        click(row(rows, "最新出售").findViewById(R.id.item_home1_rtn1));
        click(main, R.id.fragment_home_address);
        // Picking the place must set the home address label to HZ, and the same-city button then
        // has to follow the picked city instead of the located one.
        pickPlace(main, "西湖", "西湖风景名胜区");
        assertEquals(HZ, text(main, R.id.fragment_home_address));
        click(row(rows, "最新出售").findViewById(R.id.item_home1_rtn2));
        waitFor("picked city", () -> none(rows, "B2深圳米") && !none(rows, "B2杭州米"));
    }

    @Test
    public void saleHallPagesFiltersSortsAndSends() throws Exception {
        String tel = newTel();
        JsonObject me = register(tel);
        sale(me, "B3深圳麦", "9305", SZ, "2");
        // Twelve HZ rice posts priced 9301 to 9312; cate is 2 - i % 2, so odd i gives "1" and even
        // i gives "2" (i = 4 gives "2", i = 5 gives "1").
        for (int i = 1; i <= 12; i++) {
            sale(me, String.format("B3米%02d", i), String.valueOf(9300 + i), HZ, String.valueOf(2 - i % 2));
        }
        // One details fetch for #06, so that sorting by views has to put it first.
        view(true, "B3米06");
        Activity main = login(tel);
        home(main, "B3米12");
        click(main, R.id.item_home_header_sale);
        SaleHallActivity hall = next(SaleHallActivity.class);
        RecyclerView list = hall.findViewById(R.id.activity_sale_hall_recycleView);
        // The first page ends at #03, ten rows counted from the newest #12, and #02 comes only
        // with the next page.
        loadsMore(list, "B3米03", "B3米02");
        waitPicture("a sale hall row", row(list, "B3米12").findViewById(R.id.item_home3_imageView));
        click(row(list, "B3米12"));
        assertEquals(id(true, "B3米12"), opened(SaleDetailsActivity.class));
        click(hall, R.id.head_edit);
        opened(SendSaleActivity.class);

        click(hall, R.id.activity_sale_hall_screen);
        RecyclerView chips = hall.findViewById(R.id.drawer_right_layout_classLyout);
        waitFor("categories", () -> row(chips, "小麦") != null);
        click(row(chips, "小麦"));
        type(hall, R.id.drawer_right_layout_price1, "9303");
        type(hall, R.id.drawer_right_layout_price2, "9310");
        click(hall, R.id.drawer_right_layout_location);
        pickPlace(hall, "西湖", "西湖风景名胜区");
        click(hall, R.id.drawer_right_layout_sure);
        // Price 9303 to 9310 keeps i = 3 to 10, and the expected rows show that only even i match
        // the chip, leaving #10, #08, #06, #04 newest first; #12 fails on price, #05 on category,
        // #02 on price, and the SZ wheat at 9305 on city.
        waitFor("filtered", () -> inOrder(list, "B3米10", "B3米08", "B3米06", "B3米04") && none(list, "B3米12", "B3米05", "B3米02", "B3深圳麦"));
        click(hall, R.id.activity_sale_hall_browseVolume);
        // Sorting by views moves #06, the only post viewed, to the front; the rest must keep their
        // newest-first order.
        waitFor("sorted by views", () -> inOrder(list, "B3米06", "B3米10", "B3米08", "B3米04"));
    }

    @Test
    public void buyHallPagesFiltersSortsAndGuestSend() throws Exception {
        JsonObject me = register(newTel());
        for (int i = 1; i <= 11; i++) {
            // Eleven HZ buy posts, where #i asks 9400+i to 9401+i; e.g. #3 spans 9403 to 9404.
            postBuy(me, String.format("B4收%02d", i), String.valueOf(9400 + i), String.valueOf(9401 + i), HZ);
        }
        // One details fetch for #03, the post that sorting by views has to put first.
        view(false, "B4收03");
        Activity main = launch();
        home(main, "B4收11");
        click(main, R.id.item_home_header_buy);
        BuyHallActivity hall = next(BuyHallActivity.class);
        RecyclerView list = hall.findViewById(R.id.activity_buy_hall_recycleView);
        // Ten rows, #11 down to #02, fill the first page; #01 comes with the next.
        loadsMore(list, "B4收02", "B4收01");
        click(row(list, "B4收11"));
        assertEquals(id(false, "B4收11"), opened(BuyDetailsActivity.class));
        click(hall, R.id.head_edit);
        // A guest pressing the send button gets the login toast.
        assertEquals("登录后才能发布", toast());

        click(hall, R.id.activity_buy_hall_screen);
        type(hall, R.id.drawer_right_layout_price1, "9403");
        type(hall, R.id.drawer_right_layout_price2, "9406");
        click(hall, R.id.drawer_right_layout_sure);
        // With the 9403 to 9406 filter, #3, #4 and #5 fit wholly inside it; #6 (9406 to 9407) ends
        // above it and #2 (9402 to 9403) starts below it, so both drop out along with #11.
        waitFor("filtered", () -> inOrder(list, "B4收05", "B4收04", "B4收03") && none(list, "B4收11", "B4收06", "B4收02"));
        click(hall, R.id.activity_buy_hall_browseVolume);
        waitFor("sorted by views", () -> inOrder(list, "B4收03", "B4收05", "B4收04"));
    }

    @Test
    public void saleDetailsGuestMaskedUserCallsAndLeavesMessage() throws Exception {
        String tel = newTel();
        register(tel);
        sale(register(newTel()), "B5新米", "4.20", SZ, "1");
        // As a guest, the seller number from sale() shows only its first three and last four
        // digits, while price and quantity come straight from the posted fields.
        SaleDetailsActivity guest = details(launch(), "B5新米", SaleDetailsActivity.class, R.id.acitivity_sale_detail_callSellNum);
        assertEquals("123****8901", text(guest, R.id.acitivity_sale_detail_callSellNum));
        assertEquals("4.20", text(guest, R.id.item_sale_details_head_price));
        assertEquals("500公斤", text(guest, R.id.acitivity_sale_detail_quantity));
        click(guest, R.id.acitivity_sale_detail_leaveMessage);
        assertEquals("登录后才能评论", toast());
        click(guest, R.id.acitivity_sale_detail_callSell);
        // A guest tapping call gets the login dialog; confirming it opens the login screen, and
        // after logging in the same details screen is resumed and can make the call.
        click(dialog(UnLoginDialog.class).findViewById(R.id.dialog_tip_sure));
        logIn(next(LoginActivity.class), tel);
        comesBack(guest);
        callsSeller(guest);
        // Takes back the permission granted inside callsSeller, so the next details screen starts
        // without it.
        shadowOf(app()).denyPermissions(Manifest.permission.CALL_PHONE);

        // A fresh details screen, now logged in, shows the full number, and a message left there
        // raises the count label to (1).
        SaleDetailsActivity user = details(launch(), "B5新米", SaleDetailsActivity.class, R.id.acitivity_sale_detail_callSellNum);
        assertEquals("12345678901", text(user, R.id.acitivity_sale_detail_callSellNum));
        callsSeller(user);
        leaveMessage(user, R.id.acitivity_sale_detail_leaveMessage, "B5能便宜点吗");
        waitFor("message listed", () -> row(user.findViewById(R.id.acitivity_sale_detail_recycleView), "B5能便宜点吗") != null);
        assertEquals("(1)", text(user, R.id.item_sale_details_head_messageQuantity));
    }

    @Test
    public void buyDetailsMessageAndSend() throws Exception {
        String tel = newTel();
        register(tel);
        postBuy(register(newTel()), "B6收小麦", "2.10", "2.40", SZ);
        // The two price labels must show the low and high bounds given to postBuy.
        BuyDetailsActivity buy = details(login(tel), "B6收小麦", BuyDetailsActivity.class, R.id.acitivity_buy_detail_callSellNum);
        assertEquals("13912345678", text(buy, R.id.acitivity_buy_detail_callSellNum));
        assertEquals("2.10", text(buy, R.id.acitivity_buy_detail_price1));
        assertEquals("2.40", text(buy, R.id.acitivity_buy_detail_price2));
        leaveMessage(buy, R.id.acitivity_buy_detail_leaveMessage, "B6收多少");
        waitFor("message listed", () -> row(buy.findViewById(R.id.acitivity_buy_detail_recycleView), "B6收多少") != null);
        assertEquals("(1)", text(buy, R.id.acitivity_buy_detail_messageQuantity));
        // On the buy details screen head_edit leads to the send-buy screen.
        click(buy, R.id.head_edit);
        opened(SendBuyActivity.class);
    }

    @Test
    public void mapMarksTheAddress() throws Exception {
        sale(register(newTel()), "B7新米", "3.70", SZ, "1");
        RecyclerView rows = home(launch(), "B7新米");
        // Tapping the address on a home row opens the map for that post.
        click(row(rows, "B7新米").findViewById(R.id.item_home3_address));
        MapActivity map = next(MapActivity.class);
        AMap aMap = ((MapView) map.findViewById(R.id.ac_map_mapView)).getMap();
        // The first marker must sit at the wei and jing values that sale() sends, carry the
        // address as its snippet, and the camera must be at zoom 12.
        Marker marker = aMap.getMapScreenMarkers().get(0);
        assertEquals(22.5485, marker.getPosition().latitude, 1e-6);
        assertEquals(113.9437, marker.getPosition().longitude, 1e-6);
        assertEquals(SZ, marker.getSnippet());
        assertEquals(12f, aMap.getCameraPosition().zoom, 0.01f);
    }

    @Test
    public void searchHistoryResultsTypeAndNoResult() throws Exception {
        String tel = newTel();
        JsonObject me = register(tel);
        sale(me, "B8东北稻谷", "5.10", SZ, "3");
        sale(me, "B8广州稻谷", "5.20", "广东省广州市天河区天河路208号", "3");
        postBuy(me, "B8收稻谷", "2.10", "2.30", SZ);
        Activity main = login(tel);
        quiet();
        // The search screen opens offline, so its first category request fails; the wait below
        // expects the categories to be asked for again once online.
        offline(true);
        SearchActivity search = search(main);
        quiet();
        offline(false);
        RecyclerView cates = search.findViewById(R.id.drawer_right_layout_classLyout);
        waitFor("categories asked again", () -> cates.getAdapter().getItemCount() > 0);
        // A keyword search starts on sale posts, so the buy post must not be listed.
        ime(search, R.id.activity_search_search, "B8");
        RecyclerView list = search.findViewById(R.id.activity_search_recycleView);
        waitFor("sale results", () -> none(list, "B8收稻谷") && !none(list, "B8东北稻谷"));
        // In the filter drawer groupbt1 switches results to buy posts, and groupbt2 later switches
        // back to sales.
        click(search, R.id.drawer_right_layout_groupbt1);
        click(search, R.id.drawer_right_layout_sure);
        waitFor("buy results", () -> row(list, "B8收稻谷") != null);
        click(row(list, "B8收稻谷"));
        assertEquals(id(false, "B8收稻谷"), opened(BuyDetailsActivity.class));
        click(search, R.id.drawer_right_layout_groupbt2);
        click(search, R.id.drawer_right_layout_location);
        // Picking a place in another city fills the drawer's address and, once confirmed, confines
        // sale results to that city.
        pickPlace(search, "天河", "天河城");
        assertEquals("广东省广州市天河区天河路208号", text(search, R.id.drawer_right_layout_address));
        click(search, R.id.drawer_right_layout_sure);
        waitFor("the city's sale results", () -> row(list, "B8广州稻谷") != null && none(list, "B8东北稻谷", "B8收稻谷"));
        ime(search, R.id.activity_search_search, "B8无此货");
        // A keyword with no match shows the empty-result toast.
        waitToast("没有发现您所搜索的产品");

        // A second search screen lists both earlier keywords as history chips, and tapping one
        // runs that search again.
        SearchActivity again = search(main);
        ViewGroup chips = again.findViewById(R.id.activity_search_recondRecycleView);
        assertNotNull(find(chips, "B8无此货"));
        click(find(chips, "B8"));
        RecyclerView list2 = again.findViewById(R.id.activity_search_recycleView);
        waitFor("history search", () -> row(list2, "B8东北稻谷") != null);
        // Deleting the history empties the chips here, and a third search screen also starts with
        // none, so the deletion outlasts the screen.
        click(again, R.id.activity_search_del);
        assertEquals(0, chips.getChildCount());
        assertEquals(0, ((ViewGroup) search(main).findViewById(R.id.activity_search_recondRecycleView)).getChildCount());
    }

    @Test
    public void messagesMergedNewestFirstAndOpened() throws Exception {
        String tel = newTel();
        JsonObject me = register(tel), other = register(newTel());
        sale(me, "B9新米", "3.90", SZ, "1");
        postBuy(me, "B9收麦", "2.10", "2.30", SZ);
        msg(other, true, "B9新米", "B9问新米");
        // Gives the buy message a later stamp than the sale message, so newest-first order between
        // the two is fixed instead of a tie.
        long second = System.currentTimeMillis() / 1000;
        waitFor("the next second (the server stamps messages in seconds)", () -> System.currentTimeMillis() / 1000 > second);
        msg(other, false, "B9收麦", "B9问收麦");
        // A guest tapping the message button gets the login toast; the logged-in session then
        // opens the message screen.
        click(launch(), R.id.fragment_home_message);
        assertEquals("请登录", toast());
        click(login(tel), R.id.fragment_home_message);
        MessageActivity messages = next(MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.activity_message_recycleView);
        // Both user messages must come first, newest first, followed by the two system entries.
        waitFor("merged", () -> inOrder(list, "B9问收麦", "B9问新米", "实名认证提醒", "欢迎使用"));
        click(row(list, "B9问新米"));
        assertEquals(id(true, "B9新米"), opened(SaleDetailsActivity.class));
        click(row(list, "B9问收麦"));
        assertEquals(id(false, "B9收麦"), opened(BuyDetailsActivity.class));
        click(row(list, "欢迎使用"));
        waitFor("news detail", () -> nextScreen(false) != null);
        // The news entry opens a web screen whose "id" extra holds the page content, checked here
        // by a phrase in it.
        assertTrue(opened(WebActivity.class).contains("欢迎来到本平台"));
    }

    @Test
    public void authorPageFromMessageAvatarPreviewsCertificate() throws Exception {
        JsonObject author = register(newTel());
        // The author uploads two certificates and leaves a message on another user's sale, so the
        // author's page can be reached from that message's avatar.
        certificates(author);
        sale(register(newTel()), "B10新米", "3.60", SZ, "1");
        msg(author, true, "B10新米", "B10看看证书");
        SaleDetailsActivity sale = details(launch(), "B10新米", SaleDetailsActivity.class, R.id.acitivity_sale_detail_callSellNum);
        RecyclerView messages = sale.findViewById(R.id.acitivity_sale_detail_recycleView);
        click(row(messages, "B10看看证书").findViewById(R.id.item_leave_message_avatar));
        NengNaiYouDuoDaActivity page = next(NengNaiYouDuoDaActivity.class);
        // The user type label fills once the author's profile has loaded.
        waitFor("author", () -> text(page, R.id.activity_nnydd_userType).length() > 0);
        assertEquals("非合作会员", text(page, R.id.activity_nnydd_userType));
        RecyclerView images = page.findViewById(R.id.activity_nnydd_rv);
        assertEquals(2, images.getAdapter().getItemCount());
        row(images, "");  // lays the list out
        waitPicture("a certificate", images.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_nn_image));
        // Tapping the second certificate opens the preview with both images, positioned on index
        // 1.
        click(images.findViewHolderForAdapterPosition(1).itemView);
        ViewPager pager = next(PreviewImage.class).findViewById(R.id.activity_preview_image_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Each page that the pager has created as a child view must load its picture.
        for (int i = 0; i < pager.getChildCount(); i++) {
            waitPicture("a preview", (ImageView) pager.getChildAt(i));
        }
    }

    /**
     * Posts a sale with one picture through the multipart API. Quantity 500 is what the details
     * screen shows with its unit, connect is the number guests see masked, and jing and wei are
     * fixed longitude and latitude, so every post lands on the same map point whatever its
     * address.
     */
    private static void sale(JsonObject user, String title, String price, String address, String cate) throws Exception {
        JsonObject d = user.getAsJsonObject("data");
        apiWithPictures("/api/sale/good_sale", "pic", 1, "user_id", d.get("user_id").getAsString(), "token", d.get("token").getAsString(),
                "title", title, "address", address, "price", price, "deadline", "4", "cate", cate, "connect", "12345678901",
                "number", "500", "real_num", "98%", "water_num", "12%", "jing", "113.9437", "wei", "22.5485");
    }

    /**
     * Looks up a post's id by searching its title, with type "1" for sales and "0" for buys, and
     * takes the first hit; titles must be unique for this to find the intended post, and an empty
     * result makes get(0) throw.
     */
    private static String id(boolean sale, String title) throws Exception {
        return api("/api/index/search_info", "type", sale ? "1" : "0", "keyword", title).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
    }

    /**
     * Fetches a post's details through the API; the hall tests expect this fetch to count as one
     * view when sorting by views.
     */
    private static void view(boolean sale, String title) throws Exception {
        api(sale ? "/api/sale/good_detail" : "/api/buy/buy_detail", "id", id(sale, title));
    }

    /**
     * Leaves a message as the given user on the post with that title, through the sale or buy
     * endpoint.
     */
    private static void msg(JsonObject user, boolean sale, String title, String content) throws Exception {
        JsonObject d = user.getAsJsonObject("data");
        api(sale ? "/api/sale/send_msg" : "/api/buy/send_msg", "id", id(sale, title), "content", content,
                "user_id", d.get("user_id").getAsString(), "token", d.get("token").getAsString());
    }

    /** Uploads two certificates through power_img, multipart. */
    private static void certificates(JsonObject user) throws Exception {
        JsonObject d = user.getAsJsonObject("data");
        assertEquals(200, apiWithPictures("/api/personal/power_img", "power_img", 2,
                "user_id", d.get("user_id").getAsString(), "token", d.get("token").getAsString()).get("code").getAsInt());
    }

    /** Calls the seller from the details screen, allowing the call permission; the dialer gets the full number. */
    private static void callsSeller(Activity details) {
        click(details, R.id.acitivity_sale_detail_callSell);
        Dialog call = dialog(CallPhoneDialog.class);
        click(call.findViewById(R.id.dialog_tip_sure));
        // The screen must have asked for CALL_PHONE; the test grants it and delivers the answer
        // with the same request code, as the system would after its dialog.
        ShadowActivity.PermissionsRequest asked = shadowOf(details).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        details.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The started call intent must carry the seller number unmasked.
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:12345678901", dial.getDataString());
    }

    /**
     * Waits until the row with the text is listed and the address label has been filled, then
     * returns the home list.
     */
    private static RecyclerView home(Activity main, String text) {
        RecyclerView rows = main.findViewById(R.id.fragment_home_recycleView);
        waitFor("home rows", () -> row(rows, text) != null && text(main, R.id.fragment_home_address).length() > 0);
        return rows;
    }

    /**
     * Opens the post from the home list and waits until the given phone label has text, which
     * marks the details as loaded.
     */
    private <T extends Activity> T details(Activity main, String title, Class<T> cls, int phone) {
        click(row(home(main, title), title));
        T details = next(cls);
        waitFor("details", () -> text(details, phone).length() > 0);
        return details;
    }

    /** Checks the started screen's class; returns its "id". */
    private static String opened(Class<?> cls) {
        Intent intent = nextScreen(true);
        assertNotNull("no screen was started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // A screen started without a "data" bundle gives null.
        Bundle data = intent.getBundleExtra("data");
        return data == null ? null : data.getString("id");
    }

    /** Searches the keyword in the SearchAddressActivity just started and hands the place tapped back. */
    private void pickPlace(Activity from, String keyword, String place) {
        // The started intent is kept so the picked result can be returned against it below.
        Intent request = nextScreen(false);
        SearchAddressActivity pick = next(SearchAddressActivity.class);
        // The screen locates first, and the search is typed only after the located label has
        // filled.
        waitFor("located", () -> text(pick, R.id.activity_searche_addressed).length() > 0);
        ime(pick, R.id.activity_searche_key, keyword);
        RecyclerView places = pick.findViewById(R.id.activity_searche_recycleView);
        waitFor("places", () -> row(places, place) != null);
        click(row(places, place));
        // Delivers the picker's result code and intent to the screen that started it, as finishing
        // the picker would in the app.
        shadowOf(from).receiveResult(request, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
    }

    private SearchActivity search(Activity main) {
        click(main, R.id.fragment_home_search);
        return next(SearchActivity.class);
    }

    /**
     * Sets the text and fires the search action, as the keyboard's search key would, then idles
     * briefly for the request to go out.
     */
    private static void ime(Activity activity, int id, String text) {
        TextView field = activity.findViewById(id);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(50);
    }

    /**
     * Opens the message dialog, types the content, sends it and waits for the success toast.
     */
    private static void leaveMessage(Activity details, int button, String content) {
        click(details, button);
        Dialog dialog = dialog(SendMessageDialog.class);
        ((TextView) dialog.findViewById(R.id.dialog_send_message_content)).setText(content);
        click(dialog.findViewById(R.id.dialog_send_message_send));
        waitToast("留言成功");
    }

    private static void pull(ViewGroup swipe) throws Exception {
        // A drag at x = 100 that goes down at y 50, moves through 60 and 500 to 900, then goes up
        // at 900: an 850-pixel pull that starts the refresh.
        int[] ys = {50, 60, 500, 900, 900};
        for (int i = 0; i < ys.length; i++) {
            // The first event is DOWN, the last is UP, and every one between is MOVE.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, ys[i], 0));
        }
        idle(500);
        // Robolectric never calls a view's onAnimationEnd, which hands the spinner's refresh on
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // Makes that call on each ImageView child of the layout, where the spinner view sits.
        for (int i = 0; i < swipe.getChildCount(); i++) {
            if (swipe.getChildAt(i) instanceof ImageView) {
                end.invoke(swipe.getChildAt(i));
            }
        }
    }

    /**
     * Checks paging: lastOfPage must be listed while next is not yet, and next must appear once
     * more rows load.
     */
    private static void loadsMore(RecyclerView list, String lastOfPage, String next) {
        waitFor("first page", () -> row(list, lastOfPage) != null);
        assertNull(row(list, next));
        waitFor("next page", () -> row(list, next) != null);
    }

    /**
     * True when none of the texts is shown; with no texts at all it is true.
     */
    private static boolean none(RecyclerView list, String... texts) {
        for (String text : texts) {
            if (row(list, text) != null) {
                return false;
            }
        }
        return true;
    }

    /** True when all texts are shown, in this order. */
    private static boolean inOrder(RecyclerView list, String... texts) {
        // Each text's adapter position must be strictly above the one before; e.g. positions 2, 5,
        // 7 pass, while 5 then 2, a missing row, or the same row found twice all fail.
        int last = -1;
        for (String text : texts) {
            View row = row(list, text);
            if (row == null || list.getChildAdapterPosition(row) <= last) {
                return false;
            }
            last = list.getChildAdapterPosition(row);
        }
        return true;
    }
}
