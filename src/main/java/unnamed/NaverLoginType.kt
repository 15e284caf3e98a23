package unnamed

/** How the login screen is opened: the Naver app, or a Custom Tab in the browser. */
enum class NaverLoginType {
    NAVER_APP,
    CUSTOM_TABS,
}
