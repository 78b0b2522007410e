package com.garnelix.audio.ui;

import static com.garnelix.audio.ui.ProductPublishActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.garnelix.audio.R;
import com.garnelix.audio.data.response.DialogBgData;
import com.selviro.lib.util.SpUtil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

import databinding.FragmentDiscoveryBinding;
import device.DeviceManagerHolder;
import server.StandInServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Dialog backgrounds from the discovery page: the server's pictures, and a picture of the user's applied to the device pop-up. */
@RunWith(RobolectricTestRunner.class)
public class DialogBgActivityTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    /** The stored settings outlive the test (SpUtil keeps its preferences): the pop-up goes back off. */
    @After
    public void autoPopupOff() {
        SpUtil.getInstance().putInt("auto_popup_state", 0);
        SpUtil.getInstance().putString("bg_image", "");
    }

    @Test
    public void aPickedPictureIsCroppedAppliedAndShownOnTheDevicePopUp() throws IOException {
        // A fresh phone: no earbud of an earlier test is the current one (the device manager is a static of the app).
        DeviceManagerHolder.INSTANCE.currentAddress = null;
        EarbudSteps.phone(true);
        SpUtil.getInstance().putString("bg_image", "");
        HomeActivity home = EarbudSteps.startHome();
        // The mine page's automatic pop-up switch: on.
        home.mBinding.bottomNavigationView.findViewById(R.id.menu_mine).performClick();
        idle(0);
        Switch autoPopup = (Switch) HomeActivityTest.findText(home.mMineFragment.getView(), home.getString(R.string.mine_auto_popup));
        if (!autoPopup.isChecked()) {
            autoPopup.setPressed(true);
            autoPopup.performClick();
            autoPopup.setPressed(false);
        }
        home.mBinding.bottomNavigationView.findViewById(R.id.menu_discovery).performClick();
        idle(0);
        // The block's second tile is the server's second background (Meadow, green): a tap opens its crop.
        FragmentDiscoveryBinding discovery = (FragmentDiscoveryBinding) home.mSettingsFragment.binding;
        waitFor(() -> home.mSettingsFragment.dialogBgData != null);
        discovery.cvDialogBg2.performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(0x43A047, ImageIO.read(new File(shadowOf(home).getNextStartedActivity().getStringExtra("path"))).getRGB(0, 0) & 0xFFFFFF);
        discovery.tvDialogBgMore.performClick();
        DialogBgActivity screen = Robolectric.buildActivity(DialogBgActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> screen.bgAdapter.getItemCount() == 2);
        assertEquals(2, screen.cateAdapter.getItemCount());
        assertEquals("Sky", ((DialogBgData) screen.bgAdapter.a(0)).getName());
        row(screen.binding.rvCateList, 1).performClick();
        waitFor(() -> "Sunset".equals(((DialogBgData) screen.bgAdapter.a(0)).getName()));

        // Cancelling the picker opens nothing.
        screen.binding.llUpload.performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        idle(0);
        assertNull(shadowOf(screen).getNextStartedActivity());

        // A wide and a tall picture of the user's: each is cropped to a square and applied.
        int[][] sizes = {{800, 400}, {300, 600}};
        String applied = null;
        for (int i = 0; i < sizes.length; i++) {
            screen.binding.llUpload.performClick();
            Intent pick = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            Uri picture = Uri.parse("content://media/external/images/media/" + (i + 1));
            shadowOf(screen.getContentResolver()).registerInputStream(picture,
                    new ByteArrayInputStream(png(sizes[i][0], sizes[i][1])));
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
            idle(0);

            Intent cropIntent = shadowOf(screen).getNextStartedActivity();
            assertEquals(ImageCropActivity.class.getName(), cropIntent.getComponent().getClassName());
            ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, cropIntent).setup().get();
            idle(0);
            assertEquals(sizes[i][0], crop.mBinding.cropImageView.getBitmap().getWidth());
            crop.mBinding.tvConfirm.performClick();
            Intent applyIntent = shadowOf(crop).getNextStartedActivity();
            Bitmap cropped = BitmapFactory.decodeFile(applyIntent.getStringExtra("path"));
            assertEquals(cropped.getWidth(), cropped.getHeight());
            assertTrue(cropped.getWidth() < Math.min(sizes[i][0], sizes[i][1]));

            ImageApplyActivity apply = Robolectric.buildActivity(ImageApplyActivity.class, applyIntent).setup().get();
            apply.mBinding.tvApply.performClick();
            idle(0);
            assertTrue(apply.mPreviewDialog.isAdded());
            assertEquals(apply.getString(R.string.apply_success), apply.mPreviewDialog.message);
            applied = SpUtil.getInstance().getString("bg_image", "");
            assertTrue(new File(applied).length() > 0);
        }

        // An earbud nearby: the device pop-up shows the applied picture as its background.
        home.mBinding.bottomNavigationView.findViewById(R.id.menu_device).performClick();
        idle(0);
        EarbudSteps.advertise(EarbudSteps.addresses(), 1, "Pop Buds");
        waitFor(() -> home.mDeviceFragment.scanDialog.isShowing());
        assertEquals(applied, home.mDeviceFragment.scanDialog.imageUrl);
        ImageView background = home.mDeviceFragment.scanDialog.getDialog().findViewById(R.id.iv_bg_image);
        waitFor(() -> background.getDrawable() != null);
        assertNotNull(background.getDrawable());
    }

    private static byte[] png(int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, x < width / 2 ? 0x1E88E5 : 0xFB8C00);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
