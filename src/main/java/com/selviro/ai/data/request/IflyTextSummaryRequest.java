package com.selviro.ai.data.request;

import java.util.ArrayList;

/** Body of a text summary request: the language and the text as paragraphs. */
public class IflyTextSummaryRequest {
    private String language;
    private ArrayList<ParagraphInfo> paragraphList;

    public IflyTextSummaryRequest(String language, ArrayList<ParagraphInfo> paragraphList) {
        this.language = language;
        this.paragraphList = paragraphList;
    }
}
