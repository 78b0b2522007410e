package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;

import viewbinding.ViewBinding;

/** View binding of layout activity_home_ai (built by com.selviro.ai.ui.AIHomeActivity); extra fields are the names other callers give the same views. */
public final class AiHomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ShapeLinearLayout btCt;
    public final ShapeLinearLayout btFreeTalk;
    public final ShapeLinearLayout btMt;
    public final ShapeLinearLayout btSi;
    public final ShapeLinearLayout btVt;
    public final ImageView ivBack;
    public final ImageView ivSettings;
    public final ShapeableImageView ivUserAvatar;
    public final ShapeLinearLayout llAiChat;
    public final ShapeLinearLayout llAiDeepseek;
    public final ShapeLinearLayout llAiDraw;
    public final ShapeLinearLayout llCallTranslation;
    public final LinearLayout llDevice;
    public final ShapeLinearLayout llRecordSummary;
    public final LinearLayout llVoiceAssistantTip;
    public final TextView tvDeviceName;
    public final TextView tvTitle;
    public final TextView deviceName;
    public final LinearLayout connectedIndicator;
    public final LinearLayout voiceTipView;
    public final LinearLayout entryView;
    public final ShapeLinearLayout overseasView;
    public final ShapeLinearLayout callTransView;

    public AiHomeBinding(ConstraintLayout rootView, ShapeLinearLayout btCt, ShapeLinearLayout btFreeTalk, ShapeLinearLayout btMt, ShapeLinearLayout btSi, ShapeLinearLayout btVt, ImageView ivBack, ImageView ivSettings, ShapeableImageView ivUserAvatar, ShapeLinearLayout llAiChat, ShapeLinearLayout llAiDeepseek, ShapeLinearLayout llAiDraw, ShapeLinearLayout llCallTranslation, LinearLayout llDevice, ShapeLinearLayout llRecordSummary, LinearLayout llVoiceAssistantTip, TextView tvDeviceName, TextView tvTitle) {
        this.rootView = rootView;
        this.btCt = btCt;
        this.btFreeTalk = btFreeTalk;
        this.btMt = btMt;
        this.btSi = btSi;
        this.btVt = btVt;
        this.ivBack = ivBack;
        this.ivSettings = ivSettings;
        this.ivUserAvatar = ivUserAvatar;
        this.llAiChat = llAiChat;
        this.llAiDeepseek = this.overseasView = llAiDeepseek;
        this.llAiDraw = llAiDraw;
        this.llCallTranslation = this.callTransView = llCallTranslation;
        this.llDevice = this.connectedIndicator = llDevice;
        this.llRecordSummary = llRecordSummary;
        this.llVoiceAssistantTip = this.voiceTipView = this.entryView = llVoiceAssistantTip;
        this.tvDeviceName = this.deviceName = tvDeviceName;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
