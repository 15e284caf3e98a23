package unnamed;

/** A declaration inside another: h_2() is its container, a() the declaration it was copied from. */
public interface jh extends rt {
    rt h_2();

    jh a();
}
