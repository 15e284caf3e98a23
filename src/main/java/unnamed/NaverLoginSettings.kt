package unnamed

/** Settings of the Naver login: extra flags for the Naver-app intent (-1: none) and the token server. */
object NaverLoginSettings {
    @JvmField
    var intentFlags: Int = -1

    /** Base URL of the token endpoint; tests point it at a local server. */
    @JvmField
    var tokenBaseUrl: String = "https://nid.naver.com/"
}
