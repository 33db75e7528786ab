package com.google.android.gms.internal.ads;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (a media format builder). */
public class zzaft {
    public String mimeType;
    public int averageBitrate, peakBitrate, maxInputSize, channelCount, sampleRate, encoding;

    public zzaft n(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public zzaft i(int bitrate) {
        averageBitrate = bitrate;
        return this;
    }

    public zzaft j(int bitrate) {
        peakBitrate = bitrate;
        return this;
    }

    public zzaft o(int size) {
        maxInputSize = size;
        return this;
    }

    public zzaft B(int count) {
        channelCount = count;
        return this;
    }

    public zzaft C(int rate) {
        sampleRate = rate;
        return this;
    }

    public zzaft D(int encoding) {
        this.encoding = encoding;
        return this;
    }

    public zzafv I() {
        return new zzafv();
    }
}
