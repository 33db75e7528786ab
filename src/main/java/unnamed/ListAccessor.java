/*
 * Reads, merges and freezes a list field of a message object at a given offset through two shared
 * strategies, one built from UnsafeListAccessor and one from ReflectionListAccessor, each a single
 * instance returned by its getter.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzaac;

import java.util.List;

/**
 * 类用于访问和更改没有设定生成的消息的当前对象实例中的列表字段.
 */
public abstract class ListAccessor {
  public static final ListAccessor unsafeAccessor = new UnsafeListAccessor(null);
  public static final ListAccessor reflectionAccessor = new ReflectionListAccessor(null);

  public ListAccessor(zzaac tag) {}

  public static ListAccessor getUnsafe() {
    return unsafeAccessor;
  }

  public static ListAccessor getReflection() {
    return reflectionAccessor;
  }

  public abstract List getList(Object message, long offset);

  public abstract void mergeList(Object destination, Object source, long offset);

  public abstract void makeImmutable(Object message, long offset);
}
