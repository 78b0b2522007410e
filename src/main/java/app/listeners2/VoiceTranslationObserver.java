/*
 * Observes the voice translation screen's LiveData and updates its views. Kind 0 takes the list of
 * translated texts: an empty list shows the empty view, a non-empty one fills the adapter and
 * scrolls to the end when the count changes. Kind 1 takes a Double voice level and picks one of
 * four level images. Any other kind takes an ErrorMsg and shows it as a toast.
 */
package app.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.garnelix.audio.R;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.ui.VoiceTranslationActivity;
import app.databinding.VoiceTranslationBinding;
import app.work.ToastHelper;

import java.util.List;

/**
 * 语音翻译响应监听器
 */
public final class VoiceTranslationObserver implements Observer {
	/**
	 * Selects how value is cast: List for 0, Double for 1, ErrorMsg otherwise.
	 */
	public final int kind;
	public final VoiceTranslationActivity activity;

	public VoiceTranslationObserver(VoiceTranslationActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onChanged(Object value) {
		VoiceTranslationActivity activity = this.activity;
		switch (kind) {
			case 0:
				List textList = (List) value;
				// INVISIBLE keeps the hidden view's space in the layout, unlike GONE.
				if (textList.isEmpty()) {
					((VoiceTranslationBinding) activity.binding).emptyView.setVisibility(View.VISIBLE);
					((VoiceTranslationBinding) activity.binding).recyclerView.setVisibility(View.INVISIBLE);
				} else {
					((VoiceTranslationBinding) activity.binding).emptyView.setVisibility(View.INVISIBLE);
					((VoiceTranslationBinding) activity.binding).recyclerView.setVisibility(View.VISIBLE);
					activity.adapter.c(textList);
					int size = textList.size();
					// 条目数变化时滚动到末尾
					if (activity.voiceLevel != size) {
						activity.voiceLevel = size;
						((VoiceTranslationBinding) activity.binding).recyclerView.smoothScrollToPosition(size);
					}
				}
				break;
			case 1:
				Double level = (Double) value;
				// Boundaries: below 50 picks level 0, 50 to below 60 level 1, 60 to below 70 level
				// 2, 70 or more level 3. A level of 65.3 shows image level 2.
				if (level < 50.0) {
					((VoiceTranslationBinding) activity.binding).voiceLevelImage.setImageResource(R.drawable.image_voice_level_0);
				} else if (level < 60.0) {
					((VoiceTranslationBinding) activity.binding).voiceLevelImage.setImageResource(R.drawable.image_voice_level_1);
				} else if (level < 70.0) {
					((VoiceTranslationBinding) activity.binding).voiceLevelImage.setImageResource(R.drawable.image_voice_level_2);
				} else {
					((VoiceTranslationBinding) activity.binding).voiceLevelImage.setImageResource(R.drawable.image_voice_level_3);
				}
				break;
			default:
				ErrorMsg error = (ErrorMsg) value;
				// The toast shows the ErrorMsg's toString output.
				ToastHelper.show(activity, error.toString());
				break;
		}
	}
}
