package drift.listener_protocol;

/**
 * Callbacks exchange untyped Object values, so implementers must cast arguments themselves.
 */
public interface ListenerProtocol
{
    public Object start(Object first, Object second);
    public Object end();
    public Object running(Object first, Object second);

}
