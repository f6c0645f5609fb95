/*
 * Drives the "my" tab and the screens behind it under Robolectric: profile counts and labels, user
 * info edits and uploads, managing and deleting one's posts, browse records, left messages,
 * settings and the safety centre. Tests seed users and posts through the server API, log in
 * through the app, then tap and wait on labels, toasts and list rows. Server-side checks go
 * through mine(), which uses the id and token the app stored at login. review() writes a real-name
 * status straight into the server's user records once pending replies are done, and reload() then
 * makes the app fetch the profile again.
 */
package com.bralelor.jzgx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.bralelor.jzgx.dialog.CallPhoneDialog;
import com.bralelor.jzgx.dialog.SendMessageDialog;
import com.bralelor.jzgx.entity.User;
import com.bralelor.jzgx.ui.AuthActivity;
import com.bralelor.jzgx.ui.AvatarActivity;
import com.bralelor.jzgx.ui.BrowseRecordActivity;
import com.bralelor.jzgx.ui.BuyDetailsActivity;
import com.bralelor.jzgx.ui.ModifyActivity;
import com.bralelor.jzgx.ui.MyLeaveMessageActivity;
import com.bralelor.jzgx.ui.MySendBuyActivity;
import com.bralelor.jzgx.ui.MySendSaleActivity;
import com.bralelor.jzgx.ui.NengNaiAciivity;
import com.bralelor.jzgx.ui.NicknameAcitvity;
import com.bralelor.jzgx.ui.ReplaceActivity;
import com.bralelor.jzgx.ui.SafeCentActivity;
import com.bralelor.jzgx.ui.SaleDetailsActivity;
import com.bralelor.jzgx.ui.SettingActivity;
import com.bralelor.jzgx.ui.UserInfoActivity;
import com.bralelor.jzgx.ui.WebActivity;
import com.bralelor.jzgx.utils.save.SaveManageHandle;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

public class MyPagesTest extends AppDriver {

    /**
     * Every post here uses this address; the my tab shows its province, city and district part.
     */
    private static final String ADDRESS = "广东省深圳市南山区科苑路15号";

    @Test
    public void myTabShowsProfileCountsAuthLabelAndOpensRows() throws Exception {
        String tel = newTel();
        JsonObject user = register(tel);
        postSale(user, "M1出售", "2.00", ADDRESS);
        postBuy(user, "M1求购一", "1.00", "1.20", ADDRESS);
        postBuy(user, "M1求购二", "1.00", "1.20", ADDRESS);
        // Status 2 must show the auth badge on the my tab, and status 3 must hide it.
        review(tel, 2);
        Activity main = myTab(tel);
        assertEquals("1", text(main, R.id.fragment_my_saleNum));
        assertEquals("2", text(main, R.id.fragment_my_buyNum));
        // The default name is the fixed prefix plus the phone's last four digits, taken from index
        // 7 of the 11-digit number.
        assertEquals("用户" + tel.substring(7), text(main, R.id.fragment_my_name));
        assertEquals("广东省深圳市南山区", text(main, R.id.fragment_my_address));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_my_isAuth).getVisibility());
        review(tel, 3);
        reload(main, 3);
        assertEquals(View.GONE, main.findViewById(R.id.fragment_my_isAuth).getVisibility());
        // Parallel arrays: each row id must start the screen at the same index.
        int[] rows = {R.id.fragment_my_toMySale, R.id.fragment_my_toMyBuy, R.id.fragment_my_userInfo,
                R.id.fragment_my_browseRecord, R.id.fragment_my_leaveMessage, R.id.fragment_my_setting};
        Class<?>[] screens = {MySendSaleActivity.class, MySendBuyActivity.class, UserInfoActivity.class,
                BrowseRecordActivity.class, MyLeaveMessageActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            assertEquals(screens[i].getName(), nextScreen(true).getComponent().getClassName());
        }

        // the tab asks for the profile again, and the user leaves the app before the reply
        quiet();
        comesBack(main);
        Instrumentation android = InstrumentationRegistry.getInstrumentation();
        // Finishes the screen and runs pause, stop and destroy by hand, in lifecycle order, while
        // the profile reply is still pending; the quiet() after it lets that reply arrive after
        // the destroy.
        main.finish();
        android.callActivityOnPause(main);
        android.callActivityOnStop(main);
        android.callActivityOnDestroy(main);
        quiet();
    }

    @Test
    public void userInfoAvatarNicknameAndCertificates() throws Exception {
        String tel = newRegistered();
        click(myTab(tel), R.id.fragment_my_userInfo);
        UserInfoActivity info = next(UserInfoActivity.class);
        waitFor("profile", () -> tel.equals(text(info, R.id.activity_userinfo_phoneNum)));
        assertEquals("非合作会员", text(info, R.id.activity_userinfo_userTypeDetail));

        click(info, R.id.activity_userinfo_avatarLayout);
        // Picking a picture on the avatar screen uploads it, after which the profile image must be
        // a URL under the server's uploads path.
        pick(next(AvatarActivity.class), R.id.activity_avatar_choose);
        waitToast("上传成功");
        assertTrue(profile().get("img").getAsString().startsWith(server.url() + "/uploads/"));

        click(info, R.id.activity_userinfo_nickNameLyout);
        NicknameAcitvity nickname = next(NicknameAcitvity.class);
        // Empty input gets the enter-a-nickname toast, while one and nine characters both get the
        // length toast; the four-character name below is accepted and closes the screen.
        for (String refused : new String[]{"", "米", "一二三四五六七八九"}) {
            // Cleared each round so toast() reads this round's message instead of an earlier one.
            ShadowToast.reset();
            type(nickname, R.id.activity_nickname_edt, refused);
            click(nickname, R.id.activity_nickname_save);
            assertEquals(refused.isEmpty() ? "请输入昵称" : "昵称长度不符合要求", toast());
        }
        type(nickname, R.id.activity_nickname_edt, "种粮大户");
        click(nickname, R.id.activity_nickname_save);
        waitToast("修改成功");
        assertTrue(nickname.isFinishing());
        assertEquals("种粮大户", profile().get("nickname").getAsString());

        click(info, R.id.activity_userinfo_userNengNai);
        NengNaiAciivity certificates = next(NengNaiAciivity.class);
        // Saving with no picture is refused; two picks are then uploaded together, and the server
        // must list exactly two certificates for the user.
        click(certificates, R.id.activity_up_nengnai_save);
        assertEquals("请添加图片", toast());
        pick(certificates, R.id.activity_up_nengnai_addImage);
        pick(certificates, R.id.activity_up_nengnai_addImage);
        click(certificates, R.id.activity_up_nengnai_save);
        waitToast("上传成功");
        assertTrue(certificates.isFinishing());
        // The user id comes from the login the app stored.
        String id = String.valueOf(SaveManageHandle.getUser().getData().getUser_id());
        assertEquals(2, api("/api/sale/user_sale", "id", id).getAsJsonObject("data").getAsJsonArray("power_img").size());
    }

    @Test
    public void mySalesManageSelectAllDelete() throws Exception {
        manageMyPosts(true);
    }

    @Test
    public void myBuysManageSelectAllDelete() throws Exception {
        manageMyPosts(false);
    }

    /**
     * Shared by the sale and buy variants, with every id and screen chosen by the flag. Two posts
     * are seeded, listed with the approved label and opened, then selected and deleted in manage
     * mode.
     */
    private void manageMyPosts(boolean sale) throws Exception {
        String tel = newTel();
        JsonObject user = register(tel);
        // Titles end with the phone number, which keeps them apart from other tests' rows.
        String[] titles = {"我的一" + tel, "我的二" + tel};
        for (String title : titles) {
            if (sale) {
                postSale(user, title, "2.00", ADDRESS);
            } else {
                postBuy(user, title, "1.00", "1.20", ADDRESS);
            }
        }
        click(myTab(tel), sale ? R.id.fragment_my_toMySale : R.id.fragment_my_toMyBuy);
        Class<? extends Activity> screen = sale ? MySendSaleActivity.class : MySendBuyActivity.class;
        Activity mine = next(screen);
        RecyclerView list = mine.findViewById(sale ? R.id.activity_my_send_sale_recycle : R.id.activity_my_send_buy_recycle);
        waitFor("my posts", () -> row(list, titles[0]) != null && row(list, titles[1]) != null);
        assertTrue(find(row(list, titles[0]), "[已通过]") != null);
        click(row(list, titles[0]));
        details(sale, titles[0]);

        // head_edit switches manage mode on; while in it the button reads 删除 and each row shows
        // its check box.
        click(mine, R.id.head_edit);
        assertEquals("删除", text(mine, R.id.head_edit));
        int box = sale ? R.id.item_my_send_sale_isChecked : R.id.item_my_send_buy_isChecked;
        assertEquals(View.VISIBLE, row(list, titles[1]).findViewById(box).getVisibility());
        int all = sale ? R.id.activity_my_send_sale_allchecked : R.id.activity_my_send_buy_allchecked;
        click(mine, all);
        assertTrue(((CheckBox) row(list, titles[1]).findViewById(box)).isChecked());
        // Cancel leaves manage mode; after entering again, ticking and unticking one row must not
        // stop select-all from ticking the other.
        click(mine, sale ? R.id.activity_my_send_sale_cancel : R.id.activity_my_send_buy_cancel);
        click(mine, R.id.head_edit);
        ticksAndUnticks(row(list, titles[0]).findViewById(box));
        click(mine, all);
        assertTrue(((CheckBox) row(list, titles[1]).findViewById(box)).isChecked());
        // A delete tapped while offline fails and must leave both rows listed.
        offline(true);
        click(mine, R.id.head_edit);
        quiet();
        offline(false);
        assertTrue(row(list, titles[0]) != null && row(list, titles[1]) != null);
        // Back online, the same button deletes both selected posts: the success toast, an empty
        // adapter and an empty server list for this user.
        click(mine, R.id.head_edit);
        waitToast("删除成功");
        waitFor("rows removed", () -> list.getAdapter().getItemCount() == 0);
        String path = sale ? "/api/sale/my_good_sale" : "/api/buy/my_good_buy";
        waitFor("deletes", () -> mine(path).getAsJsonArray("data").size() == 0);

        // After cancel the button reads 管理 again, and entering manage mode on an empty list gives
        // only the no-data toast.
        click(mine, sale ? R.id.activity_my_send_sale_cancel : R.id.activity_my_send_buy_cancel);
        assertEquals("管理", text(mine, R.id.head_edit));
        click(mine, R.id.head_edit);
        assertEquals("暂无数据", toast());
    }

    @Test
    public void browseRecordsOfViewedPostsBothTabsDelete() throws Exception {
        String[] titles = othersPosts("M5");
        Activity main = viewFromHome(titles, false);
        click(main, R.id.activity_main_my);
        click(main, R.id.fragment_my_browseRecord);
        BrowseRecordActivity records = next(BrowseRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.activity_browse_record_list);
        // type 1 is the sale tab and checks titles[0], type 0 is the buy tab and checks titles[1];
        // the server log holds them under "qes" and "mes" respectively.
        for (int type : new int[]{0, 1}) {
            String title = titles[1 - type];
            click(records, type == 1 ? R.id.activity_browse_record_sale : R.id.activity_browse_record_buy);
            waitFor("record " + title, () -> row(list, title) != null);
            click(row(list, title));
            details(type == 1, title);
            ShadowToast.reset();
            // Enters manage mode, ticks and unticks the row, selects all and deletes; both the
            // list and the server log must then be empty.
            click(records, R.id.head_edit);
            ticksAndUnticks(row(list, title).findViewById(type == 1 ? R.id.item_my_send_sale_isChecked : R.id.item_my_send_buy_isChecked));
            click(records, R.id.activity_browse_record_allchecked);
            click(records, R.id.head_edit);
            waitToast("删除成功");
            assertEquals(0, list.getAdapter().getItemCount());
            JsonObject log = mine("/api/personal/my_view_log", "type", String.valueOf(type)).getAsJsonObject("data");
            assertEquals(0, log.getAsJsonArray(type == 1 ? "qes" : "mes").size());
        }
    }

    @Test
    public void myLeftMessagesOnBothTabs() throws Exception {
        String[] titles = othersPosts("M6");
        Activity main = viewFromHome(titles, true);
        click(main, R.id.activity_main_my);
        click(main, R.id.fragment_my_leaveMessage);
        MyLeaveMessageActivity messages = next(MyLeaveMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.activity_message_recycleView);
        // Buy tab first (i = 1), then sale (i = 0); each tab must list only its own post's
        // message, and only the sale row shows the post image.
        for (int i : new int[]{1, 0}) {
            click(messages, i == 0 ? R.id.activity_my_leavemessage_sale : R.id.activity_my_leavemessage_buy);
            waitFor("message on " + titles[i], () -> row(list, "留言" + titles[i]) != null);
            assertEquals(null, row(list, "留言" + titles[1 - i]));
            View image = row(list, titles[i]).findViewById(R.id.item_my_leave_message_image);
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, image.getVisibility());
            click(row(list, titles[i]));
            details(i == 0, titles[i]);
        }
    }

    @Test
    public void settingsCacheAboutContactFeedback() throws Exception {
        Activity main = myTab(newRegistered());
        // A 2048-byte file in the cache dir makes the cache size read above 0.00KB before
        // clearing.
        Files.write(new File(app().getCacheDir(), "old.tmp").toPath(), new byte[2048]);
        click(main, R.id.fragment_my_setting);
        SettingActivity setting = next(SettingActivity.class);
        assertFalse("0.00KB".equals(text(setting, R.id.activity_setting_cache)));
        click(setting, R.id.activity_setting_clear);
        assertEquals("0.00KB", text(setting, R.id.activity_setting_cache));
        assertEquals("清除成功", toast());

        click(setting, R.id.activity_setting_aboutUs);
        waitFor("about us", () -> nextScreen(false) != null);
        // The about-us content from the API must be passed whole to the web screen under the "id"
        // extra.
        assertEquals(api("/api/personal/about_us").getAsJsonObject("data").get("content").getAsString(),
                next(WebActivity.class).getIntent().getBundleExtra("data").getString("id"));

        click(setting, R.id.activity_setting_contact);
        Dialog call = dialog(CallPhoneDialog.class);
        assertEquals("400-000-0000", ((TextView) call.findViewById(R.id.dialog_tip_content)).getText().toString());
        // Granted before the dialog is confirmed, so the call starts at once, and the started
        // intent's data must be that number as a tel: URI.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(call.findViewById(R.id.dialog_tip_sure));
        assertEquals(Uri.parse("tel:400-000-0000"), shadowOf(app()).getNextStartedActivity().getData());

        click(setting, R.id.activity_setting_feedback);
        AlertDialog feedback = dialog(AlertDialog.class);
        // The dialog's custom view holds a layout whose first two children are the feedback text
        // field and the contact phone field.
        ViewGroup form = (ViewGroup) ((ViewGroup) feedback.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("希望增加价格走势");
        ((EditText) form.getChildAt(1)).setText("13912345678");
        click(feedback.getButton(DialogInterface.BUTTON_POSITIVE));
        waitToast("提交成功，感谢您的反馈");
    }

    @Test
    public void safeCentreLabelsPasswordAuthAndPhone() throws Exception {
        String tel = newRegistered();
        Activity main = myTab(tel);
        click(main, R.id.fragment_my_setting);
        SettingActivity setting = next(SettingActivity.class);
        // A new user starts with the unverified label.
        SafeCentActivity safe = safeCentre(setting, "未实名");
        click(safe, R.id.activity_safecent_auth);
        AuthActivity auth = next(AuthActivity.class);
        type(auth, R.id.activity_auth_name, "张三");
        type(auth, R.id.activity_auth_idNum, "440301199001011234");
        // Both ID pictures are picked before submitting; the server must then hold status 1, and
        // the label reads 审核中.
        pick(auth, R.id.activity_auth_image1);
        pick(auth, R.id.activity_auth_image2);
        click(auth, R.id.activity_auth_sure);
        waitToast("提交成功，请等待审核");
        assertTrue(auth.isFinishing());
        assertEquals(1, profile().get("status").getAsInt());
        comesBack(safe);
        assertEquals("审核中", text(safe, R.id.activity_setting_isAuth));
        // While under review, tapping auth only shows a toast and starts no screen.
        click(safe, R.id.activity_safecent_auth);
        assertEquals("审核中...", toast());
        assertNull(nextScreen(false));
        String[] labels = {"审核中", "已实名", "认证失败"};
        String[] toasts = {"审核中...", "已认证", null};
        // Statuses 2 and 3 take their label and toast at index status - 1: status 2 shows 已实名 and
        // toasts 已认证, while status 3 shows 认证失败 and, with no toast set, opens the auth form again.
        for (int status = 2; status <= 3; status++) {
            review(tel, status);
            reload(main, status);
            safe = safeCentre(setting, labels[status - 1]);
            ShadowToast.reset();
            click(safe, R.id.activity_safecent_auth);
            if (toasts[status - 1] != null) {
                assertEquals(toasts[status - 1], toast());
            } else {
                next(AuthActivity.class);
            }
        }

        // The verification code is read from the server's record for that phone.
        click(safe, R.id.activity_safecent_modifyPass);
        ModifyActivity modify = next(ModifyActivity.class);
        type(modify, R.id.activity_modify_phoneNum, tel);
        click(modify, R.id.activity_modify_getCode);
        waitToast("验证码已发送");
        type(modify, R.id.activity_modify_vCode, server.lastCode(tel));
        type(modify, R.id.activity_modify_newPass, "654321");
        click(modify, R.id.activity_modify_sure);
        waitToast("密码修改成功");
        assertTrue(modify.isFinishing());

        click(safe, R.id.activity_safecent_chanagerPhoneNum);
        ReplaceActivity replace = next(ReplaceActivity.class);
        assertEquals(tel, text(replace, R.id.activity_replace_phoneNum));
        String newTel = newTel();
        // The first round verifies the current phone and the second sets the new one, each with
        // its own code.
        for (String phone : new String[]{tel, newTel}) {
            ShadowToast.reset();
            type(replace, R.id.activity_replace_phoneNum, phone);
            click(replace, R.id.activity_replace_getCode);
            waitToast("验证码已发送");
            type(replace, R.id.activity_replace_vCode, server.lastCode(phone));
            click(replace, R.id.activity_replace_next);
            waitToast(phone.equals(tel) ? "验证成功，请输入新手机号" : "手机号修改成功");
        }
        assertTrue(replace.isFinishing());
        // Logging in with the new phone and the new password shows that both changes were stored.
        assertEquals(200, api("/api/user/account_login", "tel", newTel, "pass", "654321", "registerId", "").get("code").getAsInt());
    }

    /**
     * Registers a fresh phone and returns it for logging in through the app.
     */
    private static String newRegistered() throws Exception {
        String tel = newTel();
        register(tel);
        return tel;
    }

    /**
     * Two clicks leave the box as it was, while still going through the row's toggle.
     */
    private static void ticksAndUnticks(View box) {
        click(box);
        click(box);
    }

    /** Logs in through the app and opens the "my" tab with the profile loaded. */
    private Activity myTab(String tel) throws Exception {
        Activity main = login(tel);
        click(main, R.id.activity_main_my);
        // The phone label fills once the profile has loaded.
        waitFor("profile", () -> tel.equals(text(main, R.id.fragment_my_phoneNum)));
        return main;
    }

    /** Fetches the profile again by switching tabs, until the stored user has the status. */
    private void reload(Activity main, int status) {
        click(main, R.id.activity_main_home);
        click(main, R.id.activity_main_my);
        // Waits on the status the app stored, not on the screen, so callers can check labels right
        // after.
        waitFor("status " + status, () -> SaveManageHandle.getUser().getData().getStatus() == status);
    }

    private SafeCentActivity safeCentre(SettingActivity setting, String label) {
        click(setting, R.id.activity_setting_safecent);
        SafeCentActivity safe = next(SafeCentActivity.class);
        assertEquals(label, text(safe, R.id.activity_setting_isAuth));
        return safe;
    }

    /** The stand-in server has no review desk: sets a user's real-name status in its state, once no older profile reply can land. */
    private static void review(String tel, int status) throws Exception {
        // Waits out pending requests first, then edits each stored user with that phone while
        // holding the server object's lock.
        quiet();
        synchronized (server) {
            for (Object user : ((Map<?, ?>) field(server, "users").get(server)).values()) {
                if (tel.equals(field(user, "tel").get(user))) {
                    field(user, "status").setInt(user, status);
                }
            }
        }
    }

    private static Field field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own class and not its superclasses, so each
        // name must be declared there.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Posts to the server as the user the app has logged in. */
    private static JsonObject mine(String path, String... keyValues) {
        // The given pairs come first, then the stored user_id and token. Checked failures become
        // AssertionError, so the call fits inside waitFor conditions.
        User.DataBean user = SaveManageHandle.getUser().getData();
        try {
            return api(path, Stream.concat(Arrays.stream(keyValues),
                    Stream.of("user_id", String.valueOf(user.getUser_id()), "token", user.getToken())).toArray(String[]::new));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject profile() {
        // The profile sits under data.res in the reply.
        return mine("/api/personal/findPersonal").getAsJsonObject("data").getAsJsonObject("res");
    }

    /** Picks a small PNG from the gallery through CameraActivity's dialog. */
    private static void pick(Activity activity, int id) throws Exception {
        // Writes a 40 by 30 PNG into the files dir, picks item 1 of the chooser dialog, expects a
        // get-content request and answers it with the file's URI.
        File png = new File(app().getFilesDir(), "pick.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        click(activity, id);
        dialog(AlertDialog.class).getListView().performItemClick(null, 1, 1);
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** Opens the details screen the app started last and waits for it to show the title. */
    private Activity details(boolean sale, String title) {
        // Waits for the title inside the details list, which the screen fills after loading.
        Class<? extends Activity> screen = sale ? SaleDetailsActivity.class : BuyDetailsActivity.class;
        Activity details = next(screen);
        RecyclerView list = details.findViewById(sale ? R.id.acitivity_sale_detail_recycleView : R.id.acitivity_buy_detail_recycleView);
        waitFor("details of " + title, () -> row(list, title) != null);
        return details;
    }

    /** Another user's sale and buy posts, newest on the home page: {sale title, buy title}. */
    private static String[] othersPosts(String prefix) throws Exception {
        String tel = newTel();
        JsonObject seller = register(tel);
        // Titles end with the seller's phone, which keeps each test's posts apart.
        String[] titles = {prefix + "出售" + tel, prefix + "求购" + tel};
        postSale(seller, titles[0], "2.00", ADDRESS);
        postBuy(seller, titles[1], "1.00", "1.20", ADDRESS);
        return titles;
    }

    /** Logs a new user in and opens both posts' details from the home page, leaving a message on each if told. */
    private Activity viewFromHome(String[] titles, boolean message) throws Exception {
        Activity main = login(newRegistered());
        RecyclerView rows = main.findViewById(R.id.fragment_home_recycleView);
        // Pass 0 opens the sale post and pass 1 the buy post, each time after both rows are
        // listed.
        for (int i = 0; i < 2; i++) {
            waitFor("home rows", () -> row(rows, titles[0]) != null && row(rows, titles[1]) != null);
            click(row(rows, titles[i]));
            Activity details = details(i == 0, titles[i]);
            if (message) {
                click(details, i == 0 ? R.id.acitivity_sale_detail_leaveMessage : R.id.acitivity_buy_detail_leaveMessage);
                Dialog dialog = dialog(SendMessageDialog.class);
                ((TextView) dialog.findViewById(R.id.dialog_send_message_content)).setText("留言" + titles[i]);
                click(dialog.findViewById(R.id.dialog_send_message_send));
                waitToast("留言成功");
                // Cleared so the second pass waits on its own success toast.
                ShadowToast.reset();
            }
        }
        return main;
    }
}
