/*
 * Seeds one sale and one buy post on the server at a shared address, then launches the app. It
 * waits for both posts in the home list, the located address and a hidden message count.
 */
package com.bralelor.jzgx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;

public class StartTest extends AppDriver {

    @Test
    public void splashThenLocatedHomeWithServerPosts() throws Exception {
        JsonObject seller = register(newTel());
        postSale(seller, "东北新米", "3.50", "广东省深圳市南山区科苑路15号");
        postBuy(seller, "收购玉米", "1.10", "1.30", "广东省深圳市南山区科苑路15号");

        Activity main = launch();
        RecyclerView rows = main.findViewById(R.id.fragment_home_recycleView);
        waitFor("home rows", () -> row(rows, "东北新米") != null && row(rows, "收购玉米") != null);
        assertEquals("广东省深圳市南山区科苑路15号", text(main, R.id.fragment_home_address));
        assertEquals(View.GONE, main.findViewById(R.id.fragment_home_messageNum).getVisibility());
        // By adapter position, the sale post is listed above the buy post.
        assertTrue(rows.getChildAdapterPosition(row(rows, "东北新米")) < rows.getChildAdapterPosition(row(rows, "收购玉米")));
    }
}
