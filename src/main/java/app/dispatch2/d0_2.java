package app.dispatch2;

/** The shared factory that model-loader factories are built with; its users only pass it on. */
public final class d0_2 {
}
