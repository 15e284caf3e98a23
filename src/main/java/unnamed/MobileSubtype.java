package unnamed;

/** Mobile network subtypes, in the order of the platform's telephony network types. */
public enum MobileSubtype {
    UNKNOWN_MOBILE_SUBTYPE, GPRS, EDGE, UMTS, CDMA, EVDO_0, EVDO_A, RTT,
    HSDPA, HSUPA, HSPA, IDEN, EVDO_B, LTE, EHRPD, HSPAP, GSM,
    TD_SCDMA, IWLAN, LTE_CA, COMBINED
}
