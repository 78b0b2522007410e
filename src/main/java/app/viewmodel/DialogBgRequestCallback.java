package app.viewmodel;

import androidx.lifecycle.c0_2;

import com.garnelix.audio.data.response.DialogBgCateData;
import com.garnelix.audio.data.response.DialogBgCateListResponse;
import com.garnelix.audio.data.response.DialogBgListResponse;

import java.util.List;

import app.net.ApiProvider;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kind 0 takes the dialog background categories and then loads the first category's
 * backgrounds; any other kind takes a background list. Failures keep the old values.
 */
public final class DialogBgRequestCallback implements Callback {
    public final int kind;
    public final DialogBgViewModel viewModel;

    public DialogBgRequestCallback(DialogBgViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }
        if (kind == 0) {
            List<DialogBgCateData> data = ((DialogBgCateListResponse) response.body()).getData();
            if (viewModel.dialogBgCates == null) {
                viewModel.dialogBgCates = new c0_2();
            }
            viewModel.dialogBgCates.setOrPostValue(data);
            if (data != null && !data.isEmpty()) {
                ApiProvider.getApi().getDialogBackgrounds(data.get(0).getCateId()).enqueue(new DialogBgRequestCallback(viewModel, 1));
            }
        } else {
            if (viewModel.dialogBgs == null) {
                viewModel.dialogBgs = new c0_2();
            }
            viewModel.dialogBgs.setOrPostValue(((DialogBgListResponse) response.body()).getData());
        }
    }
}
