/*
 * Handles taps on the question-type picker. Kind 0 just closes it; any other kind returns the
 * adapter's current selection to the caller as type_id and type_name, then closes.
 * selectedPosition must be a valid index into the adapter's items.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garnelix.audio.ui.QuestionTypeActivity;

public final class QuestionTypeClickListener implements View.OnClickListener
{
    public final int kind;
    public final QuestionTypeActivity activity;

    public QuestionTypeClickListener(QuestionTypeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                activity.finish();
                break;
            }
            default: {
                // 构造返回数据
                Intent intent = new Intent();
                // 选中的序号
                intent.putExtra("type_id", String.valueOf(activity.typeAdapter.selectedPosition + 1));
                // 选中的名称
                intent.putExtra("type_name", (String) activity.typeAdapter.items.get(activity.typeAdapter.selectedPosition));
                // 返回结果
                activity.setResult(Activity.RESULT_OK, intent);
                // setResult comes before finish so the caller receives it. type_id is 1-based, so
                // position 0 is sent as "1".
                activity.finish();

                break;
            }
        }
    }
}
