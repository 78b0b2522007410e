package com.selviro.ai.data;

import app.lang.RunState;

/** Run state of an AI session. */
public class StateInfo {
    private RunState state;

    public StateInfo(RunState state) {
        this.state = state;
    }

    public RunState getState() {
        return state;
    }
}
