package com.selviro.ai.database.entity;

/**
 * A saved simultaneous-interpretation session (table simul_interp_info): its languages, start and
 * end time, and data, the session's sentences (SimulInterpListItem) as JSON.
 */
public class SimulInterpInfoEntity {
    public long id;
    public String title;
    public String srcLanguage;
    public String tranLanguage;
    public long startTime;
    public long endTime;
    public String data;

    @Override
    public final String toString() {
        return "SimulInterpInfoEntity{id=" + id + ", title='" + title + "', srcLanguage='" + srcLanguage
                + "', tranLanguage='" + tranLanguage + "', startTime=" + startTime + ", endTime=" + endTime + "}";
    }
}
