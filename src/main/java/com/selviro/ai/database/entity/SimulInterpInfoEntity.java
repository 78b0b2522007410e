package com.selviro.ai.database.entity;

/**
 * A saved simultaneous-interpretation session (table simul_interp_info). listData, langOur and
 * langOther are working values of the interpretation screens and are not stored in the table.
 */
public class SimulInterpInfoEntity {
    public long id;
    public String title;
    public String srcLanguage;
    public String tranLanguage;
    public long startTime;
    public long endTime;
    public String data;
    public String listData;
    public String langOur;
    public String langOther;

    @Override
    public final String toString() {
        return "SimulInterpInfoEntity{id=" + id + ", title='" + title + "', srcLanguage='" + srcLanguage
                + "', tranLanguage='" + tranLanguage + "', startTime=" + startTime + ", endTime=" + endTime + "}";
    }
}
