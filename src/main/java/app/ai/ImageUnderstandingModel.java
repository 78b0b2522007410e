/*
 * Wraps an image-understanding LLM built with a 2048-token limit and a window memory of 5, and
 * registers a CallbackDispatcher for its events. readFileBytes is a standalone helper that loads a
 * whole file into a byte array.
 */
package app.ai;

import com.iflytek.sparkchain.core.LLM;
import com.iflytek.sparkchain.core.LLMConfig;
import com.iflytek.sparkchain.core.LLMFactory;
import com.iflytek.sparkchain.core.Memory;

import app.callback.CallbackDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Image understanding model
 */
public final class ImageUnderstandingModel {

    public static final int DEFAULT_MODE;
    // Listener
    public ChatSessionListener listener;
    // Spark Large Model Instance
    public LLM llm;

    static {
        DEFAULT_MODE = 0;
    }

    public ImageUnderstandingModel() {
        // Callback handler
        CallbackDispatcher callback = new CallbackDispatcher(6, this);
        // maxToken(2048) caps the length of the model's reply.
        llm = LLMFactory.imageUnderstanding(LLMConfig.builder().maxToken(2048), Memory.windowMemory(5));
        llm.registerLLMCallbacks(callback);
    }

    /**
     * Reads in 1024-byte chunks into a growing buffer. Any exception, such as a missing file, is
     * printed and null is returned, so callers must check for null.
     */
    public static byte[] readFileBytes(String filePath) {
        byte[] fileContent = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(filePath);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(1024);
            byte[] tempBuffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = fileInputStream.read(tempBuffer)) != -1) {
                byteArrayOutputStream.write(tempBuffer, 0, bytesRead);
            }
            fileInputStream.close();
            fileContent = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fileContent;
    }
}
