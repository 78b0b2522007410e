package app.device.model;

/**
 * How a product reports battery: SINGLE has one level (shown as the case level), DOUBLE one
 * level per earbud plus the case.
 */
public enum BatteryType {
    SINGLE,
    DOUBLE
}
