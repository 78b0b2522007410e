/*
 * Handles Retrofit responses for dialog backgrounds and stores them on a DialogBgViewModel. Kind 0
 * takes the category list, publishes it, then requests the backgrounds of the first category with
 * a new kind 1 callback. Any other kind publishes the background list it receives. Failures are
 * ignored, so both fields keep their last value.
 */
package app.viewmodel;

import androidx.lifecycle.c0_2;

import com.garnelix.audio.data.response.DialogBgCateData;
import com.garnelix.audio.data.response.DialogBgCateListResponse;
import com.garnelix.audio.data.response.DialogBgData;
import com.garnelix.audio.data.response.DialogBgListResponse;

import java.util.List;

import app.net.ApiProvider;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DialogBgCallback implements Callback {
    public final int kind;
    public final DialogBgViewModel viewModel;

    public DialogBgCallback(DialogBgViewModel dialogBgViewModel, int i) {
        this.kind = i;
        this.viewModel = dialogBgViewModel;
    }

    @Override
    public final void onFailure(Call apiCall, Throwable th) {
    }

    @Override
    public final void onResponse(Call apiCall, Response apiResponse) {
        switch (this.kind) {
            case 0:
                if (apiResponse.isSuccessful()) {
                    DialogBgCateListResponse dialogBgCateListResponse = (DialogBgCateListResponse) apiResponse.body();
                    if (dialogBgCateListResponse != null) {
                        List<DialogBgCateData> data = dialogBgCateListResponse.getData();
                        DialogBgViewModel dialogBgViewModel = this.viewModel;
                        // DialogBgViewModel declares this field without creating it, so the first
                        // response creates it; later responses reuse the same object, and
                        // observers already attached keep receiving values.
                        if (dialogBgViewModel.dialogBgCates == null) {
                            dialogBgViewModel.dialogBgCates = new c0_2();
                        }
                        dialogBgViewModel.dialogBgCates.setOrPostValue(data);
                        // Only a non-empty list starts the second request. With a null or empty
                        // list no backgrounds are fetched, and dialogBgs stays as it was.
                        if (data != null && !data.isEmpty()) {
                            String cateId = data.get(0).getCateId();
                            ApiProvider.getApi().getDialogBackgrounds(cateId).enqueue(new DialogBgCallback(dialogBgViewModel, 1));
                        }
                    }
                }
                return;
            default:
                // An unsuccessful response or a null body leaves dialogBgs untouched.
                if (apiResponse.isSuccessful()) {
                    DialogBgListResponse dialogBgListResponse = (DialogBgListResponse) apiResponse.body();
                    if (dialogBgListResponse != null) {
                        List<DialogBgData> data = dialogBgListResponse.getData();
                        DialogBgViewModel dialogBgViewModel = this.viewModel;
                        if (dialogBgViewModel.dialogBgs == null) {
                            dialogBgViewModel.dialogBgs = new c0_2();
                        }
                        dialogBgViewModel.dialogBgs.setOrPostValue(data);
                    }
                }
                return;
        }
    }
}
