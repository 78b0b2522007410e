package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnelix.audio.R;

/** View binding of layout ai_dialog_voice_assistant: the voice assistant dialog's result text and three buttons. */
public final class ConnectionHost implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView firstButton;
    public final TextView secondButton;
    public final TextView thirdButton;
    public final TextView resultView;

    public ConnectionHost(LinearLayout rootView, TextView firstButton, TextView secondButton, TextView thirdButton,
                          TextView resultView) {
        this.rootView = rootView;
        this.resultView = resultView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    public static ConnectionHost inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.ai_dialog_voice_assistant, null, false);
        return new ConnectionHost((LinearLayout) root, (TextView) root.findViewById(R.id.tv_first),
                (TextView) root.findViewById(R.id.tv_second), (TextView) root.findViewById(R.id.tv_third),
                (TextView) root.findViewById(R.id.tv_result));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public View g() {
        return rootView;
    }
}
