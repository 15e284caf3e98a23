// Stand-in for Play services' Api.ApiOptions.NoOptions: a client with no options.
package unnamed;

public final class ClientOptions {
}
