package com.selviro.ai.data.response;

import java.util.List;

/** Image generation reply: the image URLs. */
public class GptDrawResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
