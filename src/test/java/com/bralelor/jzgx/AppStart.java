package com.bralelor.jzgx;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bralelor.jzgx.adapter.HomePageAdapter;
import com.bralelor.jzgx.entity.HomeEntity;
import com.bumptech.glide.request.Request;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * The app's start on this machine (run it with `mvn -q test -Dtest=AppStart`; `mvn test` alone
 * leaves it out): starts the stand-in API server of stubs/ and points the app at it (jzgx.api,
 * jzgx.pictures, jzgx.wechat),
 * gives the location stand-in a position (jzgx.location, default the first place of
 * amap-places.json), then runs the app as Android does under Robolectric - the manifest's App, the
 * launcher MainActivity and the splash it opens - until the home page's requests are answered.
 * It prints what the home screen shows and writes a picture of it to target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart extends AppDriver {

    @Test
    public void run() throws Exception {
        System.setProperty("jzgx.location", System.getProperty("jzgx.location", "22.5485,113.9437"));
        System.out.println("API server (stand-in): " + server.url() + ", location: " + System.getProperty("jzgx.location"));
        Activity main = launch();
        RecyclerView rows = main.findViewById(R.id.fragment_home_recycleView);
        HomePageAdapter adapter = (HomePageAdapter) rows.getAdapter();
        waitFor("the home page", () -> !adapter.getData().isEmpty() && text(main, R.id.fragment_home_address).length() > 0);
        waitFor("the home page's pictures", () -> picturesIn(main.getWindow().getDecorView()));

        View badge = main.findViewById(R.id.fragment_home_messageNum);
        Field dots = ViewPagerIndicator.class.getDeclaredField("count");
        dots.setAccessible(true);
        System.out.println("address: " + text(main, R.id.fragment_home_address));
        System.out.println("badge: " + (badge.getVisibility() == View.VISIBLE ? text(main, R.id.fragment_home_messageNum) : "hidden"));
        System.out.println("banner pages: " + dots.get(main.findViewById(R.id.item_home_header_indicator)));
        for (HomeEntity row : adapter.getData()) {
            switch (row.getItemType()) {
                case 1:
                    System.out.println("row: 出售大厅 (more, all cities / my city)");
                    break;
                case 2:
                    System.out.println("row: ad banner, " + row.getImage().size() + " pictures");
                    break;
                case 3:
                    System.out.println("row: sale " + row.getSale().getTitle() + " " + row.getSale().getPrice());
                    break;
                case 4:
                    System.out.println("row: buy " + row.getBuy().getTitle() + " " + row.getBuy().getStart_price() + "-" + row.getBuy().getEnd_price());
                    break;
                default:
                    System.out.println("row: 求购大厅 (more)");
                    break;
            }
        }

        View screen = main.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        idle(300);  // that first draw starts Glide's 300 ms cross-fades of the loaded pictures: draw again once they are over
        screen.draw(new Canvas(picture));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    /** Whether Glide has ended every picture request under the view, loaded or failed. */
    private static boolean picturesIn(View view) {
        if (view instanceof ImageView && view.getTag() instanceof Request) {
            Request request = (Request) view.getTag();
            return request.isComplete() || request.isFailed();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (!picturesIn(((ViewGroup) view).getChildAt(i))) {
                return false;
            }
        }
        return true;
    }
}
