package j1;

/** Builder of window insets on Android 11 and later. */
public class s1_2 extends r1_2 {
}
