package com.selviro.ai.constant;

/**
 * Credentials of the cloud speech and LLM services, one set for the mainland service and one
 * for the overseas one. The values are placeholders: without real keys the services refuse.
 */
public class Key {
    /** Which key set is in use; 0 is the default (mainland) set. */
    public static int keyId = 0;
    public static final int DEFAULT_VALUE = 0;
    /** Set to 1 once a key set has been chosen for this run. */
    public static int initFlag = 0;

    private static final String[] IFLY_RTASR_KEY = {"YOUR_IFLY_RTASR_KEY", "YOUR_IFLY_RTASR_KEY_OVERSEA"};
    private static final String[] IFLY_RAASR_KEY = {"YOUR_IFLY_RAASR_KEY", "YOUR_IFLY_RAASR_KEY_OVERSEA"};
    private static final String[] AST_APP_ID = {"YOUR_AST_APP_ID", "YOUR_AST_APP_ID_OVERSEA"};
    private static final String[] AST_ACCESS_KEY = {"YOUR_AST_ACCESS_KEY", "YOUR_AST_ACCESS_KEY_OVERSEA"};
    private static final String[] AST_ACCESS_SECRET = {"YOUR_AST_ACCESS_SECRET", "YOUR_AST_ACCESS_SECRET_OVERSEA"};
    private static final String CHAT_GPT_AZURE_KEY = "YOUR_AZURE_OPENAI_KEY";

    private static int index(boolean overseas) {
        return overseas ? 1 : 0;
    }

    public static String getIflyRtasrKey(boolean overseas) {
        return IFLY_RTASR_KEY[index(overseas)];
    }

    /** By key index: 0 the mainland set, any other index the overseas set. */
    public static String getIflyRtasrKey(int keyIndex) {
        initFlag = 1;
        keyId = keyIndex;
        return IFLY_RTASR_KEY[keyIndex == DEFAULT_VALUE ? 0 : 1];
    }

    public static String getIflyRaasrKey(boolean overseas) {
        return IFLY_RAASR_KEY[index(overseas)];
    }

    public static String getASTAppId(boolean overseas) {
        return AST_APP_ID[index(overseas)];
    }

    public static String getASTAccessKey(boolean overseas) {
        return AST_ACCESS_KEY[index(overseas)];
    }

    public static String getASTAccessSecret(boolean overseas) {
        return AST_ACCESS_SECRET[index(overseas)];
    }

    public static String getChatGptAzureKey() {
        return CHAT_GPT_AZURE_KEY;
    }
}
