/*
 * Drives a discovery page with a white-noise section and a dialog-background section, each filled
 * by its own network request. initViewModel gets the WhiteNoiseViewModel2 and makes sure it has a
 * holder for each section. It observes both holders with a DiscoveryObserver tagged 0 or 1, then
 * sends the two requests, each with a HomeDataCallback carrying the same tag. createBinding
 * inflates the layout and stops with an exception at the first missing view. setListeners wires
 * the nine clickable views, and onPageShownAgain sends both requests again each time the page
 * comes back.
 */
package app.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnelix.audio.R;
import com.garnelix.audio.data.response.DialogBgData;
import com.garnelix.audio.data.response.MusicData;
import com.hjq.shape.layout.ShapeConstraintLayout;

import app.core2.ObjectHolder;
import app.device.DeviceInfo2;
import app.net.ApiProvider;
import app.viewmodel.HomeDataCallback;
import app.viewmodel.WhiteNoiseViewModel2;

import base.BaseBindingFragment;

import databinding.FragmentDiscoveryBinding;

import java.util.HashSet;

public class DiscoveryFragment2 extends BaseBindingFragment<FragmentDiscoveryBinding> {
    /**
     * Assigned only in initViewModel. The callbacks built there and the requests in
     * onPageShownAgain are given this reference, so initViewModel must run before the page is
     * shown again.
     */
    public WhiteNoiseViewModel2 viewModel;
    public MusicData ambientMusicData;
    public DialogBgData dialogBgData;
    public MusicData musicData;
    public DialogBgData secondDialogBgData;
    public static final int DEFAULT_TYPE = 0;
    @Override
    public final void initViewModel() {
        // When obtainViewModel returns a view model that already has its holders, the null checks
        // below keep those holders and their registration, and only add new observers for this
        // fragment.
        viewModel =
                (WhiteNoiseViewModel2) new ObjectHolder(this).obtainViewModel(WhiteNoiseViewModel2.class);
        // 首次创建白噪音数据时登记监听
        if (viewModel.whiteNoiseItems == null) {
            // playbackListener is registered only when whiteNoiseItems is first created, so a view model
            // adds it once. The HashSet would also ignore a second add of the same object.
            viewModel.whiteNoiseItems = new androidx.lifecycle.c0_2();
            ((HashSet) DeviceInfo2.getInstance().table).add(viewModel.playbackListener);
        }
        // Both observers get the same fragment. Only the index tells them apart, so 0 must stay
        // with whiteNoiseItems and 1 with dialogBgs.
        viewModel.whiteNoiseItems.observe(this,
                new DiscoveryObserver(this, 0));
        // Unlike whiteNoiseItems, dialogBgs is created without registering any listener.
        if (viewModel.dialogBgs == null) {
            viewModel.dialogBgs = new androidx.lifecycle.c0_2();
        }
        viewModel.dialogBgs.observe(this,
                new DiscoveryObserver(this, 1));
        // The requests go out only after both holders exist and have their observers. The indexes
        // 0 and 1 match the ones used in onPageShownAgain().
        ApiProvider.getApi().getRecommendedAmbient().enqueue(new HomeDataCallback(viewModel, 0));
        ApiProvider.getApi().getWhiteNoise("2", "").enqueue(new HomeDataCallback(viewModel, 1));
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false, so the view is not added to container here.
        View view = inflater.inflate(R.layout.fragment_discovery, container, false);
        // i is set to each id just before that id is looked up. When a lookup returns null, the
        // nested ifs fall through to the throw with i naming exactly that view.
        int i = R.id.cl_dialog_bg;
        // ViewBindings.findChildViewById returns null rather than throwing when no view in the
        // tree has the id, which is what lets the nested ifs detect a missing view.
        ShapeConstraintLayout layout = ViewBindings.findChildViewById(view, R.id.cl_dialog_bg);
        if (layout != null) {
            i = R.id.cl_white_noise;
            ShapeConstraintLayout layout1 = ViewBindings.findChildViewById(view, R.id.cl_white_noise);
            if (layout1 != null) {
                i = R.id.cv_dialog_bg1;
                CardView view1 = ViewBindings.findChildViewById(view, R.id.cv_dialog_bg1);
                if (view1 != null) {
                    i = R.id.cv_dialog_bg2;
                    CardView view2 = ViewBindings.findChildViewById(view, R.id.cv_dialog_bg2);
                    if (view2 != null) {
                        i = R.id.cv_white_noise1;
                        CardView view3 = ViewBindings.findChildViewById(view, R.id.cv_white_noise1);
                        if (view3 != null) {
                            i = R.id.cv_white_noise2;
                            CardView view4 = ViewBindings.findChildViewById(view, R.id.cv_white_noise2);
                            if (view4 != null) {
                                i = R.id.iv_dialog_bg1;
                                ImageView view5 = ViewBindings.findChildViewById(view, R.id.iv_dialog_bg1);
                                if (view5 != null) {
                                    i = R.id.iv_dialog_bg2;
                                    ImageView view6 = ViewBindings.findChildViewById(view, R.id.iv_dialog_bg2);
                                    if (view6 != null) {
                                        i = R.id.iv_white_noise1_bg;
                                        ImageView view7 = ViewBindings.findChildViewById(view, R.id.iv_white_noise1_bg);
                                        if (view7 != null) {
                                            i = R.id.iv_white_noise1_play;
                                            ImageView view8 = ViewBindings.findChildViewById(view, R.id.iv_white_noise1_play);
                                            if (view8 != null) {
                                                i = R.id.iv_white_noise2_bg;
                                                ImageView view9 = ViewBindings.findChildViewById(view, R.id.iv_white_noise2_bg);
                                                if (view9 != null) {
                                                    i = R.id.iv_white_noise2_play;
                                                    ImageView view10 = ViewBindings.findChildViewById(view, R.id.iv_white_noise2_play);
                                                    if (view10 != null) {
                                                        i = R.id.tv_dialog_bg;
                                                        // tv_dialog_bg, and tv_white_noise further down,
                                                        // only have to exist; neither is kept or passed to
                                                        // the binding.
                                                        if (ViewBindings.findChildViewById(view, R.id.tv_dialog_bg) != null) {
                                                            i = R.id.tv_dialog_bg_more;
                                                            TextView view11 = ViewBindings.findChildViewById(view, R.id.tv_dialog_bg_more);
                                                            if (view11 != null) {
                                                                i = R.id.tv_new_product_publish_more;
                                                                TextView view12 = ViewBindings.findChildViewById(view,
                                                                        R.id.tv_new_product_publish_more);
                                                                if (view12 != null) {
                                                                    i = R.id.tv_white_noise;
                                                                    if (ViewBindings.findChildViewById(view, R.id.tv_white_noise) != null) {
                                                                        i = R.id.tv_white_noise1;
                                                                        TextView view13 = ViewBindings.findChildViewById(view, R.id.tv_white_noise1);
                                                                        if (view13 != null) {
                                                                            i = R.id.tv_white_noise2;
                                                                            TextView view14 = ViewBindings.findChildViewById(view, R.id.tv_white_noise2);
                                                                            if (view14 != null) {
                                                                                i = R.id.tv_white_noise_more;
                                                                                TextView view15 = ViewBindings.findChildViewById(view,
                                                                                        R.id.tv_white_noise_more);
                                                                                if (view15 != null) {
                                                                                    // The root is cast to LinearLayout, so the layout's
                                                                                    // root must be one or this throws
                                                                                    // ClassCastException. The 17 children follow in the
                                                                                    // order they were looked up.
                                                                                    return new FragmentDiscoveryBinding((LinearLayout) view,
                                                                                            layout, layout1, view1, view2, view3,
                                                                                            view4, view5, view6, view7, view8, view9,
                                                                                            view10, view11, view12, view13, view14,
                                                                                            view15);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. For example, if cv_white_noise1 is absent,
        // i still holds R.id.cv_white_noise1, and the message ends with its resource name in the
        // form package:id/cv_white_noise1.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setListeners() {
        // binding must already hold the result of createBinding, or the first line throws. Every
        // listener is built from the same fragment and differs only in its index 0 to 8, so keep
        // each view paired with its index when editing.
        binding.tvWhiteNoiseMore.setOnClickListener(new DiscoveryClickListener(this, 0));
        binding.cvWhiteNoise1.setOnClickListener(new DiscoveryClickListener(this, 1));
        binding.cvWhiteNoise2.setOnClickListener(new DiscoveryClickListener(this, 2));
        binding.ivWhiteNoise1Play.setOnClickListener(new DiscoveryClickListener(this, 3));
        binding.ivWhiteNoise2Play.setOnClickListener(new DiscoveryClickListener(this, 4));
        binding.tvDialogBgMore.setOnClickListener(new DiscoveryClickListener(this, 5));
        binding.cvDialogBg1.setOnClickListener(new DiscoveryClickListener(this, 6));
        binding.cvDialogBg2.setOnClickListener(new DiscoveryClickListener(this, 7));
        binding.tvNewProductPublishMore.setOnClickListener(new DiscoveryClickListener(this, 8));
    }

    @Override
    public final void onPageShownAgain() {
        // Sets the inherited reloaded flag first, then repeats both requests from initViewModel
        // with the same tags 0 and 1. Each return to the page therefore fetches both sections
        // again, using the viewModel obtained earlier rather than a new one.
        reloaded = true;
        ApiProvider.getApi().getRecommendedAmbient().enqueue(new HomeDataCallback(viewModel, 0));
        ApiProvider.getApi().getWhiteNoise("2", "").enqueue(new HomeDataCallback(viewModel, 1));
    }

    @Override
    public final void releaseResources() {

    }
}
