package com.garnelix.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnelix.audio.R;

import java.util.function.BooleanSupplier;

import databinding.FragmentDiscoveryBinding;
import server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Product publish (the discovery page's More link) and the shop (the mine page), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProductPublishActivityTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void categoriesListTheirProductsAndAProductOpensItsPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mBinding.bottomNavigationView.findViewById(R.id.menu_discovery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((FragmentDiscoveryBinding) home.mSettingsFragment.binding).tvNewProductPublishMore.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductPublishActivity.class.getName(), open.getComponent().getClassName());

        ProductPublishActivity publish = Robolectric.buildActivity(ProductPublishActivity.class, open).setup().get();
        waitFor(() -> publish.productAdapter.getItemCount() == 2);
        assertEquals(2, publish.cateAdapter.getItemCount());
        assertEquals("Buds One", rowText(publish.binding.rvProductList, 0));

        row(publish.binding.rvCateList, 1).performClick();
        waitFor(() -> publish.productAdapter.getItemCount() == 1);
        assertEquals(1, publish.cateAdapter.selectedPosition);
        assertEquals("Over Ear", rowText(publish.binding.rvProductList, 0));

        row(publish.binding.rvProductList, 0).performClick();
        Intent page = shadowOf(publish).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Over Ear", page.getStringExtra("title"));
        assertEquals(StandInServer.baseUrl() + "/files/page/over-ear.html", page.getStringExtra("url"));
    }

    @Test
    public void shopEntriesOpenTheirUrlAndAnEntryWithoutOneDoesNothing() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mBinding.bottomNavigationView.findViewById(R.id.menu_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HomeActivityTest.findText(home.mMineFragment.getView(), home.getString(R.string.mine_shop)).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductShopActivity.class.getName(), open.getComponent().getClassName());

        ProductShopActivity shop = Robolectric.buildActivity(ProductShopActivity.class, open).setup().get();
        waitFor(() -> shop.productAdapter.getItemCount() == 3);

        row(shop.binding.rvProductShop, 1).performClick();
        Intent view = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://shop.example/over-ear", view.getDataString());

        row(shop.binding.rvProductShop, 2).performClick();
        assertNull(shadowOf(shop).getNextStartedActivity());
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    private static String rowText(RecyclerView list, int position) {
        View row = row(list, position);
        return row instanceof TextView ? ((TextView) row).getText().toString()
                : String.valueOf(firstText(row));
    }

    private static CharSequence firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CharSequence text = firstText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** Lets the server's answers reach the main thread until the condition holds (at most 5 s). */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
