/*
 * Maps enum constants to small case numbers so that int switches can branch on zzff.zzd.zza and
 * zzff.zzf.zza values. Each array is indexed by ordinal and sized by values().length, so it fits
 * the enum as loaded at run time.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.zzff;

public final class FilterSwitchMap {
    /**
     * LESS_THAN, GREATER_THAN, EQUAL and BETWEEN map to 1 through 4, and every other ordinal stays
     * 0.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzff$zzd$zza = new int[zzff.zzd.zza.values().length];
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzff$zzf$zza;

    static {
        // Each assignment is guarded on its own. If a constant is absent at run time, its
        // NoSuchFieldError is swallowed and its slot stays 0, while the other constants are still
        // mapped.
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzff$zzd$zza[zzff.zzd.zza.LESS_THAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzff$zzd$zza[zzff.zzd.zza.GREATER_THAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzff$zzd$zza[zzff.zzd.zza.EQUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzff$zzd$zza[zzff.zzd.zza.BETWEEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Sized the same way as the first array, from the current values() of zzff.zzf.zza.
        $SwitchMap$com$google$android$gms$internal$measurement$zzff$zzf$zza = new int[zzff.zzf.zza.values().length];
        try {
            // REGEXP, BEGINS_WITH, ENDS_WITH, PARTIAL, EXACT and IN_LIST map to 1 through 6 in
            // that order. A switch that reads a slot left at 0 falls to its default.
            $SwitchMap$com$google$android$gms$internal$measurement$zzff$zzf$zza[zzff.zzf.zza.REGEXP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzff$zzf$zza[zzff.zzf.zza.BEGINS_WITH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzff$zzf$zza[zzff.zzf.zza.ENDS_WITH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzff$zzf$zza[zzff.zzf.zza.PARTIAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzff$zzf$zza[zzff.zzf.zza.EXACT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzff$zzf$zza[zzff.zzf.zza.IN_LIST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
