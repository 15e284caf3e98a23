package unnamed;

import java.io.IOException;

/** A response body whose source keeps the read failure here, so it can be rethrown after use. */
public class ExceptionCatchingBody {
    public IOException thrownException;
}
