/*
 * Drives the posting flow end to end against the server. A guest who taps post is sent to login,
 * while a fresh registered user gets SendDialog and its sale or buy choice. Each form test taps
 * send repeatedly, checking each validation toast before filling the named field, then confirms
 * SuccessDialog. It then reads the new post back through the list and detail APIs. Last, it checks
 * that the post shows on the home page, in its hall and in the user's own list.
 */
package com.bralelor.jzgx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bralelor.jzgx.adapter.ImageAdapter;
import com.bralelor.jzgx.dialog.SendDialog;
import com.bralelor.jzgx.dialog.SuccessDialog;
import com.bralelor.jzgx.dialog.UserTypeDialog;
import com.bralelor.jzgx.entity.ImageEntity;
import com.bralelor.jzgx.entity.User;
import com.bralelor.jzgx.ui.BuyHallActivity;
import com.bralelor.jzgx.ui.LoginActivity;
import com.bralelor.jzgx.ui.MainActivity;
import com.bralelor.jzgx.ui.MySendBuyActivity;
import com.bralelor.jzgx.ui.MySendSaleActivity;
import com.bralelor.jzgx.ui.SaleHallActivity;
import com.bralelor.jzgx.ui.SearchAddressActivity;
import com.bralelor.jzgx.ui.SendBuyActivity;
import com.bralelor.jzgx.ui.SendSaleActivity;
import com.bralelor.jzgx.utils.save.SaveManageHandle;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PostTest extends AppDriver {

    @Test
    public void postButtonAsksGuestToLoginAndOffersUserSaleOrBuy() throws Exception {
        MainActivity guest = (MainActivity) launch();
        click(guest, R.id.activity_main_send);
        next(LoginActivity.class);
        // Login opens on top, so the home tab stays checked rather than switching to a posting
        // page.
        assertTrue(((RadioButton) guest.findViewById(R.id.activity_main_home)).isChecked());

        // Each call registers a new number, so the user starts with no posts of their own.
        MainActivity main = user();
        form(main, R.id.dialog_send_sale, SendSaleActivity.class);
        form(main, R.id.dialog_send_buy, SendBuyActivity.class);
    }

    @Test
    public void saleFormChecksFieldsTakesPhotosAndListsThePost() throws Exception {
        MainActivity main = user();
        SendSaleActivity sale = form(main, R.id.dialog_send_sale, SendSaleActivity.class);
        int sure = R.id.activity_send_sale_sure;
        // Appending a fresh number makes the title unique, so later row lookups cannot match a
        // post from another run.
        String title = "出售新麦" + newTel();
        fill(sale, sure, "请输入标题", R.id.activity_send_sale_title, title);
        click(sale, sure);
        assertEquals("请选择地址", toast());
        // The address fills in asynchronously from the located position; the search page is opened
        // only after that, so the picked place is not overwritten by a later fix.
        waitFor("located address", () -> text(sale, R.id.activity_send_sale_address).startsWith("广东省深圳市"));
        click(sale, R.id.activity_send_sale_location);
        SearchAddressActivity search = next(SearchAddressActivity.class);
        RecyclerView places = search.findViewById(R.id.activity_searche_recycleView);
        waitFor("places", () -> row(places, "清华信息港") != null);
        click(row(places, "清华信息港"));
        // The finished search page's result code and intent are delivered by hand to the sale
        // form's onActivityResult, which then shows the picked place's address.
        shadowOf(sale).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("广东省深圳市南山区朗山路13号", text(sale, R.id.activity_send_sale_address));
        click(sale, sure);
        assertEquals("请选择发布类型", toast());
        // The tag, here "2", is the category id that the hall query below sends as cate.
        pick(sale, R.id.activity_send_sale_chooseType, "小麦", "2");
        fill(sale, sure, "请选输入供应数量", R.id.activity_send_sale_Quantity, "600");
        fill(sale, sure, "请输入净含量", R.id.activity_send_sale_content, "95");
        fill(sale, sure, "请输入水含量", R.id.activity_send_sale_moistureContent, "13");
        fill(sale, sure, "请输入价格", R.id.activity_send_sale_price, "2.40");
        click(sale, sure);
        assertEquals("请输入发布时限", toast());
        pick(sale, R.id.activity_send_sale_time, "三个月", "1");
        fill(sale, sure, "请输入联系方式", R.id.activity_send_sale_phone, "13912345678");
        click(sale, sure);
        assertEquals("请至少上传一张产品图片", toast());

        // A 1000x1600 PNG in the cache directory stands for a gallery file read from its Uri.
        File picked = new File(app().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(1000, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        photo(sale, 1, new Intent().setData(Uri.fromFile(picked)));
        // One gallery image plus eight camera images makes nine, enough to reach the cap that
        // hides the add button.
        for (int i = 0; i < 8; i++) {
            photo(sale, 0, new Intent().putExtra("data", Bitmap.createBitmap(1440, 960, Bitmap.Config.ARGB_8888)));
        }
        RecyclerView strip = sale.findViewById(R.id.activity_send_sale_image);
        List<ImageEntity> images = ((ImageAdapter) strip.getAdapter()).getData();
        assertEquals("9", text(sale, R.id.activity_send_sale_imageSize));
        assertEquals(View.GONE, sale.findViewById(R.id.activity_send_sale_addImage).getVisibility());
        // Each stored bitmap comes out with its longer side at 720 and the aspect kept: 1000x1600
        // scales by 0.45 to 450x720, and 1440x960 by 0.5 to 720x480.
        assertEquals(450 + "x" + 720, images.get(0).getBitmap().getWidth() + "x" + images.get(0).getBitmap().getHeight());
        assertEquals(720 + "x" + 480, images.get(1).getBitmap().getWidth() + "x" + images.get(1).getBitmap().getHeight());
        Set<File> files = new HashSet<>();
        for (ImageEntity image : images) {
            assertTrue(image.getFile().length() > 0);
            files.add(image.getFile());
        }
        // The set proves that all nine images were written to distinct, non-empty files.
        assertEquals(9, files.size());
        row(strip, ""); // lays the strip out
        // Deleting the first image drops the count to 8 and brings the add button back.
        click(strip.getChildAt(0).findViewById(R.id.item_images_del));
        assertEquals("8", text(sale, R.id.activity_send_sale_imageSize));
        assertEquals(View.VISIBLE, sale.findViewById(R.id.activity_send_sale_addImage).getVisibility());

        click(sale, sure);
        assertEquals("您的出售信息已发布", success(sale));
        JsonObject post = mine("/api/sale/my_good_sale", "/api/sale/good_detail").getAsJsonObject("list");
        assertEquals(title, post.get("title").getAsString());
        // Content and moisture return with a percent sign appended.
        assertEquals("600|95%|13%|2.40|13912345678", post.get("number").getAsString() + "|" + post.get("real_num").getAsString()
                + "|" + post.get("water_num").getAsString() + "|" + post.get("price").getAsString() + "|" + post.get("connect").getAsString());
        // These are the coordinates of the place picked on the search page.
        assertEquals(113.944, post.get("jing").getAsDouble(), 1e-6);
        assertEquals(22.555, post.get("wei").getAsDouble(), 1e-6);
        JsonArray pics = post.getAsJsonArray("pic");
        // Only the eight images left after the delete were uploaded.
        assertEquals(8, pics.size());
        assertTrue(pics.get(0).getAsString().startsWith("/uploads/"));
        String hall = api("/api/sale/good_mall", "cate", "2", "page", "1").toString();
        // The sale hall for category 2 must carry both the title and the first uploaded picture
        // path.
        assertTrue(hall.contains(title) && hall.contains(pics.get(0).getAsString()));
        listed(main, title, R.id.item_home1_more, SaleHallActivity.class, R.id.activity_sale_hall_recycleView,
                R.id.fragment_my_toMySale, MySendSaleActivity.class, R.id.activity_my_send_sale_recycle);
    }

    @Test
    public void buyFormChecksFieldsAndPricesAndListsThePost() throws Exception {
        MainActivity main = user();
        SendBuyActivity buy = form(main, R.id.dialog_send_buy, SendBuyActivity.class);
        int sure = R.id.activity_send_buy_sure;
        String title = "求购玉米" + newTel();
        fill(buy, sure, "请输入标题", R.id.activity_send_buy_title, title);
        fill(buy, sure, "请输入描述", R.id.activity_send_buy_details, "要干玉米");
        click(buy, sure);
        assertEquals("请选择地址", toast());
        waitFor("located address", () -> text(buy, R.id.activity_send_buy_address).startsWith("广东省深圳市"));
        click(buy, sure);
        assertEquals("请选择发布类别", toast());
        pick(buy, R.id.activity_send_buy_chooseType, "小麦", "2");
        fill(buy, sure, "请输入求购数量", R.id.activity_send_buy_buyQuantity, "800");
        fill(buy, sure, "请输入净含量", R.id.activity_send_buy_content, "96");
        fill(buy, sure, "请输入水分含量", R.id.activity_send_buy_moistureContent, "12");
        fill(buy, sure, "请输入最低价", R.id.activity_send_buy_price, "1.50");
        // "." is rejected as a price. A maximum equal to the minimum, 1.50, is also rejected. Only
        // 1.80 gets past the price checks to the contact toast.
        fill(buy, sure, "请输入最高价", R.id.activity_send_buy_price2, ".");
        fill(buy, sure, "请输入正确的价格", R.id.activity_send_buy_price2, "1.50");
        fill(buy, sure, "最高价必须大于最低价", R.id.activity_send_buy_price2, "1.80");
        fill(buy, sure, "请输入联系方式", R.id.activity_send_buy_phone, "13912345678");
        click(buy, sure);
        assertEquals("您的求购信息已发布", success(buy));
        JsonObject post = mine("/api/buy/my_good_buy", "/api/buy/buy_detail").getAsJsonObject("mes");
        assertEquals(title + "|要干玉米|小麦|800|96%|12%|1.50|1.80|13912345678", post.get("title").getAsString() + "|"
                + post.get("des").getAsString() + "|" + post.get("cate").getAsString() + "|" + post.get("number").getAsString() + "|"
                + post.get("real_num").getAsString() + "|" + post.get("water_num").getAsString() + "|"
                + post.get("start_price").getAsString() + "|" + post.get("end_price").getAsString() + "|" + post.get("connect").getAsString());
        // No place is picked on this form, so the coordinates are those of the located position,
        // not the sale test's place.
        assertEquals(113.9437, post.get("jing").getAsDouble(), 1e-6);
        assertEquals(22.5485, post.get("wei").getAsDouble(), 1e-6);
        listed(main, title, R.id.item_home5_more, BuyHallActivity.class, R.id.activity_buy_hall_recycleView,
                R.id.fragment_my_toMyBuy, MySendBuyActivity.class, R.id.activity_my_send_buy_recycle);
    }

    private MainActivity user() throws Exception {
        String tel = newTel();
        register(tel);
        return (MainActivity) login(tel);
    }

    /** Taps the post button and one choice of SendDialog, opening that form. */
    private <T extends Activity> T form(MainActivity main, int choice, Class<T> cls) {
        // Assumes the user is logged in; a guest would be sent to login instead of seeing
        // SendDialog.
        click(main, R.id.activity_main_send);
        Dialog dialog = dialog(SendDialog.class);
        click(dialog.findViewById(choice));
        return next(cls);
    }

    /** Taps send, expects the toast, then fills the field it asked for. */
    private static void fill(Activity form, int sure, String expected, int id, String value) {
        // The toast names the first missing field, so calls to fill must follow the form's own
        // check order.
        click(form, sure);
        assertEquals(expected, toast());
        type(form, id, value);
    }

    private static void pick(Activity form, int id, String title, String tag) {
        click(form, id);
        // The option is chosen by its visible title in UserTypeDialog; the field then shows that
        // title and holds the matching id as its tag.
        click(row(dialog(UserTypeDialog.class).findViewById(R.id.dialog_user_type_recycleView), title));
        assertEquals(title, text(form, id));
        assertEquals(tag, form.findViewById(id).getTag());
    }

    /** Adds a photo through the picker: 0 camera, 1 gallery, answered with the given result. */
    private static void photo(SendSaleActivity form, int which, Intent result) {
        click(form, R.id.activity_send_sale_addImage);
        dialog(AlertDialog.class).getListView().performItemClick(null, which, which);
        // The started picker request is answered with RESULT_OK, so the form's onActivityResult
        // sees its own request code.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
    }

    /** Waits for SuccessDialog, confirms it and returns its text. */
    private static String success(Activity form) {
        Dialog dialog = dialog(SuccessDialog.class);
        // The toast is checked after the dialog appears.
        assertEquals("发布成功", toast());
        String content = ((TextView) dialog.findViewById(R.id.dialog_tip_content)).getText().toString();
        click(dialog.findViewById(R.id.dialog_tip_sure));
        // Confirming the dialog closes the form.
        assertTrue(form.isFinishing());
        return content;
    }

    /** The details of the logged-in user's newest post, from the server. */
    private static JsonObject mine(String list, String detail) throws Exception {
        User.DataBean user = SaveManageHandle.getUser().getData();
        // The list is queried with the stored user id and token; a new user has exactly one post,
        // so it is the newest.
        JsonArray posts = api(list, "user_id", String.valueOf(user.getUser_id()), "token", user.getToken()).getAsJsonArray("data");
        assertEquals(1, posts.size());
        // The detail is fetched by that post's id; callers read the post from "list" for sales and
        // from "mes" for buys.
        return api(detail, "id", posts.get(0).getAsJsonObject().get("id").getAsString()).getAsJsonObject("data");
    }

    /** Back on the home page the post is listed; its "more" opens the hall and the my tab the user's own list, both showing it. */
    private void listed(MainActivity main, String title, int more, Class<? extends Activity> hall, int hallList,
                        int mine, Class<? extends Activity> own, int ownList) {
        comesBack(main);
        RecyclerView home = main.findViewById(R.id.fragment_home_recycleView);
        waitFor("home row", () -> row(home, title) != null);
        // Only the first "more" button found in the home list is tapped, so the item id picks the
        // section.
        click(home.findViewById(more));
        RecyclerView halls = next(hall).findViewById(hallList);
        waitFor("hall row", () -> row(halls, title) != null);
        // The my tab is switched on the main activity itself, under the hall page just opened.
        click(main, R.id.activity_main_my);
        click(main, mine);
        RecyclerView owns = next(own).findViewById(ownList);
        waitFor("own row", () -> row(owns, title) != null);
    }
}
