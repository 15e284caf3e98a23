// Stand-in for the Flutter embedding's system channels (mouse cursor, platform views, platform,
// text input...): each keeps the platform-side handler its incoming calls are handed to; while
// `handler` is null, calls are dropped without a reply.
package unnamed;

public class ChannelHost {
  public Object handler;
}
