package j1;

/** Builder of window insets on Android 10. */
public class r1_2 extends q1_2 {
}
