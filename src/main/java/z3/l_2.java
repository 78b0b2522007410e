package z3;

/** Settings of a diagnostic report (the report builder does not read any yet). */
public final class l_2 {
}
