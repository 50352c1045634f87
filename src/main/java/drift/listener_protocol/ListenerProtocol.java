/*
 * Declares three untyped callbacks, start, running and end, each returning Object.
 */
package drift.listener_protocol;

public interface ListenerProtocol
{
    public Object start(Object migrations, Object up);
    public Object end();
    public Object running(Object migration, Object up);

}
