package unnamed

/** Extra data copied onto a looked-up user. */
class AccountExtra(val values: Map<String, Any?>)
