package com.garnelix.audio.data.response;

import java.util.List;

/** The products of a category. */
public class ProductListResponse {
    private int errorCode;
    private String message;
    private List<ProductData> data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ProductData> getData() {
        return data;
    }
}
