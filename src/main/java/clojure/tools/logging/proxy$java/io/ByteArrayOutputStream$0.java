/*
 * Extends ByteArrayOutputStream so that each overridden method can be replaced at runtime by a
 * Clojure function held in a shared map keyed by method name. Every override looks up its name
 * with RT.get, calls the function with this and its arguments when one is present, and otherwise
 * falls through to the inherited behavior. Overloads share a key, so the functions stored under
 * "write" and "toString" must accept every arity their overloads pass. The map is installed with
 * __initClojureFnMappings and can then be extended with __updateClojureFnMappings.
 */
package clojure.tools.logging.proxy$java.io;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

public class ByteArrayOutputStream$0
  extends ByteArrayOutputStream
  implements IProxy
{
  /**
   * Volatile so that a map installed on one thread is seen by overrides running on another; each
   * override reads the field once for its lookup.
   */
  private volatile IPersistentMap __clojureFnMap;
  
  public ByteArrayOutputStream$0() {}
  
  public ByteArrayOutputStream$0(int size)
  {
    super(size);
  }
  
  public void __initClojureFnMappings(IPersistentMap fnMap)
  {
    __clojureFnMap = fnMap;
  }
  
  public void __updateClojureFnMappings(IPersistentMap fnMap)
  {
    // Conses fnMap onto the current map rather than replacing it, so entries that fnMap lacks stay
    // in place; this calls cons on the current map, so __initClojureFnMappings must have run
    // first.
    __clojureFnMap = ((IPersistentMap)__clojureFnMap.cons(fnMap));
  }
  
  public IPersistentMap __getClojureFnMappings()
  {
    return __clojureFnMap;
  }
  
  public void close()
  {
    // The try exists because the inherited close declares IOException; rethrow$ lets it escape
    // without a throws clause here.
    try
    {
      Object fn = RT.get(__clojureFnMap, "close");
      if (fn != null)
      {
        ((IFn)fn).invoke(this); return;
      }
      super.close();
    }
    catch (Throwable t)
    {
      throw rethrow$(t);
    }
  }
  
  public byte[] toByteArray()
  {
    Object fn = RT.get(__clojureFnMap, "toByteArray");
    // The function's result is cast to byte[], so a function returning anything else fails with
    // ClassCastException.
    return fn != null ? (byte[])((IFn)fn).invoke(this) : super.toByteArray();
  }
  
  public void writeTo(OutputStream out)
  {
    try
    {
      Object fn = RT.get(__clojureFnMap, "writeTo");
      if (fn != null)
      {
        ((IFn)fn).invoke(this, out); return;
      }
      super.writeTo(out);
    }
    catch (Throwable t)
    {
      throw rethrow$(t);
    }
  }
  
  public String toString()
  {
    Object fn = RT.get(__clojureFnMap, "toString");
    return fn != null ? (String)((IFn)fn).invoke(this) : super.toString();
  }
  
  public int hashCode()
  {
    Object fn = RT.get(__clojureFnMap, "hashCode");
    // The function may return any Number; only its intValue is used, so a Long result keeps just
    // its low 32 bits.
    return fn != null ? ((Number)((IFn)fn).invoke(this)).intValue() : super.hashCode();
  }
  
  public boolean equals(Object other)
  {
    Object fn = RT.get(__clojureFnMap, "equals");
    return fn != null ? ((Boolean)((IFn)fn).invoke(this, other)).booleanValue() : super.equals(other);
  }
  
  public String toString(String charsetName)
  {
    try
    {
      Object fn = RT.get(__clojureFnMap, "toString");
      return fn != null ? (String)((IFn)fn).invoke(this, charsetName) : super.toString(charsetName);
    }
    catch (Throwable t)
    {
      throw rethrow$(t);
    }
  }
  
  public void flush()
  {
    try
    {
      Object fn = RT.get(__clojureFnMap, "flush");
      if (fn != null)
      {
        ((IFn)fn).invoke(this); return;
      }
      super.flush();
    }
    catch (Throwable t)
    {
      throw rethrow$(t);
    }
  }
  
  public int size()
  {
    Object fn = RT.get(__clojureFnMap, "size");
    return fn != null ? ((Number)((IFn)fn).invoke(this)).intValue() : super.size();
  }
  
  public Object clone()
  {
    try
    {
      Object fn = RT.get(__clojureFnMap, "clone");
      // super.clone can throw CloneNotSupportedException, which reaches the caller unwrapped
      // through rethrow$.
      return fn != null ? ((IFn)fn).invoke(this) : super.clone();
    }
    catch (Throwable t)
    {
      throw rethrow$(t);
    }
  }
  
  public void reset()
  {
    Object fn = RT.get(__clojureFnMap, "reset");
    if (fn != null)
    {
      ((IFn)fn).invoke(this); return;
    }
    super.reset();
  }
  
  public String toString(int hibyte)
  {
    Object fn = RT.get(__clojureFnMap, "toString");
    // hibyte is boxed as an Integer, so the "toString" function sees two arguments here, the same
    // count as toString(String); it has to tell the two calls apart by the type of the second
    // argument.
    return fn != null ? (String)((IFn)fn).invoke(this, Integer.valueOf(hibyte)) : super.toString(hibyte);
  }
  
  public void write(int b)
  {
    Object fn = RT.get(__clojureFnMap, "write");
    if (fn != null)
    {
      ((IFn)fn).invoke(this, Integer.valueOf(b)); return;
    }
    super.write(b);
  }
  
  public void write(byte[] bytes)
  {
    try
    {
      Object fn = RT.get(__clojureFnMap, "write");
      if (fn != null)
      {
        ((IFn)fn).invoke(this, bytes); return;
      }
      super.write(bytes);
    }
    catch (Throwable t)
    {
      throw rethrow$(t);
    }
  }
  
  public void write(byte[] bytes, int offset, int length)
  {
    Object fn = RT.get(__clojureFnMap, "write");
    // This is the only "write" call with four arguments; the one-byte and byte-array overloads
    // both pass two, an Integer or a byte[].
    if (fn != null)
    {
      ((IFn)fn).invoke(this, bytes, Integer.valueOf(offset), Integer.valueOf(length)); return;
    }
    super.write(bytes, offset, length);
  }
  
  // Rethrows any throwable unchanged, without declaring checked exceptions.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
