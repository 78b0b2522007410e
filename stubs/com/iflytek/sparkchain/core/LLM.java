// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): a Spark LLM session. Answers
// come on the main thread in frames (status 0, 1, then 2 on the last) with the caller's tag: text generation restates
// the question; image understanding restates it and describes the picture it is given (kept until clearHistory; after
// as many questions about one picture as the memory window holds, onLLMError 10003, the round limit); image generation
// returns a PNG of the asked size coloured from the prompt.
package com.iflytek.sparkchain.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LLM {
    /** The round limit of a conversation about one picture. */
    public static final int ERR_ROUND_LIMIT = 10003;

    public final String kind;
    public final LLMConfig config;
    public final Memory memory;
    private LLMCallbacks callbacks;
    private final int width;
    private final int height;
    private byte[] image;
    private int imageRounds;
    private int generation;

    LLM(String kind, LLMConfig config, Memory memory) {
        this(kind, config, memory, 0, 0);
    }

    LLM(String kind, LLMConfig config, Memory memory, int width, int height) {
        this.kind = kind;
        this.config = config;
        this.memory = memory;
        this.width = width;
        this.height = height;
    }

    public void registerLLMCallbacks(LLMCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Asks asynchronously; the answer comes through the callbacks with usrTag. */
    public int arun(String question, Object usrTag) {
        return arun(question, null, usrTag);
    }

    /** Asks about image (image understanding); a later question without one is about the same picture. */
    public synchronized int arun(String question, byte[] image, Object usrTag) {
        if (question == null || question.trim().isEmpty()) {
            return StandIn.ERR_PARAM;
        }
        String sid = StandIn.sid("llm");
        LLMCallbacks cb = callbacks;
        int gen = generation;
        if (kind.startsWith("imageGeneration")) {
            int rgb = question.hashCode() & 0xffffff;
            byte[] png = StandIn.png(width, height, rgb);
            String content = String.format(Locale.US, "%dx%d picture in #%06x for \"%s\"", width, height, rgb, question);
            deliver(cb, gen, new LLMResult(sid, "assistant", content, 2, png, 1, question.length(), question.length() + 1), usrTag);
            return 0;
        }
        boolean cn = "cn".equals(StandIn.guessLang(question));
        String answer;
        if (kind.equals("imageUnderstanding")) {
            if (image != null) {
                this.image = image;
                imageRounds = 0;
            }
            if (this.image != null && memory != null && imageRounds >= memory.window) {
                LLMError error = new LLMError(sid, ERR_ROUND_LIMIT, "round limit of " + memory.window + " reached");
                StandIn.post(() -> {
                    if (cb != null && gen == current()) cb.onLLMError(error, usrTag);
                });
                return 0;
            }
            imageRounds++;
            String picture = this.image == null ? (cn ? "没有图片。" : "There is no picture.") : describe(this.image, cn);
            answer = (cn ? "你问：「" + question + "」。" : "You asked: \"" + question + "\". ") + picture;
        } else {
            int turn = memory == null ? 1 : memory.rounds + 1;
            answer = cn ? "你问：「" + question + "」（第" + turn + "个问题）。"
                    : "You asked: \"" + question + "\" (question " + turn + ").";
        }
        if (memory != null) {
            memory.remember(question, answer);
        }
        int prompt = question.length() + (memory == null ? 0 : memory.length());
        List<String> parts = split(answer);
        for (int i = 0; i < parts.size(); i++) {
            int status = i == parts.size() - 1 ? 2 : (i == 0 ? 0 : 1);
            deliver(cb, gen, new LLMResult(sid, "assistant", parts.get(i), status, null,
                    answer.length(), prompt, answer.length() + prompt), usrTag);
        }
        return 0;
    }

    private void deliver(LLMCallbacks cb, int gen, LLMResult result, Object usrTag) {
        StandIn.post(() -> {
            if (cb != null && gen == current()) cb.onLLMResult(result, usrTag);
        });
    }

    private synchronized int current() {
        return generation;
    }

    /** The answer in three frames (fewer for a short one). */
    private static List<String> split(String answer) {
        List<String> parts = new ArrayList<>();
        int n = Math.min(3, answer.length());
        for (int i = 0; i < n; i++) {
            parts.add(answer.substring(answer.length() * i / n, answer.length() * (i + 1) / n));
        }
        return parts;
    }

    /** The picture's kind, size and mean colour, read from its bytes. */
    private static String describe(byte[] data, boolean cn) {
        String type = data.length > 3 && (data[0] & 0xff) == 0x89 && data[1] == 'P' ? "PNG"
                : data.length > 2 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8 ? "JPEG" : "image";
        String size = "";
        String colour = "";
        try {
            java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(data));
            if (img != null) {
                size = img.getWidth() + "x" + img.getHeight();
                long r = 0, g = 0, b = 0, n = 0;
                int step = Math.max(1, Math.max(img.getWidth(), img.getHeight()) / 64);
                for (int y = 0; y < img.getHeight(); y += step) {
                    for (int x = 0; x < img.getWidth(); x += step) {
                        int p = img.getRGB(x, y);
                        r += (p >> 16) & 0xff;
                        g += (p >> 8) & 0xff;
                        b += p & 0xff;
                        n++;
                    }
                }
                colour = String.format(Locale.US, "#%02x%02x%02x", r / n, g / n, b / n);
            }
        } catch (Exception | LinkageError e) {
            // the size and colour stay unknown
        }
        if (cn) {
            return "图片是" + (size.isEmpty() ? "" : size + "的") + type + "图片，" + data.length + "字节"
                    + (colour.isEmpty() ? "" : "，平均颜色" + colour) + "。";
        }
        return "The picture is a " + (size.isEmpty() ? "" : size + " ") + type + " of " + data.length + " bytes"
                + (colour.isEmpty() ? "" : ", mean colour " + colour) + ".";
    }

    /** Drops the answer not delivered yet. */
    public synchronized int stop() {
        generation++;
        return 0;
    }

    public synchronized void clearHistory() {
        if (memory != null) memory.clear();
        image = null;
        imageRounds = 0;
    }
}
