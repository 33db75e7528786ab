/*
 * Splits a character sequence into strings one at a time, with subclasses finding separators
 * through separatorStart and separatorEnd. computeNext starts at position, returns the text up to
 * the next separator and moves position past it; position -1 means the last piece has been
 * returned. limit caps how many pieces are produced, and the last piece takes the rest of the
 * sequence.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzad;
import com.google.android.gms.internal.firebase_auth_api.zzl;

import com.google.common.collect.AbstractIterator;

import javax.annotation.CheckForNull;

public abstract class SplittingIterator extends AbstractIterator<Object> {
    /**
     * Starts at Integer.MAX_VALUE and drops by one for each piece returned until it reaches 1.
     */
    public int limit;
    public int position = 0;
    public final CharSequence sequence;
    public final zzl trimmer;

    public SplittingIterator(zzad options, CharSequence charSequence) {
        this.trimmer = zzad.a(options);
        this.limit = Integer.MAX_VALUE;
        this.sequence = charSequence;
    }

    @Override
    @CheckForNull
    public final Object computeNext() {
        int start = this.position;
        while (true) {
            int current = this.position;
            if (current != -1) {
                int separatorStart = separatorStart(current);
                if (separatorStart == -1) {
                    separatorStart = this.sequence.length();
                    this.position = -1;
                } else {
                    this.position = separatorEnd(separatorStart);
                }
                int next = this.position;
                // If a separator ends where the piece began, position would not move forward, so
                // the search starts again one character later while the piece keeps the same
                // start.
                if (next == start) {
                    // empty match: step one character past it
                    int advanced = next + 1;
                    this.position = advanced;
                    if (advanced > this.sequence.length()) {
                        this.position = -1;
                    }
                } else {
                    if (start < separatorStart) {
                        this.sequence.charAt(start);
                    }
                    if (start < separatorStart) {
                        this.sequence.charAt(separatorStart - 1);
                    }
                    int remaining = this.limit;
                    // With limit 2 and a comma separator, "a,b,c" gives "a". limit then becomes 1,
                    // so the next piece runs to the end as "b,c".
                    if (remaining == 1) {
                        separatorStart = this.sequence.length();
                        this.position = -1;
                        if (separatorStart > start) {
                            this.sequence.charAt(separatorStart - 1);
                        }
                    } else {
                        this.limit = remaining - 1;
                    }
                    return this.sequence.subSequence(start, separatorStart).toString();
                }
            } else {
                endOfData();
                return null;
            }
        }
    }

    public abstract int separatorEnd(int i);

    public abstract int separatorStart(int i);
}
