/*
 * Turns a stored SimulInterpInfoEntity into a list for display. The entity's data JSON is parsed
 * with SimulInterpInfoReadToken, and a copy is posted to simulInterpList, which is created on
 * first use. An empty data string leaves the holder untouched.
 */
package app.viewmodel2;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import app.audio.JsonUtil;
import com.selviro.ai.data.SimulInterpListItem;
import com.selviro.ai.database.entity.SimulInterpInfoEntity;

import java.util.ArrayList;
import java.util.List;

public final class SimulInterpInfoViewModel extends ViewModel {
    public c0_2 simulInterpList;

    public static void loadSimulInterpInfo(SimulInterpInfoViewModel viewModel, SimulInterpInfoEntity data) {
        final String listData = data.data;
        if (TextUtils.isEmpty(listData)) {
            return;
        }

        final List<SimulInterpListItem> chatGptList = (List<SimulInterpListItem>) JsonUtil.fromJson(listData, new SimulInterpInfoReadToken().getType());

        if (viewModel.simulInterpList == null) {
            viewModel.simulInterpList = new c0_2();
        }
        // A new ArrayList is posted so observers do not share the parsed list.
        viewModel.simulInterpList.setOrPostValue(new ArrayList(chatGptList));
    }

    @Override
    public final void onCleared() {

    }
}
