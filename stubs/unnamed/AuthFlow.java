// Stand-in for a Firebase Auth sign-in flow: the dispatcher its requests go through.
package unnamed;

public final class AuthFlow {
    public final AuthRequestDispatcher dispatcher;

    public AuthFlow(AuthRequestDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
