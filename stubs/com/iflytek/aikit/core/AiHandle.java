// Stand-in for the iFlytek AIKit SDK (licensed wake-word engine, not served by Maven Central): a session handle with its start code.
package com.iflytek.aikit.core;

public class AiHandle {
    private final int code;
    private final int id;
    private final String abilityId;

    public AiHandle(int code, int id, String abilityId) {
        this.code = code;
        this.id = id;
        this.abilityId = abilityId;
    }

    public int getCode() { return code; }

    public int getId() { return id; }

    public String getAbilityId() { return abilityId; }
}
