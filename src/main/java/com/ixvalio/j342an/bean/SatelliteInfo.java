/*
 * Keeps one satellite's eight readings in public final fields, so an instance cannot change once
 * it is built.
 */
package com.ixvalio.j342an.bean;

/** One GNSS satellite as reported by GnssStatus, for the radar view. */
public class SatelliteInfo {
    public final int svid;
    public final int constellationType;
    public final float elevationDeg;
    public final float azimuthDeg;
    public final float cn0DbHz;
    public final boolean hasAlmanac;
    public final boolean hasEphemeris;
    public final boolean usedInFix;

    /**
     * Arguments are taken in field order. The three floats share a type, as do the three flags, so
     * a swapped pair still compiles.
     */
    public SatelliteInfo(int svid, int constellationType, float elevationDeg, float azimuthDeg, float cn0DbHz,
                         boolean hasAlmanac, boolean hasEphemeris, boolean usedInFix) {
        this.svid = svid;
        this.constellationType = constellationType;
        this.elevationDeg = elevationDeg;
        this.azimuthDeg = azimuthDeg;
        this.cn0DbHz = cn0DbHz;
        this.hasAlmanac = hasAlmanac;
        this.hasEphemeris = hasEphemeris;
        this.usedInFix = usedInFix;
    }
}
