package j1;

/** Builder of window insets on releases before Android 10 (the kind-22 callback picks it by API level). */
public class q1_2 {
}
