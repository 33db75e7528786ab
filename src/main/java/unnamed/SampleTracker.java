/*
 * Tracks state for each unit of a parsed stream and reports finished samples to sink.a. For each
 * unit, startSample classifies it by type number, parseHeader may read one flag bit, and
 * flushSample decides whether the unit opens a new segment, emitting the previous segment first.
 * reset clears the flags but keeps the timing fields.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzox;

public final class SampleTracker {
    public final zzox sink;
    public boolean waitingForHeader;
    public boolean payloadFlag;
    public boolean pendingSync;
    public boolean inSegment;
    public boolean seenKeyframe;
    public long segmentStartUs;
    public long cueDurationUs;
    public long sampleTimeUs;
    public long durationUs;
    public boolean pendingKeyframe;
    public boolean keyframe;
    public int headerOffset;

    public SampleTracker(zzox zzox) {
        this.sink = zzox;
    }

    public final void startSample(long timeUs, int timeOffset, int unitType, long durationUs, boolean isFirstInSegment) {
        this.payloadFlag = false;
        this.pendingSync = false;
        this.durationUs = durationUs;
        this.headerOffset = 0;
        this.sampleTimeUs = timeUs;

        // For types 32 and up, except 40, a segment still open without a marked unit is closed,
        // and emitted only if the caller asks. Types 32 to 35 and 39 then set seenKeyframe and
        // request a sync only when none was seen before.
        if (unitType >= 32 && unitType != 40) {
            if (this.inSegment && !this.seenKeyframe) {
                if (isFirstInSegment) {
                    emitSample(timeOffset);
                }
                this.inSegment = false;
            }
            if (unitType <= 35 || unitType == 39) {
                this.pendingSync = !this.seenKeyframe;
                this.seenKeyframe = true;
            }
        }

        boolean isKeyframe = false;
        if (unitType >= 16 && unitType <= 21) {
            isKeyframe = true;
        }
        this.keyframe = isKeyframe;
        // The header flag is awaited for types 16 to 21 and for types 9 and below.
        this.waitingForHeader = isKeyframe || unitType <= 9;
    }

    public final void parseHeader(byte[] bytes, int offset, int limit) {
        if (this.waitingForHeader) {
            // The flag byte sits two bytes in, minus bytes already counted. Example: offset 0,
            // limit 1 gives i = 2, not below the limit, so headerOffset becomes 1; the next call
            // with offset 0, limit 5 gives i = 1 and reads bytes[1].
            int i = offset + 2 - this.headerOffset;
            if (i < limit) {
                this.payloadFlag = (bytes[i] & 128) != 0;
                this.waitingForHeader = false;
            } else {
                this.headerOffset += limit - offset;
            }
        }
    }

    public final void flushSample(long timeOffset, int timeUs, boolean isFirstInSegment) {
        // With a marked unit seen and the flag set, only the keyframe state is carried over.
        // Otherwise a pending sync or a set flag starts a new segment at this unit's time and
        // duration.
        if (this.seenKeyframe && this.payloadFlag) {
            this.pendingKeyframe = this.keyframe;
            this.seenKeyframe = false;
        } else if (this.pendingSync || this.payloadFlag) {
            if (isFirstInSegment && this.inSegment) {
                // The emitted time is timeOffset minus this unit's start time, plus timeUs,
                // narrowed to int.
                emitSample((int) ((timeOffset - this.sampleTimeUs) + timeUs));
            }
            this.segmentStartUs = this.sampleTimeUs;
            this.cueDurationUs = this.durationUs;
            this.pendingKeyframe = this.keyframe;
            this.inSegment = true;
        }
    }

    public final void emitSample(int timeUs) {
        // nothing to emit while the time is unset
        if (this.cueDurationUs == -9223372036854775807L) {
            return;
        }
        this.sink.a(this.cueDurationUs, this.pendingKeyframe ? 1 : 0, (int) (this.sampleTimeUs - this.segmentStartUs), timeUs, null);
    }

    public final void reset() {
        this.waitingForHeader = false;
        this.payloadFlag = false;
        this.pendingSync = false;
        this.inSegment = false;
        this.seenKeyframe = false;
    }
}
