package model;

import java.util.List;

/** One registered entry: its content (a list of elements) and where its value comes from. */
public final class AppHolder {
    public final Content content;
    public final ValueSource valueSource;

    public AppHolder(Content content, ValueSource valueSource) {
        this.content = content;
        this.valueSource = valueSource;
    }

    public static final class Content {
        public final List elements;

        public Content(List elements) {
            this.elements = elements;
        }
    }

    /** Supplies the entry's value when it is needed. */
    public interface ValueSource {
        Object value();
    }
}
