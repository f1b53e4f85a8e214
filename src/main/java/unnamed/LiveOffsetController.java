/*
 * Computes a target live offset from a media value, an optional override and optional minimum and
 * maximum bounds. Every long field starts at the same sentinel, which updateTargetOffset treats as
 * unset. When the computed target differs from the stored ideal, the ideal and current targets
 * both take it, and the smoothing and last-update state is reset.
 */
package unnamed;

public final class LiveOffsetController {
    public final long firstSetting;
    public final long secondSetting;
    public long mediaTargetOffsetUs;
    public long overrideTargetOffsetUs;
    public long minTargetOffsetUs;
    public long maxTargetOffsetUs;
    /**
     * Default speed bounds around the starting speed of 1.0.
     */
    public float minSpeed;
    public float maxSpeed;
    public float currentSpeed;
    public long lastSpeedUpdateMs;
    public long idealTargetOffsetUs;
    public long currentTargetOffsetUs;
    public long smoothedOffsetUs;
    public long smoothedDeviationUs;

    public LiveOffsetController(long firstSetting, long secondSetting) {
        this.firstSetting = firstSetting;
        this.secondSetting = secondSetting;
        this.mediaTargetOffsetUs = -9223372036854775807L;
        this.overrideTargetOffsetUs = -9223372036854775807L;
        this.minTargetOffsetUs = -9223372036854775807L;
        this.maxTargetOffsetUs = -9223372036854775807L;
        this.minSpeed = 0.97f;
        this.maxSpeed = 1.03f;
        this.currentSpeed = 1.0f;
        this.lastSpeedUpdateMs = -9223372036854775807L;
        this.idealTargetOffsetUs = -9223372036854775807L;
        this.currentTargetOffsetUs = -9223372036854775807L;
        this.smoothedOffsetUs = -9223372036854775807L;
        this.smoothedDeviationUs = -9223372036854775807L;
    }

    /**
     * Example: a media value of 5000 with override unset, min 6000 and max 10000 clamps to 6000.
     * With max 4000 instead, the target becomes 4000. If the media value is unset, the result
     * stays unset whatever the override or bounds hold.
     */
    public final void updateTargetOffset() {
        long target = -9223372036854775807L;
        long base = this.mediaTargetOffsetUs;
        if (base != -9223372036854775807L) {
            long override = this.overrideTargetOffsetUs;
            if (override != -9223372036854775807L) {
                base = override;
            }
            // Clamp the override, else the media offset, into the [min, max] range where those are set
            long min = this.minTargetOffsetUs;
            if (min != -9223372036854775807L && base < min) {
                base = min;
            }
            target = this.maxTargetOffsetUs;
            if (target == -9223372036854775807L || base <= target) {
                target = base;
            }
        }
        // Returning early on an unchanged target keeps the smoothed estimates across repeated
        // calls.
        if (this.idealTargetOffsetUs == target) {
            return;
        }
        this.idealTargetOffsetUs = target;
        this.currentTargetOffsetUs = target;
        // A new target clears the smoothed offset, the deviation and the last speed update time,
        // so those values are not carried over from the old target.
        this.smoothedOffsetUs = -9223372036854775807L;
        this.smoothedDeviationUs = -9223372036854775807L;
        this.lastSpeedUpdateMs = -9223372036854775807L;
    }
}
