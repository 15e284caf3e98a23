package unnamed

// Marks a class that plays several helper roles told apart by its kind; it declares no members.
interface HelperRole
