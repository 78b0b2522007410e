/*
 * Handles product-screen Retrofit responses in two steps chosen by type. Type 0 publishes the
 * category list to ProductViewModel.cateList and then requests the products of its first category.
 * Any other value publishes that product list to productList. Each holder is created on first use,
 * and a non-2xx response or a null body ends the chain without changes.
 */
package app.viewmodel;

import com.garnelix.audio.data.response.ProductCateData;
import com.garnelix.audio.data.response.ProductCateListResponse;
import com.garnelix.audio.data.response.ProductData;
import com.garnelix.audio.data.response.ProductListResponse;

import app.net.ApiProvider;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProductCallback implements Callback {
    public final int type;
    public final ProductViewModel viewModel;

    public ProductCallback(ProductViewModel productViewModel, int i) {
        this.type = i;
        this.viewModel = productViewModel;
    }

    /**
     * Failures of either step are not reported, so cateList and productList keep their previous
     * values.
     */
    @Override
    public final void onFailure(Call apiCall, Throwable th) {
    }

    @Override
    public final void onResponse(Call apiCall, Response apiResponse) {
        int type = this.type;
        ProductViewModel productViewModel = viewModel;
        switch (type) {
            case 0:
                if (apiResponse.isSuccessful()) {
                    ProductCateListResponse productCateListResponse = (ProductCateListResponse) apiResponse.body();
                    if (productCateListResponse != null) {
                        List<ProductCateData> data = productCateListResponse.getData();
                        if (productViewModel.cateList == null) {
                            productViewModel.cateList = new androidx.lifecycle.c0_2();
                        }
                        productViewModel.cateList.setOrPostValue((List) data);
                        // An empty or null category list stops here, so productList is not
                        // refreshed; categories with ids "12" and "15" request products for "12"
                        // only.
                        if (data != null && !data.isEmpty()) {
                            String cateId = data.get(0).getCateId();

                            // Load the products of the first category
                            Call<ProductListResponse> call = ApiProvider.getApi().getProductList(cateId);
                            // The follow-up callback uses type 1, which falls into the default
                            // branch.
                            call.enqueue(new ProductCallback(productViewModel, 1));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                if (apiResponse.isSuccessful()) {
                    ProductListResponse productListResponse = (ProductListResponse) apiResponse.body();
                    if (productListResponse != null) {
                        List<ProductData> data2 = productListResponse.getData();
                        if (productViewModel.productList == null) {
                            productViewModel.productList = new androidx.lifecycle.c0_2();
                        }
                        // The list is set even when getData() returns null.
                        productViewModel.productList.setOrPostValue(data2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
