package j0;

/** Room a card keeps around its rounded, shadowed background. */
public final class ShadowMath {
    /** cos 45°: how much of the corner radius a rounded corner leaves inside the straight edges. */
    public static final double cornerFactor = Math.cos(Math.toRadians(45));

    private ShadowMath() {
    }

    /** The shadow drops lower than it spreads (1.5 times); corner overlap adds (1 - cos 45°) of the radius. */
    public static float verticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners
                ? (float) (maxShadowSize * 1.5f + (1 - cornerFactor) * cornerRadius)
                : maxShadowSize * 1.5f;
    }
}
