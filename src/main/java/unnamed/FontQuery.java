/*
 * Holds one downloadable-font request as immutable fields, with a string id derived once, at
 * construction.
 */
package unnamed;

import java.util.List;

/** A downloadable-font request: provider authority and package, the query, and the provider's certificates. */
public final class FontQuery {
    public final String providerAuthority;
    public final String providerPackage;
    public final String query;
    public final List<List<byte[]>> certificates;
    public final String id;

    public FontQuery(String providerAuthority, String providerPackage, String query, List<List<byte[]>> certificates) {
        this.providerAuthority = providerAuthority;
        this.providerPackage = providerPackage;
        this.query = query;
        this.certificates = certificates;
        // Certificates are left out of the id, so two requests that differ only in certificates
        // share an id; authority "a", package "b" and query "c" give "a-b-c".
        this.id = providerAuthority + "-" + providerPackage + "-" + query;
    }
}
