package app.usecase;

import app.cameraoption.ConfigOptions;

/** Builder of a camera use case's options; kind 1 builds a preview, kind 0 an image analysis. */
public final class ConstraintsBuilder {
    public final int kind;
    public final ConfigOptions options = new ConfigOptions();

    public ConstraintsBuilder(int kind) {
        this.kind = kind;
    }
}
